package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XIQuestColumnBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action2;

/**
 * Choosing a questionnaire to push to a patient (from the follow-up service screen). One tab per column (ColumnRequest), each a {@link XIChoiceQuestFragment} of that column's items; the search
 * text (kept in {@link #currentKeyword}, which the tabs send) reloads the tab shown. The chosen item comes
 * back to the caller as the activity's result (set by the tab).
 */
public class XIChoiceQuestNewActivity extends BaseActivity {

    /** The search text the tabs filter by. */
    public static String currentKeyword = "";

    private final List<XIQuestColumnBean> columns = new ArrayList<>();
    private final List<XIChoiceQuestFragment> tabs = new ArrayList<>();
    private EditText etSearch;
    private ViewPager pager;
    private String type = "0";
    private String patientId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.xi_activity_choice_new;
    }

    @Override
    protected void init() {
        currentKeyword = "";
        type = TextUtils.isEmpty(getIntent().getStringExtra("xi_follow_visit_service_seven")) ? "0" : getIntent().getStringExtra("xi_follow_visit_service_seven");
        patientId = getIntent().getStringExtra("xi_follow_visit_service_nine") == null ? "" : getIntent().getStringExtra("xi_follow_visit_service_nine");
        ((TextView) findViewById(R.id.xi_choice_title)).setText("选择问卷");
        etSearch = findViewById(R.id.xi_choice_search);
        pager = findViewById(R.id.xi_choice_pager);
        TabLayout tabLayout = findViewById(R.id.xi_choice_tabs);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public Fragment getItem(int position) {
                return tabs.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }

            @Override
            public CharSequence getPageTitle(int position) {
                String name = columns.get(position).getMenuName();
                return name == null ? "" : name;
            }
        });
        tabLayout.setupWithViewPager(pager);
        findViewById(R.id.xi_choice_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.xi_choice_search_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        loadColumns();
    }

    private void search() {
        currentKeyword = etSearch.getText().toString().trim();
        if (!tabs.isEmpty()) {
            tabs.get(pager.getCurrentItem()).loadQuestions(context, true);
        }
    }

    private void loadColumns() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("hospitalId", "1");
        new ColumnRequest(context, params).execute(new Action2<List<XIQuestColumnBean>, String>() {
            @Override
            public void call(List<XIQuestColumnBean> result, String code) {
                if (isFinishing()) {
                    return;
                }
                if (!TextUtils.equals(code, "0") || result == null || result.isEmpty()) {
                    ToastUtils.show("暂无栏目");
                    return;
                }
                columns.clear();
                columns.addAll(result);
                tabs.clear();
                for (XIQuestColumnBean column : columns) {
                    tabs.add(XIChoiceQuestFragment.newInstance(column.getMenuName(), column.getMenuCode(), type, patientId));
                }
                pager.getAdapter().notifyDataSetChanged();
            }
        });
    }
}
