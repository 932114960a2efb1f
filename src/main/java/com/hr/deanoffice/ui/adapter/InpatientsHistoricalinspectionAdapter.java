/*
 * Shows a patient's historical inspections as a one-level expandable list. It is backed by one
 * mutable list that holds parent rows of type 0 and, while a parent is open, its children of type
 * 1 spliced in right after it. Tapping a parent flips its expand flag and either splices its child
 * list in or removes the recorded number of rows after it; tapping a child opens the result detail
 * screen. The type stored on each bean picks both the layout and the binder. A parent's stored
 * count must match the rows actually inserted, or collapsing removes the wrong rows.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.InpatientsInspectionDetailsResultActivity;

import java.util.ArrayList;

/**
 * 住院医生站 -- 历史 -- 历史检查
 */
public class InpatientsHistoricalinspectionAdapter extends RecyclerView.Adapter {
    private BaseActivity activity;
    /**
     * Shared with the caller and edited in place by expand and collapse, so positions here are
     * positions in the visible list, not in the original data.
     */
    private ArrayList<ResidentWorkstationBean> items;

    public InpatientsHistoricalinspectionAdapter(BaseActivity a, ArrayList<ResidentWorkstationBean> list) {
        this.activity = a;
        items = list;
    }

    /**
     * The bean's own type drives the row kind: 0 for parents and 1 for children, which expandItem
     * sets on each child before inserting it.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 插入 展开子类
     */
    private void insertChildren(int position, ArrayList<ResidentWorkstationBean> childs) {
        // Records the child count on the parent so collapseItem knows how many following rows to
        // remove, then inserts the children after the parent. With position 2 and three children,
        // the new rows take positions 3 to 5. The full refresh after the range insert rebinds
        // every row, so click listeners are rebuilt with current positions. Any exception is
        // swallowed, leaving the list as far as it got.
        try {
            // 插入一级子类
            items.get(position).setNum(childs.size());
            items.get(position).setExpand(true);
            items.addAll(position + 1, childs);
            int ItemCount = childs.size();
            notifyItemRangeInserted(position + 1, ItemCount);
            notifyDataSetChanged();
        } catch (Exception e) {

        }

    }

    /**
     * 主类
     */
    private void bindListHolder(RecyclerView.ViewHolder holder, ResidentWorkstationBean data, final int position) {
        ViewHolderList viewHolder = (ViewHolderList) holder;
        final String deptname = data.getDeptName();
        final String date = data.getLisTime();
        String num = data.getCliniCode();
        final String doctor = data.getDocName();
        String name = data.getName();
        // Missing text fields show a single space rather than empty text.
        viewHolder.tvResidentHistoricalDept.setText(deptname == null ? " " : deptname);
        viewHolder.tvResidentHistoricalDate.setText(date == null ? " " : date);
        viewHolder.tvResidentHistoricalNum.setText(num == null ? " " : num);
        viewHolder.tvResidentHistoricalDoctorName.setText(doctor == null ? " " : doctor);
        viewHolder.tvResidentHistoricalName.setText(name == null ? " " : name);
        // The top spacer is hidden only on the first row.
        if (position == 0) {
            viewHolder.viewTop.setVisibility(View.GONE);
        } else {
            viewHolder.viewTop.setVisibility(View.VISIBLE);
        }
        viewHolder.viewResidentHistoricalDividing.setVisibility(View.GONE);
        // The arrow points down while collapsed and up while expanded, following the bean's flag
        // that the click handler below toggles.
        if (!data.isExpand()) {
            viewHolder.ivResidentHistoricalArrow.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_arrow_down_gray));
        } else {
            viewHolder.ivResidentHistoricalArrow.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_arrow_up_gray));
        }
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is fetched by the position captured at bind time. The old flag decides
                // the action, and the flag is flipped before either path runs.
                ResidentWorkstationBean mBean = items.get(position);
                boolean isExpand = mBean.isExpand();
                mBean.setExpand(!isExpand);
                if (isExpand) { // 折叠
                    collapseItem(mBean, position);
                } else { // 展开
                    expandItem(position);
                }
            }
        });
    }

    /**
     * Children get type 1 and a cleared flag so they bind as child rows. A parent with a null or
     * empty child list only refreshes and stays flagged as expanded, so the next tap takes the
     * collapse path using the count already stored on it.
     */
    private void expandItem(int position) {
        ArrayList<ResidentWorkstationBean> childs = items.get(position).getList();
        if (childs != null && childs.size() > 0) {
            for (ResidentWorkstationBean mBean : childs) {
                mBean.setType(1);
                mBean.setExpand(false);
            }
            insertChildren(position, childs);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * 展开 子类
     */
    private void bindExpandHolder(RecyclerView.ViewHolder holder, ResidentWorkstationBean data) {
        ViewHolderExpand viewHolder = (ViewHolderExpand) holder;
        // Only a state of 1 shows the first label; every other value shows the second. Colors are
        // set for states 1 and 2 only, so other values keep whatever colors the view already had.
        final int states = data.getSTATES();
        final String checkTime = data.getCHECK_TIME();
        final String testOrderName = data.getTEST_ORDER_NAME();
        final String inspectionId = data.getINSPECTION_ID();
        viewHolder.tvResodentInspectionState.setText(states == 1 ? "已出" : "未出");
        if (states == 1) {
            viewHolder.tvResodentInspectionState.setTextColor(activity.getResources().getColor(R.color.tend_2_text));
            viewHolder.tvResodentInspectionState.setBackgroundColor(activity.getResources().getColor(R.color.tend_2_bg));
        } else if (states == 2) {
            viewHolder.tvResodentInspectionState.setTextColor(activity.getResources().getColor(R.color.tend_3_text));
            viewHolder.tvResodentInspectionState.setBackgroundColor(activity.getResources().getColor(R.color.tend_3_bg));
        }
        viewHolder.tvResodentInspectionContent.setText(testOrderName == null ? " " : testOrderName);
        viewHolder.tvResodentInspectionTime.setText(checkTime == null ? " " : checkTime);
        // In this list the checked label and spacer are always hidden and the divider always
        // shown.
        viewHolder.tvResodentInspectionChecked.setVisibility(View.GONE);
        viewHolder.space.setVisibility(View.GONE);
        viewHolder.view_dividing.setVisibility(View.VISIBLE);
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen with the inspection's state, check time, order name and
                // id as extras under the string keys below.
                Intent intent = new Intent(activity, InpatientsInspectionDetailsResultActivity.class);
                intent.putExtra("states", states);
                intent.putExtra("check_time", checkTime);
                intent.putExtra("test_order_name", testOrderName);
                intent.putExtra("inspection_id", inspectionId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 折叠 子类
     */
    private void collapseItem(ResidentWorkstationBean mBean, int position) {
        try {
            // Removes the stored count of rows directly after the parent, walking from the last
            // one down so earlier indices stay valid. For position 2 with three children, it
            // removes indices 5, 4 and 3 in that order.
            int childNum = mBean.getNum();
            // 折叠 一级子类
            for (int i = position + childNum; i > position; i--) items.remove(i);
            int ItemCount = mBean.getNum();
            notifyItemRangeRemoved(position, ItemCount);
            // Resetting the count and flag marks the parent collapsed; the click handler has
            // already flipped the flag, so this repeats it.
            items.get(position).setNum(0);
            items.get(position).setExpand(false);
            // The full refresh rebinds the remaining rows so each gets a listener with its new
            // position. Exceptions are swallowed here as in insertChildren.
            notifyDataSetChanged();
        } catch (Exception e) {

        }

    }

    /**
     * 主类
     */
    static class ViewHolderList extends RecyclerView.ViewHolder {
        /**
         * Kept so the adapter can attach the click listener to the whole row.
         */
        private View rootView;
        @BindView(R.id.tv_resident_historical_dept)
        TextView tvResidentHistoricalDept;
        @BindView(R.id.tv_resident_historical_date)
        TextView tvResidentHistoricalDate;
        @BindView(R.id.tv_resident_historical_num)
        TextView tvResidentHistoricalNum;
        @BindView(R.id.tv_resident_historical_doctor_name)
        TextView tvResidentHistoricalDoctorName;
        @BindView(R.id.tv_resident_historical_name)
        TextView tvResidentHistoricalName;
        @BindView(R.id.view_resident_historical_dividing)
        View viewResidentHistoricalDividing;
        @BindView(R.id.view_top)
        View viewTop;
        @BindView(R.id.iv_resident_historical_arrow)
        ImageView ivResidentHistoricalArrow;

        ViewHolderList(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 子类
     */
    static class ViewHolderExpand extends RecyclerView.ViewHolder {
        private View rootView;
        @BindView(R.id.tv_resodent_inspection_state)
        TextView tvResodentInspectionState;
        @BindView(R.id.tv_resodent_inspection_content)
        TextView tvResodentInspectionContent;
        @BindView(R.id.tv_resodent_inspection_time)
        TextView tvResodentInspectionTime;
        @BindView(R.id.tv_resodent_inspection_checked)
        TextView tvResodentInspectionChecked;
        @BindView(R.id.space)
        View space;
        @BindView(R.id._view_dividing)
        View view_dividing;

        ViewHolderExpand(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the parent layout and type 1 the child layout; any other type falls back
        // to a parent row.
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_inpatients_historicalinspection, parent, false);
                return new ViewHolderList(view);
            }
            case 1: {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_inpatients_doctor_inspection, parent, false);
                return new ViewHolderExpand(view);
            }
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.item_inpatients_historicalinspection, parent, false);
        return new ViewHolderList(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null bean leaves the recycled holder unbound, and types other than 0 and 1 are not
        // bound either.
        ResidentWorkstationBean mBean = items.get(position);
        if (mBean == null) {
            return;
        }
        int type = getItemViewType(position);
        switch (type) {
            case 0: {
                bindListHolder(holder, mBean, position);
                break;
            }
            case 1: {
                bindExpandHolder(holder, mBean);
                break;
            }
            default:
                break;
        }
    }
}
