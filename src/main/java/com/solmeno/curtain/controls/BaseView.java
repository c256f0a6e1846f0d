/*
 * Holds the enums shared by the controls, such as the Orientation the arc seek bar reads, plus
 * static size constants; the View subclass only forwards its constructors.
 */
package com.solmeno.curtain.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BaseView extends View {
  public int baseSize = 80;
  public static int maxSize = 400;
  public static int minSize = 80;
  public static int defaultSize = 400;

  /**
   * The arc seek bar lays out only Vertical.
   */
  public enum Orientation {
    Horizontal,
    Vertical,
  }

  public enum VisibilityMode {
    onDrag,
    Always,
    Invisible,
    Gone,
    Unknow,
  }

  public enum BubbleAlign {
    center,
    left,
    right,
    Unknow,
  }

  public BaseView(Context context) {
    super(context);
  }

  public BaseView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BaseView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
