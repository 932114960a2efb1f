/*
 * Lists nine fixed hospital income and expense categories, each with an icon and a count shown as
 * "0", and opens a detail screen when one is tapped. Rows take titles and icons from two arrays by
 * the same position, and the click handler also switches on position. Several categories share one
 * screen and differ only by an intent extra.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.adapter.BaseListAdapter;
import com.hr.deanoffice.parent.view.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class InComeListActivity extends BaseActivity {

    @BindView(R.id.incon_item_lv)
    ListView mInconItemLv;

    private List<String> items;
    /**
     * Parallel to titles: index i gives row i's icon, so both arrays need the same length and
     * order. The last two rows share one icon.
     */
    private int[] iconIds = {
            R.drawable.hospital_income,
            R.drawable.clinic_income,
            R.drawable.medical_income,
            R.drawable.department_income,
            R.drawable.operation_income,
            R.drawable.drug_income,
            R.drawable.non_drug_income,
            R.drawable.hospital_expenditure,
            R.drawable.hospital_expenditure};
    private String[] titles = {"医院总收入", "门诊收入", "住院收入", "科室收入", "手术收入", "药品收入", "非药品收入", "医院总支出", "业务支出"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_icon_list;
    }

    @Override
    protected void init() {
        // Copies titles into the adapter's list, keeping array order as row order.
        items = new ArrayList<>();
        for (String title : titles) {
            items.add(title);
        }
        initListView();
    }

    private void initListView() {
        BaseListAdapter<String> adapter = new BaseListAdapter<String>(this, items, R.layout.item_icon_summary) {
            @Override
            public void convert(ViewHolder holder, String item, int position) {
                holder.setText(R.id.text_title, item);
                // The count column is always set to "0" here.
                holder.setText(R.id.text_count, "0");
                holder.setImageResource(R.id.image_icon, iconIds[position]);
            }
        };
        mInconItemLv.setAdapter(adapter);
        mInconItemLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Positions 1, 5 and 6 all open DrugsIncomeActivity, told apart by drugType 3, 1
                // and 2. Case 0 builds its own intent. Positions 7 and 8 have no case, so tapping
                // those rows opens nothing.
                switch (position) {
                    case 0: // 医院总收入
                        Intent intent2 = new Intent(context, TestActivity.class);
                        startActivity(intent2);
                        break;
                    case 1: // 门诊收入, 进门诊药品收入
                        intent.setClass(context, DrugsIncomeActivity.class);
                        intent.putExtra("drugType", 3);
                        startActivity(intent);
                        break;
                    case 2: // 住院收入
                        intent.setClass(context, InpatiebtIncomeActivity.class);
                        startActivity(intent);
                        break;
                    case 3: // 科室收入
                        intent.setClass(context, DeptInComeActivity.class);
                        intent.putExtra("type", 0);
                        // The title passed on is the row's own text, since titles is indexed by
                        // the same position.
                        intent.putExtra("title", titles[position]);
                        startActivity(intent);
                        break;
                    case 4: // 手术收入
                        intent.setClass(context, MenZhenOperationPieActivity.class);
                        startActivity(intent);
                        break;
                    case 5: // 药品收入
                        intent.setClass(context, DrugsIncomeActivity.class);
                        intent.putExtra("drugType", 1);
                        startActivity(intent);
                        break;
                    case 6: // 非药品收入
                        intent.setClass(context, DrugsIncomeActivity.class);
                        intent.putExtra("drugType", 2);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Three ids are bound, but only change_Btn has a case. Clicks on the other two reach the
     * switch and have no effect.
     */
    @OnClick({R.id.tv_fsrq, R.id.tv_zqu, R.id.change_Btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.change_Btn:
                finish();
                break;
        }
    }
}
