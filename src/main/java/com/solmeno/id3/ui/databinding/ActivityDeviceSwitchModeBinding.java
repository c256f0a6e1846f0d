/*
 * Holds the mode list view of the device mode switch screen, which a concrete subclass finds and
 * passes in; the local field count goes straight to ViewDataBinding.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the device mode switch screen: the list of modes.
 */
public abstract class ActivityDeviceSwitchModeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ActivityDeviceSwitchModeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
