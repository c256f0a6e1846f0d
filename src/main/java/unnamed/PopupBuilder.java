package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A panel that pops up from the bottom of an activity's window. The setters chain; show() and dismiss() may be
 * called any number of times on the built panel.
 */
public class PopupBuilder {

    private static final int DIM_COLOR = 0x80000000;

    private final Activity activity;
    private final PopupWindow popup;
    private final ColorDrawable dim = new ColorDrawable(DIM_COLOR);
    private boolean dimBackground;

    private PopupBuilder(Activity activity) {
        this.activity = activity;
        popup = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOnDismissListener(this::removeDim);
    }

    public static PopupBuilder create(Activity activity) {
        return new PopupBuilder(activity);
    }

    public PopupBuilder setFocusable(boolean focusable) {
        popup.setFocusable(focusable);
        return this;
    }

    /** Whether a touch outside the panel closes it. */
    public PopupBuilder setOutsideTouchable(boolean outsideTouchable) {
        popup.setOutsideTouchable(outsideTouchable);
        return this;
    }

    public PopupBuilder setTouchable(boolean touchable) {
        popup.setTouchable(touchable);
        return this;
    }

    /** Darkens the screen behind the panel while it shows. */
    public PopupBuilder setDimBackground(boolean dimBackground) {
        this.dimBackground = dimBackground;
        return this;
    }

    public PopupBuilder setClippingEnabled(boolean clippingEnabled) {
        popup.setClippingEnabled(clippingEnabled);
        return this;
    }

    /** Slides the panel in from the bottom and out again. */
    public PopupBuilder setAnimated(boolean animated) {
        popup.setAnimationStyle(animated ? android.R.style.Animation_InputMethod : 0);
        return this;
    }

    public PopupBuilder setContentView(View contentView) {
        popup.setContentView(contentView);
        return this;
    }

    public void show() {
        if (popup.isShowing()) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        if (dimBackground) {
            dim.setBounds(0, 0, decor.getWidth(), decor.getHeight());
            decor.getOverlay().add(dim);
        }
        popup.showAtLocation(decor, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        popup.dismiss();
    }

    private void removeDim() {
        activity.getWindow().getDecorView().getOverlay().remove(dim);
    }
}
