/*
 * Binds the room-info screen to a RoomSettingItemXmlModel: the model's checked flag hides or shows
 * the pager container, and its add click handler goes on the image in mboundView2. setModel sets
 * dirty bit 0x2, a change in the observable checked flag sets 0x1, and invalidateAll sets 0x4;
 * each then schedules a rebind. executeBindings snapshots those bits under the lock and only
 * touches the views whose mask matches.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.room.xmlmodel.RoomSettingItemXmlModel;
import com.solmeno.id3.ui.view.NoScrollViewPager;
import com.solmeno.id3.ui.view.indicator.Indicator;
import com.draperhome.app.draper.R;

import unnamed.BindingComponent;

public class ActivityRoomInfoBindingImpl extends ActivityRoomInfoBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.viewpager, 4);
        // A 6-slot array: 4 is the pager and 5 the indicator; from the constructor, 0 is the root,
        // 1 the pager container, 2 the image and 3 the picture title bar.
        viewIds.put(R.id.indicator, 5);
    }
    /**
     * Bits: 0x1 checked changed, 0x2 model set or changed, 0x4 full refresh; 0x8 and 0x10 are only
     * added to the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;
    public final LayoutTitlebarPicBinding titleBar;
    public final ImageView mboundView2;

    public ActivityRoomInfoBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    public ActivityRoomInfoBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches model.checked and slot 1 watches the model itself.
        super(bindingComponent, root, 2
            , (Indicator) bindings[5]
            , (FrameLayout) bindings[1]
            , (NoScrollViewPager) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Null when slot 3 is empty, so titleBar may be absent.
        this.titleBar = bindings[3] != null ? LayoutTitlebarPicBinding.bind((View) bindings[3]) : null;
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.pagerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener modelAddClick = null;
        int modelCheckedBooleanTrueViewGoneViewVISIBLE = 0;
        RoomSettingItemXmlModel model = mModel;
        boolean modelCheckedE = false;

        // 0x7 covers all three bits, so checked is re-read on any change; a null model or null
        // observable leaves modelCheckedE false.
        if ((dirtyFlags & 0x7L) != 0) {
            // read model.checked
            ObservableBoolean modelChecked = model != null ? model.getChecked() : null;

            // Moves the slot 0 listener onto the current model's checked field, so after a model
            // swap the old model's flag no longer triggers updates.
            updateRegistration(0, modelChecked);

            if (modelChecked != null) {
                modelCheckedE = modelChecked.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(modelCheckedE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read model.checked ? View.GONE : View.VISIBLE
                modelCheckedBooleanTrueViewGoneViewVISIBLE = ((modelCheckedE) ? (View.GONE) : (View.VISIBLE));
        }
        // The add click listener is not observable, so it is only re-read when the model is set or
        // changes as a whole, or on a full refresh; a checked change (0x1) alone keeps the old
        // listener, and a null model clears it.
        if ((dirtyFlags & 0x6L) != 0) {


                if (model != null) {
                    // read model.addClick
                    modelAddClick = model.getAddClick();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setOnClickListener(modelAddClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.pagerContainer.setVisibility(modelCheckedBooleanTrueViewGoneViewVISIBLE);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed: 0x4 lies in both masks, so one pass refreshes everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the model variable and the id setModel notifies; other ids return false.
        if (2 == variableId) {
            setModel((RoomSettingItemXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match updateRegistration: 0 is checked and 1 the model; anything else returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelChecked((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModel((RoomSettingItemXmlModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (field id 0) marks 0x1 and returns true to request a rebind.
     */
    public final boolean onChangeModelChecked(ObservableBoolean ModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Other field ids are ignored; id 0 sets 0x2, which re-reads both checked and the add click.
     */
    public final boolean onChangeModel(RoomSettingItemXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(RoomSettingItemXmlModel Model) {
        // Registers the new model under slot 1 in place of the old one.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
