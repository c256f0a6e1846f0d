/*
 * Draws a curtain push-window control and keeps its state as one angle, currentAngle, in degrees
 * from 0 to maxAngle. onMeasure sets the geometry for the chosen style, onDraw reads that geometry
 * together with currentAngle, and onTouchEvent, setProgress and setAngleProgress change
 * currentAngle and then redraw. With neither is2SndStyle nor is3SndStyle set, a pointer swings
 * over an arc and a curtain shape hangs from the window's top edge. With either flag set, an
 * inclined frame, a window and a swinging curtain are drawn as paths or drawables. Progress is
 * currentAngle scaled by getMaxProgress()/maxAngle, and the shown angle is currentAngle scaled by
 * factMaxAngle/maxAngle.
 */
package com.solmeno.curtain.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.solmeno.curtain.control.R;

/**
 * Overrides getProgress and setProgress so that the seek-bar progress is derived from
 * currentAngle, not kept as a separate value.
 */
public class PushWindowView extends CurtainSeekBar {
	/**
	 * Created in initPaints. In the styled drawing, framePaint is recoloured in turn for the
	 * frame, the window and the curtain. curtainPaint gets a BitmapShader after a curtain drawable
	 * is drawn.
	 */
	public Paint arcPaint, 
		textPaint, 
		windowPaint, 
		pointerPaint,
		curtainPaint,
		framePaint; 
	
	/**气泡和弧形距离*/
	public int bubbleMargin = dpToPx(getContext(), 6);
	/**气泡文字大小*/
	public int bubbleTextSize2 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getContext().getResources().getDisplayMetrics());
	/**画笔宽度*/
	public float strokeWidth = dpToPx(getContext(), 1);
	/**文字字体颜色*/
	public int bubbleTextColor2 = Color.BLACK;
	/**画笔颜色*/
	public int arcLineColor = 0xFF313B4E;
	/**指针颜色*/
	public int pointerColor = 0xFF85B322;
	/**填充的颜色*/
	public int fillColor = Color.WHITE;
	/**气泡圆心半径*/ 
	public float thumbBarRadius = dpToPx(getContext(), 14);
	/**
	 * Stroke width of the arc and pointer paints. Half of it gives the x of the vertical bound
	 * line in the default drawing.
	 */
	public float arcLineWidth = dpToPx(getContext(), 3);
	/**
	 * Set on ACTION_DOWN only when the touch lands within reach of the thumb. It gates angle
	 * updates on ACTION_MOVE and the drawing of the bubble.
	 */
	public boolean dragging = false ;

	/**
	 * Both are 0, so adding them in the angle-progress formulas changes nothing.
	 */
	public final int zero = 0, zero2 = 0;
	/**
	 * The arc's sweep and the upper clamp for currentAngle. angleToProgress and setProgress divide
	 * by it, so it must not be 0.
	 */
	public int maxAngle = 30; 	//弧形最大值
	/**
	 * Range of the angle shown to the user. getAngleProgress scales currentAngle by
	 * factMaxAngle/maxAngle, so with the defaults 60/30 a currentAngle of 15 shows as 30.
	 */
	public int factMaxAngle = 60;
	/**
	 * Replaced by half the bubble bitmap's width when a bubble drawable is given. It centres the
	 * bitmap over the tip and sets the left margin in onMeasure.
	 */
	public float bubbleRadius = dpToPx(getContext(), 14);
	/**
	 * Height of the bubble bitmap. It stays 0 when there is no bitmap, and that keeps onDraw from
	 * drawing the bubble and its text.
	 */
	public float bubbleHeight2 = 0f;
	
	/**
	 * x of the arc centre in view coordinates. onMeasure recomputes it for the default style, and
	 * toLocalX subtracts it from touch x.
	 */
	public float centerOffsetX = dpToPx(getContext(), 140);
	/**
	 * Set in onMeasure to the measured height minus thumbBarRadius. tipX and tipY read it, so it
	 * must be set before they are called.
	 */
	public float arcRadius = 0f;
	/**
	 * windowWidth and windowHeight size the default style's window and curtain. measuredWidth and
	 * measuredHeight carry sizes between measure passes.
	 */
	public float windowWidth, windowHeight, measuredWidth, measuredHeight;
	/**
	 * 0 points the pointer straight down. Larger values swing it left, up to maxAngle.
	 */
	public float currentAngle = 30;// 当前角度
	/**
	 * tipX and tipY cache the pointer tip drawn last and are used for hit testing. maxTipX and
	 * maxTipY are the tip at maxAngle, set in onMeasure.
	 */
	public float tipX, tipY, maxTipX, maxTipY;
	/**
	 * Suffix appended to the angle text in the bubble.
	 */
	public String angleUnit;
	public int zero3 = 0;
	
	/**
	 * Taken from the bubble_drawable attribute, which must be a BitmapDrawable because the
	 * constructor casts it.
	 */
	public Bitmap bubbleBitmap;
	
	/**
	 * Only bubbleRect2 starts non-null. arcBounds and windowRect are built in the default branch
	 * of onMeasure, which must run before the default branch of onDraw.
	 */
	public RectF arcBounds, windowRect, bubbleRect2 = new RectF();
	
	/**
	 * Either flag selects the framed measuring and drawing and makes onTouchEvent refuse
	 * ACTION_DOWN.
	 */
	public boolean is2SndStyle = false, is3SndStyle = false;
	public boolean reservedFlag = false;
	/**
	 * When non-null, these replace the plain filled paths used for the curtain and the window in
	 * the styled drawing.
	 */
	public Drawable curtainDrawable2, windowBackgroundDrawable;
	/**
	 * Skewed copy of the curtain made on each styled draw that has a curtain drawable. It is
	 * cleared when the drawable changes.
	 */
	public Bitmap curtainBitmap2;
	public int curtainColor2 = Color.parseColor("#85B322");
	public int windowColor = Color.WHITE;
	public int windowFrameColor = Color.parseColor("#557216");
	/**
	 * Frame band widths in pixels. Top, bottom, left and right inset the window and curtain inside
	 * the outer frame. Top, bottom and left also feed windowLeftOffset in onMeasure.
	 */
	public int windowFrameDimen = 60, 
			windowFrameDimenTop = 75, 
			windowFrameDimenBottom = 75, 
			windowFrameDimenLeft = 60, 
			windowFrameDimenRight = 60;
	/**
	 * windowInclineAngle is in degrees: the top and bottom frame edges drop tan(angle) pixels for
	 * each pixel of x. windowLeftOffset is the extra room left of the frame for the swung curtain,
	 * set in onMeasure.
	 */
	public float windowInclineAngle = 15, 
			windowFrameCornerRadius = 10, 
			windowFrameTopLeftCornerRadius = 10, 
			windowFrameTopRightCornerRadius = 10, 
			windowFrameBottomLeftCornerRadius = 10, 
			windowFrameBottomRightCornerRadius = 10,
			curtainCornerTopLeft = 10,
			curtainCornerTopRight = 10,
			curtainCornerBottomLeft = 10,
			curtainCornerBottomRight = 10,
			windowLeftOffset;
	

	/**
	 * Linear map from angle to progress. With a maximum progress of 100 and maxAngle 30, an angle
	 * of 15 gives 50.
	 */
	public float angleToProgress(float angle) {
		return angle * getMaxProgress() / maxAngle;
	}
	
	/**角度换CurtainEdgeX坐标*/
	public final float curtainEdgeX(float angle) {
		// Treats the curtain as a rod of length windowHeight hinged at the window top and swung by
		// angle, so the bottom-right corner moves left by windowHeight·sin(angle). For
		// windowHeight 400 at 30°, x is windowWidth − 200 and curtainEdgeY gives about 346.
		return (float) (windowWidth - windowHeight * Math.sin(toRadians(angle)));
	}
	/**角度换CurtainEdgeY坐标*/
	public final float curtainEdgeY(float angle) {
		return (float) (windowHeight * Math.cos(toRadians(angle)));
	}
	/**
	 * Tip of the pointer on the arc, measured from the arc centre at the local origin. At angle 0
	 * it sits at (0, arcRadius). Larger angles move it left (negative x) and up.
	 */
	public final float tipX (float angle) {
		return (float) (zero - arcRadius * Math.sin(toRadians(angle)));
	}
	public final float tipY (float angle) {
		return (float) (arcRadius * Math.cos(toRadians(angle)));
	}
	/**
	 * The styled branch draws the frame, the window and the curtain in a shifted coordinate frame.
	 * The default branch draws the arc dial, the window and curtain, the thumb and, while
	 * dragging, the value bubble.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		if (is2SndStyle || is3SndStyle) {
			/* 2代、3代样式绘制 */
			int sx, sy, ex, ey, vertTotal, windowFrameHorizon2, frameBottom;
			// sx and sy are the frame's top-left inside the padding. ex is reduced by
			// windowLeftOffset because the canvas is shifted right by that amount below. After the
			// shift, the frame's right edge lands at getWidth() − paddingRight.
			sx = getPaddingLeft();
			sy = getPaddingTop();
			ex = (int) (getWidth() - windowLeftOffset);
			ey = getHeight();
			windowFrameHorizon2 = ex - getPaddingRight(); // 边框右侧X
			frameBottom = ey - getPaddingBottom(); // 边框底部Y
			vertTotal = (int) (getHeight() - getPaddingTop() - getPaddingBottom());
			// Sine, cosine and tangent of the incline. at is the slope of the top and bottom
			// edges, so each edge falls by at·dx across a width dx.
			float as = (float) Math.sin(toRadians(windowInclineAngle));
			float ac = (float) Math.cos(toRadians(windowInclineAngle));
			float at = (float) Math.tan(toRadians(windowInclineAngle));
			// Inner height between the top and bottom frame bands. It is the length of the curtain
			// that swings with currentAngle.
			float vertualHeight = getHeight() - getPaddingTop() - getPaddingBottom() - (windowFrameDimenTop + windowFrameDimenBottom);
			canvas.save();
			canvas.translate(windowLeftOffset, 0);
			
			/**外边框*/
			framePaint.setColor(windowFrameColor);
			framePaint.setStyle(Style.FILL);
			Path framePath = new Path();
			// Each rounded corner is cut back by radius / tan(half the corner angle used here).
			// For a 10 px radius at 15° incline, the top-left cut is 10/tan 37.5° ≈ 13.0 px and
			// the top-right cut is 10/tan 52.5° ≈ 7.7 px. Each corner is a quadratic curve with
			// the sharp corner as its control point.
			float topLeftCornerX = (float) (windowFrameTopLeftCornerRadius / Math.tan(toRadians((90 - windowInclineAngle) / 2)));
			framePath.moveTo(sx, sy + topLeftCornerX);
			framePath.quadTo(sx, sy, sx + topLeftCornerX * ac, sy + topLeftCornerX * as);
			float topRightCornerX = (float) (windowFrameTopRightCornerRadius / Math.tan(toRadians((90 + windowInclineAngle) / 2)));
			// Runs along the sloped top edge and stops the corner cut short of the right edge. y
			// rises with the slope at over the distance covered.
			framePath.lineTo(windowFrameHorizon2 - (topRightCornerX * ac), sy + ((windowFrameHorizon2 - sx) - (topRightCornerX * ac)) * at);
			framePath.quadTo(windowFrameHorizon2, sy + (windowFrameHorizon2 - sx) * at , windowFrameHorizon2, sy + (windowFrameHorizon2 - sx) * at + topRightCornerX);
			float bottomRightCornerX = (float) (windowFrameBottomRightCornerRadius / Math.tan(toRadians((90 - windowInclineAngle) / 2)));
			framePath.lineTo(windowFrameHorizon2, frameBottom - bottomRightCornerX);
			framePath.quadTo(windowFrameHorizon2, frameBottom, windowFrameHorizon2 - bottomRightCornerX * ac, frameBottom - bottomRightCornerX * as);
			float bottomLeftCornerX = (float) (windowFrameBottomLeftCornerRadius / Math.tan(toRadians((90 + windowInclineAngle) / 2)));
			// At the right end the bottom edge sits at frameBottom. It rises by the frame width·at
			// toward the left, parallel to the top edge.
			framePath.lineTo(sx + bottomLeftCornerX * ac, frameBottom - (((ex - sx - getPaddingRight()) - bottomLeftCornerX * ac) * at));
			framePath.quadTo(sx, frameBottom - ((ex - sx - getPaddingRight())) * at, sx, frameBottom - ((ex - sx - getPaddingRight())) * at - bottomLeftCornerX);
			framePath.close();
			canvas.drawPath(framePath, framePaint);
			
			// The background drawable is stretched over the full width from the top band down to
			// the view's height. Otherwise the window is the frame shape inset by the band widths,
			// with its corners rounded by the curtain corner radii.
			Drawable windowBackgroundDrawable2 = windowBackgroundDrawable;
			/**window*/
			if (windowBackgroundDrawable2 != null) {
				windowBackgroundDrawable2.setBounds(0, windowFrameDimenTop, ex, ey);
				windowBackgroundDrawable2.draw(canvas);
			} else {
				framePaint.setColor(windowColor);
				framePath.reset();
				topLeftCornerX = (float) (curtainCornerTopLeft / Math.tan(toRadians((90 - windowInclineAngle) / 2)));
				framePath.moveTo((sx + zero + windowFrameDimenLeft), sy + (windowFrameDimenTop) + topLeftCornerX);
				framePath.quadTo((sx + zero + windowFrameDimenLeft), sy + (zero + windowFrameDimenTop), (sx + zero + windowFrameDimenLeft) + topLeftCornerX * ac, sy + (zero + windowFrameDimenTop) + topLeftCornerX * as);
				topRightCornerX = (float) (curtainCornerTopRight / Math.tan(toRadians((90 + windowInclineAngle) / 2)));
				framePath.lineTo(windowFrameHorizon2 - windowFrameDimenRight - (topRightCornerX * ac), sy + (windowFrameDimenTop) + ((windowFrameHorizon2 - sx - (zero + windowFrameDimenLeft + windowFrameDimenRight)) - (topRightCornerX * ac)) * at);
				framePath.quadTo(windowFrameHorizon2 - (zero + windowFrameDimenRight), sy + (zero + windowFrameDimenTop) + (windowFrameHorizon2 - (sx + zero + windowFrameDimenLeft + zero + windowFrameDimenRight)) * at , windowFrameHorizon2 - (zero + windowFrameDimenRight), sy + (windowFrameDimenTop) + (windowFrameHorizon2 - (sx + zero + windowFrameDimenLeft + zero + windowFrameDimenRight)) * at + topRightCornerX);
				bottomRightCornerX = (float) (curtainCornerBottomRight / Math.tan(toRadians((90 - windowInclineAngle) / 2)));
				framePath.lineTo(windowFrameHorizon2 - windowFrameDimenRight, frameBottom - windowFrameDimenBottom - bottomRightCornerX);
				framePath.quadTo(windowFrameHorizon2 - windowFrameDimenRight, frameBottom - windowFrameDimenBottom, windowFrameHorizon2 - zero - windowFrameDimenRight - bottomRightCornerX * ac, frameBottom - windowFrameDimenBottom - bottomRightCornerX * as);
				bottomLeftCornerX = (float) (curtainCornerBottomLeft / Math.tan(toRadians((90 + windowInclineAngle) / 2)));
				framePath.lineTo(sx + windowFrameDimenLeft + bottomLeftCornerX * ac, frameBottom - windowFrameDimenBottom - ((ex - sx - getPaddingRight()) - (windowFrameDimenRight + windowFrameDimenLeft) - (bottomLeftCornerX * ac)) * at);
				framePath.quadTo(sx + windowFrameDimenLeft, frameBottom - windowFrameDimenBottom - ((ex - sx - getPaddingRight()) - (windowFrameDimenRight + windowFrameDimenLeft)) * at, sx + windowFrameDimenLeft, frameBottom - windowFrameDimenBottom - ((ex - sx - getPaddingRight()) - (windowFrameDimenRight + windowFrameDimenLeft)) * at - bottomLeftCornerX);
				framePath.close();
				canvas.drawPath(framePath, framePaint);
			}
			/**curtain*/
			Drawable curtainDrawable = curtainDrawable2;
			if (curtainDrawable != null) {
				// A fresh offscreen bitmap is made on each draw. It uses RGB_565 when the drawable
				// reports itself opaque, and ARGB_8888 otherwise so that transparency is kept.
				Bitmap bitmap2 = Bitmap.createBitmap(ex, vertTotal, (curtainDrawable.getOpacity() != android.graphics.PixelFormat.OPAQUE) ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
				Canvas canvas2 = new Canvas(bitmap2);
				// The bottom bound shrinks by vertualHeight·(1 − cos(currentAngle)), so the
				// curtain rises as it swings. With vertualHeight 300 at 30°, it is about 40 px
				// shorter.
				curtainDrawable.setBounds(0, windowFrameDimenTop, ex, (int) (vertTotal - vertualHeight * (1 - (Math.cos(toRadians(currentAngle))))));
				curtainDrawable.draw(canvas2);
				Matrix matrix2 = new Matrix();
				// The skew maps x to x − tan(a)·y, shifting lower rows left. The translate adds
				// windowFrameDimenTop·tan(a) so that the row at the curtain's top edge stays in
				// place.
				matrix2.setSkew((float)-Math.tan(toRadians(currentAngle)), (float)0);
				matrix2.postTranslate((float)(windowFrameDimenTop*Math.tan(toRadians(currentAngle))), 0);
				// The bitmap must be drawn before transformBitmap, because that call recycles
				// bitmap2 whenever it returns a different bitmap. The skewed copy is kept and set
				// as a shader on curtainPaint for later draws that use it.
				canvas.drawBitmap(bitmap2,matrix2, curtainPaint);
				curtainBitmap2 = transformBitmap(bitmap2, matrix2);
				curtainPaint.setShader(new BitmapShader(curtainBitmap2, TileMode.CLAMP, TileMode.CLAMP));
			} else {
				// Without a drawable, the curtain is the window shape with each point moved as if
				// hanging from the top edge. A point at depth d moves left by d·sin(a) and up by
				// d·(1 − cos(a)).
				framePaint.setColor(curtainColor2);
				framePath.reset();
				topLeftCornerX = (float) (curtainCornerTopLeft / Math.tan(toRadians((90 - windowInclineAngle) / 2)));
				framePath.moveTo((float)((sx + zero + windowFrameDimenLeft) - topLeftCornerX*Math.sin(toRadians(currentAngle))), (float)(sy + (windowFrameDimenTop) + topLeftCornerX*Math.cos(toRadians(currentAngle))));
				framePath.quadTo((sx + zero + windowFrameDimenLeft), sy + (zero + windowFrameDimenTop), (sx + zero + windowFrameDimenLeft) + topLeftCornerX * ac, sy + (zero + windowFrameDimenTop) + topLeftCornerX * as);
				topRightCornerX = (float) (curtainCornerTopRight / Math.tan(toRadians((90 + windowInclineAngle) / 2)));
				framePath.lineTo(windowFrameHorizon2 - windowFrameDimenRight - (topRightCornerX * ac), sy + (windowFrameDimenTop) + ((windowFrameHorizon2 - sx - (zero + windowFrameDimenLeft + windowFrameDimenRight)) - (topRightCornerX * ac)) * at);
				framePath.quadTo(windowFrameHorizon2 - (zero + windowFrameDimenRight), sy + (zero + windowFrameDimenTop) + (windowFrameHorizon2 - (sx + zero + windowFrameDimenLeft + zero + windowFrameDimenRight)) * at , (float)(windowFrameHorizon2 - (zero + windowFrameDimenRight) - topRightCornerX * Math.sin(toRadians(currentAngle))), (float)(sy + (windowFrameDimenTop) + (windowFrameHorizon2 - (sx + zero + windowFrameDimenLeft + zero + windowFrameDimenRight)) * at + topRightCornerX * Math.cos(toRadians(currentAngle))));
				bottomRightCornerX = (float) (curtainCornerBottomRight / Math.tan(toRadians((90 - windowInclineAngle) / 2)));
				// Bottom corners move by the full vertualHeight. For 300 px at 30°, that is 150 px
				// left and about 40 px up.
				framePath.lineTo((float)(windowFrameHorizon2 - windowFrameDimenRight - (vertualHeight-bottomRightCornerX)*Math.sin(toRadians(currentAngle))), (float)(frameBottom - windowFrameDimenBottom - bottomRightCornerX - (vertualHeight-bottomRightCornerX)*(1-Math.cos(toRadians(currentAngle)))));
				framePath.quadTo((float)(windowFrameHorizon2 - windowFrameDimenRight-vertualHeight*Math.sin(toRadians(currentAngle))), (float)(frameBottom - windowFrameDimenBottom - (vertualHeight*(1-Math.cos(toRadians(currentAngle))))), (float)(windowFrameHorizon2 - windowFrameDimenRight-bottomRightCornerX*ac - vertualHeight*Math.sin(toRadians(currentAngle))), (float)(frameBottom - windowFrameDimenBottom - bottomRightCornerX*as - vertualHeight*(1-Math.cos(toRadians(currentAngle)))));
				bottomLeftCornerX = (float) (curtainCornerBottomLeft / Math.tan(toRadians((90 + windowInclineAngle) / 2)));
				framePath.lineTo((float)(sx + windowFrameDimenLeft + bottomLeftCornerX*ac  - vertualHeight*Math.sin(toRadians(currentAngle))), (float)(frameBottom - windowFrameDimenBottom - ((ex - sx - getPaddingRight()) - (windowFrameDimenRight + windowFrameDimenLeft) - (bottomLeftCornerX * ac)) * at-vertualHeight*(1-Math.cos(toRadians(currentAngle)))));
				framePath.quadTo((float)(sx + windowFrameDimenLeft- vertualHeight*Math.sin(toRadians(currentAngle))), (float)(frameBottom - windowFrameDimenBottom - ((ex - sx - getPaddingRight()) - (windowFrameDimenRight + windowFrameDimenLeft)) * at-vertualHeight*(1-Math.cos(toRadians(currentAngle)))), (float)(sx + windowFrameDimenLeft-(vertualHeight - bottomLeftCornerX)*Math.sin(toRadians(currentAngle))), (float)(frameBottom - windowFrameDimenBottom - ((ex - sx - getPaddingRight()) - (windowFrameDimenRight + windowFrameDimenLeft)) * at - bottomLeftCornerX-(vertualHeight - bottomLeftCornerX)*(1-Math.cos(toRadians(currentAngle)))));
				framePath.close();
				canvas.drawPath(framePath, framePaint);
			}
			// Undoes the translate by windowLeftOffset made at the start of this branch.
			canvas.restore();
		} else {
			// Stored in fields so that isTouchingBubble tests against the bubble as last drawn.
			tipX = tipX(currentAngle);
			tipY = tipY(currentAngle);
			float curtainEdgeX = curtainEdgeX(currentAngle);
			float curtainEdgeY = curtainEdgeY(currentAngle);
			// Moves the origin to the arc centre. The local coordinates of tipX, tipY and toLocalX
			// all assume this shift.
			canvas.translate(centerOffsetX, zero);
			// In Canvas angles, 90° points straight down and sweeps run clockwise, so the arc goes
			// from down toward the left, matching the negative x of tipX.
			canvas.drawArc(arcBounds, 90, maxAngle, false, arcPaint);	// arc
			// The line to maxTip marks the far bound of the dial. The vertical line, offset by
			// half the stroke, marks the 0° bound.
			canvas.drawLine(zero, zero, maxTipX, maxTipY, arcPaint);  	// leftLine
			canvas.drawLine(arcLineWidth / 2, zero, arcLineWidth / 2, arcRadius, arcPaint);	// intentLine
			canvas.drawRect(windowRect, windowPaint);  		// windows
			canvas.drawLine(zero, zero, tipX, tipY, pointerPaint);   	// pointer
	
			// 窗帘
			Path path = new Path();
			// A parallelogram that shares the window's top edge and has a bottom edge of
			// windowWidth shifted by the swing. At 0° it is a rectangle windowWidth × windowHeight
			// covering the window.
			path.moveTo(zero, zero);
			path.lineTo(windowWidth, zero);
			path.lineTo(curtainEdgeX, curtainEdgeY);
			path.lineTo(curtainEdgeX - windowWidth, curtainEdgeY);
			path.close();
			canvas.drawPath(path, pointerPaint);
			
			// Thumb circle of radius thumbBarRadius around the tip, filled with windowPaint.
			bubbleRect2.left = tipX - thumbBarRadius;
			bubbleRect2.top = tipY - thumbBarRadius;
			bubbleRect2.right = tipX + thumbBarRadius;
			bubbleRect2.bottom = tipY + thumbBarRadius;
			canvas.drawArc(bubbleRect2, zero, 360, false, windowPaint);
			// The bubble bitmap's bottom sits bubbleMargin above the thumb's top, centred on the
			// tip by bubbleRadius.
			if (dragging && bubbleHeight2 > 0) {
				// bitmap
				canvas.drawBitmap(bubbleBitmap, tipX - bubbleRadius, tipY - thumbBarRadius - bubbleHeight2 - bubbleMargin, windowPaint);
				// show text
				String text = getAngleProgress() + angleUnit;
				// The text is centred on the tip. Its baseline is bubbleRadius plus half the text
				// size below the bitmap's top.
				float textWidth = textPaint.measureText(text);
				canvas.drawText(text, tipX - textWidth / 2, tipY - thumbBarRadius - bubbleHeight2 + bubbleRadius + bubbleTextSize2 / 2 - bubbleMargin, textPaint);
			}
		}
	}
	/**
	 * Degrees to radians, in float.
	 */
	public final float toRadians(float angle) {
		return (float) (angle * Math.PI / 180);
	}
	/**
	 * Reverses the x translate that onDraw applies in the default style. y needs no change because
	 * nothing shifts it vertically.
	 */
	public final float toLocalX(float x) {
		return x - centerOffsetX;
	}
	public final float toLocalY(float y) {
		return y;
	}
	/**
	 * When the bounds change, another layout pass is requested so that onMeasure recomputes the
	 * geometry from the new size.
	 */
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (changed) {
			requestLayout();
		}
	}
	
	/**
	 * Requests a layout and redraws. The geometry of each style is set in onMeasure, which runs on
	 * the next layout pass.
	 */
	public void setIs2SndStyle(boolean is2SndStyle) {
		// Does nothing when the flag is unchanged.
		if (this.is2SndStyle != is2SndStyle) {
			this.is2SndStyle = is2SndStyle;
			requestLayout();
			invalidate();
		}
	}
	
	/**
	 * Same as setIs2SndStyle, for the other flag.
	 */
	public void setIs3SndStyle(boolean is3SndStyle) {
		if (this.is3SndStyle != is3SndStyle) {
			this.is3SndStyle = is3SndStyle;
			requestLayout();
			invalidate();
		}
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (is2SndStyle || is3SndStyle) {
			int widthSize, heightSize ;
			int measureWidthMode = MeasureSpec.getMode(widthMeasureSpec); 
			int measureHeightMode = MeasureSpec.getMode(heightMeasureSpec);
			widthSize = MeasureSpec.getSize(widthMeasureSpec);
			heightSize = MeasureSpec.getSize(heightMeasureSpec);
			// In AT_MOST mode these are upper bounds, and in UNSPECIFIED mode they may be 0.
			measuredWidth = widthSize;
			measuredHeight = heightSize;	
			// Only with both dimensions exact: inner height·sin(maxAngle) − windowFrameDimenLeft
			// is how far the bottom of a curtain swung to maxAngle reaches past the left band. For
			// height 600, no padding, bands 75/75/60 and maxAngle 30, that is 450·0.5 − 60 = 165.
			// Otherwise the earlier value is kept, 0 at first.
			if (measureWidthMode == MeasureSpec.EXACTLY && measureHeightMode == MeasureSpec.EXACTLY) {
				// 外部边框至窗帘顶点的距离
				windowLeftOffset = (float) ((heightSize - getPaddingTop() - getPaddingBottom() - (windowFrameDimenTop + windowFrameDimenBottom)) * Math.sin(toRadians(maxAngle))) - windowFrameDimenLeft;
			}
			// Widens the view by 1.1·windowLeftOffset, so 165 gives 181 px more. onDraw subtracts
			// windowLeftOffset from the width again, so the frame keeps close to the requested
			// width.
			setMeasuredDimension(MeasureSpec.makeMeasureSpec((int)(measuredWidth + windowLeftOffset * 1.1), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((int)measuredHeight, MeasureSpec.EXACTLY));
		}else {
			measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
			// A width of 0 falls back to 900 px.
			if (measuredWidth == zero) {
				measuredWidth = 900f;
			}
			// An EXACTLY spec gives the height. Otherwise it is derived as 0.85 of the width only
			// when no height was stored by an earlier pass.
			if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && measuredHeight <= zero) {
				measuredHeight = measuredWidth * 0.85f;
			} else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
				measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
			}
			setMeasuredDimension(MeasureSpec.makeMeasureSpec((int)measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((int)measuredHeight, MeasureSpec.EXACTLY));
			// The thumb at 0° then just touches the bottom edge. centerOffsetX is bubbleRadius +
			// arcRadius·sin(maxAngle), because tipX(maxAngle) is negative. With arcRadius 500,
			// maxAngle 30 and bubbleRadius 40, the centre sits 290 px in, so the leftmost tip
			// stays bubbleRadius from the left edge.
			arcRadius = (measuredHeight - thumbBarRadius);
			centerOffsetX =  (bubbleRadius - tipX(maxAngle));
			// The window takes the width right of the arc centre, less a thumb radius. Its height
			// is 0.8 of the arc radius.
			windowWidth = measuredWidth - centerOffsetX - thumbBarRadius;
			windowHeight = arcRadius * 0.8f; 
			arcBounds = new RectF(-arcRadius, -arcRadius, arcRadius, arcRadius);
			windowRect = new RectF(zero, zero, windowWidth, windowHeight);
			maxTipX = tipX(maxAngle);
			maxTipY = tipY(maxAngle);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Converts the touch point to the arc-centred coordinates used by computeAngle and
		// isTouchingBubble.
		float x = toLocalX(event.getX()), y = toLocalY(event.getY());;
		switch (event.getAction()) {
			// Reports the final progress only if a drag was active. onStopTracking is sent whether
			// or not one was, pairing with the onStartTracking sent on every ACTION_DOWN.
			case MotionEvent.ACTION_UP : 
			case MotionEvent.ACTION_CANCEL : 
				if (dragging && progressListener2 != null) {
					progressListener2.onProgressChanged(this, getProgress(), true);
				}
				dragging = false;
				if (progressListener2 != null) {
					progressListener2.onStopTracking(this);
				}
				break;
			// Returning false in the styled modes means this view does not receive the rest of the
			// gesture. Otherwise the angle jumps to the touch even off the thumb, with no
			// onProgressChanged, and dragging starts only when the touch is near the thumb as last
			// drawn.
			case MotionEvent.ACTION_DOWN : 
				if (is2SndStyle || is3SndStyle) {
					return false;
				}
				currentAngle = computeAngle(x, y);
				if (isTouchingBubble(x, y)) {
					dragging = true;
				}
				if(progressListener2 != null){
					progressListener2.onStartTracking(this);
				}
				break;
			case MotionEvent.ACTION_MOVE : 
				if (dragging) {
					currentAngle = computeAngle(x, y);
					if (progressListener2 != null) {
						progressListener2.onProgressChanged(this, getProgress(), true);
					}
				}
				break;
		}
		// Every handled event schedules a redraw. Returning true keeps the later events of the
		// gesture coming here.
		postInvalidate();
		return true;
	}

	/**
	 * Returns a transformed copy of src, or null for a null src. If createBitmap hands back src
	 * itself, it is returned unrecycled. Otherwise src is recycled, so callers must not use src
	 * afterwards.
	 */
	public final Bitmap transformBitmap(Bitmap src, Matrix matrix) {
        if (src == null) {
            return null;
        }
        Bitmap new1 = Bitmap.createBitmap(src, zero, zero, src.getWidth(), src.getHeight(), matrix, false);
        if(new1.equals(src)){
        	return new1;
        }
        src.recycle();
        return new1;
    }
	
	/**
	 * Rounds half up. At density 2.75, 14 dp gives 38.5 + 0.5, which truncates to 39 px.
	 */
	public static int dpToPx(Context context, float dpVal) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int)(dpVal * scale + 0.5f);
	}
	/**
	 * Uses float division and then rounds. With the defaults 60/30 and currentAngle 12.3, it gives
	 * 24.6, which rounds to 25.
	 */
	public int getAngleProgress() {
		return Math.round((float) (factMaxAngle + zero2) / (maxAngle + zero2) * (currentAngle - zero));
	}
	public String getAngleUnit() {
		return angleUnit;
	}
	public PushWindowView(Context context) {
		this(context, null);
	}
	/**
	 * Attributes are read before initPaints because the paints copy these colours and sizes. The
	 * three-argument constructor reads no attributes and keeps the field defaults.
	 */
	public PushWindowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray;
		typedArray = context.obtainStyledAttributes(attrs, R.styleable.PushWindowView);
		// 角度单位
		angleUnit = context.getString(R.string.angle_unit);
		// Read as a plain float, not converted as a dimension. A bubble drawable read below
		// replaces it.
		bubbleRadius = typedArray.getFloat(R.styleable.PushWindowView_bubble_raduis, bubbleRadius);
		bubbleTextSize2 = typedArray.getDimensionPixelSize(R.styleable.PushWindowView_bubble_text_size, bubbleTextSize2);
		// 角度范围
		maxAngle = typedArray.getInt(R.styleable.PushWindowView_pw_max_angle, maxAngle);
		factMaxAngle = typedArray.getInt(R.styleable.PushWindowView_pw_fact_max_angle, factMaxAngle);
		Drawable bubbleDrawable = typedArray.getDrawable(R.styleable.PushWindowView_bubble_drawable);
		if(bubbleDrawable!=null){
			// The bubble's width and height then size the bubble and switch on its drawing.
			bubbleBitmap = ((BitmapDrawable)bubbleDrawable).getBitmap();
			bubbleRadius = bubbleBitmap.getWidth() / 2;
			bubbleHeight2 = bubbleBitmap.getHeight();
		}
		
		curtainColor2 = typedArray.getColor(R.styleable.PushWindowView_curtain_color, curtainColor2);
		curtainDrawable2 = typedArray.getDrawable(R.styleable.PushWindowView_curtain_drawable);
		windowColor = typedArray.getColor(R.styleable.PushWindowView_window_color, windowColor);
		windowBackgroundDrawable = typedArray.getDrawable(R.styleable.PushWindowView_window_background);
		
		// 初始化参数
		thumbBarRadius = typedArray.getDimension(R.styleable.PushWindowView_thumb_bar_radius, thumbBarRadius); 
		bubbleMargin = typedArray.getDimensionPixelOffset(R.styleable.PushWindowView_bubble_margin_bottom, bubbleMargin);
		bubbleTextColor2 = typedArray.getColor(R.styleable.PushWindowView_bubble_text_color, bubbleTextColor2);
		// window_color feeds both windowColor and fillColor. curtain_color below feeds both
		// curtainColor2 and pointerColor.
		fillColor = typedArray.getColor(R.styleable.PushWindowView_window_color, fillColor);
		
		arcLineColor = typedArray.getColor(R.styleable.PushWindowView_arc_line_color, arcLineColor);
		pointerColor = typedArray.getColor(R.styleable.PushWindowView_curtain_color, pointerColor);
		arcLineWidth = typedArray.getDimension(R.styleable.PushWindowView_arc_line_dimen, arcLineWidth);
		
		is2SndStyle = typedArray.getBoolean(R.styleable.PushWindowView_style_2_ver, is2SndStyle);
		is3SndStyle = typedArray.getBoolean(R.styleable.PushWindowView_style_3_ver, is3SndStyle);
		windowFrameColor = typedArray.getColor(R.styleable.PushWindowView_window_frame_color, windowFrameColor);
		windowInclineAngle = typedArray.getFloat(R.styleable.PushWindowView_window_incline_angle, windowInclineAngle);
		windowFrameCornerRadius = typedArray.getDimension(R.styleable.PushWindowView_window_frame_corner_radius, windowFrameCornerRadius);
		windowFrameTopLeftCornerRadius = typedArray.getDimension(R.styleable.PushWindowView_window_frame_corner_radius_topleft, windowFrameTopLeftCornerRadius);
		windowFrameTopRightCornerRadius = typedArray.getDimension(R.styleable.PushWindowView_window_frame_corner_radius_topright, windowFrameTopRightCornerRadius);
		windowFrameBottomLeftCornerRadius = typedArray.getDimension(R.styleable.PushWindowView_window_frame_corner_radius_bottomleft, windowFrameBottomLeftCornerRadius);
		windowFrameBottomRightCornerRadius = typedArray.getDimension(R.styleable.PushWindowView_window_frame_corner_radius_bottomright, windowFrameBottomRightCornerRadius);
		windowFrameDimen = typedArray.getDimensionPixelSize(R.styleable.PushWindowView_window_frame_dimen, windowFrameDimen);
		windowFrameDimenTop = typedArray.getDimensionPixelSize(R.styleable.PushWindowView_window_frame_dimen_top, windowFrameDimenTop);
		windowFrameDimenBottom = typedArray.getDimensionPixelSize(R.styleable.PushWindowView_window_frame_dimen_bottom, windowFrameDimenBottom);
		windowFrameDimenLeft = typedArray.getDimensionPixelSize(R.styleable.PushWindowView_window_frame_dimen_left, windowFrameDimenLeft);
		windowFrameDimenRight = typedArray.getDimensionPixelSize(R.styleable.PushWindowView_window_frame_dimen_right, windowFrameDimenRight);
		curtainCornerTopLeft = typedArray.getDimension(R.styleable.PushWindowView_curtain_corner_topleft, curtainCornerTopLeft);
		curtainCornerTopRight = typedArray.getDimension(R.styleable.PushWindowView_curtain_corner_topright, curtainCornerTopRight);
		curtainCornerBottomLeft = typedArray.getDimension(R.styleable.PushWindowView_curtain_corner_bottomleft, curtainCornerBottomLeft);
		curtainCornerBottomRight = typedArray.getDimension(R.styleable.PushWindowView_curtain_corner_bottomright, curtainCornerBottomRight);
		typedArray.recycle();
		
		// A bubbleTextValueUnit from this second styleable overrides the unit string resource when
		// present.
		typedArray = context.obtainStyledAttributes(attrs, R.styleable.AmCurtainSeekBarStyle);
		String valueUnit = typedArray.getString(R.styleable.AmCurtainSeekBarStyle_bubbleTextValueUnit);
		if (valueUnit != null) {
			angleUnit = valueUnit;
		}
		typedArray.recycle();
		
		
		// Also syncs currentAngle to the base class's stored progress through setProgress.
		initPaints();
	}
	public PushWindowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();
	}
	
	/**
	 * A touch right of the centre gives 0. Otherwise the result is the angle from the downward
	 * vertical, atan(|x|/|y|), capped at maxAngle. For x = −100 and y = 173 it is about 30°. y = 0
	 * gives atan(∞) = 90°, which is then capped.
	 */
	public final float computeAngle(float x, float y) {
		if (x > 0) {
			return 0;
		}
		float angle = (float) (Math.atan(Math.abs(x) / Math.abs(y)) / Math.PI * 180);
		if (angle > maxAngle) {
			angle = maxAngle;
		}
		return angle;
	}
	@Override 
	public void setProgress(float progress) {
		// Clamps to [min, max]. Only on a change does it set currentAngle = maxAngle·progress/max,
		// notify with fromUser false, and redraw. With max 100 and maxAngle 30, progress 50 gives
		// 15°. min is not subtracted, so the mapping starts at 0.
		float max = getMaxProgress(), min = getMinProgress(), current = getProgress();
		if (progress > max) {
			progress = max;
		} else if (progress < min) {
			progress = min;
		}
		if ( progress != current) {
			currentAngle = maxAngle *  progress / max;
			if (progressListener2 != null) {
				progressListener2.onProgressChanged(this, progress, false);
			}
			invalidate();
		}
	}
	public void setAngleProgress(float angleProgress) {
		// Clamps to [0, factMaxAngle] and maps back to the drawn scale. With 60/30, an input of 45
		// gives currentAngle 22.5. Unlike setProgress, it calls no listener.
		if (angleProgress < zero) {
			angleProgress = zero;
		} else if (angleProgress > factMaxAngle){
			angleProgress = factMaxAngle;
		} 
		float mappedAngle = (float) (maxAngle + zero2) / (factMaxAngle + zero2) * (angleProgress - zero);
		if (currentAngle != mappedAngle) {
			currentAngle = mappedAngle;
			invalidate();
		}
	}
	/**
	 * Derived from currentAngle each time, so it always matches the drawn pointer.
	 */
	@Override
	public float getProgress() {
		// 角度换算为进度
		return angleToProgress(currentAngle);
	}
	
	public float getWindowLeftOffset() {
		return windowLeftOffset;
	}
	public void setAngleUnit(String unit) {
		// null or empty units are ignored, and so is the current unit.
		if(!TextUtils.isEmpty(unit) && !unit.equals(angleUnit)){
			angleUnit = unit;
			invalidate();
		}
	}
	/**
	 * Builds all six paints from the current fields. Changing a colour or size field afterwards
	 * does not reach a paint unless this runs again.
	 */
	public final void initPaints() { 
		framePaint = new Paint();
		framePaint.setAntiAlias(true);
		framePaint.setDither(true);
		
		arcPaint = new Paint();
		arcPaint.setAntiAlias(true);
		arcPaint.setStrokeWidth(strokeWidth);
		arcPaint.setStrokeCap(Cap.ROUND);
		arcPaint.setStyle(Style.STROKE);
		arcPaint.setFakeBoldText(false);
		// Replaces the strokeWidth set above, so arcLineWidth is the width in effect.
		arcPaint.setStrokeWidth(arcLineWidth);
		arcPaint.setColor(arcLineColor); 
		
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setStrokeWidth(strokeWidth);
		textPaint.setStrokeCap(Cap.ROUND);
		textPaint.setStyle(Style.FILL); 
		textPaint.setColor(bubbleTextColor2); 
		textPaint.setTextSize(bubbleTextSize2);
		
		pointerPaint = new Paint();
		pointerPaint.setAntiAlias(true);
		pointerPaint.setColor(pointerColor);
		pointerPaint.setStrokeCap(Cap.ROUND);
		pointerPaint.setStrokeWidth(arcLineWidth);
		pointerPaint.setStyle(Style.FILL);
		
		windowPaint = new Paint();
		windowPaint.setAntiAlias(true);
		windowPaint.setColor(fillColor);
		windowPaint.setStrokeCap(Cap.ROUND);
		windowPaint.setStyle(Style.FILL);
		
		curtainPaint = new Paint();
		curtainPaint.setAntiAlias(true);
		curtainPaint.setDither(true);
		
		// 初始化角度 
		setProgress(super.getProgress());
	}
	public final boolean isTouchingBubble(float x, float y) { 
		// Compares squared distances from the tip drawn last. With thumbBarRadius 40, the limit is
		// 1600 + 2000 = 3600, a reach of 60 px.
		return ( ( (x - tipX) * (x - tipX) + (y - tipY) * (y - tipY) ) < (thumbBarRadius * thumbBarRadius + 2000));
	}
	@Override
	public void setCurtainColor(int color) {
		// Only curtainColor2 changes. pointerPaint, which fills the default style's curtain, keeps
		// its colour.
		if(this.curtainColor2 != color){
			this.curtainColor2 = color;
			invalidate();
		}
	}

	@Override
	public int getCurtainColor() {
		return curtainColor2;
	}

	@Override
	public void setCurtainDrawable(Drawable drawable) {
		// Drops the cached skewed bitmap so that it is rebuilt from the new drawable.
		if(this.curtainDrawable2 != drawable){
			this.curtainDrawable2 = drawable;
			curtainBitmap2 = null;
			invalidate();
		}
	}
	
	public void setWindowColor(int color) {
		if(this.windowColor != color){
			this.windowColor = color;
			invalidate();
		}
	}

	public int getWindowColor() {
		return windowColor;
	}

	public void setWindowBackgroundDrawable(Drawable drawable) {
		// Does not request a redraw itself, so the change appears on the next one.
		this.windowBackgroundDrawable = drawable;
	}
	public void setWindowFrameColor(int color) {
		if(this.windowFrameColor != color){
			this.windowFrameColor = color;
			invalidate();
		}
	}

	public int getWindowFrameColor() {
		return windowFrameColor;
	}
	
	public void setFactMaxAngle(int angle) {
		// Changes only the shown angle value. currentAngle and the drawing are unchanged.
		if (factMaxAngle != angle) {
			factMaxAngle = angle;
			invalidate();
		}
	}
	
	public int getFactMaxAngle() {
		return factMaxAngle;
	}
	public void setWindowFrameDimen(int dimen) {
		if(windowFrameDimen != dimen){
			windowFrameDimen = dimen;
			invalidate();
		}
	}
	
	/**窗框上边宽度*/
	public void setWindowFrameDimenTop(int dimenTop) {
		// Only redraws. windowLeftOffset, which depends on the top, bottom and left bands, keeps
		// its old value until the next measure pass.
		if(windowFrameDimenTop != dimenTop){
			windowFrameDimenTop = dimenTop;
			invalidate();
		}
	}

	public void setWindowFrameDimenBottom(int dimenBottom) {
		if(windowFrameDimenBottom != dimenBottom){
			windowFrameDimenBottom = dimenBottom;
			invalidate();
		}
	}

	public void setWindowFrameDimenLeft(int dimenLeft) {
		if(windowFrameDimenLeft != dimenLeft){
			windowFrameDimenLeft = dimenLeft;
			invalidate();
		}
	}

	public void setWindowFrameDimenRight(int dimenRight) {
		if(windowFrameDimenRight != dimenRight){
			windowFrameDimenRight = dimenRight;
			invalidate();
		}
	}

	/**窗框的倾斜角度*/
	public void setWindowInclineAngle(float angle) {
		if(windowInclineAngle != angle){
			windowInclineAngle = angle;
			invalidate();
		}
	}

	public int getWindowFrameDimen() {
		return windowFrameDimen;
	}

	public int getWindowFrameDimenTop() {
		return windowFrameDimenTop;
	}

	public int getWindowFrameDimenBottom() {
		return windowFrameDimenBottom;
	}

	public int getWindowFrameDimenLeft() {
		return windowFrameDimenLeft;
	}

	public int getWindowFrameDimenRight() {
		return windowFrameDimenRight;
	}

	public float getWindowInclineAngle() {
		return windowInclineAngle;
	}

	public void setWindowFrameCornerRadius(float radius) {
		if(windowFrameCornerRadius != radius){
			windowFrameCornerRadius = radius;
			invalidate();
		}
	}

	public float getWindowFrameCornerRadius() {
		return windowFrameCornerRadius;
	}
	/**窗框左上角圆角半径设置*/
	public void setWindowFrameTopLeftCornerRadius(float topLeftRadius) {
		if(windowFrameTopLeftCornerRadius != topLeftRadius){
			windowFrameTopLeftCornerRadius = topLeftRadius;
			invalidate();
		}
	}

	/**窗框右上角圆角半径设置*/
	public void setWindowFrameTopRightCornerRadius(float topRightRadius) {
		if(windowFrameTopRightCornerRadius != topRightRadius){
			windowFrameTopRightCornerRadius = topRightRadius;
			invalidate();
		}
	}

	/**窗框左下角圆角半径设置*/
	public void setWindowFrameBottomLeftCornerRadius(float bottomLeftRadius) {
		if(windowFrameBottomLeftCornerRadius != bottomLeftRadius){
			windowFrameBottomLeftCornerRadius = bottomLeftRadius;
			invalidate();
		}
	}

	/**窗框右下角圆角半径设置*/
	public void setWindowFrameBottomRightCornerRadius(float bottomRightRadius) {
		if(windowFrameBottomRightCornerRadius != bottomRightRadius){
			windowFrameBottomRightCornerRadius = bottomRightRadius;
			invalidate();
		}
	}

	public float getWindowFrameTopLeftCornerRadius() {
		return windowFrameTopLeftCornerRadius;
	}

	public float getWindowFrameTopRightCornerRadius() {
		return windowFrameTopRightCornerRadius;
	}

	public float getWindowFrameBottomLeftCornerRadius() {
		return windowFrameBottomLeftCornerRadius;
	}

	public float getWindowFrameBottomRightCornerRadius() {
		return windowFrameBottomRightCornerRadius;
	}

	/**窗帘左上角圆角半径*/
	public void setCurtainCornerTopLeft(float topLeft) {
		if (curtainCornerTopLeft != topLeft) {
			curtainCornerTopLeft = topLeft;
			invalidate();
		}
	}

	/**窗帘右上角圆角半径*/
	public void setCurtainCornerTopRight(float topRight) {
		if (curtainCornerTopRight != topRight) {
			curtainCornerTopRight = topRight;
			invalidate();
		}
	}

	/**窗帘左下角圆角半径*/
	public void setCurtainCornerBottomLeft(float bottomLeft) {
		if (curtainCornerBottomLeft != bottomLeft) {
			curtainCornerBottomLeft = bottomLeft;
			invalidate();
		}
	}

	/**窗帘右下角圆角半径*/
	public void setCurtainCornerBottomRight(float bottomRight) {
		if (curtainCornerBottomRight != bottomRight) {
			curtainCornerBottomRight = bottomRight;
			invalidate();
		}
	}

	public float getCurtainCornerTopLeft() {
		return curtainCornerTopLeft;
	}

	public float getCurtainCornerTopRight() {
		return curtainCornerTopRight;
	}

	public float getCurtainCornerBottomLeft() {
		return curtainCornerBottomLeft;
	}

	public float getCurtainCornerBottomRight() {
		return curtainCornerBottomRight;
	}
	
	@Override
	public ProgressListener getOnProgressChangedListener() {
		return progressListener2;
	}
	@Override
	public void setOnProgressChangedListener(ProgressListener progressListener) {
		// Used by touch handling and setProgress. While it is null, no callbacks are sent.
		this.progressListener2 = progressListener;
	}
	public ProgressListener progressListener2;
}
