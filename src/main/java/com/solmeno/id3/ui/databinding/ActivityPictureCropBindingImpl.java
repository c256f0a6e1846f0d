/*
 * Binding for a crop screen with a constraint root, an included title bar and a CropIwaView. It
 * has no variables or observables, so beyond locating views it only runs the dirty-flag cycle.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.draperhome.app.draper.R;
import com.steelkiwi.cropiwa.CropIwaView;

import unnamed.BindingComponent;

public class ActivityPictureCropBindingImpl extends ActivityPictureCropBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the crop view, found by its id rather than by a tag, at binding index 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.crop_view, 2);
    }

    public final ConstraintLayout rootLayout;
    // Dirty flag
    public long mDirtyFlags = -1L;
    public final LayoutTitlebarBinding titleBar;

    public ActivityPictureCropBindingImpl(BindingComponent bindingComponent, View root) {
        // Three entries: 0 root, 1 title bar, 2 crop view.
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityPictureCropBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CropIwaView) bindings[2]
        );
        // initialize components
        this.titleBar = (bindings[1]) != null ? LayoutTitlebarBinding.bind((View) bindings[1]) : null;
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind; the pass that follows only clears it.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as accepted without the value being stored.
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
        // Clearing the flag is the whole pass, and it ends the pending state that
        // hasPendingBindings reports.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
