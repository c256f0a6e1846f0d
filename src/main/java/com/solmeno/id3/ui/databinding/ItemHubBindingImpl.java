/*
 * Binds one HubItemXmlModel to a row of six views: icon, name text, upgrade badge, settings button
 * and divider inside a linear layout. setModel registers and stores the model and marks bit 0x1.
 * In executeBindings, the five observables (name, icon, showDivider, sharedMode, showUpgrade) are
 * registered as local fields 1 to 5, so their changes return through onFieldChange as dirty bits.
 * executeBindings swaps the bits out under the lock; if any bit is set, it re-reads every
 * observable and rewrites all the views at once.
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
 * Binds one hub row: icon, name, upgrade badge, the settings button (hidden for a shared home) and the divider.
 */
public class ItemHubBindingImpl extends ItemHubBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final com.solmeno.id3.ui.view.UITextView nameText;
    @NonNull
    public final android.widget.ImageView upgradeBadge;
    @NonNull
    public final android.widget.ImageView settingButton;
    @NonNull
    public final android.view.View divider;

    public ItemHubBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 6 tagged views, bindings[0] to [5], and the array constructor
        // casts them in that order, so a layout with different view types fails the cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemHubBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 local fields: the model at 0 and its five observables at 1 to 5, matching bits 0x1 to
        // 0x20.
        super(bindingComponent, root, 6
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.nameText = (com.solmeno.id3.ui.view.UITextView) bindings[2];
        this.nameText.setTag(null);
        this.upgradeBadge = (android.widget.ImageView) bindings[3];
        this.upgradeBadge.setTag(null);
        this.settingButton = (android.widget.ImageView) bindings[4];
        this.settingButton.setTag(null);
        this.divider = (android.view.View) bindings[5];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 model, 0x2 name, 0x4 icon, 0x8 showDivider, 0x10 sharedMode, 0x20 showUpgrade, 0x40 full rebind.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 alone is enough because executeBindings acts on any bit inside 0x7f.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings, which clears them all in one step.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the model, the same id setModel notifies; other ids are refused with
        // false.
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.hub.xmlmodel.HubItemXmlModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solmeno.id3.ui.module.hub.xmlmodel.HubItemXmlModel Model) {
        // Registering as local field 0 moves the change listener from the old model to this one;
        // null is accepted.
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
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 6) {
            synchronized(this) {
                // For example, sharedMode is local field 4, so a change to it sets 1 << 4 = 0x10,
                // inside the 0x7f mask.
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
            // Taking and zeroing the bits together means a change made during binding sets a new
            // bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmeno.id3.ui.module.hub.xmlmodel.HubItemXmlModel model = this.mModel;
        androidx.databinding.ObservableField<String> name = null;
        String nameGet = null;
        androidx.databinding.ObservableField<?> icon = null;
        Object iconGet = null;
        androidx.databinding.ObservableBoolean showDivider = null;
        boolean showDividerGet = false;
        androidx.databinding.ObservableBoolean sharedMode = null;
        boolean sharedModeGet = false;
        androidx.databinding.ObservableBoolean showUpgrade = null;
        boolean showUpgradeGet = false;
        android.view.View.OnClickListener settingClick = null;

        if ((dirtyFlags & 0x7fL) != 0) {
            // With no model, all observables stay null: no icon, null text, no listener, and every
            // boolean false, so the badge and divider hide while the settings button shows.
            if (model != null) {
                name = model.getName();
                icon = model.getIcon();
                showDivider = model.getShowDivider();
                sharedMode = model.getSharedMode();
                showUpgrade = model.getShowUpgrade();
                settingClick = model.getSettingClick();
            }
            // Each observable is registered under its own local field before it is read, so a
            // later set() on it reaches onFieldChange; null leaves the field unwatched.
            updateRegistration(1, name);
            if (name != null) {
                nameGet = name.get();
            }
            updateRegistration(2, icon);
            if (icon != null) {
                iconGet = (Object) icon.get();
            }
            updateRegistration(3, showDivider);
            if (showDivider != null) {
                showDividerGet = showDivider.get();
            }
            updateRegistration(4, sharedMode);
            if (sharedMode != null) {
                sharedModeGet = sharedMode.get();
            }
            updateRegistration(5, showUpgrade);
            if (showUpgrade != null) {
                showUpgradeGet = showUpgrade.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7fL) != 0) {
            // icon is an ObservableField of any type, and its value goes to imageUri untyped, with
            // every other argument null.
            com.solmeno.id3.ui.app.ViewBindingAdapterKt.imageUri(this.iconImage, iconGet, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.nameText, nameGet);
            // The badge and divider follow their flags directly and use GONE rather than
            // INVISIBLE, so a hidden one takes no space.
            this.upgradeBadge.setVisibility(showUpgradeGet ? android.view.View.VISIBLE : android.view.View.GONE);
            // sharedMode works in reverse: true hides the settings button and false shows it,
            // while the click listener is set either way.
            this.settingButton.setVisibility(sharedModeGet ? android.view.View.GONE : android.view.View.VISIBLE);
            this.settingButton.setOnClickListener(settingClick);
            this.divider.setVisibility(showDividerGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
