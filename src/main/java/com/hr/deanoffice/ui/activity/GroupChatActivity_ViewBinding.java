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

/**
 * Binds the views of a GroupChatActivity to its fields and forwards clicks and text edits to it.
 * Every view that gets a listener is also kept here so unbind can detach that exact listener
 * later.
 */
public class GroupChatActivity_ViewBinding implements Unbinder {
  private GroupChatActivity target;

  private View chatInputView;

  private TextWatcher chatInputTextWatcher;

  private View moreImgView;

  private View messageSendView;

  private View imageFaceView;

  private View messageBackView;

  private View messageSelectView;

  private View chatForwardView;

  private View chatDeleteView;

  private View groupConvView;

  private View firstExtraButton;

  private View secondExtraButton;

  private View thirdExtraButton;

  private View fourthExtraButton;

  private View fifthExtraButton;

  /**
   * Every lookup is required. A missing view, or one of the wrong class, throws and stops binding
   * part-way, leaving the fields already set on target in place. The quoted text names the field
   * and methods in that error.
   */
  public GroupChatActivity_ViewBinding(final GroupChatActivity target, View source) {
    this.target = target;

    View view;
    target.mMessageRlv = Utils.findRequiredViewAsType(source, 2131297734, "field 'mMessageRlv'", RecyclerView.class);
    target.mBottomInputTextLayout = Utils.findRequiredViewAsType(source, 2131296546, "field 'mBottomInputTextLayout'", LinearLayout.class);
    target.mBottomInputRadioLayout = Utils.findRequiredViewAsType(source, 2131296563, "field 'mBottomInputRadioLayout'", LinearLayout.class);
    target.mBottomMoreLayout = Utils.findRequiredViewAsType(source, 2131296551, "field 'mBottomMoreLayout'", LinearLayout.class);
    // This one view carries three bindings: the mChatInputTv field, a click handler and a text
    // watcher.
    view = Utils.findRequiredView(source, 2131296554, "field 'mChatInputTv', method 'onClick', and method 'onTextChange'");
    target.mChatInputTv = Utils.castView(view, 2131296554, "field 'mChatInputTv'", EditText.class);
    chatInputView = view;
    // Each click listener captures target, so the view keeps the activity reachable until unbind
    // clears it. The debouncing listener drops a second click that arrives before the first has
    // been dispatched, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Kept in a field because removeTextChangedListener only removes the very instance that was
    // added.
    chatInputTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, including text set by code, and s is the whole current text, not
        // just the changed part. The before and after callbacks stay empty.
        target.onTextChange(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(chatInputTextWatcher);
    view = Utils.findRequiredView(source, 2131296542, "field 'mMoreImg' and method 'onClick'");
    target.mMoreImg = Utils.castView(view, 2131296542, "field 'mMoreImg'", ImageView.class);
    moreImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296558, "field 'mMessageSend' and method 'onClick'");
    target.mMessageSend = Utils.castView(view, 2131296558, "field 'mMessageSend'", TextView.class);
    messageSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRadioLayout = Utils.findRequiredViewAsType(source, 2131296638, "field 'mRadioLayout'", LinearLayout.class);
    target.micImage = Utils.findRequiredViewAsType(source, 2131297743, "field 'micImage'", ImageView.class);
    target.recordingContainer = Utils.findRequiredViewAsType(source, 2131298083, "field 'recordingContainer'", RelativeLayout.class);
    target.recordingContainerSpeak = Utils.findRequiredViewAsType(source, 2131298085, "field 'recordingContainerSpeak'", RelativeLayout.class);
    target.recordingHintTv = Utils.findRequiredViewAsType(source, 2131298086, "field 'recordingHintTv'", TextView.class);
    target.mRoomName = Utils.findRequiredViewAsType(source, 2131298804, "field 'mRoomName'", TextView.class);
    target.mSwip = Utils.findRequiredViewAsType(source, 2131297450, "field 'mSwip'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, 2131297226, "field 'image_face' and method 'onClick'");
    target.image_face = Utils.castView(view, 2131297226, "field 'image_face'", ImageView.class);
    imageFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.chat_face_container = Utils.findRequiredViewAsType(source, 2131297046, "field 'chat_face_container'", FrameLayout.class);
    target.chatBottomMore = Utils.findRequiredViewAsType(source, 2131296610, "field 'chatBottomMore'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131297732, "field 'messageBackIv' and method 'onClick'");
    target.messageBackIv = Utils.castView(view, 2131297732, "field 'messageBackIv'", ImageView.class);
    messageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297735, "field 'message_select' and method 'onClick'");
    target.message_select = Utils.castView(view, 2131297735, "field 'message_select'", TextView.class);
    messageSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296612, "field 'chat_forward' and method 'onClick'");
    target.chat_forward = Utils.castView(view, 2131296612, "field 'chat_forward'", TextView.class);
    chatForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296611, "field 'chat_delete' and method 'onClick'");
    target.chat_delete = Utils.castView(view, 2131296611, "field 'chat_delete'", TextView.class);
    chatDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297739, "field 'messageToolbarGroupConvIv' and method 'onClick'");
    target.messageToolbarGroupConvIv = Utils.castView(view, 2131297739, "field 'messageToolbarGroupConvIv'", ImageView.class);
    groupConvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.btRl = Utils.findRequiredViewAsType(source, 2131296539, "field 'btRl'", RelativeLayout.class);
    // From here on the views are bound only for clicks and target has no field for them. They all
    // share onClick, so the View passed in is the only way to tell them apart.
    view = Utils.findRequiredView(source, 2131296555, "method 'onClick'");
    firstExtraButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296564, "method 'onClick'");
    secondExtraButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296553, "method 'onClick'");
    thirdExtraButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296544, "method 'onClick'");
    fourthExtraButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296547, "method 'onClick'");
    fifthExtraButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears target's fields and detaches every listener set in the constructor. A second call
   * throws IllegalStateException.
   */
  @Override
  public void unbind() {
    GroupChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails the check above even if a later step here throws.
    this.target = null;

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

    // Listeners are detached through the references kept in this class, which stay set until each
    // is nulled just after its own detach.
    chatInputView.setOnClickListener(null);
    ((TextView) chatInputView).removeTextChangedListener(chatInputTextWatcher);
    // Nulled only after removal, since removing needs this same instance.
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
