/*
 * Runs the doctor-side chat screen for one order, serving chat types 9, 10, 11 and 12 with
 * different headers, menus and status requests. init reads an IMMessageInfo from the launch
 * intent, fills the shared messages list from MessageTextManager under a relation key built from
 * both party ids and the order number, and registers a broadcast receiver that appends new rows or
 * re-queries state. Server replies are mapped onto the numeric status field, and refreshStatusView
 * then shows the matching input, wait, end or exam panels. Outgoing messages flow through
 * buildAndSendMessage, sendMessage (upload when needed), sendToServer and updateSendStatus.
 * onDestroy marks the conversation read and hands the current draft to ChatHelper.
 */
package com.hr.deanoffice.ui.chat.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.FollowUpModel;
import com.hr.deanoffice.bean.InquiryAdvisoryModel;
import com.hr.deanoffice.bean.MedicalExaminationDetailsModel;
import com.hr.deanoffice.bean.XBDiseaseCaseDescribeRequestBean;
import com.hr.deanoffice.bean.XCommonlanguageBean;
import com.hr.deanoffice.bean.XIEndAdvisoryBean;
import com.hr.deanoffice.bean.XIQueryListStatusBean;
import com.hr.deanoffice.bean.dbmodel.DBMsgTextDoInfo;
import com.hr.deanoffice.bean.dbmodel.DBMsgTipDoInfo;
import com.hr.deanoffice.bean.dbmodel.IMMessageInfo;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.manager.FriendManager;
import com.hr.deanoffice.main.webrtc.CallManager;
import com.hr.deanoffice.main.webrtc.HWebRTCAudioVideoActivity;
import com.hr.deanoffice.main.webrtc.WebRtcCallback;
import com.hr.deanoffice.main.webrtc.WebRtcManager;
import com.hr.deanoffice.net.request.CaseDescribeRequest;
import com.hr.deanoffice.net.api.followup.FollowUpRequest;
import com.hr.deanoffice.net.api.inquiry.InquiryAdviceRequest;
import com.hr.deanoffice.net.request.medical.ConfirmOrderTask;
import com.hr.deanoffice.net.api.medical.EmplInfoRequest;
import com.hr.deanoffice.net.api.medical.MedicalExamRequest;
import com.hr.deanoffice.parent.base.APPApplication;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.pross.LoadingDialog;
import com.hr.deanoffice.utils.LogUtil;
import com.hr.deanoffice.entity.MessageRecord;
import com.hr.deanoffice.ui.chat.adapter.HIMChatAdapter;
import com.hr.deanoffice.ui.chat.fragment.HIMChatEmojiFragment;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.chat.util.ImageCompressor;
import com.hr.deanoffice.ui.chat.util.KeyboardHelper;
import com.hr.deanoffice.ui.chat.util.PermissionHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.ui.chat.util.UploadHelper;
import com.hr.deanoffice.ui.view.dialog.ChatActionDialog;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.ui.view.dialog.DialogInquiryUtils;
import com.hr.deanoffice.ui.view.dialog.TipDialog;
import com.hr.deanoffice.ui.xsmodule.xifamily.EndAdvisoryRequest;
import com.hr.deanoffice.ui.xsmodule.xifamily.FamilyDoctorMenu;
import com.hr.deanoffice.ui.xsmodule.xifamily.QueryListStatusRequest;
import com.hr.deanoffice.ui.xsmodule.xifamily.XIChoiceArticleNewActivity;
import com.hr.deanoffice.ui.xsmodule.xifamily.XIChoiceQuestNewActivity;
import com.hr.deanoffice.ui.xsmodule.xnfollow.CommonLanguageDialog;
import com.hr.deanoffice.ui.xsmodule.xochat.XOOpenPrescriptionActivity;
import com.hr.deanoffice.utils.EmojiUtils;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.ChatDbManager;
import com.hr.deanoffice.utils.MessageTextManager;
import com.hr.deanoffice.utils.MessageTipManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.Executors;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;

/**
 * Implements SensorEventListener so proximity readings reach ChatHelper together with the
 * AudioManager. The listener is registered in onResume and removed in onPause, so readings arrive
 * only while the screen is in the foreground.
 */
public class HIMChatActivity extends BaseActivity implements SensorEventListener {


    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_inquiry_top_name)
    TextView tvInquiryTopName;
    @BindView(R.id.tv_inquiry_top_status)
    TextView tvInquiryTopStatus;
    @BindView(R.id.tv_inquiry_top_name_status)
    TextView tvInquiryTopNameStatus;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.rl_recording_container)
    RelativeLayout rlRecordingContainer;
    @BindView(R.id.tv_recording)
    TextView tvRecording;
    @BindView(R.id.iv_recording)
    ImageView ivRecording;
    @BindView(R.id.tv_recording_notice)
    TextView tvRecordingNotice;
    @BindView(R.id.tv_recording_short)
    TextView tvRecordingShort;
    @BindView(R.id.rl_recording)
    RelativeLayout rlRecording;
    @BindView(R.id.iv_voice_pressed)
    ImageView ivVoicePressed;
    @BindView(R.id.iv_edit_pressed)
    ImageView ivEditPressed;
    @BindView(R.id.iv_add_press)
    ImageView ivAddPress;
    @BindView(R.id.et_edit_pressed)
    EditText etEditPressed;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.tv_title_center_1)
    TextView tvTitleCenter1;
    @BindView(R.id.ll_inquiry_top_introduction)
    RelativeLayout llInquiryTopIntroduction;
    @BindView(R.id.iv_medical_arrow)
    ImageView ivMedicalArrow;
    @BindView(R.id.tv_medical_name)
    TextView tvMedicalName;
    @BindView(R.id.tv_medical_status)
    TextView tvMedicalStatus;
    @BindView(R.id.tv_medical_package_name)
    TextView tvMedicalPackageName;
    @BindView(R.id.tv_medical_info)
    TextView tvMedicalInfo;
    @BindView(R.id.tv_medical_result)
    TextView tvMedicalResult;
    @BindView(R.id.tv_medical_orders)
    TextView tvMedicalOrders;
    @BindView(R.id.tv_end_evaluation_root)
    TextView tvEndEvaluationRoot;
    @BindView(R.id.ll_medical_but_root)
    LinearLayout llMedicalButRoot;
    @BindView(R.id.ll_medical_introduction)
    LinearLayout llMedicalIntroduction;
    @BindView(R.id.ll_chat_root)
    LinearLayout llChatRoot;
    @BindView(R.id.ll_wait_root)
    LinearLayout llWaitRoot;
    @BindView(R.id.tv_wait_title)
    TextView tvWaitTitle;
    @BindView(R.id.tv_wait_title_1)
    TextView tvWaitTitle1;
    @BindView(R.id.tv_wait_cancel)
    TextView tvWaitCancel;
    @BindView(R.id.ll_end_inquiry_root)
    LinearLayout llEndInquiryRoot;
    @BindView(R.id.tv_end_inquiry_status)
    TextView tvEndInquiryStatus;
    @BindView(R.id.tv_end_inquiry_time)
    TextView tvEndInquiryTime;
    @BindView(R.id.ll_features)
    LinearLayout llFeatures;
    @BindView(R.id.tv_features_text)
    TextView tvFeaturesText;
    @BindView(R.id.tv_features_file)
    TextView tvFeaturesFile;
    @BindView(R.id.tv_features_photo)
    TextView tvFeaturesPhoto;
    @BindView(R.id.tv_features_pic)
    TextView tvFeaturesPic;
    @BindView(R.id.ll_features_webrtc_voice)
    LinearLayout llFeaturesWebrtcVoice;
    @BindView(R.id.ll_features_webrtc_video)
    LinearLayout llFeaturesWebrtcVideo;
    @BindView(R.id.ll_features_webrtc_text)
    LinearLayout llFeaturesWebrtcText;
    @BindView(R.id.chat_face_container)
    FrameLayout flEmoji;
    @BindView(R.id.tv_top_family_name)
    TextView tvTopFamilyName;
    @BindView(R.id.tv_top_family_status)
    TextView tvTopFamilyStatus;
    @BindView(R.id.iv_emoji)
    ImageView ivEmoji;
    @BindView(R.id.ll_family_doctor)
    LinearLayout llFamilyDoctor;
    @BindView(R.id.rl_top_family_doctor)
    RelativeLayout rlTopFamilyDoctor;
    @BindView(R.id.tv_voice_pressed)
    TextView tvVoicePressed;

    /**
     * Hides the "too short" recording notice 400 ms after a quick release. stopRecordingTimers
     * cancels this timer together with its task and sets both to null.
     */
    private Timer shortPressTimer;
    private TimerTask shortPressTask;
    /**
     * Scheduled on ACTION_DOWN to run a RecordingTimerTask 49000 ms (49 seconds) after the press.
     * stopRecordingTimers cancels it, and that runs on every release because
     * handleVoiceTouch(false) resets the view first.
     */
    private Timer recordingTimer;
    private TimerTask recordingTask;
    /**
     * Stamped with System.currentTimeMillis() on ACTION_DOWN. finishRecording subtracts it from
     * the release time and sends only when more than 800 ms have passed.
     */
    private long pressTimeMillis = 0L;
    /**
     * Remembers the last keyboard state seen by the global-layout listener, so the list scrolls to
     * the bottom once each time the keyboard opens and not on every later layout pass.
     */
    private boolean keyboardHidden = true;

    //  聊天数据
    private HIMChatEmojiFragment emojiFragment;
    /**
     * Built over the same messages list instance. Code adds rows to messages directly and then
     * calls notifyDataSetChanged, so the list must not be replaced after the adapter is created.
     */
    private HIMChatAdapter adapter;
    private ArrayList<DBMsgTextDoInfo> messages;//当前聊天消息集合

    /**
     * Copied from the launch model. Values 9, 10, 11 and 12 pick the title, which request runs in
     * onResume, which menu the title button opens and which tip type getMsgTipType returns.
     */
    private int chatType;
    public String fromPhoto;
    public String toPhoto;
    private String deptName;//科室名称
    private String docTitleName;//职位名称
    private String patientName;//患者姓名
    private String patientSex;//患者性别
    private int patientAge;//患者年龄
    /**
     * Holds the raw status string from whichever request ran last. The inquiry-detail request and
     * the medical-exam request both write it, and their codes mean different things, so
     * refreshStatusView reads it only in the branches each request leads to.
     */
    private String inquiryStatus;//问诊状态
    private String examName;
    private String hospitalName;//医院名称
    private String inquiryStart;//问诊开始时间
    private String inquiryEnd;//问诊结束时间
    private String isVisited;
    private String timeExtent;
    private String ordersNo;//订单单号
    private String issueCode;
    private String registerId;
    private String identityCard;

    /**
     * account and patientAccount are set only for chatType 12, from the model's from and to
     * fields. endAdvisory sends both to the server.
     */
    private String account;
    private String patientAccount;


    /**
     * Cleared on each ACTION_DOWN of the voice button. While it is true, handleVoiceTouch does not
     * show the recording panel and finishRecording returns without sending.
     */
    boolean voiceBlocked = false;
    private BroadcastReceiver receiver;
    /**
     * While true, handleVoiceTouch leaves the recording image hidden when it shows the panel.
     * finishRecording and the default touch branch reset it to false.
     */
    boolean recordingCancelled = false;
    AnimationDrawable recordingAnimation;
    /**
     * The chat model passed in the intent under "chat_model". getChatField reads every party field
     * from it and returns "" when it is null. Sender name and photo are updated in place by
     * loadEmplInfo and loadFollowUp, and content1/content2 are updated in place by
     * onActivityResult.
     */
    private IMMessageInfo imMessage;
    private LoadingDialog progressDialog;
    private String recordName;
    private String recordSex;
    private boolean medicalExpanded = true;
    /**
     * Defaults to 1. loadMedicalExam sets it to 2 when the exam order is held by another doctor.
     * In status 7, a value of 2 swaps the bottom button text for the "other doctor" string.
     */
    private int inquiryRole = 1;
    /**
     * Set only for chatType 9 and passed to both countdowns in refreshStatusView. When a countdown
     * reports -1, the inquiry detail is reloaded so the status can move on.
     */
    private ResultCallback<Integer> refreshCallback;
    /**
     * Camera output path kept by selectPicture's callback. The 257 branch of onActivityResult
     * reads it to build an image message.
     */
    private String tempFilePath;
    /**
     * View state read by refreshStatusView. 0 shows the wait panel, 1 the chat view with an end
     * countdown and 2 the ended panel. 5, 6 and 7 are exam states, 10 and 11 follow-up states, and
     * 13 opens the family-doctor chat. Any other value hides input and introductions. The code in
     * this class never assigns 13, so that value can only come from the model's chat view type.
     */
    private int status;
    /**
     * Set only for chatType 12, from the model's toId. It is sent with the family-doctor status
     * request and the end-advisory request, and passed to the questionnaire and article pickers.
     */
    private String patientId;

    // 家庭医生
    private String consultCode;
    /**
     * idCardCode is filled from the disease-case reply and passed as the last argument of
     * sendPatientInfo in the chatType 9 menu. The family* fields below are filled by
     * loadFamilyDoctorStatus and play the same role in the chatType 12 menu.
     */
    private String idCardCode = "";
    private String familyIdCardNo = "";
    private String familyIdCard = "";
    private String familyName = "";
    private String familySex = "";
    private String familyAge = "";
    /**
     * Set false when the family-doctor status is "0" and true for any other status or after
     * endAdvisory succeeds. When true, the menu opens XHIMChatActivity and is shown through
     * showEnabled.
     */
    private boolean chatEnabled = false;

    // 常用语
    private ArrayList<XCommonlanguageBean> commonPhrases = new ArrayList<>();

    private AudioManager audioManager;
    private SensorManager sensorManager;
    private Sensor sensor;
    /**
     * First value of the last proximity sensor event, forwarded to ChatHelper with the sensor and
     * AudioManager.
     */
    private float lightLevel;

    // 查询随访状态
    private void loadFollowUp() {
        // Queries follow-up state by order number and the receiver account (getChatField(5)).
        // Reply code "0" with state 1 sets status 10. State 2 sets status 11, marks the tip state
        // as 2 and clears the input. Any other state leaves status as it was, but the view is
        // still redrawn.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", StringUtils.nullToEmpty(ordersNo));
        params.put("patientAccount", StringUtils.nullToEmpty(getChatField(5)));
        new FollowUpRequest(context, params).execute(new Action2<FollowUpModel, String>() {
            @Override
            public void call(FollowUpModel result, String s) {
                // The request can finish after the user has left the screen, so a finishing
                // activity's views are not touched.
                if (context.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(s, "0")) {
                    if (result == null) {
                        return;
                    }
                    int followUpState = result.getFollowUpState();
                    toPhoto = result.getPhoto();
                    // Writing the photo back into imMessage makes later messages carry it, because
                    // getChatField(8) reads the receiver photo from there.
                    imMessage.setToPhoto(toPhoto);
                    if (followUpState == 1) {
                        status = 10;
                    } else if (followUpState == 2) {
                        status = 11;
                        MessageTipManager.getInstance().updateTipState(ordersNo, 2);
                        clearInput();
                    }
                    refreshStatusView();
                } else if (TextUtils.equals(s, "1")) {
                    // Codes "1" and any other non-zero code both hide the input area and turn the
                    // title action off.
                    hideChatInput();
                    setTitleRightAction(false);
                } else {
                    hideChatInput();
                    setTitleRightAction(false);
                }
            }
        });
    }

    /**
     * 更新封面信息和问诊信息
     */

    private void refreshAll() {
        // 更新封面
        loadEmplInfo();
        // 更新问诊状态
        loadInquiryDetail();
    }

    /**
     * 接口：查询问诊详情
     */

    private void loadInquiryDetail() {
        // For follow-up chats (type 9), KeyboardHelper.hide() is called before each detail
        // request. onPause makes the same call.
        if (chatType == 9) {
            KeyboardHelper.getInstance().hide();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("ordersCode", StringUtils.nullToEmpty(ordersNo));
        new InquiryAdviceRequest(context, params).execute(new Action2<InquiryAdvisoryModel, String>() {
            @Override
            public void call(InquiryAdvisoryModel result, String s) {
                if (context.isFinishing()) {
                    return;
                }
                // Only code "0" with a non-null body updates fields. Otherwise the input area is
                // hidden and the status is left as it was.
                if (TextUtils.equals(s, "0")) {
                    if (result == null) {
                        return;
                    }
                    // 保存数据到成员变量
                    inquiryStart = result.getInquiryDeadlineStart();
                    inquiryEnd = result.getInquiryDeadlineEnd();
                    isVisited = result.getIsVisited();
                    result.getBriefDescription();
                    timeExtent = result.getTimeExtent();
                    patientName = result.getName();
                    patientSex = result.getSex();
                    String age = result.getAge();

                    // 更新标题
                    String name = StringUtils.nullToEmpty(patientName) + "  " +
                            StringUtils.nullToEmpty(patientSex) + "  " + StringUtils.nullToEmpty(age);
                    tvInquiryTopName.setText(name);
                    // Every path here hides the visited marker, whether isVisited is "0", "1",
                    // empty or something else.
                    if (!TextUtils.isEmpty(isVisited)) {
                        if (TextUtils.equals(isVisited, "0")) {
                            tvInquiryTopNameStatus.setVisibility(View.GONE);
                        } else if (TextUtils.equals(isVisited, "1")) {
                            tvInquiryTopNameStatus.setVisibility(View.GONE);
                        }
                    } else {
                        tvInquiryTopNameStatus.setVisibility(View.GONE);
                    }
                    // Reset to 1 because a medical-exam reply may have left it at 2, and the
                    // inquiry view does not use the other-doctor role.
                    inquiryRole = 1;
                    // Maps server inquiry status to view status: "1" to 0, "2" to 1, and "3", "4"
                    // or "5" to 2. Reaching status 2 also sets the tip state for this order to 2.
                    // Any other code keeps the previous status.
                    inquiryStatus = result.getInquiryStatus();
                    if (TextUtils.equals(inquiryStatus, "1")) {
                        status = 0;
                    } else if (TextUtils.equals(inquiryStatus, "2")) {
                        status = 1;
                    } else if (TextUtils.equals(inquiryStatus, "3") ||
                            TextUtils.equals(inquiryStatus, "4") || TextUtils.equals(inquiryStatus, "5")) {
                        status = 2;
                        MessageTipManager.getInstance().updateTipState(ordersNo, 2);
                    }
                    refreshStatusView();

                    // 判断语音/视频通话是否可用
                    String inquiryType = result.getInquiryType();
                    // Shows exactly one of the text, voice or video entries for inquiry types "0",
                    // "1" and "2". Any other type, including null, hides all three.
                    if (TextUtils.equals(inquiryType, "0")) {
                        // 文字
                        llFeaturesWebrtcVideo.setVisibility(View.GONE);
                        llFeaturesWebrtcVoice.setVisibility(View.GONE);
                        llFeaturesWebrtcText.setVisibility(View.VISIBLE);
                    } else if (TextUtils.equals(inquiryType, "1")) {
                        // 语音
                        llFeaturesWebrtcVideo.setVisibility(View.GONE);
                        llFeaturesWebrtcVoice.setVisibility(View.VISIBLE);
                        llFeaturesWebrtcText.setVisibility(View.GONE);
                    } else if (TextUtils.equals(inquiryType, "2")) {
                        // 视频
                        llFeaturesWebrtcVideo.setVisibility(View.VISIBLE);
                        llFeaturesWebrtcVoice.setVisibility(View.GONE);
                        llFeaturesWebrtcText.setVisibility(View.GONE);
                    } else {
                        // 都不显示
                        llFeaturesWebrtcVideo.setVisibility(View.GONE);
                        llFeaturesWebrtcVoice.setVisibility(View.GONE);
                        llFeaturesWebrtcText.setVisibility(View.GONE);
                    }
                } else if (TextUtils.equals(s, "1")) {
                    hideChatInput();
                } else {
                    hideChatInput();
                }
            }
        });
    }

    /**
     * 接收广播：刷新聊天消息或者聊天状态
     */

    private void registerMessageReceiver() {
        // One receiver handles two actions. A text refresh either appends the single message named
        // by the "type" extra or clears and reloads the whole history. A state refresh reacts only
        // when "type" equals this order number, and then runs the chat-type-specific tip and
        // reload. It stays registered until onDestroy.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent data) {
                if (data == null) {
                    return;
                }
                String action = data.getAction();
                if (action == null) {
                    return;
                }
                // 刷新聊天消息界面
                if (action.equals("com.hr.deanoffice.action.msg.text.refresh")) {
                    // The receiver can still fire while the activity is being destroyed, and
                    // loading messages then would touch released views.
                    if (HIMChatActivity.this.context == null || HIMChatActivity.this.context.isDestroyed()) {
                        return;
                    }
                    // A non-empty "type" is treated as a message uuid, so only that row is fetched
                    // and appended. Without it the list is cleared first, because loadHistory
                    // appends.
                    String type = data.getStringExtra("type");
                    if (!TextUtils.isEmpty(type)) {
                        loadMessagesByType(type);
                    } else {
                        messages.clear();
                        loadHistory(false);
                    }
                }
                // 更新聊天状态
                else if (action.equals("com.hr.deanoffice.action.im.chat.state.refresh")) {
                    if (HIMChatActivity.this.context == null || HIMChatActivity.this.context.isDestroyed()) {
                        return;
                    }
                    String type = data.getStringExtra("type");
                    String msg = data.getStringExtra("com.honry.hrpatient.action.app.main");
                    // State broadcasts for other orders are ignored. For example, with ordersNo
                    // "A1", a broadcast with type "A2" changes nothing here.
                    if (TextUtils.equals(ordersNo, type)) {
                        hideFeaturesPanel();
                        // Type 9 shows the broadcast's message text and reloads cover and detail.
                        // Type 11 shows a fixed string and reloads follow-up state. Type 12 shows
                        // the message and reloads family-doctor status. Type 10 only hides the
                        // features panel.
                        if (chatType == 9) {
                            new TipDialog(context, 1)
                                    .show(StringUtils.nullToEmpty(msg));
                            // 更新封面信息 更新问诊详情
                            refreshAll();
                        } else if (chatType == 11) {
                            new TipDialog(context, 1)
                                    .show(context.getString(R.string.chat_inquiry_status_changed));
                            refreshInquiry();
                        } else if (chatType == 12) {
                            new TipDialog(context, 1).show(msg);
                            loadFamilyDoctorStatus();
                        }
                    }
                }
            }
        };
        // Listens for both actions under the same filter. Each action string must match the one
        // the sender broadcasts exactly.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.hr.deanoffice.action.msg.text.refresh");
        filter.addAction("com.hr.deanoffice.action.im.chat.state.refresh");
        context.registerReceiver(receiver, filter);
    }

    /**
     * 接口：查询检查单详情
     */

    private void loadMedicalExam() {
        // Fetches the exam order and derives view status and role from its status and the doctor
        // codes it holds, comparing them with the logged-in user's code.
        HashMap<String, Object> params = new HashMap<>();
        params.put("ordersListNo", StringUtils.nullToEmpty(ordersNo));
        new MedicalExamRequest(context, params).execute(new Action2<MedicalExaminationDetailsModel, String>() {
            @Override
            public void call(MedicalExaminationDetailsModel result, String s) {
                if (TextUtils.equals(s, "0")) {
                    inquiryRole = 1;
                    inquiryStatus = result.getStatus();
                    String execCode = result.getExecDoctCode();
                    String confirmCode = result.getConfirmDoctCode();
                    // Status "1": with no executing doctor the view is 5; if the current user is
                    // the executing doctor it is 6; otherwise role becomes 2 and the view is 7.
                    // For example, execCode "D7" while the user is "D3" gives role 2 and status 7.
                    if (TextUtils.equals(inquiryStatus, "1")) {
                        if (TextUtils.isEmpty(execCode)) {
                            status = 5;
                        } else {
                            if (TextUtils.equals(execCode, UserUtils.getUserCode())) {
                                status = 6;
                            } else {
                                inquiryRole = 2;
                                status = 7;
                            }
                        }
                    } else if (TextUtils.equals(inquiryStatus, "2") ||
                            TextUtils.equals(inquiryStatus, "3") ||
                            TextUtils.equals(inquiryStatus, "4") ||
                            TextUtils.equals(inquiryStatus, "5") ||
                            TextUtils.equals(inquiryStatus, "6")) {
                        // For statuses "2" to "6", the confirming doctor decides. If it matches
                        // the current user the view is 6, otherwise the role is 2 and the view is
                        // 7.
                        if (TextUtils.equals(confirmCode, UserUtils.getUserCode())) {
                            status = 6;
                        } else {
                            inquiryRole = 2;
                            status = 7;
                        }
                    } else if (TextUtils.equals(inquiryStatus, "7") ||
                            TextUtils.equals(inquiryStatus, "8") ||
                            TextUtils.equals(inquiryStatus, "9")) {
                        status = 7;
                    }
                    // Statuses "7", "8" and "9" give view 7 with role left at 1. Any other code
                    // keeps the previous status, and the view is redrawn either way.
                    refreshStatusView();
                } else if (TextUtils.equals(s, "1")) {
                    hideChatInput();
                } else {
                    hideChatInput();
                }
            }
        });
    }

    /**
     * 1、初始化界面
     */

    @SuppressLint("ClickableViewAccessibility")
    private void initChatViews() {
        // Reads the chat model and sets per-type titles and fields, then builds the list, refresh,
        // keyboard, text, voice and emoji wiring.
        Intent intent = getIntent();
        if (intent != null) {
            imMessage = (IMMessageInfo) intent.getSerializableExtra("chat_model");
            // A missing model returns here, before the list, adapter, listeners and emoji fragment
            // below are set up.
            if (imMessage == null) {
                return;
            }
            chatType = imMessage.getChatType();
            // Starting from the status carried in the model lets refreshStatusView at the end of
            // this block draw a state before any server reply arrives.
            status = imMessage.getChatViewType();
            patientName = StringUtils.nullToEmpty(imMessage.getName());
            patientSex = StringUtils.nullToEmpty(imMessage.getSex());
            patientAge = imMessage.getAge();
            fromPhoto = StringUtils.nullToEmpty(imMessage.getFromPhoto());
            deptName = StringUtils.nullToEmpty(imMessage.getDept_name());
            docTitleName = StringUtils.nullToEmpty(imMessage.getDoc_title_name());
            toPhoto = StringUtils.nullToEmpty(imMessage.getToPhoto());
            hospitalName = StringUtils.nullToEmpty(imMessage.getHospital_name());
            ordersNo = StringUtils.nullToEmpty(imMessage.getOrdersListNo());
            if (chatType == 9) {
                tvTitleCenter.setText(getString(R.string.chat_title_follow_up));
                // Countdown callback: the activity is checked first because the timer can outlive
                // it, and -1 reloads the inquiry detail.
                refreshCallback = integer -> {
                    if (HIMChatActivity.this.context.isDestroyed()) {
                        return;
                    }
                    if (integer == -1) {
                        loadInquiryDetail();
                    }
                };
            } else if (chatType == 10) {
                tvTitleCenter.setText(getString(R.string.chat_title_inquiry));
                examName = StringUtils.nullToEmpty(imMessage.getExamName());
                issueCode = StringUtils.nullToEmpty(imMessage.getIssueCode());
                registerId = StringUtils.nullToEmpty(imMessage.getRegisterId());
                // The age suffix appears only when age is non-zero. For example, age 0 gives "Name
                // Sex  " and age 35 gives "Name  Sex  35岁".
                tvMedicalName.setText(patientName + "  " + patientSex + "  " +
                        (patientAge == 0 ? "" : patientAge + "岁"));
                tvMedicalPackageName.setText(StringUtils.nullToEmpty(examName));
            } else if (chatType == 11) {
                tvTitleCenter.setText(getString(R.string.chat_title_family_doctor));
            } else if (chatType == 12) {
                // For family-doctor chats, the patient id and account come from the model's to
                // side and the doctor account from its from side. consultCode comes from str1.
                patientId = StringUtils.nullToEmpty(imMessage.getToId());
                account = StringUtils.nullToEmpty(imMessage.getFrom());
                patientAccount = StringUtils.nullToEmpty(imMessage.getTo());
                recordName = StringUtils.nullToEmpty(imMessage.getName());
                recordSex = StringUtils.nullToEmpty(imMessage.getSex());
                consultCode = StringUtils.nullToEmpty(imMessage.getStr1());
                tvTitleCenter.setText("咨询室");
            } else {
                tvTitleCenter.setText(getString(R.string.chat_title_inquiry));
            }
            // Draws the initial state from the model's view type before any request has answered.
            refreshStatusView();
        }

        // RecyclerView
        messages = new ArrayList<>();
        ry.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new HIMChatAdapter(context, messages);
        ry.setAdapter(adapter);

        // 触摸聊天滚动区域隐藏底部菜单
        ry.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touching the list closes panels and keyboard. Returning false lets the
                // RecyclerView still handle the touch and scroll.
                hideFeaturesPanel();
                return false;
            }
        });

        // Swip
        swip.setColorSchemeResources(com.hr.deanoffice.R.color.chart_title);
        // Pulling down loads older messages. The spinner is stopped at once because the load reads
        // the local database synchronously.
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swip.setRefreshing(false);
                loadOlderMessages();
            }
        });

        // 监听软件盘打开或者收起
        etEditPressed.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                etEditPressed.getWindowVisibleDisplayFrame(r);

                // The keyboard is inferred from how far the visible frame ends above the root
                // view's bottom. For example, a root height of 2000 and a visible bottom of 1200
                // give 800 > 200, which is treated as open.
                int heightDiff = etEditPressed.getRootView().getHeight() - r.bottom;
                if (heightDiff > 200) {
                    // if more than 200 pixels, its probably a keyboard...
                    if (llFeatures.getVisibility() == View.VISIBLE) {
                        llFeatures.setVisibility(View.GONE);
                    }
                    // The scroll runs only on the hidden-to-shown change. Later layout passes
                    // while the keyboard stays up do nothing.
                    if (keyboardHidden) {
                        scrollToBottom();
                        keyboardHidden = false;
                        LogUtil.log("-------------- 软键盘显示  keyboardShow == " + keyboardHidden);
                    }
                } else {
                    keyboardHidden = true;
                    LogUtil.log("-------------- 软键盘隐藏  keyboardShow == " + keyboardHidden);
                }
            }
        });

        // 监听文字输入
        etEditPressed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input counts as empty and keeps the add button. Any visible
                // character swaps it for the send button.
                String s1 = s.toString().trim();
                if (!TextUtils.isEmpty(s1)) {
                    ivAddPress.setVisibility(View.GONE);
                    tvSend.setVisibility(View.VISIBLE);
                } else {
                    ivAddPress.setVisibility(View.VISIBLE);
                    tvSend.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // DOWN requests record permission (the answer is not used here), clears the blocked flag
        // and stops playback before starting. CANCEL returns false. Every other action returns
        // true so this view keeps receiving the gesture.
        tvVoicePressed.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // handleVoiceTouch checks hasRecordPermission itself and does nothing
                        // without it, so a press made before permission is granted records
                        // nothing.
                        PermissionHelper.getInstance().requestRecordAccess(new ResultCallback<Boolean>() {
                            @Override
                            public void onResult(Boolean result) {

                            }
                        }, context);
                        voiceBlocked = false;
                        ChatHelper.getInstance().stopPlayback();
                        handleVoiceTouch(true, motionEvent);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        handleVoiceTouch(true, motionEvent);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        handleVoiceTouch(false, motionEvent);
                        return false;
                    case MotionEvent.ACTION_UP:
                        handleVoiceTouch(false, motionEvent);
                        break;
                    default:
                        handleVoiceTouch(false, motionEvent);
                        break;
                }
                return true;
            }
        });
        // Gives the edit box focus on touch. Returning false lets the EditText's own handling run,
        // such as cursor placement and opening the keyboard.
        etEditPressed.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                if (context == null) {
                    return false;
                }
                if (context.isFinishing()) {
                    return false;
                }
                etEditPressed.setFocusable(true);
                etEditPressed.setFocusableInTouchMode(true);
                etEditPressed.requestFocus();
                return false;
            }
        });

        //Emoji FrameLayout
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The emoji fragment is added once into the face container. After that only flEmoji's
        // visibility shows or hides it.
        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (fragmentTransaction != null) {
                emojiFragment = new HIMChatEmojiFragment();
                fragmentTransaction.add(R.id.chat_face_container, emojiFragment).commit();
            }
        }
    }

    /**
     * 2、初始化数据
     */

    @Override
    protected void init() {
        // 初始化界面
        initChatViews();

        // 刷新首页数据
        reloadHistory();

        // 注册广播
        registerMessageReceiver();

        // 传感器
        initSensors();

        // 获取草稿
        restoreDraft();

        // 加载常用语
        loadCommonPhrases();

        // 加载病情描述
        if (chatType == 9) {
            // Only follow-up chats (type 9) load the disease description that is stored as a
            // message in the conversation.
            loadDiseaseCase();
        }
    }


    // 重新加载消息
    private void reloadHistory() {
        // The list is cleared and loaded together on the main thread, so the load appends to an
        // empty list.
        // RecyclerView 界面
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Clearing and loading in the same posted task keeps the list from holding old and
                // new rows together.
                messages.clear();
                loadHistory(false);
            }
        });
    }

    // 加载旧消息
    private void loadOlderMessages() {
        try {
            // Older messages are looked up before the create time of the first row shown. With an
            // empty list it falls back to a full load that shows a toast when nothing is stored.
            if (messages != null && messages.size() > 0) {
                List<DBMsgTextDoInfo> data = MessageTextManager.getInstance().queryOlderMessages(
                        getRelationKey(), chatType, messages.get(0).getMsgtext_create_time(), true);
                if (data == null || data.size() == 0) {
                    ToastUtils.show(getString(R.string.chat_no_more_messages));
                    return;
                }
                if (data.size() > 0) {
                    // Older rows go in at index 0, and scrolling to data.size() keeps the row that
                    // was first in view. For example, 15 older rows put the former first message
                    // at position 15.
                    messages.addAll(0, data);
                    // 刷新数据
                    if (ry.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !ry.isComputingLayout()) {
                        // The refresh is skipped while the list is scrolling or laying out. The
                        // rows are already in messages either way.
                        adapter.notifyDataSetChanged();
                        // 跳转到指定位置
                        if (messages != null && messages.size() > 0) {
                            ry.scrollToPosition(data.size());
                        }

                    }
                }
            } else {
                // 刷新首页数据
                loadHistory(true);
            }
        } catch (Exception e) {

        }
    }

    // 获取历史消息
    private void loadHistory(Boolean isShowNoMsg) {
        // Appends everything stored under the relation key, so callers clear messages first to
        // avoid duplicate rows. The adapter refresh is posted to the main looper so it runs after
        // the current layout pass.
        try {
            // 获取消息记录
            List<DBMsgTextDoInfo> data = MessageTextManager.getInstance().queryMessages(getRelationKey(), chatType);
            // With nothing stored and isShowNoMsg true, a toast is shown and no refresh is posted.
            // With false, a refresh is still posted.
            if (data != null && data.size() > 0) {
                messages.addAll(data);
            } else if (isShowNoMsg) {
                ToastUtils.show(getString(R.string.chat_no_more_messages));
                return;
            }

            // RecyclerView 界面
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Skipped while the list is scrolling or in a layout pass, because
                    // notifyDataSetChanged is not allowed during layout.
                    if (ry.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !ry.isComputingLayout()) {
                        adapter.notifyDataSetChanged();
                        if (messages != null && messages.size() > 0) {
                            ry.scrollToPosition(messages.size() - 1);
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    // 加载新消息（发送消息使用）
    private void loadMessagesByType(String uuid) {
        try {
            // Appends only rows whose uuid matches, so a just-sent message is added without
            // reloading everything. An empty list falls back to a full history load.
            if (messages != null && messages.size() > 0) {
                int len = messages.size();
                List<DBMsgTextDoInfo> data = MessageTextManager.getInstance().queryMessagesByType(getRelationKey(), uuid);
                if (data != null && data.size() > 0) {
                    messages.addAll(data);
                    // Runs on the caller's thread, so callers must be on the main thread. Both the
                    // broadcast receiver and buildAndSendMessage call it there.
                    adapter.notifyDataSetChanged();
                    scrollToBottom();
                }
            } else {
                loadHistory(false);
            }
        } catch (Exception e) {

        }
    }

    // 加载病情描述消息
    private void loadDiseaseCase() {
        // Loads the disease description for this order and keeps exactly one local message for it,
        // found by chat type, relation key and a content4 equal to the consultation string.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "1");
        params.put("hospitalId", "1");
        params.put("patientId", getChatField(6));
        params.put("doctorCode", UserUtils.getUserCode());
        params.put("ordersCode", ordersNo);
        new CaseDescribeRequest(context, params, false).execute(new Action2<XBDiseaseCaseDescribeRequestBean, String>() {
            @Override
            public void call(XBDiseaseCaseDescribeRequestBean result, String s) {
                if (context.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(s, "0")) {
                    if (result != null) {
                        XBDiseaseCaseDescribeRequestBean.ResBean data = result.getResBean();
                        if (data != null) {
                            String content1 = data.getBriefDescription();
                            String content2 = data.getDiseaseTimeName();
                            String content3 = data.getDetailDescription();
                            String msgType = getString(R.string.ds_consultation);

                            // Stored for the chatType 9 menu, where ID card, case detail and
                            // send-patient-info all use them.
                            identityCard = StringUtils.nullToEmpty(data.getIdentityCard());
                            idCardCode = StringUtils.nullToEmpty(data.getIdcardCode());

                            // 查询消息是否存在
                            DBMsgTextDoInfo dbMsgTextInfo = MessageTextManager.getInstance().findMessage(
                                    getRelationKey(), chatType, msgType);
                            // The first time, a row is inserted with a fresh uuid and create time
                            // 0, below the System.currentTimeMillis stamps of messages sent here.
                            // Later replies only rewrite content1 to content3 of the existing row.
                            if (dbMsgTextInfo == null) {
                                // 不存在插入新消息
                                dbMsgTextInfo = new DBMsgTextDoInfo();
                                String from = getChatField(0);
                                String fromPatientId = getChatField(1);
                                String toPatientId = getChatField(6);
                                dbMsgTextInfo.setMsgtext_chat_type(chatType);
                                dbMsgTextInfo.setMsgtext_relation_account(getRelationKey());
                                dbMsgTextInfo.setMsgtext_relation_uuid(UUID.randomUUID().toString());
                                dbMsgTextInfo.setMsgtext_create_time(0L);
                                dbMsgTextInfo.setMsgtext_from(from);
                                dbMsgTextInfo.setMsgtext_from_patientid(fromPatientId);
                                dbMsgTextInfo.setMsgtext_from_name(getChatField(2));
                                dbMsgTextInfo.setMsgtext_from_roster_photo(getChatField(3));
                                dbMsgTextInfo.setMsgtext_to(getChatField(5));
                                dbMsgTextInfo.setMsgtext_to_patientid(toPatientId);
                                dbMsgTextInfo.setMsgtext_to_name(getChatField(7));
                                dbMsgTextInfo.setMsgtext_to_roster_photo(getChatField(8));
                                dbMsgTextInfo.setMsgtext_is_read(true);
                                dbMsgTextInfo.setMsgtext_content1(StringUtils.nullToEmpty(content1));
                                dbMsgTextInfo.setMsgtext_content2(getString(R.string.chat_disease_time_prefix) + StringUtils.nullToEmpty(content2));
                                dbMsgTextInfo.setMsgtext_content3(getString(R.string.chat_disease_desc_prefix) + StringUtils.nullToEmpty(content3));
                                dbMsgTextInfo.setMsgtext_content4(msgType);
                                dbMsgTextInfo.setMsgtext_content5(ordersNo);
                                MessageTextManager.getInstance().insertMessage(dbMsgTextInfo);
                            } else {
                                // 存在更新消息
                                dbMsgTextInfo.setMsgtext_content1(StringUtils.nullToEmpty(content1));
                                dbMsgTextInfo.setMsgtext_content2(getString(R.string.chat_disease_time_prefix) + StringUtils.nullToEmpty(content2));
                                dbMsgTextInfo.setMsgtext_content3(getString(R.string.chat_disease_desc_prefix) + StringUtils.nullToEmpty(content3));
                                MessageTextManager.getInstance().updateMessage(dbMsgTextInfo);
                            }

                            // 更新消息界面
                            if (messages != null && messages.size() < 10) {
                                messages.clear();
                                loadHistory(false);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Queries family-doctor consultation status and fills the patient header and the family*
     * fields used by the chatType 12 menu.
     */
    private void loadFamilyDoctorStatus() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ordersCode", StringUtils.nullToEmpty(ordersNo));
        params.put("patientId", patientId);
        new QueryListStatusRequest(context, params).execute(new Action2<XIQueryListStatusBean, String>() {
            @Override
            public void call(XIQueryListStatusBean result, String s) {
                if (context.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(s, "0")) {
                    if (result == null) {
                        return;
                    }
                    // Every null from the reply is turned into "", so the header never shows
                    // "null".
                    familyIdCardNo = result.getIdCardNo() == null ? "" : result.getIdCardNo();
                    familyIdCard = result.getIdCard() == null ? "" : result.getIdCard();
                    familyName = result.getPatientName() == null ? "" : result.getPatientName();
                    // This local shadows the status field, so this method never changes the view
                    // status. It only toggles chatEnabled and the panels.
                    String status = result.getInquiryStatus() == null ? "" : result.getInquiryStatus();
                    familySex = result.getPatientSex() == null ? "" : result.getPatientSex();
                    familyAge = result.getAge() == null ? "" : result.getAge();
                    tvTopFamilyName.setText(familyName + "  " + familySex + "  " + familyAge);
                    // Status "0" shows the in-consultation icon and opens the chat with
                    // chatEnabled false. Any other value shows the completed icon, sets
                    // chatEnabled true and hides the input.
                    if (status.equals("0")) {
                        // 咨询中
                        tvTopFamilyStatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_status_waiting), null, null, null);
                        tvTopFamilyStatus.setText("咨询中");
                        chatEnabled = false;
                        showFamilyDoctorChat();
                    } else {
                        // 已完成
                        tvTopFamilyStatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_status_active), null, null, null);
                        tvTopFamilyStatus.setText("已完成");
                        chatEnabled = true;
                        hideChatInput();
                    }
                } else if (TextUtils.equals(s, "1")) {
                    hideChatInput();
                } else {
                    hideChatInput();
                }
            }
        });
    }

    /**
     * 发送消息
     */

    public void sendMessage(DBMsgTextDoInfo chat, int appendFlag) {
        // 判断消息类型
        int msgType = chat.getMsgtext_content_type();
        // Content types 1, 8 and 9 carry no file and go straight to the server. Every other type
        // (2 voice, 3 image and 4 file as built in this class) is uploaded first.
        if (msgType == 1) {
            sendToServer(chat, true, appendFlag);
        } else if (msgType == 8
                || msgType == 9) {
            sendToServer(chat, true, appendFlag);
        } else {
            // An upload result of "0" counts as failure and marks the message failed without
            // sending. Any other string is taken as the remote address and written into content
            // before sending.
            UploadHelper.upload(chat.getMsgtext_file_path(), 3, new ResultCallback<String>() {
                @Override
                public void onResult(String result) {
                    // Saving content with flag 1 first makes the stored row and the adapter row
                    // hold the remote address that the server message also carries.
                    if (!TextUtils.equals("0", result)) {
                        // 更新地址
                        chat.setMsgtext_content(result);
                        // 更新本地消息
                        updateLocalMessage(chat, 1);
                        // 发送服务器消息
                        sendToServer(chat, true, appendFlag);
                    } else {
                        // 上传失败
                        sendToServer(chat, false, appendFlag);
                    }
                }
            });
        }
    }

    // 保存本地消息，然后发送
    private void buildAndSendMessage(int msgType, String filePath, String fileName, String fileSize,
                                     int time, String content, int appendFlag) {
        // 创建数据库消息
        DBMsgTextDoInfo info = new DBMsgTextDoInfo();
        // Fields 0, 1 and 6 are the sender account, sender id and receiver id. Field 6 is also
        // part of the relation key.
        String from = getChatField(0);
        String fromPatientId = getChatField(1);
        String toPatientId = getChatField(6);
        // 当前账号
        info.setMsgtext_chat_type(chatType);
        // The relation key groups rows into this conversation. Every query in this class filters
        // by it.
        info.setMsgtext_relation_account(getRelationKey());
        info.setMsgtext_relation_hospital_id(ChatHelper.getInstance().getHospitalId());
        // The random uuid is the message's identity: loadMessagesByType fetches it back,
        // updateLocalMessage finds the adapter row by it, and sendToServer reuses it as msgId.
        info.setMsgtext_relation_uuid(UUID.randomUUID().toString());
        info.setMsgtext_current_account(from);
        info.setMsgtext_relation_orderno(StringUtils.nullToEmpty(ordersNo));
        info.setMsgtext_create_time(System.currentTimeMillis());
        // 发送者
        info.setMsgtext_from(from);
        info.setMsgtext_from_patientid(fromPatientId);
        info.setMsgtext_from_name(getChatField(2));
        info.setMsgtext_from_roster_photo(getChatField(3));
        info.setMsgtext_from_domain_name(getChatField(4));
        // 接收者
        info.setMsgtext_to(getChatField(5));
        info.setMsgtext_to_patientid(toPatientId);
        info.setMsgtext_to_name(getChatField(7));
        info.setMsgtext_to_roster_photo(getChatField(8));
        info.setMsgtext_to_domain_name(getChatField(9));
        // 消息内容
        info.setMsgtext_content_type(msgType);
        info.setMsgtext_file_path(StringUtils.nullToEmpty(filePath));
        info.setMsgtext_file_name(StringUtils.nullToEmpty(fileName));
        info.setMsgtext_file_size(StringUtils.nullToEmpty(fileSize));
        info.setMsgtext_audio_time(time);
        info.setMsgtext_is_read(true);
        // Starts at 2. When appendFlag is 1, sendToServer later replaces it with 0 on a successful
        // send or 1 on failure.
        info.setMsgtext_is_succeed(2);
        info.setMsgtext_withdraw_message(false);

        // Questionnaire (8) and article (9) messages copy content1/content2 from imMessage, which
        // onActivityResult sets just before calling here.
        if (msgType == 8
                || msgType == 9) {
            info.setMsgtext_content1(getChatField(10));
            info.setMsgtext_content2(getChatField(11));
        }
        info.setMsgtext_content(StringUtils.nullToEmpty(content));

        // 插入库，然后刷新界面
        if (appendFlag == 1) {
            // Only appendFlag 1 stores and shows the message. With 2 (used by saveDraft), nothing
            // is stored or shown, but sendMessage still runs.
            MessageTextManager.getInstance().insertMessage(info);
            // 刷新界面
            loadMessagesByType(info.getMsgtext_relation_uuid());
        }

        // 发送消息
        sendMessage(info, appendFlag);
    }

    // 封装服务器消息并发送
    private void sendToServer(DBMsgTextDoInfo chat, boolean isUploadFile, int appendFlag) {
        // 封装服务器消息
        IMMessageInfo message = new IMMessageInfo();
        // The server message carries the current view status as chatViewType, so it reflects the
        // state at send time and not the one the screen was opened with.
        message.setChatType(chat.getMsgtext_chat_type());
        message.setChatViewType(status);
        // 消息类型
        message.setMsg_type("mag_type_text_message");
        message.setMsgId(StringUtils.nullToEmpty(chat.getMsgtext_relation_uuid()));
        message.setSendTime(chat.getMsgtext_create_time());
        // 发送者
        message.setFrom(chat.getMsgtext_from());
        message.setFromId(chat.getMsgtext_from_patientid());
        message.setFromName(chat.getMsgtext_from_name());
        message.setFromPhoto(chat.getMsgtext_from_roster_photo());
        message.setFromDomainName(chat.getMsgtext_from_domain_name());
        // 接收者
        message.setTo(chat.getMsgtext_to());
        message.setToId(chat.getMsgtext_to_patientid());
        message.setToName(chat.getMsgtext_to_name());
        message.setToPhoto(chat.getMsgtext_to_roster_photo());
        message.setToDomainName(chat.getMsgtext_to_domain_name());
        // 消息类型
        message.setContentType(chat.getMsgtext_content_type());
        message.setContent(chat.getMsgtext_content());
        message.setFileName(chat.getMsgtext_file_name());     // 文件名称
        message.setFileSize(chat.getMsgtext_file_size());     // 文件大小
        message.setAudioTime(chat.getMsgtext_audio_time());   // 音频时长
        message.setDept_name(StringUtils.nullToEmpty(deptName));
        message.setDoc_title_name(StringUtils.nullToEmpty(docTitleName));
        message.setHospital_name(StringUtils.nullToEmpty(hospitalName));
        message.setName(StringUtils.nullToEmpty(patientName));
        message.setSex(StringUtils.nullToEmpty(patientSex));
        message.setAge(patientAge);
        message.setExamName(StringUtils.nullToEmpty(examName));
        message.setOrdersListNo(StringUtils.nullToEmpty(ordersNo));
        message.setIssueCode(StringUtils.nullToEmpty(issueCode));
        message.setRegisterId(StringUtils.nullToEmpty(registerId));
        message.setIsVisited(StringUtils.nullToEmpty(isVisited));
        message.setWithdraw(false);
        // Extra content is copied only for types 8 and 9, matching buildAndSendMessage.
        if (chat.getMsgtext_content_type() == 8
                || chat.getMsgtext_content_type() == 9) {
            message.setContent1(chat.getMsgtext_content1());
            message.setContent2(chat.getMsgtext_content2());
        }

        // The whole IMMessageInfo is serialised with Gson. The JSON goes to FriendManager and is
        // logged.
        String msgStr = new Gson().toJson(message);
        LogUtil.log("---- chat ---- " + msgStr);

        // 更新发送状态，通知界面
        if (appendFlag == 1) {
            // A failed upload marks the row failed without trying the network send. A successful
            // upload or a non-file message is sent, and the boolean result picks 0 or 1.
            if (isUploadFile) {
                boolean result = FriendManager.getInstance().sendImMessage(
                        msgStr, chat.getMsgtext_to(),
                        chat.getMsgtext_to_domain_name(), message.getMsgId());
                if (result) {
                    // 发送成功
                    updateSendStatus(chat, 0);
                } else {
                    // 发送失败
                    updateSendStatus(chat, 1);
                }
            } else {
                updateSendStatus(chat, 1);
            }
        }

        if (null != etEditPressed) {
            // 获取输入框内容
            String draftStr = etEditPressed.getText().toString();
            // An empty edit box passes a null draft. Any text, even spaces, is passed as is.
            if (draftStr.length() == 0) {
                draftStr = null;
            }
            // Runs for every appendFlag, so the draft path (appendFlag 2) reaches ChatHelper even
            // though no row was stored.
            ChatHelper.getInstance().sendIMMessage(message, 0, false, appendFlag, draftStr);
        }
    }

    /**
     * 更新发送状态
     */

    private void updateSendStatus(DBMsgTextDoInfo chat, int state) {
        // 更新状态
        chat.setMsgtext_is_succeed(state);
        // 更新本地消息
        updateLocalMessage(chat, 2);

        // This can run on the upload callback's thread. The thread id is compared with the main
        // thread's so the adapter is only touched on the UI thread.
        if (android.os.Process.myTid() != APPApplication.getMainThreadId()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                    scrollToBottom();
                }
            });
        } else {
            adapter.notifyDataSetChanged();
            scrollToBottom();
        }
    }

    // 更新本地消息，1-内容，2-状态
    private void updateLocalMessage(DBMsgTextDoInfo chat, int flag) {
        // Writes the row to the database and then patches the matching adapter row by uuid. Flag 1
        // copies content and any other flag copies the send status. It stops at the first match,
        // and errors are ignored.
        try {
            // 数据库更新
            MessageTextManager.getInstance().updateMessage(chat);
            // 界面更新
            final String uuid = chat.getMsgtext_relation_uuid();
            ArrayList<DBMsgTextDoInfo> data = adapter.getMessages();
            if (data != null && data.size() > 0) {
                for (DBMsgTextDoInfo c : data) {
                    if (c != null) {
                        if (TextUtils.equals(uuid, c.getMsgtext_relation_uuid())) {
                            if (flag == 1) {
                                c.setMsgtext_content(chat.getMsgtext_content());
                            } else {
                                c.setMsgtext_is_succeed(chat.getMsgtext_is_succeed());
                            }
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Only in status 5 (no executing doctor yet) does this register the current user as executing
     * doctor. On reply code "0" the exam is reloaded, which recomputes status from the exec doctor
     * code the server now returns.
     */
    public void confirmExecution() {
        if (status == 5) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ordersListNo", StringUtils.nullToEmpty(ordersNo));
            params.put("hospitalId", "1");
            params.put("execDoctCode", StringUtils.nullToEmpty(UserUtils.getUserCode()));
            params.put("execDoctName", StringUtils.nullToEmpty(UserUtils.getUserName()));
            params.put("type", "1");
            new ConfirmOrderTask(context, params).execute(new Action2<Boolean, String>() {
                @Override
                public void call(Boolean result, String s) {
                    if (context == null || context.isFinishing()) {
                        return;
                    }
                    if (TextUtils.equals(s, "0")) {
                        loadMedicalExam();
                    }
                }
            });
        }
    }

    /***************文件上传 开始*******************/

    // 发送图片
    private void sendPhotoMessage() {
        // Opens the image picker with 9 as the count argument. The chosen images come back in
        // onActivityResult under 258.
        ChatHelper.getInstance().selectImages(context, 9);
    }

    // 处理选择后的图片
    private void sendPickedImages(Intent data) {
        // Compression runs on a new single-thread executor. The loading dialog is shown and
        // dismissed on the UI thread around it.
        final ArrayList<String> paths = ChatHelper.getInstance().getPickedImages(context, data);
        if (paths != null && paths.size() > 0) {
            // 异步线程压缩图片
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 显示弹层
                            showProgressDialog();
                        }
                    });

                    //压缩图片
                    final ArrayList<String> mediaObjects = new ArrayList<>();
                    // Empty input paths and empty compression results are skipped, so a failed
                    // image simply sends nothing.
                    for (int i = 0; i < paths.size(); i++) {
                        String orFile = paths.get(i);
                        if (!TextUtils.isEmpty(orFile)) {
                            String dsFile = ImageCompressor.compress(orFile, 2);
                            if (!TextUtils.isEmpty(dsFile)) {
                                mediaObjects.add(dsFile);
                            }
                        }
                    }

                    // 在主线程显示及发送消息
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Each compressed image becomes its own type 3 message. Sending
                            // happens on the UI thread because buildAndSendMessage refreshes the
                            // adapter.
                            if (mediaObjects.size() > 0) {
                                for (int j = 0; j < mediaObjects.size(); j++) {
                                    // 获取地址
                                    String imagePath = mediaObjects.get(j);
                                    // 获取文件名称
                                    String imageName = ChatHelper.getInstance().getFileName(imagePath);
                                    // 获取文件大小
                                    String imageSize = ChatHelper.getInstance().getFileSize(imagePath);
                                    // 新增消息
                                    buildAndSendMessage(3, imagePath, imageName, imageSize,
                                            0, null, 1);
                                }
                            }
                            // 关闭弹层
                            dismissProgressDialog();
                        }
                    });
                }
            });
        }
    }

    // 弹出拍照
    private void selectPicture() {
        ChatHelper.getInstance().takePhoto(context, new ResultCallback<String>() {
            @Override
            public void onResult(String result) {
                // Only the path is kept here. The image is sent when the camera result arrives
                // under 257.
                tempFilePath = result;
            }
        });
    }

    // 显示弹出对话框
    private void showProgressDialog() {
        // Each call creates a new dialog and overwrites the reference, so only the most recent one
        // can be dismissed through this field.
        progressDialog = new LoadingDialog(context);
        progressDialog.show();
        progressDialog.setCancelable(true);
    }

    //关闭对话框
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Nulling the field lets a later dismiss, for example from onDestroy, do nothing when no
        // dialog is shown.
        progressDialog = null;
    }

    // 发送文件消息
    private void sendFileMessage() {
        ChatHelper.getInstance().selectFile(context);
    }

    // 发送文字消息
    private void sendTextMessage(String text) {
        // Text is built with appendFlag 1, so it is stored, shown and sent at once.
        buildAndSendMessage(1, null, null, null, 0,
                text, 1);
    }

    /***************文件上传 结束*******************/

    /**
     * 更新消息已读状态
     */

    public void markMessagesRead() {
        // Runs on a background thread. It marks this conversation's tip as read, sets the unread
        // state to 2 and, when no unread tips of this type remain, marks the matching
        // MessageRecord read and refreshes the unread count.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // 获取聊天类型
                String uuid;
                // Same type mapping as getMsgTipType. Other chat types look up with a null type.
                if (chatType == 9) {
                    uuid = "mag_type_text_message_inquiry";
                } else if (chatType == 10) {
                    uuid = "mag_type_text_message_medical_examination";
                } else if (chatType == 11) {
                    uuid = "mag_type_text_message_follow_up_consultation";
                } else if (chatType == 12) {
                    uuid = "msg_type_text_message_family_doctor";
                } else {
                    uuid = null;
                }
                // 更新业务消息：只变更已读状态
                DBMsgTipDoInfo info = MessageTipManager.getInstance().findTip(
                        ChatHelper.getInstance().getCurrentAccount(), getRelationKey(), uuid);
                if (info != null) {
                    info.setMsgtip_is_read(true);
                    MessageTipManager.getInstance().updateTip(info);
                }
                ChatHelper.getInstance().setUnreadState(2);
                // 消息更新
                int count = MessageTipManager.getInstance().getUnreadCount(
                        ChatHelper.getInstance().getCurrentAccount(), uuid);
                // The record is marked read only when the unread count for the whole type is zero,
                // not just for this conversation.
                if (count == 0) {
                    MessageRecord record = ChatDbManager.getInstance().findByTargetId(uuid);
                    if (record != null) {
                        record.setRead(true);
                        ChatDbManager.getInstance().update(record);
                    }
                    ChatHelper.getInstance().refreshUnreadCount();
                }
            }
        });
    }

    // 结束家庭医生咨询
    private void endAdvisory() {
        // Ends the family-doctor consultation. On success the header switches to completed,
        // chatEnabled becomes true and the input is hidden, mirroring loadFamilyDoctorStatus for a
        // finished status.
        HashMap<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("ordersCode", StringUtils.nullToEmpty(ordersNo));
        params.put("patientId", patientId);
        params.put("patientAccount", patientAccount);
        new EndAdvisoryRequest(context, params).execute(new Action2<XIEndAdvisoryBean, String>() {
            @Override
            public void call(XIEndAdvisoryBean result, String s) {
                if (context.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(s, "0")) {
                    if (result == null) {
                        return;
                    }
                    // 已完成
                    tvTopFamilyStatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_status_active), null, null, null);
                    tvTopFamilyStatus.setText("已完成");
                    // Makes option 3 of the family-doctor menu open XHIMChatActivity instead of
                    // offering to end again.
                    chatEnabled = true;
                    hideChatInput();
                } else if (TextUtils.equals(s, "1")) {
                    hideChatInput();
                } else {
                    hideChatInput();
                }
            }
        });
    }

    /**
     * 滚动到最后一条消息
     */

    private void scrollToBottom() {
        // Scrolls only when the list is idle and not laying out, and only when there is at least
        // one row.
        if (context == null || context.isFinishing()) {
            return;
        }
        // RecyclerView 界面
        if (ry.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !ry.isComputingLayout()) {
            // 跳转到指定位置
            if (messages != null && messages.size() > 0) {
                ry.scrollToPosition(messages.size() - 1);
            }
        }
    }

    /**
     * 发起通话
     */

    // 视频电话
    private void registerVideoCallback() {
        // Video calls ask for video permission and start call type 0 only when granted.
        PermissionHelper.getInstance().requestVideoAccess(permit -> onVideoCallConfirmed(permit), this);
    }

    private void onVideoCallConfirmed(Boolean permit) {
        if (permit) {
            startWebRtcCall(0);
        }
    }

    // 语音电话
    private void registerVoiceCallback() {
        // Voice calls ask for record permission and start call type 1 only when granted.
        PermissionHelper.getInstance().requestRecordAccess(permit -> onVoiceCallConfirmed(permit), this);
    }

    private void onVoiceCallConfirmed(Boolean permit) {
        if (permit) {
            startWebRtcCall(1);
        }
    }

    // 启动通话
    private void startWebRtcCall(int callType) {
        //判断网络是否可用；
        if (!NetworkUtils.isNetworkAvailable(this)) {
            // No call starts without a network or while CallManager reports an active call.
            ToastUtils.show("请检查网络连接");
            return;
        }
        if (CallManager.getInstance().isCalling()) {
            ToastUtils.show("正在通话中，不能 发起新的对话");
            return;
        }

        // 封装服务器消息
        IMMessageInfo message = new IMMessageInfo();
        // Call type 0 (video) sends content type 7 and type 1 (voice) sends 6. Any other value
        // leaves the content type unset.
        if (callType == 0) {
            message.setContentType(7);
        } else if (callType == 1) {
            message.setContentType(6);
        }
        // 消息类型
        message.setChatType(chatType);
        message.setChatViewType(status);
        message.setMsg_type("mag_type_text_message");
        // Each call attempt gets a fresh uuid as msgId and the current time as send time.
        message.setMsgId(UUID.randomUUID().toString());
        message.setSendTime(System.currentTimeMillis());
        // 发送者
        message.setFrom(StringUtils.nullToEmpty(imMessage.getFrom()));
        message.setFromId(StringUtils.nullToEmpty(imMessage.getFromId()));
        message.setFromName(StringUtils.nullToEmpty(imMessage.getFromName()));
        message.setFromPhoto(StringUtils.nullToEmpty(imMessage.getFromPhoto()));
        message.setFromDomainName(StringUtils.nullToEmpty(imMessage.getFromDomainName()));
        // 接收者
        message.setTo(StringUtils.nullToEmpty(imMessage.getTo()));
        message.setToId(StringUtils.nullToEmpty(imMessage.getToId()));
        message.setToName(StringUtils.nullToEmpty(imMessage.getToName()));
        message.setToPhoto(StringUtils.nullToEmpty(imMessage.getToPhoto()));
        message.setToDomainName(StringUtils.nullToEmpty(imMessage.getToDomainName()));
        // 消息内容
        message.setAudioTime(0);   // 音频时长

        message.setDept_name(StringUtils.nullToEmpty(deptName));
        message.setDoc_title_name(StringUtils.nullToEmpty(docTitleName));
        message.setHospital_name(StringUtils.nullToEmpty(hospitalName));
        message.setName(StringUtils.nullToEmpty(patientName));
        message.setSex(StringUtils.nullToEmpty(patientSex));
        message.setAge(patientAge);
        message.setExamName(StringUtils.nullToEmpty(examName));
        message.setOrdersListNo(StringUtils.nullToEmpty(ordersNo));
        message.setIssueCode(StringUtils.nullToEmpty(issueCode));
        message.setRegisterId(StringUtils.nullToEmpty(registerId));
        message.setIsVisited(StringUtils.nullToEmpty(isVisited));
        message.setWithdraw(false);

        // 显示对话框
        showProgressDialog();
        // WebRTC呼起
        WebRtcManager.getInstance().startCall(message, new WebRtcCallback() {
            // On failure the message is saved locally with video type 6 through ChatHelper and the
            // list is redrawn. On success the call screen is opened and the call is marked active.
            @Override
            public void onFailed() {
                // 关闭弹出框
                dismissProgressDialog();
                // 保存消息到本地，然后更新界面
                message.setVideoType(6);
                ChatHelper.getInstance().saveLocalMessage(message, 0);
                // 更新界面
                adapter.notifyDataSetChanged();
                scrollToBottom();
            }

            @Override
            public void onSuccess() {
                // 关闭弹出框
                dismissProgressDialog();
                Intent in = new Intent(context, HWebRTCAudioVideoActivity.class);
                in.putExtra("chatModel", message);
                // The calling flag is set after startActivity, so a second tap is refused from the
                // moment this callback runs.
                startActivity(in);
                // 标记通话中
                CallManager.getInstance().setCalling(true);
            }
        });
    }

    /**
     * 处理软键盘事件
     */

    // 获取草稿并显示
    private void restoreDraft() {
        // Restores a draft only when the network is available. The draft is read from the tip
        // row's content11 for this account, relation key and tip type.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return;
        }
        // 业务消息：页面输入的草稿
        DBMsgTipDoInfo info = MessageTipManager.getInstance().findTip(
                ChatHelper.getInstance().getCurrentAccount(), getRelationKey(),
                StringUtils.nullToEmpty(getMsgTipType()));
        if (info != null) {
            String draft = info.getMsgtip_content11();
            if (draft != null) {
                // 显示表情
                etEditPressed.setText(EmojiUtils.parseEmoji(context, draft));
                // The text is shown with emoji parsed, the cursor is placed at the raw draft's
                // length and the keyboard is opened.
                etEditPressed.setSelection(draft.length());
                // 显示软键盘
                KeyboardHelper.getInstance().showKeyboard(context, etEditPressed);
            }
        }
    }

    // 保存输入框的草稿
    private void saveDraft() {
        // Builds a text message with appendFlag 2 and no content, so nothing is stored or shown
        // and sendToServer passes the current input text to ChatHelper as the draft.
        if (null != etEditPressed) {
            buildAndSendMessage(1, null, null,
                    null, 0, null, 2);
        }
    }

    // 隐藏聊天室功能框
    public void hideFeaturesPanel() {
        // Closes both panels and the keyboard. hideAllPanels below differs only in opening the
        // keyboard.
        if (context == null || context.isFinishing()) {
            return;
        }
        llFeatures.setVisibility(View.GONE);
        flEmoji.setVisibility(View.GONE);
        KeyboardHelper.getInstance().hideKeyboard(context, etEditPressed);
    }

    // 隐藏功能框并显示软键盘
    public void hideAllPanels() {
        if (context == null || context.isFinishing()) {
            return;
        }
        llFeatures.setVisibility(View.GONE);
        flEmoji.setVisibility(View.GONE);
        KeyboardHelper.getInstance().showKeyboard(context, etEditPressed);
    }

    // 获取编辑框
    public EditText getEditText() {
        return etEditPressed;
    }

    /**
     * 公共方法
     */

    // 更新语音发送按钮事件
    private void handleVoiceTouch(boolean showVoiceUI, MotionEvent event) {
        // 录音权限判断
        if (!PermissionHelper.getInstance().hasRecordPermission(context)) {
            // Without record permission every touch is ignored, including UP, so no recording
            // starts or stops.
            return;
        }

        // The first half sets the UI for the action, the second half drives the recorder. Both run
        // for the same event.
        if (showVoiceUI) {
            // A blocked press shows no recording UI and skips the recorder part as well.
            if (voiceBlocked) {
                return;
            }

            // 修改界面为录音开始
            rlRecordingContainer.setVisibility(View.VISIBLE);
            tvVoicePressed.setPressed(true);
            tvRecordingShort.setVisibility(View.GONE);
            tvRecordingNotice.setVisibility(View.VISIBLE);
            tvRecordingNotice.setText(R.string.chat_recording_slide_cancel);
            tvRecordingNotice.setBackground(null);
            // While a cancel is pending the panel is shown without the recording image.
            if (!recordingCancelled) {
                ivRecording.setVisibility(View.VISIBLE);
                rlRecording.setVisibility(View.VISIBLE);
                tvRecording.setVisibility(View.GONE);
            }
        } else {
            // Any non-showing action resets the panel and stops all timers before finishRecording
            // may show the short-press notice again.
            resetRecordingView();
        }

        // 数据处理
        ChatHelper tools = ChatHelper.getInstance();
        // The recorder is driven from the raw action: DOWN starts it, UP and CANCEL finish it,
        // MOVE only changes the notice.
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 保存时间
                pressTimeMillis = System.currentTimeMillis();
                // 开始动画
                ivRecording.setImageResource(R.drawable.ic_recording_voice);
                // The image resource is an animation list, so its drawable is cast to
                // AnimationDrawable and started. stopRecordingTimers stops it.
                recordingAnimation = (AnimationDrawable) ivRecording.getDrawable();
                recordingAnimation.start();
                // 开始录音
                tools.startRecording();
                // 启动录音超时定时器
                recordingTimer = new Timer();
                recordingTask = new RecordingTimerTask(this, tools);
                // 49000 ms after the press the timer task runs with this activity and ChatHelper,
                // unless a release cancels it first.
                recordingTimer.schedule(recordingTask, 49000L);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                finishRecording(event, tools);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // A negative y means the finger moved above the button's top edge. The notice then
                // switches to release-to-cancel with the cancel background, and moving back
                // restores the slide hint.
                if (event.getY() < 0) {
                    setRecordingNotice(R.string.chat_recording_release_cancel
                            , ContextCompat.getDrawable(context, R.drawable.ic_recording_cancel));
                } else {
                    setRecordingNotice(R.string.chat_recording_slide_cancel, null);
                }
                break;
            }
            // Other actions, such as a second pointer, just clear the cancel flag.
            default:
                recordingCancelled = false;
                break;
        }
    }

    // 恢复录音原始界面
    final void resetRecordingView() {
        // Hides every recording view and clears the image, then stops the animation, timers,
        // KeyboardHelper's timer and playback.
        rlRecordingContainer.setVisibility(View.GONE);
        tvVoicePressed.setPressed(false);
        tvRecordingNotice.setVisibility(View.GONE);
        tvRecordingShort.setVisibility(View.GONE);
        ivRecording.setVisibility(View.GONE);
        ivRecording.setImageDrawable(null);
        rlRecording.setVisibility(View.GONE);
        tvRecording.setVisibility(View.GONE);

        // Cancelling here means the 49 s timeout cannot fire after the finger is lifted.
        stopRecordingTimers();
    }

    // 终止录音相关操作
    private void stopRecordingTimers() {
        // 停止动画
        if (recordingAnimation != null) {
            recordingAnimation.stop();
            recordingAnimation = null;
        }
        // 停止计时器
        if (shortPressTimer != null) {
            // Timer and task are both cancelled and set to null, so calling this twice, as
            // onDestroy may, does nothing more.
            shortPressTimer.cancel();
            shortPressTimer = null;
        }
        if (shortPressTask != null) {
            shortPressTask.cancel();
            shortPressTask = null;
        }

        if (recordingTimer != null) {
            recordingTimer.cancel();
            recordingTimer = null;
        }
        if (recordingTask != null) {
            recordingTask.cancel();
            recordingTask = null;
        }
        // 停止计数器
        KeyboardHelper.getInstance().stopTimer();
        // 停止播放声音
        ChatHelper.getInstance().stopPlayback();
    }

    // 完成录音
    private void finishRecording(MotionEvent event, ChatHelper tools) {
        // Three outcomes: released above the button cancels; held longer than 800 ms sends unless
        // blocked; anything shorter cancels and shows the short-press notice. For example,
        // pressing at 1000 ms and releasing at 1500 ms gives 500, which counts as too short.
        long upTimeMillis = System.currentTimeMillis();
        if (event.getY() < 0) {
            // 取消录音，不发送
            tools.cancelRecording();
        } else if (upTimeMillis - pressTimeMillis > 800) {
            if (voiceBlocked) {
                return;
            }
            // 发送语音录制
            sendVoiceRecording(tools);
        } else {
            // 取消录音，不发送
            tools.cancelRecording();
            // 显示 按下时间短 的信息
            rlRecordingContainer.setVisibility(View.VISIBLE);
            // The container was just hidden by resetRecordingView, so it is made visible again to
            // show only the short-press text.
            tvRecordingShort.setVisibility(View.VISIBLE);
            tvRecordingNotice.setVisibility(View.GONE);
            ivRecording.setVisibility(View.GONE);
            // 400毫秒后隐藏提示
            shortPressTimer = new Timer();
            shortPressTask = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rlRecordingContainer.setVisibility(View.GONE);
                        }
                    });
                }
            };
            // The notice is hidden 400 ms later on the UI thread. stopRecordingTimers cancels this
            // if another press comes first.
            shortPressTimer.schedule(shortPressTask, 400L);
        }
        // Cleared on every finish, including the early return above, so the next press starts with
        // the recording image shown.
        recordingCancelled = false;
    }

    // 更新录音提示文字
    private void setRecordingNotice(int resId, Drawable background) {
        // Passing null as background removes the cancel icon shown above the button.
        tvRecordingNotice.setText(resId);
        tvRecordingNotice.setBackground(background);
    }

    // 发送录制消息
    final void sendVoiceRecording(ChatHelper tools) {
        // Stops recording before reading path, name, size and duration, then sends a type 2
        // message with the duration converted to seconds.
        tools.stopRecording();
        buildAndSendMessage(2, tools.getRecordFilePath(),
                tools.getRecordFileName(), tools.getRecordSize(),
                ChatHelper.durationToSeconds(tools.getRecordDuration()), null,
                1);
    }

    // 切换视图（语音录制或者文字输入）
    private void switchInputMode(boolean voiceMode) {
        // True shows the text row and opens the keyboard. False shows the hold-to-talk row and
        // closes panels and keyboard.
        if (voiceMode) {
            llEdit.setVisibility(View.VISIBLE);
            llVoice.setVisibility(View.GONE);
            hideAllPanels();
        } else {
            llEdit.setVisibility(View.GONE);
            llVoice.setVisibility(View.VISIBLE);
            hideFeaturesPanel();
        }
    }

    // 显示表情
    private void showEmojiPanel() {
        // Toggles the emoji panel. If it is already open, the keyboard is shown instead. Otherwise
        // the keyboard is hidden and the panel appears after a delay.
        llEdit.setVisibility(View.VISIBLE);
        llVoice.setVisibility(View.GONE);
        llFeatures.setVisibility(View.GONE);
        if (flEmoji.getVisibility() == View.VISIBLE) {
            hideAllPanels();
        } else {
            llFeatures.setVisibility(View.GONE);
            KeyboardHelper.getInstance().hideKeyboard(context, etEditPressed);
            // 延迟显示
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The 200 ms pause on a worker thread gives the keyboard time to close
                        // before the panel appears. Each call creates its own executor.
                        Thread.sleep(200L);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                flEmoji.setVisibility(View.VISIBLE);
                                scrollToBottom();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    // 隐藏表情
    private void hideEmojiPanel() {
        // Does nothing when the emoji panel is already hidden.
        if (flEmoji.getVisibility() == View.VISIBLE) {
            hideAllPanels();
            flEmoji.setVisibility(View.GONE);
        }
    }

    // 显示更多功能
    private void showFeaturesPanel() {
        // Same toggle as the emoji panel, but for the features panel. The emoji panel is hidden at
        // once so only one panel can be open.
        llEdit.setVisibility(View.VISIBLE);
        llVoice.setVisibility(View.GONE);
        flEmoji.setVisibility(View.GONE);
        if (llFeatures.getVisibility() == View.VISIBLE) {
            hideAllPanels();
        } else {
            KeyboardHelper.getInstance().hideKeyboard(context, etEditPressed);
            // 延迟显示
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The panel is shown 200 ms later on the UI thread, after the
                        // hide-keyboard call.
                        Thread.sleep(200L);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                flEmoji.setVisibility(View.GONE);
                                llFeatures.setVisibility(View.VISIBLE);
                                scrollToBottom();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    // 显示或隐藏聊天窗口
    private void setSwipeVisible(boolean showable) {
        // INVISIBLE keeps the list's layout space, so the panels around it do not move.
        if (showable) {
            swip.setVisibility(View.VISIBLE);
        } else {
            swip.setVisibility(View.INVISIBLE);
        }
    }

    // 显示聊天界面
    private void showChatView() {
        // Layout for an active inquiry: the input and inquiry header are shown, and the wait,
        // exam, end-button and ended panels are hidden.
        llChatRoot.setVisibility(View.VISIBLE);
        llWaitRoot.setVisibility(View.GONE);
        llInquiryTopIntroduction.setVisibility(View.VISIBLE);
        llMedicalIntroduction.setVisibility(View.GONE);
        tvEndEvaluationRoot.setVisibility(View.GONE);
        llEndInquiryRoot.setVisibility(View.GONE);
    }

    // 隐藏聊天室简介
    private void hideIntroductions() {
        // Hides both headers, used when the status matches no known state.
        llMedicalIntroduction.setVisibility(View.GONE);
        llInquiryTopIntroduction.setVisibility(View.GONE);
    }

    // 显示问诊结束界面
    private void showInquiryEnded() {
        // Layout for an ended inquiry: only the inquiry header and the ended panel stay visible.
        llChatRoot.setVisibility(View.GONE);
        llWaitRoot.setVisibility(View.GONE);
        llMedicalIntroduction.setVisibility(View.GONE);
        tvEndEvaluationRoot.setVisibility(View.GONE);
        llInquiryTopIntroduction.setVisibility(View.VISIBLE);
        llEndInquiryRoot.setVisibility(View.VISIBLE);
    }

    // 设置标题右侧按钮
    private void setTitleRightAction(boolean enabled) {
        // Enabled puts the finish text on the title button with mode 1. Disabled passes null with
        // mode 2. Several callers then overwrite the button with a second setTitleAction.
        if (enabled) {
            KeyboardHelper.getInstance().setTitleAction(context, tvTitleRight,
                    0, context.getString(R.string.chat_title_finish), 1);
        } else {
            KeyboardHelper.getInstance().setTitleAction(context, tvTitleRight, 0, null, 2);
        }
    }

    // 设置检查简介箭头的状态
    private void setMedicalArrow(boolean visible) {
        // Expanded shows the up arrow and the exam buttons. Collapsed shows the down arrow and
        // hides them.
        if (visible) {
            ivMedicalArrow.setImageResource(R.drawable.ic_expand_less);
            llMedicalButRoot.setVisibility(View.VISIBLE);

        } else {
            ivMedicalArrow.setImageResource(R.drawable.ic_expand_more);
            llMedicalButRoot.setVisibility(View.GONE);
        }
    }

    // 更新检查状态界面
    private void updateMedicalView(int status) {
        // Exam layouts: 5 and 7 show only the bottom button, 6 shows the input, and any other
        // status shows neither.
        llWaitRoot.setVisibility(View.GONE);
        llInquiryTopIntroduction.setVisibility(View.GONE);
        llMedicalIntroduction.setVisibility(View.VISIBLE);
        if (status == 5) {
            tvEndEvaluationRoot.setVisibility(View.VISIBLE);
            llChatRoot.setVisibility(View.GONE);
        } else if (status == 6) {
            tvEndEvaluationRoot.setVisibility(View.GONE);
            llChatRoot.setVisibility(View.VISIBLE);
        } else if (status == 7) {
            tvEndEvaluationRoot.setVisibility(View.VISIBLE);
            llChatRoot.setVisibility(View.GONE);
        } else {
            // 其他状态，不显示按钮
            tvEndEvaluationRoot.setVisibility(View.GONE);
            llChatRoot.setVisibility(View.GONE);
        }
    }

    // 更新随访界面
    private void updateEndEvaluationView(int status) {
        // Follow-up layouts: 10 shows the input, 11 shows the bottom button instead, anything else
        // shows neither.
        llWaitRoot.setVisibility(View.GONE);
        llMedicalIntroduction.setVisibility(View.GONE);
        llInquiryTopIntroduction.setVisibility(View.GONE);
        if (status == 10) {
            tvEndEvaluationRoot.setVisibility(View.GONE);
            llChatRoot.setVisibility(View.VISIBLE);
        } else if (status == 11) {
            tvEndEvaluationRoot.setVisibility(View.VISIBLE);
            llChatRoot.setVisibility(View.GONE);
        } else {
            tvEndEvaluationRoot.setVisibility(View.GONE);
            llChatRoot.setVisibility(View.GONE);
        }
    }

    // 隐藏消息输入界面，包括发送消息和等待开始的界面
    private void hideChatInput() {
        // Hides every bottom area and the keyboard but leaves the headers as they are.
        llChatRoot.setVisibility(View.GONE);
        llWaitRoot.setVisibility(View.GONE);
        tvEndEvaluationRoot.setVisibility(View.GONE);
        llEndInquiryRoot.setVisibility(View.GONE);
        KeyboardHelper.getInstance().hideKeyboard(context, etEditPressed);
    }

    /**
     * Layout before an inquiry starts: the wait panel and inquiry header are shown, and everything
     * else at the bottom is hidden.
     */
    private void showWaitingView() {
        llChatRoot.setVisibility(View.GONE);
        llWaitRoot.setVisibility(View.VISIBLE);
        llInquiryTopIntroduction.setVisibility(View.VISIBLE);
        llMedicalIntroduction.setVisibility(View.GONE);
        tvEndEvaluationRoot.setVisibility(View.GONE);
        llEndInquiryRoot.setVisibility(View.GONE);
    }

    /**
     * Family-doctor layout: input, family header and family tools are shown, and the other headers
     * and bottom areas are hidden.
     */
    private void showFamilyDoctorChat() {
        llWaitRoot.setVisibility(View.GONE);
        llChatRoot.setVisibility(View.VISIBLE);
        rlTopFamilyDoctor.setVisibility(View.VISIBLE);
        llFamilyDoctor.setVisibility(View.VISIBLE);
        llInquiryTopIntroduction.setVisibility(View.GONE);
        llMedicalIntroduction.setVisibility(View.GONE);
        tvEndEvaluationRoot.setVisibility(View.GONE);
        llEndInquiryRoot.setVisibility(View.GONE);
    }

    // 按当前状态刷新界面
    private void refreshStatusView() {
        // The list is made visible first. The exam-finished branch and the unknown-status branch
        // hide it again.
        setSwipeVisible(true);
        String notice = null;
        if (status == 0) {
            showWaitingView();
            // The generic title action is set first and then replaced by the more icon, so the
            // button ends up showing the icon.
            setTitleRightAction(true);
            KeyboardHelper.getInstance().setTitleAction(context, tvTitleRight, R.drawable.ic_title_more, "", 0);
            KeyboardHelper.getInstance().setTitleAction(context, tvTitleCenter1, 0, null, 2);
            KeyboardHelper.getInstance().setTitleAction(context, tvInquiryTopStatus, R.drawable.ic_status_ended,
                    context.getString(R.string.chat_inquiry_waiting), 0);
            // The start time is parsed as a long and counted down in mode 0 into the wait text.
            // With no start time no countdown runs.
            if (!TextUtils.isEmpty(inquiryStart)) {
                KeyboardHelper.getInstance().startCountdown(context, tvWaitTitle1,
                        Long.valueOf(StringUtils.nullToEmpty(inquiryStart)), 0, R.string.inquiry_countdown_start, 2, refreshCallback);
            }
            hideFeaturesPanel();
        } else if (status == 1) {
            showChatView();
            setTitleRightAction(true);
            KeyboardHelper.getInstance().setTitleAction(context, tvTitleRight, R.drawable.ic_title_more, "", 0);
            KeyboardHelper.getInstance().setTitleAction(context, tvInquiryTopStatus, R.drawable.ic_status_waiting,
                    context.getString(R.string.chat_inquiry_in_progress), 0);
            KeyboardHelper.getInstance().setTitleAction(context, tvTitleCenter1, 0, null, 1);
            // While the inquiry runs, the end time is counted down in mode 1 into the subtitle.
            // The callback reloads the detail when it reports -1.
            if (!TextUtils.isEmpty(inquiryEnd)) {
                KeyboardHelper.getInstance().startCountdown(context, tvTitleCenter1,
                        Long.valueOf(StringUtils.nullToEmpty(inquiryEnd)), 1, R.string.inquiry_countdown_end, 2, refreshCallback);
            }
        } else if (status == 2) {
            showInquiryEnded();
            setTitleRightAction(true);
            KeyboardHelper.getInstance().setTitleAction(context, tvTitleRight, R.drawable.ic_title_more, "", 0);
            KeyboardHelper.getInstance().setTitleAction(context, tvTitleCenter1, 0, null, 2);
            // Server status "3" shows the ended panel with time extent. "4" and "5" set a
            // cancelled or refunded notice and hide that panel. Any other code leaves the notice
            // null.
            if (TextUtils.equals("3", inquiryStatus)) {
                notice = context.getString(R.string.chat_inquiry_finished_notice);
                String endStatus = context.getString(R.string.chat_inquiry_ended);
                KeyboardHelper.getInstance().setTitleAction(context, tvEndInquiryStatus, 0, endStatus, 1);
                KeyboardHelper.getInstance().setTitleAction(context, tvEndInquiryTime, 0,
                        context.getString(R.string.chat_inquiry_time_extent, StringUtils.nullToEmpty(timeExtent)), 1);
                llEndInquiryRoot.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("4", inquiryStatus)) {
                notice = context.getString(R.string.chat_inquiry_cancelled);
                llEndInquiryRoot.setVisibility(View.GONE);
            } else if (TextUtils.equals("5", inquiryStatus)) {
                notice = context.getString(R.string.chat_inquiry_refunded);
                llEndInquiryRoot.setVisibility(View.GONE);
            } else {
                llEndInquiryRoot.setVisibility(View.GONE);
            }
            // The header status uses whatever notice the branch above chose, which can be null.
            KeyboardHelper.getInstance().setTitleAction(context, tvInquiryTopStatus, R.drawable.ic_status_active, notice, 0);
            hideFeaturesPanel();
        } else if (status == 5) {
            updateMedicalView(status);
            setTitleRightAction(false);
            // Status 5 also hides the list, so only the exam header and confirm button remain.
            setSwipeVisible(false);
            KeyboardHelper.getInstance().setTitleAction(context, tvMedicalStatus, R.drawable.ic_status_ended,
                    context.getString(R.string.medical_status_finished), 0);
            KeyboardHelper.getInstance().setTitleAction(context, tvEndEvaluationRoot, 0, getString(R.string.medical_evaluation), 1);
            // The orders text is filled from the raw exam status for states 5, 6 and 7.
            KeyboardHelper.getInstance().showMedicalOrders(context, tvMedicalOrders, inquiryStatus);
            tvEndEvaluationRoot.setBackground(context.getResources()
                    .getDrawable(com.hr.deanoffice.R.color.chart_title));
            hideFeaturesPanel();
        } else if (status == 6) {
            updateMedicalView(status);
            KeyboardHelper.getInstance().setTitleAction(context, tvMedicalStatus, R.drawable.ic_status_waiting,
                    context.getString(R.string.medical_status_in_progress), 0);
            KeyboardHelper.getInstance().showMedicalOrders(context, tvMedicalOrders, inquiryStatus);
            setTitleRightAction(false);
        } else if (status == 7) {
            updateMedicalView(status);
            String statusText;
            // Exam codes "7", "8" and "9" each pick a status text and a notice. For example, "8"
            // with role 1 puts the wait-exam notice on the button, while role 2 shows the
            // other-doctor string instead.
            if (TextUtils.equals("7", inquiryStatus)) {
                statusText = context.getString(R.string.medical_status_wait_pay);
                notice = context.getString(R.string.medical_notice_wait_pay);
            } else if (TextUtils.equals("8", inquiryStatus)) {
                statusText = context.getString(R.string.medical_status_wait_exam);
                notice = context.getString(R.string.medical_notice_wait_exam);
            } else if (TextUtils.equals("9", inquiryStatus)) {
                statusText = context.getString(R.string.medical_status_wait_report);
                notice = context.getString(R.string.medical_notice_wait_report);
            } else {
                statusText = null;
            }
            String buttonText = inquiryRole == 2 ? context.getString(R.string.medical_other_doctor) : notice;
            KeyboardHelper.getInstance().setTitleAction(context, tvMedicalStatus, R.drawable.ic_status_active, statusText, 0);
            KeyboardHelper.getInstance().setTitleAction(context, tvEndEvaluationRoot, 0, buttonText, 1);
            KeyboardHelper.getInstance().showMedicalOrders(context, tvMedicalOrders, inquiryStatus);
            tvEndEvaluationRoot.setBackground(context.getResources().getDrawable(R.color.chat_evaluation_bg));
            setTitleRightAction(false);
            hideFeaturesPanel();
        } else if (status == 10) {
            updateEndEvaluationView(status);
            setTitleRightAction(true);
            // Follow-up in progress puts the end-inquiry text on the title button, replacing the
            // finish text set just above.
            KeyboardHelper.getInstance().setTitleAction(context, tvTitleRight, 0,
                    context.getString(R.string.chat_end_inquiry), 1);
            KeyboardHelper.getInstance().setTitleAction(context, tvTitleCenter1, 0, null, 2);
        } else if (status == 11) {
            updateEndEvaluationView(status);
            setTitleRightAction(false);
            KeyboardHelper.getInstance().setTitleAction(context, tvTitleCenter1, 0, null, 2);
            String evaluation = context.getString(R.string.chat_view_evaluation);
            KeyboardHelper.getInstance().setTitleAction(context, tvEndEvaluationRoot, 0, evaluation, 1);
            hideFeaturesPanel();
        } else if (status == 13) {
            // Status 13 reaches this point only through the model's chat view type, because no
            // request in this class sets it.
            showFamilyDoctorChat();
            KeyboardHelper.getInstance().setTitleAction(context, tvTitleRight, R.drawable.ic_title_more, "", 0);
        } else {
            // Unknown statuses hide the input, both headers, the title action and the list.
            hideChatInput();
            hideIntroductions();
            setTitleRightAction(false);
            setSwipeVisible(false);
            KeyboardHelper.getInstance().setTitleAction(context, tvTitleCenter1, 0, null, 2);
        }
    }

    // 加载常用语
    private void loadCommonPhrases() {
        // 封装查询条件
        HashMap<String, Object> params = new HashMap<>();
        // Loads common phrases of type "1" for the logged-in user code.
        params.put("commonType", "1");
        params.put("account", UserUtils.getUserCode());
        new CommonLanguageLoader(context, params).execute(new Action2<ArrayList<XCommonlanguageBean>, String>() {
            @Override
            public void call(ArrayList<XCommonlanguageBean> result, String s) {
                if (context.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(s, "0")) {
                    // 保存数据
                    if (result != null && result.size() > 0) {
                        // The list is cleared and refilled in place, so CommonLanguageDialog
                        // instances built from it later see the new items.
                        commonPhrases.clear();
                        commonPhrases.addAll(result);
                    }
                } else if (TextUtils.equals(s, "1")) {

                }
            }
        });
    }

    // 初始化传感器
    private void initSensors() {
        // The proximity sensor is looked up once. onResume registers this activity for it, and
        // each reading is forwarded with the AudioManager.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);// 初始化音频管理器
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }
    }

    // 标题右侧按钮点击
    private void onTitleRightClick() {
        // Menu choice goes by chatType 9 first, then by status 10 for any other type, then by
        // chatType 12. So a type 12 chat in status 10 gets the exam-order cancel dialog.
        if (chatType == 9) {
            new ChatActionDialog(context, status, new ResultCallback<Integer>() {
                @Override
                public void onResult(Integer result) {
                    if (result != null) {
                        // Type 9 options: 0 opens the patient profile, 1 opens the patient-info
                        // sub-menu, 2 opens the case record, and 3 offers cancelling only while
                        // status is 1.
                        switch (result) {
                            case 0:
                                ChatHelper.getInstance().openPatientProfile(context, getChatField(6), ordersNo);
                                break;
                            case 1:
                                // Sub-menu 1 opens the ID card, 2 the case detail, and 3 sends
                                // patient info with the age formatted as a number plus 岁.
                                new DialogInquiryUtils(context, new Action1<Integer>() {
                                    @Override
                                    public void call(Integer result) {
                                        if (result != null) {
                                            switch (result) {
                                                case 1:
                                                    ChatHelper.getInstance().openIdCard(context, identityCard);
                                                    break;
                                                case 2:
                                                    ChatHelper.getInstance().openCaseDetail(context, identityCard);
                                                    break;
                                                case 3:
                                                    ChatHelper.getInstance().sendPatientInfo(
                                                            context, identityCard, patientName, patientSex,
                                                            patientAge + "岁", idCardCode);
                                                    break;
                                            }
                                        }
                                    }
                                });
                                break;
                            case 2:
                                ChatHelper.getInstance().openCaseRecord(context,
                                        getChatField(6), ordersNo);
                                break;
                            case 3:
                                if (status == 1) {
                                    new ConfirmDialog(context, 1)
                                            .setTitle(context.getString(R.string.cancel_inquiry_title))
                                            .setMessage(context.getString(R.string.cancel_inquiry_message))
                                            .onConfirm(new Action0() {
                                                @Override
                                                public void call() {
                                                    ChatHelper.getInstance().cancelInquiry(
                                                            context, ordersNo, new ResultCallback<Boolean>() {
                                                                @Override
                                                                public void onResult(Boolean result) {
                                                                    // After a confirmed cancel, the tip and input are
                                                                    // cleared and the detail is reloaded so the view
                                                                    // moves to the ended state.
                                                                    if (result) {
                                                                        clearInput();
                                                                        loadInquiryDetail();
                                                                    }
                                                                }
                                                            });
                                                }
                                            });
                                }
                                break;
                        }
                    }

                }
            });
        } else if (status == 10) {
            new ConfirmDialog(context, 1)
                    .setTitle(context.getString(R.string.cancel_exam_order_title))
                    .setMessage(context.getString(R.string.cancel_exam_order_message))
                    .onConfirm(new Action0() {
                        @Override
                        public void call() {
                            // The whole chat model is passed to cancel the order. On success the
                            // follow-up state is reloaded.
                            ChatHelper.getInstance().cancelExamOrder(
                                    context, imMessage, new ResultCallback<Boolean>() {
                                        @Override
                                        public void onResult(Boolean result) {
                                            if (result) {
                                                clearInput();
                                                loadFollowUp();
                                            }
                                        }
                                    });
                        }
                    });
        } else if (chatType == 12) {
            // 家庭医生菜单
            FamilyDoctorMenu dialog = new FamilyDoctorMenu(context, status, new ResultCallback<Integer>() {
                @Override
                public void onResult(Integer result) {
                    if (result != null) {
                        switch (result) {
                            case 0:
                                ChatHelper.getInstance().openPatientProfile(context, getChatField(6), ordersNo);
                                break;
                            case 1:
                                new DialogInquiryUtils(context, new Action1<Integer>() {
                                    @Override
                                    public void call(Integer result) {
                                        if (result != null) {
                                            switch (result) {
                                                case 1:
                                                    ChatHelper.getInstance().openIdCard(context, familyIdCardNo);
                                                    break;
                                                case 2:
                                                    ChatHelper.getInstance().openCaseDetail(context, familyIdCardNo);
                                                    break;
                                                case 3:
                                                    ChatHelper.getInstance().sendPatientInfo(
                                                            context, familyIdCardNo, familyName, familySex,
                                                            familyAge, familyIdCard);
                                                    break;
                                            }
                                        }
                                    }
                                });
                                break;
                            case 2:
                                ChatHelper.getInstance().openCaseRecord(context,
                                        getChatField(6), ordersNo);
                                break;
                            case 3:
                                // Option 3 opens XHIMChatActivity with order, patient account and
                                // both photos when chatEnabled is true. Otherwise, in status 13,
                                // it asks before ending the consultation. In any other case it
                                // does nothing.
                                if (chatEnabled) {
                                    Intent intent = new Intent(context, XHIMChatActivity.class);
                                    intent.putExtra("h_im_chat_one", ordersNo);
                                    intent.putExtra("h_im_chat_two", patientAccount);
                                    intent.putExtra("h_im_chat_three", toPhoto);
                                    intent.putExtra("h_im_chat_four", fromPhoto);
                                    startActivity(intent);
                                } else if (status == 13) {
                                    new ConfirmDialog(context, 1)
                                            .setTitle(context.getString(R.string.cancel_inquiry_title))
                                            .setMessage(context.getString(R.string.cancel_inquiry_message))
                                            .onConfirm(new Action0() {
                                                @Override
                                                public void call() {
                                                    clearInput();
                                                    endAdvisory();
                                                }
                                            });
                                }
                                break;
                        }
                    }

                }
            });
            // The dialog's variant follows chatEnabled at the time it is opened.
            if (chatEnabled) {
                dialog.showEnabled();
            } else {
                dialog.showDisabled();
            }
        }
    }

    /**
     * Follow-up chats (type 11) refresh the doctor's own info and then the follow-up state, which
     * redraws the view.
     */
    private void refreshInquiry() {
        loadEmplInfo();
        loadFollowUp();
    }

    /**
     * Reloads the logged-in doctor's photo, name, department, title and hospital. Photo and name
     * are written back into imMessage, so later messages pick them up through getChatField(2) and
     * (3).
     */
    private void loadEmplInfo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("hospitalId", "1");
        params.put("emplCode", StringUtils.nullToEmpty(UserUtils.getUserCode()));
        new EmplInfoRequest(context, params).execute(new Action2<MedicalExaminationDetailsModel, String>() {
            @Override
            public void call(MedicalExaminationDetailsModel result, String s) {
                if (context.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(s, "0")) {
                    if (result == null) {
                        return;
                    }
                    // 更新封面变动
                    if (imMessage != null) {
                        fromPhoto = result.getEmplPic();
                        String name = result.getEmplName();
                        imMessage.setFromPhoto(fromPhoto);
                        imMessage.setFromName(name);
                    }

                    // 科室
                    deptName = result.getDeptName();
                    // 医生职称
                    docTitleName = result.getTitle1Name();
                    // 医院名称
                    hospitalName = result.getHospitalName();
                }
            }
        });
    }

    /**
     * Clears the tip for this conversation through ChatHelper and empties the input, so no stale
     * draft is restored later.
     */
    private void clearInput() {
        ChatHelper.getInstance().clearMsgTip(getRelationKey(), getMsgTipType(), chatType);
        if (etEditPressed != null) {
            etEditPressed.setText("");
        }
    }

    // 这些功能入口点击后不做处理
    private void onOtherFeatureClick() {
        // 开具处方 for this order (its status goes on to the order's prescription records)
        startActivity(new Intent(context, XOOpenPrescriptionActivity.class)
                .putExtra("xo_chatViewType", status).putExtra("xo_orderNo", ordersNo));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handled only when RESULT_OK. 258 sends picked images, 259 sends a chosen
        // file, 257 sends the camera photo, and 60004/60005 send a questionnaire or article.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 258:
                    //Send Image
                    sendPickedImages(data);
                    break;
                case 259:
                    //Send File
                    ChatHelper.getInstance().handleFileResult(context, data, new ResultCallback<String>() {
                        @Override
                        public void onResult(String result) {
                            try {
                                // The callback's path is sent as a type 4 message only if the file
                                // exists. Any exception is ignored.
                                File file = new File(result);
                                if (file.exists()) {
                                    String filePath = file.getAbsolutePath();
                                    String fileName = file.getName();
                                    String fileSize = ChatHelper.getInstance().getFileSize(filePath);
                                    buildAndSendMessage(4, filePath, fileName, fileSize, 0, null, 1);
                                }
                            } catch (Exception e) {

                            }

                        }
                    });
                    break;
                case 257: {
                    //Send Image
                    String fileName = ChatHelper.getInstance().getFileName(tempFilePath);
                    String fileSize = ChatHelper.getInstance().getFileSize(tempFilePath);
                    // Sends the path stored by selectPicture as a type 3 message.
                    buildAndSendMessage(3, tempFilePath, fileName, fileSize, 0, null, 1);
                    break;
                }
                case 60004:
                    if (data != null && !"".equals(data)) {
                        String title = data.getStringExtra("xi_choice_quest_one");
                        String detail = data.getStringExtra("xi_choice_quest_two");
                        String stateName = data.getStringExtra("xi_choice_quest_three");
                        //设置额外数据
                        imMessage.setContent1(detail);
                        // Extra fields go into imMessage first, because buildAndSendMessage reads
                        // them back through getChatField(10) and (11) for type 8.
                        imMessage.setContent2(stateName);
                        buildAndSendMessage(8, null, null, null, 0, title, 1);
                    }
                    break;
                case 60005:
                    if (data != null && !"".equals(data)) {
                        String title = data.getStringExtra("xi_choice_article_one");
                        String detail = data.getStringExtra("xi_choice_article_two");
                        String stateName = data.getStringExtra("xi_choice_article_three");
                        //设置额外数据
                        imMessage.setContent1(detail);
                        imMessage.setContent2(stateName);
                        // The article's detail is also passed as the file name, and the title
                        // becomes the content.
                        buildAndSendMessage(9, null, detail, null, 0, title, 1);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        ChatHelper.getInstance().setForeground(false);
        // Timers and the receiver are released before the read state and draft are written.
        stopRecordingTimers();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        // Marking read runs on its own background thread, so it may finish after this activity has
        // been destroyed.
        markMessagesRead();
        // Saving the draft sends the current input text through ChatHelper as an unsaved message,
        // before the views are released by super.onDestroy.
        saveDraft();
        dismissProgressDialog();
        super.onDestroy();
    }

    /***************
     * 基础逻辑
     *******************/

    @Override
    protected void onPause() {
        super.onPause();
        // Foreground is cleared and the sensor listener removed, so proximity changes stop while
        // the screen is hidden.
        ChatHelper.getInstance().setForeground(false);
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        if (chatType == 9) {
            KeyboardHelper.getInstance().hide();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChatHelper.getInstance().setForeground(true);
        if (sensorManager != null) {
            // Registers at normal delay for the sensor found in initSensors.
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        // onResume also runs after init on first launch, so these requests are the first server
        // loads as well as refreshes. Type 9 reloads cover, detail and phrases.
        if (chatType == 9) {
            refreshAll();
            loadCommonPhrases();
        } else if (chatType == 10) {
            // Exam chats reload only in states 5, 6 and 7. Other statuses make no request.
            if (status == 5
                    || status == 6
                    || status == 7) {
                loadEmplInfo();
                loadMedicalExam();
            }
        } else if (chatType == 11) {
            // Type 11 reloads doctor info and follow-up state, and type 12 reloads family status
            // and phrases.
            refreshInquiry();
        } else if (chatType == 12) {
            loadFamilyDoctorStatus();
            loadCommonPhrases();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // 传递数据
        lightLevel = event.values[0];
        // The first value of the proximity event is stored and passed on with the sensor and
        // AudioManager.
        ChatHelper.getInstance().onProximityChanged(lightLevel, sensor, audioManager);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any voice playback is stopped when the screen is no longer visible.
        ChatHelper.getInstance().stopPlayback();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_him_chat;
    }

    /**
     * Maps an index to a field of the chat model: 0 to 4 are sender account, id, name, photo and
     * domain; 5 to 9 the same for the receiver; 10 and 11 content1 and content2. Other indices or
     * a null model give "".
     */
    public String getChatField(int index) {
        String value = "";
        if (imMessage != null) {
            switch (index) {
                case 0:
                    // 当前账号
                    value = StringUtils.nullToEmpty(imMessage.getFrom());
                    break;
                case 1:
                    // 发送者ID
                    value = StringUtils.nullToEmpty(imMessage.getFromId());
                    break;
                case 2:
                    // 发送者姓名
                    value = StringUtils.nullToEmpty(imMessage.getFromName());
                    break;
                case 3:
                    // 发送者头像
                    value = StringUtils.nullToEmpty(imMessage.getFromPhoto());
                    break;
                case 4:
                    // 发送者域名
                    value = StringUtils.nullToEmpty(imMessage.getFromDomainName());
                    break;
                case 5:
                    // 接收者
                    value = StringUtils.nullToEmpty(imMessage.getTo());
                    break;
                case 6:
                    // 接收者ID
                    value = StringUtils.nullToEmpty(imMessage.getToId());
                    break;
                case 7:
                    // 接收者姓名
                    value = StringUtils.nullToEmpty(imMessage.getToName());
                    break;
                case 8:
                    // 接收者头像
                    value = StringUtils.nullToEmpty(imMessage.getToPhoto());
                    break;
                case 9:
                    // 接收者域名
                    value = StringUtils.nullToEmpty(imMessage.getToDomainName());
                    break;
                case 10:
                    value = StringUtils.nullToEmpty(imMessage.getContent1());
                    break;
                case 11:
                    value = StringUtils.nullToEmpty(imMessage.getContent2());
                    break;
            }
        }
        return value;
    }

    /**
     * Gives the tip type for this chat type, or null for types other than 9 to 12.
     * markMessagesRead repeats the same mapping.
     */
    public String getMsgTipType() {
        String uuid = null;
        if (chatType == 9) {
            uuid = "mag_type_text_message_inquiry";
        } else if (chatType == 10) {
            uuid = "mag_type_text_message_medical_examination";
        } else if (chatType == 11) {
            uuid = "mag_type_text_message_follow_up_consultation";
        } else if (chatType == 12) {
            uuid = "msg_type_text_message_family_doctor";
        }
        return uuid;
    }

    /**
     * Joins sender id, receiver id and order number without a separator. For example, "P1", "P2"
     * and "O9" give "P1P2O9".
     */
    private String getRelationKey() {
        return getChatField(1) + getChatField(6) + ordersNo;
    }

    @OnClick({R.id.iv_chat_back, R.id.tv_title_left, R.id.tv_title_right, R.id.tv_wait_cancel, R.id.iv_voice_pressed, R.id.iv_edit_pressed, R.id.iv_add_press, R.id.tv_send,
            R.id.tv_features_pic, R.id.tv_features_photo, R.id.tv_features_file, R.id.tv_features_text, R.id.rl_medical_expand, R.id.tv_medical_info, R.id.tv_medical_result, R.id.tv_medical_orders, R.id.tv_end_evaluation_root,
            R.id.iv_emoji, R.id.et_edit_pressed, R.id.tv_video_call, R.id.tv_voice_call, R.id.tv_other_feature_2, R.id.tv_voice_call_2, R.id.tv_other_feature_3, R.id.tv_other_feature_1, R.id.tv_send_quest,
            R.id.tv_send_article})
    public void onViewClicked(View view) {
        // A single handler covers every bound click. Several branches act only in one status, such
        // as the wait cancel (0) and the exam confirm (5).
        switch (view.getId()) {
            case R.id.tv_send_quest:
                //跳转问卷页面
                Intent questNew = new Intent(context, XIChoiceQuestNewActivity.class);
                questNew.putExtra("xi_follow_visit_service_five", "");
                questNew.putExtra("xi_follow_visit_service_seven", "1");
                questNew.putExtra("xi_follow_visit_service_nine", patientId);
                // The questionnaire picker returns under 60004, and onActivityResult sends the
                // choice as a type 8 message.
                startActivityForResult(questNew, 60004);
                break;
            case R.id.tv_send_article:
                //跳转文章页面
                Intent articleNew = new Intent(context, XIChoiceArticleNewActivity.class);
                articleNew.putExtra("xi_follow_visit_service_three", "");
                articleNew.putExtra("xi_follow_visit_service_eight", "1");
                articleNew.putExtra("xi_follow_visit_service_ten", patientId);
                // The article picker returns under 60005, and onActivityResult sends the choice as
                // a type 9 message.
                startActivityForResult(articleNew, 60005);
                break;
            case R.id.iv_chat_back:
                finish();
                break;
            case R.id.tv_wait_cancel:
                if (status == 0) {
                    ChatHelper.getInstance().cancelWaitingInquiry(context, ordersNo, new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean result) {
                            // A successful cancel of a waiting inquiry reloads the detail so the
                            // view leaves the wait state.
                            if (result) {
                                loadInquiryDetail();
                            }
                        }
                    });
                }
                break;
            case R.id.iv_voice_pressed:
                switchInputMode(true);
                break;
            case R.id.iv_edit_pressed:
                switchInputMode(false);
                break;
            case R.id.tv_features_text:
                // 常用语
                if (commonPhrases != null) {
                    CommonLanguageDialog dialog = new CommonLanguageDialog(context, commonPhrases, new ResultCallback<String>() {
                        @Override
                        public void onResult(String result) {
                            if (!TextUtils.isEmpty(result)) {
                                sendTextMessage(result);
                            }
                        }
                    });
                    // The dialog is built over the phrase list as loaded so far. A picked phrase
                    // is sent as text at once.
                    dialog.show(true);
                }
                break;
            case R.id.iv_add_press:
                showFeaturesPanel();
                break;
            case R.id.tv_title_right:
                onTitleRightClick();
                break;
            case R.id.iv_emoji:
                showEmojiPanel();
                break;
            case R.id.tv_features_pic:
                // 发送图片
                sendPhotoMessage();
                break;
            case R.id.tv_voice_call:
            case R.id.tv_voice_call_2:
                // 语音通话
                registerVoiceCallback();
                break;
            case R.id.tv_video_call:
                //视频通话
                registerVideoCallback();
                break;
            case R.id.tv_other_feature_1:
            case R.id.tv_other_feature_2:
            case R.id.tv_other_feature_3:
                onOtherFeatureClick();
                break;
            case R.id.tv_features_file:
                // 发送文件
                sendFileMessage();
                break;
            case R.id.tv_features_photo:
                // 拍照
                selectPicture();
                break;
            case R.id.tv_send:
                String content = etEditPressed.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    sendTextMessage(content);
                    // The input is cleared only after a non-empty trimmed message is sent, so
                    // whitespace stays in the box.
                    etEditPressed.setText("");
                }
                break;
            case R.id.et_edit_pressed:
                hideEmojiPanel();
                break;
            case R.id.tv_end_evaluation_root:
                if (status == 5) {
                    new ConfirmDialog(context, 1)
                            .setTitle(context.getString(R.string.medical_evaluation))
                            .setMessage(context.getString(R.string.medical_confirm_message))
                            .onConfirm(new Action0() {
                                @Override
                                public void call() {
                                    ChatHelper.getInstance().requestMedicalConfirm(
                                            context, ordersNo, new ResultCallback<Boolean>() {
                                                @Override
                                                public void onResult(Boolean result) {
                                                    if (result) {
                                                        // Confirmation goes through requestMedicalConfirm
                                                        // first and then confirmExecution, which acts only
                                                        // while status is still 5.
                                                        confirmExecution();
                                                    }
                                                }
                                            });
                                }
                            });
                }
                break;
            case R.id.tv_medical_info:
                ChatHelper.getInstance().openMedicalInfo(context, ordersNo);
                break;
            case R.id.tv_medical_orders:
                ChatHelper.getInstance().editMedicalOrders(context,
                        ordersNo, tvMedicalOrders.getText().toString());
                break;
            case R.id.tv_medical_result:
                ChatHelper.getInstance().editMedicalResult(context,
                        issueCode, registerId, tvMedicalResult.getText().toString());
                break;
            case R.id.rl_medical_expand:
                // 更新箭头
                medicalExpanded = !medicalExpanded;
                if (medicalExpanded) {
                    setMedicalArrow(true);
                } else {
                    setMedicalArrow(false);
                }
                break;
            default:
                break;
        }
    }
}
