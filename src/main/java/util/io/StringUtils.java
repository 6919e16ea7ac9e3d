package util.io;

import java.util.Locale;

/**
 * Utility class for string operations.
 */
public final class StringUtils {

    /**
     * Returns a lower case string while making sure that the value is not null.
     *
     * @param value the value to lowercase.
     */
    public static String toLowerSafe(String value) {
        // Locale.ENGLISH keeps the result independent of the device locale; e.g. a Turkish locale
        // would turn "I" into a dotless i.
        return value != null ? value.toLowerCase(Locale.ENGLISH) : "";
    }


    /**
     * Normalizes a string to make it easier to work with. It does a safe lowercase operation
     * and trims the value.
     *
     * @param value the value to be lowercase and trimmed.
     */
    public static String normalize(String value) {
        // Lowercases before trimming, so " AbC " gives "abc" and null gives "".
        return toLowerSafe(value).trim();
    }
}
