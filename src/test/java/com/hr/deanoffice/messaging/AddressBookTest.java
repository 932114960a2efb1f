/*
 * Fills the offline contacts database with two department types, one department under each and
 * three employees, then hosts the contacts fragment in a bare activity and drives its two lists.
 * Picking a type decides which departments the expandable list shows. Expanding a department lists
 * its employees, and tapping one starts the employee card with that employee's number. All rows
 * are written in setUp, before the test adds the fragment.
 */
package com.hr.deanoffice.messaging;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.M_employee;
import com.hr.deanoffice.bean.M_fictitious_dept;
import com.hr.deanoffice.ui.activity.EmployeeActivity;
import com.hr.deanoffice.ui.fragment.NewContactsFragment;
import com.hr.deanoffice.utils.DownloadTask;
import com.hr.deanoffice.utils.EmployeeDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hospital address book by department type, department and employee. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    @Before
    public void setUp() throws Exception {
        // Logs in as account 10001, which is also the first employee row written below.
        MessagingSupport.loginZhangsan();
        // The offline contacts database as the download leaves it: two department types, a department each.
        EmployeeDao dao = EmployeeDao.getInstance();
        // The two departments differ in their type code, C and F. These match the CODE_ENCODE
        // values of the two M_DEPT_TYPE rows inserted further down.
        dao.updateDept(new M_fictitious_dept(1, "101", "0101", "心内科", "心内科", 1, 1, "C", "总院", "", "", "", "", 2, 1));
        dao.updateDept(new M_fictitious_dept(1, "102", "0102", "护理部", "护理部", 1, 2, "F", "总院", "", "", "", "", 1, 1));
        // Employees 10001 and 10004 belong to department 101 and 10002 to department 102, so the
        // first department has two people and the second has one.
        dao.updateEmployee(new M_employee(1, "10001", "10001", "101", "D10001", "10001", "张三", "男", "", "", "13800000001", "",
                1, 1, 1, 1, "", "", "0101", "", "", "主任医师", 1));
        dao.updateEmployee(new M_employee(1, "10004", "10004", "101", "D10004", "10004", "赵六", "男", "", "", "13800000004", "",
                4, 1, 1, 1, "", "", "0101", "", "", "医师", 1));
        dao.updateEmployee(new M_employee(1, "10002", "10002", "102", "N10002", "10002", "李四", "女", "", "", "13800000002", "",
                2, 1, 1, 1, "", "", "0102", "", "", "护士长", 1));
        // The type table is written with plain SQL on the file named by DownloadTask.DB_NAME,
        // opened read-write. Closing it releases this separate connection before the screen is
        // built.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath(DownloadTask.DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // CODE_ORDER 1 and 2 agree with the test's use of index 0 for type C and index 1 for type
        // F.
        db.execSQL("INSERT INTO M_DEPT_TYPE (ID, CODE_ENCODE, CODE_NAME, CODE_ORDER) VALUES ('1', 'C', '临床科室', 1)");
        db.execSQL("INSERT INTO M_DEPT_TYPE (ID, CODE_ENCODE, CODE_NAME, CODE_ORDER) VALUES ('2', 'F', '职能科室', 2)");
        db.close();
    }

    @Test
    public void departmentsOfATypeOpenOntoTheirEmployees() {
        // The host activity only supplies a container. commitNow adds the fragment synchronously,
        // so its views can be looked up on the next line.
        MessagingHostActivity host = Robolectric.buildActivity(MessagingHostActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(MessagingHostActivity.CONTAINER, new NewContactsFragment()).commitNow();
        ListView types = host.findViewById(R.id.parent_menu);
        // There are two types, and the first shows a single department whose label carries its
        // head count: department 101 has 10001 and 10004, hence "(2)".
        assertEquals(2, types.getAdapter().getCount());
        ExpandableListView depts = host.findViewById(R.id.rlv);
        assertEquals(1, depts.getExpandableListAdapter().getGroupCount());
        assertEquals("心内科 (2)", ((TextView) depts.getExpandableListAdapter()
                .getGroupView(0, false, null, depts)).getText().toString());

        // The other type lists its own department.
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        // After a tap on type index 1, group 0 of the same list is now department 102, with one
        // employee.
        assertEquals("护理部 (1)", ((TextView) depts.getExpandableListAdapter()
                .getGroupView(0, false, null, depts)).getText().toString());

        // Back to type 0, then a click on group 0 opens department 101.
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        depts.performItemClick(depts.getExpandableListAdapter().getGroupView(0, false, null, depts), 0, 0);
        // Both of its employees are children, and index 1 is expected to be 10004.
        assertEquals(2, depts.getExpandableListAdapter().getChildrenCount(0));
        View zhaoliu = depts.getExpandableListAdapter().getChildView(0, 1, true, null, depts);
        assertEquals("赵六", ((TextView) zhaoliu).getText().toString());
        zhaoliu.performClick();
        // The started intent is taken from the application's shadow. Its UserId extra must be the
        // employee number 10004 from setUp.
        Intent card = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EmployeeActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("10004", card.getStringExtra("UserId"));
    }
}
