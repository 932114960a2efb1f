package com.hr.deanoffice.utils;

import com.hr.deanoffice.entity.ChatMessage;

import java.util.Collections;
import java.util.List;

/**
 * The one-to-one chat messages ({@link ChatMessage}), kept per conversation key (the peer's chat
 * name followed by the user's). Pages are returned oldest first, {@link #PAGE} rows at a time.
 */
public class MessageDao {

    public static final int PAGE = 20;

    private static MessageDao instance;

    private final EntityTable<ChatMessage> table = new EntityTable<>(ChatMessage.class, "chat_message");

    public static synchronized MessageDao getInstance() {
        if (instance == null) {
            instance = new MessageDao();
        }
        return instance;
    }

    public void insert(ChatMessage message) {
        table.insert(message);
    }

    public void update(ChatMessage message) {
        table.update(message);
    }

    public void delete(ChatMessage message) {
        table.delete(message);
    }

    public ChatMessage findById(Long id) {
        return id == null ? null : table.first("id = ?", String.valueOf(id));
    }

    /** The newest message exchanged with peer, or null. */
    public ChatMessage findByKey(String peer) {
        return table.first("relationUser = ?", EntityTable.args(peer), "time DESC, id DESC");
    }

    /** Clears the whole conversation with peer. */
    public void deleteByRelation(String peer) {
        table.deleteWhere("relationUser = ?", EntityTable.args(peer));
    }

    private static List<ChatMessage> oldestFirst(List<ChatMessage> newestFirst) {
        Collections.reverse(newestFirst);
        return newestFirst;
    }

    /** The newest page of the conversation. */
    public List<ChatMessage> queryLatest(String conversationKey) {
        return oldestFirst(table.query("conversationKey = ?", EntityTable.args(conversationKey),
                "time DESC, id DESC", String.valueOf(PAGE)));
    }

    /** The page before time (with pageOnly false: every message before time). */
    public List<ChatMessage> queryBefore(String conversationKey, long time, boolean pageOnly) {
        return oldestFirst(table.query("conversationKey = ? AND time < ?", EntityTable.args(conversationKey, time),
                "time DESC, id DESC", pageOnly ? String.valueOf(PAGE) : null));
    }

    /** Every message from time on (the chat screen is told a new message's time). */
    public List<ChatMessage> queryAfter(String conversationKey, long time) {
        return table.query("conversationKey = ? AND time >= ?", EntityTable.args(conversationKey, time),
                "time ASC, id ASC", null);
    }

    /** The conversation from startTime on (a search hit and what followed it). */
    public List<ChatMessage> queryChatHistory(String conversationKey, long startTime) {
        return table.query("conversationKey = ? AND time >= ?", EntityTable.args(conversationKey, startTime),
                "time ASC, id ASC", null);
    }

    /** The picture messages exchanged with peer, oldest first. */
    public List<ChatMessage> queryImageMessages(String peer) {
        return table.query("relationUser = ? AND msgType = ?", EntityTable.args(peer, "msg_type_img"),
                "time ASC, id ASC", null);
    }

    /** Text messages containing keyword, newest first, a page from offset start. */
    public List<ChatMessage> searchMessages(String keyword, int start) {
        return table.query("content LIKE ? AND (msgType IS NULL OR msgType = ?)",
                EntityTable.args("%" + keyword + "%", "msg_type_text"), "time DESC, id DESC", start + "," + PAGE);
    }
}
