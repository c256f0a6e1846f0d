/*
 * Declares the binding for the set-limit step screen, storing the button passed up by the
 * generated subclass as btnNext and leaving setModel to that subclass.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceSetLimitStepXmlModel;

public abstract class ActivityDeviceSetLimitStepBinding extends ViewDataBinding {

    public DeviceSetLimitStepXmlModel xmlModel;
    public final Button btnNext;

    public ActivityDeviceSetLimitStepBinding(Object bindingComponent, View root, int localFieldCount
            , Button p_actionBtn) {
        super(bindingComponent, root, localFieldCount);
        this.btnNext = p_actionBtn;
    }

    public abstract void setModel(DeviceSetLimitStepXmlModel model);

}
