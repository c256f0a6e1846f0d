package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the sign-in layout. layoutBottom and phoneEdit are taken from the subclass's
 * bindings array and set once here.
 */
public abstract class ActivitySignInBinding extends ViewDataBinding {

    /**
     * The Layout bottom.
     */
    @NonNull
    public final android.widget.LinearLayout layoutBottom;
    /**
     * The Phone edit.
     */
    @NonNull
    public final com.solmeno.id3.ui.view.UIEditText phoneEdit;

    /**
     * Sets model.
     *
     * @param model the model
     */
    public abstract void setModel(@Nullable com.solmeno.id3.ui.module.login.xmlmodel.SignInXmlModel model);

    /**
     * The Model.
     */
    public com.solmeno.id3.ui.module.login.xmlmodel.SignInXmlModel model;

    /**
     * Instantiates a new Activity sign in binding.
     *
     * @param _bindingComponent the binding component
     * @param _root             the root
     * @param _localFieldCount  the local field count
     * @param layoutBottom      the layout bottom
     * @param phoneEdit         the phone edit
     */
    public ActivitySignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout layoutBottom,
        com.solmeno.id3.ui.view.UIEditText phoneEdit) {
        // _localFieldCount sizes the observable slots that the subclass fills with
        // updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBottom = layoutBottom;
        this.phoneEdit = phoneEdit;
    }

}
