/*
 * Shows a ranked list of city rows in a RecyclerView and opens PatientRVItemBarActivity for the
 * row the user taps. showList builds a ProvinceWithinAdapter over the given CitiesInHenanBean list
 * and registers a click listener on it. The adapter fills each row with its rank, place name,
 * grouped person count and percentage. On a tap the adapter first saves the row's place name in
 * the static selectedPlaceName and then calls the listener. The listener sends the date, type,
 * fixed category and tag, place level "2" and that name as intent extras.
 */
package com.hr.deanoffice.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.DoorClinicPersonTimeBean;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.activity.PatientRVItemBarActivity;

import java.text.DecimalFormat;
import java.util.List;

/**
 * mRyInHospitalWithin is set by the separate binding class, so showList is usable only after that
 * binding has run.
 */
public class InHospitalProvinceWithinFragment extends BaseFragment {
    private static String category = "in"; //人次分类

    /**
     * Static, so one value is shared across all instances of this class; it is written by the row
     * click handler and read by the listener right after.
     */
    private static String selectedPlaceName; //选中的地区名称
    private String tag = "住院"; //门急住标签

    @BindView(R.id.ry_inHospital_within)
    RecyclerView mRyInHospitalWithin;

    //点击某一行,可以看到该行地区,类型,人群名称下(内部,外部)的病人名单列表
    public void showList(final String date, final int type, List<DoorClinicPersonTimeBean.CitiesInHenanBean> provinces) {
        // Each call installs a fresh layout manager and adapter, replacing any earlier list.
        mRyInHospitalWithin.setLayoutManager(new LinearLayoutManager(activity));
        ProvinceWithinAdapter adapter = new ProvinceWithinAdapter(date, type, provinces);

        adapter.setOnItemClickListener(new ProvinceWithinAdapter.OnWithinItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent intent = new Intent(activity, PatientRVItemBarActivity.class);

                intent.putExtra("date", date); //时间
                intent.putExtra("fenlei", category); //人次分类
                intent.putExtra("type", type);
                intent.putExtra("biaoji", tag); //门急住标签
                // "2" marks a city row; the outer fragment sends "1" for its province rows.
                intent.putExtra("placeLevel", "2"); //选中某个地区的级别
                // Valid only because the adapter set selectedPlaceName for the tapped row just
                // before this callback.
                intent.putExtra("placeName", selectedPlaceName); //选中的地区名称

                startActivity(intent);
            }
        });
        mRyInHospitalWithin.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_hospital_province_within;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    /**
     * Keeps the caller's list in its given order, so the shown rank is the list index plus one.
     */
    private static class ProvinceWithinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final String date;
        private final int type;
        private final List<DoorClinicPersonTimeBean.CitiesInHenanBean> items;
        private LayoutInflater inflater;
        private OnWithinItemClickListener itemClickListener;

        public ProvinceWithinAdapter(String date, int type, List<DoorClinicPersonTimeBean.CitiesInHenanBean> items) {
            this.date = date;
            this.type = type;
            this.items = items;
            inflater = LayoutInflater.from(activity);
        }

        public void setOnItemClickListener(OnWithinItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public int getItemCount() {
            // A null list throws here when the RecyclerView counts items; an empty list shows
            // nothing.
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ProvinceWithinViewHolder) holder).bind(items.get(position), position);
            // The listener is read during binding, so it has to be set before setAdapter, as
            // showList does.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The current adapter position is read on click, since the bound position
                        // may be stale after changes.
                        int position = holder.getBindingAdapterPosition();
                        // Set before calling the listener, which reads the name from this field
                        // rather than from the position.
                        selectedPlaceName = items.get(position).getPlaceName();
                        itemClickListener.onItemClick(holder.itemView, position);
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rv_inhospital_province_item, parent, false);
            return new ProvinceWithinViewHolder(view);
        }

        /**
         * Finds the four TextViews once per row view, so bind can reuse them.
         */
        private static class ProvinceWithinViewHolder extends RecyclerView.ViewHolder {
            private final TextView rank;
            private final TextView placeName;
            private final TextView personTimes;
            private final TextView personTimesPercent;

            public ProvinceWithinViewHolder(View view) {
                super(view);

                rank = view.findViewById(R.id.tv_rank);
                placeName = view.findViewById(R.id.tv_place_then_ethnic);
                personTimes = view.findViewById(R.id.tv_person_times);
                personTimesPercent = view.findViewById(R.id.tv_person_times_percent);
            }

            public void bind(DoorClinicPersonTimeBean.CitiesInHenanBean item, int position) {
                rank.setText((position + 1) + "");

                // Both branches set a background, so a recycled row never keeps the first row's
                // highlight.
                if (position == 0) {
                    rank.setBackgroundDrawable(
                            activity.getResources().getDrawable(R.drawable.ovalshape_ffe08f)
                    );
                } else {
                    rank.setBackgroundDrawable(
                            activity.getResources().getDrawable(R.drawable.ovalshape_ffcc00)
                    );
                }

                // Groups thousands with commas and shows no fraction digits, for example 25000
                // becomes "25,000".
                DecimalFormat df = new DecimalFormat("###,###,###"); //取整
                // Adding "" makes a null name show as "null" instead of throwing.
                placeName.setText(item.getPlaceName() + "");
                personTimes.setText(df.format(item.getPersonTimes()) + "");
                personTimesPercent.setText(item.getPersonTimesPercent() + "");
            }
        }

        /**
         * Receives the tapped row view and its adapter position.
         */
        public interface OnWithinItemClickListener {
            void onItemClick(View itemView, int position);
        }
    }
}
