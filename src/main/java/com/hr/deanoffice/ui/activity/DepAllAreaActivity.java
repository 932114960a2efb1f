/*
 * Lets the user pick a department from a list supplied by DepartmentRepository, and returns its
 * name and id to the caller. setupList creates an empty departments list, the adapter and an A–Z/#
 * letter bar, and loadDepartments later fills that same list from the repository callback. Tapping
 * a letter searches for the first department whose employee_pinyin equals that letter, scrolls it
 * to the top and shows the letter for about a second in bgTv.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.DepBean;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.net.request.DepartmentRepository;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.QuickIndexBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

/**
 * 选择科室
 */

public class DepAllAreaActivity extends BaseActivity {
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.bgTv)
    TextView bgTv;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_more_search)
    ImageView ivMoreSearch;
    @BindView(R.id.iv_more_add)
    ImageView ivMoreAdd;

    /**
     * Twenty-seven entries; together with the 18 dp per letter below, they set the height of the
     * letter bar.
     */
    private String[] indexLetters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * Shared by the adapter, the letter search and the repository callback; it must exist before
     * loadDepartments runs, which init ensures.
     */
    private ArrayList<DepBean> departments;
    private BaseRecyclerAdapter<DepBean> adapter;
    private LinearLayoutManager layoutManager;
    private Timer hideTimer;

    private void setupList() {
        ivMoreSearch.setVisibility(View.GONE);
        ivMoreAdd.setVisibility(View.GONE);
        tvTitle.setText("请选择科室");

        departments = new ArrayList<>();

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        ry.setLayoutManager(layoutManager);

        adapter = new BaseRecyclerAdapter<DepBean>(context, departments) {

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_deppartment_name_listview;
            }

            @Override
            protected void convert(RecyclerViewHolder holder, int position, DepBean item) {

                TextView text = (TextView) holder.getView(R.id.text);
                text.setText(item.getPermission_name());
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener<DepBean>() {
            @Override
            public void onItemClick(RecyclerViewHolder viewHodler, DepBean data, int position) {
                // The caller reads "name", "account" (the department id) and "code" set to 1 from
                // this result.
                Intent intent = new Intent(context, MeetingOtherActivity.class);
                intent.putExtra("name",data.getPermission_name());
                intent.putExtra("account",data.getDept_id());
                intent.putExtra("code",1);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        ry.setAdapter(adapter);

        QuickIndexBar indexBar = new QuickIndexBar(context, indexLetters);
        indexBar.setBackgroundColor(getResources().getColor(R.color.transpant_zero));
        //设置字母显示控件的大小
        int width = DensityUtils.dp2px(25);
        // Example: 27 letters × 18 = 486 dp of height, converted to pixels.
        int height = DensityUtils.dp2px(indexLetters.length * 18);
        ll.addView(indexBar, width, height);

        //设置监听
        indexBar.setListener(new QuickIndexBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(final String letter) {
                //根据字母去list集合中寻找指定位置的姓名，进行列表条目定位
                new Thread() {
                    @Override
                    public void run() {
                        if (departments != null && departments.size() > 0) {
                            for (int i = 0; i < departments.size(); i++) {
                                String pinyin = departments.get(i).getEmployee_pinyin();
                                if (letter.equals(pinyin)) {
                                    final int index = i;
                                    // The scroll is posted back to the UI thread because views are
                                    // only touched there.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            layoutManager.scrollToPositionWithOffset(index, 0);
                                        }
                                    });
                                    // Stops at the first match, so the list lands on the first
                                    // department for that letter.
                                    return;
                                }
                            }
                        }
                    }
                }.start();
                // The hint shows right away, whether or not the search finds a match.
                showLetterHint(letter);
            }
        });

        //刷新数据
        adapter.notifyDataSetChanged();
    }

    private void loadDepartments() {
        DepartmentRepository depRepository = new DepartmentRepository(context);
        depRepository.getDepartments(new Action1<List<DepBean>>() {
            @Override
            public void call(List<DepBean> dep) {
                // The list's contents are replaced rather than the list itself, so the adapter
                // keeps pointing at the same list.
                departments.clear();
                departments.addAll(dep);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void showLetterHint(String letter) {
        bgTv.setVisibility(View.VISIBLE);
        bgTv.setText(letter);

        // Each call starts its own Timer that hides the hint 1000 ms later on the UI thread, so
        // the hint goes away when the earliest pending timer fires.
        hideTimer = new Timer();
        hideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bgTv.setVisibility(View.GONE);
                    }
                });
            }
        }, 1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_department_name_list;
    }

    @Override
    protected void init() {
        // The list and adapter are built before loading, so the callback always has a list to
        // fill.
        setupList();

        loadDepartments();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

}
