/*
 * Shared insert contract where a row whose primary key already exists replaces the stored one.
 */
package cylanor.chase.employee.MALocal

import androidx.room.Insert
import androidx.room.OnConflictStrategy

interface BaseDao<in T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = LocalAttendance::class)
    fun insert(data: T)

}
