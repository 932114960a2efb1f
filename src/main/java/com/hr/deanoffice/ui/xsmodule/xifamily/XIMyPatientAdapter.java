/*
 * Shows patient beans as rows in a RecyclerView and reports taps on a row's fifth text view, with
 * the row position, to one registered listener. onCreateViewHolder inflates the row and binds its
 * text views into ViewHolderList; onBindViewHolder takes the bean at the position, skips null
 * entries, and bindPatient fills the labels and installs the tap handler. The list given to the
 * constructor is stored by reference, so the owner's later changes appear once it notifies the
 * adapter.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XIMyPatientListBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.List;

public class XIMyPatientAdapter extends RecyclerView.Adapter {
    private OnItemClickListener listener;
    private Context context;
    private List<XIMyPatientListBean> patients;

    public XIMyPatientAdapter(BaseActivity context, List<XIMyPatientListBean> patients) {
        this.context = context;
        this.patients = patients;
    }

    /**
     * Each label is a fixed prefix plus the field, or the prefix alone when the field is null.
     * Either way the view is overwritten, so a recycled row does not keep the previous patient's
     * value.
     */
    private void bindPatient(RecyclerView.ViewHolder holder, XIMyPatientListBean patient, int position) {
        ViewHolderList viewHolder = (ViewHolderList) holder;
        viewHolder.tvOne.setText(patient.getIdcardCode() != null
                ? "就诊卡号：" + patient.getIdcardCode() : "就诊卡号：");

        //患者姓名
        viewHolder.tvThree.setText(patient.getPatientName() != null
                ? "患者姓名：" + patient.getPatientName() : "患者姓名：");

        //患者性别
        viewHolder.tvFour.setText(patient.getPatientSex() != null
                ? "患者性别：" + patient.getPatientSex() : "患者性别：");

        // A fresh handler is installed on every bind, so a reused row reports its new position;
        // the listener field is read at tap time, so a listener set after binding still applies.
        viewHolder.tvFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }


    public interface OnItemClickListener {
        void onItemClick(View v, int posistion);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return patients.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry returns before any view is touched, so the row keeps whatever its views
        // already showed.
        XIMyPatientListBean patient = this.patients.get(position);
        if (patient == null) {
            return;
        }
        bindPatient(holder, patient, position);
    }

    static class ViewHolderList extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_two)
        TextView tvTwo;
        @BindView(R.id.tv_three)
        TextView tvThree;
        @BindView(R.id.tv_four)
        TextView tvFour;
        @BindView(R.id.tv_five)
        TextView tvFive;
        private View root;

        ViewHolderList(View itemView) {
            super(itemView);
            root = itemView;
            // Runs after super so the item view is stored first, then fills the five annotated
            // fields through the matching binding class; a missing id throws here.
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.xi_item_my_patient, parent, false);
        return new ViewHolderList(layout);
    }
}
