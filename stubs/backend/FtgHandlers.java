// Stands in for the food-to-go backend (elbelia's ElbeLia*Api under the V1 URL, mftg/...): the
// orders a user has open in the kitchens, which the FTG landing page shows with their status, and
// the kitchens near a place, their menus and baskets, and paying for a basket and placing it as
// an order. Part of BackendServer.
//
// ftg.json "ftgOrders" holds the orders by user name (the username header the app sends: the
// signed-in user's email; a guest sends none), each with its basket, status, token and store;
// "ftgStores" the kitchens with their place, hours and whether they are closed.
// The kitchen moves an order on through its statuses (POST /v1/mftg/kitchen/orders/{basketId}/advance,
// no app call), and each change goes live to the socket (FtgSocket) that the user's last basket
// was created with (createbasket's socketid header; "ftgSockets" by user name).
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class FtgHandlers {

    private FtgHandlers() {
    }

    static void register(Router router, JsonObject data) {
        router.add("GET", "/v1/mftg/getactiveorder", request -> activeOrders(data, request));
        router.add("GET", "/v1/mftg/getstorekey", request -> storeKey(data, request));
        router.add("POST", "/v1/mftg/createbasket", request -> createBasket(data, request));
        router.add("GET", "/v1/mftg/orders", request -> orders(data, request));
        router.add("GET", "/v1/mftg/homepage", request -> homePage(data, request));
        router.add("GET", "/v1/mftg/products", request -> products(data, request));
        router.add("GET", "/v1/mftg/getproductaddon", request -> addOns(data, request));
        router.add("POST", "/v1/mftg/additem", request -> changeItem(data, request, "itemQty"));
        router.add("POST", "/v1/mftg/updateitem", request -> changeItem(data, request, "updateItemQty"));
        router.add("GET", "/v1/mftg/orderdetails", request -> orderDetails(data, request));
        router.add("GET", "/v1/mftg/discoverpagecontent", request -> discover(data, request));
        router.add("POST", "/v1/mftg/recordpaymentconfirmation", request -> placeOrder(data, request));
        router.add("POST", "/v1/mftg/kitchen/orders/{basketId}/advance", request -> advance(data, request));
    }

    /**
     * GetActiveOrdersResponse in the envelope: the user's orders not yet collected, whether the
     * user never ordered, and how many orders were collected before.
     */
    private static Reply activeOrders(JsonObject data, Request request) {
        String user = request.header("username");
        JsonArray all = user == null ? null : data.getAsJsonObject("ftgOrders").getAsJsonArray(user);
        JsonArray active = new JsonArray();
        int collected = 0;
        if (all != null) {
            for (JsonElement element : all) {
                JsonObject order = element.getAsJsonObject();
                if ("Closed".equals(order.get("iikoOrderStatus").getAsString())) collected++;
                else active.add(order);
            }
        }
        JsonObject response = new JsonObject();
        response.add("orders", active);
        response.addProperty("isnewcustomer", all == null || all.size() == 0);
        response.addProperty("previousordercount", collected);
        return Reply.ok(response);
    }

    /**
     * FtgStoreResponse: the kitchens within NEAR_KM of the coordinates, nearest first, as
     * found_stores, and every kitchen as all_stores; each with its distance in km.
     */
    private static Reply storeKey(JsonObject data, Request request) {
        double latitude = Double.parseDouble(request.query("latitude"));
        double longitude = Double.parseDouble(request.query("longitude"));
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("ftgStores")) {
            JsonObject store = element.getAsJsonObject().deepCopy();
            double km = distanceKm(latitude, longitude, store.get("store_lattitude").getAsDouble(),
                    store.get("store_longitude").getAsDouble());
            store.addProperty("distance_from_store", String.format(java.util.Locale.ROOT, "%.1f", km));
            store.addProperty("km", km);
            all.add(store);
        }
        all.sort(java.util.Comparator.comparingDouble(store -> store.get("km").getAsDouble()));
        JsonArray found = new JsonArray();
        JsonArray every = new JsonArray();
        for (JsonObject store : all) {
            if (store.remove("km").getAsDouble() <= NEAR_KM) found.add(store);
            every.add(store);
        }
        JsonObject item = new JsonObject();
        item.add("found_stores", stores(found));
        item.add("all_stores", stores(every));
        return Reply.ok(item);
    }

    private static final double NEAR_KM = 5;

    /**
     * The user of a request: the username header of the FTG calls, else the userId header (the
     * signed-in user's email, "anonymous" for a guest) that the app's interceptor adds, else (the
     * userId empty, as a user signed in by password sends it) the user of the session token.
     */
    private static String user(JsonObject data, Request request) {
        String user = request.header("username");
        if (user != null) return user;
        String userId = request.header("userId");
        if (userId != null && !userId.isEmpty() && !"anonymous".equals(userId)) return userId;
        JsonObject customer = LoginHandlers.signedIn(data, request);
        return customer == null ? null : customer.get("email").getAsString();
    }

    private static JsonArray ordersOf(JsonObject data, String user) {
        JsonArray all = user == null ? null : data.getAsJsonObject("ftgOrders").getAsJsonArray(user);
        return all == null ? new JsonArray() : all;
    }

    /** FtgOrdersApiResponse: a page (fetch from offset) of the signed-in user's orders, newest first as seeded. */
    private static Reply orders(JsonObject data, Request request) {
        JsonArray all = ordersOf(data, user(data, request));
        int fetch = Integer.parseInt(request.query("fetch"));
        int offset = Integer.parseInt(request.query("offset"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + fetch); i++) page.add(withStore(data, all.get(i).getAsJsonObject()));
        JsonObject item = new JsonObject();
        item.add("orders", page);
        return Reply.ok(item);
    }

    /** FtgOrderDetailsResponse: one order of the user by basket (and store), with its kitchen's name; else 404. */
    private static Reply orderDetails(JsonObject data, Request request) {
        String basketId = request.query("basketId");
        for (JsonElement element : ordersOf(data, user(data, request))) {
            JsonObject order = element.getAsJsonObject();
            if (basketId.equals(order.get("basketId").getAsString())) return Reply.ok(withStore(data, order));
        }
        return Reply.error(404, "No order " + basketId);
    }

    /** The order with its kitchen's name and its totals worked out from its items. */
    private static JsonObject withStore(JsonObject data, JsonObject order) {
        JsonObject reply = order.has("Item") ? totals(order) : order.deepCopy();
        for (JsonElement element : data.getAsJsonArray("ftgStores")) {
            JsonObject store = element.getAsJsonObject();
            if (store.get("store_key").getAsString().equals(order.get("storeKey").getAsString())) {
                reply.add("storeName", store.get("store_name"));
            }
        }
        return reply;
    }

    /**
     * FtgCartApiResponse: the user's open basket at the store (a new, empty one the first time),
     * with its items and totals. A closed kitchen takes no basket (409).
     */
    private static Reply createBasket(JsonObject data, Request request) {
        JsonObject body = request.json();
        String storeKey = body.get("storeKey").getAsString();
        String user = body.get("username").getAsString();
        JsonObject store = null;
        for (JsonElement element : data.getAsJsonArray("ftgStores")) {
            if (storeKey.equals(element.getAsJsonObject().get("store_key").getAsString())) store = element.getAsJsonObject();
        }
        if (store == null) return Reply.error(404, "No kitchen " + storeKey);
        if (store.get("is_closed").getAsBoolean()) return Reply.error(409, "The kitchen is closed");
        if (!data.has("ftgBaskets")) data.add("ftgBaskets", new JsonObject());
        JsonObject baskets = data.getAsJsonObject("ftgBaskets");
        String key = user + "|" + storeKey;
        // the socket that follows the user's orders (FtgSocket): the last one a basket was created with
        String socketId = request.header("socketid");
        if (socketId != null && !socketId.isEmpty()) {
            if (!data.has("ftgSockets")) data.add("ftgSockets", new JsonObject());
            data.getAsJsonObject("ftgSockets").addProperty(user, socketId);
        }
        if (!baskets.has(key)) {
            JsonObject basket = new JsonObject();
            basket.addProperty("basketId", "FTG-B" + (2001 + baskets.size()));
            basket.add("Item", new JsonArray());
            baskets.add(key, basket);
        }
        return Reply.ok(totals(baskets.getAsJsonObject(key)));
    }

    /** A kitchen's menu (ftg.json "ftgMenus", by store key), or null. */
    private static JsonObject menu(JsonObject data, String storeKey) {
        JsonObject menus = data.getAsJsonObject("ftgMenus");
        return storeKey == null || !menus.has(storeKey) ? null : menus.getAsJsonObject(storeKey);
    }

    /** FtgHomeApiResponse: the kitchen's menu sections (banners, categories, product rows); 404 for no kitchen. */
    private static Reply homePage(JsonObject data, Request request) {
        JsonObject menu = menu(data, request.header("storekey"));
        if (menu == null) return Reply.error(404, "No kitchen " + request.header("storekey"));
        JsonObject components = new JsonObject();
        components.add("components", menu.get("components"));
        return Reply.ok(components);
    }

    /**
     * GarriRixApiResponse: the kitchen's products that the search query (in the name), the
     * category or the product ids (a JSON list) name, a page of fetch from offset.
     */
    private static Reply products(JsonObject data, Request request) {
        JsonObject menu = menu(data, request.query("storeKey"));
        if (menu == null) return Reply.error(404, "No kitchen " + request.query("storeKey"));
        String query = request.header("searchquery");
        String category = request.header("categoryid");
        String ids = request.header("productIds");
        java.util.List<String> wanted = new java.util.ArrayList<>();
        if (ids != null) JsonParser.parseString(ids).getAsJsonArray().forEach(id -> wanted.add(id.getAsString()));
        JsonArray found = new JsonArray();
        for (JsonElement element : menu.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            boolean match = query != null
                    ? product.get("name").getAsString().toLowerCase(java.util.Locale.ROOT).contains(query.toLowerCase(java.util.Locale.ROOT))
                    : category != null ? category.equals(product.get("categoryId").getAsString())
                    : wanted.contains(product.get("barcode").getAsString());
            if (match) found.add(product);
        }
        int fetch = Integer.parseInt(request.query("fetch"));
        int offset = Integer.parseInt(request.query("offset"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(found.size(), offset + fetch); i++) page.add(found.get(i));
        JsonObject products = new JsonObject();
        products.add("products", page);
        return Reply.ok(products);
    }

    /** FtgAddOnResponse: the kitchen's add-ons offered with the cart. */
    private static Reply addOns(JsonObject data, Request request) {
        JsonObject menu = menu(data, request.header("storeKey"));
        if (menu == null) return Reply.error(404, "No kitchen " + request.header("storeKey"));
        JsonObject products = new JsonObject();
        products.add("products", menu.get("addons"));
        return Reply.ok(products);
    }

    /**
     * Adds the quantity (additem) or the change (updateitem: -1 or 1, the cart's steppers) to the
     * line of a product of the kitchen's menu or add-ons in the user's open basket; a quantity of 0
     * or less drops the line. An unknown basket or product is 404.
     */
    private static Reply changeItem(JsonObject data, Request request, String quantityKey) {
        JsonObject body = request.json();
        String storeKey = body.get("storeKey").getAsString();
        String key = body.get("username").getAsString() + "|" + storeKey;
        JsonObject baskets = data.has("ftgBaskets") ? data.getAsJsonObject("ftgBaskets") : new JsonObject();
        JsonObject basket = baskets.has(key) ? baskets.getAsJsonObject(key) : null;
        if (basket == null || !basket.get("basketId").getAsString().equals(body.get("basketId").getAsString())) {
            return Reply.error(404, "No basket " + body.get("basketId").getAsString());
        }
        String barcode = body.get("itemBarcode").getAsString();
        JsonObject product = null;
        JsonObject menu = menu(data, storeKey);
        for (String list : new String[] {"products", "addons"}) {
            for (JsonElement element : menu.getAsJsonArray(list)) {
                JsonObject candidate = element.getAsJsonObject();
                String code = candidate.has("barcode") ? candidate.get("barcode").getAsString() : candidate.get("addon_barcode").getAsString();
                if (code.equals(barcode)) product = candidate;
            }
        }
        if (product == null) return Reply.error(404, "No product " + barcode);
        JsonArray items = basket.getAsJsonArray("Item");
        JsonObject line = null;
        for (JsonElement element : items) {
            if (barcode.equals(element.getAsJsonObject().get("itemBarcode").getAsString())) line = element.getAsJsonObject();
        }
        int quantity = body.get(quantityKey).getAsInt() + (line != null ? line.get("itemQty").getAsInt() : 0);
        if (line != null) items.remove(line);
        if (quantity > 0) {
            boolean addOn = product.has("addon_barcode");
            String image = addOn ? product.get("addon_image_url").getAsString() : product.get("imageUrl").getAsString();
            JsonObject images = new JsonObject();
            images.addProperty("imageUrl", image);
            images.addProperty("plpImageUrl", image);
            images.addProperty("thumbnailImageUrl", image);
            line = new JsonObject();
            line.addProperty("id", barcode);
            line.addProperty("itemBarcode", barcode);
            line.addProperty("itemCode", barcode);
            line.add("itemNameEng", product.get(addOn ? "addon_name" : "name"));
            line.add("itemPrice", product.get(addOn ? "addon_price" : "price"));
            line.addProperty("itemQty", String.valueOf(quantity));
            line.add("images", images);
            items.add(line);
        }
        return Reply.ok(totals(basket));
    }

    /** StoreInfo: the kitchen's discover page (ftg.json "ftgDiscover"), for any kitchen the storekey header names. */
    private static Reply discover(JsonObject data, Request request) {
        return Reply.ok(data.get("ftgDiscover"));
    }

    /** Whether a kitchen's basket has the id. */
    static boolean hasBasket(JsonObject data, String basketId) {
        if (!data.has("ftgBaskets")) return false;
        for (java.util.Map.Entry<String, JsonElement> entry : data.getAsJsonObject("ftgBaskets").entrySet()) {
            if (entry.getValue().getAsJsonObject().get("basketId").getAsString().equals(basketId)) return true;
        }
        return false;
    }

    /**
     * PaymentRegistrationResponse: a payment intent for the open basket that the request names at
     * the kitchen (by its id: the app sends the profile's email as the user name, empty for a user
     * signed in by password), kept as not yet paid; an unknown or empty basket is refused (400).
     */
    static Reply registerPayment(JsonObject data, Request request) {
        JsonObject body = request.json();
        JsonObject baskets = data.has("ftgBaskets") ? data.getAsJsonObject("ftgBaskets") : new JsonObject();
        JsonObject basket = null;
        String owner = null;
        for (java.util.Map.Entry<String, JsonElement> entry : baskets.entrySet()) {
            if (entry.getKey().endsWith("|" + body.get("storeKey").getAsString())
                    && entry.getValue().getAsJsonObject().get("basketId").getAsString().equals(body.get("basketId").getAsString())) {
                basket = entry.getValue().getAsJsonObject();
                owner = entry.getKey().substring(0, entry.getKey().lastIndexOf('|'));
            }
        }
        if (basket == null || basket.getAsJsonArray("Item").size() == 0) {
            return Reply.error(400, "No items to pay for");
        }
        if (!data.has("ftgPayments")) data.add("ftgPayments", new JsonObject());
        JsonObject payments = data.getAsJsonObject("ftgPayments");
        String transactionId = "FTG-T" + (5001 + payments.size());
        JsonObject payment = new JsonObject();
        payment.add("basketId", basket.get("basketId"));
        payment.addProperty("user", owner);
        payment.addProperty("paid", false);
        payments.add(transactionId, payment);
        JsonObject reply = new JsonObject();
        reply.addProperty("merchantRefNum", "MR-" + basket.get("basketId").getAsString());
        reply.addProperty("transactionId", transactionId);
        return Reply.ok(reply);
    }

    /**
     * InitPaymentResponseModel: a registered payment by a saved card (its payload names the card)
     * is taken at once (NO_OP, nothing for the user to do); an unknown transaction is 404. A new
     * card (its payload, encrypted as the app's EncryptionHelper does under the merchant reference,
     * holds the card) is declined (402) when its number fails the Luhn check or it has expired, and
     * is saved to the user's cards when the payment asks to save it (saveCard).
     */
    static Reply initiatePayment(JsonObject data, Request request) {
        JsonObject body = request.json();
        String transactionId = body.get("transactionId").getAsString();
        JsonObject payments = data.has("ftgPayments") ? data.getAsJsonObject("ftgPayments") : new JsonObject();
        if (!payments.has(transactionId)) return Reply.error(404, "No payment " + transactionId);
        JsonObject payment = payments.getAsJsonObject(transactionId);
        JsonObject payload = body.has("payload") && body.get("payload").isJsonObject() ? body.getAsJsonObject("payload") : new JsonObject();
        JsonObject card = null;
        try {
            card = JsonParser.parseString(PaymentHandlers.crypt(javax.crypto.Cipher.DECRYPT_MODE, payload.get("data").getAsString(),
                    payload.get("keyId").getAsString(), "MR-" + payment.get("basketId").getAsString())).getAsJsonObject();
        } catch (Exception e) {
            // a payload that is no card of the app's (a saved card's is read by its id alone)
        }
        if (card != null && card.has("cardNumber")) {
            String number = card.get("cardNumber").getAsString();
            int month = Integer.parseInt(card.get("expiryMonth").getAsString());
            int year = Integer.parseInt(card.get("expiryYear").getAsString());
            if (!PaymentHandlers.luhn(number) || java.time.YearMonth.of(year < 100 ? 2000 + year : year, month).isBefore(java.time.YearMonth.now())) {
                return Reply.error(402, "The card was declined");
            }
            if (card.has("saveCard") && card.get("saveCard").isJsonObject()) saveCard(data, payment, card, number, month, year);
        }
        payment.addProperty("paid", true);
        JsonObject reply = new JsonObject();
        reply.addProperty("action", "NO_OP");
        return Reply.json(200, reply);
    }

    /** Adds the new card of a payment to the cards of the user who pays (the default only if asked or the first). */
    static void saveCard(JsonObject data, JsonObject payment, JsonObject paid, String number, int month, int year) {
        JsonObject customer = null;
        for (JsonElement each : data.getAsJsonArray("customers")) {
            if (each.getAsJsonObject().get("email").getAsString().equals(payment.get("user").getAsString())) customer = each.getAsJsonObject();
        }
        if (customer == null) return;
        JsonArray cards = PaymentHandlers.cardsOf(data, customer);
        JsonObject asked = paid.getAsJsonObject("saveCard");
        boolean makeDefault = cards.size() == 0 || (asked.has("setAsDefault") && asked.get("setAsDefault").getAsBoolean());
        if (makeDefault) cards.forEach(each -> each.getAsJsonObject().addProperty("isDefault", false));
        String nickName = asked.has("nickName") && !asked.get("nickName").isJsonNull() ? asked.get("nickName").getAsString() : "";
        JsonObject card = new JsonObject();
        card.addProperty("id", "card-" + java.util.UUID.randomUUID().toString().substring(0, 8));
        card.addProperty("nickName", nickName);
        card.addProperty("cardNickName", nickName);
        card.add("name", paid.get("cardHolderName"));
        card.add("accountHolderName", paid.get("cardHolderName"));
        card.addProperty("cardNumber", number.substring(0, 6));
        card.addProperty("bin", number.substring(0, 6));
        card.addProperty("lastFourDigits", number.substring(number.length() - 4));
        card.addProperty("expiryMonth", month);
        card.addProperty("expiryYear", year < 100 ? 2000 + year : year);
        card.addProperty("cardType", number.startsWith("4") ? "VISA" : "MASTERCARD");
        card.addProperty("isDefault", makeDefault);
        card.addProperty("isExpired", false);
        card.addProperty("isDeletable", true);
        card.addProperty("paymentGateway", "CYBERSOURCE");
        card.add("customerId", customer.get("id"));
        cards.add(card);
    }

    /**
     * FtgOrderDetailsResponse: places the paid basket as the user's newest order, waiting for the
     * kitchen (WaitCooking) with the next token, and closes the basket. A payment not taken for
     * the basket is 402, a closed kitchen 409, an empty basket 400.
     */
    private static Reply placeOrder(JsonObject data, Request request) {
        JsonObject body = request.json();
        String user = body.get("username").getAsString();
        String storeKey = body.get("storeKey").getAsString();
        JsonObject payments = data.has("ftgPayments") ? data.getAsJsonObject("ftgPayments") : new JsonObject();
        JsonObject payment = payments.has(body.get("transactionId").getAsString())
                ? payments.getAsJsonObject(body.get("transactionId").getAsString()) : null;
        if (payment == null || !payment.get("paid").getAsBoolean()
                || !payment.get("basketId").getAsString().equals(body.get("basketId").getAsString())) {
            return Reply.error(402, "The basket is not paid");
        }
        for (JsonElement element : data.getAsJsonArray("ftgStores")) {
            JsonObject store = element.getAsJsonObject();
            if (store.get("store_key").getAsString().equals(storeKey) && store.get("is_closed").getAsBoolean()) {
                return Reply.error(409, "The kitchen is closed");
            }
        }
        JsonObject basket = data.getAsJsonObject("ftgBaskets").getAsJsonObject(user + "|" + storeKey);
        if (basket == null || basket.getAsJsonArray("Item").size() == 0) return Reply.error(400, "The basket is empty");
        JsonObject orders = data.getAsJsonObject("ftgOrders");
        if (!orders.has(user)) orders.add(user, new JsonArray());
        int tokens = 0;
        for (java.util.Map.Entry<String, JsonElement> entry : orders.entrySet()) tokens += entry.getValue().getAsJsonArray().size();
        JsonObject order = totals(basket);
        order.addProperty("iikoOrderStatus", "WaitCooking");
        order.addProperty("tokenNo", "A" + (20 + tokens));
        order.add("orderTransactionId", body.get("transactionId"));
        order.addProperty("storeKey", storeKey);
        order.addProperty("basketStatus", "Mobile_PAID");
        order.addProperty("currency", "AED");
        order.addProperty("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date()));
        order.addProperty("orderType", "PICKUP");
        JsonArray newestFirst = new JsonArray();
        newestFirst.add(order);
        newestFirst.addAll(orders.getAsJsonArray(user));
        orders.add(user, newestFirst);
        data.getAsJsonObject("ftgBaskets").remove(user + "|" + storeKey);
        return Reply.ok(withStore(data, order));
    }

    /** What a kitchen does with an order, in turn: waits, cooks, has it ready, hands it over. */
    private static final java.util.List<String> KITCHEN_STATUSES =
            java.util.List.of("WaitCooking", "CookingStarted", "CookingCompleted", "Closed");

    /**
     * The kitchen's side (no app call): moves an order on to its next status and sends it to the
     * socket that follows its user's orders (FtgSocket), if one is connected. An unknown order is
     * 404, one the kitchen is done with (Closed, or a status outside that turn) 409. Answers the order.
     */
    private static Reply advance(JsonObject data, Request request) {
        String basketId = request.param("basketId");
        for (java.util.Map.Entry<String, JsonElement> entry : data.getAsJsonObject("ftgOrders").entrySet()) {
            for (JsonElement element : entry.getValue().getAsJsonArray()) {
                JsonObject order = element.getAsJsonObject();
                if (!basketId.equals(order.get("basketId").getAsString())) continue;
                int status = KITCHEN_STATUSES.indexOf(order.get("iikoOrderStatus").getAsString());
                if (status < 0 || status == KITCHEN_STATUSES.size() - 1) {
                    return Reply.error(409, "The order is " + order.get("iikoOrderStatus").getAsString());
                }
                order.addProperty("iikoOrderStatus", KITCHEN_STATUSES.get(status + 1));
                JsonObject sockets = data.has("ftgSockets") ? data.getAsJsonObject("ftgSockets") : new JsonObject();
                if (sockets.has(entry.getKey())) FtgSocket.orderStatus(sockets.get(entry.getKey()).getAsString(), order);
                return Reply.ok(order);
            }
        }
        return Reply.error(404, "No order " + basketId);
    }

    /** The basket with its totals (sum of price times quantity, count of pieces) worked out. */
    private static JsonObject totals(JsonObject basket) {
        double total = 0;
        int pieces = 0;
        for (JsonElement element : basket.getAsJsonArray("Item")) {
            JsonObject item = element.getAsJsonObject();
            int quantity = item.get("itemQty").getAsInt();
            total += Double.parseDouble(item.get("itemPrice").getAsString()) * quantity;
            pieces += quantity;
        }
        JsonObject reply = basket.deepCopy();
        String amount = String.format(java.util.Locale.ROOT, "%.2f", total);
        reply.addProperty("total_trx_sal_amt_wtax", amount);
        reply.addProperty("grand_total", amount);
        reply.addProperty("totalQty", String.valueOf(pieces));
        reply.addProperty("amount_burned", "0");
        return reply;
    }

    private static JsonObject stores(JsonArray stores) {
        JsonObject multi = new JsonObject();
        multi.add("stores", stores);
        return multi;
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
