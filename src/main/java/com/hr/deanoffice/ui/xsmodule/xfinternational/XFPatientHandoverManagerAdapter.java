/*
 * Fills each row of a patient handover list from a caller-owned list of beans, and opens the
 * handover screen for a row. onCreateViewHolder inflates the item layout, and ViewHolder binds its
 * views through ButterKnife. onBindViewHolder then reads the bean at that position and sets the
 * handover state, the patient details, and an age that IdCardUtils works out from the ID number.
 * It also attaches a click on tvHandover that starts XFTransactHandoverActivity with the bean
 * under the "bean" extra. The list is held by reference, so the caller changes it and then
 * notifies the adapter.
 */
package com.hr.deanoffice.ui.xsmodule.xfinternational;

import com.hr.deanoffice.utils.IdCardUtils;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XFPatientHandoverManagerRequestBean;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.ArrayList;

public class XFPatientHandoverManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as passed in, not copied, so getItemCount and onBindViewHolder always see the
     * caller's current contents.
     */
    private final ArrayList<XFPatientHandoverManagerRequestBean.Bean> beans;
    private final Context context;
    private OnItemListener listener;

    public void setListener(OnItemListener listener) {
        this.listener = listener;
    }

    /**
     * The context is an activity, so startActivity in the click handler launches inside that
     * activity's task.
     */
    public XFPatientHandoverManagerAdapter(BaseActivity context, ArrayList<XFPatientHandoverManagerRequestBean.Bean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        final XFPatientHandoverManagerRequestBean.Bean bean = beans.get(position);

        // A null entry returns before any view is set, so a recycled row keeps whatever the
        // previous binding left in it.
        if (bean == null) {
            return;
        }
        JsonUtils.logBean(beans.get(position));


        // A row is pending when the handover code or name is null or empty: rlItem is shown and
        // the state reads in red. It is done only when both are filled in: rlItem is hidden and
        // the state turns grey. Both branches set visibility, text and colour, so nothing carries
        // over between recycled rows.
        if (bean.getHANDOVER_CODE() == null || bean.getHANDOVER_NAME() == null || bean.getHANDOVER_CODE().equals("") || bean.getHANDOVER_NAME().equals("")) {
            viewHolder.rlItem.setVisibility(View.VISIBLE);
            viewHolder.tvState.setText("待交接");
            viewHolder.tvState.setTextColor(Color.parseColor("#fe1e1e"));
        } else {
            viewHolder.rlItem.setVisibility(View.GONE);
            viewHolder.tvState.setText("已交接");
            viewHolder.tvState.setTextColor(Color.parseColor("#666666"));
        }

        String noonName = "";
        String regDate = "";
        if (bean.getNOON_NAME() != null) {
            noonName = bean.getNOON_NAME();
        }
        if (bean.getREG_DATE() != null) {
            regDate = bean.getREG_DATE();
            // contains("") is true for any string, so the date is always cut at its first space
            // and only the text before it is kept. A value with no space stays whole.
            if (regDate.trim().contains("")) {
                regDate = regDate.split(" ")[0];
            }
        }

        // When IDENNO is null, a single space goes to IdCardUtils.getAge in its place, and
        // whatever that returns is shown as the age.
        String id = " ";
        if (bean.getIDENNO() != null) {
            id = bean.getIDENNO();
        }

        String age = IdCardUtils.getAge(id);

        viewHolder.tvName.setText(bean.getNAME() == null ? "" : bean.getNAME());
        viewHolder.tvSex.setText(bean.getSEXNAME() == null ? "" : bean.getSEXNAME());
        viewHolder.tvAge.setText(age);

        // The phone view is hidden when the number is null or empty. Both branches set visibility
        // so that recycled rows stay correct.
        if (bean.getRELA_PHONE() == null || bean.getRELA_PHONE().equals("")) {
            viewHolder.tvPhone.setVisibility(View.GONE);
        } else {
            viewHolder.tvPhone.setVisibility(View.VISIBLE);
            viewHolder.tvPhone.setText(bean.getRELA_PHONE());
        }
        // A null value leaves just the label with no padding. Otherwise the label, three spaces
        // and the value are shown.
        viewHolder.tvCardNumber.setText(bean.getCARD_NO() == null ? "就诊卡号:" : "就诊卡号:   " + bean.getCARD_NO());
        viewHolder.tvNumber.setText(bean.getCLINIC_CODE() == null ? "门诊号:" : "门诊号:   " + bean.getCLINIC_CODE());
        viewHolder.tvDoctor.setText(bean.getDOCT_NAME() == null ? "挂号医生:" : "挂号医生:   " + bean.getDOCT_NAME());
        viewHolder.tvDept.setText(bean.getDEPT_NAME() == null ? "" : bean.getDEPT_NAME());

        // The date part and the noon name are always joined with a space, so when both are missing
        // only the label and spaces appear.
        viewHolder.tvTime.setText("挂号时间:   " + regDate + " " + noonName);
        // A new listener on every bind captures this position's bean, so a recycled row opens the
        // bean it currently shows.
        viewHolder.tvHandover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, XFTransactHandoverActivity.class);
                intent.putExtra("bean", bean);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only to build layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.xf_patient_handover_manager_adapter, parent, false);
        return new ViewHolder(view);


    }

    public interface OnItemListener {

    }

    /**
     * The fields must stay non-private, because the generated binding assigns them directly from
     * the same package.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        private View itemView;

        ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_card_number)
        TextView tvCardNumber;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_doctor)
        TextView tvDoctor;
        @BindView(R.id.tv_dept)
        TextView tvDept;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_handover)
        TextView tvHandover;
    }
}
