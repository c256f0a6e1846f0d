/*
 * Binds one FeedbackItemXmlModel to a cell made of a frame layout, an image and an add icon.
 * setModel registers and stores the model and marks it dirty. The model's observable path,
 * placeholder and showAdd also report changes, through onFieldChange, as dirty bits.
 * executeBindings takes and clears those bits under the lock, then reads and re-registers the
 * observables. It then writes the click listener, the image and the visibility of both views, and
 * any dirty bit rebinds every view.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import unnamed.BindingComponent;


/**
 * Binds one attachment cell: the picture at model.path (or its placeholder), or the add icon when model.showAdd.
 */
public class ItemFeedbackBindingImpl extends ItemFeedbackBinding {

    /**
     * With no included layouts and no id-only views, mapBindings collects just the tagged views,
     * bindings[0] to [2].
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.ImageView addIcon;

    public ItemFeedbackBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root for 3 tagged views and hands them to the array constructor,
        // which casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemFeedbackBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields: the model at 0 and the path, placeholder and showAdd observables at 1 to
        // 3, matching bits 0x1 to 0x8.
        super(bindingComponent, root, 4
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.addIcon = (android.widget.ImageView) bindings[2];
        this.addIcon.setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the first pass binds whatever model has been set by then.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 model, 0x2 path, 0x4 placeholder, 0x8 showAdd, 0x10 full rebind.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This overwrites rather than ORs the bits; 0x10 alone is enough because
            // executeBindings acts on any bit inside 0x1f.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings, which clears them all in one step.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2, the same id setModel notifies, is known; any other id returns false
        // so the caller can tell nothing was applied.
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackItemXmlModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackItemXmlModel Model) {
        // Registering the model as local field 0 moves the change listener to the new model; null
        // is accepted and later binds empty values.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model, 1 and up the observables read in executeBindings; only a
        // whole-object change (field id 0) marks the matching bit.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 4) {
            synchronized(this) {
                // For example, a change to showAdd (local field 3) sets 1 << 3 = 0x8, which lies
                // inside the 0x1f mask.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed together under the lock, so a change made during
            // binding sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackItemXmlModel model = this.mModel;
        androidx.databinding.ObservableField<String> path = null;
        String pathGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> placeholder = null;
        android.graphics.drawable.Drawable placeholderGet = null;
        androidx.databinding.ObservableBoolean showAdd = null;
        boolean showAddGet = false;
        android.view.View.OnClickListener itemClick = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // With a null model every observable stays null, so the cell binds a null path and
            // placeholder, no click listener, and showAdd false.
            if (model != null) {
                path = model.getPath();
                placeholder = model.getPlaceholder();
                showAdd = model.getShowAdd();
                itemClick = model.getItemClick();
            }
            // Each pass registers fields 1 to 3 against the current model's observables before
            // reading them, so a later set() on one reaches onFieldChange; a null argument leaves
            // that field unwatched.
            updateRegistration(1, path);
            if (path != null) {
                pathGet = path.get();
            }
            updateRegistration(2, placeholder);
            if (placeholder != null) {
                placeholderGet = (android.graphics.drawable.Drawable) placeholder.get();
            }
            updateRegistration(3, showAdd);
            if (showAdd != null) {
                showAddGet = showAdd.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1fL) != 0) {
            // This uses the same mask as the read step, so the values read are always written
            // together.
            this.rootLayout.setOnClickListener(itemClick);
            com.solmeno.id3.ui.app.ViewBindingAdapterKt.imageUri(this.imageView, pathGet, placeholderGet, null, true, null, null);
            // showAdd switches between the two views: true shows only the add icon, and false, for
            // example, gives imageView VISIBLE and addIcon GONE.
            this.imageView.setVisibility(showAddGet ? android.view.View.GONE : android.view.View.VISIBLE);
            this.addIcon.setVisibility(showAddGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
