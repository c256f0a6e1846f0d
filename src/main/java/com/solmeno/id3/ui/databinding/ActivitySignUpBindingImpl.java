/*
 * Keeps a SignUpXmlModel and the sign-up form in step in both directions. Each of the model's four
 * observables is registered as a local field, so a change calls onFieldChange. That sets a dirty
 * bit, and executeBindings then rewrites the three edits and the visibility of the password
 * layout. Typed text flows back through the three watchers into the same observables. Swap models
 * with setModel, because it moves the listener held in slot 0.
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
 * Binds the sign-up screen to a SignUpXmlModel, two-way for the three edits; the password part shows at model.type 1.
 */
public class ActivitySignUpBindingImpl extends ActivitySignUpBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title is reached by id, at slot 5. Slots 1 to 4 are tagged views cast in the
        // constructor, which is why mapBindings is asked for six slots.
        sViewsWithIds.put(com.draperhome.app.draper.R.id.title, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.solmeno.id3.ui.view.UIEditText usernameEdit;
    @NonNull
    public final android.widget.LinearLayout passwordLayout;
    @NonNull
    public final com.solmeno.id3.ui.view.UIEditText passwordEdit;
    @NonNull
    public final com.solmeno.id3.ui.view.UIEditText confirmPasswordEdit;
    /**
     * Copies the text of usernameEdit back into model.username.
     */
    public InverseBindingListener usernameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString returns the edit's text as a String; a null model or null field drops
            // it. Setting the field fires onFieldChange for slot 1 when the value changes, and the
            // rebind that follows writes that text back to the edit.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(usernameEdit);
            com.solmeno.id3.ui.module.login.xmlmodel.SignUpXmlModel model = ActivitySignUpBindingImpl.this.model;
            if (model != null) {
                androidx.databinding.ObservableField<String> field = model.getUsername();
                if (field != null) {
                    field.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the text of passwordEdit back into model.password.
     */
    public InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow as usernameWatcher, for passwordEdit and slot 2.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEdit);
            com.solmeno.id3.ui.module.login.xmlmodel.SignUpXmlModel model = ActivitySignUpBindingImpl.this.model;
            if (model != null) {
                androidx.databinding.ObservableField<String> field = model.getPassword();
                if (field != null) {
                    field.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the text of confirmPasswordEdit back into model.confirmPassword.
     */
    public InverseBindingListener confirmPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow again, for confirmPasswordEdit and slot 3.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(confirmPasswordEdit);
            com.solmeno.id3.ui.module.login.xmlmodel.SignUpXmlModel model = ActivitySignUpBindingImpl.this.model;
            if (model != null) {
                androidx.databinding.ObservableField<String> field = model.getConfirmPassword();
                if (field != null) {
                    field.set(callbackArg_0);
                }
            }
        }
    };

    public ActivitySignUpBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivitySignUpBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The five local fields are 0 model, 1 username, 2 password, 3 confirmPassword and 4 type,
        // the slots updateRegistration uses. The title is bound only when mapBindings found a view
        // for slot 5; otherwise it is null.
        super(bindingComponent, root, 5
            , (bindings[5] != null) ? LayoutTitlebarBinding.bind((View) bindings[5]) : null
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.usernameEdit = (com.solmeno.id3.ui.view.UIEditText) bindings[1];
        this.usernameEdit.setTag(null);
        this.passwordLayout = (android.widget.LinearLayout) bindings[2];
        this.passwordLayout.setTag(null);
        this.passwordEdit = (com.solmeno.id3.ui.view.UIEditText) bindings[3];
        this.passwordEdit.setTag(null);
        this.confirmPasswordEdit = (com.solmeno.id3.ui.view.UIEditText) bindings[4];
        this.confirmPasswordEdit.setTag(null);
        setRootTag(root);
        // Sets bit 0x20, so the first executeBindings both writes the values and attaches the
        // three watchers.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 model, 0x2 username, 0x4 password, 0x8 confirmPassword, 0x10 type, 0x20 full rebind.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x20. That single bit passes the 0x3f test for the value pass and the 0x20
            // test for the watchers.
            mDirtyFlags = 0x20L;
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
        // Accepts only variable id 2, the id setModel reports through notifyPropertyChanged. Any
        // other id changes nothing and returns false.
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.login.xmlmodel.SignUpXmlModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solmeno.id3.ui.module.login.xmlmodel.SignUpXmlModel Model) {
        // Moves the slot-0 listener from the previous model to this one, or drops it when Model is
        // null, so a change to the model object itself marks bit 0x1.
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
        // Local field 0 is the model, 1 and up the observables read in executeBindings; only a
        // whole-object change (field id 0) marks the matching bit.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 5) {
            synchronized(this) {
                // For example, confirmPassword is slot 3, so 1L << 3 gives 0x8. A non-zero fieldId
                // or a slot of 5 or more returns false instead.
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
            // Snapshot and clear happen under the lock, so a change that arrives while the views
            // are being written sets fresh bits rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmeno.id3.ui.module.login.xmlmodel.SignUpXmlModel model = this.model;
        androidx.databinding.ObservableField<String> username = null;
        String usernameGet = null;
        androidx.databinding.ObservableField<String> password = null;
        String passwordGet = null;
        androidx.databinding.ObservableField<String> confirmPassword = null;
        String confirmPasswordGet = null;
        androidx.databinding.ObservableInt type = null;
        int typeGet = 0;

        // 0x3f covers every bit from 0x1 to 0x20. Any dirty bit therefore re-reads all four
        // observables and rewrites every view, not just the one that changed.
        if ((dirtyFlags & 0x3fL) != 0) {
            if (model != null) {
                username = model.getUsername();
                password = model.getPassword();
                confirmPassword = model.getConfirmPassword();
                type = model.getType();
            }
            // Re-registers each slot against the observable read now, so a replaced
            // ObservableField is followed from here on. With a null model every slot is cleared
            // and the edits get null text.
            updateRegistration(1, username);
            if (username != null) {
                usernameGet = username.get();
            }
            updateRegistration(2, password);
            if (password != null) {
                passwordGet = password.get();
            }
            updateRegistration(3, confirmPassword);
            if (confirmPassword != null) {
                confirmPasswordGet = confirmPassword.get();
            }
            updateRegistration(4, type);
            if (type != null) {
                typeGet = type.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3fL) != 0) {
            TextViewBindingAdapter.setText(this.usernameEdit, usernameGet);
            TextViewBindingAdapter.setText(this.passwordEdit, passwordGet);
            TextViewBindingAdapter.setText(this.confirmPasswordEdit, confirmPasswordGet);
            // Only type 1 shows the layout. Type 2 gives GONE, and so does a null model or null
            // type observable, since typeGet then stays 0.
            this.passwordLayout.setVisibility(typeGet == 1 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Watchers are attached only on a full rebind (0x20, set by invalidateAll), not on
            // value changes. The other three callbacks are null, so only the inverse listener
            // runs.
            TextViewBindingAdapter.setTextWatcher(this.usernameEdit, null, null, null, usernameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEdit, null, null, null, confirmPasswordWatcher);
        }
    }
}
