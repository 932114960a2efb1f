package com.hr.deanoffice.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/** Amounts of money as shown on the salary screens: thousands separated, two decimals. */
public class MoneyFormatter {

    private MoneyFormatter() {
    }

    /** "12345.6" reads "12,345.60"; text that is not a number is returned as it is ("" for null). */
    public static String format(String amount) {
        if (amount == null) {
            return "";
        }
        try {
            return new DecimalFormat("#,##0.00").format(new BigDecimal(amount.trim()));
        } catch (NumberFormatException e) {
            return amount;
        }
    }
}
