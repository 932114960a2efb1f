/*
 * Tests the department picker for H5 forms. After login, typing into the search box queries
 * departments by name and fills the RecyclerView, which the test reads once Backend.await sees the
 * answer. A name with no match leaves the list empty and shows a toast.
 */
package com.hr.deanoffice.office;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.ChooseDeptsNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Picking departments for an H5 form by name. */
@RunWith(RobolectricTestRunner.class)
public class ChooseDeptsTest {

    @Before
    public void login() throws Exception {
        OfficeSession.login("zhangsan", "123456");
    }

    @Test
    public void departmentsAreFoundByName() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseDeptsNewActivity.class)
                .putExtra("type", "1");
        ChooseDeptsNewActivity activity = Robolectric.buildActivity(ChooseDeptsNewActivity.class, intent).setup().get();
        RecyclerView found = activity.findViewById(R.id.ry);
        EditText search = activity.findViewById(R.id.meeting_search_edit);

        // Typing alone starts the search, with no button pressed; one character matches the three
        // departments whose names contain it.
        search.setText("科");
        Backend.await(() -> found.getAdapter().getItemCount() > 0);
        assertEquals(3, found.getAdapter().getItemCount()); // 心内科, 普外科, 儿科

        search.setText("眼科");
        // Waits on the toast rather than the count, since an empty list looks the same before and
        // after the answer.
        Backend.await(() -> "未查询到相关的科室信息。".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, found.getAdapter().getItemCount());
    }
}
