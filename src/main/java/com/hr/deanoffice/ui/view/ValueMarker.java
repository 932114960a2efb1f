/*
 * Chart marker view that shows one fixed caption, set through setTitle, at every highlighted
 * point, whichever entry is selected.
 */
package com.hr.deanoffice.ui.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.hr.deanoffice.R;

public class ValueMarker extends MarkerView {
    private TextView textView;

    private String title;

    public ValueMarker(Context context, int layoutResource) {
        super(context, layoutResource);

        // The layout resource passed in must contain show_point_tv, or later calls fail on a null
        // view.
        textView = (TextView) findViewById(R.id.show_point_tv);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry's value is not shown; the caption stays null (empty) until setTitle is called.
        textView.setText(title);

        super.refreshContent(e, highlight);
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
