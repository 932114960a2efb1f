/*
 * Shows a list of DBMsgTipDoInfo family-doctor conversation entries, one row per entry, and opens
 * the chat for an entry when its row is tapped. onCreateViewHolder inflates
 * item_xi_family_doctor_chat_list into MyViewHolder. onBindViewHolder sets the name-state label,
 * background, avatar or badge, unread marker, preview and time from the entry. A click listener
 * then builds an IMMessageInfo from the entry and passes it to ChatHelper.openChat. The list is
 * stored by reference and read on every count and bind, so changes to it need an adapter
 * notification.
 */
package com.hr.deanoffice.ui.chat.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.hr.deanoffice.ui.chat.activity.XIFamilyDoctorChatListActivity;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.chat.util.ImageLoader;
import com.hr.deanoffice.utils.CircularImage;
import com.hr.deanoffice.utils.EmojiUtils;
import com.hr.deanoffice.utils.StringUtils;

import java.util.List;

public class XIFamilyDoctorChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplies the inflater, the drawables and the context passed to ImageLoader, EmojiUtils and
     * openChat.
     */
    private XIFamilyDoctorChatListActivity activity;
    /**
     * The caller's list object, read directly by getItemCount and onBindViewHolder.
     */
    private List<DBMsgTipDoInfo> messageList;

    public XIFamilyDoctorChatListAdapter( XIFamilyDoctorChatListActivity activity, List<DBMsgTipDoInfo> messageList) {
        this.activity = activity;
        this.messageList = messageList;
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // onCreateViewHolder only ever returns MyViewHolder, so this cast holds for every
        // position.
        final MyViewHolder holder = (MyViewHolder) viewHolder;
        final DBMsgTipDoInfo item = messageList.get(position);
        // A null entry stops the bind early, so the recycled row keeps the contents and listener
        // from its previous bind.
        if (item == null) {
            return;
        }

//      聊天页身份识别信息
        String msgtip_to_name = item.getMsgtip_to_name();
        String msgtip_to_roster_photo = item.getMsgtip_to_roster_photo();
//      列表显示信息
        String msgtip_content = item.getMsgtip_content();
//      时间戳
        Long msgtip_create_time = item.getMsgtip_create_time();
//      已读判断
        Boolean msgtip_is_read = item.getMsgtip_is_read();
//      置顶判断
        Integer msgtip_is_top = item.getMsgtip_is_top();
        // Read only to decide whether the nameState label is shown.
        Integer msgtip_is_jump = item.getMsgtip_is_jump();
//       草稿
        String msgtip_content11 = item.getMsgtip_content11();

        // The selection area with its checkbox is hidden on every row.
        holder.selectItemRl.setVisibility(View.GONE);

        // Only an is_jump value of 2 shows the nameState label; null or any other value hides it.
        // Both branches set visibility so a recycled row does not keep the previous entry's state.
        if (msgtip_is_jump != null && msgtip_is_jump.intValue() == 2) {
            holder.nameState.setVisibility(View.VISIBLE);
        }else {
            holder.nameState.setVisibility(View.GONE);
        }

        // An is_top value of exactly 0 selects bg_msg_item_top; null or any other value selects
        // bg_msg_item.
        if (msgtip_is_top != null && msgtip_is_top.equals(0)) {
            holder.rl.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_msg_item_top));
        } else {
            holder.rl.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_msg_item));
        }

        // A non-empty photo URL shows the circular avatar, loaded with ic_avatar_doctor_default as
        // fallback. An empty or null URL hides it and shows the text badge instead.
        if (!TextUtils.isEmpty(msgtip_to_roster_photo)) {
            holder.iconIv.setVisibility(View.VISIBLE);
            holder.textView_image_top.setVisibility(View.GONE);
            // 加载头像
            ImageLoader.loadAvatar(activity, R.drawable.ic_avatar_doctor_default,
                    StringUtils.nullToEmpty(msgtip_to_roster_photo), holder.iconIv);
        } else {
            holder.iconIv.setVisibility(View.GONE);
            holder.textView_image_top.setVisibility(View.VISIBLE);
            holder.textView_image_top.setBackgroundResource(R.drawable.bg_msg_avatar_hospital);
            // The badge keeps the last two characters of the name. For example, a four-character
            // name gives substring(2, 4), and a two-character name is shown whole. A null name
            // leaves whatever text the badge held before.
            if (msgtip_to_name != null) {
                if (msgtip_to_name.length() > 2) {
                    holder.textView_image_top.setText(msgtip_to_name.substring(msgtip_to_name.length() - 2, msgtip_to_name.length()));
                } else {
                    holder.textView_image_top.setText(msgtip_to_name);
                }
            }
        }

        // The Boolean is unboxed. true hides the unread marker and false shows it.
        if (msgtip_is_read) {
            holder.update_state.setVisibility(View.GONE);
        } else {
            holder.update_state.setVisibility(View.VISIBLE);
        }

        // A non-empty draft replaces the message content in the preview and makes the draft label
        // visible. With no draft, the content is shown with null read as empty. Both texts pass
        // through EmojiUtils.parseEmoji.
        if (TextUtils.isEmpty(msgtip_content11)) {
            holder.tvDraftText.setVisibility(View.GONE);
            holder.messageTv.setText(EmojiUtils.parseEmoji(activity, StringUtils.nullToEmpty(msgtip_content)));
        } else {
            holder.tvDraftText.setVisibility(View.VISIBLE);
            holder.messageTv.setText(EmojiUtils.parseEmoji(activity, msgtip_content11));
        }

        // The timestamp is formatted by the shared ChatHelper instance.
        holder.timeTv.setText(ChatHelper.getInstance().formatTime(msgtip_create_time));
        holder.nameTv.setText(StringUtils.nullToEmpty(msgtip_to_name));

        // The entry is captured here but read only at click time. Edits made to the same object
        // after binding reach openChat.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String msgtip_content1 = StringUtils.nullToEmpty(item.getMsgtip_content1());
                String msgtip_content2 = StringUtils.nullToEmpty(item.getMsgtip_content2());
                String msgtip_content3 = StringUtils.nullToEmpty(item.getMsgtip_content3());
                String msgtip_content4 = StringUtils.nullToEmpty(item.getMsgtip_content4());
                String msgtip_content5 = StringUtils.nullToEmpty(item.getMsgtip_content5());
                String msgtip_content6 = StringUtils.nullToEmpty(item.getMsgtip_content6());
                String msgtip_content7 = StringUtils.nullToEmpty(item.getMsgtip_content7());
                String msgtip_content8 = StringUtils.nullToEmpty(item.getMsgtip_content8());
                String msgtip_content9 = StringUtils.nullToEmpty(item.getMsgtip_content9());
                String msgtip_content10 = StringUtils.nullToEmpty(item.getMsgtip_content10());

                // Every from/to string is copied with null changed to an empty string. content1 to
                // content10 fill department, title, hospital, name, sex, age, exam, order number,
                // issue code and register id in that order.
                IMMessageInfo messageInfo = new IMMessageInfo();

                messageInfo.setFrom(StringUtils.nullToEmpty(item.getMsgtip_from()));
                messageInfo.setFromId(StringUtils.nullToEmpty(item.getMsgtip_from_patientid()));
                messageInfo.setFromName(StringUtils.nullToEmpty(item.getMsgtip_from_name()));
                messageInfo.setFromPhoto(StringUtils.nullToEmpty(item.getMsgtip_from_roster_photo()));
                messageInfo.setFromDomainName(StringUtils.nullToEmpty(item.getMsgtip_from_domain_name()));
                messageInfo.setTo(StringUtils.nullToEmpty(item.getMsgtip_to()));
                messageInfo.setToId(StringUtils.nullToEmpty(item.getMsgtip_to_patientid()));
                messageInfo.setToName(StringUtils.nullToEmpty(item.getMsgtip_to_name()));
                messageInfo.setToPhoto(StringUtils.nullToEmpty(item.getMsgtip_to_roster_photo()));
                messageInfo.setToDomainName(StringUtils.nullToEmpty(item.getMsgtip_to_domain_name()));

                messageInfo.setDept_name(msgtip_content1);
                messageInfo.setDoc_title_name(msgtip_content2);
                messageInfo.setHospital_name(msgtip_content3);
                messageInfo.setName(msgtip_content4);
                messageInfo.setSex(msgtip_content5);
                // Age is set only for a non-empty content6, which must then parse as a decimal
                // integer. For example, "8" gives 8, while "8 years" makes Integer.valueOf throw
                // NumberFormatException in the click handler.
                if (!TextUtils.isEmpty(msgtip_content6)) {
                    messageInfo.setAge(Integer.valueOf(msgtip_content6));
                }
                messageInfo.setExamName(msgtip_content7);
                messageInfo.setOrdersListNo(msgtip_content8);
                messageInfo.setIssueCode(msgtip_content9);
                messageInfo.setRegisterId(msgtip_content10);

//                聊天场景识别
                messageInfo.setChatType(item.getMsgtip_type());
//                聊天页面识别
                messageInfo.setChatViewType(item.getMsgtip_chat_view_type());

                ChatHelper.getInstance().openChat(activity, messageInfo);
            }
        });
    }

    /**
     * viewType is ignored; each row uses item_xi_family_doctor_chat_list.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_xi_family_doctor_chat_list, null, false);
        return new MyViewHolder(view);
    }

    /**
     * Holds the widgets of one row. ButterKnife.bind fills the annotated fields from itemView, so
     * all of these ids must exist in the row layout.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.select_item_rl)
        RelativeLayout selectItemRl;
        @BindView(R.id.select_item_cb)
        CheckBox selectItemCb;
        @BindView(R.id.icon_iv)
        CircularImage iconIv;
        @BindView(R.id.textView_image_top)
        TextView textView_image_top;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.chat_send_failure)
        ImageView chatSendFailure;
        @BindView(R.id.message_tv)
        TextView messageTv;
        @BindView(R.id.update_state)
        View update_state;
        @BindView(R.id.name_state)
        TextView nameState;
        @BindView(R.id.tv_draft_text)
        TextView tvDraftText;

        /**
         * This field shadows RecyclerView.ViewHolder.itemView with the same root view.
         */
        private View itemView;

        MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
