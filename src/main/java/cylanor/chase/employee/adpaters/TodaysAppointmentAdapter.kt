/*
 * Shows appointment records in a RecyclerView. Each row's binding gets a new TodayAdapterVM built
 * from the record and the adapter's action, date, user id and shared CompositeDisposable. Binding
 * then picks which row sections are visible. For one build id, every row shows the company section
 * with check-in, like and status controls. Otherwise, rows typed "feedback" show feedback fields
 * and hide those controls, and all other rows show the daily-status section. A status action then
 * hides the like container, and clicks on feedback rows pass the record to
 * FeedbackFormActivity.updateAppt.
 */
package cylanor.chase.employee.adpaters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.CompositeDisposable

import cylanor.chase.employee.BuildConfig
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.FeedbackFormActivity
import cylanor.chase.employee.databinding.ViewTodaysAppointmentAdapterBinding
import cylanor.chase.employee.models.AppointmentList
import cylanor.chase.employee.vmClasses.TodayAdapterVM

class TodaysAppointmentAdapter(
    internal var context: Context,
    internal var arrayList: ArrayList<AppointmentList>,
    private val action: String?,
    internal var date: String?,
    private val userId: String?,
    private val disposable: CompositeDisposable
) :
    RecyclerView.Adapter<TodaysAppointmentAdapter.ViewHolder>() {

    /**
     * Keeps the passed list itself, not a copy, and redraws every row. Later edits to that list
     * appear only after another notify call.
     */
    fun setArrayList(arrayList: ArrayList<AppointmentList>) {
        this.arrayList = arrayList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ViewTodaysAppointmentAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The view model is bound first, then visibility is set. Each branch sets every section
        // explicitly because holders are recycled, so a row reused from another type would
        // otherwise keep its old visibility.
        holder.setData(arrayList[position])

        // The Ichhapurti build uses its own company layout for every item
        if (BuildConfig.APPLICATION_ID == "cylanor.my.ichhapurti.tracker"){
            holder.itemView.findViewById<LinearLayout>(R.id.icchapurtiParent).visibility = View.VISIBLE
            holder.itemView.findViewById<LinearLayout>(R.id.dailyStatusParent).visibility = View.GONE
            holder.itemView.findViewById<LinearLayout>(R.id.feedbackParent).visibility = View.GONE
            // These texts are copied straight from the record's fields here, not through the view
            // model.
            holder.itemView.findViewById<TextView>(R.id.compNameIcchapurti).text = arrayList[position].companyName
            holder.itemView.findViewById<TextView>(R.id.addressIcchapurti).text = arrayList[position].companyAddress
            holder.itemView.findViewById<TextView>(R.id.custIdIcchapurti).text = arrayList[position].customer_id
            holder.itemView.findViewById<LinearLayout>(R.id.checkinCheckoutLayout).visibility = View.VISIBLE
            holder.itemView.findViewById<LinearLayout>(R.id.like_container).visibility = View.VISIBLE
            holder.itemView.findViewById<AppCompatButton>(R.id.updateStatus).visibility = View.VISIBLE

        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.icchapurtiParent).visibility = View.GONE

            // The comparison is exact and case-sensitive, so "Feedback" or a null type goes to the
            // daily-status branch.
            if (arrayList[position].type == ("feedback")) {
                holder.itemView.findViewById<LinearLayout>(R.id.checkinCheckoutLayout).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.like_container).visibility = View.GONE
                holder.itemView.findViewById<AppCompatButton>(R.id.updateStatus).visibility = View.GONE

                // The safe calls skip a field silently if its view is not found in the inflated
                // row.
                holder.itemView.findViewById<TextView>(R.id.postedDate)?.text = arrayList[position].created
                holder.itemView.findViewById<TextView>(R.id.place)?.text = arrayList[position].place
                holder.itemView.findViewById<TextView>(R.id.partyName)?.text = arrayList[position].party_name
                holder.itemView.findViewById<TextView>(R.id.decisionMaker)?.text = arrayList[position].decision_maker_name
                holder.itemView.findViewById<TextView>(R.id.mobileNo)?.text = arrayList[position].phone
                holder.itemView.findViewById<TextView>(R.id.whatsappNumber)?.text = arrayList[position].whatsapp_no
                holder.itemView.findViewById<TextView>(R.id.category)?.text = arrayList[position].category_name

                holder.itemView.findViewById<LinearLayout>(R.id.feedbackParent).visibility = View.VISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.dailyStatusParent).visibility = View.GONE
            } else {
                // Shows the controls again in case this holder last displayed a feedback row,
                // which hid them.
                holder.itemView.findViewById<LinearLayout>(R.id.checkinCheckoutLayout).visibility = View.VISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.like_container).visibility = View.VISIBLE
                holder.itemView.findViewById<AppCompatButton>(R.id.updateStatus).visibility = View.VISIBLE

                holder.itemView.findViewById<LinearLayout>(R.id.dailyStatusParent).visibility = View.VISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.feedbackParent).visibility = View.GONE
            }
        }

        // This runs after both branches, so for a matching action the like container is hidden
        // even where a branch just showed it. The match ignores case, and a null action never
        // matches.
        if ("cylanor.my.employee.tracker.vmClasses.TodayAppntmntVM.ACTION_STATUS".equals(action, ignoreCase = true)) {
            holder.itemView.findViewById<LinearLayout>(R.id.like_container).visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * It is an inner class so the click listener and setData can read the adapter's current list,
     * context, action, date, user id and disposable.
     */
    inner class ViewHolder(private val todaysAppointmentAdapterBinding: ViewTodaysAppointmentAdapterBinding) :
        RecyclerView.ViewHolder(todaysAppointmentAdapterBinding.root) {
        init {
            // The listener is set once per holder. It reads bindingAdapterPosition at click time,
            // so it uses whichever record the holder is showing then.
            itemView.setOnClickListener {
                if (arrayList[bindingAdapterPosition].type.equals("feedback")){
                    FeedbackFormActivity.updateAppt(context, arrayList[bindingAdapterPosition])
                }
            }
        }
        /**
         * Each bind makes a new view model and passes it the row's root view and the
         * CompositeDisposable shared by the whole adapter.
         */
        fun setData(model: AppointmentList) {
            todaysAppointmentAdapterBinding.vm =
                TodayAdapterVM(
                    todaysAppointmentAdapterBinding.root.context,
                    model,
                    action,
                    date,
                    todaysAppointmentAdapterBinding.root,
                    userId,
                    disposable
                )
        }
    }
}
