/*
 * Keeps the single RecyclerView, found by a concrete binding in the inflated layout, as a final
 * field. The local field count is passed straight to ViewDataBinding, and no data is bound.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the system integration screen: the list of systems.
 */
public abstract class ActivitySystemIntegrationBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ActivitySystemIntegrationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
