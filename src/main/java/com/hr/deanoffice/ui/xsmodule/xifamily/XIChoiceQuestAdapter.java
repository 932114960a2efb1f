/*
 * Shows questionnaires as rows of name, detail text and tick image, and draws each tick from a map
 * of booleans keyed by position. The adapter never changes that map itself: taps on a row or on
 * its detail text go out through ItemActionListener with the bound position. The caller then works
 * out the new ticks and hands them back through setCheckedMap, which redraws every row. The item
 * list is the reference the caller passed in, so rows the caller adds show up on the next notify.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XIQuestionnaireListBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XIChoiceQuestAdapter extends RecyclerView.Adapter
{
    private Context context;
    private List<XIQuestionnaireListBean> items;
    /**
     * 选中状态,按位置记录
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();

    public XIChoiceQuestAdapter(BaseActivity context, List<XIQuestionnaireListBean> items) {
        this.context = context;
        this.items = items;
    }

    private void bindItem(RecyclerView.ViewHolder holder, XIQuestionnaireListBean item, int position) {
        ViewHolderList viewHolder = (ViewHolderList) holder;
        viewHolder.tvOne.setText(item.getQuestionName() == null ? "" : item.getQuestionName());
        // The map must hold an entry for each bound position; the fragment puts one in for every
        // row it adds.
        if (checkedMap.get(position)) {
            viewHolder.ivThree.setImageResource(R.drawable.xz_red_select);
        } else {
            viewHolder.ivThree.setImageResource(R.drawable.red_bg_xz);
        }
        // 问卷详情
        viewHolder.tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemDetail(v, position);
                }
            }
        });
        // 单选
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(v, position);
                }
            }
        });
    }

    /**
     * Stores the given map itself rather than a copy, so after the first call the adapter and the
     * fragment share one map.
     */
    public void setCheckedMap(Map<Integer, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
        notifyDataSetChanged();
    }

    public interface ItemActionListener
    {
        void onItemSelected(View view, int position);
        void onItemDetail(View view, int position);
    }

    private ItemActionListener listener;

    public void setOnItemActionListener(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        XIQuestionnaireListBean item = items.get(position);
        if (item == null) return;
        bindItem(holder, item, position);
    }

    static class ViewHolderList extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_two)
        TextView tvTwo;
        @BindView(R.id.iv_three)
        ImageView ivThree;
        private View itemView;

        ViewHolderList(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        View holderView = LayoutInflater.from(context).inflate(R.layout.xi_choice_quest_item, parent, false);
        return new ViewHolderList(holderView);
    }
}
