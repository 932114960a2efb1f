/*
 * Lists emergency attendance figures, one row per EmergencyAttendanceStatisticsBean. Each row
 * shows a name, a formatted count and a donut giving the value as a percentage of maxValue. The
 * caller sets maxValue with setMaxValue before rows bind, and it is 0 until then.
 * onCreateViewHolder inflates the row, and onBindViewHolder does all formatting.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.EmergencyAttendanceStatisticsBean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class NewEmergencyAttendanceStatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<EmergencyAttendanceStatisticsBean> beans;
    //生成饼状图中颜色的数组
    private int[] colors = ColorTemplate.pieColors;
    /**
     * Shared denominator for every row's percentage. A value equal to it fills the donut at 100.
     */
    private double maxValue;

    public NewEmergencyAttendanceStatisticsAdapter(Context context, ArrayList<EmergencyAttendanceStatisticsBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        EmergencyAttendanceStatisticsBean bean = beans.get(position);
        double value = bean.getValue();
        String name = bean.getName();
        // Only a non-empty name is written to the row.
        if (!TextUtils.isEmpty(name)) {
            viewHolder.tvName.setText(name);
        }
        // Grouping pattern with no decimals: a value of 1234.6 is shown as 1,235, followed by the
        // count suffix.
        DecimalFormat df = new DecimalFormat(",###");
        viewHolder.tvValue.setText(df.format(value) + "人次");
        // US symbols force '.' as the decimal separator, so Float.parseFloat can read the text
        // back. For example, value 30 over maxValue 120 gives 25.0, formatted "25.00", so the
        // progress is 25.0.
        DecimalFormat df2 = new DecimalFormat("###.00", new DecimalFormatSymbols(Locale.US));
        double v = value / maxValue * 100;
        // Zero over a zero maxValue gives NaN, which is drawn as 0 progress.
        if (!Double.isNaN(v)) {
            String format = df2.format(v);
            viewHolder.donutProgress.setProgress(Float.parseFloat(format));
        } else {
            viewHolder.donutProgress.setProgress(0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the view is not attached to the list here.
        View v = LayoutInflater.from(context).inflate(R.layout.item_new_emergency_attendance_statistics, null);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.donut_progress)
        DonutProgress donutProgress;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_value)
        TextView tvValue;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
