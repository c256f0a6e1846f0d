/*
 * Shows one DeviceSwitchModeItemXmlModel as a row: the name goes to nameText, the drawable goes to
 * the ImageView, showDivider controls the divider's visibility, and the model's click listener is
 * set on the whole row. setModel registers the model in slot 0, and executeBindings registers the
 * three observables in slots 1 to 3. Any change among these marks a dirty bit through
 * onFieldChange and leads to another executeBindings. Nothing is copied back into the model.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import unnamed.BindingComponent;


/**
 * Binds one mode row: its name, the check icon of the chosen mode, the divider and the row click.
 */
public class ItemDeviceSwitchModeBindingImpl extends ItemDeviceSwitchModeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No view is found by id. All four views are tagged and land in slots 0 to 3 of the
        // four-slot array that mapBindings builds.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.solmeno.id3.ui.view.UITextView nameText;
    @NonNull
    public final android.widget.ImageView checkIcon;
    @NonNull
    public final android.view.View divider;

    public ItemDeviceSwitchModeBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemDeviceSwitchModeBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The four local fields are 0 model, 1 name, 2 checkIcon and 3 showDivider. The click
        // listener is not observable, so it takes no slot.
        super(bindingComponent, root, 4
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (com.solmeno.id3.ui.view.UITextView) bindings[1];
        this.nameText.setTag(null);
        this.checkIcon = (android.widget.ImageView) bindings[2];
        this.checkIcon.setTag(null);
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 model, 0x2 name, 0x4 checkIcon, 0x8 showDivider, 0x10 full rebind.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted, the id setModel passes to notifyPropertyChanged; any
        // other id returns false.
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.device.xmlmodel.DeviceSwitchModeItemXmlModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solmeno.id3.ui.module.device.xmlmodel.DeviceSwitchModeItemXmlModel Model) {
        // Moves the slot-0 listener to the new model, or removes it for null, then stores the
        // model in mModel, the field executeBindings reads.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model, 1 and up the observables read in executeBindings; only a
        // whole-object change (field id 0) marks the matching bit.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 4) {
            synchronized(this) {
                // For example, a showDivider change arrives as localFieldId 3 and sets 1L << 3 =
                // 0x8. Slot 4 or higher, or a non-zero fieldId, returns false.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during the writes below lead to
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmeno.id3.ui.module.device.xmlmodel.DeviceSwitchModeItemXmlModel model = this.mModel;
        androidx.databinding.ObservableField<String> name = null;
        String nameGet = null;
        // This local holds the observable and hides the view field of the same name, so the view
        // must be reached as this.checkIcon.
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> checkIcon = null;
        android.graphics.drawable.Drawable checkIconGet = null;
        androidx.databinding.ObservableBoolean showDivider = null;
        boolean showDividerGet = false;
        android.view.View.OnClickListener itemClick = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            if (model != null) {
                name = model.getName();
                checkIcon = model.getCheckIcon();
                showDivider = model.getShowDivider();
                // The click listener is read here but not observed. A replaced listener reaches
                // the row only at the next rebind caused by some other dirty bit.
                itemClick = model.getItemClick();
            }
            updateRegistration(1, name);
            if (name != null) {
                nameGet = name.get();
            }
            updateRegistration(2, checkIcon);
            if (checkIcon != null) {
                checkIconGet = (android.graphics.drawable.Drawable) checkIcon.get();
            }
            updateRegistration(3, showDivider);
            if (showDivider != null) {
                showDividerGet = showDivider.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1fL) != 0) {
            // With a null model every value keeps its default: no click listener, null text and
            // image, and the divider GONE.
            this.rootLayout.setOnClickListener(itemClick);
            TextViewBindingAdapter.setText(this.nameText, nameGet);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkIcon, checkIconGet);
            this.divider.setVisibility(showDividerGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
