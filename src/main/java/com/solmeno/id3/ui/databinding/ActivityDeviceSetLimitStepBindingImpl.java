/*
 * Binds the set-limit step screen to a DeviceSetLimitStepXmlModel, using only the model's
 * start-click listener on btnNext. mDirtyFlags uses 0x1 for a set or changed model and 0x2 for a
 * full invalidation. setModel and onModelChanged raise 0x1 under the lock, and executeBindings
 * takes and clears the flags, then attaches the listener when either bit is set.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceSetLimitStepXmlModel;

import unnamed.BindingComponent;

public class ActivityDeviceSetLimitStepBindingImpl extends ActivityDeviceSetLimitStepBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;

    public long mDirtyFlags = -1L;
    public final LayoutTitlebarBinding mboundView2;
    public final LinearLayout mboundView0;

    public ActivityDeviceSetLimitStepBindingImpl(BindingComponent bindingComponent, View root) {
        // No ids are mapped, so all three slots (0 root, 1 next button, 2 included title bar) come
        // from tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public ActivityDeviceSetLimitStepBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, holds the model.
        super(bindingComponent, root, 1
                , (Button) bindings[1]

        );
        this.mboundView2 = (bindings[2] != null) ? LayoutTitlebarBinding.bind((View) bindings[2]) : null;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        // btnNext is assigned by the superclass constructor, so its tag can only be cleared after
        // super returns.
        this.btnNext.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((DeviceSetLimitStepXmlModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setModel(DeviceSetLimitStepXmlModel model) {
        // Binds the model to local field 0 so its whole-object changes call onModelChanged.
        updateRegistration(0, model);
        this.xmlModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    public final boolean onModelChanged(DeviceSetLimitStepXmlModel model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags ;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener modelOnSetLimitBtnClickListenerAndroidViewViewOnClickListener = null;

        DeviceSetLimitStepXmlModel model = this.xmlModel;


        // A null model leaves the listener null, which clears the button's listener.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                modelOnSetLimitBtnClickListenerAndroidViewViewOnClickListener = model.getStartClick();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnNext.setOnClickListener(modelOnSetLimitBtnClickListenerAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 falls inside the 0x3 mask, which forces the listener to be set on the first
            // pass.
            mDirtyFlags = 0x2L;
        }
        
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet;
        // Id 2 matches the notifyPropertyChanged id in setModel; other ids are ignored.
        if (2 == variableId) {
            setModel((DeviceSetLimitStepXmlModel) object);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
