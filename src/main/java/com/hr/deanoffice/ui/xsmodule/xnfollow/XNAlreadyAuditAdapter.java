/*
 * Shows a list of questionnaire entries, one row layout per item. Each row shows the questionnaire
 * name, the patient name, sex and age, and an identity number passed through IdCardUtils.mask. The
 * list is held by reference from the caller, who edits it and notifies the adapter. Every holder
 * is a ViewHolderList whose fields are filled by ButterKnife. bindItem writes the texts, hides
 * tvTwo and tvFive, and wires only tvSix to report the row position to the registered listener.
 */
package com.hr.deanoffice.ui.xsmodule.xnfollow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XMQueryQuestionListBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.utils.IdCardUtils;

import java.util.List;

public class XNAlreadyAuditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private List<XMQueryQuestionListBean> items;
        /**
         * Set after construction; while it is null, taps on tvSix do nothing.
         */
        private XNAlreadyAuditAdapter.OnItemClickListener listener;

        public XNAlreadyAuditAdapter(BaseActivity activity, List<XMQueryQuestionListBean> items) {
            this.context = activity;
            this.items = items;
        }
    /*列表项点击接口*/

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(XNAlreadyAuditAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // items must be non-null, because the constructor stores it without a check.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        XMQueryQuestionListBean item = items.get(position);
        // A null entry is skipped, so that holder keeps whatever it showed before.
        if (item == null)
            return;
        bindItem(holder, item, position);


    }

    private void bindItem(RecyclerView.ViewHolder holder, XMQueryQuestionListBean item, final int position) {
        // The cast holds because onCreateViewHolder only ever creates ViewHolderList.
        XNAlreadyAuditAdapter.ViewHolderList viewHolderList = (XNAlreadyAuditAdapter.ViewHolderList) holder;
        String questionName = item.getQuestionName() == null ? "" : item.getQuestionName();
        viewHolderList.tvOne.setText(questionName);//问卷名称
        viewHolderList.tvTwo.setVisibility(View.GONE);

      // 组合 name sex age
        String patientName = item.getPatientName() == null ? "" : item.getPatientName();//患者姓名
        String patientSex = item.getPatientSexName() == null ? "" : item.getPatientSexName();//患者性别
        String patientAge = item.getPatientAge() == null ? "" : item.getPatientAge();//患者年龄
        // Missing parts become empty strings but the two-space separators stay; for example, name
        // "A", no sex and age "30" give "A    30".
        viewHolderList.tvThree.setText(patientName+"  "+patientSex+"  "+patientAge);

        String patientIdentitycard = item.getPatientIdentitycard() == null ? "" : IdCardUtils.mask(item.getPatientIdentitycard());//患者身份证号
       // A null number shows only the label; otherwise the label is followed by the value from
       // IdCardUtils.mask.
       viewHolderList.tvFour.setText(item.getPatientIdentitycard() == null ? "身份证号：" : "身份证号："+patientIdentitycard);//患者身份证

        viewHolderList.tvFive.setVisibility(View.GONE);

        // The listener is attached again on every bind, carrying the position from that bind.
        viewHolderList.tvSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_xfollow_r_one, parent, false);
        return new XNAlreadyAuditAdapter.ViewHolderList(view);
    }
    /**
     * 正常列表项布局
     */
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

     private View itemView;
        ViewHolderList(View itemView) {
            super(itemView);
            this.itemView = itemView;
                        // Binding in the constructor means every holder's six fields are set
                        // before its first onBindViewHolder.
                        ButterKnife.bind(this, itemView);

        }
    }



}
