/*
 * Loads the logged-in user's schedule and shows it as header and slot rows through
 * InquiryScheduleNewAdapter inside a pull-to-refresh child fragment. initView builds the list and
 * the mode 1 adapter, so headers show dates and every slot row gets the open button layout. The
 * RecyclerView sits in emptyView, which refreshCallback gives to the HSwipRefresh2Fragment
 * together with empty-state settings and reloads. loadData requests the data and hands entries to
 * buildItems, which refills the shared items list in place.
 */
package com.hr.deanoffice.ui.inquiry_schedule.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InquiryScheduleModel;
import com.hr.deanoffice.callback.schedule.InquiryScheduleListener;
import com.hr.deanoffice.net.request.InquiryScheduleListTask;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.base.fragment.EmptyStateProvider;
import com.hr.deanoffice.parent.base.fragment.HSwipRefresh2Fragment;
import com.hr.deanoffice.ui.inquiry_schedule.adapter.InquiryScheduleNewAdapter;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action2;

public class InquiryScheduleTwoNewFragment extends BaseFragment {
    private BaseActivity activity;
    private InquiryScheduleListener listener;
    private InquiryScheduleNewAdapter adapter;
    private ArrayList<InquiryScheduleModel> items;
    private HSwipRefresh2Fragment refreshFragment;
    private View emptyView;
    /**
     * Lets the refresh fragment reload through loadData, take emptyView as its content, and show a
     * gray icon with no text and no clickable button when empty.
     */
    public EmptyStateProvider refreshCallback = new EmptyStateProvider() {
        @Override
        public void clear() {
            // Clears the shared list and notifies the adapter.
            items.clear();
            adapter.notifyDataSetChanged();
        }

        @Override
        public Drawable getEmptyDrawable() {
            return ContextCompat.getDrawable(activity, R.drawable.ic_yizhendengji_gray);
        }

        @Override
        public void getData() {
            loadData();
        }

        @Override
        public View getView() {
            return emptyView;
        }

        @Override
        public boolean isEmptyButtonClickable() {
            return false;
        }

        @Override
        public String getEmptyText() {
            return "";
        }

        @Override
        public boolean isRefreshEnabled() {
            return true;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.app_inquiry_schedule_fragment_three;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // This single list instance is shared with the adapter and returned by getItems; later
        // changes only clear and refill it.
        items = new ArrayList<>();
        // In mode 1 the adapter titles headers by date and resets every slot row to the button
        // layout, whatever its stop flag.
        adapter = new InquiryScheduleNewAdapter(activity, items, 1);
        emptyView = View.inflate(activity, R.layout.empty_view, null);
        // The list lives in empty_view, not in this fragment's layout, and reaches the screen
        // through refreshCallback's getView.
        RecyclerView recyclerView = emptyView.findViewById(R.id.rv_list);
        recyclerView.setAdapter(adapter);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        refreshFragment = new HSwipRefresh2Fragment();
        refreshFragment.setRefreshCallback(refreshCallback);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        transaction.replace(R.id.fl_contiainer, refreshFragment);
        transaction.commit();
        // The listener reaches the adapter only when it was set before this point. A later
        // setListener affects only this fragment's own add buttons.
        if (listener != null) {
            adapter.setListener(listener);
        }
    }

    public ArrayList<InquiryScheduleModel> getItems() {
        return items;
    }

    public void loadData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("emplCode", UserUtils.getUserCode());
        params.put("hospitalId", "1");
        InquiryScheduleListTask task = new InquiryScheduleListTask(activity, params,0);
        task.execute(new Action2<ArrayList<InquiryScheduleModel>, String>() {
            @Override
            public void call(ArrayList<InquiryScheduleModel> arrayList, final String statusCode) {
                // The reply may arrive after the activity is gone or finishing; it is then dropped
                // without touching the views.
                if (activity == null || activity.isFinishing()) return;
                // On status "0", the empty state is shown only if items ended up empty. Status "1"
                // means empty, and any other status shows the error state.
                if (TextUtils.equals(statusCode, "0")) {
                    if (arrayList != null && arrayList.size() > 0) {
                        for (int i = 0; i < arrayList.size(); i++) {
                            InquiryScheduleModel model = arrayList.get(i);
                            // The first entry and any null entries are passed over.
                            if (model != null && i != 0) {
                                buildItems(model);
                            }
                        }
                    }
                    if (refreshFragment != null) {
                        if (items != null && items.size() > 0) {
                            refreshFragment.showEmpty(false);
                        } else {
                            refreshFragment.showEmpty(true);
                        }
                    }
                } else {
                    if (TextUtils.equals(statusCode, "1")) {
                        if (refreshFragment != null) {
                            refreshFragment.showEmpty(true);
                        }
                    } else {
                        if (refreshFragment != null) {
                            refreshFragment.showError(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Flattens one top-level entry into rows: each day becomes a header of view type 0, followed
     * by its slots as view type 1. Each day also receives a stop flag derived from those slots. A
     * null entry clears the list and notifies the adapter.
     */
    public void buildItems(InquiryScheduleModel model) {
        items.clear();
        if (model == null) {
            adapter.notifyDataSetChanged();
            return;
        }

        ArrayList<InquiryScheduleModel> list = new ArrayList<>();
        ArrayList<InquiryScheduleModel> list1 = model.getList();
        if (list1 != null && list1.size() > 0) {
            for (int j = 0; j < list1.size(); j++) {
                final InquiryScheduleModel innerModel = list1.get(j);
                if (innerModel == null) continue;
                // The slots below copy the day's parent id, so it has to be set first; a missing
                // date gives an empty id.
                innerModel.setParentId(StringUtils.nullToEmpty(innerModel.getDate()));
                innerModel.setItemViewType(0);
                list.add(innerModel);

                ArrayList<InquiryScheduleModel> list2 = innerModel.getList();

                if (list2 != null && list2.size() > 0) {
                    int amStopCount = 0;
                    for (int k = 0; k < list2.size(); k++) {
                        InquiryScheduleModel child1 = list2.get(k);
                        if (child1 == null) continue;
                        child1.setParentId(StringUtils.nullToEmpty(innerModel.getParentId()));
                        child1.setItemViewType(1);
                        list.add(child1);
                        if (child1.getScheduleIsstop() == 1) {
                            amStopCount++;
                        }
                    }
                    // For example, with four slots of which four are stopped, the day becomes
                    // stopped (1); with three of four stopped, it stays open (0). A day without
                    // slots is always stopped.
                    if (amStopCount == list2.size()) {//停诊
                        innerModel.setScheduleIsstop(1);
                    } else {
                        innerModel.setScheduleIsstop(0);
                    }
                } else {
                    innerModel.setScheduleIsstop(1);//停诊
                }
            }

        }

        // Rows are gathered in a local list first and then added in one step with a single full
        // notify.
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting fails for a host that is not a BaseActivity. The activity stored here is what
        // inflation, the adapter and the request use.
        this.activity = (BaseActivity) context;
    }

    @OnClick({R.id.iv_add, R.id.tv_add_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                if (listener != null) {
                    listener.onCreateClick();
                }
                break;
            case R.id.tv_add_2:
                if (listener != null) {
                    listener.onAddClick();
                }
                break;
        }

    }

    public void setListener(InquiryScheduleListener listener) {
        this.listener = listener;
    }

}
