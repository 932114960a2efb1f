// Stand-in for the QwertySearch module's PinyinSearchUnit (not served): a text with the pinyin of each character, for letter search.
package com.qwertysearch.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the searched text, the spellings of each of its characters (filled by
 * {@code PinyinUtil.parse}) and, after a successful {@code QwertyUtil.match}, the part of the text
 * that matched.
 */
public class PinyinSearchUnit {
    private String baseData;
    /** One entry per character of baseData: its lower-case pinyin readings, or the character itself. */
    private final List<String[]> spellings = new ArrayList<>();
    private final StringBuffer matchKeyword = new StringBuffer();

    public PinyinSearchUnit(String baseData) {
        this.baseData = baseData;
    }

    public String getBaseData() {
        return baseData;
    }

    public List<String[]> getSpellings() {
        return spellings;
    }

    public StringBuffer getMatchKeyword() {
        return matchKeyword;
    }
}
