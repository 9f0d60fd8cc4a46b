/*
 * A function object that appends each FamilyInfoItem it receives to the activity's memberAdapter,
 * and does nothing while that adapter is null.
 */
package cylanor.chase.employee.activities

import cylanor.chase.employee.adapters.BPMemberAdapter
import cylanor.chase.employee.models.FamilyInfoItem

internal class FamilyMemberAddCallback(private val activity: BPRegistrationFormActivity) :
    (FamilyInfoItem) -> Unit {
    override fun invoke(item: FamilyInfoItem) {
        val adapter: BPMemberAdapter? = activity.memberAdapter
        adapter?.add(item)
    }
}
