/*
 * Pushes a SceneItemXmlModel onto a scene row: its three click listeners, its visible and selected
 * observable booleans and its observable title string each drive specific views. Change callbacks
 * from the model and its three observables reach onFieldChange, which sets one bit per source in
 * dirtyFlags. Later, executeBindings reads and clears those bits and updates only the views that
 * depend on the sources marked. Every method here reads or writes dirtyFlags inside synchronized
 * (this), because callbacks and the binding pass may run at different times.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.solmeno.id3.ui.module.home.xmlmodel.SceneItemXmlModel;
import com.solmeno.id3.ui.view.UITextView;

import unnamed.TextBindingAdapter;

public class LayoutSceneControlBindingImpl extends LayoutSceneControlBinding {

    /**
     * Both this and sViewsWithIds are set to null in the static block, so mapBindings gets no
     * included layouts and no extra id lookups.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * One bit per change source: 0x1 visible, 0x2 selected, 0x4 model, 0x8 title, 0x10 full
     * invalidation. Starting at -1 sets every bit, so hasPendingBindings reports true until the
     * first executeBindings clears it.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final LinearLayout controlLayout;
    @NonNull
    public final LinearLayout sceneLayout;
    @NonNull
    public final Space spacer;
    @NonNull
    public final UITextView sceneNameText;

    public LayoutSceneControlBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers 7 views from root into an array indexed 0 to 6, which the other
        // constructor unpacks by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public LayoutSceneControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots that onFieldChange dispatches on: 0 visible, 1
        // selected, 2 model, 3 title. bindings[6] and bindings[5] go to the superclass as its two
        // ImageView arguments.
        super(bindingComponent, root, 4, (ImageView) bindings[6], (ImageView) bindings[5]);
        this.startIcon.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.sceneLayout = (LinearLayout) bindings[1];
        this.sceneLayout.setTag(null);
        this.spacer = (Space) bindings[2];
        this.spacer.setTag(null);
        this.sceneNameText = (UITextView) bindings[3];
        this.sceneNameText.setTag(null);
        this.controlLayout = (LinearLayout) bindings[4];
        this.controlLayout.setTag(null);
        this.endIcon.setTag(null);
        setRootTag(root);
        // Sets the 0x10 bit and requests a rebind, so the first pass runs all four sections of
        // executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings (0x14, 0x15, 0x16, 0x1c), so this one
            // bit refreshes all views. Assigning instead of OR-ing drops any narrower bits, which
            // the full refresh covers anyway.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the framework
        // a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeExpandedFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModel((SceneItemXmlModel) object, fieldId);
            case 3 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Only variable id 2, the model, is accepted; any other id returns false and changes
        // nothing.
        if (2 == variableId) {
            setModel((SceneItemXmlModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;

    }

    @Override
    public void setModel(@Nullable SceneItemXmlModel Model) {
        // Moves slot 2's listener onto the new model so its later notifications reach
        // onChangeModel; a null model just drops the listener.
        updateRegistration(2, Model);
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Announces property 2 to observers of this binding, then schedules executeBindings to
        // apply the 0x4 bit.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public final boolean onChangeModel(SceneItemXmlModel Model, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks a bit. Each onChange method follows
        // this rule, so a notification for a single property returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExpandedFlag(ObservableBoolean ExpandedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabledFlag(ObservableBoolean EnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flags under the lock, so a change arriving while views are
            // being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int enabledFlagInt8Enabled = 0;
        androidx.databinding.ObservableBoolean enabledFlag = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabledFlagE = false;
        int enabledFlagInt8Enabled2048Enabled4096Enabled = 0;
        android.view.View.OnClickListener startClick = null;
        android.view.View.OnClickListener settingClick = null;
        androidx.databinding.ObservableField<java.lang.String> title = null;
        androidx.databinding.ObservableBoolean eandedFlag = null;
        android.view.View.OnClickListener closeClick = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxEandedFlagE = false;
        int eandedFlagInt8Enabled256Enabled = 0;
        int eandedFlagInt8Enabled512Enabled = 0;
        java.lang.String titleGet = null;
        SceneItemXmlModel Model = this.model;
        // Click listeners depend only on the model and full invalidation; with a null model they
        // stay null, and the setters below then clear any earlier listeners.
        if ((dirtyFlags & 0x14L) != 0) {


                if (Model != null) {
                    // read Model.startClick
                    startClick = Model.getStartClick();
                    // read Model.settingClick
                    settingClick = Model.getSettingClick();
                    // read Model.closeClick
                    closeClick = Model.getCloseClick();
                }
        }
        // Example: visible.get() true gives 8 (View.GONE) for sceneLayout and 0 (View.VISIBLE) for
        // the spacer. False, a null model or a null observable swaps the two values, so exactly
        // one of the two views is shown.
        if ((dirtyFlags & 0x15L) != 0) {

                if (Model != null) {
                    // read Model.visible
                    enabledFlag = Model.getVisible();
                }
                // Re-registers slot 0 on each pass, so an observable instance swapped by the model
                // replaces the one watched before; null unregisters it.
                updateRegistration(0, enabledFlag);


                if (enabledFlag != null) {
                    // read Model.visible.get()
                    androidxDatabindingViewDataBindingSafeUnboxEnabledFlagE = enabledFlag.get();
                }
            if((dirtyFlags & 0x15L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEnabledFlagE) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read Model.visible.get() ? View.GONE : View.VISIBLE
                enabledFlagInt8Enabled2048Enabled4096Enabled = ((androidxDatabindingViewDataBindingSafeUnboxEnabledFlagE) ? (8) : (0));
                // read Model.visible.get() ? View.VISIBLE : View.GONE
                enabledFlagInt8Enabled = ((androidxDatabindingViewDataBindingSafeUnboxEnabledFlagE) ? (0) : (8));
        }
        // Example: selected.get() true gives 0 to startIcon and 8 to endIcon, showing only
        // startIcon. False or a null model shows endIcon instead.
        if ((dirtyFlags & 0x16L) != 0) {

                if (Model != null) {
                    // read Model.selected
                    eandedFlag = Model.getSelected();
                }
                updateRegistration(1, eandedFlag);


                if (eandedFlag != null) {
                    // read Model.selected.get()
                    androidxDatabindingViewDataBindingSafeUnboxEandedFlagE = eandedFlag.get();
                }
            if((dirtyFlags & 0x16L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEandedFlagE) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read Model.selected.get() ? View.VISIBLE : View.GONE
                eandedFlagInt8Enabled256Enabled = ((androidxDatabindingViewDataBindingSafeUnboxEandedFlagE) ? (0) : (8));
                // read Model.selected.get() ? View.GONE : View.VISIBLE
                eandedFlagInt8Enabled512Enabled = ((androidxDatabindingViewDataBindingSafeUnboxEandedFlagE) ? (8) : (0));
        }
        // title.get() may return null, and that null is handed to the text adapter unchanged.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (Model != null) {
                    // read Model.title
                    title = Model.getTitle();
                }
                updateRegistration(3, title);


                if (title != null) {
                    // read Model.title.get()
                    titleGet = title.get();
                }
        }
        // View writes come after every read, each guarded by the same mask as its read block, so a
        // view is touched only when one of its sources changed.
        if ((dirtyFlags & 0x16L) != 0) {

            this.startIcon.setVisibility(eandedFlagInt8Enabled256Enabled);
            this.endIcon.setVisibility(eandedFlagInt8Enabled512Enabled);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.sceneLayout.setOnClickListener(settingClick);
            this.controlLayout.setOnClickListener(closeClick);
            this.endIcon.setOnClickListener(startClick);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.sceneLayout.setVisibility(enabledFlagInt8Enabled2048Enabled4096Enabled);
            this.spacer.setVisibility(enabledFlagInt8Enabled);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextBindingAdapter.setText(this.sceneNameText, titleGet);
        }
    }
    static {
        // With no includes and no id map, the 7 views that mapBindings collects are all the views
        // this binding holds.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
