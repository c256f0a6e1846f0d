/*
 * Wires three image buttons to click listeners read from a DeviceControlXmlModel. The model is
 * observed in slot 0: setModel or a whole-model change sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings reassigns all three listeners whenever either bit is set.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.control.xmlmodel.DeviceControlXmlModel;

import unnamed.BindingComponent;

public class ActivityOneWayPointBindingImpl extends ActivityOneWayPointBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout rootLayout;
    // Dirty flag
    public long mDirtyFlags = -1L;
    public final LayoutTitlebarBinding titleBar;

    public ActivityOneWayPointBindingImpl(BindingComponent bindingComponent, View root) {
        // Five views are mapped: 0 is the root layout, 1 to 3 are the buttons and 4 is the
        // included title bar.
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityOneWayPointBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The buttons are passed in reverse index order: bindings[3] becomes firstButton and
        // bindings[1] becomes thirdButton.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[1]
        );
        // initialize components
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.titleBar = (bindings[4]) != null ? LayoutTitlebarBinding.bind((View) bindings[4]) : null;
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass sets the listeners.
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
        // Observing the model in slot 0 lets a whole-model change reach onChangeModel.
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
     * Only field id 0 is handled; any other property change returns false and leaves the listeners
     * as they are.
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
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.stopClick
        android.view.View.OnClickListener modelStopClick = null;
        // model.favClick
        android.view.View.OnClickListener modelFavClick = null;
        // model.upClick
        android.view.View.OnClickListener modelUpClick = null;
        // model
        DeviceControlXmlModel model = this.model;
        // 0x3 covers both the model bit 0x1 and the full-invalidation bit 0x2.
        boolean dirtyFlagsAny3 = (dirtyFlags & 0x3L) != 0;



        modelJavaLangObjectNull = (model) != (null);
        // With a null model the three locals stay null. For example, setModel(null) sets 0x1,
        // dirtyFlagsAny3 is true, and each setOnClickListener below receives null.
        if (dirtyFlagsAny3 && modelJavaLangObjectNull) {




            modelFavClick = model.getFavClick();
            modelStopClick = model.getStopClick();
            modelUpClick = model.getUpClick();
        }
        if (dirtyFlagsAny3) {

            this.firstButton.setOnClickListener(modelFavClick);
            this.secondButton.setOnClickListener(modelStopClick);
            this.thirdButton.setOnClickListener(modelUpClick);
        }
    }
}
