/*
 * Room-generated queries on the LocalAttendance table: read every row as a Maybe, or delete one
 * row by uniqueId; insert comes from BaseDao.
 */
package cylanor.chase.employee.MALocal

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Maybe

@Dao
interface AttendanceDao : BaseDao<LocalAttendance> {

    @Query("SELECT * FROM localattendance")
    fun getLocalAttendance(): Maybe<List<LocalAttendance>>


    @Query("DELETE FROM localattendance where uniqueId == :id")
    fun deleteAttendance(id: Long)
}
