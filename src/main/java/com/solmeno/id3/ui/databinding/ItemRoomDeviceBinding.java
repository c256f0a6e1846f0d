/*
 * Holds a RoomDeviceItemXmlModel in a public field and leaves the binding work to a subclass; the
 * constructor only forwards its arguments.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.room.xmlmodel.RoomDeviceItemXmlModel;

public abstract class ItemRoomDeviceBinding extends ViewDataBinding {

    public RoomDeviceItemXmlModel model;

    public ItemRoomDeviceBinding(Object component, View root, int flag) {
        super(component, root, flag);
    }


}
