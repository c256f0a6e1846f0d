/*
 * Binds a row with a click container, an image, a title and a checkbox to a TimerAddItemXmlModel.
 * Model and observable changes set bits in mDirtyFlags under the object lock. executeBindings
 * takes and clears them, re-reads only the affected observables, re-registers their listeners and
 * updates the views. The checkbox is driven one way from model.checked, and this class attaches no
 * listener that writes taps back to the model.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.draperhome.app.draper.R;

import unnamed.BindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import unnamed.TextBindingAdapter;

public class ItemDeviceSceneChooseBindingImpl extends ItemDeviceSceneChooseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: all five views are found by tag, filling slots 0 to 4.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout clickContainer;
    public final android.widget.ImageView imageView;
    public final com.solmeno.id3.ui.view.UITextView titleText;
    public final android.widget.CheckBox checkBox;

    public ItemDeviceSceneChooseBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemDeviceSceneChooseBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 imageUri, 1 model, 2 title, 3 checked. With one fewer slot than
        // the device rows, the full-rebind bit moves down to 0x10.
        super(bindingComponent, root, 4
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickContainer = (android.widget.LinearLayout) bindings[1];
        this.clickContainer.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.titleText = (com.solmeno.id3.ui.view.UITextView) bindings[3];
        this.titleText.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[4];
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit 0x10 alone. It lies in every group mask, so the
                // first pass after construction fills every view.
                mDirtyFlags = 0x10L;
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
        // Only variable id 2 is accepted. Other ids return false, and a value of another type
        // fails the cast.
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.timer.xmlmodel.TimerAddItemXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.solmeno.id3.ui.module.timer.xmlmodel.TimerAddItemXmlModel Model) {
        // The model takes slot 1, so its own changes arrive through onFieldChange case 1 and set
        // bit 0x2.
        updateRegistration(1, Model);
        this.model = Model;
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
                return onChangeImageUri((androidx.databinding.ObservableField<java.lang.Object>) object, fieldId);
            case 1 :
                return onChangeModel((com.solmeno.id3.ui.module.timer.xmlmodel.TimerAddItemXmlModel) object, fieldId);
            case 2 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Like the three handlers below, this marks its bit only for fieldId 0 and returns false for
     * any other property id.
     */
    public final boolean onChangeImageUri(androidx.databinding.ObservableField<java.lang.Object> ModelImageUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModel(com.solmeno.id3.ui.module.timer.xmlmodel.TimerAddItemXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeChecked(androidx.databinding.ObservableBoolean ModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copied and zeroed in one locked step, so changes arriving mid-pass leave bits for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Object> modelImageUri = null;
        java.lang.String modelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        com.solmeno.id3.ui.module.timer.xmlmodel.TimerAddItemXmlModel Model = model;
        android.view.View.OnClickListener modelOnClickListener = null;
        boolean modelCheckedGet = false;
        androidx.databinding.ObservableBoolean modelChecked = null;
        java.lang.Object modelImageUriGet = null;

        // 0x1f covers all five bits. Each mask is 0x10 plus model bit 0x2 plus the group's own
        // bit: 0x13 imageUri, 0x16 title, 0x1a checked, and 0x12 for the click listener, which has
        // no observable. Example: checked.set(true) sets 0x8, and only the 0x1a group matches.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {

                        if (Model != null) {
                            // read model.imageUri
                            modelImageUri = Model.getImageUri();
                        }
                        // A null model leaves the observable null, which unregisters slot 0 and
                        // passes a null image value on.
                        updateRegistration(0, modelImageUri);


                        if (modelImageUri != null) {
                            // read model.imageUri.get()
                            modelImageUriGet = modelImageUri.get();
                        }
            }
            if ((dirtyFlags & 0x16L) != 0) {


                        if (Model != null) {
                            // read model.title
                            modelTitle = Model.getTitle();
                        }
                        updateRegistration(2, modelTitle);


                        if (modelTitle != null) {
                            // read model.title.get()
                            modelTitleGet = modelTitle.get();
                        }
            }
            if ((dirtyFlags & 0x12L) != 0) {


                        if (Model != null) {
                            // read model.onClickListener
                            modelOnClickListener = Model.getOnClickListener();
                        }
            }
            // A null model or a null checked observable unregisters slot 3 and leaves
            // modelCheckedGet false, so the box is shown unchecked.
            if ((dirtyFlags & 0x1aL) != 0) {


                        if (Model != null) {
                            // read model.checked
                            modelChecked = Model.getChecked();
                        }
                        updateRegistration(3, modelChecked);


                        if (modelChecked != null) {
                            // read model.checked.get()
                            modelCheckedGet = modelChecked.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {

            // With a null model the listener is null, which clears the container's click listener.
            this.clickContainer.setOnClickListener(modelOnClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Passes the image value, two nulls, two true flags and the corner radius.
            // getDimension returns the radius in pixels as a float, and it is re-read each time
            // this group runs.
            ViewBindingAdapterKt.imageUri(this.imageView, modelImageUriGet, null, null, true, true, imageView.getResources().getDimension(R.dimen.corner_radius_pic_small));
        }
        if ((dirtyFlags & 0x16L) != 0) {

            TextBindingAdapter.setText(this.titleText, modelTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // setChecked writes only when the state differs. A tap changes the view alone, and the
            // next pass that runs this group sets it back to model.checked.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, modelCheckedGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUri
        flag 1 (0x2L): model
        flag 2 (0x4L): title
        flag 3 (0x8L): checked
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
