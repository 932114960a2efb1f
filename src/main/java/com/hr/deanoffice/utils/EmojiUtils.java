package com.hr.deanoffice.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The chat emoji: a message carries an emoji as its tag ("[微笑]"), shown as the emoji character.
 * The emoji panel is pages of a grid; tapping one puts its tag into the chat input, the last cell
 * of each page deletes the character before the cursor.
 */
public class EmojiUtils {

    /** Tag names and the emoji they show, in panel order. */
    private static final String[][] EMOJI = {
            {"[微笑]", "\uD83D\uDE42"}, {"[大笑]", "\uD83D\uDE00"}, {"[害羞]", "\uD83D\uDE0A"}, {"[调皮]", "\uD83D\uDE1C"},
            {"[惊讶]", "\uD83D\uDE32"}, {"[流泪]", "\uD83D\uDE22"}, {"[发怒]", "\uD83D\uDE20"}, {"[难过]", "\uD83D\uDE1E"},
            {"[酷]", "\uD83D\uDE0E"}, {"[色]", "\uD83D\uDE0D"}, {"[亲亲]", "\uD83D\uDE18"}, {"[睡]", "\uD83D\uDE34"},
            {"[尴尬]", "\uD83D\uDE05"}, {"[疑问]", "\uD83E\uDD14"}, {"[再见]", "\uD83D\uDC4B"}, {"[强]", "\uD83D\uDC4D"},
            {"[弱]", "\uD83D\uDC4E"}, {"[握手]", "\uD83E\uDD1D"}, {"[胜利]", "\u270C\uFE0F"}, {"[抱拳]", "\uD83D\uDE4F"},
            {"[OK]", "\uD83D\uDC4C"}, {"[爱心]", "\u2764\uFE0F"}, {"[心碎]", "\uD83D\uDC94"}, {"[玫瑰]", "\uD83C\uDF39"},
            {"[咖啡]", "\u2615"}, {"[蛋糕]", "\uD83C\uDF82"}, {"[太阳]", "\u2600\uFE0F"}, {"[月亮]", "\uD83C\uDF19"},
            {"[鼓掌]", "\uD83D\uDC4F"}, {"[加油]", "\uD83D\uDCAA"}, {"[礼物]", "\uD83C\uDF81"}, {"[庆祝]", "\uD83C\uDF89"},
    };

    /** The delete cell of each page. */
    private static final String DELETE = "\u232B";

    private EmojiUtils() {
    }

    /** The emoji tags in panel order. */
    public static List<String> getEmojiNames(Context context) {
        List<String> names = new ArrayList<>();
        for (String[] e : EMOJI) {
            names.add(e[0]);
        }
        return names;
    }

    /** Text with every emoji tag shown as its emoji; null gives "". */
    public static CharSequence parseEmoji(Context context, String text) {
        if (text == null) {
            return "";
        }
        String out = text;
        for (String[] e : EMOJI) {
            out = out.replace(e[0], e[1]);
        }
        return out;
    }

    /** Pages needed for count emoji when each page holds columns x rows cells, one of them delete. */
    public static int getPageCount(int count, int columns, int rows) {
        int perPage = Math.max(1, columns * rows - 1);
        return (count + perPage - 1) / perPage;
    }

    /** Page page of the panel: a grid of its emoji and the delete cell, typing into input. */
    public static View createEmojiPage(Context context, int page, List<String> names, int columns, int rows, final EditText input) {
        int perPage = Math.max(1, columns * rows - 1);
        int from = page * perPage;
        final List<String> tags = new ArrayList<>(names.subList(Math.min(from, names.size()), Math.min(from + perPage, names.size())));
        List<String> cells = new ArrayList<>();
        for (String tag : tags) {
            cells.add(parseEmoji(context, tag).toString());
        }
        cells.add(DELETE);
        GridView grid = new GridView(context);
        grid.setNumColumns(columns);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, cells));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (input == null) {
                    return;
                }
                int start = Math.max(0, input.getSelectionStart());
                if (position < tags.size()) {
                    input.getText().insert(start, tags.get(position));
                } else if (start > 0) {
                    String text = input.getText().toString();
                    int cut = start - 1;
                    // A tag before the cursor goes as a whole.
                    if (text.charAt(cut) == ']') {
                        int open = text.lastIndexOf('[', cut);
                        if (open >= 0 && Arrays.asList(namesArray()).contains(text.substring(open, start))) {
                            cut = open;
                        }
                    }
                    input.getText().delete(cut, start);
                }
            }
        });
        return grid;
    }

    private static String[] namesArray() {
        String[] a = new String[EMOJI.length];
        for (int i = 0; i < EMOJI.length; i++) {
            a[i] = EMOJI[i][0];
        }
        return a;
    }
}
