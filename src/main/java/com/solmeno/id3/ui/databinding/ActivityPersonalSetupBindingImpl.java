/*
 * Binds the personal setup screen to a PersonalSetupXmlModel: phone and email text, an image view
 * fed from the nickname field, and click listeners on five rows and a button. The nickname, phone
 * and email fields and the model itself each occupy an observable slot whose change sets a dirty
 * bit. executeBindings takes the bits, re-reads only the fields whose masks are hit and updates
 * the matching views. Click listeners are not observed, so they are reassigned only when the model
 * is replaced, changes as a whole, or everything is invalidated.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.user.xmlmodel.PersonalSetupXmlModel;
import com.solmeno.id3.ui.view.UITextView;
import com.draperhome.app.draper.R;

import unnamed.BindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import unnamed.TextBindingAdapter;

public class ActivityPersonalSetupBindingImpl extends ActivityPersonalSetupBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Each mboundViewN holds the view at bindings[N]; N follows the mapped index, not the
     * declaration order.
     */
    public final LinearLayout mboundView7;
    public final LinearLayout mboundView1;
    public final UITextView mboundView2;
    public final LinearLayout mboundView3;
    public final ImageView mboundView4;
    public final UITextView mboundView5;
    public final LinearLayout mboundView6;
    public final Button mboundView8;
    public final LinearLayout rootLayout;
    // Dirty flag
    public long mDirtyFlags = -1L;
    /**
     * Binding for the title bar included at bindings[9]; it is null when that entry was not
     * mapped.
     */
    public final LayoutTitlebarBinding titleBar;

    public ActivityPersonalSetupBindingImpl(BindingComponent bindingComponent, View root) {
        // Ten views are mapped: the root at 0, the bound views at 1 to 8, and the title bar at 9.
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityPersonalSetupBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 nickname, 1 model, 2 phone, 3 email.
        super(bindingComponent, root, 4);
        // initialize components
        this.titleBar = (bindings[9]) != null ? LayoutTitlebarBinding.bind((View) bindings[9]) : null;
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.mboundView1 = ((LinearLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((UITextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((LinearLayout) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((ImageView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((UITextView) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((LinearLayout) bindings[6]);
        this.mboundView6.setTag(null);
        this.mboundView7 = ((LinearLayout) bindings[7]);
        this.mboundView7.setTag(null);
        this.mboundView8 = ((Button) bindings[8]);
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x10, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the variable id of the model
        if (2 == variableId) {
            setModel((PersonalSetupXmlModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(PersonalSetupXmlModel model) {
        // Slot 1 observes the model. The new model's fields are registered in slots 0, 2 and 3
        // during the next executeBindings.
        updateRegistration(1, model);
        this.model = model;
        synchronized (this) {
            // 0x2 appears in all four view masks (0x13, 0x12, 0x16, 0x1a), so a new model
            // refreshes every bound view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x10 is part of every mask, so no pending update is
            // skipped.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown slots mark nothing and return false.
        switch (localFieldId) {
        case 0 :
            return onChangeNicknameField((ObservableField<String>) object, fieldId);
        case 1 :
            return onChangeModel((PersonalSetupXmlModel) object, fieldId);
        case 2 :
            return onChangePhoneField((ObservableField<String>) object, fieldId);
        case 3 :
            return onChangeEmailField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method handles only field id 0 and sets its own bit: model 0x2, nickname 0x1,
     * email 0x8, phone 0x4.
     */
    public final boolean onChangeModel(PersonalSetupXmlModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNicknameField(ObservableField<String> NicknameField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmailField(ObservableField<String> EmailField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePhoneField(ObservableField<String> PhoneField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so changes made during this pass
            // mark fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.emailClick
        android.view.View.OnClickListener modelEmailClick = null;
        // model.logoutClick
        android.view.View.OnClickListener modelLogoutClick = null;
        // model.passwordClick
        android.view.View.OnClickListener modelPasswordClick = null;
        // model.avatarClick
        android.view.View.OnClickListener modelAvatarClick = null;
        // model.nicknameField.get()
        String modelNicknameFieldF = null;
        // model.emailField.get()
        String modelEmailFieldF = null;
        // model.nicknameField
        ObservableField<String> modelNicknameField = null;
        // model.emailField
        ObservableField<String> modelEmailField = null;
        // model.phoneField
        ObservableField<String> modelPhoneField = null;
        // model.nicknameClick
        android.view.View.OnClickListener modelNicknameClick = null;
        // model.phoneField.get()
        String modelPhoneFieldF = null;
        // model
        PersonalSetupXmlModel model = this.model;

        // 0x1f is the union of all five bits. When it is zero every local stays null, but no view
        // block below runs either, since each of their masks lies inside 0x1f.
        boolean dirtyFlagsAny31 = (dirtyFlags & 0x1fL) != 0;
        if (dirtyFlagsAny31) {
        // The masks are 0x13 nickname|model|full, 0x12 model|full, 0x16 phone|model|full and 0x1a
        // email|model|full. For example, a phone change sets 0x4, so only 0x16 matches and only
        // mboundView2's text is reset.
        boolean dirtyFlagsAny19 = (dirtyFlags & 0x13L) != 0;
        boolean dirtyFlagsAny18 = (dirtyFlags & 0x12L) != 0;
        boolean dirtyFlagsAny22 = (dirtyFlags & 0x16L) != 0;
        boolean dirtyFlagsAny26 = (dirtyFlags & 0x1aL) != 0;

            if (dirtyFlagsAny19) {

                    if (model != null) {
                        modelNicknameField = model.getNicknameField();
                    }


                    // Re-registering slot 0 on each pass keeps observation on the current model's
                    // nickname field.
                    updateRegistration(0, modelNicknameField);


                    if (modelNicknameField != null) {
                        // read model.nicknameField.get()
                        modelNicknameFieldF = modelNicknameField.get();
                    }
            }
            // Listeners have no observable field, so this block depends only on the model and
            // full-invalidation bits. A null model leaves all five listeners null, and they are
            // cleared below.
            if (dirtyFlagsAny18) {
                // read model != null




                boolean modelJavaLangObjectNull_1 = (model) != (null);
                if (modelJavaLangObjectNull_1) {




                    modelEmailClick = model.getEmailClick();
                    modelLogoutClick = model.getLogoutClick();
                    modelAvatarClick = model.getAvatarClick();
                    modelNicknameClick = model.getNicknameClick();
                    modelPasswordClick = model.getPasswordClick();
                }
            }
            if (dirtyFlagsAny22) {
                // read model != null
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    modelPhoneField = model.getPhoneField();
                }


                updateRegistration(2, modelPhoneField);

                boolean modelPhoneFieldF_ObservableField_setJavaLangObjectNull = (modelPhoneField) != (null);
                if (modelPhoneFieldF_ObservableField_setJavaLangObjectNull) {
                    // read model.phoneField.get()
                    modelPhoneFieldF = modelPhoneField.get();
                }
            }
            if (dirtyFlagsAny26) {
                    if (model != null) {
                        modelEmailField = model.getEmailField();
                    }


                    updateRegistration(3, modelEmailField);


                    if (modelEmailField != null) {
                        // read model.emailField.get()
                        modelEmailFieldF = modelEmailField.get();
                    }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView1.setOnClickListener(modelAvatarClick);
            this.mboundView3.setOnClickListener(modelEmailClick);
            this.mboundView6.setOnClickListener(modelPasswordClick);
            this.mboundView7.setOnClickListener(modelNicknameClick);
            this.mboundView8.setOnClickListener(modelLogoutClick);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            TextBindingAdapter.setText(this.mboundView2, modelPhoneFieldF);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The image view receives the nickname field's value, with the ic_head_default
            // drawable and Boolean.TRUE passed along to imageUri. It refreshes on bit 0x1, 0x2 or
            // 0x10.
            ViewBindingAdapterKt.imageUri(this.mboundView4, modelNicknameFieldF, AppCompatResources.getDrawable(this.mboundView4.getContext(), R.drawable.ic_head_default), Boolean.TRUE, null, null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextBindingAdapter.setText(this.mboundView5, modelEmailFieldF);
        }
    }
}
