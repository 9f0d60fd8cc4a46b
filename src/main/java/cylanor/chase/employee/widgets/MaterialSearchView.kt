/*
 * Builds a search bar from a back button and a single-line field, and relays the field's text to
 * every registered listener. Each edit calls onQueryTextChange with the whole text, and the search
 * key or Enter calls onQueryTextSubmit. The listeners' Boolean answers are ignored. Callers toggle
 * the bar with showSearch and hideSearch, which also move focus and the soft keyboard.
 */
package cylanor.chase.employee.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout

/**
 * Search bar laid over a toolbar: a back button and a text field, built in code. showSearch opens
 * it with the keyboard, hideSearch closes it and clears the query. Listeners hear every change of
 * the text and the search key.
 */
class MaterialSearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnQueryTextListener {
        fun onQueryTextSubmit(query: String): Boolean
        fun onQueryTextChange(newText: String): Boolean
    }

    /**
     * Listeners are never removed, and one added twice hears each event twice.
     */
    private val listeners = ArrayList<OnQueryTextListener>()

    private val searchText = EditText(context)

    /** True while the bar is shown. */
    val isVisible: Boolean
        get() = visibility == VISIBLE

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val back = ImageButton(context)
        back.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        back.background = null
        back.contentDescription = "Close search"
        back.setOnClickListener { hideSearch() }
        addView(back, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        searchText.hint = "Search"
        // A single line keeps Enter from adding a newline, so the keyboard offers the search
        // action instead.
        searchText.setSingleLine()
        searchText.imeOptions = EditorInfo.IME_ACTION_SEARCH
        searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                listeners.forEach { it.onQueryTextChange(text) }
            }
        })
        // IME actions arrive with a null event, hence the ?. call. A hardware Enter key is matched
        // by its keyCode.
        searchText.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                val text = searchText.text?.toString() ?: ""
                listeners.forEach { it.onQueryTextSubmit(text) }
                // Returning true consumes the action. Returning false leaves other keys to the
                // field's default handling.
                true
            } else false
        }
        // Zero width with weight 1 lets the field fill whatever space the back button leaves.
        addView(searchText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun addQueryTextListener(listener: OnQueryTextListener) {
        listeners.add(listener)
    }

    fun showSearch() {
        visibility = VISIBLE
        searchText.requestFocus()
        inputMethodManager().showSoftInput(searchText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideSearch() {
        inputMethodManager().hideSoftInputFromWindow(searchText.windowToken, 0)
        // Clearing fires afterTextChanged, so listeners get "" and can reset their filter. An
        // already empty field is left alone, which avoids a repeated empty notice.
        if (!searchText.text.isNullOrEmpty()) searchText.setText("")
        visibility = GONE
    }

    private fun inputMethodManager() =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
