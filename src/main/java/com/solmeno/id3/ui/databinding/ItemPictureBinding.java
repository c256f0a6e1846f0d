/*
 * Abstract data-binding base for a picture cell. It keeps the nullable PictureXmlModel and
 * declares setModel for a concrete binding, passing the constructor arguments straight to
 * ViewDataBinding.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a picture cell.
 */
public abstract class ItemPictureBinding extends ViewDataBinding {

    @Nullable
    public com.solmeno.id3.ui.module.home.xmlmodel.PictureXmlModel mModel;

    public ItemPictureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable com.solmeno.id3.ui.module.home.xmlmodel.PictureXmlModel model);
}
