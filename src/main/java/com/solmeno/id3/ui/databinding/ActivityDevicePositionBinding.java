/*
 * Declares the binding for the device-position screen: the constructor stores the close, open and
 * stop buttons and the scroll view handed in by the generated subclass, and setModel is left to
 * that subclass, which stores the model and schedules a rebind.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DevicePoistionXmlModel;

public abstract class ActivityDevicePositionBinding extends ViewDataBinding {

    public DevicePoistionXmlModel xmlModel;
    public final Button btnClose;
    public final Button btnOpen;
    public final Button btnStop;
    public final NestedScrollView scrollView;

    public ActivityDevicePositionBinding(Object bindingComponent, View root, int localFieldCount
            , Button p_btnClose,
            Button p_btnOpen,
            Button p_btnStop,
            NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = p_btnClose;
        this.btnOpen = p_btnOpen;
        this.btnStop = p_btnStop;
        this.scrollView = scrollView;

    }
    public abstract void setModel(DevicePoistionXmlModel model);


}
