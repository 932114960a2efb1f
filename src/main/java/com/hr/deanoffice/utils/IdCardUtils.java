package com.hr.deanoffice.utils;

import java.util.Calendar;

/**
 * Shows identity-card and phone numbers: an ID number masked in the middle, a phone number in
 * 3-4-4 groups, and the age an ID number's birth date gives.
 */
public final class IdCardUtils {

    private IdCardUtils() {
    }

    /**
     * The ID number with all but its first 6 and last 4 characters replaced by '*'; a number of
     * 10 characters or fewer, or null, as it is ("" for null).
     */
    public static String mask(String idCard) {
        if (idCard == null) {
            return "";
        }
        String id = idCard.trim();
        if (id.length() <= 10) {
            return id;
        }
        StringBuilder masked = new StringBuilder(id.substring(0, 6));
        for (int i = 6; i < id.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(id.substring(id.length() - 4)).toString();
    }

    /** An 11-digit phone number as "xxx-xxxx-xxxx"; any other value as it is ("" for null). */
    public static String formatPhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "-" + phone.substring(3, 7) + "-" + phone.substring(7);
    }

    /**
     * The age in whole years today from the birth date in an 18-digit (yyyyMMdd at 6) or 15-digit
     * (yyMMdd at 6, 19yy) ID number; "" when the number holds no valid birth date.
     */
    public static String getAge(String idCard) {
        if (idCard == null) {
            return "";
        }
        String id = idCard.trim();
        String birth;
        if (id.length() == 18) {
            birth = id.substring(6, 14);
        } else if (id.length() == 15) {
            birth = "19" + id.substring(6, 12);
        } else {
            return "";
        }
        int year;
        int month;
        int day;
        try {
            year = Integer.parseInt(birth.substring(0, 4));
            month = Integer.parseInt(birth.substring(4, 6));
            day = Integer.parseInt(birth.substring(6, 8));
        } catch (NumberFormatException e) {
            return "";
        }
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return "";
        }
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - year;
        int nowMonth = today.get(Calendar.MONTH) + 1;
        if (nowMonth < month || (nowMonth == month && today.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return age < 0 ? "" : String.valueOf(age);
    }
}
