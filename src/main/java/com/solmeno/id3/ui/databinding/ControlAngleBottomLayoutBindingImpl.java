/*
 * Wires the click listeners of the four angle-control buttons to a DeviceControlXmlModel. Setting
 * the model, or a change notification from it, marks bit 1 of mDirtyFlags and requests a rebind.
 * executeBindings then copies and clears the bits under the lock. If any bit was set, it reads all
 * four listeners from the model and attaches them.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.control.xmlmodel.DeviceControlXmlModel;

import unnamed.BindingComponent;

public class ControlAngleBottomLayoutBindingImpl extends ControlAngleBottomLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;

    /**
     * Bits: 1 model changed, 2 full refresh. The constructor's invalidateAll sets it to 2, so the
     * buttons get their listeners on the first pass.
     */
    public long mDirtyFlags = -1L;

    public ControlAngleBottomLayoutBindingImpl(BindingComponent bindingComponent, View root) {
        // Five tagged views map to index 0 root layout, 1 little down, 2 angle left, 3 angle
        // right, 4 little up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ControlAngleBottomLayoutBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 goes to littleUpButton and index 3 to angleRightButton, following the superclass
        // parameter order rather than the array order. Swapping them would put each listener on
        // the wrong button.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[3]);
        littleDownButton.setTag(null);
        angleLeftButton.setTag(null);
        littleUpButton.setTag(null);
        angleRightButton.setTag(null);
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
        // Any fieldId other than 0 is ignored, so only that notification from the model triggers a
        // rebind.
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

    @Override
    public void setModel(DeviceControlXmlModel Model) {
        // Slot 0 is the only local field, matching the localFieldCount of 1 passed to the
        // superclass.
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
        android.view.View.OnClickListener ModelOnClickLittleDown = null;
        android.view.View.OnClickListener ModelOnClickAngleRight = null;
        android.view.View.OnClickListener ModelOnClickLittleUp = null;
        android.view.View.OnClickListener ModelOnClickAngleLeft = null;

        // Mask 0x3 covers both bits, so a model change or a full refresh re-reads all four
        // listeners together.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all four listeners stay null and are still set below, which
                // removes any earlier click handlers from the buttons.
                if (Model != null) {
                    // read Model::onClickLittleDown
                    ModelOnClickLittleDown = Model.getLittleDownClick();
                    // read Model::onClickAngleRight
                    ModelOnClickAngleRight = Model.getAngleRightClick();
                    // read Model::onClickLittleUp
                    ModelOnClickLittleUp = Model.getLittleUpClick();
                    // read Model::onClickAngleLeft
                    ModelOnClickAngleLeft = Model.getAngleLeftClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.littleDownButton.setOnClickListener(ModelOnClickLittleDown);
            this.angleLeftButton.setOnClickListener(ModelOnClickAngleLeft);
            this.littleUpButton.setOnClickListener(ModelOnClickLittleUp);
            this.angleRightButton.setOnClickListener(ModelOnClickAngleRight);
        }
    }

}
