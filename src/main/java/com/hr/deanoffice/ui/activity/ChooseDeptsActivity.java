/*
 * Lets the user search departments and people and returns the chosen entries as JSON to the
 * calling screen. init reads a type and an optional JSON payload from the launching intent; with
 * type "0" it also sets up a tag row of chosen people and seeds it from the payload. Typed
 * keywords trigger DeptSearchRequest, whose results fill the list that ChooseDeptsAdapter shows.
 * Selections arrive as EventBus MessageEvents: "Choose_Dept" returns one entry at once, and
 * "Choose_Dept_More" with "Choose_Add" adds to the chosen list. selectedChildren is shared by the
 * tag adapter and the result code; entries added through addChild sit after an empty Child2
 * placeholder at index 0, which is removed before returning.
 */
package com.hr.deanoffice.ui.activity;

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
import com.hr.deanoffice.net.request.DeptSearchRequest;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.ChooseDeptsAdapter;
import com.hr.deanoffice.ui.view.FlowLayout;
import com.hr.deanoffice.ui.view.flowlayout.TagAdapter;
import com.hr.deanoffice.ui.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 选择科室和人员
 */

public class ChooseDeptsActivity extends BaseActivity {

    /**
     * type selects the mode; only the value "0" turns on the chosen-people tags and the
     * multi-select return paths.
     */
    private String type,deptCode;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.ed_meetingName)
    EditText meetingSearchEdit;

    private List<ChooseDeptBean> deptList;
    private ChooseDeptsAdapter deptAdapter;

    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.id_lay)
    TagFlowLayout ryInternal;
    @BindView(R.id.scroll)
    NestedScrollView scroll;

    /**
     * Renders selectedChildren directly, so every change to that list is followed by
     * notifyDataChanged.
     */
    private TagAdapter<Child2> tagAdapter;

    /**
     * While in use, index 0 holds an empty placeholder drawn as a blank tag, so the real count is
     * size minus one.
     */
    private ArrayList<Child2> selectedChildren;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_dept;
    }

    @Override
    protected void init() {
        // Paired with unregister in onDestroy, so onMessageEvent receives selection events only
        // while this screen exists.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        String json = intent.getStringExtra("json");

        // initViews runs before the payload is read because it creates selectedChildren and
        // tagAdapter, which addChild uses.
        initViews();

        String TYPE_RANK="0";

        // 传入已选人员时，先加入已选列表
        if (type!=null&&type.equals(TYPE_RANK)
                    &&json != null && json.length() > 0) {
            try {
                // The payload is an object whose "data" string holds a JSON array of Child2; any
                // parse failure is swallowed and the screen opens with nothing chosen.
                JSONObject jObject = new JSONObject(json);
                if (jObject.has("data")) {
                    String data = jObject.optString("data");
                    ArrayList<Child2> children=(ArrayList<Child2>) JsonUtils.fromJson(data,
                            new TypeToken<ArrayList<Child2>>(){}.getType());
                    if(children != null && children.size() > 0){
                        // Each entry goes through addChild, which also drops repeats by employee
                        // id.
                        for (Child2 child:children) {
                            addChild(child);
                        }
                    }
                }
            } catch (Exception ignored) {}
        }

    }

    /**
     * 添加选择的子项
     * @param child 子项
     */
    private void addChild(Child2 child){
        if (scroll.getVisibility() == View.GONE) {
            scroll.setVisibility(View.VISIBLE);
        }

        // On the first add, insert the placeholder so real entries start at index 1: an empty list
        // plus A gives [placeholder, A].
        if(selectedChildren.size() == 0){
            selectedChildren.add(0,new Child2());
        }

        selectedChildren.add(child);
        // Keeps the first entry for each employee id without a toast; adding A again to
        // [placeholder, A] leaves [placeholder, A].
        removeDuplicates(0);

        tagAdapter.notifyDataChanged();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Scrolls the tag area to its end so the newly added tag is visible.
                scroll.fullScroll(View.FOCUS_DOWN);
            }
        });
        // Refreshes the complete label with a count that leaves out the placeholder.
        updateCompleteButton();
    }

    /**
     * 未选择任何人员时返回空结果
     */
    private void finishWithResult(){
        String TYPE_RANK="0";

        // Fires only when the list is completely empty, meaning nothing was added or the
        // placeholder tag cleared it; the result is the JSON of an empty list.
        if(type!=null&&type.equals(TYPE_RANK)&&selectedChildren!=null&&selectedChildren.size()==0){
            String json = JsonUtils.toJson(selectedChildren);
            setResult(RESULT_OK,new Intent(context,WebActivity.class).putExtra("json",json));
            finish();

        }
    }
    /**
     * 已选人员时，去掉占位项后返回数据并关闭
     */
    private void returnSelectedDepts() {
        String TYPE_RANK="0";
        // Needs at least one real entry besides the placeholder. Removing index 0 changes
        // selectedChildren itself before it is serialized: [placeholder, A, B] returns A and B.
        if(type!=null&&type.equals(TYPE_RANK)&&selectedChildren.size() > 1){
            selectedChildren.remove(0);
            String json = JsonUtils.toJson(selectedChildren);
            setResult(RESULT_OK,new Intent(context,WebActivity.class).putExtra("json",json));
            finish();
        }
    }

    /**
     * 去除相同的项
     */
    private void removeDuplicates(int pos) {

        // Records every employee id kept so far; Set.add returns false for a later repeat.
        Set<String> employeeIds = new HashSet<>();
        List<Child2> newChildren = new ArrayList<>();

        if (selectedChildren != null && selectedChildren.size() > 0) {
            // Index 0 is the placeholder and is skipped; it is put back after the loop.
            int startIndex = 1; // 从第一个有效项开始
            for (int i = startIndex; i < selectedChildren.size(); i++) {
                Child2 child = selectedChildren.get(i);
                // A pos of 1 shows a toast for each dropped repeat; any other value drops repeats
                // silently. This class passes only 0.
                if (pos == 1) {
                    //重复时提示
                    if (employeeIds.add(child.getEmpId())) {
                        // 如果成功添加到Set中（即它是唯一的），则添加到新List
                        newChildren.add(child);
                    }else{
                        ToastUtils.show("该人员已经添加。");
                    }
                }else{
                    //去除相同
                    if (employeeIds.add(child.getEmpId())) {
                        newChildren.add(child);
                    }
                }

            }

            // 更新原始列表，重新插入占位项
            selectedChildren.clear();
            // Rebuilds the list as the placeholder followed by the kept entries in first-seen
            // order: [p, A, B, A] becomes [p, A, B].
            selectedChildren.add(0,new Child2()); // 占位项
            selectedChildren.addAll(newChildren); // 添加去重后的项
        }

    }

    /**
     * 当所有选择的人员都被删除时，自动隐藏选择的人员标签
     */
    private void clearIfEmpty(){
        // A size of one means only the placeholder remains, so the list is emptied and the tag
        // area and complete button are hidden.
        if(selectedChildren.size() == 1){
            selectedChildren.clear();
            tagAdapter.notifyDataChanged();
            scroll.setVisibility(View.GONE);
            tvComplete.setVisibility(View.GONE);
        }
    }

    private void initViews() {

        selectedChildren=new ArrayList<>();
        deptList = new ArrayList<>();

        // With a null type neither adapter is created.
        if(type != null){
            String TYPE_RANK="0";
            ry.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            deptAdapter = new ChooseDeptsAdapter(context, type, deptList);
            ry.setAdapter(deptAdapter);
            if(type.equals(TYPE_RANK)){
                tagAdapter = new TagAdapter<Child2>(selectedChildren) {
                    @Override
                    public View getView(FlowLayout parent, final int position, final Child2 model) {
                        View item;
                        // The placeholder is drawn from the blank layout and shows no name.
                        if (position == 0) {// 第一项为占位项
                            item = LayoutInflater.from(ChooseDeptsActivity.this.context).inflate(R.layout.fragment_blank, parent, false);
                        } else {
                            item = LayoutInflater.from(ChooseDeptsActivity.this.context).inflate(R.layout.item_selected_people, parent, false);
                            ((TextView) item.findViewById(R.id.tv_name)).setText(model.getName());
                        }

                        return item;
                    }
                };

                ryInternal.setAdapter(tagAdapter);
                ryInternal.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {

                        // Tapping the placeholder tag clears every chosen entry, hides the tags
                        // and resets the search.
                        if (position == 0) {
                            selectedChildren.clear();
                            tagAdapter.notifyDataChanged();
                            scroll.setVisibility(View.GONE);
                            resetSearch();
                        } else {
                            // The tag position equals the list index because the adapter renders
                            // selectedChildren in order.
                            selectedChildren.remove(position);
                            tagAdapter.notifyDataChanged();
                            updateCompleteButton();
                        }

                        // Hides the tag area if only the placeholder is left; after a full clear
                        // the size is 0, so nothing happens.
                        clearIfEmpty();

                        return true;
                    }
                });

            }
        }
    }

    /**
     * 按关键字查询科室信息
     */
    private void searchDepts(String empNo) {

        // The current selection, placeholder included, is sent as JSON along with the keyword.
        String json = JsonUtils.toJson(selectedChildren);
        Logger2.log("chooseDept====" + json);


        new DeptSearchRequest(context,empNo,json)
                .load(new Action1<List<ChooseDeptBean>>() {
                    @Override
                    public void call(List<ChooseDeptBean> chooseDeptBeans) {

                        // Results replace the previous list; a null or empty response leaves it
                        // empty and shows a toast.
                        deptList.clear();
                        if (chooseDeptBeans != null && chooseDeptBeans.size() > 0) {
                            deptList.addAll(chooseDeptBeans);
                        } else {
                            ToastUtils.show("未查询到相关的科室信息。");
                        }
                        deptAdapter.notifyDataSetChanged();

                    }
                });
    }

    @OnTextChanged(R.id.ed_meetingName)
    public void onTextChange(CharSequence s) {
        String searchWord = s.toString().trim();
        // Each change that leaves non-blank text starts a new search; blank text starts none and
        // leaves the old results in place.
        if (searchWord != null && searchWord.length() > 0) {
            searchDepts(searchWord);
        }
    }

    @OnClick({R.id.button_Back, R.id.tv_complete, R.id.iv_delete})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.button_Back:  //返回按钮
                // Returns the chosen entries if there are any, or an empty list if nothing is
                // chosen; finish then closes the screen even when neither call set a result.
                returnSelectedDepts();
                finishWithResult();
                finish();
                break;

            case R.id.tv_complete: //完成
                // Complete closes the screen only when returnSelectedDepts finds real entries.
                returnSelectedDepts();
                break;

            case R.id.iv_delete: //清空查询
                // Setting empty text fires onTextChange, which skips blank keywords, so the
                // results are cleared here.
                meetingSearchEdit.setText("");
                deptList.clear();
                deptAdapter.notifyDataSetChanged();
                break;

        }

    }

    private void resetSearch() {
        meetingSearchEdit.setText("");
        tvComplete.setVisibility(View.GONE);
        deptList.clear();
        deptAdapter.notifyDataSetChanged();
    }

    private void updateCompleteButton(){
        if(selectedChildren.size() == 0){
            tvComplete.setVisibility(View.GONE);
        }else{
            tvComplete.setVisibility(View.VISIBLE);
            // Shows size minus one to leave out the placeholder: [p, A, B] reads 完成(2).
            tvComplete.setText("完成(" + (selectedChildren.size() - 1) + ")");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Single choice discards any multi-select list and returns just this entry, with no
        // placeholder.
        if (event.getMessage().equals("Choose_Dept")) {
            // 单选，直接返回
            selectedChildren.clear();
            selectedChildren.add(event.getChild2());
            String json = JsonUtils.toJson(selectedChildren);
            Logger2.log("json-->>>single-->>" + json);
            setResult(RESULT_OK,new Intent(context,WebActivity.class).putExtra("json",json));
            finish();
        }

        if (event.getMessage().equals("Choose_Dept_More")) {
            // 多选添加
            deptCode = event.getDeptCode();
            Child2 child2=event.getChild2();
            String noticeType = event.getNoticeType();

            // Only the Choose_Add notice adds an entry; other notice types are ignored.
            if (noticeType.equals("Choose_Add")) {
                addChild(child2);

            }
        }

    }

    @Override
    public void onBackPressed() {
        // Same return order as the back button, then the default back handling closes the screen.
        returnSelectedDepts();

        finishWithResult();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
