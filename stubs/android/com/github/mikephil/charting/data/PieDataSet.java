/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: the slices of a pie and the colours they are painted in, by index. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    private final List<PieEntry> values;
    /**
     * Empty at first here, unlike MPAndroidChart, which starts with one default colour.
     */
    private List<Integer> colors = new ArrayList<>();

    /** The label would name the set in a legend, which this chart does not draw. */
    public PieDataSet(List<PieEntry> values, String label) {
        this.values = values != null ? values : new ArrayList<>();
    }

    public List<PieEntry> getValues() {
        return values;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors != null ? colors : new ArrayList<>();
    }
}
