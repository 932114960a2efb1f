/*
 * Lists patients from XOQueryDiagnoseListBean entries, one row each with card number, name and
 * sex, and forwards row taps with the row position to an optional listener. The adapter stores the
 * caller's list reference and inflates the patient row layout per holder. On every bind it sets
 * the three texts and attaches a new click handler.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XOQueryDiagnoseListBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.List;

public class XODiagnoseListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<XOQueryDiagnoseListBean> beans;
    /**
     * Null until set; taps are ignored while it is null.
     */
    private XODiagnoseListAdapter.OnItemClickListener listener;

    public XODiagnoseListAdapter(BaseActivity context, List<XOQueryDiagnoseListBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(XODiagnoseListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return beans.size() > 0 ? beans.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        XOQueryDiagnoseListBean bean = beans.get(position);
        // Skipping a null entry leaves the recycled row showing its previous contents.
        if (bean == null) {
            return;
        }
        bindItem(holder, bean, position);
    }

    private void bindItem(RecyclerView.ViewHolder holder, XOQueryDiagnoseListBean bean, int position) {
        ViewHolderList viewHolderList = (ViewHolderList) holder;
        String cardNo = bean.getIdCard();
        // A null value shows the label alone; without the check, concatenation would append the
        // word null.
        viewHolderList.tvOne.setText((cardNo != null ? "就诊卡号：" + cardNo : "就诊卡号："));
        String name = bean.getPatientName();
        viewHolderList.tvTwo.setText(name != null ? "姓名：" + name : "姓名：");
        String sex = bean.getPatientSex();
        viewHolderList.tvThree.setText(sex != null ? "姓别：" + sex : "姓别：");

        // 设置条目的点击事件监听器
        viewHolderList.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // Uses the patient row layout; attachToRoot is false because RecyclerView attaches rows
        // itself.
        view = LayoutInflater.from(context).inflate(R.layout.item_xo_chat_patient_list, viewGroup, false);
        return new ViewHolderList(view);
    }

    /**
     * The three TextView fields are assigned by the ViewBinding class that ButterKnife.bind
     * constructs.
     */
    static class ViewHolderList extends RecyclerView.ViewHolder {
        private View itemView;
        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_two)
        TextView tvTwo;
        @BindView(R.id.tv_three)
        TextView tvThree;

        ViewHolderList(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
