/*
 * Binds the room-choose layout without any variables. It only locates the root ConstraintLayout, a
 * title bar binding, a NestedScrollView and a RecyclerView, so its dirty flags serve only to
 * report one pending pass after construction or invalidateAll.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import qiu.niorgai.R;

import unnamed.BindingComponent;

public class ActivityRoomChooseBindingImpl extends ActivityRoomChooseBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Scroll view goes to slot 2 and the recycler view to slot 3 of a 4-slot array; slot 0 is
        // the root and slot 1 the title bar.
        viewIds.put(R.id.scrollView, 2);
        viewIds.put(com.draperhome.app.draper.R.id.recyclerView, 3);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LayoutTitlebarBinding titleBar;
    public final ConstraintLayout mboundView0;

    public ActivityRoomChooseBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    public ActivityRoomChooseBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (NestedScrollView) bindings[2]
            );
        // Slot 1 may be empty, which leaves titleBar null instead of failing the bind.
        this.titleBar = bindings[1] != null ? LayoutTitlebarBinding.bind((View) bindings[1]) : null;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no values to push; clearing the flags is the whole pass, and
            // hasPendingBindings then returns false.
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
        // No variables are declared, yet every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, since the local field count is 0, so no field change is handled.
        return false;
    }
}
