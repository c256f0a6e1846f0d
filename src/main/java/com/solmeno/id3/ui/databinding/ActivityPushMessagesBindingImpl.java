/*
 * Binds the push messages list screen, which has no variables and no observed fields. The
 * constructor hands the shadow card, the recycler view and the scroll view to the base class and
 * binds the optional title bar. invalidateAll and executeBindings only set and clear a flag, so a
 * rebind pass writes no view.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import unnamed.BindingComponent;

public class ActivityPushMessagesBindingImpl extends ActivityPushMessagesBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are looked up by id: scroll view, card view and recycler view. Slot 0 is
        // the root and slot 1 the title bar.
        sViewsWithIds.put(qiu.niorgai.R.id.scrollView, 2);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.cardView, 3);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.recyclerView, 4);
    }

    public long mDirtyFlags = -1L;

    public final FrameLayout rootLayout;

    public ActivityPushMessagesBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityPushMessagesBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are reserved.
        super(bindingComponent, root, 0
                , (com.solmeno.id3.ui.view.UIShadowLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.core.widget.NestedScrollView) bindings[2]
        );
        // Null when slot 1 holds no view.
        titleBar = bindings[1] != null ? com.solmeno.id3.ui.databinding.LayoutTitlebarBinding.bind((android.view.View) bindings[1]) : null;
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id but keeps no value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, which makes hasPendingBindings return false. No view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public final LayoutTitlebarBinding titleBar;
}
