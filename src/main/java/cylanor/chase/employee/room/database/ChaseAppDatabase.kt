/*
 * Declares the Room database with the location and employee tables and registers DataConverter for
 * fields Room cannot store directly. It hands out one shared instance, built lazily from the first
 * Context passed in.
 */
package cylanor.chase.employee.room.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.room.converter.DataConverter
import cylanor.chase.employee.room.dao.EmployeeDao
import cylanor.chase.employee.room.dao.LocationDao
import cylanor.chase.employee.room.entity.LocationEntity

@Database(
    entities = [LocationEntity::class, EmployeeModel::class],
    version = 23,
    exportSchema = false
)
@TypeConverters(DataConverter::class)
abstract class ChaseAppDatabase : RoomDatabase() {


    abstract val locationDao: LocationDao
    abstract val employeeDao: EmployeeDao

    companion object {
        @Volatile
        private var instance: ChaseAppDatabase? = null
        private const val CHASE_APP_DB = "chase_app.db"

        fun getInstance(context: Context): ChaseAppDatabase {
            // The @Volatile field lets the first null check skip the lock once the database is
            // built. The second check inside synchronized stops two threads from each building a
            // database.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context): ChaseAppDatabase {
            // When the stored schema version differs from 23 and no migration is supplied,
            // fallbackToDestructiveMigration drops and recreates the tables, so stored locations
            // and employees are lost.
            return Room.databaseBuilder(
                context,
                ChaseAppDatabase::class.java,
                CHASE_APP_DB
            )
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
