/*
 * Holds the RoomItemXmlModel that ItemRoomBindingImpl reads on each bind; the constructor only
 * forwards its arguments to ViewDataBinding.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.home.xmlmodel.RoomItemXmlModel;

public abstract class ItemRoomBinding extends ViewDataBinding {

    public RoomItemXmlModel model;

    public ItemRoomBinding(Object component, View root, int flag) {
        super(component, root, flag);
    }


}
