/*
 * Shared Room inserts for any entity type; when a primary key clashes, both replace the stored
 * row.
 */
package cylanor.chase.employee.room.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy

interface BaseDao<LPL> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: LPL)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<LPL>)
}
