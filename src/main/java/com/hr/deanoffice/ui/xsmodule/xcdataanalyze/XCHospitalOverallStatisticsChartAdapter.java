/*
 * Shows one two-column row per indicator bean: the left view takes getNameTime and the right view
 * takes getNumber. The adapter reads from the list passed in, which the activity clears, refills
 * and then notifies, so the adapter keeps no copy of its own. Row views are found once per holder
 * through ButterKnife.
 */
package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XCHospitalOverallStatisticsChartRequestBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.ArrayList;

/**
 * 院数据分析 院指标总览统计图 指标
 */
public class XCHospitalOverallStatisticsChartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * This is the activity's chartData list itself, so its clear and addAll calls change what this
     * adapter shows.
     */
    private final ArrayList<XCHospitalOverallStatisticsChartRequestBean> dataList;

    public XCHospitalOverallStatisticsChartAdapter(BaseActivity context,
                                                   ArrayList<XCHospitalOverallStatisticsChartRequestBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        XCHospitalOverallStatisticsChartRequestBean bean = dataList.get(position);
        // A null bean leaves the recycled row's earlier text in place.
        if (bean == null) {
            return;
        }

        // Null values are written as "" rather than skipped, so a reused row does not keep the
        // previous bean's text.
        viewHolder.tv_outpatient_volume.setText(bean.getNameTime() == null ? "" : bean.getNameTime());
        viewHolder.tv_hospitalization.setText(bean.getNumber() != null ? bean.getNumber() : "");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.xc_item_hospital_overall_statistics, parent, false);
        return new XCHospitalOverallStatisticsChartAdapter.ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_outpatient_volume)
        TextView tv_outpatient_volume;
        @BindView(R.id.tv_hospitalization)
        TextView tv_hospitalization;
        private View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // Fills the two @BindView fields through the matching ViewBinding class.
            ButterKnife.bind(this, rootView);
        }
    }
}
