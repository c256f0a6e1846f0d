/*
 * Keeps the RecyclerView and the NestedScrollView found by a concrete binding as final fields, and
 * declares a nullable model field that starts null. setModel is abstract, so each subclass decides
 * how a TimerAddXmlModel is stored and reacted to. The local field count goes straight to
 * ViewDataBinding.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the add-timer screen: the device list and the scroll view that holds the content.
 */
public abstract class ActivityTimerAddBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.core.widget.NestedScrollView contentLayout;

    @Nullable
    public com.solmeno.id3.ui.module.timer.xmlmodel.TimerAddXmlModel model;

    public ActivityTimerAddBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.core.widget.NestedScrollView contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
    }

    public abstract void setModel(@Nullable com.solmeno.id3.ui.module.timer.xmlmodel.TimerAddXmlModel model);
}
