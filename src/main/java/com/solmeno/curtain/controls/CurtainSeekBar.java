/*
 * Draws a curtain or blind as a seek bar: a head strip, a background track, and a fabric region
 * whose length follows progress between minProgress and maxProgress, plus a draggable thumb, an
 * optional bubble, an indicator line, a tint drawable and a percentage label. Settings come from
 * XML attributes or code defaults, then initDrawingObjects reads drawable sizes and allocates the
 * rectangles. Each draw runs layoutCurtain only while needsLayout is false, then
 * updateCurtainRect, updateBladeRects (Blade mode), updateThumbBarRects and updateBubbleRect
 * rebuild the moving geometry from the current values. A touch drag turns pixel displacement into
 * a progress change measured from the value at press, clamps it and reports it to the listeners.
 */
package com.solmeno.curtain.controls;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.solmeno.curtain.control.R;

import unnamed.DisplayUtils;

public class CurtainSeekBar extends BaseView
{
    /**
     * Raw pixel sizes passed to resolveSize by onMeasure when the parent gives no exact size. They
     * are not converted from dp, so the view's default footprint changes with screen density.
     */
    public static float defaultHorizontalWidth = 400;
    public static float defaultHorizontalHeight = 200;
    public static float defaultVerticalHeight = 400;
    public float defaultVerticalWidth = 200;
    /**
     * Flat paints the fabric as one block; Blade paints it as alternating slats and gaps whose
     * widths follow secondProgress.
     */
    public CurtainMode curtainMode;
    /**
     * Taken from the thumb drawable's intrinsic size, or a 57 dp square when there is none.
     * layoutCurtain may shrink the height to the track height in horizontal top-head mode, and
     * both values size thumbRect and the space layoutCurtain reserves.
     */
    public int thumbBarWidth, thumbBarHeight;
    public int secondThumbBarWidth, secondThumbBarHeight;
    public int bubbleWidth, bubbleHeight;
    /**
     * Recomputed by updateThumbBarRects on every draw; thumbCenterX also centers the bubble and
     * its text, so the bubble follows the thumb even while the thumb is hidden.
     */
    public int thumbCenterX, thumbCenterY;
    public int secondThumbCenterX, secondThumbCenterY;
    /**
     * thumbRect is the hit area tested on ACTION_DOWN when the thumb is the control, so it must
     * already hold the last drawn position when a press arrives.
     */
    public Rect thumbRect, secondThumbRect, bubbleRect, spareRect;
    public int curtainColor;
    public Drawable curtainDrawable;
    public Drawable curtainSecondDrawable;
	public Orientation orientation;
    public Context context;

    /**
     * Turns on two mirrored panels that meet in the middle of a horizontal track; the XML
     * constructor forces it off for vertical orientation, but setCurtainSpliteEnable does not
     * check orientation.
     */
    public boolean curtainSplitEnable = false;

    /* ------ head ------ */
    public Drawable curtainHeadDrawable;
    public int curtainHeadColor;
    /**
     * Thickness of the head along the curtain's axis, in pixels. initDrawingObjects replaces it
     * with the head drawable's intrinsic height or width, and hiding the head sets it to 0.
     */
    public int curtainHeadDimen;
    public HeadPosition headPosition;
    /**
     * progress drives the fabric length; setProgress and drags keep it inside minProgress to
     * maxProgress, while setMaxProgress and setMinProgress pull it back in when the range shrinks
     * past it.
     */
    public float maxProgress, minProgress, progress;

    /*----- 背景 ------*/
    public int curtainBackgroundColor;
    /**
     * The track the fabric grows along, set only by layoutCurtain; drag scaling, the thumb's
     * cross-axis position, bitmap sizes and the split mirror all measure from it.
     */
    public Rect curtainBackgroundRect;
    public Drawable curtainBackgroundDrawable;
    /**
     * Any nonzero radius makes initDrawingObjects allocate curtainBackgroundPath, which
     * layoutCurtain traces with these radii and onDraw uses to clip the track and fabric.
     */
    public float curtainRightBottomCorner,
                  curtainLeftBottomCorner,  curtainLeftTopCorner, curtainRightTopCorner;


    /*--------------blade------------------------------------------*/
    public int bladeMaxDimen, bladeMinDimen;
    /**
     * Second value pair controlling slat width in Blade mode; updateBladeRects maps the whole
     * range onto half a sine period.
     */
    public float secondMaxProgress, secondMinProgress, secondProgress;
    /**
     * Current slat thickness in pixels, kept between bladeMinDimen and bladeMaxDimen by
     * updateBladeRects.
     */
    public int bladeSize;
    /**
     * bladeRect is a scratch rectangle walked across curtainRect slat by slat while drawing;
     * curtainRect is the fabric extent for the current progress; splitClipRect is the mirrored
     * second panel.
     */
    public Rect bladeRect, curtainRect, splitClipRect;
    
    /*----------- 滚动条 ----------*/
    public boolean showThumbBar, thumbBarAsControl = true, thumbBarAsProgress;
    public Drawable thumbBarDrawable, secondThumbBarDrawable;
    public boolean showHead = true;
    public boolean thumbBarTouchable = true;

    /*--------------- 左右偏移 ---------------*/
    public float curtainLeftOffset, curtainRightOffset;
    /*---------------- 头部圆角 ----------------*/
    public float curtainHeadCorner, curtainHeadCornerLeftTop, curtainHeadCornerRightBottom,
                  curtainHeadCornerLeftBottom, curtainHeadCornerRightTop;
    /**
     * Fabric length kept at minimum progress: every progress-to-pixel mapping scales only the
     * remaining track length and then adds this offset.
     */
    public int curtainSideOffset;


    /**
     * Head bounds as floats so they can feed drawRoundRect and Path calls directly; rebuilt only
     * in layoutCurtain.
     */
    public RectF headRect;
    /**
     * Content area after padding and the space reserved for the bubble, thumb half and progress
     * label; headRect and curtainBackgroundRect are cut from it.
     */
    public Rect layoutRect;

    /**
     * One Paint shared by every draw step; each step sets the color, text size, alignment or
     * stroke it needs first, because the previous step leaves its settings behind.
     */
    public Paint paint;
    /**
     * Allocated only when a head corner radius is nonzero; onDraw clips the head to it.
     */
    public Path headPath;
    public Path curtainBackgroundPath;

    // 窗纱分开模式
    public Drawable curtainSplitLineDrawable;
    public Rect splitLineRect;
    /**
     * The split line is centered on the track's midpoint and on thumbCenterY by
     * updateThumbBarRects, using the line drawable's intrinsic size.
     */
    public int splitLineCenterX,splitLineCenterY, splitLineWidth,splitLineHeight;

    // 分开移动
    public int bladeSplitBanColor, bladeColor, bladeSecondColor;
    /**
     * Stroke width of the indicator line drawn across the track at the thumb; 0 or less means no
     * line.
     */
    public float thumbBarLineDimen;
    public int thumbBarLineColor;
    /**
     * Text size of the thumb's percentage label; 0 skips the label and the side space
     * layoutCurtain reserves for it.
     */
    public float thumbBarLineTextSize;
    public int thumbBarLineTextColor;
    public Drawable thumbBarLineTintDrawable;

    // 滚动条位置
    public ThumbBarPosition thumbBarPosition;

    /**
     * Draw filter that clears no flags and sets anti-aliasing, bitmap filtering and dithering;
     * applied to the view canvas and to the canvases that render the cached fabric bitmaps.
     */
    public PaintFlagsDrawFilter drawFilter;
    /**
     * Only onDrag and Always draw the bubble; any value other than Gone makes layoutCurtain
     * reserve room for it.
     */
    public VisibilityMode bubbleMode;
    public Drawable bubbleBackgroundDrawable;
    public float bubbleTextSize, bubbleValueUnitTextSize, bubbleMarginBottom, bubbleTextPaddingTop, bubbleTextLineSpace;
    public int bubbleTextColor = Color.BLACK;
    public String progressText;
    /**
     * Raw attribute value; 1 together with a Center thumb moves the vertical label to the right of
     * the track.
     */
    public int bubbleTextMode;
    public String bubbleValueUnit = "%";
    public boolean bubbleTextSingleLine;
    /**
     * Text metrics cached from the last drawBubble call; they are overwritten on every draw that
     * shows the bubble.
     */
    public float textWidth, textX, textY;
    public float unitWidth, unitX, unitY;

    public int animationSpeed = 10;
    public ValueAnimator animator;
    public boolean bladeSplit = false;
    /**
     * Set on ACTION_DOWN when a split-mode press lands in the left half of the track; it decides
     * the sign of the horizontal drag delta.
     */
    public boolean splitDragging;
    public float downX, downY;
	public boolean isAwning;
	/**
	 * Progress value captured on ACTION_DOWN; each move sets the new value as startProgress plus
	 * the whole displacement since the press, so rounding never piles up across move events.
	 */
	public float startProgress, dragDeltaX, dragDeltaY;
	/**
	 * True between ACTION_DOWN and ACTION_UP or ACTION_CANCEL; it shows the onDrag bubble and the
	 * indicator line, tint and label.
	 */
	public boolean touchActive = false;

    /**
     * Fabric drawable rendered once into a bitmap sized to the track (half the track when split),
     * then windowed by bitmapSrcRect.
     */
    public Bitmap curtainBitmap;
    public Matrix matrix;
	/**
	 * bitmapSrcRect is shared by both fabric bitmaps, so each prepare call must run right before
	 * its own drawBitmap.
	 */
	public Rect bitmapSrcRect, bitmapDstRect;

	public Bitmap secondCurtainBitmap;
    /**
     * Set true on ACTION_UP when a thumb-progress drag ends with a listener present, so the line
     * and label stay visible while thumbBarProgress still differs from progress.
     */
    public boolean thumbBarIdle = false;

    public enum CurtainMode{
        Flat, Blade
    }
    public CurtainSeekBar(Context context){
        super(context);
        this.context = context;
        // The code-only constructor takes no attributes, so all settings come from initDefaults.
        initDefaults();
    }


    public final void initDefaults(){

        // 默认值
        curtainMode = CurtainMode.Blade;
        curtainHeadColor = Color.rgb(0, 115, 155);
        curtainColor = Color.rgb(0, 144, 192);
        curtainBackgroundColor = Color.rgb(238, 238, 238);
        orientation  = Orientation.Vertical;
        curtainHeadDimen = 80;
        headPosition = HeadPosition.Top;
        maxProgress = 100;
        minProgress = 0;
        progress = 0;
        bladeMaxDimen = 25;
        bladeMinDimen = 3;
        secondMaxProgress = 180;
        secondMinProgress = 0;
        secondProgress = 0;
        curtainHeadCorner = 0;
        curtainLeftOffset = 0;
        curtainRightOffset = 0;
        bladeSplit = false;
        bladeSplitBanColor = curtainBackgroundColor;
        bladeColor = bladeSecondColor = curtainColor;
        bubbleMode = VisibilityMode.Gone;
        bubbleTextColor = Color.BLACK;
        // Text sizes use sp and spacing uses dp, converted to pixels with the current display
        // metrics.
        bubbleTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 25 , context.getResources().getDisplayMetrics());
        bubbleValueUnitTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics());
        bubbleMarginBottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
        bubbleTextPaddingTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 19, context.getResources().getDisplayMetrics());
        bubbleTextLineSpace = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics());
        // On first construction the field is still null, so the built-in thumb is always loaded;
        // on a later call an existing drawable is kept.
        if (thumbBarDrawable == null) {
            thumbBarDrawable = getResources().getDrawable(R.drawable.curtain_seek_bar_vertical);
        }
        if(bubbleBackgroundDrawable == null){
            bubbleBackgroundDrawable = this.getResources().getDrawable(R.drawable.bubble_bg);
        }

        // Must follow the drawable assignments above, because initDrawingObjects reads their
        // intrinsic sizes to size the thumb, bubble and head.
        initDrawingObjects();
    }

    public CurtainSeekBar(Context context, AttributeSet attrs) {

        super(context,attrs);
        this.context = context;
        // The TypedArray is read in full and recycled before initDrawingObjects runs; every read
        // below must come before that recycle.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.AmCurtainSeekBarStyle);

        // 窗帘模式
        int curtainMode = t.getInt(R.styleable.AmCurtainSeekBarStyle_curtainMode, CurtainMode.Flat.ordinal());
        // Attribute value 0 selects Flat and 1 selects Blade; the default passes Flat's ordinal,
        // so a missing attribute gives Flat.
        if(curtainMode == 0){
            this.curtainMode = CurtainMode.Flat;
        }
        else if( curtainMode == 1 ){
            this.curtainMode = CurtainMode.Blade;
        }

        // 窗帘方向
        int orientation = t.getInt(R.styleable.AmCurtainSeekBarStyle_curtainOrientation,  Orientation.Vertical.ordinal());
        // Attribute value 0 is Horizontal and 1 is Vertical; missing means Vertical.
        if(orientation == 0 ){ this.orientation = Orientation.Horizontal; }
        else if(orientation == 1 ){ this.orientation =  Orientation.Vertical; }

        // 窗帘背景
        curtainBackgroundColor = t.getColor(R.styleable.AmCurtainSeekBarStyle_curtainBackgroundColor, Color.rgb(238, 238, 238));

        // 窗帘头部颜色
        curtainHeadColor = t.getColor(R.styleable.AmCurtainSeekBarStyle_curtainHeadColor, Color.rgb(0, 115, 155));

        // 窗帘头部图片
        curtainHeadDrawable = t.getDrawable(R.styleable.AmCurtainSeekBarStyle_curtainHeadDrawable);

        // 窗帘布颜色
        curtainColor = t.getColor(R.styleable.AmCurtainSeekBarStyle_curtainColor, Color.rgb(0, 144, 192));

        // 窗帘片图片
        curtainDrawable = t.getDrawable(R.styleable.AmCurtainSeekBarStyle_curtainDrawable);
        curtainSecondDrawable = t.getDrawable(R.styleable.AmCurtainSeekBarStyle_curtainSecondDrawable);

        // 背景Drawable
        curtainBackgroundDrawable  = t.getDrawable(R.styleable.AmCurtainSeekBarStyle_curtainBackgroundDrawable);

        // 左上角圆角
        curtainLeftTopCorner = t.getDimension(R.styleable.AmCurtainSeekBarStyle_curtainLeftTopCornerRadius , 0F);

        // 左下角圆角
        curtainLeftBottomCorner = t.getDimension(R.styleable.AmCurtainSeekBarStyle_curtainLeftBottomCornerRadius , 0F);

        // 右上角圆角
        curtainRightTopCorner = t.getDimension(R.styleable.AmCurtainSeekBarStyle_curtainRightTopCornerRadius , 0F);

        // 右下角圆角
        curtainRightBottomCorner = t.getDimension(R.styleable.AmCurtainSeekBarStyle_curtainRightBottomCornerRadius , 0F);

        // 窗帘头部宽度
        curtainHeadDimen = (int)t.getDimension(R.styleable.AmCurtainSeekBarStyle_curtainHeadDimen, 80);

        // 左右侧偏移
        curtainSideOffset = (int)t.getDimension(R.styleable.AmCurtainSeekBarStyle_curtainSideOffset, 0F);

        // 最大进度
        maxProgress  = t.getInteger(R.styleable.AmCurtainSeekBarStyle_maxCurtainProgress, 100);

        // 最小进度
        minProgress = t.getInteger(R.styleable.AmCurtainSeekBarStyle_minCurtainProgress, 0);

        // 当前进度
        progress  = t.getInteger(R.styleable.AmCurtainSeekBarStyle_curtainProgress, 0);

        // 最大叶片尺寸
        bladeMaxDimen = (int)t.getDimension(R.styleable.AmCurtainSeekBarStyle_bladeMaxDimen, 25);

        // 最小叶片尺寸
        bladeMinDimen = (int)t.getDimension(R.styleable.AmCurtainSeekBarStyle_bladeMinDimen, 3);
        
        // 窗帘开合度最大值角度
        secondMaxProgress  = t.getInteger(R.styleable.AmCurtainSeekBarStyle_secondMaxCurtainProgress, 180);

        // 窗帘开合度最小值角度
        secondMinProgress = t.getInteger(R.styleable.AmCurtainSeekBarStyle_secondMinCurtainProgress, 0);

        // 窗帘开合度当前值
        secondProgress  = t.getInteger(R.styleable.AmCurtainSeekBarStyle_secondCurtainProgress, 0);
        
        // 窗帘滚动条Drawable
        thumbBarDrawable  = t.getDrawable(R.styleable.AmCurtainSeekBarStyle_curtainThumbBarDrawable);
        
        //  第二个窗帘滚动条Drawable
        secondThumbBarDrawable  = t.getDrawable(R.styleable.AmCurtainSeekBarStyle_curtainSecondThumbBarDrawable);
        
        // 是否展示窗帘滚动条,默认展示
        showThumbBar = t.getBoolean(R.styleable.AmCurtainSeekBarStyle_showCurtainThumbBar,   true);
        
        // 是否只能通过滚动条控制
        thumbBarAsControl = t.getBoolean(R.styleable.AmCurtainSeekBarStyle_curtainThumbBarAsControl, thumbBarAsControl);
        
        // 滚动条指示线及文字
        thumbBarLineDimen = t.getDimension(R.styleable.AmCurtainSeekBarStyle_thumbBarLineDimen, 0);
        // Missing line and text attributes default to 0, which turns the indicator line and label
        // off in onDraw.
        thumbBarLineColor = (int)t.getColor(R.styleable.AmCurtainSeekBarStyle_thumbBarLineColor, 0);
        thumbBarLineTextSize = t.getDimension(R.styleable.AmCurtainSeekBarStyle_thumbBarLineTextSize, 0);
        thumbBarLineTextColor = (int)t.getColor(R.styleable.AmCurtainSeekBarStyle_thumbBarLineTextColor, 0);
        thumbBarLineTintDrawable = (Drawable)t.getDrawable(R.styleable.AmCurtainSeekBarStyle_thumbBarLineTintDrawable);
        // Default 1 maps to Center; the value table here is 0 Top, 1 Center, 2 Bottom.
        int position = (int)t.getInt(R.styleable.AmCurtainSeekBarStyle_thumbBarPosition, 1);
        if(position == 0){
            this.thumbBarPosition = ThumbBarPosition.Top;
        }
        else if(position == 1){
            this.thumbBarPosition = ThumbBarPosition.Center;
        }
        else if(position == 2){
            this.thumbBarPosition = ThumbBarPosition.Bottom;
        }
        // Fallback thumb drawable is loaded only when the thumb is shown, so a hidden thumb
        // without a drawable keeps the 57 dp size from initDrawingObjects.
        if (showThumbBar && thumbBarDrawable == null) {
            thumbBarDrawable = getResources().getDrawable(R.drawable.curtain_seek_bar_vertical);
        }

        // 窗帘滚动条是否用作单独的进度:
        // 如果为true,滚动条就像正常seekbar，展示滚动条，动画效果用另外的进度展示
        thumbBarAsProgress = t.getBoolean(R.styleable.AmCurtainSeekBarStyle_curtainThumbBarAsProgress, false);
        
        // 窗帘是否带头部
        showHead = t.getBoolean(R.styleable.AmCurtainSeekBarStyle_showCurtainHead, showHead);

        // 窗帘头部圆角
        curtainHeadCorner = t.getDimension(R.styleable.AmCurtainSeekBarStyle_curtainHeadCornerRadius, 0F);
        curtainHeadCornerLeftTop = t.getDimension(R.styleable.AmCurtainSeekBarStyle_curtainHeadCornerLeftTopRadius, 0F);
        curtainHeadCornerLeftBottom = t.getDimension(R.styleable.AmCurtainSeekBarStyle_curtainHeadCornerLeftBottomRadius, 0F);
        curtainHeadCornerRightTop = t.getDimension(R.styleable.AmCurtainSeekBarStyle_curtainHeadCornerRightTopRadius, 0F);
        curtainHeadCornerRightBottom = t.getDimension(R.styleable.AmCurtainSeekBarStyle_curtainHeadCornerRightBottomRadius, 0F);

        // 窗帘两边偏移的长度
        curtainLeftOffset = t.getDimension(R.styleable.AmCurtainSeekBarStyle_curtainLeftOffset, 0F);
        curtainRightOffset = t.getDimension(R.styleable.AmCurtainSeekBarStyle_curtainRightOffset, 0F);

        // 窗帘能否分开移动
        curtainSplitEnable = t.getBoolean(R.styleable.AmCurtainSeekBarStyle_curtainSplitModeEnable, false);
        curtainSplitLineDrawable = t.getDrawable(R.styleable.AmCurtainSeekBarStyle_curtainSplitLineDrawable);
        // Split mode is defined only along a horizontal track, so the attribute is overridden for
        // vertical orientation.
        if(this.orientation == Orientation.Vertical){
            curtainSplitEnable = false;
        }
        
        // 是否为遮阳篷模式
        isAwning = t.getBoolean(R.styleable.AmCurtainSeekBarStyle_isAwning, false);
        
        // 百叶窗能否分开移动
        bladeSplit = t.getBoolean(R.styleable.AmCurtainSeekBarStyle_spliteBlade, false);
        
        // 百叶窗分开移动禁止段色块颜色
        bladeSplitBanColor = t.getColor(R.styleable.AmCurtainSeekBarStyle_bladeSpliteBanColor, curtainBackgroundColor);
        bladeColor = t.getColor(R.styleable.AmCurtainSeekBarStyle_bladeColor, curtainColor);
        bladeSecondColor = t.getColor(R.styleable.AmCurtainSeekBarStyle_bladeSecondColor, curtainColor);
        
        // 气泡的可见模式
        int bubbleMode = t.getInt(R.styleable.AmCurtainSeekBarStyle_bubbleShowMode, VisibilityMode.Gone.ordinal());
        // The attribute has its own table, 0 onDrag, 1 Always, 2 Invisible, 3 Gone; the default
        // passes Gone's ordinal through this same table.
        if(bubbleMode == 0 ){
            this.bubbleMode = VisibilityMode.onDrag;
        }
        else if( bubbleMode == 1){
            this.bubbleMode = VisibilityMode.Always;
        }
        else if( bubbleMode == 2){
            this.bubbleMode = VisibilityMode.Invisible;
        }
        else if( bubbleMode == 3){
            this.bubbleMode = VisibilityMode.Gone;
        }
        // A missing bubble background falls back to the built-in resource, so onDraw can set its
        // bounds without a null check.
        bubbleBackgroundDrawable = t.getDrawable(R.styleable.AmCurtainSeekBarStyle_bubbleBackgroundDrawable);
        if (bubbleBackgroundDrawable == null) {
            bubbleBackgroundDrawable = this.getResources().getDrawable(R.drawable.bubble_bg);
        }
        bubbleTextColor = t.getColor(R.styleable.AmCurtainSeekBarStyle_bubbleTextColor, Color.BLACK);
        bubbleTextSize = t.getDimension(R.styleable.AmCurtainSeekBarStyle_bubbleTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 25 , context.getResources().getDisplayMetrics()));
        bubbleValueUnit = t.getString(R.styleable.AmCurtainSeekBarStyle_bubbleTextValueUnit);
        // Both a missing attribute (null) and an empty string fall back to a percent sign.
        if(TextUtils.isEmpty(bubbleValueUnit)){
            bubbleValueUnit = "%";
        }
        bubbleValueUnitTextSize = t.getDimension(R.styleable.AmCurtainSeekBarStyle_bubbleTextValueUnitTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12 , context.getResources().getDisplayMetrics()));
        bubbleMarginBottom = t.getDimension(R.styleable.AmCurtainSeekBarStyle_bubbleMarginBottom, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4 , context.getResources().getDisplayMetrics()));
        bubbleTextPaddingTop  = t.getDimension(R.styleable.AmCurtainSeekBarStyle_bubbleTextPaddingTop, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 19 , context.getResources().getDisplayMetrics()));
        bubbleTextLineSpace = t.getDimension(R.styleable.AmCurtainSeekBarStyle_bubbleTextLineSpace, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6 , context.getResources().getDisplayMetrics()));
        // Read with Gone's ordinal as default; onDraw only tests it for 1.
        bubbleTextMode = t.getInt(R.styleable.AmCurtainSeekBarStyle_bubbleText, VisibilityMode.Gone.ordinal());
        bubbleTextSingleLine = t.getBoolean(R.styleable.AmCurtainSeekBarStyle_bubbleTextSingleLine, false);
        // The default head position depends on orientation, Top for vertical and Left for
        // horizontal, and is passed as the attribute's fallback.
        int headPosition = -1;
        
        // 窗帘头部位置
        if(this.orientation == Orientation.Vertical){
            headPosition = HeadPosition.Top.ordinal();
        }
        else if(this.orientation == Orientation.Horizontal){
            headPosition = HeadPosition.Left.ordinal();
        }
        headPosition = t.getInt(R.styleable.AmCurtainSeekBarStyle_curtainHeadPosition, headPosition);
        // Mapping 0 Top, 1 Left, 2 Right, 3 Bottom.
        if(headPosition == 0){
            this.headPosition = HeadPosition.Top;
        }
        else if(headPosition == 1){
            this.headPosition = HeadPosition.Left;
        }
        else if(headPosition == 2){
            this.headPosition = HeadPosition.Right;
        }
        else if(headPosition == 3){
            this.headPosition = HeadPosition.Bottom;
        }

        // initDrawingObjects runs after recycle because it needs only the fields, not the
        // TypedArray.
        t.recycle();
        initDrawingObjects();
    }


    public CurtainSeekBar(Context context, AttributeSet attrs, int defStyle) {
        // This constructor ignores the attributes and style and uses the code defaults.
        super(context, attrs, defStyle);
        this.context = context;
        initDefaults();
    }

    public int getAnimationSpeed() {
        return animationSpeed;
    }
    public int getBladeColor() {
        return bladeColor;
    }
    public int getBladeColorForSecond() {
        return bladeSecondColor;
    }
    public int getBladeMaxDimen() {
        return bladeMaxDimen;
    }
    public int getBladeMinDimen() {
        return bladeMinDimen;
    }
    public int getBladeSplitBanColor() {
        return bladeSplitBanColor;
    }
    public Drawable getBubbleBackgroundDrawable() {
        return bubbleBackgroundDrawable;
    }
    public float getBubbleBottomMargin() {
        return bubbleMarginBottom;
    }
    public VisibilityMode getBubbleMode() {
        return bubbleMode;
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
        return bubbleValueUnit;
    }
    public float getBubbleTextValueUnitTextSize() {
        return bubbleValueUnitTextSize;
    }

    /**
     * Returns the live rectangle that layoutCurtain rewrites, not a copy.
     */
    public Rect getCurtainBackgroundBounds() {
        return curtainBackgroundRect;
    }
    
    public int getCurtainBackgroundColor() {
        return curtainBackgroundColor;
    }

    public Drawable getCurtainBackgroundDrawable() {
        return curtainBackgroundDrawable;
    }
    public int getCurtainColor() {
        return curtainColor;
    }
    public Drawable getCurtainDrawable() {
        return curtainDrawable;
    }
    public int getCurtainHeadColor() {
        return curtainHeadColor;
    }

    public float getCurtainHeadCorner() {
        return curtainHeadCorner;
    }

    public int getCurtainHeadDimen() {
        return curtainHeadDimen;
    }
    public HeadPosition getCurtainHeadPosition() {
        return headPosition;
    }
    public float getCurtainLeftOffset() {
        return curtainLeftOffset;
    }

    public CurtainMode getCurtainMode() {
        return curtainMode;
    }

    public float getCurtainRightOffset() {
        return curtainRightOffset;
    }
    public Drawable getCurtainSecondDrawable() {
        return curtainSecondDrawable;
    }
    public Drawable getCurtainSecondThumbBarDrawable() {return secondThumbBarDrawable;}

    public Drawable getCurtainSpliteLineDrawable() {
        return curtainSplitLineDrawable;
    }
    public Drawable getCurtainThumbBarDrawable() {
        return thumbBarDrawable;
    }
    public float getMaxProgress() {
        return maxProgress;
    }
    public float getMinProgress() {
        return minProgress;
    }
    public CurtainSeekBar.ProgressListener getOnProgressChangedListener() { return progressListener; }

    public CurtainSeekBar.SecondProgressListener getOnSecondProgressChangedListener() { return secondProgressListener; }

    public CurtainSeekBar.ProgressListener getOnThumbBarProgressChangedListener() { return thumbBarProgressListener; }

    public Orientation getOrientation() {
        return orientation;
    }
    public float getProgress() {
        return progress;
    }
    public float getSecondMaxProgress() {
        return secondMaxProgress;
    }
    public float getSecondMinProgress() {
        return secondMinProgress;
    }
    public float getSecondProgress() {
        return secondProgress;
    }
    /**
     * Separate from getProgress; it differs only when drags or setThumbBarprogress move the thumb
     * independently.
     */
    public float getThumbBarprogress() {
        return thumbBarProgress;
    }
    public boolean isCurtainSplitEnable() {
        return curtainSplitEnable;
    }

    @Override public void onRestoreInstanceState(Parcelable state) {
        // Only the superclass state is saved and restored; progress and the other fields are not
        // part of it.
        super.onRestoreInstanceState(state);
    }
    @Override public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        return parcelable;
    }
    public void setAnimationSpeed(int speed){
        this.animationSpeed = speed;
    }

    public void setBladeColor(int bladeColor){
        if(bladeColor != this.bladeColor)
        {
            this.bladeColor = bladeColor;
            invalidate();
        }
    }
    
    public void setBladeColorForSecond(int bladeColorForSecond){
        if(bladeColorForSecond != bladeSecondColor){
            bladeSecondColor = bladeColorForSecond;
            invalidate();
        }
    }
    
    public void setBladeMaxDimen(int bladeMaxDimen){
        if(this.bladeMaxDimen != bladeMaxDimen){
            this.bladeMaxDimen = bladeMaxDimen;
            invalidate();
        }
    }
    public void setBladeMinDimen(int bladeMinDimen){
        if(this.bladeMinDimen != bladeMinDimen){
            this.bladeMinDimen = bladeMinDimen;
            invalidate();
        }
    }

    public void setBladeSplitBanColor(int bladeSplitBanColor){
        if(bladeSplitBanColor != this.bladeSplitBanColor){
            this.bladeSplitBanColor = bladeSplitBanColor;
            invalidate();
        }
    }
    public void setBladeSpliteMode(boolean bladeSplitMode) {
        if(this.bladeSplit != bladeSplitMode){
            this.bladeSplit = bladeSplitMode;
            invalidate();
        }
    }

    public void setBubbleBackgroundDrawable(Drawable bubbleBackgroundDrawable){
        if(this.bubbleBackgroundDrawable != bubbleBackgroundDrawable){
            this.bubbleBackgroundDrawable = bubbleBackgroundDrawable;
            // The bubble's size follows the new drawable at once; bubbleRect picks it up in
            // updateBubbleRect on the next draw.
            this.bubbleWidth = bubbleBackgroundDrawable.getIntrinsicWidth();
            this.bubbleHeight = bubbleBackgroundDrawable.getIntrinsicHeight();
            invalidate();
        }
    }
    /**
     * Sets the margin below the bubble
     * @param bubbleMarginBottom    margin
     */
    public void setBubbleBottomMargin(float bubbleMarginBottom){

        // Like most setters, it skips invalidate when the value is unchanged and leaves the stored
        // layout in place.
        if(this.bubbleMarginBottom != bubbleMarginBottom){
            this.bubbleMarginBottom = bubbleMarginBottom;
            invalidate();
        }
    }
    public void setBubbleMode(VisibilityMode bubbleMode){
        if(this.bubbleMode != bubbleMode){
            this.bubbleMode = bubbleMode;
            invalidate();
        }
    }
    public void setBubbleTextColor(int bubbleTextColor){
        if(this.bubbleTextColor != bubbleTextColor){
            this.bubbleTextColor = bubbleTextColor;
            invalidate();
        }
    }
    public void setBubbleTextLineSpace(float bubbleTextLineSpace){
        if(this.bubbleTextLineSpace != bubbleTextLineSpace) {
            this.bubbleTextLineSpace = bubbleTextLineSpace;
            invalidate();
        }
    }
    public void setBubbleTextPaddingTop(float bubbleTextPaddingTop){
        if(this.bubbleTextPaddingTop != bubbleTextPaddingTop) {
            this.bubbleTextPaddingTop = bubbleTextPaddingTop;
            invalidate();
        }
    }
    public void setBubbleTextSingleLine(boolean bubbleTextSingleLine){
        if(this.bubbleTextSingleLine != bubbleTextSingleLine){
            this.bubbleTextSingleLine = bubbleTextSingleLine;
            invalidate();
        }
    }
    public void setBubbleTextSize(float bubbleTextSize){
        if(this.bubbleTextSize != bubbleTextSize){
            this.bubbleTextSize = bubbleTextSize;
            invalidate();
        }
    }
    public void setBubbleTextValueUnit(String bubbleValueUnit){
        if(this.bubbleValueUnit != bubbleValueUnit){
            this.bubbleValueUnit = bubbleValueUnit;
            invalidate();
        }
    }
    public void setBubbleTextValueUnitTextSize(float bubbleValueUnitTextSize){
        if(this.bubbleValueUnitTextSize != bubbleValueUnitTextSize){
            this.bubbleValueUnitTextSize = bubbleValueUnitTextSize;
            invalidate();
        }
    }
    public void setCurtainBackgroundColor(int curtainBackgroundColor){
        if(this.curtainBackgroundColor != curtainBackgroundColor){
            this.curtainBackgroundColor = curtainBackgroundColor;
            invalidate();
        }
    }

    public void setCurtainBackgroundDrawable(Drawable drawable){
        // Stores the drawable without invalidating; it appears on the next redraw.
        this.curtainBackgroundDrawable = drawable;
    }

    public void setCurtainColor(int curtainColor){
        if(this.curtainColor != curtainColor)
        {
            this.curtainColor = curtainColor;
            invalidate();
        }
    }
    public void setCurtainControl(boolean controlable) {
        // When false, onTouchEvent consumes every event and does nothing, so the view blocks
        // touches without moving.
        this.curtainControllable = controlable;
    }
    public void setCurtainDrawable(Drawable drawable){
        if(this.curtainDrawable != drawable){
            this.curtainDrawable = drawable;
            // Dropping the cached bitmap makes prepareCurtainBitmap render the new drawable at the
            // next draw.
            this.curtainBitmap  = null;
            invalidate();
        }
    }
    public void setCurtainHeadColor(int curtainHeadColor){
        if(this.curtainHeadColor != curtainHeadColor)
        {
            this.curtainHeadColor = curtainHeadColor;
            invalidate();
        }
    }
    public void setCurtainHeadCorner(float curtainHeadCorner) {
        if(this.curtainHeadCorner != curtainHeadCorner){
            this.curtainHeadCorner = curtainHeadCorner;
            invalidate();
        }
    }
    public void setCurtainHeadCornerLeftBottom(float curtainHeadCornerLeftBottom) {
        if(this.curtainHeadCornerLeftBottom != curtainHeadCornerLeftBottom){
            this.curtainHeadCornerLeftBottom = curtainHeadCornerLeftBottom;
            invalidate();
        }
    }
    public void setCurtainHeadCornerLeftTop(float curtainHeadCornerLeftTop) {
        if(this.curtainHeadCornerLeftTop != curtainHeadCornerLeftTop){
            this.curtainHeadCornerLeftTop = curtainHeadCornerLeftTop;
            invalidate();
        }
    }
    public void setCurtainHeadCornerRightBottom(float curtainHeadCornerRightBottom) {
        if(this.curtainHeadCornerRightBottom != curtainHeadCornerRightBottom){
            this.curtainHeadCornerRightBottom = curtainHeadCornerRightBottom;
            invalidate();
        }
    }
    public void setCurtainHeadCornerRightTop(float curtainHeadCornerRightTop) {
        if(this.curtainHeadCornerRightTop != curtainHeadCornerRightTop){
            this.curtainHeadCornerRightTop = curtainHeadCornerRightTop;
            invalidate();
        }
    }
    public void setCurtainHeadDimen(int curtainHeadDimen){
        if(this.curtainHeadDimen != curtainHeadDimen){
            this.curtainHeadDimen = curtainHeadDimen;
            // needsLayout false makes onDraw run layoutCurtain again, since the head thickness
            // moves every rectangle below or beside the head.
            needsLayout = false;
            invalidate();
        }
    }

    public void setCurtainHeadDrawable(Drawable drawable){
        if(drawable != curtainHeadDrawable){
            curtainHeadDrawable = drawable;
            invalidate();
        }
    }

    public void setCurtainHeadPosition(HeadPosition position){
        if(position != headPosition){
            headPosition = position;
            needsLayout = false;
            invalidate();
        }
    }
    public void setCurtainLeftBottomCorner(float curtainLeftBottomCorner) {
        if(this.curtainLeftBottomCorner != curtainLeftBottomCorner){
            this.curtainLeftBottomCorner = curtainLeftBottomCorner;
            invalidate();
        }
    }

    public void setCurtainLeftOffset(float curtainLeftOffset){
        if(curtainLeftOffset != this.curtainLeftOffset){
            this.curtainLeftOffset = curtainLeftOffset;
            needsLayout = false;
            invalidate();
        }
    }
    public void setCurtainLeftTopCorner(float curtainLeftTopCorner){
        if(this.curtainLeftTopCorner != curtainLeftTopCorner){
            this.curtainLeftTopCorner = curtainLeftTopCorner;
            invalidate();
        }
    }

    public void setCurtainMode(CurtainMode curtainMode){
        if(this.curtainMode != curtainMode){
            this.curtainMode = curtainMode;
            invalidate();
        }
    }

    public void setCurtainRightBottomCorner(float curtainRightBottomCorner) {
        if(this.curtainRightBottomCorner != curtainRightBottomCorner){
            this.curtainRightBottomCorner = curtainRightBottomCorner;
            invalidate();
        }
    }

    public void setCurtainRightOffset(float curtainRightOffset) {
        if(curtainRightOffset != this.curtainRightOffset){
            this.curtainRightOffset = curtainRightOffset;
            needsLayout = false;
            invalidate();
        }
    }
    public void setCurtainRightTopCorner(float curtainRightTopCorner){
        if(this.curtainRightTopCorner != curtainRightTopCorner){
            this.curtainRightTopCorner = curtainRightTopCorner;
            invalidate();
        }
    }

    public void setCurtainSecondDrawable(Drawable secondDrawable){
        if(this.curtainSecondDrawable != secondDrawable){
            this.curtainSecondDrawable = secondDrawable;
            // Clearing the cached bitmap makes prepareSecondCurtainBitmap render the new drawable.
            secondCurtainBitmap = null;
            invalidate();
        }
    }

    public void setCurtainSecondThumbBarDrawable(Drawable secondThumbBarDrawable){
        if(this.secondThumbBarDrawable != secondThumbBarDrawable){
            this.secondThumbBarDrawable = secondThumbBarDrawable;
            invalidate();
            // The size fields are updated after invalidate but before the draw runs, so the next
            // updateThumbBarRects sizes secondThumbRect from them.
            secondThumbBarWidth = secondThumbBarDrawable.getIntrinsicWidth();
            secondThumbBarHeight = secondThumbBarDrawable.getIntrinsicHeight();
        }
    }
    public void setCurtainSpliteEnable(boolean splitEnable){
        if(this.curtainSplitEnable != splitEnable)
        {
            this.curtainSplitEnable = splitEnable;
            invalidate();
        }
    }


    public void setCurtainSpliteLineDrawable(Drawable splitLineDrawable){
        if(this.curtainSplitLineDrawable != splitLineDrawable)
        {
            this.curtainSplitLineDrawable = splitLineDrawable;
            // Allocated lazily because updateThumbBarRects writes into it whenever split mode and
            // a split line drawable are both set.
            if(splitLineRect == null){
                splitLineRect = new Rect();
            }
            splitLineWidth = curtainSplitLineDrawable.getIntrinsicWidth();
            splitLineHeight = curtainSplitLineDrawable.getIntrinsicHeight();
            invalidate();
        }
    }
    public void setCurtainThumbBarAsControl(boolean thumbBarAsControl){
        if(this.thumbBarAsControl != thumbBarAsControl ){
            this.thumbBarAsControl = thumbBarAsControl;
            invalidate();
        }
    }


    public void setCurtainThumbBarDrawable(Drawable thumbBarDrawable){
        if(this.thumbBarDrawable != thumbBarDrawable){
            this.thumbBarDrawable = thumbBarDrawable;
            // thumbRect takes the new size on the next updateThumbBarRects; layoutCurtain's
            // reserved space keeps the old size until a relayout.
            this.thumbBarHeight = thumbBarDrawable.getIntrinsicHeight();
            this.thumbBarWidth = thumbBarDrawable.getIntrinsicWidth();
            invalidate();
        }
    }


    public void setIsAwning(boolean isAwning){
        if(this.isAwning != isAwning)
        {
            this.isAwning = isAwning;
            invalidate();
        }
    }

    /**
     * Forces the thumb's line and label to show whenever thumbBarProgress differs from progress,
     * even without touch.
     */
    public boolean showThumbBarProgressText = false;

    public void setIsprogressStrReverse(boolean isProgressReverse){
        // When set, the vertical thumb label shows 100 minus the value, a fixed 100 rather than
        // maxProgress.
        this.progressReversed = isProgressReverse;
    }

    public void setMaxProgress(int maxProgress) {
        if(this.maxProgress != maxProgress){
            this.maxProgress = maxProgress;
            // Only progress is pulled down and reported with fromUser false. Example: progress 80,
            // new maximum 60 gives progress 60 and one callback with 60; thumbBarProgress is left
            // alone.
            if(progress > maxProgress){
                progress = maxProgress;
                if(progressListener != null){
                    progressListener.onProgressChanged(this, maxProgress, false);
                }
            }
            invalidate();
        }
    }

    public void setMinProgress(int minProgress) {
        if(this.minProgress != minProgress){
            this.minProgress = minProgress;
            // Mirrors setMaxProgress: progress 10 with a new minimum 20 becomes 20 and is reported
            // once.
            if(progress < minProgress){
                progress = minProgress;
                if(progressListener != null){
                    progressListener.onProgressChanged(this, minProgress, false);
                }
            }
            invalidate();
        }
    }



    public void setOrientation(Orientation orientation) {
        if(orientation != this.orientation){
            this.orientation = orientation;
            // Orientation changes every rectangle, so a relayout is requested.
            needsLayout = false;
            invalidate();
        }
    }


    public boolean progressReversed;

    /**
     * 设置进度
     */
    public void setProgress(float progress){
        // The change test uses the raw argument, so a value outside the range still triggers a
        // callback. Example: with maximum 100 and progress 100, setProgress(130) stores 100 and
        // calls the listener with 100 and fromUser false.
        if(this.progress != progress ){

            if(progress > maxProgress){
                this.progress = maxProgress;
            }
            else if(progress < minProgress){
                this.progress = minProgress;
            }
            else {
                this.progress = progress;
            }
            // A running animator would keep writing its own values, so it is stopped before the
            // explicit value is reported.
            if(animator != null && animator.isRunning() )
                animator.cancel();

            if(progressListener != null){
                progressListener.onProgressChanged(this, this.progress, false);
            }
            invalidate();
        }
    }

    /**
     * 第二个进度设置,决定叶片的开合程度
     */
    public void setSecondProgress(float secondProgress){
        // Stored without clamping and without a callback; updateBladeRects keeps the resulting
        // slat size within its bounds.
        if(this.secondProgress != secondProgress){
            this.secondProgress = secondProgress;
            invalidate();
        }
    }
    /**
     * 第二个进度设置最大值
     */
    public void setSecondMaxProgress(float secondMaxProgress) {
        if(this.secondMaxProgress != secondMaxProgress){
            this.secondMaxProgress = secondMaxProgress;

            // Only secondProgress is clamped and reported to the second listener with fromUser
            // false.
            if(secondProgress > secondMaxProgress){
                this.secondProgress = secondMaxProgress;
                if(secondProgressListener != null){
                    secondProgressListener.onProgressChanged(this, secondMaxProgress, false);
                }
            }
            invalidate();
        }
    }
    public void setSecondMinProgress(float secondMinProgress) {
        if(this.secondMinProgress != secondMinProgress){
            this.secondMinProgress = secondMinProgress;
            if(secondProgress  < secondMinProgress){
                secondProgress = secondMinProgress;
                if(secondProgressListener != null){
                    secondProgressListener.onProgressChanged(this, secondMinProgress, false);
                }
            }
            invalidate();
        }
    }

    public void setShowThumbBarProgressStr(boolean showProgress){
        this.showThumbBarProgressText = showProgress;
    }

    public void setShownCurtainHead(boolean shown){

        if(this.showHead != shown){
            this.showHead = shown;
            // Hiding sets the head thickness to 0; showing the head again leaves it at 0 until
            // setCurtainHeadDimen assigns a size.
            if(!showHead){
                curtainHeadDimen = 0;
            }
            invalidate();
        }
    }
    public void setShownCurtainThumbBar(boolean shown){
        if(this.showThumbBar != shown){
            this.showThumbBar = shown;
            invalidate();
        }
    }

    public void setThumbBarLineColor(int thumbBarLineColor) {
        if(this.thumbBarLineColor != thumbBarLineColor){
            this.thumbBarLineColor = thumbBarLineColor;
            invalidate();
        }
    }

    public void setThumbBarLineDimen(float thumbBarLineDimen) {
        if(this.thumbBarLineDimen != thumbBarLineDimen){
            this.thumbBarLineDimen = thumbBarLineDimen;
            invalidate();
        }
    }

    public void setThumbBarLineTextColor(int thumbBarLineTextColor) {
        if(this.thumbBarLineTextColor != thumbBarLineTextColor){
            this.thumbBarLineTextColor = thumbBarLineTextColor;
            invalidate();
        }
    }

    public void setThumbBarLineTextSize(float thumbBarLineTextSize){
        if(this.thumbBarLineTextSize != thumbBarLineTextSize)
        {
            this.thumbBarLineTextSize = thumbBarLineTextSize;
            invalidate();
        }
    }

    public void setThumbBarLineTintDrawable(Drawable thumbBarLineTintDrawable) {
        if(this.thumbBarLineTintDrawable != thumbBarLineTintDrawable){
            this.thumbBarLineTintDrawable = thumbBarLineTintDrawable;
            invalidate();
        }
    }

    public float thumbBarProgress;

    /**
     * thumbBar进度
     */
    public void setThumbBarprogress(float thumbBarProgress){
        // Clamped into the main progress range and reported with fromUser false; the fabric does
        // not move, since it follows progress.
        if(this.thumbBarProgress != thumbBarProgress )
        {
            if(thumbBarProgress > maxProgress){
                this.thumbBarProgress = maxProgress;
            }
            else if(thumbBarProgress < minProgress){
                this.thumbBarProgress = minProgress;
            }
            else {
                this.thumbBarProgress = thumbBarProgress;
            }

            if(thumbBarProgressListener != null){
                thumbBarProgressListener.onProgressChanged(this, this.thumbBarProgress, false);
            }
            invalidate();
        }
    }

    public void setThumbbarPosition(ThumbBarPosition position){
        if(this.thumbBarPosition != position)
        {
            this.thumbBarPosition = position;
            invalidate();
        }
    }

    public void setOnProgressChangedListener(CurtainSeekBar.ProgressListener listener){
        // Receives fabric progress from setters (fromUser false) and from drags (fromUser true),
        // plus the start and stop of drags that move progress.
        this.progressListener = listener;
    }

    public void setOnSecondProgressChangedListener(CurtainSeekBar.SecondProgressListener listener){
        this.secondProgressListener = listener;
    }

    public void setOnThumbBarProgressChangedListener(CurtainSeekBar.ProgressListener listener){
        this.thumbBarProgressListener = listener;
    }

    public boolean needsLayout = false;
    public boolean curtainControllable = true;

    public final void drawBubble(Canvas canvas) {
        // Fake bold is turned off only on the two-line path, so after a single-line bubble the
        // shared paint stays bold for later text.
        paint.setColor(bubbleTextColor);
        paint.setTextSize(bubbleTextSize);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setFakeBoldText(true);

        // The cast truncates: progress 37.8 gives "37". In split mode the text is 100 minus that,
        // "63", and single-line mode appends the unit, giving "37%".
        progressText = "" + (int)progress;
        if(curtainSplitEnable){
            progressText = "" + (100 - (int) progress);
        }

        if(bubbleTextSingleLine){
            progressText = progressText + bubbleValueUnit;
        }
        textWidth = DisplayUtils.getTextWidth(progressText, paint);
        // Text is centered on the thumb, not on bubbleRect, though both share thumbCenterX.
        textX = thumbCenterX - textWidth/2f;
        // Baseline is the bubble top plus the top padding plus a third of the text height, which
        // drops the digits into the upper part of the bubble.
        textY = bubbleRect.top + bubbleTextPaddingTop + DisplayUtils.getTextHeight(paint)/3;
        canvas.drawText(progressText, textX, textY, paint);

        if(!bubbleTextSingleLine){
            paint.setTextSize(bubbleValueUnitTextSize);
            paint.setFakeBoldText(false);
            // The unit goes on its own line under the number, centered on the thumb at
            // bubbleTextLineSpace plus half its text height below the number's baseline.
            unitWidth = DisplayUtils.getTextWidth(bubbleValueUnit, paint);
            unitX = thumbCenterX - unitWidth/2f;
            unitY = textY + bubbleTextLineSpace + DisplayUtils.getTextHeight(paint)/2;
            canvas.drawText(bubbleValueUnit, unitX, unitY, paint);
        }
    }

    public final void drawCurtainDrawable(Canvas canvas) {

        paint.setMaskFilter(null);
        canvas.setDrawFilter(drawFilter);
        // Saving the count before save lets restoreToCount remove the clip even if another save is
        // left unbalanced between them.
        int saveCount = canvas.getSaveCount();
        canvas.save();
        // Fills bitmapSrcRect so only the part of the cached bitmap at the moving edge is drawn.
        // Example, vertical: bitmap height 300 and curtainRect height 120 give source rows 180 to
        // 300, so the fabric's bottom edge follows the moving edge instead of the image
        // stretching.
        prepareCurtainBitmap(curtainRect);
        canvas.clipRect(curtainRect);
        canvas.drawBitmap(curtainBitmap, bitmapSrcRect, curtainRect, paint);
        canvas.restoreToCount(saveCount);
    }
    public final void drawSecondCurtainDrawable(Canvas canvas) {

        paint.setMaskFilter(null);
        canvas.setDrawFilter(drawFilter);
        int saveCount = canvas.getSaveCount();
        canvas.save();
        // The source window is the left part of the bitmap, as wide as splitClipRect, so the
        // image's left edge stays on the right panel's moving edge.
        prepareSecondCurtainBitmap(splitClipRect);
        canvas.clipRect(splitClipRect);
        canvas.drawBitmap(secondCurtainBitmap, bitmapSrcRect, splitClipRect, paint);
        canvas.restoreToCount(saveCount);
    }

    public int getCurtainFabricHeight(){
        // The rectangle exists from construction on, but it stays empty until the first layout, so
        // this returns 0 before the view has drawn.
        if(curtainBackgroundRect != null){
            return  curtainBackgroundRect.height();
        }
        return 0;
    }

    public int getCurtainFabricWidth(){
        if(curtainBackgroundRect != null){
            return  curtainBackgroundRect.width();
        }
        return 0;
    }

    public final void initDrawingObjects(){

        // A new Paint and new rectangles on every call, so calling this again discards the current
        // geometry until the next layout and draw.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);

        float denstity = getResources().getDisplayMetrics().density;

        if(thumbBarDrawable != null){
            thumbBarHeight = thumbBarDrawable.getIntrinsicHeight();
            thumbBarWidth = thumbBarDrawable.getIntrinsicWidth();
        }
        else{
            // Fallback thumb size is 57 dp square: density 3 gives 171 pixels.
            thumbBarWidth = thumbBarHeight = (int)(denstity * 57.0);
        }

        // Without a second thumb drawable the size stays 0, and secondThumbRect stays empty.
        if(secondThumbBarDrawable != null){
            secondThumbBarWidth = secondThumbBarDrawable.getIntrinsicWidth();
            secondThumbBarHeight = secondThumbBarDrawable.getIntrinsicHeight();
        }

        if(bubbleBackgroundDrawable != null){
            bubbleWidth = bubbleBackgroundDrawable.getIntrinsicWidth();
            bubbleHeight = bubbleBackgroundDrawable.getIntrinsicHeight();
        }
        else {
            // Fallback bubble is 57 by 67 dp, truncated to whole pixels.
            double densityValue = denstity;
            bubbleWidth = (int)(57.0 * densityValue);
            bubbleHeight = (int)(densityValue * 67.0);
        }

        if(curtainHeadDrawable != null){
            // A head drawable overrides the configured thickness: its height for a top or bottom
            // head, its width for a left or right head.
            switch (headPosition){
                case Top:
                case Bottom:
                    curtainHeadDimen = curtainHeadDrawable.getIntrinsicHeight();
                    break;
                case Left:
                case Right:
                    curtainHeadDimen = curtainHeadDrawable.getIntrinsicWidth();
                    break;
            }
        }

        // Placed at the origin only to get the size; updateThumbBarRects moves it before every
        // draw.
        thumbRect = new Rect();
        thumbRect.left = 0;
        thumbRect.right = thumbBarWidth;
        thumbRect.top = 0;
        thumbRect.bottom = thumbBarHeight;
        
        secondThumbRect = new Rect();
        secondThumbRect.left = 0;
        secondThumbRect.right = secondThumbBarWidth;
        secondThumbRect.top = 0;
        secondThumbRect.bottom = secondThumbBarHeight;
        
        bubbleRect = new Rect();
        bubbleRect.left = 0;
        bubbleRect.right = bubbleWidth;
        bubbleRect.top = 0;
        bubbleRect.bottom = bubbleHeight;

        spareRect = new Rect();

        headRect = new RectF();

        curtainRect = new Rect();

        splitClipRect = new Rect();

        layoutRect = new Rect();

        bladeRect = new Rect();

        curtainBackgroundRect = new Rect();

        // Corner setters called later only change the radius fields; without the path allocated
        // here no rounded clip is traced.
        if( curtainLeftTopCorner != 0 ||
            curtainLeftBottomCorner != 0 ||
            curtainRightBottomCorner != 0 ||
            curtainRightTopCorner != 0 ){
            curtainBackgroundPath = new Path();
        }

        if(curtainHeadCornerLeftTop != 0 ||
            curtainHeadCornerLeftBottom != 0 ||
            curtainHeadCornerRightTop != 0 ||
            curtainHeadCornerRightBottom != 0){
            headPath = new Path();
        }

        if(curtainSplitLineDrawable != null){
            splitLineRect = new Rect();
            splitLineWidth = curtainSplitLineDrawable.getIntrinsicWidth();
            splitLineHeight = curtainSplitLineDrawable.getIntrinsicHeight();
        }

        matrix = new Matrix();
        bitmapSrcRect = new Rect();
        bitmapDstRect = new Rect();
        // Runs after the head drawable check, so a hidden head has zero thickness even when a head
        // drawable is set.
        if(!showHead){
            curtainHeadDimen = 0;
        }
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    }

    // 气泡位于滚动条或窗帘边缘上方
    public final void updateBubbleRect(){
        // Without a thumb, the bubble rides on the fabric edge (vertical) or on the track's center
        // line (horizontal). Example with a thumb: thumbRect.top 500, margin 12 and bubble height
        // 201 give bottom 488 and top 287.
        if(showThumbBar){
            bubbleRect.bottom = (int)(thumbRect.top - bubbleMarginBottom);
        }
        else {
            switch (orientation){
                case Vertical:
                    bubbleRect.bottom = (int)(curtainRect.bottom - bubbleMarginBottom);
                    break;
                case Horizontal:
                    bubbleRect.bottom = (int)(curtainBackgroundRect.top + curtainBackgroundRect.height()/2 - bubbleMarginBottom);
                    break;
            }
        }
        bubbleRect.top = bubbleRect.bottom - bubbleHeight;
        // Integer halves lose a pixel for odd widths; the bubble is centered on the thumb whether
        // or not the thumb is drawn.
        bubbleRect.left = thumbCenterX - bubbleWidth/2;
        bubbleRect.right = thumbCenterX + bubbleWidth/2;
    }

    public final void layoutCurtain(){

        // Padding is the starting point; the orientation branches below then take away room for
        // the thumb half, the bubble and the label.
        layoutRect.left = getPaddingLeft();
        layoutRect.top = getPaddingTop();

        switch (orientation){
            case Vertical:

                layoutRect.right = getWidth() - getPaddingRight();
                // Half the thumb is kept free at the bottom so a thumb at maximum progress stays
                // inside the view.
                layoutRect.bottom = getHeight() - thumbBarHeight/2 - getPaddingBottom();
                if(bubbleMode != VisibilityMode.Gone){
                    // The head's thickness counts toward the room the bubble needs above the thumb
                    // at minimum progress. Example: padding 0, bubble 200, head 80, thumb 100,
                    // margin 12 give top 200 minus (80 minus 62), that is 182.
                    layoutRect.top = (int)(getPaddingTop() + bubbleHeight - (curtainHeadDimen - (thumbBarHeight/2 + bubbleMarginBottom)));
                }

                // 为滚动条旁的进度文字预留空间
                if(this.thumbBarPosition == ThumbBarPosition.Top
                    || this.thumbBarPosition == ThumbBarPosition.Bottom
                    || this.thumbBarPosition == ThumbBarPosition.Center){
                    if(thumbBarLineTextSize != 0){
                        paint.setTextSize(thumbBarLineTextSize);
                        // Side room fits the widest label "%100" plus 8 dp on each side, plus the
                        // tint drawable's width when there is one.
                        int textLineW = (int)DisplayUtils.getTextWidth("%100",paint) + DisplayUtils.dp2px(getContext(), 8) * 2;
                        if(thumbBarLineTintDrawable != null){
                            textLineW += thumbBarLineTintDrawable.getIntrinsicWidth();
                        }

                        // The reserve is at least half a thumb, so a thumb centered on a track
                        // edge is not cut off.
                        int reserveW = Math.max(textLineW, thumbBarWidth/2);
                        if(this.thumbBarPosition == ThumbBarPosition.Top){
                            layoutRect.left =  getPaddingLeft() + reserveW ;
                            layoutRect.right = getWidth() - getPaddingRight() - reserveW;
                        }
                        else if(this.thumbBarPosition == ThumbBarPosition.Bottom){
                            // For a Bottom thumb the right side reserves only the label width
                            // while the left side reserves reserveW.
                            layoutRect.right = getWidth() - getPaddingRight() - textLineW;
                            layoutRect.left = getPaddingLeft() + reserveW ;
                        }
                        else if(this.thumbBarPosition == ThumbBarPosition.Center){
                            layoutRect.left = getPaddingLeft() + reserveW;
                            layoutRect.right = getWidth() - getPaddingRight() - reserveW;
                        }
                    }
                }
                break;
            case Horizontal:
                // Local half width of whatever overhangs the ends of the track, the larger of half
                // the thumb and half the bubble when a bubble is used; it shadows the field of the
                // same name.
                int bubbleWidth = 0;
                if(bubbleMode != VisibilityMode.Gone) {
                    bubbleWidth = Math.max(thumbBarWidth/2, this.bubbleWidth/2);
                }
                else{
                    bubbleWidth = thumbBarWidth/2;
                }
                if(headPosition == HeadPosition.Left ||
                        headPosition == HeadPosition.Right){
                    layoutRect.left = getPaddingLeft() + bubbleWidth;
                    layoutRect.right = getWidth() - bubbleWidth - getPaddingRight();
                    layoutRect.bottom = getHeight() - getPaddingBottom();
                    if((bubbleMode != VisibilityMode.Gone && bubbleWidth > curtainHeadDimen)||!showHead){
                        // The left edge moves back by the head thickness so the fabric, not the
                        // head, starts half a bubble in. Example: padding 0, half bubble 100, head
                        // 80 give left 20, so the fabric starts at 100.
                        layoutRect.left = getPaddingLeft() + bubbleWidth - curtainHeadDimen;
                    }
                    if(this.thumbBarPosition == ThumbBarPosition.Top ||
                            this.thumbBarPosition == ThumbBarPosition.Bottom || this.thumbBarPosition == ThumbBarPosition.Center){
                        if(thumbBarLineTextSize != 0){
                            paint.setTextSize(thumbBarLineTextSize);
                            // Label height plus 8 dp above and below, plus the tint drawable's
                            // height, sets the band reserved on the side opposite the thumb
                            // position.
                            int textLineH = (int)DisplayUtils.getTextHeight(paint) + DisplayUtils.dp2px(getContext(), 8) * 2;
                            if(thumbBarLineTintDrawable != null){
                                textLineH += thumbBarLineTintDrawable.getIntrinsicHeight();
                            }
                            if(this.thumbBarPosition == ThumbBarPosition.Top){
                                layoutRect.top = getPaddingTop() + thumbBarHeight/2;
                                layoutRect.bottom = getHeight() - getPaddingBottom() - textLineH;
                            }
                            else if(this.thumbBarPosition == ThumbBarPosition.Bottom){
                                layoutRect.top = getPaddingTop() + textLineH;
                                layoutRect.bottom = getHeight() - getPaddingBottom() - thumbBarHeight/2;
                            }
                            else if(this.thumbBarPosition == ThumbBarPosition.Center){
                                layoutRect.top =  getPaddingTop() + textLineH;
                                layoutRect.bottom = getHeight() - getPaddingBottom() - thumbBarHeight/2;
                            }
                        }

                    }
                }
                else if(headPosition == HeadPosition.Top){
                    layoutRect.left =  getPaddingLeft() + bubbleWidth;
                    layoutRect.right = getWidth() - bubbleWidth - getPaddingRight();
                    layoutRect.bottom = getHeight() - getPaddingBottom();
                    if(this.curtainSplitEnable){
                        layoutRect.bottom = getHeight() - getPaddingBottom() - thumbBarHeight/2;
                    }
                    if(bubbleMode != VisibilityMode.Gone ){
                        // 数字坐标值偏高，位置不足够显示
                        if((bubbleMarginBottom + bubbleHeight) > ((getHeight() - curtainHeadDimen - getPaddingBottom() - getPaddingTop())/2 - thumbBarHeight/2 + curtainHeadDimen)){
                            layoutRect.top = (int)(getPaddingTop() + (bubbleMarginBottom + bubbleHeight - ((getHeight() - curtainHeadDimen - getPaddingBottom() - getPaddingTop())/2 - thumbBarHeight/2 + curtainHeadDimen)));
                        }

                    }
                    // 高度不允许为负值
                    if(layoutRect.height() < 0){
                        // A negative content height would give inverted rectangles for every later
                        // step, so layout stops here.
                        throw new IllegalStateException("Maybe the CurtainSeekBar height is very small.");
                    }
                }
                break;
        }

        // 窗帘头部
        headRect.top = layoutRect.top;
        headRect.left = layoutRect.left;
        switch (orientation){
            case Vertical:
                headRect.right = layoutRect.right;
                headRect.bottom = headRect.top + curtainHeadDimen;
                break;
            case Horizontal:
                // In horizontal mode a left or right head spans the full content height and takes
                // its thickness from one end; a top head spans the width.
                if(headPosition == HeadPosition.Left){
                    headRect.right = layoutRect.left + curtainHeadDimen;
                    headRect.bottom = layoutRect.bottom;
                }
                else if(headPosition == HeadPosition.Right){
                    headRect.left = layoutRect.right - curtainHeadDimen;
                    headRect.right = layoutRect.right;
                    headRect.bottom = layoutRect.bottom;
                    headRect.top = layoutRect.top;
                }
                else if(headPosition == HeadPosition.Top){
                    headRect.right = layoutRect.right;
                    headRect.bottom = layoutRect.top + curtainHeadDimen;

                    if(this.curtainSplitEnable){
                        // In split mode a top head is pushed down by the label band so the label
                        // drawn above the head has room.
                        paint.setTextSize(thumbBarLineTextSize);
                        int textLineH = (int)DisplayUtils.getTextHeight(paint) + DisplayUtils.dp2px(getContext(), 8) * 2;
                        if(thumbBarLineTintDrawable != null){
                            textLineH += thumbBarLineTintDrawable.getIntrinsicHeight();
                        }
                        headRect.top = layoutRect.top + textLineH;
                        headRect.bottom = layoutRect.top + textLineH + curtainHeadDimen;
                    }

                }
                break;
        }

        if(headPath != null){
            // Each corner is a quadratic curve whose control point is the rectangle's own corner,
            // cutting it by that corner's radius; a radius of 0 keeps a square corner.
            headPath.moveTo(headRect.left, headRect.top +curtainHeadCornerLeftTop);
            headPath.quadTo(headRect.left, headRect.top, headRect.left + curtainHeadCornerLeftTop, headRect.top);
            headPath.lineTo(headRect.right - curtainHeadCornerRightTop, headRect.top);
            headPath.quadTo(headRect.right, headRect.top, headRect.right, headRect.top + curtainHeadCornerRightTop);
            headPath.lineTo(headRect.right, headRect.bottom - curtainHeadCornerRightBottom);
            headPath.quadTo(headRect.right, headRect.bottom, headRect.right - curtainHeadCornerRightBottom, headRect.bottom);
            headPath.lineTo(headRect.left + curtainHeadCornerLeftBottom, headRect.bottom);
            headPath.quadTo(headRect.left, headRect.bottom, headRect.left, headRect.bottom - curtainHeadCornerLeftBottom);
            headPath.close();
        }

        // 窗帘布片后视图
        switch (orientation){
            case Vertical:
                // The track starts under the head when it is shown; side offsets narrow the track
                // across its width.
                curtainBackgroundRect.top = (int)(showHead? headRect.bottom : layoutRect.top);
                curtainBackgroundRect.left = (int)(layoutRect.left + curtainLeftOffset);
                curtainBackgroundRect.right = (int)(layoutRect.right - curtainRightOffset);
                curtainBackgroundRect.bottom = layoutRect.bottom;
                break;

            case Horizontal:
                if(headPosition == HeadPosition.Left ||
                        headPosition == HeadPosition.Right){

                    // For a left or right head the side offsets narrow the track vertically, and
                    // the track runs from the head's inner edge to the far content edge.
                    curtainBackgroundRect.top = (int)(layoutRect.top + curtainLeftOffset);
                    curtainBackgroundRect.left = showHead? (headPosition == HeadPosition.Left? (int)headRect.right : layoutRect.left) : layoutRect.left;
                    curtainBackgroundRect.right = showHead? (headPosition == HeadPosition.Left? layoutRect.right : (int)headRect.left) : layoutRect.right;
                    curtainBackgroundRect.bottom = (int)(layoutRect.bottom - curtainRightOffset);

                }
                else if(headPosition == HeadPosition.Top){
                    if(showHead)
                        curtainBackgroundRect.top = (int)headRect.bottom;
                    else
                        curtainBackgroundRect.top = layoutRect.top;
                    curtainBackgroundRect.left = (int)(layoutRect.left + curtainLeftOffset);
                    curtainBackgroundRect.right = (int)(layoutRect.right - curtainRightOffset);
                    curtainBackgroundRect.bottom = layoutRect.bottom;
                }
                break;
        }

        if(curtainBackgroundPath != null){
            // Same quadratic corner tracing as the head path, using the four track corner radii.
            curtainBackgroundPath.moveTo(curtainBackgroundRect.left, curtainBackgroundRect.top + curtainLeftTopCorner);
            curtainBackgroundPath.quadTo(curtainBackgroundRect.left, curtainBackgroundRect.top, curtainBackgroundRect.left + curtainLeftTopCorner, curtainBackgroundRect.top);
            curtainBackgroundPath.lineTo(curtainBackgroundRect.right - curtainRightTopCorner, curtainBackgroundRect.top);
            curtainBackgroundPath.quadTo(curtainBackgroundRect.right, curtainBackgroundRect.top, curtainBackgroundRect.right, curtainBackgroundRect.top + curtainRightTopCorner);
            curtainBackgroundPath.lineTo(curtainBackgroundRect.right, curtainBackgroundRect.bottom - curtainRightBottomCorner);
            curtainBackgroundPath.quadTo(curtainBackgroundRect.right, curtainBackgroundRect.bottom, curtainBackgroundRect.right - curtainRightBottomCorner, curtainBackgroundRect.bottom);
            curtainBackgroundPath.lineTo(curtainBackgroundRect.left + curtainLeftBottomCorner, curtainBackgroundRect.bottom);
            curtainBackgroundPath.quadTo(curtainBackgroundRect.left, curtainBackgroundRect.bottom, curtainBackgroundRect.left, curtainBackgroundRect.bottom - curtainLeftBottomCorner);
            curtainBackgroundPath.close();
        }
        if(showHead && this.headPosition ==HeadPosition.Top && orientation == Orientation.Horizontal){
            // With a top head, a horizontal track can be shorter than the thumb drawables, so
            // their heights are cut to the track height to keep them inside it.
            if(thumbBarHeight > curtainBackgroundRect.height()){
                thumbBarHeight = curtainBackgroundRect.height();
            }
            if(secondThumbBarHeight > curtainBackgroundRect.height()){
                secondThumbBarHeight = curtainBackgroundRect.height();
            }
            if(splitLineHeight > curtainBackgroundRect.height()){
                splitLineHeight = curtainBackgroundRect.height();
            }
        }
    }

    public final void prepareCurtainBitmap(Rect rect){

        if(curtainDrawable != null && rect != null){

            // In split mode each panel is half the track, so the bitmap is half width.
            int bitmapWidth = curtainSplitEnable ? curtainBackgroundRect.width()/2 : curtainBackgroundRect.width();
            int bitmapHeight = curtainBackgroundRect.height();

            // The bitmap is rendered once and cached. It is rebuilt only after setCurtainDrawable
            // clears curtainBitmap, so a later size change keeps the first bitmap's dimensions.
            // Any drawable, bitmap or not, is rendered into the cache.
            if(curtainBitmap == null){

                // Opaque drawables get a 16-bit bitmap; anything with transparency keeps alpha in
                // ARGB_8888.
                Bitmap.Config config = curtainDrawable.getOpacity() != PixelFormat.OPAQUE ?
                        Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
                curtainBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, config);

                bitmapDstRect.top = 0;
                bitmapDstRect.bottom = curtainBackgroundRect.height();
                bitmapDstRect.left = 0;
                bitmapDstRect.right = curtainSplitEnable ? curtainBackgroundRect.width()/2 : curtainBackgroundRect.width();
                Canvas bitmapCanvas = new Canvas(curtainBitmap);
                curtainDrawable.setBounds(bitmapDstRect);

                bitmapCanvas.setDrawFilter(drawFilter);
                curtainDrawable.draw(bitmapCanvas);
            }
            
            int drawnWidth = curtainBitmap.getWidth();
            int drawnHeight = curtainBitmap.getHeight();
            // The window is as large as the fabric and taken from the end of the bitmap: the
            // bottom rows for vertical, the right columns for horizontal, so the image appears to
            // slide out with the edge.
            if(this.orientation == Orientation.Vertical){
                bitmapSrcRect.top = drawnHeight - rect.height();
                bitmapSrcRect.left = 0;
                bitmapSrcRect.right = bitmapWidth;
                bitmapSrcRect.bottom = drawnHeight;
            }
            else if (this.orientation == Orientation.Horizontal) {
                bitmapSrcRect.top = 0;
                bitmapSrcRect.left = drawnWidth - rect.width();
                bitmapSrcRect.right = drawnWidth;
                bitmapSrcRect.bottom = drawnHeight;
            }
        }
    }
    public final void prepareSecondCurtainBitmap(Rect rect){

        if(curtainSecondDrawable != null && rect != null){

            int bitmapWidth = curtainSplitEnable ? curtainBackgroundRect.width()/2 : curtainBackgroundRect.width();
            int bitmapHeight = curtainBackgroundRect.height();

            if(secondCurtainBitmap == null){

                Bitmap.Config config = curtainSecondDrawable.getOpacity() != PixelFormat.OPAQUE ?
                        Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
                secondCurtainBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, config);
                
                bitmapDstRect.top = 0;
                bitmapDstRect.bottom = bitmapHeight;
                bitmapDstRect.left = 0;
                bitmapDstRect.right = bitmapWidth;
                Canvas bitmapCanvas = new Canvas(secondCurtainBitmap);
                curtainSecondDrawable.setBounds(bitmapDstRect);

                bitmapCanvas.setDrawFilter(drawFilter);
                curtainSecondDrawable.draw(bitmapCanvas);
            }
            
            // The cached bitmap's own size is used from here on, not the size computed for the
            // current track.
            bitmapWidth = secondCurtainBitmap.getWidth();
            bitmapHeight = secondCurtainBitmap.getHeight();
            // Only horizontal split mode sets a window here; otherwise bitmapSrcRect keeps
            // whatever the first bitmap's preparation left.
            if(curtainSplitEnable && this.orientation == Orientation.Horizontal){
                bitmapSrcRect.top = 0;
                bitmapSrcRect.left = 0;
                bitmapSrcRect.right = rect.width();
                bitmapSrcRect.bottom = bitmapHeight;
            }
        }
    }

    @Override public void onDraw(Canvas canvas) {

        // needsLayout is true once layout has run: layoutCurtain runs on the first draw and again
        // only after something sets the flag back to false. A size change and the setters of the
        // head, orientation and side offsets do that; other setters reuse the rectangles from the
        // last layout.
        if(!needsLayout){
            layoutCurtain();
            needsLayout = true;
        }

        // Outer save, matched by the restore at the very end of the method.
        canvas.save();
        
        if(showHead){
            // Nested save so the head's clip path does not reach the track or the thumb.
            canvas.save();
            if(headPath != null){
                canvas.clipPath(headPath);
            }
            if (null != curtainHeadDrawable) {
                curtainHeadDrawable.setBounds((int)headRect.left, (int)headRect.top,
                        (int)headRect.right, (int)headRect.bottom);
                curtainHeadDrawable.draw(canvas);
            }
            else{
                paint.setColor(curtainHeadColor);
                // The plain-color head uses the single curtainHeadCorner radius; the per-corner
                // radii apply only through headPath.
                canvas.drawRoundRect(headRect, curtainHeadCorner, curtainHeadCorner, paint);
            }
            canvas.restore();
        }

        // 窗帘后背景
        canvas.save();
        if(curtainBackgroundPath != null){
            canvas.clipPath(curtainBackgroundPath);
        }
        if (null != curtainBackgroundDrawable) {
            curtainBackgroundDrawable.setBounds(curtainBackgroundRect);
            curtainBackgroundDrawable.draw(canvas);
        }
        else{
            paint.setColor(curtainBackgroundColor);
            canvas.drawRect(curtainBackgroundRect, paint);
        }

            // Recomputed every frame because progress changes without a relayout.
            updateCurtainRect();

            paint.setColor(curtainColor);

            switch (curtainMode){

                case Flat:{

                    if(curtainDrawable != null){
                        drawCurtainDrawable(canvas);
                    }
                    else {
                        canvas.drawRect(curtainRect, paint);
                    }
                    // The second panel is as wide as the first and anchored to the opposite track
                    // edge. Example: track 0 to 400 and fabric 0 to 120 give a second panel from
                    // 280 to 400; without a second drawable it is filled with curtainColor.
                    if (curtainSplitEnable && orientation == Orientation.Horizontal) {

                        splitClipRect.top = curtainRect.top;
                        splitClipRect.bottom = curtainRect.bottom;
                        if(headPosition == HeadPosition.Left || headPosition == HeadPosition.Top){
                            splitClipRect.right = curtainBackgroundRect.right;
                            splitClipRect.left = curtainBackgroundRect.right - curtainRect.width();
                        }
                        else if (headPosition == HeadPosition.Right) {
                            splitClipRect.right = curtainBackgroundRect.left + curtainRect.width();
                            splitClipRect.left = curtainBackgroundRect.left;
                        }

                        if(curtainSecondDrawable != null){
                            drawSecondCurtainDrawable(canvas);
                        }
                        else {
                            canvas.drawRect(splitClipRect, paint);
                        }
                    }
                }
                    break;
                case Blade:{

                    // Sets bladeSize from secondProgress and places the first slat at the leading
                    // edge of curtainRect.
                    updateBladeRects();

                    paint.setColor(bladeColor);

                    switch (orientation){
                        case Vertical:

                            // An empty fabric draws no slats, which also covers a first draw at
                            // minimum progress with no side offset.
                            if(curtainRect.bottom == curtainRect.top){ // 防止第一次显示
                                break;
                            }
                            // A fabric drawable replaces the slats: the bitmap is drawn and no
                            // slat pattern is painted.
                            if(curtainDrawable != null){
                                drawCurtainDrawable(canvas);
                            }
                            else {
                                if(bladeSplit){
                                    // 第一个窗纱
                                    paint.setColor(bladeColor);
                                    // A split slat is drawn as two halves in bladeColor and
                                    // bladeSecondColor; integer halving drops a pixel for odd
                                    // sizes, for example 25 gives two 12-pixel halves.
                                    bladeRect.bottom = bladeRect.top + bladeSize/2;
                                    canvas.drawRect(bladeRect, paint);
                                    // 第二个窗纱
                                    paint.setColor(bladeSecondColor);
                                    bladeRect.top = bladeRect.bottom;
                                    bladeRect.bottom = bladeRect.top + bladeSize/2;
                                    canvas.drawRect(bladeRect, paint);
                                }
                                else{
                                    paint.setColor(bladeColor);
                                    canvas.drawRect(bladeRect, paint);
                                }


                                // Gaps and slats alternate until the fabric's end, each cut to
                                // curtainRect.bottom. The gap is max plus min minus bladeSize, so
                                // slat plus gap always spans max plus min: with 25, 3 and slat 10
                                // the gap is 18 and the pattern repeats every 28 pixels.
                                while(bladeRect.bottom < curtainRect.bottom){

                                    paint.setColor(bladeSplitBanColor);
                                    bladeRect.top = bladeRect.bottom;
                                    bladeRect.bottom = bladeRect.top + (bladeMaxDimen + bladeMinDimen - bladeSize);
                                    if(bladeRect.bottom > curtainRect.bottom){
                                        bladeRect.bottom = curtainRect.bottom;
                                    }
                                    canvas.drawRect(bladeRect, paint);

                                    bladeRect.top = bladeRect.bottom;
                                    bladeRect.bottom = bladeRect.top + bladeSize;
                                    if(bladeSplit){
                                        // 第一个窗纱
                                        paint.setColor(bladeColor);
                                        bladeRect.bottom = bladeRect.top + bladeSize/2;
                                        
                                        if(bladeRect.bottom > curtainRect.bottom){
                                            bladeRect.bottom = curtainRect.bottom;
                                        }
                                        canvas.drawRect(bladeRect, paint);
                                        // 第二个窗纱
                                        paint.setColor(bladeSecondColor);
                                        bladeRect.top = bladeRect.bottom;
                                        bladeRect.bottom = bladeRect.top + bladeSize/2;
                                        if(bladeRect.bottom > curtainRect.bottom){
                                            bladeRect.bottom = curtainRect.bottom;
                                        }
                                        canvas.drawRect(bladeRect, paint);
                                    }
                                    else {
                                        if(bladeRect.bottom > curtainRect.bottom){
                                            bladeRect.bottom = curtainRect.bottom;
                                        }

                                        paint.setColor(bladeColor);
                                        canvas.drawRect(bladeRect, paint);
                                    }
                                }
                            }

                            break;
                        case Horizontal:

                            // Same empty-fabric skip as the vertical case, tested along the x
                            // axis.
                            if(curtainRect.right == curtainRect.left){ // 防止第一次显示
                                break;
                            }

                            if(curtainDrawable != null){
                                drawCurtainDrawable(canvas);
                                // With a fabric drawable in split mode, the second panel mirrors
                                // the first at the opposite edge for a left or right head, and the
                                // second bitmap is drawn there.
                                if(curtainSplitEnable){
                                    splitClipRect.top = curtainRect.top;
                                    splitClipRect.bottom = curtainRect.bottom;
                                    if(headPosition == HeadPosition.Left){
                                        splitClipRect.right = curtainBackgroundRect.right;
                                        splitClipRect.left = curtainBackgroundRect.right - curtainRect.width();
                                    }
                                    else if (headPosition == HeadPosition.Right) {
                                        splitClipRect.right = curtainBackgroundRect.left + curtainRect.width();
                                        splitClipRect.left = curtainBackgroundRect.left;
                                    }
                                    drawSecondCurtainDrawable(canvas);
                                }
                            }
                            else{
                                // Same slat and gap pattern as the vertical branch, walking left
                                // to right and cut to curtainRect.right.
                                if(bladeSplit)
                                {
                                    // 第一个窗纱
                                    bladeRect.right = bladeRect.left + bladeSize/2;
                                    paint.setColor(bladeColor);
                                    canvas.drawRect(bladeRect, paint);

                                    // 第二个窗纱
                                    bladeRect.left = bladeRect.right;
                                    bladeRect.right  = bladeRect.left + bladeSize/2;
                                    paint.setColor(bladeSecondColor);
                                    canvas.drawRect(bladeRect, paint);
                                }
                                else{
                                    paint.setColor(bladeColor);
                                    canvas.drawRect(bladeRect, paint);
                                }
                                
                                while(bladeRect.right < curtainRect.right){

                                    bladeRect.left = bladeRect.right;
                                    bladeRect.right = bladeRect.left + (bladeMaxDimen + bladeMinDimen - bladeSize);

                                    if(bladeRect.right > curtainRect.right){
                                        bladeRect.right = curtainRect.right;
                                    }

                                    paint.setColor(bladeSplitBanColor);
                                    canvas.drawRect(bladeRect, paint);

                                    bladeRect.left = bladeRect.right;
                                    bladeRect.right  = bladeRect.left + bladeSize;

                                    if(bladeSplit)
                                    {
                                        bladeRect.right  = bladeRect.left + bladeSize/2;
                                        if(bladeRect.right > curtainRect.right){
                                            bladeRect.right = curtainRect.right;
                                        }

                                        // 第一个窗纱
                                        paint.setColor(bladeColor);
                                        canvas.drawRect(bladeRect, paint);

                                        // 第二个窗纱
                                        bladeRect.left = bladeRect.right;
                                        bladeRect.right  = bladeRect.left + bladeSize/2;
                                        if(bladeRect.right > curtainRect.right){
                                            bladeRect.right = curtainRect.right;
                                        }
                                        paint.setColor(bladeSecondColor);
                                        canvas.drawRect(bladeRect, paint);
                                    }
                                    else{
                                        if(bladeRect.right > curtainRect.right){
                                            bladeRect.right = curtainRect.right;
                                        }
                                        paint.setColor(bladeColor);
                                        canvas.drawRect(bladeRect, paint);
                                    }
                                }

                                // The split panel's slats start at the right track edge and walk
                                // left down to the mirror boundary, the track right minus the
                                // fabric width, so both panels show matching patterns.
                                if(curtainSplitEnable){
                                    bladeRect.right = curtainBackgroundRect.right;
                                    bladeRect.left = curtainBackgroundRect.right - bladeRect.width();
                                    if(bladeSplit){
                                        bladeRect.left = curtainBackgroundRect.right - bladeSize/2;
                                        paint.setColor(bladeColor);
                                        canvas.drawRect(bladeRect, paint);
                                        bladeRect.right = bladeRect.left;
                                        bladeRect.left = bladeRect.right - bladeSize/2;
                                        paint.setColor(bladeSecondColor);
                                        canvas.drawRect(bladeRect, paint);
                                    }
                                    else{
                                        paint.setColor(bladeColor);
                                        canvas.drawRect(bladeRect, paint);
                                    }

                                    // Each gap and slat is cut so nothing is drawn left of the
                                    // mirror boundary.
                                    while(bladeRect.left > (curtainBackgroundRect.right - curtainRect.width())){

                                        bladeRect.right = bladeRect.left;
                                        bladeRect.left = bladeRect.right - (bladeMaxDimen + bladeMinDimen - bladeSize);

                                        if(bladeRect.left < (curtainBackgroundRect.right - curtainRect.width())){
                                            bladeRect.left = curtainBackgroundRect.right - curtainRect.width();
                                        }

                                        paint.setColor(bladeSplitBanColor);
                                        canvas.drawRect(bladeRect, paint);

                                        bladeRect.right  = bladeRect.left;
                                        bladeRect.left = bladeRect.right - bladeSize;

                                        if(bladeSplit){

                                            bladeRect.left = bladeRect.right - bladeSize/2;
                                            if(bladeRect.left < (curtainBackgroundRect.right - curtainRect.width())){
                                                bladeRect.left = curtainBackgroundRect.right - curtainRect.width();
                                            }
                                            // 第一个窗纱
                                            paint.setColor(bladeColor);
                                            canvas.drawRect(bladeRect, paint);

                                            // 第二个窗纱
                                            bladeRect.right  = bladeRect.left;
                                            bladeRect.left = bladeRect.right - bladeSize/2;
                                            if(bladeRect.left < (curtainBackgroundRect.right - curtainRect.width())){
                                                bladeRect.left = curtainBackgroundRect.right - curtainRect.width();
                                            }
                                            paint.setColor(bladeSecondColor);
                                            canvas.drawRect(bladeRect, paint);
                                        }
                                        else{
                                            if(bladeRect.left < (curtainBackgroundRect.right - curtainRect.width())){
                                                bladeRect.left = curtainBackgroundRect.right - curtainRect.width();
                                            }

                                            paint.setColor(bladeColor);
                                            canvas.drawRect(bladeRect, paint);
                                        }
                                    }
                                }
                            }
                            break;
                    }
                }
                    break;
            }
       // Ends the track clip; the thumb, line, label and bubble below draw unclipped.
       canvas.restore();

        // Runs even when the thumb is hidden, because the bubble needs thumbCenterX and the split
        // line needs thumbCenterY.
        updateThumbBarRects();

        // 绘制滚动条
        if(showThumbBar){

            canvas.setDrawFilter(drawFilter);
            if (null != thumbBarDrawable) {
                thumbBarDrawable.setBounds(thumbRect);
                thumbBarDrawable.draw(canvas);
            }


            // Shown while touching, or when the thumb value differs from progress and either a
            // thumb drag has ended or the label is forced on. Example: thumb 70 and progress 40
            // after release keep the line; it vanishes once progress reaches 70.
            if(thumbBarLineDimen > 0 && ( touchActive || ((thumbBarIdle || showThumbBarProgressText) && thumbBarProgress != progress))){

                paint.setColor(thumbBarLineColor);
                paint.setStrokeWidth(thumbBarLineDimen);
                if(this.orientation == Orientation.Vertical){
                    // The line spans the track across its width at the thumb's center: horizontal
                    // for vertical orientation, vertical for horizontal orientation.
                    canvas.drawLine(curtainBackgroundRect.left, thumbRect.top + thumbRect.height()/2f, curtainBackgroundRect.right, thumbRect.top + thumbRect.height()/2f, paint);
                }
                else{
                    canvas.drawLine(thumbRect.left + thumbRect.width()/2f, curtainBackgroundRect.top,thumbRect.left + thumbRect.width()/2f, curtainBackgroundRect.bottom, paint);
                }
            }

            if(thumbBarLineTintDrawable != null && ( touchActive || ((thumbBarIdle || showThumbBarProgressText) && thumbBarProgress != progress))){

                int thumbIntervalW = 0;
                int thumbIntervalH = 0;
                if(this.orientation == Orientation.Vertical){
                    // The tint drawable sits 7 dp from the track, left of it for a Top or Center
                    // thumb and right of it for a Bottom thumb, centered on the thumb's y.
                    thumbIntervalW = this.thumbBarPosition == ThumbBarPosition.Top || this.thumbBarPosition == ThumbBarPosition.Center ? curtainBackgroundRect.left - DisplayUtils.dp2px(getContext(), 7) - this.thumbBarLineTintDrawable.getIntrinsicWidth() : curtainBackgroundRect.right + DisplayUtils.dp2px(getContext(), 7);
                    thumbIntervalH = (int)(thumbRect.top + thumbRect.height()/2f - this.thumbBarLineTintDrawable.getIntrinsicHeight()/2f);
                    int right = this.thumbBarPosition == ThumbBarPosition.Top || this.thumbBarPosition == ThumbBarPosition.Center ? curtainBackgroundRect.left - DisplayUtils.dp2px(getContext(), 7) : curtainBackgroundRect.right + DisplayUtils.dp2px(getContext(), 7) + this.thumbBarLineTintDrawable.getIntrinsicWidth();
                    thumbBarLineTintDrawable.setBounds(thumbIntervalW, thumbIntervalH, right,
                            (int)(thumbRect.top + thumbRect.height()/2f + this.thumbBarLineTintDrawable.getIntrinsicHeight()/2f));
                }
                else if(this.curtainSplitEnable && this.headPosition == HeadPosition.Top){
                    // In split mode with a top head, the tint sits above the head, 7 dp off and
                    // centered on the thumb's x.
                    int left = (int)(thumbRect.left + thumbRect.width()/2f - this.thumbBarLineTintDrawable.getIntrinsicWidth()/2);
                    int top = curtainBackgroundRect.top - DisplayUtils.dp2px(getContext(), 7) - this.thumbBarLineTintDrawable.getIntrinsicHeight() - curtainHeadDimen;
                    thumbBarLineTintDrawable.setBounds(left, top, (int)(thumbRect.left + thumbRect.width()/2f + this.thumbBarLineTintDrawable.getIntrinsicWidth()/2),
                            curtainBackgroundRect.top - DisplayUtils.dp2px(getContext(), 7) - curtainHeadDimen);
                }
                else {
                    thumbIntervalW = (int)(thumbRect.left + thumbRect.width()/2f - this.thumbBarLineTintDrawable.getIntrinsicWidth()/2);
                    // Horizontal without the split top-head case: the tint goes above the track
                    // for a Bottom thumb and below it otherwise.
                    thumbIntervalH = this.thumbBarPosition == ThumbBarPosition.Bottom
                            ? curtainBackgroundRect.top - DisplayUtils.dp2px(getContext(), 7) - this.thumbBarLineTintDrawable.getIntrinsicHeight()
                            : curtainBackgroundRect.bottom + DisplayUtils.dp2px(getContext(), 7);

                    thumbBarLineTintDrawable.setBounds(thumbIntervalW, thumbIntervalH, (int)(thumbRect.left + thumbRect.width()/2f + this.thumbBarLineTintDrawable.getIntrinsicWidth()/2),
                            this.thumbBarPosition ==  ThumbBarPosition.Bottom
                                    ? curtainBackgroundRect.top - DisplayUtils.dp2px(getContext(), 7)  : curtainBackgroundRect.bottom + DisplayUtils.dp2px(getContext(), 7) + this.thumbBarLineTintDrawable.getIntrinsicHeight());
                }
                thumbBarLineTintDrawable.draw(canvas);


            }

            if(thumbBarLineTextSize > 0 && ( touchActive || ((thumbBarIdle || showThumbBarProgressText) && thumbBarProgress != progress))){

                paint.setColor(thumbBarLineTextColor);
                paint.setTextSize(thumbBarLineTextSize);
                // Right alignment makes the x below the text's right edge, so adding the width of
                // "%100" reserves room for the widest label.
                paint.setTextAlign(Paint.Align.RIGHT);
                float textHeight = DisplayUtils.getTextHeight(paint);
                // Example for thumbBarProgress 30: plain "30%", reversed "70%", awning "70%",
                // awning and reversed "30%"; the unit is the bubble's unit string.
                String progressStr = (progressReversed ? 100 - (int)thumbBarProgress : (int)thumbBarProgress) + bubbleValueUnit;
                if(isAwning){
                    progressStr = (100 - (progressReversed ? 100 - (int)thumbBarProgress : (int)thumbBarProgress)) + bubbleValueUnit;
                }
                float thumbIntervalW = 0;
                float thumbIntervalH = 0;
                if(this.orientation == Orientation.Vertical){
                    if(this.thumbBarPosition == ThumbBarPosition.Center && bubbleTextMode == 1){
                        thumbIntervalW = curtainBackgroundRect.right + DisplayUtils.dp2px(getContext(), 7) * 2 + (this.thumbBarLineTintDrawable != null ? this.thumbBarLineTintDrawable.getIntrinsicWidth() : 0) + DisplayUtils.getTextWidth("%100",paint);
                        // A third of the text height below the thumb center puts the digits'
                        // middle roughly on the center line.
                        thumbIntervalH = (int)(thumbRect.top + thumbRect.height()/2f + textHeight/3f);
                        canvas.drawText(progressStr ,thumbIntervalW,thumbIntervalH, paint);
                    }
                    else {
                        thumbIntervalW = this.thumbBarPosition == ThumbBarPosition.Top || this.thumbBarPosition == ThumbBarPosition.Center ?
                        curtainBackgroundRect.left - DisplayUtils.dp2px(getContext(), 7) * 2 - (this.thumbBarLineTintDrawable != null ? this.thumbBarLineTintDrawable.getIntrinsicWidth() : 0)
                        : curtainBackgroundRect.right + DisplayUtils.dp2px(getContext(), 7) * 2 + (this.thumbBarLineTintDrawable != null ? this.thumbBarLineTintDrawable.getIntrinsicWidth() : 0) + DisplayUtils.getTextWidth("%100",paint);
                        thumbIntervalH = (int)(thumbRect.top + thumbRect.height()/2f + textHeight/3f);
                        canvas.drawText(progressStr ,thumbIntervalW,thumbIntervalH, paint);
                    }
                }
                else{

                    // The horizontal label is rebuilt from the plain truncated value, so the
                    // reverse and awning settings above apply only to the vertical label.
                    progressStr = (int)(progressReversed ? thumbBarProgress : thumbBarProgress) + bubbleValueUnit;
                    // The x is the thumb center plus half the width of "%100", so with right
                    // alignment the widest label is centered on the thumb.
                    thumbIntervalW = thumbRect.left + thumbRect.width()/2 + DisplayUtils.getTextWidth("%100",paint)/2f;
                    if(this.curtainSplitEnable && this.headPosition == HeadPosition.Top){
                        thumbIntervalH = curtainBackgroundRect.top - DisplayUtils.dp2px(getContext(), 7) * 2 - (this.thumbBarLineTintDrawable != null ? this.thumbBarLineTintDrawable.getIntrinsicHeight() : 0) - curtainHeadDimen;
                    }
                    else {
                        // A Top thumb puts the label below the track, its baseline moved down by
                        // one text height; any other position puts it above the track.
                        thumbIntervalH = this.thumbBarPosition == ThumbBarPosition.Top ? curtainBackgroundRect.bottom + DisplayUtils.dp2px(getContext(), 7) * 2 + (this.thumbBarLineTintDrawable != null ? this.thumbBarLineTintDrawable.getIntrinsicHeight() : 0) + DisplayUtils.getTextHeight(paint) :  curtainBackgroundRect.top - DisplayUtils.dp2px(getContext(), 7) * 2 - (this.thumbBarLineTintDrawable != null ? this.thumbBarLineTintDrawable.getIntrinsicHeight() : 0);
                    }
                    canvas.drawText(progressStr ,thumbIntervalW,thumbIntervalH, paint);

                }
            }

            // The second thumb is drawn only with the thumb shown and after updateThumbBarRects
            // placed it; without split mode its rectangle keeps its last bounds.
            if(secondThumbBarDrawable != null){
                secondThumbBarDrawable.setBounds(secondThumbRect);
                secondThumbBarDrawable.draw(canvas);
            }
        }

        // The split line is drawn whether or not the thumb is shown.
        if(this.orientation == Orientation.Horizontal && curtainSplitEnable && curtainSplitLineDrawable != null ){
            curtainSplitLineDrawable.setBounds(splitLineRect);
            curtainSplitLineDrawable.draw(canvas);
        }
        updateBubbleRect();

        // 绘制气泡
        canvas.setDrawFilter(drawFilter);
        // Bounds are set every frame; Invisible and Gone draw nothing, but Invisible still has
        // space reserved by layoutCurtain while Gone does not.
        bubbleBackgroundDrawable.setBounds(bubbleRect);
        switch (bubbleMode){
            case onDrag:
                if(touchActive){
                    bubbleBackgroundDrawable.draw(canvas);
                    drawBubble(canvas);
                }
                break;
            case Always:
                bubbleBackgroundDrawable.draw(canvas);
                drawBubble(canvas);
                break;
        }

        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthSize;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An exact size is used as given. Otherwise the orientation's default size is used (200 ×
        // 400 vertical, 400 × 200 horizontal), within the parent's limit.
        if (widthMode == MeasureSpec.EXACTLY) {
            widthSize = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            widthSize = resolveSize((int)(orientation == Orientation.Vertical ? defaultVerticalWidth : defaultHorizontalWidth), widthMeasureSpec);
        }

        int heightSize;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            heightSize = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            heightSize = resolveSize((int)(orientation == Orientation.Vertical ? defaultVerticalHeight : defaultHorizontalHeight), heightMeasureSpec);
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The rectangles are derived from the view's size, so they are laid out again.
        needsLayout = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true still consumes the gesture, so parents do not receive it while control is
        // off.
        if(!curtainControllable){
            return true;
        }
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:{
                downX = event.getX();
                downY = event.getY();
                // Returning false on ACTION_DOWN refuses the whole gesture, so no move or up
                // events follow.
                if(thumbBarAsProgress && !thumbBarTouchable){
                    return false;
                }
                // 只响应滚动条或窗帘区域内的按下
                if(showThumbBar && thumbBarAsControl){
                    // With the thumb as control only presses on the thumb count; otherwise any
                    // press inside the track starts a drag.
                    if(!thumbRect.contains((int)downX, (int)downY)){
                        return false;
                    }
                }
                else if(!curtainBackgroundRect.contains((int)downX, (int)downY)){
                    return false;
                }
                if(curtainSplitEnable){
                    // A press strictly inside the left half of the track marks a left-panel drag;
                    // any other split press drags with the mirrored sign.
                    splitDragging = downX > curtainBackgroundRect.left && downX < curtainBackgroundRect.right - curtainBackgroundRect.width()/2;
                }
                else{
                    splitDragging = false;
                }
                if(thumbBarAsProgress){
                    // onStartTracking is called and thumbBarIdle cleared only when a listener
                    // exists; without one the thumb's idle state is untouched.
                    startProgress = thumbBarProgress;
                    if(thumbBarProgressListener != null){
                        thumbBarProgressListener.onStartTracking(this);
                        thumbBarIdle = false;
                    }
                }
                else{
                    startProgress = progress;
                    if(progressListener != null){
                        progressListener.onStartTracking(this);
                    }
                }
                // Set only after the press passes every check, so a refused press never shows the
                // drag bubble.
                touchActive = true;
            }
                break;
            case MotionEvent.ACTION_MOVE:{
                // 反向拖动时取反向的位移
                if(!splitDragging && orientation != Orientation.Vertical && (curtainSplitEnable || headPosition == HeadPosition.Right)){
                    // Outside a left-half split drag, horizontal drags use down − current. This
                    // covers a head on the right and the right-hand split panel. So moving toward
                    // smaller x raises progress there, and moving right raises it for a left or
                    // top head without split or a left-half split drag.
                    dragDeltaX = downX - event.getX();
                    dragDeltaY = downY - event.getY();
                }
                else{
                    dragDeltaX = event.getX() - downX;
                    dragDeltaY = event.getY() - downY;
                }
                // The starting value is replaced in every handled orientation and head position;
                // -1 is used only if none matches.
                float deltaProgress = -1;
                switch (orientation){
                    case Vertical:
                        // Pixels map to progress over the span from the head's bottom to the
                        // track's bottom. Example: range 0 to 100, head bottom 200, track bottom
                        // 700 give 0.2 per pixel, so a 150-pixel drag down adds 30.
                        deltaProgress = (maxProgress - minProgress)/(curtainBackgroundRect.bottom - headRect.bottom) * dragDeltaY;
                        break;
                    case Horizontal:
                        if(headPosition == HeadPosition.Left){
                            float start = showHead ? headRect.right : curtainBackgroundRect.left;
                            if(curtainSplitEnable){
                                // Left head in split mode: the divisor is the track from the
                                // fabric's start to the track's middle, since each panel covers
                                // half the track.
                                deltaProgress = (maxProgress - minProgress)/(curtainBackgroundRect.right - start - curtainBackgroundRect.width()/2) * dragDeltaX;
                            }
                            else{
                                deltaProgress = (maxProgress - minProgress)/(curtainBackgroundRect.right - start) * dragDeltaX;
                            }
                        }
                        else if(headPosition == HeadPosition.Right){
                            if(curtainSplitEnable){
                                // A right head scales by the track width, or by half of it in
                                // split mode; the delta sign was already flipped above.
                                deltaProgress = (maxProgress - minProgress)/(curtainBackgroundRect.width()/2) * dragDeltaX;
                            }
                            else{
                                deltaProgress = (maxProgress - minProgress)/curtainBackgroundRect.width() * dragDeltaX;
                            }
                        }
                        else if(headPosition == HeadPosition.Top){
                            if(curtainSplitEnable){
                                deltaProgress = (maxProgress - minProgress)/(curtainBackgroundRect.right - curtainBackgroundRect.width()/2) * dragDeltaX;
                            }
                            else{
                                // Top head without split: the whole track width maps to the full
                                // range, so dragging across the track moves the full range.
                                deltaProgress = (maxProgress - minProgress)/(curtainBackgroundRect.right - curtainBackgroundRect.left) * dragDeltaX;
                            }
                        }
                        break;
                }
                if(thumbBarAsProgress){
                    // A thumb-progress drag moves only thumbBarProgress; the fabric stays where it
                    // was until progress is set separately.
                    thumbBarProgress = startProgress + deltaProgress;
                    if(thumbBarProgress > maxProgress){
                        thumbBarProgress = maxProgress;
                    }
                    if(thumbBarProgress < minProgress){
                        thumbBarProgress = minProgress;
                    }
                    if(thumbBarProgressListener != null){
                        thumbBarProgressListener.onProgressChanged(this, thumbBarProgress, true);
                    }
                }
                else{
                    // Absolute from the value at press, then clamped, so dragging past either end
                    // and back resumes from the clamped limit at once.
                    progress = startProgress + deltaProgress;
                    if(progress > maxProgress){
                        progress = maxProgress;
                    }
                    if(progress < minProgress){
                        progress = minProgress;
                    }
                    if(progressListener != null){
                        progressListener.onProgressChanged(this, progress, true);
                    }
                }
                // Redrawn on every move so the fabric, thumb and bubble follow the finger.
                invalidate();
            }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if(thumbBarAsProgress){
                    if(thumbBarProgressListener != null){
                        thumbBarProgressListener.onStopTracking(this);
                        // The idle state is set only when a thumb listener exists, and it keeps
                        // the line and label visible afterward.
                        thumbBarIdle = true;
                    }
                }
                else if(progressListener != null){
                    progressListener.onStopTracking(this);
                }
                // Clearing this hides the onDrag bubble; the redraw makes that take effect.
                touchActive = false;
                invalidate();
                break;
        }
        // Every event except a refused press is consumed.
        return true;
    }

    public static interface ProgressListener {
        /**
         * fromUser is true only for values from touch moves; setters report false.
         */
        void onProgressChanged(CurtainSeekBar curtainSeekbar, float progress, boolean fromUser);
        void onStartTracking(CurtainSeekBar curtainSeekbar);
        void onStopTracking(CurtainSeekBar curtainSeekbar);
    }
    public CurtainSeekBar.ProgressListener progressListener;

    /**
     * Called only from setSecondMaxProgress and setSecondMinProgress when they clamp
     * secondProgress, not from setSecondProgress.
     */
    public static interface SecondProgressListener {
        void onProgressChanged(CurtainSeekBar curtainSeekbar, float progress, boolean fromUser);
    }
    public CurtainSeekBar.SecondProgressListener secondProgressListener;
    /**
     * Used instead of progressListener for drags when thumbBarAsProgress is set, and by
     * setThumbBarprogress.
     */
    public CurtainSeekBar.ProgressListener thumbBarProgressListener;

    public enum ThumbBarPosition{
        /**
         * For a vertical curtain Top puts the thumb on the track's right edge and Bottom on its
         * left edge; for a horizontal curtain they mean the track's top and bottom edges.
         */
        Top, Center, Bottom
    }

    public enum HeadPosition{
        /**
         * The layout, fabric and thumb code branch on Top, Left and Right; Bottom is read only by
         * initDrawingObjects to pick the head drawable's height.
         */
        Top, Left, Right, Bottom
    }

    public final void updateCurtainRect(){
        switch (orientation) {
            case Vertical:
                // Vertical fabric grows down from the head by a linear map. Example: top 200,
                // track height 500, side offset 20, range 0 to 100 and progress 50 give bottom 200
                // plus 4.8 times 50 plus 20, that is 460.
                curtainRect.left = curtainBackgroundRect.left;
                curtainRect.right = curtainBackgroundRect.right;
                curtainRect.top = (int)(showHead ? headRect.bottom : curtainBackgroundRect.top);
                float curtainRectTop = curtainRect.top;
                curtainRect.bottom = (int)(curtainRectTop + (curtainBackgroundRect.height() - curtainSideOffset)/(maxProgress - minProgress) * (progress-minProgress) + curtainSideOffset);
                break;
            case Horizontal:
                if (headPosition == HeadPosition.Left){
                    // Left head: the fabric grows right from the head's inner edge; the scaled
                    // part is truncated to int before the offset is added.
                    curtainRect.left = (int)(showHead ? headRect.right : curtainBackgroundRect.left);
                    if(curtainSplitEnable){
                        float right = showHead ? headRect.right : curtainBackgroundRect.left;
                        int width = curtainBackgroundRect.width()/2;
                        int right1 = (int) ((width - curtainSideOffset)/(maxProgress - minProgress) * (progress - minProgress));
                        curtainRect.right = (int) (right + (right1) + curtainSideOffset);
                    }
                    else {
                        float right = showHead ? headRect.right : curtainBackgroundRect.left;
                        int width = curtainBackgroundRect.width();
                        int right1 = (int) ((width - curtainSideOffset)/(maxProgress - minProgress) * (progress - minProgress));
                        curtainRect.right = (int) (right + (right1) + curtainSideOffset);
                    }
                    curtainRect.top = curtainBackgroundRect.top;
                    curtainRect.bottom = curtainBackgroundRect.bottom;
                }
                else if (headPosition == HeadPosition.Right){
                    // Right head: the fabric is pinned at the head's inner edge and grows left, so
                    // the progress map moves its left edge.
                    curtainRect.right = (int)(showHead ? headRect.left : curtainBackgroundRect.right);
                    if(curtainSplitEnable){
                        float right = showHead ? headRect.left : curtainBackgroundRect.right;
                        int width = curtainBackgroundRect.width()/2;
                        int right1 = (int) ((width - curtainSideOffset)/(maxProgress - minProgress) * (progress - minProgress));
                        curtainRect.left = (int)(right - right1 - curtainSideOffset);
                    }
                    else {
                        float right = showHead ? headRect.left : curtainBackgroundRect.right;
                        int width = curtainBackgroundRect.width();
                        int right1 = (int) ((width - curtainSideOffset)/(maxProgress - minProgress) * (progress - minProgress));
                        curtainRect.left = (int)(right - right1 - curtainSideOffset);
                    }
                    curtainRect.top = curtainBackgroundRect.top;
                    curtainRect.bottom = curtainBackgroundRect.bottom;

                }
                else if(headPosition == HeadPosition.Top){
                    // Top head: the fabric grows right from the track's left edge, over half the
                    // track in split mode.
                    curtainRect.left = curtainBackgroundRect.left;
                    if(curtainSplitEnable){
                        curtainRect.right = (int)(curtainRect.left + (curtainBackgroundRect.width()/2 - curtainSideOffset)/(maxProgress - minProgress) * (progress - minProgress) + curtainSideOffset);
                    }
                    else {
                        curtainRect.right = (int)(curtainRect.left + ((curtainBackgroundRect.width() - curtainSideOffset)/(maxProgress - minProgress) * (progress - minProgress) + curtainSideOffset));
                    }
                    curtainRect.top = curtainBackgroundRect.top;
                    curtainRect.bottom = curtainBackgroundRect.bottom;
                }
            break;
        }
    }

    public final void updateThumbBarRects(){
        // With the thumb as its own progress, its position comes from thumbBarProgress through the
        // same linear maps as the fabric, so thumb and fabric line up when the two values are
        // equal.
        if(thumbBarAsProgress){
            switch (orientation) {
                case Vertical: {
                    if (this.thumbBarPosition == ThumbBarPosition.Top)
                        thumbCenterX = curtainBackgroundRect.right;
                    else if (this.thumbBarPosition == ThumbBarPosition.Bottom) {
                        thumbCenterX = curtainBackgroundRect.left;
                    } else
                        thumbCenterX = getWidth() / 2;
                    // Uses the same start, span and side offset as updateCurtainRect's vertical
                    // case, with thumbBarProgress in place of progress.
                    float top = showHead ? headRect.bottom : curtainBackgroundRect.top;
                    thumbCenterY = (int) (top + (curtainBackgroundRect.height() - curtainSideOffset) / (maxProgress - minProgress) * (thumbBarProgress - minProgress) + curtainSideOffset);
                }
                break;
                case Horizontal:
                    if (headPosition == HeadPosition.Left) {
                        if (this.thumbBarPosition == ThumbBarPosition.Top) {
                            thumbCenterY = curtainBackgroundRect.top;
                        } else if (this.thumbBarPosition == ThumbBarPosition.Bottom) {
                            thumbCenterY = curtainBackgroundRect.bottom;
                        } else {
                            thumbCenterY = getHeight() / 2;
                        }
                        if(curtainSplitEnable){
                            float right = showHead ? headRect.right : curtainBackgroundRect.left;
                            int width = curtainBackgroundRect.width()/2;
                            int n = (int) ((width - curtainSideOffset)/(maxProgress - minProgress) * (thumbBarProgress - minProgress));
                            thumbCenterX = (int) (right + (n) + curtainSideOffset);
                        }
                        else {
                            float right = showHead ? headRect.right : curtainBackgroundRect.left;
                            int width = curtainBackgroundRect.width();
                            int n = (int) ((width - curtainSideOffset)/(maxProgress - minProgress) * (thumbBarProgress - minProgress));
                            thumbCenterX = (int) (right + (n) + curtainSideOffset);
                        }
                    } else if (headPosition == HeadPosition.Right) {
                        if (this.thumbBarPosition == ThumbBarPosition.Top) {
                            thumbCenterY = curtainBackgroundRect.top;
                        } else if (this.thumbBarPosition == ThumbBarPosition.Bottom) {
                            thumbCenterY = curtainBackgroundRect.bottom;
                        } else {
                            thumbCenterY = getHeight() / 2;
                        }
                        if(curtainSplitEnable){
                            float right = showHead ? headRect.left : curtainBackgroundRect.right;
                            int width = curtainBackgroundRect.width()/2;
                            int n = (int) ((width - curtainSideOffset)/(maxProgress - minProgress) * (thumbBarProgress - minProgress));
                            thumbCenterX = (int) (right - (n) - curtainSideOffset);
                        }
                        else {
                            float right = showHead ? headRect.left : curtainBackgroundRect.right;
                            int width = curtainBackgroundRect.width();
                            int n = (int) ((width - curtainSideOffset)/(maxProgress - minProgress) * (thumbBarProgress - minProgress));
                            thumbCenterX = (int) (right - (n) - curtainSideOffset);
                        }

                    } else if (headPosition == HeadPosition.Top) {
                        if (this.thumbBarPosition == ThumbBarPosition.Top) {
                            thumbCenterY = curtainBackgroundRect.top;
                        } else if (this.thumbBarPosition == ThumbBarPosition.Bottom) {
                            thumbCenterY = curtainBackgroundRect.bottom;
                        } else {
                            // Center for a top head means the middle of the track below the head,
                            // not the middle of the view.
                            thumbCenterY = (int) ((showHead ? headRect.bottom : curtainBackgroundRect.top) + curtainBackgroundRect.height() / 2);
                        }
                        if(curtainSplitEnable){
                            float right =  curtainRect.left;
                            int width = curtainBackgroundRect.width()/2;
                            // Split top head: the start is curtainRect.left, which
                            // updateCurtainRect set to the track's left edge.
                            thumbCenterX = (int) (right + (width - curtainSideOffset)/(maxProgress - minProgress) * (thumbBarProgress - minProgress) + curtainSideOffset);
                        }
                        else {
                            float right =  curtainRect.left;
                            int width = curtainBackgroundRect.width();
                            thumbCenterX = (int) (right + ((width - curtainSideOffset)/(maxProgress - minProgress) * (thumbBarProgress - minProgress) + curtainSideOffset));
                        }
                    }
                    break;
            }
        }
        else{
            switch (orientation) {
                case Vertical: {
                    if (this.thumbBarPosition == ThumbBarPosition.Top)
                        thumbCenterX = curtainBackgroundRect.right;
                    else if (this.thumbBarPosition == ThumbBarPosition.Bottom) {
                        thumbCenterX = curtainBackgroundRect.left;
                    } else
                        thumbCenterX = getWidth() / 2;
                    // Otherwise the thumb sits on the fabric's moving edge, so it tracks progress
                    // exactly.
                    thumbCenterY = curtainRect.bottom;
                }
                break;
                case Horizontal:
                    if (this.headPosition == HeadPosition.Left || this.headPosition == HeadPosition.Right) {
                        if (this.thumbBarPosition == ThumbBarPosition.Top) {
                            thumbCenterY = curtainBackgroundRect.top;
                        } else if (this.thumbBarPosition == ThumbBarPosition.Bottom) {
                            thumbCenterY = curtainBackgroundRect.bottom;
                        } else {
                            thumbCenterY = getHeight() / 2;
                        }
                    } else if (this.headPosition == HeadPosition.Top) {
                        if (this.thumbBarPosition == ThumbBarPosition.Top) {
                            thumbCenterY = curtainBackgroundRect.top;
                        } else if (this.thumbBarPosition == ThumbBarPosition.Bottom) {
                            thumbCenterY = curtainBackgroundRect.bottom;
                        } else {
                            thumbCenterY = (int) ((showHead ? headRect.bottom : curtainBackgroundRect.top) + curtainBackgroundRect.height() / 2);
                        }
                    }
                    // A right head's fabric grows leftward, so its moving edge is the left one.
                    thumbCenterX = headPosition == HeadPosition.Right ? curtainRect.left : curtainRect.right;
                    break;
            }
        }

        // The thumb is centered on its center point; integer halves drop a pixel when the size is
        // odd.
        thumbRect.left = thumbCenterX - thumbBarWidth/2;
        thumbRect.right = thumbCenterX + thumbBarWidth/2;
        thumbRect.top = thumbCenterY - thumbBarHeight / 2;
        thumbRect.bottom = thumbBarHeight / 2 + thumbCenterY;

        if(orientation == Orientation.Horizontal && curtainSplitEnable && secondThumbBarDrawable != null){
            if(headPosition == HeadPosition.Left || headPosition == HeadPosition.Top){
                // The second thumb mirrors the first about the track's middle. Example: track 0 to
                // 400 with the thumb at 120 puts the second thumb at 280; for a right head, a
                // thumb at 300 puts it at 100.
                secondThumbCenterX = (int)(curtainBackgroundRect.right - (thumbRect.right - thumbBarWidth/2f - curtainBackgroundRect.left));
            }
            else if(headPosition == HeadPosition.Right){
                secondThumbCenterX = (int)( curtainBackgroundRect.left +(curtainBackgroundRect.right - thumbRect.left - thumbBarWidth/2.0));
            }
            secondThumbCenterY = thumbCenterY;

            secondThumbRect.left = secondThumbCenterX - secondThumbBarWidth/2;
            secondThumbRect.right = secondThumbCenterX + secondThumbBarWidth/2;
            secondThumbRect.top = thumbCenterY - secondThumbBarHeight / 2;
            secondThumbRect.bottom = thumbCenterY + secondThumbBarHeight / 2;

            if(curtainSplitLineDrawable != null){
                // The split line stays at the track's horizontal middle and follows the thumb's y.
                splitLineCenterX = (int)(curtainBackgroundRect.left + curtainBackgroundRect.width()/2.0);
                splitLineCenterY = thumbCenterY;
                splitLineRect.left = splitLineCenterX - splitLineWidth/2;
                splitLineRect.right = splitLineCenterX + splitLineWidth/2;
                splitLineRect.top = splitLineCenterY - splitLineHeight/2;
                splitLineRect.bottom = splitLineCenterY + splitLineHeight/2;
            }
        }
    }

    public final void updateBladeRects(){
        // Half a sine period spans the second range, so slats are widest at both ends and
        // narrowest in the middle. Example, maximum 25, range 0 to 180: value 0 gives 25, value 30
        // gives 12, value 90 gives 0, which is then raised to the minimum 3.
        bladeSize =  (int) (bladeMaxDimen - bladeMaxDimen*Math.sin(180f/(secondMaxProgress - secondMinProgress) * (Math.PI/180) * (secondProgress - secondMinProgress)));
        // The sine is negative only for values outside the second range, which setSecondProgress
        // allows; then the size would exceed the maximum, for example 270 gives 50, held to 25.
        if(bladeSize > bladeMaxDimen){
            bladeSize = bladeMaxDimen;
        }

        if(bladeSize < bladeMinDimen){
            bladeSize = bladeMinDimen;
        }

        switch (orientation){
            case Vertical:
                // The first slat starts at the fabric's leading edge, the top for vertical and the
                // left for horizontal; onDraw walks the rest from there.
                bladeRect.left = curtainRect.left;
                bladeRect.right = curtainRect.right;
                bladeRect.top = curtainRect.top;
                bladeRect.bottom = curtainRect.top + bladeSize;
                break;
            case Horizontal:
                bladeRect.left = curtainRect.left;
                bladeRect.right = curtainRect.left + bladeSize;
                bladeRect.top = curtainRect.top;
                bladeRect.bottom = curtainRect.bottom;
                break;
        }
    }

}
