/*
 * Shows a conversation's images full screen. init reads picName, relationUser and type from the
 * launching intent, and loads that conversation's image messages from the one-to-one or the group
 * message store. Each message becomes an ImageBean, and the list goes to a pager adapter. picName
 * picks the first page shown: it is compared with a key made of the message time plus its file
 * name, so the caller must build picName the same way. getLayoutId also sets up a title-less
 * full-screen window.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ImageBean;
import com.hr.deanoffice.bean.dbmodel.GroupMessageInfo;
import com.hr.deanoffice.entity.ChatMessage;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.ImageFragmentPagerAdapter;
import com.hr.deanoffice.ui.view.View.HackyViewPager;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.GroupMessageDao;
import com.hr.deanoffice.utils.MessageDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片显示Activity
 */

public class ImageShowActivity extends BaseActivity {

    /**
     * Filled in by ImageShowActivity_ViewBinding.
     */
    @BindView(R.id.viewpager)
    HackyViewPager viewpager;
    private ArrayList<ImageBean> imageList;
    /**
     * Stays -1 when no image key equals picName, and the pager then opens on its first page.
     */
    private int selectedIndex = -1;

    @Override
    protected int getLayoutId() {
        // Android requires requestWindowFeature before content is added, so this window setup runs
        // here, ahead of the layout being used.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final int FLAG_FULLSCREEN = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        this.getWindow().setFlags(FLAG_FULLSCREEN,
                FLAG_FULLSCREEN);
        return R.layout.activity_image_show;
    }

    @Override
    protected void init() {

        Intent intent = getIntent();

        String picName = intent.getStringExtra("picName");
        String relationUser = intent.getStringExtra("relationUser");
        // A missing extra defaults to 1. Type 1 reads one-to-one messages, and any other value
        // reads group messages.
        int type = intent.getIntExtra("type", 1);
        if (type == 1) {
            List<ChatMessage> selectedList = MessageDao.getInstance().queryImageMessages(relationUser);
            imageList = new ArrayList<>();
            for (int i = 0; i < selectedList.size(); i++) {
                ImageBean imageBean = new ImageBean();
                // The key is send time followed by file name; for example "12345" and "a.jpg" give
                // "12345a.jpg".
                imageBean.setPicName(selectedList.get(i).getSendTime() + selectedList.get(i).getFileName());
                imageBean.setCompressPath(selectedList.get(i).getCompressPath());
                imageBean.setUrlPath(selectedList.get(i).getWebUrl());
                imageBean.setFileName(selectedList.get(i).getFileName());
                imageBean.setType(1);
                imageList.add(imageBean);
            }
            // A later match overwrites an earlier one, so the last image whose key equals picName
            // is selected.
            for (int i = 0; i < imageList.size(); i++) {
                if (imageList.get(i).getPicName() != null) {
                    if (imageList.get(i).getPicName().equals(picName))
                        selectedIndex = i;
                }
            }
        } else {
            List<GroupMessageInfo> selectedList = GroupMessageDao.getInstance().queryImageMessages(relationUser);
            imageList = new ArrayList<>();
            for (int i = 0; i < selectedList.size(); i++) {
                // Messages with null content are skipped, so list indices count only the images
                // actually shown.
                if (selectedList.get(i).getContent() != null) {
                    ImageBean imageBean = new ImageBean();
                    // The file name is the text after the last '/', so "/sdcard/img/b.png" gives
                    // "b.png". With no '/', lastIndexOf returns -1 and the whole content is used.
                    imageBean.setPicName(selectedList.get(i).getTime() + selectedList.get(i).getContent().substring(selectedList.get(i).getContent().lastIndexOf("/") + 1));
                    // Images the current user sent show the content path, and images from others
                    // show the web URL.
                    if (TextUtils.equals(selectedList.get(i).getFrom(), UserUtils.getUserId())) {
                        imageBean.setCompressPath(selectedList.get(i).getContent());
                    } else {
                        imageBean.setCompressPath(selectedList.get(i).getWebUrl());
                    }
                    imageList.add(imageBean);
                }
            }
            for (int i = 0; i < imageList.size(); i++) {
                if (imageList.get(i).getPicName() != null) {
                    if (imageList.get(i).getPicName().equals(picName))
                        selectedIndex = i;
                }
            }
        }
        ImageFragmentPagerAdapter adapter = new ImageFragmentPagerAdapter(getSupportFragmentManager(), imageList);
        viewpager.setAdapter(adapter);

        if (selectedIndex != -1)
            viewpager.setCurrentItem(selectedIndex);
    }


}
