/*
 * Builds a dialog in code with no title, a spinning icon above a white message, and a transparent
 * window. show starts the endless rotation and dismiss stops it. showWithTimeout also posts a
 * main-thread timer that dismisses the dialog and then calls the timeout listener. dismiss cancels
 * that timer, so a dialog closed early gets no timeout call.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.Window
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A small spinner dialog with an optional message. showWithTimeout dismisses it after the given
 * number of seconds and then calls the timeout listener.
 */
class LoadingDialog(context: Context) : Dialog(context) {

    private val imageView = ImageView(context)
    private val messageView = TextView(context)
    /**
     * The timer runs on the main looper, the thread where dialog calls belong.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var onTimeout: (() -> Unit)? = null
    /**
     * The isShowing check makes a timer that fires after the dialog closed do nothing. dismiss
     * runs before the listener, so the listener sees a closed dialog.
     */
    private val timeout = Runnable {
        if (isShowing) {
            dismiss()
            onTimeout?.invoke()
        }
    }

    init {
        // Must come before setContentView, because a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The 40 dp icon square and 20 dp padding become pixels for this screen's density.
        val size = DisplayUtils.dp2px(context, 40f)
        val padding = DisplayUtils.dp2px(context, 20f)
        messageView.setTextColor(Color.WHITE)
        messageView.gravity = Gravity.CENTER
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(imageView, LinearLayout.LayoutParams(size, size))
            addView(messageView)
        }
        setContentView(layout)
        // Replaces the default dialog frame, so only the padded layout is visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setLoadingDrawable(drawable: Drawable?): LoadingDialog {
        imageView.setImageDrawable(drawable)
        return this
    }

    /** An empty message hides the text line. */
    fun updateMessage(message: String) {
        messageView.text = message
        messageView.visibility = if (message.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
    }

    fun setOnTimeoutListener(listener: () -> Unit) {
        onTimeout = listener
    }

    fun showWithTimeout(seconds: Int) {
        show()
        // Seconds become milliseconds as a Long, so 5 gives 5000 ms.
        handler.postDelayed(timeout, seconds * 1000L)
    }

    override fun show() {
        super.show()
        // Pivots at half the width and height, so the icon turns about its centre. Each turn takes
        // 1000 ms, and the linear interpolator keeps the speed even.
        imageView.startAnimation(RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        })
    }

    override fun dismiss() {
        // The timer is removed first, so a manual close never fires the timeout listener.
        handler.removeCallbacks(timeout)
        imageView.clearAnimation()
        super.dismiss()
    }
}
