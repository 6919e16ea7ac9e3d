// Stands in for the scan-and-go backend (app.fendemex.api's StoreKeyApi and BasketApi under the V2
// URL, fendemex/...): the stores a shopper stands in, and the basket that scanning fills. Part of
// BackendServer.
//
// scango.json "scngStores" holds the stores with their place and payment modes; "scngProducts" the
// items on their shelves by barcode, with their price; "scngBaskets" the baskets made since the
// seed, by id.
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Locale;

final class ScanGoHandlers {

    /** How near a store's point a shopper stands to be in it. */
    private static final double IN_STORE_KM = 0.5;

    private ScanGoHandlers() {
    }

    static void register(Router router, JsonObject data) {
        router.add("GET", "/v2/fendemex/getstorekey", request -> storeKey(data, request));
        router.add("POST", "/v2/fendemex/creatbasket", request -> createBasket(data, request));
        router.add("POST", "/v2/fendemex/additemtobasket", request -> changeItem(data, request, "item_sal_unit_qty", true));
        router.add("POST", "/v2/fendemex/updateiteminbasket", request -> changeItem(data, request, "update_unit_qty", false));
        router.add("GET", "/v2/fendemex/discoverpage", request -> Reply.ok(data.get("scngDiscover")));
    }

    /**
     * GetStoreList: the stores within IN_STORE_KM of the coordinates as multi_stores (the store the
     * shopper is in), and every store, nearest first with its distance in km, as all_stores.
     */
    private static Reply storeKey(JsonObject data, Request request) {
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(request.query("latitude"));
            longitude = Double.parseDouble(request.query("longitude"));
        } catch (RuntimeException e) {
            return Reply.error(400, "latitude and longitude are required");
        }
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("scngStores")) {
            JsonObject store = element.getAsJsonObject().deepCopy();
            double km = distanceKm(latitude, longitude, store.get("store_lattitude").getAsDouble(), store.get("store_longitude").getAsDouble());
            store.addProperty("distance_from_store", String.format(Locale.ROOT, "%.1f", km));
            store.addProperty("km", km);
            all.add(store);
        }
        all.sort(java.util.Comparator.comparingDouble(store -> store.get("km").getAsDouble()));
        JsonArray in = new JsonArray();
        JsonArray every = new JsonArray();
        for (JsonObject store : all) {
            if (store.remove("km").getAsDouble() <= IN_STORE_KM) in.add(store);
            every.add(store);
        }
        JsonObject reply = new JsonObject();
        reply.add("multi_stores", stores(in));
        reply.add("all_stores", stores(every));
        return Reply.ok(reply);
    }

    private static JsonObject stores(JsonArray list) {
        JsonObject stores = new JsonObject();
        stores.add("stores", list);
        return stores;
    }

    /** BasketResponse: a new empty basket of the user in a known store; 404 for another store. */
    private static Reply createBasket(JsonObject data, Request request) {
        JsonObject body = request.json();
        JsonObject store = store(data, text(body, "store_key"));
        if (store == null) return Reply.error(404, "No scan and go store " + text(body, "store_key"));
        JsonObject baskets = data.getAsJsonObject("scngBaskets");
        String id = "SNG-" + (1001 + baskets.size());
        JsonObject basket = new JsonObject();
        basket.addProperty("basket_id", id);
        basket.addProperty("basket_status", "OPEN");
        basket.addProperty("username", text(body, "username"));
        basket.addProperty("card_key", text(body, "card_key"));
        basket.add("store_key", store.get("store_key"));
        basket.add("store_name", store.get("store_name"));
        basket.addProperty("is_enable", true);
        basket.addProperty("force_scan", false);
        basket.add("Item", new JsonArray());
        baskets.add(id, basket);
        return Reply.ok(totals(basket));
    }

    /**
     * BasketResponse after an item's change: additemtobasket adds the quantity to the item's line
     * (a new line for a first scan); updateiteminbasket changes it by the quantity sent, the difference
     * that the app works out ("2", "-1"), and a line that falls to 0 goes. An unknown basket is 404, a barcode that
     * no shelf holds 451 (the item cannot be added), a quantity that is no whole number 400.
     */
    private static Reply changeItem(JsonObject data, Request request, String quantityField, boolean add) {
        JsonObject body = request.json();
        JsonObject basket = basket(data, body);
        if (basket == null) return Reply.error(404, "No basket " + text(body, "basket_id"));
        String barcode = text(body, "item_barcode");
        JsonElement product = data.getAsJsonObject("scngProducts").get(barcode);
        if (product == null) return Reply.error(451, "No item with the barcode " + barcode);
        String quantity = text(body, quantityField);
        int change;
        try {
            change = Integer.parseInt(quantity.startsWith("+") ? quantity.substring(1) : quantity);
        } catch (RuntimeException e) {
            return Reply.error(400, "Quantity " + quantity + " is no whole number");
        }
        JsonArray items = basket.getAsJsonArray("Item");
        JsonObject line = null;
        for (JsonElement element : items) {
            if (barcode.equals(element.getAsJsonObject().get("item_brcode").getAsString())) line = element.getAsJsonObject();
        }
        int held = line == null ? 0 : line.get("sal_unit_qty").getAsInt();
        int now = held + change;
        if (line == null && now > 0) {
            line = product.getAsJsonObject().deepCopy();
            line.addProperty("item_brcode", barcode);
            items.add(line);
        }
        if (line != null && now <= 0) items.remove(line);
        else if (line != null) line.addProperty("sal_unit_qty", now);
        return Reply.ok(totals(basket));
    }

    /**
     * The request's basket: by its id, or, for a request without one (the app sends none after a
     * refused item), the user's latest basket in the store with the same card.
     */
    private static JsonObject basket(JsonObject data, JsonObject body) {
        JsonObject baskets = data.getAsJsonObject("scngBaskets");
        String id = text(body, "basket_id");
        if (!id.isEmpty()) return baskets.has(id) ? baskets.getAsJsonObject(id) : null;
        JsonObject latest = null;
        for (java.util.Map.Entry<String, JsonElement> entry : baskets.entrySet()) {
            JsonObject basket = entry.getValue().getAsJsonObject();
            boolean same = true;
            for (String key : new String[]{"username", "store_key", "card_key"}) same &= text(basket, key).equals(text(body, key));
            if (same) latest = basket;
        }
        return latest;
    }

    /** The basket as the app reads it: each line's unit price with tax, and the basket's count, lines and totals. */
    private static JsonObject totals(JsonObject basket) {
        JsonObject reply = basket.deepCopy();
        BigDecimal total = BigDecimal.ZERO;
        int quantity = 0;
        int number = 1;
        for (JsonElement element : reply.getAsJsonArray("Item")) {
            JsonObject line = element.getAsJsonObject();
            int units = line.get("sal_unit_qty").getAsInt();
            BigDecimal amount = new BigDecimal(line.get("price").getAsString()).multiply(BigDecimal.valueOf(units));
            line.addProperty("trx_line_num", String.valueOf(number++));
            line.addProperty("sal_amt_wtax", new BigDecimal(line.get("price").getAsString()).setScale(2).toPlainString());
            total = total.add(amount);
            quantity += units;
        }
        reply.addProperty("total_qty", quantity);
        reply.addProperty("num_of_lines", reply.getAsJsonArray("Item").size());
        reply.addProperty("total_trx_sal_amt_wtax", total.setScale(2).toPlainString());
        reply.addProperty("amount_burned", "0.00");
        reply.addProperty("grand_total", total.setScale(2).toPlainString());
        return reply;
    }

    private static JsonObject store(JsonObject data, String storeKey) {
        for (JsonElement element : data.getAsJsonArray("scngStores")) {
            if (element.getAsJsonObject().get("store_key").getAsString().equals(storeKey)) return element.getAsJsonObject();
        }
        return null;
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
