/*
 * Draws a horizontal sliding-window control: a filled rectangle with a thick border, a coloured
 * fill from its left edge to slideOffset, and a handle bitmap centred on the end of the fill.
 * Progress is kept as a pixel offset, slideOffset, within trackWidth and converted to and from
 * percent, so the layout from onMeasure must exist first. A setProgress call made before measuring
 * parks the value in pendingProgress, and onMeasure applies it. A touch near the handle starts a
 * drag, moves set the offset clamped to the track, and release ends the drag, with
 * progressListener told of the start, each change and the stop.
 */
package com.solmeno.curtain.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.solmeno.curtain.control.R;

/**
 * 图片推拉窗
 */
@SuppressLint("DrawAllocation")
public class SlidingWindowView extends CurtainSeekBar {

	/**
	 * Set by onMeasure; toLocalY uses the height to measure touches from the vertical centre.
	 */
	public int measuredWidth;
	public int measuredHeight;
	/**
	 * 画笔，包括滑动画笔和背景画笔
	 */
	public Paint slidePaint, backgroundPaint, borderPaint;
	/**
	 * 滑动宽度，滑块的半径
	 */
	public int slideOffset = 0, handleRadius = dpToPx(getContext(), 20f);
	/**
	 * 滑块的图片
	 */
	public Bitmap handleBitmap;
	/**
	 * 当前是否滑动
	 */
	public boolean dragging = false;
	/**
	 * Read only in initPaints, so assigning new colours later does not change the paints.
	 */
	public int slideColor = 0xff85b322, backgroundColor = 0xffffffff,
			borderColor = 0xff333b4e;
	/**
	 * 轨道宽度、轨道高度
	 */
	public int trackWidth, trackHeight;
	// 内嵌宽度、高度
	public int innerWidth, innerHeight;
	/**
	 * X坐标的偏移量
	 */
	public int offsetX;

	/**
	 * 四周边的留白量
	 */
	public int padding = dpToPx(getContext(), 20f);
	/**
	 * Percent waiting to be applied on the next onMeasure; -1 means nothing is pending.
	 */
	public float pendingProgress = -1;

	/**
	 * 复写动态XML文件的构造方法以及初始化控件方法
	 * 
	 * @param context
	 */
	public SlidingWindowView(Context context) {
		this(context, null);
	}

	public SlidingWindowView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlidingWindowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The styled attributes are obtained and recycled at once, without reading any value.
		context.obtainStyledAttributes(attrs,
				R.styleable.PushWindowView).recycle();
		initPaints();
	}

	/**
	 * 初始化画笔对象
	 */
	public final void initPaints() {
		slidePaint = new Paint();
		slidePaint.setAntiAlias(true);
		slidePaint.setColor(slideColor);
		slidePaint.setStrokeCap(Paint.Cap.ROUND);
		slidePaint.setStyle(Paint.Style.FILL);

		backgroundPaint = new Paint();
		backgroundPaint.setAntiAlias(true);
		backgroundPaint.setColor(backgroundColor);
		backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
		backgroundPaint.setStyle(Paint.Style.FILL);

		borderPaint = new Paint();
		borderPaint.setAntiAlias(true);
		borderPaint.setColor(borderColor);
		borderPaint.setStrokeCap(Paint.Cap.ROUND);
		// The border stroke is as wide as padding and straddles the rectangle's edge, which is why
		// onDraw offsets by padding / 2.
		borderPaint.setStrokeWidth(padding);
		borderPaint.setStyle(Paint.Style.STROKE);

		// decode位图
		handleBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.seek_bar_horizontal);
		// Half the bitmap width replaces the dp default.
		handleRadius = (handleBitmap.getWidth() / 2);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The spec size is used whatever the mode. With width 900, handleRadius 30 and padding 40
		// this gives offsetX 30, innerWidth 840 and trackWidth 800; a height of 1080 gives
		// innerHeight 1040 and trackHeight 1000.
		measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
		measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

		if (measuredWidth == 0) {
			measuredWidth = 900;
		}
		if (measuredHeight == 0) {
			measuredHeight = (int) (measuredWidth * 1.2f);
		}
		setMeasuredDimension(measuredWidth, measuredHeight);
		offsetX = handleRadius;
		innerWidth = measuredWidth - offsetX * 2;
		innerHeight = measuredHeight - padding;
		trackWidth = innerWidth - padding;
		trackHeight = innerHeight - padding;
		if (pendingProgress >= 0) {
			// A pending 50 on an 800 px track gives slideOffset 400; resetting to -1 makes it
			// apply only once.
			slideOffset = (int) (pendingProgress * trackWidth / 100);
			pendingProgress = -1;
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		canvas.translate(offsetX, padding / 2);
		
		// 绘制进度背景：填充
		canvas.drawRect(0, 0, innerWidth, innerHeight, backgroundPaint);
		//绘制进度背景：边线
		canvas.drawRect(0, 0, innerWidth, innerHeight, borderPaint);
		// Moves the origin inside the border, so the fill and the handle are drawn in track
		// coordinates that begin offsetX + padding / 2 from the left.
		canvas.translate(padding / 2, padding / 2);
		// 绘制当前进度
		canvas.drawRect(0, 0, slideOffset, trackHeight, slidePaint);
		
		//绘制滑动按钮
		canvas.drawBitmap(handleBitmap, slideOffset - handleRadius, trackHeight
				/ 2 - handleRadius, slidePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float touchX = toLocalX(event.getX()), touchY = toLocalY(event.getY());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Outside the handle no drag starts, but onStartTracking still fires and the gesture
			// is consumed.
			if (isTouchingHandle(touchX, touchY)) {
				dragging = true;
			}
			if (progressListener != null) {
				progressListener.onStartTracking(this);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragging) {
				// Uses the raw event x with the same offsets as onDraw; x 430 with offsetX 30 and
				// padding 40 gives 380. The local variable hides the field, which is read here
				// through this.offsetX.
				int offsetX = (int) (event.getX() - this.offsetX - padding / 2);
				// 处理超出可拖动范围
				if (offsetX < 0)
					offsetX = 0;
				if (offsetX > trackWidth)
					offsetX = trackWidth;
				// The listener hears only actual changes of position.
				if (offsetX != slideOffset) {
					slideOffset = offsetX;
					if (progressListener != null) {
						progressListener.onProgressChanged(this, getProgress(),
								true);
					}
				}
			}

			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A final change report is sent when a drag ends.
			if (dragging) {
				dragging = false;
				if (progressListener != null) {
					progressListener.onProgressChanged(this, getProgress(),
							true);
				}
			}
			if (progressListener != null) {
				progressListener.onStopTracking(this);
			}
			break;
		}
		postInvalidate();
		return true;
	}

	/**
	 * 是否触摸滑块
	 * 
	 * @param touchX
	 * @param touchY
	 * @return
	 */
	public final boolean isTouchingHandle(float touchX, float touchY) {
		// Compares the squared distance from the handle centre with handleRadius squared plus
		// 2000. The x distance works out as view x minus offsetX, padding / 2 and slideOffset, and
		// the y distance is taken from the view's vertical centre. A radius of 30 gives a limit of
		// 2900, about 54 px.
		return (touchX + padding / 2 - slideOffset - offsetX) * (touchX + padding / 2 - slideOffset - offsetX)
				+ touchY * touchY < (handleRadius * handleRadius + 2000);
	}

	/**
	 * 传递进度，获得点击位置
	 */
	@Override
	public void setProgress(float progress) {
		// Values outside 0..100 are ignored and leave the offset unchanged.
		if (progress < 0) {
			return;
		} else if (progress > 100) {
			return;
		}
		// With trackWidth 780, progress 50 gives 390; before measurement the value is applied in
		// onMeasure.
		if (trackWidth == 0) {
			pendingProgress = progress;
			return;
		}
		slideOffset = (int) (progress * trackWidth / 100);
		invalidate();
	}

	/**
	 * 转换X坐标
	 * 
	 * @param touchX
	 * @return
	 */
	public final float toLocalX(float touchX) {
		return touchX - padding;
	}

	/**
	 * 转换Y坐标
	 * 
	 * @param touchY
	 * @return
	 */
	public final float toLocalY(float touchY) {
		return touchY - measuredHeight / 2;
	}

	/**
	 * 单位转换：dp转px
	 * 
	 * @param context
	 * @param dp
	 * @return
	 */
	public static int dpToPx(Context context, float dp) {
		// Rounds to the nearest pixel; 20 dp at density 2.625 is 52.5, giving 53.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 获得进度百分比
	 */
	@Override
	public float getProgress() {
		// Integer division truncates, so an offset of 399 on an 800 px track gives 49. trackWidth
		// must be non-zero here, so this needs onMeasure to have run.
		return (slideOffset * 100 / trackWidth);
	}

}
