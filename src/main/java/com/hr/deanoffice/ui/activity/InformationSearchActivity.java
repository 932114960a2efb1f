/*
 * Searches one of the two InformationBean lists by title keyword. init reads the "type" extra (1
 * when missing), sets the title and adapter, and hooks both the keyboard search action and the
 * search text view to search. search trims the input, rejects an empty keyword with a toast, and
 * sends the matching request for type 1 or 2. Each reply replaces the shown rows rather than
 * adding to them.
 */
package com.hr.deanoffice.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InformationBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.net.request.ArticleListRequest;
import com.hr.deanoffice.net.request.InformationListRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.GetInformationAdapter;
import com.hr.deanoffice.ui.view.ClearEditText;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Description: 文章审批 / 信息管理 搜索页面
 */
public class InformationSearchActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ry_2)
    RecyclerView ry;
    @BindView(R.id.clearSearch)
    ClearEditText mClearSearch;
    @BindView(R.id.search_text)
    TextView mSearchText;

    private GetInformationAdapter adapter;
    private ArrayList<InformationBean> dataList;

    /**
     * Searches always ask for page 1; this screen has no load-more.
     */
    private int page = 1;
    /**
     * With page fixed at 1, one request asks for up to 10000 matches, so results are not paged
     * here.
     */
    private int pageSize = 10000;
    private int type;
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information_search;
    }

    private void search() {
        keyword = mClearSearch.getText().toString().trim();
        // Input made only of spaces trims to empty and also stops here without a request.
        if (keyword == null || keyword.equals("")) {
            ToastUtils.show("请输入要搜索的关键字");
            return;
        }
        if (type == 1) {
            new ArticleListRequest(context, page, pageSize, keyword).execute(new Action1<ArrayList<InformationBean>>() {
                @Override
                public void call(ArrayList<InformationBean> arrayList) {
                    // Clearing first means a second search shows only its own results, e.g. 5 hits
                    // after 20 leaves 5 rows.
                    dataList.clear();
                    dataList.addAll(arrayList);
                    adapter.notifyDataSetChanged();
                }
            });
        } else if (type == 2) {
            new InformationListRequest(context, page, pageSize, keyword).execute(new Action1<ArrayList<InformationBean>>() {
                @Override
                public void call(ArrayList<InformationBean> arrayList) {
                    dataList.clear();
                    dataList.addAll(arrayList);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected void init() {
        mClearSearch.setHint("标题");
        dataList = new ArrayList<>();
        // Read before building the adapter, which takes the type at construction.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            tvTitle.setText("文章审批");
        } else if (type == 2) {
            tvTitle.setText("信息管理");
        }
        ry.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new GetInformationAdapter(context, type, dataList);
        ry.setAdapter(adapter);

        //监听搜索按钮
        mClearSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes only the search action; other editor actions fall
                // through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        // This listener is set here by hand and not through the binding class, so the binding's
        // unbind leaves it in place.
        mSearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    @OnClick({R.id.fl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
        }
    }

}
