/*
 * Binds one room row. A RoomItemXmlModel supplies observable title, subtitle and image data, three
 * observable booleans and three listeners. These drive two text views, an image, two icons, and
 * two layouts that always take opposite visibility. onFieldChange turns a change on any of seven
 * slots into a dirty bit, and setModel and invalidateAll also request a rebind. executeBindings
 * then snapshots the bits and rewrites only the views whose mask matches. Bits: 0x1 enabled, 0x2
 * editable, 0x4 model, 0x8 title, 0x10 image data, 0x20 foldable, 0x40 subtitle, 0x80 full
 * invalidate.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.home.xmlmodel.RoomItemXmlModel;
import com.solmeno.id3.ui.view.UIShadowLayout;
import com.solmeno.id3.ui.view.UITextView;
import com.draperhome.app.draper.R;

import unnamed.BindingComponent;
import androidx.databinding.adapters.Converters;
import unnamed.TextBindingAdapter;

public class ItemRoomBindingImpl extends ItemRoomBinding  {

    /**
     * Both null, so mapBindings finds all eight views by their tags, with no included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final UIShadowLayout rootLayout;
    public final LinearLayout contentLayout;
    public final ImageView iconImage;
    public final UITextView nameText;
    public final UITextView subtitleText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LinearLayout actionLayout;

    // pending update bits; -1 forces a full first bind
    public long dirtyFlags = -1;

    /**
     * The eight views come back indexed 0 to 7, in the order the three-argument constructor casts
     * them.
     */
    public ItemRoomBindingImpl(BindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Slots follow the updateRegistration calls: 0 getEnabled, 1 getEditable, 2 model, 3 getTitle,
     * 4 getData, 5 getFoldable, 6 getSubtitle. An unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeStateFlag((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onChangeModel((RoomItemXmlModel) object, fieldId);
            }
            case 3: {
                return onChangeName((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return onChangeIconUri((ObservableField<Object>) object, fieldId);
            }
            case 5: {
                return onChangeEditFlag((ObservableBoolean) object, fieldId);
            }
            case 6: {
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Only variable id 2, the model, is handled; other ids return false untouched.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = false;
        switch (variableId) {
            case 2: {
                setModel((RoomItemXmlModel) variable);
                z = true;
                break;
            }
            default: {
                break;
            }
        }
        return z;
    }

    /**
     * As in every handler here, the second parameter is a property id. Only 0, a whole-object
     * change, sets the bit and returns true.
     */
    public final boolean onChangeModel(RoomItemXmlModel modelNew, int modelOld) {
        if (modelOld != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Slot 6: bit 0x40, rewriting subtitleText only.
     */
    public final boolean onChangeSubtitle(ObservableField<String> subtitle, int modelOld) {
        if (modelOld != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Slot 1, the field from getEditable: bit 0x2, re-reading leftIcon's visibility.
     */
    public final boolean onChangeStateFlag(ObservableBoolean stateFlag, int modelOld) {
        if (modelOld != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Slot 4, the field from getData: bit 0x10, reloading iconImage.
     */
    public final boolean onChangeIconUri(ObservableField<Object> iconUri, int modelOld) {
        if (modelOld != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Slot 5: bit 0x20. Example: with only 0x20 pending, executeBindings passes 0xFF and 0xA4 and
     * fails every other mask, so only contentLayout and actionLayout visibility are rewritten.
     */
    public final boolean onChangeEditFlag(ObservableBoolean checkFlag, int modelOld) {
        if (modelOld != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Slot 0, the field from getEnabled: bit 0x1, re-reading rightIcon's visibility.
     */
    public final boolean onChangeEnabledFlag(ObservableBoolean enableFlag, int modelOld) {
        if (modelOld != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Slot 3, the title field: bit 0x8, rewriting nameText.
     */
    public final boolean onChangeName(ObservableField<String> name, int modelOld) {
        if (modelOld != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * The new model is registered in slot 2 before it is stored, so its whole-object changes reach
     * onChangeModel. Bit 0x4 is in every view mask, so a new model rewrites every view.
     */
    public void setModel(RoomItemXmlModel model) {
        updateRegistration(2, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Snapshots and clears dirtyFlags under the lock, so bits set by changes during this pass
     * survive for the next one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RoomItemXmlModel model = this.model;
        boolean enable = false;
        int stateFlags = 0;
        int editFlags = 0;
        int foldFlags = 0;
        boolean check = false;
        boolean fold = false;
        int enableFlags = 0;
        View.OnLongClickListener function = null;
        String name = null;
        View.OnClickListener function3 = null;
        Object iconUrl = null;
        String subtitle = null;
        View.OnClickListener function2 = null;
        ObservableBoolean enableField = null;
        ObservableBoolean checkField = null;
        ObservableField<String> nameField = null;
        ObservableField<Object> iconUriField = null;
        ObservableBoolean foldField = null;
        ObservableField<String> subtitleField = null;
        // 0xFF holds all source bits and every view mask lies inside it, so with nothing pending
        // the method reads and writes nothing.
        if ((dirtyFlags & 0xFFL) != 0) {

            if ((dirtyFlags & 0x85L) != 0) {
                if (model != null) {
                    enableField = model.getEnabled();
                }
                // Re-registers slot 0 on the enabled field of the current model, so its set()
                // calls reach onChangeEnabledFlag.
                updateRegistration(0, enableField);
                if (enableField != null) {
                    enable = enableField.get();
                }
                if ((dirtyFlags & 0x85L) != 0) {
                    if (enable) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // This flag works in reverse: true hides rightIcon as GONE and false shows it. A
                // null model or field counts as false, so the icon is shown.
                enableFlags = (enable) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x86L) != 0) {
                if (model != null) {
                    checkField = model.getEditable();
                }
                updateRegistration(1, checkField);
                if (checkField != null) {
                    check = checkField.get();
                }
                if ((dirtyFlags & 0x86L) != 0) {
                    if (check) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // The editable flag works directly: true shows leftIcon, while false or a missing
                // field hides it.
                editFlags = (check) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x8CL) != 0) {
                if (model != null) {
                    nameField = model.getTitle();
                }
                updateRegistration(3, nameField);
                if (nameField != null) {
                    name = nameField.get();
                }
            }
            if ((dirtyFlags & 0x94L) != 0) {
                if (model != null) {
                    iconUriField = model.getData();
                }
                updateRegistration(4, iconUriField);
                if (iconUriField != null) {
                    iconUrl = iconUriField.get();
                }
            }
            // The listeners are plain values rather than observables, so they are re-read only
            // when the model changes or everything is invalidated.
            if ((dirtyFlags & 0x84L) != 0) {
                if (model != null) {
                    function = model.getItemLongClick();

                    function3 = model.getSettingClick();

                    function2 = model.getItemClick();
                }
            }
            // Slot 5, bit 0x20, holds model.getFoldable(), which folds the row into its add entry.
            if ((dirtyFlags & 0xA4L) != 0) {
                if (model != null) {
                    foldField = model.getFoldable();
                }
                updateRegistration(5, foldField);
                if (foldField != null) {
                    fold = foldField.get();
                }
                if ((dirtyFlags & 0xA4L) != 0) {
                    if (fold) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                // fold true gives contentLayout GONE and actionLayout VISIBLE. false, including a
                // null model, gives the reverse, so exactly one of the two is shown.
                stateFlags = (fold) ? android.view.View.GONE : android.view.View.VISIBLE;
                foldFlags = (fold) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xC4L) != 0) {
                if (model != null) {
                    subtitleField = model.getSubtitle();
                }
                updateRegistration(6, subtitleField);
                if (subtitleField != null) {
                    subtitle = subtitleField.get();
                }
            }
        }
        // With a null model all three listeners are null, which clears the earlier ones. rightIcon
        // takes getSettingClick and contentLayout also takes the long-click listener from
        // getItemLongClick.
        if ((dirtyFlags & 0x84L) != 0) {
            // contentLayout and actionLayout get the same listener from model.getItemClick(), so a tap on
            // either gives the same action.
            this.contentLayout.setOnClickListener(function2);
            this.contentLayout.setOnLongClickListener(function);
            this.rightIcon.setOnClickListener(function3);
            this.actionLayout.setOnClickListener(function2);
        }
        if ((dirtyFlags & 0xA4L) != 0) {
            this.contentLayout.setVisibility(stateFlags);
            this.actionLayout.setVisibility(foldFlags);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            // imageUri receives the model's data object, and as its third argument the
            // backgroundColor resource turned into a ColorDrawable; its remaining four arguments
            // are null.
            ViewBindingAdapterKt.imageUri(this.iconImage, iconUrl, Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.iconImage, R.color.backgroundColor)), null, null, null, null);
        }
        if ((dirtyFlags & 0x8CL) != 0) {
            TextBindingAdapter.setText(this.nameText, name);
        }
        if ((dirtyFlags & 0xC4L) != 0) {
            TextBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            this.leftIcon.setVisibility(editFlags);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            this.rightIcon.setVisibility(enableFlags);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Sets only 0x80, which every view mask contains, so the next pass re-reads all seven
     * observables and rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x80L;
        }
        requestRebind();
    }


    /**
     * 7 is the number of observable slots, 0 to 6, handled in onFieldChange.
     */
    public ItemRoomBindingImpl(BindingComponent component, View root, Object[] bindings) {
        super(component, root, 7);


        // Each tag is cleared once mapBindings has used it to locate the view.
        rootLayout = (UIShadowLayout) bindings[0];
        rootLayout.setTag(null);

        contentLayout = (LinearLayout) bindings[1];
        contentLayout.setTag(null);

        iconImage = (ImageView) bindings[2];
        iconImage.setTag(null);

        nameText = (UITextView) bindings[3];
        nameText.setTag(null);

        subtitleText = (UITextView) bindings[4];
        subtitleText.setTag(null);

        leftIcon = (ImageView) bindings[5];
        leftIcon.setTag(null);

        rightIcon = (ImageView) bindings[6];
        rightIcon.setTag(null);

        actionLayout = (LinearLayout) bindings[7];
        actionLayout.setTag(null);


        setRootTag(root);
        // Queues the first full bind at construction, so views start in their null-model state
        // before any setModel call.
        invalidateAll();
    }


}
