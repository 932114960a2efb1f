/*
 * Builds a two-level pick list for forwarding. `items` holds the header rows, and
 * setChildren/setGroups fill separate friend and group lists. toggleHeader splices those lists
 * into `items` just below a header when it opens and removes them when it closes. Each tap on a
 * friend or group row flips its tick, rebuilds both selection maps from those lists and hands them
 * to the activity, so the activity always receives the whole current selection.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.hr.deanoffice.bean.Child;
import com.hr.deanoffice.bean.ForwardItemInfo;
import com.hr.deanoffice.bean.GroupRoomListInfo;
import com.hr.deanoffice.ui.activity.ForwardActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The forward screen's choice: two headers, "create a new chat" (type 0, opening the friends) and
 * "choose a group" (type 1, opening the groups). Tapping a friend (type 2) or group (type 3) ticks
 * it or unticks it; the ticked ones go to ForwardActivity.updateSelection.
 */
public class ForwardItemAdapter extends PlainTextAdapter<ForwardItemInfo> {

    /** Asks the host to scroll to a header that was just opened. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final int TYPE_FRIEND = 2;
    private static final int TYPE_GROUP = 3;

    private final ForwardActivity activity;
    private final List<ForwardItemInfo> friends = new ArrayList<>();
    private final List<ForwardItemInfo> groups = new ArrayList<>();
    /**
     * Keyed by the row's index in friends or groups, not by its adapter position, so the keys stay
     * the same while headers open and close.
     */
    private final HashMap<Integer, ForwardItemInfo> selectedFriends = new HashMap<>();
    private final HashMap<Integer, ForwardItemInfo> selectedGroups = new HashMap<>();
    private OnItemClickListener onItemClickListener;

    public ForwardItemAdapter(List<ForwardItemInfo> items, ForwardActivity activity) {
        super(items, activity);
        this.activity = activity;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setChildren(List<Child> children) {
        friends.clear();
        for (Child c : children) {
            // Every rebuilt row starts unticked, so calling this again drops earlier ticks on
            // friends.
            friends.add(new ForwardItemInfo(TYPE_FRIEND, 2, false, c.getRosterPhoto(), c.getUsername(), c.getName()));
        }
    }

    public void setGroups(List<GroupRoomListInfo> rooms) {
        groups.clear();
        for (GroupRoomListInfo r : rooms) {
            groups.add(new ForwardItemInfo(TYPE_GROUP, 2, false, r.getRoomId(), r.getRoomName(), r.getRoomPic(), r.getUserNumbers()));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        final ForwardItemInfo item = items.get(position);
        // Types 0 and 1 are the two headers; anything below TYPE_FRIEND is treated as a header.
        boolean header = item.getType() < TYPE_FRIEND;
        pad(holder, !header);
        if (header) {
            holder.text.setText((item.isExpand() ? "▼ " : "▶ ") + item.getShowName());
        } else {
            String name = item.getType() == TYPE_FRIEND ? item.getName() : item.getRoomName();
            holder.text.setText((item.isClick() ? "☑ " : "☐ ") + name);
        }
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, since rows may have been inserted or removed
                // above this one since it was bound; a negative value means the row has left the
                // adapter.
                int at = holder.getAdapterPosition();
                if (at < 0) {
                    return;
                }
                if (item.getType() < TYPE_FRIEND) {
                    toggleHeader(item, at);
                } else {
                    item.setClick(!item.isClick());
                    report();
                    notifyItemChanged(at);
                }
            }
        });
    }

    private void toggleHeader(ForwardItemInfo header, int at) {
        // Type 0 owns the friend rows; any other header type owns the group rows.
        List<ForwardItemInfo> children = header.getType() == 0 ? friends : groups;
        if (header.isExpand()) {
            items.removeAll(children);
            header.setExpand(false);
        } else {
            // Children go right below the header's current index; a header at index 0 with three
            // friends puts them at indexes 1 to 3.
            items.addAll(items.indexOf(header) + 1, children);
            header.setExpand(true);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(at);
            }
        }
        // A full refresh, because a whole block of rows moved and every later position changed.
        notifyDataSetChanged();
    }

    /**
     * Both maps are rebuilt from scratch on each tap instead of changing one entry, so they always
     * match the ticks in friends and groups.
     */
    private void report() {
        selectedFriends.clear();
        selectedGroups.clear();
        for (int i = 0; i < friends.size(); i++) {
            if (friends.get(i).isClick()) {
                selectedFriends.put(i, friends.get(i));
            }
        }
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).isClick()) {
                selectedGroups.put(i, groups.get(i));
            }
        }
        activity.updateSelection(selectedFriends, selectedGroups);
    }
}
