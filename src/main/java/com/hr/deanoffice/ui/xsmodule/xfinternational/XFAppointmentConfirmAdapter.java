/*
 * Renders each appointment row with its department, count, time, doctor and state label, and wires
 * three actions per row. Stop and confirm first ask for confirmation. They then send the row,
 * serialized as JSON, with a target state through DataRequestTask, and call the
 * OnDataChangedListener when the reply type is "2" so the owner can reload. Replace opens
 * XFReplaceDoctorChoiceActivity with the same JSON. The row list is the caller's own instance, so
 * the caller changes it and then notifies this adapter.
 */
package com.hr.deanoffice.ui.xsmodule.xfinternational;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XFAppointmentConfirmRequestBean;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.DataRequestTask;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action0;
import rx.functions.Action2;

public class XFAppointmentConfirmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Stored without copying, so rows the caller adds or clears show up once the caller notifies.
     */
    private final ArrayList<XFAppointmentConfirmRequestBean.Bean> items;
    /**
     * Optional; when it is null, a successful stop or confirm only shows its toast.
     */
    private OnDataChangedListener listener;

    /**
     * Called after a stop or confirm request replies with type "2".
     */
    public interface OnDataChangedListener {
        void onDataChanged();
    }

    public void setListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    public XFAppointmentConfirmAdapter(BaseActivity context, ArrayList<XFAppointmentConfirmRequestBean.Bean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ViewHolder holder = (ViewHolder) holder1;
        final XFAppointmentConfirmRequestBean.Bean item = items.get(position);
        // A null row is skipped, leaving the holder as it was.
        if (item == null) return;

        // Serialized once here and captured by all three handlers, so every action sends the row
        // as it was at bind time.
        final String rowJson = JsonUtils.toJson(items.get(position));
        String doctorName = "";
        if (item.getFORMEDICAL_DOCT_NAME() != null) {
            doctorName = item.getFORMEDICAL_DOCT_NAME();
        }
        // STATE decides whether rlItem is visible, the colour of the state label and whether the
        // doctor name is appended. Only 0 and 4 show rlItem, while 2, 4 and 5 append the name in
        // parentheses: STATE_NAME "A" with doctor "B" gives "A(B)", and with no doctor name "A()".
        // With a null STATE, neither view is touched in this bind.
        if(item.getSTATE() != null) {
            if(item.getSTATE() == 0) {
                holder.rlItem.setVisibility(View.VISIBLE);
                holder.tvState.setTextColor(Color.parseColor("#fe1e1e"));
                holder.tvState.setText(item.getSTATE_NAME() != null ? item.getSTATE_NAME() : "");
            } else if(item.getSTATE() == 1) {
                holder.rlItem.setVisibility(View.GONE);
                holder.tvState.setTextColor(Color.parseColor("#666666"));
                holder.tvState.setText(item.getSTATE_NAME() != null ? item.getSTATE_NAME() : "");
            } else if(item.getSTATE() == 2) {
                holder.rlItem.setVisibility(View.GONE);
                holder.tvState.setTextColor(Color.parseColor("#666666"));
                holder.tvState.setText(item.getSTATE_NAME() != null ? item.getSTATE_NAME() + "(" + doctorName + ")" : "");
            } else if(item.getSTATE() == 3) {
                holder.rlItem.setVisibility(View.GONE);
                holder.tvState.setTextColor(Color.parseColor("#666666"));
                holder.tvState.setText(item.getSTATE_NAME() != null ? item.getSTATE_NAME() : "");
            } else if(item.getSTATE() == 4) {
                holder.rlItem.setVisibility(View.VISIBLE);
                holder.tvState.setTextColor(Color.parseColor("#fe1e1e"));
                holder.tvState.setText(item.getSTATE_NAME() != null ? item.getSTATE_NAME() + "(" + doctorName + ")" : "");
            } else if(item.getSTATE() == 5) {
                holder.rlItem.setVisibility(View.GONE);
                holder.tvState.setTextColor(Color.parseColor("#017572"));
                holder.tvState.setText(item.getSTATE_NAME() != null ? item.getSTATE_NAME() + "(" + doctorName + ")" : "");
            } else {
                holder.rlItem.setVisibility(View.GONE);
                holder.tvState.setTextColor(Color.parseColor("#666666"));
                holder.tvState.setText(item.getSTATE_NAME() != null ? item.getSTATE_NAME() : "");
            }
        }
        // NOON_CODE "1" and "2" map to the morning and afternoon labels, and any other non-null
        // code maps to evening; a null code adds only a trailing space after the date.
        String noonText = "";
        if (item.getNOON_CODE()!= null) {
            String noonCode = item.getNOON_CODE();
            if (noonCode.equals("1")) {
                noonText = "上午";
            } else if (noonCode.equals("2")) {
                noonText = "下午";
            } else {
                noonText = "晚上";
            }
        }
        // Each line keeps its bare label when the value is null; otherwise two spaces separate
        // label and value.
        holder.tvDept.setText(item.getDEPT_NAME() == null ? "就诊科室:" : "就诊科室:  " + item.getDEPT_NAME());
        holder.tvPersonNumber.setText(item.getYYRS() == null ? "预约人数:" : "预约人数:  " + item.getYYRS());
        holder.tvTime.setText(item.getSEE_DATE() == null ? "坐诊时间:" : "坐诊时间:  " + item.getSEE_DATE() + " " + noonText);
        holder.tvDoctor.setText(item.getDOCT_NAME() == null ? "坐诊医生:" : "坐诊医生:  " + item.getDOCT_NAME());

        // Stop sends state "3", and the request is made only inside the dialog's onConfirm action.
        holder.tvStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfirmDialog(context, 1)
                        .setTitle("提示").setMessage("是否确认停诊").onConfirm(new Action0() {
                    @Override
                    public void call() {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("rowJson", rowJson);
                        map.put("state", "3");
                        // Stop and confirm both pass "7" here and differ only in the state value.
                        DataRequestTask task = new DataRequestTask(context, "7", map);
                        task.request(new Action2<String, String>() {
                            @Override
                            public void call(String type, String msg) {
                                // A null type or an empty message ends the callback silently;
                                // otherwise the message is toasted, and only type "2" triggers the
                                // owner's reload.
                                if (type == null || msg.equals("")) {
                                    return;
                                }
                                ToastUtils.show(msg);
                                if (type.equals("2") && listener != null) {
                                    listener.onDataChanged();
                                }
                            }
                        });
                    }
                });
            }
        });
        holder.tvReplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replace passes the row JSON plus DEPT_CODE as deptCode and LEVL_CODE as
                // titleCode, each defaulting to an empty string when null.
                Intent intent = new Intent(context, XFReplaceDoctorChoiceActivity.class);
                intent.putExtra("rowJson", rowJson);
                String deptCode = item.getDEPT_CODE() == null ? "" : item.getDEPT_CODE();
                String titleCode = item.getLEVL_CODE() != null ?  item.getLEVL_CODE() : "";
                intent.putExtra("deptCode", deptCode);
                intent.putExtra("titleCode", titleCode);
                context.startActivity(intent);
            }
        });
        holder.tvConFirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfirmDialog(context, 1)
                        .setTitle("提示").setMessage("是否确认确诊").onConfirm(new Action0() {
                    @Override
                    public void call() {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("rowJson", rowJson);
                        // Confirm uses state "1", with the same request and reply handling as
                        // stop.
                        map.put("state", "1");
                        DataRequestTask task = new DataRequestTask(context, "7", map);
                        task.request(new Action2<String, String>() {
                            @Override
                            public void call(String type, String msg) {
                                if (type == null || msg.equals("")) {
                                    return;
                                }
                                ToastUtils.show(msg);
                                if (type.equals("2") && listener != null) {
                                    listener.onDataChanged();
                                }
                            }
                        });
                    }
                });
            }
        });
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached, because RecyclerView
        // attaches row views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_xf_appointment_confirm, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds the views of one row; ButterKnife.bind in the constructor fills the annotated fields
     * through the matching ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private View itemView;

        ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.tv_dept)
        TextView tvDept;
        @BindView(R.id.tv_personNumber)
        TextView tvPersonNumber;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_doctor)
        TextView tvDoctor;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_stop)
        TextView tvStop;
        @BindView(R.id.tv_replace)
        TextView tvReplace;
        @BindView(R.id.tv_confirm)
        TextView tvConFirm;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
    }

}
