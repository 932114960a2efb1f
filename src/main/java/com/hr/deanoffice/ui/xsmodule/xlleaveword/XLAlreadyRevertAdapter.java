/*
 * Renders each leave-word record from a list as a row of five text fields and forwards taps on the
 * sixth text view, with the row's position, to a listener set by the owner. The list reference
 * passed to the constructor is kept as is, so the owner edits that same list and then calls a
 * notify method to redraw. Rows are inflated from item_xj_wait_receive and their views are bound
 * through ButterKnife in ViewHolderList.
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

/**
 * 已回复
 */
public class XLAlreadyRevertAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<XLQueryLeaveWordListBean> items;
    /**
     * Null until setOnItemClickListener is called; taps before then do nothing.
     */
    private ItemClickListener itemClickListener;

    public XLAlreadyRevertAdapter(BaseActivity context, List<XLQueryLeaveWordListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        XLQueryLeaveWordListBean entity = items.get(position);
        // A null element leaves the recycled holder's views showing whatever they were last bound
        // to.
        if (entity == null) {
            return;
        }
        bindItem(holder, entity, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_xj_wait_receive, parent, false);
        return new ViewHolderList(view);
    }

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
        @BindView(R.id.tv_five)
        TextView tvFive;
        @BindView(R.id.tv_six)
        TextView tvSix;

        ViewHolderList(View root) {
            super(root);
            this.rootView = root;
            ButterKnife.bind(this, root);
        }
    }

    /**
     * Null fields become empty text, or just the label prefix for the labelled lines; e.g. a
     * record whose patientName is null shows only "患者姓名：" in tvThree.
     */
    private void bindItem(RecyclerView.ViewHolder holder, XLQueryLeaveWordListBean entity, final int position) {
        ViewHolderList viewHolderList = (ViewHolderList) holder;
        String timeTemplate = entity.getPatientRemarkTime() == null ? "" : entity.getPatientRemarkTime();
        viewHolderList.tvOne.setText(timeTemplate);

        String statusTemp = entity.getDocReplyStatusName() == null ? "" : entity.getDocReplyStatusName();
        viewHolderList.tvTwo.setText(statusTemp);

        String nameTemp = entity.getPatientName() == null ? "患者姓名：" : "患者姓名：" + entity.getPatientName();
        viewHolderList.tvThree.setText(nameTemp);

        String contentTemp = entity.getPatientRemark() == null ? "留言内容：" : "留言内容：" + entity.getPatientRemark();
        viewHolderList.tvFour.setText(contentTemp);

        String answerTimeTemp = entity.getDocReplyTime() == null ? "回复时间：" : "回复时间：" + entity.getDocReplyTime();
        viewHolderList.tvFive.setText(answerTimeTemp);

        // A new listener replaces the previous one on every bind, and it uses the position passed
        // in at bind time rather than looking it up when tapped.
        viewHolderList.tvSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the tapped tvSix view and the adapter position captured when that row was bound.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

}
