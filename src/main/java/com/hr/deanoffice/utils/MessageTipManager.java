package com.hr.deanoffice.utils;

import com.hr.deanoffice.bean.dbmodel.DBMsgTipDoInfo;
import com.hr.deanoffice.gen.DBMsgTipDoInfoDao;
import com.hr.deanoffice.gen.DaoMaster;
import com.hr.deanoffice.gen.DaoSession;
import com.hr.deanoffice.parent.base.APPApplication;

import java.util.List;

/**
 * The patient-chat tips (DBMsgTipDoInfo through greenDAO, database "hr_im.db"): one row per
 * patient conversation of the user (msgtip_relation_account), with its last message, unread mark,
 * pin and state (msgtip_is_jump: 2 = finished).
 */
public class MessageTipManager {

    public static final String DB_NAME = "hr_im.db";

    private static MessageTipManager instance;

    private DaoSession session;
    /** The application the session was opened for (a new process state opens it again). */
    private android.content.Context openedFor;

    public static synchronized MessageTipManager getInstance() {
        if (instance == null) {
            instance = new MessageTipManager();
        }
        return instance;
    }

    private synchronized DBMsgTipDoInfoDao dao() {
        if (session == null || openedFor != APPApplication.getInstance()) {
            openedFor = APPApplication.getInstance();
            session = DaoMaster.newDevSession(openedFor, DB_NAME);
        }
        return session.getDBMsgTipDoInfoDao();
    }

    /** The user's conversations of a chat kind (9 inquiry, 10 exam, 11 follow-up, 12 family doctor), pinned first, newest first. */
    public List<DBMsgTipDoInfo> getTipList(String account, int chatViewType) {
        return dao().queryBuilder()
                .where(DBMsgTipDoInfoDao.Properties.msgtipRelationAccount.eq(account == null ? "" : account),
                        DBMsgTipDoInfoDao.Properties.msgtipChatViewType.eq(chatViewType))
                .orderDesc(DBMsgTipDoInfoDao.Properties.msgtipIsTop, DBMsgTipDoInfoDao.Properties.msgtipCreateTime)
                .list();
    }

    /** The user's tip of conversation relationKey whose type (or relation uuid) is key, or null. */
    public DBMsgTipDoInfo findTip(String account, String relationKey, String key) {
        List<DBMsgTipDoInfo> list = dao().queryRaw(
                "WHERE T.MSGTIP_RELATION_ACCOUNT = ? AND T.MSGTIP_CHAT_RELATION_ACCOUNT = ? "
                        + "AND (T.MSGTIP_MSG_TYPE = ? OR T.MSGTIP_RELATION_UUID = ?) LIMIT 1",
                s(account), s(relationKey), s(key), s(key));
        return list.isEmpty() ? null : list.get(0);
    }

    /** How many of the user's tips with this relation uuid are unread. */
    public int getUnreadCount(String account, String uuid) {
        return (int) dao().queryBuilder()
                .where(DBMsgTipDoInfoDao.Properties.msgtipRelationAccount.eq(s(account)),
                        DBMsgTipDoInfoDao.Properties.msgtipRelationUuid.eq(s(uuid)),
                        DBMsgTipDoInfoDao.Properties.msgtipIsRead.notEq(true))
                .count();
    }

    public void insertTip(DBMsgTipDoInfo info) {
        dao().insert(info);
    }

    public void updateTip(DBMsgTipDoInfo info) {
        dao().update(info);
    }

    /** Sets the state (msgtip_is_jump) of the tips of order ordersNo. */
    public void updateTipState(String ordersNo, int state) {
        List<DBMsgTipDoInfo> list = dao().queryRaw("WHERE T.MSGTIP_RELATION_UUID = ? OR T.MSGTIP_CONTENT8 = ?", s(ordersNo), s(ordersNo));
        for (DBMsgTipDoInfo info : list) {
            info.setMsgtip_is_jump(state);
            dao().update(info);
        }
    }

    private static String s(String v) {
        return v == null ? "" : v;
    }
}
