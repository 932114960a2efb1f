/*
 * Looks up the chat screen's views in a root view, stores 23 of them into GroupChatActivity
 * fields, and wires fourteen views so their clicks reach target.onClick, while text edits in the
 * chat input reach target.onTextChange. The constructor does all lookups and wiring in one pass.
 * unbind reverses it exactly once: it clears the activity's fields, detaches every listener and
 * drops this object's own view references. The private View fields exist so unbind can find each
 * view it attached a listener to, including five views that get a listener but have no activity
 * field.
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
 * The target reference is non-null from construction until unbind, and a null target is what makes
 * a second unbind fail.
 */
public class GroupChatActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is how unbind detects that it was
   * already called.
   */
  private GroupChatActivity target;

  /**
   * Kept so unbind can detach both the click listener and the text watcher from this same input
   * view.
   */
  private View chatInputView;

  /**
   * Held so unbind can pass this same instance to removeTextChangedListener; a different watcher
   * instance would not match, and this one would stay attached.
   */
  private TextWatcher chatInputTextWatcher;

  private View moreImgView;

  private View messageSendView;

  private View imageFaceView;

  private View messageBackView;

  private View messageSelectView;

  private View chatForwardView;

  private View chatDeleteView;

  private View groupConvView;

  /**
   * The five extra-button fields keep views that get a click listener but have no matching
   * activity field, so this object is the only place that holds them for unbind.
   */
  private View firstExtraButton;

  private View secondExtraButton;

  private View thirdExtraButton;

  private View fourthExtraButton;

  private View fifthExtraButton;

  /**
   * Each lookup throws if the ID is absent from source or, for the typed lookups, if the view is
   * not of the expected class; the quoted description names the field or method in that error. A
   * layout lacking any one of these IDs therefore makes construction fail before the views that
   * follow it are wired.
   */
  public GroupChatActivity_ViewBinding(final GroupChatActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every view that needs both a field and a listener.
    View view;
    target.mMessageRlv = Utils.findRequiredViewAsType(source, R.id.message_rlv, "field 'mMessageRlv'", RecyclerView.class);
    target.mBottomInputTextLayout = Utils.findRequiredViewAsType(source, R.id.bottom_input_text_layout, "field 'mBottomInputTextLayout'", LinearLayout.class);
    target.mBottomInputRadioLayout = Utils.findRequiredViewAsType(source, R.id.bottom_input_radio_layout, "field 'mBottomInputRadioLayout'", LinearLayout.class);
    target.mBottomMoreLayout = Utils.findRequiredViewAsType(source, R.id.bottom_more_layout, "field 'mBottomMoreLayout'", LinearLayout.class);
    // Found as a plain View first because the same instance gets a typed field, a click listener
    // and a text watcher.
    view = Utils.findRequiredView(source, R.id.chat_input_tv, "field 'mChatInputTv', method 'onClick', and method 'onTextChange'");
    target.mChatInputTv = Utils.castView(view, R.id.chat_input_tv, "field 'mChatInputTv'", EditText.class);
    chatInputView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicking after the previous one. That flag is shared by all its instances, so a fast double
    // tap across two bound buttons delivers only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only onTextChanged forwards, and it passes the whole current text; the before and after
    // callbacks are empty. Typing "hi" one letter at a time calls onTextChange with "h" and then
    // with "hi".
    chatInputTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(chatInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.more_img, "field 'mMoreImg' and method 'onClick'");
    target.mMoreImg = Utils.castView(view, R.id.more_img, "field 'mMoreImg'", ImageView.class);
    moreImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_send, "field 'mMessageSend' and method 'onClick'");
    target.mMessageSend = Utils.castView(view, R.id.message_send, "field 'mMessageSend'", TextView.class);
    messageSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRadioLayout = Utils.findRequiredViewAsType(source, R.id.radio_layout, "field 'mRadioLayout'", LinearLayout.class);
    target.micImage = Utils.findRequiredViewAsType(source, R.id.mic_img, "field 'micImage'", ImageView.class);
    target.recordingContainer = Utils.findRequiredViewAsType(source, R.id.recording_container, "field 'recordingContainer'", RelativeLayout.class);
    target.recordingContainerSpeak = Utils.findRequiredViewAsType(source, R.id.recording_container_speak, "field 'recordingContainerSpeak'", RelativeLayout.class);
    target.recordingHintTv = Utils.findRequiredViewAsType(source, R.id.recording_hint_tv, "field 'recordingHintTv'", TextView.class);
    target.mRoomName = Utils.findRequiredViewAsType(source, R.id.text_room_name, "field 'mRoomName'", TextView.class);
    // Bound to the layout ID swip_2, not to an ID matching the field name, so the layout must keep
    // that exact ID.
    target.mSwip = Utils.findRequiredViewAsType(source, R.id.swip_2, "field 'mSwip'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.image_face, "field 'image_face' and method 'onClick'");
    target.image_face = Utils.castView(view, R.id.image_face, "field 'image_face'", ImageView.class);
    imageFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.chat_face_container = Utils.findRequiredViewAsType(source, R.id.chat_face_container, "field 'chat_face_container'", FrameLayout.class);
    target.chatBottomMore = Utils.findRequiredViewAsType(source, R.id.chat_bottom_more, "field 'chatBottomMore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.message_back_iv, "field 'messageBackIv' and method 'onClick'");
    target.messageBackIv = Utils.castView(view, R.id.message_back_iv, "field 'messageBackIv'", ImageView.class);
    messageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_select, "field 'message_select' and method 'onClick'");
    target.message_select = Utils.castView(view, R.id.message_select, "field 'message_select'", TextView.class);
    messageSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_forward, "field 'chat_forward' and method 'onClick'");
    target.chat_forward = Utils.castView(view, R.id.chat_forward, "field 'chat_forward'", TextView.class);
    chatForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_delete, "field 'chat_delete' and method 'onClick'");
    target.chat_delete = Utils.castView(view, R.id.chat_delete, "field 'chat_delete'", TextView.class);
    chatDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_toolbar_group_conv_iv, "field 'messageToolbarGroupConvIv' and method 'onClick'");
    target.messageToolbarGroupConvIv = Utils.castView(view, R.id.message_toolbar_group_conv_iv, "field 'messageToolbarGroupConvIv'", ImageView.class);
    groupConvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.btRl = Utils.findRequiredViewAsType(source, R.id.bt_rl, "field 'btRl'", RelativeLayout.class);
    // From here on, the views have only click listeners. Every listener passes v to the same
    // onClick, so the activity must tell these views apart by the clicked view's ID.
    view = Utils.findRequiredView(source, R.id.bottom_input_radio_text_img, "method 'onClick'");
    firstExtraButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_input_text_radio_img, "method 'onClick'");
    secondExtraButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_photo_layout, "method 'onClick'");
    thirdExtraButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_picture_layout, "method 'onClick'");
    fourthExtraButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.takeFile_layout, "method 'onClick'");
    fifthExtraButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared through it after this.target
    // is nulled.
    GroupChatActivity target = this.target;
    // A second unbind call reaches this check and throws IllegalStateException rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling here is what makes any later unbind call fail at the check above.
    this.target = null;

    // Clearing the activity's fields lets the views be released while the activity object lives
    // on; activity code that reads these fields after unbind gets null.
    target.mMessageRlv = null;
    target.mBottomInputTextLayout = null;
    target.mBottomInputRadioLayout = null;
    target.mBottomMoreLayout = null;
    target.mChatInputTv = null;
    target.mMoreImg = null;
    target.mMessageSend = null;
    target.mRadioLayout = null;
    target.micImage = null;
    target.recordingContainer = null;
    target.recordingContainerSpeak = null;
    target.recordingHintTv = null;
    target.mRoomName = null;
    target.mSwip = null;
    target.image_face = null;
    target.chat_face_container = null;
    target.chatBottomMore = null;
    target.messageBackIv = null;
    target.message_select = null;
    target.chat_forward = null;
    target.chat_delete = null;
    target.messageToolbarGroupConvIv = null;
    target.btRl = null;

    // The watcher must be removed before its field is nulled below. Swapping the two lines would
    // pass null and leave the watcher calling onTextChange on the activity.
    chatInputView.setOnClickListener(null);
    ((TextView) chatInputView).removeTextChangedListener(chatInputTextWatcher);
    chatInputTextWatcher = null;
    chatInputView = null;
    moreImgView.setOnClickListener(null);
    moreImgView = null;
    messageSendView.setOnClickListener(null);
    messageSendView = null;
    imageFaceView.setOnClickListener(null);
    imageFaceView = null;
    messageBackView.setOnClickListener(null);
    messageBackView = null;
    messageSelectView.setOnClickListener(null);
    messageSelectView = null;
    chatForwardView.setOnClickListener(null);
    chatForwardView = null;
    chatDeleteView.setOnClickListener(null);
    chatDeleteView = null;
    groupConvView.setOnClickListener(null);
    groupConvView = null;
    // Each listener is removed before its reference is dropped, because nulling the field alone
    // would leave the view's listener still holding the activity.
    firstExtraButton.setOnClickListener(null);
    firstExtraButton = null;
    secondExtraButton.setOnClickListener(null);
    secondExtraButton = null;
    thirdExtraButton.setOnClickListener(null);
    thirdExtraButton = null;
    fourthExtraButton.setOnClickListener(null);
    fourthExtraButton = null;
    fifthExtraButton.setOnClickListener(null);
    fifthExtraButton = null;
  }
}
