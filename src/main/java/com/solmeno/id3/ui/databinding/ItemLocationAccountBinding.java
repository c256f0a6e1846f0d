/*
 * Abstract data-binding base for an account row of the location share list. It keeps the nullable
 * LocationAccountItemXmlModel and declares setModel, and its constructor forwards its arguments to
 * ViewDataBinding.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for an account row of the location share list.
 */
public abstract class ItemLocationAccountBinding extends ViewDataBinding {

    @Nullable
    public com.solmeno.id3.ui.module.location.xmlmodel.LocationAccountItemXmlModel mModel;

    public ItemLocationAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable com.solmeno.id3.ui.module.location.xmlmodel.LocationAccountItemXmlModel model);
}
