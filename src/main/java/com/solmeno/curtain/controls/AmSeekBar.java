/*
 * Draws and drives a slider view: a track, a progress fill, round end markers, a draggable thumb
 * drawable and an optional bubble that shows the formatted value. Settings come either from styled
 * attributes or from the fixed defaults in initDrawables. initDrawingResources then derives the
 * thumb, bubble and minimum bar sizes that layout and measuring rely on. Each onDraw recomputes
 * geometry in a fixed chain (track rect, fill rect, end points, thumb rect, bubble rect), because
 * every step reads the rectangle built before it. Touch moves progress relative to the press point
 * and reports through ProgressListener; most setters store a value and invalidate only when it
 * changed.
 */
package com.solmeno.curtain.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.solmeno.curtain.control.R;

import java.text.DecimalFormat;

import unnamed.DisplayUtils;

/**
 * Geometry lives in public mutable fields that onDraw refreshes on every pass. A rect read outside
 * onDraw therefore reflects the last drawn frame, or an empty Rect before the first draw.
 */
public class AmSeekBar extends BaseView {

    /**
     * Code-only constructor: takes the fixed defaults from initDrawables, so it is horizontal, has
     * no bubble drawable, and bubbleMode stays null, which makes onDraw skip the bubble.
     */
    public AmSeekBar(Context context) {
        super(context);
        initDrawables();
    }

    /**
     * Inflation constructor. Field initializers have already run when this body starts, so reading
     * an attribute with the current field as its fallback (progressDimen, progressReverse,
     * roundRadius, the scale values) keeps those initializer values when the attribute is absent.
     */
    public AmSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray must be recycled once every attribute is read; that happens just before
        // the thumb fallback below.
        TypedArray a = context.obtainStyledAttributes(attrs,com.solmeno.curtain.control.R.styleable.AmSeekBarStyle);
        progressBackgroundColor = a.getColor(
                com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_progressBackgroundColor, 0xFF0000FF);
        progressColor = a.getColor(com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_progressColor,
                0xFFFFFF00);

        // May be null. onDraw then draws the track as either scale ticks or a rounded rect in
        // progressBackgroundColor.
        progressBackgroundDrawable = a.getDrawable(R.styleable.AmSeekBarStyle_progressBackground);
        // These setters invalidate only when the read value differs from the field, so an absent
        // attribute causes no redraw request.
        setProgressBgScaleMode(a.getBoolean(com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_progressBgScaleMode, isProgressBgScaleMode()));
        setProgressRoundCorner(a.getBoolean(com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_isProgressRoundConer, isProgressRoundCorner()));
        // A radius of 0 (the initializer value) is replaced in updateProgressRect by half the
        // track thickness while round corners are on.
        this.roundRadius = a.getDimension(com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_roundRadius, this.roundRadius);

        setScaleColor(a.getColor(com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_scaleColor,getScaleColor()));
        setScaleDimenMax(a.getDimension(com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_scaleDimenMax,getScaleDimenMax()));
        setScaleDimenMin(a.getDimension(com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_scaleDimenMin,getScaleDimenMin()));
        setScacleWidth(a.getDimension(com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_scaleWidthDimen,getScacleWidth()));
        setScaleDimenMargin(a.getDimension(com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_scaleMarginDimen,getScaleDimenMargin()));

        // Thickness of the track across its length, in pixels: its height when horizontal, its
        // width when vertical.
        progressDimen = a.getDimension(com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_progressDimen,
                progressDimen);
        progressReverse = a.getBoolean(com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_progressReverse,
                progressReverse);

        barbellColor = a.getColor(com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_barbellColor,
                0xFF0000FF);
        barbellRoundRadius = a.getDimension(com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_barbellRadius,
                defaultBarbellRadius);

        // Not clamped to the min/max range here; only setProgress, setMin/MaxProgress and dragging
        // clamp it.
        progress = a.getInteger(com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_progress, 0);

        maxProgress = a.getInteger(com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_maxProgress,
                100);
        minProgress = a.getInteger(com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_minProgress, 0);

        thumbDrawable = a.getDrawable(com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_thumbBarDrawable);

        // 0 selects horizontal; any other stored value selects vertical.
        int tmpInt = a.getInt(com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_orientation, 0);
        if (tmpInt == 0) {
            orientation = Orientation.Horizontal;
        } else {
            orientation = Orientation.Vertical;
        }
        // Values 0 to 3 map to onDrag, Always, Invisible and Gone. Any other value leaves
        // bubbleMode null, and onDraw then skips the bubble.
        tmpInt = a.getInt(com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_blisterShowMode,
                VisibilityMode.Gone.ordinal());
        if (tmpInt == 0) {
            bubbleMode = VisibilityMode.onDrag;
        } else if (tmpInt == 1) {
            bubbleMode = VisibilityMode.Always;
        } else if (tmpInt == 2) {
            bubbleMode = VisibilityMode.Invisible;
        } else if (tmpInt == 3) {
            bubbleMode = VisibilityMode.Gone;
        }

        // Values 0 to 2 map to center, left and right; anything else becomes Unknow.
        // updateProgressRect then leaves the vertical track's left edge as it was, and
        // layoutBubble keeps the bubble centered over the thumb.
        tmpInt = a.getInt(com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_blisterAlign,
                BaseView.BubbleAlign.center.ordinal());
        if (tmpInt == 0) {
            bubbleAlign = BaseView.BubbleAlign.center;
        } else if (tmpInt == 1) {
            bubbleAlign = BaseView.BubbleAlign.left;
        } else if (tmpInt == 2) {
            bubbleAlign = BaseView.BubbleAlign.right;
        } else {
            bubbleAlign = BaseView.BubbleAlign.Unknow;
        }
        bubbleBackgroundDrawable = a
                .getDrawable(com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_blisterBackgroundDrawable);
        // The packaged bubble background is loaded whenever the mode is not Gone, including a null
        // mode, so bubbleWidth and bubbleHeight get real sizes in initDrawingResources.
        if (bubbleBackgroundDrawable == null && bubbleMode != VisibilityMode.Gone) {
            bubbleBackgroundDrawable = getResources().getDrawable(
                    com.solmeno.curtain.control.R.drawable.bubble_bg);
        }

        bubbleTextColor = a.getColor(com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_blisterTextColor,
                bubbleTextColor);
        bubbleTextValueUnitTextColor = a.getColor(
                com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_blisterTextValueUnitTextColor,
                bubbleTextValueUnitTextColor);
        // Sizes are given in sp or dp and converted to pixels with the display metrics, so
        // defaults scale with screen density and, for sp, with the user's font scale.
        bubbleTextSize = a.getDimension(com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_blisterTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 19, context.getResources().getDisplayMetrics()));

        // An empty or missing unit falls back to "%", so drawBubbleText never measures a null unit
        // string.
        bubbleTextValueUnit = a.getString(com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_blisterTextValueUnit);
        if (TextUtils.isEmpty(bubbleTextValueUnit))
            bubbleTextValueUnit = "%";

        // The pattern feeds DecimalFormat. The default "##" prints no fraction digits, so a
        // progress of 42.7 is shown as "43".
        String p = a.getString(com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_progress_format);
        if (TextUtils.isEmpty(p)) {
            p = "##";
        }
        valueFormat = new DecimalFormat(p);

        bubbleTextValueUnitTextSize = a.getDimension(
                com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_blisterTextValueUnitTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, context.getResources().getDisplayMetrics()));
        bubbleBottomMargin = a.getDimension(
                com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_blisterMarginBottom,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics()));
        bubbleLeftMargin = a.getDimension(
                com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_blisterMarginLeft,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, context.getResources().getDisplayMetrics()));
        bubbleRightMargin = a.getDimension(
                com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_blisterMarginRight,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, context.getResources().getDisplayMetrics()));
        bubbleTextPaddingTop = a.getDimension(
                com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_blisterTextPaddingTop,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 19, context.getResources().getDisplayMetrics()));
        bubbleTextLineSpace = a.getDimension(
                com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_blisterTextLineSpace,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics()));

        // When true, the unit is appended to the value on one line; when false, it is drawn as a
        // smaller second line.
        bubbleTextSingleLine = a.getBoolean(
                com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_blisterTextSingleLine, false);

        boldText = a.getBoolean(
                com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_blisterTextStyleBold,boldText);
        showThumbbar = a.getBoolean(com.solmeno.curtain.control.R.styleable.AmSeekBarStyle_showThumbbar,showThumbbar);
        // Must come after every read above; the TypedArray cannot be used after recycle.
        a.recycle();
        // The fallback thumb is chosen by orientation, so this check has to follow the orientation
        // read.
        if (thumbDrawable == null) {
            thumbDrawable = getResources().getDrawable(
                    orientation == Orientation.Horizontal ? com.solmeno.curtain.control.R.drawable.seek_bar_horizontal : com.solmeno.curtain.control.R.drawable.seek_bar_vertical);
        }

        // Last step, because it reads thumbDrawable, bubbleBackgroundDrawable, bubbleAlign,
        // barbellRoundRadius and progressDimen to derive the thumb, bubble and minimum bar sizes.
        initDrawingResources();
    }

    /**
     * Does not read the attribute set or style; it applies the same fixed defaults as the
     * one-argument constructor.
     */
    public AmSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDrawables();
    }

    /**
     * Fallback radius, in pixels, for the round markers at both ends of the track.
     */
    public final float defaultBarbellRadius = 15.0f;
    public Orientation orientation = Orientation.Horizontal;

    public int progressBackgroundColor;
    public Drawable progressBackgroundDrawable;
    /**
     * Default track thickness in raw pixels, not scaled by density.
     */
    public float progressDimen = 10.0f;
    /**
     * When true, the fill is anchored at the right (horizontal) or bottom (vertical) end, and drag
     * direction is inverted to match.
     */
    public boolean progressReverse = false;

    public boolean isProgressBgScaleMode() {
        return progressBgScaleMode;
    }

    /**
     * Every setter in this style compares first and calls invalidate only on a change, so setting
     * the same value again causes no redraw.
     */
    public void setProgressBgScaleMode(boolean progressBgScaleMode) {
        if (this.progressBgScaleMode != progressBgScaleMode) {
            this.progressBgScaleMode = progressBgScaleMode;
            invalidate();
        }
    }

    public int getScaleColor() {
        return scaleColor;
    }

    public void setScaleColor(int scaleColor) {
        if (this.scaleColor != scaleColor) {
            this.scaleColor = scaleColor;
            invalidate();
        }
    }

    public float getScaleDimenMax() {
        return scaleDimenMax;
    }

    public void setScaleDimenMax(float scaleDimenMax) {
        if (this.scaleDimenMax != scaleDimenMax) {
            this.scaleDimenMax = scaleDimenMax;
            invalidate();
        }
    }

    public float getScaleDimenMin() {
        return scaleDimenMin;
    }

    public void setScaleDimenMin(float scaleDimenMin) {
        if (this.scaleDimenMin != scaleDimenMin) {
            this.scaleDimenMin = scaleDimenMin;
            invalidate();
        }
    }

    public float getScacleWidth() {
        return scaleWidth;
    }

    public void setScacleWidth(float scacleWidth) {
        if (this.scaleWidth != scacleWidth) {
            this.scaleWidth = scacleWidth;
            invalidate();
        }
    }

    public float getScaleDimenMargin() {
        return scaleDimenMargin;
    }

    public void setScaleDimenMargin(float scaleDimenMargin) {
        if (this.scaleDimenMargin != scaleDimenMargin) {
            this.scaleDimenMargin = scaleDimenMargin;
            invalidate();
        }
    }

    public boolean isProgressRoundCorner() {
        return progressRoundCorner;
    }

    public void setProgressRoundCorner(boolean progressRoundCorner) {
        if (this.progressRoundCorner != progressRoundCorner) {
            this.progressRoundCorner = progressRoundCorner;
            invalidate();
        }
    }

    /**
     * Scale-mode settings: tick color, long and short tick lengths, stroke width and gap between
     * ticks, all in pixels. They are used only when no background drawable is set.
     */
    public boolean progressRoundCorner = true;
    public boolean progressBgScaleMode  = false;
    public int scaleColor = 0xFF000000;
    public  float scaleDimenMax  = 48.0f;
    public float scaleDimenMin = 30.0f;
    public float scaleWidth = 3.f;
    public float scaleDimenMargin = 18.0f;

    public int progressColor;

    public int barbellColor;

    public Drawable thumbDrawable;

    /**
     * Formats the float progress for the bubble; replaced wholesale by either constructor path.
     */
    public DecimalFormat valueFormat;

    public float barbellRoundRadius = defaultBarbellRadius;
    /**
     * Progress range and value. onTouchEvent and the setters keep progress within [minProgress,
     * maxProgress]; a range of zero or less makes the fill collapse to a fixed stub.
     */
    public float minProgress;
    public float maxProgress;
    public float progress;

    public Boolean boldText = true;
    public int bubbleTextColor = Color.BLACK;

    public String bubbleTextValueUnit = "%";

    public int bubbleTextValueUnitTextColor = Color.BLACK;

    public float bubbleTextValueUnitTextSize;

    public boolean bubbleTextSingleLine;
    public Typeface typeface;

    public float bubbleTextSize;

    /**
     * Gone removes the bubble's space from measuring and from the vertical track layout, while
     * Invisible keeps that space but draws nothing.
     */
    public VisibilityMode bubbleMode;
    public BaseView.BubbleAlign bubbleAlign;
    public float bubbleBottomMargin;
    public float bubbleLeftMargin;
    public float bubbleRightMargin;

    public Drawable bubbleBackgroundDrawable;

    public float bubbleTextPaddingTop;

    public float bubbleTextLineSpace;

    /**
     * Controls both thumb drawing and the fill formula: with the thumb shown, the fill stops at
     * the thumb center, inset by half the thumb width.
     */
    public boolean showThumbbar = true;

    /**
     * Turns on anti-alias, bitmap filtering and dither for drawables and the track drawn through
     * the canvas.
     */
    public PaintFlagsDrawFilter drawFilter;
    /**
     * True only between an accepted ACTION_DOWN and the following UP or CANCEL; the onDrag bubble
     * mode shows the bubble only while it is true.
     */
    public boolean isTouching;
    /**
     * Cached in onAttachedToWindow so a drag can stop the parent from intercepting touch events.
     */
    public ViewParent parentView;

    /**
     * One Paint shared by every drawing step. Each step sets the color, and the text step also
     * sets size, alignment, boldness and typeface, before it draws.
     */
    public Paint paint;
    public PointF startPoint, endPoint;
    public RectF progressRect;
    public RectF progressFillRect;
    public Rect bubbleRect;
    public Rect thumbRect;
    /**
     * Thumb size in pixels, from the drawable's intrinsic size or a 57dp fallback.
     */
    public int thumbWidth, thumbHeight;
    public int bubbleWidth, bubbleHeight;
    /**
     * Press position and progress at ACTION_DOWN. Each move is measured from these, not from the
     * previous move event.
     */
    public float touchDownX, touchDownY;
    public float startProgress;
    public float deltaX, deltaY;
    /**
     * Corner radius of the track and fill. Once updateProgressRect sets it from the thickness, it
     * is not recomputed when progressDimen changes.
     */
    public float roundRadius;
    public float valueTextWidth;
    public float valueTextX;
    public float valueTextY;
    public String valueText;
    public float unitTextWidth;
    public float unitTextX;
    public float unitTextY;
    /**
     * Display density, used only for the 57dp thumb fallback size.
     */
    public float density;
    public ProgressListener listener;

    /**
     * Reused for the enlarged touch target of small thumbs, so a touch allocates nothing.
     */
    public Rect touchRect = new Rect();

    public Typeface getTypeFace() {
        return typeface;
    }

    /**
     * Takes effect on the next redraw; this setter does not invalidate by itself.
     */
    public void setTypeFace(Typeface typeFace) {
        this.typeface = typeFace;
    }

    /**
     * Positions the bubble above the thumb and centered on it, so it must run after
     * updateThumbRect.
     */
    public final void layoutBubble() {

        // Example: thumb left 94, width 40, bubbleWidth 60 gives bubble left 94 + 20 − 30 = 84 and
        // right 144. The bubble bottom sits bubbleBottomMargin above the thumb top.
        bubbleRect.bottom = (int) (thumbRect.top - bubbleBottomMargin);
        bubbleRect.top = bubbleRect.bottom - bubbleHeight;
        bubbleRect.left = thumbRect.left + thumbRect.width() / 2 - bubbleWidth / 2;
        bubbleRect.right = thumbRect.left + thumbRect.width() / 2 + bubbleWidth / 2;
        // A vertical bar can move the bubble to a side instead: right places it bubbleLeftMargin
        // past the thumb, left pins it to the left padding. Center and other alignments keep the
        // position above the thumb.
        if (orientation == Orientation.Vertical) { // handle bubble align
            if (bubbleAlign == BaseView.BubbleAlign.right) {
                bubbleRect.left = (int) (thumbRect.right + bubbleLeftMargin);
                bubbleRect.right = bubbleRect.left + bubbleWidth;
            } else if (bubbleAlign == BaseView.BubbleAlign.left) {
                bubbleRect.left = getPaddingLeft();
                bubbleRect.right = bubbleRect.left + bubbleWidth;
            }
        }
    }

    /**
     * Builds the filled part of the track from progress. Requires progressRect from
     * updateProgressRect, and its result feeds updateThumbRect.
     */
    public final void updateProgressFillRect() {
        if (progressFillRect == null) {
            progressFillRect = new RectF();
        }
        switch (orientation) {
            case Horizontal: {
                progressFillRect.left = progressRect.left;
                // A range of zero or less would divide by zero, so the fill becomes a stub: half a
                // thumb wide when the thumb is shown, otherwise empty.
                if ((maxProgress - minProgress) <= 0) {
                    if (showThumbbar){
                        progressFillRect.right = progressFillRect.left + thumbWidth / 2;
                    }
                    else {
                        progressFillRect.right = progressFillRect.left;
                    }
                } else {
                    if (showThumbbar) {
                        // Example: track left 30, width 300, thumbWidth 40, range 0–100, progress
                        // 25 gives right = 30 + 20 + 260 / 100 × 25 = 115. The thumb center
                        // therefore travels from left + 20 to right − 20. Note that thumbWidth / 2
                        // uses integer division.
                        progressFillRect.right = progressFillRect.left + thumbWidth / 2
                                + (progressRect.width() - thumbWidth) / (maxProgress - minProgress)
                                * (progress - minProgress);
                    }
                    else {
                        // Without a thumb the full width maps to the range: the same numbers give
                        // 30 + 300 / 100 × 25 = 105.
                        progressFillRect.right = progressFillRect.left
                                + (progressRect.width()) / (maxProgress - minProgress)
                                * (progress - minProgress);
                    }
                }
                // Keeps the computed width but re-anchors it to the track's right end, so the fill
                // grows leftward.
                if (progressReverse) { // check progressReverse
                    float tmp = progressFillRect.width();
                    progressFillRect.right = progressRect.right;
                    progressFillRect.left = progressFillRect.right - tmp;
                }
                progressFillRect.top = progressRect.top;
                progressFillRect.bottom = progressRect.bottom;
            }
            break;
            case Vertical: {
                progressFillRect.left = progressRect.left;
                progressFillRect.right = progressRect.right;
                progressFillRect.top = progressRect.top;
                // Vertical fill grows downward from the top with no thumb inset. Example: height
                // 200, range 0–100, progress 30 gives a fill 60 tall.
                progressFillRect.bottom = (maxProgress - minProgress) <= 0 ? progressFillRect.top
                        : progressFillRect.top + progressRect.height()
                        / (maxProgress - minProgress) * (progress - minProgress);
                // Reversed, the same 60 is anchored at the bottom, so the fill grows upward.
                if (progressReverse) { // check progressReverse
                    float tmp = progressFillRect.height();
                    progressFillRect.bottom = progressRect.bottom;
                    progressFillRect.top = progressFillRect.bottom - tmp;
                }
            }
            break;
        }
    }

    /**
     * Centers the thumb on the fill's moving edge. Requires updateProgressFillRect to have run for
     * the current progress.
     */
    public final void updateThumbRect() {
        switch (orientation) {
            case Horizontal: {
                // The thumb is centered across the track; adding 0.5 before the int cast rounds
                // the track center to the nearest pixel.
                int thumbTop = (int) (progressRect.top + progressRect.height() / 2 + 0.5);
                // Reversed fills are anchored on the right, so their moving edge is the left side.
                // Example: fill right 115, thumbWidth 40 gives (int)(115 − 20 − 0.5) = 94.
                thumbRect.left = (int) (((progressReverse ? progressFillRect.left : progressFillRect.right) - thumbWidth / 2) - 0.5);
                thumbRect.top = thumbTop - thumbHeight / 2;
                thumbRect.right = thumbRect.left + thumbWidth;
                thumbRect.bottom = thumbTop + thumbHeight / 2;
            }
            break;
            case Vertical: {
                int thumbLeft = (int) (progressRect.left + progressRect.width() / 2);
                thumbRect.left = thumbLeft - thumbWidth / 2;
                // Example: fill bottom 160, thumbHeight 40 gives top = (int)(160 − 20 + 0.5) =
                // 140.
                thumbRect.top = (int) ((progressReverse ? progressFillRect.top : progressFillRect.bottom)
                        - thumbHeight / 2  + 0.5);
                thumbRect.right = thumbLeft + thumbWidth / 2;
                thumbRect.bottom = thumbRect.top + thumbHeight;
                // Keeps the thumb from rising above the view top. Past the track bottom, its
                // bottom is placed half a track width below the track end instead.
                if (thumbRect.top < 0) {
                    thumbRect.top = 0;
                    thumbRect.bottom = thumbHeight;
                } else if (thumbRect.bottom > progressRect.bottom) {
                    thumbRect.bottom = (int) (progressRect.bottom + progressRect.width() / 2 + 0.5f);
                    thumbRect.top = thumbRect.bottom - thumbHeight;
                }
            }
            break;
        }
    }

    /**
     * Draws the formatted progress, and the unit if present, centered in bubbleRect. Needs
     * layoutBubble to have run for this frame.
     */
    public final void drawBubbleText(Canvas canvas) {
        paint.setColor(bubbleTextColor);
        paint.setTextSize(bubbleTextSize);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setFakeBoldText(boldText);
        Typeface sans = typeface != null ? typeface : Typeface.SANS_SERIF;
        paint.setTypeface(sans);
        float x = this.progress;
        // Example with the default pattern: progress 42.7 formats as "43", and single-line mode
        // appends the unit to give "43%".
        valueText = valueFormat.format(x);
        if (bubbleTextSingleLine) {
            valueText += bubbleTextValueUnit;
        }
        valueTextWidth = DisplayUtils.getTextWidth(valueText, paint);
        // Left alignment plus half-width subtraction centers the measured text horizontally within
        // the bubble.
        valueTextX = bubbleRect.left + bubbleRect.width() / 2 - valueTextWidth / 2;
        // The baseline is offset from the bubble top by the padding plus a third of the height
        // reported by DisplayUtils.getTextHeight for the current paint.
        valueTextY = bubbleRect.top + bubbleTextPaddingTop + DisplayUtils.getTextHeight(paint) / 3.0f;
        canvas.drawText(valueText, valueTextX, valueTextY, paint);
        // Two-line mode draws the unit below the value in its own size and color and never bold,
        // offset by the line space plus half its reported text height.
        if (!bubbleTextSingleLine) {
            paint.setTextSize(bubbleTextValueUnitTextSize);
            paint.setColor(bubbleTextValueUnitTextColor);
            paint.setFakeBoldText(false);
            unitTextWidth = DisplayUtils.getTextWidth(bubbleTextValueUnit, paint);
            unitTextX = bubbleRect.left + bubbleRect.width() / 2 - unitTextWidth / 2;
            unitTextY = valueTextY + bubbleTextLineSpace + DisplayUtils.getTextHeight(paint) / 2.0f;
            canvas.drawText(bubbleTextValueUnit, unitTextX, unitTextY, paint);
        }

    }

    /**
     * Fixed defaults for the constructors that skip attributes. No bubble drawable is set, so
     * bubbleWidth and bubbleHeight stay 0 and, with bubbleMode null, no bubble is drawn.
     */
    public final void initDrawables() {
        orientation = Orientation.Horizontal;
        progressBackgroundColor = Color.BLUE;
        progressColor = Color.YELLOW;
        barbellColor = Color.BLUE;
        barbellRoundRadius = 15.0f;
        progressDimen = 10.0f;
        minProgress = 0;
        maxProgress = 100;
        progress = 0;
        valueFormat = new DecimalFormat("##");
        // Unlike the attribute path, the horizontal thumb is always used here, matching the
        // orientation just set.
        thumbDrawable = getResources().getDrawable(
                        R.drawable.seek_bar_horizontal);
        progressBackgroundDrawable = getResources().getDrawable(
                R.drawable.bg_ligt_seekbar_drak);
        // Must run after the drawables and sizes above, since it derives thumb size and minBarSize
        // from them.
        initDrawingResources();
    }

    /**
     * Places the two end-marker centers on the track's center line, at its left and right ends
     * (horizontal) or top and bottom ends (vertical).
     */
    public final void updateBarbellPoints() {
        if (startPoint == null) {
            startPoint = new PointF();
        }
        if (endPoint == null) {
            endPoint = new PointF();
        }
        switch (orientation) {
            case Horizontal: {
                startPoint.x = progressRect.left;
                startPoint.y = progressRect.top + progressRect.height() / 2;
                endPoint.x = progressRect.right;
                endPoint.y = startPoint.y;
            }
            break;
            case Vertical: {
                startPoint.x = progressRect.left + progressRect.width() / 2;
                startPoint.y = progressRect.top;
                endPoint.x = startPoint.x;
                endPoint.y = progressRect.bottom;
            }
            break;
        }
    }

    /**
     * Smallest cross-size the bar needs: the largest of the thumb width, the end-marker diameter
     * and the track thickness. onMeasure and the vertical layout use it.
     */
    public int minBarSize = 0;

    /**
     * Derives the sizes that layout and measuring depend on. Both constructor paths call it once,
     * after all drawables and dimensions are set.
     */
    public final void initDrawingResources() {
        density = getResources().getDisplayMetrics().density;
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        thumbRect = new Rect();
        if (thumbDrawable != null) {
            thumbHeight = thumbDrawable.getIntrinsicHeight();
            thumbWidth = thumbDrawable.getIntrinsicWidth();
        } else {
            // Without a thumb drawable a square 57dp thumb is assumed, e.g. 114 pixels at density
            // 2.0.
            thumbHeight = (int) (density * 57);
            thumbWidth = (int) (density * 57);
        }
        // The bubble size comes only from this drawable. A later setBubbleBackgroundDrawable call
        // leaves bubbleWidth and bubbleHeight unchanged.
        if (bubbleBackgroundDrawable != null) {
            bubbleWidth = bubbleBackgroundDrawable.getIntrinsicWidth();
            bubbleHeight = bubbleBackgroundDrawable.getIntrinsicHeight();
        }
        // Only the margin on the side facing the bar is kept: right alignment uses
        // bubbleLeftMargin, left alignment uses bubbleRightMargin, and center uses neither.
        if (bubbleAlign == BaseView.BubbleAlign.center) {
            bubbleLeftMargin = 0;
            bubbleRightMargin = 0;
        } else if (bubbleAlign == BaseView.BubbleAlign.left) {
            bubbleLeftMargin = 0;
        } else if (bubbleAlign == BaseView.BubbleAlign.right) {
            bubbleRightMargin = 0;
        }
        bubbleRect = new Rect();
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG
                | Paint.DITHER_FLAG);
        // Example: thumbWidth 40, radius 15, thickness 10 gives max(40, 30, 10) = 40.
        minBarSize = (int) (Math.max(Math.max(thumbWidth, barbellRoundRadius * 2), (int) (progressDimen + 0.5)));
    }

    /**
     * Computes the track rectangle from the current view size and padding. onDraw calls it on
     * every frame, so resizes take effect at once.
     */
    public final void updateProgressRect() {
        if (progressRect == null) {
            progressRect = new RectF();
        }
        switch (orientation) {
            case Horizontal: {
                // Insets each end by the larger of the end-marker radius and half the thumb width,
                // so the markers and the thumb at either extreme stay inside the padding.
                float parentProgressHalf = Math.max(barbellRoundRadius, thumbWidth / 2);
                // A bubble wider than that inset needs extra room to stay on screen. Example:
                // inset 20, bubbleWidth 60 gives a gap of 10, so on a 500-pixel view with no
                // padding the track runs from 30 to 470.
                float gap = bubbleWidth / 2 > parentProgressHalf ? bubbleWidth / 2
                        - parentProgressHalf : 0; // bubble margin
                progressRect.left = getPaddingLeft() + parentProgressHalf + gap;
                progressRect.right = getWidth() - getPaddingRight() - parentProgressHalf - gap;
                // The track hugs the bottom, leaving half a thumb (or marker) below its center
                // line; the space above is left for the bubble.
                progressRect.top = getHeight() - getPaddingBottom() - parentProgressHalf
                        - progressDimen / 2;
                progressRect.bottom = progressRect.top + progressDimen;
                // A zero radius is filled in once with half the thickness, which yields fully
                // rounded ends; a radius set by attribute is kept.
                if (isProgressRoundCorner() && roundRadius == 0) {
                    roundRadius = progressRect.height() / 2;
                }
            }
            break;
            case Vertical: {
                float parentProgressHalf = Math.max(Math.max(barbellRoundRadius, thumbHeight / 2),
                        progressDimen / 2);
                // Distance from the track's left edge to the bar's right extent when the track is
                // centered in minBarSize. Example: minBarSize 40, thickness 10 gives (30 / 2) + 10
                // = 25.
                int customBarSize = (int) ((minBarSize - progressDimen)  / 2 + progressDimen + 0.5);
                // Right-aligned bubbles sit to the right of the bar, so the track is pushed left
                // by the bubble width and margin; left-aligned bubbles leave the track near the
                // right edge.
                if (bubbleAlign == BaseView.BubbleAlign.right) {
                    progressRect.left = getWidth() - getPaddingRight() - bubbleWidth
                            - bubbleLeftMargin - customBarSize ;
                }
                else if (bubbleAlign == BaseView.BubbleAlign.left) {
                    progressRect.left = getWidth() - getPaddingRight() - customBarSize;
                }
                else if (bubbleAlign == BaseView.BubbleAlign.center) {
                    progressRect.left = getPaddingLeft() + (getWidth() - getPaddingRight() - getPaddingLeft() - progressDimen) / 2;
                }
                progressRect.right = progressRect.left + progressDimen;
                progressRect.top = getPaddingTop() + parentProgressHalf;
                // Room for the bubble above the top thumb position. Example: inset 20, margin 4,
                // bubbleHeight 50 gives a top of 74 on a view with no padding.
                if (bubbleMode != BaseView.VisibilityMode.Gone)
                    progressRect.top = progressRect.top + bubbleBottomMargin + bubbleHeight;
                progressRect.bottom = getHeight() - getPaddingBottom() - parentProgressHalf;

                if (isProgressRoundCorner() && roundRadius == 0) {
                    roundRadius = progressRect.width() / 2;
                }
            }
            break;
        }
    }

    /**
     * The parent is looked up here rather than in the constructor, because a view has no parent
     * until it is attached.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        parentView = getParent();
        invalidate();
    }

    /**
     * Drawing order sets stacking: track background, then fill, end markers, thumb and bubble on
     * top. Each geometry update is called right before the step that needs it.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateProgressRect();

        paint.setColor(progressBackgroundColor);
        // A background drawable takes precedence over both scale ticks and the plain rounded
        // track.
        if (progressBackgroundDrawable != null) {
            progressBackgroundDrawable.setBounds((int) progressRect.left, (int) progressRect.top,
                    (int) progressRect.right, (int) progressRect.bottom);
            progressBackgroundDrawable.draw(canvas);
        }
        else if (isProgressBgScaleMode()){
            paint.setColor(getScaleColor());
            paint.setStrokeWidth(getScacleWidth());
            canvas.save();
            // Translating to the track's top-left lets ticks be drawn from 0 and hang from the
            // track's top edge, or run rightward from its left edge when vertical.
            canvas.translate(progressRect.left, progressRect.top);

            if (orientation == Orientation.Horizontal) {
                boolean isShort = true;
                // Ticks are spaced by stroke width plus margin. With the defaults (3 + 18 = 21)
                // and a 300-pixel track, ticks fall at 0, 21, …, 294: 15 in total.
                for (float x = 0; x < progressRect.width(); x += (getScacleWidth() + getScaleDimenMargin())) {
                    if (isShort){
                        canvas.drawLine(x, 0, x, getScaleDimenMax(), paint);
                        isShort = false;
                    } else {
                        canvas.drawLine(x, 0, x, getScaleDimenMin(), paint);
                        isShort = true;
                    }
                }
            }else if (orientation == Orientation.Vertical){
                boolean isShort = true;
                for (float y = 0; y < progressRect.height(); y += (getScacleWidth() + getScaleDimenMargin())) {
                   if (isShort){
                       canvas.drawLine(0, y, getScaleDimenMax(), y, paint);
                       isShort = false;
                   }
                   else {
                       canvas.drawLine(0, y, getScaleDimenMin(), y, paint);
                       isShort = true;
                   }
                }
            }
            canvas.restore();
        }
        else{
            // Plain track in progressBackgroundColor, with the same corner radius the fill uses.
            canvas.setDrawFilter(drawFilter);
            canvas.drawRoundRect(progressRect, roundRadius, roundRadius, paint);
        }
        // The fill is computed only after the background, so it is painted over it.
        updateProgressFillRect();
        canvas.save();
        paint.setColor(progressColor);
        canvas.drawRoundRect(progressFillRect, roundRadius, roundRadius, paint);
        canvas.restore();

        // .. draw barbell
        updateBarbellPoints();
        // Both markers use the same radius, centered on the track ends from updateBarbellPoints.
        canvas.save();
        paint.setColor(barbellColor);
        canvas.drawCircle(startPoint.x, startPoint.y, barbellRoundRadius, paint);
        canvas.drawCircle(endPoint.x, endPoint.y, barbellRoundRadius, paint);
        canvas.restore();
        // .. draw thumb
        if (isShowThumbBar() && thumbDrawable != null) {
            // Skipped when the thumb is hidden; thumbRect then keeps its last computed bounds,
            // which layoutBubble still reads.
            updateThumbRect();
            canvas.save();
            thumbDrawable.setBounds(thumbRect);
            canvas.setDrawFilter(drawFilter);
            thumbDrawable.draw(canvas);
            canvas.restore();
        }
        // .. draw bubble
        if (bubbleBackgroundDrawable != null && bubbleMode != null) {
            // Requires a non-null mode and drawable. A null mode, the result of an unmapped
            // attribute value or the code-only constructors, draws no bubble.
            layoutBubble();
            canvas.save();
            canvas.setDrawFilter(drawFilter);
            bubbleBackgroundDrawable.setBounds(bubbleRect);
            // Always draws every frame, onDrag only while a drag is active; Invisible and Gone
            // draw nothing here and differ only in the layout space they reserve.
            switch (bubbleMode) {
                case Always: {
                    bubbleBackgroundDrawable.draw(canvas);
                    drawBubbleText(canvas); // draw bubble text
                }
                break;
                case onDrag: {
                    if (isTouching) {
                        bubbleBackgroundDrawable.draw(canvas);
                        drawBubbleText(canvas);
                    }
                }
                break;
                case Invisible:
                    break;
                case Gone:
                    break;
            }
            canvas.restore();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only non-exact specs are replaced, by the wanted size within the parent's limit; an exact
        // size from the parent is kept as given.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            // Wanted width for a vertical bar: padding plus the bar's cross-size plus, for side
            // bubbles, the bubble and its inner margin. Example: right align, bubbleWidth 60,
            // margin 8, minBarSize 40 gives 108.
            int extraWidth = getPaddingLeft() + getPaddingRight();
            if (bubbleMode != BaseView.VisibilityMode.Gone) {
                int extra = 0;
                extra += bubbleAlign == BaseView.BubbleAlign.right ? (int) (bubbleWidth + bubbleLeftMargin)
                        : bubbleAlign == BaseView.BubbleAlign.left ?  (int) (bubbleWidth + bubbleRightMargin) : 0;
                if (bubbleAlign != BaseView.BubbleAlign.center) {
                    extraWidth += (minBarSize + extra);
                } else {
                    // A centered bubble sits above the bar, so only the wider of bubble and bar
                    // counts.
                    int tmp = Math.max(bubbleWidth, minBarSize);
                    extraWidth += tmp;
                }
            }
            else {
                extraWidth += minBarSize;
            }
            // a horizontal bar asks for the default length plus padding only
            widthMeasureSpec = resolveSize(orientation == Orientation.Horizontal
                    ? maxSize + getPaddingLeft() + getPaddingRight() : extraWidth, widthMeasureSpec);
        }
        // Wanted height for a horizontal bar: thumb, bubble margin and bubble stacked, or the
        // marker diameter if that is larger. A vertical bar asks for defaultSize plus padding.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int extraHeight = getPaddingTop() + getPaddingBottom();
            if (bubbleMode != BaseView.VisibilityMode.Gone) {
                // Example: thumbHeight 40, radius 15, margin 4, bubbleHeight 50: 40 > 30, so the
                // extra is max(94, 30) = 94.
                if (thumbHeight > barbellRoundRadius * 2) {
                    extraHeight += Math.max(thumbHeight + bubbleBottomMargin + bubbleHeight,
                            barbellRoundRadius * 2);
                } else {
                    // When the markers are larger than the thumb, their overhang below the center
                    // line is added. Example: thumb 20, radius 15 gives 74 + 15 − 10 = 79.
                    extraHeight += Math.max(thumbHeight + bubbleBottomMargin + bubbleHeight,
                            barbellRoundRadius * 2) + barbellRoundRadius - thumbHeight / 2;
                }
                heightMeasureSpec = resolveSize(orientation == Orientation.Horizontal ? extraHeight
                        : defaultSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
            }
            else {
                // With the bubble gone, a horizontal bar needs only the taller of thumb and marker
                // diameter.
                heightMeasureSpec = resolveSize(orientation == Orientation.Horizontal ? (int) (extraHeight + Math.max(thumbHeight, barbellRoundRadius * 2))
                        : extraHeight + defaultSize, heightMeasureSpec);
            }
        }
        // resolveSize yields a plain size, not a spec; MeasureSpec.getSize returns it unchanged,
        // and for exact specs it extracts the given size.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    /**
     * Adds nothing to the superclass state, so progress is not restored by this class.
     */
    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    /**
     * Only a press on the thumb starts a drag. A rejected ACTION_DOWN returns false, so the
     * framework sends no further events of that gesture here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (!isEnabled())
                    return false;
                // small thumbs get an enlarged square touch area around their center
                if (thumbRect.height() < 50)
                {
                    // Sizes are raw pixels: a thumb under 50 pixels tall gets a 70×70 target
                    // centered on it.
                    touchRect.set(thumbRect.centerX() - 35, thumbRect.centerY() - 35,
                            thumbRect.centerX() + 35, thumbRect.centerY() + 35);
                    if (!touchRect.contains((int) event.getX(), (int) event.getY())) {
                        return false;
                    }
                }
                else {
                    if (!thumbRect.contains((int) event.getX(), (int) event.getY())) {
                        return false;
                    }
                }
                // Records the anchor for relative dragging, then tells the listener tracking
                // started before any progress change is reported.
                touchDownX = event.getX();
                touchDownY = event.getY();
                startProgress = progress;
                if (listener != null) {
                    listener.onStartTracking(this);
                }
                isTouching = true;
                if (parentView != null) {
                    // Keeps a scrolling parent from stealing the drag; released again on UP or
                    // CANCEL.
                    parentView.requestDisallowInterceptTouchEvent(true);
                }
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                // Reversing negates both deltas, so dragging toward the anchored end increases
                // progress.
                deltaX = progressReverse ? (touchDownX - event.getX()) : (event.getX() - touchDownX);
                deltaY = progressReverse ? (touchDownY - event.getY()) : (event.getY() - touchDownY);
                float progressDelta = -1.0f;
                switch (orientation) {
                    case Horizontal: {
                        // Pixels map linearly to the range. Example: range 0–100 on a 300-pixel
                        // track makes a 60-pixel drag worth 20.
                        progressDelta = (maxProgress - minProgress) / progressRect.width() * deltaX;
                    }
                    break;
                    case Vertical: {
                        progressDelta = (maxProgress - minProgress) / progressRect.height() * deltaY;
                    }
                    break;
                }
                // Absolute from the press-time value, so rounding errors do not accumulate across
                // moves; the result is then clamped into the range.
                progress = startProgress + progressDelta;
                if (progress < minProgress) {
                    progress = minProgress;
                }
                if (progress > maxProgress) {
                    progress = maxProgress;
                }

                // Reported with fromUser true, once per move event, even when clamping leaves the
                // value unchanged.
                if (listener != null) {
                    listener.onProgressChanged(this, progress, true);
                }
                invalidate();
            }
            break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            {
                // UP and CANCEL end the drag the same way. The redraw hides an onDrag bubble.
                if (listener != null) {
                    listener.onStopTracking(this);
                }
                isTouching = false;
                if (parentView != null) {
                    parentView.requestDisallowInterceptTouchEvent(false);
                }
                invalidate();
            }
            break;
        }
        // Every event other than a rejected press is consumed.
        return true;
    }

    public int getBarbellColor() {
        return barbellColor;
    }

    public float getBarbellRoundRadius() {
        return barbellRoundRadius;
    }

    public Boolean getBoldText() {
        return boldText;
    }

    public BaseView.BubbleAlign getBubbleAlign() {
        return bubbleAlign;
    }

    public Drawable getBubbleBackgroundDrawable() {
        return bubbleBackgroundDrawable;
    }

    public float getBubbleBottomMargin() {
        return bubbleBottomMargin;
    }

    public float getBubbleLeftMargin() {
        return bubbleLeftMargin;
    }

    public VisibilityMode getBubbleMode() {
        return bubbleMode;
    }

    public float getBubbleRightMargin() {
        return bubbleRightMargin;
    }

    public int getBubbleTextColor() {
        return bubbleTextColor;
    }

    public float getBubbleTextLineSpace() {
        return bubbleTextLineSpace;
    }

    public float getBubbleTextPaddingTop() {
        return bubbleTextPaddingTop;
    }

    public float getBubbleTextSize() {
        return bubbleTextSize;
    }

    public String getBubbleTextValueUnit() {
        return bubbleTextValueUnit;
    }

    public int getBubbleTextValueUnitTextColor() {
        return bubbleTextValueUnitTextColor;
    }

    public float getBubbleTextValueUnitTextSize() {
        return bubbleTextValueUnitTextSize;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public float getMinProgress() {
        return minProgress;
    }

    public ProgressListener getOnProgressChangedListnter() {
        return listener;
    }

    public Orientation getOritention() {
        return orientation;
    }

    public float getProgress() {
        return progress;
    }

    public int getProgressBackgroundColor() {
        return progressBackgroundColor;
    }

    public Drawable getProgressBackgroundDrawable() {
        return progressBackgroundDrawable;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public float getProgressDimen() {
        return progressDimen;
    }

    public Drawable getProgressDrawable() {
        return progressBackgroundDrawable;
    }

    public Drawable getThumbDrawable() {
        return thumbDrawable;
    }

    public boolean isShowThumbBar() {
        return showThumbbar;
    }

    public void setBarbellColor(int barbellColor) {
        if (this.barbellColor != barbellColor) {
            this.barbellColor = barbellColor;
            invalidate();
        }
    }

    public void setBarbellRoundRadius(float barbellRoundRadius) {
        if (this.barbellRoundRadius != barbellRoundRadius) {
            this.barbellRoundRadius = barbellRoundRadius;
            invalidate();
        }
    }

    public void setBoldText(Boolean boldText) {
        if (this.boldText != boldText) {
            this.boldText = boldText;
            invalidate();
        }
    }

    /**
     * Changes the stored alignment only. Derived margins and layout update on the next measure and
     * draw, and this setter requests no redraw.
     */
    public void setBubbleAlign(BaseView.BubbleAlign bubbleAlign) {
        this.bubbleAlign = bubbleAlign;
    }

    /**
     * Only the reference changes. bubbleWidth and bubbleHeight keep their sizes from
     * initDrawingResources, and no redraw is requested.
     */
    public void setBubbleBackgroundDrawable(Drawable bubbleBackgroundDrawable) {
        if (this.bubbleBackgroundDrawable != bubbleBackgroundDrawable) {
            this.bubbleBackgroundDrawable = bubbleBackgroundDrawable;
        }
    }

    public void setBubbleBottomMargin(float bubbleBottomMargin) {
        if (this.bubbleBottomMargin != bubbleBottomMargin) {
            this.bubbleBottomMargin = bubbleBottomMargin;
            invalidate();
        }
    }

    /**
     * Stored without a redraw request; the next layout or draw picks it up.
     */
    public void setBubbleLeftMargin(float bubbleLeftMargin) {
        this.bubbleLeftMargin = bubbleLeftMargin;
    }

    public void setBubbleMode(VisibilityMode bubbleMode) {
        if (this.bubbleMode != bubbleMode) {
            this.bubbleMode = bubbleMode;
            invalidate();
        }
    }

    public void setBubbleRightMargin(float bubbleRightMargin) {
        this.bubbleRightMargin = bubbleRightMargin;
    }

    public void setBubbleTextColor(int bubbleTextColor) {
        if (this.bubbleTextColor != bubbleTextColor) {
            this.bubbleTextColor = bubbleTextColor;
            invalidate();
        }
    }

    public void setBubbleTextLineSpace(float bubbleTextLineSpace) {
        if (this.bubbleTextLineSpace != bubbleTextLineSpace) {
            this.bubbleTextLineSpace = bubbleTextLineSpace;
            invalidate();
        }
    }

    public void setBubbleTextPaddingTop(float bubbleTextPaddingTop) {
        if (this.bubbleTextPaddingTop != bubbleTextPaddingTop) {
            this.bubbleTextPaddingTop = bubbleTextPaddingTop;
            invalidate();
        }
    }

    public void setBubbleTextSingleLine(boolean bubbleTextSingleLine) {
        if (this.bubbleTextSingleLine != bubbleTextSingleLine) {
            this.bubbleTextSingleLine = bubbleTextSingleLine;
            invalidate();
        }
    }

    public void setBubbleTextSize(float bubbleTextSize) {
        if (this.bubbleTextSize != bubbleTextSize) {
            this.bubbleTextSize = bubbleTextSize;
            invalidate();
        }
    }

    public void setBubbleTextValueUnit(String bubbleTextValueUnit) {
        if (this.bubbleTextValueUnit != bubbleTextValueUnit) {
            this.bubbleTextValueUnit = bubbleTextValueUnit;
            invalidate();
        }
    }

    public void setBubbleTextValueUnitTextColor(int bubbleTextValueUnitTextColor) {
        if (this.bubbleTextValueUnitTextColor != bubbleTextValueUnitTextColor) {
            this.bubbleTextValueUnitTextColor = bubbleTextValueUnitTextColor;
            invalidate();
        }
    }

    public void setBubbleTextValueUnitTextSize(float bubbleTextValueUnitTextSize) {
        if (this.bubbleTextValueUnitTextSize != bubbleTextValueUnitTextSize) {
            this.bubbleTextValueUnitTextSize = bubbleTextValueUnitTextSize;
            invalidate();
        }
    }

    /**
     * Lowering the maximum below the current progress clamps progress and reports it with fromUser
     * false.
     */
    public void setMaxProgress(float maxProgress) {
        if (this.maxProgress != maxProgress) {
            this.maxProgress = maxProgress;
            if (progress > maxProgress) {
                progress = maxProgress;
                if (listener != null) {
                    listener.onProgressChanged(this, progress, false);
                }
            }
            invalidate();
        }
    }

    /**
     * Raising the minimum above the current progress clamps it and reports with fromUser false; a
     * redraw is requested every time.
     */
    public void setMinProgress(float minProgress) {
        this.minProgress = minProgress;
        if (progress < minProgress) {
            progress = minProgress;
            if (listener != null) {
                listener.onProgressChanged(this, progress, false);
            }
        }
        invalidate();
    }

    /**
     * One listener at a time; passing null stops notifications.
     */
    public void setOnProgressChangedListnter(ProgressListener l) {
        listener = l;
    }

    public void setOritention(Orientation orientation) {
        if (this.orientation != orientation) {
            this.orientation = orientation;
            invalidate();
        }
    }

    /**
     * The comparison uses the unclamped argument. Example: at progress 100 of max 100,
     * setProgress(150) clamps back to 100 and still notifies the listener.
     */
    public void setProgress(float progress) {
        if (progress != this.progress) {
            if (progress > maxProgress) {
                this.progress = maxProgress;
            } else if (progress < minProgress) {
                this.progress = minProgress;
            } else {
                this.progress = progress;
            }
            invalidate();
            if (listener != null) {
                listener.onProgressChanged(this, this.progress, false);
            }
        }
    }

    public void setProgressBackgroundColor(int progressBackgroundColor) {
        if (this.progressBackgroundColor != progressBackgroundColor) {
            this.progressBackgroundColor = progressBackgroundColor;
            invalidate();
        }
    }

    /**
     * Shares its field with setProgressDrawable, so both set the same track background.
     */
    public void setProgressBackgroundDrawable(Drawable progressBackgroundDrawable) {
        if (this.progressBackgroundDrawable != progressBackgroundDrawable) {
            this.progressBackgroundDrawable = progressBackgroundDrawable;
            invalidate();
        }
    }

    public void setProgressColor(int progressColor) {
        if (this.progressColor != progressColor) {
            this.progressColor = progressColor;
            invalidate();
        }
    }

    public void setProgressDimen(float progressDimen) {
        if (this.progressDimen != progressDimen) {
            this.progressDimen = progressDimen;
            invalidate();
        }
    }

    public void setProgressDrawable(Drawable progressBackgroundDrawable) {
        if (this.progressBackgroundDrawable != progressBackgroundDrawable) {
            this.progressBackgroundDrawable = progressBackgroundDrawable;
            invalidate();
        }
    }

    public void setProgressReverse(boolean progressReverse) {
        if (this.progressReverse != progressReverse) {
            this.progressReverse = progressReverse;
            invalidate();
        }
    }

    public void setShowThumbbar(boolean showThumbbar) {
        if (showThumbbar != this.showThumbbar ){
            this.showThumbbar = showThumbbar;
            invalidate();
        }
    }

    /**
     * Thumb size is re-read from the new drawable's intrinsic size, while minBarSize keeps the
     * value from initDrawingResources.
     */
    public void setThumbDrawable(Drawable thumbBarDrawable) {
        if (thumbDrawable != thumbBarDrawable) {
            thumbDrawable = thumbBarDrawable;
            thumbHeight = thumbDrawable.getIntrinsicHeight();
            thumbWidth = thumbDrawable.getIntrinsicWidth();
            invalidate();
        }
    }

    /**
     * Drag order is onStartTracking, then onProgressChanged with fromUser true for each move, then
     * onStopTracking. Setter-driven changes arrive with fromUser false and no tracking calls.
     */
    public interface ProgressListener {

        void onStartTracking(AmSeekBar seekBar);

        void onProgressChanged(AmSeekBar seekBar, float progress, boolean fromUser);

        void onStopTracking(AmSeekBar seekBar);
    }
}
