/*
 * Lets the user pick people one at a time or by whole department, then returns the picks as JSON
 * through setResult. Picks are kept in selectedChildren, where index 0 is reserved for an empty
 * Child2 placeholder that the tag strip shows as a clear-all tag. Real picks therefore start at
 * index 1, and counts subtract one. Picks come from the launching intent's prior selection, the
 * search box, and EventBus messages handled in onMessageEvent. EmployeeDao rows carry a can_click
 * value that is set to 2 for marked employees or departments and back to 1 on clear, reset and
 * destroy.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.Child2;
import com.hr.deanoffice.bean.M_employee;
import com.hr.deanoffice.bean.M_fictitious_dept;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.ChoosePeopleAdapter;
import com.hr.deanoffice.ui.adapter.ChoosePeopleDeptAdapter;
import com.hr.deanoffice.ui.view.FlowLayout;
import com.hr.deanoffice.ui.view.flowlayout.TagAdapter;
import com.hr.deanoffice.ui.view.flowlayout.TagFlowLayout;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.EmployeeDao;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoosePeopleActivity extends BaseActivity {
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.meeting_search_edit)
    EditText meetingSearchEdit;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.ry_internal)
    TagFlowLayout ryInternal;
    @BindView(R.id.scroll)
    NestedScrollView scroll;

    /**
     * When this is "0", the screen is in multi-select mode and the tag strip is set up. Other
     * non-null values get only the list, and null gets neither.
     */
    private String type;
    /**
     * Index 0 is the placeholder; picks follow in the order they were added, one per empId after
     * dedupeSelected.
     */
    private ArrayList<Child2> selectedChildren;
    private TagAdapter<Child2> tagAdapter;
    /**
     * The department code from the most recent event; showDeptsForEmployee compares against it and
     * does nothing while it is null.
     */
    private String deptCode;
    private PopupWindow popupWindow;
    private ArrayList<M_employee> employees;
    private List<M_fictitious_dept> depts;
    private String virtualDeptCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_people;
    }

    @Override
    protected void init() {
        // Must stay paired with the unregister in onDestroy, or events would reach a finished
        // activity.
        EventBus.getDefault().register(this);
        type = getIntent().getStringExtra("type");
        String  json = getIntent().getStringExtra("json");

        // Runs before the prior selection is parsed, because addChild needs selectedChildren and
        // tagAdapter to exist already.
        initView();

        // A null type skips both parsing and the flag reset.
        if (type != null) {
            if (type.equals("0")) {
                if (json!= null && json.length() > 0) {
                    try {
                        JSONObject jsonObj = new JSONObject(json);
                        if (jsonObj.has("data")) {
                            String child2s = jsonObj.optString("data");

                            // "data" is read as a JSON array of Child2. Each entry's employee row
                            // is marked 2 and then added through addChild, which also dedupes.
                            ArrayList<Child2> childs = (ArrayList<Child2>) JsonUtils.fromJson(child2s, new TypeToken<ArrayList<Child2>>() {
                            }.getType());
                            if (childs != null && childs.size() > 0) {
                                for (Child2 child : childs) {
                                    M_employee employee = EmployeeDao.getInstance().findEmployee(child.getEmpId());
                                    employee.setCan_click(2);
                                    EmployeeDao.getInstance().updateEmployee(employee);
                                    addChild(child);
                                }
                            }
                        } else {
                            // Any path without a usable prior selection clears leftover can_click
                            // 2 flags, so earlier marks do not carry over.
                            resetEmployeeClickable();
                        }

                    } catch (JSONException e) {
                        resetEmployeeClickable();
                    }
                } else {
                    resetEmployeeClickable();
                }
            } else {
                resetEmployeeClickable();
            }
        }

    }


    @OnClick({R.id.back, R.id.tv_complete, R.id.tv_search, R.id.tv_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_select:
                showSelectPopup();
                break;
            case R.id.tv_search:
                // Trimmed input; a blank query only shows a toast.
                String searchStr = meetingSearchEdit.getText().toString().trim();
                if (searchStr == null || searchStr.length() == 0) {
                    ToastUtils.show("请输入要查询的信息");
                    return;
                }
                // The keyboard is hidden before the login check, so it closes even when the search
                // is refused.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(tvSearch.getWindowToken(), 0);

                if (!UserUtils.isLoggedIn()) {
                    ToastUtils.show(context.getResources().getString(R.string.please_login));
                    return;
                }

                // The mode is chosen by the label's exact text, which the popup sets.
                if (tvSelect.getText().equals("按人员")) {
                    ArrayList<M_employee> employees = (ArrayList<M_employee>) EmployeeDao.getInstance().searchEmployees(searchStr);
                    if (employees == null || employees.size() == 0) {
                        ToastUtils.show("未查询到相关的人员信息");
                        return;
                    }
                    ChoosePeopleAdapter adapter = new ChoosePeopleAdapter(context, type, employees);
                    ry.setAdapter(adapter);
                }
                if (tvSelect.getText().equals("按科室")) {
                    // Department marks are cleared before searching, so the results list starts
                    // with no department marked.
                    List<M_fictitious_dept> d = EmployeeDao.getInstance().findDeptsByCanClick(2);
                    if (d != null && d.size() > 0) {
                        for (M_fictitious_dept dept : d) {
                            dept.setCan_click(1);
                            EmployeeDao.getInstance().updateDept(dept);
                        }
                    }

                    List<M_fictitious_dept> depts = EmployeeDao.getInstance().searchDepts(searchStr);
                    if (depts == null || depts.size() == 0) {
                        ToastUtils.show("未查询到相关的科室信息");
                        return;
                    }
                    ChoosePeopleDeptAdapter adapter = new ChoosePeopleDeptAdapter(context, type, depts);
                    ry.setAdapter(adapter);
                }
                break;
            case R.id.tv_complete:
                if (type != null) {
                    if (type.equals("0")) {
                        // Size above 1 means at least one real pick; with only the placeholder the
                        // tap does nothing. Example: [placeholder, A, B] becomes the JSON of [A,
                        // B].
                        if (selectedChildren.size() > 1) {
                            selectedChildren.remove(0);
                            String childToJson = JsonUtils.toJson(selectedChildren);
                            Logger2.log("json-->>>" + childToJson);
                            // Only the extras of this intent reach the caller's onActivityResult;
                            // the WebActivity component plays no part in delivery.
                            setResult(RESULT_OK, new Intent(context, WebActivity.class).putExtra("json", childToJson));
                            finish();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Shows the strip, makes sure the placeholder is at index 0, appends, drops duplicates
     * silently, then refreshes the tags and the count.
     */
    private void addChild(Child2 child) {
        if (scroll.getVisibility() == View.GONE) {
            scroll.setVisibility(View.VISIBLE);
        }
        if (selectedChildren.size() == 0) {
            selectedChildren.add(0, new Child2());
        }
        selectedChildren.add(child);
        dedupeSelected(0);
        tagAdapter.notifyDataChanged();
        updateCompleteButton();
    }

    /**
     * Keeps the first entry for each empId, scanning from index 1, then rebuilds the list behind a
     * fresh placeholder. Example: [placeholder, A, B, A] becomes [placeholder, A, B]. When
     * double_people is 1, each dropped duplicate shows a toast. An empty list is left untouched.
     */
    private void dedupeSelected(int double_people) {
        Set<String> childs = new HashSet<>();
        List<Child2> ls = new ArrayList<>();

        if (selectedChildren != null && selectedChildren.size() > 0) {
            for (int i = 1; i < selectedChildren.size(); i++) {
                Child2 c = selectedChildren.get(i);
                if (double_people == 1) {
                    boolean r = childs.add(c.getEmpId());
                    if (r) {
                        ls.add(c);
                    } else {
                        ToastUtils.show("该人员已经添加。");
                    }
                } else {
                    boolean r = childs.add(c.getEmpId());
                    if (r) {
                        ls.add(c);
                    }
                }
            }

            selectedChildren.clear();
            selectedChildren.add(0, new Child2());
            selectedChildren.addAll(ls);
        }
    }


    /**
     * Removes the first entry from index 1 onward whose empId matches, so the placeholder is never
     * matched. Returns false when there is no match, which lets the caller go on to its add check.
     */
    private boolean removeChild(Child2 child) {
        if (selectedChildren != null && selectedChildren.size() > 0) {
            for (int i = 1; i < selectedChildren.size(); i++) {
                Child2 c = selectedChildren.get(i);
                if (c.getEmpId().equals(child.getEmpId())) {
                    selectedChildren.remove(selectedChildren.get(i));
                    tagAdapter.notifyDataChanged();
                    updateCompleteButton();
                    hideIfEmpty();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Size 1 means only the placeholder is left. Clearing to size 0 lets the next add insert a
     * fresh placeholder, and the strip and button are hidden.
     */
    private void hideIfEmpty() {
        if (selectedChildren.size() == 1) {
            selectedChildren.clear();
            tagAdapter.notifyDataChanged();
            scroll.setVisibility(View.GONE);
            tvComplete.setVisibility(View.GONE);
        }
    }

    /*显示科室list*/
    private void showDeptList() {
        ChoosePeopleDeptAdapter adapter = new ChoosePeopleDeptAdapter(context, type, depts);
        ry.setAdapter(adapter);
    }

    private void showEmployeeList() {
        ChoosePeopleAdapter adapter = new ChoosePeopleAdapter(context, type, employees);
        ry.setAdapter(adapter);
    }

    /**
     * The three lists are created here on every start. The layout manager needs a non-null type,
     * and the tag adapter is built only when type is "0".
     */
    private void initView() {
        tvTitle.setText("选择人员");
        selectedChildren = new ArrayList<>();
        employees = new ArrayList<>();
        depts = new ArrayList<>();

        if (type != null) {
            ry.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

            if (type.equals("0")) {
                tagAdapter = new TagAdapter<Child2>(selectedChildren) {
                    @Override
                    public View getView(FlowLayout parent, int position, Child2 t) {
                        View view;
                        // The placeholder inflates item_tv with no text; every real pick uses
                        // item_tv_dustbin showing its name.
                        if (position == 0) {
                            view = LayoutInflater.from(ChoosePeopleActivity.this.context).inflate(R.layout.item_tv,
                                    parent, false);
                        } else {
                            view = LayoutInflater.from(ChoosePeopleActivity.this.context).inflate(R.layout.item_tv_dustbin,
                                    parent, false);
                            TextView tv = view.findViewById(R.id.tv);
                            tv.setText(t.getName());
                        }
                        return view;
                    }
                };
                ryInternal.setAdapter(tagAdapter);
                ryInternal.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {

                        // Tapping the placeholder wipes every pick and resets both employee and
                        // department flags.
                        if (position == 0) {
                            /*一个人选中了第一个item，清空。*/
                            selectedChildren.clear();
                            tagAdapter.notifyDataChanged();
                            scroll.setVisibility(View.GONE);

                            resetToDepartments();
                        } else {
                            /*可点击性恢复*/
                            enableEmployee(selectedChildren.get(position).getEmpId());
                            // This call and enableEmployee both read the entry at position, so
                            // they must run before the removal below shifts later entries down.
                            showDeptsForEmployee(selectedChildren.get(position).getEmpId());

                            /*删除后，选中的item动态更新*/
                            selectedChildren.remove(position);
                            tagAdapter.notifyDataChanged();
                            updateCompleteButton();
                        }
                        // After the last real pick is removed, only the placeholder remains and
                        // gets cleared here. After a clear-all, the list is already empty and this
                        // does nothing.
                        hideIfEmpty();
                        return true;
                    }
                });
            }
        }
    }

    /*选择列表*/
    private void showSelectPopup() {
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.layout_choose_meeting, null);
        // The popup is 70dp wide, wraps its height, and is focusable so it takes input while
        // shown.
        popupWindow = new PopupWindow(contentView, DensityUtils.dp2px(70), LinearLayout.LayoutParams.WRAP_CONTENT, true);

        contentView.findViewById(R.id.tv_choose_people).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tvSelect.setText("按人员");
                meetingSearchEdit.setText("");
                meetingSearchEdit.setHint("请输入姓名/工号");
                showDeptList();
                popupWindow.dismiss();
            }
        });

        contentView.findViewById(R.id.tv_choose_dept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tvSelect.setText("按科室");
                meetingSearchEdit.setText("");
                meetingSearchEdit.setHint("请输入科室名");
                showEmployeeList();
                popupWindow.dismiss();
            }
        });

        // On ACTION_UP, a touch outside ll_pop_main's bounds (in contentView coordinates)
        // dismisses the popup. Returning true consumes every touch on the content view.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                LinearLayout layout = contentView.findViewById(R.id.ll_pop_main);
                int bottom = layout.getBottom();
                int top = layout.getTop();
                int left = layout.getLeft();
                int right = layout.getRight();
                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > bottom || y < top || x < left || x > right) {
                        popupWindow.dismiss();
                    }
                }

                return true;
            }
        });

        // Outside-touchable plus a background lets a tap outside the window dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAsDropDown(tvSelect, 0, 0);
    }


    /*显示科室*/
    private void showDeptsForEmployee(String empId) {
        // The employee's virtual department is recorded. The list reloads only when it matches the
        // department from the last event, so it switches only if the user is browsing that
        // department.
        M_employee d = EmployeeDao.getInstance().findEmployee(empId);
        virtualDeptCode = d.getVirtual_dept_code();

        if (deptCode == null) return;
        if (deptCode.equals(virtualDeptCode)) {
            List<M_fictitious_dept> depts = EmployeeDao.getInstance().findDeptsByVirtualCode(virtualDeptCode);
            ChoosePeopleDeptAdapter adapter = new ChoosePeopleDeptAdapter(context, type, depts);
            ry.setAdapter(adapter);
        }
    }

    /**
     * Clears the query, hides the complete button, turns every can_click 2 back to 1 for employees
     * and departments, then redisplays the department list.
     */
    private void resetToDepartments() {
        meetingSearchEdit.setText("");
        tvComplete.setVisibility(View.GONE);
        resetEmployeeClickable();

        List<M_fictitious_dept> list = EmployeeDao.getInstance().findDeptsByCanClick(2);
        if (list != null && list.size() > 0) {
            for (M_fictitious_dept dept : list) {
                dept.setCan_click(1);
                EmployeeDao.getInstance().updateDept(dept);
            }
        }

        showDeptList();
    }

    @Override
    protected void onDestroy() {
        // Unregisters first so no event arrives during teardown. The flag reset afterwards leaves
        // no marks for the next time the screen opens.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        resetEmployeeClickable();
    }

    /**
     * Runs on the main thread and dispatches on the message string; each branch tests a different
     * string, so at most one runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        if (event.getMessage().equals("Meeting_Internal_Refresh")) {
            meetingSearchEdit.setText("");
            deptCode = event.getDeptCode();
            // The event's notice type serves as the virtual department code for the lookup.
            List<M_fictitious_dept> list = EmployeeDao.getInstance().findDeptsByVirtualCode(event.getNoticeType());
            ChoosePeopleDeptAdapter adapter = new ChoosePeopleDeptAdapter(context, type, list);
            ry.setAdapter(adapter);
        }

        if (event.getMessage().equals("Meeting_Internal_People_Refresh")) {
            /*人员刷新*/
            meetingSearchEdit.setText("");
            showEmployeeList();
            if (scroll.getVisibility() == View.GONE) {
                scroll.setVisibility(View.VISIBLE);
            }
            if (selectedChildren.size() == 0) {
                selectedChildren.add(0, new Child2());
            }
            selectedChildren.add(event.getChild2());
            // Mode 1 shows a toast if this person was already picked.
            dedupeSelected(1);
            tagAdapter.notifyDataChanged();
            updateCompleteButton();
        }
        if (event.getMessage().equals("Choose_People")) {
            /*单人添加*/
            selectedChildren.clear();
            // Unlike the multi-pick path, no placeholder is kept, so the returned JSON holds
            // exactly this one person.
            selectedChildren.add(event.getChild2());
            String childToJson = JsonUtils.toJson(selectedChildren);
            Logger2.log("json-->>>single-->>" + childToJson);
            setResult(RESULT_OK, new Intent(context, WebActivity.class).putExtra("json", childToJson));
            finish();
        }
        if (event.getMessage().equals("Meeting_Internal_Select")) {
            /*选中某个科室的所有人员加为附加人员*/
            deptCode = event.getDeptCode();
            // The notice type is the department key. deptCode is updated even when the department
            // has no employees and nothing is added.
            List<M_employee> employees = EmployeeDao.getInstance().getEmployeesByDept(event.getNoticeType());
            if (employees != null && employees.size() > 0) {

                if (scroll.getVisibility() == View.GONE) {
                    scroll.setVisibility(View.VISIBLE);
                }
                if (selectedChildren.size() == 0) {
                    selectedChildren.add(0, new Child2());
                }
                for (M_employee employee : employees) {
                    Child2 child = new Child2(employee.getEmployee_name(), employee.getEmployee_jobno());
                    selectedChildren.add(child);
                }
                // Duplicates from a batch are dropped without a toast.
                dedupeSelected(0);
                tagAdapter.notifyDataChanged();
                updateCompleteButton();
            }
        }

        if (event.getMessage().equals("Meeting_Dept_People")) {
            /*添加或者删除人员*/
            deptCode = event.getDeptCode();
            Child2 child = event.getChild2();

            // A successful delete returns at once. A failed delete falls through, but the add
            // check needs Meeting_Add, so nothing more happens.
            if (event.getNoticeType().equals("Meeting_Delete")) {
                boolean isRemoved = removeChild(child);
                if (isRemoved) return;
            }

            if (event.getNoticeType().equals("Meeting_Add")) {
                addChild(child);
            }
        }
    }


    /**
     * The count excludes the placeholder. Example: [placeholder, A, B] shows 完成(2); an empty list
     * hides the button.
     */
    private void updateCompleteButton() {
        if (selectedChildren.size() == 0) {
            tvComplete.setVisibility(View.GONE);
        } else {
            tvComplete.setVisibility(View.VISIBLE);
            tvComplete.setText("完成(" + (selectedChildren.size() - 1) + ")");
        }
    }

    /**
     * Every employee row with can_click 2 is set back to 1 and saved.
     */
    private void resetEmployeeClickable() {
        List<M_employee> m = EmployeeDao.getInstance().findEmployeesByCanClick(2);
        if (m != null && m.size() > 0) {
            for (M_employee e : m) {
                e.setCan_click(1);
                EmployeeDao.getInstance().updateEmployee(e);
            }
        }
    }

    /**
     * Sets can_click back to 1 for one employee and saves the row.
     */
    private void enableEmployee(String empId) {
        M_employee m = EmployeeDao.getInstance().findEmployee(empId);
        m.setCan_click(1);
        EmployeeDao.getInstance().updateEmployee(m);
    }
}
