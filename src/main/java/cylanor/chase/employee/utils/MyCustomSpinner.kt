/*
 * A card view that acts as a clickable spinner. On creation it inflates its layout, reads the
 * text, hint, visibility and enabled flag from XML attributes and applies them. Taps are forwarded
 * to the onClick lambda, which callers may set at any time later.
 */
package cylanor.chase.employee.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.google.android.material.card.MaterialCardView

import cylanor.chase.employee.R

class MyCustomSpinner(internal val context: Context, private val attrs: AttributeSet?) :
    MaterialCardView(context, attrs) {

    /**
     * These fields are declared before the init block so their defaults are in place before
     * setUpAttrs overwrites them. If they were placed after it, their initializers would run later
     * and undo the XML values.
     */
    private var spinnerText: String? = null

    private var spinnerHint = "-"

    private var isVisible = true

    private var isEnable = true

    var onClick: (() -> Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.custom_spinner, this)
        setUpAttrs()
        cardElevation = 5f
        setOnClickListener {
            onClick?.invoke()
        }
        findViewById<TextView>(R.id.spnText).text = spinnerText
        findViewById<TextView>(R.id.spnText).hint = spinnerHint
        visibility = if (isVisible) View.VISIBLE else View.GONE
        this.isEnabled = isEnable
    }

    private fun setUpAttrs() {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MyCustomSpinner, 0, 0)
        spinnerText = typedArray.getString(R.styleable.MyCustomSpinner_spinnerText)
        // A missing hint attribute falls back to "-", the same value as the field default.
        spinnerHint = typedArray.getString(R.styleable.MyCustomSpinner_spinnerHint) ?: "-"
        isVisible = typedArray.getBoolean(R.styleable.MyCustomSpinner_visibility, true)
        isEnable = typedArray.getBoolean(R.styleable.MyCustomSpinner_enable, true)
        typedArray.recycle()
    }

    fun setCustomSpinnerText(data: String?) {
        findViewById<TextView>(R.id.spnText).text = data
    }

    fun getText(): String? {
        return findViewById<TextView>(R.id.spnText).text?.toString()
    }

    fun setText(data: String?) = setCustomSpinnerText(data)

    /** The shown text, "" when there is none. */
    fun getSpinnerText(): String = getText() ?: ""

    /**
     * The JVM name avoids a clash with the setter generated for the onClick property, which has
     * the same signature.
     */
    @JvmName("setOnClickFun") fun setOnClick(listener: () -> Unit) { onClick = listener }

    /**
     * In this Boolean overload, false means GONE rather than INVISIBLE, so the hidden view takes
     * up no space.
     */
    fun setVisibility(isVisible: Boolean) {
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun isEnabled(isEnable: Boolean) {
        this.isEnabled = isEnable
    }

    companion object {
        const val SPINNER_DEFAULT_VALUE = "Make Selection"
    }
}
