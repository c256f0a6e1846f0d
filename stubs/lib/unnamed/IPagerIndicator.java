// Stand-in for the pager-indicator library's indicator interface (a MagicIndicator-style library, served by no
// registry under the names the app uses): the mark drawn under the current title, driven by the ViewPager.
package unnamed;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Bounds of every title view in the navigator, in title order, after each layout. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
