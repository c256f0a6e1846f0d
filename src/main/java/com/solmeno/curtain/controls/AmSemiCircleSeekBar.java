/*
 * Draws a half-circle seek bar as a custom view: a background arc, a progress arc for the share of
 * minProgress..maxProgress reached, optional ticks at the arc's ends, and a draggable thumb
 * drawable. Each onDraw recomputes centerX, centerY and radius from the view size and the thumb,
 * tick and blade sizes; updateThumbRect and onTouchEvent read those same fields. A drag must start
 * on the thumb, and its straight-line distance from the press point becomes an arc length, mapped
 * onto the range, clamped and reported to the listener. Every constructor runs initPaint to create
 * the paint and rectangles, and move events test trackRect, which exists only after the first
 * onDraw.
 */
package com.solmeno.curtain.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solmeno.curtain.control.R;

public class AmSemiCircleSeekBar
        extends BaseView {
    /**
     * Current value. Drags and the min/max setters keep it inside minProgress..maxProgress, while
     * setProgress stores whatever it is given.
     */
    public float progress;
    public OnProgressChangedListener mListener;
    /**
     * Fallback sizes in pixels that onMeasure uses when a dimension is not EXACTLY. These three
     * are static, so a change reaches every instance, while defaultVerticalWidth belongs to each
     * instance.
     */
    public static float defaultHorizontalWidth = 400;
    public static float defaultHorizontalHeight = 200;
    public static float defaultVerticalHeight = 400;
    public float defaultVerticalWidth = 200;

    public BaseView.Orientation orientation;
    /**
     * Bounding square of the circle, refilled on each onDraw from centerX, centerY and radius
     * before either arc is drawn.
     */
    public RectF arcRect;

//    progress
    public int progressBackgroundColor;
    public int progressColor;
//    endline
    public int endLineColor;
    public boolean showEndLine;
    public int endLineDimen;

    /**
     * Stroke width of both arcs and the end ticks, and also part of the margin onDraw keeps
     * between the arc and the view edges.
     */
    public int progressDimen;
    public float minProgress;
    public float maxProgress;

//    blade
    public boolean showBlade;
    /**
     * Blade sizes only widen the margins that onDraw and updateThumbRect keep around the arc, and
     * only while showBlade is set: bladeWidth in the vertical layout, bladeHeight in the
     * horizontal one.
     */
    public int bladeWidth;
    public int bladeHeight;
    public int bladeColor;
    public int bladeCount;
    public int bladeCellHeight;

//    dragable thumb
    public Drawable thumbBarDrawable;
    /**
     * Thumb bounds: updateThumbRect rewrites them on every draw, and ACTION_DOWN accepts a gesture
     * only inside them.
     */
    public Rect thumbRect;
    public int thumbWidth;
    public int thumbHeight;


    public Paint paint;
    public PaintFlagsDrawFilter drawFilter;
    /**
     * Built by onDraw to cover the view, and move events outside it are dropped.
     */
    public Rect trackRect;

    /**
     * Canvas angles in degrees, with 0 at 3 o'clock and values growing clockwise; set only by
     * initPaint.
     */
    public float startAngle;
    public float sweepAngle;
    /**
     * Written by onDraw and read by updateThumbRect, the tick drawing and the drag math, so thumb
     * placement and dragging use the layout of the latest draw.
     */
    public int radius;
    public int centerX;
    public int centerY;
    /**
     * Progress at ACTION_DOWN. Each move adds its offset to this value, not to the previous move's
     * result.
     */
    public float startProgress;
    /**
     * Press point, from which every move measures its distance.
     */
    public float downY;
    public float downX;
    public float deltaY;
    public float touchDistance;
    /**
     * Span in degrees of the vertical arc, centred on 9 o'clock. initPaint turns it into
     * startAngle and sweepAngle, and the horizontal layout ignores it.
     */
    public int radian;
    public float deltaX;

    /**
     * Puts the thumb centre on the circle at the progress position and sizes thumbRect around it.
     * It depends on radius from onDraw, which calls it right after computing the layout.
     */
    public final void updateThumbRect()
    {
        switch (this.orientation)
        {
            case Vertical:
                // Maps progress onto the drawn sweep, measured in radians from the circle's
                // bottom; maxProgress must differ from minProgress. With the defaults -100..0 and
                // progress -50 this gives PI/2.
                double angle = Math.toRadians(startAngle - 90 + sweepAngle / (maxProgress - minProgress) * (progress - minProgress));
                // Angle 0 is the circle's bottom and PI its top, so minProgress sits at the arc's
                // bottom end. At PI/2, x is getWidth() - radius, the arc's leftmost point.
                double x = getWidth() - radius* Math.sin(angle) ;
                // radius + (getHeight() - 2 * radius) / 2 equals getHeight() / 2, onDraw's
                // centerY, when the circle fits the height, so y is centerY + radius * cos(angle).
                double y = radius + radius * Math.cos(angle) + (getHeight() - 2 * radius) / 2;

                // Subtracts the same inset onDraw takes from getWidth() for centerX, so x becomes
                // centerX - radius * sin(angle) and the thumb sits on the drawn arc.
                x -= Math.max(thumbWidth / 2,Math.max(showBlade?bladeWidth / 2:0,showEndLine?progressDimen:0));

                // Rounded first, then widened by thumbWidth / 2 each way with integer division, so
                // a 47 px thumb gets a 46 px wide rect.
                x = Math.round(x);
                y = Math.round(y);
                thumbRect.left = (int)(x - thumbWidth / 2);
                thumbRect.right = (int)(x + thumbWidth / 2);
                thumbRect.top =  (int)(y - thumbHeight /2);
                thumbRect.bottom = (int)(y + thumbHeight /2);
                break;
            case Horizontal:
                // The two PI * radius factors cancel, leaving PI * (progress - minProgress) /
                // (maxProgress - minProgress); for example, progress 50 in 0..100 gives PI/2.
                angle = Math.PI / (Math.PI * radius) * ((Math.PI * radius) / (maxProgress - minProgress) * (progress - minProgress));
                // radius + (getWidth() - 2 * radius) / 2 equals getWidth() / 2, so x moves from
                // centerX - radius at minProgress to centerX + radius at maxProgress.
                x = radius - radius* Math.cos(angle) + (getWidth() - 2 * radius) / 2;
                y = radius * Math.sin(angle) ;

                // This offset equals onDraw's centerY, so the thumb runs along the lower half and
                // reaches the bottom at PI/2.
                y += Math.max(thumbHeight / 2,Math.max(showBlade?bladeHeight/ 2:0,showEndLine?progressDimen:0));

                x = Math.round(x);
                y = Math.round(y);
                thumbRect.left = (int)(x - thumbWidth / 2);
                thumbRect.right = (int)(x + thumbWidth / 2);
                thumbRect.top =  (int)(y - thumbHeight /2);
                thumbRect.bottom = (int)(y + thumbHeight /2);
                break;
        }
    }

    /**
     * Only stored. It changes the margins on the next redraw.
     */
    public void setShowBlade(boolean showBlade) {
        this.showBlade = showBlade;
    }


    /**
     * Code defaults for the constructors that take no attributes: vertical layout, range -100..0,
     * progress -50, a 180-degree arc, end ticks and blade margins on, and the bundled round thumb.
     * It ends by calling initPaint.
     */
    public final void initDefaults()
    {
//        noticed ui padding
        setPadding(0,0,0,0);

        float radioScale = getResources().getDisplayMetrics().density;

        orientation = Orientation.Vertical;

//        progress
        progressBackgroundColor = Color.BLUE;
        progressColor = Color.YELLOW;
        //        endLine
        endLineColor = Color.BLUE;
        endLineDimen = (int)(14 * radioScale);
        showEndLine = true;

        // Raw pixels, unlike the density-scaled sizes around it.
        progressDimen = 8;
        maxProgress = 0;
        minProgress = -100;
        progress = -50;
        radian = 180;
//        blade
        showBlade = true;
        bladeColor = Color.BLUE;
        bladeCount = 5;
        bladeCellHeight = (int)(2 * 2 * radioScale);
        bladeWidth =(int)(31 * radioScale);
        bladeHeight = (int)(73 * radioScale);

//        drag resource
        thumbBarDrawable = getResources().getDrawable(R.drawable.seek_bar_round);

        initPaint();
    }

    /**
     * Builds the stroke paint and the rects that onDraw reuses, and sets the angles from
     * orientation. Each call also resets the thumb to 47 dp square, including the call made by
     * setOritention.
     */
    public final void initPaint()
    {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressDimen);

        // Angles are fixed here from orientation and radian; setOritention calls this again, but
        // a later radian change does not recompute them.
        if(orientation == Orientation.Horizontal)
        {
            startAngle = 0;
            sweepAngle = 180;
        }else if(orientation == Orientation.Vertical)
        {
            // With radian 120, startAngle is 90 + 30 = 120 and the arc spans 120..240 degrees,
            // symmetric about 9 o'clock. With 180 it runs from the bottom (90) to the top (270).
            startAngle =90+(180-radian)/2;
            sweepAngle = radian;
        }
        float radio = getResources().getDisplayMetrics().density;
        thumbRect = new Rect();
        thumbWidth = thumbHeight = (int)(radio * 47);
        thumbRect.left = 0;
        thumbRect.right =(int) (radio *47);
        thumbRect.top = 0;
        thumbRect.bottom = thumbWidth;

        arcRect = new RectF();
        // Applied to the canvas just before the thumb drawable is drawn, turning on anti-aliasing,
        // bitmap filtering and dithering.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

    }

    /**
     * initDefaults sets orientation to Vertical again and applies the code defaults.
     */
    public AmSemiCircleSeekBar(Context context) {
        super(context);
        orientation = Orientation.Vertical;
        initDefaults();
    }

    /**
     * Reads each setting from the AmSeekBarStyle attributes. Its defaults differ from
     * initDefaults: range 0..100, progress 0, blade margins off, and a horizontal layout unless
     * the orientation attribute is non-zero.
     */
    public AmSemiCircleSeekBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        orientation = Orientation.Vertical;

//        noticed ui padding
        setPadding(0,0,0,0);
        float radioScale = getResources().getDisplayMetrics().density;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AmSeekBarStyle);
        progressBackgroundColor = typedArray.getColor(R.styleable.AmSeekBarStyle_progressBackgroundColor,Color.BLUE);
        progressColor = typedArray.getColor(R.styleable.AmSeekBarStyle_progressColor,Color.YELLOW);

        endLineColor = typedArray.getColor(R.styleable.AmSeekBarStyle_endLineColor,Color.BLUE);
        showEndLine = typedArray.getBoolean(R.styleable.AmSeekBarStyle_showEndLine,true);
        endLineDimen = (int)typedArray.getDimension(R.styleable.AmSeekBarStyle_endLineDimen, (int)(14 * radioScale));
        // getDimension returns its default unchanged, so this fallback is 5 raw pixels.
        progressDimen = (int)typedArray.getDimension(R.styleable.AmSeekBarStyle_progressDimen,5);
        // 0, which is also the value when the attribute is unset, selects Horizontal. This
        // overrides the Vertical set above.
        int orientPos = typedArray.getInt(R.styleable.AmSeekBarStyle_orientation,0);
        if(orientPos == 0)
        {
            orientation = Orientation.Horizontal;

        }else
        {
            orientation = Orientation.Vertical;
        }

        maxProgress = typedArray.getInteger(R.styleable.AmSeekBarStyle_maxProgress,100);
        minProgress = typedArray.getInteger(R.styleable.AmSeekBarStyle_minProgress,0);
        progress = typedArray.getInteger(R.styleable.AmSeekBarStyle_progress,0);

        showBlade = typedArray.getBoolean(R.styleable.AmSeekBarStyle_showPlade,false);
        bladeColor = typedArray.getColor(R.styleable.AmSeekBarStyle_pladeColor,Color.BLUE);
        bladeCount = typedArray.getInteger(R.styleable.AmSeekBarStyle_pladeCount,5);

        // The defaults swap with orientation: 73 dp tall and 31 dp wide for Vertical, the reverse
        // for Horizontal. This relies on orientation having been read above.
        bladeHeight = (int)typedArray.getDimension(R.styleable.AmSeekBarStyle_pladeHeight,
                orientation == Orientation.Vertical? (int)(73 * radioScale): 31 * radioScale);
        bladeWidth = (int)typedArray.getDimension(R.styleable.AmSeekBarStyle_pladeWidth,
                orientation == Orientation.Vertical? (int)(31 * radioScale): 73 * radioScale);

        thumbBarDrawable = typedArray.getDrawable(R.styleable.AmSeekBarStyle_thumbBarDrawable);
        radian = typedArray.getInteger(R.styleable.AmSeekBarStyle_radian,180);

        // Falls back to the bundled round thumb when the attribute is absent.
        if(thumbBarDrawable == null)
        {
            thumbBarDrawable = getResources().getDrawable(R.drawable.seek_bar_round);
        }

        // Recycled after the last read. initPaint then builds the paint and rects from the values
        // just read.
        typedArray.recycle();

        initPaint();
    }

    /**
     * attrs and defStyleAttr only go to super, and every field comes from initDefaults.
     */
    public AmSemiCircleSeekBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        orientation = Orientation.Vertical;
        initDefaults();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(trackRect == null || trackRect.right != getWidth() || trackRect.bottom != getHeight())
        {
            // Rebuilt on a draw whenever the view size differs from the one it was built for.
            trackRect = new Rect(getPaddingLeft(),getPaddingTop(),getWidth(),getHeight());
        }

        switch (this.orientation)
        {
            case Vertical:
                if(showBlade)
                {
                    // The circle's centre sits inside the right edge by the largest half-size
                    // (thumb, blade, or stroke when ticks show), and the arc bulges left. Example
                    // at density 1 with a 200x400 view and initDefaults values: centerX = 200 - 23
                    // = 177.
                    centerX = getWidth() - Math.max(thumbWidth / 2,Math.max(bladeWidth / 2, showEndLine?progressDimen : 0));
                    // The height less room for the thumb or tick at the two ends. In the example,
                    // (400 - 47 + 8 - 15) / 2 - 8 = 165.
                    radius = (getHeight() - Math.max(thumbHeight, showEndLine ? endLineDimen : thumbHeight) + progressDimen - bladeWidth / 2 )/ 2
                            - progressDimen;
                }else
                {
                    centerX = getWidth() - Math.max(thumbWidth / 2, showEndLine ? progressDimen : 0);
                    radius = (getHeight() - Math.max(thumbHeight, showEndLine ? endLineDimen : thumbHeight) + progressDimen ) / 2
                            - progressDimen;
                }
                centerY = getHeight() / 2;

                // If the arc's leftmost point would fall within half a thumb or one stroke of the
                // left edge, the radius is taken from the width instead. In the example, 177 - 165
                // = 12 < 23, so radius becomes 200 - 47 - 8 = 145 and the arc's left point lands
                // at 32.
                if(centerX - radius < Math.max(thumbWidth / 2, progressDimen))
                {

                    radius = getWidth()
                            - Math.max(showBlade?bladeWidth / 2:0,Math.max(thumbWidth, showEndLine ? progressDimen : 0))
                            - progressDimen;
                }
                break;
            case Horizontal:
                centerX = getWidth() / 2;

                if(showBlade)
                {
                    // centerY is moved down by the largest half-size so the arc's end points and
                    // the thumb stay inside, and the arc hangs below the centre.
                    centerY = Math.max(Math.max(showEndLine?progressDimen:0, thumbHeight / 2),bladeHeight / 2);
                    radius = (getWidth() - Math.max(thumbWidth, showEndLine ? endLineDimen : thumbWidth) + progressDimen - bladeHeight / 2)/ 2
                            - progressDimen;
                }else
                {
                    centerY = Math.max(showEndLine?progressDimen:0, thumbHeight / 2);
                    radius = (getWidth() - Math.max(thumbWidth, showEndLine ? endLineDimen : thumbWidth) + progressDimen ) / 2
                            - progressDimen;
                }

                // Shrinks the radius from the height when the circle's bottom plus half a thumb or
                // a stroke would pass getHeight() less half a blade.
                if(centerY + radius +  Math.max(thumbWidth / 2, progressDimen) > getHeight() - (showBlade ? bladeHeight / 2 : 0))
                {
                    radius = getHeight()
                            - Math.max(showBlade ? bladeHeight / 2 : 0,Math.max(thumbHeight, showEndLine ? progressDimen : 0))
                            - progressDimen;
                }

                break;
        }

        // drawArc strokes the circle inscribed in this square, with half the stroke outside it.
        arcRect.top = centerY - radius;
        arcRect.left = centerX - radius;
        arcRect.right = centerX + radius;
        arcRect.bottom  = centerY + radius;


        canvas.save();
//        画背景光弧
        paint.setColor(progressBackgroundColor);
        canvas.drawArc(arcRect,startAngle,sweepAngle,false,paint);

//        draw process
        paint.setColor(progressColor);
        switch (this.orientation)
        {
            case Vertical:
                // Starts at the bottom end and sweeps clockwise by the progress share of
                // sweepAngle. Progress -50 in -100..0 on a 180-degree arc sweeps 90 degrees, to 9
                // o'clock.
                canvas.drawArc(arcRect,startAngle,sweepAngle / (maxProgress - minProgress) * (progress - minProgress) ,false,paint);
                break;
            case Horizontal:
                // Starts at 180 degrees, the left end, and the negative sweep runs
                // counter-clockwise through the bottom, the way the thumb moves from minProgress.
                canvas.drawArc(arcRect,sweepAngle,-sweepAngle / (maxProgress - minProgress) * (progress - minProgress) ,false,paint);
                break;
        }

//        draw endline
        paint.setColor(endLineColor);
        if(showEndLine)
        {
            if(orientation == Orientation.Vertical)
            {
                // Ticks centred on the circle's bottom and top points, the ends of a 180-degree
                // arc. They stay there whatever radian is.
                canvas.drawLine(centerX,centerY + radius + endLineDimen / 2,centerX,centerY + radius - endLineDimen / 2,paint);
                canvas.drawLine(centerX,centerY - radius - endLineDimen / 2,centerX,centerY - radius + endLineDimen / 2,paint);
            }else if(orientation == Orientation.Horizontal)
            {
                // Ticks centred on the left and right ends of the arc, lying along the horizontal
                // diameter.
                canvas.drawLine(centerX - radius - endLineDimen / 2, centerY,  centerX - radius + endLineDimen / 2,centerY,paint);
                canvas.drawLine(centerX + radius - endLineDimen / 2, centerY,  centerX + radius + endLineDimen / 2,centerY,paint);
            }
        }
        canvas.restore();

//        draw drag bar
        canvas.setDrawFilter(drawFilter);
        // Placed after this draw's centre and radius are known, so the thumb follows size changes.
        updateThumbRect();
        thumbBarDrawable.setBounds(thumbRect);
        thumbBarDrawable.draw(canvas);
    }

    /**
     * A dimension that is not EXACTLY falls back to the orientation's default through resolveSize.
     * Under AT_MOST the default is capped at the spec size; under UNSPECIFIED it is used as is.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);

        if(View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.EXACTLY)
        {
            width = View.resolveSize((int)(orientation == Orientation.Vertical ? defaultVerticalWidth: defaultHorizontalWidth),
                    widthMeasureSpec);
        }

        if(View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.EXACTLY)
        {
            height = View.resolveSize((int)(orientation == Orientation.Vertical ? defaultVerticalHeight: defaultHorizontalHeight),
                    heightMeasureSpec);
        }


        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getX();
                this.downY = event.getY();

                // Returning false on ACTION_DOWN means the view gets no further events of this
                // gesture, so a press off the thumb never moves it.
                if(!thumbRect.contains((int)downX,(int)downY))//必须识别了位置才能识别事件
                {
                    return false;
                }

//                记录之前的位置
                this.startProgress = progress;

                if(mListener != null){
                    mListener.onStartTrackingTouch(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A move outside trackRect leaves progress unchanged. Later moves inside it still
                // start from the same startProgress.
                if(!trackRect.contains((int)event.getX(),(int)event.getY()))
                {
                    return false;
                }
                deltaX = event.getX() - this.downX;
                deltaY = event.getY() - this.downY;

                // Half the straight-line drag distance, capped at radius so the asin argument
                // stays within 1.
                touchDistance = (float)(Math.sqrt(deltaX * deltaX + deltaY * deltaY) / 2);
                if(touchDistance > radius)
                {
                    touchDistance = radius;
                }

//                half the drag distance is taken as half a chord; its arc length is mapped onto the progress range
                float sweepD = (float)((maxProgress - minProgress)  /(Math.PI * radius) * (Math.asin(touchDistance/radius) * 2.0 * radius));
                // Example: radius 100, range 100, a 100 px drag gives touchDistance 50 and
                // asin(0.5) = PI/6. The arc length is PI/3 * 100 ≈ 104.7, a third of the
                // semicircle, so sweepD ≈ 33.3. Only the sign is chosen below.
                switch (this.orientation)
                {
                    case Vertical:
                        // Dragging down lowers progress, toward the bottom end where minProgress
                        // lies. Only the sign of deltaY matters, so sideways motion still adds
                        // distance.
                        if(deltaY >0)
                        {
                            sweepD = -sweepD;
                        }
                        break;
                    case Horizontal:
                        // Dragging left lowers progress, toward the left end where minProgress
                        // lies.
                        if(deltaX < 0)
                        {
                            sweepD = -sweepD;
                        }
                        break;
                }

                progress = startProgress + sweepD;

                // Clamped before invalidate and the listener call, so both see an in-range value.
                if(progress < minProgress)
                {
                    progress = minProgress;
                }

                if(progress > maxProgress)
                {
                    progress = maxProgress;
                }

                invalidate();

                if(mListener != null)
                {
                    // The only call that passes isFromuser as true; the setters pass false.
                    mListener.onProgressChanged(this, progress, true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            // Up and cancel both end tracking the same way.
            case MotionEvent.ACTION_UP:
                if(mListener != null)
                {
                    mListener.onStopTrackingTouch(this);
                }
                break;
        }

        // Every event returns true except a press off the thumb and a move outside trackRect.
        return true;
    }

    /**
     * Saves and restores only the superclass state.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }


    public Orientation getOritention() {
        return orientation;
    }

    /**
     * Re-runs initPaint, which recomputes the angles and creates a new paint, thumbRect and
     * arcRect.
     */
    public void setOritention(Orientation mOritention) {
        this.orientation = mOritention;
        initPaint();
        invalidate();
    }

    public OnProgressChangedListener getOnProgressChangedListener(){
        return mListener;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.mListener = listener;
    }

    public int getProgressBackgroundColor() {
        return progressBackgroundColor;
    }

    /**
     * Applied at the next redraw; this setter and setProgressColor do not invalidate.
     */
    public void setProgressBackgroundColor(int progressBackgroundColor) {
        this.progressBackgroundColor = progressBackgroundColor;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public int getProgressDimen() {
        return progressDimen;
    }

    /**
     * The paint was built with the old width, so its stroke is updated too.
     */
    public void setProgressDimen(int progressDimen) {
        this.progressDimen = progressDimen;
        paint.setStrokeWidth(progressDimen);
        invalidate();
    }

    public Drawable getThumbBarDrawable() {
        return thumbBarDrawable;
    }

    /**
     * Used from the next draw; no invalidate here.
     */
    public void setThumbBarDrawable(Drawable thumbBarDrawable) {
        this.thumbBarDrawable = thumbBarDrawable;
    }

    public float getMinProgerss() {
        return minProgress;
    }

    /**
     * An equal value returns before any redraw. Progress is raised only when it falls below the
     * new minimum, and the change is reported with isFromuser false.
     */
    public void setMinProgerss(float minProgerss) {
        if(this.minProgress == minProgerss)
        {
            return;
        }

        this.minProgress = minProgerss;
        if(this.progress < minProgerss)
        {
            this.progress = minProgerss;

            if(mListener != null)
            {
                mListener.onProgressChanged(this,minProgerss,false);
            }
        }

        invalidate();
    }

    /**
     * Stores the value without clamping and redraws. An equal value returns early with no
     * callback.
     */
    public void setProgress(float progress) {
        if(this.progress == progress)
        {
            return;
        }

        this.progress = progress;
        invalidate();

        if(mListener != null)
        {
            mListener.onProgressChanged(this,progress,false);
        }
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    /**
     * An equal value returns before any redraw. Progress is lowered only when it exceeds the new
     * maximum, and the change is reported with isFromuser false.
     */
    public void setMaxProgress(float maxProgress) {
        if(this.maxProgress == maxProgress)
        {
            return;
        }

        this.maxProgress = maxProgress;
        if(this.progress > maxProgress)
        {
            this.progress = maxProgress;

            if(mListener != null)
            {
                mListener.onProgressChanged(this,maxProgress,false);
            }
        }

        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Redraws only on a change, since blade width alters the vertical margins.
     */
    public void setBladeWidth(int bladeWidth) {
        if(this.bladeWidth == bladeWidth)
        {
            return;
        }

        this.bladeWidth = bladeWidth;
        invalidate();
    }

    public int getBladeWidth() {
        return bladeWidth;
    }

    public void setBladeHeight(int bladeHeight) {
        if(this.bladeHeight == bladeHeight)
        {
            return;
        }

        this.bladeHeight = bladeHeight;
        invalidate();
    }

    public int getBladeHeight() {
        return bladeHeight;
    }

    public void setBladeColor(int bladeColor) {
        if(this.bladeColor == bladeColor)
        {
            return;
        }

        this.bladeColor = bladeColor;
        invalidate();
    }

    public int getBladeColor() {
        return bladeColor;
    }

    public void setBladeCount(int bladeCount) {
        if(this.bladeCount == bladeCount)
        {
            return;
        }

        this.bladeCount = bladeCount;
        invalidate();
    }

    public int getBladeCount() {
        return bladeCount;
    }

    public void setBladeCellHeight(int bladeCellHeight) {
        if(this.bladeCellHeight == bladeCellHeight)
        {
            return;
        }

        this.bladeCellHeight = bladeCellHeight;
        invalidate();
    }

    public int getBladeCellHeight() {
        return bladeCellHeight;
    }

    public void setEndLineColor(int endLineColor) {
        if(this.endLineColor == endLineColor)
        {
            return;
        }

        this.endLineColor = endLineColor;
        invalidate();
    }

    public int getEndLineColor() {
        return endLineColor;
    }

    public int getEndLineDimen() {
        return endLineDimen;
    }

    /**
     * Stored only. It changes the tick length and the radius on the next redraw.
     */
    public void setEndLineDimen(int endLineDimen) {
        this.endLineDimen = endLineDimen;
    }

    /**
     * Stored only. It changes the ticks and the margins on the next redraw.
     */
    public void setShowEndLine(boolean showEndLine) {
        this.showEndLine = showEndLine;
    }

    /**
     * onStartTrackingTouch fires on a press on the thumb, onProgressChanged on each move and on
     * value-changing setters, and onStopTrackingTouch on up or cancel.
     */
    public interface OnProgressChangedListener{
        //        not from user:
//        1.create by code
//        2.launch progress change
        void onProgressChanged(AmSemiCircleSeekBar seekCircle,float progress,boolean isFromuser);
        void onStartTrackingTouch(AmSemiCircleSeekBar seekCircle);
        void onStopTrackingTouch(AmSemiCircleSeekBar seekCircle);
    }
}
