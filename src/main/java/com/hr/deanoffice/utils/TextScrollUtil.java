package com.hr.deanoffice.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Title text of the web screens: one line that scrolls sideways (marquee) when the title is
 * longer than the bar, without needing focus.
 */
public class TextScrollUtil extends TextView {

    public TextScrollUtil(Context context) {
        this(context, null);
    }

    public TextScrollUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    /** The marquee runs only on focused text; the title always counts as focused. */
    @Override
    public boolean isFocused() {
        return true;
    }
}
