/*
 * Holds the leave list screen's bindable state: a progress flag, a subscription container and a
 * FAB action opening LeaveActivity.
 */
package cylanor.chase.employee.vmClasses

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import cylanor.chase.employee.activities.LeaveActivity
import cylanor.chase.employee.models.admin.EmployeeModel

class GetLeaveVM(internal var context: Context,
                 private val root: View,
                 private val recyclerview: RecyclerView,
                 private val model: EmployeeModel?,
                 private val id: String?, private val action: String?,
                 private val fab: View) : BaseObservable() {
    private val disposable = CompositeDisposable()
    val progressVisible = ObservableField<Boolean>(false)

    fun onFabClick() {
        LeaveActivity.start(context)
    }

    /**
     * Call from the owner's teardown; clear disposes held subscriptions but leaves the container
     * usable.
     */
    fun onDestroy() {
        disposable.clear()
    }

    companion object
}
