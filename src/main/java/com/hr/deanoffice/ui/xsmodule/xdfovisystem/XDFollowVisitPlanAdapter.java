/*
 * Shows follow-up visit plans as rows of a RecyclerView and lets the user open, delete, stop or
 * restore a plan. One mode string, operateType, is shared by every row. At bind time it picks the
 * labels of the two action texts. At click time it picks which confirm dialog and request type the
 * second text triggers, and which type the detail screen receives. Tapping a row starts
 * XDOperateFollowVisitPlanActivity with the mode and that row's bean. A confirmed action sends the
 * plan id through DataRequestTask, and a reply with a code and a non-empty message shows that
 * message and calls the data-change listener so the owner can reload.
 */
package com.hr.deanoffice.ui.xsmodule.xdfovisystem;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XDFollowVisitPlanRequestBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action0;
import rx.functions.Action2;

public class XDFollowVisitPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the very list given to the constructor, not a copy, so the owner changes it in place
     * and must notify the adapter itself.
     */
    private final ArrayList<XDFollowVisitPlanRequestBean> planList;
    private final Context context;
    /**
     * Mode for the whole list: "0" delete, "1" stop (the default), "2" restore. Labels follow the
     * value at bind time, while clicks read it when tapped. After changing it the owner must
     * rebind the rows so the labels match what a click does.
     */
    public String operateType = "1";

    public interface OnDataChangeListener {
        void onDataChanged();
    }

    private OnDataChangeListener listener; // 操作成功后刷新数据的监听器

    public void setOnDataChangeListener(OnDataChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Only the context and the list reference are kept; the listener is attached later through the
     * setter and may stay null.
     */
    public XDFollowVisitPlanAdapter(BaseActivity context, ArrayList<XDFollowVisitPlanRequestBean> logList) {
        this.context = context;
        this.planList = logList;
    }

    @Override
    public int getItemCount() {
        return planList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        XDFollowVisitPlanRequestBean bean = planList.get(position);
        // A null entry returns before anything is set, so the recycled row keeps showing what it
        // last displayed.
        if (bean == null) {
            return;
        }
        //计划名称
        viewHolder.tvPlanName.setText(bean.getPlanName() == null ? "" : bean.getPlanName());

        //计划类型
        if (bean.getPlanTypeName() == null) {
            // Visibility is set in both branches because holders are reused; a row hidden for one
            // plan would otherwise stay hidden for the next plan bound to it.
            viewHolder.tvPlanTypeName.setVisibility(View.GONE);
        } else {
            viewHolder.tvPlanTypeName.setVisibility(View.VISIBLE);
            viewHolder.tvPlanTypeName.setText(bean.getPlanTypeName());
        }
        //计划执行方式
        viewHolder.tvPlanExecType.setText(bean.getPlanExecTypeName() == null ? "" : bean.getPlanExecTypeName());

        //患者姓名
        viewHolder.tvPatientName.setText(bean.getPatientName() == null ? "" : bean.getPatientName());

        //患者性别
        viewHolder.tvPatientSexName.setText(bean.getPatientSexName() == null ? "" : bean.getPatientSexName());

        //患者年龄
        viewHolder.tvPatientAge.setText(bean.getPatientAge() == null ? "" : bean.getPatientAge() + "岁");

        //随访时间
        viewHolder.tvFollowupTime.setText(bean.getFollowupTime() == null ? "" : bean.getFollowupTime());

        // A new listener is set on every bind so the click captures the bean of the current
        // position, not of the row the holder showed before.
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mode is read when the row is tapped, and the whole bean travels under the
                // "bean" extra next to the mode under "type".
                Intent intent = new Intent(context, XDOperateFollowVisitPlanActivity.class);
                intent.putExtra("type", operateType);
                intent.putExtra("bean", bean);
                context.startActivity(intent);
            }
        });
        // A value other than "0", "1" or "2" sets no labels, so a reused row keeps whatever texts
        // it had.
        if (operateType.equals("0")) {
            viewHolder.tvCompile.setText("编辑");
            viewHolder.tvStop.setText("删除");
        } else if (operateType.equals("1")) {
            viewHolder.tvCompile.setText("编辑");
            viewHolder.tvStop.setText("停止");
        } else if (operateType.equals("2")) {
            viewHolder.tvCompile.setText("查看");
            viewHolder.tvStop.setText("恢复");
        }
        viewHolder.tvStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three branches differ only in the dialog message and in the type code passed
                // to DataRequestTask, which is the same string as the mode. With any other mode a
                // tap on this text does nothing.
                if (operateType.equals("0")) {
                    //删除逻辑
                    ConfirmDialog yesOrNoDialog = new ConfirmDialog(context, 1);
                    yesOrNoDialog.setTitle("提示").setMessage("是否确认删除").onConfirm(new Action0() {
                        @Override
                        public void call() {
                            HashMap<String, Object> operateData = new HashMap<>();
                            // A plan without an id still sends the planId key, with an empty
                            // string as its value.
                            operateData.put("planId", bean.getId() == null ? "" : bean.getId());
                            DataRequestTask requestTask = new DataRequestTask(context, "0", operateData);
                            requestTask.request(new Action2<String, String>() {
                                @Override
                                public void call(String code, String msg) {
                                    // A null code or an empty message ends the callback with no
                                    // toast and no refresh, so the list only reloads after a reply
                                    // that carries a message.
                                    if (code == null || msg.equals("")) {
                                        return;
                                    }
                                    ToastUtils.show(msg);
                                    // The refresh is optional; with no listener set, the toast
                                    // appears but the list stays as it was until the owner reloads
                                    // it some other way.
                                    if (listener != null) {
                                        listener.onDataChanged();
                                    }
                                }
                            });
                        }
                    });
                } else if (operateType.equals("1")) {
                    //停止逻辑
                    ConfirmDialog yesOrNoDialog = new ConfirmDialog(context, 1);
                    yesOrNoDialog.setTitle("提示").setMessage("停止后随访不能继续运行,是否停止?").onConfirm(new Action0() {
                        @Override
                        public void call() {
                            HashMap<String, Object> operateData = new HashMap<>();
                            operateData.put("planId", bean.getId() == null ? "" : bean.getId());
                            // Same flow as the delete branch, with type "1" and a warning that a
                            // stopped follow-up cannot continue.
                            DataRequestTask requestTask = new DataRequestTask(context, "1", operateData);
                            requestTask.request(new Action2<String, String>() {
                                @Override
                                public void call(String code, String msg) {
                                    if (code == null || msg.equals("")) {
                                        return;
                                    }
                                    ToastUtils.show(msg);
                                    if (listener != null) {
                                        listener.onDataChanged();
                                    }
                                }
                            });
                        }
                    });

                } else if (operateType.equals("2")) {
                    //恢复逻辑
                    ConfirmDialog yesOrNoDialog = new ConfirmDialog(context, 1);
                    yesOrNoDialog.setTitle("提示").setMessage("是否确认恢复").onConfirm(new Action0() {
                        @Override
                        public void call() {
                            HashMap<String, Object> operateData = new HashMap<>();
                            operateData.put("planId", bean.getId() == null ? "" : bean.getId());
                            // Same flow again with type "2"; this mode also labels the first text
                            // as view rather than edit.
                            DataRequestTask requestTask = new DataRequestTask(context, "2", operateData);
                            requestTask.request(new Action2<String, String>() {
                                @Override
                                public void call(String code, String msg) {
                                    if (code == null || msg.equals("")) {
                                        return;
                                    }
                                    ToastUtils.show(msg);
                                    if (listener != null) {
                                        listener.onDataChanged();
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView while leaving the adding of the view to RecyclerView.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_d_x_follow_visit_patient, parent, false);
        return new XDFollowVisitPlanAdapter.ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_plan_name)
        TextView tvPlanName;
        @BindView(R.id.tv_plan_type_name)
        TextView tvPlanTypeName;
        @BindView(R.id.tv_plan_exec_type)
        TextView tvPlanExecType;
        @BindView(R.id.tv_patient_name)
        TextView tvPatientName;
        @BindView(R.id.tv_patient_sex_name)
        TextView tvPatientSexName;
        @BindView(R.id.tv_patient_age)
        TextView tvPatientAge;
        @BindView(R.id.tv_followup_time)
        TextView tvFollowupTime;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_compile)
        TextView tvCompile;
        @BindView(R.id.tv_stop)
        TextView tvStop;
        private View rootView;

        ViewHolder(View view) {
            super(view);
            this.rootView = view;
            // Binding runs in the constructor so every field is set before the first
            // onBindViewHolder uses it; a missing id fails here, when the row is created.
            ButterKnife.bind(this, view);
        }
    }
}
