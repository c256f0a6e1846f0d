/*
 * Abstract base for the room-row binding. It holds the public model field read by the
 * implementation and passes the root and the observable-slot count to ViewDataBinding.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceManageItemXmlModel;

public abstract class ItemDeviceManagerRoomBinding extends ViewDataBinding {
    public DeviceManageItemXmlModel model;

    public ItemDeviceManagerRoomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
