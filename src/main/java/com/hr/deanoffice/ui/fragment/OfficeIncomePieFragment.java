/*
 * Shows two lists of income items, each row with a name, an amount and a donut giving the item's
 * share of a common total, plus the formatted total in a header label. The host activity pushes
 * data through updateCharts, which copies each incoming list into a list the fragment owns and
 * builds a new adapter over it. A list is shown only when the total is above 1; otherwise it is
 * hidden and its no-data label shown. onCreateView binds the views and then runs initView, so the
 * lists and views exist before any update arrives.
 */
package com.hr.deanoffice.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InComeInfo;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.activity.OfficeInComeActivity;
import com.hr.deanoffice.utils.MoneyUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class OfficeIncomePieFragment extends BaseFragment {
    @BindView(R.id.nurse)
    RecyclerView nurse;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.chart_lv)
    RecyclerView yard;
    @BindView(R.id.tou)
    TextView tou;
    /**
     * Cast in onCreate, so the fragment must be hosted by an OfficeInComeActivity, or the cast
     * throws ClassCastException; it serves as context for layout managers, inflation and
     * resources.
     */
    private OfficeInComeActivity activity;
    private List<InComeInfo> yardIncomes;
    /**
     * The adapters keep references to these two lists, so clearing and refilling them changes what
     * the rows show.
     */
    private List<InComeInfo> nurseIncomes;
    @BindView(R.id.nodata)
    TextView mTopNoData;
    @BindView(R.id.mBotNoData)
    TextView mBotNoData;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_office_income_pie;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        yardIncomes = new ArrayList<>();
        nurseIncomes = new ArrayList<>();
    }

    /**
     * Call only after initView has created the lists. The incoming lists are copied, so later
     * changes by the caller do not reach the adapters. Both charts share the same total and type.
     */
    public void updateCharts(List<InComeInfo> incomes, List<InComeInfo> nurseIncomes, float total, int type) {
        yardIncomes.clear();
        yardIncomes.addAll(incomes);
        // Each setup call creates a new adapter, so the list re-binds all rows from the refreshed
        // data.
        setupYardChart(type, yardIncomes, total);
        this.nurseIncomes.clear();
        this.nurseIncomes.addAll(nurseIncomes);
        setupNurseChart(type, this.nurseIncomes, total);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (OfficeInComeActivity) getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding and initView both run here, so the lists exist once the view is created.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
        return view;
    }

    /**
     * Divides by 10000 and formats with grouping and two decimals using the device locale's
     * symbols; for example 25000000 becomes "2,500.00" and 1234567 becomes "123.46".
     */
    private String formatAmount(float amount) {
        DecimalFormat decimalFormat = new DecimalFormat("###,###,##0.00");
        String res = decimalFormat.format(amount / 10000) + "";
        return res;
    }

    private void setupNurseChart(int type, List<InComeInfo> nurseIncomes, float total) {
        // The threshold is strict: a total of exactly 1 or less counts as no data, which also
        // keeps the per-row division by total away from zero.
        if (total > 1) {
            nurse.setVisibility(View.VISIBLE);
            mBotNoData.setVisibility(View.GONE);
            nurse.setHasFixedSize(true);
            // With nested scrolling off, the list moves with the enclosing scroll view instead of
            // scrolling on its own.
            nurse.setNestedScrollingEnabled(false);
            NurseIncomeAdapter adapter = new NurseIncomeAdapter(nurseIncomes, total);
            adapter.setTotal(total);
            adapter.setType(type);
            nurse.setLayoutManager(new LinearLayoutManager(activity));
            nurse.setAdapter(adapter);
        } else {
            nurse.setVisibility(View.GONE);
            mBotNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule as the nurse list, but this path also writes the total into the header, and "0.00"
     * when there is no data.
     */
    private void setupYardChart(int type, List<InComeInfo> incomes, float total) {
        if (total > 1) {
            yard.setVisibility(View.VISIBLE);
            mTopNoData.setVisibility(View.GONE);
            yard.setHasFixedSize(true);
            yard.setNestedScrollingEnabled(false);
            YardIncomeAdapter yardIncomeAdapter = new YardIncomeAdapter(incomes, total);
            yardIncomeAdapter.setTotal(total);
            yardIncomeAdapter.setType(type);
            yard.setLayoutManager(new LinearLayoutManager(activity));
            yard.setAdapter(yardIncomeAdapter);

            // The header shows the total through MoneyUtils, while nurse rows format their amounts
            // through formatAmount.
            String s = MoneyUtils.format(total);

            tou.setText(s);
        } else {
            yard.setVisibility(View.GONE);
            mTopNoData.setVisibility(View.VISIBLE);
            tou.setText("0.00");
        }
    }

    /**
     * Binds each item of the yard list to an item_income_sct row, handing every row the adapter's
     * total.
     */
    private class YardIncomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int type = 2;
        private final List<InComeInfo> items;
        private float total = 0.00f;

        public YardIncomeAdapter(List<InComeInfo> items, float total) {
            this.items = items;
            this.total = total;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTotal(float total) {
            this.total = total;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            YardIncomeHolder viewHolder = (YardIncomeHolder) holder;
            viewHolder.bind(items.get(position), total);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating against the parent without attaching lets the row keep layout params from
            // its XML root.
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_income_sct, parent, false);
            return new YardIncomeHolder(itemView);
        }
    }

    private class YardIncomeHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView valueView;
        private final DonutProgress donut;
        private final RelativeLayout container;

        public YardIncomeHolder(View itemView) {
            super(itemView);
            nameView = ((TextView) itemView.findViewById(R.id.name));
            valueView = ((TextView) itemView.findViewById(R.id.value));
            donut = ((DonutProgress) itemView.findViewById(R.id.donut_progress));
            container = ((RelativeLayout) itemView.findViewById(R.id.container));

        }

        private List<Integer> getColors() {
            List<Integer> res = new ArrayList<>();
            int[] colors = ColorTemplate.DRUG_COLORS;
            for (int color : colors) {
                res.add(color);
            }
            return res;
        }

        /**
         * US symbols guarantee a '.' decimal point, so Float.parseFloat in bind can read the
         * string back under any device locale.
         */
        private String formatPercent(float percent) {
            DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));//格式化小数
            String s = df.format(percent);//返回的是String类型
            return s;
        }

        public void bind(InComeInfo info, float total) {
            // 背景
            container.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_r6_container_white));
            // Yard rows format the raw value with MoneyUtils, while nurse rows use formatAmount,
            // which divides by 10000.
            String s = MoneyUtils.format((double) info.getValue());
            // 数值
            valueView.setText(s);
            nameView.setText(info.getName());

            int size = getColors().size();
            new Random().nextInt(size - 1);

            // Share of the total in percent, rounded to two decimals by a format and parse round
            // trip; for example 1234 of 9876 gives 12.4949, shown as 12.49.
            float percentValue = info.getValue() / total * 100f;
            float percent = Float.parseFloat(formatPercent(percentValue));
            donut.setProgress(percent);
        }
    }

    /**
     * Works like the yard adapter but also passes the row position to bind.
     */
    private class NurseIncomeAdapter extends RecyclerView.Adapter {
        private int type = 2;
        private final List<InComeInfo> items;
        private float total = 0.00f;

        public NurseIncomeAdapter(List<InComeInfo> items, float total) {
            this.items = items;
            this.total = total;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTotal(float total) {
            this.total = total;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            NurseIncomeHolder viewHolder = (NurseIncomeHolder) holder;
            viewHolder.bind(items.get(position), position, total);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With a null root, the row's XML layout attributes do not become layout params, so
            // RecyclerView supplies default ones.
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_income_sct, null);
            return new NurseIncomeHolder(itemView);
        }
    }

    private class NurseIncomeHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView valueView;
        private final DonutProgress donut;
        private final RelativeLayout container;

        public NurseIncomeHolder(View itemView) {
            super(itemView);
            nameView = ((TextView) itemView.findViewById(R.id.name));
            valueView = ((TextView) itemView.findViewById(R.id.value));
            donut = ((DonutProgress) itemView.findViewById(R.id.donut_progress));
            container = ((RelativeLayout) itemView.findViewById(R.id.container));
        }

        private String formatPercent(Float percent) {
            DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));//格式化小数
            String s = df.format(percent);//返回的是String类型
            return s;
        }

        public void bind(InComeInfo info, int position, float total) {
            // 背景
            container.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_r6_container_white));

            String s = formatAmount(info.getValue());
            // 数值
            valueView.setText(s);
            nameView.setText(info.getName());

            // Same percent rule as yard rows; for example 2500 of 10000 sets the donut to 25.0.
            float percentValue = info.getValue() / total * 100f;
            float percent = Float.parseFloat(formatPercent(percentValue));
            donut.setProgress(percent);
        }
    }
}
