package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the location map screen; it has no views with ids and no variables.
 */
public abstract class ActivityLocationMapBinding extends ViewDataBinding {

    public ActivityLocationMapBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
