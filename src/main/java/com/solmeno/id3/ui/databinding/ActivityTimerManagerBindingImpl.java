/*
 * Implements the timer manager binding: it takes five view slots from the root, keeps the root
 * layout and the optional title bar, and tracks one model bit besides invalidate-all. setModel
 * only stores the model and executeBindings only clears dirtyFlags, so no view property is written
 * from the model here. hasPendingBindings reports true until a pass has cleared the flags.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import qiu.niorgai.R;

import unnamed.BindingComponent;

public class ActivityTimerManagerBindingImpl extends ActivityTimerManagerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // scrollView goes to slot 2, tips to 3 and recyclerView to 4; slot 0 is the root layout
        // and slot 1 the title bar include.
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.tips, 3);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.recyclerView, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final LayoutTitlebarBinding titlebar;

    public ActivityTimerManagerBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityTimerManagerBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which onFieldChange routes to onChangeModel.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.solmeno.id3.ui.view.UITextView) bindings[3]
            );
        // If the included title bar slot is empty, titlebar stays null.
        this.titlebar = (bindings[1] != null) ? LayoutTitlebarBinding.bind((View) bindings[1]) : null;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x2 and schedules a pass, which here only empties the pending flags.
        invalidateAll();
    }
    // 0x1: model, 0x2: invalidate all
    public long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.solmeno.id3.ui.module.timer.xmlmodel.TimerManageXmlModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(com.solmeno.id3.ui.module.timer.xmlmodel.TimerManageXmlModel Model, int fieldId) {
        // Only fieldId 0 sets 0x1; returning true requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the model, the same id the add screen uses.
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.timer.xmlmodel.TimerManageXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solmeno.id3.ui.module.timer.xmlmodel.TimerManageXmlModel Model) {
        // Only the reference is stored; unlike the add screen, no observer is registered and no
        // rebind is requested.
        this.model = Model;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears all pending bits without updating any view.
            this.dirtyFlags = 0;
        }
    }
}
