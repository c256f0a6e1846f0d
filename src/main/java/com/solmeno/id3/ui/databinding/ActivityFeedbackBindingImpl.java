/*
 * Binds a FeedbackXmlModel to the feedback screen: the model's description observable fills the
 * edit, and its click listener goes on the send button. setXmlModel registers the model as local
 * field 0 and sets bit 0x1. executeBindings then registers the description as local field 1 and
 * pushes both values into the views. Later description changes come back through onFieldChange as
 * bit 0x2. Text typed into the edit is not written back to the model.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import unnamed.BindingComponent;


/**
 * Binds the feedback screen to a FeedbackXmlModel: the description text and the send button.
 */
public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 receive the edit, the list and the button; slot 0 is the root.
        sViewsWithIds.put(com.draperhome.app.draper.R.id.editText, 1);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.photoList, 2);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.sendButton, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityFeedbackBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityFeedbackBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for the model, 1 for its description observable.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 model, 0x2 description, 0x4 full rebind.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setXmlModel((com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setXmlModel(@Nullable com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel Model) {
        // Moves the field 0 listener from the previous model to this one before storing it.
        updateRegistration(0, Model);
        this.mXmlModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id setVariable matches, then schedules a pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model, 1 and up the observables read in executeBindings; only a
        // whole-object change (field id 0) marks the matching bit.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 2) {
            synchronized(this) {
                // Example: set() on the description observable calls in with local field 1 and
                // field id 0, so bit 0x2 is set.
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
            // Takes and zeroes the flags under the lock, then updates views outside it; a change
            // that arrives during the update sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel model = this.mXmlModel;
        androidx.databinding.ObservableField<String> description = null;
        String descriptionGet = null;
        android.view.View.OnClickListener sendClick = null;

        // Mask 0x7 covers every bit, so any change rereads both values; with a null model both
        // stay null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                description = model.getDescription();
                sendClick = model.getSendClick();
            }
            // Runs on every pass so a new model's description replaces the old listener; passing
            // null removes it.
            updateRegistration(1, description);
            if (description != null) {
                descriptionGet = description.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.editText, descriptionGet);
            // A null listener clears the button's click handler.
            this.sendButton.setOnClickListener(sendClick);
        }
    }
}
