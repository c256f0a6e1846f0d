/*
 * Binds the room-device layout with no variables. The constructor locates the root LinearLayout,
 * the title bar and the SuperRecyclerView, and the flags only track whether the single empty
 * binding pass has run.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.draperhome.app.draper.R;
import com.libra.superrecyclerview.SuperRecyclerView;

import unnamed.BindingComponent;

public class ActivityRoomDeviceBindingImpl extends ActivityRoomDeviceBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // The recycler view is found by id into slot 2 of a 3-slot array; slot 0 is the root and
        // slot 1 the title bar.
        viewIds.put(R.id.recyclerView, 2);
    }

    public long mDirtyFlags = -1L;

    // views
    public final LayoutTitlebarBinding titleBar;
    public final LinearLayout rootLayout;

    public ActivityRoomDeviceBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    public ActivityRoomDeviceBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SuperRecyclerView) bindings[2]
            );
        // Null when slot 1 was not found, so callers must check titleBar before using it.
        this.titleBar = bindings[1] != null ? LayoutTitlebarBinding.bind((View) bindings[1]) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules a pass, which only clears it again.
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
        // Every id reports success even though no variable exists here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so nothing outside this binding changes the flags.
        return false;
    }
}
