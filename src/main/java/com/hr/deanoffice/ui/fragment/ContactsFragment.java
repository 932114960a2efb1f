/*
 * Builds a two-pane staff directory from locally stored data. A left menu lists department types
 * from EmployeeDao, and a right list shows the departments of the selected type. The menu is
 * rebuilt from scratch in initView, onStart, when the fragment is shown again, and when the
 * address-list refresh broadcast arrives; each time parentItems is cleared first. Child rows are
 * loaded inside the menu adapter's convert, when it binds the selected item at a position other
 * than selectedIndex. Clicking a menu item moves the selection and triggers that bind. When
 * UserUtils reports no contacts data, a hint view is shown instead.
 */
package com.hr.deanoffice.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ContactsItemInfo;
import com.hr.deanoffice.bean.ContactsParentInfo;
import com.hr.deanoffice.bean.M_dept_type;
import com.hr.deanoffice.bean.M_fictitious_dept;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.DeptChildAdapter;
import com.hr.deanoffice.ui.adapter.OnPositionListener;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.EmployeeDao;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends BaseFragment {
    @BindView(R.id.rlv)
    RecyclerView mRlv;
    @BindView(R.id.parent_menu)
    RecyclerView mParentMenu;
    @BindView(R.id.tvContacts)
    TextView tvContacts;
    /**
     * Position of the menu item whose departments are currently in childItems. A value of -1 means
     * none, so the next bind of the selected item reloads them.
     */
    private int selectedIndex = -1;
    private List<ContactsParentInfo> parentItems;
    private List<ContactsItemInfo> childItems;
    private BaseRecyclerAdapter<ContactsParentInfo> parentAdapter;
    private DeptChildAdapter childAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_book;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        childItems = new ArrayList<>();
        parentItems = new ArrayList<>();

        // The receiver is registered on the host activity here and unregistered in onDestroy.
        // These two calls must stay paired.
        registerRefreshReceiver();
        initChildList();
        initParentMenu();
        // Both adapters must exist before this call, because loadParentMenu notifies them.
        loadParentMenu();

        if (!UserUtils.hasContactsData()) {
            tvContacts.setVisibility(View.VISIBLE);

            // The tip toast appears only on first creation. The hint view is also set by
            // loadParentMenu.
            ToastUtils.show(activity.getResources().getString(R.string.staff_contacts_tip));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activity.unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding only logs. Showing the fragment again clears and rebuilds the menu.
        if (hidden) {
            Logger2.log("cons==" + hidden);
        } else {
            parentItems.clear();
            loadParentMenu();
            Logger2.log("cons==" + hidden);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // loadParentMenu only appends, so without this clear every start would add a second copy
        // of each department type.
        parentItems.clear();
        loadParentMenu();
    }

    /**
     * 加载父菜单
     */
    private void loadParentMenu() {
        // With no contacts data the menu is left empty and only the hint is shown.
        if (UserUtils.hasContactsData()) {
            tvContacts.setVisibility(View.GONE);
            List<M_dept_type> m_dept_types = EmployeeDao.getInstance().getDeptTypes();
            if (m_dept_types != null && m_dept_types.size() > 0) {
                for (M_dept_type m_dept_type : m_dept_types) {
                    ContactsParentInfo contactsParentInfo = new ContactsParentInfo();
                    contactsParentInfo.setIndex_code(m_dept_type.getCode_encode());
                    contactsParentInfo.setName(m_dept_type.getCode_name());
                    contactsParentInfo.setSelected(false);
                    String code_encode = m_dept_type.getCode_encode();
                    // Each known type code gets a normal and a selected icon. Codes not listed
                    // here get no icons set.
                    switch (code_encode) {
                        case "C":
                            contactsParentInfo.setNormal_img(R.drawable.icon_ks);
                            contactsParentInfo.setSelect_img(R.drawable.icon_ks_g);
                            break;
                        case "U":
                            contactsParentInfo.setNormal_img(R.drawable.icon_contacts_u);
                            contactsParentInfo.setSelect_img(R.drawable.icon_contacts_u_g);
                            break;
                        case "N":
                            contactsParentInfo.setNormal_img(R.drawable.icon_hsdy);
                            contactsParentInfo.setSelect_img(R.drawable.icon_hsdy_g);
                            break;
                        case "O":
                            contactsParentInfo.setNormal_img(R.drawable.icon_znbm);
                            contactsParentInfo.setSelect_img(R.drawable.icon_znbm_g);
                            break;
                        case "L":
                            contactsParentInfo.setNormal_img(R.drawable.icon_yaoku);
                            contactsParentInfo.setSelect_img(R.drawable.icon_yaoku_g);
                            break;
                        case "F":
                            contactsParentInfo.setNormal_img(R.drawable.icon_contacts_f);
                            contactsParentInfo.setSelect_img(R.drawable.icon_contacts_f_g);
                            break;
                        case "S":
                            contactsParentInfo.setNormal_img(R.drawable.icon_fwzx);
                            contactsParentInfo.setSelect_img(R.drawable.icon_fwzx_g);
                            break;
                        case "D":
                            contactsParentInfo.setNormal_img(R.drawable.icon_yjks);
                            contactsParentInfo.setSelect_img(R.drawable.icon_yjks_g);
                            break;
                        case "T":
                            contactsParentInfo.setNormal_img(R.drawable.icon_tjyw);
                            contactsParentInfo.setSelect_img(R.drawable.icon_tjyw_g);
                            break;
                        case "I":
                            contactsParentInfo.setNormal_img(R.drawable.icon_contacts_i);
                            contactsParentInfo.setSelect_img(R.drawable.icon_contacts_i_g);
                            break;
                        case "P":
                            contactsParentInfo.setNormal_img(R.drawable.icon_contacts_p);
                            contactsParentInfo.setSelect_img(R.drawable.icon_contacts_p_g);
                            break;
                        case "OP":
                            contactsParentInfo.setNormal_img(R.drawable.icon_ghks);
                            contactsParentInfo.setSelect_img(R.drawable.icon_ghks_g);
                            break;
                        case "PI":
                            contactsParentInfo.setNormal_img(R.drawable.icon_fzx);
                            contactsParentInfo.setSelect_img(R.drawable.icon_fzx_g);
                            break;
                    }
                    parentItems.add(contactsParentInfo);
                }
            }

            // The items are new objects with selected set to false, so the first one is selected
            // again on every rebuild and the earlier selection is not kept.
            if (parentItems.size() > 0) {
                parentItems.get(0).setSelected(true);
            }
            // Resetting forces the selected item's next bind to reload its departments, even if
            // position 0 was already selected before the rebuild.
            selectedIndex = -1;

            // Notifying the menu adapter rebinds the selected row, and that bind fills childItems
            // through loadChildItems.
            parentAdapter.notifyDataSetChanged();
            childAdapter.notifyDataSetChanged();
        } else {
            tvContacts.setVisibility(View.VISIBLE);
        }
    }

    private void initChildList() {
        mRlv.setLayoutManager(new LinearLayoutManager(activity));
        childAdapter = new DeptChildAdapter(childItems, activity);
        mRlv.setAdapter(childAdapter);

        // The child adapter reports a position, and the list scrolls there.
        childAdapter.setOnPositionListener(new OnPositionListener() {
            @Override
            public void onPosition(int position) {
                mRlv.scrollToPosition(position);
            }
        });
    }

    private void initParentMenu() {
        mParentMenu.setLayoutManager(new LinearLayoutManager(activity));
        parentAdapter = new BaseRecyclerAdapter<ContactsParentInfo>(activity, parentItems) {
            @Override
            protected int getItemLayoutId() {
                return R.layout.layout_parent_item;
            }

            @Override
            protected void convert(RecyclerViewHolder holder, int position, ContactsParentInfo item) {
                //自己处理数据
                ImageView mImage = (ImageView) holder.getView(R.id.image);
                TextView mText = (TextView) holder.getView(R.id.text_name);
                LinearLayout mLayout = (LinearLayout) holder.getView(R.id.ll_parent);
                mText.setText(item.getName());
                if (item.isSelected()) {
                    mImage.setImageResource(item.getSelect_img());
                    mText.setTextColor(DensityUtils.getColor(R.color.chart_title));
                    mLayout.setBackgroundColor(DensityUtils.getColor(R.color.white));
                    // Rebinding the same selected row, for example while scrolling, would
                    // otherwise query EmployeeDao again and clear the child list each time.
                    if (position != selectedIndex) {
                        String code_encode = item.getIndex_code();
                        loadChildItems(code_encode);
                        childAdapter.notifyDataSetChanged();

                        selectedIndex = position;
                    }

                } else {
                    mImage.setImageResource(item.getNormal_img());
                    mText.setTextColor(DensityUtils.getColor(R.color.text_color3));
                    mLayout.setBackgroundColor(0xFFEEEEEE);
                }
            }
        };
        mParentMenu.setAdapter(parentAdapter);
        parentAdapter.setOnItemClickListener(new OnItemClickListener<ContactsParentInfo>() {
            @Override
            public void onItemClick(RecyclerViewHolder holder, ContactsParentInfo item, int position) {
                // Tapping the item that is already selected does nothing, so its departments are
                // not reloaded.
                if (item.isSelected()) {
                    return;
                } else {
                    // Only one item stays selected. The notify rebinds all rows, and the newly
                    // selected row's bind loads its departments.
                    for (ContactsParentInfo parentItem : parentItems) {
                        parentItem.setSelected(false);
                    }
                    item.setSelected(true);
                    parentAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 加载批量
     */
    private void loadChildItems(String indexCode) {
        // The list is cleared even when the DAO returns nothing, so a type with no departments
        // shows an empty list. In that case the notify at the call site in convert refreshes the
        // view.
        childItems.clear();
        List<M_fictitious_dept> m_fictitious_depts = EmployeeDao.getInstance().getDepartments(indexCode);
        if (m_fictitious_depts != null && m_fictitious_depts.size() > 0) {
            for (M_fictitious_dept m_fictitious_dept : m_fictitious_depts) {
                // Each department becomes one row built with fixed constructor values and the
                // selected type code. Its count comes from getCount_emp.
                ContactsItemInfo item3 = new ContactsItemInfo(3, m_fictitious_dept.getDept_name(), m_fictitious_dept.getDept_code(), 2, 0, false, indexCode);
                item3.setChildNum(m_fictitious_dept.getCount_emp());
                childItems.add(item3);
            }
            childAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Kept in a field so onDestroy can unregister the same instance.
     */
    private BroadcastReceiver refreshReceiver;

    private void registerRefreshReceiver() {
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Only the address-list refresh action is acted on. It clears and rebuilds the
                // menu the same way onStart does.
                switch (action) {
                    case "com.android.broadcast_refresh_address_list":
                        parentItems.clear();
                        loadParentMenu();
                        break;
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.broadcast_refresh_address_list");
        activity.registerReceiver(refreshReceiver, filter);
    }
}
