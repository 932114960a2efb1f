/*
 * Pages full screen through the text messages of one relation account and chat type, with one
 * HIMImageFragment per message. The pager opens at the message whose relation uuid matches the one
 * in the launching intent. init reads the three extras, loads the list through MessageTextManager,
 * finds the start index and only then sets the adapter.
 */
package com.hr.deanoffice.ui.chat.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.hr.deanoffice.bean.dbmodel.DBMsgTextDoInfo;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.View.HackyViewPager;
import com.hr.deanoffice.utils.MessageTextManager;
import com.hr.deanoffice.R;

import java.util.ArrayList;
import java.util.List;

public class HIMPreviewActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    HackyViewPager viewpager;
    private ArrayList<DBMsgTextDoInfo> images;
    private int currentIndex = -1;

    /**
     * 全屏显示并返回布局文件
     */
    @Override
    protected int getLayoutId() {
        // Window features must be requested before the content view is set, so this depends on
        // getLayoutId being read before the layout is inflated.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_him_preview;
    }

    @Override
    protected void init() {

        Intent intent = getIntent();
        String uuid = intent.getStringExtra("preview_uuid");
        String relationaccount = intent.getStringExtra("preview_relation_account");
        int chattype = intent.getIntExtra("preview_chat_type", 9);

        images = new ArrayList<>();
        // With an empty account nothing is loaded, the pager gets zero pages and currentIndex
        // stays -1.
        if (!TextUtils.isEmpty(relationaccount)) {
            List<DBMsgTextDoInfo> msg_list = MessageTextManager.getInstance().getTextList(relationaccount, chattype);
            if (msg_list != null && msg_list.size() > 0) {
                images.clear();
                images.addAll(msg_list);
                // The loop does not stop at a match, so the last match wins: if entries 1 and 3
                // both carry the uuid, the pager opens at 3.
                for (int i = 0; i < msg_list.size(); i++) {
                    DBMsgTextDoInfo info = msg_list.get(i);
                    if (info != null && TextUtils.equals(info.getMsgtext_relation_uuid(), uuid)) {
                        currentIndex = i;
                    }
                }
            }
        }

        ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager(), images);
        /** 设置adapter */
        viewpager.setAdapter(adapter);
        // Without a match the pager stays on its default first page.
        if (currentIndex != -1) {
            viewpager.setCurrentItem(currentIndex);
        }
    }

    /**
     * Builds each page's fragment on demand from the list it was given; pages that leave the
     * screen have their state saved and their fragments destroyed.
     */
    public class ImagePagerAdapter extends FragmentStatePagerAdapter {
        List<DBMsgTextDoInfo> items;

        ImagePagerAdapter(FragmentManager fm, List<DBMsgTextDoInfo> items) {
            super(fm);
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Fragment getItem(int position) {
            return HIMImageFragment.newInstance(items.get(position));
        }

    }
}
