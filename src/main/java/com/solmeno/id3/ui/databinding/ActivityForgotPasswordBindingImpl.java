/*
 * Binds the forgot password screen both ways: the model's email observable fills the e-mail edit,
 * and text typed there flows back into that observable. setModel registers the model as local
 * field 0 and sets bit 0x1. executeBindings registers the email as local field 1 and pushes its
 * text into the edit. Only on a full rebind does it also hook emailWatcher onto the edit. A
 * keystroke therefore runs emailWatcher, which sets the observable, and the change returns through
 * onFieldChange as bit 0x2.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import unnamed.BindingComponent;


/**
 * Binds the forgot password screen to a ForgotPasswordXmlModel, two-way for the e-mail edit.
 */
public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the mapBindings array receives the e-mail edit; slot 0 is the root.
        sViewsWithIds.put(com.draperhome.app.draper.R.id.emailEdit, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Copies the text of emailEdit back into model.email.
     */
    public InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the edit's current text; if the model or its email field is null, the text is
            // dropped.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailEdit);
            com.solmeno.id3.ui.module.login.xmlmodel.ForgotPasswordXmlModel model = ActivityForgotPasswordBindingImpl.this.mModel;
            if (model != null) {
                androidx.databinding.ObservableField<String> field = model.getEmail();
                if (field != null) {
                    field.set(callbackArg_0);
                }
            }
        }
    };

    public ActivityForgotPasswordBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityForgotPasswordBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the model and its email observable.
        super(bindingComponent, root, 2
            , (com.solmeno.id3.ui.view.UIEditText) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 model, 0x2 email, 0x4 full rebind.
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
            setModel((com.solmeno.id3.ui.module.login.xmlmodel.ForgotPasswordXmlModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solmeno.id3.ui.module.login.xmlmodel.ForgotPasswordXmlModel Model) {
        // Moves the field 0 listener to the new model before storing it, so a replaced model no
        // longer marks this binding dirty.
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
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 2) {
            synchronized(this) {
                // Example: emailWatcher setting the email observable arrives with local field 1,
                // so bit 0x2 is set and a pass is scheduled.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmeno.id3.ui.module.login.xmlmodel.ForgotPasswordXmlModel model = this.mModel;
        androidx.databinding.ObservableField<String> email = null;
        String emailGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                email = model.getEmail();
            }
            updateRegistration(1, email);
            if (email != null) {
                emailGet = email.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter leaves the edit alone when the text is unchanged, so text just typed and
            // echoed back does not reset the cursor.
            TextViewBindingAdapter.setText(this.emailEdit, emailGet);
        }
        // Bit 0x4 comes only from invalidateAll, which the constructor calls, so the watcher is
        // attached on the first pass; a later setModel does not re-attach it.
        if ((dirtyFlags & 0x4L) != 0) {
            // The three null arguments mean no before, on or after callbacks; emailWatcher fires
            // after each text change.
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, emailWatcher);
        }
    }
}
