/*
 * Binds the sign-in screen to a SignInXmlModel in both directions: the phone and password fields
 * show model.phoneField and model.passwordField, and two InverseBindingListeners write what the
 * user types back into those fields. The login button and the forgot and sign-up texts get their
 * click listeners from the model. Change notifications set bits in mDirtyFlags (0x1 model, 0x2
 * phone field, 0x4 password field) and 0x8 means a full invalidate. executeBindings rereads only
 * what those bits select, and it installs the text watchers only on a pass that includes 0x8.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draperhome.app.draper.R;

import androidx.databinding.InverseBindingListener;

public class ActivitySignInBindingImpl extends ActivitySignInBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * layout_bottom is found by id and placed in slot 6, after the tagged slots 0–5, and the
     * constructor hands it to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_bottom, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final com.solmeno.id3.ui.view.UIEditText passwordEdit;
    @NonNull
    public final android.widget.Button loginButton;
    /**
     * Copies the current password text into model.passwordField; if the model or the field is
     * null, the text is dropped. Setting the field can notify slot 2, which marks 0x4 and
     * schedules a pass that writes the field's value back into passwordEdit.
     */
    public InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.passwordField.get()
            //         is model.passwordField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = unnamed.TextBindingAdapter.getTextString(passwordEdit);
            // localize variables for thread safety
            // model.passwordField
            androidx.databinding.ObservableField<java.lang.String> modelPasswordField = null;
            // model
            com.solmeno.id3.ui.module.login.xmlmodel.SignInXmlModel model = ActivitySignInBindingImpl.this.model;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.passwordField != null
            boolean modelPasswordFieldJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelPasswordField = model.getPasswordField();

                modelPasswordFieldJavaLangObjectNull = (modelPasswordField) != (null);
                if (modelPasswordFieldJavaLangObjectNull) {

                    modelPasswordField.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Mirror of passwordWatcher for phoneEdit: the text goes into model.phoneField, and a
     * notification marks 0x2 for a pass that writes the value back through setText.
     */
    public InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.phoneField.get()
            //         is model.phoneField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = unnamed.TextBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // model.phoneField
            androidx.databinding.ObservableField<java.lang.String> modelMobileField = null;
            // model
            com.solmeno.id3.ui.module.login.xmlmodel.SignInXmlModel model = ActivitySignInBindingImpl.this.model;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.phoneField != null
            boolean modelMobileFieldJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelMobileField = model.getPhoneField();

                modelMobileFieldJavaLangObjectNull = (modelMobileField) != (null);
                if (modelMobileFieldJavaLangObjectNull) {

                    modelMobileField.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    @NonNull
    public final com.solmeno.id3.ui.view.UITextView forgotText;
    @NonNull
    public final com.solmeno.id3.ui.view.UITextView signUpText;
    // dirty flag
    public  long mDirtyFlags = -1L;
    /**
     * Instantiates a new Activity sign in binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public ActivitySignInBindingImpl(@Nullable unnamed.BindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0–5 come from binding tags and 6 from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivitySignInBindingImpl(unnamed.BindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local observable slots: 0 model, 1 phone field, 2 password field. Slot 2 of the array
        // becomes the inherited phoneEdit field.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[6]
            , (com.solmeno.id3.ui.view.UIEditText) bindings[2]
            );
        this.loginButton = (android.widget.Button) bindings[3];
        this.loginButton.setTag(null);
        this.forgotText = (com.solmeno.id3.ui.view.UITextView) bindings[4];
        this.forgotText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordEdit = (com.solmeno.id3.ui.view.UIEditText) bindings[1];
        this.passwordEdit.setTag(null);
        // phoneEdit is assigned by the superclass constructor, so only its tag is cleared here.
        this.phoneEdit.setTag(null);
        this.signUpText = (com.solmeno.id3.ui.view.UITextView) bindings[5];
        this.signUpText.setTag(null);
        setRootTag(root);
        // 0x8 is part of every mask in executeBindings, so the first pass sets the texts and
        // listeners and installs both watchers.
        invalidateAll();
    }
    /*
     * Returns true while any dirty flag is still set.
     */
    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writers of mDirtyFlags.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Marks every binding as dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // An assignment is enough because 0x8 by itself matches every mask.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.solmeno.id3.ui.module.login.xmlmodel.SignInXmlModel) object, fieldId);
            case 1 :
                return onChangePhoneField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePasswordField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(com.solmeno.id3.ui.module.login.xmlmodel.SignInXmlModel Model, int fieldId) {
        // Only fieldId 0, the whole-object notification, marks the model dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePasswordField(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        // Bit 0x4 is tested by mask 0xd, which covers the password read and the passwordEdit text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePhoneField(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        // Bit 0x2 is tested by mask 0xb, which covers the phone read and the phoneEdit text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets model.
     *
     * @param model the model
     */
    @Override
    public void setModel(@Nullable com.solmeno.id3.ui.module.login.xmlmodel.SignInXmlModel model) {
        // Moves slot 0's listener to the new model; null leaves the slot unobserved.
        updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            // 0x1 is part of masks 0x9, 0xb and 0xd but not the watcher mask 0x8, so a new model
            // does not reinstall the watchers. It does not need to, because they read the model
            // each time they run.
            mDirtyFlags |= 0x1L;
        }
        // 2 is the variable id that setVariable maps to the model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; other ids return false.
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.login.xmlmodel.SignInXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and zeroed under the lock, so bits set by a watcher during
            // this pass start another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> modelPasswordField = null;
        java.lang.String modelPhoneFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelPhoneField = null;
        android.view.View.OnClickListener modelGotoForgetPwdKotlinAndroidViewViewOnClickListener = null;
        com.solmeno.id3.ui.module.login.xmlmodel.SignInXmlModel model = this.model;
        java.lang.String modelPasswordFieldGet = null;
        android.view.View.OnClickListener modelOnLoginKotlinAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelGotoSignUpKotlinAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // Click listeners depend only on the model, so they are read only for 0x1 or 0x8;
                // a null model leaves all three null.
                if ((dirtyFlags & 0x9L) != 0 && model != null) {
                    // read model.onLogin
                    modelOnLoginKotlinAndroidViewViewOnClickListener = model.getOnLogin();
                    // read model.gotoForgetPwd
                    modelGotoForgetPwdKotlinAndroidViewViewOnClickListener = model.getGotoForgetPwd();
                    // read model.gotoSignUp
                    modelGotoSignUpKotlinAndroidViewViewOnClickListener = model.getGotoSignUp();
                }

                    // Worked case: typing a phone number sets 0x2; 0x2 & 0xd is 0, so the password
                    // is not reread, while 0x2 & 0xb is non-zero, so the phone block runs.
                    if ((dirtyFlags & 0xdL) != 0) {

                            // read model.passwordField
                            if (model != null) {
                                modelPasswordField = model.getPasswordField();
                            }
                            // Re-registering slot 2 on every read makes change events follow the
                            // field the model currently returns.
                            updateRegistration(2, modelPasswordField);

                            // read model.passwordField.get()
                            if (modelPasswordField != null) {
                                modelPasswordFieldGet = modelPasswordField.get();
                            }
                    }
                    if ((dirtyFlags & 0xbL) != 0) {

                            // read model.phoneField
                            if (model != null) {
                                modelPhoneField = model.getPhoneField();
                            }
                            // Same re-registration for slot 1, the phone field.
                            updateRegistration(1, modelPhoneField);

                            // read model.phoneField.get()
                            if (modelPhoneField != null) {
                                modelPhoneFieldGet = modelPhoneField.get();
                            }
                    }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            unnamed.TextBindingAdapter.setText(this.passwordEdit, modelPasswordFieldGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // These run only when 0x8 is set, which happens at construction and on each
            // invalidateAll, so each watcher is attached once per full invalidate.
            unnamed.TextBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, passwordWatcher);
            unnamed.TextBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneWatcher);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Null listeners, which come from a null model, are passed through as they are.
            this.loginButton.setOnClickListener(modelOnLoginKotlinAndroidViewViewOnClickListener);
            this.forgotText.setOnClickListener(modelGotoForgetPwdKotlinAndroidViewViewOnClickListener);
            this.signUpText.setOnClickListener(modelGotoSignUpKotlinAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Runs for 0xb, which includes the 0x2 set after phoneWatcher writes into a registered
            // phone field.
            unnamed.TextBindingAdapter.setText(this.phoneEdit, modelPhoneFieldGet);
        }
    }

}
