/*
 * Converts a Details list and an Attachment to and from JSON text with Gson so Room can keep each
 * one in a single text column. Each pair of methods mirrors the other, and null maps to null in
 * both directions.
 */
package cylanor.chase.employee.room.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cylanor.chase.employee.models.Allowance.Attachment
import cylanor.chase.employee.models.Details

class DataConverter {
    @TypeConverter
    fun fromDetailList(value: ArrayList<Details>?): String? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<ArrayList<Details>>() {
        }.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toDetailList(value: String?): ArrayList<Details>? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the ArrayList<Details> element type at runtime,
        // so Gson rebuilds Details objects rather than generic maps.
        val type = object : TypeToken<ArrayList<Details>>() {
        }.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromAttachment(value: Attachment?): String? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<Attachment>() {
        }.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toAttachment(value: String?): Attachment? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<Attachment>() {
        }.type
        return gson.fromJson(value, type)
    }
}
