/*
 * Formats chart values and axis labels as percentages for MPAndroidChart, sharing one
 * DecimalFormat between both formatter interfaces.
 */
package com.hr.deanoffice.bean;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Custom formatter used to format percentage values. Outputs the "%" symbol at
 * the end of the value.
 */
public class PercentFormatter implements IValueFormatter, IAxisValueFormatter {

    protected DecimalFormat mFormat;

    public PercentFormatter() {
        // Two decimals with grouping in the default locale, e.g. 1234.5 becomes "1,234.50" and 0.5
        // becomes "0.50".
        mFormat = new DecimalFormat("###,###,##0.00");
    }

    // IValueFormatter
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                    ViewPortHandler viewPortHandler) {
        // Value labels append "%" directly, so 12.5 shows as "12.50%".
        return mFormat.format(value) + "%";
    }

    // IAxisValueFormatter
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Axis labels insert a space before the sign, giving "12.50 %".
        return mFormat.format(value) + " %";
    }

    public int getDecimalDigits() {
        return 1;
    }

	/**
	 * Lets the caller supply its own pattern in place of the default two-decimal one.
	 */
	public PercentFormatter(DecimalFormat mFormat) {
		this.mFormat = mFormat;
	}
}
