/*
 * Declares what the room setting screen's binding exposes. The constructor stores the recycler
 * view and the scroll view that a subclass takes from the inflated layout. The subclass implements
 * setModel to attach a RoomSettingXmlModel, which it keeps in mModel.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.module.room.xmlmodel.RoomSettingXmlModel;

public abstract class ActivityRoomSettingBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final NestedScrollView scrollView;

  public RoomSettingXmlModel mModel;

  public ActivityRoomSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  public abstract void setModel(RoomSettingXmlModel model);
}
