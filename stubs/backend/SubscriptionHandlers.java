// Stands in for the subscribe & save endpoints (api.sns.SubscriptionApi): a product's subscription
// status, the preview of a new subscription, creating, listing, reading and cancelling one, and
// changing or removing its products. Part of BackendServer.
//
// subscriptions.json "subscriptions" holds the products one may subscribe to, the discount, the free-delivery threshold, the cards a
// subscription can be paid with and, per customer id, their subscriptions (id, frequency WEEKLY or
// MONTHLY, delivery day, address id, card id and products with quantities). Prices come from the
// catalog, less the discount; the address from the customer's address book. A guest is refused.
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.Locale;

final class SubscriptionHandlers {

    private static final String BASE = "/{version}/sns/{storeId}/{language}/subscriptions";

    private SubscriptionHandlers() {
    }

    private interface Action {
        Reply apply(JsonObject customer, JsonArray own);
    }

    static void register(Router router, JsonObject data) {
        router.add("GET", BASE, request -> signedIn(data, request, (c, own) -> list(data, c, own)));
        router.add("POST", BASE, request -> signedIn(data, request, (c, own) -> create(data, c, own, request.json())));
        router.add("POST", BASE + "/preview", request -> signedIn(data, request, (c, own) -> preview(data, c, request.json())));
        router.add("GET", BASE + "/products/{productId}/status", request -> signedIn(data, request,
                (c, own) -> status(own, request.param("productId"))));
        router.add("GET", BASE + "/{id}", request -> withSubscription(data, request, (c, s) -> Reply.json(200, manage(data, c, s))));
        router.add("DELETE", BASE + "/{id}", request -> signedIn(data, request, (c, own) -> cancel(own, request.param("id"))));
        router.add("GET", BASE + "/{id}/products", request -> withSubscription(data, request, (c, s) -> products(data, s)));
        router.add("PUT", BASE + "/{id}/products/{productId}", request -> withSubscription(data, request,
                (c, s) -> setQuantity(data, s, request.param("productId"), request.json().get("quantity").getAsDouble())));
        router.add("DELETE", BASE + "/{id}/products/{productId}", request -> withSubscription(data, request,
                (c, s) -> setQuantity(data, s, request.param("productId"), 0)));
    }

    /** Whether the product may be subscribed to (the product screen's buying indicators say so). */
    static boolean subscribable(JsonObject data, String productId) {
        for (JsonElement id : config(data).getAsJsonArray("subscribable")) {
            if (id.getAsString().equals(productId)) return true;
        }
        return false;
    }

    private static JsonObject config(JsonObject data) {
        return data.getAsJsonObject("subscriptions");
    }

    private static Reply signedIn(JsonObject data, Request request, Action action) {
        JsonObject customer = LoginHandlers.signedIn(data, request);
        if (customer == null) return Reply.error(401, "Sign in first");
        JsonObject all = config(data).getAsJsonObject("byCustomer");
        String id = customer.get("id").getAsString();
        if (!all.has(id)) all.add(id, new JsonArray());
        return action.apply(customer, all.getAsJsonArray(id));
    }

    private interface SubscriptionAction {
        Reply apply(JsonObject customer, JsonObject subscription);
    }

    private static Reply withSubscription(JsonObject data, Request request, SubscriptionAction action) {
        return signedIn(data, request, (customer, own) -> {
            JsonObject subscription = byId(own, request.param("id"));
            return subscription == null ? Reply.error(404, "No subscription " + request.param("id")) : action.apply(customer, subscription);
        });
    }

    /** GetSubscriptionListResponse: each subscription with its basket and next delivery. */
    private static Reply list(JsonObject data, JsonObject customer, JsonArray own) {
        JsonArray items = new JsonArray();
        for (JsonElement element : own) {
            JsonObject subscription = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", subscription.get("id").getAsString());
            item.add("basket", basket(data, subscription.getAsJsonArray("products")));
            item.add("frequency", subscription.get("frequency"));
            item.add("deliveryDay", subscription.get("deliveryDay"));
            item.addProperty("nextDeliveryDate", deliveryMillis(subscription));
            item.addProperty("freeDeliveryMessage", freeDeliveryMessage(data, subscription.getAsJsonArray("products")));
            item.addProperty("currency", "AED");
            item.add("discount", config(data).get("discount"));
            items.add(item);
        }
        JsonObject response = new JsonObject();
        response.add("subscriptions", items);
        response.addProperty("currency", "AED");
        response.add("freeDeliveryThreshold", config(data).get("freeDeliveryThreshold"));
        return Reply.json(200, response);
    }

    /** SubscriptionPreviewResponse of the request's product, frequency, address and card. */
    private static Reply preview(JsonObject data, JsonObject customer, JsonObject body) {
        Reply refused = check(data, customer, body);
        if (refused != null) return refused;
        JsonObject subscription = draft(body);
        JsonArray products = subscription.getAsJsonArray("products");
        JsonObject response = new JsonObject();
        response.add("frequency", subscription.get("frequency"));
        response.add("deliveryDay", subscription.get("deliveryDay"));
        response.addProperty("nextDeliveryDate", deliveryMillis(subscription));
        response.add("address", address(data, customer, string(body, "addressId")));
        response.add("paymentMethod", paymentMethod(data, string(body, "cardId")));
        response.add("subscriptionProduct", product(data, products.get(0).getAsJsonObject()));
        response.add("basket", basket(data, products));
        double subTotal = subTotal(data, products);
        double threshold = config(data).get("freeDeliveryThreshold").getAsDouble();
        response.addProperty("freeDeliveryThreshold", threshold);
        response.addProperty("freeDeliveryMessage", freeDeliveryMessage(data, products));
        response.addProperty("freeDeliveryPercentage", Math.min(100.0, Math.round(subTotal * 1000 / threshold) / 10.0));
        response.addProperty("currency", "AED");
        response.add("price", price(data, products));
        return Reply.json(200, response);
    }

    /** CreateSubscriptionResponse; the product may be subscribed to once. */
    private static Reply create(JsonObject data, JsonObject customer, JsonArray own, JsonObject body) {
        Reply refused = check(data, customer, body);
        if (refused != null) return refused;
        String productId = string(body, "productId");
        for (JsonElement element : own) {
            if (indexOf(element.getAsJsonObject().getAsJsonArray("products"), productId) >= 0) {
                return Reply.error(409, "You are subscribed to this product already");
            }
        }
        JsonObject subscription = draft(body);
        int next = config(data).get("nextId").getAsInt();
        config(data).addProperty("nextId", next + 1);
        subscription.addProperty("id", "sns-" + next);
        own.add(subscription);
        JsonObject response = new JsonObject();
        response.addProperty("id", subscription.get("id").getAsString());
        response.addProperty("message", "Subscribed");
        response.add("frequency", subscription.get("frequency"));
        return Reply.json(200, response);
    }

    /** A preview or new subscription needs a known product, a frequency, the user's address and a card. */
    private static Reply check(JsonObject data, JsonObject customer, JsonObject body) {
        if (catalogProduct(data, string(body, "productId")) == null) return Reply.error(404, "No product " + string(body, "productId"));
        String frequency = string(body, "frequency");
        if (!"WEEKLY".equals(frequency) && !"MONTHLY".equals(frequency)) return Reply.error(400, "Choose how often");
        if (address(data, customer, string(body, "addressId")) == null) return Reply.error(400, "Choose a delivery address");
        if (paymentMethod(data, string(body, "cardId")) == null) return Reply.error(400, "Choose a card");
        if (body.has("quantity") && body.get("quantity").getAsDouble() < 0) return Reply.error(400, "The quantity cannot be negative");
        return null;
    }

    private static JsonObject draft(JsonObject body) {
        JsonObject subscription = new JsonObject();
        subscription.addProperty("frequency", string(body, "frequency"));
        int day = body.has("deliveryDay") && !body.get("deliveryDay").isJsonNull() ? body.get("deliveryDay").getAsInt() : 0;
        subscription.addProperty("deliveryDay", day == 0 ? 1 : day);
        subscription.addProperty("addressId", string(body, "addressId"));
        subscription.addProperty("cardId", string(body, "cardId"));
        JsonObject product = new JsonObject();
        product.addProperty("productId", string(body, "productId"));
        double quantity = body.has("quantity") ? body.get("quantity").getAsDouble() : 0;
        product.addProperty("quantity", quantity <= 0 ? 1 : quantity);
        JsonArray products = new JsonArray();
        products.add(product);
        subscription.add("products", products);
        return subscription;
    }

    private static Reply status(JsonArray own, String productId) {
        JsonObject response = new JsonObject();
        response.addProperty("isSubscribed", false);
        for (JsonElement element : own) {
            if (indexOf(element.getAsJsonObject().getAsJsonArray("products"), productId) >= 0) {
                response.add("subscriptionId", element.getAsJsonObject().get("id"));
                response.addProperty("isSubscribed", true);
                response.add("frequency", element.getAsJsonObject().get("frequency"));
            }
        }
        return Reply.json(200, response);
    }

    /** ManageSubscriptionData of one subscription. */
    private static JsonObject manage(JsonObject data, JsonObject customer, JsonObject subscription) {
        JsonArray products = subscription.getAsJsonArray("products");
        JsonObject response = new JsonObject();
        response.add("id", subscription.get("id"));
        response.add("basket", basket(data, products));
        response.add("frequency", subscription.get("frequency"));
        response.add("deliveryDay", subscription.get("deliveryDay"));
        response.addProperty("deliveryStatus", 1);
        response.add("paymentMethod", paymentMethod(data, subscription.get("cardId").getAsString()));
        response.add("deliveryAddress", address(data, customer, subscription.get("addressId").getAsString()));
        response.addProperty("nextDeliveryDate", deliveryMillis(subscription));
        // the last delivery that the cancel sheet names: the next one
        response.addProperty("cancelDeliveryDate", deliveryMillis(subscription));
        response.addProperty("freeDeliveryMessage", freeDeliveryMessage(data, products));
        response.addProperty("currency", "AED");
        response.add("discount", config(data).get("discount"));
        response.add("freeDeliveryThreshold", config(data).get("freeDeliveryThreshold"));
        response.add("price", price(data, products));
        return response;
    }

    private static Reply cancel(JsonArray own, String id) {
        JsonObject subscription = byId(own, id);
        if (subscription == null) return Reply.error(404, "No subscription " + id);
        own.remove(subscription);
        JsonObject response = new JsonObject();
        response.addProperty("isCancelled", true);
        return Reply.json(200, response);
    }

    private static Reply products(JsonObject data, JsonObject subscription) {
        JsonArray products = new JsonArray();
        for (JsonElement element : subscription.getAsJsonArray("products")) products.add(product(data, element.getAsJsonObject()));
        JsonObject response = new JsonObject();
        response.addProperty("freeDeliveryMessage", freeDeliveryMessage(data, subscription.getAsJsonArray("products")));
        response.addProperty("nextDeliveryDate", deliveryMillis(subscription));
        response.add("products", products);
        response.addProperty("currency", "AED");
        return Reply.json(200, response);
    }

    /** A new quantity of one product (0 removes it); the last product of a subscription stays. */
    private static Reply setQuantity(JsonObject data, JsonObject subscription, String productId, double quantity) {
        JsonArray products = subscription.getAsJsonArray("products");
        int index = indexOf(products, productId);
        if (index < 0) return Reply.error(404, "The subscription holds no product " + productId);
        if (quantity < 0) return Reply.error(400, "The quantity cannot be negative");
        if (quantity == 0 && products.size() == 1) return Reply.error(400, "A subscription keeps one product at least; cancel it instead");
        JsonObject product = products.get(index).getAsJsonObject();
        product.addProperty("quantity", quantity);
        if (quantity == 0) products.remove(index);
        JsonObject response = new JsonObject();
        response.addProperty("freeDeliveryMessage", freeDeliveryMessage(data, products));
        response.add("product", product(data, product));
        return Reply.json(200, response);
    }

    /** SubscriptionProduct: the catalog's product at its subscription price for the quantity. */
    private static JsonObject product(JsonObject data, JsonObject entry) {
        JsonObject seed = catalogProduct(data, entry.get("productId").getAsString());
        double quantity = entry.get("quantity").getAsDouble();
        JsonObject product = new JsonObject();
        product.add("productId", seed.get("id"));
        product.addProperty("offerId", seed.get("id").getAsString());
        product.addProperty("quantity", quantity);
        product.add("onlineName", seed.get("name"));
        product.addProperty("measurementUnit", "pcs");
        product.addProperty("incrementValue", 1);
        product.addProperty("minToOrder", 1);
        product.addProperty("maxToOrder", 10);
        product.add("price", unitPrice(data, seed, 1));
        product.add("itemTotalPrice", unitPrice(data, seed, quantity));
        return product;
    }

    private static JsonObject unitPrice(JsonObject data, JsonObject seed, double quantity) {
        double original = round(seed.get("price").getAsDouble() * quantity);
        double discount = round(original * config(data).get("discount").getAsDouble() / 100);
        JsonObject price = new JsonObject();
        price.addProperty("originalPrice", original);
        price.addProperty("discount", discount);
        price.addProperty("discountedPrice", round(original - discount));
        return price;
    }

    private static JsonObject basket(JsonObject data, JsonArray entries) {
        JsonArray products = new JsonArray();
        double units = 0;
        for (JsonElement element : entries) {
            JsonObject product = new JsonObject();
            product.add("id", element.getAsJsonObject().get("productId"));
            product.add("quantity", element.getAsJsonObject().get("quantity"));
            products.add(product);
            units += element.getAsJsonObject().get("quantity").getAsDouble();
        }
        JsonObject basket = new JsonObject();
        basket.add("products", products);
        basket.addProperty("totalUnits", units);
        basket.addProperty("price", subTotal(data, entries));
        return basket;
    }

    /** TotalPrice / SubscriptionPrice: the discounted subtotal, and delivery below the free-delivery threshold. */
    private static JsonObject price(JsonObject data, JsonArray entries) {
        double original = 0;
        for (JsonElement element : entries) {
            JsonObject seed = catalogProduct(data, element.getAsJsonObject().get("productId").getAsString());
            original += seed.get("price").getAsDouble() * element.getAsJsonObject().get("quantity").getAsDouble();
        }
        double subTotal = subTotal(data, entries);
        double fee = subTotal >= config(data).get("freeDeliveryThreshold").getAsDouble() ? 0 : config(data).get("deliveryFee").getAsDouble();
        JsonObject price = new JsonObject();
        price.addProperty("discount", round(original - subTotal));
        price.addProperty("deliveryFee", fee);
        price.addProperty("subTotal", subTotal);
        price.addProperty("grandTotal", round(subTotal + fee));
        return price;
    }

    private static double subTotal(JsonObject data, JsonArray entries) {
        double total = 0;
        for (JsonElement element : entries) total += product(data, element.getAsJsonObject()).getAsJsonObject("itemTotalPrice").get("discountedPrice").getAsDouble();
        return round(total);
    }

    private static String freeDeliveryMessage(JsonObject data, JsonArray entries) {
        double missing = round(config(data).get("freeDeliveryThreshold").getAsDouble() - subTotal(data, entries));
        return missing <= 0 ? "Free delivery" : String.format(Locale.ROOT, "Add AED %.2f for free delivery", missing);
    }

    /** The next delivery as the app reads it: epoch milliseconds (UTC midnight), as text. */
    private static String deliveryMillis(JsonObject subscription) {
        return String.valueOf(nextDelivery(subscription).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
    }

    /** Weekly: the next delivery weekday (1 = Monday) after today; monthly: that day of the month after today. */
    private static LocalDate nextDelivery(JsonObject subscription) {
        LocalDate today = LocalDate.now();
        int day = subscription.get("deliveryDay").getAsInt();
        if ("MONTHLY".equals(subscription.get("frequency").getAsString())) {
            LocalDate inMonth = today.withDayOfMonth(Math.min(day, today.lengthOfMonth()));
            if (!inMonth.isAfter(today)) inMonth = today.plusMonths(1).withDayOfMonth(Math.min(day, today.plusMonths(1).lengthOfMonth()));
            return inMonth;
        }
        return today.with(TemporalAdjusters.next(DayOfWeek.of(Math.max(1, Math.min(7, day)))));
    }

    private static JsonObject address(JsonObject data, JsonObject customer, String addressId) {
        JsonObject book = data.getAsJsonObject("address").getAsJsonObject("addresses");
        JsonElement own = book.get(customer.get("id").getAsString());
        if (own == null || addressId == null) return null;
        for (JsonElement element : own.getAsJsonArray()) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.get("id").getAsString().equals(addressId)) {
                JsonObject address = new JsonObject();
                address.addProperty("id", addressId);
                address.addProperty("visibleAddress", entry.get("streetName").getAsString() + ", " + entry.get("town").getAsString());
                return address;
            }
        }
        return null;
    }

    private static JsonObject paymentMethod(JsonObject data, String cardId) {
        for (JsonElement card : config(data).getAsJsonArray("cards")) {
            if (card.getAsJsonObject().get("id").getAsString().equals(cardId)) {
                JsonObject method = new JsonObject();
                method.add("card", card.deepCopy());
                return method;
            }
        }
        return null;
    }

    private static JsonObject catalogProduct(JsonObject data, String productId) {
        for (JsonElement element : data.getAsJsonObject("catalog").getAsJsonArray("products")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(productId)) return element.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject byId(JsonArray own, String id) {
        for (JsonElement element : own) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        return null;
    }

    private static int indexOf(JsonArray products, String productId) {
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getAsJsonObject().get("productId").getAsString().equals(productId)) return i;
        }
        return -1;
    }

    private static String string(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
