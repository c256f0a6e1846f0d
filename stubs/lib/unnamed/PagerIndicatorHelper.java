// Stand-in for the pager-indicator library's ViewPager helper (a MagicIndicator-style library, served by no registry
// under the names the app uses): feeds a ViewPager's page changes to an Indicator.
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.solmeno.id3.ui.view.indicator.Indicator;

public final class PagerIndicatorHelper {

    private PagerIndicatorHelper() {
    }

    public static void bind(final Indicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }
}
