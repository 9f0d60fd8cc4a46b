/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: turns a slice's value into the text drawn on it. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.PieEntry;

import java.util.Locale;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        // Rounds to one decimal here; MPAndroidChart returns String.valueOf(value).
        return String.format(Locale.getDefault(), "%.1f", value);
    }

    public String getPieLabel(float value, PieEntry pieEntry) {
        return getFormattedValue(value);
    }
}
