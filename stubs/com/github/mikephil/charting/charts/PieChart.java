// Stand-in for MPAndroidChart (not served by any registry), written from the app's calls to it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * A pie (or, with a hole, a donut) of slices sized by the share of each value, clockwise from
 * the rotation angle, with a text in the middle. A highlighted slice moves outwards.
 */
public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues;
    private CharSequence mCenterText = "";
    private boolean mDrawCenterText = true;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private boolean mDrawSlicesUnderHole;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mRotationEnabled = true;
    private float mRotationAngle = 270f;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;

    // Geometry of the last draw, used for taps and markers.
    private final RectF mCircleBox = new RectF();
    private float mRadius;
    private float mDragStartAngle;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Values are shown as their percentage of the whole pie. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    /** The text in the middle; a line break starts a new line. */
    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /** Whether the slices still reach the centre behind the hole. */
    public void setDrawSlicesUnderHole(boolean enabled) {
        mDrawSlicesUnderHole = enabled;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    /** Alpha 0 (invisible) to 255 of the ring drawn around the hole. */
    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** Radius of the ring around the hole in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    /** Whether a drag turns the pie. */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = normalize(angle);
        invalidate();
    }

    /** Whether each slice shows its label. */
    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /** Same as setDrawEntryLabels. */
    public void setDrawSliceText(boolean enabled) {
        setDrawEntryLabels(enabled);
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    /** Entry label size in dp. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    /**
     * Highlights the slice at this position, as a tap on it would, and tells the listener. The
     * value is kept as the highlight's y. A position with no slice clears the highlight.
     */
    public void setSelect(int position, float value) {
        PieDataSet set = mData == null ? null : mData.getDataSet();
        highlightValue(new Highlight(position, value, 0,
                set == null ? null : set.getAxisDependency()), true);
    }

    // ---- drawing ----------------------------------------------------------------------------

    private static float normalize(float angle) {
        float a = angle % 360f;
        return a < 0f ? a + 360f : a;
    }

    private boolean isHighlighted(int index) {
        if (mIndicesToHighlight == null) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if ((int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        PieDataSet set = mData.getDataSet();
        if (set == null) {
            return;
        }
        float shift = dp(set.getSelectionShift());
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float room = shift + (outside ? dp(28f) : 0f);
        mRadius = Math.max(0f, Math.min(content.width(), content.height()) / 2f - room);
        float cx = content.centerX();
        float cy = content.centerY();
        mCircleBox.set(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius);
        if (mRadius <= 0f) {
            return;
        }
        float total = mData.getYValueSum();
        float holeR = mDrawHole ? mRadius * mHoleRadiusPercent / 100f : 0f;
        boolean ring = mDrawHole && !mDrawSlicesUnderHole && holeR > 0f;

        // Slices.
        float angle = mRotationAngle;
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = total == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / total * 360f * mPhaseY;
            if (sweep > 0f) {
                float gap = Math.min(sweep / 2f, (float) Math.toDegrees(dp(set.getSliceSpace()) / mRadius));
                float start = angle + gap / 2f;
                float drawn = sweep - gap;
                float dx = 0f, dy = 0f;
                if (isHighlighted(i)) {
                    double mid = Math.toRadians(angle + sweep / 2f);
                    dx = (float) (Math.cos(mid) * shift);
                    dy = (float) (Math.sin(mid) * shift);
                }
                RectF outer = new RectF(mCircleBox);
                outer.offset(dx, dy);
                Path path = new Path();
                if (drawn >= 360f) {
                    path.addCircle(cx + dx, cy + dy, mRadius, Path.Direction.CW);
                    if (ring) {
                        path.addCircle(cx + dx, cy + dy, holeR, Path.Direction.CCW);
                    }
                } else if (ring) {
                    RectF inner = new RectF(cx + dx - holeR, cy + dy - holeR, cx + dx + holeR, cy + dy + holeR);
                    path.arcTo(outer, start, drawn);
                    path.arcTo(inner, start + drawn, -drawn);
                    path.close();
                } else {
                    path.moveTo(cx + dx, cy + dy);
                    path.arcTo(outer, start, drawn);
                    path.close();
                }
                mRenderPaint.setColor(set.getColor(i));
                canvas.drawPath(path, mRenderPaint);
            }
            angle += sweep;
        }

        // Hole, the ring around it, and the centre text.
        if (mDrawHole) {
            float ringR = mRadius * mTransparentCircleRadiusPercent / 100f;
            if (ringR > holeR && mTransparentCircleAlpha > 0) {
                mRenderPaint.setColor(mTransparentCircleColor);
                mRenderPaint.setAlpha(mTransparentCircleAlpha);
                canvas.drawCircle(cx, cy, ringR, mRenderPaint);
            }
            if (holeR > 0f) {
                mRenderPaint.setColor(mHoleColor);
                canvas.drawCircle(cx, cy, holeR, mRenderPaint);
            }
            // The centre text is drawn only when the hole is on, unlike MPAndroidChart, which
            // draws it whenever centre text is enabled, with or without a hole.
            if (mDrawCenterText && mCenterText.length() > 0) {
                mTextPaint.setTextSize(dp(12f));
                mTextPaint.setColor(Color.BLACK);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                String[] lines = mCenterText.toString().split("\n");
                float lineH = mTextPaint.getFontSpacing();
                float y = cy - lineH * (lines.length - 1) / 2f + mTextPaint.getTextSize() / 3f;
                for (String line : lines) {
                    canvas.drawText(line, cx, y, mTextPaint);
                    y += lineH;
                }
            }
        }

        drawSliceTexts(canvas, set, total, cx, cy, holeR);
    }

    private void drawSliceTexts(Canvas canvas, PieDataSet set, float total, float cx, float cy, float holeR) {
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = total == 0f ? 0f : Math.abs(e.getY()) / total * 360f * mPhaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (sweep <= 0f || !e.isDrawText()) {
                continue;
            }
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            String value = null;
            if (set.isDrawValuesEnabled()) {
                float v = mUsePercentValues ? (total == 0f ? 0f : Math.abs(e.getY()) / total * 100f) : e.getY();
                value = formatValue(set, v, e, 0);
            }
            String label = mDrawEntryLabels ? e.getLabel() : null;
            if (value == null && label == null) {
                continue;
            }
            prepareValuePaint(set, i);
            mTextPaint.setTextSize(dp(mEntryLabelTextSize));
            if (outside) {
                float r1 = mRadius * set.getValueLinePart1OffsetPercentage() / 100f;
                // The bend of the value line sits a fixed 12 dp past the rim, and the flat part
                // below is a fixed 10 dp long. MPAndroidChart instead sizes both parts from the
                // data set's value-line part lengths, as fractions of the radius.
                float r2 = mRadius + dp(12f);
                float x2 = cx + cos * r2;
                float y2 = cy + sin * r2;
                float x3 = x2 + (cos >= 0 ? dp(10f) : -dp(10f));
                mRenderPaint.setStyle(Paint.Style.STROKE);
                mRenderPaint.setStrokeWidth(dp(1f));
                mRenderPaint.setColor(set.getValueLineColor());
                canvas.drawLine(cx + cos * r1, cy + sin * r1, x2, y2, mRenderPaint);
                canvas.drawLine(x2, y2, x3, y2, mRenderPaint);
                mRenderPaint.setStyle(Paint.Style.FILL);
                Paint.Align align = cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT;
                float tx = x3 + (cos >= 0 ? dp(2f) : -dp(2f));
                mValuePaint.setTextAlign(align);
                mTextPaint.setTextAlign(align);
                // Outside labels take the value colour, since they sit on the background.
                mTextPaint.setColor(mValuePaint.getColor());
                drawTexts(canvas, value, label, tx, y2);
                mValuePaint.setTextAlign(Paint.Align.CENTER);
            } else {
                float r = mDrawHole ? (mRadius + holeR) / 2f : mRadius * 0.65f;
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                mTextPaint.setColor(mEntryLabelColor);
                drawTexts(canvas, value, label, cx + cos * r, cy + sin * r);
            }
        }
    }

    /** Value on top, label below, centred on y. */
    private void drawTexts(Canvas canvas, String value, String label, float x, float y) {
        if (value != null && label != null) {
            canvas.drawText(value, x, y, mValuePaint);
            canvas.drawText(label, x, y + mTextPaint.getFontSpacing(), mTextPaint);
        } else if (value != null) {
            canvas.drawText(value, x, y + mValuePaint.getTextSize() / 3f, mValuePaint);
        } else {
            canvas.drawText(label, x, y + mTextPaint.getTextSize() / 3f, mTextPaint);
        }
    }

    // ---- taps, rotation, markers, legend ----------------------------------------------------

    private float angleOf(float x, float y) {
        return normalize((float) Math.toDegrees(Math.atan2(y - mCircleBox.centerY(), x - mCircleBox.centerX())));
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = mData == null ? null : mData.getDataSet();
        if (set == null || mRadius <= 0f) {
            return null;
        }
        float dist = (float) Math.hypot(x - mCircleBox.centerX(), y - mCircleBox.centerY());
        float holeR = mDrawHole ? mRadius * mHoleRadiusPercent / 100f : 0f;
        if (dist > mRadius || dist < holeR) {
            return null;
        }
        float total = mData.getYValueSum();
        if (total == 0f) {
            return null;
        }
        float rel = normalize(angleOf(x, y) - mRotationAngle);
        float acc = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            acc += Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            if (rel < acc) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0, set.getAxisDependency());
            }
        }
        return null;
    }

    @Override
    protected void onDragStart(float x, float y) {
        mDragStartAngle = angleOf(x, y) - mRotationAngle;
    }

    @Override
    protected void onDrag(float x, float y) {
        if (mRotationEnabled) {
            // The pie turns only while the finger moves and stops on release, unlike
            // MPAndroidChart, which by default keeps turning after a fling and slows down.
            setRotationAngle(angleOf(x, y) - mDragStartAngle);
        }
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        PieDataSet set = mData.getDataSet();
        float total = mData.getYValueSum();
        int index = (int) h.getX();
        if (set == null || total == 0f || index < 0 || index >= set.getEntryCount()) {
            return null;
        }
        float angle = mRotationAngle;
        for (int i = 0; i < index; i++) {
            angle += Math.abs(set.getEntryForIndex(i).getY()) / total * 360f * mPhaseY;
        }
        angle += Math.abs(set.getEntryForIndex(index).getY()) / total * 360f * mPhaseY / 2f;
        double rad = Math.toRadians(angle);
        float r = mRadius * 0.75f;
        return new float[]{mCircleBox.centerX() + (float) Math.cos(rad) * r,
                mCircleBox.centerY() + (float) Math.sin(rad) * r};
    }

    @Override
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData == null ? null : mData.getDataSet();
        if (set == null) {
            return;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            labels.add(set.getEntryForIndex(i).getLabel());
            colors.add(set.getColor(i));
        }
    }
}
