/*
 * Base binding for a timer-management row. It holds the two text views and the nullable model that
 * the implementation class binds.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.timer.xmlmodel.TimerManageXmlModel;
import com.solmeno.id3.ui.view.UITextView;

public abstract class ItemTimeManageBinding extends ViewDataBinding {

  // views
  @NonNull
  public final UITextView primaryText;
  @NonNull
  public final UITextView secondaryText;
  // variables
  @Nullable
  public TimerManageXmlModel model;

  /**
   * viewCount goes to ViewDataBinding and sizes its listener slots; the implementation passes 6.
   */
  public ItemTimeManageBinding(@Nullable Object component, @NonNull View view, int viewCount,
      @NonNull UITextView primaryText, @NonNull UITextView secondaryText) {
    super(component, view, viewCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
