/*
 * Holds the integration link screen's description text view and link button, which a concrete
 * subclass finds and passes in as final public fields.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the integration link screen: a description and the link button.
 */
public abstract class ActivityIntegrationLinkBinding extends ViewDataBinding {
    @NonNull
    public final com.solmeno.id3.ui.view.UITextView textView;
    @NonNull
    public final android.widget.Button button;

    /**
     * The local field count goes straight to ViewDataBinding.
     */
    public ActivityIntegrationLinkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.solmeno.id3.ui.view.UITextView textView
        , android.widget.Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.button = button;
    }
}
