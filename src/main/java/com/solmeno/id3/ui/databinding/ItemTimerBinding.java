/*
 * Base binding for a timer item row. It keeps two shadow layouts, three text views and the
 * nullable TimerItemXmlModel for a subclass to bind.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.home.xmlmodel.TimerItemXmlModel;
import com.solmeno.id3.ui.view.UIShadowLayout;
import com.solmeno.id3.ui.view.UITextView;

public abstract class ItemTimerBinding extends ViewDataBinding {

  // views
  @NonNull
  public final UIShadowLayout firstShadowLayout;
  @NonNull
  public final UIShadowLayout secondShadowLayout;
  @NonNull
  public final UITextView titleText;
  @NonNull
  public final UITextView subtitleText;
  @NonNull
  public final UITextView footerText;
  // variables
  @Nullable
  public TimerItemXmlModel model;

  /**
   * Stores the five views it is given; viewCount is passed to ViewDataBinding as its slot count,
   * and model stays null until it is assigned.
   */
  public ItemTimerBinding(@Nullable Object component, @NonNull View view, int viewCount,
      @NonNull UIShadowLayout firstShadowLayout, @NonNull UIShadowLayout secondShadowLayout,
      @NonNull UITextView titleText, @NonNull UITextView subtitleText,
      @NonNull UITextView footerText) {
    super(component, view, viewCount);
    this.firstShadowLayout = firstShadowLayout;
    this.secondShadowLayout = secondShadowLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
