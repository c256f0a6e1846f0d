/*
 * Binds one room-choice row. A RoomChooseItemXmlModel supplies an observable image, an observable
 * check Drawable, an observable title, an observable boolean and a click listener. These go into
 * an image, a check icon, a label, a divider and a clickable layout. onFieldChange turns a change
 * on any of five slots into a dirty bit, setModel and invalidateAll add bits and request a rebind,
 * and executeBindings snapshots the bits and updates only the matching views. Bits: 0x1 image, 0x2
 * check drawable, 0x4 model, 0x8 title, 0x10 boolean from getShowDivider, 0x20 full invalidate.
 */
package com.solmeno.id3.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.room.xmlmodel.RoomChooseItemXmlModel;
import com.solmeno.id3.ui.view.UITextView;
import com.draperhome.app.draper.R;

import unnamed.BindingComponent;
import unnamed.ImageBindingAdapter;
import unnamed.TextBindingAdapter;

public class ItemRoomChooseBindingImpl extends ItemRoomChooseBinding  {

    /**
     * Both null, so mapBindings finds the six views by tag alone, with no included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final FrameLayout rootLayout;
    public final LinearLayout clickLayout;
    public final ImageView iconImage;
    public final UITextView labelText;
    public final ImageView checkIcon;
    public final View divider;

    // pending update bits; -1 forces a full first bind
    public long dirtyFlags = -1;

    /**
     * The six views come back indexed 0 to 5 in the order the three-argument constructor casts
     * them.
     */
    public ItemRoomChooseBindingImpl(BindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Slots match the updateRegistration calls: 0 getImage, 1 getCheckIcon, 2 model, 3 getTitle, 4
     * getShowDivider. An unknown slot returns false, so nothing is rebound.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeIconUri((ObservableField<Object>) object, fieldId);
            }
            case 1: {
                return onChangeCheckIcon((ObservableField<Drawable>) object, fieldId);
            }
            case 2: {
                return onChangeModel((RoomChooseItemXmlModel) object, fieldId);
            }
            case 3: {
                return onChangeLabel((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return onChangeSelectedFlag((ObservableBoolean) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Only variable id 2, the model, is handled; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = false;
        switch (variableId) {
            case 2: {
                setModel((RoomChooseItemXmlModel) variable);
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
     * The second parameter is a property id. Only 0, a whole-object change, sets the bit and
     * returns true, here and in the four handlers below.
     */
    public final boolean onChangeModel(RoomChooseItemXmlModel modelNew, int modelOld) {
        if (modelOld != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Slot 4: bit 0x10. Example: when the flag flips, only 0x10 is pending, so executeBindings
     * passes 0x3F and 0x34 and fails 0x25, 0x26, 0x2C and 0x24, and only the divider changes.
     */
    public final boolean onChangeSelectedFlag(ObservableBoolean selectedFlag, int modelOld) {
        if (modelOld != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Slot 0, the image field: bit 0x1, reloading iconImage.
     */
    public final boolean onChangeIconUri(ObservableField<Object> iconUri, int modelOld) {
        if (modelOld != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Slot 3, the title field: bit 0x8, rewriting labelText.
     */
    public final boolean onChangeLabel(ObservableField<String> label, int modelOld) {
        if (modelOld != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Slot 1, the Drawable field: bit 0x2, resetting the checkIcon drawable.
     */
    public final boolean onChangeCheckIcon(ObservableField<Drawable> checkIcon, int modelOld) {
        if (modelOld != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * The new model is registered in slot 2 before it is stored, so its whole-object changes reach
     * onChangeModel. Bit 0x4 is in every view mask, so a new model rewrites every view.
     */
    public void setModel(RoomChooseItemXmlModel model) {
        updateRegistration(2, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Takes and clears the pending bits under the lock, so a change during the view writes is kept
     * for the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RoomChooseItemXmlModel model = this.model;
        boolean selected = false;
        Object iconUrl = null;
        Drawable icon = null;
        int visibility = 0;
        String label = null;
        View.OnClickListener function = null;
        ObservableField<Object> iconUriField = null;
        ObservableField<Drawable> iconField = null;
        ObservableField<String> labelField = null;
        ObservableBoolean selectedField = null;
        // 0x3F covers all source bits and every view mask lies inside it, so with nothing pending
        // no field is read.
        if ((dirtyFlags & 0x3FL) != 0) {

            if ((dirtyFlags & 0x25L) != 0) {
                if (model != null) {
                    iconUriField = model.getImage();
                }
                // Re-registers slot 0 on the current model's image field, so its set() calls reach
                // onChangeIconUri.
                updateRegistration(0, iconUriField);
                if (iconUriField != null) {
                    iconUrl = iconUriField.get();
                }
            }
            if ((dirtyFlags & 0x26L) != 0) {
                if (model != null) {
                    iconField = model.getCheckIcon();
                }
                updateRegistration(1, iconField);
                if (iconField != null) {
                    icon = iconField.get();
                }
            }
            if ((dirtyFlags & 0x2CL) != 0) {
                if (model != null) {
                    labelField = model.getTitle();
                }
                updateRegistration(3, labelField);
                if (labelField != null) {
                    label = labelField.get();
                }
            }
            // The click listener is not observable, so it is re-read only when the model changes
            // or on a full invalidate. A null model passes null, clearing the old listener.
            if ((dirtyFlags & 0x24L) != 0) {
                if (model != null) {
                    function = model.getItemClick();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (model != null) {
                    selectedField = model.getShowDivider();
                }
                updateRegistration(4, selectedField);
                if (selectedField != null) {
                    selected = selectedField.get();
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (selected) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // true from getShowDivider shows the divider. false or a null model hides it as
                // GONE.
                visibility = (selected) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.clickLayout.setOnClickListener(function);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // The image gets null for the next two arguments, true for the two after, and the
            // corner_radius_pic_small dimension read as a float in pixels.
            ViewBindingAdapterKt.imageUri(this.iconImage, iconUrl, null, null, true, true, this.iconImage.getResources().getDimension(R.dimen.corner_radius_pic_small));
        }
        if ((dirtyFlags & 0x2CL) != 0) {
            TextBindingAdapter.setText(this.labelText, label);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            ImageBindingAdapter.setImageDrawable(this.checkIcon, icon);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.divider.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Sets only 0x20, which every view mask contains, so the next pass rewrites all five view
     * properties.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }


    /**
     * 5 is the number of observable slots, 0 to 4, handled in onFieldChange.
     */
    public ItemRoomChooseBindingImpl(BindingComponent component, View root, Object[] bindings) {
        super(component, root, 5);


        // Each tag is cleared after mapBindings has used it to find the view.
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);

        clickLayout = (LinearLayout) bindings[1];
        clickLayout.setTag(null);

        iconImage = (ImageView) bindings[2];
        iconImage.setTag(null);

        labelText = (UITextView) bindings[3];
        labelText.setTag(null);

        checkIcon = (ImageView) bindings[4];
        checkIcon.setTag(null);

        divider = (View) bindings[5];
        divider.setTag(null);


        setRootTag(root);
        // Queues the first full bind during construction, so the row shows its null-model state
        // until setModel runs.
        invalidateAll();
    }


}
