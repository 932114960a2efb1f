/*
 * Connects an XCSingleDiseasePatientAmountActivity to its layout. The constructor looks up
 * twenty-three views by id into the activity's fields, then attaches a debouncing click listener
 * to each of ten views, and every listener calls target.onClick. unbind undoes both steps, nulling
 * the fields and removing the listeners, and it may run only once per binding. Every lookup is
 * required, so source must already hold the whole layout when the constructor runs.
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
import com.hr.deanoffice.bean.XCSingleDiseasePatientAmountRequestBean;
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

/** Binds XCSingleDiseasePatientAmountActivity's views by id and sends the listed clicks to onClick(View) (written from its annotations). */
public class XCSingleDiseasePatientAmountActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
     */
    private XCSingleDiseasePatientAmountActivity target;
    /**
     * Every view that received a listener, kept so unbind can remove exactly those listeners, each
     * of which holds the activity.
     */
    private final java.util.List<View> clickViews = new java.util.ArrayList<>();

    public XCSingleDiseasePatientAmountActivity_ViewBinding(final XCSingleDiseasePatientAmountActivity target, View source) {
        this.target = target;
        // Each required lookup throws IllegalStateException, naming the field, when the id is
        // missing from source or the view is not of the given class. A layout change that drops or
        // retypes one of these views therefore fails here, at bind time, rather than later.
        target.main_drawer_layout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'main_drawer_layout'", DrawerLayout.class);
        target.menu_right = Utils.findRequiredViewAsType(source, R.id.menu_right, "field 'menu_right'", RelativeLayout.class);
        target.tvSelectText = Utils.findRequiredViewAsType(source, R.id.tv_selectText, "field 'tvSelectText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.mReturn = Utils.findRequiredViewAsType(source, R.id.mReturn, "field 'mReturn'", ImageView.class);
        // fl_loading must be an XCLoadingFrameLayout, while fl_loadingTwo below needs only to be a
        // LoadingFrameLayout; the class given here is what the cast checks.
        target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", XCLoadingFrameLayout.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.ryTwo = Utils.findRequiredViewAsType(source, R.id.ry_two, "field 'ryTwo'", RecyclerView.class);
        target.flLoadingTwo = Utils.findRequiredViewAsType(source, R.id.fl_loadingTwo, "field 'flLoadingTwo'", LoadingFrameLayout.class);
        target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.bow_search_cet, "field 'bowSearchCet'", ClearEditText.class);
        target.bowSearchCetTwo = Utils.findRequiredViewAsType(source, R.id.bow_search_cetTwo, "field 'bowSearchCetTwo'", ClearEditText.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
        // refreshLayout must be the project's SmartRefreshLayout and swip the AndroidX
        // SwipeRefreshLayout; swapping them in the layout would fail these casts.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvCrosswiseData = Utils.findRequiredViewAsType(source, R.id.rv_crosswiseData, "field 'rvCrosswiseData'", RecyclerView.class);
        target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.tvAreaNameTop = Utils.findRequiredViewAsType(source, R.id.tv_area_name_top, "field 'tvAreaNameTop'", TextView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
        target.tvDataOne = Utils.findRequiredViewAsType(source, R.id.tv_dataOne, "field 'tvDataOne'", TextView.class);
        target.tvDataTwo = Utils.findRequiredViewAsType(source, R.id.tv_dataTwo, "field 'tvDataTwo'", TextView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
        // Click wiring comes after the fields. mReturn is looked up again by id here, so the same
        // view is both a field and a click source; the string only names the method in the error
        // message.
        View click0 = Utils.findRequiredView(source, R.id.mReturn, "method 'onClick'");
        clickViews.add(click0);
        // DebouncingOnClickListener drops a click that arrives too soon after one it has just let
        // through, so a quick double tap reaches onClick once.
        click0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All ten views call the same onClick, and the view passed in is the only thing
                // that tells them apart.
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
        View click2 = Utils.findRequiredView(source, R.id.tv_area_name_top, "method 'onClick'");
        clickViews.add(click2);
        click2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // mSelectDept is wired for clicks only, like tv_confirm_filter and tv_reset_filter further
        // down; no field of the activity holds these three views.
        View click3 = Utils.findRequiredView(source, R.id.mSelectDept, "method 'onClick'");
        clickViews.add(click3);
        click3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View click4 = Utils.findRequiredView(source, R.id.tv_area, "method 'onClick'");
        clickViews.add(click4);
        click4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View click5 = Utils.findRequiredView(source, R.id.tv_person, "method 'onClick'");
        clickViews.add(click5);
        click5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View click6 = Utils.findRequiredView(source, R.id.tv_confirm_filter, "method 'onClick'");
        clickViews.add(click6);
        click6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_dataOne and tv_dataTwo are both stored in fields above and clickable here.
        View click7 = Utils.findRequiredView(source, R.id.tv_dataOne, "method 'onClick'");
        clickViews.add(click7);
        click7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View click8 = Utils.findRequiredView(source, R.id.tv_dataTwo, "method 'onClick'");
        clickViews.add(click8);
        click8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View click9 = Utils.findRequiredView(source, R.id.tv_reset_filter, "method 'onClick'");
        clickViews.add(click9);
        click9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local so it can be nulled first while the activity's fields are
        // still cleared through the local.
        XCSingleDiseasePatientAmountActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this, any activity code that touches these view fields gets a
        // NullPointerException, so view work must stop before unbind.
        target.main_drawer_layout = null;
        target.menu_right = null;
        target.tvSelectText = null;
        target.titleText = null;
        target.mReturn = null;
        target.flLoading = null;
        target.tvArea = null;
        target.tvPerson = null;
        target.tvAll = null;
        target.ryTwo = null;
        target.flLoadingTwo = null;
        target.bowSearchCet = null;
        target.bowSearchCetTwo = null;
        target.rlSearch = null;
        target.refreshLayout = null;
        target.rvCrosswiseData = null;
        target.swip = null;
        target.rvData = null;
        target.tvAreaNameTop = null;
        target.llRoot = null;
        target.tvDataOne = null;
        target.tvDataTwo = null;
        target.tvDays = null;
        // Removing the listeners keeps a late click from calling onClick on an activity whose view
        // fields are already null.
        for (View v : clickViews) {
            v.setOnClickListener(null);
        }
        // Emptying the list drops the last references this binding held to the views.
        clickViews.clear();
    }
}
