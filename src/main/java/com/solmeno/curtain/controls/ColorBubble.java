/*
 * Draws a round color swatch: a ring in strokeColor, a filled disc in color inside it, and a small
 * triangle below it pointing down. onMeasure falls back to fixed sizes. onDraw derives the circle
 * and arrow geometry from the padded width and keeps it until onSizeChanged or setStrokeWidth
 * clears centerX. One Paint and one Path are reused on every draw, so each shape sets its stroke
 * width, color and style before it is drawn.
 */
package com.solmeno.curtain.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.util.AttributeSet;

import com.solmeno.curtain.control.R;

public class ColorBubble extends BaseView {
	public int color = android.graphics.Color.RED;
	public int strokeColor = android.graphics.Color.BLACK;
	public int strokeWidth = 15;
	public int radius = 80;
	
	public Paint paint;
	public Path path;
	
	public int size;
	public int arrowWidth;
	public int arrowHeight;
	
	public int centerX;
	public int centerY;
	
	public ColorBubble(Context context) {
		super(context);
		initDefaults();
	}
	
	public ColorBubble(Context context, AttributeSet attrs) {
		super(context, attrs);
	
		// XML attributes override the field defaults, and initDefaults runs after them so its
		// precomputed radius uses the XML stroke width.
		final TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.colorBubble);
		
		color = array.getColor(R.styleable.colorBubble_color, color);
		strokeColor = array.getColor(R.styleable.colorBubble_strokeColor, strokeColor);
		strokeWidth = array.getDimensionPixelSize(R.styleable.colorBubble_strokeWidth, strokeWidth);
		
		array.recycle();
		initDefaults();
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// Geometry is computed while the center is zero (first draw, after a resize or a stroke
		// width change), and later draws reuse it. With 240 px of content this gives arrowHeight 34, arrowWidth 39 and
		// radius 102 - strokeWidth.
		if(centerX == 0 || centerY == 0) {
			size = getWidth() - getPaddingLeft() - getPaddingRight();
			
			arrowHeight = (int) (size * 1.0 / 7);
			// Dividing by sin(60°) makes the base the side of an equilateral triangle whose height
			// is arrowHeight.
			arrowWidth = (int) (arrowHeight / Math.sin(Math.PI/3));
			
			centerX = getWidth()/2;
			// Subtracting the stroke and the arrow height centers the ring and its pointer
			// together in the view height, not just the circle.
			centerY = (getHeight() - strokeWidth - arrowHeight)/2;
			
			radius = (int) (size * 6.0 / 7 / 2) - strokeWidth;
		}
		
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(strokeColor);
		paint.setStyle(Style.STROKE);
		canvas.drawCircle(centerX, centerY, radius, paint);
		
		paint.setColor(color);
		paint.setStyle(Style.FILL_AND_STROKE);
		// FILL_AND_STROKE keeps the current stroke width, so the disc reaches radius -
		// strokeWidth/2, which is exactly the inner edge of the ring.
		canvas.drawCircle(centerX, centerY, radius - strokeWidth, paint);
		
		paint.setColor(strokeColor);
		// The arrow base lies on the ring's centerline, and the arrow is filled because the style
		// is still FILL_AND_STROKE from the disc.
		path.reset();
		path.moveTo(centerX - arrowWidth/2, centerY + radius);
		path.lineTo(centerX + arrowWidth/2, centerY + radius);
		path.lineTo(centerX, centerY + radius + arrowHeight);
		path.close();
		canvas.drawPath(path, paint);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		centerX = 0;
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		
		// A non-exact width is replaced with an exact spec built from maxSize, and a non-exact
		// height with one built from minSize; initDefaults sets both to 240.
		if(widthMode != MeasureSpec.EXACTLY) {
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.EXACTLY);
		}
		
		if(heightMode != MeasureSpec.EXACTLY) {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(minSize, MeasureSpec.EXACTLY);
		}
		setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
	}
	
	public final void initDefaults() {
		// Sets the sizes onMeasure uses and a provisional geometry for a 240 px bubble, so the
		// fields hold values before the first draw.
		minSize = maxSize = size = 240;
		arrowHeight = (int) (size * 1.0 / 7);
		arrowWidth = (int) (arrowHeight / Math.sin(Math.PI/3));
		
		radius = (int) (size * 6.0 / 7 / 2) - strokeWidth;
		
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		
		path = new Path();
	}
	
	public void setColor(int color) {
		if(this.color != color) {
			this.color = color;
			invalidate();
		}
	}
	
	public int getColor() {
		return color;
	}
	
	public int getStrokeColor() {
		return strokeColor;
	}
	
	public int getStrokeWidth() {
		return strokeWidth;
	}

	public void setStrokeColor(int strokeColor) {
		if(this.strokeColor != strokeColor) {
			this.strokeColor = strokeColor;
			invalidate();
		}
	}

	public void setStrokeWidth(int strokeWidth) {
		if(this.strokeWidth != strokeWidth) {
			this.strokeWidth = strokeWidth;
			// Clearing centerX makes onDraw recompute the radius and center for the new stroke
			// width; the color setters only need a redraw.
			centerX = 0;
			invalidate();
		}
	}

}
