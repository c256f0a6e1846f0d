/*
 * Stores the SuperRecyclerView that a concrete binding finds in the inflated layout and passes in.
 * The local field count goes to ViewDataBinding, and no data is bound here.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a fragment holding one list.
 */
public abstract class FragmentRecyclerviewBinding extends ViewDataBinding {
    @NonNull
    public final com.libra.superrecyclerview.SuperRecyclerView recyclerView;

    public FragmentRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.libra.superrecyclerview.SuperRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
