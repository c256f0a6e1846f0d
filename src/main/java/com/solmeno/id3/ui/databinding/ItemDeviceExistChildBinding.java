/*
 * Abstract binding for a device list item that exposes a check box and a DeviceVerticalSeekBar
 * from its layout, plus a DeviceExistItemXmlModel variable. Subclasses receive both views through
 * the constructor and must implement setXmlModel.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceExistItemXmlModel;
import com.solmeno.id3.ui.view.DeviceVerticalSeekBar;

public abstract class ItemDeviceExistChildBinding extends ViewDataBinding {
  // views
  public final CheckBox checkBox;

  public final DeviceVerticalSeekBar seekBar;

  // variables
  public DeviceExistItemXmlModel xmlModel;

  /**
   * localFieldCount is passed straight to the base class; both views are stored as given.
   */
  public ItemDeviceExistChildBinding(Object bindingComponent, View root, int localFieldCount,
      CheckBox checkBox, DeviceVerticalSeekBar seekBar) {
    super(bindingComponent, root, localFieldCount);
    this.checkBox = checkBox;
    this.seekBar = seekBar;
  }

  /**
   * Sets the model bound to this layout.
   *
   * @param xmlModel the model to bind
   */
  public abstract void setXmlModel(DeviceExistItemXmlModel xmlModel);
}
