package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.draperhome.app.draper.R

object ContextUtils {

    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    @JvmStatic
    fun getColor(context: Context, resId: Int): Int = ContextCompat.getColor(context, resId)

    /** The toast shown once logs have been uploaded. */
    @JvmStatic
    fun showToast(context: Context) {
        ToastUtils.showToast(context, context.getString(R.string.success))
    }

    /** A dialog callback may arrive after the activity is finishing or destroyed. */
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed
}
