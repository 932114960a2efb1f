/*
 * Shows historical inpatient rows and drug-detail rows in one RecyclerView, picking the row kind
 * from each bean's type. onCreateViewHolder turns type 1 into a ViewHolderExpand over
 * item_inpatients_historical_doctor and every other type into a ViewHolderList over
 * item_inpatients_historical_doctor_2. onBindViewHolder routes the same way, so each bind method
 * receives the holder class it casts to. Patient rows set their arrow and divider from the bean's
 * expand flag and, when tapped, open the examination screen for their inpatient number. Drug rows
 * only display text.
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
import com.hr.deanoffice.ui.activity.InpatientsMedicalExaminationActivity;

import java.util.ArrayList;

public class InpatientsHistoricalDoctorAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, load the arrow drawables and start the examination activity.
     */
    private BaseActivity context;
    /**
     * Held by reference, not copied. Counts, view types and bound data are read from it at each
     * call, so the adapter reflects whatever the caller stores there.
     */
    private ArrayList<ResidentWorkstationBean> items;

    public InpatientsHistoricalDoctorAdapter(BaseActivity context, ArrayList<ResidentWorkstationBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type is passed straight through as the view type. Only 1 selects the drug
        // layout; 0, 2 and any other value all get the patient-list layout.
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResidentWorkstationBean item = items.get(position);
        // A null entry returns early, so the recycled holder keeps showing its previous contents.
        if (item == null) return;
        int type = getItemViewType(position);
        switch (type) {
            //列表
            default:
            // Default shares the case 0 branch, matching onCreateViewHolder, where every type
            // except 1 builds a ViewHolderList.
            case 0:
                bindListItem(holder,item,position);
                break;
            //药品
            case 1:
                bindDrugItem(holder,item);
                break;
        }
    }

    /**
     * 药品明细
     */
    private void bindDrugItem(RecyclerView.ViewHolder holder, ResidentWorkstationBean item) {
        // The cast holds because only type 1 reaches this method, and type 1 always gets a
        // ViewHolderExpand.
        ViewHolderExpand viewHolder = (ViewHolderExpand) holder;
        String itemName = item.getItemName();
        String specs = item.getSpecs();
        double qtyTot = item.getQtyTot();
        String priceUnit = item.getPriceUnit();
        double doseOnce = item.getDoseOnce();
        String minUnit = item.getMinUnit();
        String frequencyName = item.getFrequencyName();
        String useName = item.getUseName();
        // A missing string is shown as a single space, so the previous row's text in a recycled
        // holder is still overwritten.
        viewHolder.tvResidentHistoricalDrugName.setText(itemName==null?" ":itemName);
        // Specs are wrapped in brackets, so "0.5g" becomes "(0.5g)".
        viewHolder.tvResidentHistoricalDrugContent.setText(specs==null?" ":"("+specs+")");
        // Doubles print in Java's default form, so a total of 2 shows as "2.0".
        viewHolder.tvResidentHistoricalDrugTotal.setText(String.valueOf(qtyTot));
        viewHolder.tvResidentHistoricalDrugUnit.setText(priceUnit==null?" ":priceUnit);
        viewHolder.tvResidentHistoricalDrugEachDose.setText(String.valueOf(doseOnce));
        // The per-dose unit falls back from minUnit to priceUnit to a space. With minUnit null and
        // priceUnit "box" the result is "box"; with both null it is " ".
        String eachDoseUnit = " ";
        if (minUnit==null){
            if (priceUnit==null){
                eachDoseUnit = " ";
            }else {
                eachDoseUnit = priceUnit;
            }
        }else {
            eachDoseUnit = minUnit;
        }
        viewHolder.tvResidentHistoricalDrugEachDoseUnit.setText(eachDoseUnit);
        viewHolder.tvResidentHistoricalDrugFrequencyCoding.setText(frequencyName==null?" ":frequencyName);
        viewHolder.tvResidentHistoricalDrugUsage.setText(useName==null?" ":useName);
    }

    /**
     * 患者列表
     */
    private void bindListItem(RecyclerView.ViewHolder holder, ResidentWorkstationBean item, int position) {
        ViewHolderList viewHolder = (ViewHolderList) holder;
        String deptName = item.getDeptName();
        String inDate = item.getInDate();
        String medicalrecordId = item.getMedicalrecordId();
        String chargeDocName = item.getChargeDocName();
        String patientName = item.getPatientName();
        String inpatientNo = item.getInpatientNo();
        viewHolder.tvResidentHistoricalDept.setText(deptName==null?" ":deptName);
        viewHolder.tvResidentHistoricalDate.setText(inDate==null?" ":inDate);
        viewHolder.tvResidentHistoricalNum.setText(medicalrecordId==null?" ":medicalrecordId);
        viewHolder.tvResidentHistoricalDoctorName.setText(chargeDocName==null?" ":chargeDocName);
        viewHolder.tvResidentHistoricalName.setText(patientName==null?" ":patientName);
        // inpatientNo fills tv_resident_num and is also the value the click listener below passes
        // on.
        viewHolder.tv_resident_num.setText(inpatientNo==null?" ":inpatientNo);
        // Only the first row hides the top spacer. Every other row shows it again, because its
        // holder may have been recycled from position 0.
        if (position==0){
            viewHolder.viewTop.setVisibility(View.GONE);
        }else {
            viewHolder.viewTop.setVisibility(View.VISIBLE);
        }

        // The expand flag is only read here, and this adapter never sets it. Changing the arrow
        // and divider therefore depends on the bean being updated and the row rebound.
        if (!item.isExpand()) {
            viewHolder.ivResidentHistoricalArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_down_gray));
            viewHolder.viewResidentHistoricalDividing.setVisibility(View.GONE);
        } else {
            viewHolder.ivResidentHistoricalArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_up_gray));
            viewHolder.viewResidentHistoricalDividing.setVisibility(View.VISIBLE);
        }
        // A new listener replaces the old one on every bind. It captures this call's inpatientNo,
        // so a recycled holder always opens the number of the row it currently shows.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到该住院号的检查页面
                context.startActivity(new Intent(context, InpatientsMedicalExaminationActivity.class)
                        .putExtra("inpatientNo", inpatientNo)
                        .putExtra("type", 2)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            //列表
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_inpatients_historical_doctor_2, parent, false);
                holder = new ViewHolderList(view);
                break;

            //药品
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_inpatients_historical_doctor, parent, false);
                holder = new ViewHolderExpand(view);
                break;

            default:
            // Type 2 and unknown types share the patient-list layout and holder with type 0.
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_inpatients_historical_doctor_2, parent, false);
                holder = new ViewHolderList(view);
                break;
        }
        return holder;
    }

    static class ViewHolderList extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_resident_num)
        TextView tv_resident_num;

        @BindView(R.id.tv_resident_historical_dept)
        TextView tvResidentHistoricalDept;
        @BindView(R.id.tv_resident_historical_date)
        TextView tvResidentHistoricalDate;
        @BindView(R.id.tv_resident_historical_num)
        TextView tvResidentHistoricalNum;
        @BindView(R.id.tv_resident_historical_doctor_name)
        TextView tvResidentHistoricalDoctorName;
        @BindView(R.id.tv_resident_historical_name)
        TextView tvResidentHistoricalName;
        @BindView(R.id.view_resident_historical_dividing)
        View viewResidentHistoricalDividing;
        @BindView(R.id.iv_resident_historical_arrow)
        ImageView ivResidentHistoricalArrow;
        @BindView(R.id.view_top)
        View viewTop;
        /**
         * The row's root view, kept so the adapter can attach the click listener to the whole row.
         */
        private View rootView;

        ViewHolderList(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolderExpand extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_resident_historical_drug_name)
        TextView tvResidentHistoricalDrugName;
        @BindView(R.id.tv_resident_historical_drug_content)
        TextView tvResidentHistoricalDrugContent;
        @BindView(R.id.tv_resident_historical_drug_total)
        TextView tvResidentHistoricalDrugTotal;
        @BindView(R.id.tv_resident_historical_drug_unit)
        TextView tvResidentHistoricalDrugUnit;
        @BindView(R.id.tv_resident_historical_drug_each_dose)
        TextView tvResidentHistoricalDrugEachDose;
        @BindView(R.id.tv_resident_historical_drug_each_dose_unit)
        TextView tvResidentHistoricalDrugEachDoseUnit;
        @BindView(R.id.tv_resident_historical_drug_frequency_coding)
        TextView tvResidentHistoricalDrugFrequencyCoding;
        @BindView(R.id.tv_resident_historical_drug_usage)
        TextView tvResidentHistoricalDrugUsage;

        ViewHolderExpand(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
