/*
 * Draws a vertical control with a rounded track, dotted ticks, side labels and a circular thumb
 * that shows the current value, and lets the user drag the thumb to change it. When hasPoint is
 * false, onDraw draws nothing of its own and touches act on three open, pause and close press
 * rectangles instead. deviceMode picks the label texts, the range (0–180 for mode 4, otherwise
 * 0–100), how a thumb position maps to progress, and which band of the track accepts a touch.
 * Geometry is built lazily: expand and setDeviceMode set needsLayout, and the next onDraw calls
 * computeRects before drawing. A drag runs ACTION_DOWN (hit test, open animation, start callback),
 * then ACTION_MOVE (new progress, change callback), then ACTION_UP or ACTION_CANCEL (close
 * animation, stop callback).
 */
package com.solmeno.id3.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;

import com.solmeno.id3.ui.R.styleable;
import com.draperhome.app.draper.R;

import unnamed.ContextUtils;

/**
 * Progress is kept as a float so a drag can move it by fractions of a unit. getProgress turns it
 * into the int that is drawn and compared.
 */
public class DeviceVerticalSeekBar extends View {
    public int thumbWidth;

    public Paint paint;
    public Paint textPaint;
    /**
     * expand and setDeviceMode set this flag. onDraw then rebuilds bounds, scale and the button
     * rectangles once and clears it. Those fields stay null until the first onDraw.
     */
    public boolean needsLayout = true;
    /**
     * Built with top = getHeight() and bottom = 0. The code below reads bounds.top as the full
     * height and bounds.top / 2 as the vertical middle.
     */
    public Rect bounds;


    public int primaryColor;

    public Path path;

    /**
     * In slider mode, drags keep this between 0 and maxProgress. In button mode, setProgress
     * treats 0, 1 and 2 as the close, open and pause states.
     */
    public float progress;

    public int thumbSize;

    public int normalColor;
    public int accentColor;
    public int innerColor = Color.WHITE;
    public int innerCircleSize;
    public int cornerRadius;

    public int tickColor;
    public int tickRadius;

    public int textSize;
    public int textOffset;
    public int progressTextColor;
    public int statusTextColor;

    public int maxProgress;
    /**
     * Progress captured at ACTION_DOWN. Relative drags in modes other than 1 and 5 add the
     * finger's y movement to it.
     */
    public float downProgress;

    /**
     * Pixels per progress unit along the track, set by computeRects.
     */
    public float scale;

    public Rect openRect;
    public Rect pauseRect;
    public Rect closeRect;

    public Drawable verticalDrawable;
    public Drawable verticalDrawableSecondary;

    public int deviceMode;
    /**
     * Set to true when the open animation ends and to false when the close animation ends.
     * setAnimating also writes it.
     */
    public boolean animating = false;

    public ValueAnimator closeAnimator;
    public ValueAnimator openAnimator;

    public float touchX;
    public float touchStartY;
    public float moveDistance;

    public boolean offline = false;

    /**
     * Leftward shift of the thumb in pixels, equal to thumbSize times the current animator value.
     * It is 0 at rest and thumbSize when the thumb is fully slid out.
     */
    public float animatedOffset;
    public Drawable openDrawable;
    public Drawable closeDrawable;
    public Drawable pauseDrawable;

    /**
     * True gives a draggable slider. False makes onDraw skip all custom drawing and routes touches
     * to openRect, pauseRect and closeRect.
     */
    public boolean hasPoint = true;
    /**
     * Set only by expand. It makes computeRects build a layout with just open and close, and with
     * an empty pauseRect.
     */
    public boolean expanded = false;
    public OnProgressChangedListener progressChangedListener;

    /**
     * The rectangle hit on ACTION_DOWN. It is compared by reference on release, so it matches only
     * while computeRects has not replaced the rectangles in between.
     */
    public Rect pressedRect;

    public int drawableWidth;
    public int drawableHeight;

    public int openButtonColor;
    public int closeButtonColor;
    public int pauseButtonColor;

    public View.OnClickListener onPauseListener;
    public View.OnClickListener onOpenListener;
    public View.OnClickListener onCloseListener;


    public DeviceVerticalSeekBar(Context context) {
        super(context);
        // The attribute-less constructor passes null attributes and style 0, so deviceMode takes
        // whatever obtainStyledAttributes yields at index 0, falling back to the getInt default of
        // 0.
        initView(null, 0);
    }

    public DeviceVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public DeviceVerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle);
    }

    /**
     * Assigns the field and returns the new value. It does not invalidate, so nothing is redrawn.
     */
    public static boolean setAnimating(DeviceVerticalSeekBar deviceVerticalSeekBar, boolean animating){
        return deviceVerticalSeekBar.animating = animating;
    }

    /**
     * Must run before any measure or draw, because onMeasure and drawThumb read the sizes and
     * paints set here.
     */
    public final void initView(AttributeSet attrs, int defStyle) {
        TypedArray a = getContext().obtainStyledAttributes(
                attrs, styleable.DeviceVerticalSeekBarStyle);
        // Only index 0 of the styleable array is read, as an int that defaults to 0 when absent.
        deviceMode = a.getInt(0, 0);
        // The TypedArray goes back to its pool here, so it must not be read after this line.
        a.recycle();
        primaryColor = ContextUtils.getColor(getContext(), R.color.gold);

        thumbWidth = dpToPx(42);
        cornerRadius = dpToPx(8);

        tickColor = ContextUtils.getColor(getContext(), R.color.white);
        tickRadius = dpToPx(6);

        // The thumb diameter equals the track width (42 dp), so at rest the thumb fills the track
        // horizontally.
        thumbSize = thumbWidth;
        innerCircleSize = dpToPx(30);

        progressTextColor = ContextUtils.getColor(getContext(), R.color.gold);
        statusTextColor = ContextUtils.getColor(getContext(), R.color.gold);
        textSize = (int) getResources().getDimension(R.dimen.textSize10);
        textOffset = dpToPx(8);

        path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(progressTextColor);

        maxProgress = 100;
        progress = 0;

        // Mode 4 uses a 0–180 range and a gray colour. setDeviceMode applies the same when the
        // mode changes later.
        if (deviceMode == 4) {
            maxProgress = 180;
            primaryColor = ContextUtils.getColor(getContext(), R.color.textGrayColor);
        }

        verticalDrawable = ContextUtils.getDrawable(getContext(), R.drawable.ic_control_vertical);
        verticalDrawableSecondary = ContextUtils.getDrawable(getContext(), R.drawable.ic_control_vertical);

        // Intrinsic sizes are recorded only when the drawable loads; otherwise both stay 0.
        if (verticalDrawable != null){
            drawableWidth = verticalDrawable.getIntrinsicWidth();
            drawableHeight = verticalDrawable.getIntrinsicHeight();
        }

        accentColor = ContextUtils.getColor(getContext(), R.color.colorAccent);
        normalColor = ContextUtils.getColor(getContext(), R.color.oneWayDeviceBtnNormalState);

        // All three buttons start in the normal colour. setProgress and setOffLine later pick
        // which one is accented.
        openButtonColor = normalColor;
        closeButtonColor = normalColor;
        pauseButtonColor = normalColor;

    }

    private void onCloseAnimationUpdate(ValueAnimator closeAnimation) {
        // The close animator runs from 1 to 0, so the offset shrinks from thumbSize back to 0.
        // Invalidating on each frame redraws the thumb at its new x.
        animatedOffset = thumbSize * (float)closeAnimation.getAnimatedValue();
        invalidate();
    }

    private void onOpenAnimationUpdate(ValueAnimator openAnimator) {
        // The open animator runs 0 → 1.1 → 1, so with a 42 px thumb the offset peaks at 46.2 px
        // and settles at 42 px.
        animatedOffset = thumbSize * (float)openAnimator.getAnimatedValue();
        invalidate();
    }

    /**
     * Called once a drag is accepted, so a scrolling parent cannot take over the rest of the
     * gesture.
     */
    public final void disallowParentIntercept(){
        ViewParent parent = getParent();
        if (parent != null)
            parent.requestDisallowInterceptTouchEvent(true);
    }

    /**
     * "Left" status texts are drawn near the top edge (y = textOffset) in the left label column.
     * Mode 4 uses slash marks instead of string resources.
     */
    private String getLeftStatusText() {
        switch (deviceMode) {
            case 1:
                return getResources().getString(R.string.open);
            case 2:
                return getResources().getString(R.string.open);
            case 3:
                return getResources().getString(R.string.close);
            case 4:
                return "///";
            case 5:
                return getResources().getString(R.string.open);
            default:
                return getResources().getString(R.string.open);
        }
    }

    /**
     * Drawn at mid-height. Only modes 1 and 5 have a centre label; every other mode gets an empty
     * string, which draws nothing.
     */
    private String getCenterStatusText() {
        switch (deviceMode) {
            case 1:
            case 5:
                return getResources().getString(R.string.close);
            default:
                return "";
        }
    }

    /**
     * Drawn near the bottom edge, at y = height − textOffset.
     */
    private String getRightStatusText() {
        switch (deviceMode) {
            case 1:
                return getResources().getString(R.string.open);
            case 2:
                return getResources().getString(R.string.close);
            case 3:
                return getResources().getString(R.string.open);
            case 4:
                return "\\\\\\";
            case 5:
                return getResources().getString(R.string.open);
            default:
                return getResources().getString(R.string.close);
        }
    }

    /**
     * Progress labels sit in the right column at the same three heights as the status labels. In
     * mode 4 the labels read 90° at the top, 0° in the middle and 90° at the bottom, matching the
     * |progress − 90| value that drawThumb displays.
     */
    private String getLeftProgressText() {
        switch (deviceMode) {
            case 3:
                return "100%";
            case 4:
                return "90°";
            default:
                return "0%";
        }
    }

    private String getCenterProgressText() {
        switch (deviceMode) {
            case 1:
                return "100%";
            case 4:
                return "0°";
            case 5:
                return "100%";
            default:
                return "";
        }
    }

    private String getRightProgressText() {
        switch (deviceMode) {
            case 1:
            case 3:
                return "0%";
            case 4:
                return "90°";
            case 5:
                return "0%";
            default:
                return "100%";
        }
    }

    /**
     * Converts using display density and truncates the result. For example, 42 dp at density 2.0
     * gives 84 px, and at density 1.5 gives 63 px.
     */
    public final int dpToPx(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    public int getDeviceMode() {
        return deviceMode;
    }

    /**
     * fm.top is negative, so bottom − top is the full line height. For example, top −12.3 and
     * bottom 3.1 give 15.4, which rounds up to 16.
     */
    public final int getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.bottom - fm.top);
    }

    public final void computeRects() {
        // The left edge thumbSize + textOffset leaves room on the left for the status labels and
        // for the thumb when it slides out.
        bounds = new Rect(thumbSize + textOffset, getHeight(), thumbSize + textOffset + thumbWidth, 0);

        // Modes 1 and 5 map the range onto half the height, measured from the middle. For a 480 px
        // view with a 42 px thumb, scale is (240 − 21) / 100 = 2.19 in those modes. Other modes
        // get (480 − 42) / 100 = 4.38, or 438 / 180 ≈ 2.43 in mode 4.
        if (deviceMode == 1 || deviceMode == 5)
            scale = (float) (bounds.top / 2 - thumbSize / 2) / maxProgress;
        else {
            scale = (float) (bounds.top - thumbSize) / maxProgress;
        }

        // space is the view height. margin splits what is left after 24 dp into thirds: a 480 px
        // view at density 1 gives 152.
        int space = bounds.top - bounds.bottom;
        int margin = (int) ((space - dpToPx(24)) / 3);

        // The expanded layout keeps only close and open, and gives pause a zero-size rectangle.
        if (expanded) {
            closeRect = new Rect(bounds.left - margin / 2, bounds.top - margin - dpToPx(22) - margin - dpToPx(22), bounds.right + margin / 2, bounds.bottom);
            pauseRect = new Rect(0, 0, 0, 0);
            openRect = new Rect(bounds.left - margin / 2, bounds.top, bounds.right + margin / 2, bounds.bottom + margin + dpToPx(22) + margin + dpToPx(22));
        } else {
            // Each rectangle is widened by margin / 2 on both sides. Its vertical edges step from
            // height and from 0 by margin + 22 dp. With margin 152 at density 1: openRect spans
            // 480 and 348, pauseRect 306 and 174, and closeRect 132 and 0.
            openRect = new Rect(bounds.left - margin / 2, bounds.top, bounds.right + margin / 2, bounds.bottom + margin + dpToPx(22) + margin + dpToPx(22));
            pauseRect = new Rect(bounds.left - margin / 2, bounds.top - margin - dpToPx(22), bounds.right + margin / 2, bounds.bottom + margin + dpToPx(22) );
            closeRect = new Rect(bounds.left - margin / 2, bounds.top - margin - dpToPx(22) - margin - dpToPx(22), bounds.right + margin / 2, bounds.bottom);
        }
    }

    /**
     * The rectangles are rebuilt on the next draw, not here.
     */
    public void expand() {
        expanded = true;
        needsLayout = true;
        invalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // getHeight is valid only after layout, so the geometry is computed at draw time, once per
        // needsLayout request.
        if (needsLayout) {
            computeRects();
            needsLayout = false;
        }

        // With hasPoint false, only the base View drawing happens.
        if (hasPoint) {

            new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            paint.setColor(primaryColor);
            paint.setStyle(Paint.Style.FILL);
            // The track is filled in primaryColor, which is gold, gray in mode 4, or the offline
            // colour.
            canvas.drawRoundRect(new RectF(bounds), cornerRadius, cornerRadius, paint);
            // Below API level N, the track is also drawn from a rectangle whose top is 0 and whose
            // bottom is the height.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                canvas.drawRoundRect(new RectF(thumbSize + textOffset, 0, thumbSize + textOffset + thumbWidth, getHeight()), cornerRadius, cornerRadius, paint);
            }

            textPaint.setColor(statusTextColor);
            textPaint.setTextAlign(Paint.Align.LEFT);
            // The label column x is bounds.left − thumbWidth, which equals textOffset because
            // thumbSize equals thumbWidth.
            canvas.drawText(getRightStatusText(), bounds.left - thumbWidth, bounds.top - textOffset, textPaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(getCenterStatusText(), bounds.left - thumbWidth, bounds.top / 2, textPaint);
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(getLeftStatusText(), bounds.left - thumbWidth, bounds.bottom + textOffset, textPaint);

            textPaint.setColor(statusTextColor);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            // Progress labels are right-aligned at bounds.right + thumbWidth, one track width
            // right of the track.
            canvas.drawText(getLeftProgressText(), bounds.right + thumbWidth, bounds.bottom + textOffset, textPaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(getCenterProgressText(), bounds.right + thumbWidth, bounds.top / 2, textPaint);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(getRightProgressText(), bounds.right + thumbWidth, bounds.top - textOffset, textPaint);

            paint.setColor(tickColor);
            paint.setAlpha(255);
            paint.setStyle(Paint.Style.FILL);

            // Twelve dots are spaced evenly down the track centre. A 480 px height gives length
            // 40, so dots fall at y = 20, 60, …, 460.
            int length = bounds.top / 12;
            for (int i = 0; i < 12; i++) {
                canvas.drawCircle(bounds.left + ((bounds.right - bounds.left) / 2), (i * length) + (length / 2), tickRadius / 2, paint);
            }

            paint.setAlpha(255);
            paint.setStyle(Paint.Style.FILL);

            // The thumb is drawn last so it covers the ticks.
            drawThumb(canvas);
        }
    }

    /**
     * Draws an outer circle in primaryColor, an inner circle in innerColor, and the current value
     * as text at the thumb centre.
     */
    public final void drawThumb(Canvas canvas){
        // At rest the centre x is the middle of the track. Fully opened, it is bounds.left −
        // thumbSize / 2, just left of the track.
        float leftPoint = bounds.left + thumbSize / 2 - animatedOffset;
        // Progress 0 puts the thumb at the top, and y grows with progress, except in mode 3 where
        // the height is mirrored. With scale 4.0 and a 42 px thumb, progress 50 gives a centre y
        // of 50 * 4 + 21 = 221.
        float topPoint = (deviceMode == 3 ? 100 - progress : progress) * scale + thumbSize / 2;

        paint.setColor(primaryColor);
        canvas.drawCircle(leftPoint, topPoint, thumbSize / 2,  paint);
        paint.setColor(innerColor);
        canvas.drawCircle(leftPoint, topPoint, innerCircleSize / 2,  paint);

        // (width, heightUp) and (width, heightDown) lie on the outer circle 30° above and below
        // horizontal: x is r·cos 30° ≈ 0.433·thumbSize from the centre, and thumbSize / 4 equals
        // r·sin 30°.
        float width = (float) (leftPoint + 0.5 * thumbSize * Math.cos(Math.PI / 6));

        float heightUp = topPoint + thumbSize / 4;
        float heightDown = topPoint - thumbSize / 4;

        float rightPoint = bounds.right;

        if (rightPoint < bounds.right){
            paint.setColor(primaryColor);
            canvas.drawRect(width, heightUp, rightPoint, heightDown, paint);

            float space = dpToPx(5);
            path.reset();
            path.moveTo(width, heightUp);
            path.quadTo(width + (bounds.left - width) / 2, heightUp + space / 2, width, heightDown);
            path.close();
            paint.setColor(innerColor);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(rightPoint, heightDown);
            path.quadTo(width + (bounds.left - width) / 2, heightUp - space / 2, rightPoint, heightUp);
            path.close();
            canvas.drawPath(path, paint);
        }

        textPaint.setColor(progressTextColor);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Mode 4 shows the distance from 90, so a progress of 135 is drawn as 45, and 0 or 180 as
        // 90.
        int progress = getProgress();
        if (deviceMode == 4){
            progress -= 90;
            progress = Math.abs(progress);
        }
        // The baseline sits textOffset / 2 below the circle centre so the number appears roughly
        // centred.
        canvas.drawText(progress + "",  leftPoint, topPoint + (textOffset / 2), textPaint);
    }

    /**
     * Each call builds a fresh 200 ms linear animator that slides the thumb left. animating
     * becomes true only after it ends.
     */
    public final void startOpenAnimation(){
        openAnimator = ValueAnimator.ofFloat(0, 1.1f, 1);
        openAnimator.setDuration(200);
        openAnimator.setInterpolator(new LinearInterpolator());
        openAnimator.addUpdateListener(this::onOpenAnimationUpdate);
        openAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = true;
                invalidate();
            }
        });
        openAnimator.start();
    }

    /**
     * Each call builds a 200 ms animator that slides the thumb back into the track, clearing
     * animating at the end.
     */
    public final void startCloseAnimation(){
        closeAnimator = ValueAnimator.ofFloat(1, 0);
        closeAnimator.setDuration(200);
        closeAnimator.setInterpolator(new LinearInterpolator());
        closeAnimator.addUpdateListener(this::onCloseAnimationUpdate);
        closeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                invalidate();
            }
        });
        closeAnimator.start();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = widthMeasureSpec;
        int height = heightMeasureSpec;

        // Unless the width is exact, the view asks for thumb + gap + track + gap + label column +
        // text height. At density 1 with 16 px text, that is 42 + 8 + 42 + 8 + 42 + 16 = 158 px.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {

            int desiredWidth = (thumbSize + textOffset + thumbWidth + textOffset + thumbWidth + getTextHeight(textPaint));
            width = MeasureSpec.makeMeasureSpec(desiredWidth, MeasureSpec.AT_MOST);
        }
        // For an AT_MOST spec the base measure takes the spec size, so the desired width is used.
        // Height passes through unchanged.
        super.onMeasure(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN means no further events of that gesture reach this view.
        if (offline)
            return false;

        if (!hasPoint) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // On release, the pressed button loses its accent unless progress already
                    // equals that button's state (close 0, pause 2, open 1). This keeps the active
                    // state highlighted.
                    if (pressedRect == closeRect) {
                        if (progress != 0)
                            closeButtonColor = normalColor;
                    } else if (pressedRect == pauseRect) {
                        if (progress != 2)
                            pauseButtonColor = normalColor;
                    } else if (pressedRect == openRect) {
                        if (progress != 1)
                            openButtonColor = normalColor;
                    }
                    invalidate();

                    // Only ACTION_UP fires a listener, chosen by where the finger lifts, checked
                    // close, then pause, then open. CANCEL only restores colours.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (closeRect.contains((int) event.getX(), (int) event.getY())) {
                            if (onCloseListener != null)
                                onCloseListener.onClick(this);
                        } else if (pauseRect.contains((int) event.getX(), (int) event.getY())) {
                            if (onPauseListener != null)
                                onPauseListener.onClick(this);
                        } else if (openRect.contains((int) event.getX(), (int) event.getY())) {
                            if (onOpenListener != null)
                                onOpenListener.onClick(this);
                        }
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    // The first matching rectangle wins. The method still returns true on a miss,
                    // so the gesture keeps arriving.
                    if (closeRect.contains((int) event.getX(), (int) event.getY())) {
                        closeButtonColor = accentColor;
                        pressedRect = closeRect;
                    } else if (pauseRect.contains((int) event.getX(), (int) event.getY())) {
                        pauseButtonColor = accentColor;
                        pressedRect = pauseRect;
                    } else if (openRect.contains((int) event.getX(), (int) event.getY())) {
                        openButtonColor = accentColor;
                        pressedRect = openRect;
                    }
                    invalidate();
                    break;
            }
        } else {
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    touchX = event.getX();
                    touchStartY = event.getY();

                    // Each mode accepts ACTION_DOWN only inside a vertical band around the drawn
                    // thumb, and only strictly inside the track's x range. Returning false gives
                    // up the whole gesture. In mode 5 the band is centred at mid-height with a
                    // half-height of scale·progress + thumbSize / 2.
                    if (deviceMode == 5) {
                        if (touchStartY <= bounds.top / 2 - scale * progress - thumbSize / 2 || touchStartY >= bounds.top / 2 + scale * progress + thumbSize / 2)
                            return false;

                        if (touchX <= bounds.left || touchX >= bounds.right)
                            return false;
                    } else if (deviceMode == 1) {
                        // Mode 1 uses the same centred band but grows it with 100 − progress.
                        if (touchStartY <= bounds.top / 2 - scale * (100 - progress) - thumbSize / 2 || touchStartY >= bounds.top / 2 + scale * (100 - progress) + thumbSize / 2)
                            return false;

                        if (touchX <= bounds.left || touchX >= bounds.right)
                            return false;
                    } else if (deviceMode == 2) {
                        // Mode 2 measures up from the bottom: the band spans one thumb height
                        // ending scale·(100 − progress) above height.
                        if (touchStartY <= bounds.top - scale * (100 - progress) - thumbSize || touchStartY >= bounds.top - scale * (100 - progress))
                            return false;

                        if (touchX <= bounds.left || touchX >= bounds.right)
                            return false;
                    } else if (deviceMode == 3) {
                        // Mode 3 mirrors the default band, starting at scale·(100 − progress).
                        if (touchStartY <= scale * (100 - progress) || touchStartY >= scale * (100 - progress) + thumbSize)
                            return false;

                        if (touchX <= bounds.left || touchX >= bounds.right)
                            return false;
                    } else {
                        // The band matches drawThumb's position. At progress 50, scale 4 and a 42
                        // px thumb, it accepts y between 200 and 242 around the centre at 221.
                        if (touchStartY <= scale * progress || touchStartY >= scale * progress + thumbSize)
                            return false;

                        if (touchX <= bounds.left || touchX >= bounds.right)
                            return false;
                    }

                    // downProgress is saved before any MOVE, so relative drags measure from the
                    // value at touch-down.
                    disallowParentIntercept();
                    downProgress = progress;
                    startOpenAnimation();
                    if (progressChangedListener != null)
                        progressChangedListener.onStartTrackingTouch(this);
                    break;

                case MotionEvent.ACTION_MOVE:

                    // Mode 5 uses the absolute distance from mid-height. With height 480 and scale
                    // 2.19, a finger at y 350 gives 110 / 2.19 ≈ 50.2.
                    if (deviceMode == 5) {
                        moveDistance = Math.abs(event.getY() - bounds.top / 2);
                        progress = moveDistance / scale;
                    } else if (deviceMode == 1) {
                        // Mode 1 reverses that: a finger at the middle gives 100, and one 219 px
                        // away gives 0.
                        moveDistance = Math.abs(event.getY() - bounds.top / 2);
                        progress = 100 - moveDistance / scale;
                    } else if (deviceMode == 3) {
                        // Mode 3 is relative and inverted. Dragging 40 px down at scale 4 from 50
                        // gives 40.
                        moveDistance = event.getY() - touchStartY;
                        float move = moveDistance / scale;
                        progress = downProgress - move;
                    } else {
                        // Dragging 40 px down at scale 4 from 50 gives 60.
                        moveDistance = event.getY() - touchStartY;
                        float move = moveDistance / scale;
                        progress = downProgress + move;
                    }

                    // The result is clamped to [0, maxProgress], so in mode 4 a drag past the end
                    // stays at 180.
                    if (progress > maxProgress) {
                        progress = maxProgress;
                    }
                    if (progress < 0) {
                        progress = 0;
                    }

                    // The change callback fires on every MOVE, including ones where clamping left
                    // the value unchanged.
                    if (progressChangedListener != null)
                        progressChangedListener.onProgressChanged(this);
                    invalidate();
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    startCloseAnimation();
                    if (progressChangedListener != null)
                        progressChangedListener.onStopTrackingTouch(this);
                    break;

                // Other actions are consumed without changing state.
                default:
                    return true;
            }
        }
        return true;
    }

    /**
     * Changing the mode does not clamp progress to the new range. Offline keeps its colour, and
     * needsLayout makes the next draw recompute scale for the new range.
     */
    public void setDeviceMode(int mode) {
        deviceMode = mode;
        maxProgress = mode == 4 ? 180 : 100;
        if (!offline) {
            primaryColor = ContextUtils.getColor(getContext(), mode == 4 ? R.color.textGrayColor : R.color.gold);
        }
        needsLayout = true;
        invalidate();
    }

    /**
     * Loads icon drawables for button mode, using curtain variants for modes 1–3. It does not
     * request a relayout.
     */
    public void setHasPoint(boolean hasPoint) {
        this.hasPoint = hasPoint;

        if (!hasPoint) {
            if (deviceMode != 1 && deviceMode != 2 && deviceMode != 3) {
                openDrawable = ContextUtils.getDrawable(getContext(), R.drawable.ic_device_open);
                closeDrawable = ContextUtils.getDrawable(getContext(), R.drawable.ic_device_close);
                pauseDrawable = ContextUtils.getDrawable(getContext(), R.drawable.ic_device_pause);
            } else {
                openDrawable = ContextUtils.getDrawable(getContext(), R.drawable.ic_device_curtain_open);
                closeDrawable = ContextUtils.getDrawable(getContext(), R.drawable.ic_device_curtain_close);
                pauseDrawable = ContextUtils.getDrawable(getContext(), R.drawable.ic_device_pause);
            }
        }
        invalidate();
    }

    /**
     * Offline paints the track, texts and all buttons in the offline colour and makes onTouchEvent
     * ignore touches. Going back online restores the mode colour and gold texts.
     */
    public void setOffLine(boolean offline) {
        this.offline = offline;

        if (offline) {
            primaryColor = ContextUtils.getColor(getContext(), R.color.deviceOffline);
            progressTextColor = ContextUtils.getColor(getContext(), R.color.deviceOffline);
            statusTextColor = ContextUtils.getColor(getContext(), R.color.deviceOffline);
            openButtonColor = ContextUtils.getColor(getContext(), R.color.deviceOffline);
            closeButtonColor = ContextUtils.getColor(getContext(), R.color.deviceOffline);
            pauseButtonColor = ContextUtils.getColor(getContext(), R.color.deviceOffline);
        } else {
            if (deviceMode == 4){
                primaryColor = ContextUtils.getColor(getContext(), R.color.textGrayColor);
            }else {
                primaryColor = ContextUtils.getColor(getContext(), R.color.gold);
            }

            progressTextColor = ContextUtils.getColor(getContext(), R.color.gold);
            statusTextColor = ContextUtils.getColor(getContext(), R.color.gold);

            // Uses the same state mapping as setProgress. For a progress other than 0, 1 or 2, the
            // button colours stay as they were.
            if (progress  == 0){
                openButtonColor = normalColor;
                closeButtonColor = accentColor;
                pauseButtonColor = normalColor;
            }else if (progress == 1){
                openButtonColor = accentColor;
                closeButtonColor = normalColor;
                pauseButtonColor = normalColor;
            }else if (progress == 2){
                openButtonColor = normalColor;
                closeButtonColor = normalColor;
                pauseButtonColor = accentColor;
            }
        }
        invalidate();
    }

    /**
     * In button mode, 0 accents close, 1 accents open and 2 accents pause. Other values leave the
     * button colours alone. The value is not clamped here.
     */
    public void setProgress(int progress) {

        if (!hasPoint) {
            if (progress  == 0){
                openButtonColor = normalColor;
                closeButtonColor = accentColor;
                pauseButtonColor = normalColor;
            }else if (progress == 1){
                openButtonColor = accentColor;
                closeButtonColor = normalColor;
                pauseButtonColor = normalColor;
            }else if (progress == 2){
                openButtonColor = normalColor;
                closeButtonColor = normalColor;
                pauseButtonColor = accentColor;
            }
        }

        // Comparison uses the rounded getProgress, so with a stored 49.5 in mode 0,
        // setProgress(49) leaves 49.5 in place and does not invalidate.
        if (progress != getProgress()) {
            this.progress = progress;
            invalidate();
        }
    }

    /**
     * Mode 1 rounds up and other modes truncate: a stored 99.2 reads as 100 in mode 1 and as 99
     * otherwise.
     */
    public int getProgress() {
        if (deviceMode == 1)
            return (int) Math.ceil(progress);
        return (int) progress;
    }

    public View.OnClickListener getOnCloseListener() {
        return onCloseListener;
    }

    public View.OnClickListener getOnOpenListener() {
        return onOpenListener;
    }

    public View.OnClickListener getOnPauseListener() {
        return onPauseListener;
    }

    public void setOnCloseListener(OnClickListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public void setOnOpenListener(OnClickListener onOpenListener) {
        this.onOpenListener = onOpenListener;
    }

    public void setOnPauseListener(OnClickListener onPauseListener) {
        this.onPauseListener = onPauseListener;
    }

    public OnProgressChangedListener getOnProgressChangedListener() {
        return progressChangedListener;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener progressChangedListener) {
        this.progressChangedListener = progressChangedListener;
    }

    /**
     * In slider mode, start is called on an accepted ACTION_DOWN, changed on every ACTION_MOVE,
     * and stop on ACTION_UP or ACTION_CANCEL.
     */
    public interface OnProgressChangedListener{
        void onStartTrackingTouch(DeviceVerticalSeekBar seekBar);

        void onProgressChanged(DeviceVerticalSeekBar seekBar);

        void onStopTrackingTouch(DeviceVerticalSeekBar seekBar);
    }
}
