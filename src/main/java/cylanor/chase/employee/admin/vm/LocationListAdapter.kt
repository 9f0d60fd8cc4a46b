/*
 * Binds a list of location records to rows of a RecyclerView, with one row per record in the order
 * of arrayList. Each bind copies battery, location and speed text straight through. It turns the
 * time and mobile status flags into coloured yes/no labels and formats accuracy in metres. setData
 * swaps the whole list and redraws every row.
 */
package cylanor.chase.employee.admin.vm

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import java.util.Locale
import kotlinx.android.synthetic.main.adapter_item_location_list.view.*
import cylanor.chase.employee.R
import cylanor.chase.employee.models.LocationResponse
import cylanor.chase.employee.utils.M

/**
 * The context must be an Activity, because onBindViewHolder casts it to one to read string
 * resources. arrayList is held by reference, and changes to it appear only after a notify call
 * such as the one in setData.
 */
class LocationListAdapter(internal val context: Context, internal var arrayList: ArrayList<LocationResponse.LocationModel>) : RecyclerView.Adapter<LocationListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the row's layout params are resolved against it.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_location_list,parent,false))
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val locationModel = arrayList[position]
        viewHolder.itemView.batteryStatus.text = locationModel.batteryStatus
        viewHolder.itemView.location.text = locationModel.location
        viewHolder.itemView.speed.text = locationModel.speed
        // Only the exact string "1" counts as yes; "0", any other value or null shows no in red.
        if (locationModel.timeStatus=="1"){
            viewHolder.itemView.timeAutomatic.text = (context as Activity).resources.getString(R.string.yes)
            viewHolder.itemView.timeAutomatic.setTextColor(ContextCompat.getColor(context, R.color.btn_green))
        }else{
            viewHolder.itemView.timeAutomatic.text = (context as Activity).resources.getString(R.string.no)
            viewHolder.itemView.timeAutomatic.setTextColor(ContextCompat.getColor(context, R.color.red))
        }
        if (locationModel.mobileStatus=="1"){
            viewHolder.itemView.internetStatus.text =  (context as Activity).resources.getString(R.string.yes)
            viewHolder.itemView.internetStatus.setTextColor(ContextCompat.getColor(context,R.color.btn_green))
        }else{
            viewHolder.itemView.internetStatus.text =  (context as Activity).resources.getString(R.string.no)
            viewHolder.itemView.internetStatus.setTextColor(ContextCompat.getColor(context,R.color.red))
        }
        viewHolder.itemView.dateAndTime.text = M.getFormattedDateTime(locationModel.appDateTime)
        // An empty accuracy shows "-" without attempting to parse it.
        if (TextUtils.isEmpty(locationModel.accuracy)){
            viewHolder.itemView.accuracy.text = "-"
        }else{
            try {
                viewHolder.itemView.accuracy.text = String.format(Locale.getDefault(),"%s %s",DecimalFormat("##.##").format(locationModel.accuracy.toDouble()),"Metres")
            }catch (e:Exception){
                // accuracy is not a number
                viewHolder.itemView.accuracy.text = "-"
            }
        }
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    fun setData(data: ArrayList<LocationResponse.LocationModel>) {
        arrayList = data
        notifyDataSetChanged()
    }

}
