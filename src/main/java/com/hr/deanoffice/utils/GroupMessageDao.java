package com.hr.deanoffice.utils;

import com.hr.deanoffice.bean.dbmodel.GroupMessageInfo;

import java.util.Collections;
import java.util.List;

/**
 * The work-group messages ({@link GroupMessageInfo}), kept per room. messageType is 1 text,
 * 2 voice, 3 picture, 4 file. Pages are returned oldest first, {@link #PAGE} rows at a time.
 */
public class GroupMessageDao {

    public static final int PAGE = 20;

    private static GroupMessageDao instance;

    private final EntityTable<GroupMessageInfo> table = new EntityTable<>(GroupMessageInfo.class, "group_message");

    public static synchronized GroupMessageDao getInstance() {
        if (instance == null) {
            instance = new GroupMessageDao();
        }
        return instance;
    }

    public void insert(GroupMessageInfo message) {
        table.insert(message);
    }

    public void updateMessage(GroupMessageInfo message) {
        table.update(message);
    }

    public void deleteMessage(GroupMessageInfo message) {
        table.delete(message);
    }

    public void deleteByRoom(String roomId) {
        table.deleteWhere("roomId = ?", EntityTable.args(roomId));
    }

    public GroupMessageInfo findMessage(Long id) {
        return id == null ? null : table.first("id = ?", String.valueOf(id));
    }

    /** The room's newest message, or null. */
    public GroupMessageInfo getLastMessage(String roomId) {
        return table.first("roomId = ?", EntityTable.args(roomId), "time DESC, id DESC");
    }

    /** Every message of the room, oldest first. */
    public List<GroupMessageInfo> queryByRoomId(String roomId) {
        return table.query("roomId = ?", EntityTable.args(roomId), "time ASC, id ASC", null);
    }

    private static List<GroupMessageInfo> oldestFirst(List<GroupMessageInfo> newestFirst) {
        Collections.reverse(newestFirst);
        return newestFirst;
    }

    /** The room's newest page. */
    public List<GroupMessageInfo> queryMessages(String roomId) {
        return oldestFirst(table.query("roomId = ?", EntityTable.args(roomId), "time DESC, id DESC", String.valueOf(PAGE)));
    }

    /** Every message from time on (the chat screen is told a new message's time). */
    public List<GroupMessageInfo> queryNewerMessages(String roomId, long time) {
        return table.query("roomId = ? AND time >= ?", EntityTable.args(roomId, time), "time ASC, id ASC", null);
    }

    /** The page before time (with pageOnly false: every message before time). */
    public List<GroupMessageInfo> queryOlderMessages(String roomId, Long time, boolean pageOnly) {
        return oldestFirst(table.query("roomId = ? AND time < ?", EntityTable.args(roomId, time == null ? 0 : time),
                "time DESC, id DESC", pageOnly ? String.valueOf(PAGE) : null));
    }

    /** The room from time on (a search hit and what followed it). */
    public List<GroupMessageInfo> queryHistory(String roomId, long time) {
        return table.query("roomId = ? AND time >= ?", EntityTable.args(roomId, time), "time ASC, id ASC", null);
    }

    public List<GroupMessageInfo> queryFileMessages(String roomId) {
        return table.query("roomId = ? AND messageType = 4", EntityTable.args(roomId), "time ASC, id ASC", null);
    }

    public List<GroupMessageInfo> queryImageMessages(String roomId) {
        return table.query("roomId = ? AND messageType = 3", EntityTable.args(roomId), "time ASC, id ASC", null);
    }

    /** Text messages containing keyword, newest first, a page from offset start. */
    public List<GroupMessageInfo> searchGroupMessages(String keyword, int start) {
        return table.query("messageType = 1 AND content LIKE ?", EntityTable.args("%" + keyword + "%"),
                "time DESC, id DESC", start + "," + PAGE);
    }
}
