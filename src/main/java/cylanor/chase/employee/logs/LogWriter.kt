/*
 * Writes objects as JSON files into a hidden log folder under the app's external documents
 * directory, reports that folder's size, file count and emptiness, empties it, and packs its files
 * into a zip kept in a second hidden folder. No paths or streams are cached: each method rebuilds
 * its folder path from App.instance on every call. Because zips go to their own folder,
 * compressing never picks up earlier archives, and clearLogZip removes only archives, never logs.
 */
package cylanor.chase.employee.logs

import android.os.Build
import android.os.Environment
import android.util.Log

import com.google.gson.Gson

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

import org.apache.commons.io.FileUtils

import cylanor.chase.employee.App
import cylanor.chase.employee.utils.M

object LogWriter {

    private const val LOG_FOLDER = ".ChaseAppLogs"
    private const val LOG_FOLDER_ZIP = ".ChaseAppLogsCompressed"

    private const val TAG = "LogWriter"

    /**
     * This function used to save log in the local log folder.
     * @param content the object to write as JSON.
     */
    fun saveToFile(content: Any, onSave: (path: String) -> Unit) {
        val logPath = File(
            App.instance.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
            LOG_FOLDER
        )
        logPath.mkdirs()

        // The name is the current time in milliseconds, so two saves within the same millisecond
        // target one file and the later write replaces the earlier.
        val logFile = File(logPath, "${System.currentTimeMillis()}.json")

        try {
            FileOutputStream(logFile).use { fos ->
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    BufferedWriter(OutputStreamWriter(fos, StandardCharsets.UTF_8))
                } else {
                    BufferedWriter(OutputStreamWriter(fos, "UTF-8"))
                }).use { parse ->
                    Gson().toJson(content, parse)
                }
            }

            // Runs only after both streams have closed, so the callback sees a complete file; on
            // any exception it is skipped and the error is only logged.
            onSave(logFile.absolutePath)
        } catch (e: Exception) {
            Log.e(TAG, "saveToFile", e)
        }
    }

    /**
     * Sums file lengths, recursing into subfolders: a.json of 100 bytes plus sub/b.json of 50
     * bytes gives 150.
     */
    private fun folderSize(directory: File): Long {
        var length: Long = 0
        for (file in directory.listFiles()) {
            if (file.isFile) {
                length += file.length()
            } else {
                length += folderSize(file)
            }
        }
        return length
    }

    fun getSize(): String {
        val folder = File(
            App.instance.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
            LOG_FOLDER
        )

        return if (folder.exists()) {
            // The raw byte total is passed to M.humanReadableByteCount for display; a missing
            // folder shows "Empty" instead.
            M.humanReadableByteCount(folderSize(folder))
        } else {
            "Empty"
        }
    }

    fun getFileCount(): String {
        val folder = File(
            App.instance.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
            LOG_FOLDER
        )

        return if (folder.exists()) {
            "${folder.listFiles().size} Files"
        } else {
            "No Files"
        }
    }

    val isLogEmpty: Boolean get() {
        val folder = File(
            App.instance.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
            LOG_FOLDER
        )

        return if (folder.exists()) {
            // An existing folder with no entries is treated the same as a missing one.
            folder.listFiles().isEmpty()
        } else {
            true
        }
    }

    fun clearAll() {
        val folder = File(
            App.instance.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
            LOG_FOLDER
        )

        if (folder.exists()) {
            // Deletes the folder's contents but keeps the folder itself.
            FileUtils.cleanDirectory(folder)
        }
    }

    @Throws(IOException::class)
    fun clearLogZip() {
        val folder = File(
            App.instance.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
            LOG_FOLDER_ZIP
        )

        if (folder.exists()) {
            FileUtils.cleanDirectory(folder)
        }
    }

    @Throws(Exception::class)
    fun compressLogs(): String {

        val folder = File(
            App.instance.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
            LOG_FOLDER_ZIP
        )

        folder.mkdirs()

        val output = File(folder, "${System.currentTimeMillis()}.zip")

        FileOutputStream(output).use { dest ->
            val out = ZipOutputStream(BufferedOutputStream(dest))
            val data = ByteArray(BUFFER)

            val baseDir = File(
                App.instance.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                LOG_FOLDER
            )

            if (baseDir.exists()) {
                // Only top-level entries are added, each named by its bare file name, so the
                // archive has a flat layout.
                for (f in baseDir.listFiles()) {

                    val fi = FileInputStream(f)
                    val origin = BufferedInputStream(fi, BUFFER)
                    val entry = ZipEntry(f.name)
                    out.putNextEntry(entry)
                    var count: Int
                    // Copies at most BUFFER bytes per pass: a 5000-byte file is written as 2048,
                    // 2048 and then 904 bytes.
                    while (origin.read(data, 0, BUFFER).also { count = it } != -1) {
                        out.write(data, 0, count)
                    }
                    origin.close()
                }
            }
            out.close()
        }


        // Returned even when the log folder is missing, in which case the zip holds no entries.
        return output.absolutePath
    }

    /**
     * Sets both the input buffer size and the copy array length.
     */
    private const val BUFFER = 2048
}
