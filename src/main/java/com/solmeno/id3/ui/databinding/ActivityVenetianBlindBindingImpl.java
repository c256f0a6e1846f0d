/*
 * Binds the views of a venetian-blind control screen to a DeviceControlXmlModel through Android
 * data binding. The constructor maps the inflated hierarchy into 18 slots, using the include and
 * id tables below to place each view, and hands them to the superclass. setModel and the onChange
 * handlers set bits in mDirtyFlags under the object lock. executeBindings takes and clears those
 * bits, reads only the model properties whose bits are set, re-registers observers on them and
 * writes the matching views. It then runs the title and angle-bottom includes.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

public class ActivityVenetianBlindBindingImpl extends ActivityVenetianBlindBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 18 must match the slot count passed to mapBindings. Each setIncludes call gives
        // the parent slot, the include's layout name, the include's own slot and its layout
        // resource. Slot 0, the root, holds the angle-bottom include in slot 9, and slot 1 holds
        // the title include in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"control_angle_bottom_layout"},
            new int[] {9},
            new int[] {com.draperhome.app.draper.R.layout.control_angle_bottom_layout});
        sIncludes.setIncludes(1, 
            new String[] {"control_title_layout"},
            new int[] {8},
            new int[] {com.draperhome.app.draper.R.layout.control_title_layout});
        // Lets mapBindings find views that have no binding expression by their id and place them
        // in slots 7 and 10 to 17. The remaining slots 0 to 6 are the views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(qiu.niorgai.R.id.title, 7);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.angleLayout, 10);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.iv_minus, 11);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.angleProgressLineView, 12);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.curtainSeekbarAngle, 13);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.iv_plus, 14);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.curtainSeekbar, 15);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.favDivide, 16);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.favValue, 17);
    }
    /**
     * Bound views in slots 0, 1, 3, 5 and 6 that the superclass does not hold; the three text
     * views get their text only from executeBindings.
     */
    public final RelativeLayout mboundView0;
    public final LinearLayout mboundView1;
    public final UITextView stateLeftText;
    public final UITextView stateText;
    public final UITextView valueText;

    public ActivityVenetianBlindBindingImpl(BindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns an array of 18 slots laid out as the two
        // static tables describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityVenetianBlindBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 sizes the table of observed local fields, ids 0 to 5, which onFieldChange
        // dispatches. Slot 7 is wrapped by LayoutTitlebarBinding.bind only when that view was
        // found; otherwise the title bar field is null.
        super(bindingComponent, root, 6
            , (LinearLayout) bindings[10]
            , (View) bindings[12]
            , (UITextView) bindings[4]
            , (ControlAngleBottomLayoutBinding) bindings[9]
            , (ControlTitleLayoutBinding) bindings[8]
            , (CurtainSeekBar) bindings[15]
            , (CurtainSeekBar) bindings[13]
            , (ImageView) bindings[2]
            , (ImageView) bindings[16]
            , (TextView) bindings[17]
            , (ImageView) bindings[11]
            , (ImageView) bindings[14]
            , bindings[7] != null ? LayoutTitlebarBinding.bind((View) bindings[7]) : null
            );
        // The tags on bound views only serve mapBindings to locate them, so each is cleared once
        // its slot is filled.
        this.angleText.setTag(null);
        // Registers both includes as child bindings of this one, so they take part in this
        // binding's rebinds.
        setContainedBinding(this.angleBottomLayout);
        setContainedBinding(this.titleLayout);
        this.upIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.stateLeftText = (UITextView) bindings[3];
        this.stateLeftText.setTag(null);
        this.stateText = (UITextView) bindings[5];
        this.stateText.setTag(null);
        this.valueText = (UITextView) bindings[6];
        this.valueText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind, which writes every bound view once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit. Every mask tested in executeBindings contains it,
                // so all views are written. Plain assignment drops any field bits because the full
                // rebind covers them.
                mDirtyFlags = 0x40L;
        }
        // The includes keep their own dirty state, so they must be invalidated as well;
        // executeBindingsOn only runs work that is already pending in them.
        titleLayout.invalidateAll();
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
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (angleBottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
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
        // Moves the observer on local field 3 from any earlier model to this one, so later changes
        // of the model object reach onChangeModel.
        updateRegistration(3, Model);
        this.model = Model;
        synchronized(this) {
            // 0x8 is the model bit. Every read-and-write mask in executeBindings contains it, so a
            // new model refreshes all the bound views.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners of this binding that the variable with id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((ControlTitleLayoutBinding) object, fieldId);
            case 1 :
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeAngleBottomLayout((ControlAngleBottomLayoutBinding) object, fieldId);
            case 3 :
                return onChangeModel((DeviceControlXmlModel) object, fieldId);
            case 4 :
                return onChangeStateFlag((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeValueText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the change of the whole observable, and sets bit 1 <<
     * localFieldId. Any other property id returns false and leaves the flags alone.
     */
    public final boolean onChangeTitleLayout(ControlTitleLayoutBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleText(ObservableField<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAngleBottomLayout(ControlAngleBottomLayoutBinding AngleBottomLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModel(DeviceControlXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStateFlag(ObservableBoolean StateFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeValueText(ObservableField<String> ValueText, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the model once into a local keeps the whole pass on a single model, even if
        // setModel runs in the meantime.
        DeviceControlXmlModel model = this.model;
        String valueTextModelTitleGet = null;
        String valueTextModelStatusGet;
        View.OnClickListener favClickModel;
        String stateLeftTextElseStateLeftTextString;
        String stateTextElseStateTextString;

        // 0x7a is 0x40, 0x20, 0x10, 0x08 and 0x02, every bit whose value needs the model. With
        // none of them set, each value falls back to null.
        if ((dirtyFlags & 0x7aL) != 0) {
            if ((dirtyFlags & 0x4aL) != 0) {
                // 0x4a covers full rebind, new model and status. Re-registering on field 1 means
                // the next status change sets bit 0x2.
                ObservableField<String> modelStatus = model != null ? model.getStatus() : null;
                updateRegistration(1, modelStatus);
                valueTextModelStatusGet = modelStatus != null ? modelStatus.get() : null;
            } else {
                valueTextModelStatusGet = null;
            }
            // The favourite listener is read only on a full rebind or a new model (0x48); a null
            // model gives a null listener.
            favClickModel = (dirtyFlags & 0x48L) != 0 && model != null ? model.getFavClick() : null;
            // 0x58 covers full rebind, new model and loading (bit 0x10). Field 4 is re-registered
            // on the model's loading flag here.
            long loadingDirtyFlags = dirtyFlags & 0x58L;
            if (loadingDirtyFlags != 0) {
                ObservableBoolean modelLoading = model != null ? model.getLoading() : null;
                updateRegistration(4, modelLoading);
                boolean stateFlagModelLoadingGet = modelLoading != null ? modelLoading.get() : false;
            if(loadingDirtyFlags != 0) {
                if(stateFlagModelLoadingGet) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                // Both state labels show the set string while loading is true and the current
                // string otherwise; a null loading flag counts as false.
                stateTextElseStateTextString = stateFlagModelLoadingGet ? stateText.getResources().getString(com.draperhome.app.draper.R.string.set) : stateText.getResources().getString(com.draperhome.app.draper.R.string.current);
                stateLeftTextElseStateLeftTextString = stateFlagModelLoadingGet ? stateLeftText.getResources().getString(com.draperhome.app.draper.R.string.set) : stateLeftText.getResources().getString(com.draperhome.app.draper.R.string.current);
            } else {
                stateLeftTextElseStateLeftTextString = null;
                stateTextElseStateTextString = null;
            }
            // 0x68 covers full rebind, new model and title (bit 0x20). When the model or its title
            // is null, valueText receives null.
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> modelTitle = model != null ? model.getTitle() : null;
                updateRegistration(5, modelTitle);
                if (modelTitle != null) {
                    valueTextModelTitleGet = modelTitle.get();
                }
            }
        } else {
            valueTextModelStatusGet = null;
            favClickModel = null;
            stateLeftTextElseStateLeftTextString = null;
            stateTextElseStateTextString = null;
        }
        // Each write is gated by the same mask as its read, so a view is only written with a value
        // computed in this pass. For example, flags 0x10 alone rewrite just the two state labels.
        if ((dirtyFlags & 0x4aL) != 0) {
            TextBindingAdapter.setText(this.angleText, valueTextModelStatusGet);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The model is handed to both includes here and applied when they run at the end of
            // this pass.
            this.angleBottomLayout.setModel(model);
            this.titleLayout.setModel(model);
            this.upIcon.setOnClickListener(favClickModel);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            TextBindingAdapter.setText(this.stateLeftText, stateLeftTextElseStateLeftTextString);
            TextBindingAdapter.setText(this.stateText, stateTextElseStateTextString);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextBindingAdapter.setText(this.valueText, valueTextModelTitleGet);
        }
        // The includes run last, so the model set on them just above is already in place when
        // their own bindings execute.
        executeBindingsOn(titleLayout);
        executeBindingsOn(angleBottomLayout);
    }
    // Bits 0-5 mark the observed local fields as changed; 0x40 requests a full rebind.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
