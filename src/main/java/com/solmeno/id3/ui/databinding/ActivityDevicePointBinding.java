/*
 * Declares the binding for the device-point screen: a public model field and an abstract setter
 * that the generated subclass implements to store the model and schedule a rebind.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DevicePointXmlModel;

public abstract class ActivityDevicePointBinding extends ViewDataBinding {

    public DevicePointXmlModel xmlModel;

    public ActivityDevicePointBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(DevicePointXmlModel model);

}
