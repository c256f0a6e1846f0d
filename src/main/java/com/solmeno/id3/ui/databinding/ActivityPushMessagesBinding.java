/*
 * Holds three final view references, a UIShadowLayout, a RecyclerView and a NestedScrollView,
 * passed in by a concrete binding after it locates them in the inflated layout. The local field
 * count is forwarded to ViewDataBinding, and this class neither reads data nor schedules rebinds.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the push message list screen.
 */
public abstract class ActivityPushMessagesBinding extends ViewDataBinding {
    @NonNull
    public final com.solmeno.id3.ui.view.UIShadowLayout cardView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    public ActivityPushMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.solmeno.id3.ui.view.UIShadowLayout cardView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.core.widget.NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }
}
