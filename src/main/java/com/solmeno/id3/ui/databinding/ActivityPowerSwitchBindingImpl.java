/*
 * Wires two image buttons to the off and on click listeners of a DeviceControlXmlModel. The model
 * sits in observable slot 0: setModel or a whole-model change sets bit 0x1, and invalidateAll sets
 * 0x2. executeBindings reassigns both listeners when either bit is set, and clears them when the
 * model is null.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.control.xmlmodel.DeviceControlXmlModel;

import unnamed.BindingComponent;

public class ActivityPowerSwitchBindingImpl extends ActivityPowerSwitchBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout rootLayout;
    // Dirty flag
    public long mDirtyFlags = -1L;
    public final LayoutTitlebarBinding titleBar;

    public ActivityPowerSwitchBindingImpl(BindingComponent bindingComponent, View root) {
        // Four views are mapped: 0 is the root, 1 and 2 are the buttons, and 3 is the included
        // title bar.
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityPowerSwitchBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the model. The buttons are passed in reverse: bindings[2]
        // becomes firstButton and bindings[1] becomes secondButton.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2], (ImageView) bindings[1]
        );
        // initialize components
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.titleBar = (bindings[3]) != null ? LayoutTitlebarBinding.bind((View) bindings[3]) : null;
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass binds the listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1 is the variable id of the model
        if (1 == variableId) {
            setModel((DeviceControlXmlModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(DeviceControlXmlModel model) {
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeModel((DeviceControlXmlModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the model dirty; other property ids return false.
     */
    public final boolean onChangeModel(DeviceControlXmlModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.offClick
        android.view.View.OnClickListener modelOffClick = null;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.onClick
        android.view.View.OnClickListener modelOnClick = null;
        // model
        DeviceControlXmlModel model = this.model;
        // For example, a fresh binding has flags 0x2, so 0x2 & 0x3 is nonzero and both listeners
        // are set. With a null model both receive null.
        boolean dirtyFlagsAny3 = (dirtyFlags & 0x3L) != 0;



        modelJavaLangObjectNull = (model) != (null);
        if (dirtyFlagsAny3 && modelJavaLangObjectNull) {




            modelOffClick = model.getOffClick();
            modelOnClick = model.getOnClick();
        }
        if (dirtyFlagsAny3) {

            this.firstButton.setOnClickListener(modelOffClick);
            this.secondButton.setOnClickListener(modelOnClick);
        }
    }
}
