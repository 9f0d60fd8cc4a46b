/*
 * Handles a tap on a notice card by opening AddNoticeAcitivity with the context and the notice
 * this item holds.
 */
package cylanor.chase.employee.admin.vm

import android.content.Context
import androidx.databinding.BaseObservable
import cylanor.chase.employee.admin.AddNoticeAcitivity
import cylanor.chase.employee.models.noticeboard.Notice_list

class NoticeBoardAdapterVM(private val context: Context, var notice_list: Notice_list) : BaseObservable() {
    fun onCardClick(){
        AddNoticeAcitivity.startView(context,notice_list)
    }
}
