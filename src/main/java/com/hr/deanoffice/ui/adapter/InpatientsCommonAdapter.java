/*
 * Shows inpatient records in a RecyclerView as either compact list rows or detailed cards, chosen
 * once per adapter by the constructor's viewType. onCreateViewHolder picks the layout and holder
 * class from that field, and onBindViewHolder casts to the matching holder and fills it from the
 * record. Tapping a row calls openDetail. That method checks the network, reloads the patient's
 * records by inpatient number, and then either opens the detail screen or returns the records to
 * the calling activity. List rows choose between the two by clickType; card rows always open the
 * detail screen.
 */
package com.hr.deanoffice.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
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
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.request.ResidentWorkstationLoader;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.InpatientsWorkstationNextActivity;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;

import java.util.ArrayList;

import rx.functions.Action1;

public class InpatientsCommonAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept as-is; getItemCount and onBindViewHolder read it directly.
     */
    private ArrayList<ResidentWorkstationBean> records;
    /**
     * Passed unchanged to the detail screen as the "select" extra.
     */
    private int selectValue;
    private BaseActivity activity;
    /**
     * Fixed for the whole adapter: 1 means list rows, any other value means cards.
     * onCreateViewHolder consults this field, not its own viewType argument.
     */
    private int viewType;
    /**
     * Only list rows consult this; card rows always open details.
     */
    private int clickType;//点击事件: 1-打开详情 2-返回结果

    public InpatientsCommonAdapter(BaseActivity activity, ArrayList<ResidentWorkstationBean> records, int selectValue, int viewType, int clickType) {
        this.activity = activity;
        this.records = records;
        this.selectValue = selectValue;
        this.viewType = viewType;
        this.clickType = clickType;
    }

    /**
     * 打开详情或返回结果
     *
     * @param which 1:打开详情 2:返回结果
     * @param inpatientNo    住院号
     * @param medicalrecordId 病历号
     */
    private void openDetail(int which, String inpatientNo,String medicalrecordId) {
        //判断网络
        boolean available = NetworkUtils.isNetworkAvailable(activity);
        // With no network the user gets a toast and no request is made.
        if (!available) {
            ToastUtils.show(activity.getResources().getString(R.string.no_patient_info));
            return;
        }
        // The loader receives an empty first string and the inpatient number. Its first callback
        // does nothing, so all handling happens in the execute callback.
        new ResidentWorkstationLoader(activity,"", inpatientNo, new Action1() {
            @Override
            public void call(Object o) {
            }
        }).execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
            @Override
            public void call(ArrayList<ResidentWorkstationBean> residentWorkstationBeans) {
                // A null or empty result does nothing, so the tap has no visible effect.
                if (residentWorkstationBeans != null && residentWorkstationBeans.size() > 0) {
                    // The whole returned list is serialized, and the JSON travels to the next
                    // screen or back to the caller.
                    String json = JsonUtils.toJson(residentWorkstationBeans);
                    if (which==1) { //打开详情
                        // The detail screen receives the inpatient and medical record numbers, the
                        // JSON and the select value; FLAG_ACTIVITY_NEW_TASK is added to the
                        // intent.
                        activity.startActivity(new Intent(activity, InpatientsWorkstationNextActivity.class)
                                .putExtra("inpatientNo", inpatientNo)
                                .putExtra("medicalrecordId",medicalrecordId)
                                .putExtra("json", json)
                                .putExtra("select", selectValue)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else { //传值
                        // The result carries only the inpatient number and the JSON. Finishing the
                        // activity delivers RESULT_OK to whichever activity started this one for a
                        // result.
                        Intent intent = new Intent();
                        intent.putExtra("inpatientNo", inpatientNo);
                        intent.putExtra("json", json);
                        activity.setResult(Activity.RESULT_OK,intent);
                        activity.finish();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry returns without touching the holder, so its views keep whatever they showed
        // before.
        final ResidentWorkstationBean record = records.get(position);
        //判空处理
        if (record == null) {
            return;
        }

        final String inpatientNo = record.getInpatientNo();
        final String bedName = record.getBedName();//床位code
        final String medicalrecordId = record.getMedicalrecordId();//病历号
        final String pactCode = record.getPactCode();
        final String patientName = record.getPatientName();//名字
        final String reportSexName = record.getReportSexName();//性别
        // Mapping null to "" lets the contains checks and setText below run without null handling.
        final String tend = record.getTend() == null ? "" : record.getTend(); //护理
        final int reportAge = record.getReportAge();// 年龄
        final String reportAgeunit = record.getReportAgeunit(); //年龄单位
        final String chargeDocName = record.getChargeDocName();//医生
        final String dutyNurseName = record.getDutyNurseName();//护士

        // The cast relies on onCreateViewHolder having used the same viewType field, so the holder
        // class always matches this branch.
        if (viewType == 1) {//列表
            ViewHolderList viewHolderList = (ViewHolderList) holder;
            // Missing values get placeholders: the bed shows "未知" and the other fields show a
            // single space.
            viewHolderList.tvListNum.setText(bedName == null ? "未知" : bedName);
            viewHolderList.tvListMedicalRecordsNum.setText(medicalrecordId == null ? " " : medicalrecordId);
            viewHolderList.tvListName.setText(patientName == null ? " " : patientName);
            viewHolderList.tvListSex.setText(reportSexName == null ? " " : reportSexName);
            viewHolderList.tvListPactCode.setText(pactCode == null ? " " : pactCode);
            // Visibility is set both ways because a recycled row may have been hidden for an
            // earlier record.
            if (TextUtils.isEmpty(pactCode)){
                viewHolderList.tvListPactCode.setVisibility(View.GONE);
            }else {
                viewHolderList.tvListPactCode.setVisibility(View.VISIBLE);
            }

            //列表的点击事件
            viewHolderList.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // clickType 1 opens details; any other value returns the result to the caller.
                    if (clickType == 1) {
                        openDetail(1, inpatientNo, medicalrecordId);
                    } else {
                        openDetail(2, inpatientNo, medicalrecordId);
                    }
                }
            });
        } else {//卡片
            ViewHolderCard viewHolderCard = (ViewHolderCard) holder;

            // Checked in order and the first match wins, so a level containing both "一" and "特级"
            // takes the first image. A null tend is read as empty and takes the last image.
            if (tend.contains("一")) {
                viewHolderCard.ivCardColor.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_card_tend_1));
            } else if (tend.contains("二")) {
                viewHolderCard.ivCardColor.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_card_tend_2));
            } else if (tend.contains("三")) {
                viewHolderCard.ivCardColor.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_card_tend_3));
            } else if (tend.contains("特级")) {
                viewHolderCard.ivCardColor.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_card_tend_special));
            } else {
                viewHolderCard.ivCardColor.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_card_tend_other));
            }

            // The care level text is shown exactly as received, including "" when it was null.
            viewHolderCard.tvCardCare.setText(tend);

            viewHolderCard.tvCardName.setText(patientName == null ? " " : patientName);
            viewHolderCard.tvCardSex.setText(reportSexName == null ? " " : reportSexName);

            // Age shows only when a unit is present, e.g. 18 with "岁" gives "18岁". An empty unit
            // leaves the field blank even if an age is set.
            String age="";
            if (!TextUtils.isEmpty(reportAgeunit)) {
                age=reportAge+reportAgeunit;
            }
            viewHolderCard.tvCardAge.setText(age);//18岁

            viewHolderCard.tvCardMedicalRecordsNum.setText(medicalrecordId == null ? " " : medicalrecordId);
            viewHolderCard.tvBedNum.setText(bedName == null ? "未知" : bedName);
            viewHolderCard.tvCardDoctor.setText(chargeDocName == null ? " " : chargeDocName);
            viewHolderCard.tvCardResponsibleNurse.setText(dutyNurseName == null ? " " : dutyNurseName);

            //卡片的点击事件
            viewHolderCard.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetail(1, inpatientNo, medicalrecordId);
                }
            });
        }
    }

    /**
     * Holder for the compact list row; its ButterKnife binding fills the five text fields.
     */
    static class ViewHolderList extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_list_num)
        TextView tvListNum;
        @BindView(R.id.tv_list_medical_records_num)
        TextView tvListMedicalRecordsNum;
        @BindView(R.id.tv_list_pact_code)
        TextView tvListPactCode;
        @BindView(R.id.tv_list_name)
        TextView tvListName;
        @BindView(R.id.tv_list_sex)
        TextView tvListSex;

        /**
         * The row's root view, kept so the adapter can attach the click listener to the whole row.
         */
        private View rootView;

        ViewHolderList(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Holder for the card layout, with the care-level image and eight text fields.
     */
    static class ViewHolderCard extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_card_color)
        ImageView ivCardColor;
        @BindView(R.id.tv_card_care)
        TextView tvCardCare;
        @BindView(R.id.tv_card_name)
        TextView tvCardName;
        @BindView(R.id.tv_card_sex)
        TextView tvCardSex;
        @BindView(R.id.tv_card_age)
        TextView tvCardAge;
        @BindView(R.id.tv_card_medical_records_num)
        TextView tvCardMedicalRecordsNum;
        @BindView(R.id.tv_bed_num)
        TextView tvBedNum;
        @BindView(R.id.tv_card_doctor)
        TextView tvCardDoctor;
        @BindView(R.id.tv_card_responsible_nurse)
        TextView tvCardResponsibleNurse;

        /**
         * Whole-card view that receives the click listener.
         */
        private View rootView;

        ViewHolderCard(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The layout choice follows the adapter's field, matching the cast in onBindViewHolder.
        if (this.viewType == 1) {//列表
            //判断当前系统字体大小
            float pxValue = activity.getResources().getConfiguration().fontScale;
            // The list layout follows the system font scale: 1.0 or exactly 1.15 picks
            // item_inpatients_common_2, while 1.3 picks item_inpatients_common_3.
            if (pxValue > 1.15f) {//当选择超大和特大时
                View view = LayoutInflater.from(activity).inflate(R.layout.item_inpatients_common_3, parent, false);
                holder = new ViewHolderList(view);
            } else {//当选择不是超大和特大时
                View view = LayoutInflater.from(activity).inflate(R.layout.item_inpatients_common_2, parent, false);
                holder = new ViewHolderList(view);
            }
        } else {//卡片
            // Every non-list adapter uses the single card layout, whatever the font scale.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_inpatients_common, parent, false);
            holder = new ViewHolderCard(view);
        }

        return holder;
    }
}
