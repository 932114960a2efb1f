/*
 * Shows a ranked list of hospitalization income entries from HospitalizationIncomBean items. Each
 * row has a 1-based rank badge, the name, the amount and a donut giving the amount as a percentage
 * of maxValue. The caller sets maxValue and rankType before rows bind. maxValue is the shared
 * denominator, and rankType controls whether the amount text is written. onCreateViewHolder
 * inflates against the parent, and onBindViewHolder fills each row.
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
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.utils.MoneyUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class NewHospitalizationIncomeTopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<HospitalizationIncomBean> items;
    private Context context;

    //生成饼状图中颜色的数组
    private int[] colors = ColorTemplate.pieColors;
    /**
     * Shared denominator for every row's percentage. It is 0 until setMaxValue is called.
     */
    private double maxValue;
    /**
     * Only 1, 2 and 3 write the amount text, and all three format it the same way. The default 0
     * or any other value leaves the text unset.
     */
    private int rankType;

    public NewHospitalizationIncomeTopAdapter(Context context, ArrayList<HospitalizationIncomBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (items != null && items.size() > 0) {
            // The rank is the position plus one. Row 0 shows 1 with the first-place background,
            // and every later row gets the other background.
            viewHolder.tvPosition.setText((position + 1) + "");
            if (position == 0) {
                viewHolder.tvPosition.setBackgroundResource(R.drawable.bg_rank_first);
            } else {
                viewHolder.tvPosition.setBackgroundResource(R.drawable.bg_rank_other);
            }
            // The 1dp padding is set after the background, because changing a background drawable
            // can replace the view's padding.
            viewHolder.tvPosition.setPadding(DensityUtils.dp2px(1), DensityUtils.dp2px(1), DensityUtils.dp2px(1), DensityUtils.dp2px(1));
        }
        HospitalizationIncomBean bean = items.get(position);
        double value = bean.getValue();
        String name = bean.getName();
        if (!TextUtils.isEmpty(name)) {
            viewHolder.tvName.setText(name);
        }
        if (rankType == 1) {
            viewHolder.tvNumValue.setText(MoneyUtils.format(value));
        } else if (rankType == 2) {
            viewHolder.tvNumValue.setText(MoneyUtils.format(value));
        } else if (rankType == 3) {
            viewHolder.tvNumValue.setText(MoneyUtils.format(value));
        }
        // US symbols give a '.' separator that Float.parseFloat can read. For example, 80 over
        // maxValue 160 gives 50.0, formatted "50.00".
        DecimalFormat df2 = new DecimalFormat("###.00", DecimalFormatSymbols.getInstance(Locale.US));
        double v = value / maxValue * 100;
        // A zero amount over a zero maxValue gives NaN, which is shown as 0 progress.
        if (!Double.isNaN(v)) {
            String format = df2.format(v);
            viewHolder.donutProgress.setProgress(Float.parseFloat(format));
        } else {
            viewHolder.donutProgress.setProgress(0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching applies the row's layout parameters,
        // while RecyclerView still does the attaching.
        View v = LayoutInflater.from(context).inflate(R.layout.item_new_hospitalization_income_top, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.donut_progress)
        DonutProgress donutProgress;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_numValue)
        TextView tvNumValue;
        @BindView(R.id.tv_position)
        TextView tvPosition;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
