/*
 * Keeps the views of a list row in step with a TimerItemXmlModel, and writes the enable switch's
 * checked state back into the model's Enabled observable. Each observable read from the model is
 * registered under a local slot from 0 to 10, and the model itself is slot 2. When one of them
 * notifies, onFieldChange sets that slot's dirty bit, while invalidateAll sets bit 0x800 to force
 * every section. executeBindings takes and clears the bits under the lock, re-reads only the model
 * values whose mask matches, and then pushes those values into the views. mDirtyFlags is shared
 * between these paths and is only changed inside synchronized(this).
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.home.xmlmodel.TimerItemXmlModel;

import unnamed.AttrChangedListener;
import unnamed.BindingComponent;
import unnamed.CheckedBindingAdapter;
import unnamed.ClickBindingAdapter;
import androidx.databinding.adapters.Converters;
import unnamed.TextBindingAdapter;

public class ItemTimerBindingImpl extends ItemTimerBinding  {

    /**
     * Both are null because the layout has no included layouts and no views found only by id, so
     * every one of the 16 mapped views is located by its tag.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    public final android.widget.FrameLayout mboundView0;
    public final com.solmeno.id3.ui.view.UITextView timeText;
    public final com.solmeno.id3.ui.view.UITextView labelText;
    public final com.solmeno.id3.ui.view.UITextView summaryText;
    public final com.solmeno.id3.ui.view.SwitchButton enableSwitch;
    public final com.solmeno.id3.ui.view.UIShadowLayout shadowLayout;
    public final android.widget.LinearLayout container;
    public final android.widget.ImageView iconImage;
    public final android.widget.ImageView actionImage;
    public final android.widget.LinearLayout actionLayout;
    public final android.widget.ImageView avatarImage;
    // Inverse Binding Event Handlers
    public AttrChangedListener checkedListener = new AttrChangedListener() {
        // This listener is handed to CheckedBindingAdapter.setListeners in executeBindings. On
        // each onChange it copies enableSwitch.isChecked() into model.Enabled, reading this.model
        // at call time so it always writes to the current model. If the model or its Enabled is
        // null, the toggle is not recorded. Setting Enabled notifies slot 5, which marks 0x20, so
        // the next pass calls setChecked with the stored value.
        @Override
        public void onChange() {
            // Inverse of model.Enabled.get()
            //         is model.Enabled.set((boolean) callbackArg_0)
            boolean modelEnabledGet = com.solmeno.id3.ui.databinding.ItemTimerBindingImpl.this.enableSwitch.isChecked();
            // model
            com.solmeno.id3.ui.module.home.xmlmodel.TimerItemXmlModel model = com.solmeno.id3.ui.databinding.ItemTimerBindingImpl.this.model;
            // model.Enabled
            androidx.databinding.ObservableBoolean modelEnabled = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.Enabled != null
            boolean modelEnabledJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelEnabled = model.getEnabled();

                modelEnabledJavaLangObjectNull = (modelEnabled) != (null);
                if (modelEnabledJavaLangObjectNull) {


                    modelEnabled.set((modelEnabledGet));
                }
            }
        }
    };
    /**
     * Dirty bits are 0x1 Checked (slot 0), 0x2 Title, 0x4 the model, 0x8 Subtitle, 0x10 Visible,
     * 0x20 Enabled, 0x40 Data, 0x80 Checked again (slot 7), 0x100 Description, 0x200 Expanded,
     * 0x400 Editable and 0x800 all. The start value -1L keeps hasPendingBindings true until the
     * constructor's invalidateAll replaces it with 0x800.
     */
    public long mDirtyFlags = -1L;
    /**
     * mapBindings collects the 16 views of the inflated layout into an array indexed 0 to 15, and
     * every index is cast in the main constructor.
     */
    public ItemTimerBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ItemTimerBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots this binding tracks, matching cases 0 to 10 of
        // onFieldChange; the five views passed here are read back later through inherited fields.
        super(bindingComponent, root, 11
            , (com.solmeno.id3.ui.view.UIShadowLayout) bindings[1]
            , (com.solmeno.id3.ui.view.UIShadowLayout) bindings[7]
            , (com.solmeno.id3.ui.view.UITextView) bindings[4]
            , (com.solmeno.id3.ui.view.UITextView) bindings[3]
            , (com.solmeno.id3.ui.view.UITextView) bindings[5]
            );
        // Each view's tag is cleared once the view has been located, including the views kept by
        // the superclass.
        this.firstShadowLayout.setTag(null);
        this.secondShadowLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeText = (com.solmeno.id3.ui.view.UITextView) bindings[10];
        this.timeText.setTag(null);
        this.labelText = (com.solmeno.id3.ui.view.UITextView) bindings[11];
        this.labelText.setTag(null);
        this.summaryText = (com.solmeno.id3.ui.view.UITextView) bindings[12];
        this.summaryText.setTag(null);
        this.enableSwitch = (com.solmeno.id3.ui.view.SwitchButton) bindings[13];
        this.enableSwitch.setTag(null);
        this.shadowLayout = (com.solmeno.id3.ui.view.UIShadowLayout) bindings[14];
        this.shadowLayout.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[15];
        this.container.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.actionImage = (android.widget.ImageView) bindings[6];
        this.actionImage.setTag(null);
        this.actionLayout = (android.widget.LinearLayout) bindings[8];
        this.actionLayout.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[9];
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // This marks everything dirty and schedules the first pass; without it the views would
        // stay unbound until some later change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x800 is in every mask in executeBindings,
                // so any bits already pending are covered.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1L start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the only variable id this binding accepts; any other id returns false and leaves
        // the binding unchanged.
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.home.xmlmodel.TimerItemXmlModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(com.solmeno.id3.ui.module.home.xmlmodel.TimerItemXmlModel Model) {
        // The model is registered as slot 2 before it is stored, so notifications from the new
        // model reach onFieldChange case 2 and the previous model no longer triggers it.
        updateRegistration(2, Model);
        this.model = Model;
        synchronized(this) {
            // 0x4 is in every mask except the 0x800-only listener setup, so a new model refreshes
            // every view value but does not attach the switch listener again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    // Marks the dirty flag of the observable that changed
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case sets dirty bit 1 <<
        // localFieldId; for example, slot 4 (the Visible observable) sets 0x10. An unknown slot
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onActiveChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onModelChanged((com.solmeno.id3.ui.module.home.xmlmodel.TimerItemXmlModel) object, fieldId);
            case 3 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onEnabledStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onCheckedStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onImageChanged((androidx.databinding.ObservableField<java.lang.Object>) object, fieldId);
            case 7 :
                return onInverseActiveChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onDescriptionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onExpandedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onActionEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onActiveChanged(androidx.databinding.ObservableBoolean Active, int fieldId) {
        // Only fieldId 0, the whole-object change that ObservableBoolean and ObservableField send
        // from set(), marks the bit; any other property id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onModelChanged(com.solmeno.id3.ui.module.home.xmlmodel.TimerItemXmlModel Model, int fieldId) {
        // For the model, only a whole-object notification re-reads its fields; a change reported
        // for a single property id returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEnabledStateChanged(androidx.databinding.ObservableBoolean EnabledState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCheckedStateChanged(androidx.databinding.ObservableBoolean CheckedState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onImageChanged(androidx.databinding.ObservableField<java.lang.Object> Image, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onInverseActiveChanged(androidx.databinding.ObservableBoolean InverseActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDescriptionChanged(androidx.databinding.ObservableField<java.lang.String> Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onExpandedChanged(androidx.databinding.ObservableBoolean Expanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onActionEnabledChanged(androidx.databinding.ObservableBoolean ActionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once here, and every section below works from this reference.
        TimerItemXmlModel model = this.model;
        boolean modelVisibleGet = false;
        boolean modelEnabledGet = false;
        View.OnClickListener modelSettingClick = null;
        String modelDescriptionGet = null;
        Object modelDataGet = null;
        int shadowLayoutVisibility = 0;
        View.OnClickListener modelSwitchClick = null;
        String modelTitleGet = null;
        int iconImageVisibility = 0;
        boolean enableSwitchFocusable = false;
        boolean modelEditableGet = false;
        View.OnClickListener modelItemClick = null;
        int expandedVisibility = 0;
        String modelSubtitleGet = null;
        View.OnClickListener modelCloseClick = null;

        // 0xfff covers every bit from 0x1 to 0x800; with none set, no value is read and every view
        // update below is skipped as well.
        if ((dirtyFlags & 0xfffL) != 0) {

            // 0x805 matches Checked (0x1), the model (0x4) or all (0x800). For example, Checked
            // set to true marks 0x1, this block reads true, and iconImage becomes GONE; false
            // gives VISIBLE. A null model or Checked also reads false, so the icon shows.
            if ((dirtyFlags & 0x805L) != 0) {
                ObservableBoolean modelChecked = null;
                if (model != null) {
                    // read model.Checked
                    modelChecked = model.getChecked();
                }
                // This is called even when modelChecked is null, so a Checked that was replaced or
                // removed no longer notifies slot 0.
                updateRegistration(0, modelChecked);

                boolean modelCheckedGet = false;
                if (modelChecked != null) {
                    // read model.Checked.get()
                    modelCheckedGet = modelChecked.get();
                }
                if((dirtyFlags & 0x805L) != 0) {
                    if(modelCheckedGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read model.Checked.get() ? View.GONE : View.VISIBLE
                    iconImageVisibility = ((modelCheckedGet) ? (View.GONE) : (View.VISIBLE));
            }
            // For example, a Title change marks 0x2: 0x806 matches, so the title is read and set
            // on labelText and titleText, while masks such as 0x805 and 0x80c give 0 and their
            // blocks are skipped.
            if ((dirtyFlags & 0x806L) != 0) {
                ObservableField<String> modelTitle = null;
                if (model != null) {
                    // read model.Title
                    modelTitle = model.getTitle();
                }
                updateRegistration(1, modelTitle);

                if (modelTitle != null) {
                    // read model.Title.get()
                    modelTitleGet = modelTitle.get();
                }
            }
            // Subtitle feeds both timeText and subtitleText; a null model or Subtitle passes null
            // to setText.
            if ((dirtyFlags & 0x80cL) != 0) {
                ObservableField<String> modelSubtitle = null;
                if (model != null) {
                    // read model.Subtitle
                    modelSubtitle = model.getSubtitle();
                }
                updateRegistration(3, modelSubtitle);

                if (modelSubtitle != null) {
                    // read model.Subtitle.get()
                    modelSubtitleGet = modelSubtitle.get();
                }
            }
            // Visible is observed, but SwitchClick and ItemClick are plain getters read alongside
            // it, so a listener replaced on the model is picked up only when the model bit or the
            // all bit is set.
            if ((dirtyFlags & 0x814L) != 0) {
                ObservableBoolean modelVisible = null;
                if (model != null) {
                    // read model.Visible
                    modelVisible = model.getVisible();
                    // read model.SwitchClick
                    modelSwitchClick = model.getSwitchClick();
                    // read model.ItemClick
                    modelItemClick = model.getItemClick();
                }
                updateRegistration(4, modelVisible);

                if (modelVisible != null) {
                    // read model.Visible.get()
                    modelVisibleGet = modelVisible.get();
                }
            }
            // Editable is slot 10 (bit 0x400), and CloseClick is read with it; both reach
            // actionImage.
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableBoolean modelEditable = null;
                if (model != null) {
                    // read model.CloseClick
                    modelCloseClick = model.getCloseClick();
                    // read model.Editable
                    modelEditable = model.getEditable();
                }
                updateRegistration(10, modelEditable);

                if (modelEditable != null) {
                    // read model.Editable.get()
                    modelEditableGet = modelEditable.get();
                }
            }
            // Enabled sets the switch's checked state and is the same observable that
            // checkedListener writes to.
            if ((dirtyFlags & 0x824L) != 0) {
                ObservableBoolean modelEnabled = null;
                if (model != null) {
                    // read model.Enabled
                    modelEnabled = model.getEnabled();
                }
                updateRegistration(5, modelEnabled);

                if (modelEnabled != null) {
                    // read model.Enabled.get()
                    modelEnabledGet = modelEnabled.get();
                }
            }
            // Data is an untyped value passed to imageUri for avatarImage.
            if ((dirtyFlags & 0x844L) != 0) {
                ObservableField<Object> modelData = null;
                if (model != null) {
                    // read model.Data
                    modelData = model.getData();
                }
                updateRegistration(6, modelData);

                if (modelData != null) {
                    // read model.Data.get()
                    modelDataGet = modelData.get();
                }
            }
            // Checked is read again under slot 7, and the switch is focusable only while it is
            // false. For example, Checked true gives focusable false, and a null model or Checked
            // gives focusable true.
            if ((dirtyFlags & 0x884L) != 0) {
                ObservableBoolean modelChecked1 = null;
                if (model != null) {
                    // read model.Checked
                    modelChecked1 = model.getChecked();
                }
                updateRegistration(7, modelChecked1);

                boolean modelCheckedGet1 = false;
                if (modelChecked1 != null) {
                    // read model.Checked.get()
                    modelCheckedGet1 = modelChecked1.get();
                }
                    // read !model.Checked.get()
                    enableSwitchFocusable = !modelCheckedGet1;
            }
            // SettingClick is not observable, so it is re-read only when the model bit or the all
            // bit is set.
            if ((dirtyFlags & 0x804L) != 0 && model != null) {
                // read model.SettingClick
                modelSettingClick = model.getSettingClick();
            }
            // Description feeds both summaryText and footerText.
            if ((dirtyFlags & 0x904L) != 0) {
                ObservableField<String> modelDescription = null;
                if (model != null) {
                    // read model.Description
                    modelDescription = model.getDescription();
                }
                updateRegistration(8, modelDescription);

                if (modelDescription != null) {
                    // read model.Description.get()
                    modelDescriptionGet = modelDescription.get();
                }
            }
            // When Expanded is true, shadowLayout is VISIBLE and both inherited shadow layouts are
            // GONE. When it is false, or the model or Expanded is null, this is reversed.
            if ((dirtyFlags & 0xa04L) != 0) {
                ObservableBoolean modelExpanded = null;
                if (model != null) {
                    // read model.Expanded
                    modelExpanded = model.getExpanded();
                }
                updateRegistration(9, modelExpanded);

                boolean modelExpandedGet = false;
                if (modelExpanded != null) {
                    // read model.Expanded.get()
                    modelExpandedGet = modelExpanded.get();
                }
                if((dirtyFlags & 0xa04L) != 0) {
                    if(modelExpandedGet) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read model.Expanded.get() ? View.VISIBLE : View.GONE
                    shadowLayoutVisibility = ((modelExpandedGet) ? (View.VISIBLE) : (View.GONE));
                    // read model.Expanded.get() ? View.GONE : View.VISIBLE
                    expandedVisibility = ((modelExpandedGet) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // View updates run outside the lock, each under the same mask as the block that computed
        // its value, so a view is touched only when its inputs may have changed.
        if ((dirtyFlags & 0xa04L) != 0) {
            this.firstShadowLayout.setVisibility(expandedVisibility);
            this.secondShadowLayout.setVisibility(expandedVisibility);
            this.shadowLayout.setVisibility(shadowLayoutVisibility);
        }
        if ((dirtyFlags & 0x80cL) != 0) {
            TextBindingAdapter.setText(this.timeText, modelSubtitleGet);
            TextBindingAdapter.setText(this.subtitleText, modelSubtitleGet);
        }
        if ((dirtyFlags & 0x806L) != 0) {
            TextBindingAdapter.setText(this.labelText, modelTitleGet);
            TextBindingAdapter.setText(this.titleText, modelTitleGet);
        }
        if ((dirtyFlags & 0x904L) != 0) {
            TextBindingAdapter.setText(this.summaryText, modelDescriptionGet);
            TextBindingAdapter.setText(this.footerText, modelDescriptionGet);
        }
        if ((dirtyFlags & 0x824L) != 0) {
            CheckedBindingAdapter.setChecked(this.enableSwitch, modelEnabledGet);
        }
        if ((dirtyFlags & 0x884L) != 0) {
            this.enableSwitch.setFocusable(enableSwitchFocusable);
        }
        // Both the switch and actionLayout get their listener with the Visible value as the third
        // argument.
        if ((dirtyFlags & 0x814L) != 0) {
            ClickBindingAdapter.setClickListener(this.enableSwitch, modelSwitchClick, modelVisibleGet);
            ClickBindingAdapter.setClickListener(this.actionLayout, modelItemClick, modelVisibleGet);
        }
        // The switch listener is attached only on the all bit that invalidateAll sets; a model
        // change alone does not attach it again.
        if ((dirtyFlags & 0x800L) != 0) {
            CheckedBindingAdapter.setListeners(this.enableSwitch, null, checkedListener);
        }
        // Every bit of 0x804 is also in 0x814, so modelItemClick has been read whenever this block
        // runs.
        if ((dirtyFlags & 0x804L) != 0) {
            this.container.setOnClickListener(modelItemClick);
            this.iconImage.setOnClickListener(modelSettingClick);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            this.iconImage.setVisibility(iconImageVisibility);
        }
        // actionImage receives CloseClick with Editable as the third argument, refreshed on the
        // Editable, model or all bit.
        if ((dirtyFlags & 0xc04L) != 0) {
            ClickBindingAdapter.setClickListener(this.actionImage, modelCloseClick, modelEditableGet);
        }
        // avatarImage is rebound on the Data, model or all bit, and getColorFromResource resolves
        // the color through the image view.
        if ((dirtyFlags & 0x844L) != 0) {
            ImageView viewVariable = this.avatarImage;
            // A null Data still goes through imageUri. The placeholder is the backgroundColor
            // resource converted by Converters.
            ViewBindingAdapterKt.imageUri(viewVariable, modelDataGet,
                    Converters.convertColorToDrawable(getColorFromResource(viewVariable, com.draperhome.app.draper.R.color.backgroundColor)), null, null, null,
                    null);
        }
    }
}
