/*
 * Keeps the RecyclerView and the Button as final fields, passed in once by a concrete binding that
 * finds them in the inflated layout. The local field count goes straight to ViewDataBinding, and
 * this class adds no binding logic of its own.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the home manage screen: the home list and the add button.
 */
public abstract class ActivityLocationManageBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.Button addButton;

    public ActivityLocationManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.Button addButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.addButton = addButton;
    }
}
