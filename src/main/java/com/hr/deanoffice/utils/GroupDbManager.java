package com.hr.deanoffice.utils;

import com.hr.deanoffice.entity.GroupMember;

import java.util.List;

/**
 * The work groups the user belongs to ({@link GroupMember}, one row per user and room). The user
 * is named by the account, the user id or the user name; each is taken as the logged-in account.
 */
public class GroupDbManager {

    private static GroupDbManager instance;

    private final EntityTable<GroupMember> table = new EntityTable<>(GroupMember.class, "group_member");

    public static synchronized GroupDbManager getInstance() {
        if (instance == null) {
            instance = new GroupDbManager();
        }
        return instance;
    }

    private static String user(String user) {
        return ChatMessageDao.ownerAccount(user);
    }

    public void insertGroupMember(GroupMember member) {
        if (member == null) return;
        member.setUserId(user(member.getUserId()));
        table.insert(member);
    }

    public void update(GroupMember member) {
        if (member == null) return;
        member.setUserId(user(member.getUserId()));
        table.update(member);
    }

    public void delete(GroupMember member) {
        table.delete(member);
    }

    /** The user's membership of room, or null. */
    public GroupMember findGroupMember(String user, String roomId) {
        return table.first("userId = ? AND roomId = ?", EntityTable.args(user(user), roomId), null);
    }

    /** The user's groups by name. */
    public List<GroupMember> queryByUser(String user) {
        return table.query("userId = ?", EntityTable.args(user(user)), "roomName ASC", null);
    }

    /** The user's groups whose name contains keyword. */
    public List<GroupMember> searchGroupMembers(String keyword, String user) {
        return table.query("userId = ? AND roomName LIKE ?", EntityTable.args(user(user), "%" + keyword + "%"),
                "roomName ASC", null);
    }
}
