/*
 * Wraps one API Observable with a JSON file cache, so subscribers get a stored copy first and then
 * the live result. getData concatenates a cache-reading Observable with the API Observable. Each
 * API item is written to the cache file by save on the io scheduler before it is delivered on the
 * main thread, and read loads it back on the next subscription. The Gson type given to the
 * constructor is used for both reading and writing, so it must match T. File and parse errors are
 * logged and not rethrown.
 */
package cylanor.chase.employee.datasource

import android.content.Context
import android.os.Build
import android.os.Environment
import android.util.Log
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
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

class DataRepository<T>(
    private val context: Context,
    private val type: Type,
    private val apiCall: Observable<T>,
    private val cacheFileName: String
) {

    companion object {
        const val TAG = "DataRepository"
    }

    // Emits the cached copy first (if any), then the fresh API result, which is cached again.
    fun getData(): Observable<T> {
        val apiObservable = apiCall
            .doOnNext { data -> save(context, data, cacheFileName) }
            .subscribeOn(Schedulers.io())

        // If the cache file is missing or unreadable, read returns null and this completes without
        // emitting, so concat moves straight on to the API. A first run therefore sees only API
        // items, and later runs see the cached copy first.
        val cacheObservable = Observable.create<T> {
            val data = read(context, cacheFileName);
            if (data != null) it.onNext(data)
            it.onComplete()
        }
            .observeOn(AndroidSchedulers.mainThread())

        // concat subscribes to the API only after the cache Observable completes, so the request
        // starts after the file read. An API error reaches the subscriber after any cached item
        // has already been delivered.
        return Observable.concat<T>(cacheObservable, apiObservable.observeOn(
            AndroidSchedulers.mainThread()))
    }

    /**
     * Builds the path json/<fileName> under the app cache directory, or under the external
     * Documents files directory when onSDCard is true; getData never passes onSDCard, so only the
     * cache directory is used. For a cacheFileName of "leads.json" the path is
     * <cacheDir>/json/leads.json.
     */
    private fun read(context: Context, fileName: String, onSDCard: Boolean = false): T? {
        var file: File
        file = if (onSDCard)
            File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "json/$fileName")
        else
            File(context.getCacheDir(), "json/$fileName")
        val gson = GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().create()
        var fileInputStream: FileInputStream? = null
        var data: T? = null
        try {
            fileInputStream = FileInputStream(file)
            val reader: InputStreamReader?
            reader =
                if (Build.VERSION.SDK_INT >= 19)
                    InputStreamReader(fileInputStream, StandardCharsets.UTF_8)
                else
                    InputStreamReader(fileInputStream, "UTF-8");
            data = gson.fromJson<T?>(reader, type)
            reader.close();
        } catch (e: FileNotFoundException) {
            Log.e(TAG, "loadJson, FileNotFoundException e: '$e'");
        } catch (e: IOException) {
            Log.e(TAG, "loadJson, IOException e: '$e'");
        } catch (e: JsonParseException) {
            Log.e(TAG, "loadJson, JsonParseException e: '$e'");
        } finally {
            // The stream is closed here as well, because an exception before reader.close() would
            // leave it open.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close()
                } catch (e: IOException) {
                    Log.e(TAG, "loadJson, finally, e: '$e'");
                }
            }
        }
        return data
    }

    private fun save(
        context: Context,
        data: T,
        fileName: String,
        onSDCard: Boolean = false
    ) {
        var file: File
        var dir: File
        dir = if (onSDCard)
            File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "json")
        else
            File(context.getCacheDir(), "json")

        // Creates the json directory on first save so the file below can be opened; read never
        // creates it, so there a missing file is only logged.
        dir.mkdirs();
        file = File(dir, fileName)
        var fileOutputStream: FileOutputStream? = null
        val gson = GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().create()
        try {
            // FileOutputStream truncates any existing file, so each save replaces the previous
            // cached copy.
            fileOutputStream = FileOutputStream(file);
            val writer: BufferedWriter
            writer = if (Build.VERSION.SDK_INT >= 19)
                BufferedWriter(OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8))
            else
                BufferedWriter(OutputStreamWriter(fileOutputStream, "UTF-8"))
            gson.toJson(data, type, writer)
            writer.close();
        } catch (e: FileNotFoundException) {
            Log.e(TAG, "saveUserData, FileNotFoundException e: '$e'");
        } catch (e: IOException) {
            Log.e(TAG, "saveUserData, IOException e: '$e'");
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (e: IOException) {
                    Log.e(TAG, "saveUserData, finally, e: '$e'");
                }
            }
        }
    }

}
