/*
 * Lets the user pick internal people, either as email recipients or as meeting attendees. It finds
 * them by searching employees or departments, or through EventBus messages handled in
 * onMessageEvent. Picks are kept in selectedUsers and shown as tags. Index 0 of that list holds an
 * empty placeholder Child2 that is drawn as a "clear all" root tag, so real picks start at index
 * 1. An empty list means nothing is chosen. Database lookups for searches run on a single-thread
 * executor, and the results are posted back to the UI thread. The "type" extra picks the mode: 0
 * reads and returns JSON recipients, and any other value reads and returns a serializable Child2
 * list through setResult.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.hr.deanoffice.bean.Child;
import com.hr.deanoffice.bean.Child2;
import com.hr.deanoffice.bean.M_employee;
import com.hr.deanoffice.bean.M_fictitious_dept;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.EmailInternalAddPeopleAdapter;
import com.hr.deanoffice.ui.adapter.EmailInternalDeptAdapter;
import com.hr.deanoffice.ui.chat.util.KeyboardHelper;
import com.hr.deanoffice.ui.view.FlowLayout;
import com.hr.deanoffice.ui.view.flowlayout.TagAdapter;
import com.hr.deanoffice.ui.view.flowlayout.TagFlowLayout;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.EmployeeDao;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmailInternalAddActivity extends BaseActivity {

    @BindView(R.id.ry1)
    RecyclerView ry1;
    @BindView(R.id.ry2)
    RecyclerView ry2;
    @BindView(R.id.meeting_search_edit)
    EditText meetingSearchEdit;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ry_internal)
    TagFlowLayout ryInternal;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private PopupWindow popupWindow;
    /**
     * Backs the person list ry1 through peopleAdapter; search results and can_click flags are
     * written into these same objects.
     */
    ArrayList<M_employee> employeeList;
    /**
     * Backs the department list ry2 through deptAdapter; filled by department searches and by
     * department-code events.
     */
    ArrayList<M_fictitious_dept> deptList;
    /**
     * Once anything is chosen, index 0 is always a placeholder with no name, so the real count is
     * size minus one and size 0 means nothing is chosen.
     */
    public ArrayList<Child2> selectedUsers;
    private EmailInternalAddPeopleAdapter peopleAdapter;
    private EmailInternalDeptAdapter deptAdapter;
    private TagAdapter<Child2> tagAdapter;
    /**
     * Department code of the last person removed by tag tap, compared against deptCode to decide
     * whether the department list must be reloaded.
     */
    private String selectedDeptCode;
    /**
     * Department code carried by the most recent department-related event, i.e. the department
     * whose content the lists currently reflect.
     */
    private String deptCode;
    private ArrayList<M_employee> employeeCache;
    private List<M_fictitious_dept> deptCache;
    /**
     * A single thread, so searches and flag resets run one at a time in the order they are
     * submitted.
     */
    private ExecutorService executor;
    /**
     * 0 means email-recipient mode; any other value (default 1) means attendee mode.
     */
    private int listType;
    private ArrayList<Child> emailReceivers;
    /**
     * Passed in with the recipients and handed back unchanged in the result intent.
     */
    private String meetingId;


    /**
     * 去除已选人员中的重复项（跳过首位占位项，去重后重新放回占位项）
     *
     * @param all 为 1 时对重复的人员给出提示
     */
    private void dedupSelectedUsers(int all) {
        Set<String> set = new HashSet<>();
        List<Child2> newList = new ArrayList<>();
        if (selectedUsers != null && selectedUsers.size() > 0) {
            // Starts at 1 to skip the placeholder; the first entry per empId wins, e.g. [ph, A, B,
            // A] becomes [ph, A, B].
            for (int i = 1; i < selectedUsers.size(); i++) {
                Child2 user = selectedUsers.get(i);
                if (all == 1) {
                    if (set.add(user.getEmpId())) {
                        newList.add(user);
                    } else {
                        ToastUtils.show("该人员已经添加。");
                    }
                } else {
                    if (set.add(user.getEmpId())) {
                        newList.add(user);
                    }
                }

            }
            // The list is rebuilt with a new placeholder so index 0 stays the root tag; an empty
            // list is left untouched, so no placeholder is added to it.
            selectedUsers.clear();
            selectedUsers.add(0, new Child2());
            selectedUsers.addAll(newList);
        }
    }

    /**
     * When only the placeholder is left, the list is emptied completely so the root tag also
     * disappears, and the tag area and complete button are hidden; size 0 is the state the add
     * paths test before re-inserting a placeholder.
     */
    private void hideSelectionIfEmpty() {
        if (selectedUsers.size() == 1) {
            selectedUsers.clear();
            tagAdapter.notifyDataChanged();
            scroll.setVisibility(View.GONE);
            tvComplete.setVisibility(View.GONE);
        }
    }


    /**
     * Empties the department list in place, because the adapter holds this same list object.
     */
    private void clearDeptList() {
        deptList.clear();
        deptAdapter.notifyDataSetChanged();
    }

    private void clearEmployeeList() {
        employeeList.clear();
        peopleAdapter.notifyDataSetChanged();
    }

    /**
     * Lists are created before the adapters because each adapter and the tag adapter keep the list
     * object itself, so later clear/add calls are seen by them after a notify.
     */
    private void initViews() {
        selectedUsers = new ArrayList<>();
        employeeCache = new ArrayList<>();
        deptCache = new ArrayList<>();
        employeeList = new ArrayList<>();
        deptList = new ArrayList<>();
        ry1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ry2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        peopleAdapter = new EmailInternalAddPeopleAdapter(context, employeeList);
        ry1.setAdapter(peopleAdapter);
        deptAdapter = new EmailInternalDeptAdapter(context, deptList);
        ry2.setAdapter(deptAdapter);
        tagAdapter = new TagAdapter<Child2>(selectedUsers) {
            @Override
            public View getView(FlowLayout parent, int position, Child2 child) {
                View view;
                // Position 0 is the placeholder, so it gets the root layout and no name; every
                // other position shows the chosen person's name.
                if (position == 0) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_flow_root, parent, false);
                    return view;
                }
                view = LayoutInflater.from(context).inflate(R.layout.item_flow_name, parent, false);
                TextView name = view.findViewById(R.id.flow_name);
                name.setText(child.getName());
                return view;
            }
        };
        ryInternal.setAdapter(tagAdapter);
        ryInternal.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping the root tag clears every pick and resets search and database flags. If
                // the person list is showing, every row is then re-enabled on the executor and the
                // adapter is notified back on the UI thread.
                if (position == 0) {
                    selectedUsers.clear();
                    tagAdapter.notifyDataChanged();
                    scroll.setVisibility(View.GONE);
                    resetSearchState();
                    if (ry1.getVisibility() == View.VISIBLE) {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < employeeList.size(); i++) {
                                    employeeList.get(i).setCan_click(1);
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        peopleAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        });
                    }
                } else {
                    // The empId is read before the entry is removed. The stored employee is made
                    // clickable again, the department list is reloaded if it belongs to that
                    // person's department, and matching rows in the visible person list are
                    // re-enabled.
                    String empId = selectedUsers.get(position).getEmpId();
                    restoreEmployeeClickable(empId);
                    loadDeptOfEmployee(empId);
                    selectedUsers.remove(position);
                    tagAdapter.notifyDataChanged();
                    updateCompleteButton();
                    if (ry1.getVisibility() == View.VISIBLE) {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < employeeList.size(); i++) {
                                    M_employee m_employee = employeeList.get(i);
                                    if (TextUtils.equals(m_employee.getEmployee_jobno(), empId)) {
                                        m_employee.setCan_click(1);
                                    }
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        peopleAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        });
                    }
                }

                // After a single removal this collapses the area if only the placeholder remains;
                // after clear-all the list is already empty, so this has no effect.
                hideSelectionIfEmpty();
                return true;
            }
        });

        // The keyboard's search action runs the same search as the search button.
        meetingSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });

        // Created after the listeners but within init, so user taps that submit work always find
        // it set.
        executor = Executors.newSingleThreadExecutor();

        Intent intent = getIntent();
        // A missing extra falls back to 1, which is attendee mode.
        listType = intent.getIntExtra("type", 1);
        if (listType == 0) {
            tv_title.setText("添加收件人");
            switchToEmployeeMode();
            String user = intent.getStringExtra("email");
            meetingId = intent.getStringExtra("id");
            // Recipients arrive as a JSON array of Child; each one becomes a Child2 whose empId is
            // the Child's username, the reverse of the conversion done on completion.
            if (!TextUtils.isEmpty(user)) {
                emailReceivers = (ArrayList<Child>) JsonUtils.fromJson(user, new TypeToken<ArrayList<Child>>() {
                }.getType());
            }
            if (emailReceivers != null && emailReceivers.size() > 0) {
                if (scroll.getVisibility() == View.GONE) {
                    scroll.setVisibility(View.VISIBLE);
                }
                // The placeholder is inserted only into an empty list, so it always ends up at
                // index 0 before the real entries.
                if (selectedUsers.size() == 0) {
                    selectedUsers.add(0, new Child2());
                }
                for (int i = 0; i < emailReceivers.size(); i++) {
                    Child child = emailReceivers.get(i);
                    Child2 child2 = new Child2(child.getName(), child.getUsername());
                    selectedUsers.add(child2);
                }
                tagAdapter.notifyDataChanged();
                updateCompleteButton();
            }
        } else {
            tv_title.setText("添加内部出席人员");
            switchToDeptMode();
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                // Attendee mode receives the earlier picks as a serializable list under "list"
                // inside the "bundle" extra; they are appended as they are, without deduplication.
                ArrayList<Child2> list = (ArrayList<Child2>) bundle.getSerializable("list");
                if (list != null && list.size() > 0) {
                    if (scroll.getVisibility() == View.GONE) {
                        scroll.setVisibility(View.VISIBLE);
                    }
                    if (selectedUsers.size() == 0) {
                        selectedUsers.add(0, new Child2());
                    }
                    selectedUsers.addAll(list);
                    tagAdapter.notifyDataChanged();
                    updateCompleteButton();
                }
            }
        }
        // An optional "type1" extra overrides whichever title the mode set.
        String type1 = intent.getStringExtra("type1");
        if (!TextUtils.isEmpty(type1)) {
            tv_title.setText(type1);
        }
    }

    /**
     * Shows a small menu (89dp wide) under the mode label. tv_2 switches to person search and tv_1
     * to department search, and each empties the list of the mode being left.
     */
    private void showSelectPopup() {
        final View popupView = LayoutInflater.from(context).inflate(R.layout.popup_add_select, null);
        popupWindow = new PopupWindow(popupView, DensityUtils.dp2px(89), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View tv2 = popupView.findViewById(R.id.tv_2);
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToEmployeeMode();
                clearDeptList();
                popupWindow.dismiss();
            }
        });
        View tv1 = popupView.findViewById(R.id.tv_1);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToDeptMode();
                clearEmployeeList();
                popupWindow.dismiss();
            }
        });
        // Consumes every touch on the popup content and dismisses on finger-up outside the bounds
        // of the inner layout ll, so taps on the popup's own margin also close it.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                LinearLayout layout = popupView.findViewById(R.id.ll);
                int height = layout.getBottom();
                int top = layout.getTop();
                int left = layout.getLeft();
                int right = layout.getRight();
                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height || y < top || x < left || x > right) {
                        popupWindow.dismiss();
                    }
                }
                return true;
            }
        });

        // Outside touches are enabled and a transparent background is set so touches outside the
        // window dismiss it too.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.showAsDropDown(tvSelect, 0, 0);
    }

    /**
     * Looks up the removed person's department. Only when it equals deptCode, the department
     * currently shown, are that department's rows reloaded from the database so they reflect the
     * change.
     */
    private void loadDeptOfEmployee(String empId) {
        M_employee employee = EmployeeDao.getInstance().getEmployeeByJobNo(empId);
        selectedDeptCode = employee.getVirtual_dept_code();
        if (deptCode != null && deptCode.equals(selectedDeptCode)) {
            List<M_fictitious_dept> cacheDepts = EmployeeDao.getInstance().findDeptsByVirtualCode(selectedDeptCode);
            deptList.clear();
            deptList.addAll(cacheDepts);
            deptAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called when everything is cleared. It empties the search box, hides the complete button, and
     * saves every employee and department stored with can_click 2 back as 1 before emptying the
     * department list.
     */
    private void resetSearchState() {
        meetingSearchEdit.setText("");
        tvComplete.setVisibility(View.GONE);
        resetEmployeeClickState();
        List<M_fictitious_dept> list = EmployeeDao.getInstance().findDeptsByCanClick(2);
        if (list != null && list.size() > 0) {
            for (M_fictitious_dept dept : list) {
                dept.setCan_click(1);
                EmployeeDao.getInstance().updateDept(dept);
            }
        }
        clearDeptList();
    }

    /**
     * The search runs in the mode whose label tvSelect currently shows; the keyboard is hidden
     * first, and nothing runs without a network connection.
     */
    private void doSearch() {
        String keyword = meetingSearchEdit.getText().toString().trim();
        if (keyword == null || keyword.length() == 0) {//没输入内容
            ToastUtils.show("请输入要查询的信息");
        } else {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(tvSearch.getWindowToken(), 0);
            if (!UserUtils.isNetworkAvailable()) {
                ToastUtils.show(context.getResources().getString(R.string.check_network_connection));
                return;
            }
            // These label strings must match those set by switchToEmployeeMode and
            // switchToDeptMode, since the mode is read back from the label text.
            if (tvSelect.getText().equals("按人员")) {
                //按人员搜索
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        List<M_employee> searchList = EmployeeDao.getInstance().searchEmployees(keyword);
                        // The toast is only a notice; the refresh below still runs, so an empty
                        // result clears the old rows.
                        if (searchList == null || searchList.size() == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show("未查询到相关的人员信息");
                                }
                            });
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                employeeList.clear();
                                // Only when something besides the placeholder is chosen, each
                                // result is set to 1 and then to 0 if its job number matches a
                                // chosen empId, e.g. with [ph, A] chosen, results A and B become 0
                                // and 1; otherwise the flags stay as loaded.
                                if (selectedUsers != null && selectedUsers.size() > 1) {
                                    for (int i = 0; i < searchList.size(); i++) {
                                        M_employee m_employee = searchList.get(i);
                                        m_employee.setCan_click(1);
                                        for (int j = 0; j < selectedUsers.size(); j++) {
                                            Child2 child2 = selectedUsers.get(j);
                                            if (TextUtils.equals(m_employee.getEmployee_jobno(), child2.getEmpId())) {
                                                m_employee.setCan_click(0);
                                            }
                                        }
                                    }
                                }

                                employeeList.addAll(searchList);
                                peopleAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
            }
            if (tvSelect.getText().equals("按科室")) {
                //按科室搜索
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Stored departments flagged 2 are reset to 1 and saved before searching,
                        // so the results come back without that state.
                        List<M_fictitious_dept> list = EmployeeDao.getInstance().findDeptsByCanClick(2);
                        if (list != null && list.size() > 0) {
                            for (M_fictitious_dept dept : list) {
                                dept.setCan_click(1);
                                EmployeeDao.getInstance().updateDept(dept);
                            }
                        }
                        List<M_fictitious_dept> searchList = EmployeeDao.getInstance().searchDepts(keyword);
                        if (searchList == null || searchList.size() == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show("未查询到相关的科室信息");
                                }
                            });
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                deptList.clear();
                                deptList.addAll(searchList);
                                deptAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * The label text set here is what doSearch compares against, and the search box is cleared so
     * an old keyword is not reused in the other mode.
     */
    private void switchToDeptMode() {
        tvSelect.setText("按科室");
        meetingSearchEdit.setText("");
        meetingSearchEdit.setHint("请输入科室名");
        ry1.setVisibility(View.GONE);
        ry2.setVisibility(View.VISIBLE);
    }

    private void switchToEmployeeMode() {
        tvSelect.setText("按人员");
        meetingSearchEdit.setText("");
        meetingSearchEdit.setHint("请输入姓名/工号");
        ry1.setVisibility(View.VISIBLE);
        ry2.setVisibility(View.GONE);
    }

    /**
     * The count leaves out the placeholder, e.g. [ph, A, B] shows "完成(2)"; a list holding only the
     * placeholder shows "完成(0)".
     */
    private void updateCompleteButton() {
        if (selectedUsers.size() == 0) {
            tvComplete.setVisibility(View.GONE);
        } else {
            tvComplete.setVisibility(View.VISIBLE);
            tvComplete.setText("完成(" + (selectedUsers.size() - 1) + ")");
        }
    }

    /**
     * Saves every employee stored with can_click 2 back as 1; it also runs from onDestroy, so that
     * flag does not outlast this screen.
     */
    private void resetEmployeeClickState() {
        List<M_employee> list = EmployeeDao.getInstance().findEmployeesByCanClick(2);
        if (list != null && list.size() > 0) {
            for (M_employee employee : list) {
                employee.setCan_click(1);
                EmployeeDao.getInstance().updateEmployee(employee);
            }
        }
    }

    /**
     * Saves the employee with this job number as clickable again so the person can be picked once
     * more.
     */
    private void restoreEmployeeClickable(String empId) {
        M_employee employee = EmployeeDao.getInstance().getEmployeeByJobNo(empId);
        employee.setCan_click(1);
        EmployeeDao.getInstance().updateEmployee(employee);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_internal_add;
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        initViews();
    }

    @OnClick({R.id.iv_back, R.id.tv_complete, R.id.tv_search, R.id.tv_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                KeyboardHelper.getInstance().hideKeyboard(context, meetingSearchEdit);
                finish();
                break;
            case R.id.tv_select:
                showSelectPopup();
                break;
            case R.id.tv_search:
                doSearch();
                break;
            // Needs at least one real pick, otherwise the tap does nothing and the screen stays
            // open. The placeholder is removed before the list is handed back, so the result holds
            // only real people.
            case R.id.tv_complete:
                KeyboardHelper.getInstance().hideKeyboard(context, meetingSearchEdit);
                if (listType == 0) {
                    if (selectedUsers.size() > 1) {
                        selectedUsers.remove(0);
                        // Each Child2 is turned back into a Child with username taken from empId,
                        // the same mapping used when reading the "email" extra.
                        ArrayList<Child> list = new ArrayList<>();
                        for (int i = 0; i < selectedUsers.size(); i++) {
                            Child2 child2 = selectedUsers.get(i);
                            Child child = new Child();
                            child.setUsername(child2.getEmpId());
                            child.setName(child2.getName());
                            list.add(child);
                        }
                        String user = JsonUtils.toJson(list);
                        setResult(RESULT_OK, new Intent(context, WebActivity.class).putExtra("id", meetingId).putExtra("email", user));
                        finish();
                    }
                } else {
                    if (selectedUsers.size() > 1) {
                        selectedUsers.remove(0);
                        // The intent only carries result data to the caller through setResult,
                        // together with the chosen list under "list".
                        Intent intent = new Intent(context, MeetingOtherActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("list", selectedUsers);
                        context.setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears any can_click 2 flags left in the database after EventBus has been unregistered.
        resetEmployeeClickState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Records the event's department code and replaces the department rows with the stored
        // departments whose virtual code equals the notice type.
        if (event.getMessage().equals("Meeting_Internal_Refresh")) {
            deptCode = event.getDeptCode();
            String noticeType = event.getNoticeType();
            List<M_fictitious_dept> cacheDepts = EmployeeDao.getInstance().findDeptsByVirtualCode(noticeType);
            deptList.clear();
            deptList.addAll(cacheDepts);
            deptAdapter.notifyDataSetChanged();
        }
        if (event.getMessage().equals("Meeting_Internal_People_Refresh")) {
            if (scroll.getVisibility() == View.GONE) {
                scroll.setVisibility(View.VISIBLE);
            }
            if (selectedUsers.size() == 0) {
                selectedUsers.add(0, new Child2());
            }
            Child2 child2 = event.getChild2();
            // A checked person is appended without a duplicate check; an unchecked one removes
            // every entry with the same empId. The placeholder stays even if no real pick remains.
            if (child2.isCheck()) {
                selectedUsers.add(child2);
            } else {
                Iterator<Child2> userIterator = selectedUsers.iterator();
                while (userIterator.hasNext()) {
                    Child2 user = userIterator.next();
                    if (TextUtils.equals(user.getEmpId(), child2.getEmpId())) {
                        userIterator.remove();
                    }
                }
            }
            tagAdapter.notifyDataChanged();
            updateCompleteButton();
        }
        // Appends every stored employee of the given department, then drops duplicates silently
        // (argument 0), so re-adding a department does not double anyone.
        if (event.getMessage().equals("Meeting_Internal_Select")) {
            deptCode = event.getDeptCode();
            String dept = event.getNoticeType();
            List<M_employee> cacheEmployees = EmployeeDao.getInstance().getEmployeesByDept(dept);
            if (cacheEmployees != null && cacheEmployees.size() > 0) {
                if (scroll.getVisibility() == View.GONE) {
                    scroll.setVisibility(View.VISIBLE);
                }
                if (selectedUsers.size() == 0) {
                    selectedUsers.add(0, new Child2());
                }
                for (M_employee employee : cacheEmployees) {
                    Child2 child2 = new Child2(employee.getEmployee_name(), employee.getEmployee_jobno());
                    selectedUsers.add(child2);
                }
                dedupSelectedUsers(0);
                tagAdapter.notifyDataChanged();
                updateCompleteButton();
            }
        }
        if (event.getMessage().equals("Meeting_Dept_People")) {
            deptCode = event.getDeptCode();
            Child2 child2 = event.getChild2();
            // Removes the first match after the placeholder and stops there; if nothing matches,
            // the code falls through, and the add branch does not run because the notice type
            // differs.
            if (event.getNoticeType().equals("Meeting_Delete")) {
                if (selectedUsers != null && selectedUsers.size() > 0) {
                    for (int i = 1; i < selectedUsers.size(); i++) {
                        if (selectedUsers.get(i).getEmpId().equals(child2.getEmpId())) {
                            selectedUsers.remove(selectedUsers.get(i));
                            tagAdapter.notifyDataChanged();
                            updateCompleteButton();
                            hideSelectionIfEmpty();
                            return;
                        }
                    }
                }
            }
            // Appends the person, then silently drops duplicates, so adding someone already chosen
            // leaves the list unchanged.
            if (event.getNoticeType().equals("Meeting_Add")) {
                if (scroll.getVisibility() == View.GONE) {
                    scroll.setVisibility(View.VISIBLE);
                }
                if (selectedUsers.size() == 0) {
                    selectedUsers.add(0, new Child2());
                }
                selectedUsers.add(child2);
                dedupSelectedUsers(0);
                tagAdapter.notifyDataChanged();
                updateCompleteButton();
            }
        }
    }


}
