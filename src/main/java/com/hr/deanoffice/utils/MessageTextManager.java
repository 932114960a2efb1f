package com.hr.deanoffice.utils;

import com.hr.deanoffice.bean.dbmodel.DBMsgTextDoInfo;

import java.util.Collections;
import java.util.List;

/**
 * The patient-chat messages (DBMsgTextDoInfo), kept per conversation (msgtext_relation_account,
 * the chat screen's relation key) and chat kind (msgtext_chat_type). Pages are returned oldest
 * first, {@link #PAGE} rows at a time.
 */
public class MessageTextManager {

    public static final int PAGE = 20;

    private static MessageTextManager instance;

    private final EntityTable<DBMsgTextDoInfo> table = new EntityTable<>(DBMsgTextDoInfo.class, "msg_text");

    public static synchronized MessageTextManager getInstance() {
        if (instance == null) {
            instance = new MessageTextManager();
        }
        return instance;
    }

    public void insertMessage(DBMsgTextDoInfo info) {
        table.insert(info);
    }

    public void updateMessage(DBMsgTextDoInfo info) {
        table.update(info);
    }

    private static List<DBMsgTextDoInfo> oldestFirst(List<DBMsgTextDoInfo> newestFirst) {
        Collections.reverse(newestFirst);
        return newestFirst;
    }

    /** The conversation's newest page. */
    public List<DBMsgTextDoInfo> queryMessages(String relationKey, int chatType) {
        return oldestFirst(table.query("msgtext_relation_account = ? AND msgtext_chat_type = ?",
                EntityTable.args(relationKey, chatType), "msgtext_create_time DESC, id DESC", String.valueOf(PAGE)));
    }

    /** The page before time (with pageOnly false: every message before time). */
    public List<DBMsgTextDoInfo> queryOlderMessages(String relationKey, int chatType, Long time, boolean pageOnly) {
        return oldestFirst(table.query("msgtext_relation_account = ? AND msgtext_chat_type = ? AND msgtext_create_time < ?",
                EntityTable.args(relationKey, chatType, time == null ? 0 : time), "msgtext_create_time DESC, id DESC",
                pageOnly ? String.valueOf(PAGE) : null));
    }

    /** The conversation's messages with this uuid (the one just sent or received). */
    public List<DBMsgTextDoInfo> queryMessagesByType(String relationKey, String uuid) {
        return table.query("msgtext_relation_account = ? AND msgtext_relation_uuid = ?",
                EntityTable.args(relationKey, uuid), "msgtext_create_time ASC, id ASC", null);
    }

    /** The conversation's synthetic message of this kind (its type text in content4), or null. */
    public DBMsgTextDoInfo findMessage(String relationKey, int chatType, String type) {
        return table.first("msgtext_relation_account = ? AND msgtext_chat_type = ? AND msgtext_content4 = ?",
                EntityTable.args(relationKey, chatType, type), null);
    }

    /** Every message of the conversation, oldest first (the finished consultation's record). */
    public List<DBMsgTextDoInfo> getTextList(String relationKey, int chatType) {
        return table.query("msgtext_relation_account = ? AND msgtext_chat_type = ?",
                EntityTable.args(relationKey, chatType), "msgtext_create_time ASC, id ASC", null);
    }
}
