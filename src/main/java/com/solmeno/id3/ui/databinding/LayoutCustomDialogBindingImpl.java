/*
 * Gives typed access to eight views of a layout: a title and message TextView, an edit container
 * holding an EditText and a number TextView, two Buttons and the root LinearLayout. No variable or
 * observable is bound, so the only state is the single all bit, which invalidateAll sets and
 * executeBindings clears.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import qiu.niorgai.R;

import unnamed.BindingComponent;

public class LayoutCustomDialogBindingImpl extends LayoutCustomDialogBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This maps view ids to binding indexes; for example, mapBindings puts the view with id
        // editText at bindings[4], which the constructor casts to EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.editLayout, 3);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.editText, 4);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.editTextNumber, 5);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.negative, 6);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.positive, 7);
    }

    // views
    public final android.widget.LinearLayout mboundView0;

    public long mDirtyFlags = -1L;
    public LayoutCustomDialogBindingImpl(BindingComponent bindingComponent, View root) {
        // There are 8 views, at indexes 0 to 7, with the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutCustomDialogBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots; the seven id-mapped views go to the superclass, and the root
        // LinearLayout is kept here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only bit, and it keeps hasPendingBindings true until the next pass.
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
        // No slot is ever registered, so no change can mark this binding dirty.
        return false;
    }

    // Nothing is bound in this layout; only the dirty flags are reset
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
