/*
 * Lists patients (ResidentWorkstationBean) in a RecyclerView and opens a patient's historical
 * surgeries when the row is tapped. Each bind writes medical record number, name, sex and age into
 * the row. It also replaces the click listener with one that holds that patient's medical record
 * id. The adapter's type is forwarded with the id, so the next screen knows which listing context
 * it came from.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.SurgicalHistoricalSurgeryActivity;

import java.util.ArrayList;

public class SurgicalPatientsAdapter extends RecyclerView.Adapter {
    private BaseActivity activity;
    private ArrayList<ResidentWorkstationBean> patients;
    private int type;

    public SurgicalPatientsAdapter(BaseActivity activity,  ArrayList<ResidentWorkstationBean> patients,int type) {
        this.activity = activity;
        this.patients = patients;
        this.type=type;
    }

    @Override
    public int getItemCount() {
        return patients.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        final ResidentWorkstationBean workstationBean = patients.get(i);
        // A null entry returns early, leaving the row with the texts and listener from its
        // holder's previous item.
        if (workstationBean == null) {
            return;
        }

        final String medicalRecordId = workstationBean.getMedicalrecordId();
        final String patientName = workstationBean.getPatientName();
        String sex = workstationBean.getSex();
        String age = workstationBean.getAge();

        ViewHolderList viewHolderList = (ViewHolderList) holder;
        // Null values become a single space so a recycled row never keeps another patient's data.
        viewHolderList.tvListMedicalRecordsNum.setText(medicalRecordId == null ? " " : medicalRecordId);
        viewHolderList.tvListName.setText(patientName == null ? " " : patientName);
        viewHolderList.tvListSex.setText(sex == null ? " " : sex);
        viewHolderList.tv_list_age.setText(age==null?" ":age);


        viewHolderList.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type goes in as an int extra, so the receiving activity has to read it with
                // getIntExtra; the medical record id may be null if the bean had none.
                activity.startActivity(new Intent(activity, SurgicalHistoricalSurgeryActivity.class)
                        .putExtra("medicalrecordId", medicalRecordId).putExtra("type",type));
            }
        });


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_dept_patients_list, viewGroup, false);
        return new ViewHolderList(view);
    }

    static class ViewHolderList extends RecyclerView.ViewHolder {
        private View rootView;
        @BindView(R.id.tv_list_medical_records_num)
        TextView tvListMedicalRecordsNum;
        @BindView(R.id.tv_list_name)
        TextView tvListName;
        @BindView(R.id.tv_list_sex)
        TextView tvListSex;
        @BindView(R.id.tv_list_age)
        TextView tv_list_age;

        ViewHolderList(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
