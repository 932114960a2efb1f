/*
 * Maps M_fictitious_dept objects to and from rows of the M_FICTITIOUS_DEPT table through
 * greenDAO's AbstractDao, keyed by the string dept_id. The Properties class fixes each field's
 * ordinal and column name. Both bindValues overloads write an entity into statement parameters 1
 * to 15 in that same order. Both readEntity overloads read cursor columns at offset plus ordinal 0
 * to 14. Adding or reordering a column means changing Properties, both binders, both readers and
 * readKey together.
 */
package com.hr.deanoffice.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.hr.deanoffice.bean.M_fictitious_dept;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The generic arguments make the entity type M_fictitious_dept and the primary key a String, so
 * every key method below deals in dept_id values, not numeric row ids.
 */
public class M_fictitious_deptDao extends AbstractDao<M_fictitious_dept, String> {

    public static final String TABLENAME = "M_FICTITIOUS_DEPT";

    /**
     * Properties of entity M_fictitious_dept.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * hospital_id is a primitive long, so it is always bound with bindLong and read without an
         * isNull check.
         */
        public final static Property hospitalId = new Property(0, long.class, "hospital_id", false, "HOSPITAL_ID");
        /**
         * The only property flagged as primary key; getKey, hasKey and readKey all use it.
         */
        public final static Property deptId = new Property(1, String.class, "dept_id", true, "DEPT_ID");
        public final static Property deptCode = new Property(2, String.class, "dept_code", false, "DEPT_CODE");
        public final static Property deptName = new Property(3, String.class, "dept_name", false, "DEPT_NAME");
        public final static Property deptBrev = new Property(4, String.class, "dept_brev", false, "DEPT_BREV");
        /**
         * dept_district, dept_order, count_emp and can_click are primitives; like hospital_id they
         * are bound and read directly, with no null handling.
         */
        public final static Property deptDistrict = new Property(5, int.class, "dept_district", false, "DEPT_DISTRICT");
        public final static Property deptOrder = new Property(6, long.class, "dept_order", false, "DEPT_ORDER");
        public final static Property deptType = new Property(7, String.class, "dept_type", false, "DEPT_TYPE");
        public final static Property deptDistrictName = new Property(8, String.class, "dept_district_name", false, "DEPT_DISTRICT_NAME");
        public final static Property createtime = new Property(9, String.class, "createtime", false, "CREATETIME");
        public final static Property deptPinyin = new Property(10, String.class, "dept_pinyin", false, "DEPT_PINYIN");
        public final static Property deptInputcode = new Property(11, String.class, "dept_inputcode", false, "DEPT_INPUTCODE");
        public final static Property deptWb = new Property(12, String.class, "dept_wb", false, "DEPT_WB");
        public final static Property countEmp = new Property(13, int.class, "count_emp", false, "COUNT_EMP");
        public final static Property canClick = new Property(14, int.class, "can_click", false, "CAN_CLICK");
    }


    /**
     * The config carries the table metadata and database handle, and super wires both into
     * AbstractDao along with the session.
     */
    public M_fictitious_deptDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, M_fictitious_dept entity) {
        // Null strings are skipped below rather than bound, so clearing first makes sure a reused
        // statement leaves such a slot NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // SQLite parameters are 1-based while ordinals are 0-based, so every bind index is the
        // ordinal plus one; hospital_id with ordinal 0 goes to parameter 1.
        stmt.bindLong(1, entity.getHospital_id());
 
        String dept_id = entity.getDept_id();
        if (dept_id != null) {
            // If dept_id is null, parameter 2 stays NULL after clearBindings, which gives a row
            // with no usable key.
            stmt.bindString(2, dept_id);
        }
 
        String dept_code = entity.getDept_code();
        if (dept_code != null) {
            stmt.bindString(3, dept_code);
        }
 
        String dept_name = entity.getDept_name();
        if (dept_name != null) {
            stmt.bindString(4, dept_name);
        }
 
        String dept_brev = entity.getDept_brev();
        if (dept_brev != null) {
            stmt.bindString(5, dept_brev);
        }
        stmt.bindLong(6, entity.getDept_district());
        stmt.bindLong(7, entity.getDept_order());
 
        String dept_type = entity.getDept_type();
        if (dept_type != null) {
            stmt.bindString(8, dept_type);
        }
 
        String dept_district_name = entity.getDept_district_name();
        if (dept_district_name != null) {
            stmt.bindString(9, dept_district_name);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(10, createtime);
        }
 
        String dept_pinyin = entity.getDept_pinyin();
        if (dept_pinyin != null) {
            stmt.bindString(11, dept_pinyin);
        }
 
        String dept_inputcode = entity.getDept_inputcode();
        if (dept_inputcode != null) {
            stmt.bindString(12, dept_inputcode);
        }
 
        String dept_wb = entity.getDept_wb();
        if (dept_wb != null) {
            stmt.bindString(13, dept_wb);
        }
        // Ordinal 13 becomes parameter 14; can_click, ordinal 14, closes the list at parameter 15.
        stmt.bindLong(14, entity.getCount_emp());
        stmt.bindLong(15, entity.getCan_click());
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; the two must stay
     * identical in order and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, M_fictitious_dept entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getHospital_id());
 
        String dept_id = entity.getDept_id();
        if (dept_id != null) {
            stmt.bindString(2, dept_id);
        }
 
        String dept_code = entity.getDept_code();
        if (dept_code != null) {
            stmt.bindString(3, dept_code);
        }
 
        String dept_name = entity.getDept_name();
        if (dept_name != null) {
            stmt.bindString(4, dept_name);
        }
 
        String dept_brev = entity.getDept_brev();
        if (dept_brev != null) {
            stmt.bindString(5, dept_brev);
        }
        stmt.bindLong(6, entity.getDept_district());
        stmt.bindLong(7, entity.getDept_order());
 
        String dept_type = entity.getDept_type();
        if (dept_type != null) {
            stmt.bindString(8, dept_type);
        }
 
        String dept_district_name = entity.getDept_district_name();
        if (dept_district_name != null) {
            stmt.bindString(9, dept_district_name);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(10, createtime);
        }
 
        String dept_pinyin = entity.getDept_pinyin();
        if (dept_pinyin != null) {
            stmt.bindString(11, dept_pinyin);
        }
 
        String dept_inputcode = entity.getDept_inputcode();
        if (dept_inputcode != null) {
            stmt.bindString(12, dept_inputcode);
        }
 
        String dept_wb = entity.getDept_wb();
        if (dept_wb != null) {
            stmt.bindString(13, dept_wb);
        }
        stmt.bindLong(14, entity.getCount_emp());
        stmt.bindLong(15, entity.getCan_click());
    }

    /**
     * The key comes from the entity itself, so the SQLite rowId produced by the insert is ignored
     * and dept_id is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(M_fictitious_dept entity, long rowId) {
        return entity.getDept_id();
    }
    
    @Override
    public String getKey(M_fictitious_dept entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getDept_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(M_fictitious_dept entity) {
        // A key counts as present whenever dept_id is non-null, so an empty string still passes.
        return entity.getDept_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refresh an existing object through the three-argument
        // readEntity instead of always building a new one.
        return true;
    }
    
    @Override
    public M_fictitious_dept readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column, which lets its columns sit after
        // others in the same row; with offset 0, dept_name is read from column 3. String columns
        // go through isNull so SQL NULL becomes Java null.
        M_fictitious_dept entity = new M_fictitious_dept( //
            cursor.getLong(offset + 0), // hospital_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dept_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dept_code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dept_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dept_brev
            cursor.getInt(offset + 5), // dept_district
            cursor.getLong(offset + 6), // dept_order
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dept_type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dept_district_name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // createtime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dept_pinyin
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // dept_inputcode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // dept_wb
            cursor.getInt(offset + 13), // count_emp
            cursor.getInt(offset + 14) // can_click
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, M_fictitious_dept entity, int offset) {
        // Fills an existing instance instead of creating one, using the same column order as the
        // constructor call above; the two lists must match.
        entity.setHospital_id(cursor.getLong(offset + 0));
        entity.setDept_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDept_code(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDept_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDept_brev(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDept_district(cursor.getInt(offset + 5));
        entity.setDept_order(cursor.getLong(offset + 6));
        entity.setDept_type(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDept_district_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreatetime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDept_pinyin(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDept_inputcode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDept_wb(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCount_emp(cursor.getInt(offset + 13));
        entity.setCan_click(cursor.getInt(offset + 14));
     }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column; dept_id has ordinal 1 because hospital_id comes first, so
        // with offset 0 the key is taken from column 1.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }
    


}
