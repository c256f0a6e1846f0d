/*
 * Abstract binding for a group header row that holds a DeviceExistItemXmlModel; a subclass
 * implements setModel to store and observe it.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceExistItemXmlModel;

public abstract class ItemDeviceExistGroupBinding extends ViewDataBinding {
  public DeviceExistItemXmlModel model;

  public ItemDeviceExistGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(DeviceExistItemXmlModel model);

}
