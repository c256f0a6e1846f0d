/*
 * Binds a RoomIndicatorXmlModel to a three-view item: a root layout, an icon, and a title text
 * whose color follows the model's selected flag. The icon, selected and title observables and the
 * model itself each take a local slot and a dirty bit. A change ORs that bit into mDirtyFlags and
 * requests a rebind, and executeBindings re-reads only the values under the set bits before
 * writing them to the views. The constructor's invalidateAll makes the first pass write
 * everything.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.draperhome.app.draper.R;

import unnamed.BindingComponent;
import unnamed.TextBindingAdapter;

public class ItemRoomIndicatorBindingImpl extends ItemRoomIndicatorBinding {

    /**
     * Both tables are null: there are no included layouts and no id-only views, so all three views
     * are found from their tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Pending bits: 0x1 icon, 0x2 selected, 0x4 model, 0x8 title, 0x10 full rebind. They are read
     * and changed only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ItemRoomIndicatorBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        // 3 views are collected: index 0 is the root layout, 1 the icon and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRoomIndicatorBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, ids 0 to 3, match the cases in onFieldChange. The icon and title
        // views are handed to the superclass, which owns those fields, so their tags are cleared
        // after super returns.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (com.solmeno.id3.ui.view.UITextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so it alone forces a full rebind.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.solmeno.id3.ui.module.room.xmlmodel.RoomIndicatorXmlModel Model) {
        // Slot 2 holds the model, and bit 0x4 is in all three masks, so a new model re-reads icon,
        // selected and title. A null model is unregistered and leaves a null icon value, null text
        // and the gray color.
        updateRegistration(2, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 2 is also the id that setVariable maps to setModel.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must stay in step with the updateRegistration calls: 0 icon, 1
        // selected, 2 model, 3 title. Unknown slots return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeIcon((androidx.databinding.ObservableField<java.lang.Object>) object, fieldId);
            case 1 :
                return onChangeSelected((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModel((com.solmeno.id3.ui.module.room.xmlmodel.RoomIndicatorXmlModel) object, fieldId);
            case 3 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(com.solmeno.id3.ui.module.room.xmlmodel.RoomIndicatorXmlModel Model, int fieldId) {
        // Only a whole-object notification (field id 0) marks the model dirty; per-property
        // notifications are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIcon(androidx.databinding.ObservableField<java.lang.Object> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSelected(ObservableBoolean ObservableBoolean, int fieldId) {
        // Runs when the selected ObservableBoolean is set, since set notifies with field id 0; bit
        // 0x2 re-runs only the color block.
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change during this pass marks a
        // new pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object localIconModelE = null;
        androidx.databinding.ObservableField<java.lang.Object> localIconModel = null;
        int subtitleTextAndroidDrawableSelectedIntSubtitleTextAndroidRColorGreenRoomSubtitleTextAndroidRColorTextGrayColor = 0;
        androidx.databinding.ObservableField<java.lang.String> localTitleModel = null;
        com.solmeno.id3.ui.module.room.xmlmodel.RoomIndicatorXmlModel Model = model;
        java.lang.String localTitleModelE = null;
        boolean localSelectedModel = false;
        androidx.databinding.ObservableBoolean localSelectedModel1 = null;

        // Each inner mask is one observable's bit plus 0x4 and 0x10. For example, a selected
        // change leaves 0x2: only 0x16 matches, so the title color is recomputed and the icon and
        // text stay untouched.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (Model != null) {
                        // read model.icon
                        localIconModel = Model.getIcon();
                    }
                    updateRegistration(0, localIconModel);


                    if (localIconModel != null) {
                        // read model.icon.get()
                        localIconModelE = localIconModel.get();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (Model != null) {
                        // read model.selected
                        localSelectedModel1 = Model.getSelected();
                    }
                    // Slot 1 is registered again so listening follows the model's current selected
                    // field, or stops when that field is null.
                    updateRegistration(1, localSelectedModel1);


                    if (localSelectedModel1 != null) {
                        // read model.selected.get()
                        localSelectedModel = localSelectedModel1.get();
                    }


                    // The 0x40 or 0x20 branch bit goes into the local dirtyFlags only.
                    if((dirtyFlags & 0x16L) != 0) {
                        if(localSelectedModel) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }



                        // read model.selected.get() ? green_room : textGrayColor
                        subtitleTextAndroidDrawableSelectedIntSubtitleTextAndroidRColorGreenRoomSubtitleTextAndroidRColorTextGrayColor = ((localSelectedModel) ? (getColorFromResource(this.titleText, R.color.green_room)) : (getColorFromResource(this.titleText, R.color.textGrayColor)));
            }
            // 0x1c is the title bit 0x8 plus the model and full-rebind bits.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (Model != null) {
                        // read model.title
                        localTitleModel = Model.getTitle();
                    }
                    updateRegistration(3, localTitleModel);


                    if (localTitleModel != null) {
                        // read model.title.get()
                        localTitleModelE = localTitleModel.get();
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The icon value is passed unchanged, with two null arguments, two true flags and the
            // corner_radius_pic_roomInfo dimension.
            ViewBindingAdapterKt.imageUri(this.iconView, localIconModelE, null, null, (java.lang.Boolean) true, (java.lang.Boolean) true, this.iconView.getResources().getDimension(R.dimen.corner_radius_pic_roomInfo));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextBindingAdapter.setText(this.titleText, localTitleModelE);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The color is resolved through getColorFromResource against titleText. It is
            // green_room when selected is true, and textGrayColor when selected is false or no
            // selected field exists.
            this.titleText.setTextColor(subtitleTextAndroidDrawableSelectedIntSubtitleTextAndroidRColorGreenRoomSubtitleTextAndroidRColorTextGrayColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false without changes.
        switch(variableId) {
            case 2 :
                setModel((com.solmeno.id3.ui.module.room.xmlmodel.RoomIndicatorXmlModel) variable);
                break;
        default :
            variableSet = false;
        }
            return variableSet;
    }
}
