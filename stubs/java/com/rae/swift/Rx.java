// Stand-in for the com.rae.swift helpers (not a published library); Rx is used across ebec, order, product, module and module.stock.
package com.rae.swift;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collection;
import java.util.Locale;

public final class Rx {
    private Rx() {
    }

    /** Two decimals, half-up, e.g. 298.5 -> "298.50". */
    public static String formatPrice(double price) {
        DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(price);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** The trimmed text as an int, or 0 when it is null or not a number. */
    public static int parseInt(CharSequence text) {
        if (text == null) {
            return 0;
        }
        try {
            return Integer.parseInt(text.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Keeps the first 3 and last 4 characters and masks the rest, e.g. 13812345678 -> 138****5678. */
    public static String blockingPhone(String phone) {
        if (phone == null || phone.length() <= 7) {
            return phone;
        }
        StringBuilder sb = new StringBuilder(phone.substring(0, 3));
        for (int i = 3; i < phone.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(phone.substring(phone.length() - 4)).toString();
    }
}
