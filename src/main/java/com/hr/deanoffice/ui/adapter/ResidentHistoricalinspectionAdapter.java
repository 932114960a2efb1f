/*
 * Shows a patient's inspection history as group rows that open in place to reveal their child
 * inspection rows. Groups and inserted children share one flat list, and each bean's type picks
 * the group layout (0) or the child layout (1). Tapping a group either copies its child list into
 * the flat list right after it, or removes as many rows as the count stored on the group bean.
 * Tapping a child opens a details screen and passes the inspection's state, time, name and id as
 * extras.
 */
package com.hr.deanoffice.ui.adapter;

import android.annotation.SuppressLint;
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
import com.hr.deanoffice.ui.activity.ResidentInspectionDetailsResultActivity;

import java.util.ArrayList;

// 历史检查
public class ResidentHistoricalinspectionAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, read colors and drawables, and start activities.
     */
    private BaseActivity context;
    /**
     * Held by reference and changed in place when groups open or close, so the caller's list also
     * gains and loses the child rows.
     */
    private ArrayList<ResidentWorkstationBean> items;

    public ResidentHistoricalinspectionAdapter(BaseActivity context,
                                               ArrayList<ResidentWorkstationBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * 展开item
     *
     * @param pos
     * @param subList
     */
    private void expandItems(int pos, ArrayList<ResidentWorkstationBean> subList) {
        // Puts the children right after the group and saves their count on it. For example, pos 2
        // with 3 children places them at indices 3 to 5 and sets num to 3. Any exception is caught
        // and ignored.
        try {
            //记录子项数目用于关闭分组，
            items.get(pos).setNum(subList.size());
            items.get(pos).setExpand(true);
            items.addAll(pos + 1, subList);
            notifyItemRangeInserted(pos + 1, subList.size());
            notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    /**
     * 关闭item
     *
     * @param groupBean
     * @param pos
     */
    private void collapseChildren(ResidentWorkstationBean groupBean, int pos) {
        // Removes the rows that expandItems inserted, using the count saved on the group bean. Any
        // exception is caught and ignored.
        try {
            //从后往前移除该分组展开的子项
            for (int i = groupBean.getNum() + pos; i > pos; i--) {
                // Removing from the highest index down keeps the lower indices in place. For
                // example, pos 2 with num 3 removes indices 5, 4 and then 3.
                items.remove(i);
            }
            notifyItemRangeRemoved(pos, groupBean.getNum());
            // With the count reset to 0, a later collapse before a new expansion removes nothing,
            // because the loop only runs while i is greater than pos.
            items.get(pos).setNum(0);
            items.get(pos).setExpand(false);
            notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // loadChildren sets type 1 on each child, and the switches below expect 0 or 1.
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ResidentWorkstationBean bean = items.get(position);
        // A null entry returns early, so the recycled holder keeps showing its earlier content.
        if (bean == null) {
            return;
        }
        // Any other type binds nothing here, although onCreateViewHolder still gives it a group
        // holder.
        switch (getItemViewType(position)) {
            case 0:
                // List
                bindListHolder(viewHolder, bean, position);
                break;
            case 1:
                // Expand
                bindExpandHolder(viewHolder, bean);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        switch (i) {
            case 0:
                View v = LayoutInflater.from(context).inflate(
                        R.layout.resident_inspection_list_item, parent, false);
                return new ViewHolderList(v);
            case 1:
                v = LayoutInflater.from(context).inflate(
                        R.layout.resident_inspection_expand_item, parent, false);
                return new ViewHolderExpand(v);
            // An unknown type falls back to the group layout.
            default:
                View view = LayoutInflater.from(context).inflate(
                        R.layout.resident_inspection_list_item, parent, false);
                return new ViewHolderList(view);
        }
    }

    static class ViewHolderList extends RecyclerView.ViewHolder {

        /**
         * Refers to the same root view as the inherited itemView field.
         */
        private View itemView;

        @BindView(R.id.tv_resident_historical_Dept)
        TextView tvResidentHistoricalDept;
        @BindView(R.id.tv_resident_historical_date)
        TextView tvResidentHistoricalDate;
        @BindView(R.id.tv_resident_historical_num)
        TextView tvResidentHistoricalNum;
        @BindView(R.id.tv_resident_historical_doctor_name)
        TextView tvResidentHistoricalDoctorName;
        @BindView(R.id.tv_resident_historical_name)
        TextView tvResidentHistoricalName;
        @BindView(R.id.iv_resident_historical_arrow)
        ImageView ivResidentHistoricalArrow;
        @BindView(R.id.view_top)
        View viewTop;
        @BindView(R.id.view_resident_historical_Dividing)
        View viewResidentHistoricalDividing;

        ViewHolderList(View view) {
            super(view);
            itemView = view;
            // Fills the annotated fields through the matching binding class, so a view missing
            // from the layout throws here.
            ButterKnife.bind(this, view);
        }
    }


    static class ViewHolderExpand extends RecyclerView.ViewHolder {

        private View itemView;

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
        @BindView(R.id.view_dividing)
        View view_dividing;//分割线

        ViewHolderExpand(View view) {
            super(view);
            itemView = view;
            ButterKnife.bind(this, view);
        }
    }

    @SuppressLint("ResourceAsColor")
    private void bindExpandHolder(RecyclerView.ViewHolder viewHolder, final ResidentWorkstationBean bean) {

        ViewHolderExpand expandHolder = (ViewHolderExpand) viewHolder;

        // Only states 1 and 2 set colors. The label shows "已出" for 1 and "未出" for every other
        // value.
        final int states = bean.getSTATES();
        final String checkTime = bean.getCHECK_TIME();
        final String testOrderName = bean.getTEST_ORDER_NAME();
        final String inspectionId = bean.getINSPECTION_ID();

        expandHolder.tvResodentInspectionState.setText(states == 1 ? "已出" : "未出");

        if (states == 1) {
            expandHolder.tvResodentInspectionState.setTextColor(context.getResources().getColor(R.color.colorGreen));
            expandHolder.tvResodentInspectionState.setBackgroundColor(context.getResources().getColor(R.color.colorHospitalLight));
        } else if (states == 2) {
            expandHolder.tvResodentInspectionState.setTextColor(context.getResources().getColor(R.color.colorBlues));
            expandHolder.tvResodentInspectionState.setBackgroundColor(context.getResources().getColor(R.color.colorAqua));
        }

        // A null value is shown as a single space.
        expandHolder.tvResodentInspectionContent.setText(testOrderName == null ? " " : testOrderName);
        expandHolder.tvResodentInspectionTime.setText(checkTime == null ? " " : checkTime);
        // The checked label and the spacer are hidden and the divider shown on every bind, so
        // recycled child rows all look the same.
        expandHolder.tvResodentInspectionChecked.setVisibility(View.GONE);
        expandHolder.space.setVisibility(View.GONE);
        expandHolder.view_dividing.setVisibility(View.VISIBLE);

        // The final locals captured above keep this row's values for the click.
        expandHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, ResidentInspectionDetailsResultActivity.class);
                intent.putExtra("states", states);
                intent.putExtra("check_time", checkTime);
                intent.putExtra("test_order_name", testOrderName);
                intent.putExtra("inspection_id", inspectionId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    private void bindListHolder(RecyclerView.ViewHolder viewHolder, final ResidentWorkstationBean bean, final int position) {
        final ViewHolderList listHolder = (ViewHolderList) viewHolder;

        final String deptName = bean.getDeptName();
        final String lisTime = bean.getLisTime();
        final String cliniCode = bean.getCliniCode();
        final String docName = bean.getDocName();
        final String name = bean.getName();

        listHolder.tvResidentHistoricalDept.setText(deptName == null ? " " :deptName);
        listHolder.tvResidentHistoricalDate.setText(lisTime == null ? " " :lisTime);
        listHolder.tvResidentHistoricalNum.setText(cliniCode == null ? " " :cliniCode);
        listHolder.tvResidentHistoricalDoctorName.setText(docName == null ? " " :docName);
        listHolder.tvResidentHistoricalName.setText(name == null ? " " :name);

        // The top spacer is hidden only for the first row of the whole list.
        if (position == 0) {
            listHolder.viewTop.setVisibility(View.GONE);
        } else {
            listHolder.viewTop.setVisibility(View.VISIBLE);
        }
        listHolder.viewResidentHistoricalDividing.setVisibility(View.GONE);

        // The arrow points down while the group is closed and up while it is open, following the
        // flag that the expand and collapse paths set.
        if (!bean.isExpand()) {
            listHolder.ivResidentHistoricalArrow.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_arrow_to_down));
        } else {
            listHolder.ivResidentHistoricalArrow.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_arrow_to_up));
        }

        // The group is read at the position captured at bind time, and its flag is flipped before
        // acting. collapseChildren or expandItems then set the flag again explicitly.
        listHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 当前分组
                ResidentWorkstationBean expBean = items.get(position);
                boolean isExpand = expBean.isExpand();
                expBean.setExpand(!isExpand);
                //当前分组已展开
                if (isExpand) {
                    collapseChildren(expBean, position);
                } else {
                    //当前分组没有展开
                    loadChildren(position);
                }
            }
        });

    }

    // 加载分组数据
    private void loadChildren(int position) {

        // The children come from the group bean's own list. Each is marked type 1 and closed
        // before insertion, so it binds as a child row.
        ArrayList<ResidentWorkstationBean> subList = items.get(position).getList();
        if (subList != null && subList.size() > 0) {
            for (ResidentWorkstationBean tmpBean : subList) {
                tmpBean.setType(1);//子项
                tmpBean.setExpand(false);
            }
            expandItems(position, subList);
        } else {
            notifyDataSetChanged();
        }
    }

}
