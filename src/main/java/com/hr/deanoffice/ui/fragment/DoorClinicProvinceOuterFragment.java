/*
 * Shows a ranked list of province entries with visit counts and opens a detail screen for the
 * tapped entry. The host calls bindProvinces with a date, a type and the entries, which installs a
 * linear layout and an adapter whose rows show rank, place name, grouped count and percentage. A
 * row tap first stores that row's place name in a static field, then calls the fragment's
 * listener, which reads the field into the intent it starts along with the date, type and fixed
 * extras.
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
 * 就诊人次 - 省外
 */
public class DoorClinicProvinceOuterFragment extends BaseFragment {

    @BindView(R.id.ry_door_outer)
    RecyclerView mRyDoorOuter;
    /**
     * Written by the row click handler just before the listener runs and read by the listener into
     * the intent; being static, it is shared by every instance of this fragment.
     */
    private static String selectedPlaceName;
    private static String category = "door";
    private String label = "门诊";

    /**
     * Must run after the views are bound because it uses mRyDoorOuter; each call replaces both
     * layout manager and adapter, so the list shows only the latest entries.
     */
    public void bindProvinces(String date, int type, List<DoorClinicPersonTimeBean.ProvincesInChinaBean> provincesInChinaBeans) {
        mRyDoorOuter.setLayoutManager(new LinearLayoutManager(activity));

        OuterAdapter adapter = new OuterAdapter(date, type, provincesInChinaBeans);
        adapter.setOnItemClickListener(new OuterAdapter.OuterClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent(activity, PatientRVItemBarActivity.class);
                intent.putExtra("date", date);
                intent.putExtra("fenlei", category);
                intent.putExtra("type", type);
                intent.putExtra("biaoji", label);
                // Place level goes out as the string "1"; the city list sends "2" under the same
                // key.
                intent.putExtra("placeLevel", "1");
                // Depends on the row click handler having set selectedPlaceName before it called
                // this listener.
                intent.putExtra("placeName", selectedPlaceName);
                startActivity(intent);
            }
        });
        mRyDoorOuter.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_door_clinic_province_outer;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    private static class OuterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private OuterClickListener listener;
        private final List<DoorClinicPersonTimeBean.ProvincesInChinaBean> items;
        private final int type;
        private final String date;

        private LayoutInflater inflater;

        public OuterAdapter(String date, int type, List<DoorClinicPersonTimeBean.ProvincesInChinaBean> items) {
            this.date = date;
            this.type = type;
            this.items = items;
            this.inflater = LayoutInflater.from(activity);

        }

        public void setOnItemClickListener(OuterClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ((OuterItemViewHolder) holder).bind(items.get(position), position);
            // Without a listener rows get no click handler; the position is read again at click
            // time, so a row that has moved since binding reports its present index.
            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        int position = holder.getBindingAdapterPosition();
                        // Stored before the listener call because the listener builds its intent
                        // from this field; reversing the two lines would send the previously
                        // tapped place.
                        selectedPlaceName = items.get(position).getPlaceName();
                        listener.onItemClick(holder.itemView, position);
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view=inflater.inflate(R.layout.item_card_list_ranking, parent, false);
            return new OuterItemViewHolder(view);
        }

        public interface OuterClickListener {
            void onItemClick(View view, int position);
        }
    }

    private static class OuterItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView rankText;
        private final TextView nameText;
        private final TextView timesText;
        private final TextView percentText;

        public OuterItemViewHolder(View view) {
            super(view);
            rankText = view.findViewById(R.id.tv_rank);
            nameText = view.findViewById(R.id.tv_person_name);
            timesText = view.findViewById(R.id.tv_times);
            percentText = view.findViewById(R.id.tv_times_percent);
        }

        public void bind(DoorClinicPersonTimeBean.ProvincesInChinaBean item, int position) {
            // Integer addition runs before string conversion, so position 0 shows "1" and position
            // 9 shows "10".
            rankText.setText(position + 1 + "");
            // Only the top row gets the first-place background; every other row is set back to the
            // normal one, which matters because rows are recycled.
            if (position == 0) {
                rankText.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_rank_first));
            } else {
                rankText.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_rank_others));
            }
            // Groups digits in threes, so 1234567 becomes "1,234,567" with comma grouping; the
            // percentage below is shown as is, with no formatting.
            DecimalFormat format = new DecimalFormat("###,###,###");
            nameText.setText(item.getPlaceName() + "");
            timesText.setText(format.format(item.getPersonTimes()));
            percentText.setText(item.getPersonTimesPercent() + "");
        }

    }
}
