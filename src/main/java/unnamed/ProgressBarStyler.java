/*
 * Restyles a ProgressBar from its XML attributes by reading its indeterminate and progress
 * drawables and rebuilding them. wrapDrawable recurses through wrapper and layer drawables and
 * turns each bitmap into a rounded shape painted with a repeating bitmap shader. When that bitmap
 * stands for progress, it is wrapped in a left-anchored horizontal clip. wrapAnimationDrawable
 * gives each animation frame the same treatment. The first bitmap seen is kept and returned by
 * getSampleBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.WrappedDrawable;

public class ProgressBarStyler {

    public final ProgressBar progressBar;
    public Bitmap sampleBitmap;

    /**
     * The order fixes the indices read in applyStyle: 0 is the indeterminate drawable, 1 the
     * progress drawable.
     */
    public static final int[] STYLE_ATTRS = new int[]{
            android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable
    };

    public ProgressBarStyler(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public final Shape createRoundRectShape() {
        // Eight values give the x and y radii of the four corners, 5 px each.
        float[] outerRadii = new float[]{5, 5, 5, 5, 5, 5, 5, 5};

        return new RoundRectShape(outerRadii, null, null);
    }

    /**
     * Only drawables that are actually set get replaced; the typed array is recycled after both
     * reads and must not be used afterwards.
     */
    public void applyStyle(AttributeSet attrs, int defStyle) {
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(
                progressBar.getContext(), attrs, STYLE_ATTRS, defStyle, 0
        );
        Drawable indeterminateDrawable = attributes.getDrawable(0);
        if(indeterminateDrawable != null) {
            indeterminateDrawable = wrapAnimationDrawable(indeterminateDrawable);
            progressBar.setIndeterminateDrawable(indeterminateDrawable);
        }
        Drawable progressDrawable = attributes.getDrawable(1);
        if (progressDrawable != null) {
            progressDrawable = wrapDrawable(progressDrawable, false);
            progressBar.setProgressDrawable(progressDrawable);
        }
        attributes.recycle();
    }

    public Drawable wrapDrawable(Drawable drawable, boolean clipForProgress) {
        // The wrapper keeps its identity and only its inner drawable is replaced, so any clip ends
        // up inside the wrapper.
        if (drawable instanceof WrappedDrawable) {
            final WrappedDrawable wrapper = (WrappedDrawable) drawable;
            final Drawable inner = wrapper.getWrappedDrawable();
            if (inner != null) {
                wrapper.setWrappedDrawable(wrapDrawable(inner, clipForProgress));
            }
        } else if (drawable instanceof LayerDrawable) {
            final LayerDrawable inputLayerDrawable = (LayerDrawable) drawable;
            final int N = inputLayerDrawable.getNumberOfLayers();
            final Drawable[] outDrawables = new Drawable[N];
            for (int i = 0; i < N; i++) {
                final int id = inputLayerDrawable.getId(i);
                // Only the progress and secondary progress layers are clipped, so a background
                // layer stays full width while the others follow the level.
                final boolean clip = id == android.R.id.progress
                        || id == android.R.id.secondaryProgress;
                outDrawables[i] = wrapDrawable(inputLayerDrawable.getDrawable(i), clip);
            }
            final LayerDrawable outLayerDrawable = new LayerDrawable(outDrawables);
            // Ids and each layer's gravity, size and insets are copied so the new layer drawable
            // lays out like the input.
            for (int i = 0; i < N; i++) {
                outLayerDrawable.setId(i, inputLayerDrawable.getId(i));
                LayerStateCopier.copyLayerProperties(inputLayerDrawable, outLayerDrawable, i);
            }
            drawable = outLayerDrawable;
        } else if (drawable instanceof BitmapDrawable) {
            final BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            final Bitmap bitmap = bitmapDrawable.getBitmap();
            // Only the first bitmap is kept; later bitmaps do not replace it.
            if (sampleBitmap == null) {
                sampleBitmap = bitmap;
            }
            Shape shape = createRoundRectShape();
            ShapeDrawable d = new ShapeDrawable(shape);
            drawable = d;
            // REPEAT tiles the bitmap across any width, and CLAMP extends its edge pixels
            // vertically.
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            d.getPaint().setShader(bitmapShader);
            // Carries the source drawable's color filter over to the new paint.
            d.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            if (clipForProgress) {
                // A ClipDrawable shows level/10000 of the width from the left; level 5000 reveals
                // half.
                return new ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            }
        }
        // Any other drawable type passes through unchanged.
        return drawable;
    }

    public static class LayerStateCopier {

        public static void copyLayerProperties(LayerDrawable from, LayerDrawable to, int index) {
            to.setLayerGravity(index, from.getLayerGravity(index));
            to.setLayerWidth(index, from.getLayerWidth(index));
            to.setLayerHeight(index, from.getLayerHeight(index));
            to.setLayerInsetLeft(index, from.getLayerInsetLeft(index));
            to.setLayerInsetRight(index, from.getLayerInsetRight(index));
            to.setLayerInsetTop(index, from.getLayerInsetTop(index));
            to.setLayerInsetBottom(index, from.getLayerInsetBottom(index));
            to.setLayerInsetStart(index, from.getLayerInsetStart(index));
            to.setLayerInsetEnd(index, from.getLayerInsetEnd(index));
        }
    }

    public final Drawable wrapAnimationDrawable(Drawable drawable) {
        if (drawable instanceof AnimationDrawable) {
            final AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            final int n = animationDrawable.getNumberOfFrames();
            final AnimationDrawable outAnimationDrawable = new AnimationDrawable();
            outAnimationDrawable.setOneShot(animationDrawable.isOneShot());
            for (int i = 0; i < n; i++) {
                Drawable frame = wrapDrawable(animationDrawable.getFrame(i), true);
                // 10000 is the ClipDrawable maximum, so each frame is drawn uncropped.
                frame.setLevel(10000);
                outAnimationDrawable.addFrame(frame, animationDrawable.getDuration(i));
            }
            outAnimationDrawable.setLevel(10000);
            drawable = outAnimationDrawable;
        }
        return drawable;
    }

    public Bitmap getSampleBitmap() {
        return sampleBitmap;
    }
}
