/*
 * Adapts a list of report beans for a RecyclerView. Every row uses one layout that holds two
 * groups, and only the group that matches the item's TYPE is shown. Items with TYPE "1" show the
 * checkout group with a released or pending badge and open
 * XGResidentInspectionDetailsResultActivity. All other items show the inspect group and open
 * XSInspectCheckoutListDetailActivity. The list is held by reference, so the owner can change it
 * in place or replace it with setItems, which redraws every row.
 */
package com.hr.deanoffice.ui.xsmodule.xgdiagnosis;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.bean.XGInspectCheckoutReportBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.XSInspectCheckoutListDetailActivity;
import com.hr.deanoffice.R;

import java.util.List;

/**
 * 描述：检验检查报告适配器
 */
public class XGInspectCheckoutReportAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, look up colours and start the detail screens.
     */
    private BaseActivity activity;
    private List<XGInspectCheckoutReportBean> items;

    public XGInspectCheckoutReportAdapter(BaseActivity activity, List<XGInspectCheckoutReportBean> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Holds both row groups; bindItem sets one group VISIBLE and the other GONE on every bind, so
     * a recycled holder does not keep showing its previous item's group.
     */
    static class ViewHolderList extends RecyclerView.ViewHolder {
        //检查
        @BindView(R.id.llInspect)
        LinearLayout llInspect;
        @BindView(R.id.tvInspectName)
        TextView tvInspectName;
        @BindView(R.id.tvInspectTime)
        TextView tvInspectTime;
        @BindView(R.id.tvInspectText)
        TextView tvInspectText;

        //检验
        @BindView(R.id.llCheckout)
        LinearLayout llCheckout;
        @BindView(R.id.tvCheckoutState)
        TextView tvCheckoutState;
        @BindView(R.id.tvCheckoutName)
        TextView tvCheckoutName;
        @BindView(R.id.tvCheckoutTime)
        TextView tvCheckoutTime;
        @BindView(R.id.tvCheckoutText)
        TextView tvCheckoutText;

        ViewHolderList(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the list reference and redraws all rows; the old list is not compared with the new
     * one.
     */
    public void setItems(List<XGInspectCheckoutReportBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // items must not be null; an empty list gives zero rows.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        XGInspectCheckoutReportBean item = items.get(position);
        //数据有一条为空跳过
        if (item == null) {
            return;
        }
        bindItem(viewHolder, item);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself, while parent
        // still supplies the layout params.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_xg_inspect_checkout_report, parent, false);
        return new ViewHolderList(view);
    }

    //绑定数据
    private void bindItem(RecyclerView.ViewHolder viewHolder, final XGInspectCheckoutReportBean item) {
        ViewHolderList viewHolderList = (ViewHolderList) viewHolder;
        //标示  1：检验   其他：检查
        if ("1".equals(item.getTYPE())) {
            viewHolderList.llInspect.setVisibility(View.GONE);
            viewHolderList.llCheckout.setVisibility(View.VISIBLE);
            viewHolderList.tvCheckoutText.setText("检验");
            final String sign = item.getSIGN();
            final String checkoutTime = item.getCTIME();
            // A null time or name becomes a single space, so the TextView is always overwritten
            // and never keeps a recycled row's text.
            viewHolderList.tvCheckoutTime.setText(checkoutTime == null ? " " : checkoutTime);
            final String checkoutName = item.getNAME();
            viewHolderList.tvCheckoutName.setText(checkoutName == null ? " " : checkoutName);
            // Values are captured in final locals so the listener created for this bind keeps this
            // item's data; the next bind of the holder replaces the listener.
            final String inspectId = item.getID();

            //是否已出
            if ("0".equals(sign)) {
                viewHolderList.tvCheckoutState.setText("未出");
                viewHolderList.tvCheckoutState.setTextColor(activity.getResources().getColor(R.color.tend_3_text));
                viewHolderList.tvCheckoutState.setBackgroundColor(activity.getResources().getColor(R.color.tend_3_bg));
            } else {
                viewHolderList.tvCheckoutState.setText("已出");
                viewHolderList.tvCheckoutState.setTextColor(activity.getResources().getColor(R.color.tend_2_text));
                viewHolderList.tvCheckoutState.setBackgroundColor(activity.getResources().getColor(R.color.tend_2_bg));
            }

            //跳转页面
            viewHolderList.llCheckout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, XGResidentInspectionDetailsResultActivity.class);
                    // states carries 2 for pending and 1 for released, following the same SIGN
                    // test that chose the badge above.
                    intent.putExtra("states", "0".equals(sign) ? 2 : 1);
                    intent.putExtra("check_time", checkoutTime);
                    intent.putExtra("test_order_name", checkoutName);
                    intent.putExtra("inspection_id", inspectId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            });

        } else {
            viewHolderList.llInspect.setVisibility(View.VISIBLE);
            viewHolderList.llCheckout.setVisibility(View.GONE);
            viewHolderList.tvInspectText.setText("检查");
            // This branch sets no state badge; it shows only the name, the time and the fixed
            // label.
            final String inspectId = item.getID();
            final String inspectTime = item.getCTIME();
            viewHolderList.tvInspectTime.setText(inspectTime == null ? " " : inspectTime);
            final String inspectName = item.getNAME();
            viewHolderList.tvInspectName.setText(inspectName == null ? " " : inspectName);
            //跳转页面
            viewHolderList.llInspect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the report id is passed to the detail screen, under the key ionid.
                    Intent intent = new Intent(activity, XSInspectCheckoutListDetailActivity.class);
                    intent.putExtra("ionid", inspectId);
                    activity.startActivity(intent);
                }
            });
        }

    }
}
