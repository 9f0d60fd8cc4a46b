/*
 * Shows CustomerCnc records in a RecyclerView and lets the user open a record's details or delete
 * it. The adapter holds a mutable list that setData replaces as a whole, and each row reads from
 * that list by its current position when tapped. Deletion goes through a confirmation dialog that
 * each ViewHolder builds. The delete request runs against the employee API on an IO thread, and
 * only a success value of "1" removes the item locally and refreshes the list.
 */
package cylanor.chase.employee.adpaters

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.fenvezo.core.utils.LPLUtils
import com.fenvezo.core.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.adapter_layout_customerlist_cnc.view.*
import kotlinx.android.synthetic.main.popup_delete.*
import cylanor.chase.employee.R
import cylanor.chase.employee.admin.AddCustomerActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.CustomerCnc
import cylanor.chase.employee.utils.L

class CustomerCncAdapter(val ctx: Context,var list: ArrayList<CustomerCnc>) :
    RecyclerView.Adapter<CustomerCncAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_layout_customerlist_cnc, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val services = list[position]
        holder.itemView.companyNameCnc.text =
            services.company_name
        holder.itemView.addressCnc.text =
            services.address1
        holder.itemView.phoneNoCnc.text = services.phone
        holder.itemView.designationCnc.text = services.concerned_person_designation
        holder.itemView.concernedPersonCnc.text = services.concerned_person
    }

    /**
     * The list passed in is kept as is, not copied, so later deletions also remove items from the
     * caller's list; notifyDataSetChanged redraws every row because no diff is computed.
     */
    fun setData(cncList:ArrayList<CustomerCnc>){
        this.list = cncList
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {

            // adapterPosition is read at tap time, so the record opened matches where the row sits
            // now rather than where it was bound.
            itemView.setOnClickListener {
                AddCustomerActivity.viewDetail(
                    ctx,
                    list[adapterPosition]
                )
            }
            // The company name has its own click listener, so tapping it opens the delete dialog
            // instead of the row's detail view.
            itemView.companyNameCnc.setOnClickListener {
                openDialog()
            }

        }

        private fun openDialog(){
            val dialog = Dialog(ctx)
            // The progress indicator is created when delete is tapped and is hidden only in
            // the delete result or error callbacks.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.popup_delete)
            dialog.close.setOnClickListener { dialog.dismiss() }
            dialog.cancel.setOnClickListener { dialog.dismiss() }
            dialog.delete.setOnClickListener {
                val progress = LPLUtils.showProgress(ctx)
                // The item is read once here, so the id sent to the API and the object removed
                // later are the same record.
                val item = list[adapterPosition]
                // subscribeOn runs the network call on an IO thread, and observeOn delivers both
                // callbacks on the main thread, where views, toasts and the adapter may be
                // touched.
                APIService.getEmployeeApi()
                    .delete(item.id, "services")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ baseResponse ->
                        LPLUtils.hideProgress(progress)
                        if (baseResponse != null && baseResponse.success == "1") {
                            ToastUtils.shortToast(ctx, baseResponse.message)
                            // The item captured at tap time is removed, whatever position the
                            // row holds when the response arrives.
                            list.remove(item)
                            notifyDataSetChanged()
                        } else {
                            // Any other success value, for example "0", leaves the list unchanged
                            // and only shows the server's message.
                            ToastUtils.shortToast(
                                ctx,
                                baseResponse.message
                            )
                        }
                    }) { throwable ->
                        LPLUtils.hideProgress(progress)
                        L.e(
                            "Delete CNC",
                            throwable.localizedMessage,
                            throwable
                        )
                        // Network failures arrive as IOException and show the no-internet string;
                        // any other error shows its own localized message.
                        if (throwable is IOException) {
                            Toast.makeText(
                                ctx,
                                R.string.no_internet,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                ctx,
                                throwable.localizedMessage,
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    }
                // The dialog closes as soon as the request starts, without waiting for the result.
                dialog.dismiss()
            }
            dialog.show()
        }
    }
}
