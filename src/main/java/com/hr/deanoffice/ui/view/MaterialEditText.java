/*
 * Draws a Material-style text field on top of the standard EditText: a hint that fades in above
 * the text, a custom underline and, when a maximum length is set, an "n / max" counter below the
 * line. initView reads colors, hint and limit from XML, creates the three paints and the hint
 * animator, enlarges the padding to make room, and installs listeners. The text watcher and focus
 * listener only change paint colors, stroke width, counter text and animation state. onDraw reads
 * that shared state on every frame and paints the decorations before the normal text. None of this
 * is set up unless an attribute set is supplied.
 */
package com.hr.deanoffice.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.hr.deanoffice.R;

public class MaterialEditText extends AppCompatEditText {

    private Paint underlinePaint;
    private TextPaint hintPaint;
    private TextPaint counterPaint;
    private String hintString;
    /**
     * Records whether the hint animation was last run forward. This lets it be started or reversed
     * only once per change between empty and non-empty text.
     */
    private boolean hintShown = false;
    private int hintOffset;
    private int activeColor;
    private int focusedColor;
    private int errorColor;
    private int counterOffset;
    /**
     * A value of -1 means no limit: no counter text is built or drawn, and the error color is
     * never applied.
     */
    private int maxLength;
    private int currentLength;
    private int underlineY;
    private StringBuffer counterText;
    /**
     * hintAnimator drives this from 0 to 255, and onDraw uses it directly as the hint paint's
     * alpha.
     */
    private float hintAlpha = 0F;
    private float hintScale;
    ValueAnimator hintAnimator;

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * Adds the hint and counter space on top of the current padding, so each call grows it
     * further. initView calls it once, after both offsets are computed.
     */
    private void updatePadding() {
        super.setPadding(getPaddingLeft(), getPaddingTop() +
                hintOffset, getPaddingRight(),
                getPaddingBottom() + counterOffset + dpToPx(5));
    }

    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Because ascent is negative, the result is the size of the ascent plus the gap between bottom
     * and descent. Both the hint offset and the counter offset are built from it.
     */
    private float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.bottom - fm.descent - fm.ascent;
    }

    private int measureTextWidth(String text, TextPaint paint) {
        return (int) paint.measureText(text);
    }

    private void initView(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                    R.styleable.MaterialEditText);
            // Values are read by position index within the styleable array. A missing limit yields
            // -1, which disables the counter.
            maxLength = typedArray.getInteger(2, -1);
            activeColor = typedArray.getColor(4, 0xEE18B4ED);
            focusedColor = typedArray.getColor(0, 0xFF18B4ED);
            if ((hintString =
                    typedArray.getString(1)) == null)
                hintString = "";
            errorColor = typedArray.getColor(3, 0xFFFF0000);
            //Recycle typedArray
            typedArray.recycle();
            counterText = new StringBuffer();

            underlinePaint = new Paint();
            underlinePaint.setColor(0xFFcccccc);
            underlinePaint.setAntiAlias(true);
            underlinePaint.setStrokeWidth(dpToPx(0.35F));
            underlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            underlinePaint.setStrokeCap(Paint.Cap.ROUND);
            hintPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            hintPaint.setTextSize(spToPx(14.5F));
            hintPaint.setColor(focusedColor);
            counterPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            counterPaint.setTextSize(spToPx(14.5F));
            counterPaint.setColor(0xFFcccccc);
            hintOffset = (int) getFontHeight(hintPaint) + dpToPx(4);
            // The counter offset is measured with hintPaint, which works because counterPaint uses
            // the same text size.
            counterOffset = (int) getFontHeight(hintPaint) + dpToPx(6);
            updatePadding();
            // Animates from 0 to 255 so the value can serve as the hint's alpha. reverse() plays
            // the same range backwards to fade the hint out.
            hintAnimator = ValueAnimator.ofFloat(0F, 255F);
            hintAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    hintAlpha = (float) animation.getAnimatedValue();
                    // Maps alpha to a scale factor for the hint's y position. At 0 it gives 1.5,
                    // and at 255 it gives 1.5 - 255 × 0.0019607844 ≈ 1.0, so the hint settles into
                    // its resting place as it becomes opaque.
                    hintScale = (float) (1.5 + (hintAlpha * (-0.0019607844F)));
                    // Redraws on every animation frame so onDraw picks up the new alpha and scale.
                    invalidate();
                }
            });
            addListeners();
            setHintTextColor(0xFFcccccc);
            setGravity(4);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Clears the background on every size change, so only the underline drawn in onDraw
            // marks the field. The API check uses setBackground where it exists and
            // setBackgroundDrawable on older versions.
            setBackground(null);
        } else {
            setBackgroundDrawable(null);
        }
    }

    private void addListeners() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (maxLength != -1) {
                    // The same buffer is cleared and refilled on each edit. Example: with
                    // maxLength 10, typing 12 characters gives "12 / 10" with the underline and
                    // counter in errorColor, while 10 or fewer uses activeColor and grey.
                    counterText.delete(0, counterText.length());
                    currentLength = editable.length();
                    counterText.append(currentLength);
                    counterText.append(" / ");
                    counterText.append(maxLength);
                    if (currentLength > maxLength) {
                        underlinePaint.setColor(errorColor);
                        counterPaint.setColor(errorColor);
                    } else {
                        underlinePaint.setColor(activeColor);
                        counterPaint.setColor(0xFFcccccc);
                    }
                }
                // The hint fades in when the focused field gets its first character and fades out
                // when it is emptied. hintShown prevents repeated starts while typing, and edits
                // made without focus leave the hint unchanged.
                if (editable.length() == 0 && hintShown && isFocused()) {
                    hintAnimator.reverse();
                    hintShown = false;
                } else if (editable.length() != 0 && !hintShown && isFocused()) {
                    hintAnimator.start();
                    hintShown = true;
                }
            }
        });
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus thickens the underline and re-checks the limit against the stored
                // currentLength, because losing focus had turned the colors grey.
                if (b) {
                    underlinePaint.setStrokeWidth(dpToPx(1.3F));
                    hintPaint.setColor(focusedColor);
                    if (currentLength > maxLength && maxLength != -1) {
                        underlinePaint.setColor(errorColor);
                        counterPaint.setColor(errorColor);
                    } else {
                        underlinePaint.setColor(activeColor);
                        counterPaint.setColor(0xFFcccccc);
                    }
                } else {
                    // Losing focus greys the hint and the underline and thins the line, but leaves
                    // the counter color as it was.
                    hintPaint.setColor(0xFFcccccc);
                    underlinePaint.setColor(0xFFcccccc);
                    underlinePaint.setStrokeWidth(dpToPx(0.35F));
                }
            }
        });
    }

    private float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Adding the scroll offsets keeps the hint, underline and counter fixed in view while the
        // text scrolls. The underline sits 5dp below the content area, inside the extra bottom
        // padding.
        underlineY = getScrollY() + getHeight() - getPaddingBottom() + dpToPx(5);
        hintPaint.setAlpha((int) hintAlpha);
        // The y position is multiplied by hintScale, so the hint moves from 1.5 times its resting
        // height down to that height as it fades in.
        canvas.drawText(hintString, getScrollX(), (getScrollY() - dpToPx(4) + hintOffset) * hintScale, hintPaint);
        canvas.drawRect(getScrollX(), underlineY, getScrollX() + getWidth() - getPaddingRight(),
                underlineY + dpToPx(0.8F), underlinePaint);
        // The counter is right-aligned: its x is the right content edge minus the measured text
        // width, and it sits counterOffset below the underline.
        if (maxLength != -1)
            canvas.drawText(counterText.toString(), getScrollX() + getWidth() - getPaddingRight() -
                            measureTextWidth(counterText.toString(),
                                    counterPaint), underlineY + counterOffset,
                    counterPaint);
        // The base EditText content is drawn last, on top of the decorations.
        super.onDraw(canvas);
    }
}
