/*
 * Lets the user pick a department. It loads the department list from the server into a backing
 * list shown in a ListView, filters that list locally by name or code when a search is submitted,
 * and returns the tapped row's name and number to the calling screen as the activity result. init
 * calls setupList, which builds the list and adapter before sending the request, so the reply
 * callback finds both in place. A loading panel covers the list while a request runs. On failure
 * an error layout is shown, and tapping it starts the whole load again.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ApplyConsultationDeptBean;
import com.hr.deanoffice.net.request.ApplyConsultationDeptRequest;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.DeptAdapter;
import com.hr.deanoffice.ui.chat.util.KeyboardHelper;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.utils.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SearchApplyConsultationActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.mErrorLayout)
    EmptyLayout mErrorLayout;
    /**
     * Full, unfiltered result of the last successful load. Searches copy matches into a separate
     * list and never change this one, so clearing the search can show every department again.
     */
    private List<ApplyConsultationDeptBean> deptList;
    /**
     * Adapter currently set on the list view. search replaces it with a new one over the filtered
     * or the full list, while the load callback notifies whichever adapter is current.
     */
    private DeptAdapter adapter;

    @BindView(R.id.imageView)
    ImageView mImageView;

    @BindView(R.id.mEt)
    ClearEditText mClearSearch;

    @BindView(R.id.title_text)
    TextView title_text;

    @BindView(R.id.slide_listview)
    ListView slide_listview;

    @BindView(R.id.right_ment_ll_nodata)
    LinearLayout right_ment_ll_nodata;

    @BindView(R.id.in_search)
    ImageView mIv;
    @BindView(R.id.tv_search)
    TextView mSearchText;
    private String keyword;
    private Boolean flag = false;
    /**
     * Sent as the query of every department request; nothing here changes it, so the request
     * always goes out with an empty query.
     */
    String query = "";

    /**
     * Shows the loading panel, then requests the departments. On success the contents of deptList
     * are replaced, not the list object itself, because the adapter built in setupList holds that
     * same list and only needs notifying.
     */
    private void loadDepts() {
        ll.setVisibility(View.VISIBLE);
        new ApplyConsultationDeptRequest(context,query){
            @Override
            public void onFailure(RequestError error) {
                // The failure path has the same guard; otherwise it shows the network error state
                // and hides the loading panel.
                if (isDestroyed()) return;
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ll.setVisibility(View.GONE);
            }
        }.execute(new Action1<List<ApplyConsultationDeptBean>>() {
            @Override
            public void call(List<ApplyConsultationDeptBean> applyConsultationDeptBeans) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                // Emptying the list before adding makes a reload replace the old rows instead of
                // appending a second copy of them.
                if (deptList != null) {
                    if (deptList.size() != 0) {
                        deptList.clear();
                    }
                }
                deptList.addAll(applyConsultationDeptBeans);
                adapter.notifyDataSetChanged();
                ll.setVisibility(View.GONE);
                mErrorLayout.dismiss(); //内容不为空
            }
        });
    }

    //隐藏键盘
    private void hideKeyboard(Context context, View v) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Called from init and from the error-layout retry. Each call starts over with a new empty
     * list and adapter, so rows from an earlier load are dropped before the request is sent.
     */
    private void setupList() {
        deptList = new ArrayList<>();
        adapter = new DeptAdapter(deptList,this);
        slide_listview.setAdapter(adapter);
        loadDepts();
    }
    /**
     * Filters in memory against the last loaded list and sends no request, so the results depend
     * on the load having finished.
     */
    private void search() {
        hideKeyboard(this, mClearSearch);
        // Because of the trim, a query of only spaces counts as empty and restores the full list.
        keyword = mClearSearch.getText().toString().trim();
        if (keyword.length() > 0) {
            List<ApplyConsultationDeptBean> searchlist = new ArrayList<ApplyConsultationDeptBean>();
            for (int i = 0; i < deptList.size(); i++) {
                ApplyConsultationDeptBean dept = deptList.get(i);
                try {
                    // A department matches when its name or its code contains the keyword as a
                    // case-sensitive substring; for the keyword "12", a department coded "0120"
                    // matches even if its name does not.
                    if (dept.getDeptName().contains(keyword)) {
                        searchlist.add(dept);
                    } else if (dept.getDeptCode().contains(keyword)) {
                        searchlist.add(dept);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // No match hides the list and shows the no-data panel; the adapter already set is left
            // as it was.
            if (searchlist.size() == 0){
                slide_listview.setVisibility(View.GONE);
                right_ment_ll_nodata.setVisibility(View.VISIBLE);
            }else {
                slide_listview.setVisibility(View.VISIBLE);
                right_ment_ll_nodata.setVisibility(View.GONE);
                adapter = new DeptAdapter(searchlist,this);
                slide_listview.setAdapter(adapter);
            }
        } else {
            slide_listview.setVisibility(View.VISIBLE);
            right_ment_ll_nodata.setVisibility(View.GONE);
            if (deptList!=null){
                if (deptList.size() != 0) {
                    adapter = new DeptAdapter(deptList,this);
                    slide_listview.setAdapter(adapter);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_apply_consultation;
    }

    /**
     * setupList runs first so the request starts as soon as the views are bound. The title comes
     * from the "type1" extra only when that extra is present and non-empty; otherwise the layout's
     * own text stays.
     */
    @Override
    protected void init() {
        setupList();

        Intent intent = getIntent();
        if (intent != null) {
            String text = intent.getStringExtra("type1");
            if (!TextUtils.isEmpty(text)){
                title_text.setText(text);
            }
        }

        mClearSearch.setHint("科室名称");
        mClearSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action runs the search and consumes the event; other
                // actions return false and get default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH){
                    search();
                    return true;
                }
                return false;
            }
        });
        mSearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        // 点击
        slide_listview.setOnItemClickListener(this);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardHelper.getInstance().hideKeyboard(context, mClearSearch);
                finish();
            }
        });
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads from scratch through setupList and dismisses the error layout at
                // once; the loading panel shown by loadDepts covers the wait.
                setupList();
                mErrorLayout.dismiss(); //内容不为空
            }
        });
    }

    /**
     * Name and number are read from the tapped row's own text views, not from deptList, so the
     * right values come back whether the list shows the full or a filtered set. The caller gets
     * result code 1 with the extras "name" and "number".
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        String name = (String) ((TextView)view.findViewById(R.id.tel_name)).getText();
        String number = (String) ((TextView)view.findViewById(R.id.tel_number)).getText();

        String msg = "点击第" + i + "项，" + "文本内容为：" + name;
        Intent intent = new Intent();
        intent.putExtra("name",name);
        intent.putExtra("number",number);
        setResult(1,intent);
        finish();
    }
}
