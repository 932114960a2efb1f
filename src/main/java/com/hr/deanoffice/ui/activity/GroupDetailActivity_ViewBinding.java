/*
 * Looks up the group details screen's views in a root view, stores 16 of them into
 * GroupDetailActivity fields, and sends clicks from thirteen views, two of them toggle buttons, to
 * target.onClick. The constructor wires everything in one pass. unbind can run only once: it
 * clears those fields, detaches each click listener and drops the view references kept here. Three
 * of the clickable views have no activity field and are reachable only through this object.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.utils.CircularImage;

/**
 * Holds the activity only between construction and unbind. The private View fields are exactly the
 * views given a click listener, so unbind can remove each one.
 */
public class GroupDetailActivity_ViewBinding implements Unbinder {
  private GroupDetailActivity target;

  private View circularImageView;

  private View imageClearView;

  private View imageAddView;

  private View linGroupPicView;

  private View linGroupFileView;

  private View linearLayoutView;

  private View tvExitView;

  private View messageNoticeView;

  private View groupTopView;

  private View rlTransferOwnerView;

  private View firstExtraButton;

  private View secondExtraButton;

  private View thirdExtraButton;

  /**
   * A missing ID or a view of the wrong class makes the lookup throw with the quoted field
   * description, so this screen's layout must contain every ID used here.
   */
  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.txt_groupName = Utils.findRequiredViewAsType(source, R.id.txt_groupName, "field 'txt_groupName'", TextView.class);
    // castView casts this view to the app's CircularImage class, so the layout must use that
    // class, or a subclass, for this ID, or construction throws.
    view = Utils.findRequiredView(source, R.id.circularImage, "field 'circularImage' and method 'onClick'");
    target.circularImage = Utils.castView(view, R.id.circularImage, "field 'circularImage'", CircularImage.class);
    circularImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottom_txt_groupName = Utils.findRequiredViewAsType(source, R.id.bottom_txt_groupName, "field 'bottom_txt_groupName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_clear, "field 'image_clear' and method 'onClick'");
    target.image_clear = Utils.castView(view, R.id.image_clear, "field 'image_clear'", ImageView.class);
    imageClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_add, "field 'image_add' and method 'onClick'");
    target.image_add = Utils.castView(view, R.id.image_add, "field 'image_add'", ImageView.class);
    imageAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound with findRequiredViewAsType get a field but no listener, so clicks on them never
    // reach onClick.
    target.member_count = Utils.findRequiredViewAsType(source, R.id.member_count, "field 'member_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_group_pic, "field 'lin_group_pic' and method 'onClick'");
    target.lin_group_pic = Utils.castView(view, R.id.lin_group_pic, "field 'lin_group_pic'", LinearLayout.class);
    linGroupPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txt_pic_ce = Utils.findRequiredViewAsType(source, R.id.txt_pic_ce, "field 'txt_pic_ce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_group_file, "field 'lin_group_file' and method 'onClick'");
    target.lin_group_file = Utils.castView(view, R.id.lin_group_file, "field 'lin_group_file'", LinearLayout.class);
    linGroupFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.file_test = Utils.findRequiredViewAsType(source, R.id.file_test, "field 'file_test'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearlayout, "field 'linearLayout' and method 'onClick'");
    target.linearLayout = Utils.castView(view, R.id.linearlayout, "field 'linearLayout'", LinearLayout.class);
    linearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ToggleButton flips its checked state before the click listener runs, so onClick reading
    // messageNotice.isChecked() sees the new value: a button that was off reports true.
    view = Utils.findRequiredView(source, R.id.message_notice, "field 'messageNotice' and method 'onClick'");
    target.messageNotice = Utils.castView(view, R.id.message_notice, "field 'messageNotice'", ToggleButton.class);
    messageNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // groupTop follows the same order: its checked state updates first, and onClick runs after.
    view = Utils.findRequiredView(source, R.id.group_top, "field 'groupTop' and method 'onClick'");
    target.groupTop = Utils.castView(view, R.id.group_top, "field 'groupTop'", ToggleButton.class);
    groupTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_transfer_owner, "field 'rlTransferOwner' and method 'onClick'");
    target.rlTransferOwner = Utils.castView(view, R.id.rl_transfer_owner, "field 'rlTransferOwner'", RelativeLayout.class);
    rlTransferOwnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views only forward clicks. Since all of them share onClick, it must branch on
    // v.getId() against back_iv, group_name_left or group_nameicon to handle them.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    firstExtraButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_name_left, "method 'onClick'");
    secondExtraButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_nameicon, "method 'onClick'");
    thirdExtraButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null, which is what
    // turns a repeat call into the IllegalStateException on the next line.
    GroupDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's fields are null, so activity code running after unbind that
    // dereferences them throws NullPointerException.
    target.mRecyclerView = null;
    target.txt_groupName = null;
    target.circularImage = null;
    target.bottom_txt_groupName = null;
    target.image_clear = null;
    target.image_add = null;
    target.member_count = null;
    target.lin_group_pic = null;
    target.txt_pic_ce = null;
    target.lin_group_file = null;
    target.file_test = null;
    target.linearLayout = null;
    target.tvExit = null;
    target.messageNotice = null;
    target.groupTop = null;
    target.rlTransferOwner = null;

    // Each listener is detached before its reference is dropped. Every listener captures the
    // activity, so skipping this would keep the activity reachable from any view that outlives it.
    circularImageView.setOnClickListener(null);
    circularImageView = null;
    imageClearView.setOnClickListener(null);
    imageClearView = null;
    imageAddView.setOnClickListener(null);
    imageAddView = null;
    linGroupPicView.setOnClickListener(null);
    linGroupPicView = null;
    linGroupFileView.setOnClickListener(null);
    linGroupFileView = null;
    linearLayoutView.setOnClickListener(null);
    linearLayoutView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    messageNoticeView.setOnClickListener(null);
    messageNoticeView = null;
    groupTopView.setOnClickListener(null);
    groupTopView = null;
    rlTransferOwnerView.setOnClickListener(null);
    rlTransferOwnerView = null;
    firstExtraButton.setOnClickListener(null);
    firstExtraButton = null;
    secondExtraButton.setOnClickListener(null);
    secondExtraButton = null;
    thirdExtraButton.setOnClickListener(null);
    thirdExtraButton = null;
  }
}
