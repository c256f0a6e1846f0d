/*
 * Binds one child row of a device list to a DeviceExistItemXmlModel: a check box, an icon, a
 * title, a subtitle, a divider and two DeviceVerticalSeekBar views. Each observable read from the
 * model is registered under a local field id. When one of them fires, the matching onChange method
 * sets one bit in mDirtyFlags and a rebind is requested. executeBindings then takes and clears
 * those bits, re-reads only the model values behind them, and writes only the views whose masks
 * match. The check box is two-way: checkListener copies its state back into the model's checked
 * observable.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceExistItemXmlModel;
import com.solmeno.id3.ui.view.DeviceVerticalSeekBar;
import com.solmeno.id3.ui.view.UITextView;
import com.draperhome.app.draper.R;

import unnamed.BindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.InverseBindingListener;
import unnamed.TextBindingAdapter;

public class ItemDeviceExistChildBindingImpl extends ItemDeviceExistChildBinding  {

    /**
     * Both are null, so there are no included layouts and no extra id lookups; mapBindings finds
     * the nine views only through their binding tags.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // writes the check box state back into xmlModel.checked
    public InverseBindingListener checkListener = new InverseBindingListener() {

        // Runs once the listener has been installed, which happens only during a full rebind (bit
        // 0x2000) in executeBindings. If the model or its checked observable is null, the new
        // state is dropped. Otherwise setting the observable fires local field 6, which marks 0x40
        // dirty, and the next pass writes the same value back to the box.
        @Override
        public void onChange() {
            boolean checkBoxIsChecked = checkBox.isChecked();
            DeviceExistItemXmlModel xmlModel = ItemDeviceExistChildBindingImpl.this.xmlModel;
            // xmlModel.checked != null
            boolean xmlModelCheckedJavaLangObjectNull = false;
            // xmlModel.checked
            ObservableBoolean xmlModelChecked = null;
            // xmlModel != null
            boolean xmlModelJavaLangObjectNull = false;

            xmlModelJavaLangObjectNull = (xmlModel) != (null);
            if (xmlModelJavaLangObjectNull) {

                xmlModelChecked = xmlModel.getChecked();

                xmlModelCheckedJavaLangObjectNull = (xmlModelChecked) != (null);
                if (xmlModelCheckedJavaLangObjectNull) {

                    xmlModelChecked.set(checkBoxIsChecked);
                }
            }
        }
    };

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2000 at once.
     * Bits 0x1 to 0x1000 stand for local fields 0 to 12, and 0x2000 means rebind everything. It is
     * read and written under the lock on this because setters and change callbacks touch it
     * outside executeBindings.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout container;
    public final LinearLayout clickArea;
    public final ImageView icon;
    public final UITextView title;
    public final UITextView subtitle;
    public final DeviceVerticalSeekBar seekBar2;
    public final View divider;

    public ItemDeviceExistChildBindingImpl(BindingComponent bindingComponent, View root) {
        // mapBindings fills nine slots, indexed as the other constructor casts them; slot 4 is the
        // check box and slot 7 is the seek bar held by the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemDeviceExistChildBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of local observable slots, matching ids 0 to 12 in onFieldChange.
        super(bindingComponent, root, 13
            , (CheckBox) bindings[4]
            , (DeviceVerticalSeekBar) bindings[7]
            );
        // Clearing each view's tag removes the marker that mapBindings used to locate it.
        this.checkBox.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.clickArea = (LinearLayout) bindings[1];
        this.clickArea.setTag(null);
        this.icon = (ImageView) bindings[2];
        this.icon.setTag(null);
        this.title = (UITextView) bindings[3];
        this.title.setTag(null);
        this.subtitle = (UITextView) bindings[5];
        this.subtitle.setTag(null);
        this.seekBar2 = (DeviceVerticalSeekBar) bindings[6];
        this.seekBar2.setTag(null);
        this.divider = (View) bindings[8];
        this.divider.setTag(null);
        this.seekBar.setTag(null);
        // Links the root view back to this binding; invalidateAll then schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing into them: 0x2000 alone is enough because
                // every view-writing mask in executeBindings includes it.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the full-rebind bit left after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id returns false, so the caller knows this
        // layout has no such variable, and the model is left unchanged.
        if (2 == variableId) {
            setXmlModel((DeviceExistItemXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setXmlModel(DeviceExistItemXmlModel XmlModel) {
        // Registers the model itself as local field 2, replacing any earlier model's listener, so
        // a whole-object notification from it re-marks 0x4. Bit 0x4 is in every per-view mask
        // below, so a new model refreshes every bound value except the check box listener, which
        // only a full rebind installs.
        updateRegistration(2, XmlModel);
        this.xmlModel = XmlModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids line up with the registrations in executeBindings: 0 expanded, 1 showBar, 2 the
        // model, 3 label, 4 enabled, 5 progress, 6 checked, 7 seekValue, 8 angle, 9 visible, 10
        // value, 11 valueText, 12 touching.
        switch (localFieldId) {
            case 0 :
                return onChangeCheckVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSeekBarVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModel((DeviceExistItemXmlModel) object, fieldId);
            case 3 :
                return onChangeSubtitle((ObservableField) object, fieldId);
            case 4 :
                return onChangeDividerVisible((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeSeekBarMax((ObservableInt) object, fieldId);
            case 6 :
                return onChangeChecked((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeSeekBarMin((ObservableInt) object, fieldId);
            case 8 :
                return onChangeBarProgress((ObservableInt) object, fieldId);
            case 9 :
                return onChangeSeekBarFlag((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeIcon((ObservableField) object, fieldId);
            case 11 :
                return onChangeName((ObservableField) object, fieldId);
            case 12 :
                return onChangeBottomVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Every onChange handler here follows the same pattern: field id 0 sets that field's bit and
     * returns true, and a true result makes the base class schedule a rebind.
     */
    public final boolean onChangeModel(DeviceExistItemXmlModel ModelObj, int fieldId) {
        // Only a whole-object notification (field id 0) counts. A single-property notification
        // returns false, so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitle(ObservableField<String> ModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-reads checked and re-applies it to the check box, including right after
     * checkListener has written it.
     */
    public final boolean onChangeChecked(ObservableBoolean ModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIcon(ObservableField<Object> ModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeName(ObservableField<String> ModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Watches expanded (local field 0); its bit 0x1 drives check box and subtitle visibility
     * together.
     */
    public final boolean onChangeCheckVisible(ObservableBoolean ModelCheckVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSeekBarMin(ObservableInt ModelSeekBarMin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDividerVisible(ObservableBoolean ModelDividerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSeekBarFlag(ObservableBoolean ModelSeekBarFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Watches touching (local field 12); its bit 0x1000 only toggles the visibility of the base
     * seekBar.
     */
    public final boolean onChangeBottomVisible(ObservableBoolean ModelBottomVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSeekBarMax(ObservableInt ModelSeekBarMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBarProgress(ObservableInt ModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSeekBarVisible(ObservableBoolean ModelShowBar, int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            // Taking the flags and clearing them under the lock means a change that arrives during
            // this pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceExistItemXmlModel xmlModel = this.xmlModel;
        int subtitleVisibility;
        View.OnClickListener xmlModelChildItemClick;
        View.OnClickListener xmlModelOpenClick;
        int checkBoxVisibility;
        View.OnClickListener xmlModelPauseClick;
        DeviceVerticalSeekBar.OnProgressChangedListener xmlModelAngleSeekBarChange;
        View.OnClickListener xmlModelCloseClick;
        String subtitleText;
        int dividerVisibility;
        Object iconValue;
        String nameText;
        int seekBar2Visibility;
        int progress;
        boolean visible;
        boolean checked;
        int seekValue;
        DeviceVerticalSeekBar.OnProgressChangedListener xmlModelSeekBarChange;
        int angle;
        int seekBarVisibility;

        // 0x3fff covers all 14 meaningful bits. If none is set, every value takes a default and no
        // view is touched, because each write below is gated by a mask inside that range.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // 0x22a4 is the full rebind, model, progress (0x20), seekValue (0x80) or visible
            // (0x200) bit. These values and the open, close, pause and seek listeners all feed the
            // single seekBar2 adapter call, so they are read together, and the listeners are
            // re-read only when one of these bits is set.
            if ((dirtyFlags & 0x22a4L) != 0) {
                ObservableInt xmlModelProgress;
                ObservableInt xmlModelSeekValue;
                ObservableBoolean xmlModelVisible;
                if (xmlModel != null) {
                    xmlModelOpenClick = xmlModel.getOpenClick();
                    xmlModelProgress = xmlModel.getProgress();
                    xmlModelSeekValue = xmlModel.getSeekValue();
                    xmlModelPauseClick = xmlModel.getPauseClick();
                    xmlModelCloseClick = xmlModel.getCloseClick();
                    xmlModelVisible = xmlModel.getVisible();
                    xmlModelSeekBarChange = xmlModel.getOnSeekBarChange();
                } else {
                    xmlModelOpenClick = null;
                    xmlModelProgress = null;
                    xmlModelSeekValue = null;
                    xmlModelPauseClick = null;
                    xmlModelVisible = null;
                    xmlModelSeekBarChange = null;
                    xmlModelCloseClick = null;
                }

                // Re-registering points local fields 5, 7 and 9 at the current model's
                // observables; passing null drops the old listener, so a replaced model stops
                // driving this row.
                updateRegistration(5, xmlModelProgress);
                updateRegistration(7, xmlModelSeekValue);
                updateRegistration(9, xmlModelVisible);

                if (xmlModelProgress != null) {
                    progress = xmlModelProgress.get();
                } else {
                    progress = 0;
                }
                if (xmlModelSeekValue != null) {
                    seekValue = xmlModelSeekValue.get();
                } else {
                    seekValue = 0;
                }
                if (xmlModelVisible != null) {
                    visible = xmlModelVisible.get();
                } else {
                    visible = false;
                }
            } else {
                // These defaults are never applied, because the seekBar2 adapter call uses the
                // same 0x22a4 mask and is skipped.
                progress = 0;
                seekValue = 0;
                visible = false;
                xmlModelOpenClick = null;
                xmlModelPauseClick = null;
                xmlModelSeekBarChange = null;
                xmlModelCloseClick = null;
            }

            // 0x2005 is the full rebind, model or expanded bit. For example, expanded true gives
            // the check box GONE and the subtitle VISIBLE; false, or a missing observable, gives
            // the reverse.
            long expandedDirty = dirtyFlags & 0x2005L;
            if (expandedDirty != 0) {
                ObservableBoolean xmlModelExpanded;
                if (xmlModel != null) {
                    // read xmlModel.expanded
                    xmlModelExpanded = xmlModel.getExpanded();
                } else {
                    xmlModelExpanded = null;
                }

                updateRegistration(0, xmlModelExpanded);

                boolean expanded;
                if (xmlModelExpanded != null) {
                    expanded = xmlModelExpanded.get();
                } else {
                    expanded = false;
                }
                if (expandedDirty != 0) {
                    if (expanded) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                }

                checkBoxVisibility = expanded ? View.GONE : View.VISIBLE;
                subtitleVisibility = expanded ? View.VISIBLE : View.GONE;
            } else {
                // Zero equals View.VISIBLE, but it is never written, since both visibility writes
                // share the 0x2005 mask.
                checkBoxVisibility = 0;
                subtitleVisibility = 0;
            }

            // showBar true makes seekBar2 VISIBLE; false or a missing observable makes it GONE.
            long showBarDirty = dirtyFlags & 0x2006L;
            if (showBarDirty != 0) {
                ObservableBoolean xmlModelShowBar;
                if (xmlModel != null) {
                    // read xmlModel.showBar
                    xmlModelShowBar = xmlModel.getShowBar();
                } else {
                    xmlModelShowBar = null;
                }

                updateRegistration(1, xmlModelShowBar);

                boolean showBar;
                if (xmlModelShowBar != null) {
                    showBar = xmlModelShowBar.get();
                } else {
                    showBar = false;
                }
                if (showBarDirty != 0) {
                    if (showBar) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                seekBar2Visibility = showBar ? View.VISIBLE : View.GONE;
            } else {
                seekBar2Visibility = 0;
            }

            // 0x2104 is the full rebind, model or angle (local field 8) bit; the angle and its
            // change listener drive the base seekBar.
            if ((dirtyFlags & 0x2104L) != 0) {
                ObservableInt xmlModelAngle;
                if (xmlModel != null) {
                    // read xmlModel.onAngleSeekBarChange
                    xmlModelAngleSeekBarChange = xmlModel.getOnAngleSeekBarChange();
                    // read xmlModel.angle
                    xmlModelAngle = xmlModel.getAngle();
                } else {
                    xmlModelAngleSeekBarChange = null;
                    xmlModelAngle = null;
                }

                updateRegistration(8, xmlModelAngle);

                if (xmlModelAngle != null) {
                    angle = xmlModelAngle.get();
                } else {
                    angle = 0;
                }
            } else {
                angle = 0;
                xmlModelAngleSeekBarChange = null;
            }

            // The label observable (local field 3) becomes the subtitle text; a null model or
            // observable gives null text.
            if ((dirtyFlags & 0x200cL) != 0) {
                ObservableField<String> xmlModelLabel;
                if (xmlModel != null) {
                    // read xmlModel.label
                    xmlModelLabel = xmlModel.getLabel();
                } else {
                    xmlModelLabel = null;
                }

                updateRegistration(3, xmlModelLabel);

                if (xmlModelLabel != null) {
                    subtitleText = xmlModelLabel.get();
                } else {
                    subtitleText = null;
                }
            } else {
                subtitleText = null;
            }

            // enabled true shows the divider; false or a missing observable hides it with GONE.
            long enabledDirty = dirtyFlags & 0x2014L;
            if (enabledDirty != 0) {
                ObservableBoolean xmlModelEnabled;
                if (xmlModel != null) {
                    // read xmlModel.enabled
                    xmlModelEnabled = xmlModel.getEnabled();
                } else {
                    xmlModelEnabled = null;
                }

                updateRegistration(4, xmlModelEnabled);

                boolean enabled;
                if (xmlModelEnabled != null) {
                    enabled = xmlModelEnabled.get();
                } else {
                    enabled = false;
                }
                if (enabledDirty != 0) {
                    if (enabled) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                dividerVisibility = enabled ? View.VISIBLE : View.GONE;
            } else {
                dividerVisibility = 0;
            }

            // childItemClick is read through a getter with no registration, so the click area
            // listener is refreshed only on a full rebind or when the model is replaced or
            // notifies as a whole.
            if ((dirtyFlags & 0x2004L) != 0 && xmlModel != null) {
                // read xmlModel.childItemClick
                xmlModelChildItemClick = xmlModel.getChildItemClick();
            } else {
                xmlModelChildItemClick = null;
            }

            if ((dirtyFlags & 0x2044L) != 0) {
                ObservableBoolean xmlModelChecked;
                if (xmlModel != null) {
                    // read xmlModel.checked
                    xmlModelChecked = xmlModel.getChecked();
                } else {
                    xmlModelChecked = null;
                }

                updateRegistration(6, xmlModelChecked);

                if (xmlModelChecked != null) {
                    checked = xmlModelChecked.get();
                } else {
                    checked = false;
                }
            } else {
                checked = false;
            }

            // The model's value observable (local field 10) is the icon source handed to imageUri
            // below.
            if ((dirtyFlags & 0x2404L) != 0) {
                ObservableField<Object> xmlModelIcon;
                if (xmlModel != null) {
                    // read xmlModel.value
                    xmlModelIcon = xmlModel.getValue();
                } else {
                    xmlModelIcon = null;
                }

                updateRegistration(10, xmlModelIcon);

                if (xmlModelIcon != null) {
                    iconValue = xmlModelIcon.get();
                } else {
                    iconValue = null;
                }
            } else {
                iconValue = null;
            }

            // valueText (local field 11) becomes the title text, not the name.
            if ((dirtyFlags & 0x2804L) != 0) {
                ObservableField<String> xmlModelName;
                if (xmlModel != null) {
                    // read xmlModel.valueText
                    xmlModelName = xmlModel.getValueText();
                } else {
                    xmlModelName = null;
                }

                updateRegistration(11, xmlModelName);

                if (xmlModelName != null) {
                    nameText = xmlModelName.get();
                } else {
                    nameText = null;
                }
            } else {
                nameText = null;
            }

            // 0x3004 is the full rebind, model or touching bit; touching true shows the base
            // seekBar.
            long touchingDirty = dirtyFlags & 0x3004L;
            if (touchingDirty != 0) {
                ObservableBoolean xmlModelTouching;
                if (xmlModel != null) {
                    // read xmlModel.touching
                    xmlModelTouching = xmlModel.getTouching();
                } else {
                    xmlModelTouching = null;
                }

                updateRegistration(12, xmlModelTouching);

                boolean touching;
                if (xmlModelTouching != null) {
                    touching = xmlModelTouching.get();
                } else {
                    touching = false;
                }
                if (touchingDirty != 0) {
                    if (touching) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                seekBarVisibility = touching ? View.VISIBLE : View.GONE;
            } else {
                seekBarVisibility = 0;
            }
        } else {
            nameText = null;
            xmlModelChildItemClick = null;
            iconValue = null;
            checkBoxVisibility = 0;
            checked = false;
            seekBarVisibility = 0;
            subtitleText = null;
            seekBar2Visibility = 0;
            subtitleVisibility = 0;
            visible = false;
            dividerVisibility = 0;
            angle = 0;
            seekValue = 0;
            progress = 0;
            xmlModelSeekBarChange = null;
            xmlModelOpenClick = null;
            xmlModelCloseClick = null;
            xmlModelPauseClick = null;
            xmlModelAngleSeekBarChange = null;
        }

        // CompoundButtonBindingAdapter.setChecked only changes the box when its state differs, so
        // writing back the value checkListener just stored does not toggle it again.
        if ((dirtyFlags & 0x2044L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            this.checkBox.setVisibility(checkBoxVisibility);
            this.subtitle.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // Installed only on a full rebind. With a null plain listener, the adapter's change
            // listener just calls checkListener on each check change.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkListener);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            this.clickArea.setOnClickListener(xmlModelChildItemClick);
        }
        if ((dirtyFlags & 0x2404L) != 0) {
            // The corner radius is resolved from R.dimen.corner_radius_pic_small on every icon
            // update.
            ViewBindingAdapterKt.imageUri(this.icon, iconValue, null, null, Boolean.TRUE, Boolean.TRUE, this.icon.getResources().getDimension(R.dimen.corner_radius_pic_small));
        }
        if ((dirtyFlags & 0x2804L) != 0) {
            TextBindingAdapter.setText(this.title, nameText);
        }
        if ((dirtyFlags & 0x200cL) != 0) {
            TextBindingAdapter.setText(this.subtitle, subtitleText);
        }
        if ((dirtyFlags & 0x2006L) != 0) {
            this.seekBar2.setVisibility(seekBar2Visibility);
        }
        if ((dirtyFlags & 0x22a4L) != 0) {
            // One call applies progress, its listener, seekValue, visible and the three click
            // listeners, so a change to any of them re-applies all of them.
            ViewBindingAdapterKt.DeviceVerticalSeekBar(this.seekBar2, progress, xmlModelSeekBarChange, seekValue, null, visible, null, xmlModelOpenClick, xmlModelCloseClick, xmlModelPauseClick);
        }
        if ((dirtyFlags & 0x2014L) != 0) {
            this.divider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            this.seekBar.setVisibility(seekBarVisibility);
        }
        if ((dirtyFlags & 0x2104L) != 0) {
            // The base seekBar receives only the angle and its listener; every other argument is
            // null.
            ViewBindingAdapterKt.DeviceVerticalSeekBar(this.seekBar, angle, xmlModelAngleSeekBarChange, null, null, null, null, null, null, null);
        }
    }
}
