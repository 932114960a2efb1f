/*
 * Lets the user search departments and either pick one or, when the "type" extra is "0", collect
 * several as tags, then returns the choice as JSON through setResult. Typing in the search box
 * sends a DeptSearchRequest2 whose response fills the RecyclerView. Picks come back as EventBus
 * MessageEvents. A "Choose_Dept" pick is returned at once, while a "Choose_Dept_More" pick goes
 * into selectedChildren, which the TagFlowLayout draws. In multi-select mode, index 0 of a
 * non-empty selectedChildren holds an empty placeholder Child2 drawn as an icon, so counts
 * subtract one and the placeholder is removed before returning.
 */
package com.hr.deanoffice.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.Child2;
import com.hr.deanoffice.bean.ChooseDeptBean;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.request.DeptSearchRequest2;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.ChooseDeptsAdapter;
import com.hr.deanoffice.ui.view.FlowLayout;
import com.hr.deanoffice.ui.view.flowlayout.TagAdapter;
import com.hr.deanoffice.ui.view.flowlayout.TagFlowLayout;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.functions.Action1;

public class ChooseDeptsNewActivity extends BaseActivity {
@BindView(R.id.tv_complete)
    TextView            tvComplete;
    @BindView(R.id.meeting_search_edit)
    EditText            meetingSearchEdit;
    @BindView(R.id.ry)
    RecyclerView        ry;
    @BindView(R.id.ry_internal)
    TagFlowLayout ryInternal;
    @BindView(R.id.scroll)
    NestedScrollView scroll;


    /**
     * Draws selectedChildren inside ryInternal; it is only created when type is "0".
     */
    private TagAdapter<Child2> tagAdapter;
    private ArrayList<Child2> selectedChildren;//存储已经选中的科室信息----内部部门
    /**
     * Backs deptAdapter; each search response clears and refills it.
     */
    private List<ChooseDeptBean>  deptResults;
    private ChooseDeptsAdapter deptAdapter;
    private String type;    //为"0"时可多选,并把选中结果返回
    private String          deptCode; //当前选中的deptCode

    @OnClick({R.id.iv_back, R.id.tv_complete, R.id.clear_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back returns a real selection first and falls back to an empty result. For
                // example, [placeholder, A] becomes [A] and is returned, so the empty check then
                // fails; an empty list sends the serialized empty list instead.
                returnSelectedResult();
                returnEmptyResult();
                finish();
                break;

            case R.id.tv_complete:
                returnSelectedResult();
                break;

            case R.id.clear_search:
                meetingSearchEdit.setText("");
                // Clearing the text also fires onTextChange, but an empty key starts no search
                // there, so the old results are emptied here.
                deptResults.clear();
                deptAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        returnSelectedResult();
        returnEmptyResult();
        super.onBackPressed();
    }

    /**
     * 刚选择里面为空的结果也需要返回去
     */
    private void returnEmptyResult() {
        // Only in multi-select mode, and only when the list is fully empty (no placeholder); the
        // caller still gets a result for an empty selection.
        if (type != null && type.equals("0")) {
            if (selectedChildren != null && selectedChildren.size() == 0) {
                String json = JsonUtils.toJson(selectedChildren);
                setResult(Activity.RESULT_OK, new Intent(context, WebActivity.class).putExtra("json", json));
                finish();
            }
        }
    }

    /**
     * 点击完成
     */
    private void returnSelectedResult() {
        if (type != null && type.equals("0")) {
            // A size above one means at least one real pick besides the placeholder. Removing
            // index 0 drops the placeholder from the list itself, so [placeholder, A, B] is sent
            // as [A, B]. With only the placeholder, Complete does nothing.
            if (selectedChildren.size() > 1) {
                selectedChildren.remove(0);
                String json = JsonUtils.toJson(selectedChildren);
                setResult(Activity.RESULT_OK, new Intent(context, WebActivity.class).putExtra("json", json));
                finish();
            }
        }
    }

    @Override
    protected void init() {
        // Picks from the results list arrive as MessageEvents; onDestroy unregisters.
        EventBus.getDefault().register(this);
        type = getIntent().getStringExtra("type");
        String json = getIntent().getStringExtra("json");

        // Must run before addChild, because it creates selectedChildren and tagAdapter.
        initTagAdapter();

        if (type != null && type.equals("0")) {
            if (json != null && json.length() > 0) {
                //添加子集----
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.has("data")) {
                        Type datatype = new TypeToken<ArrayList<Child2>>() {
                        }.getType();
                        ArrayList<Child2> children = (ArrayList<Child2>) JsonUtils.fromJson(object.optString("data"), datatype);
                        if (children != null && children.size() > 0) {
                            for (Child2 child : children) {
                                // Each entry goes through addChild, so it also gets placeholder
                                // insertion, dedup and the button update.
                                addChild(child);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 添加Child
     */
    private void addChild(Child2 child) {
        // The tag area stays hidden until the first pick.
        if (scroll.getVisibility() == View.GONE) {
            scroll.setVisibility(View.VISIBLE);
        }
        //初始化
        if (selectedChildren.size() == 0) {
            // On the first pick the placeholder is put at index 0, ahead of the real entry.
            selectedChildren.add(0, new Child2());
        }
        selectedChildren.add(child);

        // Mode 0 silently drops repeated empIds and keeps the first occurrence.
        dedupeSelected(0);//去重
        tagAdapter.notifyDataChanged();


        // The scroll is posted, so the newly added tag at the bottom comes into view.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scroll.fullScroll(View.FOCUS_DOWN);
            }
        });
        updateCompleteButton();
    }


    /**
     * @param type 1:重复的人员被过滤掉并提示,其他:重复的人员被静默过滤掉
     */
    private void dedupeSelected(int type) {
        // Starts at index 1 to skip the placeholder and keeps the first Child2 for each empId,
        // then rebuilds with a fresh placeholder. For example, [ph, A(id 1), B(id 2), A2(id 1)]
        // becomes [ph, A, B]. An empty list is left as is.
        Set<String> allIds = new HashSet<>();
        List<Child2> result = new ArrayList<>();
        if (selectedChildren != null && selectedChildren.size() > 0) {
            for (int i = 1; i < selectedChildren.size(); i++) {
                Child2 child2 = selectedChildren.get(i);
                if (type == 1) {
                    if (allIds.add(child2.getEmpId())) {
                        result.add(child2);
                    } else {
                        ToastUtils.show("该人员已经添加。");
                    }
                } else {
                    if (allIds.add(child2.getEmpId())) {
                        result.add(child2);
                    }
                }
            }
            selectedChildren.clear();
            selectedChildren.add(0, new Child2());
            selectedChildren.addAll(result);
        }
    }

    /**
     * 当一个item从TagLayout中删除都得考虑是否还有选中的科室,如果没有就隐藏完成按钮
     */
    private void resetIfOnlyPlaceholder() {
        //第一个是占位的,所以还不是0
        if (selectedChildren.size() == 1) {
            // A placeholder-only list is emptied, so the next addChild inserts a new placeholder;
            // the tag area and Complete are hidden.
            selectedChildren.clear();
            tagAdapter.notifyDataChanged();
            scroll.setVisibility(View.GONE);
            tvComplete.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化TagAdapter
     */
    private void initTagAdapter() {
        selectedChildren = new ArrayList<>();
        deptResults = new ArrayList<>();
        // The results list is set up for any non-null type; the tag adapter only for "0".
        if (type != null) {
            ry.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            deptAdapter = new ChooseDeptsAdapter(context, type, deptResults);
            ry.setAdapter(deptAdapter);

            if (type.equals("0")) {
                //第一个传的是0,默认第一个是空的图标
                tagAdapter = new TagAdapter<Child2>(selectedChildren) {
                    @Override
                    public View getView(FlowLayout parent, int position, Child2 o) {
                        // Position 0 is the placeholder and is drawn as an icon instead of a name.
                        if (position == 0) {
                            return LayoutInflater.from(ChooseDeptsNewActivity.this.context).inflate(R.layout.item_flow_icon_selected, parent, false);
                        } else {
                            View view = LayoutInflater.from(ChooseDeptsNewActivity.this.context).inflate(R.layout.item_dept, parent, false);
                            ((TextView) view.findViewById(R.id.dept_name)).setText(o.getName());
                            return view;
                        }
                    }
                };
                ryInternal.setAdapter(tagAdapter);

                ryInternal.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Tapping the placeholder icon clears the whole selection and the search.
                        // Tapping any other tag removes just that entry.
                        if (position == 0) {
                            selectedChildren.clear();
                            tagAdapter.notifyDataChanged();

                            scroll.setVisibility(View.GONE);
                            clearSearch();
                        } else {
                            selectedChildren.remove(position);
                            tagAdapter.notifyDataChanged();
                            updateCompleteButton();
                        }
                        // Covers removing the last real tag, which leaves only the placeholder.
                        resetIfOnlyPlaceholder();
                        return true;
                    }
                });
            }
        }
    }

    /**
     * 搜索科室
     */
    private void searchDepts(String value) {
        // The current selection, placeholder included, is sent along with the keyword.
        String selectedJson = JsonUtils.toJson(selectedChildren);
        Logger2.log("chooseDept====" + selectedJson);
        new DeptSearchRequest2(context, value, selectedJson).execute(new Action1<List<ChooseDeptBean>>() {
            @Override
            public void call(List<ChooseDeptBean> beans) {
                // Each response replaces the previous results. A null or empty response shows a
                // toast and leaves the list empty.
                deptResults.clear();
                if (beans != null && beans.size() > 0) {
                    deptResults.addAll(beans);
                } else {
                    ToastUtils.show("未查询到相关的科室信息。");
                }
                deptAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 清空搜索
     */
    private void clearSearch() {
        meetingSearchEdit.setText("");
        tvComplete.setVisibility(View.GONE);

        deptResults.clear();
        deptAdapter.notifyDataSetChanged();
    }

    /**
     * 更新完成按钮
     */
    private void updateCompleteButton() {
        // The label leaves out the placeholder, so [ph, A, B] shows 完成(2).
        if (selectedChildren.size() == 0) {
            tvComplete.setVisibility(View.GONE);
        } else {
            tvComplete.setVisibility(View.VISIBLE);
            tvComplete.setText("完成(" + (selectedChildren.size() - 1) + ")");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Single pick: the selection is replaced by just this child, with no placeholder, and
        // returned right away.
        if (event.getMessage().equals("Choose_Dept")) {
            selectedChildren.clear();
            selectedChildren.add(event.getChild2());
            String json = JsonUtils.toJson(selectedChildren);
            Logger2.log("json-->>>single-->>" + json);
            setResult(Activity.RESULT_OK, new Intent(context, WebActivity.class).putExtra("json", json));
            finish();
        }

        if (event.getMessage().equals("Choose_Dept_More")) {
            deptCode = event.getDeptCode(); //表示当前选中的deptCode
            Child2 child2 = event.getChild2();
            // Only "Choose_Add" notices add a child; other notice types are ignored.
            if (event.getNoticeType().equals("Choose_Add")) {
                addChild(child2);
            }

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_depts_new;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @OnTextChanged(R.id.meeting_search_edit)
    public void onTextChange(CharSequence s) {
        // Whitespace-only text starts no search and keeps the old results. Every non-empty change
        // sends a new request.
        String key = s.toString().trim();
        if (key != null && key.length() > 0) {
            searchDepts(key);
        }
    }
}
