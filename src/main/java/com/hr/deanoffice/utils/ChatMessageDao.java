package com.hr.deanoffice.utils;

import android.text.TextUtils;

import com.hr.deanoffice.entity.ChatMessage2;

import java.util.List;

/**
 * The user's friends ({@link ChatMessage2}), kept per owner account. The screens name the owner
 * by the account, the user id or the user name; each is taken as the logged-in user's account.
 */
public class ChatMessageDao {

    private static ChatMessageDao instance;

    private final EntityTable<ChatMessage2> table = new EntityTable<>(ChatMessage2.class, "chat_friend");

    public static synchronized ChatMessageDao getInstance() {
        if (instance == null) {
            instance = new ChatMessageDao();
        }
        return instance;
    }

    /** The logged-in user's account for any of the names the user goes by. */
    static String ownerAccount(String owner) {
        String account = UserUtils.getAccount();
        if (!TextUtils.isEmpty(account) && (TextUtils.equals(owner, UserUtils.getUserId())
                || TextUtils.equals(owner, UserUtils.getUserName()))) {
            return account;
        }
        return owner;
    }

    public void insert(ChatMessage2 friend) {
        if (friend == null) return;
        friend.setOwnerAccount(ownerAccount(friend.getOwnerAccount()));
        table.insert(friend);
    }

    public void update(ChatMessage2 friend) {
        if (friend == null) return;
        friend.setOwnerAccount(ownerAccount(friend.getOwnerAccount()));
        table.update(friend);
    }

    /** The owner's friend with this code, or null. */
    public ChatMessage2 find(String owner, String userCode) {
        return table.first("ownerAccount = ? AND userCode = ?", EntityTable.args(ownerAccount(owner), userCode), null);
    }

    public ChatMessage2 findFriend(String owner, String userCode) {
        return find(owner, userCode);
    }

    /** The owner's friends by name. */
    public List<ChatMessage2> queryFriends(String owner) {
        return table.query("ownerAccount = ?", EntityTable.args(ownerAccount(owner)), "userName ASC", null);
    }

    public List<ChatMessage2> getFriends(String owner) {
        return queryFriends(owner);
    }

    public List<ChatMessage2> queryMessages(String owner) {
        return queryFriends(owner);
    }

    public void delete(ChatMessage2 friend) {
        table.delete(friend);
    }
}
