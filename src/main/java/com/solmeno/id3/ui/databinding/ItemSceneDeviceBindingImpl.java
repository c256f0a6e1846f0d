/*
 * Binds one scene-device list row to a SceneSettingItemXmlModel. The model and nine of its
 * observable fields are watched through ten listener slots. Each change handler ORs one bit into
 * dirtyFlags, and executeBindings later reads and clears those bits so it refreshes only the views
 * whose inputs changed. The row has a logo image, two texts, an OK button, an action button whose
 * look follows model.selected, a divider driven by model.enabled, and two DeviceVerticalSeekBar
 * views set up through ViewBindingAdapterKt. Until setModel or setVariable supplies a model, every
 * view is bound from default values.
 */
package com.solmeno.id3.ui.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingItemXmlModel;
import com.solmeno.id3.ui.view.DeviceVerticalSeekBar;
import com.solmeno.id3.ui.view.UITextView;

import qiu.niorgai.R;

import unnamed.BindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.appcompat.content.res.AppCompatResources;
import unnamed.ImageBindingAdapter;
import unnamed.TextBindingAdapter;

public class ItemSceneDeviceBindingImpl extends ItemSceneDeviceBinding {

    /**
     * There are no included layouts, so mapBindings has no nested layout to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to positions in the bindings array, for views that are located by id.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The container is the only view found by id; it lands at index 10 and is passed to the
        // base class.
        viewsWithIds.put(R.id.container, 10);
    }
    // views
    public final LinearLayout rootLayout;
    public final ImageView deviceImage;
    public final UITextView nameText;
    public final ImageView okButton;
    public final ImageView actionButton;
    public final LinearLayout statusLayout;
    /**
     * This field hides the base class's seekBar. This one is bindings[7] and gets the progress
     * setup, while super.seekBar is bindings[8] and gets the maxProgress setup, so the qualifier
     * must be chosen deliberately.
     */
    public final DeviceVerticalSeekBar seekBar;
    public final View divider;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x400 before
     * any bind runs. Bit meanings are listed in the mapping at the end of the class.
     */
    public long dirtyFlags = -1L;

    public ItemSceneDeviceBindingImpl(@NonNull BindingComponent component, @NonNull View rootView) {
        // 11 is the size of the bindings array (indices 0 to 10), which the other constructor
        // reads by position.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 11,
                includes, viewsWithIds));
    }

    public ItemSceneDeviceBindingImpl(BindingComponent component, View root, Object[] bindings) {
        // 10 is the number of listener slots (0 to 9) used by onFieldChange and
        // updateRegistration. bindings[10], [8] and [2] go to the base class constructor.
        super(component, root, 10, (LinearLayout) bindings[10], (DeviceVerticalSeekBar) bindings[8],
                (UITextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to locate that view.
        this.rootLayout.setTag(null);
        this.deviceImage = (ImageView) bindings[1];
        this.deviceImage.setTag(null);
        this.nameText = (UITextView) bindings[3];
        this.nameText.setTag(null);
        this.okButton = (ImageView) bindings[4];
        this.okButton.setTag(null);
        this.actionButton = (ImageView) bindings[5];
        this.actionButton.setTag(null);
        this.statusLayout = (LinearLayout) bindings[6];
        this.statusLayout.setTag(null);
        this.seekBar = (DeviceVerticalSeekBar) bindings[7];
        this.seekBar.setTag(null);
        this.divider = (View) bindings[9];
        this.divider.setTag(null);
        // The base-class views need their tags cleared too; super.seekBar is a different view from
        // this.seekBar.
        super.seekBar.setTag(null);
        this.nameView.setTag(null);
        // Associates the root view with this binding object.
        setRootTag(root);
        // Schedules the first full bind; without it the views stay unbound until a model is set or
        // a watched field changes.
        invalidateAll();
    }

    /**
     * Called by the base class when an observable in a slot reports a change, and the slot number
     * picks the handler. What each slot holds is fixed by the registrations in executeBindings,
     * not by the handler names: 0 is model.subtitle, 2 is maxProgress, 4 is selected, 5 is
     * enabled, 6 is the value from getMode(), 8 is showIcon and 9 is title. Returning true asks
     * for a rebind; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeProgress((ObservableInt) object, fieldId);
            case 2:
                return onChangeValue((ObservableInt) object, fieldId);
            case 3:
                return onChangeModel((SceneSettingItemXmlModel) object, fieldId);
            case 4:
                return onChangeDividerFlag((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeStatusFlag((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeMaxValue((ObservableInt) object, fieldId);
            case 7:
                return onChangeLogo((ObservableField<Object>) object, fieldId);
            case 8:
                return onChangeSeekBarEnabled((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 (all properties) counts here. A notice naming a single property of the model
     * returns false and leaves bit 0x8 unset.
     */
    public final boolean onChangeModel(SceneSettingItemXmlModel Model, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x8L;
            return true;
        }
    }

    /**
     * Slot 4 holds model.selected, so bit 0x10 re-runs the block that sets the action drawable,
     * the OK button and the status layout.
     */
    public final boolean onChangeDividerFlag(ObservableBoolean DividerFlag, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x10L;
            return true;
        }
    }

    /**
     * Bit 0x2 falls inside mask 0x54a, so a progress change reconfigures the main seek bar.
     */
    public final boolean onChangeProgress(ObservableInt Progress, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x2L;
            return true;
        }
    }

    /**
     * Slot 5 holds model.enabled, so bit 0x20 makes the next pass recompute the divider's
     * visibility.
     */
    public final boolean onChangeStatusFlag(ObservableBoolean StatusFlag, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x20L;
            return true;
        }
    }

    /**
     * Slot 8 holds model.showIcon, and bit 0x100 is part of the main seek bar's mask 0x54a.
     */
    public final boolean onChangeSeekBarEnabled(ObservableBoolean SeekBarEnabled, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x100L;
            return true;
        }
    }

    /**
     * Bit 0x80 reloads the device image through mask 0x488.
     */
    public final boolean onChangeLogo(ObservableField<Object> Logo, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x80L;
            return true;
        }
    }

    /**
     * Slot 6 holds the ObservableInt returned by model.getMode(); bit 0x40 is part of mask 0x54a,
     * so the main seek bar is rebound.
     */
    public final boolean onChangeMaxValue(ObservableInt MaxValue, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x40L;
            return true;
        }
    }

    /**
     * Slot 2 holds model.maxProgress, so bit 0x4 rebinds the base-class seek bar through mask
     * 0x40c.
     */
    public final boolean onChangeValue(ObservableInt Value, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x4L;
            return true;
        }
    }

    /**
     * Slot 0 holds model.subtitle, so bit 0x1 refreshes nameText through mask 0x409.
     */
    public final boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x1L;
            return true;
        }
    }

    /**
     * Slot 9 holds model.title, so bit 0x200 refreshes nameView through mask 0x608.
     */
    public final boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x200L;
            return true;
        }
    }

    /**
     * Moves the slot-3 listener from the old model to the new one (null clears it) and stores the
     * model. It then marks bit 0x8 so every model-dependent block re-reads its getters, notifies
     * property id 2 (the same id setVariable accepts) and schedules a rebind.
     */
    public void setModel(@Nullable SceneSettingItemXmlModel Model) {
        updateRegistration(3, Model);
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Runs a scheduled bind in three steps: snapshot dirtyFlags, compute values only for the
     * groups whose mask meets a set bit, then apply them to views. Each mask is a field's bit plus
     * 0x8 (model replaced) and 0x400 (invalidate all). For example, if only progress changed, the
     * flags are 0x2; 0x54a & 0x2 is nonzero, so only the main seek bar is re-read and
     * reconfigured, while the texts, image and buttons are left alone.
     */
    @Override
    public void executeBindings() {
        // Locals start at 0, false or null, so with a null model every view is bound from these
        // defaults.
        long dirtyFlags = 0;
        View.OnClickListener model$openClick = null;
        ObservableInt model$progress = null;
        View.OnClickListener model$pauseClick = null;
        View.OnClickListener model$closeClick = null;
        ObservableInt model$maxValue = null;
        ObservableBoolean model$showIcon = null;
        DeviceVerticalSeekBar.OnProgressChangedListener model$seekBarChange = null;
        int model$progress$$e = 0;
        int model$maxValue$$e = 0;
        boolean model$showIcon$$e = false;
        ObservableField<String> model$subtitle = null;
        String model$subtitle$$e = null;
        ObservableInt model$maxProgress = null;
        DeviceVerticalSeekBar.OnProgressChangedListener model$angleSeekBarChange = null;
        int model$maxProgress$$e = 0;
        ObservableBoolean model$selected = null;
        boolean model$selected$$e = false;
        Drawable actionButtonDrawable = null;
        int okButtonVisibility = 0;
        int statusLayoutVisibility = 0;
        ObservableBoolean model$enabled = null;
        boolean model$enabled$$e = false;
        int dividerVisibility = 0;
        ObservableField<Object> model$logo = null;
        Object model$logo$$e = null;
        View.OnClickListener model$settingClick = null;
        View.OnClickListener model$cancelClick = null;
        ObservableField<String> model$title = null;
        String model$title$$e = null;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SceneSettingItemXmlModel model = this.model;
        // 0x7ff covers bits 0 to 10; when none is set, nothing is computed.
        if ((dirtyFlags & (0x7ffL << 0)) != 0) {


            // 0x54a = progress 0x2 + mode value 0x40 + showIcon 0x100 + model 0x8 + invalidate
            // 0x400.
            if (((dirtyFlags & (0x54aL << 0)) != 0)) {
                if ( model!= null) {
                    // read model.openClick
                    model$openClick = model.getOpenClick();
                    // read model.progress
                    model$progress = model.getProgress();
                    // read model.pauseClick
                    model$pauseClick = model.getPauseClick();
                    // read model.closeClick
                    model$closeClick = model.getCloseClick();
                    // read model.mode (the seek bar's device mode)
                    model$maxValue = model.getMode();
                    // read model.showIcon
                    model$showIcon = model.getShowIcon();
                    // read model.seekBarChange
                    model$seekBarChange = model.getOnSeekBarChange();
                }
                // Registrations follow the getters on each pass, so a new observable object
                // returned by the model replaces the old one in its slot, and a null argument
                // clears the slot.
                updateRegistration(1, model$progress);
                updateRegistration(6, model$maxValue);
                updateRegistration(8, model$showIcon);


                // When an observable is null, its primitive value stays at 0 or false.
                if (model$progress != null) {
                    // read model.progress.get()
                    model$progress$$e = model$progress.get();
                }
                if (model$maxValue != null) {
                    // read model.maxValue.get()
                    model$maxValue$$e = model$maxValue.get();
                }
                if (model$showIcon != null) {
                    // read model.showIcon.get()
                    model$showIcon$$e = model$showIcon.get();
                }
            }
            // 0x409 = subtitle 0x1 + model 0x8 + invalidate 0x400.
            if (((dirtyFlags & (0x409L << 0)) != 0)) {
                if ( model!= null) {
                    // read model.subtitle
                    model$subtitle = model.getSubtitle();
                }
                updateRegistration(0, model$subtitle);


                if (model$subtitle != null) {
                    // read model.subtitle.get()
                    model$subtitle$$e = model$subtitle.get();
                }
            }
            // 0x40c = maxProgress 0x4 + model 0x8 + invalidate 0x400. The angle listener is read
            // here because it goes into the same seek bar call.
            if (((dirtyFlags & (0x40cL << 0)) != 0)) {
                if ( model!= null) {
                    // read model.maxProgress
                    model$maxProgress = model.getMaxProgress();
                    // read model.angleSeekBarChange
                    model$angleSeekBarChange = model.getOnAngleSeekBarChange();
                }
                updateRegistration(2, model$maxProgress);


                if (model$maxProgress != null) {
                    // read model.maxProgress.get()
                    model$maxProgress$$e = model$maxProgress.get();
                }
            }
            // 0x418 = selected 0x10 + model 0x8 + invalidate 0x400, so all three
            // selected-dependent views are recomputed together.
            if (((dirtyFlags & (0x418L << 0)) != 0)) {
                if ( model!= null) {
                    // read model.selected
                    model$selected = model.getSelected();
                }
                updateRegistration(4, model$selected);


                if (model$selected != null) {
                    // read model.selected.get()
                    model$selected$$e = model$selected.get();
                }
                if ((dirtyFlags & (0x418L << 0)) != 0) {
                    dirtyFlags |= (model$selected$$e ? 0x1000L : 0x800L) | (model$selected$$e ? 0x4000L : 0x2000L) | (model$selected$$e ? 0x40000L : 0x20000L);
                }
                // When selected is true the OK selector drawable is used, otherwise the close
                // selector. With a null model, selected is false and the close selector is used.
                actionButtonDrawable = AppCompatResources.getDrawable(this.actionButton.getContext(),
                        (model$selected$$e ? com.draperhome.app.draper.R.drawable.scene_dev_ok_selector
                        : com.draperhome.app.draper.R.drawable.ic_close_selector));

                // The OK button and the status layout are opposites: selected hides the button and
                // shows the status layout, and not selected does the reverse.
                okButtonVisibility = (model$selected$$e) ? View.GONE : View.VISIBLE;
                statusLayoutVisibility = (model$selected$$e) ? View.VISIBLE : View.GONE;
            }
            // 0x428 = enabled 0x20 + model 0x8 + invalidate 0x400.
            if (((dirtyFlags & (0x428L << 0)) != 0)) {
                if ( model!= null) {
                    // read model.enabled
                    model$enabled = model.getEnabled();
                }
                updateRegistration(5, model$enabled);


                if (model$enabled != null) {
                    // read model.enabled.get()
                    model$enabled$$e = model$enabled.get();
                }
                if ((dirtyFlags & (0x428L << 0)) != 0) {
                    dirtyFlags |= model$enabled$$e ? 0x10000L : 0x8000L;
                }
                // The divider is shown only when enabled is true.
                dividerVisibility = (model$enabled$$e) ? View.VISIBLE : View.GONE;
            }
            // 0x488 = logo 0x80 + model 0x8 + invalidate 0x400.
            if (((dirtyFlags & (0x488L << 0)) != 0)) {
                if ( model!= null) {
                    // read model.logo
                    model$logo = model.getLogo();
                }
                updateRegistration(7, model$logo);


                if (model$logo != null) {
                    // read model.logo.get()
                    model$logo$$e = model$logo.get();
                }
            }
            // The click listeners are plain values with no slot of their own, so they are re-read
            // only when the model is replaced or everything is invalidated (0x408).
            if (((dirtyFlags & (0x408L << 0)) != 0)) {
                if ( model!= null) {
                    // read model.settingClick
                    model$settingClick = model.getSettingClick();
                    // read model.cancelClick
                    model$cancelClick = model.getCancelClick();
                }
            }
            if (((dirtyFlags & (0x608L << 0)) != 0)) {
                if ( model!= null) {
                    // read model.title
                    model$title = model.getTitle();
                }
                updateRegistration(9, model$title);


                if (model$title != null) {
                    // read model.title.get()
                    model$title$$e = model$title.get();
                }
            }
        }
        // batch finished

        if ((dirtyFlags & (0x488L << 0)) != 0) {
            // A colour resource becomes the placeholder drawable, and a dimension resource
            // supplies the corner radius passed to imageUri.
            ColorDrawable deviceImagePlaceholder = Converters.convertColorToDrawable(
                    ViewDataBinding.getColorFromResource(this.deviceImage, com.draperhome.app.draper.R.color.backgroundColor));
            ViewBindingAdapterKt.imageUri(this.deviceImage, model$logo$$e, deviceImagePlaceholder, null,
                    true, true, this.deviceImage.getResources().getDimension(com.draperhome.app.draper.R.dimen.corner_radius_pic_small));
        }
        if ((dirtyFlags & (0x409L << 0)) != 0) {
            // nameText shows model.subtitle; with a null model or value it receives null.
            TextBindingAdapter.setText(this.nameText, model$subtitle$$e);
        }
        if ((dirtyFlags & (0x408L << 0)) != 0) {
            // okButton runs settingClick and actionButton runs cancelClick; a null listener is set
            // as null.
            this.okButton.setOnClickListener(model$settingClick);
            this.actionButton.setOnClickListener(model$cancelClick);
        }
        if ((dirtyFlags & (0x418L << 0)) != 0) {
            this.okButton.setVisibility(okButtonVisibility);
            ImageBindingAdapter.setImageDrawable(this.actionButton, actionButtonDrawable);
            this.statusLayout.setVisibility(statusLayoutVisibility);
        }
        if ((dirtyFlags & (0x54aL << 0)) != 0) {
            // One adapter call gives the main seek bar its progress, its change listener, the mode
            // value, showIcon, and the open, close and pause click handlers.
            ViewBindingAdapterKt.DeviceVerticalSeekBar(this.seekBar, model$progress$$e, model$seekBarChange,
                    model$maxValue$$e, null, model$showIcon$$e, null, model$openClick, model$closeClick, model$pauseClick);
        }
        if ((dirtyFlags & (0x428L << 0)) != 0) {
            this.divider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & (0x40cL << 0)) != 0) {
            // The base seekBar (the angle bar) receives only its max and listener; every other argument is null.
            ViewBindingAdapterKt.DeviceVerticalSeekBar(super.seekBar, model$maxProgress$$e, model$angleSeekBarChange,
                    null, null, null, null, null, null, null);
        }
        // nameView follows model.title in slot 9, bit 0x200.
        if ((dirtyFlags & (0x608L << 0)) != 0) {
            TextBindingAdapter.setText(this.nameView, model$title$$e);
        }
    }

    /**
     * Reads the flags under the same lock that the change handlers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x400 rather than OR-ing it in. Every mask contains 0x400, so the next pass
     * recomputes and rebinds every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Only variable id 2, the model, is accepted; any other id returns false and changes nothing.
     * A value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((SceneSettingItemXmlModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): model.subtitle
        flag 1 (0x2L): model.progress
        flag 2 (0x4L): model.maxProgress
        flag 3 (0x8L): model
        flag 4 (0x10L): model.selected
        flag 5 (0x20L): model.enabled
        flag 6 (0x40L): model.maxValue
        flag 7 (0x80L): model.logo
        flag 8 (0x100L): model.showIcon
        flag 9 (0x200L): model.title
        flag 10 (0x400L): invalidate all
        flags 0x800L - 0x40000L: branches taken on model.selected / model.enabled
    flag mapping end*/
}
