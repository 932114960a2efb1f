/*
 * Lists employees as selectable rows showing name, job number and, when virtual departments are
 * on, the virtual department name. Tapping a row flips the employee's can_click flag between 1 and
 * 0. It then posts a Meeting_Internal_People_Refresh event carrying a Child2 whose check mirrors
 * the new state, and redraws the whole list. A flag of 0 means selected, matching how
 * DeptEmployeeLoader marks users already chosen.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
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
import com.hr.deanoffice.bean.M_fictitious_dept;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.utils.LogUtil;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.EmployeeDao;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class EmailInternalAddPeopleAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<M_employee> people;

    /**
     * Takes a BaseActivity but keeps it only as a Context, for inflating views and reading
     * colours.
     */
    public EmailInternalAddPeopleAdapter(BaseActivity context, ArrayList<M_employee> people) {
        this.context = context;
        this.people = people;
    }

    @Override
    public int getItemCount() {
        return people.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolde holde = (ViewHolde) holder;
        final M_employee employee = people.get(position);
        String name = employee.getEmployee_name();
        String jobNo = employee.getEmployee_jobno();
        holde.tvName.setText(name);
        holde.tvAccount.setText(jobNo);
        // A flag of 1 gets dept_clickable_bg; 0 or any other value gets dept_unclickable_bg.
        holde.ll_root.setBackgroundColor(employee.getCan_click() == 1 ? context.getResources().getColor(R.color.dept_clickable_bg) : context.getResources().getColor(R.color.dept_unclickable_bg));
        // Department text is set only when virtual departments are enabled and the lookup finds
        // one. Otherwise tvDept is left empty.
        holde.tvDept.setText("");
        // Clearing the text first matters because a recycled holder may still show the previous
        // employee's department.
        if(UserUtils.isVirtualDeptEnabled()) {
            M_fictitious_dept fictitiousDept = EmployeeDao.getInstance().getFictitiousDept(employee.getVirtual_dept_code());
            if(fictitiousDept!=null) {
                holde.tvDept.setText(fictitiousDept.getDept_name());
            }
        }
        // The listener is replaced on each bind so it acts on the employee at this position; name
        // and jobNo are the values read at bind time.
        holde.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.log("-----11 000");
                // Only 0 turns back to 1. A value of 1 or any other value becomes 0; for example,
                // 2 becomes 0 and the row then counts as selected.
                if (employee.getCan_click() == 0) {
                    employee.setCan_click(1);
                } else {
                    employee.setCan_click(0);
                }
                MessageEvent event = new MessageEvent("Meeting_Internal_People_Refresh");
                Child2 child2 = new Child2(name, jobNo);
                // check is true exactly when the flag is now 0, so the event tells whether this
                // person is now selected.
                if(employee.getCan_click()==0){
                    child2.setCheck(true);
                }else{
                    child2.setCheck(false);
                }
                event.setChild2(child2);
                EventBus.getDefault().post(event);
                // Redraws every row so the tapped row's background follows its new flag.
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_email_internal_add_people,parent,false);
        ViewHolde holde = new ViewHolde(view);
        return holde;
    }

    static class ViewHolde extends RecyclerView.ViewHolder {
        public View itemView;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tv_account)
        TextView tvAccount;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.tv_dept)
        TextView tvDept;

        ViewHolde(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this,itemView);
        }
    }
}
