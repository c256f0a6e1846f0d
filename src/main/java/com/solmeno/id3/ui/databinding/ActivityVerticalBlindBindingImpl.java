/*
 * Binds the views of a vertical-blind control screen to a DeviceControlXmlModel. The constructor
 * maps 20 slots, passes the superclass its views and keeps four more for the root and three
 * labels. Model, status, title and loading are each observed under their own local field id. Each
 * change sets one bit in mDirtyFlags. executeBindings reads and writes only the values whose bits,
 * or the model or full-rebind bits, are set, then runs the angle-bottom include. The model's
 * loading flag is observed twice, once for the state label and once for the stop button's
 * visibility.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.curtain.controls.CurtainSeekBar;
import com.solmeno.id3.ui.module.device.control.xmlmodel.DeviceControlXmlModel;
import com.solmeno.id3.ui.view.UITextView;

import unnamed.BindingComponent;
import unnamed.TextBindingAdapter;

public class ActivityVerticalBlindBindingImpl extends ActivityVerticalBlindBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root slot 0 holds the angle-bottom include in slot 11. The title view in slot 10 is
        // found by id and bound directly rather than as an include.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"control_angle_bottom_layout"},
            new int[] {11},
            new int[] {com.draperhome.app.draper.R.layout.control_angle_bottom_layout});
        // Slots 10 and 12 to 19 are found by id. Slots 1 to 9 are the views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(qiu.niorgai.R.id.title, 10);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.angleLayout, 12);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.iv_minus, 13);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.angleProgressLineView, 14);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.curtainSeekbarAngle, 15);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.iv_plus, 16);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.curtainSeekbar, 17);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.favDivide, 18);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.favValue, 19);
    }
    /**
     * The root plus three labels from slots 7, 8 and 9 that hold the state text, the title and the
     * status. Their field names do not follow their slot numbers.
     */
    public final RelativeLayout mboundView0;
    public final UITextView mboundView2;
    public final UITextView mboundView3;
    public final UITextView mboundView4;

    public ActivityVerticalBlindBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityVerticalBlindBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The buttons are taken from slots 5, 3, 6, 2 and 4 in that order. Which listener each
        // receives is decided in executeBindings: down, up, rotate left, rotate right and stop.
        super(bindingComponent, root, 6
            , (LinearLayout) bindings[12]
            , (View) bindings[14]
            , (ControlAngleBottomLayoutBinding) bindings[11]
            , (Button) bindings[5]
            , (Button) bindings[3]
            , (Button) bindings[6]
            , (Button) bindings[2]
            , (Button) bindings[4]
            , (CurtainSeekBar) bindings[17]
            , (CurtainSeekBar) bindings[15]
            , (ImageView) bindings[1]
            , (ImageView) bindings[18]
            , (TextView) bindings[19]
            , (ImageView) bindings[13]
            , (ImageView) bindings[16]
            , bindings[10] != null ? LayoutTitlebarBinding.bind((View) bindings[10]) : null
            );
        // Registers the include as a child binding. Tags are cleared afterwards because they were
        // only markers for mapBindings.
        setContainedBinding(this.angleBottomLayout);
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.buttonThree.setTag(null);
        this.buttonFour.setTag(null);
        this.toggleButton.setTag(null);
        this.angleIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (UITextView) bindings[7];
        this.mboundView2.setTag(null);
        this.mboundView3 = (UITextView) bindings[8];
        this.mboundView3.setTag(null);
        this.mboundView4 = (UITextView) bindings[9];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit, and it is part of every mask in executeBindings.
                // Assigning it replaces any field bits that are pending.
                mDirtyFlags = 0x40L;
        }
        // The include keeps its own dirty state, so it is invalidated separately.
        angleBottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (angleBottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 1 sets the model; any other id is reported as not handled by returning false.
        if (1 == variableId) {
            setModel((DeviceControlXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(DeviceControlXmlModel Model) {
        // Model observation uses local field 2 here, so its change bit is 0x4 rather than 0x8 as
        // in the venetian binding.
        updateRegistration(2, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeAngleBottomLayout((ControlAngleBottomLayoutBinding) object, fieldId);
            case 2 :
                return onChangeModel((DeviceControlXmlModel) object, fieldId);
            case 3 :
                return onChangeStateFlag((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeValueText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeVisibilityFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler accepts only fieldId 0, the whole-observable change, and sets bit 1 <<
     * localFieldId; other property ids return false.
     */
    public final boolean onChangeTitleText(ObservableField<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAngleBottomLayout(ControlAngleBottomLayoutBinding AngleBottomLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModel(DeviceControlXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStateFlag(ObservableBoolean StateFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeValueText(ObservableField<String> ValueText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVisibilityFlag(ObservableBoolean VisibilityFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step keeps changes that arrive during this
        // pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceControlXmlModel model = this.model;
        int toggleButtonVisibility;
        String stateTextString;
        String titleTextModelTitleGet;
        String valueTextModelStatusGet;
        View.OnClickListener rotateLeftClickModel;
        View.OnClickListener rotateRightClickModel;
        View.OnClickListener favClickModel;
        View.OnClickListener downClickModel;
        View.OnClickListener stopClickModel;
        View.OnClickListener upClickModel;

        // 0x7d is every bit except the include's 0x2. If only the include changed, no model value
        // is read and only executeBindingsOn runs.
        if ((dirtyFlags & 0x7dL) != 0) {
            // All six listeners are read together on a full rebind or a new model (0x44). They
            // stay null when the model is null.
            if ((dirtyFlags & 0x44L) != 0 && model != null) {
                    stopClickModel = model.getStopClick();
                    rotateLeftClickModel = model.getRotateLeftClick();
                    upClickModel = model.getUpClick();
                    rotateRightClickModel = model.getRotateRightClick();
                    favClickModel = model.getFavClick();
                    downClickModel = model.getDownClick();
            } else {
                    stopClickModel = null;
                    rotateLeftClickModel = null;
                    upClickModel = null;
                    rotateRightClickModel = null;
                    favClickModel = null;
                    downClickModel = null;
            }
            // 0x45 adds the status bit 0x1 to rebind and model; re-registering field 0 keeps later
            // status changes arriving.
            if ((dirtyFlags & 0x45L) != 0) {
                ObservableField<String> modelStatus = model != null ? model.getStatus() : null;
                updateRegistration(0, modelStatus);
                valueTextModelStatusGet = modelStatus != null ? modelStatus.get() : null;
            } else {
                valueTextModelStatusGet = null;
            }
            // 0x4c is rebind, model and the first loading registration (0x8). The label reads set
            // while loading and current otherwise, and a null flag counts as not loading.
            long stateDirtyFlags = dirtyFlags & 0x4cL;
            if (stateDirtyFlags != 0) {
                ObservableBoolean modelLoading = model != null ? model.getLoading() : null;
                updateRegistration(3, modelLoading);
                boolean stateFlagModelLoadingGet = modelLoading != null ? modelLoading.get() : false;
                if (stateDirtyFlags != 0) {
                    dirtyFlags |= stateFlagModelLoadingGet ? 0x400L : 0x200L;
                }
                stateTextString = mboundView2.getResources().getString(stateFlagModelLoadingGet ? com.draperhome.app.draper.R.string.set : com.draperhome.app.draper.R.string.current);
            } else {
                stateTextString = null;
            }
            // 0x54 is rebind, model and title (0x10).
            if ((dirtyFlags & 0x54L) != 0) {
                ObservableField<String> modelTitle = model != null ? model.getTitle() : null;
                updateRegistration(4, modelTitle);
                titleTextModelTitleGet = modelTitle != null ? modelTitle.get() : null;
            } else {
                titleTextModelTitleGet = null;
            }
            // 0x64 is rebind, model and the second loading registration (0x20). While loading is
            // true the stop button is GONE, otherwise VISIBLE, so a null flag leaves it shown.
            long visibilityDirtyFlags = dirtyFlags & 0x64L;
            if (visibilityDirtyFlags != 0) {
                ObservableBoolean modelLoading = model != null ? model.getLoading() : null;
                updateRegistration(5, modelLoading);
                boolean visibilityFlagModelLoadingGet = modelLoading != null ? modelLoading.get() : false;
                if (visibilityDirtyFlags != 0) {
                    dirtyFlags |= visibilityFlagModelLoadingGet ? 0x100L : 0x80L;
                }
                toggleButtonVisibility = visibilityFlagModelLoadingGet ? View.GONE : View.VISIBLE;
            } else {
                // 0 equals View.VISIBLE, but the visibility write below is gated by the same 0x64
                // mask, so this default is never applied.
                toggleButtonVisibility = 0;
            }
        } else {
            upClickModel = null;
            rotateLeftClickModel = null;
            rotateRightClickModel = null;
            stopClickModel = null;
            favClickModel = null;
            toggleButtonVisibility = 0;
            downClickModel = null;
            stateTextString = null;
            titleTextModelTitleGet = null;
            valueTextModelStatusGet = null;
        }
        // Every listener is replaced together, so a new model with a null listener clears the old
        // one from that view.
        if ((dirtyFlags & 0x44L) != 0) {
            this.angleBottomLayout.setModel(model);
            this.buttonOne.setOnClickListener(downClickModel);
            this.buttonTwo.setOnClickListener(upClickModel);
            this.buttonThree.setOnClickListener(rotateLeftClickModel);
            this.buttonFour.setOnClickListener(rotateRightClickModel);
            this.toggleButton.setOnClickListener(stopClickModel);
            this.angleIcon.setOnClickListener(favClickModel);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.toggleButton.setVisibility(toggleButtonVisibility);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            TextBindingAdapter.setText(this.mboundView2, stateTextString);
        }
        // For example, a title change alone (0x10) writes only mboundView3, and a loading change
        // (0x8 and 0x20) writes the state label and the button visibility.
        if ((dirtyFlags & 0x54L) != 0) {
            TextBindingAdapter.setText(this.mboundView3, titleTextModelTitleGet);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextBindingAdapter.setText(this.mboundView4, valueTextModelStatusGet);
        }
        // The include runs last, so the model given to it above is applied in this same pass.
        executeBindingsOn(angleBottomLayout);
    }
    // Bits 0-5 mark the observed local fields as changed; 0x40 requests a full rebind.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
