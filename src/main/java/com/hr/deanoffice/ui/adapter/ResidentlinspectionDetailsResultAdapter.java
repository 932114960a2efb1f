/*
 * Lists test results as rows, one ResidentWorkstationBean per row, with name, number, unit and
 * range as plain text. The result code picks the result cell. An empty code shows a blank text,
 * "z" shows a fixed text, "l" shows the low icon, and any other value shows the high icon. Two
 * helpers switch between the text view and the icon so that only one is visible. Only the first
 * row shows the llResidentResult block.
 */
package com.hr.deanoffice.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.ArrayList;

public class ResidentlinspectionDetailsResultAdapter extends RecyclerView.Adapter {

    private ArrayList<ResidentWorkstationBean> dataList;
    private BaseActivity activity;

    public ResidentlinspectionDetailsResultAdapter(BaseActivity activity, ArrayList<ResidentWorkstationBean> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }


    /**
     * The text view and the icon share one cell. Every branch sets both visibilities so that a
     * recycled row never shows both.
     */
    private void showTextResult(ViewHolder holder) {
        holder.tvResidentResult3.setVisibility(View.VISIBLE);
        holder.tvResidentResult6.setVisibility(View.GONE);
    }

    private void showImageResult(ViewHolder holder) {
        holder.tvResidentResult3.setVisibility(View.GONE);
        holder.tvResidentResult6.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // dataList must be non-null. Entries are not checked for null, so a null entry would fail
        // in onBindViewHolder.
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResidentWorkstationBean bean = dataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Only position 0 shows this block, so it appears once at the top of the list. Other rows
        // hide it explicitly because holders are recycled.
        if (position == 0) {
            viewHolder.llResidentResult.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llResidentResult.setVisibility(View.GONE);
        }
        String name = bean.getNAME();
        String num = bean.getNUM();
        String result = bean.getRESULT();
        String unit = bean.getUNIT();
        String scope = bean.getSCOPE();

        viewHolder.tvResidentResult1.setText(name == null ? " " :name);
        viewHolder.tvResidentResult2.setText(num == null ? " " :num);
        viewHolder.tvResidentResult4.setText(unit == null ? " " :unit);
        viewHolder.tvResidentResult5.setText(scope == null ? " " :scope);
        // "z" shows a text result, "l" and any other value show an icon
        if (TextUtils.isEmpty(result)) {
            // Null or "" shows a blank text cell. This check also makes the equals calls below
            // safe from null.
            viewHolder.tvResidentResult3.setText(" ");
            showTextResult(viewHolder);
        } else if (result.equals("l")) {
            showImageResult(viewHolder);
            viewHolder.tvResidentResult6.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_result_low));
        } else if (result.equals("z")) {
            viewHolder.tvResidentResult3.setText("正常");
            showTextResult(viewHolder);
        } else {
            showImageResult(viewHolder);
            viewHolder.tvResidentResult6.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_result_high));
        }

    }

    /**
     * tvResidentResult6 is an ImageView. It takes the low or high drawable.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_resident_result)
        LinearLayout llResidentResult;
        @BindView(R.id.tv_resident_result1)
        TextView tvResidentResult1;
        @BindView(R.id.tv_resident_result2)
        TextView tvResidentResult2;
        @BindView(R.id.tv_resident_result3)
        TextView tvResidentResult3;
        @BindView(R.id.tv_resident_result4)
        TextView tvResidentResult4;
        @BindView(R.id.tv_resident_result5)
        TextView tvResidentResult5;
        @BindView(R.id.tv_resident_result6)
        ImageView tvResidentResult6;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;

        // Passing parent with attachToRoot false applies the row's layout parameters and leaves
        // attaching to RecyclerView.
        v = LayoutInflater.from(activity).inflate(R.layout.item_residentlinspection_details_result, parent, false);

        ViewHolder viewHolderList = new ViewHolder(v);
        return viewHolderList;
    }

}
