/*
 * Shows the DrugListBean entries of an XOQueryCFTemplateDetailBean in a RecyclerView, one
 * include_view_prescribe_item row each. onCreateViewHolder inflates the row into a ViewHolderList
 * filled by ButterKnife. onBindViewHolder fetches the entry, and bindItem formats its drug name,
 * specs, price, total, days, usage, frequency, dose, store name and remarks into that row. Delete
 * and modify taps are passed with the row position to an optional OnItemActionListener, and with
 * no setItems, the constructor's list stays for the adapter's life.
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
import com.hr.deanoffice.bean.XOQueryCFTemplateDetailBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.List;
import java.util.Locale;

public class XOAddDrugListTwoAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference and read on every getItemCount and bind call, so changes made to it
     * elsewhere only show after a notify call.
     */
    private List<XOQueryCFTemplateDetailBean.DrugListBean> items;
    private Context context;
    /**
     * Optional; each click handler checks for null, so taps before setListener do nothing.
     */
    private OnItemActionListener listener;

    public XOAddDrugListTwoAdapter(BaseActivity context, List<XOQueryCFTemplateDetailBean.DrugListBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        XOQueryCFTemplateDetailBean.DrugListBean bean = items.get(position);
        // A null entry skips binding, so the recycled row keeps its previous text.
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
     * The final position is captured in the click handlers below, which replace the old ones on
     * every bind, so taps report the index from the last bind.
     */
    private void bindItem(RecyclerView.ViewHolder baseHolder, XOQueryCFTemplateDetailBean.DrugListBean item, final int position) {
        ViewHolderList holder = (ViewHolderList) baseHolder;
        String drugName = item.getDrugName() == null ? "" : item.getDrugName();
        // For name Abc and specs 10mg the text is Abc (10mg), with nameLen 3 and specsLen 6, so
        // the grey span covers indices 4 to 10, the bracketed specs. Null specs make the span
        // empty.
        String drugSpecs = item.getDrugSpecs() == null ? "" : "(" + item.getDrugSpecs() + ")";
        int nameLen = drugName.length(), specsLen = drugSpecs.length();
        SpannableString ssb = new SpannableString(drugName + " " + drugSpecs);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), nameLen + 1, nameLen + 1 + specsLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvOne.setText(ssb);

        // Null numbers become zero; the int 0 widens to double in the conditional, so a null price
        // displays as 0.0.
        Double stockPrice = item.getDrugMoney() == null ? 0 : item.getDrugMoney().doubleValue();
        Double totalVal = item.getTotalVal() == null ? 0 : item.getTotalVal().doubleValue();
        String totalName = item.getTotalName() == null ? "" : item.getTotalName();
        Integer days = item.getDays() == null ? 0 : item.getDays().intValue();

        holder.tvTwo.setText(stockPrice + "");
        // Double-to-String concatenation: totalVal 3 with totalName Y shows 3.0Y.
        holder.tvBox.setText(totalVal + totalName);
        holder.tvDay.setText(days + "天");

        String useName = item.getUseName() == null ? "" : item.getUseName();
        String freName = item.getFreName() == null ? "" : item.getFreName();
        Double doseVal = item.getDoseVal() == null ? 0.00 : item.getDoseVal().doubleValue();
        String doseName = item.getDoseName() == null ? "" : item.getDoseName();

        holder.tvThree.setText(useName);
        holder.tvFour.setText(freName);
        // Two fixed decimals, so 2 shows 2.00; the explicit locale keeps the output independent of
        // the device's default locale.
        holder.tvFive.setText(String.format(Locale.CHINESE, "%.2f", doseVal));
        holder.tvSix.setText(doseName);
        // When the store name or remark is null, only the label prefix is shown.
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
