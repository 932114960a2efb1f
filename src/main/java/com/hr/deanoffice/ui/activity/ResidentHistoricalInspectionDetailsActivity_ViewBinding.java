/*
 * Connects a ResidentHistoricalInspectionDetailsActivity to its layout. The constructor assigns
 * the title, the two bars, the refresh view, the list and the no-data image, and routes clicks on
 * the back row to onViewClicked. unbind reverses this by nulling the activity's fields and
 * removing the back-row listener. It may be called only once.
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

public class ResidentHistoricalInspectionDetailsActivity_ViewBinding implements Unbinder {
    private ResidentHistoricalInspectionDetailsActivity target;

    /**
     * Refers to the back row view, so unbind can detach its click listener; it is separate from
     * the activity's ivBack image.
     */
    private View ivBack;          //返回按键

    public ResidentHistoricalInspectionDetailsActivity_ViewBinding(final ResidentHistoricalInspectionDetailsActivity target, View source) {
        this.target = target;

        View view;
        //标题
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        //选择界面
        target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rlResidentSelect, "field 'rlResidentSelect'", RelativeLayout.class);
        //搜索界面
        target.rlResidentSearch = Utils.findRequiredViewAsType(source, R.id.rlResidentSearch, "field 'rlResidentSearch'", RelativeLayout.class);
        //xr
        target.xr = Utils.findRequiredViewAsType(source, R.id.xr, "field 'xr'", XRefreshView.class);
        //recyclerview
        target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
        //ivBack
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        //返回
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        ivBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ResidentHistoricalInspectionDetailsActivity activity = target;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // With target nulled first, a repeated unbind fails at the null check above.
        target = null;
        //标题
        activity.tvTitle = null;
        //选择界面
        activity.rlResidentSelect = null;
        //搜索界面
        activity.rlResidentSearch = null;
        //刷新控件
        activity.xr = null;
        //recyclerview
        activity.ry = null;
        //无数据显示
        activity.ivBack = null;
        //返回按键
        ivBack.setOnClickListener(null);
        ivBack = null;
    }
}
