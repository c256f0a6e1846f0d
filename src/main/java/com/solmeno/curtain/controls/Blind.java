/*
 * Draws a blind: a central line crossed by blindNum evenly spaced slats, each tilted by progress
 * read as degrees. Sizes come from XML attributes or, for views created in code, from
 * initDefaults, and each setter stores its value and requests a redraw.
 */
package com.solmeno.curtain.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.solmeno.curtain.control.R;

public class Blind extends View {

  public int lineHeight;
  public int progress, maxProgress;
  public int blindNum = 10;
  public int blindColor = Color.BLUE;
  public int lineWidth;
  public int blindDimen;
  public int blindLen;
  public float centerX, centerY;
  public Paint paint;

  /**
   * lineHeight and lineWidth stay 0 here, so the centre line is skipped and every slat is drawn at
   * the vertical centre until setmLineHeight is called.
   */
  public final void initDefaults() {
    progress = 0;
    maxProgress = 60;
    blindNum = 10;
    blindColor = Color.BLUE;
    blindDimen = 5;
    blindLen = 30;
    initPaint();
  }

  public final void initPaint() {
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
  }

  public Blind(Context context) {
    super(context);
    initDefaults();
  }

  public Blind(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initDefaults();
  }

  public Blind(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BlindStyle);
    lineHeight = (int) array.getDimension(R.styleable.BlindStyle_bindLineHeight, 300);
    lineWidth = (int) array.getDimension(R.styleable.BlindStyle_bindLineWidth, 5);
    progress = array.getInteger(R.styleable.BlindStyle_bindProgress, 0);
    maxProgress = array.getInteger(R.styleable.BlindStyle_bindMaxProgress, 60);
    blindNum = array.getInteger(R.styleable.BlindStyle_blindNum, 10);
    blindColor = array.getColor(R.styleable.BlindStyle_blindColor, blindColor);
    blindDimen = (int) array.getDimension(R.styleable.BlindStyle_blindDimen, 5);
    blindLen = (int) array.getDimension(R.styleable.BlindStyle_blindLen, 30);
    array.recycle();
    initPaint();
  }

  @Override
  public void onDraw(Canvas canvas) {

    super.onDraw(canvas);

    paint.setColor(blindColor);
    paint.setStrokeWidth(lineWidth);
    centerX = getWidth() / 2;
    centerY = getHeight() / 2;
    // A width of 0 would still draw a hairline, so the line is skipped; its ends are offset by
    // lineWidth/2 either side of the centre.
    if (lineWidth > 0)
      canvas.drawLine(
          centerX - lineWidth / 2,
          centerY - lineHeight / 2,
          centerX + lineWidth / 2,
          centerY + lineHeight / 2,
          paint);

    paint.setStrokeWidth(blindDimen);
    // Integer division happens before the float conversion: lineHeight 300 and 10 slats give 300 /
    // 11 = 27, so slats sit 27, 54, … 270 px below the line's top, and the space under the last is
    // 3 px larger than the gaps.
    float stepY = lineHeight / (blindNum + 1);
    for (int i = 0; i < blindNum; i++) {
      // The same tilt applies to every slat: progress 0 gives horizontal slats and 90 vertical
      // ones.
      double degree =
          progress * (Math.PI / 180);
      // Each slat is centred at centerX on its row and reaches blindLen/2, an integer division,
      // either way along the tilt.
      canvas.drawLine(
          (float) (centerX - blindLen / 2 * Math.cos(degree)),
          (float) (centerY
              - lineHeight / 2
              + (i + 1) * stepY
              - blindLen / 2 * Math.sin(degree)),
          (float) (centerX + blindLen / 2 * Math.cos(degree)),
          (float) (centerY
              - lineHeight / 2
              + (i + 1) * stepY
              + blindLen / 2 * Math.sin(degree)),
          paint);
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = widthMeasureSpec;
    int heith = heightMeasureSpec;
    if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
      width = MeasureSpec.getSize(widthMeasureSpec);
    } else {
      width = MeasureSpec.makeMeasureSpec((int) (blindLen), MeasureSpec.AT_MOST);
    }

    if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
      heith = MeasureSpec.getSize(heightMeasureSpec);
    } else {
      heith = MeasureSpec.makeMeasureSpec((int) (lineHeight), MeasureSpec.AT_MOST);
    }
    setMeasuredDimension(width, heith);
  }

  public void setMaxProgress(int maxProgress) {
    this.maxProgress = maxProgress;
    invalidate();
  }

  public void setmBlindColor(int blindColor) {
    this.blindColor = blindColor;
    invalidate();
  }

  public void setmBlindDimen(int blindDimen) {
    this.blindDimen = blindDimen;
    invalidate();
  }

  public void setmBlindLen(int blindLen) {
    this.blindLen = blindLen;
    invalidate();
  }

  public void setmBlindNum(int blindNum) {
    this.blindNum = blindNum;
    invalidate();
  }

  public void setmLineHeight(int lineHeight) {
    this.lineHeight = lineHeight;
    invalidate();
  }

  public void setmLineWidth(int lineWidth) {
    this.lineWidth = lineWidth;
    invalidate();
  }

  /**
   * No range check is applied; only the sine and cosine of the angle are used, so 360 draws the
   * same as 0.
   */
  public void setmProgress(int progress) {
    this.progress = progress;
    invalidate();
  }

  public int getMaxProgress() {
    return maxProgress;
  }

  public int getmBlindNum() {
    return blindNum;
  }

  public int getmProgress() {
    return progress;
  }
}
