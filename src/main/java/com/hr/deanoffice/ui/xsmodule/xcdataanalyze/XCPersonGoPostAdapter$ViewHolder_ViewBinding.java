/*
 * Connects an XCPersonGoPostAdapter.ViewHolder to its inflated row. The constructor looks up six
 * views by id and stores them in the holder's fields, and unbind clears them again.
 * ButterKnife.bind in the holder's constructor runs this class, so the fields are filled before
 * onBindViewHolder reads them.
 */
package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XCPersonGoPostAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XCPersonGoPostAdapter.ViewHolder target;

  public XCPersonGoPostAdapter$ViewHolder_ViewBinding(XCPersonGoPostAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class, so a layout change fails when the row is created.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.rvCrosswiseData = Utils.findRequiredViewAsType(source, R.id.rv_crosswise_data, "field 'rvCrosswiseData'", RecyclerView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.rlOpen = Utils.findRequiredViewAsType(source, R.id.rl_open, "field 'rlOpen'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    XCPersonGoPostAdapter.ViewHolder target = this.target;
    // Unbinding works only once: target is cleared first, so a second call throws instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.ivIcon = null;
    target.ry = null;
    target.rvCrosswiseData = null;
    target.llData = null;
    target.rlOpen = null;
  }
}
