/*
 * Holds typed references to a title bar whose root is an AppBarLayout, holding back text, title
 * text and a toolbar. The static bind finds the three children by id, in that order. It builds the
 * holder with the root stored in both appBar and rootLayout. It throws NullPointerException naming
 * the first id it cannot find.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.solmeno.id3.ui.view.UITextView;
import com.draperhome.app.draper.R;
import com.google.android.material.appbar.AppBarLayout;

public final class LayoutTitlebarBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final UITextView titleBack;

  @NonNull
  public final UITextView titleName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout rootLayout;

  public LayoutTitlebarBinding(@NonNull AppBarLayout appBar,
      @NonNull UITextView titleBack, @NonNull UITextView titleName, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout rootLayout) {
    this.appBar = appBar;
    this.titleBack = titleBack;
    this.titleName = titleName;
    this.toolbar = toolbar;
    this.rootLayout = rootLayout;
  }

  public static LayoutTitlebarBinding bind(View rootView) {
    int id;
    // Each step stores its id in id before searching, so breaking out of the labeled block leaves
    // id naming the missing view for the message below.
    missingId: {
      id = R.id.titleBack;
      UITextView titleBack = (UITextView) ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.titleName;
      UITextView titleName = (UITextView) ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.titlebar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is cast, so a root of any other type throws ClassCastException.
      AppBarLayout rootLayout = (AppBarLayout) rootView;

      return new LayoutTitlebarBinding((AppBarLayout) rootView, titleBack, titleName, toolbar,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * When built by bind, this is the same root object held in rootLayout.
   */
  @NonNull
  public AppBarLayout getAppBar() {
    return appBar;
  }
}
