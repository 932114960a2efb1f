package com.hr.deanoffice.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Text helpers for display and for request parameters.
 */
public class StringUtils {

    /** The text, or "" for null, so it can be shown or sent as is. */
    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /** The non-empty parts joined by a space, e.g. a patient's name, sex and age on one line. */
    public static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p != null && !p.isEmpty()) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(p);
            }
        }
        return sb.toString();
    }

    /** URL-encodes (UTF-8) text sent inside a message or URL, e.g. a name with spaces or Chinese. */
    public static String encode(String text) {
        try {
            return URLEncoder.encode(nullToEmpty(text), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return nullToEmpty(text);
        }
    }

    /** Reverses encode: a stored, URL-encoded file name or path back to its plain form. */
    public static String decode(String text) {
        try {
            return URLDecoder.decode(nullToEmpty(text), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return nullToEmpty(text);
        }
    }

    /**
     * An account or phone number for display with its middle hidden: the first 3 and last 4
     * characters stay ("138****5678"); shorter text keeps only its first and last character.
     */
    public static String maskText(String text) {
        if (text == null || text.length() <= 2) {
            return nullToEmpty(text);
        }
        int keepStart = text.length() > 7 ? 3 : 1;
        int keepEnd = text.length() > 7 ? 4 : 1;
        StringBuilder sb = new StringBuilder(text.substring(0, keepStart));
        for (int i = keepStart; i < text.length() - keepEnd; i++) {
            sb.append('*');
        }
        return sb.append(text.substring(text.length() - keepEnd)).toString();
    }
}
