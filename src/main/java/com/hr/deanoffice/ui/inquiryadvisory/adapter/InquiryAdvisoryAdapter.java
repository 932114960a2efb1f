/*
 * Shows inquiry rows in a RecyclerView and turns row taps into chat sessions. The mode given at
 * construction picks which status views appear and which taps open a chat. Mode 1 shows a
 * countdown and the confirm button, mode 2 shows the communication control, and mode 3 shows the
 * status name; any other value hides all three. Every chat opening goes through
 * sendConsultMessage, which builds an IMMessageInfo and hands it to ChatHelper. The confirm button
 * first runs ChatHelper.endInquiry through confirmAndSend and opens the chat only on a true
 * result.
 */
package com.hr.deanoffice.ui.inquiryadvisory.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InquiryAdvisoryModel;
import com.hr.deanoffice.bean.dbmodel.IMMessageInfo;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.chat.util.KeyboardHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.utils.StringUtils;

import java.util.ArrayList;

/**
 * 问诊项目adapter
 */
public class InquiryAdvisoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-visible so ConfirmClickListener can build its dialog and read strings from it.
     */
    BaseActivity activity;
    /**
     * Held by reference rather than copied, so the caller's later changes to the list become the
     * rows shown.
     */
    private ArrayList<InquiryAdvisoryModel> items;
    private int mode;

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Used only in mode 1, where it goes to KeyboardHelper.startCountdown together with the row
     * position.
     */
    private ResultCallback<Integer> callback;

    public InquiryAdvisoryAdapter(BaseActivity act, ArrayList<InquiryAdvisoryModel> items, int mode, ResultCallback<Integer> callback) {
        this.activity = act;
        this.items = items;
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Inflated against the parent without attaching, so RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_inquiry_advisory, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final InquiryAdvisoryModel model = items.get(i);
        // A null model returns early, which leaves the recycled holder with its previous text and
        // listeners.
        if (model == null) {
            return;
        }
        String patientName = StringUtils.nullToEmpty(model.getPatientName());
        String sexName = StringUtils.nullToEmpty(model.getSexName());
        int patientAge = model.getPatientAge();
        String statusName = model.getStatusName();
        String inquiryContent = model.getDescription();
        String createTime = model.getCreateTime();
        Long endTime = model.getHaveTime();
        String inquiryTypeName = model.getInquiryTypeName();
        final String account = StringUtils.nullToEmpty(model.getAccount());
        final String patientId = StringUtils.nullToEmpty(model.getPatientId());
        final String ordersListNo = StringUtils.nullToEmpty(model.getOrdersCode());
        final String accountPhoto = StringUtils.nullToEmpty(model.getAccountPhoto());

        // Joins name, sex and age with two spaces. For example, name "A", sex "M" and age 30 give
        // "A  M  30岁"; an age of 0 gives "A  M  ".
        viewHolder.tvName.setText(new StringBuilder().append(patientName).append("  ").append(sexName).append("  ").append(patientAge == 0 ? "" : (patientAge + "岁")).toString());
        viewHolder.tvPackageName.setText(StringUtils.nullToEmpty(inquiryContent));
        viewHolder.tvInquiryStatus.setText(StringUtils.nullToEmpty(inquiryTypeName));

        viewHolder.tvReservationTime.setText(activity.getString(R.string.inquiry_reservation_time, StringUtils.nullToEmpty(model.getInquiryDate())));
        viewHolder.tvOrderTime.setText(activity.getString(R.string.inquiry_order_time, StringUtils.nullToEmpty(createTime)));
        viewHolder.tvMedicalDetails.setText(StringUtils.nullToEmpty(model.getConsultTypeName()));

        // examName is the description text. Unlike the other values passed on, it is not run
        // through nullToEmpty, so it may be null.
        final String examName = inquiryContent;
        if (mode == 1) {
            viewHolder.tvCommunication.setVisibility(View.INVISIBLE);
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
            viewHolder.tvButtonOne.setVisibility(View.VISIBLE);
            // The status view gets the countdown icon with no text, and then a countdown toward
            // the row's haveTime value, driven by KeyboardHelper with the position and callback.
            KeyboardHelper.getInstance().setTitleAction(activity, viewHolder.tvStatus, R.drawable.ic_inquiry_countdown, "", 0);
            viewHolder.tvStatus.setTextColor(activity.getResources().getColor(R.color.inquiry_status_countdown));
            KeyboardHelper.getInstance().startCountdown(activity, viewHolder.tvStatus, endTime, i, R.string.inquiry_countdown_start, 2,callback);
        } else if (mode == 2) {
            viewHolder.tvCommunication.setVisibility(View.VISIBLE);
            viewHolder.tvStatus.setVisibility(View.INVISIBLE);
            viewHolder.tvButtonOne.setVisibility(View.GONE);
        } else if (mode == 3) {
            viewHolder.tvCommunication.setVisibility(View.INVISIBLE);
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
            viewHolder.tvButtonOne.setVisibility(View.GONE);
            viewHolder.tvStatus.setTextColor(activity.getResources().getColor(R.color.inquiry_status_done));
            KeyboardHelper.getInstance().setTitleAction(activity, viewHolder.tvStatus, 0, StringUtils.nullToEmpty(statusName), 1);
        } else {
            viewHolder.tvCommunication.setVisibility(View.INVISIBLE);
            viewHolder.tvStatus.setVisibility(View.INVISIBLE);
            viewHolder.tvButtonOne.setVisibility(View.GONE);
        }
        // Listeners are set on every bind regardless of mode, so a recycled holder picks up the
        // current row's data. The confirm button is visible only in mode 1.
        viewHolder.tvButtonOne.setOnClickListener(new ConfirmClickListener(this, ordersListNo, account, patientId, patientName, accountPhoto, patientAge, sexName, examName));
        viewHolder.tvButtonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These calls pass the raw model values, not the null-to-empty copies used when
                // opening a chat.
                ChatHelper.getInstance().openPatientDetails(activity, model.getPatientId(), model.getOrdersCode());
            }
        });

        viewHolder.tvButtonThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatHelper.getInstance().openCaseRecord(activity, model.getPatientId(), model.getOrdersCode());
            }
        });

        viewHolder.tvCommunication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The control is visible only in mode 2, and this check keeps it inert otherwise;
                // it opens the chat with view type 1.
                if (mode == 2) {
                    sendConsultMessage(account, patientId, patientName, accountPhoto, ordersListNo, patientAge, sexName, examName, "", "", 1);
                }
            }
        });

        // A row tap opens the chat with view type 0 in mode 1 and view type 2 in mode 3; in other
        // modes it does nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mode == 1) {
                    sendConsultMessage(account, patientId, patientName, accountPhoto, ordersListNo, patientAge, sexName, examName, "", "", 0);
                } else if (mode == 3) {
                    sendConsultMessage(account, patientId, patientName, accountPhoto, ordersListNo, patientAge, sexName, examName, "", "", 2);
                }
            }
        });
    }

    /**
     * Sender fields come from ChatHelper's current user with an empty photo, and receiver fields
     * come from the row with the domain from ServerConfig. The chat type is fixed at 9, accountId
     * and accountName fill the issue code and register id, and viewType selects the chat view.
     */
    private void sendConsultMessage(String account, String patientId, String patientName, String accountPhoto, String orderNo, int patientAge, String sex, String examName, String accountId, String accountName, int viewType) {
        IMMessageInfo messageInfo = new IMMessageInfo();
        messageInfo.setFrom(ChatHelper.getInstance().getUserId());
        messageInfo.setFromId(ChatHelper.getInstance().getUserId());
        messageInfo.setFromName(ChatHelper.getInstance().getUserName());
        messageInfo.setFromPhoto("");
        messageInfo.setFromDomainName(ChatHelper.getInstance().getDomainName());
        messageInfo.setTo(account);
        messageInfo.setToId(patientId);
        messageInfo.setToName(patientName);
        messageInfo.setToPhoto(accountPhoto);
        messageInfo.setToDomainName(ServerConfig.getInstance().getDomainName());
        messageInfo.setChatType(9);
        messageInfo.setOrdersListNo(orderNo);
        messageInfo.setName(patientName);
        messageInfo.setAge(patientAge);
        messageInfo.setSex(sex);
        messageInfo.setExamName(examName);
        messageInfo.setIssueCode(accountId);
        messageInfo.setRegisterId(accountName);
        messageInfo.setChatViewType(viewType);
        ChatHelper.getInstance().openChat(activity, messageInfo);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same view that is passed to super.
         */
        private View itemView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_communication)
        TextView tvCommunication;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_package_name)
        TextView tvPackageName;
        @BindView(R.id.tv_inquiry_status)
        TextView tvInquiryStatus;
        @BindView(R.id.tv_reservation_time)
        TextView tvReservationTime;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_medical_details)
        TextView tvMedicalDetails;
        @BindView(R.id.tv_button_one)
        TextView tvButtonOne;
        @BindView(R.id.tv_button_two)
        TextView tvButtonTwo;
        @BindView(R.id.tv_button_three)
        TextView tvButtonThree;

        ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Fills the annotated fields through the matching ViewBinding class; it must run
            // before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Runs the order request and opens the chat once it reports success.
     */
    final void confirmAndSend(final String ordersListNo, final String account, final String patientId, final String patientName, final String accountPhoto, final int patientAge, final String sexName, final String examName, String issueCode, String registerId, int position) {
        // The position parameter is used as the chat view type, and ConfirmAction passes 1. The
        // chat opens only when endInquiry's callback reports true; a false result does nothing.
        ChatHelper.getInstance().endInquiry(activity, ordersListNo, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean response) {
                if (response) {
                    sendConsultMessage(account, patientId, patientName, accountPhoto, ordersListNo, patientAge, sexName, examName, issueCode, registerId, position);
                }
            }
        });
    }

}
