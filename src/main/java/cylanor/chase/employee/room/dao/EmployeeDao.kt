/*
 * Room access to the EmployeeModel table: read every row as a Maybe or delete every row, plus
 * BaseDao's replacing inserts.
 */
package cylanor.chase.employee.room.dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Maybe
import cylanor.chase.employee.models.admin.EmployeeModel

@Dao
interface EmployeeDao : BaseDao<EmployeeModel> {

    @Query("SELECT * FROM EmployeeModel")
    fun getAllEmployees(): Maybe<List<EmployeeModel>>

    @Query("DELETE FROM EmployeeModel")
    fun deleteAll()

}
