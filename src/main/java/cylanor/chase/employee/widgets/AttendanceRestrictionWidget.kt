/*
 * Shows a card with a label, a value and a button. The button opens a time picker dialog, and the
 * chosen time is passed raw to onTimeSelect and shown formatted in the value field. The label,
 * value and button text come from XML attributes read once during construction, and setText
 * replaces the value afterwards.
 */
package cylanor.chase.employee.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.card.MaterialCardView
import kotlinx.android.synthetic.main.view_attendance_restriction.view.*
import cylanor.chase.employee.R
import cylanor.chase.employee.utils.M

class AttendanceRestrictionWidget @JvmOverloads constructor(
    context : Context, private val attrs: AttributeSet?
) :MaterialCardView(context,attrs) {

    init {
        initView()
    }

    /**
     * Renaming the JVM setter keeps it from clashing with setOnTimeSelect below, which has the
     * same signature.
     */
    @set:JvmName("setOnTimeSelectCallback")
    var onTimeSelect : ((time : String) -> Unit)? = null

    fun setOnTimeSelect(listener: (time: String) -> Unit) {
        onTimeSelect = listener
    }

    @SuppressLint("RestrictedApi")
    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_attendance_restriction, this)
        setUpAttrs()

        cardElevation = 4f

        // Label, value and button text are copied into the views here, during init, after
        // setUpAttrs has read them.
        txtLabel.text = textLabel
        txtValue.text = textValue
        btnSet.text = buttonText

        btnSet.setOnClickListener {
            // The callback gets the raw time string, while the card shows it after
            // M.getFormattedTime. The context must be an AppCompatActivity to supply its support
            // fragment manager; otherwise the cast fails when the button is tapped.
            MyTimePicker().apply {
                this.setTimePickerResultListener(object : MyTimePicker.TimePickerResultListener(){
                    override fun onTimeSelect(time: String) {
                        super.onTimeSelect(time)
                        onTimeSelect?.invoke(time)
                        txtValue.text = M.getFormattedTime(time)
                    }
                })
            }.also {
                (context as AppCompatActivity).supportFragmentManager.let { it1 ->
                    it.show(it1,"TIME_PICKER")
                }
            }
        }
    }

    fun setText(text : String?){
        txtValue.text = text
    }

    private var textLabel : String? = null
    private var textValue : String? = null
    private var buttonText : String? = null

    private fun setUpAttrs(){
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AttendanceRestrictionWidget,
            0, 0).apply {

            // Indices are positions in R.styleable.AttendanceRestrictionWidget, and an absent
            // attribute gives null. recycle() comes last because the TypedArray cannot be read
            // after it.
            textLabel = getString(1)
            textValue = getString(2)
            buttonText = getString(0)
            recycle()
        }
    }

}
