/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: the small text a chart draws in its bottom right corner. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class Description {

    /**
     * Empty by default here, unlike MPAndroidChart, which starts with "Description Label".
     */
    private String text = "";
    private float textSize = 8f;
    private int textColor = Color.BLACK;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** In dp. */
    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
