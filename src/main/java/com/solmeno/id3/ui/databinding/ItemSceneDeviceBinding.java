/*
 * Holds the views of a scene device row, namely its container, vertical seek bar and name text,
 * which are received through the constructor. It also keeps a public field for the bound
 * SceneSettingItemXmlModel.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingItemXmlModel;
import com.solmeno.id3.ui.view.DeviceVerticalSeekBar;
import com.solmeno.id3.ui.view.UITextView;

public abstract class ItemSceneDeviceBinding extends ViewDataBinding {

  public final LinearLayout container;
  public final DeviceVerticalSeekBar seekBar;
  public final UITextView nameView;

  public SceneSettingItemXmlModel model;

  public ItemSceneDeviceBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final LinearLayout container,
      final DeviceVerticalSeekBar seekBar, final UITextView nameView) {
    // The local field count is forwarded unchanged to ViewDataBinding, which sizes its observable
    // listener slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.seekBar = seekBar;
    this.nameView = nameView;
  }
}
