/*
 * Draws an analog clock with an hour and a minute hand over a face drawable or, without one, a
 * stroked circle. All constructors go through readAttributes, which sets sizes, colors and the
 * starting time from XML attributes or density-scaled defaults. onDraw then rotates the canvas
 * about the view centre once for each hand. The setters change the time or a hand color and call
 * invalidate so that the next onDraw uses the new value.
 */
package com.solmeno.id3.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.solmeno.id3.ui.R;

/**
 * Clock view showing an hour and a minute hand
 */
public class ClockView extends View {

	/**
	 * The face and both hands share this paint, so onDraw resets it before each hand to keep one
	 * shape's style from carrying into the next.
	 */
	public Paint mpaint;
	public Drawable mFaceDrawable;
	public int mHour, mMinute;

	public float mHourLength;
	public float mHourWidth;
	public float mMinuteLength;
	public float mMinuteWidth;
	public float mStrokeWidth;

	public int mCircleColor = Color.WHITE;
	public int mHourColor = Color.WHITE;
	public int mMinuteColor = Color.WHITE;

	/**
	 * These hold the state lists passed in from XML or the setters, while the int colors above
	 * hold what each list resolved to for the drawable state at that moment.
	 */
	public ColorStateList mCircleColor_pre;
	public ColorStateList mHourColor_pre;
	public ColorStateList mMinuteColor_pre;

	public float hourAngle, minuteAngle;

	public ClockView(Context context) {
		super(context);
		readAttributes(null);
	}

	public ClockView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(attrs);
	}

	public ClockView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);
	}

	public final void readAttributes(AttributeSet attrs) {
		mpaint = new Paint();

		// Defaults are in dp, so with density 2 the hour hand is 20 px long and 4 px wide.
		final float factor = getResources().getDisplayMetrics().density;

		// These locals shadow the fields of the same names and are copied into them only at the
		// end.
		float mHourLength = 10 * factor;
		float mHourWidth = 2 * factor;
		float mMinuteLength = 14 * factor;
		float mMinuteWidth = 2 * factor;
		float mStrokeWidth = 4 * factor;

		ColorStateList circle_color = null, hour_color = null, minute_color = null;
		Drawable faceDrawable = null;

		// Attributes are read by index into the styleable array, and any absent one keeps its
		// density-scaled default.
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Timer_Clock);

		if (a != null) {
			circle_color = a.getColorStateList(0);
			faceDrawable = a.getDrawable(1);
			hour_color = a.getColorStateList(6);
			minute_color = a.getColorStateList(11);

			mHour = a.getInteger(5, 0);
			mMinute = a.getInteger(10, 0);
			mHourWidth = a.getDimension(9, mHourWidth);
			mHourLength = a.getDimension(8, mHourLength);
			mMinuteLength = a.getDimension(13, mMinuteLength);
			mMinuteWidth = a.getDimension(14, mMinuteWidth);

			mStrokeWidth = a.getDimension(3, mStrokeWidth);
			a.recycle();
		}

		this.mCircleColor_pre = circle_color;
		this.mHourColor_pre = hour_color;
		this.mMinuteColor_pre = minute_color;

		// A color with no state list falls back to a fixed value.
		if (mCircleColor_pre == null) {
			mCircleColor = Color.parseColor("#FF5A5A5A");
		}

		if (mHourColor_pre == null) {
			mHourColor = Color.parseColor("#FF80AEC6");
		}

		if (mMinuteColor_pre == null) {
			mMinuteColor = Color.parseColor("#FF5A5A5A");
		}

		if (null != this.mCircleColor_pre) {
			// getColorForState returns its second argument when no state matches, so the fallback
			// or initial color is kept.
			mCircleColor = mCircleColor_pre.getColorForState(getDrawableState(), mCircleColor);
		}
		if (this.mHourColor_pre != null) {
			mHourColor = mHourColor_pre.getColorForState(getDrawableState(), mHourColor);
		}

		if (mMinuteColor_pre != null) {
			mMinuteColor = mMinuteColor_pre.getColorForState(getDrawableState(), mMinuteColor);
		}

		this.mHourLength = mHourLength;
		this.mHourWidth = mHourWidth;
		this.mMinuteLength = mMinuteLength;
		this.mMinuteWidth = mMinuteWidth;
		this.mStrokeWidth = mStrokeWidth;

		this.mFaceDrawable = faceDrawable;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Draw the clock face
		if (mFaceDrawable != null) {
			// The face drawable fills the view minus its padding.
			mFaceDrawable.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
			mFaceDrawable.draw(canvas);
		} else { // Draw default clock face
			mpaint.setColor(mCircleColor);
			mpaint.setStyle(Paint.Style.STROKE);
			mpaint.setStrokeWidth(mStrokeWidth);
			mpaint.setAntiAlias(true);

			// The radius depends only on the width and is inset by half the stroke so the stroke
			// stays inside the view. For example, width 100 and stroke 8 give radius 46 centred at
			// x 50.
			canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - mStrokeWidth / 2, mpaint);
		}

		// Each hour is 30 degrees and each minute 6, so hour 3 gives 90 and minute 30 gives 180.
		// The hour hand ignores the minutes, and hour 15 gives 450, which draws the same as 90.
		hourAngle = (float) mHour / 12 * 360;
		minuteAngle = (float) mMinute / 60 * 360;

		mpaint.reset();
		mpaint.setAntiAlias(true);
		mpaint.setColor(mHourColor);
		mpaint.setStyle(Paint.Style.FILL);

		canvas.save();
		// Rotation is clockwise about the centre, and the rectangle runs upward from the centre,
		// so angle zero points to twelve.
		canvas.rotate(hourAngle, getWidth() / 2, getHeight() / 2);
		// Draw the hour indicator
		canvas.drawRoundRect(new RectF(getWidth() / 2 - mHourWidth / 2, getHeight() / 2 - mHourLength, getWidth() / 2 + mHourWidth / 2,
				getHeight() / 2), 2, 2, mpaint);

		mpaint.reset();
		mpaint.setAntiAlias(true);
		mpaint.setColor(mMinuteColor);
		mpaint.setStyle(Paint.Style.FILL);

		// Restoring first keeps the minute rotation from adding onto the hour rotation.
		canvas.restore();
		canvas.save();
		canvas.rotate(minuteAngle, getWidth() / 2, getHeight() / 2);
		// Draw the minute indicator
		canvas.drawRoundRect(new RectF(getWidth() / 2 - mMinuteWidth / 2, getHeight() / 2 - mMinuteLength, getWidth() / 2 + mMinuteWidth / 2,
				getHeight() / 2), 2, 2, mpaint);
		canvas.restore();

	}

	public void setHour(int hour) {
		this.mHour = hour;
		invalidate();
	}

	public void setMinute(int minute) {
		this.mMinute = minute;
		invalidate();
	}

	/**
	 * A null list clears the stored list but leaves the last resolved color in place.
	 */
	public void setmCircleColor(ColorStateList mCircleColor) {
		this.mCircleColor_pre = mCircleColor;
		if (mCircleColor != null) {
			this.mCircleColor = mCircleColor.getColorForState(getDrawableState(), this.mCircleColor);
		}
		invalidate();
	}

	public void setmHourColor(ColorStateList mHourColor) {
		this.mHourColor_pre = mHourColor;
		if (mHourColor != null) {
			this.mHourColor = mHourColor.getColorForState(getDrawableState(), this.mHourColor);
		}
		invalidate();
	}

	public void setmMinuteColor(ColorStateList mMinuteColor) {
		this.mMinuteColor_pre = mMinuteColor;
		if (mMinuteColor != null) {
			this.mMinuteColor = mMinuteColor.getColorForState(getDrawableState(), this.mMinuteColor);
		}
		invalidate();
	}

}
