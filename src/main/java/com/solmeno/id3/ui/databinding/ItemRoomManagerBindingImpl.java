/*
 * Binds a RoomManageItemXmlModel to a row with a content area, an icon, title and subtitle texts,
 * a "more" icon and a divider. Five observables (hideMore, subtitle, title, showDivider, icon) and
 * the model itself each own a local slot and a dirty bit. Their change notifications OR that bit
 * into mDirtyFlags and request a rebind. executeBindings takes and clears the bits, re-reads just
 * the model values they cover and writes them to the views. The constructor's invalidateAll sets
 * the full-rebind bit, so the first pass writes every view.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.view.UITextView;
import com.draperhome.app.draper.R;

import unnamed.BindingComponent;
import androidx.databinding.adapters.Converters;
import unnamed.TextBindingAdapter;

public class ItemRoomManagerBindingImpl extends ItemRoomManagerBinding {

    /**
     * There are no included layouts. One view is looked up by its id, R.id.drag, and placed at
     * index 7 of the bindings array, after the seven views found by tag at indices 0 to 6.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drag, 7);
    }
    /**
     * Bits: 0x1 hideMore, 0x2 subtitle, 0x4 model, 0x8 title, 0x10 showDivider, 0x20 icon, 0x40
     * full rebind. The field is read and changed only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView iconView2;
    @NonNull
    public final UITextView titleText;
    @NonNull
    public final UITextView subtitleText;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final View dividerView;

    public ItemRoomManagerBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array size: indices 0 to 6 come from tags and index 7 from the drag
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemRoomManagerBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 6 observable slots, ids 0 to 5. The superclass's iconView receives
        // bindings[7], the view with id drag, and rootFrame receives bindings[0]. The image that
        // executeBindings fills is iconView2, not iconView.
        super(bindingComponent, root, 6
            , (ImageView) bindings[7]
            , (FrameLayout) bindings[0]
            );
        this.rootFrame.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.iconView2 = (ImageView) bindings[2];
        this.iconView2.setTag(null);
        this.titleText = (UITextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (UITextView) bindings[4];
        this.subtitleText.setTag(null);
        this.moreIcon = (ImageView) bindings[5];
        this.moreIcon.setTag(null);
        this.dividerView = (View) bindings[6];
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask executeBindings tests, so setting it alone rebinds
                // everything.
                mDirtyFlags = 0x40L;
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

    public void setModel(@Nullable com.solmeno.id3.ui.module.room.xmlmodel.RoomManageItemXmlModel Model) {
        // Slot 2 is the model, and bit 0x4 sits in every mask executeBindings tests, so a new
        // model re-reads every value. With null, each value falls back to null, false or 0: no
        // listeners, no texts, the more icon VISIBLE and the divider GONE.
        updateRegistration(2, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These cases must match the updateRegistration slots: 0 hideMore, 1 subtitle, 2 model, 3
        // title, 4 showDivider, 5 icon. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMoreVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModel((com.solmeno.id3.ui.module.room.xmlmodel.RoomManageItemXmlModel) object, fieldId);
            case 3 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDividerState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeIcon((androidx.databinding.ObservableField<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(com.solmeno.id3.ui.module.room.xmlmodel.RoomManageItemXmlModel Model, int fieldId) {
        // Only field id 0, the whole-object notification, marks the model dirty; notifications for
        // single properties return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDividerState(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIcon(androidx.databinding.ObservableField<java.lang.Object> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMoreVisible(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        // Slot 0 holds the hideMore observable; its set notifies with field id 0 and marks bit
        // 0x1.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together, so a change that arrives during the pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults of null, false and 0 apply whenever the model or one of its observables
        // is null.
        androidx.databinding.ObservableField<java.lang.String> localSubtitleModel = null;
        com.solmeno.id3.ui.module.room.xmlmodel.RoomManageItemXmlModel Model = model;
        int moreIconViewVISIBLEViewGONE = 0;
        java.lang.String localSubtitleModelE = null;
        boolean localMoreVisibleModelE = false;
        androidx.databinding.ObservableField<java.lang.String> localTitleModel = null;
        java.lang.String localTitleModelE = null;
        android.view.View.OnClickListener modelOnMoreClickListener = null;
        androidx.databinding.ObservableBoolean localDividerState = null;
        int dividerViewVISIBLEViewGONE = 0;
        boolean dividerStateE = false;
        android.view.View.OnLongClickListener modelOnLongClickListener = null;
        androidx.databinding.ObservableBoolean localMoreVisible = null;
        androidx.databinding.ObservableField<java.lang.Object> localIcon = null;
        java.lang.Object localIconModelE = null;

        // 0x7f covers all seven input bits. Each inner mask is one observable's bit plus 0x4 and
        // 0x40, except 0x44 for the plain listener getters. For example, a subtitle change leaves
        // 0x2: only 0x46 matches, so just subtitleText is reset.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x45L) != 0) {

                    if (Model != null) {
                        // read model.hideMore
                        localMoreVisible = Model.getHideMore();
                    }
                    // Slot 0 is registered again to track whichever hideMore field the model
                    // currently returns, or to stop listening if it is null.
                    updateRegistration(0, localMoreVisible);


                    if (localMoreVisible != null) {
                        // read model.hideMore.get()
                        localMoreVisibleModelE = localMoreVisible.get();
                    }


                    // The branch bit, 0x100 or 0x80, is set only in the local dirtyFlags.
                    if((dirtyFlags & 0x45L) != 0) {
                        if(localMoreVisibleModelE) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read model.hideMore.get() ? View.GONE : View.VISIBLE
                    moreIconViewVISIBLEViewGONE = ((localMoreVisibleModelE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x46L) != 0) {

                    if (Model != null) {
                        // read model.subtitle
                        localSubtitleModel = Model.getSubtitle();
                    }
                    updateRegistration(1, localSubtitleModel);


                    if (localSubtitleModel != null) {
                        // read model.subtitle.get()
                        localSubtitleModelE = localSubtitleModel.get();
                    }
            }
            // The long-click and more-click listeners have no observable behind them, so they
            // refresh only for a new model or a full rebind; no click listener is read for the
            // content area.
            if ((dirtyFlags & 0x44L) != 0) {

                    if (Model != null) {
                        // read the model's listeners
                        modelOnLongClickListener = Model.getOnLongClickListener();
                        modelOnMoreClickListener = Model.getOnMoreClickListener();
                    }
            }
            if ((dirtyFlags & 0x4cL) != 0) {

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
            if ((dirtyFlags & 0x54L) != 0) {

                    if (Model != null) {
                        // read model.showDivider
                        localDividerState = Model.getShowDivider();
                    }
                    // Slot 4 follows the model's current showDivider field, and null unregisters
                    // it.
                    updateRegistration(4, localDividerState);


                    if (localDividerState != null) {
                        // read model.showDivider.get()
                        dividerStateE = localDividerState.get();
                    }


                    // Branch bit 0x400 or 0x200 goes into the local copy only.
                    if((dirtyFlags & 0x54L) != 0) {
                        if(dividerStateE) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read model.showDivider.get() ? View.VISIBLE : View.GONE
                    dividerViewVISIBLEViewGONE = ((dividerStateE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The icon block uses 0x64: the icon bit 0x20 plus the model and full-rebind bits.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (Model != null) {
                        // read model.icon
                        localIcon = Model.getIcon();
                    }
                    updateRegistration(5, localIcon);


                    if (localIcon != null) {
                        // read model.icon.get()
                        localIconModelE = localIcon.get();
                    }
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // Null listeners clear those left over from a previous model; contentLayout receives
            // only a long-click listener here.
            this.contentLayout.setOnLongClickListener(modelOnLongClickListener);
            this.moreIcon.setOnClickListener(modelOnMoreClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The icon value is passed with a ColorDrawable of the backgroundColor resource, a
            // null, two true flags and the corner_radius_pic_homeItem dimension. Both the color
            // and the dimension are resolved from iconView2's resources on every icon rebind.
            ViewBindingAdapterKt.imageUri(this.iconView2, localIconModelE, Converters.convertColorToDrawable(getColorFromResource(this.iconView2, R.color.backgroundColor)), null, (java.lang.Boolean) true, (java.lang.Boolean) true, this.iconView2.getResources().getDimension(R.dimen.corner_radius_pic_homeItem));
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            TextBindingAdapter.setText(this.titleText, localTitleModelE);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            TextBindingAdapter.setText(this.subtitleText, localSubtitleModelE);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // moreIcon follows hideMore inverted: true gives GONE; false, or a missing model or
            // field, gives VISIBLE.
            this.moreIcon.setVisibility(moreIconViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // The divider is VISIBLE only when showDivider is true; otherwise it is GONE.
            this.dividerView.setVisibility(dividerViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2, the model, is handled; other ids return false without changes.
        switch(variableId) {
            case 2 :
                setModel((com.solmeno.id3.ui.module.room.xmlmodel.RoomManageItemXmlModel) variable);
                break;
        default :
            variableSet = false;
        }
            return variableSet;
    }
}
