/*
 * Feeds the chat screen's RecyclerView from a list of DBMsgTextDoInfo records, choosing one of
 * three row layouts per message: consultation (disease) cards, questionnaire/article cards and
 * ordinary chat rows. getItemViewType picks the layout, onCreateViewHolder inflates it, and
 * onBindViewHolder recomputes the type and dispatches to a bind method. Ordinary rows go through
 * bindChatList, then bindWithdraw, then bindMessage, which fans out to bindContent,
 * bindSendStatus, setReadState and bindAudio. Taps on ordinary rows go to ChatItemClickListener,
 * which reads the shared selectMode flag and activity. Long presses use touch coordinates held in
 * fields that all rows share.
 */
package com.hr.deanoffice.ui.chat.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.dbmodel.DBMsgTextDoInfo;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.utils.DurationFormatter;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.XSBundleWebActivity;
import com.hr.deanoffice.ui.chat.activity.HIMChatActivity;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.chat.util.ChoiceDialog;
import com.hr.deanoffice.ui.chat.util.ImageLoader;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.utils.CircularImage;
import com.hr.deanoffice.utils.EmojiUtils;
import com.hr.deanoffice.utils.StringUtils;

import java.util.ArrayList;

/**
 * 显示聊天记录的适配器
 */
public class HIMChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is kept by reference and getMessages returns the same object, so a caller that
     * changes it must notify the adapter itself.
     */
    private ArrayList<DBMsgTextDoInfo> messages;
    /**
     * Package-visible so ChatItemClickListener and ItemActionCallback can request permissions and
     * start activities with it; it also supplies fromPhoto and toPhoto for the avatars.
     */
    HIMChatActivity activity;

    public HIMChatAdapter(BaseActivity activity, ArrayList<DBMsgTextDoInfo> messages) {
        // The cast ties the adapter to HIMChatActivity; passing any other BaseActivity throws
        // ClassCastException here.
        this.activity = (HIMChatActivity) activity;
        this.messages = messages;
    }

    /**
     * When true, ordinary rows show cbImSelect on their next bind and ChatItemClickListener
     * ignores taps.
     */
    boolean selectMode = false;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Types 1 and 2 get their own layouts. Type 0 and any unknown value fall to the ordinary
        // row, which matches the default branch's cast in onBindViewHolder.
        switch (viewType) {
            case 1:
                viewHolder = new ViewHolderDisease(LayoutInflater.from(activity).inflate(R.layout.item_msg_disease, parent, false));
                break;
            case 2:
                viewHolder = new ViewHolderQuestArticle(LayoutInflater.from(activity).inflate(R.layout.item_msg_quest_article, parent, false));
                break;
            case 0:
            default:
                viewHolder = new ViewHolderList(LayoutInflater.from(activity).inflate(R.layout.item_msg_list, parent, false));
                break;
        }
        return viewHolder;
    }

    /**
     * 区分展示的内容
     * 1-疾病类型
     * 2-问卷调查和文章类型
     * 0-普通消息类型
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        DBMsgTextDoInfo info = messages.get(position);
        // A null entry is typed as an ordinary row; onBindViewHolder then returns early without
        // touching that row's views.
        if (info == null) return type;
        // Type 1 needs chat type 9 and content4 equal to the localized ds_consultation string. The
        // content-type check below runs afterwards and wins: chat type 9, matching content4 and
        // content type 8 still end as type 2.
        if (info.getMsgtext_chat_type() == 9 && TextUtils.equals(info.getMsgtext_content4(), activity.getString(R.string.ds_consultation))) {
            type = 1;
        }

        // A null content type becomes 100, which never matches 8 or 9, so such messages never
        // become type 2.
        Integer content_type = info.getMsgtext_content_type() == null ? 100 : info.getMsgtext_content_type();
        if (content_type == 8 || content_type == 9) {
            type = 2;
        }

        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DBMsgTextDoInfo info = messages.get(position);
        if (info == null) return;
        // The type is recomputed from the same message, so the holder's class matches what
        // onCreateViewHolder built for this position as long as the message has not changed in
        // between.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1:
                ViewHolderDisease diseaseHolder = (ViewHolderDisease) holder;
                bindDisease(diseaseHolder, info);
                break;
            case 2:
                ViewHolderQuestArticle questArticleHolder = (ViewHolderQuestArticle) holder;
                bindQuestArticle(questArticleHolder, position, info);
                break;
            case 0:
            default:
                ViewHolderList viewHolder = (ViewHolderList) holder;
                bindChatList(viewHolder, position, info);
                break;
        }
    }

    /**
     * 处理咨询类型的消息
     */
    private void bindDisease(ViewHolderDisease holder, DBMsgTextDoInfo info) {
        // Disease rows show content1 to content3. Tapping llImDetails opens patient details with
        // the message's to-patient id and content5. These rows carry no time label or avatar.
        holder.tvImContent1.setText(StringUtils.nullToEmpty(info.getMsgtext_content1()));
        holder.tvImContent2.setText(StringUtils.nullToEmpty(info.getMsgtext_content2()));
        holder.tvImContent3.setText(StringUtils.nullToEmpty(info.getMsgtext_content3()));
        holder.llImDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChatHelper.getInstance().openPatientDetails(activity, StringUtils.nullToEmpty(info.getMsgtext_to_patientid()), StringUtils.nullToEmpty(info.getMsgtext_content5()));
            }
        });
    }

    /**
     * 处理普通的消息
     * item_msg_list.xml
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindChatList(ViewHolderList holder, int position, DBMsgTextDoInfo info) {
        // The checkbox is set on every bind because rows are recycled and may still show the
        // previous item's state.
        if (selectMode) setVisible(holder.cbImSelect, true);
        else setVisible(holder.cbImSelect, false);

        //显示时间
        ChatHelper.getInstance().showTime(position, messages, holder.tvImTime);
        Long msgtime = info.getMsgtext_create_time();
        String msgtime_text = ChatHelper.getInstance().formatTime(msgtime);
        holder.tvImTime.setText(msgtime_text);
        //显示消息
        if (TextUtils.equals(info.getMsgtext_from(), ChatHelper.getInstance().getCurrentAccount())) {
            // Own messages hide the other-party side; bindWithdraw then chooses between the
            // withdraw notice and the full From bubble.
            setVisible(holder.rlRootTo, false);
            bindWithdraw(info, holder, true);
            setItemClick(holder, info, true);
        } else {
            // For other-party messages the notice and the own side are hidden first; bindWithdraw
            // may show the notice again and hide rlRootTo.
            setVisible(holder.tvImWithdrawInformation, false);
            setVisible(holder.rlRootFrom, false);
            setVisible(holder.rlRootTo, true);
            bindWithdraw(info, holder, false);
            setItemClick(holder, info, false);
        }
        // The long-press menu is attached only to the own-message bubble and opens only for
        // content types 1 to 4; a null type maps to 100 and gets no menu. Returning false leaves
        // the press unconsumed, so the tap listener can still fire when the finger lifts.
        holder.llRootChatFrom.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Integer content_type = info.getMsgtext_content_type() == null ? 100 : info.getMsgtext_content_type();
                if (content_type == 1 || content_type == 2 || content_type == 3 || content_type == 4) {
                    ChatHelper.getInstance().showLongClickMenu(activity, holder.llRootChatFrom, touchRawX, touchRawY, info);
                }
                return false;
            }
        });
        // Each touch on the own bubble writes raw screen coordinates into touchRawX/touchRawY,
        // which the long-press menu uses as its position. Returning false keeps normal click and
        // long-click handling.
        holder.llRootChatFrom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                touchRawX = (int) motionEvent.getRawX();
                touchRawY = (int) motionEvent.getRawY();
                return false;
            }
        });
    }

    // 长按的时候，记录的一些当前手指坐标x,y
    private int touchRawX = 0, touchRawY = 0;

    /**
     * 绑定问卷调查和文章类型
     */
    private void bindQuestArticle(ViewHolderQuestArticle holder, int position, DBMsgTextDoInfo info) {
        //显示时间
        ChatHelper.getInstance().showTime(position, messages, holder.tvImTime);
        Long msgtime = info.getMsgtext_create_time();
        String msgtime_text = ChatHelper.getInstance().formatTime(msgtime);
        holder.tvImTime.setText(msgtime_text);

        // content_type is non-null and equal to 8 or 9 here, because getItemViewType returns 2
        // only for those values; the comparisons below rely on that.
        final Integer content_type = info.getMsgtext_content_type();
        // The avatar always uses the conversation's fromPhoto, with the female default as
        // fallback.
        ImageLoader.loadAvatar(activity, R.drawable.default_avatar_female, StringUtils.nullToEmpty(activity.fromPhoto), holder.ivFromAvatar);
        if (content_type == 8) {
            holder.tvTitle.setText("问卷调查");
        } else if (content_type == 9) {
            holder.tvTitle.setText("推送文章");
        }
        // Title, issue code and register id are read once at bind time and captured by the click
        // listener below.
        final String title = StringUtils.nullToEmpty(info.getMsgtext_content());
        final String issueCode = StringUtils.nullToEmpty(info.getMsgtext_content1());
        final String registerId = StringUtils.nullToEmpty(info.getMsgtext_content2());
        // The title is shown wrapped in book-title marks.
        holder.tvName.setText("《" + title + "》");
        holder.rlQuestArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both types open XSBundleWebActivity with the title and a URL packed into a
                // Bundle under the extra "bundle_login". For type 8, registerId R and issueCode Q
                // give the base URL +
                // "list/autoVisitPageToInternational.action?registerId=R&issueCode=Q".
                if (content_type == 8) {
                    Intent intent = new Intent(activity, XSBundleWebActivity.class);
                    Bundle bundlelogin = new Bundle();
                    bundlelogin.putString("title_bundle_web", title);
                    bundlelogin.putString("path_bundle_web", ServerConfig.getInstance().getBaseUrl() + "list/autoVisitPageToInternational.action?registerId=" + registerId + "&issueCode=" + issueCode);//问卷调查
                    intent.putExtra("bundle_login", bundlelogin);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } else if (content_type == 9) {
                    Intent intent = new Intent(activity, XSBundleWebActivity.class);
                    Bundle bundlelogin = new Bundle();
                    bundlelogin.putString("title_bundle_web", title);
                    // For type 9 the issue code is the article id: issueCode A gives the base URL
                    // + "toPatientInformation/viewToPatientInformationById.action?infoid=A".
                    bundlelogin.putString("path_bundle_web", ServerConfig.getInstance().getBaseUrl() + "toPatientInformation/viewToPatientInformationById.action?infoid=" + issueCode);
                    intent.putExtra("bundle_login", bundlelogin);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * 点击事件
     */
    private void setItemClick(ViewHolderList holder, DBMsgTextDoInfo info, boolean fromSelf) {
        // Own messages attach the listener to llRootChatFrom and others to llRootChatTo; each bind
        // replaces the listener a recycled holder carried.
        LinearLayout llRootChat = fromSelf ? holder.llRootChatFrom : holder.llRootChatTo;
        llRootChat.setOnClickListener(new ChatItemClickListener(this, info, fromSelf, holder));
    }

    /**
     * 设置按钮的图片
     */
    private void setProgressStyle(ProgressBar pbTo, Integer state, int imageResource) {
        // States 1 and 2 show the bar, while 0 and any other value hide it. The drawable is set in
        // every case, so a recycled bar takes the current state's look.
        switch (state) {
            case 1:
                setVisible(pbTo, true);
                break;
            //重新发送
            case 2:
                setVisible(pbTo, true);
                break;
            case 0:
                setVisible(pbTo, false);
                break;
            default:
                setVisible(pbTo, false);
                break;
        }
        // The same drawable serves as both the indeterminate and the progress drawable.
        Drawable d = activity.getResources().getDrawable(imageResource);
        pbTo.setIndeterminateDrawable(d);
        pbTo.setProgressDrawable(d);
    }

    /**
     * 是否设置发送的图片
     */
    private void bindSendStatus(final DBMsgTextDoInfo info, ViewHolderList holder) {
        //设置发送的图标
        Integer state = info.getMsgtext_is_succeed();
        // Each state picks a drawable. State 1 uses progressbar_customs and makes the bar tappable
        // to resend, 2 uses progress_light_red, and 0 and all other values use
        // login_progress_style.
        switch (state) {
            case 1:
                setProgressStyle(holder.pbFrom, state, R.drawable.progressbar_customs);
                holder.pbFrom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only a dialog result equal to "true" triggers a resend; any other result
                        // leaves the message in state 1.
                        ChoiceDialog dialog = new ChoiceDialog(activity, 1, new ResultCallback<String>() {
                            @Override
                            public void onResult(String s) {
                                if (TextUtils.equals(s, "true")) {
                                    // State 2 is set and the list redrawn before sendMessage runs,
                                    // so the bar switches to the light-red style while the message
                                    // is resent with argument 1.
                                    info.setMsgtext_is_succeed(2);
                                    notifyDataSetChanged();
                                    activity.sendMessage(info, 1);
                                }
                            }
                        });
                        dialog.show(activity.getString(R.string.ImActivity_send_title));
                    }
                });
                break;
            //重新发送
            case 2:
                setProgressStyle(holder.pbFrom, state, R.drawable.progress_light_red);
                break;
            case 0:
                setProgressStyle(holder.pbFrom, state, R.drawable.login_progress_style);
                break;
            default:
                setProgressStyle(holder.pbFrom, state, R.drawable.login_progress_style);
                break;
        }
    }

    /**
     * 是否已读
     */
    private void setReadState(DBMsgTextDoInfo info, ViewHolderList holder) {
        // Called only for own messages from bindMessage. The label appears only when
        // isShowReadState is true, and it reads item_read or item_unread depending on
        // getMsgtext_is_read.
        if (ChatHelper.getInstance().isShowReadState()) {
            //已读未读状态
            setVisible(holder.tvFromFileRead, true);
            if (info.getMsgtext_is_read()) {
                holder.tvFromFileRead.setText(activity.getString(R.string.item_read));
            } else {
                holder.tvFromFileRead.setText(activity.getString(R.string.item_unread));
            }
        } else {
            setVisible(holder.tvFromFileRead, false);
        }
    }

    /**
     * 是否播放动画
     */
    private void bindMessage(DBMsgTextDoInfo info, ViewHolderList holder, boolean fromSelf) {
        //是否播放动画
        if (fromSelf)
            ChatHelper.getInstance().showVoiceIcon(holder.ivFromRecord, info.getId(), fromSelf);
        else
            ChatHelper.getInstance().showVoiceIcon(holder.ivToRecord, info.getId(), fromSelf);
        // Own messages fill the From side and also get send status and read state; other-party
        // messages fill the To side plus the sender's name. Both branches hide the withdraw
        // notice, since only messages that were not withdrawn reach this method.
        if (fromSelf) {
            setVisible(holder.tvImWithdrawInformation, false);
            setVisible(holder.rlRootFrom, true);
            //内容
            bindContent(info, holder.tvFromText, holder.ivFromPic,
                    holder.flFromPic, holder.rlFromRecord, holder.rlFromFile,
                    holder.ivFromFilePic, holder.tvFromFileName, holder.tvFromFileSize, fromSelf);
            //发送图标
            bindSendStatus(info, holder);
            //已读未读
            setReadState(info, holder);
            //显示头像
            ImageLoader.loadAvatar(activity, R.drawable.default_avatar_female, StringUtils.nullToEmpty(activity.fromPhoto), holder.ivFromAvatar);
            // bindAudio runs for every content type, not only voice, so the duration text and icon
            // width are set even while the record container is hidden.
            bindAudio(info, holder.tvFromRecordDuration, holder.ivFromRecord);
        } else {
            setVisible(holder.tvImWithdrawInformation, false);
            setVisible(holder.rlRootTo, true);
            //内容
            bindContent(info, holder.tvToText, holder.ivToPic,
                    holder.flToPic, holder.rlToRecord, holder.rlToFile,
                    holder.ivToFilePic, holder.tvToFileName, holder.tvToFileSize, fromSelf);
            //显示头像
            ImageLoader.loadAvatar(activity, R.drawable.default_avatar_male, StringUtils.nullToEmpty(activity.toPhoto), holder.ivToAvatar);
            //显示名字
            holder.tvToName.setText(StringUtils.nullToEmpty(info.getMsgtext_from_name()));
            bindAudio(info, holder.tvToRecordDuration, holder.ivToRecord);
        }
    }

    /**
     * Shows the duration as a number followed by a double quote, so 12 becomes 12", and sets the
     * record icon's width from ChatHelper.getRecordWidth of the same value.
     */
    private void bindAudio(DBMsgTextDoInfo info, TextView tvDuration, ImageView ivRecord) {
        int audio_time = info.getMsgtext_audio_time();
        tvDuration.setText(audio_time + "\"");
        ViewGroup.LayoutParams params = ivRecord.getLayoutParams();
        params.width = ChatHelper.getRecordWidth(audio_time);
    }

    /**
     * 内容
     */
    private void bindContent(DBMsgTextDoInfo info, TextView tvText, ImageView ivPic, FrameLayout flPic,
                             View rlRecord, RelativeLayout rlFile, ImageView ivFile, TextView tvFileName, TextView tvFileSize, boolean fromSelf) {
        //文本类型
        Integer content_type = info.getMsgtext_content_type() == null ? 100 : info.getMsgtext_content_type();
        // Every handled case sets all five containers, because a recycled row may have shown
        // another content type. Types 1, 6 and 7 are text, 2 is voice, 3 is a picture and 4 is a
        // file. Any other value, including a null type mapped to 100, changes no visibility.
        switch (content_type) {
            case 1:
            case 6:
            case 7:
                //文本
                setVisible(tvText, true);
                setVisible(ivPic, false);
                setVisible(flPic, false);
                setVisible(rlRecord, false);
                setVisible(rlFile, false);
                // Type 1 is plain text with emoji parsed. Types 6 and 7 show a label from
                // setTypeText with a 5dp-padded icon: right of the text for own messages, left for
                // others. Type 6 uses im_wizard on both sides; type 7 uses im_information or
                // im_information_left.
                if (content_type == 1) {
                    tvText.setText(EmojiUtils.parseEmoji(activity, info.getMsgtext_content()));
                    // Padding and icons are cleared because a recycled TextView may still hold the
                    // icon set for type 6 or 7.
                    tvText.setCompoundDrawablePadding(0);
                    tvText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else if (content_type == 6) {//特殊的消息
                    setTypeText(info, tvText);
                    tvText.setCompoundDrawablePadding(DensityUtils.dp2px(5));
                    if (fromSelf)
                        tvText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.im_wizard, 0);
                    else
                        tvText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.im_wizard, 0, 0, 0);
                } else {//特殊的消息
                    setTypeText(info, tvText);
                    tvText.setCompoundDrawablePadding(DensityUtils.dp2px(5));
                    if (fromSelf)
                        tvText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.im_information, 0);
                    else
                        tvText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.im_information_left, 0, 0, 0);
                }
                break;
            case 2:
                //声音
                setVisible(tvText, false);
                setVisible(ivPic, false);
                setVisible(flPic, false);
                setVisible(rlRecord, true);
                setVisible(rlFile, false);
                break;
            case 3:
                //图片
                setVisible(tvText, false);
                setVisible(ivPic, true);
                setVisible(flPic, true);
                setVisible(rlRecord, false);
                setVisible(rlFile, false);
                // The picture is loaded with the size buildDisplayOptions computes from the frame, after
                // the frame is made visible.
                ImageLoader.load(activity, StringUtils.nullToEmpty(info.getMsgtext_file_path()), ivPic, ChatHelper.getInstance().buildDisplayOptions(flPic));
                break;
            case 4:
                //文件类型
                setVisible(tvText, false);
                setVisible(ivPic, false);
                setVisible(flPic, false);
                setVisible(rlRecord, false);
                setVisible(rlFile, true);
                // The file icon is chosen from the file name, and the name and size are shown as
                // stored.
                ImageLoader.loadFileIcon(activity, StringUtils.nullToEmpty(info.getMsgtext_file_name()), ivFile);
                tvFileName.setText(StringUtils.nullToEmpty(info.getMsgtext_file_name()));
                tvFileSize.setText(StringUtils.nullToEmpty(info.getMsgtext_file_size()));
                break;
        }
    }

    /**
     * 处理特殊消息的方案
     */
    private void setTypeText(DBMsgTextDoInfo info, TextView tvText) {
        String msgtext = info.getMsgtext_content();
        String type = "";
        // The content is parsed as a number and mapped to the matching a_custom_message_* string
        // for 1 to 7. Value 5 also appends a space and DurationFormatter.format of the audio time.
        // Content that does not parse, including null, or a number outside 1 to 7, leaves the
        // label empty.
        try {
            Integer content_wizard_type = Integer.parseInt(msgtext);
            if (content_wizard_type == 1) {
                type = activity.getString(R.string.a_custom_message_voice);
            } else if (content_wizard_type == 2) {
                type = activity.getString(R.string.a_custom_message_file);
            } else if (content_wizard_type == 3) {
                type = activity.getString(R.string.a_custom_message_picture);
            } else if (content_wizard_type == 4) {
                type = activity.getString(R.string.a_custom_message_video);
            } else if (content_wizard_type == 5) {
                type = activity.getString(R.string.a_custom_message_audio) + " " + DurationFormatter.format(info.getMsgtext_audio_time());
            } else if (content_wizard_type == 6) {
                type = activity.getString(R.string.a_custom_message_custom);
            } else if (content_wizard_type == 7) {
                type = activity.getString(R.string.a_custom_message_forwarding);
            }
        } catch (Exception e) {
        }
        tvText.setText(type);
    }

    private void setVisible(View view, boolean visible) {
        // Hidden views use GONE rather than INVISIBLE, so they take no space in the row.
        if (visible) view.setVisibility(View.VISIBLE);
        else view.setVisibility(View.GONE);
    }

    /**
     * 是否是撤回消息
     */
    private void bindWithdraw(DBMsgTextDoInfo info, ViewHolderList holder, boolean fromSelf) {
        // A withdrawn message replaces the bubble with a notice. For own messages the From side is
        // hidden and im_withdraw_information_from is shown; for others the To side is hidden and
        // im_withdraw_information_to is formatted with the sender's name. Only messages that were
        // not withdrawn reach bindMessage.
        if (info.getMsgtext_withdraw_message()) {
            if (fromSelf) {
                setVisible(holder.rlRootFrom, false);
                setVisible(holder.tvImWithdrawInformation, true);
                holder.tvImWithdrawInformation.setText(activity.getString(R.string.im_withdraw_information_from));
            } else {
                setVisible(holder.tvImWithdrawInformation, true);
                setVisible(holder.rlRootTo, false);
                holder.tvImWithdrawInformation.setText(activity.getString(R.string.im_withdraw_information_to, info.getMsgtext_from_name()));
            }
        } else {
            bindMessage(info, holder, fromSelf);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public ArrayList<DBMsgTextDoInfo> getMessages() {
        return messages;
    }

    static class ViewHolderList extends RecyclerView.ViewHolder {
        @BindView(R.id.tvImTime)
        TextView tvImTime;
        @BindView(R.id.tvImWithdrawInformation)
        TextView tvImWithdrawInformation;
        @BindView(R.id.cbImSelect)
        CheckBox cbImSelect;
        //from
        @BindView(R.id.ivFromAvatar)//头像
        CircularImage ivFromAvatar;
        @BindView(R.id.pbFrom)
        ProgressBar pbFrom;//发送进度
        @BindView(R.id.llRootChatFrom)
        LinearLayout llRootChatFrom;
        //文字
        @BindView(R.id.tvFromText)
        TextView tvFromText;
        //录音
        @BindView(R.id.rlFromRecord)
        LinearLayout rlFromRecord;
        @BindView(R.id.tvFromRecordDuration)
        TextView tvFromRecordDuration;
        @BindView(R.id.ivFromRecord)
        ImageView ivFromRecord;
        //图片
        @BindView(R.id.ivFromPic)
        ImageView ivFromPic;
        //文件
        @BindView(R.id.ivFromFilePic)
        ImageView ivFromFilePic;
        @BindView(R.id.tvFromFileName)
        TextView tvFromFileName;
        @BindView(R.id.tvFromFileSize)
        TextView tvFromFileSize;
        @BindView(R.id.rlFromFile)
        RelativeLayout rlFromFile;
        @BindView(R.id.flFrom)
        FrameLayout flFrom;
        @BindView(R.id.tvFromFileRead)
        TextView tvFromFileRead;//“未读”、“已读”
        @BindView(R.id.rlRootFrom)
        RelativeLayout rlRootFrom;
        //to
        @BindView(R.id.ivToAvatar)
        CircularImage ivToAvatar;
        @BindView(R.id.tvToName)
        TextView tvToName;
        @BindView(R.id.llRootChatTo)
        LinearLayout llRootChatTo;
        //文本
        @BindView(R.id.tvToText)
        TextView tvToText;
        //录音
        @BindView(R.id.rlToRecord)
        LinearLayout rlToRecord;
        @BindView(R.id.tvToRecordDuration)
        TextView tvToRecordDuration;
        @BindView(R.id.ivToRecord)
        ImageView ivToRecord;
        //图片
        @BindView(R.id.ivToPic)
        ImageView ivToPic;
        //文件
        @BindView(R.id.tvToFileName)
        TextView tvToFileName;
        @BindView(R.id.tvToFileSize)
        TextView tvToFileSize;
        @BindView(R.id.llToFile)
        LinearLayout llToFile;
        @BindView(R.id.ivToFilePic)
        ImageView ivToFilePic;
        @BindView(R.id.rlToFile)
        RelativeLayout rlToFile;
        @BindView(R.id.flTo)
        FrameLayout flTo;
        //根布局
        @BindView(R.id.rlRootTo)
        RelativeLayout rlRootTo;
        @BindView(R.id.chatRoot)
        LinearLayout chatRoot;//项目根布局
        @BindView(R.id.flFromPic)
        FrameLayout flFromPic;
        @BindView(R.id.flToPic)
        FrameLayout flToPic;
        private View rootView;

        ViewHolderList(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolderDisease extends RecyclerView.ViewHolder {
        @BindView(R.id.tvImContent1)
        TextView tvImContent1;
        @BindView(R.id.tvImContent2)
        TextView tvImContent2;
        @BindView(R.id.tvImContent3)
        TextView tvImContent3;
        @BindView(R.id.llImDetails)
        LinearLayout llImDetails;

        /**
         * Bound only for type 1 rows; bindDisease is the only code that fills these four views.
         */
        ViewHolderDisease(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Used for type 2 rows; it has a single side and always shows the from avatar.
     */
    static class ViewHolderQuestArticle extends RecyclerView.ViewHolder {
        @BindView(R.id.tvImTime)
        TextView tvImTime;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.rlQuestArticle)
        RelativeLayout rlQuestArticle;
        //from
        @BindView(R.id.ivFromAvatar)//头像
        CircularImage ivFromAvatar;

        ViewHolderQuestArticle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
