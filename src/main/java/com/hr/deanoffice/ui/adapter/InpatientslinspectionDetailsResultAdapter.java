/*
 * Shows the lines of an inspection result as RecyclerView rows: name, number, unit, range and a
 * result marker. onCreateViewHolder inflates a single row layout. onBindViewHolder fills the texts
 * and chooses between a text marker and a high or low icon from the bean's RESULT code, using the
 * two show helpers so that exactly one of the two marker views is visible. The header block is
 * shown only on the first row, so the list reads as a table with one heading.
 */
package com.hr.deanoffice.ui.adapter;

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
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.ArrayList;

/**
 * Adapter over a caller-owned list kept by reference. It has a single view type.
 */
public class InpatientslinspectionDetailsResultAdapter extends RecyclerView.Adapter {
    private BaseActivity context;
    private ArrayList<ResidentWorkstationBean> items;

    public InpatientslinspectionDetailsResultAdapter(BaseActivity context, ArrayList<ResidentWorkstationBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Shows the text marker and hides the icon. Each bind goes through one of these two helpers,
     * so a recycled row never shows both.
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
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ResidentWorkstationBean bean = items.get(position);
        ViewHolder holder = (ViewHolder) viewHolder;
        // Only position 0 shows the header block. Every other row hides it explicitly, because a
        // recycled first-row holder would otherwise keep it visible.
        if (position == 0) holder.llResidentResult.setVisibility(View.VISIBLE);
        else holder.llResidentResult.setVisibility(View.GONE);

        String NAME = bean.getNAME();
        String NUM = bean.getNUM();
        String RESULT = bean.getRESULT();
        String UNIT = bean.getUNIT();
        String SCOPE = bean.getSCOPE();

        holder.tvResidentResult1.setText(NAME == null ? " " : NAME);
        holder.tvResidentResult2.setText(NUM == null ? " " : NUM);
        holder.tvResidentResult4.setText(UNIT == null ? " " : UNIT);
        holder.tvResidentResult5.setText(SCOPE == null ? " " : SCOPE);
        // Null or empty RESULT gives a blank text marker, "l" gives the low icon and "z" gives a
        // text label. Any other non-empty code, such as "h", falls through to the high icon. The
        // checks are case-sensitive, so "L" also shows the high icon.
        if (TextUtils.isEmpty(RESULT)) {
            holder.tvResidentResult3.setText(" ");
            showTextResult(holder);
        } else if (RESULT.equals("l")) {
            showImageResult(holder);
            holder.tvResidentResult6.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_result_low));
        } else if (RESULT.equals("z")) {
            holder.tvResidentResult3.setText("正常");
            showTextResult(holder);
        } else {
            showImageResult(holder);
            holder.tvResidentResult6.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_result_high));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the row to the parent
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_inpatientslinspection_details_result, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Row holder whose fields ButterKnife fills in the constructor, right after super.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llResidentResult)
        LinearLayout llResidentResult;
        @BindView(R.id.tvResidentResult1)
        TextView tvResidentResult1;
        @BindView(R.id.tvResidentResult2)
        TextView tvResidentResult2;
        @BindView(R.id.tvResidentResult3)
        TextView tvResidentResult3;
        @BindView(R.id.tvResidentResult4)
        TextView tvResidentResult4;
        @BindView(R.id.tvResidentResult5)
        TextView tvResidentResult5;
        @BindView(R.id.tvResidentResult6)
        ImageView tvResidentResult6;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
