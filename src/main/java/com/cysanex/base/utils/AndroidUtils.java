/*
 * Static helpers with no shared state: launching share, SMS and dialer intents, converting between
 * hex text and bytes, hashing strings to Base64, building location request parameters, and small
 * text, view and system queries. Each method stands alone and needs no call order. Several catch
 * their own failures and fall back to an empty string, null or a log entry instead of throwing.
 */
package com.cysanex.base.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.core.text.HtmlCompat;

import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.country.CountryConfigManager;
import app.logging.Logger2;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.HashMap;
import java.util.UUID;

@Instrumented
public class AndroidUtils {
    /**
     * Sends the text through an ACTION_SEND intent limited to one package; any exception, such as
     * ActivityNotFoundException when that package is not installed, ends the call with no effect
     * and no log.
     */
    public static void shareToWhatsApp(final Activity activity, final String shareText) {

        try {
            Intent whatsappIntent = new Intent();
            whatsappIntent.setAction(Intent.ACTION_SEND);
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            whatsappIntent.setType("text/plain");
            whatsappIntent.setPackage("com.whatsapp");

            activity.startActivity(whatsappIntent);
        } catch (Exception ex) {

        }
    }

    public static void sendSms(final Context context, final String shareText) {

        try {
            // The bare smsto: URI names no recipient, so the messaging app opens with the sms_body
            // text prefilled and the user picks the number; failures to start it are swallowed.
            String url = "smsto:";

            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            intent.putExtra("sms_body", shareText);

            context.startActivity(intent);
        } catch (Exception ex) {
        }
    }

    /** Whether the text is a number equal to zero ("0", "0.0"); text that is no number is not. */
    public static boolean isZeroValue(String value) {
        try {
            // parseDouble accepts signs, exponents and surrounding whitespace, so "-0", "0e3" and
            // " 0 " also count as zero; "NaN" parses but never equals 0.
            return Double.parseDouble(value) == 0;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    public static boolean containsArabic(String text) {
        // Only the basic ARABIC Unicode block counts, so characters that sit only in other blocks,
        // such as the Arabic presentation forms, give false; a null text throws
        // NullPointerException.
        for (char ch : text.toCharArray()) {
            if (Character.UnicodeBlock.of(ch) == Character.UnicodeBlock.ARABIC) {
                return true;
            }
        }

        return false;
    }

    public static byte[] hexToByteArray(String hex) {
        // Two hex digits make one byte, high nibble first. An odd length silently drops the last
        // digit, so "0aF" gives the single byte 0x0A, and "ff" is 255 cast to byte -1.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((hexCharToInt(hex.charAt(2 * i)) << 4) + hexCharToInt(hex.charAt(2 * i + 1)));
        }
        return bytes;
    }

    private static int hexCharToInt(char ch) {

        int res = Character.digit(ch, 16);
        if (res == -1) {
            throw new IllegalArgumentException("Invalid Hexadecimal Character: " + ch);
        }
        return res;
    }

    public static String bytesToHex(byte[] bytes) {

        StringBuffer hex = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            hex.append(byteToHex(bytes[i]));
        }
        return hex.toString();
    }

    private static String byteToHex(byte b) {

        // Masking with 0x0F after the shift drops the sign bits of a negative byte: -1 shifts to
        // -1, masks to 15, and gives "ff". forDigit yields lowercase letters.
        char[] array = {Character.forDigit((b >> 4) & 0x0F, 16),
                Character.forDigit(b & 0x0F, 16)};
        return new String(array);
    }

    public static void dialPhone(Activity activity, String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call; a null
        // or empty number is logged instead of launched.
        if (!TextUtils.isEmpty(phoneNumber)) {
            try {
                Intent callIntent = new Intent();
                callIntent.setAction(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + phoneNumber));
                activity.startActivity(callIntent);

            } catch (ActivityNotFoundException e) {
                Logger2.error("Error: " + e.getMessage());
            }
        } else {
            Logger2.error("Phone Number must not be empty");
        }
    }

    public static String toJson(final Object object) {
        // A new Gson is built on each call and passed through the monitoring agent's
        // GsonInstrumentation helper rather than called directly.
        return GsonInstrumentation.toJson(new Gson(), object);
    }

    public static void copyToClipboard(final Context context, final String label, final String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, text);
        clipboard.setPrimaryClip(clip);
    }

    public static void disableTextSelection(final EditText text) {
        // Returning false from onCreateActionMode stops the selection action mode from starting,
        // so no cut, copy or paste toolbar appears.
        text.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
            }
        });

        // Also turning off selectability and long clicks removes the long-press that would
        // otherwise begin a selection.
        text.setTextIsSelectable(false);
        text.setLongClickable(false);
    }

    public static void attachConsoleLogger(final WebView webView) {
        // Replaces any WebChromeClient already set on the view; returning true marks each console
        // message as handled by this client.
        webView.setWebChromeClient(new WebChromeClient() {
            public boolean onConsoleMessage(ConsoleMessage message) {
                Logger2.debug(message.message() + " at " +
                        message.sourceId() + ":" + message.lineNumber());
                return true;
            }
        });
    }

    public static HashMap<String, String> buildLocationParams(Context context, String areaCode, String latitude, String longitude, boolean isV3Api) {
        HashMap<String, String> map = new HashMap<>();

        // The map holds either both coordinates or one area code, never both. Coordinates are used
        // only when the map-address feature is enabled for the context and neither value is blank.
        if (FeatureToggleHelperImp.INSTANCE.isAddressesWithMapSupported(context)
                && !StringUtils.isNullOrEmptyOrBlank(latitude, true)
                && !StringUtils.isNullOrEmptyOrBlank(longitude, true)
        ) {
            map.put("latitude", StringUtils.sanitize(latitude));
            map.put("longitude", StringUtils.sanitize(longitude));
        } else
            if (isV3Api) {
                // Non-ASCII characters are stripped before sanitizing, so "12٣4" becomes "124";
                // areaCode must not be null on this path. The key is spelled areaCode for v3 and
                // areacode otherwise.
                String cleanAreaCode = areaCode.replaceAll("\\P{ASCII}", "");
                map.put("areaCode", StringUtils.sanitize(cleanAreaCode));
            } else {
                String cleanAreaCode = areaCode.replaceAll("\\P{ASCII}", "");
                map.put("areacode", StringUtils.sanitize(cleanAreaCode));
            }
        return map;
    }

    public static String urlDecode(String encodedString) {
        // Null or empty input returns "" without decoding. "+" decodes to a space, and a malformed
        // escape such as "%G1" makes URLDecoder throw IllegalArgumentException, which is not
        // caught here.
        if (!TextUtils.isEmpty(encodedString)) {
            try {
                return URLDecoder.decode(encodedString, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Logger2.error(e.getMessage());
            }
        }
        return "";
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static Long getCurrentTimestamp(){
        Calendar cal = Calendar.getInstance();
        // getTimeInMillis counts UTC milliseconds since the Unix epoch, so the default time zone
        // Calendar.getInstance picks does not change the result.
        long timestampInMills = cal.getTimeInMillis();
        // current time shifted back by a fixed offset in milliseconds
        long epoch = -568111536000l;

        return timestampInMills + epoch;
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    public static String roundToHalf(float floatRating) {
        // divideAndRemainder by one leaves the fractional part with the input's sign. Traces: 3.2
        // has 0.2, at most 0.25, giving "3.0"; 3.3 gives "3.5"; 3.8 reaches 0.75 and gives "4.0";
        // -1.3 has -0.3 and gives "-1.0".
        float decimalValue = BigDecimal.valueOf(floatRating).divideAndRemainder
                (BigDecimal.ONE)[1].floatValue();
        int intValue = (int) floatRating;
        if (decimalValue <= 0.25F) return String.valueOf(intValue).concat(".0");
        else if (decimalValue >= 0.75F) return String.valueOf(intValue + 1).concat(".0");
        else return String.valueOf(intValue).concat(".5");
    }

    /**
     * The latest birth date (epoch milliseconds) a customer may register with: 18 years before
     * today. The date pickers of the registration and profile forms stop there.
     */
    public static long getMinimumAge() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // Calendar.add keeps the day valid, so on 29 February the result falls on 28 February; the
        // current time of day is kept.
        calendar.add(java.util.Calendar.YEAR, -18);
        return calendar.getTimeInMillis();
    }

    public static String getUserAgent() {
        return "Storefront/25.7.2(Android " + Build.VERSION.SDK_INT + ")";
    }

    public static String md5Base64(String input) {
        try {
            // MD5 yields 16 bytes, which Base64 encodes as 24 characters. DEFAULT mode appends a
            // newline, which trim removes, so the result equals md5Base64NoWrap for the same
            // input. Null input throws inside the try and returns "" after a warning.
            String base64 = Base64.encodeToString(MessageDigest.getInstance("MD5").digest
                    (input.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
            return base64.trim();
        } catch (Exception e) {
            Logger2.warn(e.getMessage());
            return "";
        }
    }

    public static String md5Base64NoWrap(String input) {
        try {
            return Base64.encodeToString(MessageDigest.getInstance("MD5").digest
                    (input.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            Logger2.warn(e.getMessage());
            return "";
        }
    }

    public static byte hexToByte(String hexString) {
        // Reads only the first two characters and ignores the rest; a shorter string throws
        // StringIndexOutOfBoundsException.
        int firstDigit = hexCharToInt(hexString.charAt(0));
        int secondDigit = hexCharToInt(hexString.charAt(1));

        return (byte) ((firstDigit << 4) + secondDigit);
    }

    public static byte[] hexToBytes(String encoded) {

        // Unlike hexToByteArray, an odd length is rejected rather than truncated: "abc" throws,
        // while "abcd" gives two bytes.
        if ((encoded.length() % 2) == 1) throw new IllegalArgumentException
                ("Invalid hexadecimal String supplied.");

        byte[] bytes = new byte[encoded.length() / 2];
        for (int i = 0; i < encoded.length(); i += 2) bytes[i / 2] = hexToByte
                (encoded.substring(i, i + 2));
        return bytes;
    }


    public static void hideKeyboard(View view) {
        // A null view and a missing input method service are both skipped; the window token tells
        // the input method which window's keyboard to close.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)
                    view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static boolean isServiceRunning(final Context context, final String serviceName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches on each running service's fully qualified class name; on newer Android versions
        // getRunningServices lists only the caller's own services.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceName.equals(service.service.getClassName())) return true;
        }
        return false;
    }

    public static boolean hasPrefixP(String text) {
        // At least two characters are needed, so "p" alone is false, and the check is case
        // sensitive, so "P1" is false.
        if (text != null && text.length() > 1) return text.startsWith("p");
        return false;
    }

    public static boolean isNotMatchingPattern(String input) {
        // matches needs the whole input to fit the country's promotional expression, so a partial
        // match still counts as not matching; null input throws.
        return !input.matches(CountryConfigManager.getPromotionalExpression());
    }

    public static Spanned toSpanned(String htmlText) {
        // Legacy mode separates block-level elements with blank lines; null gives an empty span
        // instead of failing.
        return htmlText != null ? HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY) : new SpannableString("");
    }

    public static String getSourceOrDefault(final String source) {
        // A null or blank source falls back to the fixed storefront tag; any other value is
        // trimmed.
        return StringUtils.isNullOrBlank(source) ? "M-ANDROID-Storefront" : source.trim();
    }

    public static String getCustomerNameOrDefault(final String customerName) {
        return !StringUtils.isNullOrBlank(customerName) ? customerName.trim() : "Customer";
    }

    public static String readAssetAsString(Context context, String fileName) {
        try {
            InputStream is = context.getAssets().open(fileName);
            // The buffer is sized by available() and filled by one read. A missing asset raises
            // IOException, which is printed and returns null, so callers must handle null.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The email as analytics sends it: its SHA-256 hash in lowercase hex (null hashes as ""). */
    public static String hashedEmail(String email) {
        return hashing.Hasher.hashedString(email == null ? "" : email);
    }
}
