package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the scene execute screen; it has no views with ids and no variables.
 */
public abstract class ActivitySceneExecuteBinding extends ViewDataBinding {

    public ActivitySceneExecuteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
