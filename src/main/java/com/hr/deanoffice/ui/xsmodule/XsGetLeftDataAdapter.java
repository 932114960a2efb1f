/*
 * Shows a list of beans in a RecyclerView, one row per bean with its name and, when a check-state
 * map with one entry per item is supplied, a checked or unchecked icon chosen by the bean's code.
 * Rows are inflated from the activity and bound by ButterKnife in the holder. Taps are passed to a
 * listener set by the caller, along with the row position. updateData replaces the list and the
 * map together and redraws every row.
 */
package com.hr.deanoffice.ui.xsmodule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XsGetLeftDataBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XsGetLeftDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor and updateData both store the caller's list reference as given.
     */
    private List<XsGetLeftDataBean> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    /**
     * Keyed by item code. The starting empty map matches no non-empty list, so no icon is set
     * until updateData supplies a full map.
     */
    private Map<String, Boolean> checkStates = new HashMap<>();
    private BaseActivity activity;

    public XsGetLeftDataAdapter(BaseActivity activity, List<XsGetLeftDataBean> items) {
        this.activity = activity;
        this.items = items;
    }

    public void updateData(List<XsGetLeftDataBean> items, Map<String, Boolean> checkStates) {
        this.checkStates = checkStates;
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder myHolder = (ViewHolder) holder;
        if (this.items == null) {
            return;
        }
        // A null name or code becomes "", so a bean without a code is looked up in checkStates
        // under the key "".
        String name = this.items.get(position).getName() == null ? "" : this.items.get(position).getName();
        String code = this.items.get(position).getCode() == null ? "" : this.items.get(position).getCode();
        myHolder.tvName.setText(name);
        // the check states only apply when there is one per item
        if (checkStates != null && checkStates.size() == items.size()) {
            // With three items and a three-entry map, each row's icon follows its code's value.
            // With a two-entry map this block is skipped and the icon keeps whatever it last
            // showed.
            if (checkStates.get(code)) {
                // checked icon
                myHolder.ivIcon.setImageResource(R.drawable.ic_check_selected);
            } else {
                // unchecked icon
                myHolder.ivIcon.setImageResource(R.drawable.ic_check_unselected);
            }
        }
        // A new listener is set on every bind and reports the position captured when the row was
        // bound.
        myHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView while leaving the attaching to the RecyclerView itself.
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.item_xs_get_left_data,
                        parent, false);

        return new ViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        /**
         * Kept so that onBindViewHolder can put the click listener on the whole row rather than on
         * one child view.
         */
        private View rootView;

        ViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }
}
