/*
 * Binds a RoomSettingItemXmlModel to a room-setting row made of an image, a label, two clickable
 * image buttons and a divider whose visibility follows an observable boolean. Change callbacks and
 * setModel record what changed as bits in dirtyFlags. executeBindings later takes and clears those
 * bits under the lock and pushes only the affected values into the views. Bit 1 is the image
 * field, 2 the model, 4 the title, 8 the divider flag and 16 a full invalidation, so each view
 * group checks a mask that combines its own bit with 2 and 16.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.room.xmlmodel.RoomSettingItemXmlModel;
import com.solmeno.id3.ui.view.UITextView;

import unnamed.BindingComponent;
import unnamed.TextBindingAdapter;

public class ItemRoomSettingBindingImpl extends ItemRoomSettingBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds = null;

    public final FrameLayout root;

    public final ImageView imageView;
    public final UITextView labelView;
    public final ImageView firstButton;
    public final ImageView secondButton;
    public final View divider;
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to the full-rebind bit.
     */
    public long dirtyFlags = -1L;

    public ItemRoomSettingBindingImpl(final BindingComponent bindingComponent,
            final View root) {
        // Six views are mapped from the inflated layout by position, with no view ids or included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public ItemRoomSettingBindingImpl(final BindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Four local observable slots are reserved: 0 image field, 1 model, 2 title field and 3
        // divider flag, matching the cases in onFieldChange.
        super(bindingComponent, root, 4);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        imageView = (ImageView) bindings[1];
        imageView.setTag(null);
        labelView = (UITextView) bindings[2];
        labelView.setTag(null);
        firstButton = (ImageView) bindings[3];
        firstButton.setTag(null);
        secondButton = (ImageView) bindings[4];
        secondButton.setTag(null);
        divider = (View) bindings[5];
        divider.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to fill every view, even before any model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every mask in executeBindings, so a full invalidation refreshes
            // all four view groups.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id leaves the binding untouched and returns
        // false so the caller can tell it was not handled.
        if (2 == variableId) {
            setModel((RoomSettingItemXmlModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(final RoomSettingItemXmlModel Model) {
        // Registering the model in slot 1 lets its own property changes reach onChangeModel;
        // registering a new model replaces the earlier model's listener.
        updateRegistration(1, Model);
        this.Model = Model;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeImage((ObservableField<Object>) object, fieldId);
            case 1:
                return onChangeModel((RoomSettingItemXmlModel) object, fieldId);
            case 2:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeImage(final ObservableField<Object> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModel(final RoomSettingItemXmlModel object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitle(final ObservableField<String> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFlag(final ObservableBoolean object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means changes that arrive while views are being
            // updated set fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int Flag1 = 0;
        android.view.View.OnClickListener Model1 = null;
        android.view.View.OnClickListener Model2 = null;
        java.lang.String title = null;
        Object image = null;
        RoomSettingItemXmlModel model = this.Model;
        boolean Flag0 = false;
        ObservableBoolean flag = null;
        ObservableField<String> item = null;
        ObservableField<Object> item1 = null;
        if ((dirtyFlags & 31) != 0) {


            // Mask 19 is image(1), model(2) and full(16). Re-registering slot 0 here moves the
            // listener to the current model's image field, or drops it when the model is null.
            if ((dirtyFlags & 19) != 0) {

                    if (model != null) {
                        item1 = model.getImage();
                    }
                    updateRegistration(0, item1);

                if (item1 != null) {
                    image = item1.get();
                }
            }
            if ((dirtyFlags & 18) != 0) {

                    if (model != null) {
                        Model1 = model.getSecondClickListener();
                        Model2 = model.getFirstClickListener();
                    }
            }
            // Example: only the title field changes, so dirtyFlags is 4. Then 4 & 22 is nonzero
            // while 4 & 19, 4 & 18 and 4 & 26 are all zero, so only labelView is updated.
            if ((dirtyFlags & 22) != 0) {

                    if (model != null) {
                        item = model.getTitle();
                    }
                    updateRegistration(2, item);

                if (item != null) {
                    title = item.get();
                }
            }
            // With a null model or a null flag, Flag0 stays false and the divider gets GONE rather
            // than INVISIBLE, so it also gives up its space.
            if ((dirtyFlags & 26) != 0) {

                    if (model != null) {
                        flag = model.getDividerVisible();
                    }
                    updateRegistration(3, flag);

                if (flag != null) {
                    Flag0 = flag.get();
                }
                if ((dirtyFlags & 26) != 0) {
                    if (Flag0) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }

                    Flag1 = Flag0 ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 19) != 0) {
            // Only the image value is passed; the remaining adapter arguments are all null.
            ViewBindingAdapterKt.imageUri(this.imageView, image, null, null, null, null, null);

        }
        if ((dirtyFlags & 22) != 0) {
            TextBindingAdapter.setText(this.labelView, title);

        }
        if ((dirtyFlags & 18) != 0) {
            // Both listeners are replaced together whenever the model or full bit is set, and a
            // null model clears both buttons' listeners.
            this.firstButton.setOnClickListener(Model2);
            this.secondButton.setOnClickListener(Model1);

        }
        if ((dirtyFlags & 26) != 0) {
            this.divider.setVisibility(Flag1);

        }
    }
}
