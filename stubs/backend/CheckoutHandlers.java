// Stands in for the checkout services the checkout screens call (delivery.api.DeliverySlotApi,
// checkout.api.VoucherApi, checkout.api.PaymentModeApi, checkout.api.PlaceOrderApi, checkout.api.CreateOrderApi and the cart
// query's packingCharges) and the labels of the order summary's rows (cart.summary.CartSummaryService): delivery slots to pick from, home delivery or click and collect, the
// delivery address (the user's default one unless one is chosen), promo codes changing the totals,
// the payment mode, and placing the order from the cart that CartHandlers keeps. Slots, pickup
// stores, promo codes and payment modes are seeded in checkout.json; placed orders are kept in
// checkout.orders (by order code, with the customer's id and the store); a signed-in customer's order also goes into
// their order history (OrdersHandlers.addPlacedOrder), which My orders lists.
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
    private static final String PAYMENTS = "/{version}/payments/{storeId}/{language}";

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
        router.add("POST", ORDERS + "/createAndUpdate", request -> placeOrder(data, request, false));
        router.add("POST", CART + "/v2/createOrder", request -> placeOrder(data, request, true));
        router.add("PUT", CART + "/packingCharges", request -> packingCharges(data, request));
        router.add("GET", "/{version}/carts/{storeId}/{language}/summary/labels", request -> summaryLabels(data, request));
        router.add("PUT", CART + "/addresses", request -> setAddress(data, request));
        router.add("GET", PAYMENTS + "/paymentmodes", request -> paymentModes(data, request));
        router.add("POST", PAYMENTS + "/modes", request -> setPaymentMode(data, request));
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

    /** ClickCollectPickupStoresResponse {pointOfServices: [{name, displayName}]}. */
    private static Reply pickupStores(JsonObject data, Request request) {
        JsonArray names = checkout(data).getAsJsonObject("pickupStores").getAsJsonArray(request.param("storeId"));
        if (names == null) return Reply.error(404, "Unknown store " + request.param("storeId"));
        JsonArray stores = new JsonArray();
        for (JsonElement name : names) {
            JsonObject store = new JsonObject();
            store.add("name", name);
            store.add("displayName", name);
            stores.add(store);
        }
        JsonObject result = new JsonObject();
        result.add("pointOfServices", stores);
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

    /** CartData of the cart (the stand-in charges no packing). */
    private static Reply packingCharges(JsonObject data, Request request) {
        JsonObject cart = ownCart(data, request);
        if (cart == null) return Reply.error(404, "Unknown cart " + request.param("cartId"));
        return Reply.json(200, CartHandlers.cartData(data, request, cart, null));
    }

    /** CheckoutOrderSummaryLabelsResponseModel: the titles of the order summary's rows (en, ar), seeded, for a store the cart serves. */
    private static Reply summaryLabels(JsonObject data, Request request) {
        if (CartHandlers.settings(data, request) == null) return Reply.error(404, "Unknown store " + request.param("storeId"));
        return Reply.json(200, checkout(data).get("summaryLabels"));
    }

    /** Delivers the cart to one of the signed-in user's addresses (query addressId). */
    private static Reply setAddress(JsonObject data, Request request) {
        JsonObject cart = ownCart(data, request);
        if (cart == null) return Reply.error(404, "Unknown cart " + request.param("cartId"));
        JsonObject customer = LoginHandlers.signedIn(data, request);
        if (customer == null || address(data, customer.get("id").getAsString(), request.query("addressId")) == null) {
            return Reply.error(400, "Unknown address " + request.query("addressId"));
        }
        cart.addProperty("address", request.query("addressId"));
        // the answer of the single-use bags sheet, when the cart asked for it
        String consent = request.query("sustainabilityConsent");
        if (consent != null && !consent.isEmpty()) cart.addProperty("sustainabilityConsent", Boolean.parseBoolean(consent));
        return Reply.json(200, CartHandlers.cartData(data, request, cart, null));
    }

    /** PaymentModeResponse {data: modes, secondary}: the store's payment modes. */
    private static Reply paymentModes(JsonObject data, Request request) {
        JsonArray modes = checkout(data).getAsJsonObject("paymentModes").getAsJsonArray(request.param("storeId"));
        if (modes == null) return Reply.error(404, "Unknown store " + request.param("storeId"));
        JsonObject result = new JsonObject();
        result.add("data", modes);
        result.add("secondary", new JsonArray());
        return Reply.json(200, result);
    }

    /** SetPaymentModeBody {paymentMode} for the cart of query cartId; a mode the store does not take is refused. */
    private static Reply setPaymentMode(JsonObject data, Request request) {
        JsonObject cart = CartHandlers.cart(data, request);
        if (CartHandlers.settings(data, request) == null || !cart.get("code").getAsString().equals(request.query("cartId"))) {
            return Reply.error(404, "Unknown cart " + request.query("cartId"));
        }
        JsonElement mode = request.json().get("paymentMode");
        JsonArray modes = checkout(data).getAsJsonObject("paymentModes").getAsJsonArray(request.param("storeId"));
        if (mode == null || !modes.contains(mode)) return Reply.error(400, "Payment mode " + mode + " is not offered");
        cart.add("paymentMode", mode);
        return Reply.json(200, CartHandlers.cartData(data, request, cart, null));
    }

    /**
     * PlaceOrderData of the cart (query cartId) paid by the body's paymentMode: refused, in the
     * CreateOrderResponse errors the app maps, when the cart is empty or below the store's minimum
     * order (107), has no slot booked (101) or no delivery address (102), or the payment mode is
     * not offered (PMV-101). The cart is emptied once the order stands. A hosted order (createOrder:
     * path cartId, query paymentModeSelected) waits for its payment: the answer is
     * CreateHostedCheckoutOrderResponse, with the fields and URLs of the gateway's hosted page, and
     * the order stands once that page takes the card (paid).
     */
    private static Reply placeOrder(JsonObject data, Request request, boolean hosted) {
        JsonObject cart = CartHandlers.cart(data, request);
        String cartId = hosted ? request.param("cartId") : request.query("cartId");
        if (CartHandlers.settings(data, request) == null || !cart.get("code").getAsString().equals(cartId)) {
            return Reply.error(404, "Unknown cart " + cartId);
        }
        JsonObject cartData = CartHandlers.cartData(data, request, cart, null);
        if (cartData.get("totalItems").getAsInt() == 0) return orderError("107", "The cart is empty");
        if (cartData.getAsJsonObject("subTotal").get("value").getAsDouble() < cartData.get("minOrderThreshold").getAsDouble()) {
            return orderError("107", "The cart is below the minimum order of " + cartData.get("minOrderThreshold").getAsDouble());
        }
        if (!cart.has("slot")) return orderError("101", "Choose a delivery slot first");
        if (!cart.has("pickupStore") && !cartData.has("deliveryAddress")) return orderError("102", "Add a delivery address first");
        JsonElement mode = hosted ? new com.google.gson.JsonPrimitive(orEmpty(request.query("paymentModeSelected")))
                : request.json().get("paymentMode");
        // The saved-card order sends no body: the mode is the one set on the cart.
        if (mode == null) mode = cart.get("paymentMode");
        if (mode == null || !checkout(data).getAsJsonObject("paymentModes").getAsJsonArray(request.param("storeId")).contains(mode)) {
            return orderError("PMV-101", "Choose a payment method first");
        }
        JsonObject customer = LoginHandlers.signedIn(data, request);
        // A card order: the gateway charges the saved card that the query's binCode names.
        JsonObject card = mode.getAsString().equals("creditcard") ? PaymentHandlers.chargeSavedCard(data, customer,
                request.query("binCode"), cartData.getAsJsonObject("totalPrice").get("value").getAsDouble()) : null;
        if (card != null && card.has("declined")) return orderError(card.get("subject").getAsString(), card.get("declined").getAsString());
        JsonObject slot = slot(data, request.param("storeId"), cart.get("slot").getAsString());
        JsonObject order = new JsonObject();
        int number = checkout(data).get("nextOrder").getAsInt();
        checkout(data).addProperty("nextOrder", number + 1);
        order.addProperty("code", String.valueOf(number));
        order.addProperty("status", hosted ? "PAYMENT_PENDING" : "CREATED");
        order.addProperty("created", java.time.OffsetDateTime.now().toString());
        order.addProperty("storeId", request.param("storeId"));
        order.addProperty("customer", customer == null ? "guest:" + cart.get("guid").getAsString() : customer.get("id").getAsString());
        JsonObject user = new JsonObject();
        user.addProperty("uid", customer == null ? "" : customer.get("email").getAsString());
        user.addProperty("name", customer == null ? "" : customer.get("firstName").getAsString() + " " + customer.get("lastName").getAsString());
        order.add("user", user);
        order.add("paymentMode", mode);
        JsonObject cardType = new JsonObject();
        cardType.add("code", mode);
        cardType.add("name", mode);
        JsonObject paymentInfo = new JsonObject();
        paymentInfo.add("cardType", cardType);
        order.add("paymentInfo", card != null ? card : paymentInfo);
        order.add("deliveryAddress", cartData.get("deliveryAddress"));
        order.add("deliveryMode", cartData.get("deliveryMode"));
        order.add("appliedVouchers", cartData.get("appliedVouchers"));
        order.add("subTotal", cartData.get("subTotal"));
        order.add("deliveryCost", cartData.get("deliveryCost"));
        order.add("totalDiscounts", cartData.get("totalDiscounts"));
        order.add("totalPrice", cartData.get("totalPrice"));
        order.add("totalPriceWithTax", cartData.get("totalPriceWithTax"));
        order.add("orderTotalWithTax", cartData.get("totalPriceWithTax"));
        order.add("totalTax", CartHandlers.price(CartHandlers.settings(data, request), 0));
        order.add("deliverySlot", slotJson(slot, true));
        order.addProperty("deliverySlotDate", slot.get("date").getAsString());
        order.addProperty("deliverySlotStartTime", slot.get("begin").getAsString());
        order.addProperty("deliverySlotEndTime", slot.get("end").getAsString());
        JsonArray entries = new JsonArray();
        for (JsonElement shipment : cartData.getAsJsonArray("shipments")) {
            entries.addAll(shipment.getAsJsonObject().getAsJsonArray("entries"));
        }
        order.add("entries", entries);
        order.add("shipments", cartData.get("shipments"));
        checkout(data).getAsJsonObject("orders").add(order.get("code").getAsString(), order);
        if (hosted) {
            pendingCarts(data).addProperty(order.get("code").getAsString(), request.param("storeId") + "/" + order.get("customer").getAsString());
            return Reply.json(200, hostedOrder(request, order, CartHandlers.settings(data, request)));
        }
        placed(data, order, cart);
        return Reply.json(200, order);
    }

    /** The order stands: it joins the customer's order history and the cart is emptied. */
    private static void placed(JsonObject data, JsonObject order, JsonObject cart) {
        String customer = order.get("customer").getAsString();
        if (!customer.startsWith("guest:")) OrdersHandlers.addPlacedOrder(data, customer, order);
        cart.add("entries", new JsonArray());
        cart.remove("slot");
        cart.remove("pickupStore");
        cart.remove("voucher");
        cart.remove("paymentMode");
        cart.remove("sustainabilityConsent");
    }

    /** CreateHostedCheckoutOrderResponse: the hosted page's fields (order, amount, currency, where to post the outcome) and URLs. */
    private static JsonObject hostedOrder(Request request, JsonObject order, JsonObject settings) {
        String server = "http://" + request.header("Host") + "/";
        JsonArray entries = new JsonArray();
        String[][] fields = {{"orderId", order.get("code").getAsString()},
                {"amount", order.getAsJsonObject("totalPrice").get("value").getAsString()},
                {"currency", settings.get("currency").getAsString()}, {"returnUrl", server + "payments/hosted/response"}};
        for (String[] field : fields) {
            JsonObject entry = new JsonObject();
            entry.addProperty("key", field[0]);
            entry.addProperty("value", field[1]);
            entries.add(entry);
        }
        JsonObject fieldsMap = new JsonObject();
        fieldsMap.add("entry", entries);
        JsonObject response = new JsonObject();
        response.addProperty("success", true);
        response.add("paymentModeSelected", order.get("paymentMode"));
        response.add("fieldsMap", fieldsMap);
        response.addProperty("cybersource_request_url", server + "payments/hosted/checkout");
        response.addProperty("cybersource_response_url", server + "payments/hosted/response");
        response.add("orderWsDto", order);
        return response;
    }

    /** The hosted page took the card for order [code]: an order waiting for it stands now. */
    static void paid(JsonObject data, String code, String transactionId) {
        JsonObject order = checkout(data).getAsJsonObject("orders").getAsJsonObject(code);
        if (order == null || !"PAYMENT_PENDING".equals(order.get("status").getAsString())) return;
        order.addProperty("status", "CREATED");
        order.addProperty("transactionId", transactionId);
        placed(data, order, data.getAsJsonObject("cart").getAsJsonObject("carts").getAsJsonObject(pendingCarts(data).remove(code).getAsString()));
    }

    /** The cart (its key in cart.carts) of each order waiting for its payment. */
    private static JsonObject pendingCarts(JsonObject data) {
        if (!checkout(data).has("pendingCarts")) checkout(data).add("pendingCarts", new JsonObject());
        return checkout(data).getAsJsonObject("pendingCarts");
    }

    /** A refused order as the app reads it: CreateOrderResponse {errors: [{subject, message}]}. */
    private static Reply orderError(String subject, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("subject", subject);
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return Reply.json(400, body);
    }

    /**
     * Called by CartHandlers.cartData: the booked slot, the delivery type (click and collect costs
     * no delivery) and the promo code's discount, with the total worked out again.
     */
    static void addCheckout(JsonObject data, JsonObject settings, JsonObject cart, JsonObject result, double subTotal, double delivery,
                            JsonObject customer) {
        if (customer != null) {
            String id = customer.get("id").getAsString();
            JsonObject address = cart.has("address") ? address(data, id, cart.get("address").getAsString()) : null;
            if (address == null) {
                JsonArray all = data.getAsJsonObject("address").getAsJsonObject("addresses").getAsJsonArray(id);
                if (all != null) {
                    for (JsonElement element : all) {
                        if (element.getAsJsonObject().get("defaultAddress").getAsBoolean()) address = element.getAsJsonObject();
                    }
                }
            }
            if (address != null) result.add("deliveryAddress", address);
        }
        if (cart.has("paymentMode")) result.add("paymentMode", cart.get("paymentMode"));
        // A store that charges for single-use bags asks once whether the order may go without them.
        if (settings.has("singleUseBags")) result.addProperty("isSustainabilityConsentRequired", !cart.has("sustainabilityConsent"));
        if (cart.has("sustainabilityConsent")) result.add("sustainabilityConsent", cart.get("sustainabilityConsent"));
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
        // The order summary's fees and discounts; the delivery is charged on the first shipment.
        result.add("totalFees", CartHandlers.price(settings, delivery));
        result.add("totalAppliedDiscounts", CartHandlers.price(settings, discount));
        JsonArray shipments = result.getAsJsonArray("shipments");
        if (!shipments.isEmpty()) shipments.get(0).getAsJsonObject().add("shipmentDeliveryFee", CartHandlers.price(settings, delivery));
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
        // a store with surcharges charges each slot its fees (amount: delivery, surcharge: service)
        if (slot.has("feeConfig")) json.add("feeConfig", slot.get("feeConfig"));
        json.addProperty("expired", false);
        json.addProperty("selected", selected);
        return json;
    }

    private static JsonObject address(JsonObject data, String customerId, String id) {
        JsonArray all = data.getAsJsonObject("address").getAsJsonObject("addresses").getAsJsonArray(customerId);
        if (all == null || id == null) return null;
        for (JsonElement element : all) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject slot(JsonObject data, String storeId, String code) {
        JsonArray slots = checkout(data).getAsJsonObject("slots").getAsJsonArray(storeId);
        if (slots == null || code == null) return null;
        for (JsonElement element : slots) {
            if (element.getAsJsonObject().get("code").getAsString().equals(code)) return element.getAsJsonObject();
        }
        return null;
    }

    /** The caller's cart when the path's cartId names it (or is "current", the caller's own). */
    private static JsonObject ownCart(JsonObject data, Request request) {
        if (CartHandlers.settings(data, request) == null) return null;
        JsonObject cart = CartHandlers.cart(data, request);
        String id = request.param("cartId");
        return cart.get("code").getAsString().equals(id) || "current".equals(id) ? cart : null;
    }

    private static JsonObject checkout(JsonObject data) {
        return data.getAsJsonObject("checkout");
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
