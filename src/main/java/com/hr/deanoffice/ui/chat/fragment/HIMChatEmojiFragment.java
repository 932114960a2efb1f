/*
 * Builds a paged emoji picker for the chat screens. initView loads the emoji names, finds the text
 * input of whichever chat activity hosts the fragment, and asks EmojiUtils for a page count from
 * the emoji total and the 6-column by 4-row grid. It then builds each page together with one
 * indicator dot and gives the pages to the ViewPager. A page-change listener keeps exactly one dot
 * selected, matching the visible page.
 */
package com.hr.deanoffice.ui.chat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.activity.ChatActivity;
import com.hr.deanoffice.ui.activity.GroupChatActivity;
import com.hr.deanoffice.ui.adapter.EmojiPagerAdapter;
import com.hr.deanoffice.ui.chat.activity.HIMChatActivity;
import com.hr.deanoffice.utils.EmojiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名 多人聊天-发送表情Fragment
 * @描述 多人聊天-发送表情Fragment
 *
 */

public class HIMChatEmojiFragment extends BaseFragment {
    @BindView(R.id.vp_emoji)
    ViewPager vpEmoji;    //多人聊天-表情
    @BindView(R.id.ll_dots_emoji)
    LinearLayout llDotsEmoji;    //多人聊天-表情点线
    @BindView(R.id.ll_emoji_root)
    LinearLayout llEmojiRoot;   //多人聊天-表情root
    private List<String> emojiNames;
    private List<View> pages;
    private Context context;
    private EditText inputEditText;
    private LayoutInflater inflater;
    /**
     * Grid size handed to EmojiUtils for both the page count and each page's layout; 6 columns by
     * 4 rows gives 24 cells per page.
     */
    private int pageColumns = 6;
    private int pageRows = 4;


    /**
     * @description 第N个圆点
     */
    private ImageView createDot(int current) {
        View view = inflater.inflate(R.layout.item_dynamic_dot, null);
        ImageView dot = view.findViewById(R.id.dot);
        // The page index doubles as the dot's view id, so page 0's dot gets id 0.
        dot.setId(current);
        return dot;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        context = getActivity();
        // With no attached activity nothing is built, so the pager keeps no adapter and no dots
        // are added.
        if (context == null) return;
        pages = new ArrayList<>();
        emojiNames = EmojiUtils.getEmojiNames(context);
        inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If the host is none of these three activities, inputEditText stays null and is passed on
        // as null to every page.
        if (context instanceof GroupChatActivity) {
            inputEditText = ((GroupChatActivity) context).getChatInput();
        } else if (context instanceof ChatActivity) {
            inputEditText = ((ChatActivity) context).getInputEditText();
        } else if (context instanceof HIMChatActivity) {
            inputEditText = ((HIMChatActivity) context).getEditText();
        }

        int totalPages
                = EmojiUtils.getPageCount(emojiNames.size(), pageColumns, pageRows);

        // Each page and its dot are added in the same pass, so the dot at child index i always
        // belongs to page i, which the listener below relies on.
        for (int page = 0; page < totalPages; page++) {
            pages.add(EmojiUtils.createEmojiPage(context, page, emojiNames, pageColumns, pageRows, inputEditText));
            // 每页增加一个点
            ViewGroup.LayoutParams params =
                    new ViewGroup.LayoutParams(16, 16);
            llDotsEmoji.addView(createDot(page), params);
        }
        EmojiPagerAdapter adapter = new EmojiPagerAdapter(pages);
        vpEmoji.setAdapter(adapter);
        vpEmoji.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Walks every dot, selecting the one at the new position and clearing the rest;
                // moving to page 2 leaves only child 2 selected.
                for (int i = 0; i < llDotsEmoji.getChildCount(); i++) {
                    // 判断position位置的按钮索引为真（显示对应页面的点）
                    if (i == position) {
                        llDotsEmoji.getChildAt(position).setSelected(true);
                    } else {
                        llDotsEmoji.getChildAt(i)
                                .setSelected(false);
                    }
                }
            }
        });
        // The listener does not fire for the page shown first, so the first dot is selected by
        // hand; this assumes at least one page was built.
        llDotsEmoji.getChildAt(0).setSelected(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_himchat_emoji;
    }

}
