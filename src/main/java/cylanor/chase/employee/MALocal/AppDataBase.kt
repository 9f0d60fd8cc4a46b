/*
 * Provides the app's one Room database, stored in the file lma_db at schema version 1 with a
 * single LocalAttendance table and DateConverter registered for columns. Callers reach
 * AttendanceDao through the shared instance, which is built lazily on the first getDatabase call.
 */
package cylanor.chase.employee.MALocal

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [LocalAttendance::class], version = 1, exportSchema = false)
@TypeConverters(DateConverter::class)
abstract class AppDataBase : RoomDatabase() {
    abstract fun localAttendaceAbstractFun(): AttendanceDao

    companion object {
        private var INSTANCE: AppDataBase? = null

        fun getDatabase(context: Context): AppDataBase {
            if (INSTANCE == null) {
                INSTANCE = Room.databaseBuilder(
                    context,
                    AppDataBase::class.java, "lma_db"
                ).build()
            }
            return INSTANCE as AppDataBase
        }
    }

}
