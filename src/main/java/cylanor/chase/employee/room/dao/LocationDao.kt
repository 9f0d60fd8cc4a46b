/*
 * Room queries on the locationentity table that read, trim and clear stored location rows.
 */
package cylanor.chase.employee.room.dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Maybe
import cylanor.chase.employee.room.entity.LocationEntity

@Dao
interface LocationDao : BaseDao<LocationEntity> {

    @Query("SELECT * FROM locationentity")
    fun getLocations(): Maybe<List<LocationEntity>>

    @Query("SELECT * FROM locationentity")
    fun getSyncLocations(): List<LocationEntity>?

    @Query("DELETE FROM locationentity")
    fun deleteAll()

    @Query("DELETE FROM locationentity WHERE id <= :id")
    fun deleteUpTo(id: Long)

    @Query("SELECT * FROM locationentity ORDER BY id DESC LIMIT 1")
    fun getLastLocation(): LocationEntity?


}
