/*
 * Holds the SuperRecyclerView passed in by a concrete binding, plus a nullable data field that
 * starts out null. setData is abstract, so each subclass decides how the BaseXmlModel is stored
 * and bound; the local field count goes to ViewDataBinding.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a screen holding one list.
 */
public abstract class ActivityRecyclerviewBinding extends ViewDataBinding {
    @NonNull
    public final com.libra.superrecyclerview.SuperRecyclerView recyclerView;

    @Nullable
    public com.solmeno.id3.ui.base.BaseXmlModel data;

    public ActivityRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.libra.superrecyclerview.SuperRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setData(@Nullable com.solmeno.id3.ui.base.BaseXmlModel data);
}
