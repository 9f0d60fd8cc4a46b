/*
 * Gson reads a product list reply into data, which stays null when the reply has no "data" key.
 * Each ProductListModel has var properties, so screens can fill quantity, discount and the
 * feedback fields on the same object. It is Parcelable so it can travel between screens in an
 * intent, and its DIFF_CALLBACK lets list adapters pair up old and new rows.
 */
package cylanor.chase.employee.models

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Reply of get_products_list and get_employees_products_list: the products under "data".
 */
class ProductListResponse(
    @SerializedName("data")
    val data: ArrayList<ProductListModel>? = null
) : BaseResponse() {

    /**
     * One product. quantity, discount and the feedback fields (brandName, company_name,
     * purchase_from) are filled in on the device before the product is sent back.
     */
    @Parcelize
    data class ProductListModel(
        var id: String? = null,
        var name: String? = null,
        var price: String? = null,
        var quantity: String? = null,
        var discount: String? = null,
        var brandName: String? = null,
        var company_name: String? = null,
        var purchase_from: String? = null
    ) : Parcelable {

        /**
         * Spinners and pickers show the product name.
         */
        override fun toString(): String {
            // A product with a null name shows as an empty string rather than the text "null".
            return name ?: ""
        }

        companion object {
            var DIFF_CALLBACK: DiffUtil.ItemCallback<ProductListModel> = object : DiffUtil.ItemCallback<ProductListModel>() {
                override fun areItemsTheSame(oldItem: ProductListModel, newItem: ProductListModel): Boolean {
                    // Rows are the same product when their ids match, so two products that both
                    // have a null id also count as the same row.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: ProductListModel, newItem: ProductListModel): Boolean {
                    // Data class equality compares all eight fields, so a changed quantity or
                    // discount redraws the row.
                    return oldItem == newItem
                }
            }
        }
    }
}
