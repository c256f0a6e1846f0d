package unnamed

import android.view.View

object KeyboardUtils {

    @JvmStatic
    fun hideKeyboard(view: View) = ToastUtils.hideKeyboard(view)
}
