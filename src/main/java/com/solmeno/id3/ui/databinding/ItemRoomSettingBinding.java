/*
 * Abstract data-binding base for a room setting row. It keeps the nullable RoomSettingItemXmlModel
 * in the field named Model and declares setModel, forwarding its constructor arguments to
 * ViewDataBinding.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a row of the room setting list.
 */
public abstract class ItemRoomSettingBinding extends ViewDataBinding {

    @Nullable
    public com.solmeno.id3.ui.module.room.xmlmodel.RoomSettingItemXmlModel Model;

    public ItemRoomSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable com.solmeno.id3.ui.module.room.xmlmodel.RoomSettingItemXmlModel model);
}
