/*
 * Shows patients as rows holding a name, a card number, expiry text and a check icon, and reports
 * row taps to a listener. The check state comes from a position-keyed map that the caller hands
 * over through setCheckedMap, which then redraws every row. The adapter only reads that map and
 * never writes to it. Each holder's views are looked up by the binding class when the holder is
 * created.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XIMyPatientListBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XIChoicePatientAdapter extends RecyclerView.Adapter {

    private List<XIMyPatientListBean> patients;
    private Context context;
    /**
     * Starts empty, so setCheckedMap must supply an entry for every position before rows are
     * bound: bindItem unboxes the lookup to boolean, and a missing key gives null.
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();
    private OnItemClickListener listener;

    public XIChoicePatientAdapter(BaseActivity mContext, List<XIMyPatientListBean> patients) {
        context = mContext;
        this.patients = patients;
    }

    private void bindItem(RecyclerView.ViewHolder holder, XIMyPatientListBean bean, int po) {
        ViewHolderList viewHolderList = (ViewHolderList) holder;
        // Null fields become empty text, so a patient with no end time shows just "到期" and one
        // with no card number shows only the label.
        String patientName = bean.getPatientName() == null ? "" : bean.getPatientName();
        viewHolderList.tvOne.setText(patientName);
        String idcardCode = bean.getIdcardCode() != null ? "就诊卡号：" + bean.getIdcardCode() : "就诊卡号：";
        viewHolderList.tvThree.setText(idcardCode);
        String endTime = bean.getEndTime() != null ? bean.getEndTime() : "";
        viewHolderList.tvFour.setText(endTime + "到期");
        //是否选中
        if (checkedMap.get(po)) {
            viewHolderList.ivFive.setImageResource(R.drawable.icon_blue_choice);
        } else {
            viewHolderList.ivFive.setImageResource(R.drawable.icon_dept_choice_no);
        }
        // The listener is set again on every bind and captures po, so a tap reports the position
        // this row had when it was last bound.
        viewHolderList.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //事件添加在ViewHolder上
                if (listener != null) {
                    listener.onItemClick(v, po);
                }
            }
        });
    }

    /**
     * The map is kept by reference rather than copied, so changes the caller later makes to it
     * appear at the next redraw.
     */
    public void setCheckedMap(Map<Integer, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return patients.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        XIMyPatientListBean bean = patients.get(position);
        // A null entry leaves the holder showing whatever it was last bound to.
        if (bean == null) {
            return;
        }
        bindItem(holder, bean, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_xi_choice_patient, parent, false);
        return new ViewHolderList(view);
    }

    /**
     * rootView is the whole inflated row and serves as the tap target; ButterKnife.bind fills the
     * annotated fields through the binding class.
     */
    static class ViewHolderList extends RecyclerView.ViewHolder {

        private View rootView;
        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_two)
        TextView tvTwo;
        @BindView(R.id.tv_three)
        TextView tvThree;
        @BindView(R.id.tv_four)
        TextView tvFour;
        @BindView(R.id.iv_five)
        ImageView ivFive;

        ViewHolderList(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }

    }

}
