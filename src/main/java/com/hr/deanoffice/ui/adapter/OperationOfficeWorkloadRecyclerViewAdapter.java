/*
 * Shows per-department surgery workload as a ranked list. Each row has a rank badge, the
 * department name, a formatted count and cost, and a donut showing the count's share of a total.
 * The total must be given through setTotal before rows are bound; while it is 0, a zero count
 * yields NaN and an empty donut.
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
import com.hr.deanoffice.bean.ZhuYuanDoctorInfo;
import com.hr.deanoffice.utils.MoneyUtils;
import com.hr.deanoffice.common.util.DensityUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OperationOfficeWorkloadRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ZhuYuanDoctorInfo> doctorList;
    private double total;
    /**
     * Color palette taken from the charting library; nothing in this adapter reads it.
     */
    private int[] colors = ColorTemplate.pieColors;
    /**
     * Groups thousands with commas and shows no decimals, e.g. 12345 becomes "12,345".
     */
    DecimalFormat formatter = new DecimalFormat("###,###,###");

    public OperationOfficeWorkloadRecyclerViewAdapter(Context context,
        ArrayList<ZhuYuanDoctorInfo> doctorList) {
        this.context = context;
        this.doctorList = doctorList;
    }

    /**
     * Denominator for every row's donut percentage; call notifyDataSetChanged afterwards for bound
     * rows to pick up a new value.
     */
    public void setTotal(double total) {
        this.total = total;
    }

    @Override
    public int getItemCount() {
        return doctorList.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_num_value)
        TextView tvNumValue;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.donut_progress)
        DonutProgress donutProgress;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ViewHolder holder = ((ViewHolder) holder1);
        if (doctorList != null && doctorList.size() > 0) {
            // Ranks are 1-based; only the first row gets the first-place badge background.
            holder.tvPosition.setText("" + (position + 1));
            if (position == 0) {
                holder.tvPosition.setBackgroundResource(R.drawable.bg_rank_first);
            } else {
                holder.tvPosition.setBackgroundResource(R.drawable.bg_rank_other);
            }
            holder.tvPosition.setPadding(DensityUtils.dp2px(1), DensityUtils.dp2px(1), DensityUtils.dp2px(1), DensityUtils.dp2px(1));

        }

        ZhuYuanDoctorInfo zhuYuanDoctorInfo = doctorList.get(position);
        double ssGzlCost = zhuYuanDoctorInfo.getSsGzlCost();
        String dept_name = zhuYuanDoctorInfo.getDept_name();
        int ssGzlNum = zhuYuanDoctorInfo.getSsGzlNum();

        if (!TextUtils.isEmpty(dept_name)) {
            holder.tvName.setText(dept_name);
        } else {
            holder.tvName.setText("");
        }
        // Negative counts are shown as "0", but the donut below still uses the raw value.
        if (ssGzlNum < 0) {
            holder.tvValue.setText("0");
        } else {
            holder.tvValue.setText(formatter.format(ssGzlNum));
        }
        holder.tvNumValue.setText(MoneyUtils.format(ssGzlCost));

        // An int count divided by the double total gives a floating-point percent, e.g. 3 of 12
        // gives 25.0. A count and total of 0 both give NaN, which is shown as 0.
        double temp = ssGzlNum / this.total * 100;
        if (!Double.isNaN(temp)) {
            // The US locale makes the decimal separator a period, so Float.parseFloat can read the
            // two-decimal text, e.g. "25.00" becomes 25.0f.
            DecimalFormat decimalFormat = new DecimalFormat("###,###,###.00", DecimalFormatSymbols.getInstance(Locale.US));
            String newtemp = decimalFormat.format(temp);

            holder.donutProgress.setProgress(Float.parseFloat(newtemp));
        } else {
            holder.donutProgress.setProgress(0f);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_operation_office_workload, parent, false);
        return new ViewHolder(view);
    }
}
