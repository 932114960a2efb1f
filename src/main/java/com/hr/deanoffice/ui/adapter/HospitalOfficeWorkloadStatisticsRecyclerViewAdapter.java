/*
 * Shows office workload rows in a RecyclerView. Each row shows a rank, a trimmed code, a count, a
 * value in units of 10,000 with two decimals, and a donut giving the count's percentage of a
 * total. The list passed to the constructor is kept and read directly by getItemCount and each
 * bind. setTotal supplies the shared denominator and must come before binding, or be followed by a
 * refresh, for the percentages to be right.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InpatientDepartInfo;
import com.hr.deanoffice.common.util.DensityUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class HospitalOfficeWorkloadStatisticsRecyclerViewAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<InpatientDepartInfo> data;
    /**
     * Denominator for every row's percentage; it is 0 until setTotal is called.
     */
    private double total;
    private int[] colors = ColorTemplate.pieColors;//色彩模板
    DecimalFormat intFormat=new DecimalFormat("###,###,###");

    public HospitalOfficeWorkloadStatisticsRecyclerViewAdapter(Context context, ArrayList<InpatientDepartInfo> data) {
        this.context=context;
        this.data = data;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (data!=null&&data.size()>0) {
            // The displayed rank is position + 1, and only the top row gets the first-place
            // background.
            viewHolder.tvPosition.setText((position + 1) + "");
            if (position==0){
                viewHolder.tvPosition.setBackgroundResource(R.drawable.bg_rank_first);
            }else {
                viewHolder.tvPosition.setBackgroundResource(R.drawable.bg_rank_other);
            }
            // Padding comes after the background because a background drawable can replace the
            // view's padding with its own.
            viewHolder.tvPosition.setPadding(DensityUtils.dp2px(1), DensityUtils.dp2px(1), DensityUtils.dp2px(1), DensityUtils.dp2px(1));
        }
        InpatientDepartInfo inpatientDepartInfo = data.get(position);
        double value = inpatientDepartInfo.getValue();
        String deptcode = inpatientDepartInfo.getDeptcode();
         // The count is a double here, so the grouped whole-number format rounds it half-even,
         // e.g. 2.5 shows "2" and 3.5 shows "4".
         double num = inpatientDepartInfo.getNum();
        DecimalFormat IntFormat = new DecimalFormat("###,###,###");
        // The code is trimmed before display; a null or empty code clears the name so that a
        // recycled row does not keep an old name.
        if (!TextUtils.isEmpty(deptcode)){
            viewHolder.tvName.setText(deptcode.trim());
        }else {
            viewHolder.tvName.setText("");
        }

        if (num<0){
            viewHolder.tvValue.setText("0");
        }else {
            viewHolder.tvValue.setText(""+IntFormat.format(num));
        }

        //工作量转万
        DecimalFormat decimalFormat = new DecimalFormat("###,###,##0.00");
        // Two fixed decimals after scaling, e.g. 123456 becomes 12.3456 and shows as "12.35万".
        viewHolder.tvNumValue.setText(decimalFormat.format(value/10000.0)+"万");
        //百分比保留两位小数
        DecimalFormat numFormat = new DecimalFormat("###.00", DecimalFormatSymbols.getInstance(Locale.US));
        double percentage = num / total * 100;
        // NaN occurs when num and total are both 0; the donut then shows 0.
        if (!Double.isNaN(percentage)){
            String format = numFormat.format(percentage);
            viewHolder.donutProgress.setProgress(Float.parseFloat(format));
        }else {
            viewHolder.donutProgress.setProgress(0);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_hospital_office_workload_statistics,parent,false);
        return new ViewHolder(view);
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
        DonutProgress donutProgress;//进度条

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(ViewHolder.this, itemView);


        }

    }
}
