/*
 * Lists service mode entries by name in a RecyclerView, hides the divider under the last row, and
 * reports row taps with their position to one registered listener. onCreateViewHolder inflates the
 * row and binds its name text and divider; onBindViewHolder fills the name, sets the divider and
 * installs the tap handler on the whole row. The item list is stored by reference from the
 * constructor.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XIServiceModeBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.List;

public class XIServiceModeAdapter extends RecyclerView.Adapter {
    private OnItemClickListener listener;
    private Context context;
    private List<XIServiceModeBean.MarryBean> items;

    public XIServiceModeAdapter(BaseActivity context, List<XIServiceModeBean.MarryBean> items) {
        this.context = context;
        this.items = items;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int posistion);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (items == null) {
            return;
        }
        // A null item leaves the name from the row's previous binding, but the divider and tap
        // handler are still updated below.
        XIServiceModeBean.MarryBean item = items.get(position);
        if (item != null) {
            String encode = item.getEncode();
            if (encode != null) {
                encode = item.getEncode();
            } else {
                encode = "";
            }
            // A null name becomes empty text, so a reused row does not keep the previous name.
            String name = item.getName();
            if (name != null) {
                name = item.getName();
            } else {
                name = "";
            }
            viewHolder.tvName.setText(name);
        }
        // hide the divider under the last item
        if (position == items.size() - 1) {
            // With 4 items only position 3 hides the divider; the else branch restores it on a
            // reused row that was last before.
            viewHolder.view.setVisibility(View.GONE);
        } else {
            viewHolder.view.setVisibility(View.VISIBLE);
        }

        // The handler is set on the whole row and carries the position passed at bind time; the
        // listener field is read when the tap happens.
        viewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.view)
        View view;
        private View root;

        ViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.xi_item_survey_service_mode, parent, false);
        return new ViewHolder(layout);
    }
}
