/*
 * A text view for search results that draws the first match of a keyword in a fixed colour by
 * building an HTML fragment around it.
 */
package com.hr.deanoffice.ui.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * @ClassName: ColorTextView
 * @Descrinition: 检索结果换色显示;
 */
public class ColorTextView extends AppCompatTextView {
    public ColorTextView(Context context) {
        this(context, null);
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 高亮显示对应文字
     *
     * @param content 要显示的内容
     * @param keyWord 要高亮显示的关键字
     */
    public void highlightText(String content, String keyWord) {
        if (content != null && keyWord != null && keyWord.length() > 0) {
            // Only the first occurrence is coloured. Example: content "abcab" with keyword "ab"
            // shows a coloured "ab" followed by a plain "cab".
            int index = content.indexOf(keyWord);
            if (index >= 0) {
                int lengthHightKeyWord = keyWord.length();
                //匹配到的关键字前的字符串
                String beforeString = content.substring(0, index);
                //匹配到的关键字
                String sensitiveString = content.substring(index, index + lengthHightKeyWord);
                //匹配到的关键字后的字符串
                String backString = content.substring(index + lengthHightKeyWord, content.length());
                setText(Html.fromHtml(beforeString + "<font color=#017572 >" + sensitiveString + "</font>" + backString));//关键字高亮显示
            } else {
                setText(content);
            }
        } else {
            // Null content, or a null or empty keyword, shows the content as plain text with no
            // colouring.
            setText(content);
        }
    }
}
