/*
 * Searches residents by a typed keyword and shows the results in a pull-to-refresh list with
 * paging. A search, a pull-down or a load-more all go through loadResidents, which checks the
 * network and the keyword, sends page and rows with the fixed type BKS, and on success either
 * replaces or extends the residents list that the adapter shares. page and keyword are shared
 * state: search and refresh set page to 1, load-more raises it first, and a load-more that fails
 * lowers it again. finishLoading always ends both indicators and swaps between the list and
 * ivBack.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Context;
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
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.net.request.ResidentListRequest2;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.ResidentCommonAdapter;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

public class ResidentSearchActivity extends BaseActivity implements
    XRefreshView.XRefreshViewListener {
  @BindView(R.id.ivBack) ImageView ivBack;
  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.rl_resident_select) RelativeLayout rlResidentSelect;
  @BindView(R.id.bowSearchCet) ClearEditText bowSearchCet;
  @BindView(R.id.ry) RecyclerView ry;
  @BindView(R.id.xr) XRefreshView xr;
  /**
   * The same list instance is handed to the adapter, so it is changed in place and then announced
   * with notifyDataSetChanged.
   */
  private ArrayList<ResidentWorkstationBean> residents;
  private ResidentCommonAdapter adapter;

  /**
   * page counts from 1 and is read into the request when it is built; keyword holds the last
   * searched text so refresh and load-more repeat it.
   */
  private int page = 1;
  private int pageSize = 50;
  private String keyword = "";

  /**
   * 隐藏键盘
   *
   * @param v 弹出键盘的View
   */
  private void hideKeyboard(View v) {
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_bowl_search;
  }

  private void initViews() {
    tvTitle.setText("搜索");
    bowSearchCet.setHint("病历号、床位号、患者姓名");

    rlResidentSelect.setVisibility(View.GONE);

    residents = new ArrayList<>();

    xr.setXRefreshViewListener(this);
    ry.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    adapter = new ResidentCommonAdapter(context, residents, 1, 2);
    ry.setAdapter(adapter);

    bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          search();
          return true;
        }
        return false;
      }
    });

    //延迟弹出键盘
    Timer timer = new Timer();
    // Runs showKeyboard once, 500 ms after the views are set up.
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        showKeyboard(bowSearchCet);
      }
    }, 500L);
  }

  private void search() {
    //隐藏键盘
    hideKeyboard(bowSearchCet);
    // A new search restarts at page 1 instead of continuing the previous keyword's offset.
    page = 1;
    loadResidents(true, bowSearchCet.getText().toString().trim());
  }

  /**
   * 显示键盘
   *
   * @param v 获取焦点的View
   */
  private void showKeyboard(View v) {
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.showSoftInput(v, 0);
    }
  }

  @Override protected void init() {
    initViews();
  }

  /**
   * Stops both the refresh and load-more indicators, whichever was running, then shows ivBack in
   * place of the list when nothing is loaded.
   */
  private void finishLoading() {
    xr.stopRefresh();
    xr.stopLoadMore();
    if (residents.size() > 0) {
      ivBack.setVisibility(View.GONE);
      ry.setVisibility(View.VISIBLE);
    } else {
      ivBack.setVisibility(View.VISIBLE);
      ry.setVisibility(View.GONE);
    }
  }

  public void loadResidents(boolean isRefresh, String key) {

    // Stored before the checks, so a later refresh or load-more reuses it even when this call
    // sends nothing.
    keyword = key;

    if (!NetworkUtils.isNetworkAvailable(context)) {
      ToastUtils.show(context.getResources().getString(R.string.bad_net));
      // onLoadMore has already raised page, so a load-more that cannot be sent steps it back, e.g.
      // 2 becomes 3 and then returns to 2.
      if (!isRefresh) {
        page--;
      }
      finishLoading();
      return;
    }

    if (TextUtils.isEmpty(keyword)) {
      ToastUtils.show(context.getResources().getString(R.string.tip_search_resident));
      finishLoading();
      return;
    }

    String nurseCode = UserUtils.getNurseCode();

    final boolean reFresh = isRefresh;

    Map<String, Object> params = new HashMap<>();
    params.put("type","BKS");
    params.put("empJobNo", UserUtils.getEmpJobNo());
    params.put("nurseCode", nurseCode);
    params.put("searchCode", keyword);
    params.put("page", page);
    params.put("rows", pageSize);

    // This is the status callback. A result of 1 stops the loading indicators, leaves the list
    // untouched and, for load more, returns the page to its previous value.
    ResidentListRequest2 request = new ResidentListRequest2(context, params, new Action1() {
      @Override public void call(Object o) {
        int result = (Integer) o;
        if (result == 1) {
          if (!reFresh) {
            page--;
          }
          // unbind sets xr to null, so a reply that arrives after the screen's views are released
          // stops here.
          if (xr == null) return;
          finishLoading();
        }
      }
    });

    request.execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
      @Override
      public void call(ArrayList<ResidentWorkstationBean> residentBeans) {
        // Refresh replaces the list; load-more appends to what is already shown.
        if (reFresh) {
          residents.clear();
        }
        if (residentBeans != null && residentBeans.size() > 0) {
          residents.addAll(residentBeans);
        }

        adapter.notifyDataSetChanged();

        if (xr == null) return;
        finishLoading();

        // Load-more stays enabled only after a full page: 50 rows back means more may exist, 37
        // means this was the last page.
        if (residentBeans != null && residentBeans.size() >= pageSize) {
          xr.setPullLoadEnable(true);
        } else {
          xr.setPullLoadEnable(false);
        }
      }
    });
  }

  @Override public void onRefresh(boolean isPullDown) {
    page = 1;
    loadResidents(true, keyword);
  }

  @Override public void onLoadMore(boolean isSilence) {
    // Raised before the call so loadResidents sends the next page number.
    page++;
    loadResidents(false, keyword);
  }

  @Override public void onHeaderMove(double headerMovePercent, int offsetY) {}

  @Override public void onRefresh() {}

  /**
   * Reached from both the back button and the search icon through the binding's listeners.
   */
  @OnClick({ R.id.backButton, R.id.ivSearch })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.backButton:
        finish();
        break;
      case R.id.ivSearch:
        search();
        break;
    }
  }
}
