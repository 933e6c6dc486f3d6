/*
 * Does exact decimal arithmetic on numeric strings with BigDecimal, rounding each result half-up
 * and returning plain notation without exponents.
 */
package com.dorlaria.comehome.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact money sums on decimal strings; "" counts as 0 and every result has scale decimals.
 */
public class ArithmeticUtils {

    /**
     * Null input also counts as zero, and surrounding spaces are trimmed. Any other non-numeric
     * text throws NumberFormatException.
     */
    private static BigDecimal of(String v) {
        return v == null || v.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(v.trim());
    }

    public static String add(String v1, String v2, int scale) {
        // For example, add("1.005", " ", 2) gives 1.005, which rounds half-up to "1.01".
        return of(v1).add(of(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String sub(String v1, String v2, int scale) {
        return of(v1).subtract(of(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String mul(String v1, String v2, int scale) {
        return of(v1).multiply(of(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
