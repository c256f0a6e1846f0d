/*
 * Converts dp to pixels and measures text for custom drawing: the width of a string and the height
 * of a line in a paint's font.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.util.TypedValue

object DisplayUtils {

    /**
     * Truncates toward zero, so 1.5 dp at density 3 gives 4.5 and then 4 px.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    @JvmStatic
    fun getTextWidth(text: String?, paint: Paint): Float = if (text == null) 0f else paint.measureText(text)

    /** Height of a line of text in the paint's current font. */
    @JvmStatic
    fun getTextHeight(paint: Paint): Float {
        val fm = paint.fontMetrics
        // Ascent is negative, so subtracting it adds the space above and below the baseline.
        return fm.descent - fm.ascent
    }
}
