// Stands in for the scan-and-go backend (app.fendemex.api's StoreKeyApi and BasketApi under the V2
// URL, fendemex/...): the stores a shopper stands in, and the basket that scanning fills. Part of
// BackendServer.
//
// scango.json "scngStores" holds the stores with their place and payment modes (a Mobimart, a store
// on a bus, has no fixed place: the QR code on board, "qr_code", finds it); "scngProducts" the
// items on their shelves by barcode, with their price; "scngBaskets" the baskets made since the
// seed, by id; "scngPayments" the in-app payments registered for a basket, by transaction id. A
// basket is paid in the app (intent registration, the gateway's initiate on a saved or new card, the
// payment's record) or at a till whose QR code the app scans (checkoutbasket); either way it leaves
// OPEN and is one of the user's orders (fendemex/order).
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.util.Base64;
import java.util.Locale;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class ScanGoHandlers {

    /** How near a store's point a shopper stands to be in it. */
    private static final double IN_STORE_KM = 0.5;

    private ScanGoHandlers() {
    }

    static void register(Router router, JsonObject data) {
        router.add("GET", "/v2/fendemex/getstorekey", request -> storeKey(data, request));
        router.add("GET", "/v2/fendemex/buskey", request -> busKey(data, request));
        router.add("POST", "/v2/fendemex/creatbasket", request -> createBasket(data, request));
        router.add("POST", "/v2/fendemex/additemtobasket", request -> changeItem(data, request, "item_sal_unit_qty", true));
        router.add("POST", "/v2/fendemex/updateiteminbasket", request -> changeItem(data, request, "update_unit_qty", false));
        router.add("GET", "/v2/fendemex/discoverpage", request -> Reply.ok(data.get("scngDiscover")));
        router.add("GET", "/{version}/fendemex/ruleengine/forcescan", request -> forceScan(data, request));
        // one payment service for scan & go's baskets and food to go's (FtgHandlers)
        router.add("POST", "/{version}/instore/paymentservice/intentregistration", request ->
                data.getAsJsonObject("scngBaskets").has(text(request.json(), "basketId")) ? registerIntent(data, request) : FtgHandlers.registerPayment(data, request));
        router.add("POST", "/{version}/payments/transactions/initiate", request ->
                payments(data).has(text(request.json(), "transactionId")) ? initiate(data, request) : FtgHandlers.initiatePayment(data, request));
        router.add("POST", "/payments/transactions/initiate", request -> initiate(data, request));
        router.add("GET", "/payments/3ds/{transactionId}", request -> threeDSecure(data, request));
        router.add("POST", "/{version}/fendemex/recordpaymentconfirmation", request -> recordPayment(data, request));
        router.add("POST", "/{version}/fendemex/checkoutbasket", request -> checkoutAtTill(data, request));
        router.add("GET", "/{version}/fendemex/order", request -> orders(data, request));
    }

    /** ForceScanResponse: whether the basket must be scanned again by staff before it is paid: a scan & go basket's own force_scan mark (a kitchen's never). */
    private static Reply forceScan(JsonObject data, Request request) {
        String id = request.header("basket_id");
        // food to go's baskets (paid by a new card) are asked too
        if (id == null || !data.getAsJsonObject("scngBaskets").has(id) && !FtgHandlers.hasBasket(data, id)) return Reply.error(404, "No basket " + id);
        JsonObject reply = new JsonObject();
        JsonObject basket = data.getAsJsonObject("scngBaskets").getAsJsonObject(id);
        reply.addProperty("Force_Scan", basket != null && basket.has("force_scan") && basket.get("force_scan").getAsBoolean());
        return Reply.ok(reply);
    }

    /** PaymentRegistrationResponse: an open basket with items gets a payment (merchant reference, transaction id). */
    private static Reply registerIntent(JsonObject data, Request request) {
        JsonObject body = request.json();
        JsonObject basket = data.getAsJsonObject("scngBaskets").getAsJsonObject(text(body, "basketId"));
        if (basket == null) return Reply.error(404, "No basket " + text(body, "basketId"));
        if (!"OPEN".equals(text(basket, "basket_status"))) return Reply.error(409, "The basket is already paid");
        if (basket.getAsJsonArray("Item").size() == 0) return Reply.error(400, "The basket is empty");
        JsonObject payments = payments(data);
        String transaction = "TX-" + (5001 + payments.size());
        JsonObject payment = new JsonObject();
        payment.addProperty("basket_id", text(body, "basketId"));
        payment.addProperty("user", text(body, "username"));
        payment.addProperty("merchantRefNum", "MR-" + text(body, "basketId") + "-" + (payments.size() + 1));
        payment.addProperty("status", "REGISTERED");
        payments.add(transaction, payment);
        JsonObject reply = new JsonObject();
        reply.add("merchantRefNum", payment.get("merchantRefNum"));
        reply.addProperty("transactionId", transaction);
        return Reply.ok(reply);
    }

    /**
     * InitPaymentResponseModel: the saved card that the payload names (AES under the key the app
     * derives from the payload's keyId and the merchant reference) is charged at once (NO_OP); an
     * expired or unknown card is declined. A new card (the payload holds its number) is declined
     * when its number fails the Luhn check or it has expired, else charged, and saved if asked.
     */
    private static Reply initiate(JsonObject data, Request request) {
        JsonObject body = request.json();
        JsonObject payment = payments(data).getAsJsonObject(text(body, "transactionId"));
        if (payment == null) return Reply.error(404, "No payment " + text(body, "transactionId"));
        JsonObject payload = body.has("payload") && body.get("payload").isJsonObject() ? body.getAsJsonObject("payload") : new JsonObject();
        String cardId;
        JsonObject paid;
        try {
            String order = text(payment, "merchantRefNum");
            byte[] key = hmac(text(payload, "keyId") + order, order).substring(0, 32).getBytes(StandardCharsets.UTF_8);
            byte[] iv = hmac(order, order).substring(0, 16).getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            String card = new String(cipher.doFinal(hex(text(payload, "data"))), StandardCharsets.UTF_8);
            paid = com.google.gson.JsonParser.parseString(card).getAsJsonObject();
            cardId = text(paid, "cardId");
        } catch (Exception e) {
            return Reply.error(400, "The payment's card data cannot be read");
        }
        if (paid.has("cardNumber")) {
            // a new card typed into the card editor: the gateway's checks, then it is charged (and saved, if asked)
            String number = text(paid, "cardNumber");
            int month = Integer.parseInt(text(paid, "expiryMonth"));
            int year = Integer.parseInt(text(paid, "expiryYear"));
            if (!PaymentHandlers.luhn(number) || YearMonth.of(year < 100 ? 2000 + year : year, month).isBefore(YearMonth.now())) {
                payment.addProperty("status", "DECLINED");
                return Reply.error(402, "The card was declined");
            }
            if (paid.has("saveCard") && paid.get("saveCard").isJsonObject()) FtgHandlers.saveCard(data, payment, paid, number, month, year);
            payment.addProperty("status", "SUCCESS");
            payment.addProperty("card", "new-" + number.substring(number.length() - 4));
            JsonObject reply = new JsonObject();
            reply.addProperty("action", "NO_OP");
            return Reply.json(200, reply);
        }
        JsonObject card = null;
        for (java.util.Map.Entry<String, JsonElement> customer : data.getAsJsonObject("payment").getAsJsonObject("cards").entrySet()) {
            for (JsonElement each : customer.getValue().getAsJsonArray()) {
                if (cardId.equals(text(each.getAsJsonObject(), "id"))) card = each.getAsJsonObject();
            }
        }
        if (card == null) return Reply.error(400, "Choose one of your saved cards");
        if (YearMonth.of(card.get("expiryYear").getAsInt(), card.get("expiryMonth").getAsInt()).isBefore(YearMonth.now())) {
            payment.addProperty("status", "DECLINED");
            return Reply.error(402, "The card ending " + text(card, "lastFourDigits") + " has expired");
        }
        payment.addProperty("card", cardId);
        JsonObject reply = new JsonObject();
        if (card.has("threeDSecure") && card.get("threeDSecure").getAsBoolean()) {
            // the card's issuer asks for its check first: the gateway's page, which charges the card once passed
            payment.addProperty("status", "AUTHENTICATING");
            reply.addProperty("action", "REDIRECT");
            reply.addProperty("url", BackendServer.url() + "payments/3ds/" + text(body, "transactionId"));
            return Reply.json(200, reply);
        }
        payment.addProperty("status", "SUCCESS");
        reply.addProperty("action", "NO_OP");
        return Reply.json(200, reply);
    }

    /** The issuer's check of a payment's card (the page the app's payment web screen opens): passed, the card is charged. */
    private static Reply threeDSecure(JsonObject data, Request request) {
        JsonObject payment = payments(data).getAsJsonObject(request.param("transactionId"));
        if (payment == null || !"AUTHENTICATING".equals(text(payment, "status"))) return Reply.html(404, "<p>No payment to check</p>");
        payment.addProperty("status", "SUCCESS");
        return Reply.html(200, "<p>Payment authenticated</p>");
    }

    /** PaymentConfirmationResponse: a charged payment pays its basket, which becomes an order; any other is declined (434). */
    private static Reply recordPayment(JsonObject data, Request request) {
        JsonObject body = request.json();
        JsonObject payment = payments(data).getAsJsonObject(text(body, "transactionId"));
        if (payment == null || !text(payment, "basket_id").equals(text(body, "basket_id"))) {
            return Reply.error(404, "No payment " + text(body, "transactionId") + " for the basket");
        }
        if (!"SUCCESS".equals(text(payment, "status"))) return Reply.error(434, "The payment was declined");
        JsonObject basket = data.getAsJsonObject("scngBaskets").getAsJsonObject(text(body, "basket_id"));
        JsonObject reply = close(basket, "PAID", text(body, "payment_source"));
        reply.addProperty("paymentServiceStatus", "SUCCESS");
        reply.add("merchant_ref_num", payment.get("merchantRefNum"));
        return Reply.ok(reply);
    }

    /** CheckoutBasketResponse: the basket is paid at the till whose QR code (terminal_id) the app scanned, a till of the basket's store. */
    private static Reply checkoutAtTill(JsonObject data, Request request) {
        JsonObject body = request.json();
        JsonObject basket = data.getAsJsonObject("scngBaskets").getAsJsonObject(text(body, "basket_id"));
        if (basket == null) return Reply.error(404, "No basket " + text(body, "basket_id"));
        JsonObject store = store(data, text(basket, "store_key"));
        if (store == null || !store.has("tills") || !store.getAsJsonArray("tills").contains(body.get("terminal_id"))) {
            return Reply.error(404, "No till " + text(body, "terminal_id") + " in the store");
        }
        if (!"OPEN".equals(text(basket, "basket_status"))) return Reply.error(409, "The basket is already paid");
        return Reply.ok(close(basket, "CHECKEDOUT", "POS"));
    }

    /** The basket leaves OPEN as an order: its status, transaction id and date (what both payments answer). */
    private static JsonObject close(JsonObject basket, String status, String source) {
        basket.addProperty("basket_status", status);
        basket.addProperty("payment_source", source);
        basket.addProperty("order_transaction_id", "ORD-" + text(basket, "basket_id"));
        basket.addProperty("update_date", java.time.LocalDateTime.now().withNano(0).toString());
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", status);
        reply.addProperty("basket_status", status);
        reply.add("order_transaction_id", basket.get("order_transaction_id"));
        reply.add("update_date", basket.get("update_date"));
        reply.addProperty("force_scan", "false");
        reply.addProperty("earn_points", "0");
        reply.addProperty("amount_burned", "0.00");
        return reply;
    }

    /** OrderHistoryResponse: the user's baskets that were paid, latest first, a page of them (offset, fetch). */
    private static Reply orders(JsonObject data, Request request) {
        java.util.List<JsonObject> paid = new java.util.ArrayList<>();
        for (java.util.Map.Entry<String, JsonElement> entry : data.getAsJsonObject("scngBaskets").entrySet()) {
            JsonObject basket = entry.getValue().getAsJsonObject();
            if (!"OPEN".equals(text(basket, "basket_status")) && text(basket, "card_key").equals(request.query("card_key"))) {
                paid.add(0, totals(basket));
            }
        }
        int offset = request.query("offset") == null ? 0 : Integer.parseInt(request.query("offset"));
        int fetch = request.query("fetch") == null ? paid.size() : Integer.parseInt(request.query("fetch"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(paid.size(), offset + fetch); i++) page.add(paid.get(i));
        JsonObject reply = new JsonObject();
        reply.add("basket", page);
        return Reply.ok(reply);
    }

    private static JsonObject payments(JsonObject data) {
        if (!data.has("scngPayments")) data.add("scngPayments", new JsonObject());
        return data.getAsJsonObject("scngPayments");
    }

    private static String hmac(String message, String secret) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return Base64.getEncoder().encodeToString(mac.doFinal(message.getBytes(StandardCharsets.UTF_8)));
    }

    private static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        return bytes;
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
            if (element.getAsJsonObject().has("qr_code")) continue;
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

    /** GetStoreList: the Mobimart whose QR code (qrcode) the shopper scanned on board, as found_stores; 404 for a code no bus shows. */
    private static Reply busKey(JsonObject data, Request request) {
        String code = request.query("qrcode");
        for (JsonElement element : data.getAsJsonArray("scngStores")) {
            if (code != null && code.equals(text(element.getAsJsonObject(), "qr_code"))) {
                JsonArray found = new JsonArray();
                found.add(element.getAsJsonObject().deepCopy());
                JsonObject reply = new JsonObject();
                reply.add("found_stores", stores(found));
                return Reply.ok(reply);
            }
        }
        return Reply.error(404, "No Mobimart with the QR code " + code);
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
