/*
 * Binds one account row to a LocationAccountItemXmlModel: name goes to a text view, avatarUri is
 * loaded into an image with a fixed drawable and corner radius from resources, and onItemClick is
 * set on a second image. avatarUri, the model and name are local slots 0, 1 and 2; each change
 * handler sets one bit in mDirtyFlags and the superclass schedules executeBindings.
 * executeBindings copies and clears the bits, then re-reads and re-applies only the values whose
 * masks match. onItemClick is not observed, so it is re-read only when the model is replaced or
 * reports a change, or on a full invalidation.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.view.UITextView;
import com.draperhome.app.draper.R;

import unnamed.BindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import unnamed.TextBindingAdapter;

public class ItemLocationAccountBindingImpl extends ItemLocationAccountBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Views by mapBindings index: 0 the root, 1 the avatar image, 2 the name text, 3 the image
     * that gets onItemClick.
     */
    public final FrameLayout mboundView0;
    public final ImageView mboundView1;
    public final UITextView mboundView2;
    public final ImageView mboundView3;

    /**
     * Bits: 0x1 avatarUri, 0x2 model, 0x4 name, 0x8 full invalidation; -1 holds until
     * invalidateAll in the constructor narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;

    public ItemLocationAccountBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemLocationAccountBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // super gets 3, the number of observable slots, while mapBindings collected 4 views; the
        // two counts are independent.
        super(bindingComponent, root, 3);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (UITextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone matches all three masks (0xb, 0xa, 0xe), so every view is written.
            mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.location.xmlmodel.LocationAccountItemXmlModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(com.solmeno.id3.ui.module.location.xmlmodel.LocationAccountItemXmlModel Model) {
        // Slot 1 listens to the model; its bit 0x2 is in every mask, so a new model re-reads
        // avatarUri, onItemClick and name and re-registers slots 0 and 2.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot: 0 avatarUri, 1 model, 2 name; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAvatarUri((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModel((com.solmeno.id3.ui.module.location.xmlmodel.LocationAccountItemXmlModel) object, fieldId);
            case 2 :
                return onChangeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAvatarUri(androidx.databinding.ObservableField<java.lang.String> ModelAvatarUri, int fieldId) {
        // Only field id 0, the whole-value change, sets the bit; the other handlers follow the
        // same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModel(com.solmeno.id3.ui.module.location.xmlmodel.LocationAccountItemXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeName(androidx.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so a change during the pass schedules another pass rather
        // than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener modelOnItemClick = null;
        java.lang.String modelNameGet = null;
        java.lang.String modelAvatarUriGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelName = null;
        com.solmeno.id3.ui.module.location.xmlmodel.LocationAccountItemXmlModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelAvatarUri = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    if (model != null) {
                        // read model.avatarUri
                        modelAvatarUri = model.getAvatarUri();
                    }
                    // Points slot 0 at the current avatarUri wrapper, so a wrapper from a replaced
                    // model stops setting bit 0x1.
                    updateRegistration(0, modelAvatarUri);


                    if (modelAvatarUri != null) {
                        // read model.avatarUri.get()
                        modelAvatarUriGet = modelAvatarUri.get();
                    }
            }
            // onItemClick is a plain getter with no slot; it is re-read only for bit 0x2 or 0x8.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (model != null) {
                        // read model.onItemClick
                        modelOnItemClick = model.getOnItemClick();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.name
                        modelName = model.getName();
                    }
                    updateRegistration(2, modelName);


                    if (modelName != null) {
                        // read model.name.get()
                        modelNameGet = modelName.get();
                    }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null model gives a null listener, which clears any click handler on view 3.
            this.mboundView3.setOnClickListener(modelOnItemClick);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextBindingAdapter.setText(this.mboundView2, modelNameGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The placeholder drawable and corner radius are resolved from resources on each call;
            // the uri string is null when the model or its avatarUri is null.
            ViewBindingAdapterKt.imageUri(this.mboundView1, modelAvatarUriGet, AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ic_share_user), null, true, true, this.mboundView1.getResources().getDimension(R.dimen.corner_radius_pic_small));
        }
    }
}
