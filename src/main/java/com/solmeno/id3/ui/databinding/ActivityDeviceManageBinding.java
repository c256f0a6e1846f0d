/*
 * Holds four views of the device manage screen that a concrete subclass finds and passes in: the
 * add button, a card layout, the device list and a scroll view. The fields are final and public,
 * so screen code reaches the views directly once the binding exists.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the device manage screen: the add button and the device list.
 */
public abstract class ActivityDeviceManageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button addButton;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat cardView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    /**
     * Stores each view as given; the local field count goes to ViewDataBinding, which sizes its
     * listener slots from it.
     */
    public ActivityDeviceManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button addButton
        , androidx.appcompat.widget.LinearLayoutCompat cardView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.core.widget.NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }
}
