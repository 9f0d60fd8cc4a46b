/*
 * Wraps one chat entry for a data-bound inbox row; a click looks up the employee matching the
 * entry's baseId and opens the chat screen with that employee.
 */
package cylanor.chase.employee.mychat.vm

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import cylanor.chase.employee.models.ChatResponse
import cylanor.chase.employee.mychat.activity.ChatWithActivity
import cylanor.chase.employee.utils.M

class InboxAdapterListVM(context: Context, root: View, employeesList: ChatResponse.ChatModel) : BaseObservable() {
    internal var context: Context
    private val root: View
    val employeesList: ChatResponse.ChatModel


    init {
        this.context = context
        this.root = root
        this.employeesList = employeesList
    }

    /**
     * Starts the activity from the stored context.
     */
    fun onClick() {
        ChatWithActivity.start(context, M.getEmployeeFromId(employeesList.baseId))
    }
}
