/*
 * Shows SurgeonWork items in a vertical RecyclerView through NewSurgeonWorkloadAdapter. initView
 * creates one empty list and gives that same list to the adapter, so items added to surgeonWorks
 * show once the adapter is notified. The fragment binds four no-data views alongside the list.
 */
package com.hr.deanoffice.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.SurgeonWork;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.NewSurgeonWorkloadAdapter;

import java.util.ArrayList;

public class NewSurgeonWorkloadFragment extends BaseFragment {

    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.ry_list_1)
    RecyclerView ryList1;
    @BindView(R.id.tv_No_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * The adapter shares this list by reference, so changing its contents requires notifying the
     * adapter rather than replacing the list.
     */
    private ArrayList<SurgeonWork> surgeonWorks;
    private NewSurgeonWorkloadAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_office_surgeon_workload_income;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        surgeonWorks = new ArrayList<SurgeonWork>();
        // ryList1 must already be bound when this runs, or setLayoutManager fails on null.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        ryList1.setLayoutManager(layoutManager);
        adapter = new NewSurgeonWorkloadAdapter(activity, surgeonWorks);
        ryList1.setAdapter(adapter);
    }
}
