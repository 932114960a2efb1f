/*
 * Connects a BedUsedSituationActivity to its layout. The constructor finds nine required views by
 * id and stores each one in the matching activity field, and unbind sets those fields back to
 * null. No click listeners are attached here; the activity handles its title bar click itself.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.TitleBarView;

public class BedUsedSituationActivity_ViewBinding implements Unbinder {
  private BedUsedSituationActivity target;

  @UiThread
  public BedUsedSituationActivity_ViewBinding(BedUsedSituationActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the field named in the
    // message.
    target.top_PieChart = Utils.findRequiredViewAsType(source, R.id.top_PieChart, "field 'top_PieChart'", PieChart.class);
    target.bottom_PieChart = Utils.findRequiredViewAsType(source, R.id.bottom_PieChart, "field 'bottom_PieChart'", PieChart.class);
    target.top_recy = Utils.findRequiredViewAsType(source, R.id.top_recy, "field 'top_recy'", RecyclerView.class);
    target.bottom_recy = Utils.findRequiredViewAsType(source, R.id.bottom_recy, "field 'bottom_recy'", RecyclerView.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.top_liner = Utils.findRequiredViewAsType(source, R.id.top_liner, "field 'top_liner'", LinearLayout.class);
    target.bottom_liner = Utils.findRequiredViewAsType(source, R.id.bottom_liner, "field 'bottom_liner'", LinearLayout.class);
    target.top_pie_nodata_title = Utils.findRequiredViewAsType(source, R.id.top_pie_nodata_title, "field 'top_pie_nodata_title'", TextView.class);
    target.bottom_pie_nodata_title = Utils.findRequiredViewAsType(source, R.id.bottom_pie_nodata_title, "field 'bottom_pie_nodata_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BedUsedSituationActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, which is why the activity's onSuccess
    // checks isDestroyed before touching them.
    target.top_PieChart = null;
    target.bottom_PieChart = null;
    target.top_recy = null;
    target.bottom_recy = null;
    target.titleBarView = null;
    target.top_liner = null;
    target.bottom_liner = null;
    target.top_pie_nodata_title = null;
    target.bottom_pie_nodata_title = null;
  }
}
