package bd.com.cslsoft.kormee.utility;

import java.util.Locale;

/**
 * Number display helpers.
 */
public class NumberFormat {

    /**
     * Two digits at least, for clock fields: 5 gives "05", 12 gives "12".
     */
    public static String decimalFormat(int number) {
        return String.format(Locale.US, "%02d", number);
    }
}
