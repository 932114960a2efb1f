/*
 * Shows examination orders in a RecyclerView, one row per MedicalExaminationModel. listType is
 * fixed at construction and selects which views each row shows and what its third button says. It
 * also decides whether the chat button checks the order first and which chat view type the message
 * carries. Each bind attaches fresh listeners that capture that row's values, and two of the
 * buttons pass their current text to ChatHelper. sendIMMessage builds the chat message from the
 * current user and the row's patient, then opens the chat.
 */
package com.hr.deanoffice.ui.medicalexamination.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MedicalExaminationModel;
import com.hr.deanoffice.bean.dbmodel.IMMessageInfo;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.medicalexamination.activity.MedicalExaminationActivity;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.utils.StringUtils;

import java.util.ArrayList;

import rx.functions.Action0;

public class MedicalExaminationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-visible so the click listener classes can use it; it serves as context for
     * inflating, strings, resources, ChatHelper and the dialog.
     */
    MedicalExaminationActivity activity;
    /**
     * Values 1, 2 and 3 each have their own row layout; any other value is drawn the same way as
     * 1.
     */
    int listType;
    /**
     * The caller's list is stored as given, so the caller must notify the adapter after changing
     * it.
     */
    private ArrayList<MedicalExaminationModel> models;

    public MedicalExaminationAdapter(MedicalExaminationActivity activity, ArrayList<MedicalExaminationModel> models,int listType) {
        this.activity = activity;
        this.models = models;
        this.listType = listType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only for layout parameters.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_medical_examination, parent, false));
    }

    @Override
    public int getItemCount() {
        // The list must not be null, or the item count itself throws.
        return models.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_communication)
        TextView tvCommunication;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_package_name)
        TextView tvPackageName;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_remove)
        TextView tvRemove;
        @BindView(R.id.tv_report_status)
        TextView tvReportStatus;
        @BindView(R.id.tv_read_status)
        TextView tvReadStatus;
        @BindView(R.id.tv_report_time)
        TextView tvReportTime;
        @BindView(R.id.ll_reprt)
        LinearLayout llReprt;
        @BindView(R.id.tv_button_one)
        TextView tvButtonOne;
        @BindView(R.id.tv_button_two)
        TextView tvButtonTwo;
        @BindView(R.id.tv_button_three)
        TextView tvButtonThree;
        @BindView(R.id.tv_rotate_status)
        TextView tvRoateStatus;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the row's binding class; the fields stay null if
            // binding fails.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final MedicalExaminationModel model = models.get(position);
        // A null entry returns before any text, visibility or listener is set.
        if (model == null) {
            return;
        }
        String name = StringUtils.nullToEmpty(model.getName());
        String sex = StringUtils.nullToEmpty(model.getSex());
        // An age of 0 is treated as unknown and left out of the name line below.
        int age = model.getAge();
        // These values may be null; they are converted to empty strings only where they are shown.
        String status = model.getStatus();
        final String examName = model.getExamName();
        String createTime = model.getCreateTime();
        String ordersStatus = model.getOrdersStatus();
        String ordersTime = model.getOrdersTime();
        String statusCode = model.getStatusCode();
        String ordersStatusCode = model.getOrdersStatusCode();
        // The identifiers used by the listeners are normalized here, so the click handlers and the
        // chat never receive null for them.
        final String account = StringUtils.nullToEmpty(model.getAccount());
        final String patientId = StringUtils.nullToEmpty(model.getPatientId());
        final String ordersListNo = StringUtils.nullToEmpty(model.getOrdersListNo());
        final String photoUrl = StringUtils.nullToEmpty(model.getPhotoUrl());
        final String issueCode = StringUtils.nullToEmpty(model.getIssueCode());
        final String registerId = StringUtils.nullToEmpty(model.getRegisterId());
        // Example: name X, sex 男 and age 0 give "X  男  ", while age 30 gives "X  男  30岁".
        viewHolder.tvName.setText(name + "  " + sex + "  " + (age == 0 ? "" : age + "岁"));
        viewHolder.tvRoateStatus.setText(StringUtils.nullToEmpty(status));
        viewHolder.tvPackageName.setText(StringUtils.nullToEmpty(examName));
        // Each of these resource strings takes the value as a format argument, and a null value
        // becomes an empty string.
        viewHolder.tvOrderTime.setText(activity.getString(R.string.doctor_examin_order_time, StringUtils.nullToEmpty(createTime)));
        viewHolder.tvReportStatus.setText(activity.getString(R.string.doctor_report_status, StringUtils.nullToEmpty(ordersStatus)));
        viewHolder.tvReportTime.setText(activity.getString(R.string.doctor_report_time, StringUtils.nullToEmpty(ordersTime)));
        // the list type decides which views and button texts are shown
        if (listType == 1) {
            viewHolder.llReprt.setVisibility(View.GONE);
            // INVISIBLE keeps the status view's space in the row, whereas GONE removes it.
            viewHolder.tvStatus.setVisibility(View.INVISIBLE);
            viewHolder.tvRoateStatus.setVisibility(View.GONE);
            viewHolder.tvReadStatus.setVisibility(View.GONE);
            viewHolder.tvRemove.setVisibility(View.GONE);
            viewHolder.tvButtonThree.setText(activity.getString(R.string.COMMIT));
        } else if (listType == 2) {
            viewHolder.llReprt.setVisibility(View.GONE);
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
            viewHolder.tvRoateStatus.setVisibility(View.VISIBLE);
            viewHolder.tvReadStatus.setVisibility(View.GONE);
            // TextUtils.equals handles null, so a null statusCode takes the else branch.
            if (TextUtils.equals(statusCode, "1")) {
                viewHolder.tvButtonThree.setText(activity.getString(R.string.COMMIT));
                viewHolder.tvRemove.setVisibility(View.VISIBLE);
                viewHolder.tvRoateStatus.setBackground(activity.getResources().getDrawable(R.drawable.medical_examination_red_shape));
                viewHolder.tvRoateStatus.setTextColor(activity.getResources().getColor(R.color.red));
            } else {
                // Any status other than "1" shows the cancel-to-submit label and hides the remove
                // action.
                viewHolder.tvButtonThree.setText(activity.getString(R.string.CANCEL_TO_SUBMIT));
                viewHolder.tvRemove.setVisibility(View.GONE);
                viewHolder.tvRoateStatus.setBackground(activity.getResources().getDrawable(R.drawable.green_shape));
                viewHolder.tvRoateStatus.setTextColor(activity.getResources().getColor(R.color.chart_title));
            }
        } else if (listType == 3) {
            viewHolder.llReprt.setVisibility(View.VISIBLE);
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
            viewHolder.tvRoateStatus.setVisibility(View.VISIBLE);
            // Only an ordersStatusCode of "1" shows the read status and the report time; null or
            // any other code hides both.
            if (TextUtils.equals(ordersStatusCode, "1")){
                viewHolder.tvReadStatus.setVisibility(View.VISIBLE);
                viewHolder.tvReportTime.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tvReadStatus.setVisibility(View.GONE);
                viewHolder.tvReportTime.setVisibility(View.GONE);
            }
            // In type 3 the status badge is always green, whatever the codes.
            viewHolder.tvRoateStatus.setBackground(activity.getResources().getDrawable(R.drawable.green_shape));
            viewHolder.tvRoateStatus.setTextColor(activity.getResources().getColor(R.color.chart_title));
            viewHolder.tvRemove.setVisibility(View.GONE);
            viewHolder.tvButtonThree.setText(activity.getString(R.string.BESIDE_MEDICAL));
        } else {
            // Fallback for unknown list types; it matches the type 1 layout exactly.
            viewHolder.llReprt.setVisibility(View.GONE);
            viewHolder.tvStatus.setVisibility(View.INVISIBLE);
            viewHolder.tvRoateStatus.setVisibility(View.GONE);
            viewHolder.tvReadStatus.setVisibility(View.GONE);
            viewHolder.tvRemove.setVisibility(View.GONE);
            viewHolder.tvButtonThree.setText(activity.getString(R.string.COMMIT));
        }

        // Listeners are created again on each bind, replacing those left by the row previously
        // shown in this holder.
        viewHolder.tvButtonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatHelper.getInstance().openOrder(activity, ordersListNo);
            }
        });
        viewHolder.tvButtonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's current text is sent as the action; this adapter never sets that
                // text, so it comes from the layout.
                ChatHelper.getInstance().handleIssueAction(activity, issueCode, registerId, viewHolder.tvButtonTwo.getText().toString());
            }
        });
        viewHolder.tvButtonThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label set above (COMMIT, CANCEL_TO_SUBMIT or BESIDE_MEDICAL) is what
                // handleOrderAction receives.
                ChatHelper.getInstance().handleOrderAction(activity, ordersListNo, viewHolder.tvButtonThree.getText().toString());
            }
        });
        viewHolder.tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirmOrder runs only from the dialog's confirm action; dismissing the dialog
                // does nothing.
                new ConfirmDialog(activity, 1)
                        .setTitle(activity.getString(R.string.DOCTOR_TIPS))
                        .setMessage(activity.getString(R.string.remove_dept_tips))
                        .onConfirm(new Action0() {
                            @Override
                            public void call() {
                                activity.confirmOrder(ordersListNo);
                            }
                        });
            }
        });
        // This view can only be seen in list type 3 when ordersStatusCode is "1".
        viewHolder.tvReadStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatHelper.getInstance().handleReadStatus();
            }
        });
        // Passes the normalized values, except examName, which goes through as read and may be
        // null.
        viewHolder.tvCommunication.setOnClickListener(new CommunicationClickListener(this, ordersListNo, account, patientId, name, photoUrl, age, sex, examName, issueCode, registerId));
    }

    /**
     * Package-private so that CommunicationClickListener and ConfirmCallback can reach it; both
     * paths end here.
     */
    final void sendIMMessage(String account,String patientId,String name,String photoUrl,String ordersListNo,int age,String sex,String examName,String issueCode,String registerId) {
        IMMessageInfo imMessageInfo = new IMMessageInfo();
        // 设置消息的发送者信息
        imMessageInfo.setFrom(ChatHelper.getInstance().getCurrentAccount());
        // The current account serves as both the sender and the sender id.
        imMessageInfo.setFromId(ChatHelper.getInstance().getCurrentAccount());
        imMessageInfo.setFromName(ChatHelper.getInstance().getUserName());
        // The sender photo is always empty.
        imMessageInfo.setFromPhoto("");
        imMessageInfo.setFromDomainName(ChatHelper.getInstance().getDomainName());
        // 设置消息的接收者信息
        imMessageInfo.setTo(account);
        imMessageInfo.setToId(patientId);
        imMessageInfo.setToName(name);
        imMessageInfo.setToPhoto(photoUrl);
        // The receiver's domain comes from ServerConfig, while the sender's domain comes from
        // ChatHelper.
        imMessageInfo.setToDomainName(ServerConfig.getInstance().getDomainName());
        imMessageInfo.setChatType(10);
        imMessageInfo.setOrdersListNo(ordersListNo);
        imMessageInfo.setName(name);
        imMessageInfo.setAge(age);
        imMessageInfo.setSex(sex);
        imMessageInfo.setExamName(examName);
        imMessageInfo.setIssueCode(issueCode);
        imMessageInfo.setRegisterId(registerId);
        // List type 1 gets view type 5 and every other type gets 6, in step with the order check
        // that only type 1 performs before reaching here.
        if (listType == 1){
            imMessageInfo.setChatViewType(5);
        }else {
            imMessageInfo.setChatViewType(6);
        }
        ChatHelper.getInstance().openChat(activity,imMessageInfo);
    }

}
