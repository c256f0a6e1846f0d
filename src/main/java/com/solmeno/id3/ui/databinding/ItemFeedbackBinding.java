/*
 * Abstract data-binding base for a feedback attachment cell. It keeps the nullable cell model and
 * declares setModel for a concrete binding. The constructor forwards the binding component, root
 * view and local field count to ViewDataBinding.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a cell of the feedback attachment grid.
 */
public abstract class ItemFeedbackBinding extends ViewDataBinding {

    @Nullable
    public com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackItemXmlModel mModel;

    public ItemFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackItemXmlModel model);
}
