/*
 * Maps DBMsgTipDoInfo objects to and from the SQLite table DBMSG_TIP_DO_INFO through greenDAO's
 * AbstractDao, with a Long key held in the "_id" column. createTable and dropTable manage the
 * table itself. The two bindValues overloads copy an entity's 47 fields into statement parameters
 * 1 to 47. The two readEntity overloads read cursor columns offset+0 to offset+46 back into an
 * entity, and updateKeyAfterInsert writes the new row id into the entity after an insert. The
 * column order in Properties, in the CREATE TABLE text, in both bindValues overloads and in both
 * readEntity overloads is one shared contract, so a column added or moved must be changed in all
 * of them together.
 */
package com.hr.deanoffice.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.hr.deanoffice.bean.dbmodel.DBMsgTipDoInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DBMSG_TIP_DO_INFO".
 */
public class DBMsgTipDoInfoDao extends AbstractDao<DBMsgTipDoInfo, Long> {

    /**
     * Same name as the quoted table name in createTable and dropTable. The SQL there is written
     * out in full rather than built from this constant, so renaming the table means editing all
     * three places.
     */
    public static final String TABLENAME = "DBMSG_TIP_DO_INFO";

    /**
     * Properties of entity DBMsgTipDoInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a property name, a primary-key flag and a
         * column name. The ordinal equals the column's cursor offset in readEntity and is one less
         * than its parameter index in bindValues. For example, msgtipTitle is ordinal 19, is read
         * from offset+19 and is bound at index 20. id is the only property whose primary-key flag
         * is true, and it maps to "_id".
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * This is the first of the nullable TEXT columns. Like the others, it is bound only when
         * it is non-null and is read back as null when the column holds NULL.
         */
        public final static Property msgtipRelationUuid = new Property(1, String.class, "msgtip_relation_uuid", false, "MSGTIP_RELATION_UUID");
        public final static Property msgtipMsgId = new Property(2, String.class, "msgtip_msg_id", false, "MSGTIP_MSG_ID");
        public final static Property msgtipMsgType = new Property(3, String.class, "msgtip_msg_type", false, "MSGTIP_MSG_TYPE");
        public final static Property msgtipChatRelationAccount = new Property(4, String.class, "msgtip_chat_relation_account", false, "MSGTIP_CHAT_RELATION_ACCOUNT");
        /**
         * This is the only property with a primitive type (int.class). That matches its NOT NULL
         * column in createTable, the bindLong call with no null check in bindValues, and the plain
         * getInt with no isNull check in readEntity.
         */
        public final static Property msgtipChatViewType = new Property(5, int.class, "msgtip_chat_view_type", false, "MSGTIP_CHAT_VIEW_TYPE");
        /**
         * This uses boxed Integer, unlike msgtipChatViewType, so a missing value is stored as SQL
         * NULL and read back as null rather than as 0.
         */
        public final static Property msgtipType = new Property(6, Integer.class, "msgtip_type", false, "MSGTIP_TYPE");
        /**
         * This Long value goes into an INTEGER column through bindLong and is read back with
         * getLong, so the full 64-bit range round-trips.
         */
        public final static Property msgtipCreateTime = new Property(7, Long.class, "msgtip_create_time", false, "MSGTIP_CREATE_TIME");
        public final static Property msgtipRelationAccount = new Property(8, String.class, "msgtip_relation_account", false, "MSGTIP_RELATION_ACCOUNT");
        public final static Property msgtipFrom = new Property(9, String.class, "msgtip_from", false, "MSGTIP_FROM");
        public final static Property msgtipFromPatientid = new Property(10, String.class, "msgtip_from_patientid", false, "MSGTIP_FROM_PATIENTID");
        public final static Property msgtipFromName = new Property(11, String.class, "msgtip_from_name", false, "MSGTIP_FROM_NAME");
        public final static Property msgtipFromRosterPhoto = new Property(12, String.class, "msgtip_from_roster_photo", false, "MSGTIP_FROM_ROSTER_PHOTO");
        public final static Property msgtipFromDomainName = new Property(13, String.class, "msgtip_from_domain_name", false, "MSGTIP_FROM_DOMAIN_NAME");
        public final static Property msgtipTo = new Property(14, String.class, "msgtip_to", false, "MSGTIP_TO");
        public final static Property msgtipToPatientid = new Property(15, String.class, "msgtip_to_patientid", false, "MSGTIP_TO_PATIENTID");
        public final static Property msgtipToName = new Property(16, String.class, "msgtip_to_name", false, "MSGTIP_TO_NAME");
        public final static Property msgtipToRosterPhoto = new Property(17, String.class, "msgtip_to_roster_photo", false, "MSGTIP_TO_ROSTER_PHOTO");
        public final static Property msgtipToDomainName = new Property(18, String.class, "msgtip_to_domain_name", false, "MSGTIP_TO_DOMAIN_NAME");
        public final static Property msgtipTitle = new Property(19, String.class, "msgtip_title", false, "MSGTIP_TITLE");
        public final static Property msgtipContent = new Property(20, String.class, "msgtip_content", false, "MSGTIP_CONTENT");
        public final static Property msgtipContent1 = new Property(21, String.class, "msgtip_content1", false, "MSGTIP_CONTENT1");
        public final static Property msgtipContent2 = new Property(22, String.class, "msgtip_content2", false, "MSGTIP_CONTENT2");
        public final static Property msgtipContent3 = new Property(23, String.class, "msgtip_content3", false, "MSGTIP_CONTENT3");
        public final static Property msgtipContent4 = new Property(24, String.class, "msgtip_content4", false, "MSGTIP_CONTENT4");
        public final static Property msgtipContent5 = new Property(25, String.class, "msgtip_content5", false, "MSGTIP_CONTENT5");
        public final static Property msgtipContent6 = new Property(26, String.class, "msgtip_content6", false, "MSGTIP_CONTENT6");
        public final static Property msgtipContent7 = new Property(27, String.class, "msgtip_content7", false, "MSGTIP_CONTENT7");
        public final static Property msgtipContent8 = new Property(28, String.class, "msgtip_content8", false, "MSGTIP_CONTENT8");
        public final static Property msgtipContent9 = new Property(29, String.class, "msgtip_content9", false, "MSGTIP_CONTENT9");
        public final static Property msgtipContent10 = new Property(30, String.class, "msgtip_content10", false, "MSGTIP_CONTENT10");
        public final static Property msgtipContent11 = new Property(31, String.class, "msgtip_content11", false, "MSGTIP_CONTENT11");
        public final static Property msgtipContent12 = new Property(32, String.class, "msgtip_content12", false, "MSGTIP_CONTENT12");
        public final static Property msgtipContent13 = new Property(33, String.class, "msgtip_content13", false, "MSGTIP_CONTENT13");
        public final static Property msgtipContent14 = new Property(34, String.class, "msgtip_content14", false, "MSGTIP_CONTENT14");
        public final static Property msgtipContent15 = new Property(35, String.class, "msgtip_content15", false, "MSGTIP_CONTENT15");
        /**
         * Integer properties from here to ordinal 42 are stored as INTEGER. They are bound through
         * bindLong and read back with getInt, so a stored value outside the int range would be cut
         * down on reading.
         */
        public final static Property msgtipIsJump = new Property(36, Integer.class, "msgtip_is_jump", false, "MSGTIP_IS_JUMP");
        /**
         * Boolean properties are stored in INTEGER columns: true is written as 1 and false as 0.
         * On reading, any non-zero value becomes true.
         */
        public final static Property msgtipIsRead = new Property(37, Boolean.class, "msgtip_is_read", false, "MSGTIP_IS_READ");
        public final static Property msgtipIsTop = new Property(38, Integer.class, "msgtip_is_top", false, "MSGTIP_IS_TOP");
        public final static Property msgtipSaveTop = new Property(39, Integer.class, "msgtip_save_top", false, "MSGTIP_SAVE_TOP");
        public final static Property msgtipSortType = new Property(40, Integer.class, "msgtip_sort_type", false, "MSGTIP_SORT_TYPE");
        public final static Property msgtipVisible = new Property(41, Integer.class, "msgtip_visible", false, "MSGTIP_VISIBLE");
        public final static Property msgtipNoticeSign = new Property(42, Integer.class, "msgtip_notice_sign", false, "MSGTIP_NOTICE_SIGN");
        public final static Property msgtipGroupCreateAccount = new Property(43, String.class, "msgtip_group_create_account", false, "MSGTIP_GROUP_CREATE_ACCOUNT");
        /**
         * Despite the flag-like name, this property is a String in a TEXT column. It is bound with
         * bindString and read with getString, with no boolean conversion.
         */
        public final static Property msgtipIsSucceed = new Property(44, String.class, "msgtip_is_succeed", false, "MSGTIP_IS_SUCCEED");
        public final static Property msgtipIsDelete = new Property(45, Boolean.class, "msgtip_is_delete", false, "MSGTIP_IS_DELETE");
        /**
         * This is the last property, ordinal 46. That gives 47 properties in all, matching the 47
         * columns in createTable and the 47 parameters bound in bindValues.
         */
        public final static Property msgtipIsLogin = new Property(46, Boolean.class, "msgtip_is_login", false, "MSGTIP_IS_LOGIN");
    }


    /**
     * Hands the config and the owning DaoSession straight to AbstractDao. All statement
     * preparation and the identity scope come from there, and this class only adds the per-column
     * mapping.
     */
    public DBMsgTipDoInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes "CREATE TABLE IF NOT EXISTS ...", so
        // running it against an existing table does nothing. When it is false, SQLite raises an
        // error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id INTEGER PRIMARY KEY AUTOINCREMENT" makes SQLite choose the key whenever parameter 1
        // is left NULL on insert. MSGTIP_CHAT_VIEW_TYPE is the only other column with a constraint
        // (NOT NULL). The trailing index comments give each column's position, which bindValues
        // and readEntity depend on.
        db.execSQL("CREATE TABLE " + constraint + "\"DBMSG_TIP_DO_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MSGTIP_RELATION_UUID\" TEXT," + // 1: msgtip_relation_uuid
                "\"MSGTIP_MSG_ID\" TEXT," + // 2: msgtip_msg_id
                "\"MSGTIP_MSG_TYPE\" TEXT," + // 3: msgtip_msg_type
                "\"MSGTIP_CHAT_RELATION_ACCOUNT\" TEXT," + // 4: msgtip_chat_relation_account
                "\"MSGTIP_CHAT_VIEW_TYPE\" INTEGER NOT NULL ," + // 5: msgtip_chat_view_type
                "\"MSGTIP_TYPE\" INTEGER," + // 6: msgtip_type
                "\"MSGTIP_CREATE_TIME\" INTEGER," + // 7: msgtip_create_time
                "\"MSGTIP_RELATION_ACCOUNT\" TEXT," + // 8: msgtip_relation_account
                "\"MSGTIP_FROM\" TEXT," + // 9: msgtip_from
                "\"MSGTIP_FROM_PATIENTID\" TEXT," + // 10: msgtip_from_patientid
                "\"MSGTIP_FROM_NAME\" TEXT," + // 11: msgtip_from_name
                "\"MSGTIP_FROM_ROSTER_PHOTO\" TEXT," + // 12: msgtip_from_roster_photo
                "\"MSGTIP_FROM_DOMAIN_NAME\" TEXT," + // 13: msgtip_from_domain_name
                "\"MSGTIP_TO\" TEXT," + // 14: msgtip_to
                "\"MSGTIP_TO_PATIENTID\" TEXT," + // 15: msgtip_to_patientid
                "\"MSGTIP_TO_NAME\" TEXT," + // 16: msgtip_to_name
                "\"MSGTIP_TO_ROSTER_PHOTO\" TEXT," + // 17: msgtip_to_roster_photo
                "\"MSGTIP_TO_DOMAIN_NAME\" TEXT," + // 18: msgtip_to_domain_name
                "\"MSGTIP_TITLE\" TEXT," + // 19: msgtip_title
                "\"MSGTIP_CONTENT\" TEXT," + // 20: msgtip_content
                "\"MSGTIP_CONTENT1\" TEXT," + // 21: msgtip_content1
                "\"MSGTIP_CONTENT2\" TEXT," + // 22: msgtip_content2
                "\"MSGTIP_CONTENT3\" TEXT," + // 23: msgtip_content3
                "\"MSGTIP_CONTENT4\" TEXT," + // 24: msgtip_content4
                "\"MSGTIP_CONTENT5\" TEXT," + // 25: msgtip_content5
                "\"MSGTIP_CONTENT6\" TEXT," + // 26: msgtip_content6
                "\"MSGTIP_CONTENT7\" TEXT," + // 27: msgtip_content7
                "\"MSGTIP_CONTENT8\" TEXT," + // 28: msgtip_content8
                "\"MSGTIP_CONTENT9\" TEXT," + // 29: msgtip_content9
                "\"MSGTIP_CONTENT10\" TEXT," + // 30: msgtip_content10
                "\"MSGTIP_CONTENT11\" TEXT," + // 31: msgtip_content11
                "\"MSGTIP_CONTENT12\" TEXT," + // 32: msgtip_content12
                "\"MSGTIP_CONTENT13\" TEXT," + // 33: msgtip_content13
                "\"MSGTIP_CONTENT14\" TEXT," + // 34: msgtip_content14
                "\"MSGTIP_CONTENT15\" TEXT," + // 35: msgtip_content15
                "\"MSGTIP_IS_JUMP\" INTEGER," + // 36: msgtip_is_jump
                "\"MSGTIP_IS_READ\" INTEGER," + // 37: msgtip_is_read
                "\"MSGTIP_IS_TOP\" INTEGER," + // 38: msgtip_is_top
                "\"MSGTIP_SAVE_TOP\" INTEGER," + // 39: msgtip_save_top
                "\"MSGTIP_SORT_TYPE\" INTEGER," + // 40: msgtip_sort_type
                "\"MSGTIP_VISIBLE\" INTEGER," + // 41: msgtip_visible
                "\"MSGTIP_NOTICE_SIGN\" INTEGER," + // 42: msgtip_notice_sign
                "\"MSGTIP_GROUP_CREATE_ACCOUNT\" TEXT," + // 43: msgtip_group_create_account
                "\"MSGTIP_IS_SUCCEED\" TEXT," + // 44: msgtip_is_succeed
                "\"MSGTIP_IS_DELETE\" INTEGER," + // 45: msgtip_is_delete
                "\"MSGTIP_IS_LOGIN\" INTEGER);"); // 46: msgtip_is_login
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, dropping a table that is absent is a no-op. When it is false,
        // SQLite raises an error in that case. Every row is lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBMSG_TIP_DO_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DBMsgTipDoInfo entity) {
        // The statement may be reused for many entities. Clearing first resets every parameter to
        // NULL, so a field that is null now does not keep a value bound for an earlier entity.
        // Each null check below then simply leaves its slot NULL.
        stmt.clearBindings();
 
        // When id is null, parameter 1 stays NULL and the AUTOINCREMENT key lets SQLite assign a
        // new row id on insert. When id is set, that value is written as the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Parameter indices are 1-based while Property ordinals are 0-based. msgtip_relation_uuid
        // is ordinal 1, so it goes to index 2.
        String msgtip_relation_uuid = entity.getMsgtip_relation_uuid();
        if (msgtip_relation_uuid != null) {
            stmt.bindString(2, msgtip_relation_uuid);
        }
 
        String msgtip_msg_id = entity.getMsgtip_msg_id();
        if (msgtip_msg_id != null) {
            stmt.bindString(3, msgtip_msg_id);
        }
 
        String msgtip_msg_type = entity.getMsgtip_msg_type();
        if (msgtip_msg_type != null) {
            stmt.bindString(4, msgtip_msg_type);
        }
 
        String msgtip_chat_relation_account = entity.getMsgtip_chat_relation_account();
        if (msgtip_chat_relation_account != null) {
            stmt.bindString(5, msgtip_chat_relation_account);
        }
        // This value is bound unconditionally because the getter returns a primitive int. That
        // always satisfies the column's NOT NULL constraint, and an unset field is written as 0.
        stmt.bindLong(6, entity.getMsgtip_chat_view_type());
 
        // The Integer is unboxed and widened to long for bindLong. A null skips the bind, so the
        // column stays NULL.
        Integer msgtip_type = entity.getMsgtip_type();
        if (msgtip_type != null) {
            stmt.bindLong(7, msgtip_type);
        }
 
        // This long is bound as-is, so any long value is stored without loss.
        Long msgtip_create_time = entity.getMsgtip_create_time();
        if (msgtip_create_time != null) {
            stmt.bindLong(8, msgtip_create_time);
        }
 
        String msgtip_relation_account = entity.getMsgtip_relation_account();
        if (msgtip_relation_account != null) {
            stmt.bindString(9, msgtip_relation_account);
        }
 
        String msgtip_from = entity.getMsgtip_from();
        if (msgtip_from != null) {
            stmt.bindString(10, msgtip_from);
        }
 
        String msgtip_from_patientid = entity.getMsgtip_from_patientid();
        if (msgtip_from_patientid != null) {
            stmt.bindString(11, msgtip_from_patientid);
        }
 
        String msgtip_from_name = entity.getMsgtip_from_name();
        if (msgtip_from_name != null) {
            stmt.bindString(12, msgtip_from_name);
        }
 
        String msgtip_from_roster_photo = entity.getMsgtip_from_roster_photo();
        if (msgtip_from_roster_photo != null) {
            stmt.bindString(13, msgtip_from_roster_photo);
        }
 
        String msgtip_from_domain_name = entity.getMsgtip_from_domain_name();
        if (msgtip_from_domain_name != null) {
            stmt.bindString(14, msgtip_from_domain_name);
        }
 
        String msgtip_to = entity.getMsgtip_to();
        if (msgtip_to != null) {
            stmt.bindString(15, msgtip_to);
        }
 
        String msgtip_to_patientid = entity.getMsgtip_to_patientid();
        if (msgtip_to_patientid != null) {
            stmt.bindString(16, msgtip_to_patientid);
        }
 
        String msgtip_to_name = entity.getMsgtip_to_name();
        if (msgtip_to_name != null) {
            stmt.bindString(17, msgtip_to_name);
        }
 
        String msgtip_to_roster_photo = entity.getMsgtip_to_roster_photo();
        if (msgtip_to_roster_photo != null) {
            stmt.bindString(18, msgtip_to_roster_photo);
        }
 
        String msgtip_to_domain_name = entity.getMsgtip_to_domain_name();
        if (msgtip_to_domain_name != null) {
            stmt.bindString(19, msgtip_to_domain_name);
        }
 
        String msgtip_title = entity.getMsgtip_title();
        if (msgtip_title != null) {
            stmt.bindString(20, msgtip_title);
        }
 
        // msgtip_content and msgtip_content1 through msgtip_content15 fill the consecutive indices
        // 21 to 36. Each one follows the same rule: bound only when non-null.
        String msgtip_content = entity.getMsgtip_content();
        if (msgtip_content != null) {
            stmt.bindString(21, msgtip_content);
        }
 
        String msgtip_content1 = entity.getMsgtip_content1();
        if (msgtip_content1 != null) {
            stmt.bindString(22, msgtip_content1);
        }
 
        String msgtip_content2 = entity.getMsgtip_content2();
        if (msgtip_content2 != null) {
            stmt.bindString(23, msgtip_content2);
        }
 
        String msgtip_content3 = entity.getMsgtip_content3();
        if (msgtip_content3 != null) {
            stmt.bindString(24, msgtip_content3);
        }
 
        String msgtip_content4 = entity.getMsgtip_content4();
        if (msgtip_content4 != null) {
            stmt.bindString(25, msgtip_content4);
        }
 
        String msgtip_content5 = entity.getMsgtip_content5();
        if (msgtip_content5 != null) {
            stmt.bindString(26, msgtip_content5);
        }
 
        String msgtip_content6 = entity.getMsgtip_content6();
        if (msgtip_content6 != null) {
            stmt.bindString(27, msgtip_content6);
        }
 
        String msgtip_content7 = entity.getMsgtip_content7();
        if (msgtip_content7 != null) {
            stmt.bindString(28, msgtip_content7);
        }
 
        String msgtip_content8 = entity.getMsgtip_content8();
        if (msgtip_content8 != null) {
            stmt.bindString(29, msgtip_content8);
        }
 
        String msgtip_content9 = entity.getMsgtip_content9();
        if (msgtip_content9 != null) {
            stmt.bindString(30, msgtip_content9);
        }
 
        String msgtip_content10 = entity.getMsgtip_content10();
        if (msgtip_content10 != null) {
            stmt.bindString(31, msgtip_content10);
        }
 
        String msgtip_content11 = entity.getMsgtip_content11();
        if (msgtip_content11 != null) {
            stmt.bindString(32, msgtip_content11);
        }
 
        String msgtip_content12 = entity.getMsgtip_content12();
        if (msgtip_content12 != null) {
            stmt.bindString(33, msgtip_content12);
        }
 
        String msgtip_content13 = entity.getMsgtip_content13();
        if (msgtip_content13 != null) {
            stmt.bindString(34, msgtip_content13);
        }
 
        String msgtip_content14 = entity.getMsgtip_content14();
        if (msgtip_content14 != null) {
            stmt.bindString(35, msgtip_content14);
        }
 
        String msgtip_content15 = entity.getMsgtip_content15();
        if (msgtip_content15 != null) {
            stmt.bindString(36, msgtip_content15);
        }
 
        Integer msgtip_is_jump = entity.getMsgtip_is_jump();
        if (msgtip_is_jump != null) {
            stmt.bindLong(37, msgtip_is_jump);
        }
 
        // The Boolean is turned into 1 or 0 here. For example, true binds 1L at index 38.
        // readEntity reverses this with getShort(...) != 0.
        Boolean msgtip_is_read = entity.getMsgtip_is_read();
        if (msgtip_is_read != null) {
            stmt.bindLong(38, msgtip_is_read ? 1L: 0L);
        }
 
        Integer msgtip_is_top = entity.getMsgtip_is_top();
        if (msgtip_is_top != null) {
            stmt.bindLong(39, msgtip_is_top);
        }
 
        Integer msgtip_save_top = entity.getMsgtip_save_top();
        if (msgtip_save_top != null) {
            stmt.bindLong(40, msgtip_save_top);
        }
 
        Integer msgtip_sort_type = entity.getMsgtip_sort_type();
        if (msgtip_sort_type != null) {
            stmt.bindLong(41, msgtip_sort_type);
        }
 
        Integer msgtip_visible = entity.getMsgtip_visible();
        if (msgtip_visible != null) {
            stmt.bindLong(42, msgtip_visible);
        }
 
        Integer msgtip_notice_sign = entity.getMsgtip_notice_sign();
        if (msgtip_notice_sign != null) {
            stmt.bindLong(43, msgtip_notice_sign);
        }
 
        String msgtip_group_create_account = entity.getMsgtip_group_create_account();
        if (msgtip_group_create_account != null) {
            stmt.bindString(44, msgtip_group_create_account);
        }
 
        // Bound as text, unlike the Boolean flags around it, so whatever string the entity holds
        // is stored unchanged.
        String msgtip_is_succeed = entity.getMsgtip_is_succeed();
        if (msgtip_is_succeed != null) {
            stmt.bindString(45, msgtip_is_succeed);
        }
 
        Boolean msgtip_is_delete = entity.getMsgtip_is_delete();
        if (msgtip_is_delete != null) {
            stmt.bindLong(46, msgtip_is_delete ? 1L: 0L);
        }
 
        // Index 47 is the last parameter and matches the 47th column, MSGTIP_IS_LOGIN. Binding
        // past 47 would fail because the statement has only 47 parameters.
        Boolean msgtip_is_login = entity.getMsgtip_is_login();
        if (msgtip_is_login != null) {
            stmt.bindLong(47, msgtip_is_login ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBMsgTipDoInfo entity) {
        // This overload does the same thing for Android's own SQLiteStatement, with the same
        // indices and null rules. The two overloads must stay identical, or rows written through
        // one path would differ from rows written through the other.
        stmt.clearBindings();
 
        // As in the other overload, a null id leaves index 1 NULL so SQLite generates the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String msgtip_relation_uuid = entity.getMsgtip_relation_uuid();
        if (msgtip_relation_uuid != null) {
            stmt.bindString(2, msgtip_relation_uuid);
        }
 
        String msgtip_msg_id = entity.getMsgtip_msg_id();
        if (msgtip_msg_id != null) {
            stmt.bindString(3, msgtip_msg_id);
        }
 
        String msgtip_msg_type = entity.getMsgtip_msg_type();
        if (msgtip_msg_type != null) {
            stmt.bindString(4, msgtip_msg_type);
        }
 
        String msgtip_chat_relation_account = entity.getMsgtip_chat_relation_account();
        if (msgtip_chat_relation_account != null) {
            stmt.bindString(5, msgtip_chat_relation_account);
        }
        // As in the other overload, this is bound with no null check, since the value is a
        // primitive and the column is NOT NULL.
        stmt.bindLong(6, entity.getMsgtip_chat_view_type());
 
        Integer msgtip_type = entity.getMsgtip_type();
        if (msgtip_type != null) {
            stmt.bindLong(7, msgtip_type);
        }
 
        Long msgtip_create_time = entity.getMsgtip_create_time();
        if (msgtip_create_time != null) {
            stmt.bindLong(8, msgtip_create_time);
        }
 
        String msgtip_relation_account = entity.getMsgtip_relation_account();
        if (msgtip_relation_account != null) {
            stmt.bindString(9, msgtip_relation_account);
        }
 
        String msgtip_from = entity.getMsgtip_from();
        if (msgtip_from != null) {
            stmt.bindString(10, msgtip_from);
        }
 
        String msgtip_from_patientid = entity.getMsgtip_from_patientid();
        if (msgtip_from_patientid != null) {
            stmt.bindString(11, msgtip_from_patientid);
        }
 
        String msgtip_from_name = entity.getMsgtip_from_name();
        if (msgtip_from_name != null) {
            stmt.bindString(12, msgtip_from_name);
        }
 
        String msgtip_from_roster_photo = entity.getMsgtip_from_roster_photo();
        if (msgtip_from_roster_photo != null) {
            stmt.bindString(13, msgtip_from_roster_photo);
        }
 
        String msgtip_from_domain_name = entity.getMsgtip_from_domain_name();
        if (msgtip_from_domain_name != null) {
            stmt.bindString(14, msgtip_from_domain_name);
        }
 
        String msgtip_to = entity.getMsgtip_to();
        if (msgtip_to != null) {
            stmt.bindString(15, msgtip_to);
        }
 
        String msgtip_to_patientid = entity.getMsgtip_to_patientid();
        if (msgtip_to_patientid != null) {
            stmt.bindString(16, msgtip_to_patientid);
        }
 
        String msgtip_to_name = entity.getMsgtip_to_name();
        if (msgtip_to_name != null) {
            stmt.bindString(17, msgtip_to_name);
        }
 
        String msgtip_to_roster_photo = entity.getMsgtip_to_roster_photo();
        if (msgtip_to_roster_photo != null) {
            stmt.bindString(18, msgtip_to_roster_photo);
        }
 
        String msgtip_to_domain_name = entity.getMsgtip_to_domain_name();
        if (msgtip_to_domain_name != null) {
            stmt.bindString(19, msgtip_to_domain_name);
        }
 
        String msgtip_title = entity.getMsgtip_title();
        if (msgtip_title != null) {
            stmt.bindString(20, msgtip_title);
        }
 
        String msgtip_content = entity.getMsgtip_content();
        if (msgtip_content != null) {
            stmt.bindString(21, msgtip_content);
        }
 
        String msgtip_content1 = entity.getMsgtip_content1();
        if (msgtip_content1 != null) {
            stmt.bindString(22, msgtip_content1);
        }
 
        String msgtip_content2 = entity.getMsgtip_content2();
        if (msgtip_content2 != null) {
            stmt.bindString(23, msgtip_content2);
        }
 
        String msgtip_content3 = entity.getMsgtip_content3();
        if (msgtip_content3 != null) {
            stmt.bindString(24, msgtip_content3);
        }
 
        String msgtip_content4 = entity.getMsgtip_content4();
        if (msgtip_content4 != null) {
            stmt.bindString(25, msgtip_content4);
        }
 
        String msgtip_content5 = entity.getMsgtip_content5();
        if (msgtip_content5 != null) {
            stmt.bindString(26, msgtip_content5);
        }
 
        String msgtip_content6 = entity.getMsgtip_content6();
        if (msgtip_content6 != null) {
            stmt.bindString(27, msgtip_content6);
        }
 
        String msgtip_content7 = entity.getMsgtip_content7();
        if (msgtip_content7 != null) {
            stmt.bindString(28, msgtip_content7);
        }
 
        String msgtip_content8 = entity.getMsgtip_content8();
        if (msgtip_content8 != null) {
            stmt.bindString(29, msgtip_content8);
        }
 
        String msgtip_content9 = entity.getMsgtip_content9();
        if (msgtip_content9 != null) {
            stmt.bindString(30, msgtip_content9);
        }
 
        String msgtip_content10 = entity.getMsgtip_content10();
        if (msgtip_content10 != null) {
            stmt.bindString(31, msgtip_content10);
        }
 
        String msgtip_content11 = entity.getMsgtip_content11();
        if (msgtip_content11 != null) {
            stmt.bindString(32, msgtip_content11);
        }
 
        String msgtip_content12 = entity.getMsgtip_content12();
        if (msgtip_content12 != null) {
            stmt.bindString(33, msgtip_content12);
        }
 
        String msgtip_content13 = entity.getMsgtip_content13();
        if (msgtip_content13 != null) {
            stmt.bindString(34, msgtip_content13);
        }
 
        String msgtip_content14 = entity.getMsgtip_content14();
        if (msgtip_content14 != null) {
            stmt.bindString(35, msgtip_content14);
        }
 
        String msgtip_content15 = entity.getMsgtip_content15();
        if (msgtip_content15 != null) {
            stmt.bindString(36, msgtip_content15);
        }
 
        Integer msgtip_is_jump = entity.getMsgtip_is_jump();
        if (msgtip_is_jump != null) {
            stmt.bindLong(37, msgtip_is_jump);
        }
 
        // true becomes 1L and false becomes 0L. A null Boolean leaves index 38 NULL.
        Boolean msgtip_is_read = entity.getMsgtip_is_read();
        if (msgtip_is_read != null) {
            stmt.bindLong(38, msgtip_is_read ? 1L: 0L);
        }
 
        Integer msgtip_is_top = entity.getMsgtip_is_top();
        if (msgtip_is_top != null) {
            stmt.bindLong(39, msgtip_is_top);
        }
 
        Integer msgtip_save_top = entity.getMsgtip_save_top();
        if (msgtip_save_top != null) {
            stmt.bindLong(40, msgtip_save_top);
        }
 
        Integer msgtip_sort_type = entity.getMsgtip_sort_type();
        if (msgtip_sort_type != null) {
            stmt.bindLong(41, msgtip_sort_type);
        }
 
        Integer msgtip_visible = entity.getMsgtip_visible();
        if (msgtip_visible != null) {
            stmt.bindLong(42, msgtip_visible);
        }
 
        Integer msgtip_notice_sign = entity.getMsgtip_notice_sign();
        if (msgtip_notice_sign != null) {
            stmt.bindLong(43, msgtip_notice_sign);
        }
 
        String msgtip_group_create_account = entity.getMsgtip_group_create_account();
        if (msgtip_group_create_account != null) {
            stmt.bindString(44, msgtip_group_create_account);
        }
 
        String msgtip_is_succeed = entity.getMsgtip_is_succeed();
        if (msgtip_is_succeed != null) {
            stmt.bindString(45, msgtip_is_succeed);
        }
 
        Boolean msgtip_is_delete = entity.getMsgtip_is_delete();
        if (msgtip_is_delete != null) {
            stmt.bindLong(46, msgtip_is_delete ? 1L: 0L);
        }
 
        // The last binding, index 47. It must stay in step with the DatabaseStatement overload
        // above.
        Boolean msgtip_is_login = entity.getMsgtip_is_login();
        if (msgtip_is_login != null) {
            stmt.bindLong(47, msgtip_is_login ? 1L: 0L);
        }
    }

    /**
     * Reads only the key column, which sits first in the entity's column block at offset+0. This
     * lets AbstractDao look up an existing cached instance before building a new entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL "_id" gives a null key rather than 0, so a missing key is never taken for row 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DBMsgTipDoInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-fields constructor. The argument order must match
        // that constructor's parameter order exactly. offset is where this entity's columns begin
        // in the cursor. With offset 0, msgtip_title comes from column 19. If the entity's columns
        // start at position 10, it comes from column 29.
        DBMsgTipDoInfo entity = new DBMsgTipDoInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // msgtip_relation_uuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // msgtip_msg_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // msgtip_msg_type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // msgtip_chat_relation_account
            cursor.getInt(offset + 5), // msgtip_chat_view_type
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // msgtip_type
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // msgtip_create_time
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // msgtip_relation_account
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // msgtip_from
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // msgtip_from_patientid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // msgtip_from_name
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // msgtip_from_roster_photo
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // msgtip_from_domain_name
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // msgtip_to
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // msgtip_to_patientid
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // msgtip_to_name
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // msgtip_to_roster_photo
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // msgtip_to_domain_name
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // msgtip_title
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // msgtip_content
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // msgtip_content1
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // msgtip_content2
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // msgtip_content3
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // msgtip_content4
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // msgtip_content5
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // msgtip_content6
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // msgtip_content7
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // msgtip_content8
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // msgtip_content9
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // msgtip_content10
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // msgtip_content11
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // msgtip_content12
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // msgtip_content13
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // msgtip_content14
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // msgtip_content15
            cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36), // msgtip_is_jump
            cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0, // msgtip_is_read
            cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38), // msgtip_is_top
            cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39), // msgtip_save_top
            cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40), // msgtip_sort_type
            cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41), // msgtip_visible
            cursor.isNull(offset + 42) ? null : cursor.getInt(offset + 42), // msgtip_notice_sign
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // msgtip_group_create_account
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // msgtip_is_succeed
            cursor.isNull(offset + 45) ? null : cursor.getShort(offset + 45) != 0, // msgtip_is_delete
            cursor.isNull(offset + 46) ? null : cursor.getShort(offset + 46) != 0 // msgtip_is_login
        );
        // A new instance is returned on every call. Any reuse of cached instances depends on
        // readKey and AbstractDao, not on this method.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DBMsgTipDoInfo entity, int offset) {
        // Refills an existing instance in place, in the same column order as the constructor path.
        // Every setter runs, so a field whose column is NULL is overwritten with null rather than
        // keeping its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgtip_relation_uuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMsgtip_msg_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMsgtip_msg_type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsgtip_chat_relation_account(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // There is no null guard here, for the same reason as in the constructor path: the field
        // is a primitive int and the column is NOT NULL.
        entity.setMsgtip_chat_view_type(cursor.getInt(offset + 5));
        entity.setMsgtip_type(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setMsgtip_create_time(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setMsgtip_relation_account(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMsgtip_from(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMsgtip_from_patientid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMsgtip_from_name(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMsgtip_from_roster_photo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMsgtip_from_domain_name(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMsgtip_to(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMsgtip_to_patientid(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMsgtip_to_name(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMsgtip_to_roster_photo(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMsgtip_to_domain_name(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setMsgtip_title(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setMsgtip_content(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setMsgtip_content1(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setMsgtip_content2(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setMsgtip_content3(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setMsgtip_content4(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setMsgtip_content5(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setMsgtip_content6(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setMsgtip_content7(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setMsgtip_content8(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setMsgtip_content9(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setMsgtip_content10(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setMsgtip_content11(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setMsgtip_content12(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setMsgtip_content13(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setMsgtip_content14(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setMsgtip_content15(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setMsgtip_is_jump(cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36));
        // The stored integer becomes a Boolean: non-zero is true, zero is false, and NULL is null.
        entity.setMsgtip_is_read(cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0);
        entity.setMsgtip_is_top(cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38));
        entity.setMsgtip_save_top(cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39));
        entity.setMsgtip_sort_type(cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40));
        entity.setMsgtip_visible(cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41));
        entity.setMsgtip_notice_sign(cursor.isNull(offset + 42) ? null : cursor.getInt(offset + 42));
        entity.setMsgtip_group_create_account(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        // This is read as a string, matching how bindValues stores it. No numeric or Boolean
        // conversion is applied.
        entity.setMsgtip_is_succeed(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setMsgtip_is_delete(cursor.isNull(offset + 45) ? null : cursor.getShort(offset + 45) != 0);
        // offset+46 is the last column in the block. It must match index 47 in bindValues and the
        // last constructor argument above.
        entity.setMsgtip_is_login(cursor.isNull(offset + 46) ? null : cursor.getShort(offset + 46) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DBMsgTipDoInfo entity, long rowId) {
        // rowId is the row id SQLite returns for the inserted row. Because "_id" is declared
        // INTEGER PRIMARY KEY, that row id is the "_id" value. Writing it back means an entity
        // inserted with a null id holds its real key afterwards. For example, the third row
        // inserted into an empty table gets id 3.
        entity.setId(rowId);
        // The same value is returned boxed as the key, so AbstractDao can use it for its identity
        // scope without calling the entity's getter again.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DBMsgTipDoInfo entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DBMsgTipDoInfo entity) {
        // Returns true once the entity has an id, whether it was set by hand or filled in by
        // updateKeyAfterInsert after an insert. An entity with a null id gives false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that entities of this type have setters and can be updated and re-read
        // in place. This matches the setter-based readEntity overload and the id write-back in
        // updateKeyAfterInsert.
        return true;
    }
    
}
