/*
 * Binds the views of a chat screen from a source view tree onto fields of ChatActivity, and routes
 * their events back to it. Each click-bound view gets a DebouncingOnClickListener that calls
 * target.onClick, and the text input also gets a TextWatcher that calls target.onTextChange. The
 * constructor does all lookups and wiring in one pass. It keeps each view that received a listener
 * in a field of its own, so unbind can later detach those listeners and clear the target's fields.
 * unbind may run only once: a second call finds target null and throws IllegalStateException.
 */
package com.hr.deanoffice.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

/**
 * Holds the bound activity plus one reference per view that got a listener. Those references are
 * needed because four of the click views are never stored on the activity, and unbind nulls the
 * activity's fields before it detaches listeners.
 */
public class ChatActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null here to tell that the bindings are
     * already cleared.
     */
    private ChatActivity target;
    /**
     * Each of these View fields mirrors a view that was given a click listener, so unbind can call
     * setOnClickListener(null) on exactly that view.
     */
    private View messageBackIvView;
    private View messageToolbarCallIvView;
    private View messageToolbarO2oConvIvView;
    private View messageToolbarGroupConvIvView;
    private View btnAddPressIvView;
    private View btnSendView;
    private View btnPressedIvView;
    private View btnVoicePressIvView;
    private View btnPressedEtView;
    /**
     * Stored because removeTextChangedListener needs the same watcher instance that was added. A
     * new TextWatcher would not match it.
     */
    private TextWatcher btnPressedEtTextWatcher;
    private View imageFaceView;
    private View messageSelectView;
    private View chatForwardView;
    private View chatDeleteView;
    private View btnPhoneView;
    private View btnImageView;
    private View btnVideoView;
    private View btnFileView;

    /**
     * source is the root searched for every id. Each lookup passes a description string, which
     * ButterKnife puts in its error when a required id is absent from source or has the wrong
     * type. So a layout change that drops or retypes one of these ids makes construction fail.
     */
    public ChatActivity_ViewBinding(ChatActivity target, View source) {
        this.target = target;
        // Click-bound fields follow one pattern: find as a plain View, cast to the field type,
        // keep the raw View here, then attach the listener.
        View view = Utils.findRequiredView(source, R.id.message_back_iv, "field 'messageBackIv' and method 'onClick'");
        target.messageBackIv = Utils.castView(view, R.id.message_back_iv, "field 'messageBackIv'", ImageView.class);
        this.messageBackIvView = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // dispatched. A rapid double tap therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every click listener in this class forwards to the same target.onClick.
                // ChatActivity must tell the views apart by v.getId().
                target.onClick(v);
            }
        });
        // Views with no listener use findRequiredViewAsType, which looks up and casts in one call.
        // No View reference is kept for them because unbind has nothing to detach.
        target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.message_toolbar_call_iv, "field 'messageToolbarCallIv' and method 'onClick'");
        target.messageToolbarCallIv = Utils.castView(view2, R.id.message_toolbar_call_iv, "field 'messageToolbarCallIv'", ImageView.class);
        this.messageToolbarCallIvView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.message_toolbar_o2o_conv_iv, "field 'messageToolbarO2oConvIv' and method 'onClick'");
        target.messageToolbarO2oConvIv = Utils.castView(view3, R.id.message_toolbar_o2o_conv_iv, "field 'messageToolbarO2oConvIv'", ImageView.class);
        this.messageToolbarO2oConvIvView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.message_toolbar_group_conv_iv, "field 'messageToolbarGroupConvIv' and method 'onClick'");
        target.messageToolbarGroupConvIv = Utils.castView(view4, R.id.message_toolbar_group_conv_iv, "field 'messageToolbarGroupConvIv'", ImageView.class);
        this.messageToolbarGroupConvIvView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Layout containers and the message list are bound as fields only. The activity drives
        // them itself; no events come through here.
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.messageRv = Utils.findRequiredViewAsType(source, R.id.message_rv, "field 'messageRv'", RecyclerView.class);
        // The field name mSwip differs from its id R.id.swip. The description string carries the
        // field name so that any error points at the Java field.
        target.mSwip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'mSwip'", SwipeRefreshLayout.class);
        View view5 = Utils.findRequiredView(source, R.id.btn_add_press_iv, "field 'btnAddPressIv' and method 'onClick'");
        target.btnAddPressIv = Utils.castView(view5, R.id.btn_add_press_iv, "field 'btnAddPressIv'", ImageView.class);
        this.btnAddPressIvView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
        // The send control is cast to TextView, not ImageView. A layout that swaps it for a
        // non-TextView fails the cast at bind time.
        target.btnSend = Utils.castView(view6, R.id.btn_send, "field 'btnSend'", TextView.class);
        this.btnSendView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.btnRl = Utils.findRequiredViewAsType(source, R.id.btn_rl, "field 'btnRl'", RelativeLayout.class);
        View view7 = Utils.findRequiredView(source, R.id.btn_pressed_iv, "field 'btnPressedIv' and method 'onClick'");
        target.btnPressedIv = Utils.castView(view7, R.id.btn_pressed_iv, "field 'btnPressedIv'", ImageView.class);
        this.btnPressedIvView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.btnVoiceLl = Utils.findRequiredViewAsType(source, R.id.btn_voice_ll, "field 'btnVoiceLl'", LinearLayout.class);
        View view8 = Utils.findRequiredView(source, R.id.btn_voice_press_iv, "field 'btnVoicePressIv' and method 'onClick'");
        target.btnVoicePressIv = Utils.castView(view8, R.id.btn_voice_press_iv, "field 'btnVoicePressIv'", ImageView.class);
        this.btnVoicePressIvView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This input gets both a click listener and a text watcher. Its description string names
        // both methods for error reporting.
        View view9 = Utils.findRequiredView(source, R.id.btn_pressed_et, "field 'btnPressedEt', method 'onClick', and method 'onTextChange'");
        target.btnPressedEt = Utils.castView(view9, R.id.btn_pressed_et, "field 'btnPressedEt'", EditText.class);
        this.btnPressedEtView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only onTextChanged forwards. It passes the full current text s after each edit, and
        // programmatic setText calls on the field also trigger it. The before and after hooks stay
        // empty.
        this.btnPressedEtTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChange(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view9).addTextChangedListener(this.btnPressedEtTextWatcher);
        // A run of field-only bindings for the voice recording overlay and the input bar
        // containers. None of them receive events here.
        target.btnEditLl = Utils.findRequiredViewAsType(source, R.id.btn_edit_ll, "field 'btnEditLl'", LinearLayout.class);
        target.btnFl = Utils.findRequiredViewAsType(source, R.id.btn_fl, "field 'btnFl'", FrameLayout.class);
        target.btRl = Utils.findRequiredViewAsType(source, R.id.bt_rl, "field 'btRl'", RelativeLayout.class);
        target.btnMessageLl = Utils.findRequiredViewAsType(source, R.id.btn_message_ll, "field 'btnMessageLl'", LinearLayout.class);
        target.micImage = Utils.findRequiredViewAsType(source, R.id.mic_image, "field 'micImage'", ImageView.class);
        target.recordingHintTv = Utils.findRequiredViewAsType(source, R.id.recording_hint_tv, "field 'recordingHintTv'", TextView.class);
        target.recordingContainer = Utils.findRequiredViewAsType(source, R.id.recording_container, "field 'recordingContainer'", RelativeLayout.class);
        target.chatPressLl = Utils.findRequiredViewAsType(source, R.id.chat_press_ll, "field 'chatPressLl'", LinearLayout.class);
        target.recordingContainerSpeak = Utils.findRequiredViewAsType(source, R.id.recording_container_speak, "field 'recordingContainerSpeak'", RelativeLayout.class);
        target.recordingContainerDowntime = Utils.findRequiredViewAsType(source, R.id.recording_container_downtime, "field 'recordingContainerDowntime'", RelativeLayout.class);
        target.micDowntimeImg = Utils.findRequiredViewAsType(source, R.id.mic_downtime_img, "field 'micDowntimeImg'", ImageView.class);
        // The field names image_face, message_select, chat_forward and chat_delete are snake case,
        // and the binding has to use them exactly as declared on ChatActivity.
        View view10 = Utils.findRequiredView(source, R.id.image_face, "field 'image_face' and method 'onClick'");
        target.image_face = Utils.castView(view10, R.id.image_face, "field 'image_face'", ImageView.class);
        this.imageFaceView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Two field-only bindings for the containers below the input bar.
        target.chat_face_container = Utils.findRequiredViewAsType(source, R.id.chat_face_container, "field 'chat_face_container'", FrameLayout.class);
        target.chatBottomMore = Utils.findRequiredViewAsType(source, R.id.chat_bottom_more, "field 'chatBottomMore'", LinearLayout.class);
        View view11 = Utils.findRequiredView(source, R.id.message_select, "field 'message_select' and method 'onClick'");
        target.message_select = Utils.castView(view11, R.id.message_select, "field 'message_select'", TextView.class);
        this.messageSelectView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The forward and delete controls are wired the same way as message_select. All three are
        // TextViews.
        View view12 = Utils.findRequiredView(source, R.id.chat_forward, "field 'chat_forward' and method 'onClick'");
        target.chat_forward = Utils.castView(view12, R.id.chat_forward, "field 'chat_forward'", TextView.class);
        this.chatForwardView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view13 = Utils.findRequiredView(source, R.id.chat_delete, "field 'chat_delete' and method 'onClick'");
        target.chat_delete = Utils.castView(view13, R.id.chat_delete, "field 'chat_delete'", TextView.class);
        this.chatDeleteView = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The next four views are bound for clicks only. They have no target field, so these View
        // fields are the only handles unbind has to detach their listeners.
        View view14 = Utils.findRequiredView(source, R.id.btn_phone, "method 'onClick'");
        this.btnPhoneView = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view15 = Utils.findRequiredView(source, R.id.btn_image, "method 'onClick'");
        this.btnImageView = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view16 = Utils.findRequiredView(source, R.id.btn_video, "method 'onClick'");
        this.btnVideoView = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view17 = Utils.findRequiredView(source, R.id.btn_file, "method 'onClick'");
        this.btnFileView = view17;
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * First nulls the activity's view fields, then detaches every listener this binding added. The
     * listeners are anonymous classes that capture target, so detaching them drops the views' hold
     * on the activity.
     */
    @Override
    public void unbind() {
        // Copied to a local because the field is nulled before the target's fields are cleared.
        ChatActivity target = this.target;
        if (target != null) {
            // Nulled first so any later unbind call reaches the IllegalStateException.
            this.target = null;
            // After this point the activity's bound fields read as null. Code in ChatActivity that
            // runs after unbind must not dereference them.
            target.messageBackIv = null;
            target.toolbarTitleTv = null;
            target.messageToolbarCallIv = null;
            target.messageToolbarO2oConvIv = null;
            target.messageToolbarGroupConvIv = null;
            target.rl = null;
            target.messageRv = null;
            target.mSwip = null;
            target.btnAddPressIv = null;
            target.btnSend = null;
            target.btnRl = null;
            target.btnPressedIv = null;
            target.btnVoiceLl = null;
            target.btnVoicePressIv = null;
            target.btnPressedEt = null;
            target.btnEditLl = null;
            target.btnFl = null;
            target.btRl = null;
            target.btnMessageLl = null;
            target.micImage = null;
            target.recordingHintTv = null;
            target.recordingContainer = null;
            target.chatPressLl = null;
            target.recordingContainerSpeak = null;
            target.recordingContainerDowntime = null;
            target.micDowntimeImg = null;
            target.image_face = null;
            target.chat_face_container = null;
            target.chatBottomMore = null;
            target.message_select = null;
            target.chat_forward = null;
            target.chat_delete = null;
            // Each view's listener is removed before its reference here is dropped, because the
            // reference is the only way to reach the view.
            this.messageBackIvView.setOnClickListener(null);
            this.messageBackIvView = null;
            this.messageToolbarCallIvView.setOnClickListener(null);
            this.messageToolbarCallIvView = null;
            this.messageToolbarO2oConvIvView.setOnClickListener(null);
            this.messageToolbarO2oConvIvView = null;
            this.messageToolbarGroupConvIvView.setOnClickListener(null);
            this.messageToolbarGroupConvIvView = null;
            this.btnAddPressIvView.setOnClickListener(null);
            this.btnAddPressIvView = null;
            this.btnSendView.setOnClickListener(null);
            this.btnSendView = null;
            this.btnPressedIvView.setOnClickListener(null);
            this.btnPressedIvView = null;
            this.btnVoicePressIvView.setOnClickListener(null);
            this.btnVoicePressIvView = null;
            // The input field has two listeners. Its click listener and watcher are both removed
            // before btnPressedEtView is nulled, since the removal needs that reference and the
            // stored watcher instance.
            this.btnPressedEtView.setOnClickListener(null);
            ((TextView) this.btnPressedEtView).removeTextChangedListener(this.btnPressedEtTextWatcher);
            this.btnPressedEtTextWatcher = null;
            this.btnPressedEtView = null;
            this.imageFaceView.setOnClickListener(null);
            this.imageFaceView = null;
            this.messageSelectView.setOnClickListener(null);
            this.messageSelectView = null;
            this.chatForwardView.setOnClickListener(null);
            this.chatForwardView = null;
            this.chatDeleteView.setOnClickListener(null);
            this.chatDeleteView = null;
            this.btnPhoneView.setOnClickListener(null);
            this.btnPhoneView = null;
            this.btnImageView.setOnClickListener(null);
            this.btnImageView = null;
            this.btnVideoView.setOnClickListener(null);
            this.btnVideoView = null;
            this.btnFileView.setOnClickListener(null);
            this.btnFileView = null;
            // Normal exit after a first unbind.
            return;
        }
        // Reached only when target was already null, meaning unbind was called before.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
