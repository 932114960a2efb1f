/*
 * Shows one row per department; the department's can_click value decides whether the row is
 * collapsed (1) or expanded, with its employees in a nested list. Tapping a collapsed row saves
 * can_click 2 through EmployeeDao and posts a Meeting_Internal_Refresh event on the default
 * EventBus with the department code, but does not rebind the row itself. On an expanded row, the
 * select label marks the department's status-1 employees, rebinds the row and posts
 * Meeting_Internal_Select. EmployeeDao holds the shared state, and expanded rows reread their
 * employees from it on every bind.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.M_employee;
import com.hr.deanoffice.bean.M_fictitious_dept;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.utils.EmployeeDao;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MeetingInternalDeptAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<M_fictitious_dept> items;

    private boolean multiSelectEnabled = false;

    public MeetingInternalDeptAdapter(BaseActivity meetingInternalActivity, List<M_fictitious_dept> list) {
        super();
        this.context = meetingInternalActivity;
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = ((ViewHolder) holder);
        final M_fictitious_dept m_fictitious_dept = items.get(position);
        viewHolder.tvDept.setText(m_fictitious_dept.getDept_name());
        final String deptCode = m_fictitious_dept.getDept_code();
        final int canClick = m_fictitious_dept.getCan_click();
        // Only the value 1 counts as collapsed; any other value, not just 2, shows the expanded
        // layout.
        if (canClick == 1) {
            //未展开，隐藏人员列表
            viewHolder.tvSelect.setVisibility(View.GONE);
            viewHolder.llDept.setVisibility(View.GONE);
            viewHolder.ry.setVisibility(View.GONE);
        } else {
            //已展开，显示人员列表
            viewHolder.tvSelect.setVisibility(View.VISIBLE);
            viewHolder.llDept.setVisibility(View.VISIBLE);
            viewHolder.ry.setVisibility(View.VISIBLE);
            // A new layout manager and a new nested adapter are built on every bind of an expanded
            // row, so the nested list reflects the employees stored for deptCode at that moment.
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            viewHolder.ry.setLayoutManager(linearLayoutManager);
            viewHolder.ry.setFocusableInTouchMode(false);
            viewHolder.ry.requestFocus();
            List<M_employee> employees = EmployeeDao.getInstance().getEmployeesByDept(deptCode);
            EmailInternalDeptPeopleAdapter adapter = new EmailInternalDeptPeopleAdapter(context, employees, deptCode);
            viewHolder.ry.setAdapter(adapter);
        }


        // canClick and m_fictitious_dept are captured from this bind, so the listener acts on the
        // state the row showed when it was last bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canClick == 1) {
                    m_fictitious_dept.setCan_click(2);
                    // The new state is saved before the event is posted, so a receiver that
                    // reloads from EmployeeDao already sees the department as expanded.
                    EmployeeDao.getInstance().updateDept(m_fictitious_dept);
                    MessageEvent messageEvent = new MessageEvent("Meeting_Internal_Refresh");
                    messageEvent.setNoticeType(deptCode);
                    messageEvent.setDeptCode(deptCode);
                    EventBus.getDefault().post(messageEvent);
                }

            }
        });

        viewHolder.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select acts only when can_click is exactly 2, even though other non-1 values
                // also show the label.
                if (canClick == 2) {
                    // Each employee of the department with status 1 gets can_click 2 and is saved
                    // one at a time; three matching employees mean three updateEmployee calls.
                    List<M_employee> checkableEmployees = EmployeeDao.getInstance().getEmployeesByDeptAndStatus(deptCode, 1);
                    for (M_employee checkableEmployee : checkableEmployees) {
                        checkableEmployee.setCan_click(2);
                        EmployeeDao.getInstance().updateEmployee(checkableEmployee);
                    }
                    //全选
                    notifyItemChanged(position);
                    // The row has just been rebound, so its nested list is rebuilt from the
                    // updated records. The event carries deptCode in both noticeType and deptCode.
                    MessageEvent messageEvent = new MessageEvent("Meeting_Internal_Select");
                    messageEvent.setNoticeType(deptCode);
                    messageEvent.setDeptCode(deptCode);
                    EventBus.getDefault().post(messageEvent);
                }

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent means the layout_width and layout_height on the item root are
        // not applied.
        View view = View.inflate(context, R.layout.item_meeting_internal_dept, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dept)
        TextView tvDept;
        @BindView(R.id.tv_select)
        TextView tvSelect;
        @BindView(R.id.ry)
        RecyclerView ry;
        @BindView(R.id.ll_dept)
        LinearLayout llDept;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;
        private View itemView;

        ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
