/*
 * Lists hospitalization income entries, one row per HospitalizationIncomBean. Each row shows a
 * name, the amount formatted by MoneyUtils, and a donut giving the amount as a percentage of
 * maxValue. setMaxValue supplies the shared denominator and should run before rows bind, since it
 * is 0 until then. onCreateViewHolder inflates the row, and onBindViewHolder fills it.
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
import com.hr.deanoffice.bean.HospitalizationIncomBean;
import com.hr.deanoffice.utils.MoneyUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class NewHospitalizationIncomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<HospitalizationIncomBean> items;
    private Context context;

    //生成饼状图中颜色的数组
    private int[] colors = ColorTemplate.pieColors;
    /**
     * Denominator shared by all rows. An amount equal to it yields 100 progress.
     */
    private double maxValue;

    public NewHospitalizationIncomeAdapter(Context context, ArrayList<HospitalizationIncomBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        HospitalizationIncomBean bean = items.get(position);
        double value = bean.getValue();
        String name = bean.getName();
        // An empty name leaves the name text untouched.
        if (!TextUtils.isEmpty(name)) {
            viewHolder.tvName.setText(name);
        }
        viewHolder.tvValue.setText(MoneyUtils.format(value));
        // US symbols keep '.' as the separator, so parseFloat accepts the result. For example, 50
        // over maxValue 200 gives 25.0, formatted "25.00".
        DecimalFormat df2 = new DecimalFormat("###.00", DecimalFormatSymbols.getInstance(Locale.US));
        double v = value / maxValue * 100;
        // With both amount and maxValue at zero, the division gives NaN, and the donut is set to
        // 0.
        if (!Double.isNaN(v)) {
            String format = df2.format(v);
            viewHolder.donutProgress.setProgress(Float.parseFloat(format));
        } else {
            viewHolder.donutProgress.setProgress(0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed, so the row is created detached for RecyclerView to attach.
        View v = LayoutInflater.from(context).inflate(R.layout.item_new_hospitalization_income, null);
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
