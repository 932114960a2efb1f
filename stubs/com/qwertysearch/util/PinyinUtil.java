// Stand-in for the QwertySearch module's PinyinUtil (not served): fills a PinyinSearchUnit with pinyin from pinyin4j.
package com.qwertysearch.util;

import com.qwertysearch.model.PinyinSearchUnit;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class PinyinUtil {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * Gives every character of the unit's text its spellings: all pinyin readings of a Chinese
     * character (polyphones keep each reading once), else the character itself in lower case.
     */
    public static void parse(PinyinSearchUnit unit) {
        if (unit == null) {
            return;
        }
        List<String[]> spellings = unit.getSpellings();
        spellings.clear();
        String base = unit.getBaseData();
        if (base == null) {
            return;
        }
        for (int i = 0; i < base.length(); i++) {
            char c = base.charAt(i);
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // the format above is a valid combination
            }
            if (readings == null || readings.length == 0) {
                spellings.add(new String[]{String.valueOf(c).toLowerCase(Locale.ROOT)});
            } else {
                Set<String> distinct = new LinkedHashSet<>();
                for (String reading : readings) {
                    distinct.add(reading);
                }
                spellings.add(distinct.toArray(new String[0]));
            }
        }
    }
}
