/*
 * Keeps the RecyclerView and the NestedScrollView as final fields, each set once in the
 * constructor by a concrete binding that finds them in the inflated layout. The local field count
 * passes through to ViewDataBinding, and no data is bound here.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the room choose screen.
 */
public abstract class ActivityRoomChooseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    public ActivityRoomChooseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.core.widget.NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }
}
