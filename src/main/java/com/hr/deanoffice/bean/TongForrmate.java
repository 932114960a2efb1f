/*
 * Formats chart numbers for both axis labels and value labels, choosing the pattern by the
 * dateType given at construction. Each call builds a fresh DecimalFormat into mFormat.
 */
package com.hr.deanoffice.bean;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class TongForrmate implements IAxisValueFormatter , IValueFormatter {
    protected DecimalFormat mFormat;
    private int dateType=0;

    public TongForrmate(int dateType) {
        this.dateType = dateType;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Type 1 divides by 10000 and keeps two decimals with grouping. For example, 1234567
        // becomes 123.4567 and prints as 123.46.
        if (dateType==1){
            mFormat = new DecimalFormat("###,###,##0.00");
            // "value" represents the position of the label on the axis (x or y)
            return mFormat.format(value/10000);
        }else if (dateType==2){
            // Types 2 and 3 round to a whole number and append a fixed suffix character. Type 4
            // keeps two decimals. Type 5 and any other value print a grouped integer, such as
            // 1,235 for 1234.6.
            mFormat = new DecimalFormat("###,###,##0");
            return mFormat.format(value)+"例";
        }else if (dateType==3){
            mFormat = new DecimalFormat("###,###,##0");
            return mFormat.format(value)+"人";
        }else if (dateType==4){
            mFormat = new DecimalFormat("###,###,##0.00");
            return mFormat.format(value);
        }else if (dateType==5){
            mFormat = new DecimalFormat("###,###,##0");
            return mFormat.format(value);
        }else {
            mFormat = new DecimalFormat("###,###,##0");
            return mFormat.format(value);
        }

    }

    /**
     * Matches the axis method for types 1 to 3, but type 4 falls to the else branch here, so value
     * labels for type 4 print without decimals.
     */
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

        if (dateType==1){
            mFormat = new DecimalFormat("###,###,##0.00");
            return mFormat.format(value/10000);
        }else if (dateType==2){
            mFormat = new DecimalFormat("###,###,##0");
            return mFormat.format(value)+"例";
        }else if (dateType==3){
            mFormat = new DecimalFormat("###,###,##0");
            return mFormat.format(value)+"人";
        }else {
            mFormat = new DecimalFormat("###,###,##0");
            return mFormat.format(value);
        }
    }
}
