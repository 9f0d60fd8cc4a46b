/*
 * Shows sale records in a RecyclerView. Binding a row only sets its layout binding to a new
 * TodaySaleAdapterVM, built from the record, the adapter's action and date, the row view and a
 * CompositeDisposable shared by all rows. setArrayList keeps the passed list itself and redraws
 * every row.
 */
package cylanor.chase.employee.adpaters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.databinding.ViewTodaysSalesAppointmentAdapterBinding
import cylanor.chase.employee.models.SaleListSub
import cylanor.chase.employee.vmClasses.TodaySaleAdapterVM

class TodaysSaleAppointmentAdapter(
    val context: Context,
    private var arrayList:ArrayList<SaleListSub>,
    private val action:String?,
    private val date:String?,
    private val disposable: CompositeDisposable


):
    RecyclerView.Adapter<TodaysSaleAppointmentAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ViewTodaysSalesAppointmentAdapterBinding.inflate(
            LayoutInflater.from(parent.context),parent,false))

    }



    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(arrayList[position])

    }

    fun setArrayList(arrayList: ArrayList<SaleListSub>) {
        this.arrayList = arrayList
        notifyDataSetChanged()

    }

    override fun getItemCount(): Int {
        return arrayList.size
    }
    inner class ViewHolder(private val todaysAppointmentAdapterBinding: ViewTodaysSalesAppointmentAdapterBinding) :
        RecyclerView.ViewHolder(todaysAppointmentAdapterBinding.root) {
        /**
         * A fresh view model per bind keeps a recycled holder from showing the record it held
         * before.
         */
        fun setData(model: SaleListSub) {
            todaysAppointmentAdapterBinding.vm = TodaySaleAdapterVM(todaysAppointmentAdapterBinding.root.context,
                model,action,date,todaysAppointmentAdapterBinding.root,disposable)

        }
    }
}
