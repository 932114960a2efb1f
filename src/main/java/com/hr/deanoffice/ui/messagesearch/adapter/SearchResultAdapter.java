package com.hr.deanoffice.ui.messagesearch.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.hr.deanoffice.bean.ItemContacts;
import com.hr.deanoffice.bean.M_employee;
import com.hr.deanoffice.bean.dbmodel.GroupMessageInfo;
import com.hr.deanoffice.entity.ChatMessage;
import com.hr.deanoffice.entity.ChatMessage2;
import com.hr.deanoffice.entity.GroupMember;

import java.util.List;

/**
 * The message search's overview: the first hits of each kind (friends, employees, groups, phone
 * contacts, then chat and group messages as one block), each block under its title and closed by
 * a "more" link that reports the block's last row to the header listener.
 */
public class SearchResultAdapter extends SearchRowsAdapter {

    /** A block's "more" link was tapped; position is the block's last row. */
    public interface OnHeaderClickListener {
        void onHeaderClick(int position);
    }

    private final OnHeaderClickListener headerListener;

    public SearchResultAdapter(Context context, String keyword, List<ChatMessage2> contacts, List<M_employee> employees,
                               List<ItemContacts> itemContacts, List<ChatMessage> messages,
                               List<GroupMessageInfo> groupMessages, List<GroupMember> groups,
                               OnHeaderClickListener headerListener) {
        super(context, keyword);
        this.headerListener = headerListener;
        fill(contacts, employees, groups, itemContacts, messages, groupMessages);
    }

    public void updateData(List<ChatMessage2> contacts, List<M_employee> employees, List<ItemContacts> itemContacts,
                           List<ChatMessage> messages, List<GroupMessageInfo> groupMessages, List<GroupMember> groups,
                           String keyword) {
        this.keyword = keyword;
        fill(contacts, employees, groups, itemContacts, messages, groupMessages);
        notifyDataSetChanged();
    }

    /** Chat and group messages make one block. */
    private int blockOf(int position) {
        int b = blocks.get(position);
        return b == 5 ? 4 : b;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        bindRow(holder, position, rows.get(position));
        int block = blockOf(position);
        boolean first = position == 0 || blockOf(position - 1) != block;
        boolean last = position == rows.size() - 1 || blockOf(position + 1) != block;
        holder.title.setVisibility(first ? View.VISIBLE : View.GONE);
        holder.title.setText(TITLES[block]);
        holder.more.setVisibility(last ? View.VISIBLE : View.GONE);
        holder.more.setText("查看更多" + TITLES[block]);
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (headerListener != null) {
                    headerListener.onHeaderClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
