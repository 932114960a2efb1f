/*
 * Shows a RecyclerView on a vertical linear layout, set up in initView. initExtras is empty, and
 * this class sets no adapter, so the list has no rows of its own.
 */
package com.hr.deanoffice.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.base.BaseFragment;

public class BusinessProcessFragment extends BaseFragment {


    @BindView(R.id.ry)
    RecyclerView ry;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business_process;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initExtras();
        setupLayoutManager();


    }

    private void initExtras() {

    }

    private void setupLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        ry.setLayoutManager(layoutManager);
    }


}
