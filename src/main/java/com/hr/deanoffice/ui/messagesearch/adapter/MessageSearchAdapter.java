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
 * All hits of one kind of the message search (its detail page): row 0 is the kind's title, then
 * the hits (friends, employees, groups, phone contacts, chat messages, group messages).
 */
public class MessageSearchAdapter extends SearchRowsAdapter {

    private final List<GroupMember> groups;
    private final int resultType;

    public MessageSearchAdapter(Context context, String keyword, List<ChatMessage2> contacts, List<M_employee> employees,
                                List<ItemContacts> itemContacts, List<ChatMessage> messages,
                                List<GroupMessageInfo> groupMessages, List<GroupMember> groups, int resultType) {
        super(context, keyword);
        this.groups = groups;
        this.resultType = resultType;
        fill(contacts, employees, groups, itemContacts, messages, groupMessages);
    }

    public void updateData(List<ChatMessage2> contacts, List<M_employee> employees, List<ItemContacts> itemContacts,
                           List<ChatMessage> messages, List<GroupMessageInfo> groupMessages, String keyword) {
        this.keyword = keyword;
        fill(contacts, employees, groups, itemContacts, messages, groupMessages);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.more.setVisibility(View.GONE);
        if (position == 0) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(TITLES[Math.max(0, Math.min(TITLES.length - 1, resultType))]);
            holder.text.setVisibility(View.GONE);
            return;
        }
        holder.title.setVisibility(View.GONE);
        bindRow(holder, position, rows.get(position - 1));
    }

    @Override
    public int getItemCount() {
        return rows.size() + 1;
    }
}
