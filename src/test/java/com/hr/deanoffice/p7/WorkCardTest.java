package com.hr.deanoffice.p7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;


import com.hr.deanoffice.R;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.main.card.ElectronicCardFragment;
import com.hr.deanoffice.main.hrkit.custom.HRWebContentView;
import com.hr.deanoffice.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 6: the electronic work card tab. */
@RunWith(RobolectricTestRunner.class)
public class WorkCardTest {

    private com.hr.deanoffice.ui.activity.MainActivity main;

    /** Logs in, taps the card tab of the main screen and waits for the card's answer. */
    private View show(String account) throws Exception {
        main = P7Support.main(account);
        main.findViewById(R.id.rb_card).performClick();
        ElectronicCardFragment card = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ElectronicCardFragment) {
                card = (ElectronicCardFragment) f;
            }
        }
        View root = card.getView();
        Ui.waitFor(() -> ShadowToast.getLatestToast() != null || text(root, R.id.tv_qr_state).length() > 0);
        // A few frames more: the QR view is sized once, and the screen then asks for no more layouts.
        Ui.waitFor(() -> false, 160);
        return root;
    }

    @org.junit.After
    public void leave() {
        P7Support.leaveMain();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void greenCardShowsTheEmployeeCodeAndWorkCardPage() throws Exception {
        View root = show("zhangsan");
        assertEquals("张三", text(root, R.id.tv_name));
        assertEquals("科室：心内科", text(root, R.id.tv_dept_name));
        assertEquals("工号：10001", text(root, R.id.tv_user_id));
        assertEquals("绿码", text(root, R.id.tv_qr_state));
        assertEquals(View.GONE, root.findViewById(R.id.rl_qr_hud).getVisibility());
        assertEquals("30", text(root, R.id.tv_time_check_left));
        assertEquals("已接种3剂", text(root, R.id.tv_Vaccination));
        HRWebContentView web = root.findViewById(R.id.web_view);
        assertEquals(ServerConfig.getInstance().getBaseUrl() + "list/workCard.action?user_only_account=zhangsan",
                shadowOf(web.getWebView()).getLastLoadedUrl());
        android.widget.ImageView qr = root.findViewById(R.id.img_qrcode);
        assertTrue(qr.getDrawable() != null && qr.getLayoutParams().width >= 355 && qr.getLayoutParams().width <= 600);
        // The tab lays itself out once and then rests; the other tabs still answer.
        assertFalse(main.getWindow().getDecorView().isLayoutRequested());
        main.findViewById(R.id.radio_button2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        assertFalse(root.isShown());
    }

    @Test
    public void yellowCardShowsItsTipAndDaysLeft() throws Exception {
        View root = show("lisi");
        assertEquals("黄码", text(root, R.id.tv_qr_state));
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_qr_hud).getVisibility());
        assertEquals("核酸检测已超过72小时，请尽快检测", text(root, R.id.tv_qr_hud));
        // 100 hours: more than 72, shown as 100/24 + 1 days.
        assertEquals("5", text(root, R.id.tv_time_check_left));
        assertEquals("天内", text(root, R.id.tv_time_left_hud));
        assertEquals("未接种疫苗", text(root, R.id.tv_Vaccination));
    }

    @Test
    public void withoutACardTheLocalUserIsShown() throws Exception {
        View root = show("wangwu");
        assertEquals("暂无电子胸卡信息", ShadowToast.getTextOfLatestToast());
        assertEquals("职称：" + com.hr.deanoffice.utils.UserUtils.getJobTitle(), text(root, R.id.tv_post));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.img_qrcode).getVisibility());
    }
}
