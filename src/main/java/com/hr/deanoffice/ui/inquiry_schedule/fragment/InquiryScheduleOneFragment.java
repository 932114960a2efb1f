/*
 * Shows and edits the first period of the signed-in user's online-consultation schedule. On lazy
 * load, or on a pull in the child refresh fragment, it requests the schedule. The first period is
 * flattened into one list it owns: each day's header row followed by that day's slot rows. The
 * adapter is then notified. Row actions and both buttons are forwarded to the listener, so
 * setListener must be called before the view is built for the rows to report.
 */
package com.hr.deanoffice.ui.inquiry_schedule.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InquiryScheduleModel;
import com.hr.deanoffice.callback.schedule.InquiryScheduleListener;
import com.hr.deanoffice.net.request.InquiryScheduleListTask;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.base.fragment.EmptyStateProvider;
import com.hr.deanoffice.parent.base.fragment.HSwipRefresh2Fragment;
import com.hr.deanoffice.ui.inquiry_schedule.adapter.InquiryScheduleAdapter;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action2;

/**
 * The first page of the online-consultation schedule: the current period's days and their slots
 * (the first period of the schedule), which can be changed. Its rows go to the listener (edit a
 * slot, delete a day's slots or one slot), and so do its buttons: fill the period from the
 * template, add a slot.
 */
public class InquiryScheduleOneFragment extends BaseFragment {

    /**
     * Set in onAttach, which casts the context, so the host must be a BaseActivity. The request
     * callback checks it again before touching the list.
     */
    private BaseActivity activity;
    private InquiryScheduleListener listener;
    private RecyclerView.Adapter<?> adapter;
    /**
     * The single list the adapter shows. buildItems clears and refills it in place, so the adapter
     * and getItems callers keep holding the same object.
     */
    private ArrayList<InquiryScheduleModel> items;
    private HSwipRefresh2Fragment refreshFragment;
    /**
     * The inflated empty_view holding the RecyclerView, handed to the refresh fragment through
     * getView; it is null until initView runs.
     */
    private View listView;

    /** The refresh fragment holds the list; a pull reloads the period. */
    public EmptyStateProvider refreshCallback = new EmptyStateProvider() {
        @Override
        public void getData() {
            loadData();
        }

        @Override
        public View getView() {
            return listView;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.app_inquiry_schedule_fragment_one;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        items = new ArrayList<>();
        // The listener is captured here, so one set later through setListener never reaches this
        // adapter's rows. The two buttons below read the field at click time instead.
        adapter = createAdapter(activity, items, listener);
        listView = View.inflate(activity, R.layout.empty_view, null);
        RecyclerView recyclerView = listView.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        rootView.findViewById(R.id.tv_use_template).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onApplyTemplateClick();
                }
            }
        });
        rootView.findViewById(R.id.tv_add_schedule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddClick();
                }
            }
        });
        // Placed as a child fragment in fl_schedule_one. commit is asynchronous, so the refresh
        // fragment is not yet attached when initView returns.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        refreshFragment = new HSwipRefresh2Fragment();
        refreshFragment.setRefreshCallback(refreshCallback);
        transaction.replace(R.id.fl_schedule_one, refreshFragment);
        transaction.commit();
    }

    /** The rows with their edit and delete buttons (mode 0), reporting to the listener. */
    protected RecyclerView.Adapter<?> createAdapter(BaseActivity activity, ArrayList<InquiryScheduleModel> items,
                                                   InquiryScheduleListener listener) {
        InquiryScheduleAdapter scheduleAdapter = new InquiryScheduleAdapter(activity, items, 0);
        if (listener != null) {
            scheduleAdapter.setListener(listener);
        }
        return scheduleAdapter;
    }

    @Override
    public void onLazyLoad() {
        loadData();
    }

    /** The live list the adapter shows. */
    public ArrayList<InquiryScheduleModel> getItems() {
        return items;
    }

    /** Loads the schedule and shows its first period. */
    public void loadData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("emplCode", UserUtils.getUserCode());
        params.put("hospitalId", "1");
        new InquiryScheduleListTask(activity, params, 0).execute(new Action2<ArrayList<InquiryScheduleModel>, String>() {
            @Override
            public void call(ArrayList<InquiryScheduleModel> periods, String status) {
                // The answer may arrive after the host has finished, or before initView has built
                // the adapter; either way it is dropped.
                if (activity == null || activity.isFinishing() || adapter == null) {
                    return;
                }
                // Status "0" shows only the first period; a null or empty answer clears the list
                // and shows the empty state. Status "1" also clears the list and shows the empty
                // state. Any other status keeps the old rows and shows the error state. With no
                // refresh fragment, only status "0" changes anything.
                if (TextUtils.equals(status, "0")) {
                    buildItems(periods != null && periods.size() > 0 ? periods.get(0) : null);
                    if (refreshFragment != null) {
                        refreshFragment.showEmpty(items.isEmpty());
                    }
                } else if (refreshFragment != null) {
                    if (TextUtils.equals(status, "1")) {
                        buildItems(null);
                        refreshFragment.showEmpty(true);
                    } else {
                        refreshFragment.showError(true);
                    }
                }
            }
        });
    }

    /**
     * The period's days as header rows (type 0, parentId the date) each followed by its slots
     * (type 1, the same parentId); a day whose slots are all stopped, or that has none, is stopped.
     */
    private void buildItems(InquiryScheduleModel period) {
        // Cleared first so that a reload never appends to the previous rows; with a null period,
        // the list simply stays empty.
        items.clear();
        if (period != null && period.getList() != null) {
            for (InquiryScheduleModel day : period.getList()) {
                if (day == null) {
                    continue;
                }
                // A null date becomes "", so the header and all its slots share one non-null
                // parentId, which each slot copies from the header.
                day.setParentId(StringUtils.nullToEmpty(day.getDate()));
                day.setItemViewType(0);
                items.add(day);
                // Null slots are skipped and not counted. For example, three slots with two
                // stopped leave the day open (0). All three stopped, or no slots at all, mark the
                // day stopped (1).
                int stopped = 0;
                int slots = 0;
                if (day.getList() != null) {
                    for (InquiryScheduleModel slot : day.getList()) {
                        if (slot == null) {
                            continue;
                        }
                        slot.setParentId(day.getParentId());
                        slot.setItemViewType(1);
                        items.add(slot);
                        slots++;
                        if (slot.getScheduleIsstop() == 1) {
                            stopped++;
                        }
                    }
                }
                day.setScheduleIsstop(slots == 0 || stopped == slots ? 1 : 0);
            }
        }
        // One full refresh follows the rebuild, since rows may be added, removed and retyped all
        // at once.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (BaseActivity) context;
    }

    public void setListener(InquiryScheduleListener listener) {
        this.listener = listener;
    }
}
