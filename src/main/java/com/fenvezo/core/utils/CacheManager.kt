/*
 * Serializes any object to pretty-printed JSON using the Type passed in, so generic collections
 * keep their element types.
 */
package com.fenvezo.core.utils

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import java.io.File
import java.io.IOException
import java.lang.reflect.Type

/**
 * Writes JSON files where CacheManagerNew reads them (cacheDir/json/<name>), with the same Gson
 * settings, for callers that hold a runtime Type instead of a reified one.
 */
class CacheManager(private val context: Context) {

    fun writeJson(data: Any, type: Type, fileName: String) {
        val folder = File(context.cacheDir, "json")
        folder.mkdirs()
        // Complex map key serialization writes maps with non-string keys as arrays of key-value
        // pairs instead of using the keys' toString.
        val gson = GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().create()
        try {
            // Overwrites any existing file of that name. An IOException is logged and never
            // reported to the caller.
            File(folder, fileName).bufferedWriter(Charsets.UTF_8).use { gson.toJson(data, type, it) }
        } catch (e: IOException) {
            Log.e(TAG, "writeJson, IOException e: '$e'")
        }
    }

    companion object {
        private const val TAG = "CacheManager"
    }
}
