/*
 * A click listener that holds fifteen views and values handed over at construction. On each click
 * it passes all of them, in the same order, together with the clicked view, to a static method on
 * IchhapurtiAllowance, which holds all of the handling.
 */
package cylanor.chase.employee.activities

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import kotlin.jvm.internal.Ref

/**
 * `$ref` is a mutable boolean holder, so any change the called method makes to it is seen by
 * everything else that holds the same instance.
 */
class `_$$Lambda$IchhapurtiAllowance$kLuz_nCxik5BxL_xab9ZMmy6TIg`(
        @JvmField val `$group` : RadioGroup, 
        @JvmField val `$button` : Button, 
        @JvmField val allowance : IchhapurtiAllowance, 
        @JvmField val `$button1` : Button, 
        @JvmField val `$button2` : RadioButton, 
        @JvmField val `$button3` : RadioButton, 
        @JvmField val `$text` : EditText, 
        @JvmField val `$text1` : EditText, 
        @JvmField val `$text2` : EditText, 
        @JvmField val `$spinner` : Spinner, 
        @JvmField val `$text3` : EditText, 
        @JvmField val `$integer` : Int?, 
        @JvmField val `$ref` : Ref.BooleanRef, 
        @JvmField val `$box` : CheckBox, 
        @JvmField val `$dialog` : Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The argument order must match the target method's parameters, because several of them
        // share a type and a swap would still compile.
        IchhapurtiAllowance.`_lambda$kLuz_nCxik5BxL_xab9ZMmy6TIg`(`$group`, `$button`, this.allowance, `$button1`, `$button2`, `$button3`, `$text`, `$text1`, `$text2`, `$spinner`, `$text3`, `$integer`, `$ref`, `$box`, `$dialog`, view)
    }
    
}
