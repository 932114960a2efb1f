/*
 * Binds the search screen's views and click handlers. The constructor looks up each view by
 * resource id inside `source` and assigns it to a field of the target activity. The search text,
 * delete icon and back icon all get debouncing listeners that call the target's `onViewClicked`.
 * The binding keeps its own references to those three views so that `unbind` can detach their
 * listeners after the target's fields are nulled. `unbind` may run only once after construction,
 * because a second call throws.
 */
package com.hr.deanoffice.ui.xsmodule.xmembryo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;

public class XMFreezeEmbryoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`; null is the marker that the bindings were already
   * cleared.
   */
  private XMFreezeEmbryoActivity target;

  private View viewTvSearch;

  private View viewIvDelete;

  private View viewIcon;

  public XMFreezeEmbryoActivity_ViewBinding(final XMFreezeEmbryoActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.mTab, "field 'mTab'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'mPager'", ViewPager.class);
    // `findRequiredView` fails with an error naming this description if the id is absent from
    // `source`. That failure is why the string names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    // Repeated taps in quick succession are suppressed by the debouncing listener, so
    // `onViewClicked` does not run twice for one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back icon has no field on the target, so `viewIcon` is the only reference kept to it and
    // the only way `unbind` can reach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    XMFreezeEmbryoActivity target = this.target;
    // Guards against a second `unbind`. `target` was already set to null by the first call, so the
    // second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.mTab = null;
    target.mPager = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.ivDelete = null;

    // Listeners are removed through the binding's own saved view references, because the matching
    // target fields were nulled just above.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewIcon.setOnClickListener(null);
    viewIcon = null;
  }
}
