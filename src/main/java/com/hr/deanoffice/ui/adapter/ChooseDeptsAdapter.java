/*
 * Lists ChooseDeptBean entries by name and reports taps through EventBus, keeping no colour or
 * selection state. With clickMode "1" a tap posts Choose_Dept with the department's name and code.
 * With "0" a tap redraws the row and posts Choose_Dept_More, always marked Choose_Add, with the
 * code in both Child2 and deptCode. Other values, null included, attach no handler.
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
import com.hr.deanoffice.bean.ChooseDeptBean;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.parent.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ChooseDeptsAdapter extends RecyclerView.Adapter {

    /**
     * Read by position on every bind and held by reference, so changes the caller makes to the
     * list show only after a notify call.
     */
    private List<ChooseDeptBean> beans;

    private Context context;

    private String clickMode;

    /**
     *
     * @param clickMode 点击模式（0：多选    1：单选）
     */
    public ChooseDeptsAdapter(BaseActivity context, String clickMode, List<ChooseDeptBean> beans) {
        this.context = context;
        this.beans = beans;
        this.clickMode=clickMode;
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
         * The whole row view, used as the click target.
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
        return beans.size();
    }

    /**
     * 初始化具体子的view
     * @param holder 布局
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holderNew = (ViewHolder) holder;
        ChooseDeptBean bean = beans.get(position);
        // Name and code are copied into finals so the click handlers post the values of the row as
        // it was bound.
        final String deptName= bean.getDept_name() ;
        holderNew.tvDept.setText(deptName);
        final String deptCode=bean.getDept_code();
        if (clickMode!=null){
            if (clickMode.equals("1")){
                //单选模式
                holderNew.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MessageEvent messageEvent = new MessageEvent("Choose_Dept");
                        messageEvent.setChild2(new Child2(deptName, deptCode));
                        EventBus.getDefault().post(messageEvent);
                    }
                });

            }else if (clickMode.equals("0")){
                //多选模式
                holderNew.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //刷新界面
                        notifyItemChanged(position);
                        MessageEvent messageEvent = new MessageEvent("Choose_Dept_More");

                        messageEvent.setChild2(new Child2(deptName, deptCode));
                        messageEvent.setDeptCode(deptCode);
                            // A repeated tap on the same row posts another Choose_Add with the
                            // same code; this adapter never posts Choose_Delete.
                            messageEvent.setNoticeType("Choose_Add");
                            EventBus.getDefault().post(messageEvent);

                    }
                });
            }
        }
    }

    /**
     * 初始化布局
     * @param viewGroup 容器
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // With a null parent, RecyclerView supplies default layout parameters for the row's root.
        View view = View.inflate(context, R.layout.item_choose_dept, null);
        return new ViewHolder(view);
    }
}
