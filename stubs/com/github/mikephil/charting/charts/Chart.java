// Stand-in for MPAndroidChart (not served by any registry), written from the app's calls to it.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of all charts: holds the data, description, legend, highlight, marker and listener, runs
 * the build-up animation and turns taps into highlights. Subclasses draw the data.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;
    protected MarkerView mMarker;
    protected boolean mDrawMarkers = true;
    protected boolean mHighlightPerTapEnabled = true;
    /**
     * The coefficient is only clamped and stored in this stub; nothing here slows a fling with it,
     * unlike MPAndroidChart, whose touch listeners apply it to the fling after a drag.
     */
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    protected float mPhaseX = 1f, mPhaseY = 1f;

    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.DKGRAY;
    private ValueAnimator mAnimator;

    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float mDownX, mDownY;
    private boolean mTapCandidate;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    // ---- data -----------------------------------------------------------------------------

    /** Shows this data; any highlight is cleared. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Call after changing the data in place; the chart takes up the new ranges. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    /** Extra room around the chart content, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
        invalidate();
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    // ---- highlight, marker, listener --------------------------------------------------------

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    /** Sets the highlighted values without telling the listener; null clears them. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = (highs == null || highs.length == 0) ? null : highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    /**
     * Highlights one value (null clears) and, if asked, tells the listener which entry it is. A
     * highlight that points at no entry clears the highlight.
     */
    protected void highlightValue(Highlight h, boolean callListener) {
        Entry e = null;
        if (h != null && mData != null) {
            e = mData.getEntryForHighlight(h);
        }
        if (e == null) {
            mIndicesToHighlight = null;
        } else {
            mIndicesToHighlight = new Highlight[]{h};
        }
        if (callListener && mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, h);
            }
        }
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    // ---- animation --------------------------------------------------------------------------

    public void animateX(int durationMillis) {
        animate(durationMillis, null, true);
    }

    public void animateY(int durationMillis) {
        animate(durationMillis, null, false);
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        animate(durationMillis, easing, false);
    }

    private void animate(int durationMillis, final Easing.EasingOption easing, final boolean alongX) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (alongX) {
            mPhaseX = 0f;
        } else {
            mPhaseY = 0f;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(Math.max(0, durationMillis));
        mAnimator.setInterpolator(null);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = ease(easing, animation.getAnimatedFraction());
                if (alongX) {
                    mPhaseX = phase;
                } else {
                    mPhaseY = phase;
                }
                invalidate();
            }
        });
        mAnimator.start();
    }

    private static float ease(Easing.EasingOption easing, float t) {
        if (easing == null) {
            return t;
        }
        switch (easing) {
            case EaseInOutQuad:
                return t < 0.5f ? 2f * t * t : 1f - (-2f * t + 2f) * (-2f * t + 2f) / 2f;
            case EaseInSine:
                return 1f - (float) Math.cos(t * Math.PI / 2d);
            // Any easing option besides these two plays linearly in this stub, whereas
            // MPAndroidChart gives each EasingOption its own curve.
            default:
                return t;
        }
    }

    // ---- touch ------------------------------------------------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mTapCandidate = true;
                // Drags reach subclasses only through the empty onDragStart and onDrag hooks; this
                // stub has no pinch zoom or double-tap zoom, which the library's chart touch
                // listeners provide.
                onDragStart(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - mDownX) > slop || Math.abs(event.getY() - mDownY) > slop) {
                    mTapCandidate = false;
                }
                if (!mTapCandidate) {
                    onDrag(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mTapCandidate) {
                    performClick();
                    if (mHighlightPerTapEnabled) {
                        Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                        Highlight last = mIndicesToHighlight == null ? null : mIndicesToHighlight[0];
                        // Tapping the highlighted value again takes the highlight away.
                        if (h == null || h.equalTo(last)) {
                            highlightValue(null, true);
                        } else {
                            highlightValue(h, true);
                        }
                    }
                }
                mTapCandidate = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mTapCandidate = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The value nearest a tap at (x, y) pixels, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** A finger went down; charts that can be dragged note where. */
    protected void onDragStart(float x, float y) {
    }

    /** A finger moved further than a tap would. */
    protected void onDrag(float x, float y) {
    }

    // ---- drawing ----------------------------------------------------------------------------

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (mNoDataText != null && mNoDataText.length() > 0) {
                mTextPaint.setColor(mNoDataTextColor);
                mTextPaint.setTextSize(dp(12f));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        content.set(getPaddingLeft() + dp(mExtraLeft), getPaddingTop() + dp(mExtraTop),
                getWidth() - getPaddingRight() - dp(mExtraRight),
                getHeight() - getPaddingBottom() - dp(mExtraBottom));
        reserveLegendSpace(content);
        drawChart(canvas, content);
        drawMarkers(canvas);
        drawDescription(canvas, content);
        drawLegend(canvas);
    }

    /** Fits axes and data into the content area and draws them. */
    protected abstract void drawChart(Canvas canvas, RectF content);

    /** The pixel point of a highlighted value, or null when it is not drawn. */
    protected abstract float[] getMarkerPosition(Highlight h);

    /** One coloured form and label per legend entry. */
    protected abstract void collectLegendEntries(List<String> labels, List<Integer> colors);

    private void drawMarkers(Canvas canvas) {
        if (mMarker == null || !mDrawMarkers || mIndicesToHighlight == null) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(h);
            float[] pos = getMarkerPosition(h);
            if (e == null || pos == null) {
                continue;
            }
            mMarker.refreshContent(e, h);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }

    private void drawDescription(Canvas canvas, RectF content) {
        if (!mDescription.isEnabled() || mDescription.getText() == null || mDescription.getText().length() == 0) {
            return;
        }
        mTextPaint.setColor(mDescription.getTextColor());
        mTextPaint.setTextSize(dp(mDescription.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        float x, y;
        if (mDescription.hasPosition()) {
            x = mDescription.getPosX();
            y = mDescription.getPosY();
        } else {
            x = getWidth() - getPaddingRight() - dp(5f);
            y = getHeight() - getPaddingBottom() - dp(mDescription.getYOffset());
        }
        canvas.drawText(mDescription.getText(), x, y, mTextPaint);
    }

    private float legendHeight() {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegendEntries(labels, colors);
        if (labels.isEmpty()) {
            return 0f;
        }
        float line = Math.max(dp(mLegend.getFormSize()), dp(mLegend.getTextSize())) + dp(mLegend.getYEntrySpace());
        int rows = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL ? labels.size() : legendRows(labels);
        return rows * line + dp(mLegend.getYOffset());
    }

    private int legendRows(List<String> labels) {
        if (!mLegend.isWordWrapEnabled()) {
            return 1;
        }
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        float avail = getWidth() - getPaddingLeft() - getPaddingRight();
        float used = 0f;
        int rows = 1;
        for (String label : labels) {
            float w = legendEntryWidth(label);
            if (used > 0f && used + w > avail) {
                rows++;
                used = 0f;
            }
            used += w;
        }
        return rows;
    }

    private float legendEntryWidth(String label) {
        return dp(mLegend.getFormSize()) + dp(mLegend.getFormToTextSpace())
                + mTextPaint.measureText(label == null ? "" : label) + dp(mLegend.getXEntrySpace());
    }

    private void reserveLegendSpace(RectF content) {
        if (!mLegend.isEnabled() || mLegend.isDrawInsideEnabled()) {
            return;
        }
        float h = legendHeight();
        if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            // A vertical legend stands beside the chart.
            List<String> labels = new ArrayList<>();
            collectLegendEntries(labels, new ArrayList<Integer>());
            mTextPaint.setTextSize(dp(mLegend.getTextSize()));
            float w = 0f;
            for (String label : labels) {
                w = Math.max(w, legendEntryWidth(label));
            }
            w = Math.min(w, content.width() / 2f);
            if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                content.right -= w;
            } else {
                content.left += w;
            }
        } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            content.top += h;
        } else {
            content.bottom -= h;
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegendEntries(labels, colors);
        if (labels.isEmpty()) {
            return;
        }
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(mLegend.getFormSize());
        float line = Math.max(form, dp(mLegend.getTextSize())) + dp(mLegend.getYEntrySpace());
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        boolean right = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT;
        boolean top = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float left = getPaddingLeft() + dp(5f);
        float avail = getWidth() - getPaddingRight() - left;
        float y = top ? getPaddingTop() + dp(mLegend.getYOffset())
                : getHeight() - getPaddingBottom() - legendHeight();
        float x = left;
        if (vertical && right) {
            float w = 0f;
            for (String label : labels) {
                w = Math.max(w, legendEntryWidth(label));
            }
            x = getWidth() - getPaddingRight() - w;
        }
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i) == null ? "" : labels.get(i);
            float w = legendEntryWidth(label);
            if (!vertical && mLegend.isWordWrapEnabled() && x > left && x + w > left + avail) {
                x = left;
                y += line;
            }
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(colors.get(i));
            float cy = y + line / 2f;
            canvas.drawRect(x, cy - form / 2f, x + form, cy + form / 2f, mRenderPaint);
            canvas.drawText(label, x + form + dp(mLegend.getFormToTextSpace()),
                    cy + mTextPaint.getTextSize() / 3f, mTextPaint);
            if (vertical) {
                y += line;
            } else {
                x += w;
            }
        }
    }

    /** The text drawn for one value: through the set's formatter, else a plain number. */
    protected String formatValue(IDataSet<?> set, float value, Entry e, int dataSetIndex) {
        IValueFormatter f = set.getValueFormatter();
        if (f != null) {
            return f.getFormattedValue(value, e, dataSetIndex, mViewPortHandler);
        }
        return new DecimalFormat("###,###,##0.#").format(value);
    }

    /** Sets up mValuePaint for the value text of one entry of this set. */
    protected void prepareValuePaint(IDataSet<?> set, int entryIndex) {
        mValuePaint.setTextSize(dp(set.getValueTextSize()));
        mValuePaint.setColor(set.getValueTextColor(entryIndex));
        mValuePaint.setTypeface(set.getValueTypeface());
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
