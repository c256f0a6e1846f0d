package unnamed

import android.content.Context
import android.graphics.drawable.Drawable

object CompatUtils {

    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = ContextUtils.getDrawable(context, resId)
}
