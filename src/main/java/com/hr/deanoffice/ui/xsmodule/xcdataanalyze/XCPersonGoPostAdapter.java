/*
 * Shows a list of expandable date sections. Each row shows one entry of dates, and its content
 * comes from groupData under that same date string. Inside a row, the first bean's area list fills
 * a four-column grid through XCPersonGoPostConditionAdapter, and its employee list fills a
 * vertical sub-list through XCPersonGoPostTwoAdapter. The caller supplies the expand states, group
 * data and list type through the setters. A click on a row header is passed to OnItemClickListener
 * with the row's position.
 */
package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XCPersonGoPostBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.HashMap;
import java.util.List;

public class XCPersonGoPostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final BaseActivity activity;
    private final List<String> dates;
    /**
     * Keyed by adapter position. The setter stores the caller's own map, so later changes the
     * caller makes to it show on the next bind.
     */
    private HashMap<Integer, Boolean> expandStates = new HashMap<>();
    private HashMap<Integer, Boolean> checkStates = new HashMap<>();

    private OnItemClickListener onItemClickListener;
    /**
     * Keyed by the strings found in dates. Each value holds the beans for that date, and only the
     * first of them is read.
     */
    private HashMap<String, List<XCPersonGoPostBean>> groupData = new HashMap<>();

    private String listType = "";

    public XCPersonGoPostAdapter(BaseActivity activity, List<String> dates) {
        this.activity = activity;
        this.dates = dates;
    }

    public void setExpandStates(HashMap<Integer, Boolean> expandStates) {
        this.expandStates = expandStates;
    }

    public void setGroupData(HashMap<String, List<XCPersonGoPostBean>> groupData) {
        this.groupData = groupData;
    }

    public void setCheckStates(HashMap<Integer, Boolean> checkStates) {
        this.checkStates = checkStates;
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        ViewHolder holder = (ViewHolder) holder1;

        // Nothing is bound unless both collections are non-empty and equal in size. With 3 dates
        // but 2 groups, the method returns and the row keeps whatever it showed before.
        if (groupData == null || groupData.size() <= 0 || dates == null || dates.size() <= 0 || dates.size() != groupData.size()) {
            return;
        }

        // A null date is looked up under the empty-string key, so groupData must store it under
        // that key for it to be found.
        String key = dates.get(position) == null ? "" : dates.get(position);

        List<XCPersonGoPostBean> datas = groupData.get(key);

        if (datas != null && datas.size() > 0) {
            holder.tvDate.setText(key);
            // Only the first bean of the date's list is used, and any further beans are not shown.
            List<XCPersonGoPostBean.AreaInfoBean> crosswiseData = datas.get(0).getAreaInfoList();
            List<XCPersonGoPostBean.EmplInfoBean> personData = datas.get(0).getEmplInfoList();

            if (crosswiseData != null && crosswiseData.size() > 0) {

                XCPersonGoPostConditionAdapter areaInfoAdapter = new XCPersonGoPostConditionAdapter(activity, crosswiseData);
                // A new four-column grid adapter is created on every bind that has area data.
                GridLayoutManager manager = new GridLayoutManager(activity, 4, RecyclerView.VERTICAL, false);
                holder.rvCrosswiseData.setLayoutManager(manager);
                holder.rvCrosswiseData.setAdapter(areaInfoAdapter);
            }


            if(personData != null && personData.size() > 0) {
                holder.ry.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                XCPersonGoPostTwoAdapter adapter = new XCPersonGoPostTwoAdapter(activity, personData);
                holder.ry.setAdapter(adapter);

                holder.ry.setHasFixedSize(true);

                holder.ry.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                    }
                });
            }

            // The "ownList" type hides the area grid. Any other value, including the default empty
            // string, shows it.
            if (listType.equals("ownList")) {
                holder.rvCrosswiseData.setVisibility(View.GONE);
            } else {
                holder.rvCrosswiseData.setVisibility(View.VISIBLE);
            }
            
        } else {
            holder.tvDate.setText(key);
        }

        // Expand state is applied only when the map has one entry per date, for example 5 entries
        // for 5 dates. True shows the detail block with the collapse icon, and false hides it with
        // the expand icon.
        if (expandStates != null && expandStates.size() == dates.size()) {
            if (expandStates.get(position)) {
                holder.llData.setVisibility(View.VISIBLE);
                holder.ivIcon.setImageResource(R.drawable.ic_expand_less);
            } else {
                holder.llData.setVisibility(View.GONE);
                holder.ivIcon.setImageResource(R.drawable.ic_expand_more);
            }
        }

        // The position captured here is the one from bind time, and the listener receives it
        // unchanged.
        holder.rlOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(activity).inflate(R.layout.item_xc_person_go_post, parent, false);

        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.ry)
        RecyclerView ry;
        @BindView(R.id.rv_crosswise_data)
        RecyclerView rvCrosswiseData;
        @BindView(R.id.ll_data)
        LinearLayout llData;
        @BindView(R.id.rl_open)
        RelativeLayout rlOpen;

        ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
