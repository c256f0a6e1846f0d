/*
 * Binds a row with a click container, an image, a title, a checkbox and a divider to a
 * DeviceOrHubItemXmlModel, with the checkbox bound both ways. Model and observable changes set
 * bits in mDirtyFlags under the object lock. executeBindings takes and clears them, re-reads only
 * the affected observables, re-registers their listeners and updates the views. model.checked
 * drives the checkbox, and checkedChangeListener, attached on a full-rebind pass, writes user
 * toggles back into model.checked, which in turn marks bit 0x1 for the next pass.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;

import unnamed.BindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.InverseBindingListener;
import unnamed.TextBindingAdapter;

public class ItemDeviceOrHubBindingImpl extends ItemDeviceOrHubBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout clickContainer;
    public final android.widget.ImageView imageView;
    public final com.solmeno.id3.ui.view.UITextView titleText;
    public final android.view.View divider;

    public ItemDeviceOrHubBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemDeviceOrHubBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, 0 to 4 as in onFieldChange. The CheckBox in slot 4 is passed to
        // the parent constructor and reached below through the checkBox field.
        super(bindingComponent, root, 5
            , (android.widget.CheckBox) bindings[4]
            );
        this.checkBox.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickContainer = (android.widget.LinearLayout) bindings[1];
        this.clickContainer.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.titleText = (com.solmeno.id3.ui.view.UITextView) bindings[3];
        this.titleText.setTag(null);
        // The divider sits in slot 5, after the checkbox, which is why mapBindings is asked for 6
        // slots.
        this.divider = (android.view.View) bindings[5];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit 0x20 alone. Besides refreshing every group, it is
                // the only bit that attaches the checkbox's inverse listener.
                mDirtyFlags = 0x20L;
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
        // Only variable id 2 is accepted. Other ids return false, and a value that is not a
        // DeviceOrHubItemXmlModel fails the cast.
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.device.xmlmodel.DeviceOrHubItemXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.solmeno.id3.ui.module.device.xmlmodel.DeviceOrHubItemXmlModel Model) {
        // The model takes slot 2, so its whole-object change comes back through onChangeModel and
        // bit 0x4 refreshes every group.
        updateRegistration(2, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to observables: 0 checked, 1 imageUri, 2 model, 3 title, 4 dividerVisible.
        // Other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeImageUri((androidx.databinding.ObservableField<java.lang.Object>) object, fieldId);
            case 2 :
                return onChangeModel((com.solmeno.id3.ui.module.device.xmlmodel.DeviceOrHubItemXmlModel) object, fieldId);
            case 3 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDividerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0. Example: the user ticks the box, checkedChangeListener calls
     * model.checked.set(true), this handler sets bit 0x1, and the next pass runs the 0x25 group to
     * push the same value back.
     */
    public final boolean onChangeChecked(androidx.databinding.ObservableBoolean ModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeImageUri(androidx.databinding.ObservableField<java.lang.Object> ModelImageUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModel(com.solmeno.id3.ui.module.device.xmlmodel.DeviceOrHubItemXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDividerVisible(androidx.databinding.ObservableBoolean ModelDividerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and zeroed under the lock, so a change during the pass, such as a write-back
            // from the checkbox, leaves bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object modelImageUriGet = null;
        androidx.databinding.ObservableBoolean modelChecked = null;
        int modelDividerVisibleFrameworkBindingAdaptersViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener modelOnClickListener = null;
        java.lang.String modelTitleGet = null;
        boolean modelChecked1 = false;
        com.solmeno.id3.ui.module.device.xmlmodel.DeviceOrHubItemXmlModel Model = model;
        androidx.databinding.ObservableBoolean modelDividerVisible = null;
        androidx.databinding.ObservableField<java.lang.Object> modelImageUri = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        boolean modelDividerVisible1 = false;

        // 0x3f covers all six bits. Each nested mask is 0x20 plus model bit 0x4 plus the group's
        // own bit, so 0x25 reads checked, 0x26 imageUri, 0x2c title and 0x34 dividerVisible, while
        // 0x24 reads only the click listener.
        if ((dirtyFlags & 0x3fL) != 0) {


            // With a null model or a null checked observable, slot 0 is unregistered and
            // modelChecked1 stays false, so the box is shown unchecked.
            if ((dirtyFlags & 0x25L) != 0) {

                        if (Model != null) {
                            // read model.checked
                            modelChecked = Model.getChecked();
                        }
                        updateRegistration(0, modelChecked);


                        if (modelChecked != null) {
                            // read model.checked.get()
                            modelChecked1 = modelChecked.get();
                        }
            }
            if ((dirtyFlags & 0x26L) != 0) {


                        if (Model != null) {
                            // read model.imageUri
                            modelImageUri = Model.getImageUri();
                        }
                        updateRegistration(1, modelImageUri);


                        if (modelImageUri != null) {
                            // read model.imageUri.get()
                            modelImageUriGet = modelImageUri.get();
                        }
            }
            // The click listener comes from a plain getter, so it changes only with a new model or
            // a full rebind. A null model clears it.
            if ((dirtyFlags & 0x24L) != 0) {


                        if (Model != null) {
                            // read model.onClickListener
                            modelOnClickListener = Model.getOnClickListener();
                        }
            }
            if ((dirtyFlags & 0x2cL) != 0) {


                        if (Model != null) {
                            // read model.title
                            modelTitle = Model.getTitle();
                        }
                        updateRegistration(3, modelTitle);


                        if (modelTitle != null) {
                            // read model.title.get()
                            modelTitleGet = modelTitle.get();
                        }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                        if (Model != null) {
                            // read model.dividerVisible
                            modelDividerVisible = Model.getDividerVisible();
                        }
                        updateRegistration(4, modelDividerVisible);


                        if (modelDividerVisible != null) {
                            // read model.dividerVisible.get()
                            modelDividerVisible1 = modelDividerVisible.get();
                        }
                    if((dirtyFlags & 0x34L) != 0) {
                        if(modelDividerVisible1) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                        // true shows the divider, while false, a null model or a null observable
                        // gives GONE.
                        modelDividerVisibleFrameworkBindingAdaptersViewGONEViewVISIBLE = modelDividerVisible1 ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x25L) != 0) {

            // CompoundButtonBindingAdapter.setChecked writes to the view only when the state
            // differs, which stops the write-back from the listener from looping.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, modelChecked1);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on the full-rebind bit, so the listener is attached on the first pass and
            // after invalidateAll, not on every model change. The null means no plain
            // OnCheckedChangeListener is added.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedChangeListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.clickContainer.setOnClickListener(modelOnClickListener);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // Only the image value is passed; every other argument of the adapter is null here.
            ViewBindingAdapterKt.imageUri(this.imageView, modelImageUriGet, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            TextBindingAdapter.setText(this.titleText, modelTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.divider.setVisibility(modelDividerVisibleFrameworkBindingAdaptersViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public InverseBindingListener checkedChangeListener = new InverseBindingListener() {
        // Runs when the checkbox state changes and reads the view's state at call time. If the
        // model or its checked observable is null, the toggle is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of model.checked.get()
            //         is model.checked.set((boolean) callbackArg_0)
            boolean callbackArg_0 = checkBox.isChecked();
            // localize variables for thread safety
            com.solmeno.id3.ui.module.device.xmlmodel.DeviceOrHubItemXmlModel pModelValue = model;
            // model != null
            if (pModelValue != null) {
                // read model.checked
                androidx.databinding.ObservableBoolean pModelCheckedGetModelCheckedInObject = pModelValue.getChecked();
                // model.checked != null
                if (pModelCheckedGetModelCheckedInObject != null) {
                    // model.checked.set((boolean) callbackArg_0)
                    pModelCheckedGetModelCheckedInObject.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checked
        flag 1 (0x2L): imageUri
        flag 2 (0x4L): model
        flag 3 (0x8L): title
        flag 4 (0x10L): dividerVisible
        flag 5 (0x20L): full rebind
    flag mapping end*/
}
