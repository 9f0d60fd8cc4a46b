/*
 * Lists stored sessions so the user can switch account. Each row shows the session's username and
 * a bracketed role label, and a tap hands that session to PreferenceUtils to switch to. The role
 * label maps "user" to the employee string, "employee" to the admin string and "sub_empoyees" to
 * the subadmin string.
 */
package cylanor.chase.employee.adpaters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cylanor.chase.employee.R
import cylanor.chase.employee.models.SessionModel
import cylanor.chase.employee.utils.PreferenceUtils

class SwictAccountAdapter(val context: Context?, val list: ArrayList<SessionModel>?) : RecyclerView.Adapter<SwictAccountAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_item_switc_account, parent, false)

        return ViewHolder(view)
    }

    /**
     * The list must be set before the RecyclerView asks for a count; a null list throws here.
     */
    override fun getItemCount(): Int {
        return list!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list?.get(position)
        Log.d("SwitchAccount", list?.size.toString())
        holder.itemView.findViewById<TextView>(R.id.username).text = model?.username
        // Any other userType, null included, sets no text, so a recycled row keeps its earlier
        // label.
        when (model?.userType) {
            "user" ->{
                holder.itemView.findViewById<TextView>(R.id.userType).text = context?.getString(R.string.employee_in_parenthesis)
            }
            "employee" ->{
                holder.itemView.findViewById<TextView>(R.id.userType).text = context?.getString(R.string.admin_in_parenthesis)
            }
            "sub_empoyees" ->{
                holder.itemView.findViewById<TextView>(R.id.userType).text = context?.getString(R.string.subadmin_in_parenthesis)
            }

        }
    }

    inner class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // Rows are tied to positions in this adapter's list, while switchAccount takes the
                // index that PreferenceUtils reports for the same model.
                if (list != null)
                    // The list skips emptied slots, so the row's slot is the one that stores its
                    // account.
                    PreferenceUtils.getInstance()
                        .switchAccount(PreferenceUtils.getInstance().indexOf(list[adapterPosition]), false, false, null)
            }
        }
    }

}
