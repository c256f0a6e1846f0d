/*
 * Abstract base for a location row binding: it holds checkBox, primaryIcon, secondaryIcon and the
 * current model, and the subclass supplies the views through the constructor.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.location.xmlmodel.LocationItemXmlModel;

public abstract class ItemLocationBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final ImageView primaryIcon;

  public final ImageView secondaryIcon;

  /**
   * Set by the subclass's setModel and read by its executeBindings and checkbox listener; null
   * until a model is set.
   */
  public LocationItemXmlModel mModel;

  public ItemLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView primaryIcon, ImageView secondaryIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
  }
}
