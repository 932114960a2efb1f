/*
 * Maps M_employee objects to rows of the M_EMPLOYEE table and back, as a greenDAO AbstractDao
 * keyed by the String employee_id. The nested Properties list gives each of the 23 columns an
 * ordinal. The bind methods write field values to statement parameter ordinal + 1, and the read
 * methods take them from cursor column offset + ordinal. All four of these mappings must keep the
 * same column order, or values land in the wrong fields. The key methods read employee_id, ordinal
 * 1, not the row id SQLite assigns.
 */
package com.hr.deanoffice.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.hr.deanoffice.bean.M_employee;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "M_EMPLOYEE".
*/
public class M_employeeDao extends AbstractDao<M_employee, String> {

    /**
     * Table name that the DAO's statements and queries are built against.
     */
    public static final String TABLENAME = "M_EMPLOYEE";

    /**
     * Properties of entity M_employee.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, property name, primary-key flag and column name;
         * the ordinal must equal the column's position in bindValues and readEntity.
         */
        public final static Property hospitalId = new Property(0, long.class, "hospital_id", false, "HOSPITAL_ID");
        /**
         * The only Property flagged as primary key, which is why the DAO's key type is String and
         * why readKey and getKey read this column.
         */
        public final static Property employeeId = new Property(1, String.class, "employee_id", true, "EMPLOYEE_ID");
        public final static Property userId = new Property(2, String.class, "user_id", false, "USER_ID");
        public final static Property deptId = new Property(3, String.class, "dept_id", false, "DEPT_ID");
        public final static Property employeeCode = new Property(4, String.class, "employee_code", false, "EMPLOYEE_CODE");
        public final static Property employeeJobno = new Property(5, String.class, "employee_jobno", false, "EMPLOYEE_JOBNO");
        public final static Property employeeName = new Property(6, String.class, "employee_name", false, "EMPLOYEE_NAME");
        public final static Property employeeSex = new Property(7, String.class, "employee_sex", false, "EMPLOYEE_SEX");
        public final static Property employeeFax = new Property(8, String.class, "employee_fax", false, "EMPLOYEE_FAX");
        public final static Property employeeOfficephone = new Property(9, String.class, "employee_officephone", false, "EMPLOYEE_OFFICEPHONE");
        public final static Property employeeMobile = new Property(10, String.class, "employee_mobile", false, "EMPLOYEE_MOBILE");
        public final static Property employeeEmail = new Property(11, String.class, "employee_email", false, "EMPLOYEE_EMAIL");
        /**
         * The four int columns from here on, plus can_click, are primitives in the entity, so they
         * are bound and read without any null check.
         */
        public final static Property employeeOrder = new Property(12, int.class, "employee_order", false, "EMPLOYEE_ORDER");
        public final static Property mOfficePhoneVisible = new Property(13, int.class, "m_office_phone_visible", false, "M_OFFICE_PHONE_VISIBLE");
        public final static Property mMobileVisible = new Property(14, int.class, "m_mobile_visible", false, "M_MOBILE_VISIBLE");
        public final static Property mEmailVisible = new Property(15, int.class, "m_email_visible", false, "M_EMAIL_VISIBLE");
        public final static Property createtime = new Property(16, String.class, "createtime", false, "CREATETIME");
        public final static Property employeePhoto = new Property(17, String.class, "employee_photo", false, "EMPLOYEE_PHOTO");
        public final static Property virtualDeptCode = new Property(18, String.class, "virtual_dept_code", false, "VIRTUAL_DEPT_CODE");
        public final static Property emailPwd = new Property(19, String.class, "email_pwd", false, "EMAIL_PWD");
        public final static Property employeePost = new Property(20, String.class, "employee_post", false, "EMPLOYEE_POST");
        public final static Property employeeTitle = new Property(21, String.class, "employee_title", false, "EMPLOYEE_TITLE");
        public final static Property canClick = new Property(22, int.class, "can_click", false, "CAN_CLICK");
    }


    /**
     * Passes the configuration and session on to AbstractDao, which uses them for the database
     * access and the statements that bindValues fills.
     */
    public M_employeeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, M_employee entity) {
        // Resets every parameter first, so a string field skipped below as null is bound as SQL
        // NULL rather than keeping a value bound earlier on the same statement.
        stmt.clearBindings();
        // Statement parameters are 1-based while Property ordinals start at 0, so hospital_id with
        // ordinal 0 goes to parameter 1, and each later column follows the same plus-one rule.
        stmt.bindLong(1, entity.getHospital_id());
 
        // A null string is never bound; after clearBindings its slot stays NULL. For example,
        // hospital_id 3, employee_id "E7" and user_id null give bindLong(1, 3), bindString(2,
        // "E7") and an empty parameter 3.
        String employee_id = entity.getEmployee_id();
        if (employee_id != null) {
            stmt.bindString(2, employee_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(3, user_id);
        }
 
        String dept_id = entity.getDept_id();
        if (dept_id != null) {
            stmt.bindString(4, dept_id);
        }
 
        String employee_code = entity.getEmployee_code();
        if (employee_code != null) {
            stmt.bindString(5, employee_code);
        }
 
        String employee_jobno = entity.getEmployee_jobno();
        if (employee_jobno != null) {
            stmt.bindString(6, employee_jobno);
        }
 
        String employee_name = entity.getEmployee_name();
        if (employee_name != null) {
            stmt.bindString(7, employee_name);
        }
 
        String employee_sex = entity.getEmployee_sex();
        if (employee_sex != null) {
            stmt.bindString(8, employee_sex);
        }
 
        String employee_fax = entity.getEmployee_fax();
        if (employee_fax != null) {
            stmt.bindString(9, employee_fax);
        }
 
        String employee_officephone = entity.getEmployee_officephone();
        if (employee_officephone != null) {
            stmt.bindString(10, employee_officephone);
        }
 
        String employee_mobile = entity.getEmployee_mobile();
        if (employee_mobile != null) {
            stmt.bindString(11, employee_mobile);
        }
 
        String employee_email = entity.getEmployee_email();
        if (employee_email != null) {
            stmt.bindString(12, employee_email);
        }
        // Parameters 13 to 16 come from int getters, so these columns always get a number;
        // bindLong widens the int without changing its value.
        stmt.bindLong(13, entity.getEmployee_order());
        stmt.bindLong(14, entity.getM_office_phone_visible());
        stmt.bindLong(15, entity.getM_mobile_visible());
        stmt.bindLong(16, entity.getM_email_visible());
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(17, createtime);
        }
 
        String employee_photo = entity.getEmployee_photo();
        if (employee_photo != null) {
            stmt.bindString(18, employee_photo);
        }
 
        String virtual_dept_code = entity.getVirtual_dept_code();
        if (virtual_dept_code != null) {
            stmt.bindString(19, virtual_dept_code);
        }
 
        String email_pwd = entity.getEmail_pwd();
        if (email_pwd != null) {
            stmt.bindString(20, email_pwd);
        }
 
        String employee_post = entity.getEmployee_post();
        if (employee_post != null) {
            stmt.bindString(21, employee_post);
        }
 
        String employee_title = entity.getEmployee_title();
        if (employee_title != null) {
            stmt.bindString(22, employee_title);
        }
        // can_click is the last column, parameter 23; a column added later must take parameter 24
        // here, ordinal 23 in Properties and offset + 23 in both readEntity methods.
        stmt.bindLong(23, entity.getCan_click());
    }

    /**
     * Same binding as the DatabaseStatement overload but against Android's SQLiteStatement; the
     * two must bind identical parameters in identical order, or rows come out different depending
     * on the statement type used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, M_employee entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getHospital_id());
 
        String employee_id = entity.getEmployee_id();
        if (employee_id != null) {
            stmt.bindString(2, employee_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(3, user_id);
        }
 
        String dept_id = entity.getDept_id();
        if (dept_id != null) {
            stmt.bindString(4, dept_id);
        }
 
        String employee_code = entity.getEmployee_code();
        if (employee_code != null) {
            stmt.bindString(5, employee_code);
        }
 
        String employee_jobno = entity.getEmployee_jobno();
        if (employee_jobno != null) {
            stmt.bindString(6, employee_jobno);
        }
 
        String employee_name = entity.getEmployee_name();
        if (employee_name != null) {
            stmt.bindString(7, employee_name);
        }
 
        String employee_sex = entity.getEmployee_sex();
        if (employee_sex != null) {
            stmt.bindString(8, employee_sex);
        }
 
        String employee_fax = entity.getEmployee_fax();
        if (employee_fax != null) {
            stmt.bindString(9, employee_fax);
        }
 
        String employee_officephone = entity.getEmployee_officephone();
        if (employee_officephone != null) {
            stmt.bindString(10, employee_officephone);
        }
 
        String employee_mobile = entity.getEmployee_mobile();
        if (employee_mobile != null) {
            stmt.bindString(11, employee_mobile);
        }
 
        String employee_email = entity.getEmployee_email();
        if (employee_email != null) {
            stmt.bindString(12, employee_email);
        }
        stmt.bindLong(13, entity.getEmployee_order());
        stmt.bindLong(14, entity.getM_office_phone_visible());
        stmt.bindLong(15, entity.getM_mobile_visible());
        stmt.bindLong(16, entity.getM_email_visible());
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(17, createtime);
        }
 
        String employee_photo = entity.getEmployee_photo();
        if (employee_photo != null) {
            stmt.bindString(18, employee_photo);
        }
 
        String virtual_dept_code = entity.getVirtual_dept_code();
        if (virtual_dept_code != null) {
            stmt.bindString(19, virtual_dept_code);
        }
 
        String email_pwd = entity.getEmail_pwd();
        if (email_pwd != null) {
            stmt.bindString(20, email_pwd);
        }
 
        String employee_post = entity.getEmployee_post();
        if (employee_post != null) {
            stmt.bindString(21, employee_post);
        }
 
        String employee_title = entity.getEmployee_title();
        if (employee_title != null) {
            stmt.bindString(22, employee_title);
        }
        stmt.bindLong(23, entity.getCan_click());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 1 to match employee_id's ordinal 1, returning null
        // when it is NULL; offset lets the row start partway through the cursor, so offset 5 reads
        // column 6.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public M_employee readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-fields constructor, whose argument order must match
        // cursor column order offset + 0 to offset + 22; string columns are checked with isNull
        // first so SQL NULL becomes a Java null.
        M_employee entity = new M_employee( //
            cursor.getLong(offset + 0), // hospital_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // employee_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // user_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dept_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // employee_code
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // employee_jobno
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // employee_name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // employee_sex
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // employee_fax
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // employee_officephone
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // employee_mobile
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // employee_email
            cursor.getInt(offset + 12), // employee_order
            cursor.getInt(offset + 13), // m_office_phone_visible
            cursor.getInt(offset + 14), // m_mobile_visible
            cursor.getInt(offset + 15), // m_email_visible
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // createtime
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // employee_photo
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // virtual_dept_code
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // email_pwd
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // employee_post
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // employee_title
            cursor.getInt(offset + 22) // can_click
        );
        // Returns a fresh instance on every call, unlike the three-argument overload below, which
        // fills an object the caller already holds.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, M_employee entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, column by column with the
        // same offsets as the constructor path, so no field keeps its old value after the refresh.
        entity.setHospital_id(cursor.getLong(offset + 0));
        entity.setEmployee_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDept_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEmployee_code(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEmployee_jobno(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEmployee_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEmployee_sex(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEmployee_fax(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEmployee_officephone(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEmployee_mobile(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEmployee_email(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEmployee_order(cursor.getInt(offset + 12));
        entity.setM_office_phone_visible(cursor.getInt(offset + 13));
        entity.setM_mobile_visible(cursor.getInt(offset + 14));
        entity.setM_email_visible(cursor.getInt(offset + 15));
        entity.setCreatetime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setEmployee_photo(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setVirtual_dept_code(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setEmail_pwd(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setEmployee_post(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setEmployee_title(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCan_click(cursor.getInt(offset + 22));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(M_employee entity, long rowId) {
        // Ignores rowId: the key is the employee_id already on the entity, not the row id SQLite
        // returns, so inserting an entity with employee_id "E7" that gets rowId 57 still yields
        // key "E7".
        return entity.getEmployee_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(M_employee entity) {
        // A null entity gives a null key here instead of a call on null.
        if(entity != null) {
            return entity.getEmployee_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(M_employee entity) {
        // Unlike getKey this dereferences entity directly, so the caller must pass a non-null
        // entity; a missing employee_id means the entity has no key.
        return entity.getEmployee_id() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells the base class that M_employee instances may be changed in place, as the
        // three-argument readEntity does through its setters.
        return true;
    }
    
}
