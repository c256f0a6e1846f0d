/*
 * Abstract binding for a room indicator item. It holds the icon and title views and the current
 * RoomIndicatorXmlModel. setModel is left to ItemRoomIndicatorBindingImpl, which registers the
 * model and schedules the rebind.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRoomIndicatorBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final com.solmeno.id3.ui.view.UITextView titleText;
    // variables
    @Nullable
    public com.solmeno.id3.ui.module.room.xmlmodel.RoomIndicatorXmlModel model;

    /**
     * localFieldCount is passed straight to ViewDataBinding as the number of observable slots the
     * subclass registers.
     */
    public ItemRoomIndicatorBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView iconView
        , com.solmeno.id3.ui.view.UITextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
    }
    public abstract void setModel(@Nullable com.solmeno.id3.ui.module.room.xmlmodel.RoomIndicatorXmlModel Model);
}
