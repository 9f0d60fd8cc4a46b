/*
 * Shows attendance history entries in a RecyclerView, and ListAdapter diffs each submitted list
 * with AttendanceHistoryDiffCallback. On each bind, the entry goes into a new HistoryAdapterVM
 * together with the stored context, the row's root view and the id last passed to setId, and that
 * view model is set on the row's data binding.
 */
package cylanor.chase.employee.adpaters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import cylanor.chase.employee.databinding.ViewHistoryAdapterBinding
import cylanor.chase.employee.diff.AttendanceHistoryDiffCallback
import cylanor.chase.employee.models.HistorySub
import cylanor.chase.employee.vmClasses.HistoryAdapterVM

class HistoryAdapter(context: Context) : ListAdapter<HistorySub, HistoryAdapter.ViewHolder>(AttendanceHistoryDiffCallback()) {
    internal var context: Context
    private var id : String? =null

    init {
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryAdapter.ViewHolder {
        val adapterViewBinding =
                ViewHistoryAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(adapterViewBinding)
    }

    override fun onBindViewHolder(holder: HistoryAdapter.ViewHolder, position: Int) {
        val historyData = getItem(position)
        holder.setHistoryData(historyData)
    }

    /**
     * Setting the id triggers no rebind, so only rows bound after this call receive the new value;
     * call it before submitting a list so every row gets it.
     */
    fun setId(id: String?){
        this.id = id
    }


    inner class ViewHolder(adapterBinding: ViewHistoryAdapterBinding) :
            RecyclerView.ViewHolder(adapterBinding.getRoot()) {
        internal var adapterBinding: ViewHistoryAdapterBinding

        init {
            this.adapterBinding = adapterBinding
        }

        fun setHistoryData(historyData: HistorySub) {
            // A new view model is built on every bind, so a recycled row never keeps the view
            // model of its previous entry.
            adapterBinding.vmhistory = HistoryAdapterVM(context, historyData, adapterBinding.root, id)
        }
    }

    companion object
}
