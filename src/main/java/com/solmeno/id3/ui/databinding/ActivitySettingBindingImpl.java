/*
 * Connects the settings screen's views to a SettingXmlModel: click listeners, the avatar image,
 * the name, phone and version texts, and the visibility of the language arrow and push-alert row.
 * The constructor takes the views out of the mapped bindings array by slot index and then
 * invalidates everything, so the first pass writes every view. The model and its six observables
 * report changes through onFieldChange, which sets one bit each in mDirtyFlags (0x1 model, 0x2
 * name, 0x4 version, 0x8 phone, 0x10 head, 0x20 languageIsEn, 0x40 pushFlag), and 0x80 stands for
 * a full invalidate. executeBindings takes and clears those bits under the lock, rereads only the
 * values whose mask matches, re-registers the observables it read and then updates the affected
 * views. mDirtyFlags is the shared state, and every access to it synchronizes on this.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    /**
     * No included-layout table is used; the title bar's binding is instead built in the
     * constructor from bindings slot 15.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag are given the slots 15, 16 and 17, after
        // the tagged slots 0–14; the constructor passes those slots to the superclass as the title
        // bar, scroll view and push-messages layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(qiu.niorgai.R.id.title, 15);
        sViewsWithIds.put(qiu.niorgai.R.id.scrollView, 16);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.pushMessages, 17);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout layoutAbout;
    @NonNull
    public final android.widget.LinearLayout layoutAccount;
    /**
     * Its visibility follows model.languageIsEn: GONE when true and VISIBLE otherwise.
     */
    @NonNull
    public final android.widget.ImageView arrowImage;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.LinearLayout layoutLanguage;
    @NonNull
    public final android.widget.RelativeLayout layoutLogout;
    @NonNull
    public final android.widget.LinearLayout layoutPassword;
    @NonNull
    public final android.widget.LinearLayout layoutProfile;
    @NonNull
    public final android.widget.LinearLayout layoutPushAlert;
    @NonNull
    public final android.widget.LinearLayout layoutVersion;
    @NonNull
    public final com.solmeno.id3.ui.view.UITextView nameText;
    @NonNull
    public final com.solmeno.id3.ui.view.UITextView phoneText;
    /**
     * It shares the push-alert row's visibility, so both appear or disappear together with
     * model.pushFlag.
     */
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final com.solmeno.id3.ui.view.UITextView versionText;
    // dirty flag
    public  long mDirtyFlags = -1L;
    /**
     * Instantiates a new Activity setting binding impl.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public ActivitySettingBindingImpl(@Nullable unnamed.BindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 18 slots (0–17) from the root, putting tagged views at
        // their tag index and the id-listed views at 15–17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivitySettingBindingImpl(unnamed.BindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable slots, matching ids 0–6 used by onFieldChange
        // and updateRegistration. Slot 15 may be null, in which case the title bar binding passed
        // up is null.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (bindings[15] != null) ? LayoutTitlebarBinding.bind((android.view.View) bindings[15]) : null
            );
        this.layoutAbout = (android.widget.LinearLayout) bindings[6];
        // Clears the tag that mapBindings used to find this view; the same is done for each tagged
        // view below.
        this.layoutAbout.setTag(null);
        this.layoutAccount = (android.widget.LinearLayout) bindings[13];
        this.layoutAccount.setTag(null);
        this.arrowImage = (android.widget.ImageView) bindings[7];
        this.arrowImage.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.layoutLanguage = (android.widget.LinearLayout) bindings[4];
        this.layoutLanguage.setTag(null);
        this.layoutLogout = (android.widget.RelativeLayout) bindings[5];
        this.layoutLogout.setTag(null);
        this.layoutPassword = (android.widget.LinearLayout) bindings[14];
        this.layoutPassword.setTag(null);
        this.layoutProfile = (android.widget.LinearLayout) bindings[10];
        this.layoutProfile.setTag(null);
        this.layoutPushAlert = (android.widget.LinearLayout) bindings[11];
        this.layoutPushAlert.setTag(null);
        this.layoutVersion = (android.widget.LinearLayout) bindings[8];
        this.layoutVersion.setTag(null);
        this.nameText = (com.solmeno.id3.ui.view.UITextView) bindings[2];
        this.nameText.setTag(null);
        this.phoneText = (com.solmeno.id3.ui.view.UITextView) bindings[3];
        this.phoneText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (android.view.View) bindings[12];
        this.dividerView.setTag(null);
        this.versionText = (com.solmeno.id3.ui.view.UITextView) bindings[9];
        this.versionText.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Sets bit 0x80, which every mask tested in executeBindings includes, so the first pass
        // reads every value and writes every view.
        invalidateAll();
    }
    /*
     * Returns true while any dirty flag is still set.
     */
    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock as the onChange methods and executeBindings, so a flag set on
        // another thread is seen here.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    /*
     * Marks every binding as dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x80 alone already matches every mask and
            // covers any bits it replaces.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 model, 1 name, 2 version, 3
        // phone, 4 head, 5 languageIsEn, 6 pushFlag. An unknown slot returns false, which reports
        // that nothing was marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.solmeno.id3.ui.module.user.xmlmodel.SettingXmlModel) object, fieldId);
            case 1 :
                return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelHead((androidx.databinding.ObservableField<java.lang.Object>) object, fieldId);
            case 5 :
                return onChangeModelLanguageIsEn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelPushFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(com.solmeno.id3.ui.module.user.xmlmodel.SettingXmlModel Model, int fieldId) {
        // Only fieldId 0, the notification for the whole object, marks bit 0x1; any other property
        // id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested by mask 0x83, which covers reading model.name and writing nameText.
     */
    public final boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is tested by mask 0x85, which covers the version read and versionText.
     */
    public final boolean onChangeModelVersion(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is tested by mask 0x89, which covers the phone read and phoneText.
     */
    public final boolean onChangeModelPhone(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is tested by mask 0x91, which covers the head read and the avatar image update.
     */
    public final boolean onChangeModelHead(androidx.databinding.ObservableField<java.lang.Object> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is tested by mask 0xc1, which covers the pushFlag read and the push row and divider
     * visibility.
     */
    public final boolean onChangeModelPushFlag(androidx.databinding.ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is tested by mask 0xa1, which covers the languageIsEn read and arrow visibility.
     */
    public final boolean onChangeModelLanguageIsEn(androidx.databinding.ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
    public void setModel(@Nullable com.solmeno.id3.ui.module.user.xmlmodel.SettingXmlModel model) {
        // Moves slot 0's change listener from the previous model to this one; a null model leaves
        // the slot with nothing to listen to.
        updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new model causes every value
            // and listener to be reread.
            mDirtyFlags |= 0x1L;
        }
        // 2 is the same variable id that setVariable accepts for the model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled; any other id returns false, which tells the caller this
        // binding has no such variable.
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.user.xmlmodel.SettingXmlModel) variable);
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
            // Copying and zeroing the flags inside the lock means a change that arrives during the
            // pass sets fresh bits and is handled by a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> modelVersion = null;
        java.lang.String modelVersionGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelPhone = null;
        java.lang.String modelPhoneGet = null;
        androidx.databinding.ObservableBoolean modelLanguageIsEn = null;
        boolean modelLanguageIsEnGet = false;
        android.view.View.OnClickListener modelUpdateVersionKotlinAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelLogoutClickKotlinAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelGotoChangePwdKotlinAndroidViewViewOnClickListener = null;
        int modelLanguageIsEnViewGONEViewVISIBLE = 0;
        int modelPushFlagViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener modelGotoChangeNameKotlinAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean modelPushFlag = null;
        boolean modelPushFlagGet = false;
        androidx.databinding.ObservableField<java.lang.Object> modelHead = null;
        android.view.View.OnClickListener modelAvatarClickKotlinAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelProfileClickKotlinAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelOpenPushAlertKotlinAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> modelName = null;
        com.solmeno.id3.ui.module.user.xmlmodel.SettingXmlModel model = this.model;
        java.lang.Object modelHeadGet = null;
        java.lang.String modelNameGet = null;

        // 0xff covers bits 0x1 through 0x80; if none of them is set, nothing is read and every
        // view update below is skipped.
        if ((dirtyFlags & 0xffL) != 0) {

                // The listeners depend only on the model reference, so they are reread only for
                // 0x1 or 0x80. With a null model they stay null, and the setOnClickListener calls
                // below then pass null.
                if ((dirtyFlags & 0x81L) != 0 && model != null) {
                    // read model click listeners
                    modelAvatarClickKotlinAndroidViewViewOnClickListener = model.getAvatarClick();
                    modelUpdateVersionKotlinAndroidViewViewOnClickListener = model.getUpdateVersion();
                    modelLogoutClickKotlinAndroidViewViewOnClickListener = model.getLogoutClick();
                    modelGotoChangeNameKotlinAndroidViewViewOnClickListener = model.getGotoChangeName();
                    modelGotoChangePwdKotlinAndroidViewViewOnClickListener = model.getGotoChangePwd();
                    modelProfileClickKotlinAndroidViewViewOnClickListener = model.getProfileClick();
                    modelOpenPushAlertKotlinAndroidViewViewOnClickListener = model.getOpenPushAlert();
                }

                // Worked case: a name change sets 0x2, and 0x2 & 0x83 is non-zero, so name is
                // reread; 0x2 & 0x85 is 0, so version and the other blocks are skipped.
                if ((dirtyFlags & 0x83L) != 0) {

                        // read model.name
                        if (model != null) {
                            modelName = model.getName();
                        }
                        // Registering on every pass makes slot 1 follow whichever field the model
                        // returns now, so a replaced or null field no longer reaches
                        // onChangeModelName.
                        updateRegistration(1, modelName);

                        // read model.name.get()
                        if (modelName != null) {
                            modelNameGet = modelName.get();
                        }
                }
                if ((dirtyFlags & 0x85L) != 0) {

                        // read model.version
                        if (model != null) {
                            modelVersion = model.getVersion();
                        }
                        // Same re-registration for slot 2, the version field.
                        updateRegistration(2, modelVersion);

                        // read model.version.get()
                        if (modelVersion != null) {
                            modelVersionGet = modelVersion.get();
                        }
                }
                if ((dirtyFlags & 0x89L) != 0) {

                        // read model.phone
                        if (model != null) {
                            modelPhone = model.getPhone();
                        }
                        // Same re-registration for slot 3, the phone field.
                        updateRegistration(3, modelPhone);

                        // read model.phone.get()
                        if (modelPhone != null) {
                            modelPhoneGet = modelPhone.get();
                        }
                }
                if ((dirtyFlags & 0x91L) != 0) {

                        // read model.head
                        if (model != null) {
                            modelHead = model.getHead();
                        }
                        // Same re-registration for slot 4, the head field; modelHeadGet stays null
                        // when the model or field is missing.
                        updateRegistration(4, modelHead);

                        // read model.head.get()
                        if (modelHead != null) {
                            modelHeadGet = modelHead.get();
                        }
                }
                if ((dirtyFlags & 0xa1L) != 0) {

                        // read model.languageIsEn
                        if (model != null) {
                            modelLanguageIsEn = model.getLanguageIsEn();
                        }
                        // Same re-registration for slot 5; a missing model or field leaves
                        // modelLanguageIsEnGet false, so the arrow is shown.
                        updateRegistration(5, modelLanguageIsEn);

                        // read model.languageIsEn.get()
                        if (modelLanguageIsEn != null) {
                            modelLanguageIsEnGet = modelLanguageIsEn.get();
                        }
                    if((dirtyFlags & 0xa1L) != 0) {
                        if(modelLanguageIsEnGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                        // the arrow is hidden while the flag is set
                        modelLanguageIsEnViewGONEViewVISIBLE = modelLanguageIsEnGet ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0xc1L) != 0) {

                        // read model.pushFlag
                        if (model != null) {
                            modelPushFlag = model.getPushFlag();
                        }
                        // Same re-registration for slot 6, the push flag.
                        updateRegistration(6, modelPushFlag);

                        // read model.pushFlag.get()
                        if (modelPushFlag != null) {
                            modelPushFlagGet = modelPushFlag.get();
                        }
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(modelPushFlagGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                        // The push row is shown only when the flag reads true; a null model or
                        // field gives false and hides it.
                        modelPushFlagViewVISIBLEViewGONE = modelPushFlagGet ? View.VISIBLE : View.GONE;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x81L) != 0) {

            // Runs for 0x1 or 0x80, so each listener is replaced together with the model;
            // nameText, phoneText and layoutLanguage receive the same listener as the avatar.
            this.avatarImage.setOnClickListener(modelAvatarClickKotlinAndroidViewViewOnClickListener);
            this.layoutProfile.setOnClickListener(modelProfileClickKotlinAndroidViewViewOnClickListener);
            this.layoutPushAlert.setOnClickListener(modelOpenPushAlertKotlinAndroidViewViewOnClickListener);
            this.layoutAccount.setOnClickListener(modelGotoChangeNameKotlinAndroidViewViewOnClickListener);
            this.layoutPassword.setOnClickListener(modelGotoChangePwdKotlinAndroidViewViewOnClickListener);
            this.nameText.setOnClickListener(modelAvatarClickKotlinAndroidViewViewOnClickListener);
            this.phoneText.setOnClickListener(modelAvatarClickKotlinAndroidViewViewOnClickListener);
            this.layoutLanguage.setOnClickListener(modelAvatarClickKotlinAndroidViewViewOnClickListener);
            this.layoutLogout.setOnClickListener(modelLogoutClickKotlinAndroidViewViewOnClickListener);
            this.layoutAbout.setOnClickListener(modelLogoutClickKotlinAndroidViewViewOnClickListener);
            this.layoutVersion.setOnClickListener(modelUpdateVersionKotlinAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // Passes the head value, which may be null, and the default head drawable to the
            // imageUri adapter, along with true and three nulls.
            com.solmeno.id3.ui.app.ViewBindingAdapterKt.imageUri(this.avatarImage, modelHeadGet, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarImage.getContext(), com.draperhome.app.draper.R.drawable.ic_head_default), true, null, null, null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The divider takes the same value, so it is never visible while the push row is
            // hidden.
            this.layoutPushAlert.setVisibility(modelPushFlagViewVISIBLEViewGONE);
            this.dividerView.setVisibility(modelPushFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // modelNameGet is null when the model or its name field is null.
            unnamed.TextBindingAdapter.setText(this.nameText, modelNameGet);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            unnamed.TextBindingAdapter.setText(this.phoneText, modelPhoneGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // Computed in the 0xa1 block above, so it is VISIBLE whenever languageIsEn is false or
            // missing.
            this.arrowImage.setVisibility(modelLanguageIsEnViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // modelVersionGet is null when the model or its version field is null.
            unnamed.TextBindingAdapter.setText(this.versionText, modelVersionGet);
        }
    }

}
