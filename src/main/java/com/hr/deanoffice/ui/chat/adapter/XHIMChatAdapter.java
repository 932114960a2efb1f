/*
 * Shows a chat conversation in a RecyclerView, drawing each message record as one of three rows:
 * an ordinary message row, a consultation summary card, or a questionnaire or article card.
 * getItemViewType classifies a record, onCreateViewHolder inflates the layout for that class, and
 * onBindViewHolder hands the record to a binder for that layout. Ordinary rows show a sender half
 * for the current user and a receiver half for others. Each half is filled with text, voice, image
 * or file views, plus send, read or withdraw state. Taps ask for permission before playing voice,
 * previewing an image or opening a file, and long presses on sent bubbles open a menu at the last
 * touch point. The record list is kept by reference, not copied.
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
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.XSBundleWebActivity;
import com.hr.deanoffice.ui.chat.activity.HIMPreviewActivity;
import com.hr.deanoffice.ui.chat.activity.XHIMChatActivity;
import com.hr.deanoffice.ui.chat.util.ChoiceDialog;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.chat.util.ImageLoader;
import com.hr.deanoffice.ui.chat.util.PermissionHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.utils.CircularImage;
import com.hr.deanoffice.utils.EmojiUtils;
import com.hr.deanoffice.utils.StringUtils;

import java.util.ArrayList;

public class XHIMChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's own list; the adapter reads from it on every bind and never adds or removes
     * entries, so item counts follow whatever the caller stores there.
     */
    private ArrayList<DBMsgTextDoInfo> messages;
    /**
     * Package-visible so MessageClickListener and its callback can start activities and request
     * permissions through it.
     */
    XHIMChatActivity activity;
    /**
     * Avatar for receiver rows, with the doctor placeholder shown when loading falls back.
     */
    private String toAvatarUrl;
    /**
     * Avatar for sender rows and for questionnaire and article cards, with the patient
     * placeholder.
     */
    private String fromAvatarUrl;
    /**
     * When true, every ordinary row shows its checkbox and MessageClickListener ignores taps; it
     * is read at bind time and again at click time.
     */
    boolean selectMode = false;

    // 用于存储触摸事件的坐标
    private int touchRawX = 0;
    /**
     * Shared by all rows, so these always hold the latest touch on any sender bubble, not one per
     * row.
     */
    private int touchRawY = 0;

    /**
     * The activity must really be an XHIMChatActivity, or the cast throws ClassCastException at
     * construction.
     */
    public XHIMChatAdapter(BaseActivity activity, ArrayList<DBMsgTextDoInfo> messages, String toAvatarUrl, String fromAvatarUrl) {
        this.activity = (XHIMChatActivity) activity;
        this.messages = messages;
        this.toAvatarUrl = toAvatarUrl;
        this.fromAvatarUrl = fromAvatarUrl;
    }

    /**
     * Picks the row layout for a position. Example: a record with chat type 9, content4 equal to
     * the consultation string and content type 3 gives 1. The same record with content type 8
     * gives 2, because the content-type check runs last and overrides. A null record, or any other
     * combination, gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        DBMsgTextDoInfo info = messages.get(position);
        int type = 0;
        if (info != null) {
            if (info.getMsgtext_chat_type() == 9 && TextUtils.equals(info.getMsgtext_content4(), activity.getString(R.string.ds_consultation))) {
                type = 1;
            }

            Integer msgTextContentType = info.getMsgtext_content_type();
            // Replacing a null content type with 100 avoids unboxing null in the comparisons
            // below; 100 matches none of them.
            if (msgTextContentType == null) {
                msgTextContentType = 100;
            }
            if (msgTextContentType == 8 || msgTextContentType == 9) {
                type = 2;
            }
        }
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null record binds nothing and leaves the recycled holder's views as they were.
        DBMsgTextDoInfo info = messages.get(position);
        if (info == null) {
            return;
        }

        // The type is recomputed from the same record, so the cast below matches the holder that
        // onCreateViewHolder made for this type.
        switch (getItemViewType(position)) {
            case 0:
                ViewHolderList listHolder = (ViewHolderList) holder;
                bindListHolder(listHolder, position, info);
                break;
            case 1:
                ViewHolderDisease diseaseHolder = (ViewHolderDisease) holder;
                bindDiseaseHolder(diseaseHolder, info);
                break;
            case 2:
                ViewHolderQuestArticle article = (ViewHolderQuestArticle) holder;
                bindQuestArticleHolder(article, position, info);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // getItemViewType only returns 0, 1 or 2; the default branch falls back to the ordinary
        // row for any other value.
        switch (type) {
            case 0:
                return new ViewHolderList(LayoutInflater.from(activity).inflate(R.layout.item_xhim_chat, viewGroup, false));
            case 1:
                return new ViewHolderDisease(LayoutInflater.from(activity).inflate(R.layout.item_xhim_chat_2, viewGroup, false));
            case 2:
                return new ViewHolderQuestArticle(LayoutInflater.from(activity).inflate(R.layout.item_xhim_chat_3, viewGroup, false));
            default:
                return new ViewHolderList(LayoutInflater.from(activity).inflate(R.layout.item_xhim_chat, viewGroup, false));
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * The ordinary row: one layout with both halves, where the binders show one half and hide the
     * other on each bind.
     */
    static class ViewHolderList extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_im_time)
        TextView tvImTime;
        @BindView(R.id.tv_im_withdraw_information)
        TextView tvImWithdrawInformation;
        @BindView(R.id.cb_im_select)
        CheckBox cbImSelect;
        @BindView(R.id.iv_from_avatar)
        CircularImage ivFromAvatar;
        @BindView(R.id.pb_from)
        ProgressBar pbFrom;
        @BindView(R.id.ll_root_chat_from)
        LinearLayout llRootChatFrom;
        @BindView(R.id.tv_from_text)
        TextView tvFromText;
        @BindView(R.id.rl_from_record)
        LinearLayout rlFromRecord;
        @BindView(R.id.tv_from_record_duration)
        TextView tvFromRecordDuration;
        @BindView(R.id.iv_from_record)
        ImageView ivFromRecord;
        @BindView(R.id.iv_from_pic)
        ImageView ivFromPic;
        @BindView(R.id.iv_from_file_pic)
        ImageView ivFromFilePic;
        @BindView(R.id.tv_from_file_name)
        TextView tvFromFileName;
        @BindView(R.id.tv_from_file_size)
        TextView tvFromFileSize;
        @BindView(R.id.rl_from_file)
        RelativeLayout rlFromFile;
        @BindView(R.id.fl_from)
        FrameLayout flFrom;
        @BindView(R.id.tv_from_file_read)
        TextView tvFromFileRead;
        @BindView(R.id.rl_root_from)
        RelativeLayout rlRootFrom;
        @BindView(R.id.iv_to_avatar)
        CircularImage ivToAvatar;
        @BindView(R.id.tv_to_name)
        TextView tvToName;
        @BindView(R.id.ll_root_chat_to)
        LinearLayout llRootChatTo;
        @BindView(R.id.tv_to_text)
        TextView tvToText;
        @BindView(R.id.rl_to_record)
        LinearLayout rlToRecord;
        @BindView(R.id.tv_to_record_duration)
        TextView tvToRecordDuration;
        @BindView(R.id.iv_to_record)
        ImageView ivToRecord;
        @BindView(R.id.iv_to_pic)
        ImageView ivToPic;
        @BindView(R.id.tv_to_file_name)
        TextView tvToFileName;
        @BindView(R.id.tv_to_file_size)
        TextView tvToFileSize;
        @BindView(R.id.ll_to_file)
        LinearLayout llToFile;
        @BindView(R.id.iv_to_file_pic)
        ImageView ivToFilePic;
        @BindView(R.id.rl_to_file)
        RelativeLayout rlToFile;
        @BindView(R.id.fl_to)
        FrameLayout flTo;
        @BindView(R.id.rl_root_to)
        RelativeLayout rlRootTo;
        @BindView(R.id.chat_root)
        LinearLayout chatRoot;
        @BindView(R.id.fl_from_pic)
        FrameLayout flFromPic;
        @BindView(R.id.fl_to_pic)
        FrameLayout flToPic;
        private View rootView;

        /**
         * ButterKnife.bind fills the annotated fields from itemView; it must run after super so
         * the fields exist before any binder reads them.
         */
        ViewHolderList(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolderDisease extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_im_content_1)
        TextView tvImContent1;
        @BindView(R.id.tv_im_content_2)
        TextView tvImContent2;
        @BindView(R.id.tv_im_content_3)
        TextView tvImContent3;
        @BindView(R.id.ll_im_details)
        LinearLayout llImDetails;

        ViewHolderDisease(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolderQuestArticle extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_im_time)
        TextView tvImTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rl_quest_article)
        RelativeLayout rlQuestArticle;
        @BindView(R.id.iv_from_avatar)
        CircularImage ivFromAvatar;

        ViewHolderQuestArticle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Null contents are shown as empty text. Tapping the details area opens the patient details
     * for the record's patient id and content5, both passed as empty strings if null.
     */
    private void bindDiseaseHolder(final ViewHolderDisease holder, final DBMsgTextDoInfo info) {
        holder.tvImContent1.setText(StringUtils.nullToEmpty(info.getMsgtext_content1()));
        holder.tvImContent2.setText(StringUtils.nullToEmpty(info.getMsgtext_content2()));
        holder.tvImContent3.setText(StringUtils.nullToEmpty(info.getMsgtext_content3()));
        holder.llImDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatHelper.getInstance().openPatientDetails(activity, StringUtils.nullToEmpty(info.getMsgtext_to_patientid()), StringUtils.nullToEmpty(info.getMsgtext_content5()));
            }
        });
    }

    /**
     * Binds one ordinary row in order: checkbox visibility, time label, then sender or receiver
     * half, then long-press and touch listeners. Every view's visibility is set on each pass,
     * because recycled holders keep the state left by an earlier row.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindListHolder(final ViewHolderList holder, final int position, final DBMsgTextDoInfo info) {
        if (selectMode) {
            setVisible(holder.cbImSelect, true);
        } else {
            setVisible(holder.cbImSelect, false);
        }

        // The helper gets the position and the whole list, so it can look at neighbouring records
        // when handling the time label for this row.
        ChatHelper.getInstance().showTime(position, messages, holder.tvImTime);

        Long createTime = info.getMsgtext_create_time();
        String time = ChatHelper.getInstance().formatTime(createTime);
        holder.tvImTime.setText(time);

        // A record counts as sent by the current user when its from id equals the helper's user
        // id; TextUtils.equals also treats two nulls as equal.
        if (TextUtils.equals(info.getMsgtext_from(), ChatHelper.getInstance().getUserId())) {
            setVisible(holder.rlRootTo, false);
            bindWithdrawState(info, holder, true);
            bindItemClick(holder, info, true);
        } else {
            // The withdraw notice is hidden here first, and bindWithdrawState turns it on again
            // only for withdrawn records.
            setVisible(holder.tvImWithdrawInformation, false);
            setVisible(holder.rlRootFrom, false);
            setVisible(holder.rlRootTo, true);
            bindWithdrawState(info, holder, false);
            bindItemClick(holder, info, false);
        }

        // Only the sender bubble gets the long-press menu. Content types 1 to 4 open it; other
        // types, and a null type mapped to 100, do nothing.
        holder.llRootChatFrom.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Integer msgTextContentType = info.getMsgtext_content_type() == null ? 100 : info.getMsgtext_content_type();
                // 图片,文件，语音，文本
                if (msgTextContentType == 1 || msgTextContentType == 2 || msgTextContentType == 3 || msgTextContentType == 4) {
                    ChatHelper.getInstance().showLongClickMenu(activity, holder.llRootChatFrom, touchRawX, touchRawY, info);
                }
                return false; // 返回true表示事件被消费，不再传递
            }
        });

        // Touch events reach this listener before the long press is recognised, so by the time the
        // menu opens the coordinates hold this press's screen position.
        holder.llRootChatFrom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                touchRawX = (int) event.getRawX();
                touchRawY = (int) event.getRawY();
                return false; // 仍然处理事件的其它回调
            }
        });
    }

    /**
     * Reached only for content types 8 and 9, as chosen by getItemViewType, so the content type
     * read below is never null here. The title label follows the type, and the name is wrapped in
     * book-title brackets: a content of Flu care is shown as 《Flu care》.
     */
    private void bindQuestArticleHolder(final ViewHolderQuestArticle holder, final int position, final DBMsgTextDoInfo info) {
        ChatHelper.getInstance().showTime(position, messages, holder.tvImTime);
        Long createTime = info.getMsgtext_create_time();
        String time = ChatHelper.getInstance().formatTime(createTime);
        holder.tvImTime.setText(time);


        Integer msgTextContentType = info.getMsgtext_content_type();
        ImageLoader.loadAvatar(activity, R.drawable.ic_avatar_patient_default, StringUtils.nullToEmpty(fromAvatarUrl), holder.ivFromAvatar);
        if (msgTextContentType == 8) {
            holder.tvTitle.setText("问卷调查");
        } else if (msgTextContentType == 9) {
            holder.tvTitle.setText("推送文章");
        }
        // Null fields become empty strings before being captured by the click listener, so the URL
        // and page title never contain the word null.
        final String title = StringUtils.nullToEmpty(info.getMsgtext_content());
        final String content1 = StringUtils.nullToEmpty(info.getMsgtext_content1());
        final String content2 = StringUtils.nullToEmpty(info.getMsgtext_content2());
        holder.tvName.setText("《" + title + "》");
        holder.rlQuestArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 8：问卷，9：文章
                if (msgTextContentType == 8) {
                    Intent intent = new Intent(activity, XSBundleWebActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title_bundle_web", title);
                    // Example: with content2 R1 and content1 Q7 the query becomes
                    // registerId=R1&issueCode=Q7 after the server's base URL and action path.
                    String url = ServerConfig.getInstance().getBaseUrl() + "list/autoVisitPageToInternational.action?registerId=" + content2 + "&issueCode=" + content1;
                    bundle.putString("path_bundle_web", url);
                    intent.putExtra("bundle_login", bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } else if (msgTextContentType == 9) {
                    Intent intent = new Intent(activity, XSBundleWebActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title_bundle_web", title);
                    // Article links need only content1, as the infoid parameter.
                    String url = ServerConfig.getInstance().getBaseUrl() + "toPatientInformation/viewToPatientInformationById.action?infoid=" + content1;
                    bundle.putString("path_bundle_web", url);
                    intent.putExtra("bundle_login", bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Shows the one content view that fits the record's type: 1, 6 and 7 use the text view, 2 the
     * voice container, 3 the picture and its frame, and 4 the file block. Any other type,
     * including a null type mapped to 100, changes no visibility and keeps what the recycled row
     * last showed. isFrom only decides which side a card icon is drawn on.
     */
    private void bindContentViews(final DBMsgTextDoInfo info, TextView tvText, ImageView ivPic, FrameLayout flPic, View rlRecord, RelativeLayout rlFile, ImageView ivFilePic, TextView tvFileName, TextView tvFileSize, boolean isFrom) {
        Integer contentType = info.getMsgtext_content_type();
        switch (contentType == null ? 100 : contentType) {
            case 1:
            case 6:
            case 7:
                setVisible(tvText, true);
                setVisible(ivPic, false);
                setVisible(flPic, false);
                setVisible(rlRecord, false);
                setVisible(rlFile, false);
                // The type is read again here; it is non-null because the switch only reached this
                // branch for 1, 6 or 7.
                if (info.getMsgtext_content_type() == 1) {
                    tvText.setText(EmojiUtils.parseEmoji(activity, info.getMsgtext_content()));
                    // Plain text clears any padding and icons, so a card icon left on a recycled
                    // view does not remain.
                    tvText.setCompoundDrawablePadding(0);
                    tvText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else if (info.getMsgtext_content_type() == 6) {
                    bindTextContent(info, tvText);
                    // Cards get a 5dp gap and an icon on the right for the sender, or on the left
                    // for the receiver. Type 6 uses the same icon on both sides, while type 7 uses
                    // a different icon on each side.
                    tvText.setCompoundDrawablePadding(DensityUtils.dp2px(5));
                    if (isFrom) {
                        tvText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_chat_card_from, 0);
                    } else {
                        tvText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_card_from, 0, 0, 0);
                    }
                } else {
                    bindTextContent(info, tvText);
                    tvText.setCompoundDrawablePadding(DensityUtils.dp2px(5));
                    if (isFrom) {
                        tvText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_chat_card_from_2, 0);
                    } else {
                        tvText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_card_to, 0, 0, 0);
                    }
                }
                break;
            case 2:
                setVisible(tvText, false);
                setVisible(ivPic, false);
                setVisible(flPic, false);
                setVisible(rlRecord, true);
                setVisible(rlFile, false);
                break;
            case 3:
                setVisible(tvText, false);
                setVisible(ivPic, true);
                setVisible(flPic, true);
                setVisible(rlRecord, false);
                setVisible(rlFile, false);
                // The display options are built from the picture's frame, and a null file path is
                // loaded as an empty string.
                ImageLoader.load(activity, StringUtils.nullToEmpty(info.getMsgtext_file_path()), ivPic, ChatHelper.getInstance().buildDisplayOptions(flPic));
                break;
            case 4:
                setVisible(tvText, false);
                setVisible(ivPic, false);
                setVisible(flPic, false);
                setVisible(rlRecord, false);
                setVisible(rlFile, true);
                // The file icon is chosen from the file name, so it depends on the name rather
                // than the file's contents.
                ImageLoader.loadFileIcon(activity, StringUtils.nullToEmpty(info.getMsgtext_file_name()), ivFilePic);
                tvFileName.setText(StringUtils.nullToEmpty(info.getMsgtext_file_name()));
                tvFileSize.setText(StringUtils.nullToEmpty(info.getMsgtext_file_size()));
                break;
        }
    }

    /**
     * The duration is shown with a trailing " mark, e.g. 12 becomes 12". The icon width grows with
     * the duration through getRecordWidth; it is set on the existing layout params.
     */
    private void bindAudio(DBMsgTextDoInfo info, TextView tvDuration, ImageView ivRecord) {
        int audioTime = info.getMsgtext_audio_time();
        tvDuration.setText((audioTime) + "\"");
        ivRecord.getLayoutParams().width = ChatHelper.getRecordWidth(audioTime);
    }

    /**
     * Runs only for records that were not withdrawn. The voice icon is refreshed for every content
     * type before the content views are set, and bindAudio also runs for every type. Only the
     * sender half gets the send progress, read label and patient-placeholder avatar; only the
     * receiver half gets the sender's name.
     */
    private void bindMessageBody(final DBMsgTextDoInfo info, ViewHolderList holder, boolean isFrom) {
        if (isFrom) {
            ChatHelper.getInstance().showVoiceIcon(holder.ivFromRecord, info.getId(), isFrom);
        } else {
            ChatHelper.getInstance().showVoiceIcon(holder.ivToRecord, info.getId(), isFrom);
        }
        if (isFrom) {
            setVisible(holder.tvImWithdrawInformation, false);
            setVisible(holder.rlRootFrom, true);
            bindContentViews(info, holder.tvFromText, holder.ivFromPic, holder.flFromPic, holder.rlFromRecord, holder.rlFromFile, holder.ivFromFilePic, holder.tvFromFileName, holder.tvFromFileSize, isFrom);
            bindSendStatus(info, holder);
            bindReadStatus(info, holder);
            ImageLoader.loadAvatar(activity, R.drawable.ic_avatar_patient_default, StringUtils.nullToEmpty(fromAvatarUrl), holder.ivFromAvatar);
            bindAudio(info, holder.tvFromRecordDuration, holder.ivFromRecord);
        } else {
            setVisible(holder.tvImWithdrawInformation, false);
            setVisible(holder.rlRootTo, true);
            bindContentViews(info, holder.tvToText, holder.ivToPic, holder.flToPic, holder.rlToRecord, holder.rlToFile, holder.ivToFilePic, holder.tvToFileName, holder.tvToFileSize, isFrom);
            ImageLoader.loadAvatar(activity, R.drawable.ic_avatar_doctor_default, StringUtils.nullToEmpty(toAvatarUrl), holder.ivToAvatar);
            holder.tvToName.setText(StringUtils.nullToEmpty(info.getMsgtext_from_name()));
            bindAudio(info, holder.tvToRecordDuration, holder.ivToRecord);
        }
    }

    /**
     * Each bind replaces the bubble's click listener, so the listener always carries the record
     * and holder of the row it now shows.
     */
    private void bindItemClick(final ViewHolderList holder, final DBMsgTextDoInfo info, final boolean isFrom) {
        final View root = isFrom ? holder.llRootChatFrom : holder.llRootChatTo;
        root.setOnClickListener(new MessageClickListener(this, info, isFrom, holder));
    }

    /**
     * Statuses 1 and 2 show the bar, while 0 and any other value hide it. The given drawable is
     * set both as the indeterminate and the progress drawable, so the bar draws that status icon
     * in either mode.
     */
    private void setSendProgress(ProgressBar progressBar, Integer status, int pic) {
        switch (status) {
            case 0:
                setVisible(progressBar, false);
                break;
            case 1:
                setVisible(progressBar, true);
                break;
            case 2:
                setVisible(progressBar, true);
                break;
            default:
                setVisible(progressBar, false);
        }
        Drawable drawable = activity.getResources().getDrawable(pic);
        progressBar.setIndeterminateDrawable(drawable);
        progressBar.setProgressDrawable(drawable);
    }

    /**
     * When the helper says read state is hidden, the label is hidden on every sender row;
     * otherwise it shows read or unread from the record's flag.
     */
    private void bindReadStatus(DBMsgTextDoInfo info, ViewHolderList holder) {
        if (ChatHelper.getInstance().isShowReadState()) {
            setVisible(holder.tvFromFileRead, true);
            if (info.getMsgtext_is_read()) {
                holder.tvFromFileRead.setText(activity.getString(R.string.chat_file_read));
            } else {
                holder.tvFromFileRead.setText(activity.getString(R.string.chat_file_unread));
            }
        } else {
            setVisible(holder.tvFromFileRead, false);
        }
    }

    /**
     * Status 0 and unknown values show the default icon, 1 shows the sending icon, and 2 the
     * succeeded icon. Only status 1 gets a click handler, which opens a choice dialog with the
     * file-not-found text.
     */
    private void bindSendStatus(final DBMsgTextDoInfo info, ViewHolderList holder) {
        Integer integer = info.getMsgtext_is_succeed();
        switch (integer) {
            case 0:
                setSendProgress(holder.pbFrom, integer, R.drawable.ic_send_status_default);
                break;
            case 1:
                setSendProgress(holder.pbFrom, integer, R.drawable.ic_send_status_sending);
                holder.pbFrom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ChoiceDialog(activity, 1, new ResultCallback<String>() {
                            @Override
                            public void onResult(String result) {
                                // Only the exact result true marks the record as status 2.
                                // notifyDataSetChanged then redraws every row, so this one picks
                                // up the succeeded icon.
                                if (TextUtils.equals(result, "true")) {
                                    info.setMsgtext_is_succeed(2);
                                    notifyDataSetChanged();
                                }
                            }
                        }).show(activity.getString(R.string.chat_file_not_found));
                    }
                });
                break;
            case 2:
                setSendProgress(holder.pbFrom, integer, R.drawable.ic_send_status_succeed);
                break;
            default:
                setSendProgress(holder.pbFrom, integer, R.drawable.ic_send_status_default);
                break;
        }
    }

    private void bindTextContent(final DBMsgTextDoInfo info, TextView tvText) {
        info.getMsgtext_content();
        tvText.setText("");
    }

    /**
     * Example: a withdrawn record from another user named Li hides the receiver half and shows the
     * other-withdrew text with Li filled in. Your own withdrawn record shows the fixed
     * you-withdrew text instead. A record that was not withdrawn goes on to bindMessageBody.
     */
    private void bindWithdrawState(DBMsgTextDoInfo info, ViewHolderList holder, boolean isFrom) {
        if (info.getMsgtext_withdraw_message()) {
            if (isFrom) {
                setVisible(holder.rlRootFrom, false);
                setVisible(holder.tvImWithdrawInformation, true);
                holder.tvImWithdrawInformation.setText(activity.getString(R.string.chat_you_withdrew));
            } else {
                setVisible(holder.tvImWithdrawInformation, true);
                setVisible(holder.rlRootTo, false);
                holder.tvImWithdrawInformation.setText(activity.getString(R.string.chat_other_withdrew, info.getMsgtext_from_name()));
            }
        } else {
            bindMessageBody(info, holder, isFrom);
        }
    }

    /**
     * Hidden views use GONE rather than INVISIBLE, so they take no space in the row.
     */
    private void setVisible(View view, boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Holds one row's record, side and holder for a tap. It is static, so it reads selectMode and
     * activity through the adapter reference it is given.
     */
    static class MessageClickListener implements View.OnClickListener {
        final DBMsgTextDoInfo info;

        final boolean isFrom;

        final XHIMChatAdapter.ViewHolderList holder;

        final XHIMChatAdapter adapter;

        MessageClickListener(XHIMChatAdapter adapter, DBMsgTextDoInfo info,
                boolean isFrom, XHIMChatAdapter.ViewHolderList holder) {
            this.adapter = adapter;
            this.info = info;
            this.isFrom = isFrom;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Taps do nothing in select mode, which leaves the tap free for choosing rows.
            if (adapter.selectMode) {
                return;
            }
            // Opening content is deferred until the permission helper answers through
            // ContentOpenCallback.
            PermissionHelper.getInstance().requestPermission(new ContentOpenCallback(this), adapter.activity);
        }

        /**
         * Receives the permission answer and opens the tapped content on the side the listener was
         * built for.
         */
        static class ContentOpenCallback implements ResultCallback<Boolean> {
            final MessageClickListener messageClickListener;

            ContentOpenCallback(
                    MessageClickListener messageClickListener) {
                this.messageClickListener = messageClickListener;
            }

            @Override
            public void onResult(Boolean openable) {
                // A null or false answer is treated as a refusal and opens nothing.
                if (openable == null || !openable) {
                    return;
                }
                // Type 2 plays the voice file on that side's record icon, type 3 opens the image
                // preview, and type 4 opens the file path. Any other type does nothing.
                Integer msgTextContentType = messageClickListener.info.getMsgtext_content_type();
                switch (msgTextContentType) {
                    case 2:
                        if (messageClickListener.isFrom) {
                            ChatHelper.getInstance().playRecord(messageClickListener.adapter.activity, messageClickListener.holder.ivFromRecord, StringUtils.nullToEmpty(messageClickListener.info.getMsgtext_file_path()), messageClickListener.info.getId(), messageClickListener.isFrom);
                        } else {
                            ChatHelper.getInstance().playRecord(messageClickListener.adapter.activity, messageClickListener.holder.ivToRecord, StringUtils.nullToEmpty(messageClickListener.info.getMsgtext_file_path()), messageClickListener.info.getId(), messageClickListener.isFrom);
                        }
                        break;
                    case 3:
                        Intent intent = new Intent(messageClickListener.adapter.activity, HIMPreviewActivity.class);
                        // The preview is identified by the record's relation uuid, relation
                        // account and chat type rather than by its file path.
                        intent.putExtra("preview_uuid", messageClickListener.info.getMsgtext_relation_uuid());
                        intent.putExtra("preview_relation_account", messageClickListener.info.getMsgtext_relation_account());
                        intent.putExtra("preview_chat_type", messageClickListener.info.getMsgtext_chat_type());
                        messageClickListener.adapter.activity.startActivity(intent);
                        break;
                    case 4:
                        ChatHelper.openFile(messageClickListener.adapter.activity, StringUtils.nullToEmpty(messageClickListener.info.getMsgtext_file_path()));
                        break;
                }
            }
        }
    }
}
