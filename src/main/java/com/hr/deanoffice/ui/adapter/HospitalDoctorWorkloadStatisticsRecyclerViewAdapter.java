/*
 * Shows doctor workload rows in a RecyclerView. Each row shows a rank, a code, a count, a value
 * scaled to units of 10,000, and a donut whose progress is the count's share of a total. The
 * adapter keeps the caller's list, so getItemCount and each bind read it directly. setTotal has to
 * be called before rows bind, or followed by a refresh, for the donut to use the right total.
 * Holders come from one layout, and ButterKnife fills their view fields.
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
import com.hr.deanoffice.bean.GongzuoLiangInfo;
import com.hr.deanoffice.common.util.DensityUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Description ：院领导驾驶舱工作量统计适配器
 */
public class HospitalDoctorWorkloadStatisticsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<GongzuoLiangInfo> data;
    /**
     * Denominator for the donut percentage; it stays 0 until setTotal is called.
     */
    private double total;
    private int[] colors = ColorTemplate.pieColors;//色彩模板
    /**
     * Count format with the default locale's grouping separator, e.g. 1234567 shows as
     * "1,234,567".
     */
    DecimalFormat intFormat=new DecimalFormat("###,###,###");

    public HospitalDoctorWorkloadStatisticsRecyclerViewAdapter(Context context, ArrayList<GongzuoLiangInfo> data) {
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
            // Ranks start at 1, so position 0 shows "1" and gets the first-place background; every
            // other row gets the common background.
            viewHolder.tvPosition.setText((position + 1) + "");
            if (position==0){
                viewHolder.tvPosition.setBackgroundResource(R.drawable.bg_rank_first);
            }else {
                viewHolder.tvPosition.setBackgroundResource(R.drawable.bg_rank_other);
            }
            // Padding is set after the background because a background drawable's own padding can
            // replace the view's padding.
            viewHolder.tvPosition.setPadding(DensityUtils.dp2px(1), DensityUtils.dp2px(1), DensityUtils.dp2px(1), DensityUtils.dp2px(1));
        }
        GongzuoLiangInfo gongzuoLiangInfo = data.get(position);
        double value = gongzuoLiangInfo.getValue();
        String doctorCode = gongzuoLiangInfo.getDoctorCode();
        int num = gongzuoLiangInfo.getNum();
        // A null or empty code blanks the name, which also clears text left by a recycled row. A
        // two-character code gets four spaces appended, e.g. "AB" becomes "AB    ". Codes of other
        // lengths are shown unchanged.
        if (!TextUtils.isEmpty(doctorCode)){
            if (doctorCode.length()==2){
                doctorCode=doctorCode+"    ";
            }
            viewHolder.tvName.setText(doctorCode);
        }else {
            viewHolder.tvName.setText("");
        }
        // Negative counts display as "0"; all other counts use the grouped format.
        if (num<0){
            viewHolder.tvValue.setText("0");
        }else {
            viewHolder.tvValue.setText(intFormat.format(num));
        }

        //工作量转万
        DecimalFormat IntFormat = new DecimalFormat("###,###,##0");
        // Dividing by 10000.0 and formatting with no fraction digits rounds half-even to a whole
        // number, e.g. 123456 becomes 12.3456 and shows as "12万".
        viewHolder.tvNumValue.setText(IntFormat.format(value/10000.0)+"万");
        //百分比保留两位小数
        DecimalFormat numFormat = new DecimalFormat("###,###,###.00", DecimalFormatSymbols.getInstance(Locale.US));
        // Example: num 25 and total 200 give 12.5, which formats as "12.50" and sets progress
        // 12.5. When num and total are both 0 the division is NaN, and the donut is set to 0
        // instead.
        double percentage = (((double)num)/total)*100;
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
        View view= LayoutInflater.from(context).inflate(R.layout.item_hospital_doctor_workload_statistics,parent,false);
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
