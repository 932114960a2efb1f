/*
 * Shows a list loaded in one request and lets the user select or clear all rows, toggle single
 * rows and close the view. The list lives in a child HSwipRefreshFragment, which gets the adapter,
 * layout manager and divider through listCallbacks and asks for data through getData, which runs
 * loadData. Every successful load selects all rows and puts the header in its all-selected state.
 * Tapping a row flips it and recomputes whether all rows are selected. getModels lets the owner
 * read the current selection.
 */
package com.hr.deanoffice.ui.inquiryadvisory.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InquiryStartModel;
import com.hr.deanoffice.net.request.InquiryStartListRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.base.fragment.HSwipRefreshFragment;
import com.hr.deanoffice.parent.base.fragment.ListFragmentCallbacks;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.ui.inquiryadvisory.activity.InquiryAdvisoryActivity;
import com.hr.deanoffice.ui.inquiryadvisory.adapter.InquiryStartAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import rx.functions.Action2;

public class InquiryStartFragment extends BaseFragment {
    @BindView(R.id.tv_select)
    TextView tvSelect;

    /**
     * Set in onAttach; the response handler and updateSelectText check it before touching views.
     */
    private BaseActivity activity;

    private HSwipRefreshFragment refreshFragment;
    private ArrayList<InquiryStartModel> models;
    private InquiryStartAdapter adapter;
    private InquiryAdvisoryActivity.DeptSelectListener listener;

    /**
     * Handed to the child list fragment in initView. clear empties models without notifying the
     * adapter.
     */
    public ListFragmentCallbacks listCallbacks = new ListFragmentCallbacks() {
        @Override
        public boolean isRefreshEnabled() {
            return true;
        }

        @Override
        public String getEmptyText() {
            return null;
        }

        @Override
        public RecyclerView.Adapter getAdapter() {
            return adapter;
        }

        @Override
        public void clear() {
            models.clear();
        }

        @Override
        public RecyclerView.LayoutManager getLayoutManager() {
            // A new manager is made on each call, since one LayoutManager can serve only one
            // RecyclerView.
            return new LinearLayoutManager(activity);
        }

        @Override
        public Drawable getDivider() {
            return ContextCompat.getDrawable(activity, R.drawable.view_divider_color_eeeeee);
        }

        @Override
        public void getData() {
            loadData();
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inquiry_start;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        models = new ArrayList<>();
        adapter = new InquiryStartAdapter(activity, models, new ResultCallback<InquiryStartModel>() {
            @Override
            public void onResult(InquiryStartModel model) {
                // count starts at the list size and drops by one for each non-null row left
                // unselected, so it equals the size only when every non-null row is selected.
                // Example: with 3 rows all selected, tapping one unselects it, count ends at 2,
                // and the header switches to its not-all state.
                if(model == null || models == null) return;
                int count = models.size();
                for (int i=0;i<models.size();i++){
                    InquiryStartModel value = models.get(i);
                    if(value == null) continue;
                    // Objects.equals uses the model's equals, so every row equal to the tapped one
                    // flips.
                    if(Objects.equals(value,model)){
                        value.setSelect(!value.isSelect());
                    }
                    if(!value.isSelect()){
                        count --;
                    }
                }
                adapter.notifyDataSetChanged();
                updateSelectText(count == models.size());
            }
        });
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        refreshFragment = new HSwipRefreshFragment();
        refreshFragment.setCallbacks(listCallbacks);
        fragmentTransaction.replace(R.id.fl_container, refreshFragment);
        // commitAllowingStateLoss lets the commit go through even after state was saved, at the
        // cost of losing it on restore.
        fragmentTransaction.commitAllowingStateLoss();
        // The header starts in its all-selected state, matching what a successful load sets.
        updateSelectText(true);
        loadData();
    }

    private void loadData() {
        HashMap<String, Object> args = new HashMap<>();
        args.put("number", "1");
        InquiryStartListRequest request = new InquiryStartListRequest(this.activity, args);
        request.execute(new Action2<ArrayList<InquiryStartModel>, String>() {
            @Override
            public void call(ArrayList<InquiryStartModel> list, String status) {
                if (activity == null || activity.isFinishing()) return;

                if (TextUtils.equals(status, "0")) {
                    models.clear();
                    models.addAll(list);
                    // A successful load replaces all rows and selects every one, dropping any
                    // earlier picks.
                    setItemsSelected(true);
                    updateSelectText(true);
                    adapter.notifyDataSetChanged();
                    if (refreshFragment != null) {
                        if (InquiryStartFragment.this.models.size() > 0) {
                            refreshFragment.showEmpty(false);
                        } else {
                            refreshFragment.showEmpty(true);
                        }
                    }
                } else if (TextUtils.equals(status, "1")) {
                    if (refreshFragment != null) {
                        refreshFragment.showEmpty(true);
                    }
                } else {
                    models.clear();
                    adapter.notifyDataSetChanged();
                    if (refreshFragment != null) {
                        refreshFragment.showNetError(true);
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_select, R.id.start_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select:
                toggleSelectAll();
                break;
            case R.id.start_tv:
                close();
                break;
            default:
                break;
        }
    }

    private void close() {
        if (listener != null) {
            listener.onClose();
        }
    }

    private void toggleSelectAll() {
        // The header's own selected state drives the toggle: it is flipped, and every row follows
        // the new value.
        boolean isSelected = tvSelect.isSelected();
        tvSelect.setSelected(!isSelected);
        updateSelectText(!isSelected);
        setItemsSelected(!isSelected);
        adapter.notifyDataSetChanged();
    }

    private void setItemsSelected(boolean selected) {
        // Returns without work on a null or empty list.
        if (this.models == null || this.models.size() <= 0) return;
        InquiryStartModel model;
        for (int i = 0; i < this.models.size(); i++) {
            model = this.models.get(i);
            if (model != null) {
                model.setSelect(selected);
            }
        }
    }

    /**
     * true shows the string_cancel text and false shows string_select_all. Once the activity is
     * destroyed, the call does nothing and the header stays as it was.
     */
    private void updateSelectText(boolean selected) {
        if (this.activity == null || this.activity.isDestroyed()) return;
        tvSelect.setSelected(selected);
        if (selected) {
            tvSelect.setText(this.activity.getResources().getText(R.string.string_cancel));
        } else {
            tvSelect.setText(this.activity.getResources().getText(R.string.string_select_all));
        }
    }

    /**
     * Returns the live list, not a copy, and each row's select flag shows what the user picked.
     */
    public ArrayList<InquiryStartModel> getModels() {
        return models;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    public void setListener(InquiryAdvisoryActivity.DeptSelectListener listener) {
        this.listener = listener;
    }

}
