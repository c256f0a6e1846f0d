/*
 * Declares what the scene setting screen's binding exposes. The constructor stores two recycler
 * views and the scroll view that a subclass takes from the inflated layout. The subclass
 * implements setModel to attach a SceneSettingXmlModel, which it keeps in mModel.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingXmlModel;

public abstract class ActivitySceneSettingBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final RecyclerView recyclerViewTimer;

  public final NestedScrollView scrollView;

  public SceneSettingXmlModel mModel;

  public ActivitySceneSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RecyclerView recyclerViewTimer, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.recyclerViewTimer = recyclerViewTimer;
    this.scrollView = scrollView;
  }

  public abstract void setModel(SceneSettingXmlModel model);
}
