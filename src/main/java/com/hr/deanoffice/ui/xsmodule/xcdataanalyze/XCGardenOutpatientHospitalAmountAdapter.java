/*
 * Shows one table row per data bean, with a hospital name, an outpatient volume and a
 * hospitalization volume. The adapter reads straight from the list it was given, so the caller
 * changes that list and then notifies the adapter. Each row's views are looked up once in the
 * ViewHolder through ButterKnife, which uses the matching ViewBinding class.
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
import com.hr.deanoffice.bean.XCGardenOutpatientHospitalAmountRequestBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.utils.StringUtils;

import java.util.ArrayList;

/**
 * 表格:
 * 医院名称    门诊量    住院量
 */
public class XCGardenOutpatientHospitalAmountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Holds the caller's list itself rather than a copy, so getItemCount and onBindViewHolder
     * always see the caller's latest contents.
     */
    private final ArrayList<XCGardenOutpatientHospitalAmountRequestBean.DataBean> dataList;

    public XCGardenOutpatientHospitalAmountAdapter(BaseActivity context,
                                                   ArrayList<XCGardenOutpatientHospitalAmountRequestBean.DataBean> dataList) {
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
        XCGardenOutpatientHospitalAmountRequestBean.DataBean bean = dataList.get(position);
        // A null entry leaves the recycled row showing whatever text it was last bound with.
        if (bean == null) {
            return;
        }
        viewHolder.tv_hospital_name.setText(StringUtils.nullToEmpty(bean.getAREA_NAME()));
        viewHolder.tv_outpatient_volume.setText(String.valueOf(bean.getMZL()));
        viewHolder.tv_hospitalization.setText(String.valueOf(bean.getZYL()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are taken from it.
        View view = LayoutInflater.from(context).inflate(R.layout.xc_item_garden_outpatient_hospital_amount, parent, false);
        return new XCGardenOutpatientHospitalAmountAdapter.ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_hospital_name)
        TextView tv_hospital_name;
        @BindView(R.id.tv_outpatient_volume)
        TextView tv_outpatient_volume;
        @BindView(R.id.tv_hospitalization)
        TextView tv_hospitalization;
        private View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // Assigns the three @BindView fields from rootView; a missing id fails here, when the
            // row is created.
            ButterKnife.bind(this, rootView);
        }
    }
}
