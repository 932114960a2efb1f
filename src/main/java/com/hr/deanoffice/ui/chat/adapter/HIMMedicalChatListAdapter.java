/*
 * Shows a list of DBMsgTipDoInfo conversation entries, one row per entry, and opens the chat for
 * an entry when its row is tapped. onCreateViewHolder inflates item_him_medical_chat_list and
 * binds its widgets into MyViewHolder. onBindViewHolder fills the background, avatar or name
 * badge, unread marker, preview text, time and name from the entry. It then attaches a click
 * listener that copies the entry into a new IMMessageInfo and hands it to ChatHelper.openChat. The
 * list is stored by reference and read on every count and bind, so whoever changes it must notify
 * the adapter.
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
import com.hr.deanoffice.ui.chat.activity.HIMMedicalChatListActivity;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.chat.util.ImageLoader;
import com.hr.deanoffice.utils.CircularImage;
import com.hr.deanoffice.utils.EmojiUtils;
import com.hr.deanoffice.utils.StringUtils;

import java.util.List;

public class HIMMedicalChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used as the inflation context and the source of drawables. It is also the context passed to
     * ImageLoader, EmojiUtils and openChat.
     */
    private HIMMedicalChatListActivity activity;
    /**
     * The same list object the caller passed in. getItemCount and onBindViewHolder read it
     * directly, so positions always match its current contents.
     */
    private List<DBMsgTipDoInfo> messageList;

    public HIMMedicalChatListAdapter(HIMMedicalChatListActivity activity, List<DBMsgTipDoInfo> messageList) {
        this.activity = activity;
        this.messageList = messageList;
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder, whatever the
        // view type.
        final MyViewHolder holder = (MyViewHolder) viewHolder;
        final DBMsgTipDoInfo item = messageList.get(position);
        // A null entry returns before any widget is set. The recycled row keeps what its previous
        // bind showed, including its old click listener.
        if (item == null) {
            return;
        }
        String msgtip_to_name = item.getMsgtip_to_name();
        String msgtip_to_roster_photo = item.getMsgtip_to_roster_photo();
        String msgtip_content = item.getMsgtip_content();
        Long msgtip_create_time = item.getMsgtip_create_time();
        Boolean msgtip_is_read = item.getMsgtip_is_read();
        Integer msgtip_is_top = item.getMsgtip_is_top();
        String msgtip_content11 = item.getMsgtip_content11();

        // The selection area with its checkbox is hidden for every row of this list.
        holder.selectItemRl.setVisibility(View.GONE);

        // An is_top value of exactly 0 selects bg_msg_item_top; null or any other value selects
        // bg_msg_item. Both branches set a background because rows are recycled.
        if (msgtip_is_top != null && msgtip_is_top.equals(0)) {
            holder.rl.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_msg_item_top));
        } else {
            holder.rl.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_msg_item));
        }

        // A non-empty photo URL shows the circular image and loads the avatar into it, with
        // ic_avatar_doctor_default as the fallback drawable. Otherwise a text badge on the
        // hospital background takes its place.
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
            // The badge shows the last two characters of the name. For a five-character name,
            // substring(3, 5) keeps the characters at index 3 and 4; names of one or two
            // characters are shown whole. A null name leaves the badge text from the row's earlier
            // use.
            if (msgtip_to_name != null) {
                if (msgtip_to_name.length() > 2) {
                    holder.textView_image_top.setText(msgtip_to_name.substring(msgtip_to_name.length() - 2, msgtip_to_name.length()));
                } else {
                    holder.textView_image_top.setText(msgtip_to_name);
                }
            }
        }

        // msgtip_is_read is unboxed here. true hides the unread marker and false shows it.
        if (msgtip_is_read) {
            holder.update_state.setVisibility(View.GONE);
        } else {
            holder.update_state.setVisibility(View.VISIBLE);
        }

        // A non-empty draft in msgtip_content11 takes the place of the last message in the preview
        // and shows the draft label. Otherwise the message content is shown, with null turned into
        // an empty string. Both paths go through EmojiUtils.parseEmoji.
        if (TextUtils.isEmpty(msgtip_content11)) {
            holder.tvDraftText.setVisibility(View.GONE);
            holder.messageTv.setText(EmojiUtils.parseEmoji(activity, StringUtils.nullToEmpty(msgtip_content)));
        } else {
            holder.tvDraftText.setVisibility(View.VISIBLE);
            holder.messageTv.setText(EmojiUtils.parseEmoji(activity, msgtip_content11));
        }
        holder.timeTv.setText(ChatHelper.getInstance().formatTime(msgtip_create_time));
        holder.nameTv.setText(StringUtils.nullToEmpty(msgtip_to_name));

        // The listener captures this entry object and reads its fields only when clicked. Changes
        // made to the same object after binding are therefore what openChat receives.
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

                // Sender and receiver fields are copied with null turned into an empty string.
                // content1 to content10 then fill fixed slots: department, title, hospital, name,
                // sex, age, exam, order number, issue code and register id.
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
                // Age is set only when content6 is non-empty, and it must then be a decimal
                // integer string. For example, "45" gives 45, while "45y" makes Integer.valueOf
                // throw NumberFormatException inside the click.
                if (!TextUtils.isEmpty(msgtip_content6)) {
                    messageInfo.setAge(Integer.valueOf(msgtip_content6));
                }
                messageInfo.setExamName(msgtip_content7);
                messageInfo.setOrdersListNo(msgtip_content8);
                messageInfo.setIssueCode(msgtip_content9);
                messageInfo.setRegisterId(msgtip_content10);

                // Chat type and view type are passed on as stored, without the null-to-empty
                // conversion used for the string fields.
                messageInfo.setChatType(item.getMsgtip_type());
                messageInfo.setChatViewType(item.getMsgtip_chat_view_type());
                ChatHelper.getInstance().openChat(activity, messageInfo);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is not consulted.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_him_medical_chat_list, null, false);
        return new MyViewHolder(view);
    }

    /**
     * Holds the widgets of one row. ButterKnife.bind fills the annotated fields from itemView, so
     * each of these ids must be present in item_him_medical_chat_list.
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
        @BindView(R.id.tv_draft_text)
        TextView tvDraftText;

        /**
         * This field shadows the superclass itemView. Both names refer to the same row root view.
         */
        private View itemView;

        MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
