/*
 * Stores any object as pretty-printed Gson JSON in a "json" folder, under the app cache directory
 * or the app-specific external Documents directory depending on onSDCard. Every method builds its
 * path from that folder and the file name, so a file saved with one onSDCard value is found only
 * by read or clear with the same value. save creates the folder and read does not, so a missing
 * folder simply yields null. clearAll removes the folder, and a later save recreates it.
 */
package com.fenvezo.core.utils

import android.content.Context
import android.os.Build
import android.os.Environment
import android.util.Log
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.BufferedWriter
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import kotlin.io.deleteRecursively

@Suppress("MemberVisibilityCanBePrivate", "unused")
object CacheManagerNew {
    /**
     * Public because the public inline functions below use it, and inlined code may only reference
     * public API.
     */
    const val TAG = "CacheManagerNew"

    /**
     * Reified LPL lets the TypeToken capture the full generic type, such as List<Item>, so element
     * types survive serialization.
     */
    inline fun <reified LPL> save(context: Context, data: LPL, fileName: String, onSDCard: Boolean = false) {
        val myExternalFile = if (onSDCard) {
            (File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "json")
                .apply {
                    mkdirs()
                }).run {
                File(this, fileName)
            }
        } else {
            (File(context.cacheDir, "json")
                .apply {
                    mkdirs()
                }).run {
                File(this, fileName)
            }
        }

        var fos: FileOutputStream? = null
        // read builds an identically configured Gson, so complex map keys written here as JSON
        // arrays rather than strings are read back the same way.
        val gson = GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().create()
        try {
            fos = FileOutputStream(myExternalFile)
            var writer: BufferedWriter? = null
            // Both branches encode UTF-8; StandardCharsets only exists from API 19 (KITKAT).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                writer = BufferedWriter(OutputStreamWriter(fos, StandardCharsets.UTF_8))
            } else {
                writer = BufferedWriter(OutputStreamWriter(fos, "UTF-8"))
            }
            gson.toJson(data, object : TypeToken<LPL>() {}.type, writer)
            writer.close()
        } catch (e: FileNotFoundException) {
            Log.e(TAG, "saveUserData, FileNotFoundException e: '$e'")
        } catch (e: IOException) {
            Log.e(TAG, "saveUserData, IOException e: '$e'")
        } finally {
            fos?.let {
                try {
                    it.flush()
                    it.close()
                } catch (e: IOException) {
                    Log.e(TAG, "saveUserData, finally, e: '$e'")
                }
            }
        }
    }

    /**
     * Returns null when the file or folder is missing, on I/O errors, or when the JSON does not
     * fit LPL; Gson's JsonSyntaxException and JsonIOException are JsonParseException subclasses,
     * so they are caught too.
     */
    inline fun <reified LPL> read(context: Context, fileName: String, onSDCard: Boolean = false): LPL? {
        val myExternalFile = if (onSDCard) {
            File(File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "json"), fileName)
        } else {
            File(File(context.cacheDir, "json"), fileName)
        }
        val gson = GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().create()
        var result: LPL? = null

        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(myExternalFile)
            val reader = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                InputStreamReader(fis, StandardCharsets.UTF_8)
            } else {
                InputStreamReader(fis, "UTF-8")
            }
            result = gson.fromJson(reader, object : TypeToken<LPL>() {}.type)
            reader.close()
        } catch (e: FileNotFoundException) {
            Log.e(TAG, "loadJson, FileNotFoundException e: '$e'")
        } catch (e: IOException) {
            Log.e(TAG, "loadJson, IOException e: '$e'")
        } catch (e: JsonParseException) {
            Log.e(TAG, "loadJson, JsonParseException e: '$e'")
        } finally {
            fis?.let {
                try {
                    it.close()
                } catch (e: IOException) {
                    Log.e(TAG, "loadJson, finally, e: '$e'")
                }
            }
        }

        return result
    }

    fun clear(context: Context, fileName: String, onSDCard: Boolean = false) {
        val myExternalFile = if (onSDCard) {
            File(File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "json"), fileName)
        } else {
            File(File(context.cacheDir, "json"), fileName)
        }
        // Missing files are skipped, and the result of delete is ignored, so a failed delete goes
        // unnoticed.
        if (myExternalFile.exists()) {
            myExternalFile.delete()
        }
    }

    fun clearAll(context: Context, onSDCard: Boolean = false) {
        val myExternalFile = if (onSDCard) {
            File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "json")
        } else {
            File(context.cacheDir, "json")
        }
        // Removes the json folder itself and everything in it; other files in the cache or
        // Documents directory are left alone.
        myExternalFile.deleteRecursively()
    }
}
