// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each data set as a line through its points over the shared x labels, with a value axis
 * on the left and a legend below. When zoomed in on x it can be dragged sideways.
 */
public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final float density;
    private final ScaleGestureDetector scaleDetector;

    private LineData data;
    /**
     * Empty by default here, while the library shows its own no-data message until setNoDataText
     * is called.
     */
    private String noDataText = "";
    /**
     * Empty by default here, unlike the library, whose chart shows a default description text
     * until it is changed.
     */
    private String description = "";
    private boolean drawBorders;
    private float borderWidth = 1f;
    private int borderColor = 0xFF000000;
    private int gridBackgroundColor = 0xFFF0F0F0;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private float extraRightOffset;
    /** Zoom on x (1 shows every label) and the x index at the left edge. */
    private float scaleX = 1f;
    private float minScaleX = 1f;
    private float offsetX;
    /** Share of each value drawn, grown from 0 to 1 by animateY. */
    private float phaseY = 1f;
    private float lastTouchX;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Pinching zooms x only here, while the library also scales y when scaling is
                // enabled.
                scaleX = Math.max(minScaleX, scaleX * detector.getScaleFactor());
                clampOffset();
                invalidate();
                return true;
            }
        });
    }

    public void setData(LineData data) {
        this.data = data;
        clampOffset();
        invalidate();
    }

    public LineData getLineData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /** The chart draws its values on the left axis only. */
    public YAxis getAxisRight() {
        // The right axis is never drawn here, though the library draws it by default until it is
        // disabled.
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** Pinching always zooms the x axis alone. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setExtraRightOffset(float offsetDp) {
        extraRightOffset = offsetDp;
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Shows all points again. */
    public void fitScreen() {
        scaleX = 1f;
        offsetX = 0;
        invalidate();
    }

    /** Zooms x in to at least scaleX times. */
    public void setScaleMinima(float scaleX, float scaleY) {
        // scaleY is ignored here, unlike the library, which also sets the minimum y zoom from it.
        minScaleX = Math.max(1f, scaleX);
        this.scaleX = Math.max(this.scaleX, minScaleX);
        clampOffset();
        invalidate();
    }

    /** Scrolls so that x index xIndex is at the left edge, or as far as the points go. */
    public void moveViewToX(float xIndex) {
        offsetX = xIndex;
        clampOffset();
        invalidate();
    }

    private int labelCount() {
        return data == null || data.getXVals() == null ? 0 : data.getXVals().size();
    }

    private float visibleSpan() {
        return Math.max(1, labelCount() - 1) / scaleX;
    }

    private void clampOffset() {
        float max = Math.max(0, labelCount() - 1 - visibleSpan());
        offsetX = Math.max(0, Math.min(offsetX, max));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) return false;
        if (scaleEnabled) scaleDetector.onTouchEvent(event);
        // Only pinch and one-finger drag are handled; unlike the library there is no tap
        // highlighting, no double-tap zoom and no fling after a drag.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragEnabled && event.getPointerCount() == 1 && content.width() > 0) {
                    offsetX -= (event.getX() - lastTouchX) * visibleSpan() / content.width();
                    clampOffset();
                    invalidate();
                }
                lastTouchX = event.getX();
                return true;
            default:
                return true;
        }
    }

    private float dp(float value) {
        return value * density;
    }

    /** Without a fixed height the chart takes 200dp (or less, when less is offered). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (200 * density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        if (data == null || labelCount() == 0) {
            paint.setColor(0xFF666666);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float legendHeight = drawLegend(canvas, false);

        // The value range and the labels of the left axis.
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                min = Math.min(min, e.getVal());
                max = Math.max(max, e.getVal());
            }
        }
        if (min > max) min = max = 0;
        if (axisLeft.isStartAtZeroEnabled()) min = Math.min(0, min);
        max += (max - min) * axisLeft.getSpaceTop() / 100f;
        if (max <= min) max = min + 1;
        int count = axisLeft.getLabelCount();
        String[] yLabels = new String[count];
        paint.setTextSize(dp(10));
        float yLabelWidth = 0;
        float step = (max - min) / (count - 1);
        for (int i = 0; i < count; i++) {
            float v = min + step * i;
            yLabels[i] = step >= 1 ? String.valueOf(Math.round(v)) : String.format("%.1f", v);
            yLabelWidth = Math.max(yLabelWidth, paint.measureText(yLabels[i]));
        }
        float pad = dp(8);
        content.set(pad + (axisLeft.isEnabled() ? yLabelWidth + pad : 0), pad,
                getWidth() - pad - dp(extraRightOffset), getHeight() - legendHeight - dp(10) - pad * 2);

        paint.setColor(gridBackgroundColor);
        canvas.drawRect(content, paint);
        if (drawBorders && borderWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(borderWidth));
            paint.setColor(borderColor);
            canvas.drawRect(content, paint);
        }

        paint.setStrokeWidth(dp(1) / 2);
        if (axisLeft.isEnabled()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < count; i++) {
                float y = content.bottom - content.height() * i / (count - 1);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setColor(axisLeft.getGridColor());
                    canvas.drawLine(content.left, y, content.right, y, paint);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axisLeft.getTextColor());
                canvas.drawText(yLabels[i], content.left - pad, y + dp(4), paint);
            }
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }

        // The x labels, leaving out those that would come too close to the one before.
        List<String> xVals = data.getXVals();
        float xStep = content.width() / visibleSpan();
        float gap = paint.measureText("0") * xAxis.getSpaceBetweenLabels();
        float lastRight = -Float.MAX_VALUE;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < xVals.size(); i++) {
            float x = content.left + (i - offsetX) * xStep;
            if (x < content.left - 1 || x > content.right + 1) continue;
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            String label = String.valueOf(xVals.get(i));
            float half = paint.measureText(label) / 2;
            if (x - half >= lastRight + gap) {
                paint.setColor(xAxis.getTextColor());
                // X labels always go below the plot here, whereas the library's x axis sits on top
                // by default and follows its position setting.
                canvas.drawText(label, x, content.bottom + pad + dp(8), paint);
                lastRight = x + half;
            }
        }
        paint.setColor(xAxis.getAxisLineColor());
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);

        // The lines, their points and values, kept inside the plotting area.
        canvas.save();
        canvas.clipRect(content.left - dp(10), content.top - dp(20), content.right + dp(10), content.bottom + dp(1));
        Path path = new Path();
        for (LineDataSet set : data.getDataSets()) {
            path.reset();
            List<Entry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                float x = content.left + (entries.get(i).getXIndex() - offsetX) * xStep;
                float y = content.bottom - (entries.get(i).getVal() * phaseY - min) / (max - min) * content.height();
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            paint.setStyle(Paint.Style.STROKE);
            // Every line is 1dp wide here, while the library draws each set at the line width set
            // on it.
            paint.setStrokeWidth(dp(1));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(dp(set.getValueTextSize()));
            for (Entry e : entries) {
                float x = content.left + (e.getXIndex() - offsetX) * xStep;
                float y = content.bottom - (e.getVal() * phaseY - min) / (max - min) * content.height();
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleSize()), paint);
                paint.setColor(set.getCircleColorHole());
                canvas.drawCircle(x, y, dp(set.getCircleSize()) / 2, paint);
                if (set.getValueTextSize() > 0) {
                    paint.setColor(set.getColor());
                    canvas.drawText(set.getFormattedValue(e.getVal()), x, y - dp(set.getCircleSize()) - dp(3), paint);
                }
            }
        }
        canvas.restore();

        drawLegend(canvas, true);
        if (description != null && !description.isEmpty()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTextSize(dp(10));
            paint.setColor(0xFF666666);
            canvas.drawText(description, content.right, content.bottom - pad, paint);
        }
    }

    /**
     * Lays the legend out in centred rows at the bottom, drawing it when draw is set, and returns
     * its height.
     */
    private float drawLegend(Canvas canvas, boolean draw) {
        if (!legend.isEnabled()) return 0;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        float form = dp(legend.getFormSize());
        float rowHeight = Math.max(form, paint.getTextSize()) + dp(legend.getYEntrySpace());
        float space = dp(legend.getXEntrySpace());
        List<LineDataSet> sets = data.getDataSets();
        // Each row: its first entry, the entry after its last, and its width. Without word wrap
        // all entries share one row.
        List<float[]> rows = new ArrayList<>();
        int first = 0;
        while (first < sets.size()) {
            int end = first;
            float rowWidth = 0;
            while (end < sets.size()) {
                float w = form + dp(4) + paint.measureText(String.valueOf(sets.get(end).getLabel()));
                if (end > first && legend.isWordWrapEnabled() && rowWidth + space + w > getWidth() - dp(16)) break;
                rowWidth += (end > first ? space : 0) + w;
                end++;
            }
            rows.add(new float[]{first, end, rowWidth});
            first = end;
        }
        for (int r = 0; draw && r < rows.size(); r++) {
            float x = (getWidth() - rows.get(r)[2]) / 2;
            float y = getHeight() - dp(8) - rowHeight * (rows.size() - r - 0.5f);
            for (int i = (int) rows.get(r)[0]; i < rows.get(r)[1]; i++) {
                LineDataSet set = sets.get(i);
                paint.setColor(set.getColor());
                if (legend.getForm() == Legend.LegendForm.CIRCLE) canvas.drawCircle(x + form / 2, y, form / 2, paint);
                else canvas.drawRect(x, y - form / 2, x + form, y + form / 2, paint);
                x += form + dp(4);
                paint.setColor(0xFF333333);
                String label = String.valueOf(set.getLabel());
                canvas.drawText(label, x, y + paint.getTextSize() / 3, paint);
                x += paint.measureText(label) + space;
            }
        }
        return rows.size() * rowHeight + dp(8);
    }
}
