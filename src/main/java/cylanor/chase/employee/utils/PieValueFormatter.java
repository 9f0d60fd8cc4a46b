/*
 * Renders pie chart values and slice labels as whole numbers, dropping any fractional part.
 */
package cylanor.chase.employee.utils;

import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class PieValueFormatter extends ValueFormatter {



    @Override
    public String getFormattedValue(float value) {
        // The int cast truncates toward zero, so 4.9 shows "4" and -2.7 shows "-2".
        return String.valueOf(((int)value));
    }

    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        return getFormattedValue(value);
    }
}
