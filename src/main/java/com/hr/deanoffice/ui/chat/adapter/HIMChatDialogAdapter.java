/*
 * Shows a list of strings as rows and reports a tapped row's string through the ResultCallback
 * passed in. onCreateViewHolder inflates a row into a ViewHolderList. onBindViewHolder sets the
 * row's text and click handler, and getItemCount reads the same list, so the list's size and
 * contents decide what is shown.
 */
package com.hr.deanoffice.ui.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.chat.util.ResultCallback;

import java.util.List;

public class HIMChatDialogAdapter extends RecyclerView.Adapter<HIMChatDialogAdapter.ViewHolderList> {

    private Context context;
    private List<String> items;
    private ResultCallback<String> listener;

    public HIMChatDialogAdapter(Context context, List<String> items, ResultCallback<String> listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolderList holderList, int position) {
        final String item = items.get(position);
        holderList.tvCommonLg.setText(item);
        // The handler is set on every bind because holders are reused; the captured item makes
        // each click report the string bound now, not an earlier one.
        holderList.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onResult(item);
            }
        });
    }

    @Override
    public ViewHolderList onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row parent-based layout params without
        // adding it; RecyclerView attaches it later.
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_him_chat_dialog_item, parent, false);
        ViewHolderList viewHolder = new ViewHolderList(v);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolderList extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_common_lg)
        TextView tvCommonLg;
        private View rootView;

        ViewHolderList(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

}
