/*
 * Lists common phrases from XCommonlanguageBean entries, one TextView row each, and reports the
 * tapped phrase's name through a ResultCallback. onCreateViewHolder inflates
 * item_xxhim_chat_dialog into ViewHolderList. onBindViewHolder sets each row's text and its click
 * listener.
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
import com.hr.deanoffice.bean.XCommonlanguageBean;
import com.hr.deanoffice.ui.chat.util.ResultCallback;

import java.util.ArrayList;

/**
 * 常用语
 */

public class XXHIMChatDialogAdapter extends RecyclerView.Adapter<XXHIMChatDialogAdapter.ViewHolderList> {

    private Context context;
    /**
     * The empty list set here is replaced by the constructor argument. The caller's list is then
     * read directly on every count and bind.
     */
    private ArrayList<XCommonlanguageBean> languageList = new ArrayList<>();
    /**
     * Receives the phrase name on every row click, so it must be non-null before any row is
     * tapped.
     */
    private ResultCallback<String> listener;

    public XXHIMChatDialogAdapter(Context context, ArrayList<XCommonlanguageBean> languageList, ResultCallback<String> listener) {
        this.context = context;
        this.languageList = languageList;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolderList holder, int position) {
        // The name is read once at bind time. A click sends the text the row shows, even if the
        // bean changes later without a rebind.
        final String name = languageList.get(position).getName();
        holder.tvCommonLg.setText(name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onResult(name);
            }
        });
    }

    @Override
    public ViewHolderList onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching it lets the row take its layout parameters
        // from the RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_xxhim_chat_dialog, parent, false);
        return new ViewHolderList(inflate);
    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }

    static class ViewHolderList extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_common_lg)
        TextView tvCommonLg;
        private View itemView;

        ViewHolderList(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
