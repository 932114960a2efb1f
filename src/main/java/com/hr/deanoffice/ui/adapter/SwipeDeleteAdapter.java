/*
 * Renders a list of MessageRecord rows in a RecyclerView. The bind step picks the title, preview,
 * icon and unread dot from msgType, and a tap opens the matching screen for that type. A long
 * press shows a reusable bottom popup that can pin or unpin the row, delete it, or start
 * multi-select. Selection state is stored on each record (selectMode 1 shows check boxes, other
 * values hide them, plus a checked flag) and written through ChatDbManager before
 * notifyDataSetChanged redraws. The host fragment drives select-all, deselect-all and cancel
 * through a listener installed in the constructor, and the adapter reports back through
 * SelectModeListener, which has to be set with setSelectionListener before the popup or
 * select-mode taps are used.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.bean.Child;
import com.hr.deanoffice.bean.GroupRoomListInfo;
import com.hr.deanoffice.bean.ScheduleDateInfo;
import com.hr.deanoffice.bean.dbmodel.IMMessageInfo;
import com.hr.deanoffice.broadcast.NotificationHelper;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.config.AppConstants;
import com.hr.deanoffice.entity.GroupMember;
import com.hr.deanoffice.entity.MessageRecord;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.AffairsAvtivity;
import com.hr.deanoffice.ui.activity.ApprovalMeetingActivity;
import com.hr.deanoffice.ui.activity.ChatActivity;
import com.hr.deanoffice.ui.activity.GroupChatActivity;
import com.hr.deanoffice.ui.activity.InformationManagementActivity;
import com.hr.deanoffice.ui.activity.MessageManageActivity;
import com.hr.deanoffice.ui.activity.MyAffairsActivity;
import com.hr.deanoffice.ui.activity.MyMeetingActivity;
import com.hr.deanoffice.ui.activity.ScheduleActivity;
import com.hr.deanoffice.ui.activity.WebActivity;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.fragment.HomeListMessagesFragment;
import com.hr.deanoffice.ui.view.SwipeDelete;
import com.hr.deanoffice.utils.CircularImage;
import com.hr.deanoffice.utils.EmojiUtils;
import com.hr.deanoffice.ui.chat.util.ImageLoader;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.ChatDbManager;
import com.hr.deanoffice.utils.GroupDbManager;
import com.hr.deanoffice.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The list field refers to the caller's own list object when one is given, so a row removed here
 * is also gone from the caller's list.
 */
public class SwipeDeleteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read only at the end of a row tap, where closeContent runs if it is non-null.
     */
    private SwipeDelete swipeDeleteView = null;
    /**
     * Never null after construction; positions passed to the popup and the bind listeners are
     * indexes into this list.
     */
    private List<MessageRecord> messageList;
    private BaseActivity activity;
    private HomeListMessagesFragment fragment;
    /**
     * The holder most recently returned by onCreateViewHolder. The fragment callbacks toggle the
     * selection area on this single holder, and the notifyDataSetChanged that follows rebinds
     * every visible row from its record.
     */
    private MyViewHolder viewHolder;

    /**
     * Created on the first long press and reused for every later one; the text views and popupView
     * below are looked up once from its layout.
     */
    private PopupWindow popupWindow;
    TextView pinTextView;
    TextView deleteTextView;
    TextView multiSelectTextView;
    View popupView;

    /**
     * fragment must be non-null, because its setSelectionListener is called at once to register
     * the select-all, deselect-all and cancel callbacks.
     */
    public SwipeDeleteAdapter(BaseActivity activity, List<MessageRecord> messageList, final HomeListMessagesFragment fragment) {
        this.fragment = fragment;
        this.activity = activity;
        // A null list becomes an empty list, so getItemCount returns 0 and nothing is bound.
        this.messageList = messageList == null ? new ArrayList<MessageRecord>() : messageList;
        fragment.setSelectionListener(new HomeListMessagesFragment.SelectionListener() {
            @Override
            public void onDeselectAll() {
                // Shows the selection area on the last created holder right away; the rebind after
                // the loop then sets each row from its own selectMode.
                viewHolder.selectItemRl.setVisibility(View.VISIBLE);
                // Each record is saved after its flag changes, so the cleared state survives
                // reloading the list from the database.
                for (MessageRecord messageRecord : messageList) {
                    messageRecord.setChecked(false);
                    ChatDbManager.getInstance().update(messageRecord);
                }
                // Redraws every row so the check boxes reflect the new flags.
                notifyDataSetChanged();
            }

            @Override
            public void onSelectAll() {
                // Same steps as deselect-all, but every record's checked flag becomes true.
                viewHolder.selectItemRl.setVisibility(View.VISIBLE);
                for (MessageRecord messageRecord : messageList) {
                    messageRecord.setChecked(true);
                    ChatDbManager.getInstance().update(messageRecord);
                }
                notifyDataSetChanged();
            }

            @Override
            public void onCancelSelection() {
                // Every record gets selectMode 2 and is saved, so a rebind hides every box and taps
                // open rows again.
                viewHolder.selectItemRl.setVisibility(View.GONE);
                leaveSelectMode();
            }
        });
    }

    /**
     * Writes selectMode 2 to every record and saves it, then redraws the list, so the rebind
     * hides every check box.
     */
    private void leaveSelectMode() {
        for (MessageRecord messageRecord : messageList) {
            messageRecord.setSelectMode(2);
            ChatDbManager.getInstance().update(messageRecord);
        }
        notifyDataSetChanged();
    }


    /**
     * Called without a null check in the popup's outside-touch handler, the multi-select action
     * and select-mode taps, so it has to be set before any of those run.
     */
    private SelectModeListener selectionListener;


    /**
     * Always sends update_state_1 first, then one update_state_0 for each unread record. For
     * example, three records with two unread send one update_state_1 followed by two
     * update_state_0 broadcasts; with none unread only update_state_1 is sent.
     */
    private void broadcastUpdateState(List<MessageRecord> messageList) {
        activity.sendBroadcast(new Intent().setAction("com.android.hr.update_state_1"));
        for (int i = 0; i < messageList.size(); i++) {
            if (!messageList.get(i).isRead()) {
                activity.sendBroadcast(new Intent().setAction("com.android.hr.update_state_0"));
            }
        }
    }

    /**
     * Builds the popup on first use and shows it at the bottom of the window for the row at
     * position. The pin label and the click listeners are reset on every call because the same
     * popup serves every row.
     */
    private void showPopupMenu(View view, final int position) {
        // 一个自定义的布局，作为显示的内容
        if (popupWindow == null) {
            // Inflated with a null parent, so the root layout parameters of the popup layout are
            // not applied; the window size comes from the PopupWindow constructor below.
            popupView = LayoutInflater.from(view.getContext()).inflate(R.layout.popup_swipe_delete_popup_menu, null);
            // Full screen width, height wrapping the content; the last argument makes the window
            // focusable.
            popupWindow = new PopupWindow(popupView, DensityUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // The layout's tv_confirm view is used as the pin action and tv_cancel as the delete
            // action.
            pinTextView = (TextView) popupView.findViewById(R.id.tv_confirm);
            deleteTextView = (TextView) popupView.findViewById(R.id.tv_cancel);
            View line1 = popupView.findViewById(R.id.line1);
            View line2 = popupView.findViewById(R.id.line2);
            multiSelectTextView = (TextView) popupView.findViewById(R.id.multi_select_text_view);
            // The multi-select row and its divider are forced visible, so this popup shows three
            // actions.
            line2.setVisibility(View.VISIBLE);
            multiSelectTextView.setVisibility(View.VISIBLE);
            line2.setBackgroundResource(R.color.address_list);
            multiSelectTextView.setBackgroundColor(Color.WHITE);
            multiSelectTextView.setTextColor(Color.BLACK);
            // The multi-select and delete labels do not depend on the row, so they are set once
            // when the popup is built.
            multiSelectTextView.setText("多选删除");
            line1.setBackgroundResource(R.color.address_list);
            pinTextView.setBackgroundColor(Color.WHITE);
            pinTextView.setTextColor(Color.BLACK);
            deleteTextView.setBackgroundColor(Color.WHITE);
            deleteTextView.setText("删除");
            deleteTextView.setTextColor(Color.BLACK);

        }
        // topOrder 0 means the row is not pinned, so the label offers pinning; any other value
        // offers unpinning.
        if (messageList.get(position).getTopOrder() == 0) {
            pinTextView.setText("置顶条目");
        } else {
            pinTextView.setText("取消置顶");
        }
        // Re-registers the three action listeners so they act on this position and not on the row
        // from the first long press.
        setPopupClickListeners(position);
        // Set before showAtLocation so that this show uses it.
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A translucent black background; a non-null background is what lets outside touches
        // dismiss a PopupWindow on older Android versions.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored at the bottom center of the window that contains the row; view only supplies
        // that window.
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //设置显示时的动画
        popupWindow.setAnimationStyle(R.style.popup_anim_style);
        // When a finger lifts outside root_ll, the listener is told to cancel, the popup closes,
        // and every record gets selectMode 2 again.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LinearLayout layout = (LinearLayout) popupView.findViewById(R.id.root_ll);
                // These bounds are relative to popupView, the same frame as the event coordinates
                // delivered to popupView's listener. For example, with root_ll spanning y 600 to
                // 900, lifting at y 300 counts as outside.
                int height = layout.getTop();
                int heighi = layout.getBottom();
                int width = layout.getLeft();
                int wdth = layout.getRight();
                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > heighi || y < height || x < width || x > wdth) {
                        selectionListener.cancel();
                        popupWindow.dismiss();
                        leaveSelectMode();
                    }
                }
                // Returning true consumes every touch, including the down event, so this listener
                // keeps receiving the gesture through its up event.
                return true;
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts every record, null entries included; onBindViewHolder skips drawing a null entry.
        return messageList.size();
    }

    /**
     * Requires that showPopupMenu has built the popup, since the three text views are created
     * there. Each handler catches any exception and only dismisses the popup.
     */
    public void setPopupClickListeners(final int position) {
        pinTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Pinning sets topOrder to one more than that of the record findTopRecord
                    // returns for the current user; if a record with topOrder 3 is found, this row
                    // gets 4.
                    if (messageList.get(position).getTopOrder() == 0) {
                        if (messageList != null && messageList.size() > 0) {
                            MessageRecord pinMessage = ChatDbManager.getInstance().findTopRecord(UserUtils.getUserId());
                            if (pinMessage != null) {
                                messageList.get(position).setTopOrder(pinMessage.getTopOrder() + 1);
                            } else {
                                // In this branch topOrder is 0, so with no record found the row
                                // gets topOrder 1.
                                messageList.get(position).setTopOrder(messageList.get(position).getTopOrder() + 1);
                            }
                            ChatDbManager.getInstance().update(messageList.get(position));
                        }
                    } else {
                        // Unpinning sets topOrder back to 0, the value the label and background
                        // checks treat as unpinned.
                        messageList.get(position).setTopOrder(0);
                        ChatDbManager.getInstance().update(messageList.get(position));
                    }
                    // Nothing local is reordered here; the refresh broadcast is what redraws the
                    // list with the new order.
                    activity.sendBroadcast(new Intent("com.android.hr.message.refresh"));
                    popupWindow.dismiss();
                } catch (Exception e) {
                    popupWindow.dismiss();
                }
            }
        });
        deleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The record is removed from the database first. For the two broadcast types,
                    // the notification whose id is the targetId parsed as an int is also
                    // cancelled.
                    MessageRecord model = messageList.get(position);
                    if (messageList != null && messageList.size() > 0) {
                        ChatDbManager.getInstance().delete(messageList.get(position));
                        if (model.getMsgType().equals("com.android.hr.broadcast_refresh") || model.getMsgType().equals("com.android.hr.broadcast_schedule_message")) {
                            // A targetId that is not an integer makes parseInt throw after the
                            // database delete; the catch then only dismisses the popup, so the row
                            // stays in the list until it is reloaded.
                            NotificationHelper.getInstance().cancel(Integer.parseInt(messageList.get(position).getTargetId()));
                        }
                        // Removed by index before broadcastUpdateState, so the unread count it
                        // reports covers only the rows that remain.
                        messageList.remove(position);
                        broadcastUpdateState(messageList);
                        notifyDataSetChanged();
                    } else {
                        // Sends update_state_1 only, the same first action that
                        // broadcastUpdateState sends.
                        activity.sendBroadcast(new Intent().setAction("com.android.hr.update_state_1"));
                    }
                    popupWindow.dismiss();
                } catch (Exception e) {
                    popupWindow.dismiss();
                }
            }
        });
        multiSelectTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The listener hears about select mode first. Every record then gets
                    // selectMode 1 and is saved, so the rebind shows a check box on every row. Any
                    // exception is dropped without a message.
                    selectionListener.onEnterSelectMode();
                    popupWindow.dismiss();
                    for(int i = 0; i < messageList.size() ; i++){
                        messageList.get(i).setSelectMode(1);
                        ChatDbManager.getInstance().update(messageList.get(i));
                    }
                    notifyDataSetChanged();
                }catch(Exception e){
                }
            }
        });
    }

    /**
     * Stores the callback used for entering select mode, for selection changes and for cancel; it
     * replaces any earlier one.
     */
    public void setSelectionListener(SelectModeListener selectionListener){
        this.selectionListener = selectionListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        final MessageRecord messageRecord = messageList.get(position);
        // A null entry returns before any view or listener is set, so the holder keeps the content
        // and listeners of the row it last showed.
        if (messageRecord == null) {
            return;
        }
        // Only selectMode 1 shows the check box, set from the record's checked flag; 2 or any
        // other value hides the selection area.
        if(messageRecord.getSelectMode() == 1){
            viewHolder.selectItemRl.setVisibility(View.VISIBLE);
            viewHolder.selectItemCb.setChecked(messageRecord.isChecked());
        }else{
            viewHolder.selectItemRl.setVisibility(View.GONE);
        }
        // A non-zero topOrder marks the row as pinned and gives it the pinned background.
        if (messageRecord.getTopOrder() != 0) {
            viewHolder.rl.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_msg_item_top));
        } else {
            viewHolder.rl.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_msg_item));
        }
        long time = messageRecord.getTime();
        viewHolder.timeTv.setText(DateUtils.formatTime(time));
        // Hidden by default; only the branches that handle drafts turn it back on.
        viewHolder.tvDraftText.setVisibility(View.GONE);
        String draftText = messageRecord.getDraftText();
        // The failure icon is hidden for every type; no branch shows it.
        viewHolder.chatSendFailure.setVisibility(View.GONE);
        String content = messageRecord.getContent();    //消息内容
        String msg_type = messageRecord.getMsgType();    //消息类型
        // equals is called directly on msg_type, so a record whose type is null throws here.
        if (msg_type.equals("msg_type_add_friend")) { //添加好友
            viewHolder.nameTv.setText("新的好友");
            // The sender's name goes in front of the fixed request text, with no separator.
            viewHolder.messageTv.setText(messageRecord.getName() + "申请添加您为好友");
            viewHolder.textView_image_top.setVisibility(View.GONE);
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.iconIv.setImageResource(R.drawable.ic_msg_add_friend);
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        } else if (msg_type.equals("mag_type_text_message")) { // 单人聊天
            viewHolder.chatSendFailure.setVisibility(View.GONE);
            String roomName = messageRecord.getName();
            if (roomName != null) {
                viewHolder.nameTv.setText(roomName);
                // Text avatars use the last two characters of the name, so "ABCD" shows "CD";
                // names of two characters or fewer are shown whole.
                if (roomName.length() > 2) {
                    viewHolder.textView_image_top.setText(roomName.substring(roomName.length() - 2, roomName.length()));
                } else {
                    viewHolder.textView_image_top.setText(roomName);
                }
            }
            // An avatar file named after targetId with a .png suffix is used if it exists in
            // avatarDir; otherwise the text avatar is shown on the hospital background.
            File file = new File(AppConstants.avatarDir, messageRecord.getTargetId() + ".png");
            if (file.exists()) {
                viewHolder.iconIv.setVisibility(View.VISIBLE);
                viewHolder.textView_image_top.setVisibility(View.GONE);
                ImageLoader.load(activity, file.getAbsolutePath(), viewHolder.iconIv);
            } else {
                viewHolder.iconIv.setVisibility(View.GONE);
                viewHolder.textView_image_top.setBackgroundResource(R.drawable.bg_msg_avatar_hospital);
                viewHolder.textView_image_top.setVisibility(View.VISIBLE);
            }
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
            if(draftText == null){
                viewHolder.tvDraftText.setVisibility(View.GONE);
                if(content != null){
                    // Only the part before the first "<@@deanoffice@@>" marker is shown, so
                    // "hi<@@deanoffice@@>17" previews as "hi"; a tap later uses the part after the
                    // marker as a notification id.
                    viewHolder.messageTv.setText(EmojiUtils.parseEmoji(activity,content.split("<@@deanoffice@@>")[0]));
                }else{
                    viewHolder.messageTv.setText("");
                }
            }else{
                // A saved draft takes priority over the last message and turns on the draft label.
                viewHolder.tvDraftText.setVisibility(View.VISIBLE);
                viewHolder.messageTv.setText(EmojiUtils.parseEmoji(activity,draftText));
            }
        } else if (msg_type.equals("com.android.hr.broadcast_refresh")) { // 广播通知
            viewHolder.messageTv.setText(content);
            viewHolder.nameTv.setText(messageRecord.getTitle());
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.textView_image_top.setVisibility(View.GONE);
            // infoType values "0", "1" and "2" each pick a notice icon. Any other value keeps the
            // icon already in the holder, and a null infoType throws on equals.
            if (messageRecord.getInfoType().equals("0")) {
                viewHolder.iconIv.setImageResource(R.drawable.ic_msg_notice_0);
            } else if (messageRecord.getInfoType().equals("1")) {
                viewHolder.iconIv.setImageResource(R.drawable.ic_msg_notice_1);
            } else if (messageRecord.getInfoType().equals("2")) {
                viewHolder.iconIv.setImageResource(R.drawable.ic_msg_notice_2);
            }
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        } else if (msg_type.equals("com.android.hr.broadcast_schedule_message")) { // 日程安排
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.textView_image_top.setVisibility(View.GONE);
            viewHolder.iconIv.setImageResource(R.drawable.ic_msg_schedule);
            viewHolder.nameTv.setText("日程安排");
            // The schedule summary is read from groupName, not from content.
            viewHolder.messageTv.setText(messageRecord.getGroupName());
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
            // The text avatar is emptied, though it is already hidden above.
            viewHolder.textView_image_top.setText("");
        } else if (msg_type.equals("msg_type_group")) {
            String roomName = messageRecord.getGroupName();
            // trim is called without a null check, so a group record with a null groupName throws
            // here.
            roomName = roomName.trim();
            viewHolder.nameTv.setText(roomName);
            // The group text avatar stays empty; only its background shows when no avatar file
            // exists.
            viewHolder.textView_image_top.setText("");
            File file = new File(AppConstants.avatarDir, messageRecord.getTargetId() + ".png");
            if (file.exists()) {
                viewHolder.iconIv.setVisibility(View.VISIBLE);
                viewHolder.textView_image_top.setVisibility(View.GONE);
                ImageLoader.load(activity, file.getAbsolutePath(), viewHolder.iconIv);
            } else {
                viewHolder.iconIv.setVisibility(View.GONE);
                viewHolder.textView_image_top.setBackgroundResource(R.drawable.bg_msg_avatar_text);
                viewHolder.textView_image_top.setVisibility(View.VISIBLE);
            }
            if(draftText == null){
                viewHolder.tvDraftText.setVisibility(View.GONE);
                // nullToEmpty keeps the text passed to parseEmoji non-null when the group has no
                // last message.
                viewHolder.messageTv.setText(EmojiUtils.parseEmoji(activity,StringUtils.nullToEmpty(content)));
            }else{
                viewHolder.tvDraftText.setVisibility(View.VISIBLE);
                // Group drafts are shown with the current user's name and a colon in front.
                viewHolder.messageTv.setText(EmojiUtils.parseEmoji(activity,UserUtils.getUserName() + ":" + draftText));
            }
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        } else if (msg_type.equals("msg_type_activiti_message")) { // 审批
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.textView_image_top.setVisibility(View.GONE);
            viewHolder.messageTv.setText(messageRecord.getSubTitle());
            viewHolder.nameTv.setText(messageRecord.getTitle());
            viewHolder.iconIv.setImageResource(R.drawable.ic_msg_approval);
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        } else if (msg_type.equals("msg_type_remind_message")) { //催办
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.textView_image_top.setVisibility(View.GONE);
            viewHolder.messageTv.setText(messageRecord.getSubTitle());
            viewHolder.nameTv.setText(messageRecord.getTitle());
            viewHolder.iconIv.setImageResource(R.drawable.ic_msg_remind);
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        } else if (msg_type.equals("msg_type_meeting_schedule")) { // 会议
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.textView_image_top.setVisibility(View.GONE);
            viewHolder.messageTv.setText(content);
            viewHolder.nameTv.setText(messageRecord.getTitle());
            viewHolder.iconIv.setImageResource(R.drawable.ic_msg_meeting);
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        } else if (msg_type.equals("msg_type_meeting_approval")) { //会议审批
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.textView_image_top.setVisibility(View.GONE);
            viewHolder.messageTv.setText(content);
            viewHolder.nameTv.setText(messageRecord.getTitle());
            viewHolder.iconIv.setImageResource(R.drawable.ic_msg_meeting_approval);
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        } else if (msg_type.equals("msg_type_activiti_end_message")) { //通过或结束
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.textView_image_top.setVisibility(View.GONE);
            viewHolder.messageTv.setText(content);
            viewHolder.nameTv.setText(messageRecord.getTitle());
            viewHolder.iconIv.setImageResource(R.drawable.ic_msg_approval_end);
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        } else if (msg_type.equals("msg_type_reject")) { //驳回
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.textView_image_top.setVisibility(View.GONE);
            viewHolder.messageTv.setText(content);
            viewHolder.nameTv.setText(messageRecord.getTitle());
            viewHolder.iconIv.setImageResource(R.drawable.ic_msg_reject);
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        } else if (msg_type.equals("mag_type_text_message_inquiry")) { //问诊消息
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.textView_image_top.setVisibility(View.GONE);
            // The title comes from a string resource, not from the record.
            viewHolder.nameTv.setText(activity.getResources().getText(R.string.msg_online_inquiry));
            String username = StringUtils.nullToEmpty(messageRecord.getName());
            String msgContent = StringUtils.nullToEmpty(content);
            if(draftText == null){
                viewHolder.tvDraftText.setVisibility(View.GONE);
                // The sender's name and the message are joined with no separator, for example
                // "Ann" and "hello" give "Annhello".
                viewHolder.messageTv.setText(EmojiUtils.parseEmoji(activity,username + msgContent));
            }else{
                viewHolder.tvDraftText.setVisibility(View.VISIBLE);
                viewHolder.messageTv.setText(EmojiUtils.parseEmoji(activity,UserUtils.getUserName() + ":" + draftText));
            }
            viewHolder.iconIv.setImageResource(R.drawable.ic_msg_inquiry);
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        } else if (msg_type.equals("mag_type_text_message_inquiry_count")) { //问诊次数
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.textView_image_top.setVisibility(View.GONE);
            // Shows content as plain text, with no emoji parsing and no draft handling.
            viewHolder.nameTv.setText(activity.getResources().getText(R.string.msg_inquiry_count));
            String msgContent = StringUtils.nullToEmpty(content);
            viewHolder.messageTv.setText(msgContent);
            viewHolder.iconIv.setImageResource(R.drawable.ic_msg_inquiry);
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        } else if(msg_type.equals("mag_type_text_message_medical_examination")){ // 体检
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.textView_image_top.setVisibility(View.GONE);
            viewHolder.nameTv.setText(activity.getResources().getText(R.string.msg_medical_examination));
            String username = StringUtils.nullToEmpty(messageRecord.getName());
            String msgContent = StringUtils.nullToEmpty(content);
            if(draftText == null){
                viewHolder.tvDraftText.setVisibility(View.GONE);
                viewHolder.messageTv.setText(EmojiUtils.parseEmoji(activity,username + msgContent));
            }else{
                viewHolder.tvDraftText.setVisibility(View.VISIBLE);
                viewHolder.messageTv.setText(EmojiUtils.parseEmoji(activity,UserUtils.getUserName() + ":" + draftText));
            }
            viewHolder.iconIv.setImageResource(R.drawable.ic_msg_medical_exam);
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        } else if(msg_type.equals("mag_type_text_message_follow_up_consultation")){ // 复诊咨询
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.textView_image_top.setVisibility(View.GONE);
            viewHolder.nameTv.setText(activity.getResources().getText(R.string.msg_follow_up_consultation));
            String username = StringUtils.nullToEmpty(messageRecord.getName());
            String msgContent = StringUtils.nullToEmpty(content);
            if(draftText == null){
                viewHolder.tvDraftText.setVisibility(View.GONE);
                viewHolder.messageTv.setText(EmojiUtils.parseEmoji(activity,username + msgContent));
            }else{
                viewHolder.tvDraftText.setVisibility(View.VISIBLE);
                viewHolder.messageTv.setText(EmojiUtils.parseEmoji(activity,UserUtils.getUserName() + ":" + draftText));
            }
            viewHolder.iconIv.setImageResource(R.drawable.ic_msg_follow_up);
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        } else if (msg_type.equals("msg_type_innerMail")) { //内部邮件
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.textView_image_top.setVisibility(View.GONE);
            // For this type and those below it, the title is read from the draftText field, so
            // these rows never show the draft label hidden earlier.
            viewHolder.nameTv.setText(StringUtils.nullToEmpty(messageRecord.getDraftText()));
            String msgContent = StringUtils.nullToEmpty(content);
            viewHolder.messageTv.setText(EmojiUtils.parseEmoji(activity,msgContent));
            viewHolder.iconIv.setImageResource(R.drawable.ic_msg_int_notice);
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        } else if (msg_type.equals("msg_type_int_dzqr")) {
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.textView_image_top.setVisibility(View.GONE);
            viewHolder.nameTv.setText(StringUtils.nullToEmpty(messageRecord.getDraftText()));
            String msgContent = StringUtils.nullToEmpty(content);
            viewHolder.messageTv.setText(EmojiUtils.parseEmoji(activity,msgContent));
            viewHolder.iconIv.setImageResource(R.drawable.ic_msg_int_dzqr);
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        } else if (msg_type.equals("msg_type_int_dzsq_jj")) {
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.textView_image_top.setVisibility(View.GONE);
            viewHolder.nameTv.setText(StringUtils.nullToEmpty(messageRecord.getDraftText()));
            String msgContent = StringUtils.nullToEmpty(content);
            viewHolder.messageTv.setText(EmojiUtils.parseEmoji(activity,msgContent));
            viewHolder.iconIv.setImageResource(R.drawable.ic_msg_int_dzsq);
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        } else if (msg_type.equals("msg_type_int_dzsq_ty")) {
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.textView_image_top.setVisibility(View.GONE);
            viewHolder.nameTv.setText(StringUtils.nullToEmpty(messageRecord.getDraftText()));
            String msgContent = StringUtils.nullToEmpty(content);
            viewHolder.messageTv.setText(EmojiUtils.parseEmoji(activity,msgContent));
            viewHolder.iconIv.setImageResource(R.drawable.ic_msg_int_dzsq);
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        } else if (msg_type.equals("msg_type_int_hz_dqr")) {
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.textView_image_top.setVisibility(View.GONE);
            viewHolder.nameTv.setText(StringUtils.nullToEmpty(messageRecord.getDraftText()));
            String msgContent = StringUtils.nullToEmpty(content);
            viewHolder.messageTv.setText(EmojiUtils.parseEmoji(activity,msgContent));
            viewHolder.iconIv.setImageResource(R.drawable.ic_msg_int_hz_dqr);
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        } else if (msg_type.equals("msg_type_int_hz_yqr")) {
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.textView_image_top.setVisibility(View.GONE);
            viewHolder.nameTv.setText(StringUtils.nullToEmpty(messageRecord.getDraftText()));
            String msgContent = StringUtils.nullToEmpty(content);
            viewHolder.messageTv.setText(EmojiUtils.parseEmoji(activity,msgContent));
            viewHolder.iconIv.setImageResource(R.drawable.ic_msg_int_hz_yqr);
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        } else if (msg_type.equals("msg_type_int_zztz")) {
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.textView_image_top.setVisibility(View.GONE);
            viewHolder.nameTv.setText(StringUtils.nullToEmpty(messageRecord.getDraftText()));
            String msgContent = StringUtils.nullToEmpty(content);
            viewHolder.messageTv.setText(EmojiUtils.parseEmoji(activity,msgContent));
            viewHolder.iconIv.setImageResource(R.drawable.ic_msg_int_zztz);
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        } else if (msg_type.equals("msg_type_int_jzzb")) {
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.textView_image_top.setVisibility(View.GONE);
            viewHolder.nameTv.setText(StringUtils.nullToEmpty(messageRecord.getDraftText()));
            String msgContent = StringUtils.nullToEmpty(content);
            viewHolder.messageTv.setText(EmojiUtils.parseEmoji(activity,msgContent));
            viewHolder.iconIv.setImageResource(R.drawable.ic_msg_int_jzzb);
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        } else if (msg_type.equals("doctor_wj_dc")) {
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.textView_image_top.setVisibility(View.GONE);
            viewHolder.nameTv.setText(StringUtils.nullToEmpty(messageRecord.getDraftText()));
            String msgContent = StringUtils.nullToEmpty(content);
            viewHolder.messageTv.setText(EmojiUtils.parseEmoji(activity,msgContent));
            viewHolder.iconIv.setImageResource(R.drawable.ic_msg_questionnaire);
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        } else if (msg_type.equals("doctor_customer_service")) {
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.textView_image_top.setVisibility(View.GONE);
            viewHolder.nameTv.setText(StringUtils.nullToEmpty(messageRecord.getDraftText()));
            String msgContent = StringUtils.nullToEmpty(content);
            viewHolder.messageTv.setText(EmojiUtils.parseEmoji(activity,msgContent));
            viewHolder.iconIv.setImageResource(R.drawable.ic_msg_customer_service);
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        } else if (msg_type.equals("doctor_common_msg_remind")) {
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.textView_image_top.setVisibility(View.GONE);
            viewHolder.nameTv.setText(StringUtils.nullToEmpty(messageRecord.getDraftText()));
            String msgContent = StringUtils.nullToEmpty(content);
            viewHolder.messageTv.setText(EmojiUtils.parseEmoji(activity,msgContent));
            viewHolder.iconIv.setImageResource(R.drawable.ic_msg_common_remind);
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        } else if (msg_type.equals("doctor_msg_pwdExpire")) { //密码过期提醒
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.textView_image_top.setVisibility(View.GONE);
            viewHolder.nameTv.setText(StringUtils.nullToEmpty(messageRecord.getDraftText()));
            String msgContent = StringUtils.nullToEmpty(content);
            viewHolder.messageTv.setText(EmojiUtils.parseEmoji(activity,msgContent));
            viewHolder.iconIv.setImageResource(R.drawable.ic_msg_pwd_expire);
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        } else if (msg_type.equals("msg_type_text_message_family_doctor")) { // 国际医学部在线咨询
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.textView_image_top.setVisibility(View.GONE);
            // A fixed title; the preview joins the sender name and content, or shows the user's
            // own draft.
            viewHolder.nameTv.setText("国际医学部在线咨询");
            String username = StringUtils.nullToEmpty(messageRecord.getName());
            String msgContent = StringUtils.nullToEmpty(content);
            if(draftText == null){
                viewHolder.tvDraftText.setVisibility(View.GONE);
                viewHolder.messageTv.setText(EmojiUtils.parseEmoji(activity,username + msgContent));
            }else{
                viewHolder.tvDraftText.setVisibility(View.VISIBLE);
                viewHolder.messageTv.setText(EmojiUtils.parseEmoji(activity,UserUtils.getUserName() + ":" + draftText));
            }
            viewHolder.iconIv.setImageResource(R.drawable.ic_msg_international);
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        } else if (msg_type.equals("patient_to_doctor_international_yymz")) { // 国际医学部
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.textView_image_top.setVisibility(View.GONE);
            viewHolder.nameTv.setText("国际医学部");
            String msgContent = StringUtils.nullToEmpty(content);
            viewHolder.messageTv.setText(EmojiUtils.parseEmoji(activity,msgContent));
            viewHolder.iconIv.setImageResource(R.drawable.ic_msg_international);
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        } else if (msg_type.equals("patient_to_doctor_international_bgjd")) { // 国际医学部
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.textView_image_top.setVisibility(View.GONE);
            viewHolder.nameTv.setText("国际医学部");
            String msgContent = StringUtils.nullToEmpty(content);
            viewHolder.messageTv.setText(EmojiUtils.parseEmoji(activity,msgContent));
            viewHolder.iconIv.setImageResource(R.drawable.ic_msg_international);
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        } else if (msg_type.equals("patient_to_doctor_international_lyb")) { // 国际医学部
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.textView_image_top.setVisibility(View.GONE);
            viewHolder.nameTv.setText("国际医学部");
            String msgContent = StringUtils.nullToEmpty(content);
            viewHolder.messageTv.setText(EmojiUtils.parseEmoji(activity,msgContent));
            viewHolder.iconIv.setImageResource(R.drawable.ic_msg_international);
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        } else if (msg_type.equals("doctor_sf_toEmp")) {
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.textView_image_top.setVisibility(View.GONE);
            // A fixed title with the same follow-up icon as the follow-up consultation type.
            viewHolder.nameTv.setText("随访提醒");
            String msgContent = StringUtils.nullToEmpty(content);
            viewHolder.messageTv.setText(EmojiUtils.parseEmoji(activity,msgContent));
            viewHolder.iconIv.setImageResource(R.drawable.ic_msg_follow_up);
            if (messageRecord.isRead()) {
                viewHolder.update_state.setVisibility(View.GONE);
            } else {
                viewHolder.update_state.setVisibility(View.VISIBLE);
            }
        }
        // Returning true marks the long press as handled, so lifting the finger does not also fire
        // the tap handler below.
        viewHolder.rl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The popup is anchored through rl to find the window, and position is the one
                // captured when this row was bound.
                showPopupMenu(viewHolder.rl, position);
                return true;
            }
        });
        // In select mode a tap toggles the row's checked flag. Otherwise the row is marked read,
        // the read state is broadcast, and the screen for msgType opens. Any exception anywhere in
        // the handler is dropped by the catch at its end.
        viewHolder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(messageRecord.getSelectMode() == 1){
                        // The stored copy is looked up again by recordId and flipped from its own
                        // saved value, while the in-memory record is flipped separately from its
                        // own value.
                        MessageRecord tempRecord = ChatDbManager.getInstance().findByRecordId(messageRecord.getRecordId());
                        if(tempRecord != null){
                            tempRecord.setChecked(!tempRecord.isChecked());
                            ChatDbManager.getInstance().update(tempRecord);
                        }
                        messageRecord.setChecked(messageRecord.isChecked() ? false : true);
                        viewHolder.selectItemCb.setChecked(messageRecord.isChecked());
                        // Called after the flag flips, so the listener sees the new selection
                        // state.
                        selectionListener.onSelectionChanged();
                        notifyDataSetChanged();
                    }else{
                        // Marked read and saved before navigation, so the unread dot clears even
                        // if opening the screen then throws.
                        messageRecord.setRead(true);
                        ChatDbManager.getInstance().update(messageRecord);
                        SwipeDeleteAdapter.this.notifyDataSetChanged();
                        broadcastUpdateState(messageList);
                        String msgType = messageRecord.getMsgType();
                        if (msgType.equals("msg_type_add_friend")) { //添加好友
                            ChatHelper.getInstance().openNewFriend(activity,messageRecord);
                        } else if (msgType.equals("mag_type_text_message")) {  //单聊
                            // The part after the marker is taken as a notification id, so
                            // "hi<@@deanoffice@@>17" cancels notification 17. A part that is not
                            // numeric throws, and the catch then skips opening the chat.
                            if(content!=null&&content.contains("<@@deanoffice@@>")){
                                NotificationHelper.getInstance().cancel(Integer.parseInt(content.split("<@@deanoffice@@>")[1]));
                            }
                            Intent intent = new Intent(activity, ChatActivity.class);
                            // The chat target is built from targetId; the name is set only when
                            // present, and the avatar is passed as stored.
                            Child child = new Child(messageRecord.getTargetId());
                            if (messageRecord.getName() != null) {
                                child.setName(messageRecord.getName());
                            }
                            child.setRosterPhoto(messageRecord.getAvatar());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("toUser", child);
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                        } else if (msgType.equals("com.android.hr.broadcast_refresh")) {
                            // targetId is parsed as the notification id before any screen opens; a
                            // null infoType cancels the notification and opens nothing.
                            NotificationHelper.getInstance().cancel(Integer.parseInt(messageRecord.getTargetId()));
                            if (messageRecord.getInfoType() != null) {
                                if (messageRecord.getInfoType().equals("0")) {
                                    Intent intent = new Intent(activity, MessageManageActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);
                                } else if (messageRecord.getInfoType().equals("1")) { //信息维护
                                    // infoType "1" opens information management with type 1.
                                    Intent intent = new Intent(activity, InformationManagementActivity.class).putExtra("type", 1);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);
                                } else if (messageRecord.getInfoType().equals("2")) {
                                    Intent intent = new Intent(activity, WebActivity.class);
                                    // infoType "2" passes groupName as url_id and type "4" to the
                                    // web screen.
                                    intent.putExtra("url_id", messageRecord.getGroupName());
                                    intent.putExtra("type", "4");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);
                                    // After the web screen starts, the record that findByTargetId
                                    // returns is deleted and the list is asked to refresh.
                                    MessageRecord jobMessage = ChatDbManager.getInstance().findByTargetId(messageRecord.getTargetId());
                                    if (jobMessage != null) {
                                        ChatDbManager.getInstance().delete(jobMessage);
                                        Intent refreshIntent = new Intent("com.android.hr.message.refresh");
                                        activity.sendBroadcast(refreshIntent);
                                    }
                                }
                            }
                        } else if (msgType.equals("com.android.hr.broadcast_schedule_message")) { //日程安排
                            // The content holds ten fields split by the marker, in the order:
                            // codes, start time, end time, title, remark, all-day flag, is_zdy,
                            // schedule flag, time amount and time unit. A field equal to "normal"
                            // is left unset. Content with fewer than ten parts throws at the first
                            // missing index, before the notification is cancelled or the screen
                            // opens.
                            ScheduleDateInfo scheduleDateInfo = new ScheduleDateInfo();
                            if (!messageRecord.getContent().split("<@@deanoffice@@>")[0].equals("normal")) {
                                scheduleDateInfo.setSchedule_codes(messageRecord.getContent().split("<@@deanoffice@@>")[0]);
                            }
                            if (!messageRecord.getContent().split("<@@deanoffice@@>")[1].equals("normal")) {
                                scheduleDateInfo.setSchedule_start_time(messageRecord.getContent().split("<@@deanoffice@@>")[1]);
                            }
                            if (!messageRecord.getContent().split("<@@deanoffice@@>")[2].equals("normal")) {
                                scheduleDateInfo.setSchedule_end_time(messageRecord.getContent().split("<@@deanoffice@@>")[2]);
                            }
                            if (!messageRecord.getContent().split("<@@deanoffice@@>")[3].equals("normal")) {
                                scheduleDateInfo.setSchedule_titile(messageRecord.getContent().split("<@@deanoffice@@>")[3]);
                            }
                            if (!messageRecord.getContent().split("<@@deanoffice@@>")[4].equals("normal")) {
                                scheduleDateInfo.setSchedule_remark(messageRecord.getContent().split("<@@deanoffice@@>")[4]);
                            }
                            if (!messageRecord.getContent().split("<@@deanoffice@@>")[5].equals("normal")) {
                                scheduleDateInfo.setAll_day_flg(messageRecord.getContent().split("<@@deanoffice@@>")[5]);
                            }
                            if (!messageRecord.getContent().split("<@@deanoffice@@>")[6].equals("normal")) {
                                scheduleDateInfo.setIs_zdy(messageRecord.getContent().split("<@@deanoffice@@>")[6]);
                            }
                            if (!messageRecord.getContent().split("<@@deanoffice@@>")[7].equals("normal")) {
                                scheduleDateInfo.setSchedule_flg(messageRecord.getContent().split("<@@deanoffice@@>")[7]);
                            }
                            if (!messageRecord.getContent().split("<@@deanoffice@@>")[8].equals("normal")) {
                                scheduleDateInfo.setSchedule_time_minus(messageRecord.getContent().split("<@@deanoffice@@>")[8]);
                            }
                            if (!messageRecord.getContent().split("<@@deanoffice@@>")[9].equals("normal")) {
                                scheduleDateInfo.setSchedule_time_unit(messageRecord.getContent().split("<@@deanoffice@@>")[9]);
                            }
                            // Every schedule opened from this list is flagged with
                            // notification_flag "1".
                            scheduleDateInfo.setNotification_flag("1");
                            NotificationHelper.getInstance().cancel(Integer.parseInt(messageRecord.getTargetId()));

                            Intent intent = new Intent(activity, ScheduleActivity.class);
                            intent.putExtra("info", scheduleDateInfo);
                            activity.startActivity(intent);
                            // Once the schedule opens, the record found by a non-empty targetId is
                            // deleted and a refresh is broadcast.
                            if (messageRecord.getTargetId() != null && !messageRecord.getTargetId().equals("")) {
                                MessageRecord room = ChatDbManager.getInstance().findByTargetId(messageRecord.getTargetId());
                                if (room != null) {
                                    ChatDbManager.getInstance().delete(room);
                                    Intent intent2 = new Intent("com.android.hr.message.refresh");
                                    activity.sendBroadcast(intent2);
                                }
                            }

                        } else if (msgType.equals("msg_type_group")) { //群聊
                            // The member record for the current account supplies the room picture;
                            // without one, the room keeps the avatar taken from the message
                            // record.
                            GroupMember member = GroupDbManager.getInstance().findGroupMember(UserUtils.getAccount(),
                                    messageRecord.getTargetId());
                            GroupRoomListInfo room = new GroupRoomListInfo(messageRecord.getTargetId(), messageRecord.getGroupName(), messageRecord.getAvatar());
                            room.setGroupCreateUser(messageRecord.getCreateUser());
                            if (member != null) {
                                room.setRoomPic(member.getRoomPic());
                            }
                            Intent intent = new Intent(activity, GroupChatActivity.class);
                            intent.putExtra("room", room);
                            activity.startActivity(intent);
                            // Cancels one fixed notification id for group chats, whichever group
                            // was tapped.
                            NotificationHelper.getInstance().cancel(291);
                        } else if (msgType.equals("msg_type_activiti_message")) { //审批
                            NotificationHelper.getInstance().cancel(4353);
                            Intent intent = new Intent(activity, AffairsAvtivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("type","query_pending");
                            intent.putExtra("select", 1);
                            intent.putExtra("todo_flg", "0");
                            activity.startActivity(intent);
                        } else if (msgType.equals("msg_type_remind_message")) { //催办
                            // Reminders open the same screen as approvals but with type
                            // query_reminder and select 3.
                            NotificationHelper.getInstance().cancel(4354);
                            Intent intent = new Intent(activity, AffairsAvtivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("type", "query_reminder");
                            intent.putExtra("select", 3);
                            intent.putExtra("todo_flg", "0");
                            activity.startActivity(intent);
                        } else if (msgType.equals("msg_type_meeting_schedule")) { //会议
                            // Meeting schedule and meeting approval taps open their screens with
                            // no extras.
                            NotificationHelper.getInstance().cancel(4358);
                            Intent intent = new Intent(activity, MyMeetingActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        } else if (msgType.equals("msg_type_meeting_approval")) { //会议审批
                            NotificationHelper.getInstance().cancel(4359);
                            Intent intent = new Intent(activity, ApprovalMeetingActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        } else if (msgType.equals("msg_type_activiti_end_message")) { //通过或结束
                            NotificationHelper.getInstance().cancel(4360);
                            Intent intent = new Intent(activity, MyAffairsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("select", 5);
                            intent.putExtra("type", "yibanbi");
                            intent.putExtra("todo_flg", "1");
                            activity.startActivity(intent);
                            // After opening, deletes the record that findByMessageType returns for
                            // this type, then refreshes the list.
                            MessageRecord jobMessage = ChatDbManager.getInstance().findByMessageType("msg_type_activiti_end_message");
                            if (jobMessage != null) {
                                ChatDbManager.getInstance().delete(jobMessage);
                                Intent refreshIntent = new Intent("com.android.hr.message.refresh");
                                activity.sendBroadcast(refreshIntent);
                            }
                        } else if (msgType.equals("msg_type_reject")) { //驳回
                            NotificationHelper.getInstance().cancel(4361);
                            Intent intent = new Intent(activity, AffairsAvtivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("type", "query_pending");
                            intent.putExtra("select", 1);
                            activity.startActivity(intent);
                            // Same as the finished-item branch: after the screen opens, the record
                            // findByMessageType returns for this type is deleted and a refresh is
                            // broadcast.
                            MessageRecord jobMessage = ChatDbManager.getInstance().findByMessageType("msg_type_reject");
                            if (jobMessage != null) {
                                ChatDbManager.getInstance().delete(jobMessage);
                                Intent refreshIntent = new Intent("com.android.hr.message.refresh");
                                activity.sendBroadcast(refreshIntent);
                            }
                        } else if (msgType.equals("mag_type_text_message_inquiry")) {    //问诊
                            // The inquiry, inquiry-count, medical examination and follow-up
                            // consultation types hand navigation to ChatHelper with the activity.
                            ChatHelper.getInstance().openInquiry(activity);
                        } else if (msgType.equals("mag_type_text_message_inquiry_count")) {  // 问诊次数
                            ChatHelper.getInstance().openInquiryCount(activity,activity.getResources().getString(R.string.msg_inquiry_count));
                        } else if(msgType.equals("mag_type_text_message_medical_examination")){ // 体检
                            ChatHelper.getInstance().openMedicalExamination(activity);
                        }else if(msgType.equals("mag_type_text_message_follow_up_consultation")){ // 复诊咨询
                            ChatHelper.getInstance().openFollowUpConsultation(activity);
                        } else if (msgType.equals("msg_type_innerMail")) { //内部邮件
                            // Maps draftText to the menu name, linkId to str1, title to str2, name
                            // to str4 and content to str5, each null turned into an empty string;
                            // str3 is left unset.
                            IMMessageInfo messageInfo = new IMMessageInfo();
                            messageInfo.setMsg_menu_name(StringUtils.nullToEmpty(messageRecord.getDraftText()));
                            messageInfo.setStr1(StringUtils.nullToEmpty(messageRecord.getLinkId()));
                            messageInfo.setStr2(StringUtils.nullToEmpty(messageRecord.getTitle()));
                            messageInfo.setStr4(StringUtils.nullToEmpty(messageRecord.getName()));
                            messageInfo.setStr5(StringUtils.nullToEmpty(messageRecord.getContent()));
                            ChatHelper.getInstance().openInnerMail(messageInfo);
                        } else if (msgType.equals("msg_type_int_dzqr")) {
                            // The dz, hz, zztz and jzzb types pass their own msgType to
                            // ChatHelper; only the hz_yqr type also passes linkId.
                            ChatHelper.getInstance().openDzqr(msgType);
                        } else if (msgType.equals("msg_type_int_dzsq_jj")) {
                            ChatHelper.getInstance().openDzsq(msgType);
                        } else if (msgType.equals("msg_type_int_dzsq_ty")) {
                            ChatHelper.getInstance().openDzsq(msgType);
                        } else if (msgType.equals("msg_type_int_hz_dqr")) {
                            ChatHelper.getInstance().openHzDqr(msgType);
                        } else if (msgType.equals("msg_type_int_hz_yqr")) {
                            ChatHelper.getInstance().openHzYqr(msgType,StringUtils.nullToEmpty(messageRecord.getLinkId()));
                        } else if (msgType.equals("msg_type_int_zztz")) {
                            ChatHelper.getInstance().openZztz(msgType);
                        } else if (msgType.equals("msg_type_int_jzzb")) {
                            ChatHelper.getInstance().openJzzb(msgType);
                        } else if(msgType.equals("doctor_wj_dc")){
                            // Passes title (draftText), content and linkId with mode 1;
                            // customer-service taps use mode 2.
                            ChatHelper.getInstance().openLinkMessage(StringUtils.nullToEmpty(messageRecord.getDraftText()),StringUtils.nullToEmpty(content),StringUtils.nullToEmpty(messageRecord.getLinkId()),1);
                        }else if(msgType.equals("doctor_msg_pwdExpire")){
                            // 密码过期消息不跳转
                        } else if(msgType.equals("doctor_customer_service")){
                            ChatHelper.getInstance().openLinkMessage(StringUtils.nullToEmpty(messageRecord.getDraftText()),StringUtils.nullToEmpty(content),StringUtils.nullToEmpty(messageRecord.getLinkId()),2);
                            // After the customer-service message opens, records with the same name
                            // are deleted and ChatHelper refreshes the list.
                            ChatDbManager.getInstance().deleteByName(StringUtils.nullToEmpty(messageRecord.getName()));
                            ChatHelper.getInstance().refreshMessages();
                        } else if(msgType.equals("doctor_common_msg_remind")) {
                            // Only a flag of "1" opens the link; a null flag throws and is dropped
                            // by the catch.
                            if(messageRecord.getFlag().equals("1")){
                                ChatHelper.getInstance().openLinkMessage(StringUtils.nullToEmpty(messageRecord.getDraftText()),StringUtils.nullToEmpty(content),StringUtils.nullToEmpty(messageRecord.getLinkId()),1);
                            }
                        } else if(msgType.equals("msg_type_text_message_family_doctor")){  //国际医学部在线咨询
                            ChatHelper.getInstance().openFamilyDoctor(activity);
                        } else if(msgType.equals("patient_to_doctor_international_yymz")){
                            ChatHelper.getInstance().openInternationalYymz(msgType,activity);
                        }else if(msgType.equals("patient_to_doctor_international_bgjd")){
                            ChatHelper.getInstance().openInternationalBgjd(msgType,activity);
                        } else if(msgType.equals("patient_to_doctor_international_lyb")){
                            ChatHelper.getInstance().openInternationalLyb(msgType,activity);
                        } else if(msgType.equals("doctor_sf_toEmp")){  //随访提醒
                            // Passes draftText and flag, each null turned into an empty string.
                            ChatHelper.getInstance().openFollowUpReminder(msgType,StringUtils.nullToEmpty(messageRecord.getDraftText()),StringUtils.nullToEmpty(messageRecord.getFlag()));
                        }
                       // Runs after navigation only when a swipe view is set; select-mode taps
                       // never reach it.
                       if(swipeDeleteView != null){
                            swipeDeleteView.closeContent();
                        }
                    }
                }catch(Exception e){
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item layout's root layout parameters are not resolved
        // against the RecyclerView.
        View v = View.inflate(activity, R.layout.item_swipe_delete, null);
        MyViewHolder myViewHolder = new MyViewHolder(v);
        // Keeps only the latest holder; the fragment's select callbacks use it as their handle for
        // the selection area.
        viewHolder = myViewHolder;
        return myViewHolder;
    }

    /**
     * Holds the views of one row, filled by ButterKnife through its generated binding.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        CircularImage iconIv;
        @BindView(R.id.text_view_image_top)
        TextView textView_image_top;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.message_tv)
        TextView messageTv;
        @BindView(R.id.update_state_view)
        View update_state;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.chat_send_failure)
        ImageView chatSendFailure;
        @BindView(R.id.select_item_rl)
        RelativeLayout selectItemRl;
        @BindView(R.id.select_item_cb)
        CheckBox selectItemCb;
        @BindView(R.id.tv_draft_text)
        TextView tvDraftText;

        MyViewHolder(View view) {
            super(view);
            // Looks up every @BindView field in view; a missing id throws here, so a holder never
            // starts with unbound fields.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The adapter calls onEnterSelectMode when multi-select is chosen, onSelectionChanged after
     * each toggle in select mode, and cancel when a touch lifts outside the popup content.
     */
    public interface SelectModeListener{
        void onSelectionChanged();
        void onEnterSelectMode();
        void cancel();
    }
}
