/*
 * Contract by which a view exposes its shadow visibility and clipping flags, takes shadow padding,
 * and gets or replaces its background.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface ShadowDelegate {

    View getView();

    boolean isShadowVisible();

    boolean isShadowClipped();

    void setShadowPadding(int left, int top, int right, int bottom);

    Drawable getBackgroundDrawable();

    void setBackgroundDrawable(Drawable background);

}
