/*
 * Binds a HubUpdateXmlModel to the hub update screen: its detailText observable fills the text
 * view, and its enabled observable switches the button. The layout's views are found by tag, not
 * by id, since the id map is null. setModel registers the model as local field 0 (bit 0x1).
 * executeBindings registers detailText as field 1 and enabled as field 2, so later changes to them
 * set bits 0x2 and 0x4 through onFieldChange and schedule a rebind.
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
 * Binds the hub update screen to a HubUpdateXmlModel: the detail text and whether the update button is enabled.
 */
public class ActivityHubUpdateBindingImpl extends ActivityHubUpdateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, mapBindings places each view by its binding tag; the casts below read
        // slots 1 to 3 as image, text and button.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityHubUpdateBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityHubUpdateBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: the model, detailText and enabled.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags mapBindings used to place each view.
        this.button.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 model, 0x2 detailText, 0x4 enabled, 0x8 full rebind.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 marks a full rebind; the mask 0xf in executeBindings includes it, so the
            // first pass sets both views.
            mDirtyFlags = 0x8L;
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
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.hub.xmlmodel.HubUpdateXmlModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solmeno.id3.ui.module.hub.xmlmodel.HubUpdateXmlModel Model) {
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
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 3) {
            synchronized(this) {
                // Example: flipping the enabled observable calls in with local field 2, giving bit
                // 0x4.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmeno.id3.ui.module.hub.xmlmodel.HubUpdateXmlModel model = this.mModel;
        androidx.databinding.ObservableField<String> detailText = null;
        String detailTextGet = null;
        androidx.databinding.ObservableBoolean enabled = null;
        // These defaults stand when the model or an observable is null: null text and a disabled
        // button.
        boolean enabledGet = false;

        if ((dirtyFlags & 0xfL) != 0) {
            if (model != null) {
                detailText = model.getDetailText();
                enabled = model.getEnabled();
            }
            updateRegistration(1, detailText);
            if (detailText != null) {
                detailTextGet = detailText.get();
            }
            // Registration runs on each pass, so a new model's observables replace the old
            // listeners and null removes them.
            updateRegistration(2, enabled);
            if (enabled != null) {
                enabledGet = enabled.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.textView, detailTextGet);
            // Example: a model with enabled true gives an enabled button; setting the model to
            // null then disables it.
            this.button.setEnabled(enabledGet);
        }
    }
}
