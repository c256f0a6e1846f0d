/*
 * Draws a horizontal roller-shade control: a dark rounded bar of width bgWidth, then to its right
 * a white track with a green fill up to progressX and a handle bitmap centred on the end of the
 * fill. The layout follows SlidingWindowView. onMeasure sizes the track, progress lives as a pixel
 * offset within trackWidth, and a setProgress call made before measuring waits in pendingProgress.
 * Touch handling goes through the same down, move and up sequence, clamping progressX to the track
 * and reporting to progressListener.
 */
package com.solmeno.curtain.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.solmeno.curtain.control.R;

/**
 * 卷帘窗
 * 
 */
@SuppressLint("DrawAllocation")
public class SunShadeView extends CurtainSeekBar {

	public int measuredWidth;
	public int measuredHeight;
	/**
	 * 画笔，包括滑动画笔和背景画笔
	 */
	public Paint progressPaint, backgroundPaint, roundRectPaint;
	/**
	 * 进度宽度，滑块的半径
	 */
	public int marginTop, progressX = 0, handleRadius = dpToPx(getContext(), 20f), trackStartX,
			handleOffset, bgWidth = dpToPx(getContext(), 34f),
			cornerRadius = dpToPx(getContext(), 4f);
	/**
	 * 滑块的图片
	 */
	public Bitmap handleBitmap;
	/**
	 * 轨道宽度、轨道高度
	 */
	public int trackWidth, trackHeight;
	/**
	 * 当前是否滑动
	 */
	public boolean dragging = false;
	/**
	 * Read only in initPaints; later changes do not reach the paints.
	 */
	public int progressColor = 0xff85b322, backgroundColor = 0xffffffff,
			roundRectColor = 0xff557216;
	/**
	 * 圆角矩形
	 */
	public RectF roundRect;
	/**
	 * 四周边的留白量
	 */
	public int touchMargin = dpToPx(getContext(), 20f);
	/**
	 * Percent waiting for the next onMeasure; -1 means nothing is pending.
	 */
	public int pendingProgress = -1;

	/**
	 * 复写动态XML文件的构造方法以及初始化控件方法
	 * 
	 * @param context
	 */
	public SunShadeView(Context context) {
		this(context, null);
	}

	public SunShadeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SunShadeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The attributes are obtained and recycled without reading any value.
		context.obtainStyledAttributes(attrs,
				R.styleable.PushWindowView).recycle();

		// The gap above and below the track, set here before onMeasure uses it.
		marginTop = dpToPx(getContext(), 19f);

		initPaints();
	}

	/**
	 * 初始化画笔对象
	 */
	public final void initPaints() {
		progressPaint = new Paint();
		progressPaint.setAntiAlias(true);
		progressPaint.setColor(progressColor);
		progressPaint.setStrokeCap(Paint.Cap.ROUND);
		progressPaint.setStyle(Paint.Style.FILL);

		backgroundPaint = new Paint();
		backgroundPaint.setAntiAlias(true);
		backgroundPaint.setColor(backgroundColor);
		backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
		backgroundPaint.setStyle(Paint.Style.FILL);

		roundRectPaint = new Paint();
		roundRectPaint.setAntiAlias(true);
		roundRectPaint.setColor(roundRectColor);
		roundRectPaint.setStrokeCap(Paint.Cap.ROUND);
		roundRectPaint.setStyle(Paint.Style.FILL);

		// decode位图
		handleBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.seek_bar_horizontal);
		handleRadius = (handleBitmap.getWidth() / 2);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A worked layout at density 2 with handleRadius 30: width 900, bgWidth 68, trackStartX
		// -9, so trackWidth is 900 - 68 - 30 + 9. A height of 720 minus two margins of 38 gives
		// trackHeight 644.
		measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
		measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

		if (measuredWidth == 0) {
			measuredWidth = 900;
		}
		if (measuredHeight == 0) {
			measuredHeight = (int) (measuredWidth * 0.8f);
		}
		setMeasuredDimension(measuredWidth, measuredHeight);
		handleOffset = handleRadius;
		// This is negative when handleRadius is under 39, and onDraw then shifts everything left.
		trackStartX = handleRadius - 39;
		trackWidth = measuredWidth - bgWidth - handleOffset - trackStartX;
		trackHeight = measuredHeight - marginTop * 2;
		if (pendingProgress >= 0) {
			progressX = pendingProgress * trackWidth / 100;
			pendingProgress = -1;
		}
		// The rounded bar spans the full measured height and is rebuilt on each measure.
		roundRect = new RectF(0, 0, bgWidth, measuredHeight);
	}

	@Override
	public void onDraw(Canvas canvas) {
		// The origin first moves by trackStartX for the bar, then by bgWidth and marginTop, so the
		// track starts just right of the bar.
		canvas.translate(trackStartX, 0);
		// 绘制背景
		canvas.drawRoundRect(roundRect, cornerRadius, cornerRadius,
				roundRectPaint);
		canvas.translate(bgWidth, marginTop);
		// 绘制进度背景
		canvas.drawRect(0, 0, trackWidth, trackHeight, backgroundPaint);
		// 绘制当前进度
		canvas.drawRect(0, 0, progressX, trackHeight, progressPaint);
		// The handle is centred vertically on the track and horizontally on progressX.
		canvas.drawBitmap(handleBitmap, progressX - handleRadius, trackHeight
				/ 2 - handleRadius, progressPaint);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float touchX = toLocalX(event.getX()), touchY = toLocalY(event.getY());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Without a hit no drag starts, though onStartTracking still fires and the gesture is
			// consumed.
			if (isTouchingHandle(touchX, touchY)) {
				dragging = true;
			}
			if (progressListener != null) {
				progressListener.onStartTracking(this);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// touchX plus touchMargin restores the view x. With trackStartX -9 and bgWidth 68, a
			// touch at x 500 gives an offset of 441 before clamping.
			if (dragging) {
				// Progress is measured from the track origin in view coordinates.
				int offsetX = (int) (touchX + touchMargin - trackStartX - bgWidth);
				// 处理超出可拖动范围
				if (offsetX < 0)
					offsetX = 0;
				if (offsetX > trackWidth)
					offsetX = trackWidth;
				// The listener hears only actual changes of position.
				if (offsetX != progressX) {
					progressX = offsetX;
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

	public final boolean isTouchingHandle(float touchX, float touchY) {
		// touchMargin cancels out, so x is the distance from the handle centre at trackStartX +
		// bgWidth + progressX in view coordinates, and y is measured from the view's vertical
		// centre. Both are compared with the radius squared plus 2000.
		return (touchX + touchMargin - progressX - bgWidth - trackStartX)
				* (touchX + touchMargin - progressX - bgWidth - trackStartX) + touchY
				* touchY < (handleRadius * handleRadius + 2000);
	}

	/**
	 * @param progress
	 */
	public void setProgress(int progress) {
		// Values outside 0..100 are ignored and leave progressX unchanged.
		if (progress < 0) {
			return;
		} else if (progress > 100) {
			return;
		}
		// Integer math: 50 with trackWidth 811 gives 405; before measurement the value is applied in onMeasure.
		if (trackWidth == 0) {
			pendingProgress = progress;
			return;
		}
		progressX = progress * trackWidth / 100;
		invalidate();
	}

	/**
	 * 转换X坐标
	 * 
	 * @param touchX
	 * @return
	 */
	public final float toLocalX(float touchX) {
		return touchX - touchMargin;
	}

	/**
	 * 转换Y坐标
	 * 
	 * @param touchY
	 * @return
	 */
	public final float toLocalY(float touchY) {
		// The height is halved with integer division, so an odd height rounds down.
		return touchY - measuredHeight / 2;
	}

	/**
	 * dp转px
	 * 
	 * @param context
	 * @param dp
	 * @return
	 */
	public static int dpToPx(Context context, float dp) {
		// Rounds to the nearest pixel; 19 dp at density 2 gives 38.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

}
