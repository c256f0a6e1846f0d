/*
 * Abstract binding for a device management row that holds a DeviceManageItemXmlModel and an
 * ImageView supplied through its constructor; it declares no setter for the model.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceManageItemXmlModel;

public abstract class ItemDeviceManagerBinding extends ViewDataBinding {
  public DeviceManageItemXmlModel model;

  public final ImageView imageView;

  public ItemDeviceManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

}
