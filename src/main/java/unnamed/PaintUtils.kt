package unnamed

import android.graphics.Paint

object PaintUtils {

    @JvmStatic
    fun getTextWidth(text: String?, paint: Paint): Float = DisplayUtils.getTextWidth(text, paint)

    @JvmStatic
    fun getFontHeight(paint: Paint): Float = DisplayUtils.getTextHeight(paint)
}
