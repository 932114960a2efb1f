/*
 * Lists area choices in a selection dialog and reports a tapped choice to the caller. Each row
 * shows the area name, colors it by the bean's select flag, and hides its divider if it is the
 * last row. A tap anywhere on the row passes that row's bean to the callback. The adapter holds
 * the caller's list directly rather than a copy, so the caller must notify the adapter after
 * changing it.
 */
package com.hr.deanoffice.ui.xsmodule.xdfovisystem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XCGardenAreaQueryRequestBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.chat.util.ResultCallback;

import java.util.List;

public class XDDialogSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<XCGardenAreaQueryRequestBean> items;
    private Context context;
    /**
     * May be null; taps are then ignored.
     */
    private ResultCallback<XCGardenAreaQueryRequestBean> listener;

    public XDDialogSelectAdapter(BaseActivity context,
                                 List<XCGardenAreaQueryRequestBean> data, ResultCallback<XCGardenAreaQueryRequestBean> listener) {
        this.context = context;
        this.items = data;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        final XCGardenAreaQueryRequestBean message = items.get(position);
        if (message == null) {
            return;
        }

        // Hides the divider only under the last row, so the list ends without a trailing line;
        // with three rows, only row 2 hides it.
        if (items != null && items.size() > 0) {
            if (position == items.size() - 1) {
                viewHolder.line_view.setVisibility(View.GONE);
            } else {
                viewHolder.line_view.setVisibility(View.VISIBLE);
            }
        }

        // The selected entry is told apart by text color alone; the icon stays hidden in both
        // cases.
        if (message.isSelect()) {
            viewHolder.menu_img.setVisibility(View.GONE);
            viewHolder.menu_text.setTextColor(context.getResources().getColor(R.color.chart_title));
        } else {
            viewHolder.menu_img.setVisibility(View.GONE);
            viewHolder.menu_text.setTextColor(context.getResources().getColor(R.color.color_424242));
        }
        viewHolder.menu_text.setText(message.getName());

        // A new listener is set on each bind so that a tap on a recycled row reports the bean it
        // shows now.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onResult(message);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xd_main_filter_dialog_menu, parent, false);
        return new ViewHolder(view);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so the whole row, not just the text, receives the click listener.
         */
        private View rootView;

        @BindView(R.id.menu_img)
        ImageView menu_img;

        @BindView(R.id.menu_text)
        TextView menu_text;

        @BindView(R.id.line_view)
        View line_view;


        ViewHolder(View itemView) {
            super(itemView);

            this.rootView = itemView;

            ButterKnife.bind(this, itemView);
        }
    }

}
