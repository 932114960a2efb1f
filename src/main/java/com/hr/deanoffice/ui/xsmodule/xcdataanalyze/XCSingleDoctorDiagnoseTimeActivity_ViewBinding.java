/*
 * Looks up the activity's views by id under one root view, stores them in the activity's fields,
 * and sends taps on ten views to the activity's single onClick handler through debouncing
 * listeners. The constructor does all the binding at once, and unbind undoes it by clearing each
 * field and removing each listener the constructor attached. The clickViews list is the state the
 * two share: it records every view that got a listener, so unbind detaches exactly those. Binding
 * happens first, and unbind may run only once.
 */
package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.LiMap;
import com.hr.deanoffice.bean.XCGardenAreaQueryRequestBean;
import com.hr.deanoffice.bean.XCSingleDoctorDiagnoseTimeRequestBean;
import com.hr.deanoffice.bean.XsGetLeftDataBean;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnLoadMoreListener;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshListener;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;
import com.hr.deanoffice.ui.view.dialog.AreaSelectDialog;
import com.hr.deanoffice.ui.xsmodule.XsGetLeftDataAdapter;
import com.hr.deanoffice.ui.xsmodule.XsGetLeftDataRequest;
import com.hr.deanoffice.utils.DatePickerHelper;
import com.hr.deanoffice.utils.StringUtils;

/** Binds XCSingleDoctorDiagnoseTimeActivity's views by id and sends the listed clicks to onClick(View) (written from its annotations). */
public class XCSingleDoctorDiagnoseTimeActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so a null here means the bindings are already
     * cleared, and a second unbind throws.
     */
    private XCSingleDoctorDiagnoseTimeActivity target;
    /**
     * Every view that gets a click listener is added here so unbind can reset it. Without this
     * list, the views would keep the listeners, and through them the activity, after unbinding.
     */
    private final java.util.List<View> clickViews = new java.util.ArrayList<>();

    /**
     * source is the root whose subtree is searched. findRequiredViewAsType throws if an id is
     * missing or the view is not of the given type, with the quoted field description in the
     * message. So a layout change that drops or retypes any of these ids fails here, when the
     * activity is bound, rather than at first use.
     */
    public XCSingleDoctorDiagnoseTimeActivity_ViewBinding(final XCSingleDoctorDiagnoseTimeActivity target, View source) {
        this.target = target;
        target.mReturn = Utils.findRequiredViewAsType(source, R.id.return_s, "field 'mReturn'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.bow_search_cet, "field 'bowSearchCet'", ClearEditText.class);
        // The two loading containers have different types, XCLoadingFrameLayout and
        // LoadingFrameLayout, and the view at each id must be of the type given for it or the cast
        // fails.
        target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", XCLoadingFrameLayout.class);
        target.flLoadingTwo = Utils.findRequiredViewAsType(source, R.id.fl_loading_two, "field 'flLoadingTwo'", LoadingFrameLayout.class);
        target.tvAreaNameTop = Utils.findRequiredViewAsType(source, R.id.tv_areaName_top, "field 'tvAreaNameTop'", TextView.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        // The field name and the layout id differ here (rvCrosswiseData against rv_xRecyclerView),
        // so look for this view in the layout by the id.
        target.rvCrosswiseData = Utils.findRequiredViewAsType(source, R.id.rv_xRecyclerView, "field 'rvCrosswiseData'", RecyclerView.class);
        target.ryTwo = Utils.findRequiredViewAsType(source, R.id.ry_two, "field 'ryTwo'", RecyclerView.class);
        target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.tvSelectText = Utils.findRequiredViewAsType(source, R.id.tv_selectText, "field 'tvSelectText'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", RelativeLayout.class);
        target.menu_right = Utils.findRequiredViewAsType(source, R.id.menu_right, "field 'menu_right'", RelativeLayout.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.main_drawer_layout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'main_drawer_layout'", DrawerLayout.class);
        target.tvDataOne = Utils.findRequiredViewAsType(source, R.id.tv_data_one, "field 'tvDataOne'", TextView.class);
        target.tvDataTwo = Utils.findRequiredViewAsType(source, R.id.tv_data_two, "field 'tvDataTwo'", TextView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
        // Some clickable views, such as mSelectDept, tv_ok and tv_reset, get a listener but no
        // field. The activity reaches them only through the View passed to onClick.
        View click0 = Utils.findRequiredView(source, R.id.return_s, "method 'onClick'");
        clickViews.add(click0);
        // Butterknife's debouncing listeners share one enabled flag. After a tap, further taps on
        // any of these ten views are ignored until a message posted to the main thread turns the
        // flag back on, so two quick taps run onClick only once.
        click0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This is the constructor's final parameter, not the field. The listener still
                // reaches the activity after unbind nulls the field, which is why unbind must also
                // remove the listeners.
                target.onClick(v);
            }
        });
        View click1 = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
        clickViews.add(click1);
        click1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View click2 = Utils.findRequiredView(source, R.id.tv_areaName_top, "method 'onClick'");
        clickViews.add(click2);
        click2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View click3 = Utils.findRequiredView(source, R.id.mSelectDept, "method 'onClick'");
        clickViews.add(click3);
        click3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View click4 = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
        clickViews.add(click4);
        click4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View click5 = Utils.findRequiredView(source, R.id.tv_area, "method 'onClick'");
        clickViews.add(click5);
        click5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View click6 = Utils.findRequiredView(source, R.id.tv_person, "method 'onClick'");
        clickViews.add(click6);
        click6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View click7 = Utils.findRequiredView(source, R.id.tv_data_one, "method 'onClick'");
        clickViews.add(click7);
        click7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View click8 = Utils.findRequiredView(source, R.id.tv_data_two, "method 'onClick'");
        clickViews.add(click8);
        click8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View click9 = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
        clickViews.add(click9);
        click9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Call this when the activity's views go away. Afterwards every bound field is null, so
     * activity code that reads them must not run after this point.
     */
    @Override
    public void unbind() {
        // Copy the target to a local before the field is nulled, so the activity's fields can
        // still be cleared below.
        XCSingleDoctorDiagnoseTimeActivity target = this.target;
        // A repeated unbind throws instead of quietly doing nothing, so a double teardown shows up
        // at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mReturn = null;
        target.titleText = null;
        target.tvPerson = null;
        target.tvArea = null;
        target.bowSearchCet = null;
        target.flLoading = null;
        target.flLoadingTwo = null;
        target.tvAreaNameTop = null;
        target.rvData = null;
        target.rvCrosswiseData = null;
        target.ryTwo = null;
        target.swip = null;
        target.tvAll = null;
        target.tvSelectText = null;
        target.refreshLayout = null;
        target.llRoot = null;
        target.menu_right = null;
        target.rlSearch = null;
        target.main_drawer_layout = null;
        target.tvDataOne = null;
        target.tvDataTwo = null;
        target.tvDays = null;
        // Only the views recorded at bind time are reset. Clearing the list afterwards drops the
        // last references this object holds to the activity's views.
        for (View v : clickViews) {
            v.setOnClickListener(null);
        }
        clickViews.clear();
    }
}
