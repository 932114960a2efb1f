/*
 * Shows a ranked list of province rows in a RecyclerView and opens PatientRVItemBarActivity for
 * the row the user taps. showList builds a ProvinceOuterAdapter over the given list and registers
 * a click listener on it. The adapter fills each row with its rank, place name, grouped person
 * count and percentage. On a tap the adapter first stores the row's place name in the static
 * selectedPlaceName and then calls the listener. The listener sends the date, type, fixed category
 * and tag, place level "1" and that name as intent extras.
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
 * mRyInHospitalOuter is filled by the separate binding class, so showList works only after that
 * binding has run.
 */
public class InHospitalProvinceOuterFragment extends BaseFragment {
    private static String category = "in"; //人次分类

    @BindView(R.id.ry_inHospital_outer)
    RecyclerView mRyInHospitalOuter;

    private String tag = "住院"; //门急住标签

    /**
     * Static, so one value is shared by every instance of this class; the row click handler writes
     * it just before the listener reads it into the intent.
     */
    private static String selectedPlaceName; //选中的地区名称

    //点击某一行,可以看到该行地区,类型,人群名称下(内部,外部)的病人名单列表
    public void showList(final String date, final int type, List<DoorClinicPersonTimeBean.ProvincesInChinaBean> provincesInChina) {
        // A new layout manager and adapter are set on each call, so calling showList again
        // replaces the whole list instead of adding to it.
        mRyInHospitalOuter.setLayoutManager(new LinearLayoutManager(activity));
        ProvinceOuterAdapter adapter = new ProvinceOuterAdapter(date, type, provincesInChina);

        adapter.setOnItemClickListener(new ProvinceOuterAdapter.OnOuterItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent intent = new Intent(activity, PatientRVItemBarActivity.class);

                intent.putExtra("date", date); //时间
                intent.putExtra("fenlei", category); //人次分类
                intent.putExtra("type", type);
                intent.putExtra("biaoji", tag); //门急住标签
                // "1" marks a row from this province list; the within fragment sends "2" for its
                // city rows.
                intent.putExtra("placeLevel", "1"); //选中某个地区的级别
                // Relies on the adapter's click handler having set selectedPlaceName for this row
                // immediately before calling onItemClick.
                intent.putExtra("placeName", selectedPlaceName); //选中的地区名称

                startActivity(intent);
            }
        });
        mRyInHospitalOuter.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_hospital_province_outer;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    /**
     * Keeps the caller's list as given and does no sorting, so each row's rank is just its list
     * index plus one.
     */
    private static class ProvinceOuterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final String date;
        private final int type;
        private final List<DoorClinicPersonTimeBean.ProvincesInChinaBean> items;
        private LayoutInflater inflater;
        private OnOuterItemClickListener itemClickListener;

        public ProvinceOuterAdapter(String date, int type, List<DoorClinicPersonTimeBean.ProvincesInChinaBean> items) {
            this.date = date;
            this.type = type;
            this.items = items;
            inflater = LayoutInflater.from(activity);
        }

        public void setOnItemClickListener(OnOuterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public int getItemCount() {
            // A null list fails here when the RecyclerView asks for the count; an empty list just
            // shows no rows.
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ProvinceOuterViewHolder) holder).bind(items.get(position), position);
            // The listener is checked at bind time, so it must be set before setAdapter, as
            // showList does, or rows stay unclickable.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read again at click time instead of using the bound one,
                        // because the row may have moved since it was bound.
                        int position = holder.getBindingAdapterPosition();
                        // Must run before the listener call, because the listener takes the name
                        // from this static field and not from the position it is given.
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
            return new ProvinceOuterViewHolder(view);
        }

        /**
         * Looks up the row's four TextViews once, so bind does not search the view tree again.
         */
        private static class ProvinceOuterViewHolder extends RecyclerView.ViewHolder {
            private final TextView rank;
            private final TextView placeName;
            private final TextView personTimes;
            private final TextView personTimesPercent;

            public ProvinceOuterViewHolder(View view) {
                super(view);

                rank = view.findViewById(R.id.tv_rank);
                placeName = view.findViewById(R.id.tv_place_then_ethnic);
                personTimes = view.findViewById(R.id.tv_person_times);
                personTimesPercent = view.findViewById(R.id.tv_person_times_percent);
            }

            public void bind(DoorClinicPersonTimeBean.ProvincesInChinaBean item, int position) {
                rank.setText((position + 1) + "");

                // The else branch also sets a background, because a recycled view would otherwise
                // keep the top row's highlight.
                if (position == 0) {
                    rank.setBackgroundDrawable(
                            activity.getResources().getDrawable(R.drawable.ovalshape_ffe08f)
                    );
                } else {
                    rank.setBackgroundDrawable(
                            activity.getResources().getDrawable(R.drawable.ovalshape_ffcc00)
                    );
                }

                // Groups thousands with commas and shows no fraction digits, so 1234567 prints as
                // "1,234,567".
                DecimalFormat df = new DecimalFormat("###,###,###"); //取整
                // Concatenating with "" turns a null name into the text "null" instead of
                // throwing.
                placeName.setText(item.getPlaceName() + "");
                personTimes.setText(df.format(item.getPersonTimes()) + "");
                personTimesPercent.setText(item.getPersonTimesPercent() + "");
            }
        }

        /**
         * Receives the tapped row view and its adapter position.
         */
        public interface OnOuterItemClickListener {
            void onItemClick(View itemView, int position);
        }
    }


}
