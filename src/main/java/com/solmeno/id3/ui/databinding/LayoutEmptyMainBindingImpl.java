/*
 * Binds the empty main layout to the two fields of its base class: a root LinearLayout holding a
 * user text view and an add-hub button, both found by id. With no variables, the binding work
 * reduces to tracking one dirty flag. The constructor sets that flag through invalidateAll, and
 * executeBindings clears it.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.view.UITextView;
import com.draperhome.app.draper.R;

import unnamed.BindingComponent;

/**
 * An implementation of LayoutEmptyMainBinding
 * bound to a layout without variables.
 */
public class LayoutEmptyMainBindingImpl extends LayoutEmptyMainBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slot 0 of the bindings array is the root, so the two ids take slots 1 and 2 and mapBindings
     * is asked for 3 slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.user, 1);
        viewIds.put(R.id.addHub, 2);
    }

    public final LinearLayout rootLayout;

    /**
     * Starts nonzero, so hasPendingBindings reports work before the first pass; the constructor
     * then sets it to 1 through invalidateAll.
     */
    public long dirtyFlags = -1;

    public LayoutEmptyMainBindingImpl(
            BindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    public LayoutEmptyMainBindingImpl(BindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The base constructor takes the button from slot 2 before the text view from slot 1, the
        // reverse of the viewIds order.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (UITextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be found from that view.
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
        // Schedules executeBindings, which here only resets the flag because no view values depend
        // on variables.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts any id and keeps nothing, since the layout declares no variables.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
