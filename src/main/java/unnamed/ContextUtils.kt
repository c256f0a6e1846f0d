package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.ContextCompat
import com.draperhome.app.draper.R
import java.io.File

object ContextUtils {

    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    @JvmStatic
    fun getColor(context: Context, resId: Int): Int = ContextCompat.getColor(context, resId)

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = DisplayUtils.dp2px(context, dp)

    /** The toast shown once logs have been uploaded. */
    @JvmStatic
    fun showToast(context: Context) {
        ToastUtils.showToast(context, context.getString(R.string.success))
    }

    /** A dialog callback may arrive after the activity is finishing or destroyed. */
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    @JvmStatic
    fun getUriForFile(context: Context, file: File): Uri = ToastUtils.getUriForFile(context, file)
}
