/*
 * Wires a ResidentHistoricalDoctorActivity to its layout. The constructor finds each required view
 * in the source tree by id, casts it, and stores it in the activity's fields. Clicks on the QR
 * icon, the back row and the search button are all routed to the activity's onViewClicked. The
 * three clickable views are also kept in this object's fields so unbind can later detach their
 * listeners. unbind may run only once after construction: it nulls every view field on the
 * activity and drops its own references.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.view.ClearEditText;

public class ResidentHistoricalDoctorActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; a null value means the bindings are
     * gone, which is how unbind detects a second call.
     */
    private ResidentHistoricalDoctorActivity target;

    private View bowSearchQrView;    //点击事件扫描二维码
    private View backView;          //返回按键
    private View searchView;        //搜索事件

    public ResidentHistoricalDoctorActivity_ViewBinding(final ResidentHistoricalDoctorActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception that quotes this description if the layout has no
        // such id, so the layout must contain every id looked up here.
        view = Utils.findRequiredView(source, R.id.bow_search_qr_iv, "field 'bow_search_qr_iv' and method 'onViewClicked'");
        target.bow_search_qr_iv = Utils.castView(view, R.id.bow_search_qr_iv, "field 'bow_search_qr_iv'", ImageView.class);
        // Kept so unbind can still detach the listener after the activity's own field for this
        // icon has been nulled.
        bowSearchQrView = view;
        // The debouncing listener drops a click that follows another too quickly, so one tap
        // reaches onViewClicked once. All three clickable views share that single handler, which
        // tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        //标题
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        //选择界面
        target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
        //搜索界面
        target.rlResidentSearch = Utils.findRequiredViewAsType(source, R.id.rl_resident_search, "field 'rlResidentSearch'", RelativeLayout.class);
        //搜索输入框
        target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.bow_search_cet, "field 'bowSearchCet'", ClearEditText.class);
        //xr
        target.xr = Utils.findRequiredViewAsType(source, R.id.xr, "field 'xr'", XRefreshView.class);
        //recyclerview
        target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
        //ivBack
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        //返回
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        //搜索按钮
        view = Utils.findRequiredView(source, R.id.bow_search_enter_rl, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ResidentHistoricalDoctorActivity activity = target;
        // A second unbind throws instead of silently passing.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        //扫码
        activity.bow_search_qr_iv = null;
        //标题
        activity.tvTitle = null;
        //选择界面
        activity.rlResidentSelect = null;
        //搜索界面
        activity.rlResidentSearch = null;
        //搜索关键字
        activity.bowSearchCet = null;
        //刷新控件
        activity.xr = null;
        //recyclerview
        activity.ry = null;
        //无数据显示
        activity.ivBack = null;
        //点击事件扫描二维码
        bowSearchQrView.setOnClickListener(null);
        bowSearchQrView = null;
        //返回按键
        backView.setOnClickListener(null);
        backView = null;
        //搜索事件
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
