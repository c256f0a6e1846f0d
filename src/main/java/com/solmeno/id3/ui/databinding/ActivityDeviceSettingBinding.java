/*
 * Declares the binding for the device-setting screen, holding the list and scroll view passed up
 * by the generated subclass and a model field; setModel is abstract, so the subclass decides how
 * the model is stored and rebound.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceSettingXmlModel;

public abstract class ActivityDeviceSettingBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public DeviceSettingXmlModel mXmlModel;

    public ActivityDeviceSettingBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }

    public abstract void setModel(DeviceSettingXmlModel model);


}
