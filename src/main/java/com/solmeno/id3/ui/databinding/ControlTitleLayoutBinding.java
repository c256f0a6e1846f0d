/*
 * Abstract binding for a control row of three plain buttons, down, up and stop, tied to a
 * DeviceControlXmlModel. The subclass implements setModel and drives the buttons' listeners and
 * visibility from the model.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.control.xmlmodel.DeviceControlXmlModel;

public abstract class ControlTitleLayoutBinding extends ViewDataBinding {

    public DeviceControlXmlModel model;
    public final Button downButton;
    public final Button upButton;
    public final Button stopButton;

    public ControlTitleLayoutBinding(Object bindingComponent, View root, int localFieldCount, Button downButton,
            Button upButton, Button stopButton) {
        super(bindingComponent, root, localFieldCount);
        this.downButton = downButton;
        this.upButton = upButton;
        this.stopButton = stopButton;
    }

    public abstract void setModel(DeviceControlXmlModel model);

}
