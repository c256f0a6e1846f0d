/*
 * Holds the room-manage screen's view references: an add button, a recycler view inside a nested
 * scroll view, and a tips text. The concrete binding supplies them, together with its local field
 * count, through the constructor.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.view.UITextView;

public abstract class ActivityRoomManageBinding extends ViewDataBinding {
  public final Button addButton;
  public final RecyclerView recyclerView;
  public final NestedScrollView scrollView;
  public final UITextView tipsText;
  public ActivityRoomManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton, RecyclerView recyclerView, NestedScrollView scrollView,
      UITextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tipsText = tipsText;
  }

}
