/*
 * Binds a device-management screen layout that has no bound variables: the constructor collects
 * its views by slot index, wraps the included title bar in its own binding and passes the scroll
 * view, card, list and button up to the base class. Dirty flags exist only so the framework can
 * ask whether a rebind is pending, and executeBindings pushes no data into the views.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import qiu.niorgai.R;

import unnamed.BindingComponent;

public class ActivityDeviceManageBindingImpl extends ActivityDeviceManageBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        // Maps layout ids to slot indices in the bindings array; slots 2 to 5 must match the casts
        // handed to the superclass constructor, while slots 0 and 1 are the root and the title
        // bar.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scrollView, 2);
        viewsWithIds.put(com.draperhome.app.draper.R.id.cardView, 3);
        viewsWithIds.put(com.draperhome.app.draper.R.id.recyclerView, 4);
        viewsWithIds.put(com.draperhome.app.draper.R.id.addBtn, 5);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final LayoutTitlebarBinding mboundView1;


    public ActivityDeviceManageBindingImpl(BindingComponent bindingComponent, View root) {
        // Six slots: the root, the included title bar, then the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    public ActivityDeviceManageBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (LinearLayoutCompat) bindings[3]
                , (RecyclerView) bindings[4]
                , (NestedScrollView) bindings[2]
        );
        this.mboundView0 = ((ConstraintLayout) bindings[0]);
        this.mboundView0.setTag(null);
        // The title bar slot may be empty, so a binding is created only when that view was found.
        this.mboundView1 = (bindings[1] != null) ? LayoutTitlebarBinding.bind((View) bindings[1]) : null;

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        return variableSet;
    }

}
