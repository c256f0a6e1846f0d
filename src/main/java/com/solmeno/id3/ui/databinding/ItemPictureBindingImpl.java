/*
 * Binds a single picture item to a PictureXmlModel: the image view loads pictureUri, is given
 * placeholder as a Drawable and a fixed corner radius, and the model's select listener handles
 * clicks on it. pictureUri, placeholder and the model are local slots 0, 1 and 2; any change sets
 * a bit and schedules executeBindings. The listener is re-read only for a model change or full
 * invalidation, but pictureUri and placeholder are both re-read and the image call repeated
 * whenever any bit is set.
 */
package com.solmeno.id3.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.draperhome.app.draper.R;

import unnamed.BindingComponent;

public class ItemPictureBindingImpl extends ItemPictureBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * The root and only view; mapBindings collects 1 view while super receives 3 observable slots.
     */
    public final ImageView mboundView0;

    /**
     * Bits: 0x1 pictureUri, 0x2 placeholder, 0x4 model, 0x8 full invalidation.
     */
    public long mDirtyFlags = -1L;

    public ItemPictureBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemPictureBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.mboundView0 = (ImageView) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 matches both 0xc and 0xf, so the listener and the image are both set.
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
            setModel((com.solmeno.id3.ui.module.home.xmlmodel.PictureXmlModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(com.solmeno.id3.ui.module.home.xmlmodel.PictureXmlModel Model) {
        // Slot 2 listens to the model; bit 0x4 re-reads select, pictureUri and placeholder.
        updateRegistration(2, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot: 0 pictureUri, 1 placeholder, 2 model; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePictureUri((androidx.databinding.ObservableField<java.lang.Object>) object, fieldId);
            case 1 :
                return onChangePlaceholder((androidx.databinding.ObservableField<java.lang.Object>) object, fieldId);
            case 2 :
                return onChangeModel((com.solmeno.id3.ui.module.home.xmlmodel.PictureXmlModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePictureUri(androidx.databinding.ObservableField<java.lang.Object> ModelPictureUri, int fieldId) {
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
    public final boolean onChangePlaceholder(androidx.databinding.ObservableField<java.lang.Object> ModelPlaceholder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModel(com.solmeno.id3.ui.module.home.xmlmodel.PictureXmlModel Model, int fieldId) {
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
        // Copy and clear under the lock so changes during the pass set bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object modelPictureUriGet = null;
        java.lang.Object modelPlaceholderGet = null;
        androidx.databinding.ObservableField<java.lang.Object> modelPlaceholder = null;
        androidx.databinding.ObservableField<java.lang.Object> modelPictureUri = null;
        android.view.View.OnClickListener modelSelect = null;
        com.solmeno.id3.ui.module.home.xmlmodel.PictureXmlModel model = mModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc is model or full invalidation; select is a plain getter with no slot.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (model != null) {
                        // read model.select
                        modelSelect = model.getSelect();
                    }
            }

                    // No inner mask here: under 0xf both pictureUri and placeholder are re-read
                    // and re-registered, so, for example, dirtyFlags 0x2 from a placeholder change
                    // still re-reads pictureUri.
                    if (model != null) {
                        // read model.pictureUri
                        modelPictureUri = model.getPictureUri();
                    }
                    updateRegistration(0, modelPictureUri);


                    if (modelPictureUri != null) {
                        // read model.pictureUri.get()
                        modelPictureUriGet = modelPictureUri.get();
                    }

                    if (model != null) {
                        // read model.placeholder
                        modelPlaceholder = model.getPlaceholder();
                    }
                    updateRegistration(1, modelPlaceholder);


                    if (modelPlaceholder != null) {
                        // read model.placeholder.get()
                        modelPlaceholderGet = modelPlaceholder.get();
                    }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView0.setOnClickListener(modelSelect);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // placeholder must hold a Drawable or null, since its value is cast to Drawable and
            // any other type throws ClassCastException; with a null model both the uri and the
            // drawable are null.
            ViewBindingAdapterKt.imageUri(this.mboundView0, modelPictureUriGet, (Drawable)modelPlaceholderGet, null, true, true, this.mboundView0.getResources().getDimension(R.dimen.corner_radius_pic));
        }
    }
}
