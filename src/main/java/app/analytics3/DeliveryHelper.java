/*
 * Static helpers for delivery and product screens: unit conversion between milliseconds and
 * seconds, a text key for a delivery slot, the area and city to show for the cached address, a
 * price ratio, a quantity label, and reading and writing the address as JSON in preferences. The
 * methods share no mutable state. The shared gson field is used only when saving. Loading builds a
 * fresh Gson on each call.
 */
package app.analytics3;

import android.content.Context;

import com.jalladex.carrefouruae.R;
import com.jalladex.persistence.data.address.Address;
import com.jalladex.persistence.data.checkout.slot.DeliverySlotLevel2;
import com.jalladex.persistence.data.product.contract.CommonProductContract;
import com.cysanex.base.feature.address.AddressUtils;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.country.CountryConfigManager;
import app.base.AppComponentHolder;
import app.deeplink.AppUtils;
import app.impression.LocalizedStringsKt;

import app.logging.Logger;

import java.util.Locale;

@Instrumented
public class DeliveryHelper {
    public static final Gson gson = new Gson();

    /**
     * Divides by 1000, so 1500 becomes 1.5. toMillis is its inverse.
     */
    public static double fromMillis(double value) {
        return value / 1000.0;
    }

    public static double toMillis(double value) {
        return value * 1000.0;
    }

    /**
     * Joins the day, date, begin time and end time with underscores. A null part becomes an empty
     * string, so a missing part still leaves its separator. For example, day "Monday", date null,
     * begin "10:00" and end "12:00" give "monday__10:00_12:00". The day is lowercased with the
     * default locale.
     */
    public static String slotKey(DeliverySlotLevel2 slot) {
        String safeDay = slot.getDayOfWeek() != null ? slot.getDayOfWeek().toLowerCase() : "";

        return safeDay + "_" +
                ((slot.getDeliveryDate() != null) ? slot.getDeliveryDate() : "") + "_" +
                ((slot.getBeginTime() != null) ? slot.getBeginTime() : "") + "_" +
                ((slot.getEndTime() != null) ? slot.getEndTime() : "");
    }

    public static Address getCachedAddress() {
        return AddressUtils.INSTANCE.getCachedAddress();
    }

    /**
     * Returns area at index 0 and city at index 1. Each falls back on its own to the country
     * config default when the address lacks it. Either stays "" if there is no address value and
     * no config.
     */
    public static String[] getAreaAndCity() {
        String[] values = {"", ""};
        Address address = getCachedAddress();

        if (address != null) {
            if (address.getDeliveryArea() != null && address.getDeliveryArea().getName() != null) {
                values[0] = address.getDeliveryArea().getName();
            } else if (CountryConfigManager.getCountryConfig() != null) {
                values[0] = CountryConfigManager.getCountryConfig().getDefaultArea();
            }

            if (address.getTown() != null) {
                values[1] = address.getTown();
            } else if (CountryConfigManager.getCountryConfig() != null) {
                values[1] = CountryConfigManager.getCountryConfig().getDefaultCity();
            }
        } else if (CountryConfigManager.getCountryConfig() != null) {
            values[0] = CountryConfigManager.getCountryConfig().getDefaultArea();
            values[1] = CountryConfigManager.getCountryConfig().getDefaultCity();
        }
        return values;
    }

    /**
     * Yields discountedPrice as a percentage of price: price 200 and discountedPrice 150 give 100
     * - 25 = 75. A null discountedPrice throws when unboxed, is logged, and returns 0.
     */
    public static double discountPercent(Double discountedPrice, double price) {
        try {
            return 100d - (((price - discountedPrice) / price) * 100d);
        } catch (Exception ex) {
            Logger.logMessage(ex.getLocalizedMessage());
            return 0;
        }
    }

    /**
     * Math.round returns a long, so 2.5 becomes "3" and 2.4 becomes "2".
     */
    private static String roundToString(double value) {
        try {
            return String.valueOf(Math.round(value));
        } catch (Exception e) {
            //we should never reach here
            return "1";
        }
    }

    public static String formatQuantity(CommonProductContract product, double quantity, Context context) {
        String quantityFormatted;
        // Zero quantity yields an empty label. Every branch strips ".00" after formatting.
        if (quantity != 0) {
            // Weighed FOOD with quantity exactly 1.0 is passed through unscaled.
            if (quantity == 1.0 && product.getProductType() != null && product.getProductType().equalsIgnoreCase("FOOD") && product.getSoldByWeight()) {
                quantityFormatted = String.format(Locale.ENGLISH,
                        LocalizedStringsKt.getContextString(context, R.string.quantity_type_format),
                        quantity, AppUtils.quantityLabel(context, product.getUnitType(), String.valueOf(quantity))).replace(".00", "");
            } else if (product.getProductType() != null && product.getProductType().equalsIgnoreCase("FOOD") && product.getSoldByWeight()) {
                quantityFormatted = String.format(Locale.ENGLISH,
                        LocalizedStringsKt.getContextString(context, R.string.quantity_type_format),
                        quantity / 1000.0, AppUtils.quantityLabel(context, product.getUnitType(), String.valueOf(quantity))).replace(".00", "");
            } else {
                // Non-weighed products get a rounded whole-number string for the unit label.
                quantityFormatted = String.format(Locale.ENGLISH, LocalizedStringsKt.getContextString(context, R.string.quantity_type_format),
                        quantity, AppUtils.quantityLabel(context, product.getUnitType(), roundToString(quantity))).replace(".00", "");
            }
        } else {
            quantityFormatted = "";
        }
        return quantityFormatted;
    }

    /**
     * Any failure to read or parse the stored JSON is logged and turns into null.
     */
    public static Address loadSavedAddress() {
        Address result;
        try {
            result = GsonInstrumentation.fromJson(new Gson(), AppComponentHolder.getInstance().getPreferences().getSavedAddressJson(), Address.class);
        } catch (Exception ex) {
            Logger.logException(ex);
            result = null;
        }
        return result;
    }

    public static void saveAddress(Address address, BaseSharedPreferences preferences) {
        AddressUtils.INSTANCE.saveAddressRelatedData(address, preferences);
    }

    /**
     * A null address writes nothing, which leaves any earlier JSON in place. Because gson is a
     * Gson, the instrumented toJson branch is the one taken.
     */
    public static void saveAddressJson(Address address, BaseSharedPreferences preferences) {
        if (address != null) {
            String addressJson = !(gson instanceof Gson) ? gson.toJson(address) : GsonInstrumentation.toJson(gson, address);
            preferences.setAddressJson(addressJson);
        }
    }
}
