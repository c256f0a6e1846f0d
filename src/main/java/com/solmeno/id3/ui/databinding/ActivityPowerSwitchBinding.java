/*
 * Base binding for a two-button power switch layout. It stores the two image buttons passed in by
 * the subclass and the DeviceControlXmlModel field, leaving setModel abstract so the subclass
 * registers the model and rebinds.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.control.xmlmodel.DeviceControlXmlModel;

public abstract class ActivityPowerSwitchBinding extends ViewDataBinding {

    public DeviceControlXmlModel model;
    public final ImageView firstButton;
    public final ImageView secondButton;

    public ActivityPowerSwitchBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstButton, ImageView secondButton) {
        super(bindingComponent, root, localFieldCount
        );
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
    public abstract void setModel(DeviceControlXmlModel model);
}
