/*
 * Shows pending-review questionnaire rows in a RecyclerView, one activity_xm_question_item row per
 * bean in the list passed to the constructor. That list is kept by reference, not copied: its
 * owner changes it and calls notifyDataSetChanged, and the count and rows follow its current
 * contents. Each row shows the questionnaire name, the patient's name, sex and age, and a masked
 * ID number. Taps on tv_six go to the listener set with setOnItemClickListener, together with the
 * row position.
 */
package com.hr.deanoffice.ui.xsmodule.xnfollow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XMQueryQuestionListBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.utils.IdCardUtils;

import java.util.List;

/**
 * Description 问卷-待审核列表
 */
public class XNWaitAuditAdapter extends RecyclerView.Adapter {
    private List<XMQueryQuestionListBean> items;
    private ItemClickListener itemClickListener;
    private Context context;

    public XNWaitAuditAdapter(BaseActivity context, List<XMQueryQuestionListBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final XMQueryQuestionListBean entity = items.get(position);
        // A null entry returns early and leaves the row's views as an earlier binding left them.
        if (entity == null) {
            return;
        }
        bindItem(holder, entity, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_xm_question_item, parent, false);
        return new ViewHolderList(view);
    }

    private void bindItem(final RecyclerView.ViewHolder holder, final XMQueryQuestionListBean entity, final int position) {
        final ViewHolderList viewHolder = (ViewHolderList) holder;

        viewHolder.tvOne.setText(entity.getQuestionName() == null ? "" : entity.getQuestionName());
        // tvTwo and tvFive are hidden, so this row shows four text fields.
        viewHolder.tvTwo.setVisibility(View.GONE);
        String name = entity.getPatientName() == null ? "" : entity.getPatientName();
        String sex = entity.getPatientSexName() == null ? "" : entity.getPatientSexName();
        String age = entity.getPatientAge() == null ? "" : entity.getPatientAge();
        // Null parts become empty strings, so name "Li", a null sex and age "30" display as "Li
        // 30", with both two-space gaps kept.
        viewHolder.tvThree.setText(name + "  " + sex + "  " + age);
        // With no ID number only the label is shown; otherwise the number is passed through
        // IdCardUtils.mask before it is displayed.
        viewHolder.tvFour.setText(entity.getPatientIdentitycard() == null ? "身份证号：" : "身份证号：" + IdCardUtils.mask(entity.getPatientIdentitycard()));
        viewHolder.tvFive.setVisibility(View.GONE);
        // position is captured when the row is bound; only tv_six reacts to taps, and taps are
        // ignored while no listener is set.
        viewHolder.tvSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    public interface ItemClickListener {
        void onItemClick(View itemView, int position);
    }

    /**
     * Holds one row's six TextViews, filled in the constructor by ButterKnife.bind through
     * XNWaitAuditAdapter$ViewHolderList_ViewBinding.
     */
    static class ViewHolderList extends RecyclerView.ViewHolder {
        private View itemView;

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

        ViewHolderList(View itemView) {
            super(itemView);

            this.itemView = itemView;

            ButterKnife.bind(this, itemView);
        }
    }
}
