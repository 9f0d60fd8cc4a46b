/*
 * Wraps a list of chat users, each combining message fields with an email, mobile number and name.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SupportChatUsersResponse(
	var data: ArrayList<SupportChatUsersModel>?
) : BaseResponse() {
	data class SupportChatUsersModel(
		var id: String?,

		@Expose
		@SerializedName("sender_id")
		var senderId: String?,

		@Expose
		@SerializedName("receiver_id")
		var receiverId: String?,
		var message: String?,

		@Expose
		@SerializedName("sender_type")
		var senderType: String?,

		var created: String?,
		var updated: String?,
		var email: String?,
		var mobile: String?,
		var name: String?
	)
}
