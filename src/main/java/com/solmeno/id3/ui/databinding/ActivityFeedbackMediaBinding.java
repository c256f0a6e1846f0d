/*
 * Holds the attachment preview's image view, which a concrete subclass finds and passes in; the
 * local field count goes straight to ViewDataBinding.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the feedback attachment preview screen.
 */
public abstract class ActivityFeedbackMediaBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;

    public ActivityFeedbackMediaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
