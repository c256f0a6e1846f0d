/*
 * Holds typed references to the main title bar layout: an AppBarLayout root with back text, a logo
 * image, title text and a toolbar. bind looks the four children up by id in the order back, logo,
 * name, toolbar. It then builds the holder with the root in both appBar and rootLayout. If any
 * child is absent, it throws NullPointerException naming the first missing id.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.solmeno.id3.ui.view.UITextView;
import com.draperhome.app.draper.R;
import com.google.android.material.appbar.AppBarLayout;

public final class LayoutTitlebarMainBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final UITextView titleBack;

  @NonNull
  public final ImageView titleLogo;

  @NonNull
  public final UITextView titleName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout rootLayout;

  public LayoutTitlebarMainBinding(@NonNull AppBarLayout appBar,
      @NonNull UITextView titleBack, @NonNull ImageView titleLogo, @NonNull UITextView titleName,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout rootLayout) {
    this.appBar = appBar;
    this.titleBack = titleBack;
    this.titleLogo = titleLogo;
    this.titleName = titleName;
    this.toolbar = toolbar;
    this.rootLayout = rootLayout;
  }

  public static LayoutTitlebarMainBinding bind(View rootView) {
    int id;
    // id is written before each lookup, so a break out of this block carries the id of the view
    // that was not found.
    missingId: {
      id = R.id.titleBack;
      UITextView titleBack = (UITextView) ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.titleLogo;
      ImageView titleLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleLogo == null) {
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

      // The cast fails with ClassCastException if the root is not an AppBarLayout; the same object
      // fills both appBar and rootLayout.
      AppBarLayout rootLayout = (AppBarLayout) rootView;

      return new LayoutTitlebarMainBinding((AppBarLayout) rootView, titleBack, titleLogo, titleName,
          toolbar, rootLayout);
    }
    // getResourceName turns the numeric id into its resource name for the message, and it runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
