/*
 * Binds the picture layout, a ConstraintLayout root holding one RecyclerView, to the base class's
 * field. There are no variables, so executeBindings only clears the dirty flag that invalidateAll
 * sets. Construction maps views by id into a two-slot array, casts slot 0 to the root and slot 1
 * to the recycler view, then stores the binding on the root and requests a first rebind.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draperhome.app.draper.R;

import unnamed.BindingComponent;

/**
 * An implementation of LayoutPictureBinding
 * bound to a layout without variables.
 */
public class LayoutPictureBindingImpl extends LayoutPictureBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * The recycler view's id takes slot 1 because slot 0 is reserved for the root, giving
     * mapBindings an array of size 2.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.recyclerView, 1);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public LayoutPictureBindingImpl(
            BindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    public LayoutPictureBindingImpl(BindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's view tag before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        // Queues a rebind; the pass that follows only resets dirtyFlags to 0.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and keeps nothing, as this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }
}
