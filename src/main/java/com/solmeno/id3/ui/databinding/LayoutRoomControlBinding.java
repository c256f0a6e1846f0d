package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.home.xmlmodel.RoomItemXmlModel;
import com.solmeno.id3.ui.view.DeviceVerticalSeekBar;

/**
 * The base class for the room control layout binding.
 */
public abstract class LayoutRoomControlBinding extends ViewDataBinding {

    /**
     * The model.
     */
    public RoomItemXmlModel model;


    /**
      * The seek bar.
      */
    public final DeviceVerticalSeekBar seekBar;


    /**
     * Creates the binding for the given root view.
     */
    public LayoutRoomControlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DeviceVerticalSeekBar seekBar) {
        // The Impl passes 9, one slot per observable it reads from the model.
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
    }

    /**
     * Assigning the model field directly triggers nothing in this class. Registration and
     * rebinding happen only through this method.
     */
    public abstract void setModel(RoomItemXmlModel model);

}
