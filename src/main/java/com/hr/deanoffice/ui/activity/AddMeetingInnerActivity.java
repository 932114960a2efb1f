/*
 * Shows a meeting search screen with a search field and four recycler lists. init gives three of
 * the lists vertical linear layouts and one a five-column grid, then deletes every stored employee
 * record through EmployeeDao. No adapters are set here. The back control finishes the screen, and
 * the search control finishes it with RESULT_OK for the caller.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.Child2;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class AddMeetingInnerActivity extends BaseActivity {

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.meeting_search_edit)
    EditText meetingSearchEdit;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.select_left_ry)
    RecyclerView selectLeftRy;
    @BindView(R.id.select_center_ry)
    RecyclerView selectCenterRy;
    @BindView(R.id.select_right_ry)
    RecyclerView selectRightRy;
    @BindView(R.id.select_bottom_ry)
    RecyclerView selectBottomRy;
    @BindView(R.id.select_bottom_flow)
    TagFlowLayout selectBottomFlow;
    private ArrayList<Child2> children;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_meeting_inner;
    }

    @Override
    protected void init() {
        children = new ArrayList<>();

        LinearLayoutManager managers1 = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        LinearLayoutManager managers2 = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        LinearLayoutManager managers3 = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);

        // Lays the bottom list out in five columns per row, scrolling vertically.
        GridLayoutManager managers4 = new GridLayoutManager(this, 5, OrientationHelper.VERTICAL, false);

        selectLeftRy.setLayoutManager(managers1);
        selectCenterRy.setLayoutManager(managers2);
        selectRightRy.setLayoutManager(managers3);
        selectBottomRy.setLayoutManager(managers4);


        initDatabase();
    }

    /**
     * Called from init, so each time this screen is set up, EmployeeDao starts out empty.
     */
    private void initDatabase() {
        com.hr.deanoffice.utils.EmployeeDao.getInstance().deleteAll();
    }


    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The intent names MeetingOtherActivity but carries no extras. It is only handed
                // back as result data with RESULT_OK.
                Intent intent = new Intent(context, MeetingOtherActivity.class);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

}
