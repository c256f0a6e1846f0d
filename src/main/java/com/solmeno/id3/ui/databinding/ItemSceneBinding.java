/*
 * Declares the fields shared by the scene card binding: the shadow container and image view
 * received through the constructor, and the bound model that a subclass stores and reads.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.home.xmlmodel.SceneItemXmlModel;
import com.solmeno.id3.ui.view.UIShadowLayout;

public abstract class ItemSceneBinding extends ViewDataBinding {

  public final UIShadowLayout shadowLayout;
  public final ImageView imageView;


  /**
   * Holds the currently bound model and may be null.
   */
  public SceneItemXmlModel model;

  public ItemSceneBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final UIShadowLayout shadowLayout, final ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowLayout = shadowLayout;
    this.imageView = imageView;
  }
}
