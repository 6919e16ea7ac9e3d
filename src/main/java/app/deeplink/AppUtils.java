/*
 * Static helpers shared across screens: toasts, vibration, keyboard control, RecyclerView
 * decorations, and formatting of card numbers, prices, loyalty points, units, dates and share
 * messages. Several formatters branch on the selected country or currency read from
 * CountryConfigManager, so their output depends on that global configuration at call time. The
 * class has no fields, and each call reads its inputs and the app's resources afresh. The parsing
 * helpers handle failure differently: some log and return a fallback, while others let the
 * exception reach the caller.
 */
package app.deeplink;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp;
import com.cysanex.base.utils.StringUtils;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.base.AppComponentHolder;
import app.country.CountryConfigManager;
import app.logging.Logger2;
import app.ui.decoration.DividerFromPositionDecoration;
import app.ui.decoration.SpacingDividerDecoration;
import promo.view.EdgeItemDecoration;
import promo.view.MarginItemDecoration;

import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLContext;

@Instrumented
public class AppUtils {

    /**
     * Shows a short toast at the bottom edge, raised by the toast_y_offset integer resource;
     * showLongToast differs only in duration.
     */
    public static void showShortToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0,
                context.getResources().getInteger(R.integer.toast_y_offset));
        toast.show();
    }

    /**
     * Only the length is tested: exactly 27 characters when the selected country is Lebanon, 19
     * otherwise. Spaces or separators in the input count toward that length, and a null cardNumber
     * throws.
     */
    public static boolean isValidCardNumber(String cardNumber, Context context) {
        if (CountryConfigManager.isLebanon(context)) {
            return cardNumber.length() == 27;
        } else {
            return cardNumber.length() == 19;
        }
    }

    /**
     * Vibrates once for 250 ms. From API 26 (O) the VibrationEffect overload with default
     * amplitude is used, and older releases take the plain millisecond overload.
     */
    public static void vibrate(Context context) {
        long milliseconds = 250;
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vib.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vib.vibrate(milliseconds);
        }
    }

    /**
     * Serialises the list to a JSON array string through the instrumented Gson call. On any
     * exception it logs the error and returns an empty string instead of throwing, so an empty
     * list ("[]") and a failure can still be told apart.
     */
    public static String toJson(List<String> imgList) {
        String json = "";
        try {
            json = GsonInstrumentation.toJson(new Gson(), imgList);

        } catch (Exception e) {
            Logger2.logException(e);
        }
        return json;
    }

    /**
     * Returns value unchanged when context is null or value is null or empty; context is only
     * checked, never used. Otherwise it rounds to two decimals with English digits, e.g. "3.456"
     * becomes "3.46", and non-numeric text makes parseDouble throw NumberFormatException to the
     * caller.
     */
    public static String formatDecimal(Context context, String value) {
        if (context == null || StringUtils.isNullOrEmpty(value)) {
            return value;
        }
        return String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(value));
    }

    /**
     * Maps a brand code to a display name: "001" gives VISA, "002" gives master, and every other
     * value, null included, gives AMEX.
     */
    public static String cardBrandName(String cardBrand) {
        if ("001".equals(cardBrand)) {
            return "VISA";
        } else if ("002".equals(cardBrand)) {
            return "master";
        } else {
            return "AMEX";
        }
    }
    /**
     * Same code mapping as cardBrandName but with its own spelling per brand; unmatched codes and
     * null yield "amex".
     */
    public static String cardBrandKey(String cardBrand) {
        if ("001".equals(cardBrand)) {
            return "visa";
        } else if ("002".equals(cardBrand)) {
            return "Mastercard";
        } else {
            return "amex";
        }
    }
    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call, and the
     * caller must start the returned intent.
     */
    public static Intent dialIntent(String phoneNumber) {
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
        phoneIntent.setData(Uri.parse("tel:" +
                phoneNumber));
        return phoneIntent;
    }

    /**
     * Fills a localized format with the points-name string, the amount and the currency code. For
     * Lebanon it uses the LBP formatter with the amount pre-formatted as a grouped whole number,
     * e.g. 1234567.8 becomes "1,234,568". Elsewhere the raw double is passed on, and the points
     * name comes from share_points when the share toggle is on. Any exception drops to the
     * fallback after the try block.
     */
    public static String loyaltyPointsText(Context context, double byPointsAmountApplied, String selectedCurrencyCode) {
        NumberFormat pointsFormat;
        try {
            if (CountryConfigManager.isLebanon(context)) {
                pointsFormat = new DecimalFormat("#,###,###");
                return String.format(Locale.getDefault(),
                        app.impression.LocalizedStringsKt.getContextString(context, R.string.generic_product_price_formatter_loyalty_lbp),
                        app.impression.LocalizedStringsKt.getContextString(context, R.string.myclub_points),
                        pointsFormat.format(byPointsAmountApplied),
                        selectedCurrencyCode
                );
            } else {
                if (FeatureToggleHelperImp.INSTANCE.isShareSupported()) {
                    return String.format(Locale.getDefault(),
                            app.impression.LocalizedStringsKt.getContextString(context, R.string.generic_product_price_formatter_loyalty),
                            app.impression.LocalizedStringsKt.getContextString(context, com.jalladex.carrefouruae.landeria.R.string.share_points),
                            byPointsAmountApplied,
                            selectedCurrencyCode
                    );
                } else {
                    return String.format(Locale.getDefault(),
                            app.impression.LocalizedStringsKt.getContextString(context, R.string.generic_product_price_formatter_loyalty),
                            app.impression.LocalizedStringsKt.getContextString(context, R.string.myclub_points),
                            byPointsAmountApplied,
                            selectedCurrencyCode
                    );
                }
            }
        } catch (Exception e) {
        }
        // Reached only when the try block threw. It retries with the generic formatter and
        // myclub_points, and an exception thrown here propagates.
        return String.format(Locale.getDefault(),
                app.impression.LocalizedStringsKt.getContextString(context, R.string.generic_product_price_formatter_loyalty),
                app.impression.LocalizedStringsKt.getContextString(context, R.string.myclub_points),
                byPointsAmountApplied,
                selectedCurrencyCode
        );
    }

    /**
     * When the selected currency equals the cashback_currency string (ignoring case), the amount
     * is shown as a grouped whole number, e.g. 1234.6 becomes "1,235". Otherwise it keeps up to
     * two decimals and drops trailing zeros, e.g. 1234.5 becomes "1,234.5". The declared type is
     * Object, but the value is always the String from DecimalFormat.format.
     */
    public static Object formatCashback(Context context, double amount) {
        DecimalFormat df;
        if (CountryConfigManager.getSelectedCurrency2().equalsIgnoreCase(app.impression.LocalizedStringsKt.getContextString(context, R.string.cashback_currency))) {
            df = new DecimalFormat("#,###,###");
        } else {
            df = new DecimalFormat("#,###.##");
        }
        return df.format(amount);
    }

    /**
     * Only Lebanon reformats: the amount is parsed and grouped as a whole number, e.g. "2500000"
     * becomes "2,500,000". Other countries, and any parse failure, get amount back unchanged.
     */
    public static String formatLoyaltyAmount(Context context, String amount) {
        NumberFormat pointsFormat;
        try {
            if (CountryConfigManager.isLebanon(context)) {
                pointsFormat = new DecimalFormat("#,###,###");
                return String.format(Locale.ENGLISH, pointsFormat.format(Double.parseDouble(amount)));
            }
        } catch (Exception e) {

        }
        return amount;
    }

    /**
     * "Kilo" (any case) gives the localized kg label. Otherwise decimalUnits picks the plural form
     * of the pieces string, and a non-integer decimalUnits throws NumberFormatException here,
     * whereas unitLabel catches it.
     */
    public static String quantityLabel(Context context, String unit, String decimalUnits) {
        if (unit.equalsIgnoreCase("Kilo")) {
            return app.impression.LocalizedStringsKt.getContextString(context, com.jalladex.carrefouruae.landeria.R.string.quantity_kg);
        } else {
            return context.getResources().getQuantityString(com.cysanex.base.R.plurals.plurals_pieces, Integer.parseInt(decimalUnits));
        }
    }

    /**
     * Returns the last path segment, e.g. "a/b/c.png" gives "c.png". Null or empty input gives "",
     * and a URI whose path is empty makes getLastPathSegment return null.
     */
    public static String lastUrlSegment(String imageLink) {
        String imgUrl = "";
        if (!StringUtils.isNullOrEmpty(imageLink)) {
            Uri uri = Uri.parse(imageLink);
            imgUrl = uri.getLastPathSegment();
        }
        return imgUrl;
    }

    /**
     * Strips every '/' character; a null barCode throws.
     */
    public static String removeSlashes(String barCode) {
        barCode = barCode.replace("/", "");
        return barCode;
    }

    /**
     * The deep-link path is built in a fixed order: store id, current language, then "c" with
     * categoryId and "p" with productId. The localized template receives the product name first
     * and the URL second.
     */
    public static String buildShareMessage(Context context, String productName, String categoryId, String productId) {
        String url = "https://eud4.adj.st/my/path?adjust_t=iriv2w4&adjust_deep_link=carrefour://".concat(CountryConfigManager.getSelectedStoreId())
                .concat("/")
                .concat(AppComponentHolder.getInstance().getAppComponent().baseSharedPreferences().getLanguage())
                .concat("/")
                .concat("c")
                .concat("/")
                .concat(categoryId)
                .concat("/")
                .concat("p")
                .concat("/")
                .concat(productId);
        return String.format(app.impression.LocalizedStringsKt.getContextString(context, R.string.pdp_product_share_message), productName, url);
    }

    /**
     * Keeps the numeric part of a unit string. With an inner space it takes the first token, e.g.
     * "1.5 KG" gives "1.5"; otherwise it strips the KG, Pieces and Piece suffixes, e.g. "2Pieces"
     * gives "2". Pieces is removed before Piece so that no stray "s" is left. The result then goes
     * through StringUtils.formatNumber, while null or empty input returns "" directly.
     */
    public static String normalizeUnit(String unit) {
        if (StringUtils.isNullOrEmpty(unit)) {
            return "";
        }
        return StringUtils.formatNumber((unit.trim().contains(" "))
                ? unit.trim().split(" ")[0].trim()
                : unit.trim().replace("KG", "").replace("Pieces", "").replace("Piece", "").trim());
    }

    /**
     * Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0 when no
     * such resource exists, and the height is then reported as 0.
     */
    public static int statusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        } else {
            return 0;
        }
    }

    /**
     * Makes the same choice as quantityLabel but returns the literal "KG" rather than a localized
     * string. A non-integer decimalUnits is logged and yields "" instead of throwing, and a null
     * unit throws.
     */
    public static String unitLabel(Context context, String unit, String decimalUnits) {
        String unitLabel = "";
        if (unit.equalsIgnoreCase("Kilo")) {
            unitLabel = "KG";
        } else {
            try {
                unitLabel = context.getResources().getQuantityString(com.cysanex.base.R.plurals.plurals_pieces, Integer.parseInt(decimalUnits));
            } catch (NumberFormatException ex) {
                Logger2.log(ex.getLocalizedMessage());
            }
        }
        return unitLabel;
    }

    /**
     * Dismisses the keyboard through the window token of view; if the input method service is
     * unavailable the call does nothing.
     */
    public static void hideKeyboard(@NonNull View view) {
        Context ctx = view.getContext();
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Check if the department is non-food or not.
     * @param department NONFOOD or FOOD.
     * @return True if it's non food department, false otherwise.
     */
    public static boolean isNonFood(String department) {
        // A null department counts as not non-food rather than throwing.
        if (department == null) return false;

        return department.equalsIgnoreCase("NONFOOD") || department.equalsIgnoreCase("NONFOOD");
    }

    /**
     * Accepts anything Double.parseDouble takes after trimming, so " 12 ", "-1e3", "NaN" and
     * "Infinity" all count as numeric; null returns false.
     */
    public static boolean isNumeric(String strNum) {
        if (strNum == null) {
            return false;
        }
        try {
            Double.parseDouble(strNum.trim());
        } catch (NumberFormatException nfe) {
            return false;
        } catch (NullPointerException e) {
            return false;
        }
        return true;
    }

    /**
     * Reformats a timestamp from yyyy-MM-dd HH:mm:ss to dd-MM-yyyy and drops the time, with both
     * formats in the default locale. Unparseable text prints the stack trace and returns null, and
     * a null date throws from parse.
     */
    public static String convertDateFormat(String date) {
        String finalDate = "";
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");

        try {
            String inputText = date;
            Date twentDate = inputFormat.parse(inputText);

            finalDate = outputFormat.format(twentDate);

            return finalDate;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * value is run through String.format as a format string before parsing, so a stray '%' can
     * raise IllegalFormatException, which is caught along with NumberFormatException. Empty or
     * unparseable text logs the error and returns 1.0, not 0, and a null value throws at isEmpty.
     */
    public static Double parseDoubleOrDefault(String value) {
        if (!value.isEmpty()) {
            try {
                return Double.parseDouble(String.format(Locale.ENGLISH, value));
            } catch (IllegalFormatException | NumberFormatException e) {
                Logger2.logException(e);
            }
        }
        return 1.0;
    }

    /**
     * Adds a divider drawn with the vertical_line drawable. Unlike the spacing helpers it does not
     * check for existing decorations, so each call adds another one.
     */
    public static void addDividerDecoration(Context context,
                                            RecyclerView recyclerView, int padding) {
        Drawable dividerDrawable = context.getResources().getDrawable(R.drawable.vertical_line);
        DividerFromPositionDecoration itemDecoration = new DividerFromPositionDecoration(context,
                dividerDrawable, padding);
        recyclerView.addItemDecoration(itemDecoration);

    }

    /**
     * Adds margins only while the list has no decoration at all, so repeated calls do not stack
     * spacing. It is also skipped when any other decoration was added first.
     */
    public static void addSpacingDecoration(RecyclerView recyclerView,
                                            int left, int right, int top,
                                            int bottom) {
        MarginItemDecoration itemDecoration = new MarginItemDecoration(left, right, top, bottom);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Passes the vertical_line drawable and the paddings to SpacingDividerDecoration in the order
     * verticalPadding, padding, top, bottom, left. Like addDividerDecoration, it adds a new
     * decoration on every call.
     */
    public static void addPaddedDividerDecoration(Context context,
                                                  RecyclerView recyclerView, int verticalPadding,
                                                  int padding,
                                                  int top, int bottom, int left) {
        Drawable dividerDrawable = context.getResources().getDrawable(R.drawable.vertical_line);
        SpacingDividerDecoration itemDecoration = new SpacingDividerDecoration(context,
                dividerDrawable, verticalPadding, padding, top, bottom, left);
        recyclerView.addItemDecoration(itemDecoration);

    }

    /**
     * Follows the same first-decoration-only rule as addSpacingDecoration, using
     * EdgeItemDecoration.
     */
    public static void addGridSpacingDecoration(RecyclerView recyclerView,
                                                int left, int right, int top,
                                                int bottom) {
        EdgeItemDecoration itemDecoration = new EdgeItemDecoration(left, right, top, bottom);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Asks the input method to show the keyboard for view; if the service is unavailable nothing
     * happens.
     */
    public static void showKeyboard(View view) {
        Context ctx = view.getContext();
        InputMethodManager imm =
                (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    public static void showLongToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM, 0,
                context.getResources().getInteger(R.integer.toast_y_offset));
        toast.show();
    }

    /**
     * The TLS versions the device's default SSL context enables, as the launch's TLS support event
     * reports them; when they cannot be read, the given notice under the app's name.
     */
    public static String getAppNotice(Context context, String appName, String notice) {
        try {
            // The enabled protocols are joined with commas, e.g. "TLSv1.2,TLSv1.3".
            return TextUtils.join(",", SSLContext.getDefault().getDefaultSSLParameters().getProtocols());
        } catch (NoSuchAlgorithmException e) {
            Logger2.logException(e);
            return appName + ": " + notice;
        }
    }

    /** The name a leaflet's PDF is saved under in the Downloads: the last segment of its URL, as the viewer names it. */
    public static String getPDFFileName(String url) {
        return Uri.parse(url).getLastPathSegment();
    }
}
