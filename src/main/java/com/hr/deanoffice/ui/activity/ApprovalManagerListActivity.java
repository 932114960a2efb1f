/*
 * Shows the approval sub-menus returned by ApprovalMenuRequest and opens
 * ApprovalManagerDetailsListActivity for the one the user taps. init() reads the NoticeMenu passed
 * from ApprovalManagementActivity, sets the title, builds the RecyclerView and adapter, and then
 * requests the menu list once. The tapped ApprovedBean goes on as 'data', and the incoming menu's
 * code goes on as 'type', which decides which request class the details screen uses.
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
import com.hr.deanoffice.bean.ApprovedBean;
import com.hr.deanoffice.bean.NoticeMenu;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.net.request.ApprovalMenuRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ApprovalManagerListActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.rlv)
    RecyclerView mRlv;
    @BindView(R.id.text)
    TextView tv;
    private List<ApprovedBean> items;
    private BaseRecyclerAdapter<ApprovedBean> adapter;
    /**
     * The category chosen on the previous screen. It may be null, in which case taps on items do
     * nothing.
     */
    private NoticeMenu menu;

    private void setupRecyclerView() {
        mRlv.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration dVar = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dVar.setDrawable(DensityUtils.getDrawable(R.mipmap.title_line_below));
        mRlv.addItemDecoration(dVar);

        adapter = new BaseRecyclerAdapter<ApprovedBean>(context, items) {
            @Override
            protected int getItemLayoutId() {
                return R.layout.item_elv;
            }

            @Override
            protected void convert(RecyclerViewHolder holder, int pos, ApprovedBean item) {
                // Labels rows the same way as the category screen: the full name goes into code
                // and its last two characters into text_name. For example, a five-character name
                // shows only its final two characters there.
                holder.setText(R.id.code, item.getMenu_name());
                String menu_name = item.getMenu_name();
                if (menu_name != null) {
                    int length = menu_name.length();
                    if (length > 2) {
                        holder.setText(R.id.text_name, menu_name.substring(length - 2, length));
                    } else {
                        holder.setText(R.id.text_name, menu_name);
                    }
                }
            }
        };

        mRlv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<ApprovedBean>() {
            @Override
            public void onItemClick(RecyclerViewHolder holder, ApprovedBean t, int pos) {
                // Without a menu there is no code to choose the details screen's list.
                if (menu == null) {
                    return;
                }
                Intent intent = new Intent(context, ApprovalManagerDetailsListActivity.class);
                intent.putExtra("data", t);
                intent.putExtra("type", menu.getMenu_code());
                startActivity(intent);
            }
        });
    }


    /**
     * Fetches only when a network is reported available. Otherwise it shows a toast and leaves the
     * list empty.
     */
    private void loadApprovedList() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            new ApprovalMenuRequest(context)
                    .execute(new Action1<ArrayList<ApprovedBean>>() {
                        @Override
                        public void call(ArrayList<ApprovedBean> beans) {
                            // An empty result hides the list and shows the text view in its place.
                            // Results are appended to items, and nothing else in this class calls
                            // the method, so the list is filled once.
                            if (beans.size() == 0) {
                                tv.setVisibility(View.VISIBLE);
                                mRlv.setVisibility(View.GONE);
                            }
                            items.addAll(beans);
                            adapter.notifyDataSetChanged();
                        }
                    });
        }else {
            ToastUtils.show("获取数据失败,请检查网络");
        }
    }

    @Override
    protected void init() {
        items = new ArrayList<>();
        menu = (NoticeMenu) getIntent().getSerializableExtra("data");
        // The title is set, and the title bar set up with the context, only for menu codes '1' and
        // '2'. Any other code, or a missing menu, leaves the title bar with nothing but the back
        // action.
        if (menu != null && menu.getMenu_code() != null && menu.getMenu_code().equals("1")) {
            mTitleBar.setTitle(menu.getMenu_name());
            mTitleBar.setupWithContext(context);
        } else if (menu != null && menu.getMenu_code() != null && menu.getMenu_code().equals("2")) {
            mTitleBar.setTitle(menu.getMenu_name());
            mTitleBar.setupWithContext(context);
        }
        mTitleBar.setOnLeftClick(new TitleBarView.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The adapter must exist before loadApprovedList() runs, because that method's callback
        // notifies it.
        setupRecyclerView();
        loadApprovedList();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_approval_menu;
    }
}
