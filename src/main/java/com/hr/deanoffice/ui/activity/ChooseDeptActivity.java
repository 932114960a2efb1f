/*
 * Lets the user pick departments, either one at a time or several as removable tags, and returns
 * the picks as JSON in the activity result. The intent extra "type" selects the mode. "0" enables
 * multi-select with a tag strip over selectedChildren and can restore a previous selection from
 * the "json" extra. Picks arrive as EventBus MessageEvents from the list adapter. Search text is
 * looked up through EmployeeDao, and the hits are copied into deptList, which the RecyclerView
 * adapter shares. Restored picks get the DAO flag can_click set to 2, and enableAllDepts sets
 * every such flag back to 1, including when the screen is destroyed.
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
import com.hr.deanoffice.bean.M_fictitious_dept;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.ChooseDeptAdapter;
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

/**
 * Selection state lives in selectedChildren and the DAO's can_click flags. Search results live in
 * deptList.
 */
public class ChooseDeptActivity extends BaseActivity {
    private ChooseDeptAdapter adapter;
    private String deptCode;
    /**
     * The same list instance backs ChooseDeptAdapter. Contents are replaced in place, never
     * reassigned.
     */
    private List<M_fictitious_dept> deptList;

    @BindView(R.id.meeting_search_edit)
    EditText meetingSearchEdit;

    @BindView(R.id.ry)
    RecyclerView ry;

    @BindView(R.id.ry_internal)
    TagFlowLayout ryInternal;

    @BindView(R.id.scroll)
    NestedScrollView scroll;
    /**
     * Either empty, or a placeholder Child2 at index 0 followed by the chosen entries, kept unique
     * by empId through addChild. Size 1 means the placeholder alone, and clearIfEmpty resets that
     * to empty.
     */
    private ArrayList<Child2> selectedChildren;

    @BindView(R.id.tv_complete)
    TextView tvComplete;
    /**
     * The "type" intent extra. "0" is multi-select. When it is null, setupViews creates neither
     * adapter.
     */
    private String type;
    /**
     * Created only in setupViews when type is "0". Stays null otherwise.
     */
    private TagAdapter<Child2> tagAdapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_dept;
    }

    /**
     * type is read before setupViews because setupViews branches on it. setupViews must run before
     * any restore, since addChild needs selectedChildren and tagAdapter.
     */
    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        this.type = getIntent().getStringExtra("type");
        String oldJson = getIntent().getStringExtra("json");
        setupViews();
        if (this.type != null) {
            if (this.type.equals("0")) {
                // The previous selection is expected as an object whose "data" key holds a Child2
                // array.
                if (oldJson != null && oldJson.length() > 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(oldJson);
                        if (jsonObject.has("data")) {
                            ArrayList<Child2> list = (ArrayList) JsonUtils.fromJson(jsonObject.optString("data"), new TypeToken<ArrayList<Child2>>() {
                            }.getType());
                            if (list != null && list.size() > 0) {
                                for (Child2 depts : list) {
                                    // Each restored entry is looked up by its empId and flagged
                                    // can_click 2. enableAllDepts later resets flags with that
                                    // value back to 1.
                                    M_fictitious_dept dept = EmployeeDao.getInstance().getFictitiousDept(depts.getEmpId());
                                    dept.setCan_click(2);
                                    EmployeeDao.getInstance().updateDept(dept);
                                    addChild(depts);
                                }
                                // Both returns skip enableAllDepts, so with a "data" key present
                                // the existing flags are kept, even when the list is empty.
                                return;
                            }
                            return;
                        }
                        // The reset runs when there is no "data" key, the JSON fails to parse, the
                        // "json" extra is missing or empty, or the type is not "0". A null type
                        // does nothing.
                        enableAllDepts();
                    } catch (JSONException e) {
                        enableAllDepts();
                    }
                } else {
                    enableAllDepts();
                }
            } else {
                enableAllDepts();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_complete})
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.iv_back) {
            // Requires at least one real selection, meaning size above 1. The placeholder is
            // removed before serializing, so the JSON holds only chosen depts.
            if (id == R.id.tv_complete && this.type != null && this.type.equals("0") && selectedChildren.size() > 1) {
                this.selectedChildren.remove(0);
                String json = JsonUtils.toJson(this.selectedChildren);
                // The result goes back to the activity that started this one. Only the "json"
                // extra carries data; the WebActivity component in the intent plays no part in
                // delivery.
                setResult(RESULT_OK, new Intent(this.context, WebActivity.class).putExtra("json", json));
                finish();
                return;
            }
            return;
        }
        finish();
    }

    /**
     * Flags set during this screen are cleared here whether or not a selection was completed.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        enableAllDepts();
    }

    /**
     * Two kinds of message. "Choose_Dept" replaces everything with the single picked entry and
     * returns at once, with no placeholder: [P, A, B] plus C gives JSON of [C].
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("Choose_Dept")) {
            this.selectedChildren.clear();
            this.selectedChildren.add(messageEvent.getChild2());
            String json = JsonUtils.toJson(this.selectedChildren);
            setResult(RESULT_OK, new Intent(this.context, WebActivity.class).putExtra("json", json));
            finish();
        }
        // "Choose_Dept_More" adds or removes one entry depending on the notice type. A delete that
        // finds no match falls through to the add check, which then fails, so nothing changes.
        if (messageEvent.getMessage().equals("Choose_Dept_More")) {
            this.deptCode = messageEvent.getDeptCode();
            Child2 child2 = messageEvent.getChild2();
            if (messageEvent.getNoticeType().equals("Choose_Delete") && removeChild(child2)) {
                return;
            }
            if (messageEvent.getNoticeType().equals("Choose_Add")) {
                addChild(child2);
            }
        }
    }

    /**
     * If the user is not logged in, only a toast is shown, the list is unchanged and it is still
     * refreshed. Empty text clears the results. A search with no hits shows a toast and returns
     * early, leaving the previous results on screen.
     */
    @OnTextChanged(R.id.meeting_search_edit)
    public void onTextChange(CharSequence text) {
        String s = text.toString().trim();
        if (!UserUtils.isLoggedIn()) {
            ToastUtils.show(this.context.getResources().getString(R.string.please_currentLogout));
        } else if (s != null && s.length() > 0) {
            List<M_fictitious_dept> listDept = EmployeeDao.getInstance().searchDepts(s);
            if (listDept == null || listDept.size() == 0) {
                ToastUtils.show("未查询到相关的科室信息");
                return;
            }
            this.deptList.clear();
            this.deptList.addAll(listDept);
        } else {
            this.deptList.clear();
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Both lists are created before the adapters that wrap them, so the adapters hold the live
     * instances.
     */
    private void setupViews() {
        this.selectedChildren = new ArrayList<>();
        this.deptList = new ArrayList();
        if (this.type != null) {
            // ChooseDeptAdapter shares deptList, so any change
            // to that list needs notifyDataSetChanged.
            this.ry.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
            this.adapter = new ChooseDeptAdapter(this.context, this.type, this.deptList);
            this.ry.setAdapter(this.adapter);
            if (this.type.equals("0")) {
                this.tagAdapter = new TagAdapter<Child2>(this.selectedChildren) {
                    @Override
                    public View getView(FlowLayout parent, int position, Child2 depts) {
                        // Position 0 holds the leading "clear" tag
                        if (position == 0) {
                            // The placeholder tag uses its own layout and shows no department
                            // name.
                            return LayoutInflater.from(ChooseDeptActivity.this.context).inflate(R.layout.item_email_dept, parent, false);
                        }
                        View inflate = LayoutInflater.from(ChooseDeptActivity.this.context).inflate(R.layout.item1_email_dept, parent, false);
                        ((TextView) inflate.findViewById(R.id.tv)).setText(depts.getName());
                        return inflate;
                    }
                };
                this.ryInternal.setAdapter(this.tagAdapter);
                this.ryInternal.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Tapping the placeholder drops all selections and resets the search.
                        if (position == 0) {
                            ChooseDeptActivity.this.selectedChildren.clear();
                            ChooseDeptActivity.this.tagAdapter.notifyDataChanged();
                            ChooseDeptActivity.this.scroll.setVisibility(View.GONE);
                            ChooseDeptActivity.this.resetSearch();
                        } else {
                            // The department is re-enabled and the search refreshed before the
                            // entry is removed, because get(position) still needs it.
                            ChooseDeptActivity.this.enableDept(ChooseDeptActivity.this.selectedChildren.get(position).getEmpId());
                            ChooseDeptActivity.this.searchDepts();
                            ChooseDeptActivity.this.selectedChildren.remove(position);
                            ChooseDeptActivity.this.tagAdapter.notifyDataChanged();
                            ChooseDeptActivity.this.updateCompleteButton();
                        }
                        // Runs after either branch. Removing the last real tag leaves size 1,
                        // which clears the strip and hides the complete button. After a position 0
                        // tap the list is already empty, so this does nothing.
                        ChooseDeptActivity.this.clearIfEmpty();
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Repeats the current search without the login or empty-text checks, so the re-enabled
     * department shows with its new flag.
     */
    private void searchDepts() {
        String s = this.meetingSearchEdit.getText().toString().trim();
        List<M_fictitious_dept> listDept = EmployeeDao.getInstance().searchDepts(s);
        if (listDept == null || listDept.size() == 0) {
            ToastUtils.show("未查询到相关的科室信息");
            return;
        }
        this.deptList.clear();
        this.deptList.addAll(listDept);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Size 1 means only the placeholder is left. The strip and the complete button are hidden.
     */
    private void clearIfEmpty() {
        if (this.selectedChildren.size() == 1) {
            this.selectedChildren.clear();
            this.tagAdapter.notifyDataChanged();
            this.scroll.setVisibility(View.GONE);
            this.tvComplete.setVisibility(View.GONE);
        }
    }

    /**
     * Every department flagged 2 is set back to 1, one DAO update per row.
     */
    private void enableAllDepts() {
        List<M_fictitious_dept> listDept = EmployeeDao.getInstance().findDeptsByCanClick(2);
        if (listDept != null && listDept.size() > 0) {
            for (M_fictitious_dept dept : listDept) {
                dept.setCan_click(1);
                EmployeeDao.getInstance().updateDept(dept);
            }
        }
    }

    /**
     * Example: [] plus A gives [P, A]. Adding A again gives [P, A, A], which dedupes to [P, A].
     * The complete button then shows a count of 1.
     */
    private void addChild(Child2 child) {
        if (this.scroll.getVisibility() == View.GONE) {
            this.scroll.setVisibility(View.VISIBLE);
        }
        if (this.selectedChildren.size() == 0) {
            this.selectedChildren.add(0, new Child2());
        }
        this.selectedChildren.add(child);
        dedupeSelected(0);
        this.tagAdapter.notifyDataChanged();
        updateCompleteButton();
    }

    /**
     * Skips index 0, keeps the first entry per empId in the original order, then rebuilds the list
     * with a new placeholder. Mode 1 also shows a toast for each duplicate; addChild passes 0.
     */
    private void dedupeSelected(int mode) {
        Set<String> TAG = new HashSet<>();
        List<Child2> selectedChildList = new ArrayList<>();
        if (this.selectedChildren != null && this.selectedChildren.size() > 0) {
            for (int i = 1; i < this.selectedChildren.size(); i++) {
                Child2 child2 = this.selectedChildren.get(i);
                if (mode == 1) {
                    if (TAG.add(child2.getEmpId())) {
                        selectedChildList.add(child2);
                    } else {
                        ToastUtils.show("该人员已经添加。");
                    }
                } else if (TAG.add(child2.getEmpId())) {
                    selectedChildList.add(child2);
                }
            }
            this.selectedChildren.clear();
            this.selectedChildren.add(0, new Child2());
            this.selectedChildren.addAll(selectedChildList);
        }
    }

    /**
     * Removes the first entry after the placeholder whose empId matches and returns true. Example:
     * [P, A] minus A gives [P], and clearIfEmpty then empties it. Returns false when nothing
     * matches or the list is empty.
     */
    private boolean removeChild(Child2 child2) {
        if (this.selectedChildren != null && this.selectedChildren.size() > 0) {
            for (int i = 1; i < this.selectedChildren.size(); i++) {
                if (this.selectedChildren.get(i).getEmpId().equals(child2.getEmpId())) {
                    this.selectedChildren.remove(this.selectedChildren.get(i));
                    this.tagAdapter.notifyDataChanged();
                    updateCompleteButton();
                    clearIfEmpty();
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * The count leaves out the placeholder, so [P, A, B] shows 2.
     */
    private void updateCompleteButton() {
        if (this.selectedChildren.size() == 0) {
            this.tvComplete.setVisibility(View.GONE);
            return;
        }
        this.tvComplete.setVisibility(View.VISIBLE);
        this.tvComplete.setText("完成(" + (this.selectedChildren.size() - 1) + ")");
    }

    /**
     * setText("") also triggers onTextChange through its binding. deptList is still cleared and
     * refreshed here directly.
     */
    private void resetSearch() {
        this.meetingSearchEdit.setText("");
        this.tvComplete.setVisibility(View.GONE);
        enableAllDepts();
        this.deptList.clear();
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Called with a Child2's empId, which serves as the department key in the DAO lookup. Sets
     * that single department's flag back to 1.
     */
    private void enableDept(String deptCode) {
        M_fictitious_dept dept = EmployeeDao.getInstance().getFictitiousDept(deptCode);
        dept.setCan_click(1);
        EmployeeDao.getInstance().updateDept(dept);
    }
}
