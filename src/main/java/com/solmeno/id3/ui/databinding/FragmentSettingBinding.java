package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.home.xmlmodel.FragmentSettingXmlModel;

/**
 * Base for the settings layout; the subclass wires the views and reacts to xmlModel changes.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  // views
  public final NestedScrollView scrollView;

  // variables
  public FragmentSettingXmlModel xmlModel;

  public FragmentSettingBinding(Object bindingComponent, View root, int localFieldCount,
      NestedScrollView scrollView) {
    // localFieldCount is how many observable slots the subclass registers; the settings subclass
    // uses 5.
    super(bindingComponent, root, localFieldCount);
    this.scrollView = scrollView;
  }

  /**
   * Sets the model bound to this layout.
   *
   * @param xmlModel the model to bind
   */
  public abstract void setXmlModel(FragmentSettingXmlModel xmlModel);
}
