/*
 * Binds a RoomDeviceItemXmlModel to a six-view row: a clickable content area, an icon, a name
 * text, a "more" icon and a divider. The model and each observable it exposes take a local slot. A
 * change to one of them ORs that slot's bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears the bits under the lock, re-reads only the model values
 * those bits cover and writes them to the views, so a title change touches only the name text. The
 * constructor calls invalidateAll, so the first pass writes every view.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.draperhome.app.draper.R;

import unnamed.BindingComponent;
import unnamed.TextBindingAdapter;

public class ItemRoomDeviceBindingImpl extends ItemRoomDeviceBinding {

    /**
     * Both lookup tables are null: there are no included layouts and no views looked up by id
     * alone, so mapBindings locates every view from its tag.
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
     * Pending-work bits: 0x1 icon field, 0x2 model, 0x4 title field, 0x8 showDivider field, 0x10
     * full rebind. The field starts with every bit set, and the constructor's invalidateAll
     * replaces that with 0x10. It is read and changed only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout frameRoot;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final com.solmeno.id3.ui.view.UITextView nameText;
    @NonNull
    public final android.widget.ImageView moreIcon;
    @NonNull
    public final android.view.View dividerView;

    public ItemRoomDeviceBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of views mapBindings collects into the array that the other constructor
        // unpacks at indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemRoomDeviceBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local observable slots, ids 0 to 3, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4
            );
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        // Each tag mapBindings used to find a view is cleared once that view is stored.
        this.frameRoot.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        this.nameText = (com.solmeno.id3.ui.view.UITextView) bindings[3];
        this.nameText.setTag(null);
        this.moreIcon = (android.widget.ImageView) bindings[4];
        this.moreIcon.setTag(null);
        this.dividerView = (android.view.View) bindings[5];
        this.dividerView.setTag(null);
        // The binding is stored on the root view before the first full rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x10 is in every mask executeBindings
                // tests, so other pending bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x10 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registers the new model in slot 1 so that its own notifications reach onChangeModel, then
     * sets bit 0x2. That bit is in every mask executeBindings tests, so icon, listeners, title and
     * divider are all re-read. With null, the row ends with a null icon value, null text, no
     * listeners and the divider GONE.
     */
    public void setModel(@Nullable com.solmeno.id3.ui.module.room.xmlmodel.RoomDeviceItemXmlModel Model) {
        updateRegistration(1, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 2 is the same variable id that setVariable routes to setModel.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number given to updateRegistration: 0 icon, 1 model, 2 title, 3
        // showDivider. A true return makes ViewDataBinding schedule a rebind; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIcon((androidx.databinding.ObservableField<java.lang.Object>) object, fieldId);
            case 1 :
                return onChangeModel((com.solmeno.id3.ui.module.room.xmlmodel.RoomDeviceItemXmlModel) object, fieldId);
            case 2 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(com.solmeno.id3.ui.module.room.xmlmodel.RoomDeviceItemXmlModel Model, int fieldId) {
        // Only field id 0, the whole-object notification, marks the model dirty; a notification
        // for a single property of the model returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeState(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        // ObservableBoolean.set notifies with field id 0, so this path runs when showDivider
        // flips.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change arriving during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value defaults to null, false or 0, so a null model or a null observable clears
        // the matching view rather than leaving its old content.
        java.lang.Object localIconModelE = null;
        androidx.databinding.ObservableField<java.lang.Object> localIconModel = null;
        boolean localStateModelE = false;
        int stateModelEViewVISIBLEViewGONE = 0;
        View.OnLongClickListener modelOnLongClickListener = null;
        androidx.databinding.ObservableBoolean localStateModel = null;
        java.lang.String localTitleModelE = null;
        android.view.View.OnClickListener modelOnMoreClickListener = null;
        android.view.View.OnClickListener modelOnClickListener = null;
        com.solmeno.id3.ui.module.room.xmlmodel.RoomDeviceItemXmlModel Model = model;
        androidx.databinding.ObservableField<java.lang.String> localTitleModel = null;

        // 0x1f covers all five input bits, and each inner mask is one observable's bit plus 0x2
        // and 0x10. For example, a title change alone leaves 0x4: the masks 0x13, 0x12 and 0x1a
        // miss it, 0x16 hits, so only the title is read and only nameText is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {

                    if (Model != null) {
                        // read model.icon
                        localIconModel = Model.getIcon();
                    }
                    // Slot 0 is registered again on every icon pass, so listening moves to
                    // whatever field the model now returns; with null, listening stops.
                    updateRegistration(0, localIconModel);


                    if (localIconModel != null) {
                        // read model.icon.get()
                        localIconModelE = localIconModel.get();
                    }
            }
            // The listeners are plain getters with no observable behind them, so they are re-read
            // only for a new model or a full rebind.
            if ((dirtyFlags & 0x12L) != 0) {

                    if (Model != null) {
                        // read the model's listeners
                        modelOnLongClickListener = Model.getOnLongClickListener();
                        modelOnMoreClickListener = Model.getOnMoreClickListener();
                        modelOnClickListener = Model.getOnClickListener();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (Model != null) {
                        // read model.title
                        localTitleModel = Model.getTitle();
                    }
                    updateRegistration(2, localTitleModel);


                    if (localTitleModel != null) {
                        // read model.title.get()
                        localTitleModelE = localTitleModel.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (Model != null) {
                        // read model.showDivider
                        localStateModel = Model.getShowDivider();
                    }
                    updateRegistration(3, localStateModel);


                    if (localStateModel != null) {
                        // read model.showDivider.get()
                        localStateModelE = localStateModel.get();
                    }


                    // The branch taken is recorded as 0x40 or 0x20 in the local copy only;
                    // mDirtyFlags is not touched.
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(localStateModelE) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read model.showDivider.get() ? View.VISIBLE : View.GONE
                    stateModelEViewVISIBLEViewGONE = ((localStateModelE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Writing null listeners here removes any left over from a previous model.
        if ((dirtyFlags & 0x12L) != 0) {

            this.contentLayout.setOnClickListener(modelOnClickListener);
            this.contentLayout.setOnLongClickListener(modelOnLongClickListener);
            this.moreIcon.setOnClickListener(modelOnMoreClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The icon value is passed as-is, with two null arguments, two true flags and the
            // corner_radius_pic_small dimension, which is read from resources on each icon rebind.
            ViewBindingAdapterKt.imageUri(this.iconView, localIconModelE, null, null, (java.lang.Boolean) true, (java.lang.Boolean) true, this.iconView.getResources().getDimension(R.dimen.corner_radius_pic_small));
        }
        if ((dirtyFlags & 0x16L) != 0) {

            TextBindingAdapter.setText(this.nameText, localTitleModelE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // showDivider true gives VISIBLE; false, or a missing model or field, gives GONE.
            this.dividerView.setVisibility(stateModelEViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2, the model, is accepted; any other id changes nothing and returns false.
        switch(variableId) {
            case 2 :
                setModel((com.solmeno.id3.ui.module.room.xmlmodel.RoomDeviceItemXmlModel) variable);
                break;
        default :
            variableSet = false;
        }
            return variableSet;
    }
}
