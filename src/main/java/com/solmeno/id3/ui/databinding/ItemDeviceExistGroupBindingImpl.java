/*
 * Binds a group header row's title to the name observable of a DeviceExistItemXmlModel. setModel
 * registers the model as local field 1 and marks bit 0x2. A whole-object notification from the
 * model or from its name observable (local field 0) sets that field's bit and requests a rebind.
 * executeBindings takes and clears the flags, re-registers name, and sets the title text from it,
 * using null when the model or name is missing.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceExistItemXmlModel;
import com.solmeno.id3.ui.view.UITextView;

import unnamed.BindingComponent;
import unnamed.TextBindingAdapter;

public class ItemDeviceExistGroupBindingImpl extends ItemDeviceExistGroupBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /* flag mapping
        flag 0 (0x1L): model.name
        flag 1 (0x2L): model
        flag 2 (0x4L): invalidate all
    flag mapping end*/
    public long mDirtyFlags = 0xffffffffffffffffL;

    public final LinearLayout container;
    public final UITextView title;

    public ItemDeviceExistGroupBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemDeviceExistGroupBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for the name and 1 for the model.
        super(bindingComponent, root, 2
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (UITextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x4 replaces the all-ones start value; any of the three bits
                // makes executeBindings rewrite the title.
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
        // Only variable id 2 is accepted; any other id returns false and leaves the model
        // unchanged.
        if (2 == variableId) {
            setModel((DeviceExistItemXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(DeviceExistItemXmlModel model) {
        // Registering under field 1 moves observation away from the previous model, so only the
        // current model can trigger onChangeModel.
        updateRegistration(1, model);
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeName((ObservableField) object, fieldId);
            case 1 :
                return onChangeModel((DeviceExistItemXmlModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeName(ObservableField<String> ModelName, int fieldId) {
        // Only field id 0, a whole-object notification, marks the name dirty and returns true to
        // request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModel(DeviceExistItemXmlModel ModelObj, int fieldId) {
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
            // Copying and clearing the flags under the lock lets a change that arrives mid-pass
            // schedule its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> modelName = null;
        String androidxDatabindingViewDataBindingSafeUnboxModelName = null;
        DeviceExistItemXmlModel model = this.model;

        // Mask 0x7 covers all three bits, so any flag re-reads the name. For example, if only the
        // name changed (0x1), field 0 is still re-registered and the title rewritten.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }

                // A null modelName unregisters field 0, so an old model's name stops triggering
                // rebinds.
                updateRegistration(0, modelName);

                if (modelName != null) {
                    // read model.name.get()
                    androidxDatabindingViewDataBindingSafeUnboxModelName = modelName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null model or name, the title is set to null text.
            TextBindingAdapter.setText(this.title, androidxDatabindingViewDataBindingSafeUnboxModelName);
        }
    }
}
