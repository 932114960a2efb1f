/*
 * Shows a list of diagnosis beans as rows of six text views. onCreateViewHolder inflates the row
 * layout and ViewHolderList binds its fields; onBindViewHolder then takes the bean at the position
 * and hands it to bindItem, which fills the texts and wires the sixth view to the click listener.
 * The list is held by reference, so the caller changes it in place and then notifies the adapter.
 */
package com.hr.deanoffice.ui.xsmodule.xkdiagnose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XKQueryDiagnoseListBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.List;

public class XKAlreadyAuditAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<XKQueryDiagnoseListBean> beans;


    /**
     * Stores the caller's list itself, not a copy, so later changes to it show up after a notify
     * call.
     */
    public XKAlreadyAuditAdapter(BaseActivity activity, List<XKQueryDiagnoseListBean> beans) {
        this.context = activity;
        this.beans = beans;
    }

    private void bindItem(RecyclerView.ViewHolder holder, XKQueryDiagnoseListBean bean, int position) {
        ViewHolderList list = (ViewHolderList) holder;
        // A null field shows as blank, or, for the labelled fields, as the label alone.
        list.tvOne.setText(bean.getBookTime() == null ? "" : bean.getBookTime());
        list.tvTwo.setText(bean.getApprovalResultName() == null ? "" : bean.getApprovalResultName());
        list.tvThree.setText(bean.getPatientName() == null ? "患者姓名：" : "患者姓名：" + bean.getPatientName());
        list.tvFour.setText(bean.getBookDate() == null ? "面诊时间：" : "面诊时间：" + bean.getBookDate());
        list.tvFive.setText(bean.getBookRemark() == null ? "备注：" : "备注：" + bean.getBookRemark());
        // The position is fixed when the row is bound, while the listener is read at click time,
        // so it may be set after binding.
        list.tvSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped until setOnItemClickListener has supplied a listener.
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    private OnItemClickListener listener;
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        XKQueryDiagnoseListBean bean = beans.get(position);
        // A null entry skips binding, so a recycled row keeps the texts it last showed.
        if (bean == null) return;

        bindItem(holder, bean, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params and leaves
        // attaching the row to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.xk_already_audit_list_items, parent, false);
        return new ViewHolderList(view);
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
        @BindView(R.id.tv_six)
        TextView tvSix;
        private View rootView;


        ViewHolderList(View rootView) {
            super(rootView);
            this.rootView = rootView;
            // Fills the annotated text view fields from rootView.
            ButterKnife.bind(this, rootView);
        }
    }
}
