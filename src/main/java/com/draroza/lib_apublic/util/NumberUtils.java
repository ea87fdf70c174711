package com.draroza.lib_apublic.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {

    /** Rounded half up to two decimals: 0.456 gives 0.46. */
    public static double round(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
