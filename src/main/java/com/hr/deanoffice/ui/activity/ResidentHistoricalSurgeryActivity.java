/*
 * Lists a case's historical surgery records with paging and keyword search. It reads a medical
 * record id from the intent, hides rlResidentSelect and rlResidentSearch, shows the QR icon, and
 * requests page 1 through a RecordListRequest built from a parameter map. Refresh and a new search
 * reset pageNo to 1 and replace the rows, while load-more advances pageNo and appends. After each
 * response, the size of the returned page decides whether load-more stays on. The keyboard search
 * action and the search button both go through searchSurgeries.
 */
package com.hr.deanoffice.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.net.request.RecordListRequest;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.ResidentHistoricalSurgeryListAdapter;
import com.hr.deanoffice.ui.view.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class ResidentHistoricalSurgeryActivity extends BaseActivity
    implements XRefreshView.XRefreshViewListener {
    @BindView(R.id.tvTitle)
        TextView tvTitle;                   //标题

    @BindView(R.id.rlResidentSelect)
        RelativeLayout rlResidentSelect;    //选择界面

    @BindView(R.id.rlResidentSearch)
        RelativeLayout rlResidentSearch;    //搜索界面

    @BindView(R.id.bow_search_cet)
        ClearEditText bowSearchCet;

    @BindView(R.id.xr)
        XRefreshView xr;                    //刷新控件

    @BindView(R.id.bow_search_qr_iv)
        ImageView bow_search_qr_iv;         //二维码

    @BindView(R.id.ry)
        RecyclerView ry;                           //recyclerview

    @BindView(R.id.iv_back)
        ImageView ivBack;                   //无数据显示
    /**
     * Shared with the adapter; refreshes clear it and later pages append to it.
     */
    private ArrayList<ResidentWorkstationBean> beanList;
    private ResidentHistoricalSurgeryListAdapter adapter;
    private String medicalRecordId;
    private int pageNo = 1;      //当前页码
    /**
     * Also the full-page threshold: a response with at least this many rows enables load-more.
     */
    private int pageSize = 50;   //页面条数
    /**
     * Last trimmed search text, reused by refresh and load-more so paging stays within the same
     * search.
     */
    private String searchKeyword = "";
    // 加载历史手术记录列表
    private void loadSurgeries(boolean isRefresh, String keyWords) {
        // Without a medical record id from the intent, nothing is requested.
        if (TextUtils.isEmpty(medicalRecordId)) {
            return;
        }
        Map<String, Object> baseMap = new HashMap<>();
        baseMap.put("caseNo", medicalRecordId);
        // An empty keyword leaves out the search key, so the request carries only caseNo, page,
        // rows and type.
        if (!TextUtils.isEmpty(keyWords)) {
            baseMap.put("search", keyWords);
        }
        baseMap.put("page", pageNo);
        baseMap.put("rows", pageSize);
        baseMap.put("type", 1);
        // The first callback gets a status cast to int. On 1 it stops the refresh indicators and
        // sets visibility, provided the bindings still exist.
        new RecordListRequest(context, 1, baseMap,
            new Action1() {
                @Override
                public void call(Object o) {
                    if ((int) o == 1) {
                        if (xr == null) return;
                        updateListVisibility();
                    }
                }
            }).execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
            @Override
            public void call(ArrayList<ResidentWorkstationBean> beanList) {
                // The parameter shadows the field, hence the qualified name. A refresh clears the
                // shown rows, while load-more appends the new page after them.
                if (isRefresh) {
                    ResidentHistoricalSurgeryActivity.this.beanList.clear();
                }
                if (beanList != null && beanList.size() > 0) {
                    ResidentHistoricalSurgeryActivity.this.beanList.addAll(beanList);
                }
                adapter.notifyDataSetChanged();
                if (xr == null) return;
                updateListVisibility();
                // With pageSize 50, a page of 50 rows turns load-more on, and the next pull asks
                // for page 2. A page of 30, or a null page, turns load-more off.
                if (beanList != null && beanList.size() >= pageSize) {
                    xr.setPullLoadEnable(true);
                } else {
                    xr.setPullLoadEnable(false);
                }
            }
        });
    }

    @Override
    protected void init() {
        initViews();
    }


    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // pageNo is advanced before the request and is not rolled back if the page comes back
        // empty.
        pageNo++;
        loadSurgeries(false, searchKeyword);
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        // Pull-down starts over at page 1 and keeps the current keyword.
        pageNo = 1;
        loadSurgeries(true, searchKeyword);
    }

    @Override
    public void onRefresh() {

    }

    private void initViews() {
        bow_search_qr_iv.setVisibility(View.VISIBLE);
        beanList = new ArrayList<>();
        rlResidentSelect.setVisibility(View.GONE);
        rlResidentSearch.setVisibility(View.GONE);
        tvTitle.setText("历史手术记录");
        bowSearchCet.setHint("申请科室、申请医生");
        medicalRecordId = getIntent().getStringExtra("medicalrecordId");
        xr.setXRefreshViewListener(this);

        //adapter
        ry.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new ResidentHistoricalSurgeryListAdapter(context, beanList);
        ry.setAdapter(adapter);
        loadSurgeries(true, searchKeyword);
        // The keyboard's search action runs the same search as the search button and consumes the
        // event; other actions fall through.
        bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    hideKeyboard(bowSearchCet);
                    searchSurgeries();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.bow_search_enter_rl, R.id.bow_search_qr_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bow_search_enter_rl:
                hideKeyboard(bowSearchCet);
                searchSurgeries();
                break;
            case R.id.bow_search_qr_iv:
                // The QR icon only shows a toast with the dev string resource.
                ToastUtils.show(context.getResources().getString(R.string.dev));
                break;
        }
    }

    //隐藏键盘
    private void hideKeyboard(View view) {
        InputMethodManager im = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        //隐藏软键盘
        if (im != null) {
            im.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //搜索查询
    private void searchSurgeries() {
        // Reads and trims the box text, so '  外科 ' becomes '外科', then restarts at page 1 with a
        // cleared list.
        searchKeyword = bowSearchCet.getText().toString().trim();
        pageNo = 1;
        loadSurgeries(true, searchKeyword);
    }

    //设置布局文件
    @Override
    protected int getLayoutId() {
        return R.layout.activity_resident_historical_surgery;
    }

    //判断列表是否显示
    private void updateListVisibility() {
        // Rows present shows xr; an empty list hides it. ivBack stays visible in both cases.
        xr.stopRefresh();
        xr.stopLoadMore();
        xr.setVisibility(beanList.size() > 0 ? View.VISIBLE : View.GONE);
        ivBack.setVisibility(View.VISIBLE);
    }
}
