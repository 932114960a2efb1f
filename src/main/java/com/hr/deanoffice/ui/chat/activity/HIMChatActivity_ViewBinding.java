/*
 * Connects the chat activity's layout views to its fields and sends taps on a fixed set of those
 * views to one click handler, using Butter Knife's runtime helpers. The constructor does the
 * setup. It resolves each id against the source view, casts the view to the field's declared type
 * and writes it into the activity. For clickable views it also keeps the raw View in a private
 * field and attaches a debouncing listener that calls target.onViewClicked. unbind reverses this
 * by releasing the activity, nulling every bound field, then detaching each listener and dropping
 * each kept View, and it may run only once per instance.
 */
package com.hr.deanoffice.ui.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hr.deanoffice.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder so the owner can keep this object and call unbind when the activity's views
 * go away. The private View fields exist only so unbind can reach the views whose listeners it
 * must detach, including views the activity has no field for.
 */
public class HIMChatActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the bound views. It also records whether unbind has already run,
     * because unbind sets it to null and checks it on entry.
     */
    private HIMChatActivity target;

    /**
     * Each View field from here through viewIvEmoji holds a view that got a click listener in the
     * constructor and also backs a typed field in the activity. It is kept here as a plain View so
     * unbind can clear the listener.
     */
    private View viewTvTitleRight;

    private View viewTvWaitCancel;

    private View viewIvVoicePressed;

    private View viewIvEditPressed;

    private View viewEtEditPressed;

    private View viewIvAddPress;

    private View viewTvSend;

    private View viewTvFeaturesPic;

    private View viewTvFeaturesPhoto;

    private View viewTvFeaturesFile;

    private View viewTvFeaturesText;

    private View viewTvMedicalInfo;

    private View viewTvMedicalResult;

    private View viewTvMedicalOrders;

    private View viewTvEndEvaluationRoot;

    private View viewIvEmoji;

    /**
     * From here to the last field, each View is bound only for its click and has no activity
     * field. The names do not follow the ids: this one holds iv_chat_back, so match each field to
     * its view by the id used in the constructor.
     */
    private View viewSwitch;

    private View viewTitleLeft;

    /**
     * Holds the view with id rl_medical_expand.
     */
    private View viewInquiryTopType;

    /**
     * Holds the view with id tv_video_call; viewAndYourDoctor below holds tv_voice_call.
     */
    private View viewClearInquiry;

    private View viewAndYourDoctor;

    private View viewContinue;

    private View viewWebrtcChoosePackage;

    private View viewEvaluationFirst;

    private View viewEvaluationEnd;

    private View viewEvaluationAgo;

    private View viewEvaluationAtOnce;

    /**
     * Must be given the activity and the root of its inflated layout. If any id is absent, or
     * present with an incompatible type, Butter Knife's Utils throws IllegalStateException with
     * the quoted description in its message. A layout edit that drops or retypes one of these
     * views therefore fails here, at bind time, and no binding object is returned.
     */
    public HIMChatActivity_ViewBinding(final HIMChatActivity target, View source) {
        // Stored before any lookup. If a later lookup throws, the activity keeps whatever fields
        // were already assigned.
        this.target = target;

        // Scratch variable reused for every click-bound view. Each such view is fetched untyped
        // first so it can be cast into the activity field and also kept as a plain View for
        // unbind.
        View view;
        // Field-only bindings use findRequiredViewAsType, which looks up and casts in one step.
        // The quoted string is used only in the error message.
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
        target.tvTitleCenter1 = Utils.findRequiredViewAsType(source, R.id.tv_title_center_1, "field 'tvTitleCenter1'", TextView.class);
        // The description names both the field and the method because this view serves both, so a
        // failure message points at either use.
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
        // castView checks the already-found view against the field's type, so a mismatch throws
        // IllegalStateException here rather than a ClassCastException elsewhere.
        target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        // Saved before the listener is attached so unbind can later remove exactly this listener.
        viewTvTitleRight = view;
        // DebouncingOnClickListener filters rapid repeated taps before calling doClick. The
        // anonymous class captures the final target parameter, so the view holds a reference to
        // the activity until unbind clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every click binding in this constructor forwards to this same onViewClicked, so
                // the activity has to tell the sources apart by the view it receives, for example
                // by its id.
                target.onViewClicked(v);
            }
        });
        // These three text views are bound for display only and get no listener, so they need no
        // private View field and unbind only nulls them.
        target.tvInquiryTopStatus = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_top_status, "field 'tvInquiryTopStatus'", TextView.class);
        target.tvInquiryTopName = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_top_name, "field 'tvInquiryTopName'", TextView.class);
        target.tvInquiryTopNameStatus = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_top_name_status, "field 'tvInquiryTopNameStatus'", TextView.class);
        target.llInquiryTopIntroduction = Utils.findRequiredViewAsType(source, R.id.ll_inquiry_top_introduction, "field 'llInquiryTopIntroduction'", RelativeLayout.class);
        // ry is bound as a RecyclerView and swip as a SwipeRefreshLayout; the casts fix those
        // types, and a layout that changes either type fails here.
        target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
        target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
        target.tvWaitTitle = Utils.findRequiredViewAsType(source, R.id.tv_wait_title, "field 'tvWaitTitle'", TextView.class);
        target.tvWaitTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_wait_title_1, "field 'tvWaitTitle1'", TextView.class);
        // Same four steps as tv_title_right: find untyped, cast into the field, keep the View,
        // attach the forwarding listener.
        view = Utils.findRequiredView(source, R.id.tv_wait_cancel, "field 'tvWaitCancel' and method 'onViewClicked'");
        target.tvWaitCancel = Utils.castView(view, R.id.tv_wait_cancel, "field 'tvWaitCancel'", TextView.class);
        viewTvWaitCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llWaitRoot is a plain container binding with no listener.
        target.llWaitRoot = Utils.findRequiredViewAsType(source, R.id.ll_wait_root, "field 'llWaitRoot'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_voice_pressed, "field 'ivVoicePressed' and method 'onViewClicked'");
        target.ivVoicePressed = Utils.castView(view, R.id.iv_voice_pressed, "field 'ivVoicePressed'", ImageView.class);
        viewIvVoicePressed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The voice label and its container are bound without listeners; only the iv_voice_pressed
        // image above reacts to taps.
        target.tvVoicePressed = Utils.findRequiredViewAsType(source, R.id.tv_voice_pressed, "field 'tvVoicePressed'", TextView.class);
        target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_edit_pressed, "field 'ivEditPressed' and method 'onViewClicked'");
        target.ivEditPressed = Utils.castView(view, R.id.iv_edit_pressed, "field 'ivEditPressed'", ImageView.class);
        viewIvEditPressed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The input field is an EditText and also gets a click listener, so tapping into it
        // reaches onViewClicked like the buttons do.
        view = Utils.findRequiredView(source, R.id.et_edit_pressed, "field 'etEditPressed' and method 'onViewClicked'");
        target.etEditPressed = Utils.castView(view, R.id.et_edit_pressed, "field 'etEditPressed'", EditText.class);
        viewEtEditPressed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
        // iv_add_press and tv_send below each get their own listener, but both still land in the
        // shared onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_add_press, "field 'ivAddPress' and method 'onViewClicked'");
        target.ivAddPress = Utils.castView(view, R.id.iv_add_press, "field 'ivAddPress'", ImageView.class);
        viewIvAddPress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        viewTvSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The end-of-inquiry container and its two texts are display-only bindings.
        target.llEndInquiryRoot = Utils.findRequiredViewAsType(source, R.id.ll_end_inquiry_root, "field 'llEndInquiryRoot'", LinearLayout.class);
        target.tvEndInquiryStatus = Utils.findRequiredViewAsType(source, R.id.tv_end_inquiry_status, "field 'tvEndInquiryStatus'", TextView.class);
        target.tvEndInquiryTime = Utils.findRequiredViewAsType(source, R.id.tv_end_inquiry_time, "field 'tvEndInquiryTime'", TextView.class);
        // The four tv_features_* views are click-bound one after another. Each has its own kept
        // View field because unbind clears their listeners one by one.
        view = Utils.findRequiredView(source, R.id.tv_features_pic, "field 'tvFeaturesPic' and method 'onViewClicked'");
        target.tvFeaturesPic = Utils.castView(view, R.id.tv_features_pic, "field 'tvFeaturesPic'", TextView.class);
        viewTvFeaturesPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_features_photo, "field 'tvFeaturesPhoto' and method 'onViewClicked'");
        target.tvFeaturesPhoto = Utils.castView(view, R.id.tv_features_photo, "field 'tvFeaturesPhoto'", TextView.class);
        viewTvFeaturesPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_features_file, "field 'tvFeaturesFile' and method 'onViewClicked'");
        target.tvFeaturesFile = Utils.castView(view, R.id.tv_features_file, "field 'tvFeaturesFile'", TextView.class);
        viewTvFeaturesFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_features_text, "field 'tvFeaturesText' and method 'onViewClicked'");
        target.tvFeaturesText = Utils.castView(view, R.id.tv_features_text, "field 'tvFeaturesText'", TextView.class);
        viewTvFeaturesText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The bindings from here through ivMedicalArrow are field-only, so none of them appears in
        // unbind's listener block.
        target.llFeatures = Utils.findRequiredViewAsType(source, R.id.ll_features, "field 'llFeatures'", LinearLayout.class);
        target.llChatRoot = Utils.findRequiredViewAsType(source, R.id.ll_chat_root, "field 'llChatRoot'", LinearLayout.class);
        target.tvRecordingShort = Utils.findRequiredViewAsType(source, R.id.tv_recording_short, "field 'tvRecordingShort'", TextView.class);
        target.rlRecording = Utils.findRequiredViewAsType(source, R.id.rl_recording, "field 'rlRecording'", RelativeLayout.class);
        target.ivRecording = Utils.findRequiredViewAsType(source, R.id.iv_recording, "field 'ivRecording'", ImageView.class);
        target.tvRecording = Utils.findRequiredViewAsType(source, R.id.tv_recording, "field 'tvRecording'", TextView.class);
        target.tvRecordingNotice = Utils.findRequiredViewAsType(source, R.id.tv_recording_notice, "field 'tvRecordingNotice'", TextView.class);
        target.rlRecordingContainer = Utils.findRequiredViewAsType(source, R.id.rl_recording_container, "field 'rlRecordingContainer'", RelativeLayout.class);
        target.llFeaturesWebrtcVideo = Utils.findRequiredViewAsType(source, R.id.ll_features_webrtc_video, "field 'llFeaturesWebrtcVideo'", LinearLayout.class);
        target.llFeaturesWebrtcVoice = Utils.findRequiredViewAsType(source, R.id.ll_features_webrtc_voice, "field 'llFeaturesWebrtcVoice'", LinearLayout.class);
        target.llFeaturesWebrtcText = Utils.findRequiredViewAsType(source, R.id.ll_features_webrtc_text, "field 'llFeaturesWebrtcText'", LinearLayout.class);
        target.llMedicalIntroduction = Utils.findRequiredViewAsType(source, R.id.ll_medical_introduction, "field 'llMedicalIntroduction'", LinearLayout.class);
        target.tvMedicalStatus = Utils.findRequiredViewAsType(source, R.id.tv_medical_status, "field 'tvMedicalStatus'", TextView.class);
        target.tvMedicalName = Utils.findRequiredViewAsType(source, R.id.tv_medical_name, "field 'tvMedicalName'", TextView.class);
        target.tvMedicalPackageName = Utils.findRequiredViewAsType(source, R.id.tv_medical_package_name, "field 'tvMedicalPackageName'", TextView.class);
        target.ivMedicalArrow = Utils.findRequiredViewAsType(source, R.id.iv_medical_arrow, "field 'ivMedicalArrow'", ImageView.class);
        // tv_medical_info, tv_medical_result and tv_medical_orders are click-bound with the same
        // pattern; llMedicalButRoot after them is field-only.
        view = Utils.findRequiredView(source, R.id.tv_medical_info, "field 'tvMedicalInfo' and method 'onViewClicked'");
        target.tvMedicalInfo = Utils.castView(view, R.id.tv_medical_info, "field 'tvMedicalInfo'", TextView.class);
        viewTvMedicalInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_medical_result, "field 'tvMedicalResult' and method 'onViewClicked'");
        target.tvMedicalResult = Utils.castView(view, R.id.tv_medical_result, "field 'tvMedicalResult'", TextView.class);
        viewTvMedicalResult = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_medical_orders, "field 'tvMedicalOrders' and method 'onViewClicked'");
        target.tvMedicalOrders = Utils.castView(view, R.id.tv_medical_orders, "field 'tvMedicalOrders'", TextView.class);
        viewTvMedicalOrders = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llMedicalButRoot = Utils.findRequiredViewAsType(source, R.id.ll_medical_but_root, "field 'llMedicalButRoot'", LinearLayout.class);
        // tv_end_evaluation_root is cast to TextView even though its field name ends in Root, so
        // the layout must keep it a TextView.
        view = Utils.findRequiredView(source, R.id.tv_end_evaluation_root, "field 'tvEndEvaluationRoot' and method 'onViewClicked'");
        target.tvEndEvaluationRoot = Utils.castView(view, R.id.tv_end_evaluation_root, "field 'tvEndEvaluationRoot'", TextView.class);
        viewTvEndEvaluationRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // flEmoji is a field-only FrameLayout; the iv_emoji image next to it is the click target.
        target.flEmoji = Utils.findRequiredViewAsType(source, R.id.fl_emoji, "field 'flEmoji'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_emoji, "field 'ivEmoji' and method 'onViewClicked'");
        target.ivEmoji = Utils.castView(view, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
        viewIvEmoji = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The family-doctor header views are the last field-only bindings, and llFamilyDoctor is
        // the last field unbind nulls.
        target.rlTopFamilyDoctor = Utils.findRequiredViewAsType(source, R.id.rl_top_family_doctor, "field 'rlTopFamilyDoctor'", RelativeLayout.class);
        target.tvTopFamilyStatus = Utils.findRequiredViewAsType(source, R.id.tv_top_family_status, "field 'tvTopFamilyStatus'", TextView.class);
        target.tvTopFamilyName = Utils.findRequiredViewAsType(source, R.id.tv_top_family_name, "field 'tvTopFamilyName'", TextView.class);
        target.llFamilyDoctor = Utils.findRequiredViewAsType(source, R.id.ll_family_doctor, "field 'llFamilyDoctor'", LinearLayout.class);
        // From here on the description names only the method: the view is looked up for its click,
        // not cast, and the activity never receives a reference to it.
        view = Utils.findRequiredView(source, R.id.iv_chat_back, "method 'onViewClicked'");
        // The View is kept only in this binding, so unbind is the sole place its listener is
        // released.
        viewSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_title_left is handled only through onViewClicked; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onViewClicked'");
        viewTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_medical_expand, "method 'onViewClicked'");
        viewInquiryTopType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_video_call and tv_voice_call below are click-only. Any behaviour for them lives in
        // onViewClicked's handling of their ids.
        view = Utils.findRequiredView(source, R.id.tv_video_call, "method 'onViewClicked'");
        viewClearInquiry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_voice_call, "method 'onViewClicked'");
        viewAndYourDoctor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The tv_other_feature_* ids are bound out of numeric order (2, then 3, then 1) into
        // fields whose names do not match them, so check the id, not the field name, when editing.
        view = Utils.findRequiredView(source, R.id.tv_other_feature_2, "method 'onViewClicked'");
        viewContinue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_voice_call_2 is a separate id from tv_voice_call and gets its own listener and kept
        // View.
        view = Utils.findRequiredView(source, R.id.tv_voice_call_2, "method 'onViewClicked'");
        viewWebrtcChoosePackage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_other_feature_3, "method 'onViewClicked'");
        viewEvaluationFirst = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_other_feature_1, "method 'onViewClicked'");
        viewEvaluationEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_send_quest and tv_send_article are the last two click bindings.
        view = Utils.findRequiredView(source, R.id.tv_send_quest, "method 'onViewClicked'");
        viewEvaluationAgo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_article, "method 'onViewClicked'");
        viewEvaluationAtOnce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases everything the constructor set up. A second call throws IllegalStateException
     * because the first call leaves target null.
     */
    @Override
    public void unbind() {
        // The local copy lets the method keep using the activity after the field is cleared just
        // below.
        HIMChatActivity target = this.target;
        // This null check is the only guard against a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so if a later line throws, a retry hits the guard above
        // instead of running the teardown again.
        this.target = null;

        // After this block every bound activity field is null, so activity code that runs after
        // unbind and touches these views must check for null.
        target.tvTitleCenter = null;
        target.tvTitleCenter1 = null;
        target.tvTitleRight = null;
        target.tvInquiryTopStatus = null;
        target.tvInquiryTopName = null;
        target.tvInquiryTopNameStatus = null;
        target.llInquiryTopIntroduction = null;
        // ry and swip are nulled like the rest.
        target.ry = null;
        target.swip = null;
        target.tvWaitTitle = null;
        target.tvWaitTitle1 = null;
        target.tvWaitCancel = null;
        target.llWaitRoot = null;
        target.ivVoicePressed = null;
        target.tvVoicePressed = null;
        target.llVoice = null;
        target.ivEditPressed = null;
        target.etEditPressed = null;
        target.llEdit = null;
        target.ivAddPress = null;
        target.tvSend = null;
        target.llEndInquiryRoot = null;
        target.tvEndInquiryStatus = null;
        target.tvEndInquiryTime = null;
        target.tvFeaturesPic = null;
        target.tvFeaturesPhoto = null;
        target.tvFeaturesFile = null;
        target.tvFeaturesText = null;
        target.llFeatures = null;
        target.llChatRoot = null;
        target.tvRecordingShort = null;
        target.rlRecording = null;
        target.ivRecording = null;
        target.tvRecording = null;
        target.tvRecordingNotice = null;
        target.rlRecordingContainer = null;
        target.llFeaturesWebrtcVideo = null;
        target.llFeaturesWebrtcVoice = null;
        target.llFeaturesWebrtcText = null;
        target.llMedicalIntroduction = null;
        target.tvMedicalStatus = null;
        target.tvMedicalName = null;
        target.tvMedicalPackageName = null;
        target.ivMedicalArrow = null;
        target.tvMedicalInfo = null;
        target.tvMedicalResult = null;
        target.tvMedicalOrders = null;
        target.llMedicalButRoot = null;
        target.tvEndEvaluationRoot = null;
        target.flEmoji = null;
        target.ivEmoji = null;
        target.rlTopFamilyDoctor = null;
        target.tvTopFamilyStatus = null;
        target.tvTopFamilyName = null;
        target.llFamilyDoctor = null;

        // Each listener is removed before its View reference is dropped. The listener holds the
        // activity through the captured target, so leaving it set would keep the activity
        // reachable from the view. These fields are all non-null here because the constructor
        // either set every one or threw.
        viewTvTitleRight.setOnClickListener(null);
        viewTvTitleRight = null;
        viewTvWaitCancel.setOnClickListener(null);
        viewTvWaitCancel = null;
        viewIvVoicePressed.setOnClickListener(null);
        viewIvVoicePressed = null;
        viewIvEditPressed.setOnClickListener(null);
        viewIvEditPressed = null;
        viewEtEditPressed.setOnClickListener(null);
        viewEtEditPressed = null;
        viewIvAddPress.setOnClickListener(null);
        viewIvAddPress = null;
        viewTvSend.setOnClickListener(null);
        viewTvSend = null;
        viewTvFeaturesPic.setOnClickListener(null);
        viewTvFeaturesPic = null;
        viewTvFeaturesPhoto.setOnClickListener(null);
        viewTvFeaturesPhoto = null;
        viewTvFeaturesFile.setOnClickListener(null);
        viewTvFeaturesFile = null;
        viewTvFeaturesText.setOnClickListener(null);
        viewTvFeaturesText = null;
        viewTvMedicalInfo.setOnClickListener(null);
        viewTvMedicalInfo = null;
        viewTvMedicalResult.setOnClickListener(null);
        viewTvMedicalResult = null;
        viewTvMedicalOrders.setOnClickListener(null);
        viewTvMedicalOrders = null;
        viewTvEndEvaluationRoot.setOnClickListener(null);
        viewTvEndEvaluationRoot = null;
        viewIvEmoji.setOnClickListener(null);
        viewIvEmoji = null;
        // The click-only views such as viewSwitch have no activity field, so this block is the
        // only release of their listeners.
        viewSwitch.setOnClickListener(null);
        viewSwitch = null;
        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
        viewInquiryTopType.setOnClickListener(null);
        viewInquiryTopType = null;
        viewClearInquiry.setOnClickListener(null);
        viewClearInquiry = null;
        viewAndYourDoctor.setOnClickListener(null);
        viewAndYourDoctor = null;
        viewContinue.setOnClickListener(null);
        viewContinue = null;
        viewWebrtcChoosePackage.setOnClickListener(null);
        viewWebrtcChoosePackage = null;
        viewEvaluationFirst.setOnClickListener(null);
        viewEvaluationFirst = null;
        viewEvaluationEnd.setOnClickListener(null);
        viewEvaluationEnd = null;
        viewEvaluationAgo.setOnClickListener(null);
        viewEvaluationAgo = null;
        // Last click binding cleared; after this the object keeps no references and cannot be
        // reused.
        viewEvaluationAtOnce.setOnClickListener(null);
        viewEvaluationAtOnce = null;
    }
}
