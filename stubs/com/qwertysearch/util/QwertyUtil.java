// Stand-in for the QwertySearch module's QwertyUtil (not served): matches typed letters against a text's pinyin.
package com.qwertysearch.util;

import com.qwertysearch.model.PinyinSearchUnit;

import java.util.List;
import java.util.Locale;

public class QwertyUtil {

    /**
     * True when the keyword occurs in the text itself (ignoring case), or when it spells a run of
     * consecutive characters in pinyin, each character giving the start of one of its readings
     * (full pinyin, initials or a mix: "zhangsan", "zs" and "zhangs" all match 张三). On a match the
     * unit's match keyword is set to the matched part of the text; otherwise it is left empty.
     */
    public static boolean match(PinyinSearchUnit unit, String keyword) {
        if (unit == null || keyword == null) {
            return false;
        }
        StringBuffer matched = unit.getMatchKeyword();
        matched.setLength(0);
        String base = unit.getBaseData();
        String key = keyword.toLowerCase(Locale.ROOT);
        if (base == null || key.length() == 0) {
            return false;
        }
        for (int at = 0; at + key.length() <= base.length(); at++) {
            if (base.regionMatches(true, at, key, 0, key.length())) {
                matched.append(base, at, at + key.length());
                return true;
            }
        }
        List<String[]> spellings = unit.getSpellings();
        for (int start = 0; start < spellings.size(); start++) {
            int end = matchFrom(spellings, start, key, 0);
            if (end >= 0) {
                matched.append(base, start, end + 1);
                return true;
            }
        }
        return false;
    }

    /** Index of the last character used when key[from..] is spelled from character index on, else -1. */
    private static int matchFrom(List<String[]> spellings, int index, String key, int from) {
        if (index >= spellings.size()) {
            return -1;
        }
        for (String spelling : spellings.get(index)) {
            int max = Math.min(spelling.length(), key.length() - from);
            for (int len = max; len >= 1; len--) {
                if (!key.regionMatches(from, spelling, 0, len)) {
                    continue;
                }
                if (from + len == key.length()) {
                    return index;
                }
                int end = matchFrom(spellings, index + 1, key, from + len);
                if (end >= 0) {
                    return end;
                }
            }
        }
        return -1;
    }
}
