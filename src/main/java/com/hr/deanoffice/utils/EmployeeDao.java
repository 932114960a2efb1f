package com.hr.deanoffice.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hr.deanoffice.bean.M_dept_type;
import com.hr.deanoffice.bean.M_employee;
import com.hr.deanoffice.bean.M_fictitious_dept;
import com.hr.deanoffice.gen.DaoMaster;
import com.hr.deanoffice.gen.DaoSession;
import com.hr.deanoffice.gen.M_employeeDao;
import com.hr.deanoffice.gen.M_fictitious_deptDao;
import com.hr.deanoffice.parent.base.APPApplication;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The hospital address book: the employees (M_EMPLOYEE), the departments (M_FICTITIOUS_DEPT) and
 * the department types (M_DEPT_TYPE) and the public address book (M_PUBLIC_BOOK) of the offline contacts database that ContactSyncManager
 * downloads ({@link DownloadTask#DB_NAME}), read through the greenDAO DAOs. An employee belongs
 * to a department by its virtual_dept_code (the department's code) or its dept_id. can_click is
 * also the pickers' selection state: 1 selectable, 2 picked.
 */
public class EmployeeDao {

    private static EmployeeDao instance;

    private DaoSession session;
    private SQLiteDatabase sqlite;
    private long openedVersion = -1;

    /** Employees of department code c (its code, its id, or an id of the department with code c). */
    private static final String IN_DEPT = "(T.VIRTUAL_DEPT_CODE = ? OR T.DEPT_ID = ? OR T.DEPT_ID IN "
            + "(SELECT DEPT_ID FROM M_FICTITIOUS_DEPT WHERE DEPT_CODE = ?))";

    public static synchronized EmployeeDao getInstance() {
        if (instance == null) {
            instance = new EmployeeDao();
        }
        return instance;
    }

    /** The session on contacts.db, reopened when a new download replaced the file. */
    private synchronized DaoSession session() {
        File file = APPApplication.getInstance().getDatabasePath(DownloadTask.DB_NAME);
        long version = file.exists() ? file.lastModified() + file.length() : 0;
        if (session == null || version != openedVersion || !file.exists()) {
            if (sqlite != null) {
                sqlite.close();
            }
            file.getParentFile().mkdirs();
            sqlite = SQLiteDatabase.openOrCreateDatabase(file, null);
            Database db = new StandardDatabase(sqlite);
            session = new DaoMaster(db).newSession();
            createIfMissing(db, session.getM_employeeDao());
            createIfMissing(db, session.getM_fictitious_deptDao());
            db.execSQL("CREATE TABLE IF NOT EXISTS M_DEPT_TYPE (ID TEXT, CODE_ENCODE TEXT, CODE_NAME TEXT, "
                    + "CODE_ORDER INTEGER, CREATETIME TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS M_PUBLIC_BOOK (ID TEXT, PARENT_ID TEXT, LEVEL INTEGER, NAME TEXT, "
                    + "TITLE TEXT, DOCTOR_STATION TEXT, DOCTOR_STATION_PHONE TEXT, OUTPATIENT_CLINIC TEXT, "
                    + "OUTPATIENT_PHONE TEXT, OUTPATIENT_SMALL_PHONE TEXT, SORT_ORDER INTEGER)");
            openedVersion = file.lastModified() + file.length();
        }
        return session;
    }

    /** A database that was never downloaded gets the tables empty. */
    private static void createIfMissing(Database db, AbstractDao<?, ?> dao) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(dao.getTablename()).append("\" (");
        Property[] properties = dao.getProperties();
        for (int i = 0; i < properties.length; i++) {
            Property p = properties[i];
            Class<?> t = p.type;
            String type = t == String.class ? "TEXT" : "INTEGER";
            sql.append(i == 0 ? "" : ", ").append('"').append(p.columnName).append("\" ").append(type);
            if (p.primaryKey) {
                sql.append(" PRIMARY KEY");
            }
        }
        db.execSQL(sql.append(')').toString());
    }

    /** The offline contacts database itself (ContactManager reads its public address book). */
    Database database() {
        return session().getDatabase();
    }

    private M_employeeDao employees() {
        return session().getM_employeeDao();
    }

    private M_fictitious_deptDao depts() {
        return session().getM_fictitious_deptDao();
    }

    // ---- employees ------------------------------------------------------------------------------

    public List<M_employee> queryAllEmployees() {
        return employees().queryRaw("ORDER BY T.EMPLOYEE_ORDER");
    }

    /** The employee with this id (or, failing that, this user id or job number). */
    public M_employee findEmployee(String employeeId) {
        List<M_employee> list = employees().queryRaw(
                "WHERE T.EMPLOYEE_ID = ? OR T.USER_ID = ? OR T.EMPLOYEE_JOBNO = ? LIMIT 1", s(employeeId), s(employeeId), s(employeeId));
        return list.isEmpty() ? null : list.get(0);
    }

    public M_employee getEmployeeByJobNo(String jobNo) {
        List<M_employee> list = employees().queryRaw("WHERE T.EMPLOYEE_JOBNO = ? OR T.EMPLOYEE_ID = ? LIMIT 1", s(jobNo), s(jobNo));
        return list.isEmpty() ? null : list.get(0);
    }

    public List<M_employee> getEmployeesByDept(String deptCode) {
        return employees().queryRaw("WHERE " + IN_DEPT + " ORDER BY T.EMPLOYEE_ORDER", s(deptCode), s(deptCode), s(deptCode));
    }

    /** The department's employees in selection state state. */
    public List<M_employee> getEmployeesByDeptAndStatus(String deptCode, int state) {
        return employees().queryRaw("WHERE " + IN_DEPT + " AND T.CAN_CLICK = ? ORDER BY T.EMPLOYEE_ORDER",
                s(deptCode), s(deptCode), s(deptCode), String.valueOf(state));
    }

    /** All employees in selection state state. */
    public List<M_employee> findEmployeesByCanClick(int state) {
        return employees().queryRaw("WHERE T.CAN_CLICK = ? ORDER BY T.EMPLOYEE_ORDER", String.valueOf(state));
    }

    /** Employees whose name, job number or mobile contains keyword. */
    public List<M_employee> searchEmployees(String keyword) {
        String like = "%" + s(keyword) + "%";
        return employees().queryRaw("WHERE T.EMPLOYEE_NAME LIKE ? OR T.EMPLOYEE_JOBNO LIKE ? OR T.EMPLOYEE_MOBILE LIKE ? "
                + "ORDER BY T.EMPLOYEE_ORDER", like, like, like);
    }

    /** A page (20 rows from offset start) of the employees matching keyword. */
    public List<M_employee> searchEmployees(String keyword, int start) {
        String like = "%" + s(keyword) + "%";
        return employees().queryRaw("WHERE T.EMPLOYEE_NAME LIKE ? OR T.EMPLOYEE_JOBNO LIKE ? OR T.EMPLOYEE_MOBILE LIKE ? "
                + "ORDER BY T.EMPLOYEE_ORDER LIMIT 20 OFFSET " + Math.max(0, start), like, like, like);
    }

    public void updateEmployee(M_employee employee) {
        employees().insertOrReplace(employee);
    }

    /** Puts every employee and department back to selectable (a picker starts with nothing picked). */
    public void deleteAll() {
        Database db = session().getDatabase();
        db.execSQL("UPDATE M_EMPLOYEE SET CAN_CLICK = 1 WHERE CAN_CLICK = 2");
        db.execSQL("UPDATE M_FICTITIOUS_DEPT SET CAN_CLICK = 1 WHERE CAN_CLICK = 2");
        session().clear();
    }

    // ---- departments ----------------------------------------------------------------------------

    /** The department types (the address book's top level), in their order. */
    public List<M_dept_type> getDeptTypes() {
        List<M_dept_type> types = new ArrayList<>();
        Cursor c = session().getDatabase().rawQuery(
                "SELECT ID, CODE_ENCODE, CODE_NAME, CODE_ORDER, CREATETIME FROM M_DEPT_TYPE ORDER BY CODE_ORDER", null);
        try {
            while (c.moveToNext()) {
                types.add(new M_dept_type(c.getString(0), c.getString(1), c.getString(2), c.getInt(3), c.getString(4)));
            }
        } finally {
            c.close();
        }
        return types;
    }

    /** The departments of type type. */
    public List<M_fictitious_dept> getDepartments(String type) {
        return depts().queryRaw("WHERE T.DEPT_TYPE = ? ORDER BY T.DEPT_ORDER", s(type));
    }

    /** The department with this code (or id), or null. */
    public M_fictitious_dept getFictitiousDept(String code) {
        List<M_fictitious_dept> list = findDeptsByVirtualCode(code);
        return list.isEmpty() ? null : list.get(0);
    }

    public List<M_fictitious_dept> findDeptsByVirtualCode(String code) {
        return depts().queryRaw("WHERE T.DEPT_CODE = ? OR T.DEPT_ID = ? ORDER BY T.DEPT_ORDER", s(code), s(code));
    }

    public M_fictitious_dept getDeptByOrder(long order) {
        List<M_fictitious_dept> list = depts().queryRaw("WHERE T.DEPT_ORDER = ? LIMIT 1", String.valueOf(order));
        return list.isEmpty() ? null : list.get(0);
    }

    public M_fictitious_dept getDeptByOrder(String order) {
        try {
            return getDeptByOrder(Long.parseLong(order));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public List<M_fictitious_dept> findDeptsByCanClick(int state) {
        return depts().queryRaw("WHERE T.CAN_CLICK = ? ORDER BY T.DEPT_ORDER", String.valueOf(state));
    }

    /** Departments whose name contains keyword. */
    public List<M_fictitious_dept> searchDepts(String keyword) {
        return depts().queryRaw("WHERE T.DEPT_NAME LIKE ? ORDER BY T.DEPT_ORDER", "%" + s(keyword) + "%");
    }

    public void updateDept(M_fictitious_dept dept) {
        depts().insertOrReplace(dept);
    }

    private static String s(String value) {
        return value == null ? "" : value;
    }
}
