package com.hr.deanoffice.common.util.check;

import java.util.regex.Pattern;

/** Checks on text typed by the user: an e-mail address, and what kind of characters a search holds. */
public class EmailUtils {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private EmailUtils() {
    }

    /** A well-formed e-mail address (name@domain.tld). */
    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    /** Only Chinese characters. */
    public static boolean isChinese(String text) {
        return text != null && text.matches("[\\u4e00-\\u9fa5]+");
    }

    /** Only digits. */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("[0-9]+");
    }

    /** Only Latin letters. */
    public static boolean isLetters(String text) {
        return text != null && text.matches("[A-Za-z]+");
    }

    /** Starts with a Latin letter (e.g. the first letter of a name's pinyin). */
    public static boolean isLetter(String text) {
        return text != null && text.matches("^[A-Za-z].*");
    }

    /** Only Latin letters and digits. */
    public static boolean isAlphanumeric(String text) {
        return text != null && text.matches("[A-Za-z0-9]+");
    }
}
