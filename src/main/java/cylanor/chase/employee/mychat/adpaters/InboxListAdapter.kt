/*
 * Lists inbox chat entries, binding each ChatResponse.ChatModel to a ViewInboxListBinding through
 * an InboxAdapterListVM. Rows come from the list submitted to ListAdapter, with
 * InboxListDiffCallback deciding which rows changed, and all rows share one layout.
 */
package cylanor.chase.employee.mychat.adpaters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cylanor.chase.employee.R
import cylanor.chase.employee.databinding.ViewInboxListBinding
import cylanor.chase.employee.diff.InboxListDiffCallback
import cylanor.chase.employee.models.ChatResponse
import cylanor.chase.employee.mychat.vm.InboxAdapterListVM

class InboxListAdapter(private val context: Context) :
    ListAdapter<ChatResponse.ChatModel, InboxListAdapter.ViewHolder>(InboxListDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inboxListBinding =ViewInboxListBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(inboxListBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setListData(getItem(position))

    }


    inner class ViewHolder(private val inboxListBinding: ViewInboxListBinding):RecyclerView.ViewHolder(inboxListBinding.root) {

      /**
       * name is looked up once per holder from the binding's root and is not written by this
       * adapter.
       */
      internal var name: TextView =inboxListBinding.root.findViewById(R.id.name)


        /**
         * Each bind replaces the binding's list variable with a new view model built from the
         * adapter's context, not the row's context.
         */
        fun setListData(employeesList: ChatResponse.ChatModel) {
            inboxListBinding.list =InboxAdapterListVM(context,inboxListBinding.root,employeesList)


        }
    }

}
