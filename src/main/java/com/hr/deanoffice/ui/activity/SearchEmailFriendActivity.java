/*
 * Sets up a screen holding a RecyclerView for email contacts. init creates an empty list first,
 * then builds an adapter over it that inflates the contact item layout for each row.
 */
package com.hr.deanoffice.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.EmailFriendBean;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchEmailFriendActivity extends BaseActivity {

    private List<EmailFriendBean> emailList;
    private BaseRecyclerAdapter adapter;
    @BindView(R.id.recy_friend)
    RecyclerView mFriendRecy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_email_friend;
    }


    private void setupAdapter() {
        adapter = new BaseRecyclerAdapter<EmailFriendBean>(context,emailList) {
            @Override
            protected int getItemLayoutId() {
                return R.layout.item_email_friend;
            }

            @Override
            protected void convert(RecyclerViewHolder holder, int position, EmailFriendBean item) {

            }
        };
    }

    @Override
    protected void init() {
        // Created before setupAdapter so that the adapter receives a list rather than null.
        emailList = new ArrayList<>();
        setupViews();
        setupAdapter();
    }

    private void setupViews() {

    }
}
