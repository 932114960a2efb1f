package com.hr.deanoffice.p6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hr.deanoffice.ui.xsmodule.xhrecruit.XHDrugRecruitInfoActivity;
import com.hr.deanoffice.ui.xsmodule.xhrecruit.XHDrugRecruitInfoAdapter;
import com.hr.deanoffice.ui.xsmodule.xifamily.XIFamilyDoctorActivity;
import com.hr.deanoffice.ui.xsmodule.xifamily.XIMyPatientAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** P6 jobs 12 and 13: drug-trial recruitment, the family doctor. */
@RunWith(RobolectricTestRunner.class)
public class RecruitAndFamilyTest {

    /** Job 12: every recruitment notice on the first tab, view counts shortened. */
    @Test
    public void allRecruitmentNotices() throws Exception {
        final XHDrugRecruitInfoActivity screen = P6Screens.show(XHDrugRecruitInfoActivity.class);
        P6Screens.await(() -> P6Screens.rows(screen, XHDrugRecruitInfoAdapter.class) == 2);

        assertEquals(2, P6Screens.rows(screen, XHDrugRecruitInfoAdapter.class));
        assertTrue(P6Screens.shows(screen, "1.2万"));
    }

    /** Job 13: the family doctor's signed patients. */
    @Test
    public void familyDoctorsPatients() throws Exception {
        final XIFamilyDoctorActivity screen = P6Screens.show(XIFamilyDoctorActivity.class);
        P6Screens.await(() -> P6Screens.rows(screen, XIMyPatientAdapter.class) == 2);

        assertEquals(2, P6Screens.rows(screen, XIMyPatientAdapter.class));
    }
}
