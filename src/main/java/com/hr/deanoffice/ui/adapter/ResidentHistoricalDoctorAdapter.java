/*
 * Shows a flat list of ResidentWorkstationBean entries, where each entry's getType value picks the
 * row kind. Type 0 is a summary row (with patient, department and date) and type 1 is a drug row.
 * onCreateViewHolder inflates the layout and holder for a type, and onBindViewHolder reads the
 * same type again to choose bindListItem or bindExpandItem, so the cast in each bind routine
 * matches its holder. Summary rows draw their arrow and divider from the bean's expand flag, and
 * open ResidentMedicalExaminationActivity when tapped. The adapter keeps the caller's list itself,
 * not a copy.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.ResidentMedicalExaminationActivity;

import java.util.ArrayList;

/**
 *  医生工作站列表适配器
 */
public class ResidentHistoricalDoctorAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list, held by reference. Positions index straight into it, and each element's
     * type decides its row kind.
     */
    private ArrayList<ResidentWorkstationBean> items;
    /**
     * Used to inflate rows, load the arrow drawables and start the examination screen.
     */
    private BaseActivity context;

    public ResidentHistoricalDoctorAdapter(BaseActivity context, ArrayList<ResidentWorkstationBean> items) {
        this.context = context;
        this.items = items;
    }
    @Override
    public int getItemViewType(int position) {
        // The type is stored on each bean: 0 means a summary row and 1 a drug row. The same value
        // drives both view creation and binding.
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                // parent supplies the layout params, but attachToRoot is false because
                // RecyclerView adds the row itself.
                view = LayoutInflater.from(context).inflate(R.layout.item_resident_historical_doctor_2, parent, false);
                return new ViewHolderList(view);
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_resident_historical_doctor, parent, false);
                return new ViewHolderExpand(view);
            // Any type other than 0 or 1 also gets the summary layout and holder.
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_resident_historical_doctor_2, parent, false);
                return new ViewHolderList(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ResidentWorkstationBean data = items.get(position);
        // A null element returns early, so a recycled holder keeps whatever text it showed before.
        if (data == null)
            return;
        // Reading the type again makes the bind routine agree with the holder created for this
        // position.
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                bindListItem(viewHolder, data, position);
                break;
            case 1:
                bindExpandItem(viewHolder, data);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     *  内容
     */
    private void bindExpandItem(RecyclerView.ViewHolder viewHolder, ResidentWorkstationBean data) {
        ViewHolderExpand holder = (ViewHolderExpand) viewHolder;
        String itemName = data.getItemName();
        String specs = data.getSpecs();
        // Quantities are doubles, so String.valueOf shows a total of 2 as 2.0. They never fall
        // back to a blank.
        double qtytot = data.getQtyTot();
        String priceUnit = data.getPriceUnit();
        double doseOnce = data.getDoseOnce();
        String minUnit = data.getMinUnit();
        String frequencyName = data.getFrequencyName();
        String useName = data.getUseName();
        // Null text is replaced by a single space rather than being left empty.
        holder.tvResidentHistoricalDrugName.setText(itemName == null ? " " : itemName);
        // Specs are shown wrapped in parentheses, so 10mg appears as (10mg).
        holder.tvResidentHistoricalDrugContent.setText(specs == null ? " " : "("+specs+")");
        holder.tvResidentHistoricalDrugTotal.setText(String.valueOf(qtytot));
        holder.tvResidentHistoricalDrugUnit.setText(priceUnit == null ? " " : priceUnit);
        holder.tvResidentHistoricalDrugEachDose.setText(String.valueOf(doseOnce));
        // The dose unit falls back from minUnit to priceUnit, then to a space. For example, a null
        // minUnit with priceUnit box shows box.
        holder.tvResidentHistoricalDrugEachDoseUnit.setText(minUnit == null ? priceUnit == null ? " " : priceUnit : minUnit);
        holder.tvResidentHistoricalDrugFrequencyCoding.setText(frequencyName == null ? " " : frequencyName);
        holder.tvResidentHistoricalDrugUsage.setText(useName == null ? " " : useName);
    }

    /**
     *  头部分
     */
    private void bindListItem(RecyclerView.ViewHolder viewHolder, ResidentWorkstationBean data, int position) {
        ViewHolderList holder = (ViewHolderList) viewHolder;
        String deptName = data.getDeptName();
        String inDate = data.getInDate();
        String medicalrecordId = data.getMedicalrecordId();
        String chargeDocName = data.getChargeDocName();
        String patientName = data.getPatientName();
        // inpatientNo is shown in tv_resident_num and is also captured by the click listener
        // below.
        String inpatientNo = data.getInpatientNo();

        holder.tvResidentHistoricalDept.setText(deptName == null ? " " : deptName);
        holder.tvResidentHistoricalDate.setText(inDate == null ? " " : inDate);
        holder.tvResidentHistoricalNum.setText(medicalrecordId == null ? " " : medicalrecordId);
        holder.tvResidentHistoricalDoctorName.setText(chargeDocName == null ? " " : chargeDocName);
        holder.tvResidentHistoricalName.setText(patientName == null ? " " : patientName);
        holder.tv_resident_num.setText(inpatientNo == null ? " " : inpatientNo);

        // Only the first row hides the top spacer. Because holders are recycled, both branches
        // must set the visibility.
        if (position == 0) {
            holder.viewTop.setVisibility(View.GONE);
        } else {
            holder.viewTop.setVisibility(View.VISIBLE);
        }

        // A collapsed row shows a down arrow and hides the divider, while an expanded row shows an
        // up arrow and the divider. This adapter only reads the flag and never changes it.
        if (!data.isExpand()) {
            holder.ivResidentHistoricalArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_down_gray));
            holder.viewResidentHistoricalDividing.setVisibility(View.GONE);
        } else {
            holder.ivResidentHistoricalArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_up_gray));
            holder.viewResidentHistoricalDividing.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind, so it carries this row's inpatientNo. A tap starts
        // the examination screen with that number and a type extra of 2, adding
        // FLAG_ACTIVITY_NEW_TASK to the intent.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ResidentMedicalExaminationActivity.class)
                        .putExtra("inpatientNo", inpatientNo)
                        .putExtra("type", 2)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });

    }

    /**
     * Description: 头部分
     */
    static class ViewHolderList extends RecyclerView.ViewHolder {
        /**
         * The whole row view, kept so that bindListItem can attach the click listener. It is not a
         * bound field.
         */
        private View rootView;
        @BindView(R.id.view_top)
        View viewTop;
        @BindView(R.id.tv_resident_historical_dept)
        TextView tvResidentHistoricalDept;//科室
        @BindView(R.id.tv_resident_historical_date)
        TextView tvResidentHistoricalDate;//日期
        @BindView(R.id.tv_resident_historical_num)
        TextView tvResidentHistoricalNum;//患者编号
        @BindView(R.id.tv_resident_historical_doctor_name)
        TextView tvResidentHistoricalDoctorName;//负责医生
        @BindView(R.id.tv_resident_historical_name)
        TextView tvResidentHistoricalName;//患者姓名
        /**
         * Receives the inpatient number in bindListItem.
         */
        @BindView(R.id.tv_resident_num)
        TextView tv_resident_num;
        @BindView(R.id.iv_resident_historical_arrow)
        ImageView ivResidentHistoricalArrow;//箭头图片

        @BindView(R.id.view_resident_historical_dividing)
        View viewResidentHistoricalDividing;//分割线

        ViewHolderList(View itemView) {
            super(itemView);
            rootView = itemView;
            // Fills the annotated fields through the matching ViewHolderList binding class. The
            // returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Description: { 内容 }
     */
    static class ViewHolderExpand extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_resident_historical_drug_name)
        TextView tvResidentHistoricalDrugName;//药品名称
        @BindView(R.id.tv_resident_historical_drug_content)
        TextView tvResidentHistoricalDrugContent;//内容
        @BindView(R.id.tv_resident_historical_drug_total)
        TextView tvResidentHistoricalDrugTotal;//总量
        @BindView(R.id.tv_resident_historical_drug_unit)
        TextView tvResidentHistoricalDrugUnit;//单位
        @BindView(R.id.tv_resident_historical_drug_each_dose)
        TextView tvResidentHistoricalDrugEachDose;//每次剂量
        @BindView(R.id.tv_resident_historical_drug_each_dose_unit)
        TextView tvResidentHistoricalDrugEachDoseUnit;//每次剂量的单位
        @BindView(R.id.tv_resident_historical_drug_frequency_coding)
        TextView tvResidentHistoricalDrugFrequencyCoding;//频率编码
        @BindView(R.id.tv_resident_historical_drug_usage)
        TextView tvResidentHistoricalDrugUsage;//用法

        ViewHolderExpand(View itemView) {
            super(itemView);
            // Fills the eight drug-row text views, and throws if the drug-row layout lacks any of
            // their ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
