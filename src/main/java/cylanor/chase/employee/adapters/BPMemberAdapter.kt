/*
 * Shows family-member entries in a RecyclerView. Each row is inflated from adapter_item_bp_member
 * and filled from the FamilyInfoItem at its position, using the inflater and backing list
 * inherited from CoreAdapter.
 */
package cylanor.chase.employee.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvezo.core.adapters.CoreAdapter
import cylanor.chase.employee.R
import cylanor.chase.employee.models.FamilyInfoItem

class BPMemberAdapter(context: Context) : CoreAdapter<FamilyInfoItem, BPMemberAdapter.BPMemberVH>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BPMemberVH {
        return BPMemberVH(
            layoutInflater.inflate(
                R.layout.adapter_item_bp_member,
                parent,
                false
            )
        )
    }

    /**
     * Looks up the item by position in the inherited arrayList, so the position must lie within
     * that list's current range.
     */
    override fun onBindViewHolder(holder: BPMemberVH, position: Int) {
        holder.bind(arrayList[position])
    }

    inner class BPMemberVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: FamilyInfoItem) {
            // Every bind looks up all four TextViews again and overwrites their text, so a
            // recycled row never keeps a previous member's details.
            itemView.findViewById<TextView>(R.id.name).text = item.name
            itemView.findViewById<TextView>(R.id.relation).text = item.relation
            itemView.findViewById<TextView>(R.id.occupation).text = item.occupation
            itemView.findViewById<TextView>(R.id.phone).text = item.contactNo
        }
    }
}
