package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a device row of the scene or timer choose list.
 */
public abstract class ItemDeviceSceneChooseBinding extends ViewDataBinding {

    @Nullable
    public com.solmeno.id3.ui.module.timer.xmlmodel.TimerAddItemXmlModel model;

    public ItemDeviceSceneChooseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable com.solmeno.id3.ui.module.timer.xmlmodel.TimerAddItemXmlModel model);
}
