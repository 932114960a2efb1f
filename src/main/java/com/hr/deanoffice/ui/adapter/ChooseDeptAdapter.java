/*
 * Lists M_fictitious_dept entries for choosing departments, colours each row by its can_click flag
 * and reports taps through EventBus. With clickMode "1" a tap posts Choose_Dept with the name and
 * code. With "0" a tap toggles can_click, saves it through EmployeeDao, redraws the row and posts
 * Choose_Dept_More marked as an add or a delete. Any other clickMode, null included, attaches no
 * handler.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.Child2;
import com.hr.deanoffice.bean.M_fictitious_dept;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.utils.EmployeeDao;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ChooseDeptAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, and the multi-select handler changes these same objects, so the caller's
     * list sees the toggled can_click values.
     */
    private List<M_fictitious_dept> depts;
    private Context context;
    private String clickMode;

    /**
     * @param clickMode 点击模式（0：多选    1：单选）
     * @param depts     部门列表
     */
    public ChooseDeptAdapter(BaseActivity context, String clickMode, List<M_fictitious_dept> depts) {
        this.context = context;
        this.depts = depts;
        this.clickMode = clickMode;
    }

    /**
     * （视图重用）
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_dept)
        TextView tvDept;
        @BindView(R.id.root_rl)
        RelativeLayout rootRl;

        /**
         * Kept so the click listener covers the whole row rather than one bound child.
         */
        private View view;

        /**
         * 构造方法
         */
        ViewHolder(View v) {
            super(v);
            view = v;
            ButterKnife.bind(this, v);
        }
    }

    /**
     * 返回item的个数
     *
     * @return item个数
     */
    @Override
    public int getItemCount() {
        return depts.size();
    }

    /**
     * 初始化具体子的view
     *
     * @param holder 布局
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holderNew = (ViewHolder) holder;
        final M_fictitious_dept m_fictitious_dept = depts.get(position);
        final String deptName = m_fictitious_dept.getDept_name();
        holderNew.tvDept.setText(deptName);
        final String deptCode = m_fictitious_dept.getDept_code();
        // A can_click of 1 gives dept_clickable_bg, and any other value, such as 2 after a tap,
        // gives dept_unclickable_bg. The colour therefore follows the toggle once the row is
        // redrawn.
        holderNew.rootRl.setBackgroundColor(
                m_fictitious_dept.getCan_click() == 1 ?
                        context.getResources().getColor(R.color.dept_clickable_bg) :
                        context.getResources().getColor(R.color.dept_unclickable_bg));
            if (clickMode!=null) {
                if (clickMode.equals("1")) {
                holderNew.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MessageEvent messageEvent = new MessageEvent("Choose_Dept");
                        messageEvent.setChild2(new Child2(deptName, deptCode));
                        EventBus.getDefault().post(messageEvent);
                    }
                });

            } else if (clickMode.equals("0")) {
                //多选模式
                holderNew.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // 1 becomes 2 and every other value becomes 1: a row at 1 goes to 2, a row
                        // at 2 returns to 1, and a row at 0 would become 1.
                        m_fictitious_dept.setCan_click(m_fictitious_dept.getCan_click()==1?2:1);
                        EmployeeDao.getInstance().updateDept(m_fictitious_dept);
                        //刷新界面
                        notifyItemChanged(position);
                        MessageEvent messageEvent = new MessageEvent("Choose_Dept_More");

                        messageEvent.setChild2(new Child2(deptName, deptCode));
                        messageEvent.setDeptCode(deptCode);
                        // The flag is already toggled here. 1 means the row was just switched back
                        // from 2, so the event asks for Choose_Delete; 2 means it was just chosen,
                        // so it asks for Choose_Add.
                        if (m_fictitious_dept.getCan_click()==1) {
                            messageEvent.setNoticeType("Choose_Delete");
                            EventBus.getDefault().post(messageEvent);
                        }else {
                            messageEvent.setNoticeType("Choose_Add");
                            EventBus.getDefault().post(messageEvent);
                        }
                    }
                });
            }
        }
    }

    /**
     * 初始化布局
     *
     * @param viewGroup 容器
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // With a null parent the row's root layout parameters from the layout file are not
        // applied, and RecyclerView supplies default ones.
        View view = View.inflate(context, R.layout.item_choose_dept, null);
        return new ViewHolder(view);
    }
}
