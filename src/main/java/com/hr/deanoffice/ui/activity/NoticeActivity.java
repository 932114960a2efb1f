/*
 * Shows the notice menus fetched from the server and opens the chosen menu's notice list. init
 * creates the shared list, builds the RecyclerView and its adapter around that list, then starts
 * the load. The load's callback appends into the same list and refreshes the adapter. Each row
 * shows the menu name plus a short label cut from its end, and tapping a row starts
 * NoticeTypeListActivity with that menu under "data".
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.api.request.NoticeMenuRequest;
import com.hr.deanoffice.bean.NoticeMenu;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class NoticeActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.rlv_2)
    RecyclerView mRlv;
    @BindView(R.id.tv)
    TextView tv;

    /**
     * Backing list shared with the adapter; it must exist before initRecyclerView hands it over,
     * and it is then filled in place.
     */
    private List<NoticeMenu> noticeMenus;
    private BaseRecyclerAdapter<NoticeMenu> adapter;



    private void initRecyclerView() {
        mRlv.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Rows are separated by a divider drawn from a drawable resource rather than the default
        // divider.
        decoration.setDrawable(DensityUtils.getDrawable(R.drawable.bg_cz_class_rvitemdecoration));
        mRlv.addItemDecoration(decoration);
        adapter = new BaseRecyclerAdapter<NoticeMenu>(context, noticeMenus) {
            @Override
            protected void convert(RecyclerViewHolder holder, int position, NoticeMenu item) {
                holder.setText(R.id.tv_name, item.getMenu_name());
                String name  = item.getMenu_name();
                if(name != null) {
                    int length = name.length();
                    // show at most the last two characters as the label
                    if(length > 2) {
                        // For a name such as "abcd", length 4 gives substring(2, 4), which is
                        // "cd".
                        holder.setText(R.id.tv_lab, name.substring(length-2, length));
                    }else {
                        holder.setText(R.id.tv_lab, name);
                    }
                }
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_main_module_view_layout;
            }


        };
        mRlv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<NoticeMenu>() {
            @Override
            public void onItemClick(RecyclerViewHolder holder, NoticeMenu holderBean, int position) {
                // The receiving screen reads this extra back with getSerializableExtra under the
                // same "data" key, so both sides must use that key.
                Intent intent = new Intent(context, NoticeTypeListActivity.class);
                intent.putExtra("data", holderBean);
                startActivity(intent);
            }
        });
    }


    private void loadNoticeMenus() {
        // Without a network only a toast appears; the list stays empty and the empty-state text is
        // not shown either.
        if (NetworkUtils.isNetworkAvailable(context)) {
             new NoticeMenuRequest(context)
                    .execute(new Action1<ArrayList<NoticeMenu>>() {
                        @Override
                        public void call(ArrayList<NoticeMenu> list) {
                            // An empty result swaps the list for the tv message; a nonempty result
                            // leaves visibility as it was.
                            if(list.size() == 0){
                                tv.setVisibility(View.VISIBLE);
                                mRlv.setVisibility(View.GONE);
                            }
                            // Appends rather than replaces, so a second call would duplicate rows;
                            // here it runs only once, from init.
                            noticeMenus.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    });
        } else {
            ToastUtils.show("获取数据失败,请检查网络");
        }
    }


    @Override
    protected void init() {
        // Created before initRecyclerView because the adapter is built around this very list.
        noticeMenus = new ArrayList<>();
        mTitleBar.setTitle("信息管理");
        mTitleBar.setupWithContext(context);
        mTitleBar.setOnLeftClick(new TitleBarView.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                NoticeActivity.this.finish();
            }
        });
        initRecyclerView();
        loadNoticeMenus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_menus;
    }


}
