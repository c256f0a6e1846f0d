/*
 * Declares the view fields and the DeviceControlXmlModel variable for a layout with three image
 * buttons. The subclass supplies the button views through the constructor and implements setModel
 * to register the model and request a rebind.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.control.xmlmodel.DeviceControlXmlModel;

public abstract class ActivityOneWayPointBinding extends ViewDataBinding {

    public DeviceControlXmlModel model;
    public final ImageView firstButton;
    public final ImageView secondButton;
    public final ImageView thirdButton;

    public ActivityOneWayPointBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstButton, ImageView secondButton, ImageView thirdButton) {
        super(bindingComponent, root, localFieldCount
        );
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }
    public abstract void setModel(DeviceControlXmlModel model);
}
