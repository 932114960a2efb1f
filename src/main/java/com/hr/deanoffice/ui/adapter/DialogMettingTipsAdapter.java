/*
 * Shows a list of tip strings in a RecyclerView, with one TextView row each. Each string is passed
 * through StringUtils.decode and wrapped in a hanging-indent span. Each row then gets vertical
 * padding based on its place in the list.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.utils.StringUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class DialogMettingTipsAdapter extends RecyclerView.Adapter<DialogMettingTipsAdapter.ViewHolderList> {

    private ArrayList<String> tips;
    private Context context;

    public DialogMettingTipsAdapter(Context context,ArrayList<String> tips) {
        this.context = context;
        this.tips = tips;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderList holder, int position) {
        String text = StringUtils.decode(tips.get(position));
        SpannableString spannableString = new SpannableString(text);
        // LeadingMarginSpan.Standard(0, 24dp) indents the first line by 0 and every wrapped line
        // by 24dp, so wrapped lines start 24dp right of the first line.
        spannableString.setSpan(new LeadingMarginSpan.Standard(0, DensityUtils.dp2px(24)), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        holder.tv_tip.setText(spannableString);
        // Padding is set on every bind because rows are recycled. With three tips, row 0 gets 5dp
        // bottom, row 1 gets 5dp top and bottom, and row 2 gets 5dp top. Neighbouring rows are
        // therefore 10dp apart, and the outer edges have none.
        if(tips!=null) {
            if (tips.size() > 1) {
                if (position == 0) {
                    holder.tv_tip.setPadding(DensityUtils.dp2px(0),DensityUtils.dp2px(0),DensityUtils.dp2px(0),
                            DensityUtils.dp2px(5));
                }else if(position==tips.size()-1){
                    holder.tv_tip.setPadding(DensityUtils.dp2px(0),DensityUtils.dp2px(5),DensityUtils.dp2px(0),
                            DensityUtils.dp2px(0));
                }else{
                    holder.tv_tip.setPadding(DensityUtils.dp2px(0),DensityUtils.dp2px(5),DensityUtils.dp2px(0),
                            DensityUtils.dp2px(5));
                }
            }else{
                holder.tv_tip.setPadding(DensityUtils.dp2px(0),DensityUtils.dp2px(0),DensityUtils.dp2px(0),
                        DensityUtils.dp2px(0));
            }
        }
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolderList onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the RecyclerView adds the view
        // itself and the row's XML layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_metting_tips, parent,false);
        ViewHolderList holderList = new ViewHolderList(view);
        return holderList;
    }

    @Override
    public int getItemCount() {
        // The tips list must not be null, because its size is read directly.
        return tips.size();
    }

    static class ViewHolderList extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tip)
        TextView tv_tip;

        ViewHolderList(@NonNull @NotNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
