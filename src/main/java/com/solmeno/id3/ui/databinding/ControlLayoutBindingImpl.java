/*
 * Attaches up and down click listeners from a DeviceControlXmlModel to two image buttons. A new
 * model or a whole-model notification sets bit 1, and invalidateAll sets bit 2. executeBindings
 * takes and clears those bits under the lock, then reads and applies both listeners.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.control.xmlmodel.DeviceControlXmlModel;

import unnamed.BindingComponent;

public class ControlLayoutBindingImpl extends ControlLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;

    /**
     * Bits: 1 model changed, 2 full refresh. It begins as all ones, and the constructor's
     * invalidateAll sets it to 2.
     */
    public long mDirtyFlags = -1L;

    public ControlLayoutBindingImpl(BindingComponent bindingComponent, View root) {
        // Three tagged views: index 0 root layout, 1 up button, 2 down button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ControlLayoutBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 becomes downButton and index 1 upButton, matching the superclass parameter
        // order.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (ImageView) bindings[1]);
        downButton.setTag(null);
        upButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeModel(DeviceControlXmlModel Model, int fieldId) {
        // Notifications with a fieldId other than 0 do not mark the binding dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((DeviceControlXmlModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((DeviceControlXmlModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(DeviceControlXmlModel Model) {
        // Slot 0 is the one local field, as the localFieldCount of 1 in the constructor allows.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DeviceControlXmlModel Model = this.model;
        android.view.View.OnClickListener ModelOnClickDown = null;
        android.view.View.OnClickListener ModelOnClickUp = null;

        // Either bit under mask 0x3 re-reads both listeners. With a null model both are set to
        // null, which clears the buttons' click handlers.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Model != null) {
                    // read Model::onClickDown
                    ModelOnClickDown = Model.getDownClick();
                    // read Model::onClickUp
                    ModelOnClickUp = Model.getUpClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.downButton.setOnClickListener(ModelOnClickDown);
            this.upButton.setOnClickListener(ModelOnClickUp);
        }
    }

}
