/*
 * Binds a layout whose root LinearLayout holds a single SuperRecyclerView and no bound variables.
 * The constructor maps the root's views into a two-slot array. The base class receives the
 * recycler view, and this class keeps the root layout. Dirty state is a single flag: invalidation
 * sets it, and executeBindings clears it without binding anything else.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.draperhome.app.draper.R;
import com.libra.superrecyclerview.SuperRecyclerView;

import unnamed.BindingComponent;

public class FragmentRecyclerviewBindingImpl extends FragmentRecyclerviewBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public long dirtyFlags;

    static {
        // Puts the recycler view, found by its id, into slot 1 of the bindings array; slot 0 holds
        // the root layout.
        viewsWithIds.put(R.id.recyclerView, 1);
    }

    public FragmentRecyclerviewBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
            .mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public FragmentRecyclerviewBindingImpl(BindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0, (SuperRecyclerView) bindings[1]);
        // Every bit is set until invalidateAll below narrows the flags to 1 and asks for a rebind.
        dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
