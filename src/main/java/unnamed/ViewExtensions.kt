/*
 * Shorthands that hide a view or show a toast from any context.
 */
package unnamed

import android.content.Context
import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Goes through ToastUtils.showToast, so a null or empty message shows nothing.
 */
fun Context.toast(message: String?) = ToastUtils.showToast(this, message)
