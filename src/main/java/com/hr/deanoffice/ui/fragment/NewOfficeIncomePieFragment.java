/*
 * Shows two income breakdowns as lists of donut-progress rows inside a scroll view: a top list in
 * yard with its total in tou, and a bottom list in nurse. The host activity calls updateCharts,
 * which copies both lists into the fragment's own lists and rebuilds each RecyclerView with a new
 * adapter. In every row, the donut shows the row's value as a percentage of the top total.
 * onCreate must cast the host to NewOfficeInComeActivity, and onCreateView must bind the views and
 * create the lists, before updateCharts can run. Top rows show amounts through MoneyUtils, while
 * bottom rows show them in units of ten thousand.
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
import com.hr.deanoffice.bean.InComeInfo;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.activity.NewOfficeInComeActivity;
import com.hr.deanoffice.utils.MoneyUtils;
import com.hr.deanoffice.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class NewOfficeIncomePieFragment extends BaseFragment {

    @BindView(R.id.nurse)
    RecyclerView nurse;
    @BindView(R.id.mBotNoData)
    TextView mBotNoData;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Host activity, cast in onCreate and used as the context for layout managers, inflaters and
     * resources; a host of any other type makes the cast throw.
     */
    private NewOfficeInComeActivity activity;
    //数据list
    private List<InComeInfo> topIncomeList;
    private List<InComeInfo> bottomIncomeList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newoffice_pie_income;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        // The lists are created here and not at declaration, so calling updateCharts before
        // onCreateView would hit null lists.
        topIncomeList = new ArrayList<>();
        bottomIncomeList = new ArrayList<>();
    }

    /**
     * Binds the top section first, then the bottom. Both use topTotalIncome as the denominator, so
     * bottom percentages are relative to the top total: for example, a bottom value of 500 against
     * a top total of 2000 shows 25.
     */
    public void updateCharts(List<InComeInfo> top, List<InComeInfo> bot, double topTotalIncome, int spanType) {
        topIncomeList.clear();
        topIncomeList.addAll(top);
        bindYardChart(spanType, topIncomeList, topTotalIncome);
        bottomIncomeList.clear();
        bottomIncomeList.addAll(bot);
        bindNurseChart(spanType, bottomIncomeList, topTotalIncome);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (NewOfficeInComeActivity) getActivity();
    }

    /**
     * Binds the annotated fields through ButterKnife before initView creates the lists, so both
     * the views and the lists are ready when this returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, root);
        initView(root, savedInstanceState);
        return root;
    }

    /**
     * Divides by 10000 and formats with grouping and two decimals, using the default locale's
     * symbols; for example, 123456789 gives "12,345.68".
     */
    private String formatTenThousand(double value) {
        String target = "";
        DecimalFormat df = new DecimalFormat("###,###,##0.00");
        String text = df.format(value / 10000);
        target += text;
        return target;
    }

    /**
     * In the bottom section, a total of 1 or less counts as no data: the list is hidden and
     * mBotNoData is shown. Otherwise each call builds a new IncomeAdapter that replaces the
     * previous one.
     */
    private void bindNurseChart(int spanType, List<InComeInfo> list, double totalIncome) {
        if (totalIncome > 1) {
            nurse.setVisibility(View.VISIBLE);
            mBotNoData.setVisibility(View.GONE);

            // Nested scrolling is turned off so the outer ScrollView scrolls the whole page
            // instead of the list scrolling on its own.
            nurse.setHasFixedSize(true);
            nurse.setNestedScrollingEnabled(false);
            IncomeAdapter mAdapter = new IncomeAdapter(list, totalIncome);
            mAdapter.setTotal(totalIncome);
            mAdapter.setSpanCount(spanType);

            nurse.setLayoutManager(new LinearLayoutManager(activity));
            nurse.setAdapter(mAdapter);
        } else {
            nurse.setVisibility(View.GONE);
            mBotNoData.setVisibility(View.VISIBLE);
        }


    }

    @BindView(R.id.yard)
    RecyclerView yard;
    @BindView(R.id.mTopNoData)
    TextView mTopNoData;

    /**
     * The top section follows the same rule as bindNurseChart but uses ColorAdapter and also
     * writes the total into tou. For example, a totalIncome of 0.8 hides the list, shows
     * mTopNoData and sets tou to "0.00".
     */
    private void bindYardChart(int spanType, List<InComeInfo> list, double totalIncome) {
        if (totalIncome > 1) {
            yard.setVisibility(View.VISIBLE);
            mTopNoData.setVisibility(View.GONE);
            yard.setHasFixedSize(true);
            yard.setNestedScrollingEnabled(false);

            ColorAdapter mAdapter = new ColorAdapter(list, totalIncome);
            mAdapter.setTotal(totalIncome);
            mAdapter.setSpanCount(spanType);

            yard.setLayoutManager(new LinearLayoutManager(activity));
            yard.setAdapter(mAdapter);
            tou.setText(MoneyUtils.format(totalIncome));
        } else {
            yard.setVisibility(View.GONE);
            mTopNoData.setVisibility(View.VISIBLE);
            tou.setText("0.00");
        }

    }

    @BindView(R.id.totalText)
    TextView tou;

    /**
     * Adapter for the bottom list. It reads items on every bind, so it reflects the fragment
     * list's current contents.
     */
    private class IncomeAdapter extends RecyclerView.Adapter {

        private final List<InComeInfo> items;
        private int spanCount = 2;
        private double total;

        public IncomeAdapter(List<InComeInfo> data, double iTotal) {
            items = data;
            total = iTotal;
        }

        public void setSpanCount(final int spanCount) {
            this.spanCount = spanCount;
        }

        public void setTotal(final double total) {
            this.total = total;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            final InComeInfo part = items.get(position);
            ((IncomeHolder) holder).bind(part, position, total);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            final View v = LayoutInflater.from(activity).inflate(R.layout.fragment_newoffice_income_item, null);
            return new IncomeHolder(v);
        }
    }

    /**
     * Row holder for the bottom list, showing the amount in ten-thousands, the name and a
     * percentage donut.
     */
    private class IncomeHolder extends RecyclerView.ViewHolder {

        //         key-value
        private final TextView nameView;
        private final TextView valueView;
        private final DonutProgress progressView;
        private final RelativeLayout backgroundLayout;


        public IncomeHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.item_keyTv);
            valueView = (TextView) view.findViewById(R.id.item_valueTv);
            progressView = (DonutProgress) view.findViewById(R.id.item_donut_progress);
            backgroundLayout = (RelativeLayout) view.findViewById(R.id.background);
        }


        /**
         * Fixed US symbols keep '.' as the decimal separator, so Float.parseFloat can read the
         * result whatever the device locale.
         */
        private String formatDecimal(double value) {
            String target = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(value);
            return target;
        }

        /**
         * The background is reset on each bind because holders are recycled between rows. For
         * example, a value of 25000 against a total of 100000 shows "2.50" and a donut at 25.0.
         */
        public void bind(InComeInfo part, int position, double totalIncome) {
            backgroundLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_rect_indicate_normal));
            // 设置每一项的监理金额
            String value = formatTenThousand(part.getValue());
            valueView.setText(value);
            //  设置项目名
            nameView.setText(part.getName());
            // 设置数值
            float iProssess = Float.parseFloat(formatDecimal(part.getValue() / totalIncome * 100));
            progressView.setProgress(iProssess);
        }
    }

    /**
     * Adapter for the top list. It inflates rows against the parent without attaching them, so the
     * RecyclerView supplies the layout params.
     */
    private class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<InComeInfo> items;
        private int spanCount = 2;
        private double total;

        public ColorAdapter(List<InComeInfo> data, double iTotal) {
            items = data;
            total = iTotal;
        }

        public void setSpanCount(final int spanCount) {
            this.spanCount = spanCount;
        }

        public void setTotal(final double total) {
            this.total = total;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            final InComeInfo part = items.get(position);
            ((ColorHolder) holder).bind(part, total);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            final View v = LayoutInflater.from(activity)
                    .inflate(R.layout.fragment_newoffice_income_item, parent, false);
            return new ColorHolder(v);
        }
    }

    /**
     * Row holder for the top list, which formats the amount at full scale through MoneyUtils
     * rather than in ten-thousands.
     */
    private class ColorHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;
        private final TextView valueView;
        private final DonutProgress progressView;
        private final RelativeLayout backgroundLayout;


        public ColorHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.item_keyTv);
            valueView = (TextView) view.findViewById(R.id.item_valueTv);
            progressView = (DonutProgress) view.findViewById(R.id.item_donut_progress);
            backgroundLayout = (RelativeLayout) view.findViewById(R.id.background);
        }

        /**
         * Copies ColorTemplate.DRUG_COLORS into a new list on every call.
         */
        private List<Integer> buildColorList() {
            List<Integer> colors = new ArrayList<>();
            for (int c : ColorTemplate.DRUG_COLORS) {
                colors.add(c);
            }
            return colors;
        }

        private String formatDecimal(double value) {
            String target = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(value);
            return target;
        }

        /**
         * For example, a value of 300 against a total of 1200 gives a donut at 25.0, with the
         * amount text coming from MoneyUtils.format.
         */
        public void bind(InComeInfo part, double totalIncome) {
            backgroundLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_rect_indicate_normal));
            // 设置每一项的监理金额
            String value = MoneyUtils.format(part.getValue());
            valueView.setText(value);

            //  设置项目名
            nameView.setText(part.getName());
            // 取随机颜色下标（结果未使用）
            int colorIndex = buildColorList().size();
            Random random = new Random();
            int k = random.nextInt(colorIndex - 1);
            //设置数值
            float iProssess = Float.parseFloat(formatDecimal(part.getValue() / totalIncome * 100));
            progressView.
                    setProgress(iProssess);
        }


    }

}
