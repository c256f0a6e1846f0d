/*
 * Binds the device-position warning screen to a DevicePositionWarningXmlModel, whose only bound
 * value is the confirm button's click listener. Bit 0x1 of mDirtyFlags marks a set or changed
 * model and 0x2 a full invalidation. setModel and onModelChanged set bit 0x1, and executeBindings
 * snapshots and clears the flags, then attaches the listener when either bit is set.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DevicePositionWarningXmlModel;

import qiu.niorgai.R;

import unnamed.BindingComponent;

public class ActivityDevicePositionWarningBindingImpl extends ActivityDevicePositionWarningBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Only the scroll view is found by id, in slot 3; slots 0 to 2 are the root, the confirm
        // button and the included title bar.
        viewsWithIds.put(R.id.scrollView, 3);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final LayoutTitlebarBinding mboundView2;
    public final Button btnConfirm;

    public ActivityDevicePositionWarningBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public ActivityDevicePositionWarningBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, holding the model.
        super(bindingComponent, root, 1
                , (NestedScrollView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The title bar binding is created only if its view was found.
        this.mboundView2 = (bindings[2] != null) ? LayoutTitlebarBinding.bind((View) bindings[2]) : null;
        this.btnConfirm = (Button) bindings[1];
        this.btnConfirm.setTag(null);


        setRootTag(root);

        invalidateAll();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((DevicePositionWarningXmlModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setModel(DevicePositionWarningXmlModel model) {
        // Registering the model lets its whole-object change notifications reach onModelChanged
        // through onFieldChange.
        updateRegistration(0, model);
        this.xmlModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    public final boolean onModelChanged(DevicePositionWarningXmlModel xmlModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-object change, marks the model dirty; other property ids
            // return false.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener modelConfirmBtnListenerAndroidViewViewOnClickListener = null;

        DevicePositionWarningXmlModel model = xmlModel;


        // With a null model the listener stays null, so the button's listener is cleared rather
        // than left over from the previous model.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                modelConfirmBtnListenerAndroidViewViewOnClickListener = model.getConfirmBtnListener();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnConfirm.setOnClickListener(modelConfirmBtnListenerAndroidViewViewOnClickListener);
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
            // 0x2 is inside the 0x3 mask, so the first pass after construction sets the listener.
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet;
        // Only id 2, the same id passed to notifyPropertyChanged, is accepted.
        if (2 == variableId) {
            setModel((DevicePositionWarningXmlModel) object);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
