/*
 * Turns the activity's records into rows showing department, appointment count, date with a
 * session label, doctor, and a state whose text color depends on its code. The adapter keeps the
 * caller's list reference and reads it on every count and bind. Because of that, the caller
 * changes that list and then notifies. All text and color for a row are derived from its Bean in
 * onBindViewHolder.
 */
package com.hr.deanoffice.ui.xsmodule.xfinternational;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XFDiagnoseRecordRequestBean.Bean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.ArrayList;

public class XFDiagnoseRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * The constructor stores the reference passed in, so the activity's clears and additions are
     * exactly what getItemCount and onBindViewHolder see.
     */
    private final ArrayList<Bean> items;

    public XFDiagnoseRecordAdapter(BaseActivity context, ArrayList<Bean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null Bean returns before any view is set, so that row keeps whatever it last showed.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Bean bean = items.get(position);
        if (bean == null) {
            return;
        }

        // STATE picks the text color: 0 and 4 share "#fe1e1e", 5 uses "#017572", and 1 to 3 or any
        // other value use "#666666". For example, STATE 7 falls to the final else. A null STATE
        // sets no color at all.
        if (bean.getSTATE()!=null){
            if (bean.getSTATE()==0){
                viewHolder.tvState.setTextColor(Color.parseColor("#fe1e1e"));
            }else if (bean.getSTATE()==1){
                viewHolder.tvState.setTextColor(Color.parseColor("#666666"));
            }else if (bean.getSTATE()==2){
                viewHolder.tvState.setTextColor(Color.parseColor("#666666"));
            }else if (bean.getSTATE()==3){
                viewHolder.tvState.setTextColor(Color.parseColor("#666666"));
            }else if (bean.getSTATE()==4){
                viewHolder.tvState.setTextColor(Color.parseColor("#fe1e1e"));
            }else if (bean.getSTATE()==5){
                viewHolder.tvState.setTextColor(Color.parseColor("#017572"));
            } else {
                viewHolder.tvState.setTextColor(Color.parseColor("#666666"));
            }
        }

        // The session label appended to the date in tvTime, chosen from NOON_CODE.
        String timeText = "";
        // NOON_CODE "1" or "2" picks its own label, and any other non-null code gets the third
        // label. A null code leaves the label empty.
        if (bean.getNOON_CODE()!=null){
            String noonCode = bean.getNOON_CODE();
            if (noonCode.equals("1")){
                timeText = "上午";
            }else if (noonCode.equals("2")){
                timeText = "下午";
            }else {
                timeText = "晚上";
            }
        }

        // Each field label is shown alone when its value is null; otherwise two spaces and the
        // value follow it. tvTime joins the date, a space and the session label, so a null
        // NOON_CODE leaves a trailing space.
        viewHolder.tvDept.setText(bean.getDEPT_NAME()==null?"就诊科室:":"就诊科室:  " + bean.getDEPT_NAME());
        viewHolder.tvPersonNumber.setText(bean.getYYRS()==null?"预约人数:":"预约人数:  " + bean.getYYRS());
        viewHolder.tvTime.setText(bean.getSEE_DATE()==null?"坐诊时间:":"坐诊时间:  " + bean.getSEE_DATE() +" " + timeText);
        viewHolder.tvDoctor.setText(bean.getDOCT_NAME()==null?"坐诊医生:":"坐诊医生:  " + bean.getDOCT_NAME());
        viewHolder.tvState.setText(bean.getSTATE_NAME()==null?"":bean.getSTATE_NAME());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent's layout params are applied while RecyclerView
        // itself adds the row.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_xf_diagnose_record, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * ButterKnife.bind runs once per holder in the constructor, so each bind only sets text and
     * color.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dept)
        TextView tvDept;
        @BindView(R.id.tv_person_number)
        TextView tvPersonNumber;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_doctor)
        TextView tvDoctor;
        @BindView(R.id.tv_state)
        TextView tvState;

        private View itemView;

        ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

    }
}
