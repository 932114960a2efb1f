/*
 * Two Robolectric tests open screens directly from prepared intents. The reply screen for report
 * R1 must refuse an empty submit with a toast and then save a written reply, after which R1
 * appears in the replied list. The template list must show at least two templates, and the detail
 * screen, given a template bean built from JSON, must list one drug.
 */
package com.hr.deanoffice.internethospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XOQueryCFTemplateListBean;
import com.hr.deanoffice.ui.xsmodule.xjhealth.XJSubmitReportReadActivity;
import com.hr.deanoffice.ui.xsmodule.xochat.XODoctorCFTemplateActivity;
import com.hr.deanoffice.ui.xsmodule.xochat.XODoctorCFTemplateAdapter;
import com.hr.deanoffice.ui.xsmodule.xochat.XOQueryCFTemplateDetailActivity;
import com.hr.deanoffice.ui.xsmodule.xochat.XOTemplateCFInfoAdapter;
import com.hr.deanoffice.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Replying to a report, the prescription templates. */
@RunWith(RobolectricTestRunner.class)
public class ReportsAndTemplatesTest {

    /**
     * JUnit runs this after every test, whether it passed or failed, so Backend.settle is called
     * between tests.
     */
    @After
    public void settle() throws Exception {
        Backend.settle();
    }

    /** An empty reply is refused; a written one is saved and the report counts as replied. */
    @Test
    public void replyToAReport() throws Exception {
        // The two extras name report R1 and patient p_wangwu, and the reply screen loads that
        // report from them.
        Intent extras = new Intent().putExtra("xj_wait_revert_one", "R1").putExtra("xj_wait_revert_two", "p_wangwu");
        final XJSubmitReportReadActivity screen = InternetHospitalScreens.show(XJSubmitReportReadActivity.class, extras);
        InternetHospitalScreens.await(() -> InternetHospitalScreens.shows(screen, "血常规结果是否正常？"));

        InternetHospitalScreens.click(screen.findViewById(R.id.tv_submit));
        // An empty reply stops at the toast, before any confirmation dialog.
        assertEquals("请输入解读内容", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_read_content)).setText("各项指标正常");
        InternetHospitalScreens.click(screen.findViewById(R.id.tv_submit));
        InternetHospitalScreens.confirm();
        InternetHospitalScreens.await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // Once the reply is saved, the list queried with docReplyStatus 2, page 1 and 50 rows must
        // hold R1's id in its JSON.
        String replied = InternetHospitalScreens.answer("reportReadList", "docReplyStatus", "2", "page", "1", "rows", "50");
        assertTrue(replied.contains("\"id\":\"R1\""));
    }

    /** The doctor's prescription templates are listed; one opens with its drugs. */
    @Test
    public void prescriptionTemplatesListedAndOpened() throws Exception {
        final XODoctorCFTemplateActivity list = InternetHospitalScreens.show(XODoctorCFTemplateActivity.class);
        // At least two templates are required, so added templates do not break the test.
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(list, XODoctorCFTemplateAdapter.class) >= 2);
        assertTrue(InternetHospitalScreens.rows(list, XODoctorCFTemplateAdapter.class) >= 2);

        // Gson fills only id and name, leaving the bean's other fields at their defaults. The
        // detail screen is given just this bean as its extra.
        XOQueryCFTemplateListBean template = new com.google.gson.Gson().fromJson(
                "{\"id\":\"CF1\",\"name\":\"高血压常用方\"}", XOQueryCFTemplateListBean.class);
        Intent extras = new Intent().putExtra("xo_cf_template_bean", template);
        final XOQueryCFTemplateDetailActivity detail = InternetHospitalScreens.show(XOQueryCFTemplateDetailActivity.class, extras);
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(detail, XOTemplateCFInfoAdapter.class) == 1);
        assertEquals(1, InternetHospitalScreens.rows(detail, XOTemplateCFInfoAdapter.class));
        // The drug row shows the name and the specification separated by two spaces.
        assertTrue(InternetHospitalScreens.shows(detail, "氨氯地平片  5mg*28片"));
    }
}
