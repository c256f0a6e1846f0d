/*
 * Drives the down, up and stop buttons of a control row from a DeviceControlXmlModel. Click
 * listeners come from the model; down and up are hidden while its checked flag is true, and stop
 * is hidden while its loading flag is true. The model, checked and loading each have a local field
 * slot and a dirty bit, set by setModel or onFieldChange. executeBindings swaps the bits out under
 * the lock and recomputes only the outputs whose masks match.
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

public class ControlTitleLayoutBindingImpl extends ControlTitleLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;

    /**
     * Bits: 1 checked field, 2 model, 4 loading field, 8 full refresh. The constructor's
     * invalidateAll sets it to 8, so every output is applied once.
     */
    public long mDirtyFlags = -1L;

    public ControlTitleLayoutBindingImpl(BindingComponent bindingComponent, View root) {
        // Four tagged views: index 0 root layout, 1 up, 2 stop, 3 down.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ControlTitleLayoutBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 goes to downButton, 1 to upButton and 2 to stopButton. Three local field slots
        // are reserved, for the model and its two flags.
        super(bindingComponent, root, 3, (Button) bindings[3], (Button) bindings[1], (Button) bindings[2]);
        downButton.setTag(null);
        upButton.setTag(null);
        stopButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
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

    public final boolean onChangeModelChecked(ObservableBoolean ModelChecked, int fieldId) {
        // Only fieldId 0 marks the checked bit; other ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    public final boolean onChangeModelLoading(ObservableBoolean ModelLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 checked observable, 1 model, 2 loading
        // observable.
        switch (localFieldId) {
            case 0:
                return onChangeModelChecked((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeModel((DeviceControlXmlModel) object, fieldId);
            case 2:
                return onChangeModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeModel(DeviceControlXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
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
        // The model takes slot 1 here, while the observable flags take slots 0 and 2.
        updateRegistration(1, Model);
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 2L;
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
        boolean ModelLoadingGet = false;
        ObservableBoolean ModelLoading = null;
        android.view.View.OnClickListener ModelOnClickUp = null;
        android.view.View.OnClickListener ModelOnClickStop = null;
        int ModelLoadingViewGONEViewVISIBLE = 0;
        DeviceControlXmlModel Model = this.model;
        boolean ModelCheckedGet = false;
        ObservableBoolean ModelChecked = null;
        android.view.View.OnClickListener ModelOnClickDown = null;
        int ModelCheckedViewGONEViewVISIBLE = 0;

        // Masks per output: 0xa (bits 8 and 2) re-reads the three listeners, 0xb (8, 2, 1) the
        // checked flag, and 0xe (8, 4, 2) the loading flag. For example, a loading change alone
        // gives dirtyFlags 4: 4 & 0xa and 4 & 0xb are 0, so the listeners and the down/up
        // visibility stay, while 4 & 0xe is 4, so only stop's visibility is recomputed.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xaL) != 0 && Model != null) {
                    // read Model::onClickStop
                    ModelOnClickStop = Model.getStopClick();
                    // read Model::onClickUp
                    ModelOnClickUp = Model.getUpClick();
                    // read Model::onClickDown
                    ModelOnClickDown = Model.getDownClick();
                }


            if ((dirtyFlags & 0xbL) != 0) {

                    if (Model != null) {
                        // read Model.checked
                        ModelChecked = Model.getChecked();
                    }
                    // Moves slot 0 to the current model's checked observable, or to null when the
                    // model or field is null, so later checked changes reach onChangeModelChecked.
                    updateRegistration(0, ModelChecked);

                    // A missing model or field reads as false, which leaves down and up VISIBLE.
                    if (ModelChecked != null) {
                        // read Model.checked.get()
                        ModelCheckedGet = ModelChecked.get();
                    }

                    if ((dirtyFlags & 0xbL) != 0) {
                        if (ModelCheckedGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                // read Model.checked ? View.GONE : View.VISIBLE
                ModelCheckedViewGONEViewVISIBLE = (ModelCheckedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (Model != null) {
                        // read Model.loading
                        ModelLoading = Model.getLoading();
                    }
                    // Same re-registration for the loading observable, in slot 2, so its changes
                    // reach onChangeModelLoading.
                    updateRegistration(2, ModelLoading);

                    // A missing model or loading field reads as false, so stop stays VISIBLE.
                    if (ModelLoading != null) {
                        // read Model.loading.get()
                        ModelLoadingGet = ModelLoading.get();
                    }

                    if ((dirtyFlags & 0xeL) != 0) {
                        if (ModelLoadingGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                // read Model.loading ? View.GONE : View.VISIBLE
                ModelLoadingViewGONEViewVISIBLE = (ModelLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
        }
        // With checked true, both down and up become GONE and take no layout space; false shows
        // them.
        if ((dirtyFlags & 0xbL) != 0) {

            this.downButton.setVisibility(ModelCheckedViewGONEViewVISIBLE);
            this.upButton.setVisibility(ModelCheckedViewGONEViewVISIBLE);
        }
        // Applied only on a model change or a full refresh. Null listeners from a null model clear
        // earlier handlers.
        if ((dirtyFlags & 0xaL) != 0) {

            this.downButton.setOnClickListener(ModelOnClickDown);
            this.upButton.setOnClickListener(ModelOnClickUp);
            this.stopButton.setOnClickListener(ModelOnClickStop);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.stopButton.setVisibility(ModelLoadingViewGONEViewVISIBLE);
        }
    }

}
