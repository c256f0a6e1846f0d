/*
 * Declares what the settings screen's binding exposes: a LinearLayout, the included title bar
 * binding and the scroll view, with setModel left abstract to attach a SettingXmlModel kept in the
 * field named model.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.user.xmlmodel.SettingXmlModel;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  public final LinearLayout linearLayout;

  public final LayoutTitlebarBinding layoutTitlebar;

  public final NestedScrollView scrollView;

  public SettingXmlModel model;

  /**
   * The arguments come in the order linearLayout, scrollView, layoutTitlebar, which differs from
   * the field order, so a subclass must pass the scroll view second.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, NestedScrollView scrollView,
      LayoutTitlebarBinding layoutTitlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.layoutTitlebar = layoutTitlebar;
    this.scrollView = scrollView;
  }

  public abstract void setModel(SettingXmlModel model);
}
