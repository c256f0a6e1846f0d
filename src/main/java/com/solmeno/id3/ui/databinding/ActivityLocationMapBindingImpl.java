/*
 * Binds a layout whose root FrameLayout holds an included title bar, with no variables and no
 * observed fields. The constructor maps the two tagged views, wraps the included one in its own
 * binding, and calls invalidateAll. The rebind that this requests reaches executeBindings, which
 * only clears the dirty flag because no view here is bound to data.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import unnamed.BindingComponent;

public class ActivityLocationMapBindingImpl extends ActivityLocationMapBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    // Non-zero while bindings are pending.
    public long mDirtyFlags = -1L;
    public final LayoutTitlebarBinding mboundView0;
    public final FrameLayout mboundView1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityLocationMapBindingImpl(BindingComponent bindingComponent, View root) {
        // mapBindings collects two slots: slot 0 is the root frame and slot 1 is the included
        // title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ActivityLocationMapBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The included layout gets its own binding only when its view was found; otherwise this
        // field stays null.
        this.mboundView0 = bindings[1] != null ? LayoutTitlebarBinding.bind((View) bindings[1]) : null;
        this.mboundView1 = (FrameLayout) bindings[0];
        this.mboundView1.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
