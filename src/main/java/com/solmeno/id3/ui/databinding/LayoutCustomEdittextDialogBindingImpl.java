/*
 * Binds the custom edit-text dialog layout to the typed view fields of its base class: a title, a
 * message, an edit area with two inputs, and two buttons. The layout has no variables, so binding
 * only clears a pending-rebind flag. The one-argument constructor collects the views through
 * mapBindings and passes the array to the second constructor. That constructor casts each slot,
 * tags the root and schedules a first rebind. executeBindings, hasPendingBindings and
 * invalidateAll share dirtyFlags under the instance lock.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import qiu.niorgai.R;

import unnamed.BindingComponent;

/**
 * An implementation of LayoutCustomEdittextDialogBinding
 * bound to a layout without variables.
 */
public class LayoutCustomEdittextDialogBindingImpl extends LayoutCustomEdittextDialogBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
     * slots 1 through 7 and mapBindings is asked for 8 slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.message, 2);
        viewIds.put(com.draperhome.app.draper.R.id.editLayout, 3);
        viewIds.put(com.draperhome.app.draper.R.id.editText, 4);
        viewIds.put(com.draperhome.app.draper.R.id.editTextNumber, 5);
        viewIds.put(com.draperhome.app.draper.R.id.negative, 6);
        viewIds.put(com.draperhome.app.draper.R.id.positive, 7);
    }

    public final LinearLayout rootLayout;

    public long dirtyFlags = -1;

    public LayoutCustomEdittextDialogBindingImpl(
            BindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    public LayoutCustomEdittextDialogBindingImpl(BindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The slot order differs from the base parameter order: slot 3 (the edit layout) is passed
        // first and slot 1 (the title) last. Changing viewIds means changing these indexes as
        // well.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (EditText) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a rebind has no views to update and only marks the work as
            // done.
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as accepted without storing anything, because this layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
