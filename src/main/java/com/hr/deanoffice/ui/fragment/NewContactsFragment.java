/*
 * Shows a two-pane contact directory: a side list of department types and an expandable list of
 * that type's departments, whose groups open to show their employees from EmployeeDao. initView
 * creates the shared lists, wires both adapters, fills the side menu and then re-selects the
 * remembered side entry and group. Tapping a side entry reloads the departments, and tapping a
 * group rebuilds its employee children. A broadcast receiver reruns the menu load and the restore
 * whenever the address list is refreshed. The receiver is unregistered in onDestroy.
 */
package com.hr.deanoffice.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ContactsItemInfo;
import com.hr.deanoffice.bean.ContactsParentInfo;
import com.hr.deanoffice.bean.M_dept_type;
import com.hr.deanoffice.bean.M_employee;
import com.hr.deanoffice.bean.M_fictitious_dept;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.ContactsAdapter;
import com.hr.deanoffice.ui.adapter.ParentMenuAdapter;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.EmployeeDao;

import java.util.ArrayList;
import java.util.List;

public class NewContactsFragment extends BaseFragment {

    @BindView(R.id.rlv)
    ExpandableListView mRlv;
    @BindView(R.id.parent_menu)
    ListView mParentMenu;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;

    private List<ContactsParentInfo> parentItems;
    /**
     * Department rows shown by the expandable list; the same list object is handed to each
     * ContactsAdapter, so it is cleared and refilled in place rather than replaced.
     */
    private List<ContactsItemInfo> items;
    /**
     * Employee rows of the group most recently opened; restoreSelection reuses it when the
     * remembered group is not the first.
     */
    private List<ContactsItemInfo> childItems;
    private ContactsAdapter adapter;
    private BroadcastReceiver refreshReceiver;
    ParentMenuAdapter parentAdapter;

    private int selectedParentIndex = 0;//父选中项目
    private int selectedGroupIndex = 0;//选中栏目


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_contacts;
    }


    /**
     * 获得导航信息
     */
    private void loadParentMenu() {
        // When no user is logged in, only the placeholder text is shown and the menu stays empty.
        if (UserUtils.isLoggedIn()) {
            tvContacts.setVisibility(View.GONE);
            List<M_dept_type> m_dept_types = EmployeeDao.getInstance().getDeptTypes();
            if (m_dept_types == null || m_dept_types.size() <= 0) {
                tvContacts.setVisibility(View.VISIBLE);
                return;
            }
            for (M_dept_type m_dept_type : m_dept_types) {
                ContactsParentInfo parentInfo = new ContactsParentInfo();
                parentInfo.setIndex_code(m_dept_type.getCode_encode());
                parentInfo.setName(m_dept_type.getCode_name());
                parentInfo.setSelected(false);
                // Of all these codes, only "C" loads its departments while the menu is built;
                // every other code only adds a side entry.
                switch (m_dept_type.getCode_encode()) {
                    case "C":
                        if (m_dept_type.getCode_encode().equals("C"))
                            loadDepartments(m_dept_type.getCode_encode());
                        break;
                    case "F":
                        break;
                    case "PI":
                        break;
                    case "I":
                        break;
                    case "P":
                        break;
                    case "D":
                        break;
                    case "T":
                        break;
                    case "L":
                        break;
                    case "N":
                        break;
                    case "S":
                        break;
                    case "U":
                        break;
                    case "OP":
                        break;
                    case "O":
                        break;
                }
                parentItems.add(parentInfo);
            }
            // The first entry is always marked selected. Its departments are loaded only if
            // nothing is loaded yet, so when a "C" entry has already filled items, that list
            // stays.
            if (parentItems.size() > 0) {
                parentItems.get(0).setSelected(true);
                if (items.isEmpty())
                    loadDepartments(parentItems.get(0).getIndex_code());
            }
            // parentAdapter must already exist, which is why initView calls initParentMenu before
            // this method.
            parentAdapter.notifyDataSetChanged();
        } else {
            tvContacts.setVisibility(View.VISIBLE);
        }
    }

    private void initExpandableList() {
        adapter = new ContactsAdapter(activity, items);
        mRlv.setAdapter(adapter);
        mRlv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // The children are read again from EmployeeDao on every click, so a group always
                // shows current data.
                childItems = new ArrayList<>();
                try {
                    loadChildren(items.get(i).getIndexId(), childItems);
                    items.get(i).setChild(childItems);
                    // Only one group is flagged as expanded; the flags of all other groups are
                    // cleared.
                    for (ContactsItemInfo itemInfo : items
                    ) {
                        itemInfo.setExpand(false);
                    }
                    items.get(i).setExpand(true);
                    selectedGroupIndex = i;
                    adapter.notifyDataSetChanged();
                    // Returning true consumes the click, so a department with no employees does
                    // not expand. Returning false lets ExpandableListView expand the group itself.
                    if (items.get(i).getChild().isEmpty()) {
                        return true;
                    }
                } catch (Exception e) {
                    // Any failure while loading, such as an index outside items, also consumes the
                    // click and leaves the group closed.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Appends one row for each employee of the department to the list passed in; the caller
     * decides whether that list starts empty.
     */
    private void loadChildren(String hrp_dept_code, List<ContactsItemInfo> childItems) {
        List<M_employee> m_employees = EmployeeDao.getInstance().getEmployeesByDept(hrp_dept_code);
        for (M_employee m_employee : m_employees
        ) {
            childItems.add(new ContactsItemInfo(4, m_employee.getEmployee_name(), m_employee.getEmployee_id(), 3, 0, false, hrp_dept_code, m_employee.getEmployee_photo(),m_employee.getUser_id()));
        }
    }

    private void initParentMenu() {


        parentAdapter = new ParentMenuAdapter(activity, parentItems);
        mParentMenu.setAdapter(parentAdapter);
        mParentMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tapping the entry that is already selected does nothing, so its departments are
                // not reloaded.
                if (parentItems.get(i).isSelected()) {
                    return;
                }
                for (ContactsParentInfo parentInfo : parentItems
                ) {
                    parentInfo.setSelected(false);
                }
                parentItems.get(i).setSelected(true);
                parentAdapter.notifyDataSetChanged();
                selectedParentIndex = i;
                loadDepartments(parentItems.get(i).getIndex_code());
            }
        });
    }

    private void loadDepartments(String dept_type) {
        // items is cleared first, so on an empty result the list shows no departments after the
        // notify below.
        items.clear();

        List<M_fictitious_dept> m_fictitious_depts = EmployeeDao.getInstance().getDepartments(dept_type);
        if (m_fictitious_depts == null || m_fictitious_depts.size() <= 0) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return;
        }
        for (M_fictitious_dept m_fictitious_dept : m_fictitious_depts) {
            ContactsItemInfo itemInfo = new ContactsItemInfo(3, m_fictitious_dept.getDept_name(), m_fictitious_dept.getDept_code(), 2, 0, false, dept_type);
            itemInfo.setChildNum(m_fictitious_dept.getCount_emp());
            items.add(itemInfo);
        }
        if (adapter != null) {
            adapter = null;
        }
        // A new adapter is built and set for each successful load instead of only notifying the
        // old one.
        adapter = new ContactsAdapter(activity, items);
        mRlv.setAdapter(adapter);
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        // Both lists must exist before the adapters are built in initExpandableList and
        // initParentMenu, because those adapters keep these lists.
        parentItems = new ArrayList<>();
        items = new ArrayList<>();
        if (!UserUtils.isLoggedIn()) {
            tvContacts.setVisibility(View.VISIBLE);
        }
        // The receiver is registered before any data loads, so a refresh that arrives later
        // rebuilds the menu through the same path.
        registerRefreshReceiver();
        initExpandableList();
        initParentMenu();
        loadParentMenu();
        restoreSelection();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshReceiver != null) {
            // Any exception while unregistering is ignored, so destruction still finishes.
            try {
                activity.unregisterReceiver(refreshReceiver);
            } catch (Exception e) {

            }
        }
    }

    /**
     * 恢复选中状态
     */
    private void restoreSelection() {
        // Nothing is restored until both departments and side entries have been loaded.
        if (items == null || items.size() <= 0) return;
        if (parentItems == null || parentItems.size() <= 0) return;
        try {
            for (ContactsParentInfo parentInfo : parentItems
            ) {
                parentInfo.setSelected(false);
            }
            parentItems.get(selectedParentIndex).setSelected(true);
            parentAdapter.notifyDataSetChanged();
            // Reloading departments from the remembered entry rebuilds items. When only the "C"
            // load has filled items, this switches the list to the entry the selection points at.
            loadDepartments(parentItems.get(selectedParentIndex).getIndex_code());
            // For the first group the employees are loaded here. For any other group, childItems
            // keeps the rows from the last click on that group.
            if (selectedGroupIndex == 0) {
                if (childItems == null) {
                    childItems = new ArrayList<>();
                } else {
                    childItems.clear();
                }
                if (items != null && items.size() > 0) {
                    loadChildren(items.get(0).getIndexId(), childItems);
                }
            }
            if (items != null && items.size() > 0) {
                items.get(selectedGroupIndex).setChild(childItems);
            } else {
                items.get(0).setChild(childItems);
            }
            // Expands the remembered group and scrolls to it. Any exception in this block, such as
            // a remembered index past the end of the rebuilt lists, ends the restore silently.
            mRlv.expandGroup(selectedGroupIndex);
            mRlv.setSelection(selectedGroupIndex);
        } catch (Exception e) {
        }
    }

    private void registerRefreshReceiver() {
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    // On refresh the side entries are dropped and the adapter notified before
                    // loadParentMenu adds them again, so entries are not duplicated.
                    case "com.android.broadcast_refresh_address_list"://通讯录更新
                        parentItems.clear();
                        parentAdapter.notifyDataSetChanged();
                        loadParentMenu();
                        restoreSelection();
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.broadcast_refresh_address_list");
        activity.registerReceiver(refreshReceiver, filter);
    }
}
