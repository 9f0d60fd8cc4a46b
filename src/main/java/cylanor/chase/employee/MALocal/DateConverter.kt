/*
 * Lets Room store Date values as Long epoch milliseconds and read them back, passing null through
 * unchanged in both directions.
 */
package cylanor.chase.employee.MALocal

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {

    @TypeConverter
    fun toDate(timeStamp: Long?): Date? {
        return if (timeStamp == null) null else Date(timeStamp)
    }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? {
        return if (date == null) null else date.time
    }

}
