package com.draroza.lib_apublic.util;

import java.math.BigDecimal;

/**
 * Decimal arithmetic on money amounts: 120.5 - 100.1 gives 20.4, not 20.400000000000006.
 */
public class ArithUtils {

    public static double subtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }
}
