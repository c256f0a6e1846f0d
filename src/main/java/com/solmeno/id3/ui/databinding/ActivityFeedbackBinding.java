/*
 * Declares the feedback screen's views (the description edit, the attachment list and the send
 * button) plus a model slot that a subclass stores and binds. getXmlModel returns whatever
 * setXmlModel last stored, or null before any call.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the feedback screen: the description edit, the attachment grid and the send button.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView photoList;
    @NonNull
    public final android.widget.Button sendButton;

    /**
     * Protected so the subclass's setter and executeBindings can read it directly; stays null
     * until setXmlModel stores a model.
     */
    @Nullable
    protected com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel mXmlModel;

    public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editText
        , androidx.recyclerview.widget.RecyclerView photoList
        , android.widget.Button sendButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.photoList = photoList;
        this.sendButton = sendButton;
    }

    @Nullable
    public com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel getXmlModel() {
        return mXmlModel;
    }

    public abstract void setXmlModel(@Nullable com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel xmlModel);
}
