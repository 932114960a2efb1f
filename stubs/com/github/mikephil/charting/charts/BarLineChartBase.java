// Stand-in for MPAndroidChart (not served by any registry), written from the app's calls to it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A chart with an x axis and a left and right y axis, drawing bars and lines. Subclasses say
 * which bar and line data they hold and in which order they are drawn.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>
        extends Chart<T> {

    /** Most labels an axis shows at once; the step between labels grows past that. */
    private static final int MAX_LABELS = 25;

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);

    /**
     * Only stored; nothing in this class reads it. In MPAndroidChart, setScaleEnabled turns
     * zooming by gesture on or off.
     */
    protected boolean mScaleEnabled = true;
    /**
     * Only stored; nothing in this class reads it. In MPAndroidChart, pinch zoom makes a pinch
     * scale both axes together.
     */
    protected boolean mPinchZoom;
    /**
     * Defaults to true here, while MPAndroidChart's BarLineChartBase starts with the grid
     * background turned off.
     */
    protected boolean mDrawGridBackground = true;
    protected boolean mDrawBarShadow;
    /**
     * Only stored; nothing in this class reads it. In MPAndroidChart, it makes a tap on a stacked
     * bar highlight the whole bar rather than one stack entry.
     */
    protected boolean mHighlightFullBarEnabled;
    protected boolean mDrawValueAboveBar = true;
    protected int mMaxVisibleCount = 100;

    // Ranges and area of the last layout, used for drawing, taps and markers.
    private float mXMin, mXMax;
    private final float[] mLeftRange = new float[2];
    private final float[] mRightRange = new float[2];
    private final RectF mContent = new RectF();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    /** Whether the chart area gets a light grey background. */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Whether each bar gets a grey shadow up to the top of the chart area. */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /** Whether a stacked bar is highlighted as a whole. */
    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    /** Value texts are drawn only while the chart shows at most this many entries. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** The bars drawn, or null. */
    protected abstract BarData getBarDataToDraw();

    /** The lines drawn, or null. */
    protected abstract LineData getLineDataToDraw();

    /** Whether bars are drawn before lines (so lines lie on top). */
    protected boolean barsFirst() {
        return true;
    }

    // ---- layout -----------------------------------------------------------------------------

    private void computeRanges() {
        BarData bars = getBarDataToDraw();
        float half = bars != null && bars.getDataSetCount() > 0 ? bars.getBarWidth() / 2f : 0f;
        mXMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mData.getXMin() - half;
        mXMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : mData.getXMax() + half + mXAxis.getSpaceMax();
        if (mXMax <= mXMin) {
            mXMax = mXMin + 1f;
        }
        boolean hasBars = half > 0f;
        computeYRange(mAxisLeft, YAxis.AxisDependency.LEFT, YAxis.AxisDependency.RIGHT, hasBars, mLeftRange);
        computeYRange(mAxisRight, YAxis.AxisDependency.RIGHT, YAxis.AxisDependency.LEFT, hasBars, mRightRange);
    }

    private void computeYRange(YAxis axis, YAxis.AxisDependency dep, YAxis.AxisDependency other,
                               boolean hasBars, float[] out) {
        // An axis no set is drawn against follows the other axis's values.
        YAxis.AxisDependency from = mData.hasValues(dep) ? dep : (mData.hasValues(other) ? other : null);
        float dataMin = from == null ? 0f : mData.getYMin(from);
        float dataMax = from == null ? 1f : mData.getYMax(from);
        float span = Math.abs(dataMax - dataMin);
        if (span == 0f) {
            span = Math.abs(dataMax) > 0f ? Math.abs(dataMax) : 1f;
        }
        float min;
        if (axis.isAxisMinCustom()) {
            min = axis.getAxisMinimum();
        } else if (hasBars && dataMin >= 0f) {
            min = 0f;
        } else {
            min = dataMin - span * 0.1f;
        }
        float max = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : dataMax + span * axis.getSpaceTop() / 100f;
        if (Float.isNaN(min) || Float.isInfinite(min)) {
            min = 0f;
        }
        if (Float.isNaN(max) || Float.isInfinite(max) || max <= min) {
            max = min + 1f;
        }
        out[0] = min;
        out[1] = max;
    }

    /** The positions the labels (and grid lines) of an axis go to. */
    private List<Float> axisValues(AxisBase axis, float min, float max, boolean isX) {
        List<Float> values = new ArrayList<>();
        int count = axis.getLabelCount();
        if (axis.isForceLabelsEnabled()) {
            float step = (max - min) / (count - 1);
            for (int i = 0; i < count; i++) {
                values.add(min + i * step);
            }
            return values;
        }
        float step;
        if (isX && axis.isGranularityEnabled()) {
            step = axis.getGranularity();
        } else {
            step = niceStep((max - min) / Math.max(1, count - 1));
            if (axis.isGranularityEnabled() && step < axis.getGranularity()) {
                step = axis.getGranularity();
            }
        }
        if (step <= 0f || Float.isNaN(step)) {
            return values;
        }
        while ((max - min) / step > MAX_LABELS) {
            step *= 2f;
        }
        double first = Math.ceil(min / step) * step;
        for (int k = 0; first + k * step <= max + step * 1e-4; k++) {
            double v = first + k * step;
            // No "-0" labels.
            values.add(v == 0d ? 0f : (float) v);
        }
        return values;
    }

    private static float niceStep(float raw) {
        if (raw <= 0f || Float.isNaN(raw) || Float.isInfinite(raw)) {
            return 1f;
        }
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double n = raw / mag;
        double nice = n <= 1 ? 1 : n <= 2 ? 2 : n <= 5 ? 5 : 10;
        return (float) (nice * mag);
    }

    private String axisLabel(AxisBase axis, float value, List<Float> values) {
        IAxisValueFormatter f = axis.getValueFormatter();
        if (f != null) {
            return f.getFormattedValue(value, axis);
        }
        float step = values.size() > 1 ? Math.abs(values.get(1) - values.get(0)) : 1f;
        int digits = step >= 1f || step == 0f ? 0 : (int) Math.ceil(-Math.log10(step));
        StringBuilder pattern = new StringBuilder("###,###,##0");
        if (digits > 0) {
            pattern.append('.');
            for (int i = 0; i < digits; i++) {
                pattern.append('0');
            }
        }
        return new DecimalFormat(pattern.toString()).format(value);
    }

    private float maxLabelWidth(YAxis axis, float[] range) {
        if (!axis.isEnabled()) {
            return 0f;
        }
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        List<Float> values = axisValues(axis, range[0], range[1], false);
        float w = 0f;
        for (float v : values) {
            w = Math.max(w, mTextPaint.measureText(axisLabel(axis, v, values)));
        }
        return w + dp(8f);
    }

    private float xLabelHeight(List<Float> values) {
        if (!mXAxis.isEnabled()) {
            return 0f;
        }
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        float textH = mTextPaint.getFontSpacing();
        double rad = Math.toRadians(mXAxis.getLabelRotationAngle());
        float h = textH;
        for (float v : values) {
            float w = mTextPaint.measureText(axisLabel(mXAxis, v, values));
            h = Math.max(h, (float) (Math.abs(w * Math.sin(rad)) + Math.abs(textH * Math.cos(rad))));
        }
        return h + dp(mXAxis.getYOffset());
    }

    // ---- value <-> pixel --------------------------------------------------------------------

    protected float xToPixel(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    protected float yToPixel(float y, YAxis.AxisDependency dep) {
        float[] r = dep == YAxis.AxisDependency.RIGHT ? mRightRange : mLeftRange;
        return mContent.bottom - (y - r[0]) / (r[1] - r[0]) * mContent.height();
    }

    private float baseline(YAxis.AxisDependency dep) {
        float[] r = dep == YAxis.AxisDependency.RIGHT ? mRightRange : mLeftRange;
        return yToPixel(Math.max(r[0], Math.min(0f, r[1])), dep);
    }

    // ---- drawing ----------------------------------------------------------------------------

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        computeRanges();
        List<Float> xValues = axisValues(mXAxis, mXMin, mXMax, true);
        content.left += maxLabelWidth(mAxisLeft, mLeftRange);
        content.right -= maxLabelWidth(mAxisRight, mRightRange);
        content.bottom -= xLabelHeight(xValues);
        content.top += dp(8f);
        mContent.set(content);
        if (mContent.width() <= 0f || mContent.height() <= 0f) {
            return;
        }

        if (mDrawGridBackground) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mRenderPaint);
        }
        drawGrid(canvas, xValues);

        int save = canvas.save();
        canvas.clipRect(mContent);
        if (barsFirst()) {
            drawBars(canvas);
            drawLines(canvas);
        } else {
            drawLines(canvas);
            drawBars(canvas);
        }
        drawHighlights(canvas);
        canvas.restoreToCount(save);

        drawValues(canvas);
        drawAxes(canvas, xValues);
    }

    private void drawGrid(Canvas canvas, List<Float> xValues) {
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dp(0.5f));
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mRenderPaint.setColor(mXAxis.getGridColor());
            for (float v : xValues) {
                float px = xToPixel(v);
                canvas.drawLine(px, mContent.top, px, mContent.bottom, mRenderPaint);
            }
        }
        drawYGrid(canvas, mAxisLeft, mLeftRange);
        drawYGrid(canvas, mAxisRight, mRightRange);
    }

    private void drawYGrid(Canvas canvas, YAxis axis, float[] range) {
        if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) {
            return;
        }
        mRenderPaint.setColor(axis.getGridColor());
        for (float v : axisValues(axis, range[0], range[1], false)) {
            float py = yToPixel(v, axis.getAxisDependency());
            canvas.drawLine(mContent.left, py, mContent.right, py, mRenderPaint);
        }
    }

    private void drawAxes(Canvas canvas, List<Float> xValues) {
        mRenderPaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isEnabled()) {
            mRenderPaint.setColor(mXAxis.getAxisLineColor());
            mRenderPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mRenderPaint);
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mTextPaint.setColor(mXAxis.getTextColor());
            float angle = mXAxis.getLabelRotationAngle();
            mTextPaint.setTextAlign(angle == 0f ? Paint.Align.CENTER : Paint.Align.RIGHT);
            float y = mContent.bottom + dp(mXAxis.getYOffset()) + mTextPaint.getTextSize();
            for (float v : xValues) {
                String label = axisLabel(mXAxis, v, xValues);
                if (label == null || label.length() == 0) {
                    continue;
                }
                float px = xToPixel(v);
                if (angle == 0f) {
                    canvas.drawText(label, px, y, mTextPaint);
                } else {
                    // A turned label ends at its position and hangs down to the left.
                    int s = canvas.save();
                    canvas.rotate(-angle, px, y - mTextPaint.getTextSize() / 2f);
                    canvas.drawText(label, px, y, mTextPaint);
                    canvas.restoreToCount(s);
                }
            }
        }
        drawYAxis(canvas, mAxisLeft, mLeftRange, true);
        drawYAxis(canvas, mAxisRight, mRightRange, false);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] range, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float lineX = left ? mContent.left : mContent.right;
        mRenderPaint.setColor(axis.getAxisLineColor());
        mRenderPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
        canvas.drawLine(lineX, mContent.top, lineX, mContent.bottom, mRenderPaint);
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? lineX - dp(4f) : lineX + dp(4f);
        List<Float> values = axisValues(axis, range[0], range[1], false);
        for (float v : values) {
            float py = yToPixel(v, axis.getAxisDependency());
            canvas.drawText(axisLabel(axis, v, values), x, py + mTextPaint.getTextSize() / 3f, mTextPaint);
        }
    }

    /** Index of the first entry not yet shown while an x animation runs. */
    private int visibleCount(int entryCount) {
        return (int) Math.ceil(entryCount * mPhaseX);
    }

    private void drawBars(Canvas canvas) {
        BarData bars = getBarDataToDraw();
        if (bars == null) {
            return;
        }
        float half = bars.getBarWidth() / 2f;
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : bars.getDataSets()) {
            YAxis.AxisDependency dep = set.getAxisDependency();
            float base = baseline(dep);
            int count = visibleCount(set.getEntryCount());
            for (int i = 0; i < count; i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = xToPixel(e.getX() - half);
                float right = xToPixel(e.getX() + half);
                if (mDrawBarShadow) {
                    mRenderPaint.setColor(Color.argb(40, 0, 0, 0));
                    canvas.drawRect(left, mContent.top, right, mContent.bottom, mRenderPaint);
                }
                float[] vals = e.getYVals();
                if (vals == null) {
                    mRenderPaint.setColor(set.getColor(i));
                    float top = yToPixel(e.getY() * mPhaseY, dep);
                    canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), mRenderPaint);
                } else {
                    float pos = 0f, neg = 0f;
                    for (int j = 0; j < vals.length; j++) {
                        float from, to;
                        if (vals[j] >= 0f) {
                            from = pos;
                            pos += vals[j];
                            to = pos;
                        } else {
                            from = neg;
                            neg += vals[j];
                            to = neg;
                        }
                        float y1 = yToPixel(from * mPhaseY, dep);
                        float y2 = yToPixel(to * mPhaseY, dep);
                        mRenderPaint.setColor(set.getColor(j));
                        canvas.drawRect(left, Math.min(y1, y2), right, Math.max(y1, y2), mRenderPaint);
                    }
                }
            }
        }
    }

    private void drawLines(Canvas canvas) {
        LineData lines = getLineDataToDraw();
        if (lines == null) {
            return;
        }
        for (LineDataSet set : lines.getDataSets()) {
            YAxis.AxisDependency dep = set.getAxisDependency();
            int count = visibleCount(set.getEntryCount());
            if (count < 1) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float px = xToPixel(e.getX());
                float py = yToPixel(e.getY() * mPhaseY, dep);
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                float base = baseline(dep);
                fill.lineTo(xToPixel(set.getEntryForIndex(count - 1).getX()), base);
                fill.lineTo(xToPixel(set.getEntryForIndex(0).getX()), base);
                fill.close();
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                mRenderPaint.setAlpha(85);
                canvas.drawPath(fill, mRenderPaint);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor(0));
            mRenderPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, mRenderPaint);
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getCircleColor());
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                canvas.drawCircle(xToPixel(e.getX()), yToPixel(e.getY() * mPhaseY, dep),
                        dp(set.getCircleRadius()), mRenderPaint);
            }
        }
    }

    private void drawValues(Canvas canvas) {
        if (mData.getEntryCount() > mMaxVisibleCount) {
            return;
        }
        List<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>> sets = mData.getDataSets();
        BarData bars = getBarDataToDraw();
        for (int di = 0; di < sets.size(); di++) {
            IBarLineScatterCandleBubbleDataSet<? extends Entry> set = sets.get(di);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            boolean isBar = set instanceof IBarDataSet;
            if (isBar ? bars == null : getLineDataToDraw() == null) {
                continue;
            }
            YAxis.AxisDependency dep = set.getAxisDependency();
            int count = visibleCount(set.getEntryCount());
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                prepareValuePaint(set, i);
                String text = formatValue(set, e.getY(), e, di);
                if (text == null) {
                    continue;
                }
                float px = xToPixel(e.getX());
                float py = yToPixel(e.getY() * mPhaseY, dep);
                float gap = dp(4f);
                float y;
                if (isBar && !mDrawValueAboveBar) {
                    y = e.getY() >= 0 ? py + gap + mValuePaint.getTextSize() : py - gap;
                } else {
                    y = e.getY() >= 0 || !isBar ? py - gap : py + gap + mValuePaint.getTextSize();
                }
                canvas.drawText(text, px, y, mValuePaint);
            }
        }
    }

    private void drawHighlights(Canvas canvas) {
        if (mIndicesToHighlight == null) {
            return;
        }
        BarData bars = getBarDataToDraw();
        for (Highlight h : mIndicesToHighlight) {
            IBarLineScatterCandleBubbleDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
            Entry e = mData.getEntryForHighlight(h);
            if (set == null || e == null) {
                continue;
            }
            YAxis.AxisDependency dep = set.getAxisDependency();
            float px = xToPixel(e.getX());
            float py = yToPixel(e.getY() * mPhaseY, dep);
            if (set instanceof IBarDataSet && bars != null) {
                float half = bars.getBarWidth() / 2f;
                float base = baseline(dep);
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(Color.argb(120, 0, 0, 0));
                canvas.drawRect(xToPixel(e.getX() - half), Math.min(py, base), xToPixel(e.getX() + half),
                        Math.max(py, base), mRenderPaint);
            } else {
                mRenderPaint.setStyle(Paint.Style.STROKE);
                mRenderPaint.setStrokeWidth(dp(1f));
                mRenderPaint.setColor(Color.rgb(255, 187, 115));
                canvas.drawLine(px, mContent.top, px, mContent.bottom, mRenderPaint);
                canvas.drawLine(mContent.left, py, mContent.right, py, mRenderPaint);
            }
        }
    }

    // ---- taps, markers, legend --------------------------------------------------------------

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mContent.isEmpty() || !mContent.contains(x, y)) {
            return null;
        }
        List<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>> sets = mData.getDataSets();
        Highlight best = null;
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        for (int di = 0; di < sets.size(); di++) {
            IBarLineScatterCandleBubbleDataSet<? extends Entry> set = sets.get(di);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = Math.abs(xToPixel(e.getX()) - x);
                float dy = Math.abs(yToPixel(e.getY(), set.getAxisDependency()) - y);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), di, set.getAxisDependency());
                }
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        IBarLineScatterCandleBubbleDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        Entry e = mData.getEntryForHighlight(h);
        if (set == null || e == null || mContent.isEmpty()) {
            return null;
        }
        return new float[]{xToPixel(e.getX()), yToPixel(e.getY() * mPhaseY, set.getAxisDependency())};
    }

    @Override
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        if (mData == null) {
            return;
        }
        for (IBarLineScatterCandleBubbleDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && set.getLabel().length() > 0) {
                labels.add(set.getLabel());
                colors.add(set.getColor(0));
            }
        }
    }
}
