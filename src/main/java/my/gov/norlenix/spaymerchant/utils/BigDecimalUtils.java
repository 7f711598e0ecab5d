package my.gov.norlenix.spaymerchant.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amount helpers for the text the screens show and send.
 */
public class BigDecimalUtils {

    /**
     * Rounds amount to scale decimal places with roundingMode (a BigDecimal.ROUND_* value, e.g. 4 =
     * ROUND_HALF_UP) and returns plain digits: no grouping, no exponent ("1234.5" -> "1234.50").
     * Text that is not a number throws NumberFormatException.
     */
    public static String getStandardAmount(String amount, int scale, int roundingMode) {
        return new BigDecimal(amount).setScale(scale, RoundingMode.valueOf(roundingMode)).toPlainString();
    }
}
