package com.hr.deanoffice.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.dbmodel.GroupMessageInfo;
import com.hr.deanoffice.ui.activity.GroupChatActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The messages of a group chat (GroupMessageHolder rows, item_group_message). A row shows its time
 * when it is the first or 3 minutes or more after the one before. In select mode each row has a
 * check box; the checked message ids are kept here. {@link #setMode} applies the selection bar's
 * action to the checked messages: 1 forward, 2 delete, 3 cancel.
 */
public class GroupMessageAdapter extends RecyclerView.Adapter<GroupMessageHolder> {

    private static final long TIME_GAP = 3 * 60 * 1000L;

    private final GroupChatActivity activity;
    private final ArrayList<GroupMessageInfo> messages;
    private final RecyclerView recyclerView;
    private final HashMap<Long, Boolean> checkedItems = new HashMap<>();
    private boolean selectMode;
    private GroupMessageHolder lastHolder;

    public GroupMessageAdapter(GroupChatActivity activity, ArrayList<GroupMessageInfo> messages, RecyclerView recyclerView) {
        this.activity = activity;
        this.messages = messages;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public GroupMessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupMessageHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_group_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupMessageHolder holder, int position) {
        GroupMessageInfo message = messages.get(position);
        boolean showTime = position == 0;
        if (!showTime) {
            Long time = message.getTime();
            Long before = messages.get(position - 1).getTime();
            showTime = time == null || before == null || Math.abs(time - before) >= TIME_GAP;
        }
        Boolean checked = message.getId() == null ? null : checkedItems.get(message.getId());
        lastHolder = holder;
        holder.bindMessage(message, activity, showTime, this, position, recyclerView, selectMode, checked != null && checked);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public ArrayList<GroupMessageInfo> getDataList() {
        return messages;
    }

    public HashMap<Long, Boolean> getCheckedItems() {
        return checkedItems;
    }

    public void setItemChecked(Long id, boolean checked) {
        if (id != null) {
            checkedItems.put(id, checked);
        }
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    /** Leaves select mode with nothing checked. */
    public void clearSelection() {
        checkedItems.clear();
        selectMode = false;
        notifyDataSetChanged();
    }

    /** The selection bar's action on the checked messages: 1 forward, 2 delete, 3 cancel. */
    public void setMode(int mode) {
        if (lastHolder != null) {
            lastHolder.handleMultiSelectAction(this, mode);
        } else {
            clearSelection();
        }
    }
}
