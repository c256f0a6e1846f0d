package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the device choose screen: the list of devices by room.
 */
public abstract class ActivityDeviceExistBinding extends ViewDataBinding {
    @NonNull
    public final com.libra.superrecyclerview.SuperRecyclerView recyclerView;

    public ActivityDeviceExistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.libra.superrecyclerview.SuperRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
