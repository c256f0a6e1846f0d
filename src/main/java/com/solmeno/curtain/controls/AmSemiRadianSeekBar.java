/*
 * Draws a seek bar along an arc of a circle whose centre lies to the right, so the arc bulges
 * left, with a draggable thumb and a separate favourite marker joined to the arc by a short radial
 * line. Both positions are progress values where 0 is the lower arc end and 180 the upper.
 * onMeasure must run before drawing, because loadThumbSize fills in the sizes and density used by
 * layout and drawing. onDraw then recomputes the centre and the thumb and marker rectangles that
 * onTouchEvent hit-tests. The thumb drags directly, while the marker moves only after a long press
 * posted through LongPressRunnable, and a quick release reports a click.
 */
package com.solmeno.curtain.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.solmeno.curtain.control.R;

public class AmSemiRadianSeekBar extends View {

  public float defaultSize = 200;

  public Paint paint;
  public int progressBackgroundColor, endLineColor;
  public int progressDimen = 0;

  public int roundRadius;
  public float startAngle, sweepAngle;

  public float density;
  public float touchX, touchY; // ユーザタッチ時にタッチホイント
  public int favLineMinLen, favLineMaxLen, thumbWidth, thumbHeight, favWidth, favHeight;
  /**
   * Both use one scale: a value p sits p/180 of the sweep from the lower end, so 90 is always the
   * circle's leftmost point whatever radian is.
   */
  public float progress, favProgress;
  /**
   * Half of the part of the semicircle the arc leaves out, in radians; its sine and cosine place
   * the arc's two ends.
   */
  public double gapAngle;
  public float radian;
  public float centerX, centerY;
  /**
   * Filled by the last onDraw and hit-tested by onTouchEvent, so they are empty and catch no touch
   * until the first draw.
   */
  public Rect thumbRect, favRect;
  public boolean progressDragging, favDragging;
  public float touchDownX, touchDownY;
  public RectF arcRect;
  public Drawable thumbDrawable;
  public int favLineDimen = 0;
  public Drawable favDrawableNoPress;
  public Drawable favDrawablePress;
  public BaseView.Orientation orientation = BaseView.Orientation.Vertical;
  /**
   * loadThumbSize resets this to two thirds of the thumb width on every measure, replacing any
   * value from setFavLineLen.
   */
  public int favLineLen = 30;
  public final int longPressTimeout = ViewConfiguration.getLongPressTimeout();
  public LongPressRunnable longPressRunnable;
  public Vibrator vibrator;
  public boolean vibrateEnabled = true;
  /**
   * Ensures one vibration per press even though the runnable runs again on every move.
   */
  public boolean longPressHandled = false;
  /**
   * Set once the long-press timeout has fired for the current marker touch; only then do moves
   * reposition the marker, and only then does release end a drag instead of counting as a click.
   */
  public boolean favLongPressed;
  /**
   * When false, onTouchEvent declines every event.
   */
  public boolean canDrag = true;
  public ProgressListener progressListener;
  public FavProgressListener favProgressListener;
  public FavClickListener favClickListener;

  /**
   * Defaults for views created in code; favProgress and favLineDimen stay 0 here, and a stroke
   * width of 0 draws the favourite line as a one-pixel hairline.
   */
  public final void initDrawables() {
    longPressRunnable = new LongPressRunnable();

    progressBackgroundColor = Color.BLUE;
    endLineColor = Color.BLUE;
    progress = 90;
    roundRadius = 300;
    progressDimen = 5;
    radian = 180;

    thumbDrawable = getResources().getDrawable(R.drawable.seek_bar_round);
    favDrawableNoPress = getResources().getDrawable(R.drawable.control_favorite);
    favDrawablePress = getResources().getDrawable(R.drawable.control_favorite_selected);
    // Must follow the radian assignment, since initPaint derives the arc angles from it.
    initPaint();
  }

  public final void initPaint() {
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setDither(true);
    paint.setFilterBitmap(true);
    paint.setStyle(Paint.Style.STROKE);
    thumbRect = new Rect();
    favRect = new Rect();
    arcRect = new RectF();

    updateArcAngles();
  }

  public AmSemiRadianSeekBar(Context context) {
    super(context);
    initDrawables();
  }

  public AmSemiRadianSeekBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initDrawables();
  }

  public AmSemiRadianSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    longPressRunnable = new LongPressRunnable();

    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AmSeekBarStyle);

    // Attribute value 0 selects Horizontal; any other value, or none, keeps Vertical.
    if (typedArray.getInt(R.styleable.AmSeekBarStyle_orientation, 1) == 0)
      orientation = BaseView.Orientation.Horizontal;

    progressBackgroundColor =
        typedArray.getColor(R.styleable.AmSeekBarStyle_progressBackgroundColor, Color.BLUE);
    endLineColor =
        typedArray.getColor(R.styleable.AmSeekBarStyle_endLineColor, progressBackgroundColor);
    favProgress = typedArray.getInteger(R.styleable.AmSeekBarStyle_favProgress, 90);
    progress = typedArray.getInteger(R.styleable.AmSeekBarStyle_progress, 90);
    progressDimen =
        (int) typedArray.getDimension(R.styleable.AmSeekBarStyle_progressDimen, 5.0F);
    roundRadius = (int) typedArray.getDimension(R.styleable.AmSeekBarStyle_roundRadius, 300);
    radian = typedArray.getFloat(R.styleable.AmSeekBarStyle_radian, 180);
    thumbDrawable = typedArray.getDrawable(R.styleable.AmSeekBarStyle_favDrawable);
    if (thumbDrawable == null)
      thumbDrawable = getResources().getDrawable(R.drawable.seek_bar_round);
    favDrawableNoPress = getResources().getDrawable(R.drawable.control_favorite);
    favDrawablePress = getResources().getDrawable(R.drawable.control_favorite_selected);
    // Reads the same progressDimen attribute, so the favourite line matches the arc stroke when
    // that attribute is set and is 3 px otherwise.
    favLineDimen =
        (int) typedArray.getDimension(R.styleable.AmSeekBarStyle_progressDimen, 3.0F);
    typedArray.recycle();
    initPaint();
  }

  /**
   * Converts radian, the arc's extent in degrees, into drawArc angles, where 0 points right and
   * angles run clockwise. The arc is centred on 180: for radian 120, startAngle is 30 + 90 = 120,
   * the sweep ends at 240 and gapAngle is 30 degrees (π/6). Rerun whenever radian changes.
   */
  public final void updateArcAngles() {
    startAngle = (180 - radian) / 2 + 90;
    sweepAngle = radian;
    gapAngle = (180 - radian) / 2 * (Math.PI / 180);
  }

  public void setEndLineColor(int endLineColor) {
    this.endLineColor = endLineColor;
    invalidate();
  }

  public void setFavLineDimen(int progressDimen) {
    this.favLineDimen = progressDimen;
    invalidate();
  }

  public void setFavProgress(float favProgress) {
    this.favProgress = favProgress;
    invalidate();
  }

  /**
   * Clamps to the arc's range, so 200 becomes 180 and −5 becomes 0; the touch path writes the
   * field directly instead.
   */
  public void setProgress(float progress) {
    if (progress > 180) {
      progress = 180;
    }
    if (progress < 0) {
      progress = 0;
    }
    this.progress = progress;
    invalidate();
  }

  public void setProgressBackgroundColor(int progressBackgroundColor) {
    this.progressBackgroundColor = progressBackgroundColor;
    invalidate();
  }

  public void setProgressDimen(int progressDimen) {
    this.progressDimen = progressDimen;
    invalidate();
  }

  public void setRadian(float radian) {
    this.radian = radian;
    updateArcAngles();
    invalidate();
  }

  public void setmFavDrawableNoPress(Drawable favDrawableNoPress) {
    this.favDrawableNoPress = favDrawableNoPress;
    invalidate();
  }

  public void setmFavDrawablePress(Drawable favDrawablePress) {
    this.favDrawablePress = favDrawablePress;
    invalidate();
  }

  public void setmThubDrawable(Drawable thumbDrawable) {
    this.thumbDrawable = thumbDrawable;
    invalidate();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The thumb and marker sizes must be known before the desired size can be computed.
    loadThumbSize();
    int width = widthMeasureSpec;
    int heith = heightMeasureSpec;
    if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
      width = MeasureSpec.getSize(widthMeasureSpec);
    } else {
      // The arc's horizontal depth from its leftmost point to its ends, R(1 − sin gap); with
      // radian 180 and radius 300 this is 300, and the thumb or the line and marker add room
      // beyond it.
      double x = roundRadius - roundRadius * Math.sin(gapAngle);
      width =
          resolveSize(
              (int) (x + Math.max(thumbWidth, thumbWidth / 2 + favLineMaxLen)), widthMeasureSpec);
    }

    if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
      heith = MeasureSpec.getSize(heightMeasureSpec);
    } else {
      // The chord between the arc ends, 2R·cos gap (600 for radian 180 and radius 300), plus room
      // for the thumb or a marker length at each end; resolveSize fits the result to the parent's
      // spec.
      double y = roundRadius * Math.cos(gapAngle) * 2;
      heith =
          resolveSize((int) (y + Math.max(thumbHeight, 2 * favLineMinLen)), heightMeasureSpec);
    }
    setMeasuredDimension(width, heith);
  }

  /**
   * Requires thumbDrawable to be a BitmapDrawable, since the cast throws ClassCastException
   * otherwise. The marker is a 31.3 dp square rounded to pixels: at density 2 that is (int)(62.6 +
   * 0.5) = 63. The line lengths add that size to favLineLen, the distance from the arc to the
   * marker's far edge.
   */
  public final void loadThumbSize() {
    density = getResources().getDisplayMetrics().density;
    BitmapDrawable drawable = (BitmapDrawable) thumbDrawable;
    Bitmap bitmap = drawable.getBitmap();
    thumbWidth = bitmap.getWidth();
    thumbHeight = bitmap.getHeight();
    favLineLen = thumbWidth * 2 / 3;
    favWidth = favHeight = (int) (31.3 * density + 0.5);
    favLineMinLen = favLineMaxLen = (int) (31.3 * density + favLineLen + 0.5);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Places the circle centre so the arc ends fall at x = width − thumbWidth/2, leaving half a
    // thumb of room at the right edge; with radian 180 the centre itself sits there.
    centerX =
        (float) (getWidth() - thumbWidth / 2 + roundRadius * Math.sin(gapAngle));
    centerY = getHeight() / 2;
    // set circle rect
    arcRect.left = centerX - roundRadius;
    arcRect.right = centerX + roundRadius;
    arcRect.top = getHeight() / 2 - roundRadius;
    arcRect.bottom = getHeight() / 2 + roundRadius;

    // draw progress background circle
    paint.setStrokeWidth(progressDimen);
    paint.setColor(progressBackgroundColor);
    canvas.drawArc(arcRect, startAngle, sweepAngle, false, paint);

    // draw end line
    paint.setColor(endLineColor);
    drawEndLines(canvas);

    // The marker and its line are drawn before the thumb, so the thumb stays on top where they
    // overlap.
    updateFavRect();

    // The pressed image shows for as long as the marker is being touched.
    if (favDragging) {
      favDrawablePress.setBounds(favRect);
      favDrawablePress.draw(canvas);
    } else {
      favDrawableNoPress.setBounds(favRect);
      favDrawableNoPress.draw(canvas);
    }

    // draw fav line
    paint.setColor(progressBackgroundColor);
    paint.setStrokeWidth(favLineDimen);
    drawFavLine(canvas);

    updateThumbRect();

    // draw thumb
    thumbDrawable.setBounds(thumbRect);
    thumbDrawable.draw(canvas);
  }

  /**
   * Draws a vertical tick 20 dp long, 10 dp each side, through each arc end at x = centerX − R·sin
   * gap and y = centerY ∓ R·cos gap, using the arc's stroke width.
   */
  public final void drawEndLines(Canvas canvas) {
    float favLineNulDegree = 10 * density;
    float startX = (float) (centerX - roundRadius * Math.sin(gapAngle));
    float startY = (float) (centerY - roundRadius * Math.cos(gapAngle));
    canvas.drawLine(startX, startY - favLineNulDegree, startX, startY + favLineNulDegree, paint);
    startY = (float) (centerY + roundRadius * Math.cos(gapAngle));
    canvas.drawLine(startX, startY - favLineNulDegree, startX, startY + favLineNulDegree, paint);
  }

  /**
   * Inverse of the drawing mapping: subtract the gap and scale the sweep to 0..180. For radian
   * 120, angle 120 gives (120 − 30) / 120 × 180 = 135, and 135 maps back to 135/180 × 120 + 30 =
   * 120.
   */
  public final float angleToProgress(float degrees) {
    return ((degrees - (180 - radian) / 2) / radian) * 180;
  }

  /**
   * Uses only the touch height against the centre; x is ignored. The first two tests use the
   * thumb's drawn centre, not the touch: once it lies within max(thumbHeight/2, favLineMinLen) of
   * the bottom, or below min(thumbHeight/2, favLineMinLen) from the top, the result is pinned to
   * that end. Otherwise the angle, measured from straight down toward the left, is 90 − asin((y −
   * centerY)/R), so a touch R/2 above the centre gives 120. A NaN from a touch beyond the circle,
   * or an angle past an end, clamps to that end.
   */
  public final float touchToProgress(float x, float y) {
    float angle;
    int thumbMidY = (thumbRect.top + thumbRect.bottom) / 2;
    if (thumbMidY > getHeight() - Math.max(thumbHeight / 2, favLineMinLen)) {
      angle = startAngle - 90;
    } else if (thumbMidY < Math.min(thumbHeight / 2, favLineMinLen)) {
      angle = startAngle - 90 + sweepAngle;
    } else if (centerY - y > 0) {
      angle = (float) (90 - Math.asin((y - centerY) / roundRadius) * 180 / Math.PI);
      if (Float.isNaN(angle) || angle > startAngle - 90 + sweepAngle)
        angle = startAngle - 90 + sweepAngle;
    } else if (centerY - y < 0) {
      angle = (float) (90 - Math.asin((y - centerY) / roundRadius) * 180 / Math.PI);
      if (Float.isNaN(angle) || angle < startAngle - 90) angle = startAngle - 90;
    } else {
      angle = 90;
    }
    angle = angleToProgress(angle);
    return angle;
  }

  /**
   * Radial segment of length favLineLen from the arc outward, using the same angle formula as the
   * thumb.
   */
  public final void drawFavLine(Canvas canvas) {
    double degree = (favProgress / 180 * sweepAngle + startAngle - 90) * (Math.PI / 180);
    float stopX = (float) (centerX - (favLineLen + roundRadius) * Math.sin(degree));
    float stopY = (float) (centerY + (favLineLen + roundRadius) * Math.cos(degree));
    canvas.drawLine(
        stopX,
        stopY,
        (float) (centerX - roundRadius * Math.sin(degree)),
        (float) (centerY + roundRadius * Math.cos(degree)),
        paint);
  }

  /**
   * Centres the marker at distance R + favLineLen + favHeight/2 along the favProgress direction,
   * so its edge meets the end of the favourite line. Adding 0.5 before the int cast rounds
   * positive coordinates. In Horizontal orientation the rectangle keeps its previous bounds.
   */
  public final void updateFavRect() {
    if (orientation == BaseView.Orientation.Vertical) {
      double degree = (favProgress / 180 * sweepAngle + startAngle - 90) * (Math.PI / 180);

      favRect.top =
          (int)
              (centerY
                      + (roundRadius + favLineLen + favHeight / 2) * Math.cos(degree)
                      - favHeight / 2
                      + 0.5);
      favRect.bottom =
          (int)
              (centerY
                      + (roundRadius + favLineLen + favHeight / 2) * Math.cos(degree)
                      + favHeight / 2
                      + 0.5);
      favRect.left =
          (int)
              (centerX
                      - (roundRadius + favLineLen + favWidth / 2) * Math.sin(degree)
                      - favWidth / 2
                      + 0.5);
      favRect.right =
          (int)
              (centerX
                      - (roundRadius + favLineLen + favWidth / 2) * Math.sin(degree)
                      + favWidth / 2
                      + 0.5);
    } else if (orientation == BaseView.Orientation.Horizontal) {
      // horizontal layout is not handled
    }
  }

  /**
   * Centres the thumb on the arc at the progress angle; in Horizontal orientation the rectangle
   * keeps its previous bounds.
   */
  public final void updateThumbRect() {
    if (orientation == BaseView.Orientation.Vertical) {
      double degree = (progress / 180 * sweepAngle + startAngle - 90) * (Math.PI / 180);

      thumbRect.top = (int) (centerY + roundRadius * Math.cos(degree) - thumbHeight / 2 + 0.5);
      thumbRect.bottom = (int) (centerY + roundRadius * Math.cos(degree) + thumbHeight / 2 + 0.5);
      thumbRect.left = (int) (centerX - roundRadius * Math.sin(degree) - thumbWidth / 2 + 0.5);
      thumbRect.right = (int) (centerX - roundRadius * Math.sin(degree) + thumbWidth / 2 + 0.5);
    } else if (orientation == BaseView.Orientation.Horizontal) {
      // horizontal layout is not handled
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (canDrag == false) return false;
    float x, y;
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        progressDragging = false;
        favDragging = false;
        favLongPressed = false;
        touchDownX = event.getX();
        touchDownY = event.getY();

        // The thumb is tested first, so a touch where the two overlap drags the thumb.
        if (thumbRect.contains((int) touchDownX, (int) touchDownY)) {
          progressDragging = true;
        } else if (favRect.contains((int) touchDownX, (int) touchDownY)) {
          favDragging = true;
        } else {
          // Declining the down event means this view receives no further events for the gesture.
          return false;
        }

        if (progressDragging && progressListener != null) {
          progressListener.onProgressStart(this);
        }
        if (favDragging) {
          if (longPressRunnable != null) {
            longPressHandled = false;
            // Clears any earlier pending run so only one long press is scheduled.
            removeCallbacks(longPressRunnable);
            longPressRunnable.setTouchPoint(touchDownX, touchDownY);
            postDelayed(longPressRunnable, longPressTimeout);
            if (favProgressListener != null) {
              favProgressListener.onFavStart(this);
            }
          }
          invalidate();
        }
        break;
      case MotionEvent.ACTION_MOVE:
        x = event.getX();
        y = event.getY();
        touchX = x;
        touchY = y;
        if (progressDragging) {
          // touchToProgress already clamps to the arc, so the setProgress check is not needed
          // here.
          float progress = touchToProgress(x, y);
          this.progress = progress;
          invalidate();
          if (progressListener != null) {
            progressListener.onProgressChanged(this, progress, true);
          }
        }

        // After the long press, each move reposts the runnable with the new point, so the marker
        // follows the finger and onFavProgressChanged fires on every move.
        if (favDragging && favLongPressed) {
          longPressRunnable.setTouchPoint(touchX, touchY);
          post(longPressRunnable);
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (progressDragging) {
          progressDragging = false;
          if (progressListener != null) {
            progressListener.onProgressStop(this);
          }
        }
        if (favDragging) {
          // Release before the timeout counts as a click (a cancel does not); after it, the drag
          // ends.
          if (favLongPressed) {
            if (favProgressListener != null) {
              favProgressListener.onFavStop(this);
            }
          } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (favClickListener != null) {
              favClickListener.onFavClick((int) favProgress);
            }
          }
          // Stops a pending long press from firing after the finger is lifted.
          removeCallbacks(longPressRunnable);
          favDragging = false;
          favLongPressed = false;
          longPressHandled = false;
          invalidate();
        }
        break;
    }
    return true;
  }

  /**
   * Its first run marks the long press and vibrates; later runs, posted from moves, only move the
   * marker. Its own touch fields hold truncated ints, separate from the view's.
   */
  public class LongPressRunnable implements Runnable {
    public int touchX, touchY;

    public void setTouchPoint(float touchX, float touchY) {
      this.touchX = (int) touchX;
      this.touchY = (int) touchY;
    }

    @Override
    public void run() {
      favLongPressed = true;
      favProgress = touchToProgress(touchX, touchY);
      if (!longPressHandled) {
        vibrate();
        longPressHandled = true;
      }
      if (favProgressListener != null) {
        favProgressListener.onFavProgressChanged(
            AmSemiRadianSeekBar.this, favProgress, true);
      }
      invalidate();
    }
  }

  /**
   * Pattern {0, 400} starts at once and vibrates 400 ms; repeat index −1 plays it once. The
   * Vibrator service is fetched on first use and kept.
   */
  public final void vibrate() {
    if (vibrateEnabled) {
      long[] pattern = new long[] { 0, 400 };
      if (vibrator == null) {
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
      }
      vibrator.vibrate(pattern, -1);
    }
  }

  public float getFavProgress() {
    return favProgress;
  }

  public float getProgress() {
    return progress;
  }

  /**
   * onProgressStart fires on touch-down on the thumb, onProgressChanged on each move with the new
   * value, and onProgressStop on release or cancel.
   */
  public interface ProgressListener {
    void onProgressStart(AmSemiRadianSeekBar seekBar);

    void onProgressStop(AmSemiRadianSeekBar seekBar);

    void onProgressChanged(AmSemiRadianSeekBar seekBar, float progress, boolean fuUser);
  }

  /**
   * onFavStart fires on touch-down on the marker, onFavProgressChanged on each long-press run, and
   * onFavStop only on release after a long press.
   */
  public interface FavProgressListener {
    void onFavStart(AmSemiRadianSeekBar seekBar);

    void onFavStop(AmSemiRadianSeekBar seekBar);

    void onFavProgressChanged(AmSemiRadianSeekBar seekBar, float favProgress, boolean fuUser);
  }

  /**
   * Fires on ACTION_UP before the long-press timeout, with favProgress truncated to an int.
   */
  public interface FavClickListener {
    void onFavClick(int favProgress);
  }

  public void setCanDrag(boolean canDrag) {
    this.canDrag = canDrag;
  }

  public void setFavLineLen(int favLineLen) {
    this.favLineLen = favLineLen;
  }

  public void setOnFavClickListener(FavClickListener listener) {
    this.favClickListener = listener;
  }

  public void setOnFavProgressChangedListener(FavProgressListener mFavProgressListener) {
    this.favProgressListener = mFavProgressListener;
  }

  public void setOnProgressChangedListener(ProgressListener progressListener) {
    this.progressListener = progressListener;
  }
}
