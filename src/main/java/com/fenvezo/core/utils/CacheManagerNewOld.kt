/*
 * Stores any value as pretty-printed UTF-8 JSON in a named file under the app's cache directory,
 * and reads it back with Gson. Both functions are inline with a reified type, so the TypeToken
 * captures the full generic type and lists or maps keep their element types on the way back. Both
 * build Gson with the same settings, so what save writes is what read expects. Failures are logged
 * rather than thrown.
 */
package com.fenvezo.core.utils

import android.content.Context
import android.os.Build
import android.util.Log
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Type
import java.nio.charset.StandardCharsets

object CacheManagerNewOld {


    private const val TAG = "CacheManagerNew"


    /**
     * Replaces any existing file of that name. An I/O failure is only logged, so the caller gets
     * no sign that the write did not happen.
     */
    inline fun <reified LPL : Any?> save(context: Context, data: LPL, fileName: String) {
        val cacheFile = File(context.cacheDir, fileName)
        // Complex map key serialization writes maps with non-primitive keys as arrays of key/value
        // pairs, and read needs the same setting to parse them back.
        val gson = GsonBuilder()
            .enableComplexMapKeySerialization()
            .setPrettyPrinting()
            .create()
        var fileOutputStream: FileOutputStream? = null
        try {
            fileOutputStream = FileOutputStream(cacheFile)
            // StandardCharsets exists only from API 19, so older devices give the charset as a
            // string; both paths write UTF-8.
            val writer =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) BufferedWriter(
                    OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8)
                ) else BufferedWriter(OutputStreamWriter(fileOutputStream, "UTF-8"))
            val _type: Type = object : TypeToken<LPL>() {}.type
            gson.toJson(data, _type, writer)
            writer.close()
        } catch (e: FileNotFoundException) {
            Log.e(TAG, "saveUserData, FileNotFoundException e: '$e'")
        } catch (e: IOException) {
            Log.e(TAG, "saveUserData, IOException e: '$e'")
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.flush()
                    fileOutputStream.close()
                }
            } catch (e: IOException) {
                Log.e(TAG, "saveUserData, finally, e: '$e'")
            }
        }
    }






    /**
     * Returns null when the file is missing, cannot be read or is not valid JSON for LPL, so a
     * caller cannot tell a failure from a stored null.
     */
    inline fun <reified LPL : Any?> read(context: Context, fileName: String): LPL? {
        val cacheFile = File(context.cacheDir, fileName)
        val gson = GsonBuilder()
            .enableComplexMapKeySerialization()
            .setPrettyPrinting()
            .create()
        var gsonValue: LPL? = null
        var fileInputStream: FileInputStream? = null
        try {
            fileInputStream = FileInputStream(cacheFile)
            val reader =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) InputStreamReader(
                    fileInputStream,
                    StandardCharsets.UTF_8
                ) else InputStreamReader(fileInputStream, "UTF-8")
            val _type: Type = object : TypeToken<LPL>() {}.type
            gsonValue = gson.fromJson(reader, _type)
            reader.close()
        } catch (e: FileNotFoundException) {
            Log.e(TAG, "loadJson, FileNotFoundException e: '$e'")
        } catch (e: IOException) {
            Log.e(TAG, "loadJson, IOException e: '$e'")
        } catch (e: JsonParseException) {
            Log.e(TAG, "loadJson, JsonParseException e: '$e'")
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close()
                }
            } catch (e: IOException) {
                Log.e(TAG, "loadJson, finally, e: '$e'")
            }
        }
        return gsonValue
    }


}
