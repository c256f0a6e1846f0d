/*
 * Abstract binding for a layout with a small-up and a small-down image button and a model slot.
 * Unlike the angle and title bindings it declares no abstract setModel, so the model is set
 * through the subclass method.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.control.xmlmodel.DeviceControlXmlModel;

public abstract class ControlBottomLayoutBinding extends ViewDataBinding {

    public DeviceControlXmlModel model;
    public final ImageView littleUpButton;
    public final ImageView littleDownButton;

    public ControlBottomLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView littleUpButton,
            ImageView littleDownButton) {
        super(bindingComponent, root, localFieldCount);
        this.littleUpButton = littleUpButton;
        this.littleDownButton = littleDownButton;
    }

}
