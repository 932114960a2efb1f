package com.hr.deanoffice.common.util.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese names as pinyin (lower case, no tones), for sorting contacts and matching what the user
 * types in a search: "张三" gives "zhangsan", its initials "zs". Other characters stay as they are.
 */
public class PinyinUtils {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    private PinyinUtils() {
    }

    private static String syllable(char c) {
        try {
            String[] p = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return p == null || p.length == 0 ? null : p[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }

    /** The full pinyin of text; null gives "". */
    public static String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String s = syllable(c);
            sb.append(s == null ? String.valueOf(c) : s);
        }
        return sb.toString();
    }

    /** The first letter of each syllable of text; null gives "". */
    public static String getHeadPinyin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String s = syllable(c);
            sb.append(s == null ? c : s.charAt(0));
        }
        return sb.toString();
    }
}
