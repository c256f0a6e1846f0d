/*
 * Draws a vertical curtain control: a title image at the top, a grey rectangle beneath it, a
 * coloured curtain rectangle whose length follows the progress, and a thumb image placed by the
 * progress. The control keeps two values. The integer progress is the target and sets the thumb
 * position, while progressFloat is the length actually drawn. Dragging the thumb changes only
 * progress; on release an endlessly repeating animation steps progressFloat toward it, redrawing
 * and notifying the listener at each step, and stops itself once the two are equal. XML attributes
 * may supply the images, sizes and starting progress, and the progress is clamped to 0..100.
 */
package com.solmeno.curtain.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.solmeno.curtain.control.R;

/**
 * 窗帘控制器
 */
public class ID2_CurtainSeekBar extends View{

    /**背景的颜色**/
    public int bgColor=0xffcccccc;
    /**窗帘的颜色**/
    public int curtainColor=0xff00acbd;
    /**
     * Sizes in pixels. A value still 0 after the attributes are read is derived from the title
     * bitmap in loadAttributes.
     */
    public int bgWidth;
    public int bgHeight;
    public int curtainWidth;
    /**thub的图片 默认使用bg_thub_bar*/
    public Drawable thumbDrawable;
    public Bitmap thumbBitmap;
    public Drawable titleDrawable;
    public Bitmap titleBitmap;
    /**thub的图片的高度**/
    public int thumbHeight;
    /**thub的图片的宽度**/
    public int thumbWidth;
    /**画笔**/
    public Paint paint;
    
    
    /**滑动的百分比**/
    public int progress;
    /**
     * Progress currently drawn as the curtain length, 0..100. It trails progress, is moved by
     * ProgressAnimation, and may hold half steps such as 12.5.
     */
    public float progressFloat =0f;
    
    /**滑动按钮的x轴坐标**/
    public float thumbX;
    /**滑动按钮的y轴坐标**/
    public float thumbY;
    
    /**
     * 使用一个ProgressAnimation的对象，实现实际效果值 和 设定值， 即使程序重复执行直设定的值，也可以产生效果。
     * 1.当实际效果值和设定值不同时，产生计步缓慢的改变，直至设定值。
     * 2.当实际效果值为设定值时，本类的动画则不执行。
     *
     */
    public ProgressAnimation animation;
    
    /**
     * Raw screen coordinates of the touch-down. Drag distance is measured from touchDownY, so it
     * does not depend on where the view sits on screen.
     */
    public float touchDownX =0f;
    public float touchDownY =0f;
    public float rawX = 0;
    public float rawY = 0;
    /**
     * Progress at touch-down. updateProgressFromDrag adds the whole drag offset to this value
     * rather than to the running progress, so successive moves do not accumulate.
     */
    public int startProgress;
    /**拖动开始*/
    public boolean dragStarted;
    
    /**变动监听**/
    public OnProgressChangedListener listener = null;
    
    public ID2_CurtainSeekBar(Context context) {
        super(context);
        init(context, null);
    }
    public ID2_CurtainSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    public ID2_CurtainSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public final void init(Context context,AttributeSet attrs) {
        loadAttributes(context, attrs);
        
        initPaint();
        
        // Each cycle lasts 100 ms and repeats forever, so applyTransformation keeps being called
        // every frame until stopSliding clears it.
        animation = new ProgressAnimation();
        animation.setDuration(100);
        animation.setRepeatCount(Animation.INFINITE);
    }
    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    public final void loadAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Id2CurtainbarStyle);
        titleDrawable = a.getDrawable(R.styleable.Id2CurtainbarStyle_titleDrawble);
        thumbDrawable = a.getDrawable(R.styleable.Id2CurtainbarStyle_thubDrawble);
        // Dimensions are rounded to whole pixels by adding 0.5 before truncating; the default 0
        // marks a size as unset.
        curtainWidth = (int) (a.getDimension(R.styleable.Id2CurtainbarStyle_id2CurtainWidth, 0)+0.5);
        bgHeight = (int) (a.getDimension(R.styleable.Id2CurtainbarStyle_id2BgHeight, 0)+0.5);
        bgWidth = (int) (a.getDimension(R.styleable.Id2CurtainbarStyle_id2BgWidth, 0)+0.5);
        // When the attribute is absent this falls back to the current progressFloat, which is 0 at
        // this point.
        progress = a.getInt(R.styleable.Id2CurtainbarStyle_id2CurtainProgress, (int)progressFloat);
        progressFloat = progress;
        a.recycle();
        }
        // The clamp also runs when there are no attributes; a progress attribute of 150 becomes
        // 100, and -5 becomes 0.
        if(progressFloat<0)
            progressFloat=0;
        else if (progressFloat>100) {
            progressFloat = 100;
        }
        progress = (int) progressFloat;
        if(titleDrawable == null){
            titleDrawable = getResources().getDrawable(R.drawable.bg_curtain_title);
        }
        if(thumbDrawable==null){
            thumbDrawable = getResources().getDrawable(R.drawable.bg_thub_bar);
        }
        // Both drawables must be BitmapDrawable instances; any other drawable type makes this cast
        // throw ClassCastException.
        titleBitmap =((BitmapDrawable)titleDrawable).getBitmap();
        thumbBitmap =((BitmapDrawable)thumbDrawable).getBitmap();
        thumbHeight = thumbBitmap.getHeight();
        thumbWidth = thumbBitmap.getWidth();
        // Unset sizes derive from the title width. A 200 px title gives bgWidth 160, then bgHeight
        // 240 and curtainWidth 176, so the curtain is drawn wider than the background.
        if (bgWidth == 0) {
            bgWidth = (int) (titleBitmap.getWidth()*0.8+0.5);
        }
        if (bgHeight == 0) {
            bgHeight = (int) (bgWidth*1.5+0.5);
        }
        if (curtainWidth == 0) {
            curtainWidth = (int) (bgWidth*1.1+0.5);
        }
    }

    
    /**
     * Called on touch release; it notifies the listener, then starts the animation that moves
     * progressFloat toward progress.
     */
    public void startSliding() {
        if(listener!=null){
            listener.onStartTouch(this);
        }
        startAnimation(animation);
    }

    
    /**
     * Called from ProgressAnimation once progressFloat reaches progress; clearAnimation ends the
     * endless repeat.
     */
    public void stopSliding() {
        if(listener!=null){
            listener.onStartTouch(this);
        }
        clearAnimation();
    }

    /**
     * Runs once per frame while the animation is active, raising progressFloat by 0.5 or lowering
     * it by 1 until it equals progress. From 10 toward 12 it takes four frames (10.5, 11, 11.5,
     * 12); from 12 toward 10 it takes two.
     */
    public class ProgressAnimation extends Animation {
        @Override
        public void applyTransformation(float interpolatedTime,Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // These static accessors let the inner animation class read and change the outer
            // view's fields.
            if (getFloatProgress(ID2_CurtainSeekBar.this)<getIntProgress(ID2_CurtainSeekBar.this)) {
                addProgress(ID2_CurtainSeekBar.this,0.5);
                postInvalidate();
                if (getListener(ID2_CurtainSeekBar.this)!=null) {
                    getListener(ID2_CurtainSeekBar.this).onProgressChanged(ID2_CurtainSeekBar.this, getFloatProgress(ID2_CurtainSeekBar.this), true);
                }
            }else if(getFloatProgress(ID2_CurtainSeekBar.this)>getIntProgress(ID2_CurtainSeekBar.this)){
                // decrementProgress uses a post-decrement, so it returns the value from before the
                // subtraction; the result is not used here.
                decrementProgress(ID2_CurtainSeekBar.this);
                postInvalidate();
                if (getListener(ID2_CurtainSeekBar.this)!=null) {
                    getListener(ID2_CurtainSeekBar.this).onProgressChanged(ID2_CurtainSeekBar.this, getFloatProgress(ID2_CurtainSeekBar.this), true);
                }
            }else{
                // Equal values end the animation, and only this branch stops the infinite repeat.
                stopSliding();
            }
        }
    }
    public static int getIntProgress(ID2_CurtainSeekBar v) {
        return v.progress;
    }
    public static float getFloatProgress(ID2_CurtainSeekBar v) {
        return v.progressFloat;
    }
    public static OnProgressChangedListener getListener(ID2_CurtainSeekBar v) {
        return v.listener;
    }
    public static float decrementProgress(ID2_CurtainSeekBar v) {
        return v.progressFloat--;
    }
    
    public static float addProgress(ID2_CurtainSeekBar v,double pi) {
        return v.progressFloat+=pi;
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The title is drawn at the origin, and every other element hangs below it, starting at
        // titleBitmap.getHeight().
        canvas.drawBitmap(titleBitmap, 0, 0, paint);
        paint.setColor(bgColor);
        // The centring uses integer division before the float conversion, so an odd width
        // difference is truncated. A 200 px title with bgWidth 160 gives x = 20.
        float x = (titleBitmap.getWidth()-bgWidth)/2;
        canvas.drawRect(x, titleBitmap.getHeight(),x+bgWidth , titleBitmap.getHeight()+bgHeight, paint);

        paint.setColor(curtainColor);
        x = (titleBitmap.getWidth()-curtainWidth)/2;
        // Curtain length scales progressFloat over bgHeight minus thumbHeight and always includes
        // one thumb height. With bgHeight 240, thumbHeight 40 and progressFloat 50, y is 100 and
        // the curtain ends 140 px below the title.
        float y = (bgHeight-thumbHeight)*progressFloat/100;
        canvas.drawRect(x, titleBitmap.getHeight(),x+curtainWidth , titleBitmap.getHeight()+thumbHeight+y, paint);
        // The thumb follows the integer target progress, so it jumps to the target while the
        // curtain animates behind it. thumbX and thumbY keep the last drawn position for
        // isTouchingThumb.
        thumbX = (titleBitmap.getWidth()-thumbWidth)/2;
        y = (int) (titleBitmap.getHeight()+(bgHeight-thumbHeight)*progress/100);
        thumbY = y;
        canvas.drawBitmap(thumbBitmap, thumbX, y, paint);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth,measuredHeight;
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        // Only EXACTLY specs are honoured. AT_MOST and UNSPECIFIED both get the title width, and
        // the title height plus bgHeight, whatever limit the parent gives.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        }else{
            measuredWidth = titleBitmap.getWidth();
        }
        widthSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        }else {
            measuredHeight = titleBitmap.getHeight()+bgHeight;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        
        case MotionEvent.ACTION_DOWN:
            dragStarted=false;
            // A touch-down outside the thumb returns false, so the view receives no further events
            // of that gesture and neither a drag nor the animation starts.
            if(!isTouchingThumb(event.getX(),event.getY()))
                return false;
            touchDownX=event.getRawX();
            touchDownY=event.getRawY();
            startProgress=progress;
            
            break;

        case MotionEvent.ACTION_MOVE:
            rawX = event.getRawX();
            rawY = event.getRawY();
            new StringBuilder().append(rawX).append(" : ").append(rawY);
            // A downward drag gives a positive distance and increases progress.
            float dragDis=rawY-touchDownY;
            updateProgressFromDrag(dragDis);
            break;

        case MotionEvent.ACTION_UP:

            // Release starts the animation that brings the drawn curtain to the new target.
            this.startSliding();
            break;
        }
        // Redraws so that the thumb follows progress during the drag.
        invalidate();
        return true;
    }

    /**
     * 从拖动动作来看, 更新progress.
     * @param dragDis
     */
    public final void updateProgressFromDrag(float dragDis)
    {
        // Converts the drag from pixels to percent of the thumb's travel, which is bgHeight minus
        // thumbHeight. With a travel of 200, a 50 px drag adds 25, so a start of 40 becomes 65;
        // the result is cut to an integer and clamped to 0..100.
        int drawHeight=bgHeight-thumbHeight;
        dragDis=dragDis/drawHeight*100;
        int prg=(int) (startProgress+dragDis);
        if(prg<0)
            prg=0;
        else if(prg>100)
            prg=100;
        progress=prg;
        
    }
    public final boolean isTouchingThumb(float touchX, float touchY) {
        // The bounds are strict, so a touch exactly on the thumb's edge does not count; the
        // position checked comes from the last onDraw.
        if (touchX > thumbX &&touchX<(thumbX+thumbWidth)) {
            if (touchY > thumbY &&touchY<(thumbY+thumbHeight)) {
                return true;
            }
        }
        return false;
    }
    /**
     * @param titleBitmap the titleBitmap to set
     */
    public void setmBitmaptitle(Bitmap titleBitmap) {
        this.titleBitmap = titleBitmap;
        invalidate();
    }

    /**
     * @param thumbBitmap the thumbBitmap to set
     */
    public void setmBitmapThub(Bitmap thumbBitmap) {
        this.thumbBitmap = thumbBitmap;
        invalidate();
    }

    /**
     * @param bgColor the bgColor to set
     */
    public void setmColorBg(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    /**
     * @param curtainColor the curtainColor to set
     */
    public void setmColorCurtain(int curtainColor) {
        this.curtainColor = curtainColor;
        invalidate();
    }

    /**
    *
    * @param progress 阈值从 0 到 100
    */
    public void setProgress(int progress) {
       // Sets the target and the drawn value together, so the change shows at once without
       // animation.
       this.progress = progress;
       progressFloat = progress;
       invalidate();
    }

    /**获取进度**/
    public int getProgress() {
        return progress;
    }

    /**
     * @param listeners the listeners to set
     */
    public void setOnProgressChangedListener(OnProgressChangedListener listeners) {
       // Holds a single listener and replaces any earlier one. Null is allowed, since every call
       // site checks for it.
       this.listener = listeners;
    }
    /**
     * 改变监听
     *
     */
    public interface OnProgressChangedListener{
        /** 滑动开始*/
        public abstract void onStartTouch(ID2_CurtainSeekBar leek);
        /**
         * @param view
         * @param progress 范围{0~100}
         */
        public abstract void onProgressChanged(ID2_CurtainSeekBar view, float progress, boolean b);
    }
}
