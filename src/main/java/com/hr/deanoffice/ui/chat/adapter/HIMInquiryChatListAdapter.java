/*
 * Fills each row of the inquiry chat list from a stored message tip, adds a status badge, and
 * opens the chat when a row is tapped. onBindViewHolder derives the badge from content7. It then
 * sets the same background, avatar or initials, unread dot, draft or last message, name and time
 * as the follow-up list. The click handler builds an IMMessageInfo from the tip's parties and
 * positional content fields, reusing the content7 value as the exam name. It passes that object to
 * ChatHelper.openChat.
 */
package com.hr.deanoffice.ui.chat.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.dbmodel.DBMsgTipDoInfo;
import com.hr.deanoffice.bean.dbmodel.IMMessageInfo;
import com.hr.deanoffice.ui.chat.activity.HIMInquiryChatListActivity;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.chat.util.ImageLoader;
import com.hr.deanoffice.utils.CircularImage;
import com.hr.deanoffice.utils.EmojiUtils;
import com.hr.deanoffice.utils.StringUtils;

import java.util.List;

public class HIMInquiryChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows map to this list by position; it is read as given and not changed here.
     */
    private List<DBMsgTipDoInfo> tips;
    private HIMInquiryChatListActivity activity;

    public HIMInquiryChatListAdapter(HIMInquiryChatListActivity activity,
                                     List<DBMsgTipDoInfo> tips) {
        this.activity = activity;
        this.tips = tips;
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, int position) {
        // Holds because onCreateViewHolder returns only MyViewHolder.
        MyViewHolder holder = (MyViewHolder) mHolder;
        final DBMsgTipDoInfo tip = tips.get(position);
        // A null tip returns before any view is touched, leaving a recycled holder's old content.
        if (tip == null) {
            return;
        }
        final String contactName = tip.getMsgtip_to_name();
        final String rosterPhoto = tip.getMsgtip_to_roster_photo();
        final String msgContent = tip.getMsgtip_content();
        Long time = tip.getMsgtip_create_time();
        Boolean isRead = tip.getMsgtip_is_read();
        Integer isTop = tip.getMsgtip_is_top();
        // content7 serves as the inquiry state for the badge and, in the click handler, as the
        // exam name; it is final so the handler can capture it.
        final String status = tip.getMsgtip_content7();
        Integer status1 = tip.getMsgtip_is_jump();
        String draftText = tip.getMsgtip_content11();
        // Only a jump value of exactly 2 shows nameState.
        if (status1 != null && status1 == 2) {
            holder.nameState.setVisibility(View.VISIBLE);
        } else {
            holder.nameState.setVisibility(View.GONE);
        }
        // TextUtils.equals tolerates null, so a null state falls to the last branch: "0" shows the
        // waiting badge, "1" the in-progress one, anything else hides it.
        if (TextUtils.equals(status, "0")) {
            holder.tv_inquiry_status.setVisibility(View.VISIBLE);
            holder.tv_inquiry_status.setText(R.string.inquiry_status_waiting);
            holder.tv_inquiry_status.setTextColor(activity.getResources().getColor(R.color.c_26d0fe));
            holder.tv_inquiry_status.setBackground(activity.getResources().getDrawable(R.drawable.shape_rectangle_stroke_26d0fe_r_7));
        } else if (TextUtils.equals(status, "1")) {
            holder.tv_inquiry_status.setVisibility(View.VISIBLE);
            holder.tv_inquiry_status.setText(R.string.inquiry_status_in_progress);
            holder.tv_inquiry_status.setTextColor(activity.getResources().getColor(R.color.c_colorOJ));
            holder.tv_inquiry_status.setBackground(activity.getResources().getDrawable(R.drawable.shape_rectangle_stroke_e0f7fd_r_7));
        } else {
            // The text is cleared as well as hidden so a reused holder carries no stale label.
            holder.tv_inquiry_status.setText("");
            holder.tv_inquiry_status.setVisibility(View.GONE);
        }

        //设置列表selectItemRl消失
        holder.selectItemRl.setVisibility(View.GONE);
        //背景
        if (isTop != null && isTop.equals(0)) {
            // A top flag equal to 0 picks bg_item_top; null or other values pick bg_item.
            holder.rl.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_item_top));
        } else {
            holder.rl.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_item));
        }
        //头像
        if (!TextUtils.isEmpty(rosterPhoto)) {
            // With a photo, the avatar is shown and loaded with shape_rectangle_fill_gray as
            // default, and the initials view is hidden.
            holder.iconIv.setVisibility(View.VISIBLE);
            holder.textView_image_top.setVisibility(View.GONE);
            int defDrawableId = R.drawable.shape_rectangle_fill_gray;
            ImageLoader.loadAvatar(activity, defDrawableId, StringUtils.nullToEmpty(rosterPhoto), holder.iconIv);
        } else {
            holder.iconIv.setVisibility(View.GONE);
            holder.textView_image_top.setVisibility(View.VISIBLE);
            holder.textView_image_top.setBackgroundResource(R.drawable.ic_bg_yiyuan);
            if (contactName != null) {
                if (contactName.length() > 2) {
                    // Shows the last two characters: "abcd" gives substring(2, 4), which is "cd".
                    holder.textView_image_top.setText(contactName.substring(contactName.length() - 2, contactName.length()));
                } else {
                    holder.textView_image_top.setText(contactName);
                }
            }
        }
        //设置未读小红点
        if (isRead) {//已读，隐藏
            // isRead is unboxed, so the flag must be non-null; false shows the unread dot.
            holder.update_state.setVisibility(View.GONE);
        } else {//未读，显示
            holder.update_state.setVisibility(View.VISIBLE);
        }

        // A non-empty draft (content11) shows its label and replaces the last message text; a null
        // message shows as empty.
        if (TextUtils.isEmpty(draftText)) {//是否有草稿
            holder.tvDraftText.setVisibility(View.GONE);
            holder.messageTv.setText(EmojiUtils.parseEmoji(activity, StringUtils.nullToEmpty(msgContent)));
        } else {
            holder.tvDraftText.setVisibility(View.VISIBLE);
            holder.messageTv.setText(EmojiUtils.parseEmoji(activity, draftText));
        }

        holder.timeTv.setText(ChatHelper.getInstance().formatTime(time));
        holder.nameTv.setText(StringUtils.nullToEmpty(contactName));
        // Rebuilt each bind; the captured tip and status are read only on tap.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String deptName = StringUtils.nullToEmpty(tip.getMsgtip_content1());
                String docTitleName = StringUtils.nullToEmpty(tip.getMsgtip_content2());
                String hospitalName = StringUtils.nullToEmpty(tip.getMsgtip_content3());
                String name = StringUtils.nullToEmpty(tip.getMsgtip_content4());
                String sex = StringUtils.nullToEmpty(tip.getMsgtip_content5());
                String age = StringUtils.nullToEmpty(tip.getMsgtip_content6());
                // The exam name here is the same content7 value used for the badge above.
                String examName = StringUtils.nullToEmpty(status);
                String ordersListNo = StringUtils.nullToEmpty(tip.getMsgtip_content8());
                String issueCode = StringUtils.nullToEmpty(tip.getMsgtip_content9());
                String registerId = StringUtils.nullToEmpty(tip.getMsgtip_content10());


                IMMessageInfo messageInfo = new IMMessageInfo();
                // Sender and recipient fields come straight from the tip, with each null turned
                // into an empty string.
                messageInfo.setFrom(StringUtils.nullToEmpty(tip.getMsgtip_from()));
                messageInfo.setFromId(StringUtils.nullToEmpty(tip.getMsgtip_from_patientid()));
                messageInfo.setFromName(StringUtils.nullToEmpty(tip.getMsgtip_from_name()));
                messageInfo.setFromPhoto(StringUtils.nullToEmpty(tip.getMsgtip_from_roster_photo()));
                messageInfo.setFromDomainName(StringUtils.nullToEmpty(tip.getMsgtip_from_domain_name()));
                messageInfo.setTo(StringUtils.nullToEmpty(tip.getMsgtip_to()));
                messageInfo.setToId(StringUtils.nullToEmpty(tip.getMsgtip_to_patientid()));
                messageInfo.setToName(StringUtils.nullToEmpty(tip.getMsgtip_to_name()));
                messageInfo.setToPhoto(StringUtils.nullToEmpty(tip.getMsgtip_to_roster_photo()));
                messageInfo.setToDomainName(StringUtils.nullToEmpty(tip.getMsgtip_to_domain_name()));

                // Department, title, hospital, name and sex are copied as strings, empty when
                // their slot was null.
                messageInfo.setDept_name(deptName);
                messageInfo.setDoc_title_name(docTitleName);
                messageInfo.setHospital_name(hospitalName);
                messageInfo.setName(name);
                messageInfo.setSex(sex);
                // Only a non-empty age is parsed: "42" sets 42, while a null slot, turned into "",
                // leaves age unset.
                if (!TextUtils.isEmpty(age)) {
                    messageInfo.setAge(Integer.valueOf(age));
                }
                messageInfo.setExamName(examName);
                messageInfo.setOrdersListNo(ordersListNo);
                messageInfo.setIssueCode(issueCode);
                messageInfo.setRegisterId(registerId);
                messageInfo.setChatType(tip.getMsgtip_type());
                messageInfo.setChatViewType(tip.getMsgtip_chat_view_type());
                // Passes the message and the activity to ChatHelper to open the conversation.
                ChatHelper.getInstance().openChat(activity, messageInfo);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null root creates the row without parent layout params; RecyclerView
        // supplies them when attaching.
        View view = View.inflate(activity, R.layout.adapter_him_inquiry_chat_list, null);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Inner class, so each holder references its adapter.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.selectItemRl)
        RelativeLayout selectItemRl;
        @BindView(R.id.selectItemCb)
        CheckBox selectItemCb;
        @BindView(R.id.iconIv)
        CircularImage iconIv;
        @BindView(R.id.textView_image_top)
        TextView textView_image_top;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.chat_send_failure)
        ImageView chatSendFailure;
        @BindView(R.id.messageTv)
        TextView messageTv;
        @BindView(R.id.update_state)
        View update_state;
        @BindView(R.id.tv_inquiry_status)
        TextView tv_inquiry_status;
        @BindView(R.id.name_state)
        TextView nameState;
        @BindView(R.id.tv_draft_text)
        TextView tvDraftText;
        /**
         * The whole row, set as the click target on each bind.
         */
        private View rootView;

        MyViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }
}
