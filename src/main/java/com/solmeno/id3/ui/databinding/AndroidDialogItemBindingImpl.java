/*
 * Binds one dialog list item, an icon and a title, to a RoomChooseItemXmlModel using androidx data
 * binding. A new model, an image change and a title change each set their own bit in mDirtyFlags.
 * The bits come either from setModel or from onFieldChange callbacks sent by the registered
 * observables. executeBindings later takes and clears the pending bits under the lock. It then
 * re-reads only the model parts whose bits are set and pushes them to the image view and the title
 * text.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.room.xmlmodel.RoomChooseItemXmlModel;
import com.solmeno.id3.ui.view.UITextView;

import unnamed.BindingComponent;
import unnamed.TextBindingAdapter;

public class AndroidDialogItemBindingImpl extends AndroidDialogItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Outer LinearLayout found at index 0 of the mapped views; the constructor clears its tag like
     * the two child views.
     */
    public final LinearLayout rootLayout;

    /**
     * Pending-change bits: 1 image field, 2 model, 4 title field, 8 full refresh. It starts as all
     * ones, and the constructor replaces it with 8 through invalidateAll, so the first
     * executeBindings fills both views.
     */
    public long mDirtyFlags = -1L;

    public AndroidDialogItemBindingImpl(BindingComponent bindingComponent, View root) {
        // Maps the three tagged views of the root into an array: index 0 root layout, 1 icon
        // image, 2 title text. The other constructor relies on this order for its casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AndroidDialogItemBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (ImageView) bindings[1], (UITextView) bindings[2]);
        iconImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 8 alone already passes every mask in
            // executeBindings.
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

    public final boolean onChangeModelImage(ObservableField<Object> ModelImage, int fieldId) {
        // Only a fieldId of 0 counts as a change of the image value; other ids return false and
        // leave the flags alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    public final boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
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
        // Local field slots match the updateRegistration calls: 0 the image observable, 1 the
        // model, 2 the title observable. An unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeModelImage((ObservableField<Object>) object, fieldId);
            case 1:
                return onChangeModel((RoomChooseItemXmlModel) object, fieldId);
            case 2:
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeModel(RoomChooseItemXmlModel Model, int fieldId) {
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
        // Only variable id 2 is accepted; any other id returns false without touching the binding.
        if (2 == variableId) {
            setModel((RoomChooseItemXmlModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(RoomChooseItemXmlModel Model) {
        // Registers the new model in slot 1, so its own change notifications arrive as
        // onFieldChange case 1 and set bit 2.
        updateRegistration(1, Model);
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock as the onChange methods means a change arriving during
            // this pass sets a fresh bit for the next pass instead of being wiped.
            mDirtyFlags = 0L;
        }
        RoomChooseItemXmlModel Model = this.model;
        ObservableField<Object> ModelImage = null;
        Object ModelImageGet = null;
        ObservableField<String> ModelTitle = null;
        String ModelTitleGet = null;

        // Masks decide what to recompute. 0xb is bits 8, 2 and 1, so an image-field change or a
        // new model refreshes the icon; 0xe is bits 8, 4 and 2 for the title. For example, a title
        // change alone gives dirtyFlags 4: 4 & 0xb is 0, so the icon is skipped, and 4 & 0xe is 4,
        // so only the text is re-read and set.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xbL) != 0) {

                    if (Model != null) {
                        // read Model.image
                        ModelImage = Model.getImage();
                    }
                    // Moves slot 0 to the current model's image observable, or to null when the
                    // model or its field is null, so later image changes reach onChangeModelImage.
                    updateRegistration(0, ModelImage);


                    if (ModelImage != null) {
                        // read Model.image.get()
                        ModelImageGet = ModelImage.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (Model != null) {
                        // read Model.title
                        ModelTitle = Model.getTitle();
                    }
                    updateRegistration(2, ModelTitle);


                    if (ModelTitle != null) {
                        // read Model.title.get()
                        ModelTitleGet = ModelTitle.get();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null model or image field passes a null value here; the other five arguments are
            // always null.
            ViewBindingAdapterKt.imageUri(this.iconImage, ModelImageGet, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Sets the title, passing null when the model or its title field is null.
            TextBindingAdapter.setText(this.titleText, ModelTitleGet);
        }
    }

}
