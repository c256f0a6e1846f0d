/*
 * Holds the room-info screen's shared view references (indicator, pager container and pager) and
 * the current RoomSettingItemXmlModel, which the concrete binding reads whenever it rebinds.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.room.xmlmodel.RoomSettingItemXmlModel;
import com.solmeno.id3.ui.view.NoScrollViewPager;
import com.solmeno.id3.ui.view.indicator.Indicator;

public abstract class ActivityRoomInfoBinding extends ViewDataBinding {
  public final Indicator indicator;
  public final FrameLayout pagerContainer;
  public final NoScrollViewPager viewpager;
  /**
   * Written by the subclass's setModel; it may be null.
   */
  public RoomSettingItemXmlModel mModel;
  public ActivityRoomInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Indicator indicator, FrameLayout pagerContainer, NoScrollViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.pagerContainer = pagerContainer;
    this.viewpager = viewpager;
  }

  public abstract void setModel(RoomSettingItemXmlModel model);
}
