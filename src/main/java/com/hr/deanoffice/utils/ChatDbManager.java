package com.hr.deanoffice.utils;

import android.text.TextUtils;

import com.hr.deanoffice.entity.MessageRecord;

import java.util.List;

/**
 * The conversation list's store: one {@link MessageRecord} per chat partner, work group or
 * business reminder, kept per owner (the logged-in user id). A record that is saved without an
 * owner belongs to the user logged in at the time. The target is the partner's chat name, the
 * room id, or the notice's id; the session id keys the fixed reminder rows (4353...4359).
 */
public class ChatDbManager {

    private static ChatDbManager instance;

    private static final String BY_TARGET_TYPE_OWNER = "targetId = ? AND msgType = ? AND userId = ?";
    private static final String ORDER = "topOrder DESC, time DESC";

    private final EntityTable<MessageRecord> table = new EntityTable<>(MessageRecord.class, "message_record");

    public static synchronized ChatDbManager getInstance() {
        if (instance == null) {
            instance = new ChatDbManager();
        }
        return instance;
    }

    private static String owner() {
        return UserUtils.getUserId();
    }

    private static void stamp(MessageRecord record) {
        if (TextUtils.isEmpty(record.getUserId())) {
            record.setUserId(owner());
        }
        if (TextUtils.isEmpty(record.getRecordId())) {
            record.setRecordId(java.util.UUID.randomUUID().toString());
        }
    }

    // ---- writes -------------------------------------------------------------------------------

    public void insert(MessageRecord record) {
        if (record == null) return;
        stamp(record);
        table.insert(record);
    }

    public void update(MessageRecord record) {
        if (record == null) return;
        stamp(record);
        table.update(record);
    }

    public void delete(MessageRecord record) {
        table.delete(record);
    }

    /** Empties the current user's conversation list. */
    public void deleteAll() {
        table.deleteWhere("userId = ?", owner());
    }

    /** Removes the one-to-one conversation with target owned by ownerId. */
    public void deleteRecord(String target, String ownerId) {
        table.deleteWhere(BY_TARGET_TYPE_OWNER, target, "mag_type_text_message", ownerId);
    }

    /** Removes the group conversation of room owned by ownerId. */
    public void deleteSession(String roomId, String ownerId) {
        table.deleteWhere(BY_TARGET_TYPE_OWNER, roomId, "msg_type_group", ownerId);
    }

    public void deleteByName(String name) {
        table.deleteWhere("name = ? AND userId = ?", name, owner());
    }

    /** Removes the records whose target is key (a customer-service conversation). */
    public void removeRecord(String key) {
        table.deleteWhere("targetId = ? AND userId = ?", key, owner());
    }

    // ---- lists --------------------------------------------------------------------------------

    /** The user's conversation list, pinned rows first (newest pin first), then newest first. */
    public List<MessageRecord> getMessageList(String userId) {
        return table.query("userId = ?", new String[]{EntityTable.args(userId)[0]}, ORDER, null);
    }

    public List<MessageRecord> findByUrlIdAndType(String urlId, String msgType) {
        return table.query("targetId = ? AND msgType = ? AND userId = ?", EntityTable.args(urlId, msgType, owner()), ORDER, null);
    }

    /** Schedule rows keep the schedule code as their target or as the first field of content. */
    public List<MessageRecord> findByScheduleCodeAndType(String scheduleCode, String msgType) {
        return table.query("(targetId = ? OR content LIKE ?) AND msgType = ? AND userId = ?",
                EntityTable.args(scheduleCode, scheduleCode + "<@@deanoffice@@>%", msgType, owner()), ORDER, null);
    }

    // ---- single records -----------------------------------------------------------------------

    /** The record of target and type owned by ownerId, or null. */
    public MessageRecord findRecord(String target, String msgType, String ownerId) {
        return table.first(BY_TARGET_TYPE_OWNER, EntityTable.args(target, msgType, ownerId), ORDER);
    }

    /** The record of target (a room, a conversation) owned by ownerId, or null. */
    public MessageRecord findRecord(String target, String ownerId) {
        return table.first("targetId = ? AND userId = ?", EntityTable.args(target, ownerId), ORDER);
    }

    /** The current user's record of target and type. */
    public MessageRecord queryByUser(String target, String msgType) {
        return findRecord(target, msgType, owner());
    }

    public MessageRecord findSession(String roomId, String ownerId) {
        return findRecord(roomId, "msg_type_group", ownerId);
    }

    public MessageRecord findGroupRecord(String roomId) {
        return findSession(roomId, owner());
    }

    /** The current user's fixed reminder row with this session id. */
    public MessageRecord findBySessionId(String sessionId) {
        return table.first("sessionId = ? AND userId = ?", EntityTable.args(sessionId, owner()), ORDER);
    }

    public MessageRecord findByMessageType(String msgType) {
        return table.first("msgType = ? AND userId = ?", EntityTable.args(msgType, owner()), ORDER);
    }

    public MessageRecord findByTargetId(String target) {
        return table.first("targetId = ? AND userId = ?", EntityTable.args(target, owner()), ORDER);
    }

    public MessageRecord findByRecordId(String recordId) {
        return table.first("recordId = ?", EntityTable.args(recordId), null);
    }

    /** The user's pinned record with the highest pin order, or null when none is pinned. */
    public MessageRecord findTopRecord(String ownerId) {
        return table.first("userId = ? AND topOrder > 0", EntityTable.args(ownerId), "topOrder DESC");
    }

}
