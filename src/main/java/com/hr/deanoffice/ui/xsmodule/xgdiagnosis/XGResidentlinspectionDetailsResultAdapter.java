/*
 * Turns each XGCheckoutParticularsBean into one row of the result list. The adapter keeps the list
 * it was given without copying it, so the activity's in-place refill followed by
 * notifyDataSetChanged is what changes the rows. onCreateViewHolder inflates a row and binds its
 * views. onBindViewHolder fills name, number, unit and range as trimmed text, then uses the RESULT
 * code to pick either a text label or an icon, with showTextResult and showImageResult keeping
 * exactly one of the two visible.
 */
package com.hr.deanoffice.ui.xsmodule.xgdiagnosis;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XGCheckoutParticularsBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.List;

public class XGResidentlinspectionDetailsResultAdapter extends RecyclerView.Adapter{


    /**
     * Used as the inflater context and to load the icon drawables.
     */
    private BaseActivity activity;
    private List<XGCheckoutParticularsBean> items;
    public XGResidentlinspectionDetailsResultAdapter(BaseActivity activity, List<XGCheckoutParticularsBean> beanList) {
        this.activity = activity;
        items = beanList;
    }
    /**
     * Each helper sets both views because rows are recycled: a row that last showed an icon would
     * otherwise keep it beside new text.
     */
    private void showTextResult(ViewHolder holder) {
        holder.tvResidentResult3.setVisibility(View.VISIBLE);
        holder.tvResidentResult6.setVisibility(View.GONE);
    }

    private void showImageResult(ViewHolder holder) {
        holder.tvResidentResult6.setVisibility(View.VISIBLE);
        holder.tvResidentResult3.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's current size, so the count matches the activity's latest refill
        // once notifyDataSetChanged is called.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        XGCheckoutParticularsBean bean = items.get(i);
        XGResidentlinspectionDetailsResultAdapter.ViewHolder holder = (XGResidentlinspectionDetailsResultAdapter.ViewHolder) viewHolder;
        // Only position 0 shows the header block; the else branch is needed because a view that
        // once held the first row can be reused at a later position.
        if (i == 0) {
            holder.llResidentResult.setVisibility(View.VISIBLE);
        } else {
            holder.llResidentResult.setVisibility(View.GONE);
        }
        String NAME = bean.getNAME();
        String NUM = bean.getNUM();
        String RESULT = bean.getRESULT();
        String UNIT = bean.getUNIT();
        String SCOPE = bean.getSCOPE();
        // Null fields become a single space and the others are trimmed, so " mmol/L " shows as
        // "mmol/L".
        holder.tvResidentResult1.setText(NAME == null ? " " : NAME.trim());
        holder.tvResidentResult2.setText(NUM == null ? " " : NUM.trim());
        holder.tvResidentResult4.setText(UNIT == null ? " " : UNIT.trim());
        holder.tvResidentResult5.setText(SCOPE == null ? " " : SCOPE.trim());
        // RESULT is compared untrimmed: null or "" gives blank text, "l" shows
        // resident_inspection_update_icon, "z" shows the text 正常, and any other value, such as "h"
        // or " z", shows resident_inspection_down_icon.
        if (TextUtils.isEmpty(RESULT)) {
            holder.tvResidentResult3.setText(" ");
            showTextResult(holder);
        } else {
            if (RESULT.equals("l")) {
                showImageResult(holder);
                holder.tvResidentResult6.setImageDrawable(activity.getResources().getDrawable(R.drawable.resident_inspection_update_icon));
            } else if (RESULT.equals("z")) {//结果正常
                holder.tvResidentResult3.setText("正常");
                showTextResult(holder);
            } else {
                showImageResult(holder);
                holder.tvResidentResult6.setImageDrawable(activity.getResources().getDrawable(R.drawable.resident_inspection_down_icon));
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving RecyclerView to attach it.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_resident_inspection_detail, viewGroup, false);
        return new XGResidentlinspectionDetailsResultAdapter.ViewHolder(view);
    }

    /**
     * Holder for one row: tvResidentResult6 is an ImageView that shows the icon, and
     * tvResidentResult3 shows the text result.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_resident_result)
        LinearLayout llResidentResult;
        @BindView(R.id.tv_resident_result_1)
        TextView tvResidentResult1;
        @BindView(R.id.tv_resident_result_2)
        TextView tvResidentResult2;
        @BindView(R.id.tv_resident_result_3)
        TextView tvResidentResult3;
        @BindView(R.id.tv_resident_result_4)
        TextView tvResidentResult4;
        @BindView(R.id.tv_resident_result_5)
        TextView tvResidentResult5;
        @BindView(R.id.tv_resident_result_6)
        ImageView tvResidentResult6;

        ViewHolder(View view) {
            super(view);
            // Binding in the constructor fills the fields once per inflated row, so
            // onBindViewHolder can reuse them on every rebind.
            ButterKnife.bind(this, view);
        }
    }
}
