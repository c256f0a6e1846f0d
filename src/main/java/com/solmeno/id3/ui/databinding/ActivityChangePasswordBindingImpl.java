/*
 * Connects a ChangePasswordXmlModel to a password form with three edit fields and two sections, in
 * both directions. Model changes arrive through five observable slots (model, third, second and
 * first password, section mode), each setting its own bit in mDirtyFlags; executeBindings then
 * re-reads only the values whose mask meets a set bit and pushes them into the views. Typed edits
 * go the other way, through three InverseListener objects that write field text back into the
 * model's ObservableFields. Bit 0x20 marks a full rebind and is the only trigger for attaching
 * those listeners.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.user.xmlmodel.ChangePasswordXmlModel;
import com.solmeno.id3.ui.view.UIEditText;

import unnamed.BindingComponent;
import unnamed.InverseListener;
import unnamed.TextBindingAdapter;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final LinearLayout rootLayout;
    public final LinearLayout sectionOne;
    public final UIEditText passwordEditOne;
    public final LinearLayout sectionTwo;
    public final UIEditText passwordEditTwo;
    public final UIEditText passwordEditThree;

    public final LayoutTitlebarBinding layoutTitlebar;

    /**
     * Stores the typed text only when both the model and its first-password field are non-null;
     * otherwise the text stays only in the view. A changed value then notifies slot 3, sets bit
     * 0x8 and comes back through executeBindings.
     */
    public InverseListener passwordWatcherOne = new InverseListener() {
        @Override
        public void onChange() {
            // Writes the text of passwordEditOne back to model.getFirstPassword()
            String callbackArg_0 = TextBindingAdapter.getTextString(passwordEditOne);
            boolean changePasswordXmlModelNotNull = false;
            ObservableField<String> changePasswordXmlModelFirstPassword = null;
            boolean changePasswordXmlModelFirstPasswordNotNull = false;
            ChangePasswordXmlModel changePasswordXmlModel = ActivityChangePasswordBindingImpl.this.changePasswordXmlModel;

            changePasswordXmlModelNotNull = (changePasswordXmlModel) != (null);
            if (changePasswordXmlModelNotNull) {

                changePasswordXmlModelFirstPassword = changePasswordXmlModel.getFirstPassword();

                changePasswordXmlModelFirstPasswordNotNull = (changePasswordXmlModelFirstPassword) != (null);
                if (changePasswordXmlModelFirstPasswordNotNull) {

                    changePasswordXmlModelFirstPassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back as passwordWatcherOne for the second field, feeding slot 2 and bit 0x4.
     */
    public InverseListener passwordWatcherTwo = new InverseListener() {
        @Override
        public void onChange() {
            // Writes the text of passwordEditTwo back to model.getSecondPassword()
            String callbackArg_0 = TextBindingAdapter.getTextString(passwordEditTwo);
            boolean changePasswordXmlModelNotNull = false;
            ObservableField<String> changePasswordXmlModelSecondPassword = null;
            boolean changePasswordXmlModelSecondPasswordNotNull = false;
            ChangePasswordXmlModel changePasswordXmlModel = ActivityChangePasswordBindingImpl.this.changePasswordXmlModel;

            changePasswordXmlModelNotNull = (changePasswordXmlModel) != (null);
            if (changePasswordXmlModelNotNull) {

                changePasswordXmlModelSecondPassword = changePasswordXmlModel.getSecondPassword();

                changePasswordXmlModelSecondPasswordNotNull = (changePasswordXmlModelSecondPassword) != (null);
                if (changePasswordXmlModelSecondPasswordNotNull) {

                    changePasswordXmlModelSecondPassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back for the third field, feeding slot 1 and bit 0x2.
     */
    public InverseListener passwordWatcherThree = new InverseListener() {
        @Override
        public void onChange() {
            // Writes the text of passwordEditThree back to model.getThirdPassword()
            String callbackArg_0 = TextBindingAdapter.getTextString(passwordEditThree);
            boolean changePasswordXmlModelNotNull = false;
            ObservableField<String> changePasswordXmlModelThirdPassword = null;
            boolean changePasswordXmlModelThirdPasswordNotNull = false;
            ChangePasswordXmlModel changePasswordXmlModel = ActivityChangePasswordBindingImpl.this.changePasswordXmlModel;

            changePasswordXmlModelNotNull = (changePasswordXmlModel) != (null);
            if (changePasswordXmlModelNotNull) {

                changePasswordXmlModelThirdPassword = changePasswordXmlModel.getThirdPassword();

                changePasswordXmlModelThirdPasswordNotNull = (changePasswordXmlModelThirdPassword) != (null);
                if (changePasswordXmlModelThirdPasswordNotNull) {

                    changePasswordXmlModelThirdPassword.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * The view array has seven slots: 0 the root, 1 and 3 the two sections, 2, 4 and 5 the
     * password fields, 6 the included title bar.
     */
    public ActivityChangePasswordBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Five here is the count of observable slots 0 to 4, distinct from the seven view slots.
     */
    public ActivityChangePasswordBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            );
        // Slot 6 may be empty, in which case layoutTitlebar stays null.
        final Object tmpLayout6 = bindings[6];
        this.layoutTitlebar = tmpLayout6 != null ? LayoutTitlebarBinding.bind((View) tmpLayout6) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sectionOne = (LinearLayout) bindings[1];
        this.sectionOne.setTag(null);
        this.passwordEditOne = (UIEditText) bindings[2];
        this.passwordEditOne.setTag(null);
        this.sectionTwo = (LinearLayout) bindings[3];
        this.sectionTwo.setTag(null);
        this.passwordEditTwo = (UIEditText) bindings[4];
        this.passwordEditTwo.setTag(null);
        this.passwordEditThree = (UIEditText) bindings[5];
        this.passwordEditThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resetting to 0x20 alone still refreshes everything, since every mask in executeBindings
     * includes 0x20, and it is the only bit that attaches the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Slot numbers follow the updateRegistration calls: 0 model, 1 third password, 2 second, 3
     * first, 4 section mode; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ChangePasswordXmlModel) object, fieldId);
            case 1 :
                return onChangeFieldOne((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeFieldTwo((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeFieldThree((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeVisibilityFlag((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * As in the other four handlers, only field id 0 counts as a change; any other id returns
     * false and sets nothing.
     */
    public final boolean onChangeModel(ChangePasswordXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is registered in executeBindings to model.getThirdPassword(), so this handler sets
     * the third-password bit 0x2, while onChangeFieldThree, on slot 3, sets the first-password bit
     * 0x8.
     */
    public final boolean onChangeFieldOne(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFieldTwo(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFieldThree(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVisibilityFlag(ObservableInt ObservableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 2, the model; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((ChangePasswordXmlModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(ChangePasswordXmlModel Model) {
        // Slot 0 follows the new model itself; bit 0x1 is in every value mask, so all four values
        // are re-read on the next pass.
        updateRegistration(0, Model);
        this.changePasswordXmlModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: bits set by a change during this pass wait for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangePasswordXmlModel model = changePasswordXmlModel;
        int sectionModeValue = 0;
        ObservableInt visibilityFlag = null;
        String modelFieldThreeGet = null;
        ObservableField<String> modelFieldThree = null;
        String modelFieldOneGet = null;
        ObservableField<String> modelFieldOne = null;
        String modelFieldTwoGet = null;
        ObservableField<String> modelFieldTwo = null;
        boolean sectionModeIsZero = false;
        boolean sectionModeIsOne = false;
        int sectionOneVisibility = 0;
        int sectionTwoVisibility = 0;

        // Each block below runs only when its mask meets a pending bit: 0x23 for the third
        // password, 0x25 second, 0x29 first, 0x31 section mode, each combining its own bit with
        // the model bit 0x1 and the full-rebind bit 0x20. Example: a change to the second field
        // sets 0x4, so only the 0x25 block and its setText run.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x23L) != 0) {

                    if (model != null) {
                        modelFieldThree = model.getThirdPassword();
                    }
                    // Registering on each pass keeps slot 1 pointed at the current model's field,
                    // so a later set on it reaches onFieldChange.
                    updateRegistration(1, modelFieldThree);

                    if (modelFieldThree != null) {
                        modelFieldThreeGet = modelFieldThree.get();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (model != null) {
                        modelFieldTwo = model.getSecondPassword();
                    }
                    updateRegistration(2, modelFieldTwo);

                    if (modelFieldTwo != null) {
                        modelFieldTwoGet = modelFieldTwo.get();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (model != null) {
                        modelFieldOne = model.getFirstPassword();
                    }
                    updateRegistration(3, modelFieldOne);

                    if (modelFieldOne != null) {
                        modelFieldOneGet = modelFieldOne.get();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        visibilityFlag = model.getSectionMode();
                    }
                    updateRegistration(4, visibilityFlag);

                    // A null model or null mode field leaves the value at 0, which shows section
                    // one.
                    if (visibilityFlag != null) {
                        sectionModeValue = visibilityFlag.get();
                    }

                // Worked cases: mode 0 gives sectionOne 0 (View.VISIBLE) and sectionTwo 8
                // (View.GONE); mode 1 the reverse; any other value, such as 2, hides both.
                sectionModeIsZero = (sectionModeValue) == (0);
                sectionModeIsOne = (sectionModeValue) == (1);
                if (sectionModeIsZero) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                if (sectionModeIsOne) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // mode 0 shows the first section, mode 1 the second one
                sectionTwoVisibility = sectionModeIsOne ? 0 : 8;
                sectionOneVisibility = sectionModeIsZero ? 0 : 8;
            }
        }
        // Visibility is written only when the 0x31 block has computed it in this pass.
        if ((dirtyFlags & 0x31L) != 0) {
            this.sectionOne.setVisibility(sectionOneVisibility);
            this.sectionTwo.setVisibility(sectionTwoVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextBindingAdapter.setText(this.passwordEditOne, modelFieldOneGet);
        }
        // Watchers are attached only on a full rebind, so routine value changes do not add them
        // again; each edit field gets its own write-back listener.
        if ((dirtyFlags & 0x20L) != 0) {
            TextBindingAdapter.setTextWatcher(this.passwordEditOne, null, null, null, passwordWatcherOne);
            TextBindingAdapter.setTextWatcher(this.passwordEditTwo, null, null, null, passwordWatcherTwo);
            TextBindingAdapter.setTextWatcher(this.passwordEditThree, null, null, null, passwordWatcherThree);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextBindingAdapter.setText(this.passwordEditTwo, modelFieldTwoGet);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextBindingAdapter.setText(this.passwordEditThree, modelFieldThreeGet);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x20; bits 0x40 to
     * 0x200 only appear in the local copy inside executeBindings.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.getThirdPassword()
        flag 2 (0x4L): model.getSecondPassword()
        flag 3 (0x8L): model.getFirstPassword()
        flag 4 (0x10L): model.getSectionMode()
        flag 5 (0x20L): null
        flag 6 (0x40L): model.getSectionMode().get() != 1
        flag 7 (0x80L): model.getSectionMode().get() == 1
        flag 8 (0x100L): model.getSectionMode().get() != 0
        flag 9 (0x200L): model.getSectionMode().get() == 0
    flag mapping end*/
}
