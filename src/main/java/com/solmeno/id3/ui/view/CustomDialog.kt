package com.solmeno.id3.ui.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.draperhome.app.draper.R

/**
 * The app's message and confirmation dialog, built on layout_custom_dialog (title, message,
 * negative and positive buttons; the edit row stays hidden). A button runs its listener and then
 * closes the dialog.
 */
class CustomDialog(context: Context) : Dialog(context, R.style.AlertDialogStyle) {

    private val view: View = LayoutInflater.from(context).inflate(R.layout.layout_custom_dialog, null)
    private val titleView: TextView = view.findViewById<TextView>(R.id.title)!!
    private val messageView: TextView = view.findViewById<TextView>(R.id.message)!!
    private val positiveButton: Button = view.findViewById<Button>(R.id.positive)!!
    private val negativeButton: Button = view.findViewById<Button>(R.id.negative)!!

    init {
        view.findViewById<View>(R.id.editLayout)?.visibility = View.GONE
        setContentView(view)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun setTitleText(title: String?) {
        titleView.text = title
        titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun setMessageText(message: String?) {
        messageView.text = message
    }

    private fun setButton(button: Button, text: String?, listener: DialogInterface.OnClickListener?, which: Int) {
        if (text == null) {
            button.visibility = View.GONE
            return
        }
        button.visibility = View.VISIBLE
        button.text = text
        button.setOnClickListener {
            listener?.onClick(this, which)
            dismiss()
        }
    }

    companion object {

        /** A message with one OK button; listener runs when it is pressed. */
        @JvmStatic
        @JvmOverloads
        fun showMessage(context: Context?, message: String?, listener: DialogInterface.OnClickListener? = null): CustomDialog =
            showDialog(context, null, message, null, listener)

        /**
         * Title and message with the buttons given. The positive button always shows (OK when no
         * text is given); the negative one only when a text or listener is given.
         */
        @JvmStatic
        @JvmOverloads
        fun showDialog(
            context: Context?,
            title: String?,
            message: String?,
            positiveButtonString: String? = null,
            positiveButtonListener: DialogInterface.OnClickListener? = null,
            negativeButtonString: String? = null,
            negativeButtonListener: DialogInterface.OnClickListener? = null,
            cancelable: Boolean = true,
            canceledOnTouchOutside: Boolean = true,
        ): CustomDialog {
            // Callers pass a fragment's context, which is set while the fragment is attached.
            requireNotNull(context)
            val dialog = CustomDialog(context)
            dialog.setTitleText(title)
            dialog.setMessageText(message)
            dialog.setButton(dialog.positiveButton, positiveButtonString ?: context.getString(android.R.string.ok),
                positiveButtonListener, DialogInterface.BUTTON_POSITIVE)
            val negativeText = negativeButtonString
                ?: if (negativeButtonListener != null) context.getString(R.string.cancel) else null
            dialog.setButton(dialog.negativeButton, negativeText, negativeButtonListener, DialogInterface.BUTTON_NEGATIVE)
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            // An activity that is closing gets the dialog without its window being added.
            if (!(context is Activity && context.isFinishing)) dialog.show()
            return dialog
        }

        /** Asks to confirm: OK runs positiveButtonListener, Cancel only closes. */
        @JvmStatic
        fun showConfirm(
            context: Context?,
            title: String?,
            message: String?,
            positiveButtonListener: DialogInterface.OnClickListener?,
        ): CustomDialog = showConfirm(context, title, message, null, positiveButtonListener, null, null)

        @JvmStatic
        fun showConfirm(
            context: Context?,
            title: String?,
            message: String?,
            positiveButtonListener: DialogInterface.OnClickListener?,
            negativeButtonListener: DialogInterface.OnClickListener?,
        ): CustomDialog = showConfirm(context, title, message, null, positiveButtonListener, null, negativeButtonListener)

        @JvmStatic
        fun showConfirm(
            context: Context?,
            title: String?,
            message: String?,
            positiveButtonString: String?,
            positiveButtonListener: DialogInterface.OnClickListener?,
        ): CustomDialog = showConfirm(context, title, message, positiveButtonString, positiveButtonListener, null, null)

        /** The confirmation with both button texts; a null text gives OK or Cancel. */
        @JvmStatic
        fun showConfirm(
            context: Context?,
            title: String?,
            message: String?,
            positiveButtonString: String?,
            positiveButtonListener: DialogInterface.OnClickListener?,
            negativeButtonString: String?,
            negativeButtonListener: DialogInterface.OnClickListener?,
        ): CustomDialog = showDialog(
            context, title, message, positiveButtonString, positiveButtonListener,
            negativeButtonString ?: context!!.getString(R.string.cancel), negativeButtonListener
        )

        /** A confirmation whose title and positive button are drawn in color, for irreversible actions. */
        @JvmStatic
        fun showDestructive(
            context: Context?,
            title: String?,
            color: Int,
            message: String?,
            positiveButtonString: String?,
            positiveButtonListener: DialogInterface.OnClickListener?,
            negativeButtonString: String?,
            negativeButtonListener: DialogInterface.OnClickListener?,
        ): CustomDialog = showConfirm(
            context, title, message, positiveButtonString, positiveButtonListener, negativeButtonString, negativeButtonListener
        ).apply {
            titleView.setTextColor(color)
            positiveButton.setTextColor(color)
        }
    }
}
