/*
 * Holds the CheckBox passed in by a concrete binding, plus a nullable model field that starts
 * null. setModel is abstract, so each subclass decides how a DeviceOrHubItemXmlModel is stored and
 * shown.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a device or hub row.
 */
public abstract class ItemDeviceOrHubBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox checkBox;

    @Nullable
    public com.solmeno.id3.ui.module.device.xmlmodel.DeviceOrHubItemXmlModel model;

    public ItemDeviceOrHubBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }

    public abstract void setModel(@Nullable com.solmeno.id3.ui.module.device.xmlmodel.DeviceOrHubItemXmlModel model);
}
