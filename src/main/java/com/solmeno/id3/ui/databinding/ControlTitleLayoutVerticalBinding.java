/*
 * Abstract binding for the vertical form of the down, up and stop control buttons, tied to a
 * DeviceControlXmlModel. The subclass implements setModel and applies the model's click listeners
 * and loading state to these buttons.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.control.xmlmodel.DeviceControlXmlModel;

public abstract class ControlTitleLayoutVerticalBinding extends ViewDataBinding {

    public DeviceControlXmlModel model;
    public final Button downButton;
    public final Button upButton;
    public final Button stopButton;

    public ControlTitleLayoutVerticalBinding(Object bindingComponent, View root, int localFieldCount, Button downButton,
            Button upButton, Button stopButton) {
        super(bindingComponent, root, localFieldCount);
        this.downButton = downButton;
        this.upButton = upButton;
        this.stopButton = stopButton;
    }

    public abstract void setModel(DeviceControlXmlModel model);

}
