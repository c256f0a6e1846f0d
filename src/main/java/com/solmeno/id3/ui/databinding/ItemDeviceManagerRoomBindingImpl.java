/*
 * Binds a row holding one title text to a DeviceManageItemXmlModel. setModel and the two change
 * handlers set bits in mDirtyFlags under the object lock. executeBindings takes and clears them,
 * re-reads model.title, re-registers its listener and writes the text. Since every bit is in the
 * one 0x7 mask, any change rewrites the title.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import unnamed.BindingComponent;
import unnamed.TextBindingAdapter;

public class ItemDeviceManagerRoomBindingImpl extends ItemDeviceManagerRoomBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no includes and no id-located views, both views are found by tag alone, so
        // mapBindings is asked for just 2 slots.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final com.solmeno.id3.ui.view.UITextView titleText;

    public ItemDeviceManagerRoomBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemDeviceManagerRoomBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 holds the model itself and 1 holds its title field.
        super(bindingComponent, root, 2
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (com.solmeno.id3.ui.view.UITextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit 0x4 alone. It falls inside the 0x7 mask, so the
                // first pass after construction reads and writes the title.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.device.xmlmodel.DeviceManageItemXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.solmeno.id3.ui.module.device.xmlmodel.DeviceManageItemXmlModel Model) {
        // Here the model takes slot 0, so model changes arrive through onFieldChange case 0 and
        // set bit 0x1.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.solmeno.id3.ui.module.device.xmlmodel.DeviceManageItemXmlModel) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(com.solmeno.id3.ui.module.device.xmlmodel.DeviceManageItemXmlModel Model, int fieldId) {
        // Only whole-object changes (fieldId 0) mark bits. In both handlers, other property ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and zeroed in one locked step, so changes that arrive mid-pass leave bits for
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmeno.id3.ui.module.device.xmlmodel.DeviceManageItemXmlModel Model = model;
        java.lang.String modelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle1 = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    if (Model != null) {
                        // read model.title
                        modelTitle1 = Model.getTitle();
                    }
                    // Re-registering lets slot 1 follow the title observable of a newly set model.
                    // A null model leaves the observable null, which unregisters the slot, and
                    // setText then receives null.
                    updateRegistration(1, modelTitle1);


                    if (modelTitle1 != null) {
                        // read model.title.get()
                        modelTitleGet = modelTitle1.get();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            TextBindingAdapter.setText(this.titleText, modelTitleGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): title
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
