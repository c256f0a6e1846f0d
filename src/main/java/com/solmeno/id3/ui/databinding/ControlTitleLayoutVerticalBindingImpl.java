/*
 * Drives the vertical down, up and stop buttons from a DeviceControlXmlModel: click listeners come
 * from the model, and stop is made INVISIBLE while its loading flag is true. The model and its
 * loading observable each hold a local field slot and a dirty bit. setModel and onFieldChange set
 * the bits and request a rebind; executeBindings swaps them out under the lock and applies only
 * what the masks select. No visibility is set on down or up here.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.control.xmlmodel.DeviceControlXmlModel;

import unnamed.BindingComponent;

public class ControlTitleLayoutVerticalBindingImpl extends ControlTitleLayoutVerticalBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;

    /**
     * Bits: 1 model, 2 loading field, 4 full refresh. The constructor's invalidateAll sets it to
     * 4.
     */
    public long mDirtyFlags = -1L;

    public ControlTitleLayoutVerticalBindingImpl(BindingComponent bindingComponent, View root) {
        // Four tagged views: index 0 root layout, 1 up, 2 stop, 3 down.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ControlTitleLayoutVerticalBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for the model and 1 for its loading observable.
        super(bindingComponent, root, 2, (Button) bindings[3], (Button) bindings[1], (Button) bindings[2]);
        this.downButton.setTag(null);
        this.upButton.setTag(null);
        this.stopButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
        // Only fieldId 0 from the model sets bit 1; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelLoading(ObservableBoolean ModelLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((DeviceControlXmlModel) object, fieldId);
            case 1:
                return onChangeModelLoading((ObservableBoolean) object, fieldId);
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
        android.view.View.OnClickListener ModelOnClickUp = null;
        int ModelLoadingViewINVISIBLEViewVISIBLE = 0;
        android.view.View.OnClickListener ModelOnClickDown = null;
        android.view.View.OnClickListener ModelOnClickStop = null;
        DeviceControlXmlModel Model = this.model;
        ObservableBoolean ModelLoading = null;
        boolean ModelLoadingGet = false;

        if ((dirtyFlags & 0x7L) != 0) {

                // Mask 0x5 (bits 4 and 1) re-reads the listeners only on a new model or a full
                // refresh, not on a loading change.
                if ((dirtyFlags & 0x5L) != 0 && Model != null) {
                    // read Model::onClickStop
                    ModelOnClickStop = Model.getStopClick();
                    // read Model::onClickUp
                    ModelOnClickUp = Model.getUpClick();
                    // read Model::onClickDown
                    ModelOnClickDown = Model.getDownClick();
                }

                // The loading flag is re-read for any bit in 0x7. For example, a loading change
                // gives dirtyFlags 2: 2 & 0x5 is 0, so the listeners stay, and 2 & 0x7 is 2, so
                // stop's visibility is recomputed.
                if (Model != null) {
                    // read Model.loading
                    ModelLoading = Model.getLoading();
                }
                // Moves slot 1 to the current model's loading observable, or to null when the
                // model or field is missing, so later loading changes reach onChangeModelLoading.
                updateRegistration(1, ModelLoading);

                // A missing model or field reads as false, leaving stop VISIBLE.
                if (ModelLoading != null) {
                    // read Model.loading.get()
                    ModelLoadingGet = ModelLoading.get();
                }

                if ((dirtyFlags & 0x7L) != 0) {
                    if (ModelLoadingGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read Model.loading ? View.INVISIBLE : View.VISIBLE
                ModelLoadingViewINVISIBLEViewVISIBLE = (ModelLoadingGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null model sets null listeners, clearing any earlier click handlers.
            this.downButton.setOnClickListener(ModelOnClickDown);
            this.upButton.setOnClickListener(ModelOnClickUp);
            this.stopButton.setOnClickListener(ModelOnClickStop);
        }
        // INVISIBLE, unlike GONE in the horizontal binding, keeps stop's space in the layout, so
        // the other buttons keep their positions while loading.
        if ((dirtyFlags & 0x7L) != 0) {

            this.stopButton.setVisibility(ModelLoadingViewINVISIBLEViewVISIBLE);
        }
    }

}
