/*
 * Shows an income total and three grids of income items. Each grid gets a ChartItemAdapter built
 * from an item list, a parallel list with one background color per item, the activity and the
 * total. showIncome colors the caller's items by position from buildColors and shows them in the
 * first grid. When total is positive, it also splits the total into two fixed-share items and six
 * fixed-share items for the other two grids. initView sets the grid column counts from the stored
 * text-size scale.
 */
package com.hr.deanoffice.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.utils.ColorTemplate;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InComeInfo;
import com.hr.deanoffice.common.util.storage.SettingsStore;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.ChartItemAdapter;
import com.hr.deanoffice.ui.view.PropertyGridView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TestFragment extends BaseFragment {

    @BindView(R.id.mYuanQuRecy)
    PropertyGridView mYuanQuRecy;
    @BindView(R.id.mTotal)
    TextView mTotal;
    @BindView(R.id.mJiuZhenType)
    PropertyGridView mJiuZhenType;
    @BindView(R.id.mChargeGrid)
    PropertyGridView mChargeGrid;


    /**
     * Each holds one entry per item in its grid, all the same light grey, and is handed to that
     * grid's adapter.
     */
    private List<Integer> yuanQuColors = new ArrayList<>();
    private List<Integer> jiuZhenColors = new ArrayList<>();
    private List<Integer> chargeColors = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }


    /**
     * Returns a new list on every call: the library palettes in a fixed order with holo blue last.
     * Callers pick colors by index, and an index past the end throws IndexOutOfBoundsException,
     * which caps how many items can be colored.
     */
    private List<Integer> buildColors() {
        List<Integer> entries = new ArrayList<Integer>();

        for (int c : ColorTemplate.pieColors) {
            entries.add(c);
        }

        for (int c : ColorTemplate.COLORFUL_COLORS) {
            entries.add(c);
        }

        for (int c : ColorTemplate.VORDIPLOM_COLORS) {
            entries.add(c);
        }

        for (int c : ColorTemplate.LIBERTY_COLORS) {
            entries.add(c);
        }

        for (int c : ColorTemplate.PASTEL_COLORS) {
            entries.add(c);
        }

        for (int c : ColorTemplate.JOYFUL_COLORS) {
            entries.add(c);
        }


        entries.add(ColorTemplate.getHoloBlue());
        return entries;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The listed scale values (0.75, exactly 1, or 1.25 and above) each give all three grids
        // one column; any other scale keeps the layout's column count.
        if (!"".equals(SettingsStore.getInstance().getFloat("text_size_times"))) {
            if (SettingsStore.getInstance().getFloat("text_size_times") >= 1.25) {
                mYuanQuRecy.setNumColumns(1);
                mJiuZhenType.setNumColumns(1);
                mChargeGrid.setNumColumns(1);
            }
            if (SettingsStore.getInstance().getFloat("text_size_times") == 1) {
                mYuanQuRecy.setNumColumns(1);
                mJiuZhenType.setNumColumns(1);
                mChargeGrid.setNumColumns(1);
            }
            if (SettingsStore.getInstance().getFloat("text_size_times") == 0.75) {
                mYuanQuRecy.setNumColumns(1);
                mJiuZhenType.setNumColumns(1);
                mChargeGrid.setNumColumns(1);
            }
        }
    }

    /**
     * Description : 显示收入占比
     */
    public void showIncome(List<InComeInfo> list, float total) {
        // The total is shown divided by 10000 with grouping and two decimals, so 12345678 becomes
        // "1,234.57".
        DecimalFormat df = new DecimalFormat("###,###,##0.00");//保留两位小数
        mTotal.setText(df.format(total / 10000));


        // Both branches color the items the same way; the first only clears colors left from a
        // previous call, so the list keeps one entry per item.
        if (yuanQuColors.size() > 0) {
            yuanQuColors.clear();
            for (int i = 0; i < list.size(); i++) {
                yuanQuColors.add(Color.rgb(235, 239, 242));
                // Overwrites each caller item's color with the palette entry at its position, so
                // item i always gets color i.
                list.get(i).setColor(buildColors().get(i));
            }
            ChartItemAdapter yuanQuAdapter = new ChartItemAdapter(list, yuanQuColors, activity, total);
            mYuanQuRecy.setAdapter(yuanQuAdapter);
        } else {
            for (int i = 0; i < list.size(); i++) {
                yuanQuColors.add(Color.rgb(235, 239, 242));
                list.get(i).setColor(buildColors().get(i));
            }

            ChartItemAdapter yuanQuAdapter = new ChartItemAdapter(list, yuanQuColors, activity, total);
            mYuanQuRecy.setAdapter(yuanQuAdapter);
        }

        //医疗收入构成
        if (total > 0) {
            // For a total of zero or less, the second and third grids keep the adapters and items
            // from the previous call; otherwise all four lists are emptied before refilling.
            if (jiuZhenInfos.size() > 0) {
                jiuZhenInfos.clear();
            }
            if (chargeInfos.size() > 0) {
                chargeInfos.clear();
            }
            if (jiuZhenColors.size() > 0) {
                jiuZhenColors.clear();
            }
            if (chargeColors.size() > 0) {
                chargeColors.clear();
            }

            String class_names[] = {"门诊", "住院"};
            // The shares sum to 1, so a total of 10000 gives items of 3600 and 6400.
            double class_money[] = {0.36 * total, 0.64 * total};
            for (int i = 0; i < class_names.length; i++) {
                InComeInfo info = new InComeInfo();
                // Uses palette entries 3 and 4; the charge items below use entries 5 through 10.
                info.setColor(buildColors().get(i + 3));
                info.setClassType((class_names[i]));
                info.setName(class_names[i]);
                info.setValue((float) class_money[i]);
                jiuZhenInfos.add(info);
                jiuZhenColors.add(Color.rgb(235, 239, 242));
            }
           ChartItemAdapter jiuZhenAdapter= new ChartItemAdapter(jiuZhenInfos, jiuZhenColors, activity, total);
            mJiuZhenType.setAdapter(jiuZhenAdapter);

            //收费收入构成
            String charge_names[] = {"诊查", "床位", "手术", "疫苗", "化验", "西药"};
            // The shares sum to 1.00, so a total of 10000 gives 600, 2400, 4000, 1200, 500 and
            // 1300.
            double charge_money[] = {0.06 * total, 0.24 * total, 0.4 * total, 0.12 * total, 0.05 * total, 0.13 * total};
            for (int i = 0; i < charge_names.length; i++) {
                InComeInfo info = new InComeInfo();
                info.setColor(buildColors().get(i + 5));
                info.setClassType((charge_names[i]));
                info.setName(charge_names[i]);
                info.setValue((float) charge_money[i]);
                chargeInfos.add(info);
                chargeColors.add(Color.rgb(235, 239, 242));
            }
             ChartItemAdapter chargeAdapter= new ChartItemAdapter(chargeInfos, chargeColors, activity, total);
            mChargeGrid.setAdapter(chargeAdapter);


        }
    }

    /**
     * Reused across showIncome calls and cleared before refilling, so each call shows only the new
     * breakdown.
     */
    List<InComeInfo> jiuZhenInfos = new ArrayList<>();
    List<InComeInfo> chargeInfos = new ArrayList<>();
}
