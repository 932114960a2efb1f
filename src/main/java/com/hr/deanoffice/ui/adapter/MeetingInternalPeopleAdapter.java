/*
 * Shows a flat list of employees with name, job number and, when virtual departments are enabled,
 * the name of the employee's virtual department as looked up through EmployeeDao. Tapping a row
 * posts a Meeting_Internal_People_Refresh event on the default EventBus. The event carries a
 * Child2 built from that employee's name and job number. The adapter keeps no selection state of
 * its own.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

/*
 * 人员列表
 * */
public class MeetingInternalPeopleAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's list itself, not a copy, and its size is the item count.
     */
    private ArrayList<M_employee> people;
    private Context context;
    public MeetingInternalPeopleAdapter(BaseActivity meetingInternalActivity, ArrayList<M_employee> peopleList) {
        super();
        this.context=meetingInternalActivity;
        this.people=peopleList;
    }

    @Override
    public int getItemCount() {
        return people.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolde viewHolde = (ViewHolde) holder;
        final M_employee m_employee = people.get(position);
        final String name = m_employee.getEmployee_name();
        final String jobNo = m_employee.getEmployee_jobno();
        viewHolde.tvName.setText(name);
        viewHolde.tvAccount.setText(jobNo);
        // tvDept is cleared, then filled only when virtual departments are on and a department is found
        // for the employee's virtual_dept_code.
        viewHolde.tvDept.setText("");
        // Clearing first matters because holders are reused. Without it, a row could keep an
        // earlier employee's department name when this lookup finds nothing.
        if (UserUtils.isVirtualDeptEnabled()) {
            //如果启用了虚拟部门名称，则显示
            //找到虚拟部门名称
            M_fictitious_dept deptByCode = EmployeeDao.getInstance().getFictitiousDept(m_employee.getVirtual_dept_code());
            if (deptByCode != null) {
                viewHolde.tvDept.setText(deptByCode.getDept_name());
            }
        }
        viewHolde.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选定人员
                MessageEvent messageEvent = new MessageEvent("Meeting_Internal_People_Refresh");
                // name and jobNo were captured at bind time, so the event names the employee this
                // holder last showed.
                Child2 child2 = new Child2(name, jobNo);
                messageEvent.setChild2(child2);
                EventBus.getDefault().post(messageEvent);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the root's layout attributes apply,
        // while RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.rv_people, parent, false);
        ViewHolde viewHolde = new ViewHolde(view);
        return viewHolde;
    }
    static class ViewHolde extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_account)
        TextView tvAccount;
        @BindView(R.id.tv_dept)
        TextView tvDept;
        public View itemView;

        ViewHolde(View root) {
            super(root);
            this.itemView = root;
            ButterKnife.bind(this, root);
        }
    }

}
