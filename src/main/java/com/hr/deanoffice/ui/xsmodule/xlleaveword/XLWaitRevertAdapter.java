/*
 * Shows a list of leave-word records as rows of the item_wait_revert layout, one row for each
 * element of the list given to the constructor. The list is kept by reference, so changes the
 * caller makes to it appear after the caller calls a notify method. onCreateViewHolder inflates
 * and binds a row, onBindViewHolder fills its texts for non-null elements, and a tap on the fifth
 * text reports the row position to the listener set with setOnItemClickListener.
 */
package com.hr.deanoffice.ui.xsmodule.xlleaveword;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XLQueryLeaveWordListBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.List;

public class XLWaitRevertAdapter extends RecyclerView.Adapter {
    private List<XLQueryLeaveWordListBean> beans;
    private Context context;
    private OnItemClickListener listener;

    public XLWaitRevertAdapter(BaseActivity baseActivity, List<XLQueryLeaveWordListBean> list) {
        this.context = baseActivity;
        this.beans = list;
    }

    /**
     * A null time or status name shows as an empty string, while the name and remark lines keep
     * their fixed label prefix, so a null name shows the prefix alone.
     */
    private void bindItem(RecyclerView.ViewHolder holder, XLQueryLeaveWordListBean xLQueryLeaveWordListBean, final int position) {
        ViewHolderList viewHolderList = (ViewHolderList) holder;
        viewHolderList.tvOne.setText(xLQueryLeaveWordListBean.getPatientRemarkTime() == null ? "" : xLQueryLeaveWordListBean.getPatientRemarkTime());
        viewHolderList.tvTwo.setText(xLQueryLeaveWordListBean.getDocReplyStatusName() == null ? "" : xLQueryLeaveWordListBean.getDocReplyStatusName());
        viewHolderList.tvThree.setText(xLQueryLeaveWordListBean.getPatientName() == null ? "患者姓名：" : "患者姓名：" + xLQueryLeaveWordListBean.getPatientName());
        viewHolderList.tvFour.setText(xLQueryLeaveWordListBean.getPatientRemark() == null ? "留言内容：" : "留言内容：" + xLQueryLeaveWordListBean.getPatientRemark());
        // The position is captured when the row is bound, and a reused holder gets a new listener
        // each time; with no listener set the tap does nothing.
        viewHolderList.tvFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (XLWaitRevertAdapter.this.listener != null) {
                    XLWaitRevertAdapter.this.listener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        XLQueryLeaveWordListBean xLQueryLeaveWordListBean = this.beans.get(position);
        if (xLQueryLeaveWordListBean == null) {
            return;
        }
        bindItem(holder, xLQueryLeaveWordListBean, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row root's layout params are applied.
        return new ViewHolderList(LayoutInflater.from(this.context).inflate(R.layout.item_wait_revert, parent, false));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolderList extends RecyclerView.ViewHolder {
        private View itemView;
        @BindView(R.id.tv_five)
        TextView tvFive;
        @BindView(R.id.tv_four)
        TextView tvFour;
        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_three)
        TextView tvThree;
        @BindView(R.id.tv_two)
        TextView tvTwo;

        /**
         * Views are looked up once per holder here, and onBindViewHolder only sets text on the
         * views already found.
         */
        ViewHolderList(View view) {
            super(view);
            this.itemView = view;
            ButterKnife.bind(this, view);
        }
    }
}
