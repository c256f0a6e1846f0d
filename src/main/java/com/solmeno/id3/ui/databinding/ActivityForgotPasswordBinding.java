/*
 * Declares the forgot password screen's e-mail edit and a public model slot, which the subclass's
 * setModel stores and binds; the slot stays null until then.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the forgot password screen: the e-mail edit.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
    @NonNull
    public final com.solmeno.id3.ui.view.UIEditText emailEdit;

    /**
     * Read by the subclass's text watcher and executeBindings; while it is null, typed text is not
     * stored and the edit receives null text.
     */
    @Nullable
    public com.solmeno.id3.ui.module.login.xmlmodel.ForgotPasswordXmlModel mModel;

    public ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.solmeno.id3.ui.view.UIEditText emailEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailEdit = emailEdit;
    }

    public abstract void setModel(@Nullable com.solmeno.id3.ui.module.login.xmlmodel.ForgotPasswordXmlModel model);
}
