/*
 * Connects the views of CMChoiceOutpatientPatientActivity to its fields and routes clicks on the
 * back icon and both tab labels to its onClick; unbind undoes all of it. The constructor looks up
 * each view by id inside source and fails at once if one is missing or has the wrong type. unbind
 * may run only once, after which the activity holds no views.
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

public class CMChoiceOutpatientPatientActivity_ViewBinding implements Unbinder {
  private CMChoiceOutpatientPatientActivity target;

  /**
   * The three click targets are kept so unbind can remove their listeners: viewSource is the back
   * icon, viewSource1 the wait tab and viewSource2 the finish tab.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  public CMChoiceOutpatientPatientActivity_ViewBinding(final CMChoiceOutpatientPatientActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_return, "field 'imgReturn' and method 'onClick'");
    target.imgReturn = Utils.castView(view, R.id.img_return, "field 'imgReturn'", ImageView.class);
    viewSource = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after another, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.mSearchET = Utils.findRequiredViewAsType(source, R.id.search_ET, "field 'mSearchET'", ClearEditText.class);
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'mSearchBtn'", TextView.class);
    target.mWaitLine = Utils.findRequiredView(source, R.id.wait_line, "field 'mWaitLine'");
    // The same view object is both cast into the field and given the listener, so the tab label
    // that changes color is the one that receives clicks.
    view = Utils.findRequiredView(source, R.id.wait, "field 'mWait' and method 'onClick'");
    target.mWait = Utils.castView(view, R.id.wait, "field 'mWait'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFinishLine = Utils.findRequiredView(source, R.id.finish_line, "field 'mFinishLine'");
    view = Utils.findRequiredView(source, R.id.finish, "field 'mFinish' and method 'onClick'");
    target.mFinish = Utils.castView(view, R.id.finish, "field 'mFinish'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", XRefreshView.class);
    target.mFlBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'mFlBack'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    CMChoiceOutpatientPatientActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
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
    target.swip = null;
    target.mFlBack = null;
    target.mRecyclerView = null;
    target.mIv = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // listeners.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
