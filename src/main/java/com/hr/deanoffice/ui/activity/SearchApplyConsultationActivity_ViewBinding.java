/*
 * Binds the department search screen's views. The constructor looks up each view by id in the
 * given root view and stores it in the matching activity field, and unbind clears those fields
 * again. Each binding object supports one unbind.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.utils.EmptyLayout;

public class SearchApplyConsultationActivity_ViewBinding implements Unbinder {
  private SearchApplyConsultationActivity target;

  /**
   * Each lookup throws an exception naming the field when the id is absent from the layout or the
   * view has another type, so a layout mismatch shows up at bind time rather than as a null later.
   */
  public SearchApplyConsultationActivity_ViewBinding(SearchApplyConsultationActivity target,
      View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mClearSearch = Utils.findRequiredViewAsType(source, R.id.mEt, "field 'mClearSearch'", ClearEditText.class);
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mSearchText'", TextView.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.slide_listview = Utils.findRequiredViewAsType(source, R.id.slide_listview, "field 'slide_listview'", ListView.class);
    target.right_ment_ll_nodata = Utils.findRequiredViewAsType(source, R.id.right_ment_ll_nodata, "field 'right_ment_ll_nodata'", LinearLayout.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.in_search, "field 'mIv'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.mErrorLayout, "field 'mErrorLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    SearchApplyConsultationActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so code that runs later, such as a late
    // network reply, must not use them.
    target.mImageView = null;
    target.mClearSearch = null;
    target.mSearchText = null;
    target.title_text = null;
    target.slide_listview = null;
    target.right_ment_ll_nodata = null;
    target.mIv = null;
    target.ll = null;
    target.mErrorLayout = null;
  }
}
