/*
 * Lists virtual departments. A row whose can_click value is 1 shows only its name, while any other
 * value expands it into a nested list of that department's employees served by
 * ChoosePeopleDeptPeopleAdapter. Tapping a collapsed row sets can_click to 2, saves the department
 * through EmployeeDao and posts Meeting_Internal_Refresh with the department code on EventBus. In
 * type "0" an expanded row also shows a select button that marks department employees and posts
 * Meeting_Internal_Select. The selection state is held in the M_fictitious_dept and M_employee
 * objects saved through EmployeeDao, not in the adapter.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;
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

public class ChoosePeopleDeptAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<M_fictitious_dept> depts;
    private boolean reserved;
    /**
     * "0" gives expanded rows a select button and "1" hides it. Null or other values bind only the
     * name, leaving visibility and listeners as the layout or an earlier bind left them.
     */
    private String type;

    public ChoosePeopleDeptAdapter(BaseActivity context, String type, List<M_fictitious_dept> depts) {
        this.context = context;
        this.depts = depts;
        reserved = false;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return depts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holde = (ViewHolder) viewHolder;
        M_fictitious_dept dept = depts.get(position);
        holde.tvDept.setText(dept.getDept_name());
        final String deptCode = dept.getDept_code();
        // Captured at bind time, so both listeners act on the value the row had when it was bound,
        // not on later changes to dept.
        final int canClick = dept.getCan_click();
        if (type != null) {
            if (type.equals("0")) {
                // Example: can_click 1 hides the nested list, while 2, or any value other than 1,
                // shows it.
                if (canClick == 1) {
                    holde.tvSelect.setVisibility(View.GONE);
                    holde.llDept.setVisibility(View.GONE);
                } else {
                    holde.tvSelect.setVisibility(View.VISIBLE);
                    holde.llDept.setVisibility(View.VISIBLE);
                    // A fresh layout manager and adapter are set on each bind, with employees
                    // reloaded from the dao, so a recycled row never shows another department's
                    // people.
                    LinearLayoutManager ms = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                    holde.ry.setLayoutManager(ms);
                    holde.ry.setFocusableInTouchMode(false);
                    holde.ry.requestFocus();
                    List<M_employee> employees = EmployeeDao.getInstance().getEmployeesByDept(deptCode);
                    ChoosePeopleDeptPeopleAdapter adapter = new ChoosePeopleDeptPeopleAdapter(context, type, employees, deptCode);
                    holde.ry.setAdapter(adapter);
                }
                // Only a collapsed row reacts; tapping an expanded row does nothing here. This
                // adapter does not notify itself after the update, so the row keeps its collapsed
                // look until it is bound again.
                holde.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (canClick == 1) {
                            dept.setCan_click(2);
                            EmployeeDao.getInstance().updateDept(dept);
                            MessageEvent messageEvent = new MessageEvent("Meeting_Internal_Refresh");
                            messageEvent.setNoticeType(deptCode);
                            messageEvent.setDeptCode(deptCode);
                            EventBus.getDefault().post(messageEvent);
                        }
                    }
                });
                holde.tvSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Works only when the bound value is exactly 2; an expanded row with
                        // another value, such as 0, ignores the tap.
                        if (canClick == 2) {
                            // Every employee the dao returns for this department and status 1 gets
                            // can_click 2 and is saved one by one.
                            List<M_employee> list = EmployeeDao.getInstance().getEmployeesByDeptAndStatus(deptCode, 1);
                            for (M_employee m_employee : list) {
                                m_employee.setCan_click(2);
                                EmployeeDao.getInstance().updateEmployee(m_employee);
                            }
                            // Rebinding the row rebuilds the nested adapter from the dao, so the
                            // saved employees now show with their can_click 2 colouring.
                            notifyItemChanged(position);
                            MessageEvent messageEvent = new MessageEvent("Meeting_Internal_Select");
                            messageEvent.setNoticeType(deptCode);
                            messageEvent.setDeptCode(deptCode);
                            EventBus.getDefault().post(messageEvent);
                        }
                    }
                });
            } else if (type.equals("1")) {
                if (canClick == 1) {
                    holde.tvSelect.setVisibility(View.GONE);
                    holde.llDept.setVisibility(View.GONE);
                } else {
                    // Type "1" expands the same way but keeps the select button hidden, so people
                    // are chosen one at a time from the nested list.
                    holde.tvSelect.setVisibility(View.GONE);
                    holde.llDept.setVisibility(View.VISIBLE);
                    LinearLayoutManager ms = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                    holde.ry.setLayoutManager(ms);
                    holde.ry.setFocusableInTouchMode(false);
                    holde.ry.requestFocus();
                    List<M_employee> employees = EmployeeDao.getInstance().getEmployeesByDept(deptCode);
                    ChoosePeopleDeptPeopleAdapter adapter = new ChoosePeopleDeptPeopleAdapter(context, type, employees, deptCode);
                    holde.ry.setAdapter(adapter);
                }
                holde.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (canClick == 1) {
                            dept.setCan_click(2);
                            EmployeeDao.getInstance().updateDept(dept);
                            MessageEvent messageEvent = new MessageEvent("Meeting_Internal_Refresh");
                            messageEvent.setNoticeType(deptCode);
                            messageEvent.setDeptCode(deptCode);
                            EventBus.getDefault().post(messageEvent);
                        }
                    }
                });
            }
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.choose_people_dept, null);
        ViewHolder reservationCreator = new ViewHolder(view);
        return reservationCreator;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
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

        ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
