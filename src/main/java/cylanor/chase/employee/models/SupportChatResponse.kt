/*
 * Wraps the support_chat message list of a response that also extends BaseResponse.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SupportChatResponse(


	@Expose
	@SerializedName("support_chat")
	var chatModel: ArrayList<SupportChatModel>?
) : BaseResponse() {
	data class SupportChatModel(
		var id: String?,

		@Expose
		@SerializedName("customer_id")
		var customerId: String?,
		var message: String?,

		@Expose
		@SerializedName("sender_id")
		var senderId: String?,

		@Expose
		@SerializedName("receiver_id")
		var receiverId: String?,

		@Expose
		@SerializedName("sender_type")
		var senderType: String?,

		var created: String?
	)
}
