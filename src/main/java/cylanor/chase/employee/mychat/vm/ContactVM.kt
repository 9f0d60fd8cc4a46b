/*
 * Sets up a caller-supplied RecyclerView as a vertical list with divider lines at construction,
 * and exposes an observable progress flag for data binding. onPause disposes the held Rx
 * subscription when one is set.
 */
package cylanor.chase.employee.mychat.vm

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.Disposable
import cylanor.chase.employee.mychat.adpaters.ChatListAdapter

class ContactVM(context: Context, root: View, recyclerview: RecyclerView) :
    BaseObservable() {

    var recyclerview: RecyclerView = recyclerview
    var chatListAdapter: ChatListAdapter? = null
    private var disposable: Disposable? = null
    private var context: Context = context
    private val root: View = root
    /**
     * Starts true, so anything bound to it shows progress until it is set to false.
     */
    val progress: ObservableField<Boolean> = ObservableField(true)

    init {
        this.recyclerview.layoutManager = LinearLayoutManager(context)
        this.recyclerview.setHasFixedSize(true)
        this.recyclerview.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    /**
     * The null check lets onPause run safely before any subscription is stored.
     */
    fun onPause() {
        if (disposable != null)
            disposable!!.dispose()
    }
}
