/*
 * Holds the scene execute layout, where the root FrameLayout is the only bound view, with no model
 * variable and no observed fields. The constructor queues one pass through invalidateAll.
 * executeBindings has nothing to write and only clears the dirty flags, so hasPendingBindings
 * reports true only until that first pass has run.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import unnamed.BindingComponent;

public class ActivitySceneExecuteBindingImpl extends ActivitySceneExecuteBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.FrameLayout frameLayout;

    public ActivitySceneExecuteBindingImpl(BindingComponent bindingComponent, View root) {
        // Only one slot is mapped, the root at index 0, and no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ActivitySceneExecuteBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local observable slots; nothing is registered, and onFieldChange has no
        // cases to dispatch.
        super(bindingComponent, root, 0
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
