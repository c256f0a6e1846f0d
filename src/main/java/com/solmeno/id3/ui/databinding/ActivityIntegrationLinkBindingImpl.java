/*
 * Holds the root LinearLayout and the text view and button it contains, with no data bound to
 * them. mapBindings fills a three-slot array: slot 0 is the root, and slots 1 and 2 are the views
 * whose ids are listed in sViewsWithIds. The constructor casts each slot into a field and then
 * calls invalidateAll. That call sets one dirty bit and requests a rebind, and executeBindings
 * only clears that bit again.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import unnamed.BindingComponent;

/**
 * Binding for a layout without variables; it only holds view references.
 */
public class ActivityIntegrationLinkBindingImpl extends ActivityIntegrationLinkBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns. These slot numbers
        // must match the indexes cast in the three-argument constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.draperhome.app.draper.R.id.textView, 1);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.button, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityIntegrationLinkBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityIntegrationLinkBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solmeno.id3.ui.view.UITextView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root has already been collected into bindings[0], so its tag is cleared here;
        // setRootTag then links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1 (all bits set) until invalidateAll in the constructor narrows it to 0x1.
     * executeBindings resets it to 0, after which hasPendingBindings returns false.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // This layout has no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound; running the bindings only clears the pending state.
            mDirtyFlags = 0;
        }
    }
}
