/*
 * Binding for a picture screen with a constraint root, an included title bar, a scroll view and a
 * recycler view. It declares no variables and no observables, so it only locates the views and
 * keeps the dirty-flag cycle of the base class.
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

public class ActivityPictureBindingImpl extends ActivityPictureBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding indexes so that mapBindings can place views found by id: the scroll
     * view at 2 and the recycler view at 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.recyclerView, 3);
    }

    public final ConstraintLayout rootLayout;
    // Dirty flag
    public long mDirtyFlags = -1L;
    public final LayoutTitlebarBinding titleBar;

    public ActivityPictureBindingImpl(BindingComponent bindingComponent, View root) {
        // Four entries: 0 root, 1 title bar, 2 scroll view, 3 recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityPictureBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (NestedScrollView) bindings[2]
        );
        // initialize components
        this.titleBar = (bindings[1]) != null ? LayoutTitlebarBinding.bind((View) bindings[1]) : null;
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The value is not stored, and true is returned for any variable id.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind. Clearing the flags only makes hasPendingBindings return false
        // until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
