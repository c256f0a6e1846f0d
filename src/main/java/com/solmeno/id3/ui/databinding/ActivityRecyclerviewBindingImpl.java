/*
 * Binds a screen that holds a SuperRecyclerView and an optional title bar. The data model arrives
 * through setVariable and is stored in the base class's data field. The rebind cycle here only
 * sets and clears flags and writes no views.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.base.BaseXmlModel;
import com.draperhome.app.draper.R;

import unnamed.BindingComponent;

/**
 * One observed local field (0, the data) maps to bit 0x1, and 0x2 is the rebind-all bit from invalidateAll().
 * The recycler view is slot 2 and the optional title bar slot 1.
 */
public class ActivityRecyclerviewBindingImpl extends ActivityRecyclerviewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The recycler view is looked up by id and fills slot 2.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public ActivityRecyclerviewBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityRecyclerviewBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved: id 0, for the data model.
        super(bindingComponent, root, 1
                , (com.libra.superrecyclerview.SuperRecyclerView ) bindings[2]
        );
        titleBar = bindings[1] != null ? com.solmeno.id3.ui.databinding.LayoutTitlebarBinding.bind((android.view.View) bindings[1]) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with the rebind-all bit.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the data model. Other ids return false, and a value that is not a
        // BaseXmlModel fails the cast.
        if (2 == variableId) {
            setData((BaseXmlModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference and nothing more: no bit is set, no listener is registered and no
     * rebind is requested.
     */
    public void setData(BaseXmlModel Data) {
        this.data = Data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((BaseXmlModel) object, fieldId);
        }
        return false;
    }
    /**
     * Acts only for fieldId 0. It then raises 0x1 and returns true, so the base class schedules a
     * rebind.
     */
    public final boolean onDataChanged(BaseXmlModel DataChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public final LayoutTitlebarBinding titleBar;
}
