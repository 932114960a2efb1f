/*
 * Shows a list of employees, each row colored by its can_click flag, and lets a tap flip that flag
 * between 1 and 2. A tap saves the employee through EmployeeDao and redraws the row. It then posts
 * a MessageEvent on the default EventBus carrying the employee's name, job number and the
 * adapter's department code, so listeners can add or remove that person. The employee list is kept
 * by reference and read on every bind.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.Child2;
import com.hr.deanoffice.bean.M_employee;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.utils.EmployeeDao;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class EmailInternalDeptPeopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<M_employee> employees;
    private String deptCode;

    public EmailInternalDeptPeopleAdapter(Context context, List<M_employee> employees, String deptCode) {
        this.context = context;
        this.employees = employees;
        this.deptCode = deptCode;
    }

    @Override
    public int getItemCount() {
        return employees.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, final int position) {
        ViewHolder holder = (ViewHolder) holder_;
        final M_employee employee = employees.get(position);
        holder.name.setText(employee.getEmployee_name());
        holder.dept.setText(employee.getEmployee_post());
        holder.deptName.setText(employee.getEmployee_title());
        // A can_click of 1 gives the qdd color and any other value gives qdd_red, so after a tap
        // turns 1 into 2 the row shows qdd_red.
        holder.llRoot.setBackgroundColor(employee.getCan_click() == 1 ? context.getResources().getColor(R.color.qdd) : context.getResources().getColor(R.color.qdd_red));

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns 1 into 2 and every other value into 1, so a flag outside 1 and 2 becomes 1
                // on the first tap.
                employee.setCan_click(employee.getCan_click() == 1 ? 2 : 1);
                EmployeeDao.getInstance().updateEmployee(employee);
                // Uses the position captured at bind time; notifyItemChanged re-runs
                // onBindViewHolder so the new color shows.
                notifyItemChanged(position);
                MessageEvent event = new MessageEvent("Meeting_Dept_People");
                event.setChild2(new Child2(employee.getEmployee_name(), employee.getEmployee_jobno()));
                event.setDeptCode(deptCode);
                // Reads the flag after the flip: a row that just became 1 sends Meeting_Delete,
                // and one that became 2 sends Meeting_Add.
                if (employee.getCan_click() == 1) {
                    /*移除*/
                    event.setNoticeType("Meeting_Delete");
                    EventBus.getDefault().post(event);
                } else {
                    /*添加*/
                    event.setNoticeType("Meeting_Add");
                    EventBus.getDefault().post(event);
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout params from the item XML are not applied.
        View view = View.inflate(context, R.layout.item_email_internal_people, null);
        return new ViewHolder(view);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.dept)
        TextView dept;
        @BindView(R.id.deptName)
        TextView deptName;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        private View rootView;

        ViewHolder(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);
        }
    }
}
