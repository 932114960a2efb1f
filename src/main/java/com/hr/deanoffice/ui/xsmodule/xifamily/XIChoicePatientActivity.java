/*
 * Lets the user pick several patients from a paged, searchable server list and hands their names
 * and ids back to the calling screen. init wires the search box, the pull-to-refresh/load-more
 * layout, the patient RecyclerView and a flow of name tags, then loadPatients fetches page 1.
 * Selection state lives in checkedMap, keyed by index in patients, while selectedTags mirrors it
 * as tags behind a fixed reset tag at index 0. Every change recomputes the joined strings through
 * collectSelectedPatients and pushes the map to the adapter. Names supplied by the caller are
 * pre-checked once, on the first successful refresh, and OK returns selectedNames and selectedIds
 * as the result.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.Child2;
import com.hr.deanoffice.bean.XIMyPatientListBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;
import com.hr.deanoffice.ui.chat.util.KeyboardHelper;
import com.hr.deanoffice.ui.view.FlowLayout;
import com.hr.deanoffice.ui.view.flowlayout.TagAdapter;
import com.hr.deanoffice.ui.view.flowlayout.TagFlowLayout;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action2;

public class XIChoicePatientActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ry_internal)
    TagFlowLayout ryInternal;
    /**
     * Accumulates every loaded page in order; an element's index here is its key in checkedMap.
     */
    private ArrayList<XIMyPatientListBean> patients=new ArrayList<>();
    private XIChoicePatientAdapter adapter;
    //分页
    private int pageIndex=1;
    private int pageSize=50;
    /**
     * Sent as "search"; onTextChanged stores the raw text on each keystroke, doSearch replaces it
     * with the trimmed text.
     */
    private String searchText="";
    private TagAdapter<Child2> tagAdapter;
    /**
     * After a successful refresh or a reset, index 0 holds the reset tag and the rest are chosen
     * names in the order they were picked.
     */
    private ArrayList<Child2> selectedTags;
    /**
     * Keyed by index into patients; collectSelectedPatients walks keys 0..size-1, so the loading
     * code puts an entry for every loaded index.
     */
    private Map<Integer,Boolean> checkedMap=new HashMap<Integer,Boolean>();
    /**
     * Set to false once the caller's names have been applied, so later refreshes start with
     * nothing checked.
     */
    private boolean firstLoad=true;
    /**
     * Holds the caller's names until the first recount, then the checked names joined with "﹑";
     * selectedIds holds their ids joined with ",".
     */
    private String selectedNames="";
    private String selectedIds="";
    @Override
    protected int getLayoutId() {
        return R.layout.x_activity_choice_patient;
    }

    /**
     * Each of the three state helpers shows exactly one of the list, the empty image or the error
     * text; the null checks let them run after the bindings have been cleared.
     */
    private void showList(){
        if (fl!=null){
            fl.setVisibility(View.GONE);
        }
        if (ivEmpty!=null){
            ivEmpty.setVisibility(View.GONE);
        }
        if (tvError!=null){
            tvError.setVisibility(View.GONE);
        }
        if (ry!=null){
            ry.setVisibility(View.VISIBLE);
        }
    }
    private void showEmpty(){
        if (fl!=null){
            fl.setVisibility(View.VISIBLE);
        }
        if (ivEmpty!=null){
            ivEmpty.setVisibility(View.VISIBLE);
        }
        if (tvError!=null){
            tvError.setVisibility(View.GONE);
        }
        if (ry!=null){
            ry.setVisibility(View.GONE);
        }
    }
    private void showError(){
        if (fl!=null){
            fl.setVisibility(View.VISIBLE);
        }
        if (ivEmpty!=null){
            ivEmpty.setVisibility(View.GONE);
        }
        if (tvError!=null){
            tvError.setVisibility(View.VISIBLE);
        }
        if (ry!=null){
            ry.setVisibility(View.GONE);
        }
    }
    /**
     * @Desc:初始化搜索
     */
    private void initSearchListeners() {
        // The cursor stays hidden until the field is first touched (see the touch listener below).
        etSearch.setCursorVisible(false);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only toggles the clear icon; no request is sent while typing, a search starts
                // only from the keyboard action or the search button.
                searchText = s+ "";
                if (TextUtils.isEmpty(searchText)) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter from a hardware keyboard arrives with action id 0, which equals
                // IME_ACTION_UNSPECIFIED, so it also searches; returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    doSearch();
                    if (!TextUtils.isEmpty(searchText)) {
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    }
                    return true;
                }
                return false;
            }
        });
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        etSearch.setCursorVisible(true);
                    }
                // Returning false leaves the touch to the EditText so it still gains focus and
                // places the cursor.
                return false;
            }
        });

    }

    private void doSearch() {
        //开始搜索
        searchText = etSearch.getText().toString().trim();
        // Hides the keyboard before the request so the result list is not covered; loadPatients
        // with true restarts from page 1 with the new text.
        KeyboardHelper.getInstance().hideKeyboard(context,etSearch);
        pageIndex = 1;
        loadPatients(context,true);
    }

    @Override
    protected void init() {
        tvTitle.setText("选择患者");
        // May carry several names joined with "﹑"; they are matched against patient names in the
        // first successful load.
        selectedNames=getIntent().getStringExtra("xi_follow_visit_service_one");
        initSearchListeners();
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator is closed after a 1000 delay value rather than when the request
                // ends, so it does not reflect the outcome.
                refreshLayout.finishRefresh(1000);
                pageIndex = 1;
                loadPatients(context, true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                pageIndex = pageIndex + 1;
                loadPatients(context, false);
            }
        });
        adapter=new XIChoicePatientAdapter(context,patients);
        ry.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ry.setAdapter(adapter);
        adapter.setOnItemClickListener(new XIChoicePatientAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the clicked index changes: a checked patient is unchecked and its name tag
                // dropped, an unchecked one is checked and a tag with its name appended.
                for (int i = 0; i < patients.size(); i++) {
                    Boolean checked= checkedMap.get(i);
                    if (i==position){
                        if (checked){
                            checkedMap.put(i,false);
                            //删除标签
                            String name=patients.get(i).getPatientName();
                            for (int j = 0; j < selectedTags.size(); j++) {
                                if (name==selectedTags.get(j).getName()){
                                    selectedTags.remove(j);
                                }
                            }
                        }else {
                            checkedMap.put(i,true);
                            //添加标签
                            Child2 new_tag=new Child2();
                            new_tag.setName(patients.get(i).getPatientName());
                            selectedTags.add(new_tag);
                        }
                    }
                }
                //处理名字
                int num=collectSelectedPatients();
                tvNum.setText("（"+num+"）");
                adapter.setCheckedMap(checkedMap);
                tagAdapter.notifyDataChanged();
            }
        });
        selectedTags=new ArrayList<Child2>();
        tagAdapter = new TagAdapter<Child2>(selectedTags) {
            @Override
            public View getView(FlowLayout parent, int position, Child2 s) {
                // Index 0 always renders the reset item layout and ignores its name; other entries
                // show the patient name.
                if (position==0){
                    View view = LayoutInflater.from(context).inflate(R.layout.x_item_tag_reset, parent, false);
                    return view;
                }else {
                    View view = LayoutInflater.from(context).inflate(R.layout.x_flowlayout_tv, parent, false);
                    TextView tv_label=view.findViewById(R.id.tv_label);
                    tv_label.setText(s.getName());
                    return view;
                }
            }


        };
        ryInternal.setAdapter(tagAdapter);
        ryInternal.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Reset leaves only the reset tag, unchecks every loaded patient and empties both
                // result strings.
                if (position == 0) {
                    //重置
                    selectedTags.clear();
                    Child2 new_tag = new Child2();
                    new_tag.setName("重置");
                    selectedTags.add(new_tag);
                    //去掉所有选中状态
                    for (int i = 0; i < patients.size(); i++) {
                        checkedMap.put(i,false);
                    }
                    tvNum.setText("（0）");
                    selectedNames="";
                    selectedIds="";
                    adapter.setCheckedMap(checkedMap);
                    tagAdapter.notifyDataChanged();
                } else {
                    // Toggles every loaded patient whose name equals the tag, so two patients with
                    // the same name both flip.
                    for (int i = 0; i < patients.size(); i++) {
                        if (patients.get(i).getPatientName().equals(selectedTags.get(position).getName())) {
                            if (checkedMap.get(i)) {
                                checkedMap.put(i, false);
                            } else {
                                checkedMap.put(i, true);
                            }
                        }
                    }
                    //处理名字
                    int num = collectSelectedPatients();
                    //移除tag
                    selectedTags.remove(position);
                    tvNum.setText("（" + num + "）");
                    adapter.setCheckedMap(checkedMap);
                    tagAdapter.notifyDataChanged();
                }

                return true;
            }
        });
        // First fetch; the incoming names are applied to this page only.
        loadPatients(context,true);
    }


    @OnClick({R.id.tv_back,R.id.tv_search,R.id.iv_delete,R.id.tv_ok,R.id.tv_error})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Retry after a failed load restarts from page 1.
            case R.id.tv_error:
                pageIndex = 1;
                loadPatients(context, true);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_search:
                //开始搜索
                doSearch();
                break;
            case R.id.iv_delete:
                // Clearing the text also fires onTextChanged, which hides this icon; the list is
                // not reloaded until the next search.
                searchText = "";
                etSearch.setText("");
                etSearch.setCursorVisible(true);
                KeyboardHelper.getInstance().showKeyboard(context,etSearch);
                break;
            case R.id.tv_ok:
                //处理已选患者名字和ID
                intent=new Intent();
                intent.putExtra("xi_choice_patient_one",selectedNames);
                intent.putExtra("xi_choice_patient_two",selectedIds);
                setResult(RESULT_OK,intent);
                finish();
                break;

        }
    }

    /**
     * Builds the query from searchText, the user code, pageIndex and a fixed page size of 50, and
     * applies the result on the callback.
     */
    public void loadPatients(final BaseActivity activity, final boolean isRefresh) {
            if (isRefresh) {
                pageIndex = 1;

            }
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("hospitalId", "1");
            params.put("search", searchText);
            params.put("emplCode", UserUtils.getUserCode());
            params.put("page", pageIndex);
            params.put("rows", pageSize);
            new PatientListRequest(activity, params).execute(new Action2<List<XIMyPatientListBean>, String>() {
                @Override
                public void call(List<XIMyPatientListBean> beans, String error) {
                    // Skips the result once the screen is finishing, so no views are touched after
                    // it closes.
                    if (context.isFinishing()) {
                        return;
                    }
                    // The status string decides the view: "0" means data came back, "1" shows the
                    // empty view, anything else the error view.
                    if (TextUtils.equals(error, "0")) {
                        // A refresh with rows replaces the list and all selection state, then puts
                        // the reset tag back at index 0.
                        if (isRefresh) {
                            if (beans != null && beans.size() > 0) {
                                patients.clear();
                                checkedMap.clear();
                                selectedTags.clear();
                                patients.addAll(beans);
                                Child2 new_tag=new Child2();
                                new_tag.setName("重置");
                                selectedTags.add(new_tag);
                                // Example with incoming "A﹑B": for patient "A", j=0 matches and
                                // checks it, j=1 ("B") misses but keeps the earlier true; a
                                // patient "C" misses both and stays false.
                                if (firstLoad){
                                    //处理数据
                                    for (int i = 0; i < patients.size(); i++) {
                                        String name=patients.get(i).getPatientName()==null? "": patients.get(i).getPatientName();
                                        if (selectedNames.contains("﹑")){
                                            String [] containNames=selectedNames.split("﹑");
                                            for (int j = 0; j <containNames.length ; j++) {
                                                if (name.equals(containNames[j])){
                                                    checkedMap.put(i,true);
                                                    Child2 tag=new Child2();
                                                    tag.setName(name);
                                                    selectedTags.add(tag);
                                                }else {
                                                    if (checkedMap!=null&&checkedMap.size()>0){
                                                        Boolean oldStatus=checkedMap.get(i)==null? false: checkedMap.get(i);
                                                        checkedMap.put(i,oldStatus);
                                                    }else {
                                                        checkedMap.put(i,false);
                                                    }
                                                }
                                            }
                                        }else {
                                            // Without the separator the whole incoming string must
                                            // equal the name, e.g. "A" checks only patients named
                                            // exactly "A".
                                            if (name.equals(selectedNames)){
                                                checkedMap.put(i,true);
                                                Child2 tag=new Child2();
                                                tag.setName(name);
                                                selectedTags.add(tag);
                                            }else {
                                                checkedMap.put(i,false);
                                            }
                                        }
                                    }
                                    firstLoad=false;
                                }else {
                                    // Later refreshes start with every row unchecked, so
                                    // selections from before the refresh are dropped.
                                    for (int i = 0; i < patients.size(); i++) {
                                        checkedMap.put(i,false);
                                    }
                                }
                                //处理名字
                                int num=collectSelectedPatients();
                                tvNum.setText("（"+num+"）");
                                adapter.setCheckedMap(checkedMap);
                                tagAdapter.notifyDataChanged();
                                // Returns to the top because the list content was replaced.
                                ry.scrollToPosition(0);
                                showList();
                            } else {
                                showEmpty();
                            }
                        } else {
                            // A further page is appended; new indexes get false and earlier
                            // entries keep their state, so the count and tags need no update.
                            if (beans != null && beans.size() > 0) {
                                patients.addAll(beans);
                                // keep the selection of already loaded patients
                                for (int i = 0; i < patients.size(); i++) {
                                    if (checkedMap.get(i) == null) {
                                        checkedMap.put(i,false);
                                    }
                                }
                                adapter.setCheckedMap(checkedMap);
                                showList();
                            } else {
                                // No further page yet: stay on the last loaded page and keep the
                                // current selection.
                                pageIndex = pageIndex - 1;
                            }
                        }
                    } else if (TextUtils.equals(error, "1")) {
                        showEmpty();
                    } else {
                        showError();
                    }

                }
            });
    }

    /**
     * Walks checkedMap in index order and joins the checked entries, e.g. checked A (id 7) and B
     * (id 9) give "A﹑B", "7,9" and a return of 2; null names or ids become "".
     */
    private int collectSelectedPatients(){
        int count=0;
        selectedNames="";
        selectedIds="";
        for (int i = 0; i < checkedMap.size(); i++) {
            if (checkedMap.get(i)){
                String name=(patients.get(i).getPatientName()==null)? "": patients.get(i).getPatientName();
                String id=(patients.get(i).getPatientId()==null)? "": patients.get(i).getPatientId();
                if (selectedNames.equals("")){
                    selectedNames=name;
                    selectedIds=id;
                }else {
                    selectedNames=selectedNames+"﹑"+name;
                    selectedIds=selectedIds+","+id;
                }
                count++;
            }
        }
        return count;
    }
}
