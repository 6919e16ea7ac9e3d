// Stands in for the checkout services the checkout screens call (delivery.api.DeliverySlotApi,
// checkout.api.VoucherApi, checkout.api.PlaceOrderApi): delivery slots to pick from, home delivery
// or click and collect, promo codes changing the totals, and placing the order from the cart that
// CartHandlers keeps. Slots, pickup stores and promo codes are seeded in checkout.json.
// Part of BackendServer.
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CheckoutHandlers {

    private static final String STORES = "/{version}/stores/{storeId}/{language}";
    private static final String CART = "/{version}/carts/{storeId}/{language}/{cartId}";
    private static final String ORDERS = "/{version}/orders/{storeId}/{language}";

    private CheckoutHandlers() {
    }

    static void register(Router router, JsonObject data) {
        router.add("GET", STORES + "/deliveryslots", request -> slots(data, request));
        router.add("GET", STORES + "/deliveryTime", request -> deliveryTime(data, request));
        router.add("GET", STORES + "/cnc/pickup-stores", request -> pickupStores(data, request));
        router.add("PUT", CART + "/delivery-slots", request -> setSlot(data, request, request.form("slotCode"), null));
        router.add("PUT", CART + "/updateDeliverySlot", request -> setSlot(data, request, request.query("slotCode"), null));
        router.add("GET", CART + "/setSlotsClickAndCollect",
                request -> setSlot(data, request, request.query("slotCode"), orEmpty(request.query("cncStore"))));
        router.add("GET", CART + "/selected-slots", request -> selectedSlot(data, request));
        router.add("PUT", CART + "/vouchers", request -> applyVoucher(data, request));
        router.add("DELETE", CART + "/vouchers", request -> removeVoucher(data, request));
        router.add("POST", ORDERS + "/createAndUpdate", request -> placeOrder(data, request));
    }

    /** AvailableDeliverySlots: the store's slots by day, with the first free one as nextAvailableDeliverySlot. */
    private static Reply slots(JsonObject data, Request request) {
        JsonArray seeded = checkout(data).getAsJsonObject("slots").getAsJsonArray(request.param("storeId"));
        if (seeded == null) return Reply.error(404, "Unknown store " + request.param("storeId"));
        JsonArray days = new JsonArray();
        JsonObject next = null;
        for (JsonElement element : seeded) {
            JsonObject slot = element.getAsJsonObject();
            String key = slot.get("day").getAsString() + " " + slot.get("date").getAsString();
            JsonObject day = null;
            for (JsonElement existing : days) {
                if (existing.getAsJsonObject().get("key").getAsString().equals(key)) day = existing.getAsJsonObject();
            }
            if (day == null) {
                day = new JsonObject();
                day.addProperty("key", key);
                JsonObject value = new JsonObject();
                value.add("mafDeliverySlot", new JsonArray());
                day.add("value", value);
                days.add(day);
            }
            JsonObject json = slotJson(slot, false);
            day.getAsJsonObject("value").getAsJsonArray("mafDeliverySlot").add(json);
            if (next == null && slot.get("available").getAsBoolean()) next = json;
        }
        JsonObject result = new JsonObject();
        result.addProperty("maxDeliverySlots", seeded.size());
        result.add("nextAvailableDeliverySlot", next);
        result.add("slots", days);
        return Reply.json(200, result);
    }

    /**
     * DeliverySlotInfoResponse: the delivery types the store offers (home delivery, and click and
     * collect where it has pickup stores) with the first free slot as standardSlot.
     */
    private static Reply deliveryTime(JsonObject data, Request request) {
        JsonArray seeded = checkout(data).getAsJsonObject("slots").getAsJsonArray(request.param("storeId"));
        if (seeded == null) return Reply.error(404, "Unknown store " + request.param("storeId"));
        JsonObject result = new JsonObject();
        result.addProperty("availableServices",
                checkout(data).getAsJsonObject("pickupStores").has(request.param("storeId")) ? "STANDARD,CNC" : "STANDARD");
        for (JsonElement element : seeded) {
            JsonObject slot = element.getAsJsonObject();
            if (!slot.get("available").getAsBoolean()) continue;
            JsonObject info = new JsonObject();
            info.addProperty("isAvailable", true);
            info.add("beginTime", slot.get("begin"));
            info.add("dayOfWeek", slot.get("day"));
            info.add("deliveryDate", slot.get("date"));
            result.add("standardSlot", info);
            break;
        }
        return Reply.json(200, result);
    }

    /** ClickCollectPickupStoresResponse {stores: [{name}]}. */
    private static Reply pickupStores(JsonObject data, Request request) {
        JsonArray names = checkout(data).getAsJsonObject("pickupStores").getAsJsonArray(request.param("storeId"));
        if (names == null) return Reply.error(404, "Unknown store " + request.param("storeId"));
        JsonArray stores = new JsonArray();
        for (JsonElement name : names) {
            JsonObject store = new JsonObject();
            store.add("name", name);
            stores.add(store);
        }
        JsonObject result = new JsonObject();
        result.add("stores", stores);
        return Reply.json(200, result);
    }

    /**
     * Books a slot for the cart: home delivery when pickupStore is null, else click and collect from
     * that store (no delivery cost). A slot unknown or taken is refused.
     */
    private static Reply setSlot(JsonObject data, Request request, String slotCode, String pickupStore) {
        JsonObject cart = ownCart(data, request);
        if (cart == null) return Reply.error(404, "Unknown cart " + request.param("cartId"));
        JsonObject slot = slot(data, request.param("storeId"), slotCode);
        if (slot == null) return Reply.error(400, "Unknown delivery slot " + slotCode);
        if (!slot.get("available").getAsBoolean()) return Reply.error(400, "Delivery slot " + slotCode + " is no longer available");
        if (pickupStore != null && !checkout(data).getAsJsonObject("pickupStores")
                .getAsJsonArray(request.param("storeId")).toString().contains("\"" + pickupStore + "\"")) {
            return Reply.error(400, "Unknown pickup store " + pickupStore);
        }
        cart.addProperty("slot", slotCode);
        if (pickupStore == null) cart.remove("pickupStore");
        else cart.addProperty("pickupStore", pickupStore);
        return Reply.json(200, CartHandlers.cartData(data, request, cart, null));
    }

    /** MySelectedSlot {selectedSlot} of the cart (none before one is booked). */
    private static Reply selectedSlot(JsonObject data, Request request) {
        JsonObject cart = ownCart(data, request);
        if (cart == null) return Reply.error(404, "Unknown cart " + request.param("cartId"));
        JsonObject result = new JsonObject();
        if (cart.has("slot")) result.add("selectedSlot", slotJson(slot(data, request.param("storeId"), cart.get("slot").getAsString()), true));
        result.addProperty("slotValidationRequired", !cart.has("slot"));
        return Reply.json(200, result);
    }

    /** PromoCodeBody {voucherId}. An unknown code, or a cart below the code's minimum, is refused. */
    private static Reply applyVoucher(JsonObject data, Request request) {
        JsonObject cart = ownCart(data, request);
        if (cart == null) return Reply.error(404, "Unknown cart " + request.param("cartId"));
        JsonElement id = request.json().get("voucherId");
        String code = id == null ? "" : id.getAsString().trim().toUpperCase(java.util.Locale.ROOT);
        JsonObject voucher = checkout(data).getAsJsonObject("vouchers").getAsJsonObject(code);
        if (voucher == null) return Reply.error(400, "Invalid promo code " + code);
        double subTotal = CartHandlers.cartData(data, request, cart, null).getAsJsonObject("subTotal").get("value").getAsDouble();
        if (subTotal < voucher.get("minSubTotal").getAsDouble()) {
            return Reply.error(400, "Promo code " + code + " needs a subtotal of " + voucher.get("minSubTotal").getAsDouble());
        }
        cart.addProperty("voucher", code);
        return Reply.json(200, CartHandlers.cartData(data, request, cart, null));
    }

    private static Reply removeVoucher(JsonObject data, Request request) {
        JsonObject cart = ownCart(data, request);
        if (cart == null) return Reply.error(404, "Unknown cart " + request.param("cartId"));
        cart.remove("voucher");
        return Reply.json(200, CartHandlers.cartData(data, request, cart, null));
    }

    /**
     * PlaceOrderData of the cart (query cartId): refused when the cart is empty, below the store's
     * minimum order or has no slot booked. The cart is emptied once the order stands.
     */
    private static Reply placeOrder(JsonObject data, Request request) {
        JsonObject cart = CartHandlers.cart(data, request);
        if (CartHandlers.settings(data, request) == null || !cart.get("code").getAsString().equals(request.query("cartId"))) {
            return Reply.error(404, "Unknown cart " + request.query("cartId"));
        }
        JsonObject cartData = CartHandlers.cartData(data, request, cart, null);
        if (cartData.get("totalItems").getAsInt() == 0) return Reply.error(400, "The cart is empty");
        if (cartData.getAsJsonObject("subTotal").get("value").getAsDouble() < cartData.get("minOrderThreshold").getAsDouble()) {
            return Reply.error(400, "The cart is below the minimum order of " + cartData.get("minOrderThreshold").getAsDouble());
        }
        if (!cart.has("slot")) return Reply.error(400, "No delivery slot booked");
        JsonObject slot = slot(data, request.param("storeId"), cart.get("slot").getAsString());
        JsonObject order = new JsonObject();
        int number = checkout(data).get("nextOrder").getAsInt();
        checkout(data).addProperty("nextOrder", number + 1);
        order.addProperty("code", String.valueOf(number));
        order.addProperty("status", "CREATED");
        order.add("subTotal", cartData.get("subTotal"));
        order.add("deliveryCost", cartData.get("deliveryCost"));
        order.add("totalPrice", cartData.get("totalPrice"));
        order.add("totalPriceWithTax", cartData.get("totalPriceWithTax"));
        order.addProperty("orderTotalWithTax", cartData.getAsJsonObject("totalPriceWithTax").get("value").getAsDouble());
        order.add("deliverySlot", slotJson(slot, true));
        order.addProperty("deliverySlotDate", slot.get("date").getAsString());
        order.addProperty("deliverySlotStartTime", slot.get("begin").getAsString());
        order.addProperty("deliverySlotEndTime", slot.get("end").getAsString());
        JsonArray entries = new JsonArray();
        for (JsonElement shipment : cartData.getAsJsonArray("shipments")) {
            entries.addAll(shipment.getAsJsonObject().getAsJsonArray("entries"));
        }
        order.add("entries", entries);
        checkout(data).getAsJsonObject("orders").add(order.get("code").getAsString(), order);
        cart.add("entries", new JsonArray());
        cart.remove("slot");
        cart.remove("pickupStore");
        cart.remove("voucher");
        return Reply.json(200, order);
    }

    /**
     * Called by CartHandlers.cartData: the booked slot, the delivery type (click and collect costs
     * no delivery) and the promo code's discount, with the total worked out again.
     */
    static void addCheckout(JsonObject data, JsonObject settings, JsonObject cart, JsonObject result, double subTotal, double delivery) {
        if (cart.has("pickupStore")) {
            delivery = 0;
            JsonObject mode = new JsonObject();
            mode.add("deliveryCost", CartHandlers.price(settings, 0));
            mode.addProperty("code", "click_and_collect");
            mode.add("name", cart.get("pickupStore"));
            result.add("deliveryMode", mode);
        }
        double discount = 0;
        if (cart.has("voucher")) {
            String code = cart.get("voucher").getAsString();
            JsonObject voucher = checkout(data).getAsJsonObject("vouchers").getAsJsonObject(code);
            discount = voucher.has("percent") ? subTotal * voucher.get("percent").getAsDouble() / 100
                    : Math.min(subTotal, voucher.get("amount").getAsDouble());
            JsonObject applied = new JsonObject();
            applied.addProperty("code", code);
            applied.addProperty("voucherCode", code);
            applied.addProperty("name", code);
            applied.add("description", voucher.get("description"));
            applied.addProperty("value", Math.round(discount * 100) / 100.0);
            JsonArray vouchers = new JsonArray();
            vouchers.add(applied);
            result.add("appliedVouchers", vouchers);
        }
        if (cart.has("slot")) {
            JsonObject slot = null;
            for (JsonElement element : checkout(data).getAsJsonObject("slots").entrySet().stream()
                    .flatMap(e -> e.getValue().getAsJsonArray().asList().stream()).toList()) {
                if (element.getAsJsonObject().get("code").getAsString().equals(cart.get("slot").getAsString())) slot = element.getAsJsonObject();
            }
            if (slot != null) {
                result.add("deliverySlot", slotJson(slot, true));
                for (JsonElement shipment : result.getAsJsonArray("shipments")) {
                    shipment.getAsJsonObject().add("deliverySlot", slotJson(slot, true));
                }
            }
        }
        result.add("deliveryCost", CartHandlers.price(settings, delivery));
        result.add("totalDeliveryCost", CartHandlers.price(settings, delivery));
        result.add("totalDiscounts", CartHandlers.price(settings, discount));
        result.add("orderDiscounts", CartHandlers.price(settings, discount));
        double total = subTotal + delivery - discount;
        result.add("totalPrice", CartHandlers.price(settings, total));
        result.add("totalPriceWithTax", CartHandlers.price(settings, total));
        result.add("cartTotal", CartHandlers.price(settings, total));
    }

    private static JsonObject slotJson(JsonObject slot, boolean selected) {
        JsonObject json = new JsonObject();
        json.add("deliverySlotCode", slot.get("code"));
        json.add("slotId", slot.get("code"));
        json.add("dayOfWeek", slot.get("day"));
        json.add("day", slot.get("day"));
        json.add("deliveryDate", slot.get("date"));
        json.add("beginTime", slot.get("begin"));
        json.add("endTime", slot.get("end"));
        json.add("isAvailable", slot.get("available"));
        json.add("slotAvailable", slot.get("available"));
        json.addProperty("expired", false);
        json.addProperty("selected", selected);
        return json;
    }

    private static JsonObject slot(JsonObject data, String storeId, String code) {
        JsonArray slots = checkout(data).getAsJsonObject("slots").getAsJsonArray(storeId);
        if (slots == null || code == null) return null;
        for (JsonElement element : slots) {
            if (element.getAsJsonObject().get("code").getAsString().equals(code)) return element.getAsJsonObject();
        }
        return null;
    }

    /** The caller's cart when the path's cartId names it. */
    private static JsonObject ownCart(JsonObject data, Request request) {
        if (CartHandlers.settings(data, request) == null) return null;
        JsonObject cart = CartHandlers.cart(data, request);
        return cart.get("code").getAsString().equals(request.param("cartId")) ? cart : null;
    }

    private static JsonObject checkout(JsonObject data) {
        return data.getAsJsonObject("checkout");
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
