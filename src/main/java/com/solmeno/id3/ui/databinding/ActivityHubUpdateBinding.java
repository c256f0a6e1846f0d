/*
 * Declares the binding type for the hub update screen. It holds a button, an image view and a text
 * view passed in by a subclass constructor, plus the HubUpdateXmlModel variable, and leaves
 * setModel to that subclass.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.hub.xmlmodel.HubUpdateXmlModel;

public abstract class ActivityHubUpdateBinding extends ViewDataBinding {

    /**
     * _localFieldCount is passed on to ViewDataBinding as the number of observables a subclass can
     * register.
     */
    public ActivityHubUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button, android.widget.ImageView imageView, android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageView = imageView;
        this.textView = textView;
    }

    
    // variable model
    public HubUpdateXmlModel mModel;


    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView textView;

    /**
     * Implementations must store the model in mModel and schedule a rebind.
     */
    public abstract void setModel(@Nullable HubUpdateXmlModel model) ;
}
