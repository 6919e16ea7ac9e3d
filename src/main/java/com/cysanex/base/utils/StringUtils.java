/*
 * Holds the app's string helpers as static methods, many of them aliases that delegate to one base
 * method: isEmpty, isBlank, isValid, isDefaultValue, getNonNullString, getTrimmedString and
 * normalizeCode. Null input is turned into "" by these base methods before any other work, so most
 * helpers accept null. Case changes use the English locale, so the result does not depend on the
 * device's language. The number formatters convert or parse the text and return it unchanged when
 * it is no number.
 */
package com.cysanex.base.utils;

import android.content.Context;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Null-safe string helpers: empty checks, null-to-empty, trimming, normalising codes, and the few
 * display formats (points, numbers, phone numbers, search highlights) the screens share.
 */
public final class StringUtils {

    private static final Pattern EMAIL = Pattern.compile(
            "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
    /**
     * Removes everything from a "<" to the next ">", so "<b>Hi</b>" becomes "Hi"; a lone "<" with
     * no ">" stays.
     */
    private static final Pattern HTML_TAG = Pattern.compile("<[^>]*>");

    private StringUtils() {
    }

    // Empty checks

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence value) {
        return isEmpty(value);
    }

    public static boolean isNullOrEmpty(CharSequence value, boolean trim) {
        // With trim set, whitespace-only text counts as empty.
        return trim ? isBlank(value) : isEmpty(value);
    }

    public static boolean isNullOrEmptyString(CharSequence value) {
        return isEmpty(value);
    }

    public static boolean isEmptyText(CharSequence value) {
        return isEmpty(value);
    }

    public static boolean isBlank(CharSequence value) {
        // trim removes characters up to the space character, so "  \n" is blank, while a
        // non-breaking space is kept and is not blank.
        return value == null || value.toString().trim().isEmpty();
    }

    public static boolean isNullOrBlank(CharSequence value) {
        return isBlank(value);
    }

    public static boolean isBlankString(CharSequence value) {
        return isBlank(value);
    }

    public static boolean isNullOrEmptyOrBlank(CharSequence value) {
        return isBlank(value);
    }

    public static boolean isNullOrEmptyOrBlank(CharSequence value, boolean trim) {
        return trim ? isBlank(value) : isEmpty(value);
    }

    public static boolean isNotEmpty(CharSequence value, boolean trim) {
        return trim ? !isBlank(value) : !isEmpty(value);
    }

    public static boolean hasText(CharSequence value, boolean trim) {
        return isNotEmpty(value, trim);
    }

    public static boolean hasValue(CharSequence value) {
        return !isBlank(value);
    }

    public static boolean isValid(CharSequence value) {
        // The literal text "null" in any case and with surrounding spaces, for example " NULL ",
        // is treated like no value.
        return !isBlank(value) && !"null".equalsIgnoreCase(value.toString().trim());
    }

    public static boolean isInvalid(CharSequence value) {
        return !isValid(value);
    }

    /** With nullCheckOnly, only a null value is invalid. */
    public static boolean isInvalid(CharSequence value, boolean nullCheckOnly) {
        return nullCheckOnly ? value == null : isInvalid(value);
    }

    /** An id is invalid when blank, "null" or "0". */
    public static boolean isInvalidId(CharSequence value) {
        // isInvalid is checked first, so a null value never reaches toString here.
        return isInvalid(value) || "0".equals(value.toString().trim());
    }

    /** Blank, or one of the placeholder values "null", "0", "0.0". */
    public static boolean isEmptyOrDefault(CharSequence value) {
        // isDefaultValue is true for null, so toString is reached only with a non-null value.
        return isDefaultValue(value, true) || "null".equalsIgnoreCase(value.toString().trim());
    }

    /** Empty (blank when trim is set) or a number equal to zero. */
    public static boolean isDefaultValue(CharSequence value, boolean trim) {
        // With trim off, "  " counts as not empty, then parses as "" after trimming and throws, so
        // it returns false rather than true.
        if (!isNotEmpty(value, trim)) {
            return true;
        }
        try {
            // "0", "0.0" and "-0" all give true, since -0.0 == 0.0; "abc" gives false.
            return Double.parseDouble(value.toString().trim()) == 0.0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isNullOrZero(CharSequence value, boolean trim) {
        return isDefaultValue(value, trim);
    }

    public static boolean isEmptyOrZero(CharSequence value, boolean trim) {
        return isDefaultValue(value, trim);
    }

    public static boolean isValidEmail(CharSequence value) {
        return value != null && EMAIL.matcher(value.toString().trim()).matches();
    }

    // Null to empty

    public static String getNonNullString(Object value) {
        return value == null ? "" : value.toString();
    }

    public static String nullToEmpty(Object value) {
        return getNonNullString(value);
    }

    public static String safeString(Object value) {
        return getNonNullString(value);
    }

    public static String orEmpty(Object value) {
        return getNonNullString(value);
    }

    public static String nonNullString(Object value) {
        return getNonNullString(value);
    }

    public static String toNonNullString(Object value) {
        return getNonNullString(value);
    }

    public static String toSafeString(Object value) {
        return getNonNullString(value);
    }

    public static String nullSafe(Object value) {
        return getNonNullString(value);
    }

    public static String getNonNullStringOrEmpty(Object value) {
        // Unlike the aliases above, this one also trims.
        return getNonNullString(value).trim();
    }

    public static String toDisplayText(Object value) {
        return getNonNullString(value);
    }

    public static String toDisplayMessage(Object value) {
        return getNonNullString(value);
    }

    public static String formatText(Object value) {
        return getNonNullString(value);
    }

    public static String formatValue(Object value) {
        return getNonNullString(value).trim();
    }

    // Trimming and normalising

    public static String getTrimmedString(CharSequence value) {
        return value == null ? "" : value.toString().trim();
    }

    public static String trimmedQuery(CharSequence value) {
        return getTrimmedString(value);
    }

    public static String normalize(CharSequence value) {
        return getTrimmedString(value);
    }

    public static String clean(CharSequence value) {
        // Runs of whitespace become one space: " a \t b " gives "a b".
        return getTrimmedString(value).replaceAll("\\s+", " ");
    }

    public static String sanitize(CharSequence value) {
        return getTrimmedString(value);
    }

    /** Leading and trailing slashes removed. */
    public static String sanitizePath(CharSequence value) {
        // "//a/b/" becomes "a/b"; inner slashes stay.
        return getTrimmedString(value).replaceAll("^/+|/+$", "");
    }

    public static String stripLineBreaks(CharSequence value) {
        // Only removes line breaks; the text is not trimmed.
        return getNonNullString(value).replace("\r", "").replace("\n", "");
    }

    public static String normalizeCode(CharSequence value) {
        // The English locale keeps case mapping the same on every device.
        return getTrimmedString(value).toUpperCase(Locale.ENGLISH);
    }

    public static String normalizeCountryCode(CharSequence value) {
        return normalizeCode(value);
    }

    public static String normalizeProductType(CharSequence value) {
        return normalizeCode(value);
    }

    public static String formatAreaCode(CharSequence value) {
        return getTrimmedString(value);
    }

    public static String formatLanguageCode(CharSequence value) {
        return getTrimmedString(value).toLowerCase(Locale.ENGLISH);
    }

    public static String formatCurrency(CharSequence value) {
        return normalizeCode(value);
    }

    /** "CREDIT_CARD" reads "Credit Card". */
    public static String formatCardType(CharSequence value) {
        // Splitting on a single space leaves empty words where spaces were doubled; these are
        // skipped below, so "debit__card" gives "Debit Card".
        String[] words = getTrimmedString(value).replace('_', ' ').toLowerCase(Locale.ENGLISH).split(" ");
        StringBuilder out = new StringBuilder();
        for (String word : words) {
            if (word.isEmpty()) {
                continue;
            }
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return out.toString();
    }

    /** Lower case with spaces as underscores, the form analytics values take. */
    public static String toTrackingValue(CharSequence value) {
        // "Top Up  Now" gives "top_up_now"; a run of spaces becomes one underscore.
        return getTrimmedString(value).toLowerCase(Locale.ENGLISH).replaceAll("\\s+", "_");
    }

    public static String removeHtmlTags(CharSequence value) {
        return HTML_TAG.matcher(getNonNullString(value)).replaceAll("");
    }

    public static String truncate(CharSequence value, int length) {
        String text = getNonNullString(value);
        // The length must not be negative, or substring throws.
        return text.length() <= length ? text : text.substring(0, length);
    }

    public static String[] split(CharSequence value, String separator) {
        // The separator is quoted, so "." or "|" split literally; null input gives one empty
        // string, and trailing empty parts are dropped.
        return getNonNullString(value).split(Pattern.quote(separator));
    }

    public static String replacePlaceholders(String text, Map<String, String> placeholders) {
        // Text and map must be non-null. Entries are applied in map order, so a value holding
        // "{other}" may itself be replaced by a later entry.
        String result = text;
        for (Map.Entry<String, String> entry : placeholders.entrySet()) {
            result = result.replace("{" + entry.getKey() + "}", getNonNullString(entry.getValue()));
        }
        return result;
    }

    /** The first occurrence of the filter in the term, case-insensitive, in bold. */
    public static String highlightTerm(String term, String filter) {
        String text = getNonNullString(term);
        if (isBlank(filter)) {
            return text;
        }
        // The quoted filter is matched literally, and group() keeps the term's own case: "Gold
        // Card" with "card" gives "Gold <b>Card</b>".
        Matcher matcher = Pattern.compile(Pattern.quote(filter.trim()), Pattern.CASE_INSENSITIVE).matcher(text);
        if (!matcher.find()) {
            return text;
        }
        return text.substring(0, matcher.start()) + "<b>" + matcher.group() + "</b>" + text.substring(matcher.end());
    }

    public static String encodeId(CharSequence value) {
        try {
            // Form encoding turns a space into "+" and "/" into "%2F", so "a b/c" gives "a+b%2Fc".
            return URLEncoder.encode(getNonNullString(value), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return getNonNullString(value);
        }
    }

    public static String getSpecialCharDecodeString(CharSequence value) {
        try {
            // "+" decodes to a space; malformed input such as "%zz" throws
            // IllegalArgumentException, and the text comes back unchanged.
            return URLDecoder.decode(getNonNullString(value), "UTF-8");
        } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
            return getNonNullString(value);
        }
    }

    public static String decodeMessage(CharSequence value) {
        return getSpecialCharDecodeString(value);
    }

    // Numbers

    /** Arabic-Indic and Persian digits and the Arabic decimal separator in their ASCII form. */
    public static String convertArabicCharactersToEnglish(CharSequence value) {
        String text = getNonNullString(value);
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '\u0660' && c <= '\u0669') {
                out.append((char) ('0' + (c - '\u0660')));
            } else if (c >= '\u06F0' && c <= '\u06F9') {
                out.append((char) ('0' + (c - '\u06F0')));
            } else if (c == '\u066B') {
                out.append('.');
            } else if (c == '\u066C') {
                out.append(',');
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /** The number without a needless ".0"; text that is no number comes back unchanged. */
    public static String formatNumber(CharSequence value) {
        // Digits are converted first, so Arabic-Indic digits parse as well.
        String text = convertArabicCharactersToEnglish(getTrimmedString(value));
        try {
            double number = Double.parseDouble(text);
            // "12.0" gives "12", "1e3" gives "1000", and "12.5" stays "12.5".
            return number == Math.rint(number) ? String.valueOf((long) number) : String.valueOf(number);
        } catch (NumberFormatException e) {
            return text;
        }
    }

    /** Whole points with grouping separators ("12,345"); other text unchanged. */
    public static String formatPoints(Context context, CharSequence points) {
        String text = getTrimmedString(points);
        try {
            // The cast drops the fraction, so "12345.9" gives "12,345"; digits are not converted
            // here, so Arabic-Indic input comes back unchanged.
            return NumberFormat.getIntegerInstance(Locale.ENGLISH).format((long) Double.parseDouble(text));
        } catch (NumberFormatException e) {
            return text;
        }
    }

    /** The value as a plain trimmed string; "" for null. */
    public static String toPrimitive(CharSequence value) {
        return getTrimmedString(value);
    }

    /** A leading "+" is kept; spaces and dashes go. */
    public static String formatPhoneNumber(CharSequence value) {
        // "+1 555-0100" gives "+15550100"; brackets and other characters are kept.
        return getTrimmedString(value).replaceAll("[\\s-]", "");
    }
}
