/*
 * Lists virtual departments for picking participants, each row collapsed or expanded by the
 * department's can_click value. A value of 1 hides the select button and employee list. Any other
 * value shows them and starts a DeptEmployeeLoader on a new background thread, which later
 * installs the employee adapter on the nested RecyclerView. Tapping a collapsed row stores 2 and
 * posts a refresh event; tapping select on a row holding 2 updates its employees and posts a
 * select event.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import java.util.concurrent.Executors;

public class EmailInternalDeptAdapter extends RecyclerView.Adapter {
    private List<M_fictitious_dept> depts;
    /**
     * Package-private so DeptEmployeeLoader and SetPeopleAdapterTask can reach the activity, both
     * for the UI thread and for building the employee adapter.
     */
    BaseActivity activity;
    private boolean expanded;

    public EmailInternalDeptAdapter(BaseActivity context, List<M_fictitious_dept> depts) {
        this.activity = context;
        this.depts = depts;

        expanded = false;
    }

    @Override
    public int getItemCount() {
        return depts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final M_fictitious_dept dept = depts.get(position);
        viewHolder.tvDept.setText(dept.getDept_name());
        final String deptCode = dept.getDept_code();
        // canClick is read once here, and both listeners below use this bound value. A change to
        // the department's field only takes effect for them after the row is bound again.
        final int canClick = dept.getCan_click();
        if (canClick == 1) {
            viewHolder.tvSelect.setVisibility(View.GONE);
            viewHolder.llDept.setVisibility(View.GONE);
            viewHolder.ry.setVisibility(View.GONE);
        } else {
            viewHolder.tvSelect.setVisibility(View.VISIBLE);
            viewHolder.llDept.setVisibility(View.VISIBLE);
            viewHolder.ry.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
            viewHolder.ry.setLayoutManager(manager);
            viewHolder.ry.setFocusableInTouchMode(false);
            viewHolder.ry.requestFocus();
            // The nested list gets its adapter later, on the UI thread, once the loader has read
            // the employees.
            Executors.newSingleThreadExecutor().execute(new DeptEmployeeLoader(this,  deptCode, viewHolder));
        }
        // item click: expand a collapsed department
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a collapsed department reacts to the tap. This adapter does not notify
                // itself after storing 2, so the row keeps its collapsed look until it is rebound.
                if (canClick == 1) {
                    dept.setCan_click(2);
                    EmployeeDao.getInstance().updateDept(dept);
                    MessageEvent event = new MessageEvent("Meeting_Internal_Refresh");
                    event.setNoticeType(deptCode);
                    event.setDeptCode(deptCode);
                    EventBus.getDefault().post(event);
                }
            }
        });
        //select onclick
        viewHolder.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canClick == 2) {
                    // Each employee the DAO returns for status 1 is set to 2 and written back one
                    // at a time, before the row is redrawn and the event is posted.
                    List<M_employee> employees = EmployeeDao.getInstance().getEmployeesByDeptAndStatus(deptCode, 1);
                    for (M_employee employee : employees) {
                        employee.setCan_click(2);
                        EmployeeDao.getInstance().updateEmployee(employee);
                    }
                    // Uses the position captured at bind time to redraw this row. Because canClick
                    // is 2, the redraw takes the expanded branch and starts a new employee loader.
                    notifyItemChanged(position);
                    MessageEvent event = new MessageEvent("Meeting_Internal_Select");
                    event.setNoticeType(deptCode);
                    event.setDeptCode(deptCode);
                    EventBus.getDefault().post(event);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item root's XML layout parameters are not resolved
        // against the RecyclerView.
        View view = View.inflate(activity, R.layout.item_email_internal_dept, null);
        return new ViewHolder(view);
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

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }


}
