/*
 * Lists travel legs in a RecyclerView, binding each TravelModel's route, distance, travel type,
 * mode, amount and date range into a row. The action string passed in decides whether rows show
 * edit and delete buttons. Edit hands the row and its position to the onEditItem callback. Delete
 * asks for confirmation, removes the entry from the shared arrayList and signals
 * EventBus.kmsAddObserver. The ViewHolder also builds an edit dialog that loads transport modes
 * from the API, writes changed fields back into arrayList and publishes the distance and an amount
 * flag on EventBus.
 */
package cylanor.chase.employee.adpaters

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.fenvezo.core.adapters.CoreAdapter
import com.fenvezo.core.utils.LPLUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.Locale
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.Allowance.AllowanceModel
import cylanor.chase.employee.tasks.DownloadTask
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.widgets.MyDatePicker

/**
 * Rows come from the inherited arrayList of TravelModel entries. The action string sets which row
 * controls appear. onEditItem receives the tapped model together with its current adapter
 * position.
 */
class TravelAllowanceAdapter(
    context: Context,
    private val action: String?,
    var onEditItem: (travelModel: TravelModel, position: Int) -> Unit
) : CoreAdapter<TravelAllowanceAdapter.TravelModel, TravelAllowanceAdapter.ViewHolder>(context) {

    /**
     * Read only when the transport-mode spinner is filled, to preselect the mode named by
     * mode_transportation when that text is non-empty.
     */
    var allowanceModel: AllowanceModel? = null
        private set

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        return ViewHolder(layoutInflater.inflate(R.layout.view_allowance_adapter, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes straight into the inherited arrayList, so the list order is the
        // display order.
        val model = arrayList[position] as TravelModel
        holder.itemView.findViewById<TextView>(R.id.source).text = model.source
        holder.itemView.findViewById<TextView>(R.id.dest).text = model.destination
        holder.itemView.findViewById<TextView>(R.id.km).text = model.km
        holder.itemView.findViewById<TextView>(R.id.travelType).text = model.travelType
        holder.itemView.findViewById<TextView>(R.id.mode).text = model.mode
        // "-" marks an entry without a travel amount
        if (!TextUtils.isEmpty(model.inr) && !model.inr!!.contains("-"))
        {
            // The amount is shown only when it is non-empty and holds no hyphen: "250" is shown,
            // while null, "" or "-" hide it. "-50" is also hidden because it contains a hyphen.
            holder.itemView.findViewById<TextView>(R.id.inrText).text = model.inr
            holder.itemView.findViewById<LinearLayout>(R.id.travelAmountLayout).visibility =
                View.VISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.inrText).text = "-"
            holder.itemView.findViewById<LinearLayout>(R.id.travelAmountLayout).visibility =
                View.GONE
        }
        // from and to hold raw date strings. Each is passed through M.getFormattedDate before
        // being joined as "from - to".
        holder.itemView.findViewById<TextView>(R.id.travelDate).text =
            String.format(
                Locale.getDefault(),
                "%s - %s",
                M.getFormattedDate(model.from),
                M.getFormattedDate(model.to)
            )
    }


    /**
     * Mutable so the edit dialog can update an entry in place. inr uses "-" for no amount,
     * travelType is written as "Single Side" or "To and Fro", and from/to keep the unformatted
     * dates that the views format.
     */
    class TravelModel(
        var source: String,
        var destination: String,
        var km: String?,
        var inr: String?,
        var travelType: String,
        var from: String?,
        var to: String?,
        var mode: String?
    )

    /**
     * Inner so it can use the adapter's arrayList, context, action and notify methods directly.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Holds the transport-mode request made for the edit dialog.
         */
        val disposable = CompositeDisposable()
        /**
         * Requests the admin's transport modes on the io scheduler and handles the reply on the
         * main thread, filling the modeOfTransportation spinner of the given dialog.
         */
        private fun getTransportTypes(dialog: Dialog) {
            disposable.add(
                APIService.getEmployeeApi().transportModes(SessionPrefs.getInstance().getAdminId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { transportModesResponse ->
                        if (transportModesResponse?.transportationMode != null) {
                            // Each transport mode name becomes one plain list item in the spinner.
                            val transportAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
                                context,
                                android.R.layout.simple_list_item_1,
                                transportModesResponse.transportationMode!!
                            )
                            dialog.findViewById<Spinner>(R.id.modeOfTransportation)
                                .adapter = transportAdapter
                            // Preselection runs only after the adapter is set, so the spinner
                            // already holds the mode names it looks through.
                            if (!TextUtils.isEmpty(allowanceModel?.mode_transportation)) {
                                LPLUtils.setSpinnerText(
                                    dialog.findViewById<Spinner>(R.id.modeOfTransportation),
                                    allowanceModel?.mode_transportation
                                )
                            }

                        } else {
                            // A null response, or one without a mode list, leaves the spinner
                            // empty and shows this message.
                            Toast.makeText(
                                context, "Unable to get Transportation Modes.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }, Consumer { throwable ->
                        Log.e(
                            "TAG",
                            "getTransportTypes: ",
                            throwable
                        )
                        // IOException is treated as a lost connection. Any other error shows its
                        // own localized message.
                        if (throwable is IOException) {
                            Toast.makeText(
                                context,
                                R.string.no_internet,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                context,
                                throwable.localizedMessage, Toast.LENGTH_SHORT
                            ).show()
                        }
                    })
            )
        }
        /**
         * Runs once per holder, so the listeners read adapterPosition at click time and act on
         * whichever row the recycled holder shows then.
         */
        init {
            // "updateAllowance" and "addAllowance" are handled the same way, ignoring case. Any
            // other action, including null, hides the edit and delete controls.
            if ("updateAllowance".equals(action, ignoreCase = true)) {
                itemView.findViewById<LinearLayout>(R.id.editDeleteLinear).visibility =
                    View.VISIBLE
                itemView.findViewById<MaterialButton>(R.id.edit).setOnClickListener {
                    val travelModel = arrayList[adapterPosition] as TravelModel
                    onEditItem(travelModel, adapterPosition)
                }
                itemView.findViewById<MaterialButton>(R.id.delete).setOnClickListener {
                    deleteItem()
                }
            } else if ("addAllowance".equals(action, ignoreCase = true)) {
                itemView.findViewById<LinearLayout>(R.id.editDeleteLinear).visibility =
                    View.VISIBLE
                itemView.findViewById<MaterialButton>(R.id.edit).setOnClickListener {

                    val travelModel = arrayList[adapterPosition] as TravelModel

                    onEditItem(travelModel, adapterPosition)
                }
                itemView.findViewById<MaterialButton>(R.id.delete).setOnClickListener {
                    deleteItem()
                }
            } else {
                itemView.findViewById<LinearLayout>(R.id.editDeleteLinear).visibility = View.GONE
            }
        }

        /**
         * Deletion happens only from the dialog's delete button. The cross and cancel buttons just
         * close it.
         */
        private fun deleteItem() {
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.popup_delete)
            dialog.window!!.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT

            val cross = dialog.findViewById<ImageView>(R.id.cross)
            val delete = dialog.findViewById<Button>(R.id.delete)
            val cancel = dialog.findViewById<Button>(R.id.cancel)


            cross.setOnClickListener { dialog.dismiss() }
            cancel.setOnClickListener { dialog.dismiss() }
            delete.setOnClickListener {
                // Removes the entry at the holder's current position and pushes an empty string to
                // kmsAddObserver so its subscribers learn the list changed.
                arrayList.removeAt(adapterPosition)
                EventBus.getInstance().kmsAddObserver.onNext("")

                // A full refresh is used because every row after the removed one moves up one
                // position.
                notifyDataSetChanged()


                dialog.dismiss()
            }

            (dialog).show()
        }

        /**
         * Opens a dialog prefilled from travelModel. Only a successful save writes the edited
         * fields back into arrayList at this holder's position.
         */
        private fun editItem(travelModel: TravelModel) {
            val dialog = Dialog(context)
            // Called before setContentView, but the result comes through the main-thread scheduler
            // and cannot arrive until this method returns, so the spinner lookup sees the inflated
            // layout.
            getTransportTypes(dialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.popup_travel_allowance)
            dialog.window!!.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            val cross = dialog.findViewById<ImageView>(R.id.cross)
            val source = dialog.findViewById<EditText>(R.id.source)
            val destination = dialog.findViewById<EditText>(R.id.destination)
            val kms = dialog.findViewById<EditText>(R.id.kms)
            val from = dialog.findViewById<Button>(R.id.from)
            val to = dialog.findViewById<Button>(R.id.to)
            val inrAmount = dialog.findViewById<EditText>(R.id.inr)
            val inrLayout = dialog.findViewById<TextInputLayout>(R.id.inrLayout)
            val checkInr = dialog.findViewById<CheckBox>(R.id.checkInr)
            val radio = dialog.findViewById<RadioGroup>(R.id.to_fro)
            val oneSideRadio = dialog.findViewById<RadioButton>(R.id.singleSide)
            val toFroRadio = dialog.findViewById<RadioButton>(R.id.toFro)
            val cancel = dialog.findViewById<Button>(R.id.cancel)
            val save = dialog.findViewById<Button>(R.id.save)


            val attachments_list = dialog.findViewById<RecyclerView>(R.id.attachments_list)
            // Attachments scroll sideways in a horizontal list.
            attachments_list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            attachments_list.adapter = AttachmentListAdapter(context, action, null,DownloadTask.DownloadType.ALLOWANCE)
            source.setText(travelModel.source)
            destination.setText(travelModel.destination)
            kms.setText(travelModel.km)


            from.setText(M.getFormattedDate(travelModel.from))
            // The tag keeps the raw date and the text shows the formatted one. Save reads the tag,
            // so an untouched picker keeps the model's original date.
            from.tag = travelModel.from
            to.setText(M.getFormattedDate(travelModel.to))
            to.tag =travelModel.to

            from.setOnClickListener{
                // Each tap creates a new picker. A chosen date replaces both the tag and the shown
                // text.
                val myDatePicker = MyDatePicker()
                myDatePicker.setDatePickerResultListener(object :MyDatePicker.DatePickerResultListener(){
                    override fun onDateSelect(date: String) {
                        super.onDateSelect(date)

                        from.tag = date
                        from.text = (M.getFormattedDate(date))
                    }
                })
                // Needs the adapter's context to be an AppCompatActivity for its fragment manager;
                // any other context fails this cast.
                myDatePicker.show((context as AppCompatActivity).supportFragmentManager,"DATE_PICKER")
            }
            to.setOnClickListener{
                val myDatePicker = MyDatePicker()
                myDatePicker.setDatePickerResultListener(object :MyDatePicker.DatePickerResultListener(){
                    override fun onDateSelect(date: String) {
                        super.onDateSelect(date)
                        to.tag = date
                        to.text = (M.getFormattedDate(date))
                    }
                })
                myDatePicker.show((context as AppCompatActivity).supportFragmentManager,"DATE_PICKER")
            }
            // Captured by the checkbox and save listeners. It starts from whether the model
            // already has a valid amount.
            var hasTravelAmount = false
            if (!TextUtils.isEmpty(travelModel.inr) && !travelModel.inr!!.contains("-")) {
                checkInr.isChecked = true
                inrLayout.visibility = View.VISIBLE
                inrAmount.setText(travelModel.inr)
                hasTravelAmount = true
            } else {
                inrLayout.visibility = View.GONE
                checkInr.isChecked = false
            }

            // Any travelType other than "Single Side", null included, selects the to-and-fro
            // option.
            if ("Single Side".equals(travelModel.travelType,ignoreCase = true)) {
                oneSideRadio.isChecked = true
            } else {
                toFroRadio.isChecked = true
            }

            checkInr.setOnCheckedChangeListener { compoundButton, b ->
                hasTravelAmount = if (b) {
                    inrLayout.visibility = View.VISIBLE
                    true
                } else {
                    // Unchecking writes "-" into the list entry at once, even if the dialog is
                    // then cancelled. Because the field also becomes "-", checking the box again
                    // makes save reject it until a real amount is typed.
                    arrayList[adapterPosition].inr = "-"
                    inrAmount.setText("-")
                    inrLayout.visibility = View.GONE
                    false
                }
            }


            cross.setOnClickListener { dialog.dismiss() }
            cancel.setOnClickListener { dialog.dismiss() }
            save.setOnClickListener {
                val sourceText = source.text.toString()
                val destText = destination.text.toString()
                val kmsText = kms.text.toString()
                val inrVal = inrAmount.text.toString()
                // A button without a tag gives a null date.
                val fromDate = from.tag?.toString()
                val toDate = to.tag?.toString()

                // Any checked button other than toFro, including none, saves as "Single Side".
                val travelType =
                    if (radio.checkedRadioButtonId == R.id.toFro) "To and Fro" else "Single Side"
                if (hasTravelAmount) {
                    // With the amount enabled, an empty value or one containing a hyphen, e.g. ""
                    // or "1-2", shows a message and returns before anything is saved.
                    if (TextUtils.isEmpty(inrAmount.text.toString()) || inrAmount.text.toString()
                            .contains("-")){
                        Toast.makeText(context,"Enter travel amount",Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }else{
                            arrayList[adapterPosition].inr =inrVal
                    }


                } else {
                    // Without an amount, the entry gets the "-" marker that binding treats as no
                    // amount.
                    arrayList[adapterPosition].inr ="-"
                    inrAmount.setText("")
                }


                arrayList[adapterPosition].destination = destText
                arrayList[adapterPosition].source = sourceText
                arrayList[adapterPosition].km = kmsText
                arrayList[adapterPosition].travelType = travelType
                arrayList[adapterPosition].from = fromDate
                arrayList[adapterPosition].to = toDate
                // Only this row is rebound, since the positions of other rows do not change.
                notifyItemChanged(adapterPosition)
                // Publishes the new distance text, then whether this entry has an amount, on their
                // EventBus subjects.
                EventBus.getInstance().kmsAddObserver.onNext(kmsText)

                if (hasTravelAmount) {
                    EventBus.getInstance().hasAmountObserver.onNext(true)
                } else {
                    EventBus.getInstance().hasAmountObserver.onNext(false)
                }

                // Reached only after a valid save. A rejected amount leaves the dialog open for
                // correction.
                dialog.dismiss()
            }

            (dialog).show()
        }
    }


}
