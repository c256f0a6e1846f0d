/*
 * Declares the binding for the device-position warning screen, holding the scroll view passed up
 * by the generated subclass and a model field that the subclass's setModel fills before scheduling
 * a rebind.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DevicePositionWarningXmlModel;

public abstract class ActivityDevicePositionWarningBinding extends ViewDataBinding {

    public DevicePositionWarningXmlModel xmlModel;
    public final NestedScrollView scrollView;

    public ActivityDevicePositionWarningBinding(Object bindingComponent, View root, int localFieldCount
            , NestedScrollView scrollView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
    }
    public abstract void setModel(DevicePositionWarningXmlModel model);



}
