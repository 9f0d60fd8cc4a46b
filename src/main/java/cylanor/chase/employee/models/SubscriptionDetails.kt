/*
 * Holds one subscription record mapped by Gson from JSON, where every value, including amount,
 * validity and dates, stays a nullable string.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The Kotlin name pay_id reads the JSON key payment_id, and noOfEmployees is the only val, so it
 * cannot be reassigned after parsing.
 */
data class SubscriptionDetails(

	@Expose
	@SerializedName("id")
	var id: String?,

	@Expose
	@SerializedName("title")
	var title: String?,

	@Expose
	@SerializedName("is_prime")
	var isPrime: String?,

	@Expose
	@SerializedName("user_id")
	var user_id: String?,

	@Expose
	@SerializedName("transaction_id")
	var transaction_id: String?,

	@Expose
	@SerializedName("amount")
	var amount: String?,

	@Expose
	@SerializedName("validity")
	var validity: String?,

	@Expose
	@SerializedName("created")
	var created: String?,

	@Expose
	@SerializedName("updated")
	var updated: String?,

	@Expose
	@SerializedName("payment_id")
	var pay_id: String?,

	@Expose
	@SerializedName("no_of_employees")
	val noOfEmployees: String?
)
