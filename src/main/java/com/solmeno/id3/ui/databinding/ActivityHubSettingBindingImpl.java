/*
 * Binds a HubSettingXmlModel to the hub settings screen. The model's observable strings and
 * booleans set the text and visibility of views, and its click listeners are attached to rows and
 * buttons. Each observable is registered under a local field id from 0 to 7. When one of them
 * changes, onFieldChange sends the change to a handler that ORs that field's bit into mDirtyFlags,
 * and the base class schedules a rebind. executeBindings takes and clears those bits under the
 * lock, re-reads only the model parts whose bit is set (or the model bit 0x1, or the full-refresh
 * bit 0x100), and then writes only the affected views.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.hub.xmlmodel.HubSettingXmlModel;

import qiu.niorgai.R;

import unnamed.BindingComponent;
import unnamed.TextBindingAdapter;

public class ActivityHubSettingBindingImpl extends ActivityHubSettingBinding  {

    /**
     * No included layouts are passed to mapBindings, so the title bar view arrives as a plain view
     * in slot 16 and is bound separately in the constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The scroll view has no binding expression but still needs a reference, so its id is
        // mapped to slot 17 of the bindings array; the constructor passes that slot to the
        // superclass as the NestedScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 17);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frameRoot;
    /**
     * Null when slot 16 holds no view, because the constructor binds the title bar only if that
     * slot is filled.
     */
    @Nullable
    public final com.solmeno.id3.ui.databinding.LayoutTitlebarBinding titlebar;
    @Nullable
    public final android.widget.LinearLayout secondRow;
    @NonNull
    public final android.widget.LinearLayout firstRow;
    @Nullable
    public final com.solmeno.id3.ui.view.UITextView firstText;
    @Nullable
    public final android.widget.ImageView firstIcon;
    @Nullable
    public final com.solmeno.id3.ui.view.SwitchButton switchButton;
    @Nullable
    public final android.widget.RelativeLayout thirdRow;
    @Nullable
    public final android.widget.Button actionButton;
    @Nullable
    public final com.solmeno.id3.ui.view.UITextView secondText;
    @NonNull
    public final android.widget.LinearLayout fourthRow;
    @Nullable
    public final com.solmeno.id3.ui.view.UITextView thirdText;
    @Nullable
    public final com.solmeno.id3.ui.view.UITextView fourthText;
    @Nullable
    public final com.solmeno.id3.ui.view.UITextView fifthText;
    @Nullable
    public final android.widget.LinearLayout sixthRow;
    @Nullable
    public final com.solmeno.id3.ui.view.UITextView sixthText;
    @Nullable
    public final com.solmeno.id3.ui.view.UITextView seventhText;

    // dirty flag
    public  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills an 18-slot array (indexes 0 to 17), and
     * the other constructor reads the views from those indexes.
     */
    public ActivityHubSettingBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed to super is the number of local observable fields, matching the ids 0 to 7
     * handled in onFieldChange. Each mapped view has its tag cleared, setRootTag ties the root to
     * this binding, and invalidateAll schedules the first full bind.
     */
    public ActivityHubSettingBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (NestedScrollView) bindings[17]
            );
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.titlebar = bindings[16] != null ? LayoutTitlebarBinding.bind((android.view.View) bindings[16]) : null;
        this.firstRow = (android.widget.LinearLayout) bindings[1];
        this.firstRow.setTag(null);
        this.secondRow = (android.widget.LinearLayout) bindings[10];
        this.secondRow.setTag(null);
        this.firstText = (com.solmeno.id3.ui.view.UITextView) bindings[11];
        this.firstText.setTag(null);
        this.firstIcon = (android.widget.ImageView) bindings[12];
        this.firstIcon.setTag(null);
        this.switchButton = (com.solmeno.id3.ui.view.SwitchButton) bindings[13];
        this.switchButton.setTag(null);
        this.thirdRow = (android.widget.RelativeLayout) bindings[14];
        this.thirdRow.setTag(null);
        this.actionButton = (android.widget.Button) bindings[15];
        this.actionButton.setTag(null);
        this.secondText = (com.solmeno.id3.ui.view.UITextView) bindings[2];
        this.secondText.setTag(null);
        this.fourthRow = (android.widget.LinearLayout) bindings[3];
        this.fourthRow.setTag(null);
        this.thirdText = (com.solmeno.id3.ui.view.UITextView) bindings[4];
        this.thirdText.setTag(null);
        this.fourthText = (com.solmeno.id3.ui.view.UITextView) bindings[5];
        this.fourthText.setTag(null);
        this.fifthText = (com.solmeno.id3.ui.view.UITextView) bindings[6];
        this.fifthText.setTag(null);
        this.sixthRow = (android.widget.LinearLayout) bindings[7];
        this.sixthRow.setTag(null);
        this.sixthText = (com.solmeno.id3.ui.view.UITextView) bindings[8];
        this.sixthText.setTag(null);
        this.seventhText = (com.solmeno.id3.ui.view.UITextView) bindings[9];
        this.seventhText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This assigns the flags instead of ORing them, so any pending bits are replaced by 0x100.
     * Every mask in executeBindings includes 0x100, so this one bit makes every read block and
     * every view write run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is pending, that is, until executeBindings takes and clears
     * them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 2, the model, is accepted, and any other id returns false so the caller
     * knows the variable does not belong to this layout. A non-null value of another type fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((HubSettingXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, Model) moves the change listener from the old model to the new one.
     * Bit 0x1 is part of every block mask, so a new model re-reads every observable. With a null
     * model, all reads are skipped: the texts become null, the icon becomes GONE, the six rows and
     * texts become VISIBLE, and the listeners are set to null.
     */
    @Override
    public void setModel(@Nullable HubSettingXmlModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration. A true result tells the base class
     * that a rebind is needed, and an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((HubSettingXmlModel) object, fieldId);
            case 1 :
                return onChangeLabelText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeIconFlag((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeStatusText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeHeaderText((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeVisibleFlag((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeDetailText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id used to report a whole-object change, marks bit 0x1, which forces
     * every model part to be re-read. Notifications for other property ids are ignored.
     */
    public final boolean onChangeModel(HubSettingXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which leads to sixthText being refreshed.
     */
    public final boolean onChangeStatusText(ObservableField<String> StatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20, which leads to firstText being refreshed.
     */
    public final boolean onChangeHeaderText(ObservableField<String> HeaderText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40, which leads to the visibility of six views being recomputed.
     */
    public final boolean onChangeVisibleFlag(ObservableBoolean VisibleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which leads to the visibility of firstIcon being recomputed.
     */
    public final boolean onChangeIconFlag(ObservableBoolean IconFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which leads to thirdText being refreshed.
     */
    public final boolean onChangeTitleText(ObservableField<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x80, which leads to fourthText being refreshed.
     */
    public final boolean onChangeDetailText(ObservableField<String> DetailText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which leads to secondText being refreshed.
     */
    public final boolean onChangeLabelText(ObservableField<String> LabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelHeaderTextGet = null;
        // mModel is read once into a local, so the whole pass works on the same model even if
        // setModel runs during it.
        com.solmeno.id3.ui.module.hub.xmlmodel.HubSettingXmlModel model = mModel;
        android.view.View.OnClickListener modelFirstRowOnClickAndroidViewViewOnClickListener = null;
        int modelVisibleFlagGetVisibilityViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener modelSixthRowOnClickAndroidViewViewOnClickListener = null;
        java.lang.String modelLabelTextGet = null;
        int modelIconFlagGetVisibilityViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener modelSecondRowOnClickAndroidViewViewOnClickListener = null;
        java.lang.String modelTitleTextGet = null;
        android.view.View.OnClickListener modelSwitchButtonOnClickAndroidViewViewOnClickListener = null;
        java.lang.String modelDetailTextGet = null;
        android.view.View.OnClickListener modelActionButtonOnClickAndroidViewViewOnClickListener = null;
        java.lang.String modelStatusTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelLabelText = null;
        androidx.databinding.ObservableBoolean modelIconFlag = null;
        boolean modelIconFlagGet = false;
        androidx.databinding.ObservableField<java.lang.String> modelTitleText = null;
        androidx.databinding.ObservableField<java.lang.String> modelStatusText = null;
        androidx.databinding.ObservableField<java.lang.String> modelHeaderText = null;
        androidx.databinding.ObservableBoolean modelVisibleFlag = null;
        boolean modelVisibleFlagGet = false;
        androidx.databinding.ObservableField<java.lang.String> modelDetailText = null;

        // 0x1ff covers bits 0 to 8. Each inner mask is the block's own bit plus 0x1 (model) and
        // 0x100 (full refresh).
        if ((dirtyFlags & 0x1ffL) != 0) {


            // For example, labelText.set(...) sets bit 0x2. Then 0x2 & 0x103 is nonzero, so this
            // block runs, while 0x2 & 0x105 is 0, so the icon block is skipped.
            if ((dirtyFlags & 0x103L) != 0) {

                    if (model != null) {
                        // read model.labelText
                        modelLabelText = model.getLabelText();
                    }
                    // Registering again picks up the instance the current model returns, since a
                    // new model may hold a different ObservableField. A null value drops the old
                    // listener for slot 1.
                    updateRegistration(1, modelLabelText);

                    if (modelLabelText != null) {
                        // read model.labelText.get()
                        modelLabelTextGet = modelLabelText.get();
                    }
            }
            // When the model or iconFlag is null, modelIconFlagGet stays false, so the icon
            // becomes GONE.
            if ((dirtyFlags & 0x105L) != 0) {

                    if (model != null) {
                        // read model.iconFlag
                        modelIconFlag = model.getIconFlag();
                    }
                    updateRegistration(2, modelIconFlag);

                    if (modelIconFlag != null) {
                        // read model.iconFlag.get()
                        modelIconFlagGet = modelIconFlag.get();
                    }

                if((dirtyFlags & 0x105L) != 0) {
                    if(modelIconFlagGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read model.iconFlag.get() ? View.VISIBLE : View.GONE
                    modelIconFlagGetVisibilityViewVISIBLEViewGONE = modelIconFlagGet ? View.VISIBLE : View.GONE;
            }
            // The listeners are plain values rather than observables, so they have no bit of their
            // own and are re-read only when the model bit or the full-refresh bit is set.
            if ((dirtyFlags & 0x101L) != 0) {

                    if (model != null) {
                        // read model::changeFirstRow
                        modelFirstRowOnClickAndroidViewViewOnClickListener = model.getChangeFirstRow();
                        // read model::changeSwitchButton
                        modelSwitchButtonOnClickAndroidViewViewOnClickListener = model.getChangeSwitchButton();
                        // read model::onClickAction
                        modelActionButtonOnClickAndroidViewViewOnClickListener = model.getOnClickAction();
                        // read model::changeSecondRow
                        modelSecondRowOnClickAndroidViewViewOnClickListener = model.getChangeSecondRow();
                        // read model::clearAllFamilies
                        modelSixthRowOnClickAndroidViewViewOnClickListener = model.getClearAllFamilies();
                    }
            }
            // The title is re-read when bit 0x8 is set, or for a new model or a full refresh.
            if ((dirtyFlags & 0x109L) != 0) {

                    if (model != null) {
                        // read model.titleText
                        modelTitleText = model.getTitleText();
                    }
                    updateRegistration(3, modelTitleText);

                    if (modelTitleText != null) {
                        // read model.titleText.get()
                        modelTitleTextGet = modelTitleText.get();
                    }
            }
            // The status text is re-read when bit 0x10 is set, or for a new model or a full
            // refresh.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (model != null) {
                        // read model.statusText
                        modelStatusText = model.getStatusText();
                    }
                    updateRegistration(4, modelStatusText);

                    if (modelStatusText != null) {
                        // read model.statusText.get()
                        modelStatusTextGet = modelStatusText.get();
                    }
            }
            // The header text is re-read when bit 0x20 is set, or for a new model or a full
            // refresh.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (model != null) {
                        // read model.headerText
                        modelHeaderText = model.getHeaderText();
                    }
                    updateRegistration(5, modelHeaderText);

                    if (modelHeaderText != null) {
                        // read model.headerText.get()
                        modelHeaderTextGet = modelHeaderText.get();
                    }
            }
            // The mapping here is inverted: true gives GONE and false gives VISIBLE. A null model
            // or flag therefore leaves the views VISIBLE.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (model != null) {
                        // read model.visibleFlag
                        modelVisibleFlag = model.getVisibleFlag();
                    }
                    updateRegistration(6, modelVisibleFlag);

                    if (modelVisibleFlag != null) {
                        // read model.visibleFlag.get()
                        modelVisibleFlagGet = modelVisibleFlag.get();
                    }

                if((dirtyFlags & 0x141L) != 0) {
                    if(modelVisibleFlagGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read model.visibleFlag.get() ? View.GONE : View.VISIBLE
                    modelVisibleFlagGetVisibilityViewGONEViewVISIBLE = modelVisibleFlagGet ? View.GONE : View.VISIBLE;
            }
            // The detail text is re-read when bit 0x80 is set, or for a new model or a full
            // refresh.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (model != null) {
                        // read model.detailText
                        modelDetailText = model.getDetailText();
                    }
                    updateRegistration(7, modelDetailText);

                    if (modelDetailText != null) {
                        // read model.detailText.get()
                        modelDetailTextGet = modelDetailText.get();
                    }
            }
        }
        // The write phase uses the same masks as the read blocks. A local that still holds its
        // default null or 0 is therefore never written to a view unless its block actually ran.
        if ((dirtyFlags & 0x101L) != 0) {

            this.firstRow.setOnClickListener(modelFirstRowOnClickAndroidViewViewOnClickListener);
            this.secondRow.setOnClickListener(modelSecondRowOnClickAndroidViewViewOnClickListener);
            this.switchButton.setOnClickListener(modelSwitchButtonOnClickAndroidViewViewOnClickListener);
            this.actionButton.setOnClickListener(modelActionButtonOnClickAndroidViewViewOnClickListener);
            this.sixthRow.setOnClickListener(modelSixthRowOnClickAndroidViewViewOnClickListener);
        }
        // One flag drives all six views. When visibleFlag is true, secondRow, thirdRow, fourthRow,
        // fifthText, sixthRow and seventhText are all hidden, which leaves firstRow on the screen.
        if ((dirtyFlags & 0x141L) != 0) {

            this.secondRow.setVisibility(modelVisibleFlagGetVisibilityViewGONEViewVISIBLE);
            this.thirdRow.setVisibility(modelVisibleFlagGetVisibilityViewGONEViewVISIBLE);
            this.fourthRow.setVisibility(modelVisibleFlagGetVisibilityViewGONEViewVISIBLE);
            this.fifthText.setVisibility(modelVisibleFlagGetVisibilityViewGONEViewVISIBLE);
            this.sixthRow.setVisibility(modelVisibleFlagGetVisibilityViewGONEViewVISIBLE);
            this.seventhText.setVisibility(modelVisibleFlagGetVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // The header text goes to firstText.
            TextBindingAdapter.setText(this.firstText, modelHeaderTextGet);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // Only the icon's visibility depends on iconFlag.
            this.firstIcon.setVisibility(modelIconFlagGetVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // The label text goes to secondText.
            TextBindingAdapter.setText(this.secondText, modelLabelTextGet);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // The title text goes to thirdText.
            TextBindingAdapter.setText(this.thirdText, modelTitleTextGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The detail text goes to fourthText.
            TextBindingAdapter.setText(this.fourthText, modelDetailTextGet);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // The status text goes to sixthText.
            TextBindingAdapter.setText(this.sixthText, modelStatusTextGet);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.labelText
        flag 2 (0x4L): model.iconFlag
        flag 3 (0x8L): model.titleText
        flag 4 (0x10L): model.statusText
        flag 5 (0x20L): model.headerText
        flag 6 (0x40L): model.visibleFlag
        flag 7 (0x80L): model.detailText
        flag 8 (0x100L): null
        flag 9 (0x200L): model.visibleFlag.get() ? View.GONE : View.VISIBLE
        flag 10 (0x400L): model.visibleFlag.get() ? View.GONE : View.VISIBLE
        flag 11 (0x800L): model.iconFlag.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): model.iconFlag.get() ? View.VISIBLE : View.GONE
      flag mapping end*/
}
