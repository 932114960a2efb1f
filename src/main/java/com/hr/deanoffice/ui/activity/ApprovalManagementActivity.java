/*
 * Shows a fixed two-entry list of article approval categories and opens
 * ApprovalManagerListActivity for the entry the user taps. init() creates the empty list, wires
 * the title bar's back action and lets setupList() attach the adapter over that same list. It then
 * adds the two entries and notifies the adapter. Each tapped entry travels to the next screen as
 * the serialized 'data' extra.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.NoticeMenu;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章审批
 */

public class ApprovalManagementActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.rlv)
    RecyclerView mRlv;

    private BaseRecyclerAdapter<NoticeMenu> adapter;
    private List<NoticeMenu> menus;

    @Override
    protected void init() {
        // The list must exist before setupList() runs, because the adapter is created over this
        // instance and later additions appear only through it.
        menus = new ArrayList<>();
        mTitleBar.setTitle("文章审批");
        mTitleBar.setupWithContext(context);
        mTitleBar.setOnLeftClick(new TitleBarView.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setupList();
        menus.add(new NoticeMenu("未审核", "1"));
        menus.add(new NoticeMenu("已审核", "2"));
        // The entries are added after the adapter was attached, so this notify is what makes them
        // appear on screen.
        adapter.notifyDataSetChanged();
    }

    private void setupList() {
        mRlv.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration dVar = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dVar.setDrawable(DensityUtils.getDrawable(R.mipmap.title_line_below));
        mRlv.addItemDecoration(dVar);
        adapter = new BaseRecyclerAdapter<NoticeMenu>(context, menus) {
            @Override
            protected int getItemLayoutId() {
                return R.layout.item_elv;
            }

            @Override
            protected void convert(RecyclerViewHolder holder, int pos, NoticeMenu item) {
                // The full name goes into the code view, and the text_name view gets at most its
                // last two characters. For example, '未审核' has length 3, so substring(1, 3) yields
                // '审核'. Names of two or fewer characters are shown whole, and a null name leaves
                // text_name unset.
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
        adapter.setOnItemClickListener(new OnItemClickListener<NoticeMenu>() {
            @Override
            public void onItemClick(RecyclerViewHolder holder, NoticeMenu t, int pos) {
                Intent intent = new Intent(context, ApprovalManagerListActivity.class);
                intent.putExtra("data", t);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_approval_menu;
    }
}
