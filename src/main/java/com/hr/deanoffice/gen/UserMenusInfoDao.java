/*
 * Maps MenuBean objects to rows of the SQLite table USER_MENUS_INFO through greenDAO's
 * AbstractDao. The Properties ordinals, the column order in createTable, the parameter indexes in
 * both bindValues methods and the cursor indexes in both readEntity methods all describe the same
 * 23-column layout, so a change to one must be made to all of them. Writes go through bindValues,
 * which copies each entity field into a statement parameter at its ordinal plus one. Reads go
 * through readEntity, which pulls each field from the cursor at offset plus its ordinal. The long
 * id in the "_id" column is the key; after an insert, the new row id is written back into the
 * entity.
 */
package com.hr.deanoffice.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.hr.deanoffice.entity.MenuBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_MENUS_INFO".
*/
public class UserMenusInfoDao extends AbstractDao<MenuBean, Long> {

    /**
     * Same name that createTable and dropTable spell out literally in their SQL, so renaming the
     * table means editing those strings as well.
     */
    public static final String TABLENAME = "USER_MENUS_INFO";

    /**
     * Properties of entity MenuBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a property name, a primary-key flag and a
         * column name. Only Id is marked as the key, and it maps to "_id". The ordinal is also the
         * column's 0-based position in createTable and in the cursor rows read below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The column name doubles each underscore of the property name, so MENU_NAME is stored in
         * "MENU__NAME". Raw SQL must use the doubled form, while query builders can use these
         * Property objects directly.
         */
        public final static Property MenuName = new Property(1, String.class, "MENU_NAME", false, "MENU__NAME");
        public final static Property MenuAlias = new Property(2, String.class, "MENU_ALIAS", false, "MENU__ALIAS");
        public final static Property MenuPath = new Property(3, String.class, "MENU_PATH", false, "MENU__PATH");
        public final static Property MenuIconPath = new Property(4, String.class, "MENU_ICON_PATH", false, "MENU__ICON__PATH");
        public final static Property MenuIcon = new Property(5, String.class, "MENU_ICON", false, "MENU__ICON");
        public final static Property MenuIconPathDel = new Property(6, String.class, "MENU_ICON_PATH_DEL", false, "MENU__ICON__PATH__DEL");
        public final static Property MenuIconDel = new Property(7, String.class, "MENU_ICON_DEL", false, "MENU__ICON__DEL");
        /**
         * Properties typed int.class are primitives with no null state. Their columns are NOT NULL
         * in createTable, and they are bound and read without null checks.
         */
        public final static Property MenuHaveson = new Property(8, int.class, "MENU_HAVESON", false, "MENU__HAVESON");
        public final static Property MenuParent = new Property(9, String.class, "MENU_PARENT", false, "MENU__PARENT");
        public final static Property MenuLevel = new Property(10, int.class, "MENU_LEVEL", false, "MENU__LEVEL");
        public final static Property MenuOrder = new Property(11, int.class, "MENU_ORDER", false, "MENU__ORDER");
        public final static Property MenuIsAuthorize = new Property(12, int.class, "MENU_IS_AUTHORIZE", false, "MENU__IS__AUTHORIZE");
        public final static Property MenuIsVisible = new Property(13, int.class, "MENU_IS_VISIBLE", false, "MENU__IS__VISIBLE");
        public final static Property MenuIsModified = new Property(14, int.class, "MENU_IS_MODIFIED", false, "MENU__IS__MODIFIED");
        public final static Property MenuIsUpload = new Property(15, int.class, "MENU_IS_UPLOAD", false, "MENU__IS__UPLOAD");
        public final static Property MenuUploadTime = new Property(16, String.class, "MENU_UPLOAD_TIME", false, "MENU__UPLOAD__TIME");
        public final static Property MenuOpenState = new Property(17, int.class, "MENU_OPEN_STATE", false, "MENU__OPEN__STATE");
        public final static Property MenuIsExpand = new Property(18, int.class, "MENU_IS_EXPAND", false, "MENU__IS__EXPAND");
        public final static Property JurisCode = new Property(19, String.class, "JURIS_CODE", false, "JURIS__CODE");
        public final static Property MenuAccount = new Property(20, String.class, "MENU_ACCOUNT", false, "MENU__ACCOUNT");
        /**
         * H5Flg is the only numeric property typed as the boxed Integer, so it can hold null. Its
         * column is the only INTEGER column other than "_id" without NOT NULL.
         */
        public final static Property H5Flg = new Property(21, Integer.class, "H5_FLG", false, "H5__FLG");
        public final static Property H5Path = new Property(22, String.class, "H5_PATH", false, "H5__PATH");
    }


    /**
     * Hands the config and session straight to AbstractDao. This class keeps no state of its own.
     */
    public UserMenusInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does not make SQLite raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the cursor positions that readEntity uses; for example,
        // MENU__PARENT is the tenth column, at index 9. As an INTEGER PRIMARY KEY AUTOINCREMENT,
        // "_id" receives a fresh row id whenever a row is inserted with a NULL id.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_MENUS_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MENU__NAME\" TEXT," + // 1: MENU_NAME
                "\"MENU__ALIAS\" TEXT," + // 2: MENU_ALIAS
                "\"MENU__PATH\" TEXT," + // 3: MENU_PATH
                "\"MENU__ICON__PATH\" TEXT," + // 4: MENU_ICON_PATH
                "\"MENU__ICON\" TEXT," + // 5: MENU_ICON
                "\"MENU__ICON__PATH__DEL\" TEXT," + // 6: MENU_ICON_PATH_DEL
                "\"MENU__ICON__DEL\" TEXT," + // 7: MENU_ICON_DEL
                "\"MENU__HAVESON\" INTEGER NOT NULL ," + // 8: MENU_HAVESON
                "\"MENU__PARENT\" TEXT," + // 9: MENU_PARENT
                "\"MENU__LEVEL\" INTEGER NOT NULL ," + // 10: MENU_LEVEL
                "\"MENU__ORDER\" INTEGER NOT NULL ," + // 11: MENU_ORDER
                "\"MENU__IS__AUTHORIZE\" INTEGER NOT NULL ," + // 12: MENU_IS_AUTHORIZE
                "\"MENU__IS__VISIBLE\" INTEGER NOT NULL ," + // 13: MENU_IS_VISIBLE
                "\"MENU__IS__MODIFIED\" INTEGER NOT NULL ," + // 14: MENU_IS_MODIFIED
                "\"MENU__IS__UPLOAD\" INTEGER NOT NULL ," + // 15: MENU_IS_UPLOAD
                "\"MENU__UPLOAD__TIME\" TEXT," + // 16: MENU_UPLOAD_TIME
                "\"MENU__OPEN__STATE\" INTEGER NOT NULL ," + // 17: MENU_OPEN_STATE
                "\"MENU__IS__EXPAND\" INTEGER NOT NULL ," + // 18: MENU_IS_EXPAND
                "\"JURIS__CODE\" TEXT," + // 19: JURIS_CODE
                "\"MENU__ACCOUNT\" TEXT," + // 20: MENU_ACCOUNT
                "\"H5__FLG\" INTEGER," + // 21: H5_FLG
                "\"H5__PATH\" TEXT);"); // 22: H5_PATH
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_MENUS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MenuBean entity) {
        // Clears any values left from an earlier entity on a reused statement. A field skipped
        // below because it is null then stays unbound, and SQLite stores an unbound parameter as
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so an insert writes NULL into "_id" and SQLite picks the
            // new row id.
            stmt.bindLong(1, id);
        }
 
        String MENU_NAME = entity.getMENU_NAME();
        if (MENU_NAME != null) {
            // Statement parameters count from 1 while Property ordinals count from 0, so each
            // index is the ordinal plus one: MENU_NAME, ordinal 1, goes to parameter 2.
            stmt.bindString(2, MENU_NAME);
        }
 
        String MENU_ALIAS = entity.getMENU_ALIAS();
        if (MENU_ALIAS != null) {
            stmt.bindString(3, MENU_ALIAS);
        }
 
        String MENU_PATH = entity.getMENU_PATH();
        if (MENU_PATH != null) {
            stmt.bindString(4, MENU_PATH);
        }
 
        String MENU_ICON_PATH = entity.getMENU_ICON_PATH();
        if (MENU_ICON_PATH != null) {
            stmt.bindString(5, MENU_ICON_PATH);
        }
 
        String MENU_ICON = entity.getMENU_ICON();
        if (MENU_ICON != null) {
            stmt.bindString(6, MENU_ICON);
        }
 
        String MENU_ICON_PATH_DEL = entity.getMENU_ICON_PATH_DEL();
        if (MENU_ICON_PATH_DEL != null) {
            stmt.bindString(7, MENU_ICON_PATH_DEL);
        }
 
        String MENU_ICON_DEL = entity.getMENU_ICON_DEL();
        if (MENU_ICON_DEL != null) {
            stmt.bindString(8, MENU_ICON_DEL);
        }
        // Primitive int fields are always bound, since they cannot be null; MENU_HAVESON, ordinal
        // 8, goes to parameter 9.
        stmt.bindLong(9, entity.getMENU_HAVESON());
 
        String MENU_PARENT = entity.getMENU_PARENT();
        if (MENU_PARENT != null) {
            stmt.bindString(10, MENU_PARENT);
        }
        stmt.bindLong(11, entity.getMENU_LEVEL());
        stmt.bindLong(12, entity.getMENU_ORDER());
        stmt.bindLong(13, entity.getMENU_IS_AUTHORIZE());
        stmt.bindLong(14, entity.getMENU_IS_VISIBLE());
        stmt.bindLong(15, entity.getMENU_IS_MODIFIED());
        stmt.bindLong(16, entity.getMENU_IS_UPLOAD());
 
        String MENU_UPLOAD_TIME = entity.getMENU_UPLOAD_TIME();
        if (MENU_UPLOAD_TIME != null) {
            stmt.bindString(17, MENU_UPLOAD_TIME);
        }
        stmt.bindLong(18, entity.getMENU_OPEN_STATE());
        stmt.bindLong(19, entity.getMENU_IS_EXPAND());
 
        String JURIS_CODE = entity.getJURIS_CODE();
        if (JURIS_CODE != null) {
            stmt.bindString(20, JURIS_CODE);
        }
 
        String MENU_ACCOUNT = entity.getMENU_ACCOUNT();
        if (MENU_ACCOUNT != null) {
            stmt.bindString(21, MENU_ACCOUNT);
        }
 
        Integer H5_FLG = entity.getH5_FLG();
        if (H5_FLG != null) {
            // The null check comes before the Integer is unboxed for bindLong, so a null H5_FLG
            // becomes NULL in the column rather than throwing.
            stmt.bindLong(22, H5_FLG);
        }
 
        String H5_PATH = entity.getH5_PATH();
        if (H5_PATH != null) {
            // H5_PATH, ordinal 22, takes parameter 23, the last of the 23 placeholders.
            stmt.bindString(23, H5_PATH);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MenuBean entity) {
        // Same field-to-parameter mapping as the DatabaseStatement version above, but for
        // Android's SQLiteStatement. The two bodies must be changed together or one write path
        // will store different columns.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String MENU_NAME = entity.getMENU_NAME();
        if (MENU_NAME != null) {
            stmt.bindString(2, MENU_NAME);
        }
 
        String MENU_ALIAS = entity.getMENU_ALIAS();
        if (MENU_ALIAS != null) {
            stmt.bindString(3, MENU_ALIAS);
        }
 
        String MENU_PATH = entity.getMENU_PATH();
        if (MENU_PATH != null) {
            stmt.bindString(4, MENU_PATH);
        }
 
        String MENU_ICON_PATH = entity.getMENU_ICON_PATH();
        if (MENU_ICON_PATH != null) {
            stmt.bindString(5, MENU_ICON_PATH);
        }
 
        String MENU_ICON = entity.getMENU_ICON();
        if (MENU_ICON != null) {
            stmt.bindString(6, MENU_ICON);
        }
 
        String MENU_ICON_PATH_DEL = entity.getMENU_ICON_PATH_DEL();
        if (MENU_ICON_PATH_DEL != null) {
            stmt.bindString(7, MENU_ICON_PATH_DEL);
        }
 
        String MENU_ICON_DEL = entity.getMENU_ICON_DEL();
        if (MENU_ICON_DEL != null) {
            stmt.bindString(8, MENU_ICON_DEL);
        }
        stmt.bindLong(9, entity.getMENU_HAVESON());
 
        String MENU_PARENT = entity.getMENU_PARENT();
        if (MENU_PARENT != null) {
            stmt.bindString(10, MENU_PARENT);
        }
        stmt.bindLong(11, entity.getMENU_LEVEL());
        stmt.bindLong(12, entity.getMENU_ORDER());
        stmt.bindLong(13, entity.getMENU_IS_AUTHORIZE());
        stmt.bindLong(14, entity.getMENU_IS_VISIBLE());
        stmt.bindLong(15, entity.getMENU_IS_MODIFIED());
        stmt.bindLong(16, entity.getMENU_IS_UPLOAD());
 
        String MENU_UPLOAD_TIME = entity.getMENU_UPLOAD_TIME();
        if (MENU_UPLOAD_TIME != null) {
            stmt.bindString(17, MENU_UPLOAD_TIME);
        }
        stmt.bindLong(18, entity.getMENU_OPEN_STATE());
        stmt.bindLong(19, entity.getMENU_IS_EXPAND());
 
        String JURIS_CODE = entity.getJURIS_CODE();
        if (JURIS_CODE != null) {
            stmt.bindString(20, JURIS_CODE);
        }
 
        String MENU_ACCOUNT = entity.getMENU_ACCOUNT();
        if (MENU_ACCOUNT != null) {
            stmt.bindString(21, MENU_ACCOUNT);
        }
 
        Integer H5_FLG = entity.getH5_FLG();
        if (H5_FLG != null) {
            stmt.bindLong(22, H5_FLG);
        }
 
        String H5_PATH = entity.getH5_PATH();
        if (H5_PATH != null) {
            stmt.bindString(23, H5_PATH);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this table's block in the row. When that column is NULL,
        // null is returned instead of 0, which getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MenuBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this table's first column sits, so with offset 0
        // MENU_LEVEL comes from column 10 and with offset 5 from column 15. The arguments must
        // follow the parameter order of the MenuBean constructor, which here matches the ordinal
        // order.
        MenuBean entity = new MenuBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // MENU_NAME
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // MENU_ALIAS
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // MENU_PATH
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // MENU_ICON_PATH
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // MENU_ICON
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // MENU_ICON_PATH_DEL
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // MENU_ICON_DEL
            cursor.getInt(offset + 8), // MENU_HAVESON
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // MENU_PARENT
            cursor.getInt(offset + 10), // MENU_LEVEL
            cursor.getInt(offset + 11), // MENU_ORDER
            cursor.getInt(offset + 12), // MENU_IS_AUTHORIZE
            cursor.getInt(offset + 13), // MENU_IS_VISIBLE
            cursor.getInt(offset + 14), // MENU_IS_MODIFIED
            cursor.getInt(offset + 15), // MENU_IS_UPLOAD
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // MENU_UPLOAD_TIME
            cursor.getInt(offset + 17), // MENU_OPEN_STATE
            cursor.getInt(offset + 18), // MENU_IS_EXPAND
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // JURIS_CODE
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // MENU_ACCOUNT
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // H5_FLG
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // H5_PATH
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MenuBean entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offset and column
        // mapping as the constructor form above. Nullable columns set their field to null when the
        // cursor holds NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMENU_NAME(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMENU_ALIAS(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMENU_PATH(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMENU_ICON_PATH(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMENU_ICON(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMENU_ICON_PATH_DEL(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMENU_ICON_DEL(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMENU_HAVESON(cursor.getInt(offset + 8));
        entity.setMENU_PARENT(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMENU_LEVEL(cursor.getInt(offset + 10));
        entity.setMENU_ORDER(cursor.getInt(offset + 11));
        entity.setMENU_IS_AUTHORIZE(cursor.getInt(offset + 12));
        entity.setMENU_IS_VISIBLE(cursor.getInt(offset + 13));
        entity.setMENU_IS_MODIFIED(cursor.getInt(offset + 14));
        entity.setMENU_IS_UPLOAD(cursor.getInt(offset + 15));
        entity.setMENU_UPLOAD_TIME(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMENU_OPEN_STATE(cursor.getInt(offset + 17));
        entity.setMENU_IS_EXPAND(cursor.getInt(offset + 18));
        entity.setJURIS_CODE(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setMENU_ACCOUNT(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setH5_FLG(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setH5_PATH(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MenuBean entity, long rowId) {
        // Stores the row id that SQLite assigned on insert in the entity, so later updates and
        // deletes by id reach the new row. The same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MenuBean entity) {
        // Returns null for a null entity instead of throwing, and also returns null for an entity
        // that has not yet been assigned an id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MenuBean entity) {
        // True once the entity carries an id, for example after updateKeyAfterInsert has set it
        // from an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to update existing MenuBean rows instead of
        // treating the entity type as insert-only.
        return true;
    }
    
}
