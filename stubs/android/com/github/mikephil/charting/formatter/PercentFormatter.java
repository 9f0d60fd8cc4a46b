/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: writes values as percentages, e.g. "42.5 %", while its chart shows percent values. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import java.util.Locale;

public class PercentFormatter extends ValueFormatter {

    private final PieChart chart;

    public PercentFormatter(PieChart chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value) {
        // No grouping here: 1234.5 gives "1234.5 %", where MPAndroidChart writes "1,234.5 %".
        return String.format(Locale.getDefault(), "%.1f %%", value);
    }

    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        if (chart != null && chart.isUsePercentValuesEnabled()) {
            return getFormattedValue(value);
        }
        return super.getFormattedValue(value);
    }
}
