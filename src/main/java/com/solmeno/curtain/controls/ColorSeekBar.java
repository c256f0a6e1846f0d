/*
 * Shows a gradient bar built from the colors stops, with a thumb the user drags along it and,
 * during a drag, a round bubble above the thumb filled with the color under it. Positions are
 * pixel coordinates along the bar axis between minPosition and maxPosition: positionToColor turns
 * an offset from minPosition into a color through fractionToColor and interpolateColor, and
 * colorToPosition searches the gradient the other way. layoutBar needs the view size, so onDraw
 * runs it whenever shader is null; onSizeChanged and setThumbDrawable clear shader to request it.
 * onTouchEvent moves the thumb and updates currentColor during a drag and reports the color to the
 * listener only on release.
 */
package com.solmeno.curtain.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.solmeno.curtain.control.R;

public class ColorSeekBar extends BaseView{
	public final String tag = "ColorSeekBar";
	public int[] colors = new int[] { 0xFFFF0000, 0xFFFF00FF, 0xFF0000FF,  0xFF00FFFF,  0xFF00FF00,  0xFFFFFF00,  0xFFFF0000 };
	public Shader shader = null;
	public Paint paint;
	
	public Orientation orientation = Orientation.Horizontal;
	
	public Drawable thumbDrawable;
	public Rect thumbBounds = new Rect();
	public int pressPosition;
	public int downX;
	public int downY;
	public ViewParent parentView;
	
	public int barThickness = 30;
	public RectF barRect = new RectF();
	/**
	 * The bar area, widened on the cross axis to cover the thumb; a press outside it is not
	 * handled.
	 */
	public Rect touchRect = new Rect();
	public int thumbWidth;
	public int thumbHeight;
	public int maxPosition;
	public int minPosition;
	public int thumbPosition;
	
	public ColorSeekBar.OnColorChangedListener listener;
	public ColorBubble colorBubble;
	
	public int bubbleCenterX, bubbleCenterY;
	public int currentColor = 0xFFFF0000;
	/**
	 * True from a press on the bar until its release or cancel; the bubble is drawn only while it
	 * is set.
	 */
	public boolean toucing = false;
	public int bubbleTopOffset = 3;
	public int bubbleWidth = 240;
	public int bubbleHeight = 240;
	public int bubbleStrokeColor = android.graphics.Color.BLACK;
	public int bubbleStrokeWidth = 10;
	public int bubbleRadius = 80;
	
	public int bubbleArrowWidth;
	public int bubbleArrowHeight;
	public int bubbleBaseWidth;
	public Path bubblePath;
	
	public interface OnColorChangedListener{
		void onColorChanged(int color);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A press outside touchRect returns false, so the rest of that gesture is not delivered to
		// this view.
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = (int) event.getX();
			downY = (int) event.getY();
			if(touchRect.contains(downX, downY)) {
				pressPosition = thumbPosition;
			}
			else {
				return false;
			}
			
			if(parentView != null) {
				// Stops a scrolling parent from taking the drag until release, where the request
				// is withdrawn.
				parentView.requestDisallowInterceptTouchEvent(true);
			}
			
			toucing = true;
			
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if(toucing) {
				updateFromTouch(event);
				invalidate();
			}
			
			toucing = false;
			
			if(listener != null) {
				// The color is recomputed from the thumb so the listener gets the released
				// position; the listener is called only here and not during moves.
				currentColor = positionToColor(thumbPosition - minPosition);
				
				listener.onColorChanged(currentColor);
			}
			
			if(parentView != null) {
				parentView.requestDisallowInterceptTouchEvent(false);
			}
			
			break;
		case MotionEvent.ACTION_MOVE:
			
			updateFromTouch(event);
			
			invalidate();
			return true;
		}
		
		return true;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// Bar geometry and the shader are built lazily on the first draw once the view has a
		// size, and again after the size or thumb changes.
		if(shader == null) {
			layoutBar();
		}
		
		paint.setShader(shader);
		paint.setStrokeWidth(barThickness);
		
		switch(this.orientation) {
		case Horizontal:
			// The line is inset by half the thickness at each end because the round cap reaches
			// that far, which keeps the bar inside barRect; y is the bar's center because barRect
			// is barThickness tall.
			canvas.drawLine(barRect.left + barThickness/2, barRect.top + barThickness/2, barRect.right - barThickness/2, barRect.top + barThickness/2, paint);
			break;
		case Vertical:
			canvas.drawLine(barRect.left + barThickness/2, barRect.top + barThickness/2, barRect.left + barThickness/2, barRect.bottom - barThickness/2, paint);
			break;
		}
		
		if(thumbDrawable != null) {
			// Bounds are rebuilt every frame from thumbPosition, which touch handling and
			// setCurrentColor change without a relayout.
			updateThumbBounds(thumbPosition);
			thumbDrawable.setBounds(thumbBounds);
			thumbDrawable.draw(canvas);
		}
		
		if(!toucing) return;
		
		updateBubblePosition();
		
		// The shader is removed so the bubble draws in solid colors; the ring and disc use the
		// same stroke arithmetic as ColorBubble, so the disc meets the ring's inner edge.
		paint.setShader(null);
		paint.setStrokeWidth(bubbleStrokeWidth);
		paint.setColor(bubbleStrokeColor);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(bubbleCenterX, bubbleCenterY, bubbleRadius, paint);
		
		paint.setColor(currentColor);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		canvas.drawCircle(bubbleCenterX, bubbleCenterY, bubbleRadius - bubbleStrokeWidth, paint);
		
		// The triangle inherits FILL_AND_STROKE from the disc, so it is filled, and its tip points
		// down at the thumb.
		paint.setColor(bubbleStrokeColor);
		bubblePath.reset();
		bubblePath.moveTo(bubbleCenterX - bubbleArrowWidth/2, bubbleCenterY + bubbleRadius);
		bubblePath.lineTo(bubbleCenterX + bubbleArrowWidth/2, bubbleCenterY + bubbleRadius);
		bubblePath.lineTo(bubbleCenterX, bubbleCenterY + bubbleRadius + bubbleArrowHeight);
		bubblePath.close();
		canvas.drawPath(bubblePath, paint);
	}
	
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The bar geometry depends on the size, so it is rebuilt on the next draw.
		shader = null;
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthSize = 0;
		int heightSize = 0;
		
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// For a non-exact width, a horizontal bar uses maxSize and a vertical one uses the widest
		// of the bubble, the thumb and the bar.
		if(widthMode != MeasureSpec.EXACTLY) {
			if(orientation == Orientation.Horizontal) {
				widthSize = MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.EXACTLY);
			}
			else if(orientation == Orientation.Vertical) {
				if(thumbDrawable != null) {
					int width = Math.max(bubbleBaseWidth, Math.max(thumbDrawable.getIntrinsicWidth(), barThickness));
					widthSize = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
				}
				else {
					int width = Math.max(baseSize, bubbleBaseWidth);
					widthSize = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
				}
			}
		}
		else {
			widthSize = widthMeasureSpec;
		}
		
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		if(heightMode != MeasureSpec.EXACTLY) {
			if(orientation == Orientation.Horizontal) {
				
				if(thumbDrawable != null) {
					// A horizontal bar leaves room above it for the bubble: a 40 px thumb, 30 px
					// bar, 240 px bubble and offset 3 give 40 + 240 + 3 = 283.
					int height = Math.max(thumbDrawable.getIntrinsicHeight(), barThickness) + bubbleHeight + bubbleTopOffset;
					heightSize = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
				}
				else {
					heightSize = MeasureSpec.makeMeasureSpec(minSize, MeasureSpec.EXACTLY);
				}
				
			}
			else if(orientation == Orientation.Vertical) {
				
				heightSize = MeasureSpec.makeMeasureSpec(defaultSize + bubbleHeight + bubbleTopOffset, MeasureSpec.EXACTLY);
			}
		}
		else {
			heightSize = heightMeasureSpec;
		}
		
		setMeasuredDimension(widthSize, heightSize);
	}
	
	
	public ColorSeekBar(Context context) {
		super(context);
		
		init();
	}
	
	public ColorSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		final TypedArray attribute = context.obtainStyledAttributes(attrs, R.styleable.color_seek_bar);
		// Attribute value 0 selects horizontal, and any other value selects vertical.
		if(attribute.getInt(R.styleable.color_seek_bar_bar_oritention, 0) == 0) {
			orientation = Orientation.Horizontal;
		}
		else {
			orientation = Orientation.Vertical;
		}
		
		thumbDrawable = attribute.getDrawable(R.styleable.color_seek_bar_thumBarDrawble);
		if(thumbDrawable == null) {
			thumbDrawable = context.getResources().getDrawable(R.drawable.seek_thumb);
		}
		
		currentColor = attribute.getColor(R.styleable.color_seek_bar_currentColor, currentColor);
		
		barThickness = attribute.getDimensionPixelOffset(R.styleable.color_seek_bar_seekBarDimen, barThickness);
		
		bubbleHeight = attribute.getDimensionPixelOffset(R.styleable.color_seek_bar_bubbleHeight, bubbleHeight);
		
		bubbleWidth = attribute.getDimensionPixelOffset(R.styleable.color_seek_bar_bubbleWidth, bubbleWidth);
		
		bubbleStrokeWidth = attribute.getDimensionPixelOffset(R.styleable.color_seek_bar_bubbleStrokeWidth, bubbleStrokeWidth);
		
		bubbleStrokeColor = attribute.getColor(R.styleable.color_seek_bar_bubbleStrokeColor, bubbleStrokeColor);
		
		bubbleTopOffset = attribute.getDimensionPixelOffset(R.styleable.color_seek_bar_bubbleTopOffset, bubbleTopOffset);
		
		attribute.recycle();
		
		// init runs after the attributes are read, so the bubble geometry uses the XML width and
		// stroke width.
		init();
	}
	
	public final void init() {
		// Paint and Path are created only once, so setters can call init again without replacing
		// them; the round cap shapes the ends of the bar.
		if(paint == null) {
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeCap(Paint.Cap.ROUND);
		}
		
		if(thumbDrawable != null) {
			// Thumb bounds restart at the drawable's intrinsic size at the origin, and its width
			// and height are cached for layout and measuring.
			thumbBounds = new Rect();
			thumbBounds.left = 0;
			thumbWidth = (thumbBounds.right = thumbDrawable.getIntrinsicWidth());
			thumbBounds.top = 0;
			thumbHeight = (thumbBounds.bottom = thumbDrawable.getIntrinsicHeight());
		}
		
		bubbleBaseWidth = bubbleWidth;
		// With the default 240 px width and 10 px stroke, this gives arrow height 34, arrow width
		// 39 and radius 102 - 10 = 92, replacing the field default of 80.
		bubbleArrowHeight = (int) (bubbleBaseWidth * 1.0 / 7);
		bubbleArrowWidth = (int) (bubbleArrowHeight / Math.sin(Math.PI/3));
		bubbleRadius = (int) (bubbleBaseWidth * 6.0 / 7 / 2) - bubbleStrokeWidth;
		
		if(bubblePath == null) {
			bubblePath = new Path();
		}
	}
	
	// Maps a fraction of the bar length to a color interpolated between the neighbouring gradient stops.
	public final int fractionToColor(float fraction) {
		// A negative fraction or a missing stop array yields 0.
		if(fraction < 0 || colors == null) {
			return 0;
		}
		
		int leftColorIndex = 0;
		int rightColorIndex = 0;
		
		// For example, with seven stops fraction 0.75 gives factor 4.5, which blends colors[4]
		// and colors[5] halfway. A whole-number factor makes left and right the same stop.
		float factor = fraction * (colors.length - 1);
		
		// Both branches set left to the floor of factor; right is the next stop, or the same stop
		// when factor is a whole number.
		if(Math.round(factor) < factor) {
			leftColorIndex = Math.round(factor);
			rightColorIndex = leftColorIndex + 1;
		}
		else if(Math.round(factor) >= factor) {
			leftColorIndex = (int) factor;
			rightColorIndex = Math.round(factor);
		}
			
		// An index past the end, as from a fraction above 1, falls back to the last pair; a pair
		// touching index 0 becomes stops 0 and 1, so factor 0 blends with weight 0 and returns
		// colors[0].
		if(leftColorIndex >= colors.length || rightColorIndex >= colors.length) {
			leftColorIndex = colors.length - 2;
			rightColorIndex = colors.length - 1;
		}
		else if(leftColorIndex == 0 || rightColorIndex == 0) {
			rightColorIndex = 1;
			leftColorIndex = 0;
		}
		
		return interpolateColor(colors[leftColorIndex], colors[rightColorIndex], factor - leftColorIndex);
	}
	
	// Linearly interpolates each ARGB channel between the two colors.
	public final int interpolateColor(int startColor, int endColor, float fraction) {
		
		int startA = (startColor >> 24) & 0xFF;
		int startR = (startColor >> 16) & 0xFF;
		int startG = (startColor >> 8) & 0xFF;
		int startB = (startColor >> 0) & 0xFF;
		
		int endA = (endColor >> 24) & 0xFF;
		int endR = (endColor >> 16) & 0xFF;
		int endG = (endColor >> 8) & 0xFF;
		int endB = (endColor >> 0) & 0xFF;
		
		// Each channel is truncated by the int cast, so 0 blended toward 255 at fraction 0.5 gives
		// 127, and is shifted back into its byte.
		return 	(int) (startA + (endA - startA) * fraction) << 24 |
				(int) (startR + (endR - startR) * fraction) << 16 |
				(int) (startG + (endG - startG) * fraction) << 8 |
				(int) (startB + (endB - startB) * fraction) << 0;
	}
	
	/**
	 * Takes an offset from minPosition, not a view coordinate: on a 600 px horizontal bar, offset
	 * 450 is fraction 0.75.
	 */
	public final int positionToColor(int position) {
		float fraction = 0;
		
		switch(orientation) {
		case Horizontal:
			fraction = position / barRect.width();
			break;
		case Vertical:
			fraction = position / barRect.height();
			break;
		}
		return fractionToColor(fraction);
	}
	
	/**
	 * Returns a view coordinate, the bar start plus the offset the gradient search finds; before
	 * layoutBar has sized the bar, that offset is 0.
	 */
	public final int colorToPosition(int color) {
		return minPosition + findClosestColorIndex(color);
	}
	
	public final void layoutBar() {
		if(orientation == Orientation.Horizontal) {
			// Each horizontal end is inset by the larger of the padding and bubbleRadius/2 +
			// 2*bubbleStrokeWidth, which is 46 + 20 = 66 px with the defaults.
			barRect.left = Math.max(getPaddingLeft(), bubbleRadius/2 + 2*bubbleStrokeWidth);
			barRect.right = getWidth() - Math.max(getPaddingRight(), bubbleRadius/2 + 2*bubbleStrokeWidth);
			
			// The bar sits above the bottom padding, raised by half of what the thumb's height
			// exceeds the bar's, so a thumb centered on it ends at the padding: a 40 px thumb on a
			// 30 px bar raises it 5 px.
			barRect.bottom = getHeight() - getPaddingBottom() - (thumbHeight - barThickness>0?(thumbHeight - barThickness)/2:0);
			barRect.top = barRect.bottom - barThickness;
			maxPosition = (int) barRect.right;
			minPosition = (int) barRect.left;
		}
		else if(orientation == Orientation.Vertical) {
			barRect.left = getWidth()/2 - barThickness/2;
			barRect.right = barRect.left + barThickness;
			
			barRect.top = getPaddingTop();
			barRect.bottom = getHeight() - getPaddingBottom();
			
			maxPosition = (int) barRect.bottom;
			minPosition = (int) barRect.top;
		}
		
		// The thumb is placed from currentColor, so a color set before layout takes effect here.
		thumbPosition = colorToPosition(currentColor);
		
		updateThumbBounds(thumbPosition);
		
		switch(orientation) {
		case Horizontal:
			// touchRect spans the bar along its axis and takes the thumb's extent on the cross
			// axis where the thumb is larger.
			touchRect.left = (int) barRect.left;
			touchRect.right = (int) barRect.right;
			if(thumbDrawable != null && thumbBounds.top < barRect.top) {
				touchRect.top = thumbBounds.top;
			}
			else {
				touchRect.top = (int) barRect.top;
			}
			if(thumbBounds.bottom > barRect.bottom) {
				touchRect.bottom = thumbBounds.bottom;
			}
			else {
				touchRect.bottom = (int) barRect.bottom;
			}
			
			break;
		case Vertical:
			touchRect.top = (int) barRect.top;
			touchRect.bottom = (int) barRect.bottom;
			if(thumbBounds.left < barRect.left) {
				touchRect.left = thumbBounds.left;
			}
			else {
				touchRect.left = (int) barRect.left;
			}
			if(thumbBounds.right > barRect.right) {
				touchRect.right = thumbBounds.right;
			}
			else {
				touchRect.right = (int) barRect.right;
			}
			
			break;
		}
		// The gradient runs from the rect's top-left to its bottom-right corner and is mirrored
		// beyond it.
		shader = new LinearGradient(barRect.left, barRect.top, barRect.right, barRect.bottom, colors, null, Shader.TileMode.MIRROR);
		paint.setStrokeWidth(barThickness);
		paint.setShader(shader);
	
		parentView = getParent();
	}
	
	public final void updateThumbBounds(int position) {
		int newPostition;
		switch(orientation) {
		case Horizontal:
			// position is the thumb's leading edge; a thumb that would pass the bar end is pinned
			// there, so bar end 600, width 40 and position 580 give left 560 and right 600.
			if(thumbDrawable != null) {
				newPostition = position;
				int centerY = (int) (barRect.top + barRect.height()/2);
				
				if(newPostition + thumbWidth > barRect.right) {
					thumbBounds.left = (int) (thumbBounds.right = (int) barRect.right) - thumbWidth;
				}
				else {
					thumbBounds.left = newPostition;
					thumbBounds.right = newPostition + thumbWidth;
				}
				
				thumbBounds.top = centerY - thumbHeight/2;
				thumbBounds.bottom = centerY + thumbHeight/2;
			}
			
			break;
		case Vertical:
			int cenntX = getWidth()/2;
			thumbBounds.left = cenntX - thumbWidth/2;
			thumbBounds.right = cenntX + thumbWidth/2;
			
			newPostition = position;
			
			if(newPostition + thumbHeight > barRect.bottom) {
				thumbBounds.top = (int) (thumbBounds.bottom = (int) barRect.bottom) - thumbHeight;
			}
			else {
				thumbBounds.top = newPostition;
				thumbBounds.bottom = newPostition + thumbHeight;
			}
			
			thumbPosition = newPostition;
			break;
		}
	}
	
	public final void updateFromTouch(MotionEvent event) {
		int newPosition = 0;
		switch(orientation) {
		case Horizontal:
			newPosition = (int) event.getX();
			break;
		case Vertical:
			newPosition = (int) event.getY();
			break;
		}
		
		// The touch coordinate on the bar axis is clamped to the bar ends, and the color comes
		// from its offset from minPosition.
		thumbPosition = newPosition;
		
		if(thumbPosition > maxPosition) {
			thumbPosition = maxPosition;
		}
		else if(thumbPosition < minPosition) {
			thumbPosition = minPosition;
		}
		
		currentColor = positionToColor(thumbPosition - minPosition);
	}
	
	// Searches the gradient, one pixel step at a time, for the offset whose color is nearest to the given RGB value.
	public final int findClosestColorIndex(int color) {
		
		color = color & 0xFFFFFF;
		
		int totalLength = 0;
		switch(orientation) {
		case Horizontal:
			totalLength = (int) barRect.width();
			break;
		case Vertical:
			totalLength = (int) barRect.height();
			break;
		}
		
		// Integer division sets the steps per stop pair: a 600 px bar with seven stops gets 100
		// each, and so does a 605 px bar, whose last 5 px are never returned; a zero-length bar
		// gets 0 steps and returns offset 0.
		int partsPerPair = totalLength/(colors.length-1);
		
		// The search starts from the first stop at offset 0, and the strict less-than keeps the
		// earliest of equally close offsets.
		double minDistance = colorDistance(color, colors[0]);
		int interval = 0;
		int position = 0;
		
		for(int intervalIndex = 0; intervalIndex < colors.length -1; ++intervalIndex) {
			for(int i = 1; i <= partsPerPair; ++i) {
				double currentDistance = colorDistance(color, 
													  interpolateColor(colors[intervalIndex], colors[intervalIndex + 1], (float)i/partsPerPair));
			
				if(currentDistance < minDistance) {
					interval = intervalIndex;
					position = i;
					minDistance = currentDistance;
				}
			}
		}
		
		// Pair index times steps per pair plus the step: pair 4, step 50 on a 600 px bar gives
		// offset 450.
		int pixelNo = interval * partsPerPair + position;
		
		return pixelNo;
	}
	
	public final double colorDistance(int color1, int color2) {
		// Euclidean distance over the three low bytes, each 0 to 255, so it ranges from 0 to about
		// 441.7; alpha is ignored.
		int redDiff = (color1 & 0xFF) - (color2 & 0xFF);
		int greenDiff = ((color1 >> 8) & 0xFF) - ((color2 >> 8) & 0xFF);
		int blueDiff = ((color1 >> 16) & 0xFF) - ((color2 >> 16) & 0xFF);
		
		return Math.sqrt(redDiff*redDiff + greenDiff*greenDiff +
						blueDiff*blueDiff);
	}
	
	public final void updateBubblePosition() {
		bubbleCenterX = thumbBounds.left + thumbBounds.width()/2;
		// The center is placed so the arrow tip, at center + radius + arrow height, ends
		// bubbleTopOffset plus one stroke width above the thumb's top.
		bubbleCenterY = thumbBounds.top - bubbleTopOffset - bubbleRadius - bubbleArrowHeight - bubbleStrokeWidth;
	}
	
	public void setStrokWidth(int seekBarWidth) {
		if(barThickness != seekBarWidth) {
			barThickness = seekBarWidth;
			// The bar is laid out again at once, since barRect, touchRect and the shader depend on
			// the thickness.
			layoutBar();
			invalidate();
		}
	}
	
	public void setBubbleWidth(int bubbleWidth) {
		if(this.bubbleWidth != bubbleWidth) {
			this.bubbleWidth = bubbleWidth;
			// init recomputes the bubble geometry from the new width, and the new layout follows
			// because the vertical measured width uses it.
			init();
			requestLayout();
		}
	}
	
	public void setBubbleHeight(int bubbleHeight) {
		if(bubbleHeight != this.bubbleHeight) {
			this.bubbleHeight = bubbleHeight;
			// The horizontal measured height includes bubbleHeight, so a change requests a new
			// layout.
			init();
			requestLayout();
		}
	}
	
	public void setBubbleStrokeColor(int bubbleColor) {
		if(bubbleStrokeColor != bubbleColor) {
			bubbleStrokeColor = bubbleColor;
			invalidate();
		}
	}
	
	public void setBubbleStrokeWidth(int bubbleStrokWidth) {
		// Stored without a redraw or a call to init; bubbleRadius keeps the value init last
		// derived.
		bubbleStrokeWidth = bubbleStrokWidth;
	}
	
	public void setBubbleTopOffset(int offset) {
		if(bubbleTopOffset != offset) {
			bubbleTopOffset = offset;
			requestLayout();
		}
	}
	
	public void setOnColorChangedListner(ColorSeekBar.OnColorChangedListener listener) {
		this.listener = listener;
	}
	
	public ColorSeekBar.OnColorChangedListener getOnColorChangedListner() {
		return listener;
	}
	
	public void setCurrentColor(int color) {
		if(currentColor != color) {
			currentColor = color;
			// The thumb moves by the gradient search without a relayout, and the listener is not
			// called.
			thumbPosition = colorToPosition(currentColor);
			invalidate();
		}
	}
	
	public void setColorBubble(ColorBubble colorBubble) {
		this.colorBubble = colorBubble;
	}
	
	public void setThumbDrawable(Drawable thumbDrawable) {
		if(thumbDrawable == null) {
			return;
		}
		
		if(!thumbDrawable.equals(this.thumbDrawable)) {
			Drawable oldDrawable = this.thumbDrawable;
			this.thumbDrawable = thumbDrawable;
			// init resets the thumb size and bounds, and clearing shader makes the next draw run
			// layoutBar; only a change in intrinsic size needs a new measure.
			init();
			shader = null;
			
			if(oldDrawable == null || oldDrawable.getIntrinsicHeight() != thumbDrawable.getIntrinsicHeight() ||
					oldDrawable.getIntrinsicWidth() != thumbDrawable.getIntrinsicWidth()) {
				requestLayout();
			}
			else {
				invalidate();
			}
		}
		
	}
	
	public int getBubbleHeight() {
		return bubbleHeight;
	}
	
	public int getBubbleStrokeColor() {
		return bubbleStrokeColor;
	}
	
	public int getBubbleStrokeWidth() {
		return bubbleStrokeWidth;
	}
	
	public int getBubbleTopOffset() {
		return bubbleTopOffset;
	}
	
	public int getBubbleWidth() {
		return bubbleWidth;
	}
	
	public int getCurrentColor() {
		return currentColor;
	}
	
	public int getStrokWidth() {
		return barThickness;
	}
	
	public Drawable getThumbDrawable() {
		return thumbDrawable;
	}
}
