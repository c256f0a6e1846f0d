/*
 * Binds the room-manage layout with no variables. The constructor locates the root FrameLayout,
 * title bar, scroll view, tips text, recycler view and add button, and the dirty flags only record
 * one empty pending pass.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.view.UITextView;

import qiu.niorgai.R;

import unnamed.BindingComponent;

public class ActivityRoomManageBindingImpl extends ActivityRoomManageBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Four views are found by id into slots 2 to 5 of a 6-slot array; slot 0 is the root and slot
     * 1 the title bar.
     */
    public static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.scrollView, 2);
        viewIds.put(com.draperhome.app.draper.R.id.tips, 3);
        viewIds.put(com.draperhome.app.draper.R.id.recyclerView, 4);
        viewIds.put(com.draperhome.app.draper.R.id.addBtn, 5);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LayoutTitlebarBinding titleBar;
    public final FrameLayout mboundView0;

    public ActivityRoomManageBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    public ActivityRoomManageBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (RecyclerView) bindings[4]
            , (NestedScrollView) bindings[2]
            , (UITextView) bindings[3]
            );
        // Slot 1 may be missing, which leaves titleBar null.
        this.titleBar = bindings[1] != null ? LayoutTitlebarBinding.bind((View) bindings[1]) : null;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x1 and schedules a pass; hasPendingBindings stays true until executeBindings
        // clears it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, yet every id reports success and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is nothing to handle.
        return false;
    }
}
