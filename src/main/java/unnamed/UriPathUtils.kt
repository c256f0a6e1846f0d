package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File

object UriPathUtils {

    /** The file path behind a file: or MediaStore content: URI, or null when none is known. */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        if (ContentResolver.SCHEME_CONTENT != uri.scheme) return null
        @Suppress("DEPRECATION")
        val column = MediaStore.MediaColumns.DATA
        return try {
            context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(column)) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Copies the picked image or video into the app's own Pictures or Movies folder and returns
     * the copy's path, so it stays readable under scoped storage. If the copy fails, the path from
     * getPath (or "") is returned.
     */
    @JvmStatic
    fun getMediaPath(context: Context, uri: Uri, isImage: Boolean): String {
        val dir = context.getExternalFilesDir(if (isImage) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_MOVIES)
            ?: context.filesDir
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
            ?: if (isImage) "jpg" else "mp4"
        val target = File(dir, "${System.currentTimeMillis()}.$extension")
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return getPath(context, uri) ?: ""
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
            target.absolutePath
        } catch (e: Exception) {
            getPath(context, uri) ?: ""
        }
    }
}
