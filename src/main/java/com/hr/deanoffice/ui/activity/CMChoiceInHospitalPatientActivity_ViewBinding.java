/*
 * Connects CMChoiceInHospitalPatientActivity's annotated fields to views found in a source view.
 * Clicks on the return button and the three tab views go to the activity's onClick. The
 * constructor does every lookup and listener setup together. unbind clears the activity's view
 * fields and removes those four listeners, and it may be called only once per instance.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.view.ClearEditText;

public class CMChoiceInHospitalPatientActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private CMChoiceInHospitalPatientActivity target;

  /**
   * The four clickable views are held here so unbind can detach their listeners.
   */
  private View viewImgReturn;

  private View viewMWait;

  private View viewMFinish;

  private View viewMTv;

  public CMChoiceInHospitalPatientActivity_ViewBinding(
      final CMChoiceInHospitalPatientActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string is used in
    // that error message.
    view = Utils.findRequiredView(source, R.id.img_return, "field 'imgReturn' and method 'onClick'");
    target.imgReturn = Utils.castView(view, R.id.img_return, "field 'imgReturn'", ImageView.class);
    viewImgReturn = view;
    // DebouncingOnClickListener ignores a click that follows another too closely. A double tap on
    // a tab therefore starts one reload rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.mSearchET = Utils.findRequiredViewAsType(source, R.id.m_searchET, "field 'mSearchET'", ClearEditText.class);
    // The search button gets no listener here; the activity attaches its own in init.
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.m_search_btn, "field 'mSearchBtn'", TextView.class);
    // The underline views are held as plain View, so no cast is needed.
    target.mWaitLine = Utils.findRequiredView(source, R.id.m_line, "field 'mWaitLine'");
    view = Utils.findRequiredView(source, R.id.m_wait, "field 'mWait' and method 'onClick'");
    target.mWait = Utils.castView(view, R.id.m_wait, "field 'mWait'", TextView.class);
    viewMWait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFinishLine = Utils.findRequiredView(source, R.id.f_mline, "field 'mFinishLine'");
    view = Utils.findRequiredView(source, R.id.m_finish, "field 'mFinish' and method 'onClick'");
    target.mFinish = Utils.castView(view, R.id.m_finish, "field 'mFinish'", TextView.class);
    viewMFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLine = Utils.findRequiredView(source, R.id.b_mline, "field 'mLine'");
    view = Utils.findRequiredView(source, R.id.m_tv, "field 'mTv' and method 'onClick'");
    target.mTv = Utils.castView(view, R.id.m_tv, "field 'mTv'", TextView.class);
    viewMTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The refresh view, the empty placeholder and the list are only looked up here. The activity
    // wires their listeners and adapter itself.
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", XRefreshView.class);
    target.mFlBack = Utils.findRequiredViewAsType(source, R.id.mFlBack, "field 'mFlBack'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.m_iv, "field 'mIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    CMChoiceInHospitalPatientActivity target = this.target;
    // A second call fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgReturn = null;
    target.titleText = null;
    target.mSearchET = null;
    target.mSearchBtn = null;
    target.mWaitLine = null;
    target.mWait = null;
    target.mFinishLine = null;
    target.mFinish = null;
    target.mLine = null;
    target.mTv = null;
    target.swip = null;
    target.mFlBack = null;
    target.mRecyclerView = null;
    target.mIv = null;

    // Detaching the listeners stops these views from calling back into an activity whose fields
    // are now null.
    viewImgReturn.setOnClickListener(null);
    viewImgReturn = null;
    viewMWait.setOnClickListener(null);
    viewMWait = null;
    viewMFinish.setOnClickListener(null);
    viewMFinish = null;
    viewMTv.setOnClickListener(null);
    viewMTv = null;
  }
}
