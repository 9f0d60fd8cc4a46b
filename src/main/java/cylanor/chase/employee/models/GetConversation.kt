/*
 * Holds the conversation-list response: Gson fills message, success and conversation_list from the
 * same-named JSON keys, and any of them may be null.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetConversation(
        @SerializedName("message")
        @Expose
        var message:String?,
        @SerializedName("success")
        @Expose
        var success:String?,
        @SerializedName("conversation_list")
        @Expose
        var conversation_list:List<ConversationList>?)
