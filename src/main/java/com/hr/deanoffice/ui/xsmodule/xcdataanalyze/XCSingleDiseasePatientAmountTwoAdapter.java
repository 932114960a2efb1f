/*
 * Flattens the per-campus groups in beans into one row list, items, for a RecyclerView and lets
 * each group be collapsed from its first row. rebuildItems fills items, groupStarts and
 * expandedStates from beans, and must run before any row shows, because the constructor only keeps
 * the group list. onBindViewHolder reads all three to decide whether a row carries the group
 * header and whether its body is shown. A header tap or toggleSection flips one group's flag and
 * rebinds only that group's rows.
 */
package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XCSingleDiseasePatientAmountRequestBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The single-disease patient counts of every campus as one flat list (disease, campus, count). The first row of each group also carries that
 * group's header, and tapping the header expands or collapses the group.
 */
public class XCSingleDiseasePatientAmountTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        private final Context context;

        /**
         * The groups as handed in, held rather than copied; each group's getList() supplies that
         * group's rows.
         */
        private List<XCSingleDiseasePatientAmountRequestBean> beans = new ArrayList<>();

        private List<XCSingleDiseasePatientAmountRequestBean.ListBean> items = new ArrayList<>();

        /**
         * Offsets of each group's first row in items, plus one extra entry equal to items.size(),
         * so group g spans groupStarts[g] up to groupStarts[g + 1]. For groups of 3 and 2 rows it
         * holds [0, 3, 5].
         */
        private List<Integer> groupStarts = new ArrayList<>();

        /**
         * Group index to expanded flag; rebuildItems sets an entry for every group.
         */
        private Map<Integer, Boolean> expandedStates = new LinkedHashMap<>();

        // 切换展开/折叠状态

        public void toggleSection(int cType) {
            Boolean isExpanded = expandedStates.get(cType);
            expandedStates.put(cType, !isExpanded);
            // With [0, 3, 5], toggling group 1 rebinds rows 3 and 4 only.
            for (int i = groupStarts.get(cType); i < groupStarts.get(cType + 1); i++) {
                notifyItemChanged(i);
            }
        }

        public List<XCSingleDiseasePatientAmountRequestBean.ListBean> getItems() {
            return items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Clears items before refilling it; expandedStates is not cleared, so every group index
         * present is set back to true.
         */
        public void rebuildItems() {
            // 重建分组起始位置和折叠状态
            groupStarts.clear();
            groupStarts.add(0);
            items.clear();
            for (int i = 0; i < beans.size(); i++) {
                XCSingleDiseasePatientAmountRequestBean group = beans.get(i);
                List<XCSingleDiseasePatientAmountRequestBean.ListBean> currentItems = group.getList();
                for (int j = 0; j < currentItems.size(); j++) {
                    // Stamps each row with its group index, which onBindViewHolder and the
                    // header's click listener use to find the group's flag and end offset.
                    currentItems.get(j).setcType(i);
                }
                items.addAll(currentItems);
                // Each group's start is the previous start plus that group's row count, so the
                // last entry ends up equal to the total row count.
                groupStarts.add(groupStarts.get(groupStarts.size() - 1) + currentItems.size());
                // 默认展开所有分组
                expandedStates.put(i, true);
            }
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            ViewHolder viewHolder = (ViewHolder) holder;

            final XCSingleDiseasePatientAmountRequestBean.ListBean infoBean = items.get(position);

            if (infoBean == null){
                return;
            }

            // A row is a header row when its position is one of the group starts; the header text
            // is taken from that first row's AREA_NAME.
            if (groupStarts.contains(position)) {
                viewHolder.tvAreaName.setVisibility(View.VISIBLE);
                // The separating bar shows above every header except the first row of the list.
                if (position == 0) {
                    viewHolder.viewBar.setVisibility(View.GONE);
                } else {
                    viewHolder.viewBar.setVisibility(View.VISIBLE);
                }
                viewHolder.tvAreaName.setText(infoBean.getAREA_NAME());
                viewHolder.tvAreaName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is this header's row, so its item carries the group index.
                        int cType = infoBean.getcType();
                        Boolean isExpanded = expandedStates.get(cType);
                        expandedStates.put(cType, !isExpanded);
                        // Starts at position, which is this group's start, and rebinds up to the
                        // next group's start so each row of the group picks up the new visibility.
                        for (int i = position; i < groupStarts.get(cType + 1); i++) {
                            notifyItemChanged(i);
                        }
                    }
                });
                int cType = infoBean.getcType();
                // The right-hand drawable shows the group's state: the up icon while expanded, the
                // down icon while collapsed.
                if (expandedStates.get(cType)) {
                    viewHolder.tvAreaName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_personal_info_icon,
                                                                                  0, R.drawable.up_icon, 0);
                } else {
                    viewHolder.tvAreaName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_personal_info_icon,
                                                                                  0, R.drawable.down_icon, 0);
                }
            } else {
                viewHolder.tvAreaName.setVisibility(View.GONE);
                viewHolder.viewBar.setVisibility(View.GONE);
            }

            // Collapsing hides only the row body and its divider; a header row keeps its area name
            // visible, so the group can be tapped open again.
            int cType = infoBean.getcType();
            // 根据分组展开状态设置 item 可见性
            if (expandedStates.get(cType)) {
                viewHolder.rlPersonGoPost.setVisibility(View.VISIBLE);
                viewHolder.viewLine.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rlPersonGoPost.setVisibility(View.GONE);
                viewHolder.viewLine.setVisibility(View.GONE);
            }

            viewHolder.tvHospitalMsg.setText(StringUtils.nullToEmpty(infoBean.getICD_NAME()));

            viewHolder.tvVisitTime.setText(StringUtils.nullToEmpty(infoBean.getAREA_NAME()));

            viewHolder.tvPatient.setText(StringUtils.nullToEmpty(infoBean.getKZRCR()));

        }

        /**
         * items stays empty until rebuildItems is called.
         */
        public XCSingleDiseasePatientAmountTwoAdapter(BaseActivity context, List<XCSingleDiseasePatientAmountRequestBean> beans) {

            this.context = context;

            this.beans = beans;

        }


        @Override

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflated with the adapter's context rather than the parent's.
            View view = LayoutInflater.from(context).inflate(R.layout.xc_item_single_doctor_diagnose_two, parent, false);

            return new ViewHolder(view);

        }


        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvAreaName;
            TextView tvHospitalMsg;
            TextView tvVisitTime;
            TextView tvPatient;
            RelativeLayout rlPersonGoPost;
            View viewLine;
            View viewBar;

            ViewHolder(View itemView) {
                super(itemView);
                tvAreaName = itemView.findViewById(R.id.tv_area_name);
                tvHospitalMsg = itemView.findViewById(R.id.tv_hospital_msg);
                tvVisitTime = itemView.findViewById(R.id.tv_visit_time);
                tvPatient = itemView.findViewById(R.id.tv_patient);
                rlPersonGoPost = itemView.findViewById(R.id.rl_person_go_post);
                viewLine = itemView.findViewById(R.id.view_line);
                viewBar = itemView.findViewById(R.id.view_bar);
            }
        }
    }
