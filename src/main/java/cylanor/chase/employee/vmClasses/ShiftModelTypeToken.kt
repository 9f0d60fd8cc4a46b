/*
 * Subclasses TypeToken so that Gson can read the ShiftModel type at runtime when parsing.
 */
package cylanor.chase.employee.vmClasses

import com.google.gson.reflect.TypeToken
import cylanor.chase.employee.admin.ShiftModel

class ShiftModelTypeToken : TypeToken<ShiftModel>()
