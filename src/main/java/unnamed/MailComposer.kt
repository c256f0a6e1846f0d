/*
 * Collects recipients, subject, body and attachment URIs through chained calls on a fresh instance
 * from create. send then builds one intent and launches it through a chooser. The number of
 * attachments decides both the action and the form of the stream extra.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Builds an e-mail with attachments and hands it to the user's mail app through a chooser. */
class MailComposer private constructor() {

    private val recipients = ArrayList<String>()
    private val attachments = ArrayList<Uri>()
    private var subject: String? = null
    private var text: String? = null

    fun addRecipient(address: String): MailComposer {
        recipients.add(address)
        return this
    }

    fun setSubject(subject: String?): MailComposer {
        this.subject = subject
        return this
    }

    fun setText(text: String?): MailComposer {
        this.text = text
        return this
    }

    fun addAttachment(uri: Uri): MailComposer {
        attachments.add(uri)
        return this
    }

    fun send(context: Context, chooserTitle: String) {
        // Two or more attachments need ACTION_SEND_MULTIPLE with a list. One attachment or none
        // uses ACTION_SEND.
        val intent = Intent(if (attachments.size > 1) Intent.ACTION_SEND_MULTIPLE else Intent.ACTION_SEND)
        // The rfc822 type narrows the chooser to apps that declare they handle that type.
        intent.type = "message/rfc822"
        intent.putExtra(Intent.EXTRA_EMAIL, recipients.toTypedArray())
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        // With no attachments, no stream extra is added at all.
        if (attachments.size > 1) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments)
        } else if (attachments.size == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, attachments[0])
        }
        // Lets the chosen app read the attached content URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(intent, chooserTitle)
        // An activity hears back (request 0x1234) when the user returns from the mail app.
        if (context is Activity) context.startActivityForResult(chooser, 0x1234) else context.startActivity(chooser)
    }

    companion object {
        @JvmStatic
        fun create(): MailComposer = MailComposer()
    }
}
