/*
 * Implements every TextWatcher callback as a no-op. Subclasses passed to addTextChangedListener
 * then react only to the events they override, and all other edits pass unnoticed.
 */
package cylanor.chase.employee.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher with empty callbacks, so a listener overrides only the one it needs. Written in Java
 * so that Kotlin subclasses may declare the Editable parameter nullable or not.
 */
public class MyTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
