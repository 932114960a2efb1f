/*
 * Subclasses supply the column request, the tab factory, the reload and the place the keyword is
 * kept, and this base wires them together. init reads the intent extras, builds the pager and its
 * listeners, and ends with loadColumns, which fetches the columns and makes one tab per column.
 * columns and tabs are filled together, so index i in each describes the same page. A search
 * stores the trimmed text through setKeyword and then reloads only the visible tab.
 */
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
import com.hr.deanoffice.bean.XIArticleColumnBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action2;

/**
 * Choosing an article or a questionnaire to push to a patient (from the follow-up service screen). One tab per
 * column, each a fragment of that column's items; the search text (kept where the tabs read it, see
 * {@link #setKeyword}) reloads the tab shown. The chosen item comes back to the caller as the activity's result
 * (set by the tab).
 */
public abstract class XIChoiceTabsActivity<C extends XIArticleColumnBean, F extends Fragment> extends BaseActivity {

    /**
     * Holds the same indexes as tabs, and the adapter reads page titles from it.
     */
    private final List<C> columns = new ArrayList<>();
    private final List<F> tabs = new ArrayList<>();
    private final String title;
    private final String typeExtra;
    /**
     * typeExtra and patientExtra are the intent extra keys each subclass names, so the two screens
     * read their own extras.
     */
    private final String patientExtra;
    private EditText etSearch;
    private ViewPager pager;
    /**
     * Falls back to "0" when the caller sends no type. This value is passed unchanged to every
     * tab.
     */
    private String type = "0";
    private String patientId = "";

    protected XIChoiceTabsActivity(String title, String typeExtra, String patientExtra) {
        this.title = title;
        this.typeExtra = typeExtra;
        this.patientExtra = patientExtra;
    }

    /** Keeps the search text where the tabs read it. */
    protected abstract void setKeyword(String keyword);

    /**
     * done receives the parsed column list and the reply code, and loadColumns treats only code
     * "0" as success.
     */
    protected abstract void requestColumns(HashMap<String, Object> params, Action2<List<C>, String> done);

    /**
     * Called once per column, with the same type and patientId for every tab.
     */
    protected abstract F newTab(C column, String type, String patientId);

    /** Reloads a tab from its first page. */
    protected abstract void reload(F tab);

    @Override
    protected int getLayoutId() {
        return R.layout.xi_activity_choice_new;
    }

    @Override
    protected void init() {
        // Keyword holders are static fields in the subclasses, so text from an earlier visit would
        // otherwise still filter the new tabs.
        setKeyword("");
        // Both null and empty extras become "0". For example, a missing extra gives type "0", and
        // "2" stays "2".
        type = TextUtils.isEmpty(getIntent().getStringExtra(typeExtra)) ? "0" : getIntent().getStringExtra(typeExtra);
        patientId = getIntent().getStringExtra(patientExtra) == null ? "" : getIntent().getStringExtra(patientExtra);
        ((TextView) findViewById(R.id.xi_choice_title)).setText(title);
        etSearch = findViewById(R.id.xi_choice_search);
        pager = findViewById(R.id.xi_choice_pager);
        TabLayout tabLayout = findViewById(R.id.xi_choice_tabs);
        // The adapter gives out the fragment instances held in tabs instead of building new ones,
        // so search and reload reach the page on screen.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public Fragment getItem(int position) {
                return tabs.get(position);
            }

            // Left empty, so a page scrolled out of range is neither removed nor saved by the
            // adapter, and its fragment in tabs keeps its state.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // A column with a null name gets an empty tab title.
                String name = columns.get(position).getMenuName();
                return name == null ? "" : name;
            }
        });
        // Linking the TabLayout to the pager means the tab strip follows the adapter's count and
        // titles when notifyDataSetChanged runs.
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
                // Only the keyboard's search action starts a search and returns true to consume
                // it. Any other action returns false, so the default handling still applies.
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
        setKeyword(etSearch.getText().toString().trim());
        // Before the columns arrive there are no tabs, so only the keyword is stored. Tabs that
        // are not shown keep their old results until they reload.
        if (!tabs.isEmpty()) {
            reload(tabs.get(pager.getCurrentItem()));
        }
    }

    private void loadColumns() {
        HashMap<String, Object> params = new HashMap<>();
        // The hospital id is fixed at "1" for every column request.
        params.put("hospitalId", "1");
        requestColumns(params, new Action2<List<C>, String>() {
            @Override
            public void call(List<C> result, String code) {
                // The reply may come after the screen has closed, and building tabs then would
                // touch a finishing activity.
                if (isFinishing()) {
                    return;
                }
                // A failing code, a null list or an empty list shows the toast and keeps any tabs
                // already built.
                if (!TextUtils.equals(code, "0") || result == null || result.isEmpty()) {
                    ToastUtils.show("暂无栏目");
                    return;
                }
                // columns and tabs are both cleared and refilled in the same order, which keeps
                // getPageTitle's index in step with getItem's.
                columns.clear();
                columns.addAll(result);
                tabs.clear();
                for (C column : columns) {
                    tabs.add(newTab(column, type, patientId));
                }
                // Tells the pager, and through it the linked tab strip, that the count and titles
                // have changed.
                pager.getAdapter().notifyDataSetChanged();
            }
        });
    }
}
