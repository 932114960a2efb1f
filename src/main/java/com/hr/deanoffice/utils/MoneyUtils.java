package com.hr.deanoffice.utils;

import java.text.DecimalFormat;

/**
 * Amounts of money for display: thousands grouped, two decimals ("1,234.50", "0.00").
 */
public class MoneyUtils {

    public static String format(double amount) {
        return new DecimalFormat("#,##0.00").format(amount);
    }
}
