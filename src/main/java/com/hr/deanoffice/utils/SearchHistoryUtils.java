package com.hr.deanoffice.utils;

import com.hr.deanoffice.common.util.storage.SettingsStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The search words a screen has used, newest first, kept in the settings under the key the screen
 * names with {@link #init}. A word searched again moves to the front; at most
 * {@link #MAX_SIZE} words are kept.
 */
public final class SearchHistoryUtils {

    public static final int MAX_SIZE = 10;
    private static final String SEPARATOR = "\u0001";

    private static String key = "search_history";

    private SearchHistoryUtils() {
    }

    /** Chooses the list the other calls work on. */
    public static void init(String historyKey) {
        key = historyKey;
    }

    /** The words, newest first. */
    public static List<String> getHistory() {
        String stored = SettingsStore.getInstance().getString(key);
        List<String> words = new ArrayList<>();
        if (stored != null && !stored.isEmpty()) {
            words.addAll(Arrays.asList(stored.split(SEPARATOR)));
        }
        return words;
    }

    /** Puts a word at the front; a blank word is not kept. */
    public static void addHistory(String word) {
        if (word == null || word.trim().isEmpty()) {
            return;
        }
        word = word.trim();
        List<String> words = getHistory();
        words.remove(word);
        words.add(0, word);
        while (words.size() > MAX_SIZE) {
            words.remove(words.size() - 1);
        }
        StringBuilder joined = new StringBuilder();
        for (String w : words) {
            if (joined.length() > 0) {
                joined.append(SEPARATOR);
            }
            joined.append(w);
        }
        SettingsStore.getInstance().put(key, joined.toString());
    }

    public static void clearHistory() {
        SettingsStore.getInstance().put(key, "");
    }
}
