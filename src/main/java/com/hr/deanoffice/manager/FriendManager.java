package com.hr.deanoffice.manager;

import android.text.TextUtils;

import com.hr.deanoffice.data.config.ServerConfig;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.MessageBuilder;
import org.jivesoftware.smack.packet.StanzaBuilder;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.impl.JidCreate;

import java.net.InetAddress;

/**
 * The chat (XMPP) connection of the logged-in user. User names on the chat server are the users'
 * openFire names; a name is qualified with ServerConfig's domain unless the caller names another
 * one. Message bodies are the JSON forms of MessageInfo / IMMessageInfo.
 * <p>
 * The server's address is a setting: system properties "deanoffice.xmppHost" (default 127.0.0.1)
 * and "deanoffice.xmppPort" (default 15222, the port of stubs/xmpp/prosody.cfg.lua).
 */
public class FriendManager {

    private static final String DEFAULT_HOST = "127.0.0.1";
    private static final int DEFAULT_PORT = 15222;

    private static FriendManager instance;

    /** Null until the first login; after a failed login it is there but not connected. */
    public XMPPTCPConnection connection;

    private OnMessageListener onMessageListener;

    /**
     * Receives every incoming chat message: the sender's user name (without domain) and the body,
     * which is the JSON the sender's sendMessage / sendImMessage was given. Called on Smack's
     * listener thread.
     */
    public interface OnMessageListener {
        void onMessage(String fromUser, String json);
    }

    private FriendManager() {
    }

    public static synchronized FriendManager getInstance() {
        if (instance == null) {
            instance = new FriendManager();
        }
        return instance;
    }

    public XMPPTCPConnection getConnection() {
        return connection;
    }

    /** True while logged in to the chat server, i.e. messages can be sent. */
    public boolean isConnected() {
        return connection != null && connection.isAuthenticated();
    }

    public void setOnMessageListener(OnMessageListener listener) {
        onMessageListener = listener;
    }

    /**
     * Connects to the chat server and logs in. A connection already logged in as the same user is
     * kept; any other is closed first. Blocks on the network, so it must not run on the main
     * thread.
     *
     * @return whether the user is logged in afterwards
     */
    public synchronized boolean login(String userName, String password) {
        if (isConnected() && connection.getUser() != null
                && TextUtils.equals(connection.getUser().getLocalpart().toString(), userName)) {
            return true;
        }
        release();
        try {
            XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration.builder()
                    .setXmppDomain(ServerConfig.getInstance().getDomainName())
                    .setHostAddress(InetAddress.getByName(System.getProperty("deanoffice.xmppHost", DEFAULT_HOST)))
                    .setPort(Integer.getInteger("deanoffice.xmppPort", DEFAULT_PORT))
                    .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                    .setUsernameAndPassword(userName, password)
                    .build();
            connection = new XMPPTCPConnection(config);
            // Friends are added by the app's own request/accept messages (msg_type_add_friend);
            // the subscription that addFriend then asks for is granted without asking again.
            Roster.getInstanceFor(connection).setSubscriptionMode(Roster.SubscriptionMode.accept_all);
            ChatManager.getInstanceFor(connection).addIncomingListener((from, message, chat) -> {
                OnMessageListener listener = onMessageListener;
                if (listener != null && message.getBody() != null) {
                    listener.onMessage(from.getLocalpart().toString(), message.getBody());
                }
            });
            connection.connect().login();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Kept, closed, so that callers asking connection.isConnected() get false.
            if (connection != null) {
                connection.disconnect();
            }
            return false;
        }
    }

    /** Sends json to toUser on ServerConfig's domain. */
    public boolean sendMessage(String json, String toUser) {
        return send(json, toUser, ServerConfig.getInstance().getDomainName(), null);
    }

    /**
     * Sends json to to@toDomainName (ServerConfig's domain when none is given). msgId becomes the
     * stanza id, so that the message can be matched to the sender's local row.
     */
    public boolean sendImMessage(String json, String to, String toDomainName, String msgId) {
        String domain = TextUtils.isEmpty(toDomainName) ? ServerConfig.getInstance().getDomainName() : toDomainName;
        return send(json, to, domain, msgId);
    }

    private boolean send(String json, String user, String domain, String stanzaId) {
        if (!isConnected() || TextUtils.isEmpty(user)) {
            return false;
        }
        try {
            EntityBareJid jid = JidCreate.entityBareFrom(user + "@" + domain);
            MessageBuilder builder = TextUtils.isEmpty(stanzaId)
                    ? connection.getStanzaFactory().buildMessageStanza()
                    : StanzaBuilder.buildMessage(stanzaId);
            connection.sendStanza(builder.to(jid).ofType(Message.Type.chat).setBody(json).build());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Puts user (on ServerConfig's domain) into the roster under name and groupName, and asks for
     * the presence subscription.
     */
    public boolean addFriend(String user, String name, String groupName) {
        if (!isConnected() || TextUtils.isEmpty(user)) {
            return false;
        }
        try {
            EntityBareJid jid = JidCreate.entityBareFrom(user + "@" + ServerConfig.getInstance().getDomainName());
            Roster.getInstanceFor(connection).createItemAndRequestSubscription(jid, name, new String[]{groupName});
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Takes user (on ServerConfig's domain) out of the roster. */
    public boolean removeFriend(String user) {
        if (!isConnected() || TextUtils.isEmpty(user)) {
            return false;
        }
        try {
            Roster roster = Roster.getInstanceFor(connection);
            org.jivesoftware.smack.roster.RosterEntry entry = roster.getEntry(
                    JidCreate.entityBareFrom(user + "@" + ServerConfig.getInstance().getDomainName()));
            if (entry != null) {
                roster.removeEntry(entry);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Logs out: closes the connection and drops it together with its roster.
     */
    public synchronized void release() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }
}
