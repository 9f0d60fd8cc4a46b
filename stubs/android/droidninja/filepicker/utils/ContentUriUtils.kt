/*
 * Stand-in for FilePicker (droidninja:filepicker), which is not served here: the local file path
 * of a picked Uri. A file Uri gives its path; a content Uri gives the file the provider names in
 * its data column when that file can be read, else a copy of the content in cacheDir/picked.
 */
package droidninja.filepicker.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object ContentUriUtils {

    @JvmStatic
    fun getFilePath(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        if (ContentResolver.SCHEME_CONTENT != uri.scheme) return null
        try {
            context.contentResolver.query(uri, arrayOf("_data"), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val path = cursor.getString(0)
                    if (path != null && File(path).canRead()) return path
                }
            }
        } catch (e: Exception) {
            // No data column: the content is copied below.
        }
        return try {
            val folder = File(context.cacheDir, "picked").apply { mkdirs() }
            val target = File(folder, System.currentTimeMillis().toString() + "_" + displayName(context, uri))
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { stream -> target.outputStream().use { stream.copyTo(it) } }
            target.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    private fun displayName(context: Context, uri: Uri): String {
        try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst() && cursor.getString(0) != null) {
                    return cursor.getString(0).replace('/', '_')
                }
            }
        } catch (e: Exception) {
            // Falls back to a generic name.
        }
        return uri.lastPathSegment?.substringAfterLast('/') ?: "file"
    }
}
