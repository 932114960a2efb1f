/*
 * Shows report-reading records as rows of a RecyclerView and passes taps on each row's sixth text
 * view to a listener. The list reference is stored, not copied, so the owner changes the list in
 * place and then calls notifyDataSetChanged. getItemCount and onBindViewHolder read that list
 * directly. onCreateViewHolder inflates one row layout, the holder binds its views through
 * ButterKnife, and bindItem fills them from one record.
 */
package com.hr.deanoffice.ui.xsmodule.xjhealth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XJQueryReportReadListBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.List;

public class XJAlreadyRevertAdapter extends RecyclerView.Adapter {
    /**
     * Optional; a tap while none is set does nothing.
     */
    private OnItemClickListener mItemClickListener;
    private Context mContext;
    private List<XJQueryReportReadListBean> mData;

    public XJAlreadyRevertAdapter(BaseActivity baseActivity, List<XJQueryReportReadListBean> dataList) {
        this.mContext = baseActivity;
        this.mData = dataList;
    }

    /**
     * Texts one and two show the apply time and the reply status name, or an empty string when the
     * value is null. Texts three to five put a fixed label before the value, so a null value shows
     * the label alone; for example, a null patient name gives just "患者姓名：".
     */
    private void bindItem(RecyclerView.ViewHolder viewHolder, final XJQueryReportReadListBean xJQueryReportReadListBean, final int position) {
        ViewHolderList viewHolderList = (ViewHolderList) viewHolder;
        viewHolderList.tvOne.setText(xJQueryReportReadListBean.getPatientApplyTime() == null ? "" : xJQueryReportReadListBean.getPatientApplyTime());
        viewHolderList.tvTwo.setText(xJQueryReportReadListBean.getDocReplyStatusName() == null ? "" : xJQueryReportReadListBean.getDocReplyStatusName());
        viewHolderList.tvThree.setText(xJQueryReportReadListBean.getPatientName() == null ? "患者姓名：" : "患者姓名：" + xJQueryReportReadListBean.getPatientName());
        viewHolderList.tvFour.setText(xJQueryReportReadListBean.getPatientAskContent() == null ? "病情描述：" : "病情描述：" + xJQueryReportReadListBean.getPatientAskContent());
        viewHolderList.tvFive.setText(xJQueryReportReadListBean.getDocExplainTime() == null ? "回复时间：" : "回复时间：" + xJQueryReportReadListBean.getDocExplainTime());
        // The position is the one bound now, and the listener is replaced on every bind, so a
        // recycled holder reports its newest row.
        viewHolderList.tvSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (XJAlreadyRevertAdapter.this.mItemClickListener != null) {
                    XJAlreadyRevertAdapter.this.mItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        XJQueryReportReadListBean xJQueryReportReadListBean = this.mData.get(position);
        // A null entry is counted by getItemCount but is not bound.
        if (xJQueryReportReadListBean == null) {
            return;
        }
        bindItem(viewHolder, xJQueryReportReadListBean, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderList(LayoutInflater.from(this.mContext).inflate(R.layout.item_choice_prescription_patient, parent, false));
    }

    static class ViewHolderList extends RecyclerView.ViewHolder {
        private View rootView;
        @BindView(R.id.tv_five)
        TextView tvFive;
        @BindView(R.id.tv_four)
        TextView tvFour;
        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_six)
        TextView tvSix;
        @BindView(R.id.tv_three)
        TextView tvThree;
        @BindView(R.id.tv_two)
        TextView tvTwo;

        ViewHolderList(View view) {
            super(view);
            this.rootView = view;
            // Runs the generated binding class, which fills the six annotated fields; they are
            // null until this call.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
