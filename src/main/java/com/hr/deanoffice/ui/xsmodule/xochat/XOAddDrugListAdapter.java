/*
 * Shows a list of XOAddDrugBean entries in a RecyclerView, one include_view_prescribe_item row per
 * entry. onCreateViewHolder inflates the row into a ViewHolderList whose fields ButterKnife fills.
 * onBindViewHolder fetches the entry, and bindItem writes its name, specs, price, total, days,
 * usage, frequency, dose, store name and remarks into those fields. Delete and modify taps go with
 * the row position to an optional OnItemActionListener, and the list is held by reference and
 * replaced only through setItems.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XOAddDrugBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.List;
import java.util.Locale;

public class XOAddDrugListAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it on every call.
     */
    private List<XOAddDrugBean> items;
    private Context context;
    /**
     * May stay null; the click handlers check it, so taps made before setListener are ignored.
     */
    private OnItemActionListener listener;

    public XOAddDrugListAdapter(BaseActivity context, List<XOAddDrugBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Swaps in the new list and redraws every row, since no per-item difference is computed.
     */
    public void setItems(List<XOAddDrugBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        XOAddDrugBean bean = items.get(position);
        // A null entry returns early, so the recycled row keeps whatever text its previous binding
        // set.
        if (bean == null) {
            return;
        }
        bindItem(holder, bean, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.include_view_prescribe_item, parent, false);
        return new ViewHolderList(layout);
    }

    /**
     * position is captured at bind time, and the listeners set below replace the previous ones on
     * each bind, so a tap reports the index this row had when last bound.
     */
    private void bindItem(RecyclerView.ViewHolder baseHolder, XOAddDrugBean item, final int position) {
        ViewHolderList holder = (ViewHolderList) baseHolder;

        // Text is name, space, bracketed specs. For name Abc and specs 10mg it reads Abc (10mg),
        // with nameLen 3 and specsLen 6, so the grey span covers indices 4 to 10. Null specs give
        // an empty span just past the space.
        String drugName = item.getDrugName() == null ? "" : item.getDrugName();
        String drugSpecs = item.getDrugSpecs() == null ? "" : "(" + item.getDrugSpecs() + ")";
        int nameLen = drugName.length(), specsLen = drugSpecs.length();
        SpannableString ssb = new SpannableString(drugName + " " + drugSpecs);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), nameLen + 1, nameLen + 1 + specsLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvOne.setText(ssb);

        // Missing numbers default to zero; the int 0 widens to double in the conditional, so a
        // null price shows as 0.0.
        Double stockPrice = item.getDrugMoney() == null ? 0 : item.getDrugMoney().doubleValue();
        Double totalVal = item.getTotalVal() == null ? 0 : item.getTotalVal().doubleValue();
        String totalName = item.getTotalName() == null ? "" : item.getTotalName();
        Integer days = item.getDays() == null ? 0 : item.getDays().intValue();

        holder.tvTwo.setText(stockPrice + "");
        // Double plus String concatenation: totalVal 2 with totalName X shows 2.0X.
        holder.tvBox.setText(totalVal + totalName);
        holder.tvDay.setText(days + "天");

        String useName = item.getUseName() == null ? "" : item.getUseName();
        String freName = item.getFreName() == null ? "" : item.getFreName();
        Double doseVal = item.getDoseVal() == null ? 0.00 : item.getDoseVal().doubleValue();
        String doseName = item.getDoseName() == null ? "" : item.getDoseName();

        holder.tvThree.setText(useName);
        holder.tvFour.setText(freName);
        // Always two decimals (1.5 shows 1.50), and the fixed locale keeps the output independent
        // of the device's default locale.
        holder.tvFive.setText(String.format(Locale.CHINESE, "%.2f", doseVal));
        holder.tvSix.setText(doseName);
        // A null store name or remark leaves only the label prefix.
        holder.tvSeven.setText(item.getdStoreName() == null ? "药房：" : "药房：" + item.getdStoreName());
        holder.tvEight.setText(item.getRemarks() == null ? "备注：" : "备注：" + item.getRemarks());

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDelete(view, position);
                }
            }
        });

        holder.tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onModify(view, position);
                }
            }
        });
    }

    static class ViewHolderList extends RecyclerView.ViewHolder {
        private View itemView;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_two)
        TextView tvTwo;
        @BindView(R.id.tv_three)
        TextView tvThree;
        @BindView(R.id.tv_four)
        TextView tvFour;
        @BindView(R.id.tv_five)
        TextView tvFive;
        @BindView(R.id.tv_six)
        TextView tvSix;
        @BindView(R.id.tv_seven)
        TextView tvSeven;
        @BindView(R.id.tv_eight)
        TextView tvEight;
        @BindView(R.id.tv_modify)
        TextView tvModify;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_box)
        TextView tvBox;

        ViewHolderList(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemActionListener {
        void onDelete(View view, int position);
        void onModify(View view, int position);
    }
}
