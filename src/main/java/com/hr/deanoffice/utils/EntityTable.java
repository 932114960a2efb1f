/*
 * Maps entity objects to rows by reflection. The constructor collects the mappable fields once,
 * values() turns an object into column values, and read() builds an object from a cursor row.
 * Every public call goes through db(), which shares one open helper among all tables and creates
 * this table's schema the first time the table is used with that helper, so no table is declared
 * in onCreate. insert() writes the generated row id back into the object, and update() and
 * delete() find the row by that id.
 */
package com.hr.deanoffice.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hr.deanoffice.parent.base.APPApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The local chat store's tables (conversation records, one-to-one messages, friends, group
 * messages, group memberships): one SQLite table per entity class in "hr_chat.db", one column
 * per field of the entity, the Long field "id" as the row id. Used by ChatDbManager, MessageDao,
 * ChatMessageDao, GroupMessageDao and GroupDbManager. Every query takes its values as parameters.
 */
public class EntityTable<T> {

    private static final String DB_NAME = "hr_chat.db";

    private static Helper helper;

    private final Class<T> type;
    private final String table;
    /**
     * The columns other than id, with this class's own fields first and then each superclass's;
     * both the CREATE statement and values() follow this list.
     */
    private final List<Field> fields = new ArrayList<>();
    /**
     * Null when the entity has no mappable field named id; update() then always inserts, and
     * delete() does nothing.
     */
    private Field idField;
    /** The open database this table was made in (a newly opened one makes it again). */
    private Helper createdIn;

    public EntityTable(Class<T> type, String table) {
        this.type = type;
        this.table = table;
        // Walks up the class chain so inherited fields become columns too; static and transient
        // fields are skipped, as are fields of any type columnType does not map (lists, nested
        // objects).
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || columnType(f.getType()) == null) {
                    continue;
                }
                f.setAccessible(true);
                // The id is kept out of fields so it is never written by values(); SQLite assigns
                // it on insert.
                if (f.getName().equals("id")) {
                    idField = f;
                } else {
                    fields.add(f);
                }
            }
        }
    }

    private static final class Helper extends SQLiteOpenHelper {
        /** The application the database was opened for (another one opens it again). */
        final android.content.Context context;

        Helper() {
            // Version 1, with empty onCreate and onUpgrade: db() creates each table lazily with
            // CREATE TABLE IF NOT EXISTS.
            super(APPApplication.getInstance(), DB_NAME, null, 1);
            context = APPApplication.getInstance();
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private synchronized SQLiteDatabase db() {
        synchronized (EntityTable.class) {
            // The helper is replaced when the application instance is not the very object it was
            // opened for; the comparison is by identity.
            if (helper == null || helper.context != APPApplication.getInstance()) {
                helper = new Helper();
            }
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // createdIn records which helper's database already has this table, so the CREATE
        // statement runs once per table per helper rather than on every call; after a new helper
        // it runs again, and IF NOT EXISTS keeps an existing table and its rows.
        if (createdIn != helper) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields) {
                // Column names are quoted like the keys in values(); for example, a String field
                // named from gives , "from" TEXT.
                sql.append(", \"").append(f.getName()).append("\" ").append(columnType(f.getType()));
            }
            db.execSQL(sql.append(')').toString());
            createdIn = helper;
        }
        return db;
    }

    /**
     * Null marks a field type that cannot be stored, and the constructor drops such fields.
     * Booleans are stored as INTEGER 0 or 1.
     */
    private static String columnType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) return "INTEGER";
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) return "REAL";
        return null;
    }

    private ContentValues values(T item) {
        ContentValues v = new ContentValues();
        try {
            for (Field f : fields) {
                Object o = f.get(item);
                // Quoted, so that a field named like an SQL word ("from") is still a column.
                String n = '"' + f.getName() + '"';
                // A null field is written as NULL, so an update clears the column instead of
                // keeping its old value.
                if (o == null) v.putNull(n);
                else if (o instanceof String) v.put(n, (String) o);
                else if (o instanceof Boolean) v.put(n, ((Boolean) o) ? 1 : 0);
                else if (o instanceof Integer) v.put(n, (Integer) o);
                else if (o instanceof Long) v.put(n, (Long) o);
                else if (o instanceof Double) v.put(n, (Double) o);
                else if (o instanceof Float) v.put(n, (Float) o);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return v;
    }

    private T read(Cursor c) {
        try {
            // Needs an accessible no-argument constructor; without one, the failure is rethrown as
            // IllegalStateException.
            T item = type.newInstance();
            if (idField != null) {
                // getColumnIndex gives -1 for a missing column, and setField then leaves the field
                // as the constructor set it.
                setField(idField, item, c, c.getColumnIndex("id"));
            }
            for (Field f : fields) {
                setField(f, item, c, c.getColumnIndex(f.getName()));
            }
            return item;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setField(Field f, Object item, Cursor c, int i) throws IllegalAccessException {
        if (i < 0) return;
        Class<?> t = f.getType();
        // A NULL column leaves a primitive field at its constructed value, since null cannot be
        // stored in it; boxed fields get null.
        if (c.isNull(i)) {
            if (!t.isPrimitive()) f.set(item, null);
            return;
        }
        if (t == String.class) f.set(item, c.getString(i));
        else if (t == int.class || t == Integer.class) f.set(item, c.getInt(i));
        else if (t == long.class || t == Long.class) f.set(item, c.getLong(i));
        else if (t == boolean.class || t == Boolean.class) f.set(item, c.getInt(i) != 0);
        else if (t == double.class || t == Double.class) f.set(item, c.getDouble(i));
        else if (t == float.class || t == Float.class) f.set(item, c.getFloat(i));
    }

    private Long idOf(T item) {
        try {
            return idField == null ? null : (Long) idField.get(item);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds the item as a new row and gives it the row's id. */
    public long insert(T item) {
        // Returns -1 for null, like SQLiteDatabase.insert does on failure, and in both cases the
        // id field is left untouched.
        if (item == null) return -1;
        long id = db().insert(table, null, values(item));
        try {
            if (idField != null && id >= 0) idField.set(item, id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return id;
    }

    /** Writes the item back to its row; an item without a row is inserted. */
    public void update(T item) {
        if (item == null) return;
        Long id = idOf(item);
        if (id == null) {
            insert(item);
            return;
        }
        // The id is bound as a string argument; SQLite converts it to match the integer id column.
        db().update(table, values(item), "id = ?", new String[]{String.valueOf(id)});
    }

    public void delete(T item) {
        if (item == null) return;
        Long id = idOf(item);
        if (id != null) {
            db().delete(table, "id = ?", new String[]{String.valueOf(id)});
        }
    }

    /**
     * where and args go straight to SQLiteDatabase.delete, so a null where deletes every row; the
     * result is the number of rows removed.
     */
    public int deleteWhere(String where, String... args) {
        return db().delete(table, where, args);
    }

    /** The rows matching where (null: all), ordered by orderBy (null: insertion order). */
    public List<T> query(String where, String[] args, String orderBy, String limit) {
        List<T> list = new ArrayList<>();
        // Null columns selects all of them, so read() finds each field's column by name.
        Cursor c = db().query(table, null, where, args, null, null, orderBy, limit);
        try {
            while (c.moveToNext()) {
                list.add(read(c));
            }
        } finally {
            // Closed in finally so that an exception from read() does not leak the cursor.
            c.close();
        }
        return list;
    }

    public List<T> query(String where, String... args) {
        return query(where, args, null, null);
    }

    /** The first row matching where in orderBy's order, or null. */
    public T first(String where, String[] args, String orderBy) {
        // The limit "1" makes SQLite stop at the first row instead of returning every match.
        List<T> list = query(where, args, orderBy, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public T first(String where, String... args) {
        return first(where, args, null);
    }

    public static String[] args(Object... values) {
        String[] a = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            // For example, args("r1", 5L) gives {"r1", "5"}; a null becomes an empty string rather
            // than SQL NULL, so it never matches a NULL column.
            a[i] = values[i] == null ? "" : String.valueOf(values[i]);
        }
        return a;
    }
}
