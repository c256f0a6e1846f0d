/*
 * Declares the room-device screen binding's one view reference, a SuperRecyclerView, which the
 * concrete binding passes in through the constructor along with its local field count.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.libra.superrecyclerview.SuperRecyclerView;

public abstract class ActivityRoomDeviceBinding extends ViewDataBinding {
  public final SuperRecyclerView recyclerView;
  public ActivityRoomDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

}
