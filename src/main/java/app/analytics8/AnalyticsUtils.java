/*
 * Turns analytics event names, screen names, numbers and URLs into normalized strings, mostly
 * through toSnakeCase (trim, single spaces to underscores, lowercase). buildEventLabel and
 * buildScreenKey choose how to build a name by checking the event name against the private lists
 * in isEcommerceEvent and isScreenOrCustomEvent. The class holds no state, so each method can be
 * called on its own in any order.
 */
package app.analytics8;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.analytics7.AnalyticsEvent;
import app.logging.Logger2;

public class AnalyticsUtils {

	public static String normalizeOrEmpty(String input) {
		if (input == null || input.isEmpty()) {
			return "";
		}
		// Here the input is non-empty, so " Add Item " becomes "add_item".
		return toSnakeCase(input);
	}

	/**
	 * screenName is only tested for null and its text is never used; ecommerce, open_screen and
	 * custom_event names are kept, and other events take the event_action param when
	 * ab_testing_ga_key equals "ab_testing".
	 */
	public static String buildEventLabel(AnalyticsEvent event, String screenName) {
		if (screenName == null) {
			return toSnakeCase(event.name);
		}

		if (isEcommerceEvent(event) || isScreenOrCustomEvent(event)) {
			return toSnakeCase(event.name);
		}

		String mEventName = event.name;
		if (event.params != null && "ab_testing".equals(event.params.get("ab_testing_ga_key"))) {
			// A non-String event_action throws ClassCastException, and a missing one gives ""
			// through toSnakeCase.
			mEventName = (String) event.params.get("event_action");
		}
		return toSnakeCase(mEventName);
	}
	public static String gramsLabel(Double grams) {
		// Relies on Double-to-String concatenation, so 0.5 gives "500.0_grams"; a null argument
		// throws on unboxing.
		return grams *1000+"_grams";
	}
	public static String buildPairKey(String first, String second) {
		// Without second no key is built, even when first is set.
		if (second == null) {
			return "";
		}
		if (!TextUtils.isEmpty(first)) {
			String result = toSnakeCase(first) + "|" + toSnakeCase(second).toLowerCase();
			// Only results longer than 100 characters are cut, and they are cut to 99, so a
			// 120-character key keeps 99 and a 100-character key is kept whole.
			return result.length() > 100 ? result.substring(0, 99) : result;
		} else {
			return toSnakeCase(second).toLowerCase();
		}
	}
	
	public static String buildScreenKey(AnalyticsEvent event, String screenName) {
		if (screenName == null) {
			return toSnakeCase(event.name);
		}
		if (isEcommerceEvent(event)) {
			return toSnakeCase(event.name);
		}
		// For screen "Home Page" and event "Tap" this yields "scn_home_page_tap"; ecommerce events
		// keep their bare name.
		return toSnakeCase("scn_" + screenName + "_" + event.name);
	}

	public static String toThousandths(Double value) {
		// The cast truncates toward zero, so 1.2345 gives "1234" and -0.0019 gives "-1"; results
		// outside int range clamp to the int limits.
		int thousandths = (int)(value * 1000);
		return String.valueOf(thousandths);
	}

	public static String normalizeSlug(String value) {
		if (value == null) return "";
		// Each single space or hyphen becomes one underscore, so "  Foo-Bar Baz " gives
		// "foo_bar_baz" and "a  b" gives "a__b".
		return value
				.trim()
				.replaceAll(" ", "_")
				.replaceAll("-", "_")
				.toLowerCase();
	}

	public static String toSnakeCase(String input) {
		if (input == null) return "";
		// toLowerCase and toUpperCase without arguments follow the device's default locale.
		return input.trim().replaceAll(" ", "_").toLowerCase();
	}

	public static String convertSnackCase(String input) {
		return toSnakeCase(input);
	}

	public static String toUpperSnakeCase(String input) {
		if (input == null) return "";
		return input.trim().replaceAll(" ", "_").toUpperCase();
	}
	public static String currentTimestamp() {
		// any throwable, also one raised while logging, yields an empty timestamp
		try {
			try {
				// The pattern gives milliseconds and a numeric zone offset such as +0100.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
				String timeStamp = sdf.format(new Date());
				return timeStamp != null ? timeStamp : "";
			} catch (Exception e) {
				Logger2.d(e);
				return "";
			}
		} catch (Throwable t) {
			return "";
		}
	}
	public static String buildProdPrefix(Context context) {
		return "prod_" + context.getPackageName();
	}
	public static boolean isNullOrEmpty(String value) {
		return value == null || value.isEmpty();
	}

	public static String trimIfPresent(String trimValue) {
		if (!isNullOrEmpty(trimValue)) {
			return trimValue.trim();
		}
		return "";
	}

	public static boolean isBlankOrNull(String value, boolean treatNullStringAsNull) {
		if (treatNullStringAsNull) {
			// A literal "null" in any case, with or without surrounding spaces, counts as blank in
			// this mode; a string of spaces is not blank in either mode.
			return value == null || value.isEmpty() || value.toLowerCase().trim().equals("null");
		} else {
			return value == null || value.isEmpty();
		}
	}
	/**
	 * Null or empty keys, null values and empty String values are skipped; other values, empty
	 * collections included, are stored and replace any earlier entry.
	 */
	public static void putIfValid(java.util.Map<String, Object> map, String key, Object value) {
		if (key != null && !key.isEmpty() && value != null) {
			if (!(value instanceof String) || !((String) value).isEmpty()) {
				map.put(key, value);
			}
		}
	}
	public static String lastPathSegment(String url) {
		if (!TextUtils.isEmpty(url) && url.contains("/")) {
			// split drops trailing empty strings, so "a/b/" gives "b" and "/" gives an empty
			// array, which is why the length check returns null.
			String[] ar = url.split("/");
			return ar.length > 0 ? ar[ar.length - 1] : null;
		} else {
			return null;
		}
	}

	public static String pathSegmentAt(String url, Integer position) {
		Uri mUri = Uri.parse(url);
		if (mUri.getPathSegments() != null && mUri.getPathSegments().size() - 1 >= position && !mUri.getPathSegments().get(position).equals("c")) {
			return mUri.getPathSegments().get(position);
		}
		return "";
	}

	public static Double roundDown(Double value) {
		try {
			DecimalFormat df = new DecimalFormat("#.##");
			// English symbols force '.' as the decimal separator so parseDouble can read the
			// result.
			df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ENGLISH));
			// DOWN cuts toward zero at two decimals: 2.349 gives 2.34 and -2.349 gives -2.34; UP
			// below moves away from zero, so 2.341 gives 2.35.
			df.setRoundingMode(RoundingMode.DOWN);
			return Double.parseDouble(df.format(value));
		} catch (NumberFormatException ex) {
			return 0.0;
		}
	}
	public static Double roundUp(Double value) {
		try {
			DecimalFormat df = new DecimalFormat("#.##");
			df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ENGLISH));
			df.setRoundingMode(RoundingMode.UP);
			return Double.parseDouble(df.format(value));
		} catch (NumberFormatException ex) {
			return 0.0;
		}
	}
	/**
	 * A switch on a null name throws NullPointerException, so both checks need event.name to be
	 * set.
	 */
	private static boolean isEcommerceEvent(AnalyticsEvent mEvent) {
		switch (mEvent.name) {
			case "view_promotion":
			case "promotion_impression":
			case "select_promotion":
			case "promotion_click":
			case "checkout_progress":
			case "set_checkout_option":
			case "remove_from_cart":
			case "add_to_cart":
			case "purchase":
			case "ecommerce_purchase":
			case "begin_checkout":
			case "view_search_results":
			case "view_item":
			case "select_content":
				return true;
			default:
				return false;
		}
	}
	private static boolean isScreenOrCustomEvent(AnalyticsEvent mEvent) {
		switch (mEvent.name) {
			case "open_screen":
			case "custom_event":
				return true;
			default:
				return false;
		}
	}

	/** Rounds a unit count to the nearest whole number, halves up. */
	public static Integer roundUpDoubleValue(double value) {
		// Math.round returns a long and rounds halves toward positive infinity, so 2.5 gives 3 but
		// -2.5 gives -2.
		return (int) Math.round(value);
	}

}
