/*
 * Abstract binding that holds up and down image buttons and the DeviceControlXmlModel whose click
 * listeners the subclass attaches to them.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.control.xmlmodel.DeviceControlXmlModel;

public abstract class ControlLayoutBinding extends ViewDataBinding {

    /**
     * Set only by the subclass setModel; null until then.
     */
    public DeviceControlXmlModel model;
    public final ImageView downButton;
    public final ImageView upButton;

    public ControlLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView downButton,
            ImageView upButton) {
        super(bindingComponent, root, localFieldCount);
        this.downButton = downButton;
        this.upButton = upButton;
    }

}
