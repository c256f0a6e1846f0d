// Stand-in for com.steelkiwi.cropiwa.CropIwaView (cropiwa is served by no registry): shows a picture under a fixed
// crop area of the configured aspect ratio; the user pans and pinch-zooms the picture, and crop() writes the part
// under the crop area to the save config's Uri (on a worker thread, results on the main thread).
package com.steelkiwi.cropiwa;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.steelkiwi.cropiwa.config.CropIwaImageViewConfig;
import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig;
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropIwaView extends View {

    public interface CropSaveCompleteListener {
        void onCroppedRegionSaved(Uri bitmapUri);
    }

    public interface ErrorListener {
        void onError(Throwable e);
    }

    private static final int MAX_BITMAP_SIDE = 2048;
    private static final float CROP_AREA_FRACTION = 0.8f;

    private final CropIwaOverlayConfig overlayConfig = new CropIwaOverlayConfig(this::layoutCropArea);
    private final CropIwaImageViewConfig imageConfig = new CropIwaImageViewConfig(this::applyImageConfig);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cropRect = new RectF();
    private final Matrix matrix = new Matrix();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    private Bitmap bitmap;
    private Throwable loadError;
    private float coverScale = 1f;   // scale at which the picture just covers the crop area
    private float userScale = 1f;    // zoom relative to coverScale
    private float left;              // picture's top-left corner in view coordinates
    private float top;
    private CropSaveCompleteListener saveCompleteListener;
    private ErrorListener errorListener;

    public CropIwaView(Context context) {
        this(context, null);
    }

    public CropIwaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropIwaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dimPaint.setColor(0x99000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                left -= distanceX;
                top -= distanceY;
                keepInBounds();
                invalidate();
                return true;
            }
        });
    }

    /**
     * This stub decodes the picture on the calling thread and returns only when decoding is done.
     * CropIwa's CropIwaView loads the picture in the background.
     */
    public void setImageUri(Uri uri) {
        bitmap = null;
        loadError = null;
        try {
            bitmap = decode(uri);
            if (bitmap == null) {
                throw new IOException("Cannot decode image " + uri);
            }
        } catch (Exception e) {
            loadError = e;
            if (errorListener != null) {
                errorListener.onError(e);
            }
        }
        layoutCropArea();
    }

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_BITMAP_SIDE) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    public CropIwaOverlayConfig configureOverlay() {
        return overlayConfig;
    }

    public CropIwaImageViewConfig configureImage() {
        return imageConfig;
    }

    public void setCropSaveCompleteListener(CropSaveCompleteListener listener) {
        this.saveCompleteListener = listener;
    }

    /** A picture that failed to load before the listener was set is reported at once. */
    public void setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
        if (listener != null && loadError != null) {
            listener.onError(loadError);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutCropArea();
    }

    /** Centres the largest crop area of the aspect ratio that fits in 80% of the view, and fits the picture to it. */
    private void layoutCropArea() {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float ratio = overlayConfig.getAspectRatio().getRatio();
        float cropW = w * CROP_AREA_FRACTION;
        float cropH = cropW / ratio;
        if (cropH > h * CROP_AREA_FRACTION) {
            cropH = h * CROP_AREA_FRACTION;
            cropW = cropH * ratio;
        }
        cropRect.set((w - cropW) / 2, (h - cropH) / 2, (w + cropW) / 2, (h + cropH) / 2);
        if (bitmap != null) {
            coverScale = Math.max(cropW / bitmap.getWidth(), cropH / bitmap.getHeight());
            userScale = Math.max(imageConfig.getMinScale(), Math.min(imageConfig.getMaxScale(), 1f));
            float scale = coverScale * userScale;
            left = cropRect.centerX() - bitmap.getWidth() * scale / 2;
            top = cropRect.centerY() - bitmap.getHeight() * scale / 2;
        }
        invalidate();
    }

    private void applyImageConfig() {
        zoomBy(1f, cropRect.centerX(), cropRect.centerY());
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        if (bitmap == null) {
            return;
        }
        float newUserScale = Math.max(imageConfig.getMinScale(), Math.min(imageConfig.getMaxScale(), userScale * factor));
        float applied = newUserScale / userScale;
        left = focusX - (focusX - left) * applied;
        top = focusY - (focusY - top) * applied;
        userScale = newUserScale;
        keepInBounds();
        invalidate();
    }

    /**
     * Along each axis, a picture larger than the crop area must cover it; a smaller one must stay inside it.
     */
    private void keepInBounds() {
        if (bitmap == null) {
            return;
        }
        float scale = coverScale * userScale;
        left = clampAxis(left, bitmap.getWidth() * scale, cropRect.left, cropRect.right);
        top = clampAxis(top, bitmap.getHeight() * scale, cropRect.top, cropRect.bottom);
    }

    private static float clampAxis(float start, float size, float cropStart, float cropEnd) {
        if (size >= cropEnd - cropStart) {
            return Math.min(cropStart, Math.max(cropEnd - size, start));
        }
        return Math.max(cropStart, Math.min(cropEnd - size, start));
    }

    private Matrix currentMatrix() {
        float scale = coverScale * userScale;
        matrix.setScale(scale, scale);
        matrix.postTranslate(left, top);
        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, currentMatrix(), bitmapPaint);
        }
        if (cropRect.isEmpty()) {
            return;
        }
        canvas.drawRect(0, 0, getWidth(), cropRect.top, dimPaint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    /** Writes the part of the picture under the crop area, scaled to the config's size, to the config's Uri. */
    public void crop(CropIwaSaveConfig config) {
        if (bitmap == null || cropRect.isEmpty()) {
            deliverError(loadError != null ? loadError : new IllegalStateException("No image to crop"));
            return;
        }
        final Bitmap source = bitmap;
        final Matrix drawMatrix = new Matrix(currentMatrix());
        final RectF area = new RectF(cropRect);
        new Thread(() -> {
            try {
                float scale = coverScale * userScale;
                int outW = config.getWidth() > 0 ? config.getWidth() : Math.max(1, Math.round(area.width() / scale));
                int outH = config.getHeight() > 0 ? config.getHeight() : Math.max(1, Math.round(area.height() / scale));
                Bitmap out = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(out);
                if (config.getCompressFormat() == Bitmap.CompressFormat.JPEG) {
                    canvas.drawColor(Color.WHITE);
                }
                canvas.scale(outW / area.width(), outH / area.height());
                canvas.translate(-area.left, -area.top);
                canvas.drawBitmap(source, drawMatrix, bitmapPaint);
                try (OutputStream os = getContext().getContentResolver().openOutputStream(config.getDstUri())) {
                    if (os == null || !out.compress(config.getCompressFormat(), config.getQuality(), os)) {
                        throw new IOException("Cannot write " + config.getDstUri());
                    }
                }
                out.recycle();
                mainHandler.post(() -> {
                    if (saveCompleteListener != null) {
                        saveCompleteListener.onCroppedRegionSaved(config.getDstUri());
                    }
                });
            } catch (Exception e) {
                deliverError(e);
            }
        }, "CropIwaSave").start();
    }

    private void deliverError(Throwable e) {
        mainHandler.post(() -> {
            if (errorListener != null) {
                errorListener.onError(e);
            }
        });
    }
}
