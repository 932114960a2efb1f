/*
 * Shows a ranked list of city entries with visit counts and opens a detail screen when one is
 * tapped. bindCities takes a date, a type and the entries and sets up a linear list whose rows
 * carry rank, place name, grouped count and percentage. On a tap the row's place name is first
 * saved to a static field, then the listener copies it, with the date, type and fixed extras, into
 * the intent it starts.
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
 * 就诊人次 - 省内
 */
public class DoorClinicProvinceWithinFragment extends BaseFragment {

    @BindView(R.id.ry_door_within)
    RecyclerView mRyDoorWithin;
    /**
     * Set by the row click handler right before the listener fires and read by the listener for
     * the intent; as a static field it is shared across all instances of this fragment.
     */
    private static String selectedPlaceName;
    private static String category = "door";
    private String label = "门诊";

    /**
     * Must be called once the views are bound, since mRyDoorWithin is used directly; every call
     * swaps in a new layout manager and adapter, so earlier entries are dropped.
     */
    public void bindCities(String date, int type, List<DoorClinicPersonTimeBean.CitiesInHenanBean> citiesInHenanBeans) {
        mRyDoorWithin.setLayoutManager(new LinearLayoutManager(activity));

        WithinAdapter adapter = new WithinAdapter(date, type, citiesInHenanBeans);
        adapter.setOnItemClickListener(new WithinAdapter.WithinClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent(activity, PatientRVItemBarActivity.class);
                intent.putExtra("date", date);
                intent.putExtra("fenlei", category);
                intent.putExtra("biaoji", label);
                intent.putExtra("type", type);
                // Place level is the string "2" here, while the province list uses "1" for the
                // same key.
                intent.putExtra("placeLevel", "2");
                // Holds the name stored by the click handler just before this listener was
                // invoked.
                intent.putExtra("placeName", selectedPlaceName);
                startActivity(intent);
            }
        });
        mRyDoorWithin.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_door_clinic_province_within;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    private static class WithinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private WithinClickListener listener;

        private final List<DoorClinicPersonTimeBean.CitiesInHenanBean> items;
        private final int type;
        private final String date;

        private LayoutInflater inflater;

        public WithinAdapter(String date, int type, List<DoorClinicPersonTimeBean.CitiesInHenanBean> items) {
            this.date = date;
            this.type = type;
            this.items = items;
            this.inflater = LayoutInflater.from(activity);
        }

        public void setOnItemClickListener(WithinClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_card_list_ranking, parent, false);
            return new WithinItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ((WithinItemViewHolder) holder).bind(items.get(position), position);
            // With no listener, rows get no click handler; the index is looked up again when
            // clicked, so a row moved after binding reports where it is now.
            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        int position = holder.getBindingAdapterPosition();
                        // The name must be saved before the listener runs, since the listener
                        // reads this field; in the other order the intent would carry the previous
                        // tap's place.
                        selectedPlaceName = items.get(position).getPlaceName();
                        listener.onItemClick(holder.itemView, position);
                    }
                });
            }
        }

        public interface WithinClickListener {
            void onItemClick(View view, int position);
        }
    }

    private static class WithinItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView rankText;
        private final TextView nameText;
        private final TextView timesText;
        private final TextView percentText;

        public WithinItemViewHolder(View view) {
            super(view);
            rankText = view.findViewById(R.id.tv_rank);
            nameText = view.findViewById(R.id.tv_person_name);
            timesText = view.findViewById(R.id.tv_times);
            percentText = view.findViewById(R.id.tv_times_percent);
        }

        public void bind(DoorClinicPersonTimeBean.CitiesInHenanBean item, int position) {
            // The parentheses add 1 before the string conversion, so position 0 shows "1" and
            // position 4 shows "5".
            rankText.setText((position + 1) + "");
            // The first row gets the first-place background and every other row is reset to the
            // normal one, so recycled rows do not keep the first-place look.
            if (position == 0) {
                rankText.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_rank_first));
            } else {
                rankText.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_rank_others));

            }
            // Groups digits in threes, for example 98765 becomes "98,765" with comma grouping; the
            // percentage is shown unformatted.
            DecimalFormat format = new DecimalFormat("###,###,###");
            nameText.setText(item.getPlaceName() + "");
            timesText.setText(format.format(item.getPersonTimes()));
            percentText.setText(item.getPersonTimesPercent() + "");
        }

    }
}
