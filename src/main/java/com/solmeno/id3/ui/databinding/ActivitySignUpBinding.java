package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the sign-up layout. It holds the included title bar's binding and the model
 * that the subclass's setModel assigns.
 */
public abstract class ActivitySignUpBinding extends ViewDataBinding {

    /**
     * The Titlebar.
     */
    @NonNull
    public final LayoutTitlebarBinding titlebar;

    /**
     * Sets model.
     *
     * @param model the model
     */
    public abstract void setModel(@Nullable com.solmeno.id3.ui.module.login.xmlmodel.SignUpXmlModel model);

    /**
     * The Model.
     */
    public com.solmeno.id3.ui.module.login.xmlmodel.SignUpXmlModel model;

    /**
     * Instantiates a new Activity sign up binding.
     *
     * @param _bindingComponent the binding component
     * @param _root             the root
     * @param _localFieldCount  the local field count
     * @param titlebar          the titlebar
     */
    public ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutTitlebarBinding titlebar) {
        // titlebar is set once here. _localFieldCount sizes the observable slots the subclass
        // registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.titlebar = titlebar;
    }

}
