/*
 * Abstract binding for a room management item. It holds the root frame, an ImageView and the
 * current RoomManageItemXmlModel, which ItemRoomManagerBindingImpl fills from the inflated layout
 * and updates through its setModel.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.room.xmlmodel.RoomManageItemXmlModel;

public abstract class ItemRoomManagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final FrameLayout rootFrame;
    // variables
    @Nullable
    public RoomManageItemXmlModel model;

    /**
     * localFieldCount is passed straight to ViewDataBinding as the number of observable slots the
     * subclass uses.
     */
    public ItemRoomManagerBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconView
        , FrameLayout rootFrame
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.rootFrame = rootFrame;
    }
}
