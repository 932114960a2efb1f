/*
 * Shows XSInspectCheckoutListBean entries in a RecyclerView, one row per bean; each row has two
 * alternative blocks and only one is visible at a time. onCreateViewHolder inflates the row and
 * wraps it in ViewHolderList, whose fields ButterKnife fills. onBindViewHolder takes the bean at
 * the position and hands it to bindItem. bindItem picks the block from the bean's TYPE, fills its
 * texts and sets a click listener that opens a detail screen with the bean's values as Intent
 * extras. The bean list is kept by reference, so the row count follows whatever the list currently
 * holds.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XSInspectCheckoutListBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.ResidentInspectionDetailsResultActivity;
import com.hr.deanoffice.ui.activity.XSInspectCheckoutListDetailActivity;

import java.util.ArrayList;

public class ResidentDoctorInspectionAdapter extends RecyclerView.Adapter {


    /**
     * Used to inflate rows, read colour resources and start the detail activities.
     */
    private BaseActivity context;
    private ArrayList<XSInspectCheckoutListBean> beans;

    public ResidentDoctorInspectionAdapter(BaseActivity context, ArrayList<XSInspectCheckoutListBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_resident_doctor_inspection, parent, false);
        return new ViewHolderList(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        XSInspectCheckoutListBean bean = beans.get(position);
        // Null entries still count in getItemCount but get no binding here.
        if (bean == null) {
            return;
        }
        bindItem(holder, bean);

    }

    /**
     * A TYPE of "0" shows the llCheckout block and hides llInspect; any other TYPE value does the
     * opposite. Both visibilities are set on every bind because a holder can be reused for rows of
     * either kind.
     */
    private void bindItem(RecyclerView.ViewHolder holder, XSInspectCheckoutListBean bean) {
        ViewHolderList mHolder = (ViewHolderList) holder;
        if (bean.getTYPE().equals("0")) {
            mHolder.llInspect.setVisibility(View.GONE);
            mHolder.llCheckout.setVisibility(View.VISIBLE);
            mHolder.tvCheckoutText.setText("检验");
            final String states = bean.getSTATES();
            final String checkDate = bean.getCHECK_DATE();
            final String name = bean.getNAME();

            final String inspectionId = bean.getINSPECTIONID();
            // A STATES value of "0" gets the first label with the tend_3 colours; every other
            // value gets the second label with the tend_2 colours.
            if (states.equals("0")) {//0-未出
                mHolder.tvCheckoutState.setText("未出");
                mHolder.tvCheckoutState.setTextColor(context.getResources().getColor(R.color.tend_3_text));
                mHolder.tvCheckoutState.setBackgroundColor(context.getResources().getColor(R.color.tend_3_bg));
            } else {
                mHolder.tvCheckoutState.setText("已出");
                mHolder.tvCheckoutState.setTextColor(context.getResources().getColor(R.color.tend_2_text));
                mHolder.tvCheckoutState.setBackgroundColor(context.getResources().getColor(R.color.tend_2_bg));
            }
            // A null date or name is shown as a single space, so the recycled TextView never keeps
            // the previous row's text.
            mHolder.tvCheckoutTime.setText(checkDate == null ? " " : checkDate);
            mHolder.tvCheckoutName.setText(name == null ? " " : name);
            // A new listener replaces the previous one on each bind, so a click always sends the
            // values of the bean last bound to this holder.
            mHolder.llCheckout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ResidentInspectionDetailsResultActivity.class);
                    intent.putExtra("states", states);
                    intent.putExtra("check_time", checkDate);
                    intent.putExtra("test_order_name", name);
                    intent.putExtra("inspection_id", inspectionId);
                    // FLAG_ACTIVITY_NEW_TASK is added only on this path; the inspect path starts
                    // its activity without it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        } else {
            mHolder.llInspect.setVisibility(View.VISIBLE);
            mHolder.llCheckout.setVisibility(View.GONE);
            mHolder.tvInspectText.setText("检查");
            final String type = bean.getTYPE();
            final String checkCode = bean.getCHECK_CODE();
            final String checkDate = bean.getCHECK_DATE();
            final String name = bean.getNAME();
            final String inspectionId = bean.getINSPECTIONID();
            mHolder.tvInspectTime.setText(checkDate == null ? " " : checkDate);
            mHolder.tvInspectName.setText(name == null ? " " : name);
            mHolder.llInspect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends TYPE, INSPECTIONID and CHECK_CODE under the keys "type", "ionid" and
                    // "code", which are the keys the receiving screen must use to read them back.
                    Intent intent = new Intent(context, XSInspectCheckoutListDetailActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("ionid", inspectionId);
                    intent.putExtra("code", checkCode);
                    context.startActivity(intent);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // One row per list entry, null entries included.
        return beans.size();
    }

    /**
     * Holds the views of both blocks; ButterKnife.bind fills the annotated fields through the
     * matching _ViewBinding class.
     */
    static class ViewHolderList extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_inspect)
        LinearLayout llInspect;
        @BindView(R.id.tv_inspect_name)
        TextView tvInspectName;
        @BindView(R.id.tv_inspect_time)
        TextView tvInspectTime;
        @BindView(R.id.tv_inspect_text)
        TextView tvInspectText;

        @BindView(R.id.ll_checkout)
        LinearLayout llCheckout;
        @BindView(R.id.tv_checkout_state)
        TextView tvCheckoutState;
        @BindView(R.id.tv_checkout_name)
        TextView tvCheckoutName;
        @BindView(R.id.tv_checkout_time)
        TextView tvCheckoutTime;
        @BindView(R.id.tv_checkout_text)
        TextView tvCheckoutText;

        ViewHolderList(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
