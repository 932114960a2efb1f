/*
 * Shows a flat list of employees, each row with name, job number and, when virtual departments are
 * enabled, the name of the employee's virtual department fetched from EmployeeDao. Tapping a row
 * posts a MessageEvent on the default EventBus carrying a Child2 built from the name and job
 * number. The event tag comes from the type string given at construction. The holder constructor
 * has ButterKnife fill the row's view fields, so they are set before onBindViewHolder reads them.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.Child2;
import com.hr.deanoffice.bean.M_employee;
import com.hr.deanoffice.bean.M_fictitious_dept;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.EmployeeDao;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class ChoosePeopleAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<M_employee> employees;
    /**
     * "1" makes rows post Choose_People and "0" makes them post Meeting_Internal_People_Refresh;
     * null or any other value leaves rows without a click listener.
     */
    private String type;

    public ChoosePeopleAdapter(BaseActivity context, String type, ArrayList<M_employee> employees) {
        this.context = context;
        // Kept by reference, so the caller must notify the adapter after changing the list.
        this.employees = employees;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return employees.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolde holde = (ViewHolde) viewHolder;
        M_employee m_employee = employees.get(position);
        final String name = m_employee.getEmployee_name();
        final String account = m_employee.getEmployee_jobno();
        holde.tvName.setText(name);
        holde.tvAccount.setText(account);
        // Cleared first so a recycled row never keeps the previous employee's department when this
        // one has none or the feature is off.
        holde.tvDept.setText("");
        if (UserUtils.isVirtualDeptEnabled()) {
            // A null result, such as for an unknown code, leaves the text empty.
            M_fictitious_dept dept = EmployeeDao.getInstance().getFictitiousDept(m_employee.getVirtual_dept_code());
            if (dept != null) {
                String fictitious_dept = dept.getDept_name();
                holde.tvDept.setText(fictitious_dept);
            }
        }
        if (type != null) {
            if (type.equals("1")) {
                // A new listener replaces the old one on each bind, so the captured name and
                // account always match the row being shown.
                holde.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MessageEvent messageEvent = new MessageEvent("Choose_People");
                        messageEvent.setChild2(new Child2(name, account));
                        EventBus.getDefault().post(messageEvent);
                    }
                });
            } else if (type.equals("0")) {
                holde.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MessageEvent messageEvent = new MessageEvent("Meeting_Internal_People_Refresh");
                        messageEvent.setChild2(new Child2(name, account));
                        EventBus.getDefault().post(messageEvent);
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.choose_people, null);
        ViewHolde reservationCreator = new ViewHolde(view);
        return reservationCreator;
    }


    static class ViewHolde extends RecyclerView.ViewHolder {
        public View itemView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_account)
        TextView tvAccount;
        @BindView(R.id.tv_dept)
        TextView tvDept;

        ViewHolde(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
