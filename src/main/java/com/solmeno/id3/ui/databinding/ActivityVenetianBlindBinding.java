/*
 * Holds final references to the views and nested layout bindings that a concrete subclass passes
 * in, together with a model field. Subclasses must implement setModel.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solmeno.curtain.controls.CurtainSeekBar;
import com.solmeno.id3.ui.module.device.control.xmlmodel.DeviceControlXmlModel;
import com.solmeno.id3.ui.view.UITextView;

public abstract class ActivityVenetianBlindBinding extends ViewDataBinding {

  public final LinearLayout contentLayout;

  public final View divider;

  public final UITextView angleText;

  public final ControlAngleBottomLayoutBinding angleBottomLayout;

  public final ControlTitleLayoutBinding titleLayout;

  public final CurtainSeekBar tiltSeekBar;

  public final CurtainSeekBar positionSeekBar;

  public final ImageView upIcon;

  public final ImageView downIcon;

  public final TextView statusText;

  public final ImageView stopIcon;

  public final ImageView moveIcon;

  public final LayoutTitlebarBinding titleBar;

  /**
   * Model read by the subclass's bindings; it holds null until something assigns it.
   */
  public DeviceControlXmlModel model;

  /**
   * localFieldCount goes to ViewDataBinding and sets how many observables a subclass can register;
   * the views and nested bindings are stored exactly as passed.
   */
  public ActivityVenetianBlindBinding(Object bindingComponent, View root,
      int localFieldCount, LinearLayout contentLayout, View divider, UITextView angleText,
      ControlAngleBottomLayoutBinding angleBottomLayout, ControlTitleLayoutBinding titleLayout,
      CurtainSeekBar tiltSeekBar, CurtainSeekBar positionSeekBar, ImageView upIcon,
      ImageView downIcon, TextView statusText, ImageView stopIcon, ImageView moveIcon,
      LayoutTitlebarBinding titleBar) {
    super(bindingComponent, root, localFieldCount);
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.angleText = angleText;
    this.angleBottomLayout = angleBottomLayout;
    this.titleLayout = titleLayout;
    this.tiltSeekBar = tiltSeekBar;
    this.positionSeekBar = positionSeekBar;
    this.upIcon = upIcon;
    this.downIcon = downIcon;
    this.statusText = statusText;
    this.stopIcon = stopIcon;
    this.moveIcon = moveIcon;
    this.titleBar = titleBar;
  }

  public abstract void setModel(DeviceControlXmlModel model);
}
