/*
 * Shows the outpatient schedule templates as a flat two-level list. loadSchedules fetches week
 * entries with nested slots and flattens them into the shared models list, which
 * InquiryScheduleAdapter renders in mode 2. HSwipRefreshFragment hosts the list through
 * refreshListener, whose getData hook runs the load. Tapping add, or a slot's edit button, opens
 * InquiryScheduleAddActivity with request code 0 and the current rows attached, and a RESULT_OK
 * return reloads the list. models must be created in init before the adapter, and afterwards it is
 * only cleared and refilled, never replaced, because the adapter keeps the same list reference.
 */
package com.hr.deanoffice.ui.inquiry_schedule.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InquiryScheduleModel;
import com.hr.deanoffice.callback.schedule.InquiryScheduleListener;
import com.hr.deanoffice.net.request.InquiryScheduleListTask;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.fragment.HSwipRefreshFragment;
import com.hr.deanoffice.parent.base.fragment.ListFragmentCallbacks;
import com.hr.deanoffice.ui.inquiry_schedule.adapter.InquiryScheduleAdapter;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action2;

/**
 * @des 门诊排班模板管理界面
 */
public class InquiryScheduleTemplateActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Public so refreshListener can hand it to the refresh fragment through getAdapter.
     */
    public InquiryScheduleAdapter adapter; // 适配器对象
    private HSwipRefreshFragment refreshFragment;  // 通用列表刷新Fragment
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;
    /**
     * Flattened rows: each week header (view type 0) is followed by its slot rows (view type 1).
     */
    private ArrayList<InquiryScheduleModel> models; // 排班list
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_template_inquiry_schedule;
    }
    
    @Override
    protected void init() {
        // 初始化列表和标题
        rlResidentSelect.setVisibility(View.GONE);
        tvTitle.setText(R.string.inquiry_schedule_title_template);
        models = new ArrayList<>();
        
        // 列表布局
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Mode 2 makes header rows show the week name with no select action and slot rows show
        // only the edit button. The listener is set here because the adapter drops clicks while it
        // is null.
        adapter = new InquiryScheduleAdapter(context, models, 2);
        adapter.setListener(itemListener);
        
        // 通用刷新列表加载
        refreshFragment = new HSwipRefreshFragment();
        refreshFragment.setCallbacks(refreshListener);
        transaction.replace(R.id.fl_plan_time_list, refreshFragment);
        transaction.commit();
    }
    
    /**
     * @des 点击进入添加排班
     */
    private void openAddInquiry() {
        Intent intent = new Intent(context, InquiryScheduleAddActivity.class);
        // The add screen gets 2 under intent_action_1 here; editing sends 3 and puts the edited
        // row under chat_model.
        intent.putExtra("intent_action_1", 2);
        attachModels(intent);
        // Request code 0 is shared with editing, and onActivityResult ignores it and reloads on
        // any RESULT_OK.
        startActivityForResult(intent, 0);
    }
    
    /**
     * @param model
     * @des 编辑当前排班信息
     */
    private void openEditInquiry(InquiryScheduleModel model) {
        Intent intent = new Intent(context, InquiryScheduleAddActivity.class);
        intent.putExtra("intent_action_1", 3);
        intent.putExtra("chat_model", model);
        attachModels(intent);
        startActivityForResult(intent, 0);
    }
    
    /**
     * 接口调用， 获得排班信息列表
     */
    private void loadSchedules() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("emplCode", UserUtils.getUserCode());
        // Queries by the logged-in user's code, with hospitalId fixed to "1".
        params.put("hospitalId", "1");
        InquiryScheduleListTask task = new InquiryScheduleListTask(context, params, 1);
        task.execute(new Action2<ArrayList<InquiryScheduleModel>, String>() {
            @Override
            public void call(ArrayList<InquiryScheduleModel> inquiryScheduleModels, String resultCode) {
                // The callback can arrive after the screen has started closing; returning here
                // keeps the list and views untouched.
                if (context == null || context.isFinishing()) {
                    return;
                }
                
                // Result "0" rebuilds the list, "1" shows the empty state without touching models,
                // and any other code shows the network error view.
                if (TextUtils.equals(resultCode, "0")) { // 排班数据获取成功
                    // Cleared even when the reply holds no entries, so a successful empty reply
                    // empties the screen.
                    models.clear();
                    if (inquiryScheduleModels != null && inquiryScheduleModels.size() > 0) {
                        // Flattening: weeks A (slots a1, a2) and B (no slots) become A, a1, a2, B.
                        // Headers get view type 0 and parentId set to the week (empty if null);
                        // slots get view type 1 and inherit it. Null entries at either level are
                        // skipped.
                        ArrayList<InquiryScheduleModel> dates_temp = new ArrayList<>(); // 缓存所有列表数据
                        for (int i = 0; i < inquiryScheduleModels.size(); i++) {
                            InquiryScheduleModel scheduleModel = inquiryScheduleModels.get(i);
                            if (scheduleModel != null) {
                                scheduleModel.setParentId(StringUtils.nullToEmpty(scheduleModel.getWeek()));
                                scheduleModel.setItemViewType(0);
                                dates_temp.add(scheduleModel);
                                ArrayList<InquiryScheduleModel> scheduleModels = scheduleModel.getList();
                                if (scheduleModels != null && scheduleModels.size() > 0) {
                                    for (int j = 0; j < scheduleModels.size(); j++) {
                                        InquiryScheduleModel schedule_detail = scheduleModels.get(j);
                                        if (schedule_detail != null) {
                                            // The header's parentId was set from its week just
                                            // above, so each slot carries the same week value.
                                            schedule_detail.setParentId(StringUtils.nullToEmpty(scheduleModel.getParentId()));
                                            schedule_detail.setItemViewType(1);
                                            dates_temp.add(schedule_detail);
                                        }
                                    }
                                }
                            }
                        }
                        // Built in a temporary list and added in one step, so models changes only
                        // once the whole reply has been processed.
                        models.addAll(dates_temp);
                    }
                    // Notify before toggling the empty view, so the list behind it is already
                    // current.
                    adapter.notifyDataSetChanged();
                    if (refreshFragment != null) {
                        if (models != null && models.size() > 0) { // 显示排班信息
                            refreshFragment.showEmpty(false);
                        } else { // 显示空数据
                            refreshFragment.showEmpty(true);
                        }
                    }
                } else if (TextUtils.equals(resultCode, "1")) {
                    if (refreshFragment != null) {
                        refreshFragment.showEmpty(true);
                    }
                } else { // 加载失败
                    if (refreshFragment != null) {
                        refreshFragment.showNetError(true);
                    }
                }
            }
        });
    }
    
    /**
     * @param intent
     * @des 添加之前添加的数据
     */
    private void attachModels(Intent intent) {
        // Passes the current flattened rows, headers included, only when there is at least one.
        // With none, the extra is absent rather than an empty list.
        if (models != null && models.size() > 0) {
            intent.putExtra("intent_action_2", models);
        }
    }
    
    // 点击事件列表
    @OnClick({R.id.iv_back, R.id.tv_add})
    public void onViewClicked(View view) {
        // iv_back closes the screen without setting a result; tv_add starts a new entry.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add: // 添加排班
                openAddInquiry();
                break;
        }
    }
    
    // 页面配置项
    public InquiryScheduleListener itemListener = new InquiryScheduleListener() {
        @Override
        public boolean isEditable() {
            return true;
        }
        
        @Override
        public boolean isSelectable() {
            return true;
        }
        
        @Override
        public void onEditClick(InquiryScheduleModel model) {
            // Opens the add screen in edit mode for the tapped slot row.
            openEditInquiry(model);
        }
        
        @Override
        public void onSelect(InquiryScheduleModel model, ArrayList<InquiryScheduleModel> models) {
        }
        
        @Override
        public void getData() {
        }
        
        @Override
        public void onRefresh() {
        }
        
        @Override
        public void onReset() {
        }
        
        @Override
        public void clear() {
        }
        
        @Override
        public View getView() {
            return null;
        }
        
        @Override
        public Drawable getEmptyDrawable() {
            return null;
        }
        
        @Override
        public String getEmptyText() {
            return "";
        }
    };
    
    // 刷新页面配置项
    public ListFragmentCallbacks refreshListener = new ListFragmentCallbacks() {
        @Override
        public RecyclerView.Adapter getAdapter() {
            return adapter;
        }
        
        @Override
        public void clear() {
            // Empties the shared list in place; the adapter sees the change at its next notify.
            models.clear();
        }
        
        @Override
        public boolean isRefreshEnabled() {
            return true;
        }
        
        @Override
        public RecyclerView.LayoutManager getLayoutManager() {
            return new LinearLayoutManager(context);
        }
        
        @Override
        public Drawable getEmptyDrawable() {
            return ContextCompat.getDrawable(context, R.drawable.ic_schedule_empty);
        }
        
        @Override
        public String getEmptyText() {
            // No empty text, so only the drawable marks an empty list.
            return null;
        }
        
        @Override
        public void getData() {
            // Every load request is a full reload through loadSchedules; there is no paging.
            loadSchedules();
        }
    };
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen started from here that returns RESULT_OK triggers a full reload, whatever the
        // request code; a cancelled return leaves the list as it is.
        if (resultCode == RESULT_OK) {
            loadSchedules();
        }
    }
}
