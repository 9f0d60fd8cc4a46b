/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: a pie
 * (donut) chart that draws each entry as an arc sized by its share of the sum, writes the formatted
 * value and the label on each slice, the centre text in the hole and the description in the corner,
 * grows in with animateY, and reports a tapped slice to its OnChartValueSelectedListener.
 */
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;
import java.util.Locale;

public class PieChart extends View {

    private static final int[] DEFAULT_COLORS = {0xFF1E88E5, 0xFFE53935, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA};
    private static final float HOLE_RATIO = 0.5f;

    private PieData data;
    private boolean usePercentValues;
    private boolean rotationEnabled = true;
    private CharSequence centerText;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private final Description description = new Description();
    private Highlight highlight;
    private OnChartValueSelectedListener listener;
    private float phase = 1f;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float centerX;
    private float centerY;
    private float radius;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(PieData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    /** Kept for callers; this chart never turns with a drag. */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
        invalidate();
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public Description getDescription() {
        return description;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** Marks the slice at highlight.x as selected; null clears the selection. */
    public void highlightValue(Highlight highlight) {
        this.highlight = highlight;
        invalidate();
    }

    /** Grows the slices from nothing to their full angle over the given time. */
    public void animateY(int durationMillis, TimeInterpolator easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private List<PieEntry> entries() {
        return data == null || data.getDataSet() == null ? null : data.getDataSet().getValues();
    }

    private float total(List<PieEntry> entries) {
        float sum = 0f;
        for (PieEntry entry : entries) {
            sum += Math.abs(entry.getValue());
        }
        return sum;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This stub draws no legend, unlike the library's PieChart, which shows one by default.
        super.onDraw(canvas);
        List<PieEntry> entries = entries();
        float descriptionSpace = dp(description.getTextSize()) + dp(8);
        centerX = getWidth() / 2f;
        centerY = (getHeight() - descriptionSpace) / 2f;
        radius = Math.min(getWidth(), getHeight() - descriptionSpace) / 2f - dp(8);
        if (entries == null || entries.isEmpty() || radius <= 0) {
            textPaint.setColor(Color.GRAY);
            textPaint.setTextSize(dp(12));
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        float total = total(entries);
        List<Integer> colors = data.getDataSet().getColors();
        float start = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = total > 0 ? Math.abs(entries.get(i).getValue()) / total * 360f * phase : 0f;
            // The selected slice grows by 6dp here. The library's PieDataSet shifts a selected
            // slice by 18dp by default.
            float grow = highlight != null && (int) highlight.getX() == i ? dp(6) : 0f;
            oval.set(centerX - radius - grow, centerY - radius - grow, centerX + radius + grow, centerY + radius + grow);
            slicePaint.setColor(colors.isEmpty() ? DEFAULT_COLORS[i % DEFAULT_COLORS.length] : colors.get(i % colors.size()));
            canvas.drawArc(oval, start, sweep, true, slicePaint);
            start += sweep;
        }
        slicePaint.setColor(Color.WHITE);
        // Only the white hole is drawn. By default the library also draws a translucent circle
        // just outside the hole.
        canvas.drawCircle(centerX, centerY, radius * HOLE_RATIO, slicePaint);
        drawSliceTexts(canvas, entries, total);
        drawCenterText(canvas);
        if (description.getText() != null && !description.getText().isEmpty()) {
            textPaint.setColor(description.getTextColor());
            textPaint.setTextSize(dp(description.getTextSize()));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - dp(4), getHeight() - dp(4), textPaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    private void drawSliceTexts(Canvas canvas, List<PieEntry> entries, float total) {
        ValueFormatter formatter = data.getValueFormatter();
        float textRadius = radius * (1f + HOLE_RATIO) / 2f;
        float start = 270f;
        for (PieEntry entry : entries) {
            float sweep = total > 0 ? Math.abs(entry.getValue()) / total * 360f * phase : 0f;
            if (sweep > 0f) {
                double angle = Math.toRadians(start + sweep / 2f);
                float x = centerX + (float) (textRadius * Math.cos(angle));
                float y = centerY + (float) (textRadius * Math.sin(angle));
                float shown = usePercentValues && total > 0 ? entry.getValue() / total * 100f : entry.getValue();
                String value = formatter != null ? formatter.getPieLabel(shown, entry)
                        : String.format(Locale.getDefault(), "%.1f", shown);
                textPaint.setColor(data.getValueTextColor());
                textPaint.setTextSize(dp(data.getValueTextSize()));
                canvas.drawText(value, x, y, textPaint);
                if (entry.getLabel() != null) {
                    textPaint.setColor(entryLabelColor);
                    textPaint.setTextSize(dp(entryLabelTextSize));
                    canvas.drawText(entry.getLabel(), x, y + textPaint.getTextSize() * 1.2f, textPaint);
                }
            }
            start += sweep;
        }
    }

    @SuppressWarnings("deprecation")
    private void drawCenterText(Canvas canvas) {
        if (centerText == null || centerText.length() == 0) {
            return;
        }
        int width = (int) (radius * HOLE_RATIO * 2f * 0.8f);
        if (width <= 0) {
            return;
        }
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(dp(12));
        textPaint.setTextAlign(Paint.Align.LEFT);
        StaticLayout layout = new StaticLayout(centerText, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        canvas.save();
        canvas.translate(centerX - width / 2f, centerY - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The index of the slice under the point, or -1 in the hole or outside the pie. */
    private int sliceAt(float x, float y) {
        List<PieEntry> entries = entries();
        if (entries == null || entries.isEmpty()) {
            return -1;
        }
        double distance = Math.hypot(x - centerX, y - centerY);
        if (distance > radius || distance < radius * HOLE_RATIO) {
            return -1;
        }
        double angle = (Math.toDegrees(Math.atan2(y - centerY, x - centerX)) + 450.0) % 360.0;
        float total = total(entries);
        float end = 0f;
        for (int i = 0; i < entries.size(); i++) {
            end += total > 0 ? Math.abs(entries.get(i).getValue()) / total * 360f : 0f;
            if (angle < end) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        int index = sliceAt(event.getX(), event.getY());
        if (index >= 0) {
            PieEntry entry = entries().get(index);
            // Tapping the selected slice again keeps it selected here. The library's touch
            // listener clears the selection in that case and reports nothing selected.
            highlightValue(new Highlight(index, entry.getValue()));
            if (listener != null) {
                listener.onValueSelected(entry, highlight);
            }
        } else {
            highlightValue(null);
            if (listener != null) {
                listener.onNothingSelected();
            }
        }
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
