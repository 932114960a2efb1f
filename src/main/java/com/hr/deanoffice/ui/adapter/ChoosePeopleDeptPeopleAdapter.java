/*
 * Shows the employees of one department inside an expanded department row, each with name, post
 * and title, on an orange background when can_click is 1 and dark blue otherwise. In type "1" a
 * tap posts Choose_People with the employee's name and job number. In type "0" a tap flips
 * can_click, saves the employee through EmployeeDao, rebinds the row so its colour follows, and
 * posts Meeting_Dept_People tagged with the department code and an add or delete notice.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class ChoosePeopleDeptPeopleAdapter extends RecyclerView.Adapter {

    /**
     * Sent with every Meeting_Dept_People event from this list.
     */
    private String deptCode;
    private Context context;
    private List<M_employee> employees;
    private String type;

    public ChoosePeopleDeptPeopleAdapter(Context context, String type, List<M_employee> employees, String deptCode) {
        this.context = context;
        this.employees = employees;
        this.deptCode = deptCode;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return employees.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        M_employee employee = employees.get(position);
        holder.name.setText(employee.getEmployee_name());
        holder.dept.setText(employee.getEmployee_post());
        holder.deptName.setText(employee.getEmployee_title());
        // The colour reads can_click at each bind, so notifyItemChanged after a toggle is what
        // repaints it.
        holder.llRoot.setBackgroundColor(employee.getCan_click() == 1 ? context.getResources().getColor(R.color.orange_FF5000) : context.getResources().getColor(R.color.blue_2d3161));
        if (type != null) {
            if (type.equals("1")) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MessageEvent messageEvent = new MessageEvent("Choose_People");
                        messageEvent.setChild2(new Child2(employee.getEmployee_name(),employee.getEmployee_jobno()));
                        EventBus.getDefault().post(messageEvent);
                    }
                });
            } else if (type.equals("0")) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggle: 1 becomes 2, and 2 or any other value becomes 1, so a row with 0
                        // turns orange on its first tap.
                        employee.setCan_click(employee.getCan_click() == 1 ? 2 : 1);
                        EmployeeDao.getInstance().updateEmployee(employee);
                        // Rebinds only this row; the list already holds the changed employee
                        // object, so no reload is needed.
                        notifyItemChanged(position);
                        MessageEvent messageEvent = new MessageEvent("Meeting_Dept_People");
                        messageEvent.setChild2(new Child2(employee.getEmployee_name(),employee.getEmployee_jobno()));
                        messageEvent.setDeptCode(deptCode);
                        // The notice follows the new value: reaching 1 posts Meeting_Delete and
                        // reaching 2 posts Meeting_Add. Example: a blue row (2) tapped becomes
                        // orange (1) and sends Meeting_Delete.
                        if (employee.getCan_click() == 1) {
                            messageEvent.setNoticeType("Meeting_Delete");
                            EventBus.getDefault().post(messageEvent);
                        } else {
                            messageEvent.setNoticeType("Meeting_Add");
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
        View view = View.inflate(context, R.layout.choose_people_dept_people, null);
        ViewHolder reservationCreator = new ViewHolder(view);
        return reservationCreator;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shadows the base class field of the same name; both refer to the same view after the
         * constructor.
         */
        private View itemView;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.dept)
        TextView dept;

        @BindView(R.id.dept_name)
        TextView deptName;

        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
