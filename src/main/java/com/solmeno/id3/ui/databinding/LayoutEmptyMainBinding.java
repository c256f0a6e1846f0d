package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the empty view of the home lists: a greeting and an add-hub button.
 */
public abstract class LayoutEmptyMainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button addHubButton;
    @NonNull
    public final com.solmeno.id3.ui.view.UITextView helloText;

    public LayoutEmptyMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button addHubButton
        , com.solmeno.id3.ui.view.UITextView helloText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addHubButton = addHubButton;
        this.helloText = helloText;
    }
}
