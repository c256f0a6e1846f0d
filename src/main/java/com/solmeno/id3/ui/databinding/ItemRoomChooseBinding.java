/*
 * Abstract data-binding base for a room choose row. It keeps the nullable RoomChooseItemXmlModel
 * in the field named model and declares setModel, passing the constructor arguments to
 * ViewDataBinding.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a room row of the room choose list.
 */
public abstract class ItemRoomChooseBinding extends ViewDataBinding {

    @Nullable
    public com.solmeno.id3.ui.module.room.xmlmodel.RoomChooseItemXmlModel model;

    public ItemRoomChooseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable com.solmeno.id3.ui.module.room.xmlmodel.RoomChooseItemXmlModel model);
}
