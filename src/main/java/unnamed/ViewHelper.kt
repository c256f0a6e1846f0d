package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.View
import java.util.WeakHashMap

/**
 * Lets the screen draw under a transparent status bar and moves the given title area down by the
 * status bar's height. Applying it twice to the same view adds nothing.
 */
object ViewHelper {

    private val applied = WeakHashMap<View, Boolean>()

    @JvmStatic
    fun setupTitleBar(view: View?) {
        view ?: return
        if (applied.put(view, true) != null) return
        (view.context as? Activity)?.window?.apply {
            statusBarColor = Color.TRANSPARENT
            @Suppress("DEPRECATION")
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        val resId = view.resources.getIdentifier("status_bar_height", "dimen", "android")
        val inset = if (resId > 0) view.resources.getDimensionPixelSize(resId) else 0
        view.setPadding(view.paddingLeft, view.paddingTop + inset, view.paddingRight, view.paddingBottom)
        val lp = view.layoutParams
        if (lp != null && lp.height > 0) {
            lp.height += inset
            view.layoutParams = lp
        }
    }
}
