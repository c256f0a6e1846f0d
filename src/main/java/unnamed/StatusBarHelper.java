package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Styles a screen's status and navigation bars: collect the settings, then init() applies them to the window.
 */
public class StatusBarHelper {

    private final Activity activity;
    private boolean transparentStatusBar;
    private boolean fitsSystemWindows;
    private boolean statusBarAlphaEnabled;
    private float statusBarAlpha = 1f;
    private boolean navigationBarAlphaEnabled;
    private float navigationBarAlpha = 1f;

    private StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarHelper with(Activity activity) {
        return new StatusBarHelper(activity);
    }

    /** The content is laid out behind a fully transparent status bar. */
    public StatusBarHelper transparentStatusBar(boolean transparent) {
        this.transparentStatusBar = transparent;
        return this;
    }

    /** The content view keeps clear of the system bars. */
    public StatusBarHelper fitsSystemWindows(boolean fits) {
        this.fitsSystemWindows = fits;
        return this;
    }

    /** When enabled, the status bar colour's opacity is multiplied by alpha (0..1). */
    public StatusBarHelper statusBarAlpha(boolean enabled, float alpha) {
        this.statusBarAlphaEnabled = enabled;
        this.statusBarAlpha = alpha;
        return this;
    }

    /** When enabled, the navigation bar colour's opacity is multiplied by alpha (0..1). */
    public StatusBarHelper navigationBarAlpha(boolean enabled, float alpha) {
        this.navigationBarAlphaEnabled = enabled;
        this.navigationBarAlpha = alpha;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int statusColor = window.getStatusBarColor();
        if (transparentStatusBar) {
            statusColor = Color.TRANSPARENT;
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (statusBarAlphaEnabled) {
            statusColor = withAlpha(statusColor, statusBarAlpha);
        }
        window.setStatusBarColor(statusColor);
        if (navigationBarAlphaEnabled) {
            window.setNavigationBarColor(withAlpha(window.getNavigationBarColor(), navigationBarAlpha));
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(fitsSystemWindows);
            root.requestApplyInsets();
        }
    }

    private static int withAlpha(int color, float alpha) {
        int a = Math.round(Color.alpha(color) * Math.max(0f, Math.min(1f, alpha)));
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }
}
