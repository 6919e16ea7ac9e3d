// Stands in for the backend endpoints of the post-order area: the signed-in customer's order history
// and a single order (app.postorder.remote.OrderApiService), the state of its express (NOW) shipments
// (app.postorder.ExpressOrdersRetrofitService), cancelling a shipment and its reasons,
// the shipment tracking page, returns (returnability, reasons, methods, refund modes, the refund,
// creating a return and listing them: app.network.orders.ReturnsApi, app.postorder.remote.ReturnOrderService),
// the buy-again preview (app.network.orders.BuyAgainApi), which
// prices the chosen items of a past order again, and the shipments still open to added items
// (app.postorder.amend.AmendOrderRetrofitService). Part of BackendServer.
//
// orders.json "orderHistory" holds each customer's orders (by customer id, newest first) in the
// app's order-history form; addOrder puts a newly placed order there. "cancelReasons" lists the
// reasons of the cancel sheet; "returnReasons", "returnMethods" and "refundModes" what a return may
// give, "returns" each customer's returns (made by createrma), "storeReceipts" the receipts of each
// customer's purchases in the stores (loyalty/.../cards/receipts). "buyAgain.limits" holds, per product id, the order limits and the
// stock that the preview's products carry; names come from the products of catalog.json.
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class OrdersHandlers {

    private OrdersHandlers() {
    }

    private static final String ORDERS = "/{version}/orders/{storeId}/{language}";

    static void register(Router router, JsonObject data) {
        router.add("GET", "/{version}/orders/expressOrderStatus", request -> expressOrders(data, request));
        router.add("GET", ORDERS + "/order-history", request -> history(data, request));
        router.add("POST", ORDERS + "/cancelconsignment/{code}/cancel", request -> cancel(data, request));
        router.add("GET", ORDERS + "/cancel/cancelreasons", request -> Reply.json(200, data.get("cancelReasons")));
        router.add("GET", "/pages/track/{code}", request -> trackingPage(data, request));
        router.add("POST", "/{version}/loyalty/{storeId}/{language}/cards/receipts", request -> storeReceipts(data, request));
        router.add("POST", ORDERS + "/returns/checkreturnability", request -> returnability(data, request));
        router.add("POST", ORDERS + "/multi-returns/checkreturnability", request -> multiReturnability(data, request));
        router.add("POST", ORDERS + "/returns/returnreasons", request -> returnReasons(data));
        router.add("POST", ORDERS + "/returns/eligibleFlags", request -> eligibleFlags(data, request));
        router.add("POST", ORDERS + "/returns/returnmethods", request -> returnMethods(data));
        router.add("POST", ORDERS + "/returns/returnpaymenttypes", request -> listed(data, "refundModes", "returnPaymentTypes"));
        router.add("POST", ORDERS + "/returns/calculaterefund", request -> calculateRefund(data, request));
        router.add("POST", ORDERS + "/returns/createrma", request -> createReturn(data, request));
        router.add("GET", ORDERS + "/returns/find", request -> findReturns(data, request));
        router.add("GET", ORDERS + "/returns/return-details/{returnId}", request -> returnDetails(data, request));
        router.add("POST", "/{version}/orders/{storeId}/{lang}/buyagain/preview", request -> preview(data, request));
        router.add("GET", "/{version}/amendOrder/{storeId}/{language}/orders/amendable", request -> amendable(data, request));
        router.add("POST", "/{version}/amendOrder/{storeId}/{language}", request -> amend(data, request));
    }

    /**
     * The ProductAmendableOrders of a catalog product for the signed-in caller: the open shipments, with the
     * request's store, when the product is not express (an express product takes no order's edit, as the app's
     * add button has it); none for a guest.
     */
    static JsonArray amendableOrders(JsonObject data, Request request, JsonObject product) {
        JsonArray list = new JsonArray();
        JsonArray orders = LoginHandlers.signedIn(data, request) == null ? null : orders(data, request);
        if (orders == null || product.get("isExpress").getAsBoolean()) return list;
        for (JsonElement element : openShipments(orders)) {
            JsonObject shipment = element.getAsJsonObject();
            JsonObject order = new JsonObject();
            order.add("orderID", shipment.get("orderID"));
            order.add("deliveryType", shipment.get("deliveryType"));
            order.addProperty("storeID", request.param("storeId"));
            JsonObject slot = shipment.getAsJsonObject("deliverySlot");
            if (slot != null) order.addProperty("deliverySlot", slot.get("startTime").getAsString() + "-" + slot.get("endTime").getAsString());
            list.add(order);
        }
        return list;
    }

    /**
     * AmendOrderBody {deliveryOption, quantity, productId, orderId, storeId} -> AmendOrderResponse: the product joins
     * the order's open shipment at that quantity (isAmmended), and its price joins the shipment's and the order's
     * totals; a shipment no longer open answers errorCode 351, a product it holds already 352.
     */
    private static Reply amend(JsonObject data, Request request) {
        JsonArray orders = orders(data, request);
        if (orders == null) return Reply.error(401, "Sign in to add items to an order");
        JsonObject body = request.json();
        String orderId = body.get("orderId").getAsString();
        String productId = body.get("productId").getAsString();
        JsonObject reply = new JsonObject();
        reply.addProperty("orderId", orderId);
        reply.addProperty("productId", productId);
        reply.add("deliveryOption", body.get("deliveryOption"));
        reply.add("storeId", body.get("storeId"));
        JsonObject order = null;
        JsonObject shipment = null;
        for (JsonElement o : orders) {
            if (!o.getAsJsonObject().get("code").getAsString().equals(orderId)) continue;
            for (JsonElement c : o.getAsJsonObject().getAsJsonArray("consignments")) {
                JsonObject consignment = c.getAsJsonObject();
                if (consignment.has("isCancellable") && consignment.get("isCancellable").getAsBoolean()) {
                    order = o.getAsJsonObject();
                    shipment = consignment;
                }
            }
        }
        String error = shipment == null ? "351" : null;
        if (shipment != null) {
            for (JsonElement i : shipment.getAsJsonArray("items")) {
                if (i.getAsJsonObject().get("productCode").getAsString().equals(productId)) error = "352";
            }
        }
        JsonObject seed = null;
        for (JsonElement p : data.getAsJsonObject("catalog").getAsJsonArray("products")) {
            if (p.getAsJsonObject().get("id").getAsString().equals(productId)) seed = p.getAsJsonObject();
        }
        if (seed == null) return Reply.error(404, "No product " + productId);
        if (error != null) {
            JsonObject meta = new JsonObject();
            meta.addProperty("errorCode", error);
            meta.addProperty("message", error.equals("351") ? "The order is no longer open" : "The order holds this product");
            reply.addProperty("isAmmended", false);
            reply.add("meta", meta);
            return Reply.json(200, reply);
        }
        double quantity = Double.parseDouble(body.get("quantity").getAsString());
        double price = seed.get("price").getAsDouble();
        JsonObject item = new JsonObject();
        item.addProperty("productCode", productId);
        JsonObject name = new JsonObject();
        name.addProperty("en", seed.get("name").getAsString());
        name.addProperty("ar", seed.get("name").getAsString());
        item.add("productName", name);
        item.addProperty("qtyOrdered", quantity);
        item.addProperty("unitPrice", price);
        item.addProperty("totalPrice", price * quantity);
        item.addProperty("unit", "Piece");
        item.addProperty("itemStatus", shipment.get("status").getAsJsonObject().get("statusCode").getAsString());
        shipment.getAsJsonArray("items").add(item);
        for (String total : new String[] {"shipmentSubTotal", "shipmentTotal"}) {
            shipment.addProperty(total, Math.round((shipment.get(total).getAsDouble() + price * quantity) * 100) / 100.0);
        }
        for (String total : new String[] {"subTotal", "totalPrice"}) {
            order.addProperty(total, Math.round((order.get(total).getAsDouble() + price * quantity) * 100) / 100.0);
        }
        reply.addProperty("quantity", quantity);
        reply.addProperty("isAmmended", true);
        return Reply.json(200, reply);
    }

    /**
     * AmendableOrdersResponse {amendableOrders: [{orderID, consignmentID, deliveryType, deliverySlot, products}]}: the
     * customer's shipments that are still open (cancellable, not yet on their way), which items may be added to.
     */
    private static Reply amendable(JsonObject data, Request request) {
        JsonArray orders = orders(data, request);
        if (orders == null) return Reply.error(401, "Sign in to add items to an order");
        JsonObject body = new JsonObject();
        body.add("amendableOrders", openShipments(orders));
        return Reply.json(200, body);
    }

    /** The open shipments of these orders, each as an AmendableOrder. */
    static JsonArray openShipments(JsonArray orders) {
        JsonArray open = new JsonArray();
        for (JsonElement element : orders) {
            JsonObject order = element.getAsJsonObject();
            for (JsonElement c : order.getAsJsonArray("consignments")) {
                JsonObject consignment = c.getAsJsonObject();
                if (!consignment.has("isCancellable") || !consignment.get("isCancellable").getAsBoolean()) continue;
                JsonObject amendable = new JsonObject();
                amendable.addProperty("orderID", order.get("code").getAsString());
                amendable.addProperty("consignmentID", consignment.get("code").getAsString());
                amendable.addProperty("deliveryType", consignment.get("type").getAsString());
                JsonObject info = consignment.getAsJsonObject("deliveryInfo");
                if (info != null) {
                    JsonObject slot = new JsonObject();
                    slot.addProperty("startTime", info.get("from").getAsString());
                    slot.addProperty("endTime", info.get("to").getAsString());
                    amendable.add("deliverySlot", slot);
                }
                JsonArray products = new JsonArray();
                for (JsonElement i : consignment.getAsJsonArray("items")) {
                    JsonObject product = new JsonObject();
                    product.addProperty("name", i.getAsJsonObject().getAsJsonObject("productName").get("en").getAsString());
                    products.add(product);
                }
                amendable.add("products", products);
                open.add(amendable);
            }
        }
        return open;
    }

    /** A BuyAgainPreviewResponse with one entry per requested item that the catalog holds, at its requested quantity. */
    private static Reply preview(JsonObject data, Request request) {
        JsonObject limits = data.getAsJsonObject("buyAgain").getAsJsonObject("limits");
        JsonArray entries = new JsonArray();
        JsonArray items = request.json().has("items") ? request.json().getAsJsonArray("items") : new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            String id = item.get("productId").getAsString();
            JsonObject catalogProduct = null;
            for (JsonElement p : data.getAsJsonObject("catalog").getAsJsonArray("products")) {
                if (p.getAsJsonObject().get("id").getAsString().equals(id)) catalogProduct = p.getAsJsonObject();
            }
            if (catalogProduct == null) continue;
            JsonObject product = new JsonObject();
            product.addProperty("id", id);
            product.addProperty("name", catalogProduct.get("name").getAsString());
            product.addProperty("onlineName", catalogProduct.get("name").getAsString());
            if (limits.has(id)) {
                JsonObject limit = limits.getAsJsonObject(id);
                product.addProperty("maxToOrder", limit.get("maxToOrder").getAsInt());
                product.addProperty("minToOrder", limit.get("minToOrder").getAsDouble());
                JsonObject stock = new JsonObject();
                stock.addProperty("maxQuantity", limit.get("stock").getAsInt());
                product.add("stock", stock);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("productId", id);
            entry.add("quantity", item.get("quantity"));
            entry.add("product", product);
            entries.add(entry);
        }
        JsonObject products = new JsonObject();
        products.add("entries", entries);
        JsonObject body = new JsonObject();
        body.add("products", products);
        body.addProperty("currency", "AED");
        return Reply.json(200, body);
    }

    /** Puts a newly placed order first in the customer's order history. */
    static void addOrder(JsonObject data, String customerId, JsonObject order) {
        JsonObject history = data.getAsJsonObject("orderHistory");
        JsonArray orders = new JsonArray();
        orders.add(order);
        if (history.has(customerId)) orders.addAll(history.getAsJsonArray(customerId));
        history.add(customerId, orders);
    }

    /**
     * Puts an order that checkout placed (CheckoutHandlers' PlaceOrderData form) into the customer's
     * history, in its order-history form: one consignment per shipment of the cart, just placed
     * (its items ordered, with no shipped or delivered quantity yet).
     */
    static void addPlacedOrder(JsonObject data, String customerId, JsonObject placed) {
        String code = placed.get("code").getAsString();
        String currency = placed.getAsJsonObject("totalPrice").get("currencyIso").getAsString();
        JsonObject order = new JsonObject();
        order.addProperty("code", code);
        order.addProperty("date", placed.get("created").getAsString().substring(0, 16));
        order.addProperty("status", "PAYMENT_AUTHORIZED");
        order.addProperty("currency", currency);
        order.add("subTotal", placed.getAsJsonObject("subTotal").get("value"));
        order.add("totalDeliveryFee", placed.getAsJsonObject("deliveryCost").get("value"));
        order.add("totalPrice", placed.getAsJsonObject("totalPriceWithTax").get("value"));
        JsonObject payment = new JsonObject();
        payment.add("paymentMethod", placed.get("paymentMode"));
        payment.add("plannedAmount", order.get("totalPrice"));
        JsonArray payments = new JsonArray();
        payments.add(payment);
        order.add("payments", payments);
        JsonArray consignments = new JsonArray();
        for (JsonElement element : placed.getAsJsonArray("shipments")) {
            JsonObject shipment = element.getAsJsonObject();
            String type = shipment.get("shipmentType").getAsString();
            JsonObject consignment = new JsonObject();
            consignment.addProperty("code", code + "-" + (consignments.size() + 1));
            consignment.addProperty("type", type);
            consignment.addProperty("fulfilmentMode", placed.has("deliveryAddress") ? "DELIVERY" : "CLICK_AND_COLLECT");
            consignment.addProperty("isCancellable", true);
            JsonObject message = new JsonObject();
            message.addProperty("en", "Order placed");
            message.addProperty("ar", "Order placed");
            JsonObject status = new JsonObject();
            status.addProperty("statusCode", "EXPORTED");
            status.add("statusMessage", message);
            status.addProperty("statusProgress", "1-4");
            consignment.add("status", status);
            JsonArray items = new JsonArray();
            double total = 0;
            for (JsonElement entryElement : shipment.getAsJsonArray("entries")) {
                JsonObject entry = entryElement.getAsJsonObject();
                JsonObject product = entry.getAsJsonObject("product");
                JsonObject name = new JsonObject();
                name.add("en", product.get("name"));
                name.add("ar", product.get("name"));
                int quantity = (int) entry.get("quantity").getAsDouble();
                JsonObject item = new JsonObject();
                item.add("productCode", product.get("code"));
                item.add("productName", name);
                item.addProperty("qtyOrdered", quantity);
                item.add("unitPrice", entry.getAsJsonObject("basePrice").get("value"));
                item.add("totalPrice", entry.getAsJsonObject("totalPrice").get("value"));
                item.addProperty("unit", "Piece");
                item.addProperty("itemStatus", "EXPORTED");
                items.add(item);
                total += entry.getAsJsonObject("totalPrice").get("value").getAsDouble();
            }
            consignment.addProperty("shipmentSubTotal", total);
            consignment.addProperty("shipmentTotal", total);
            consignment.add("items", items);
            consignments.add(consignment);
        }
        order.add("consignments", consignments);
        addOrder(data, customerId, order);
    }

    /** The customer's orders, or null when the request is not signed in. */
    private static JsonArray orders(JsonObject data, Request request) {
        JsonObject customer = LoginHandlers.signedIn(data, request);
        if (customer == null) return null;
        JsonObject history = data.getAsJsonObject("orderHistory");
        String id = customer.get("id").getAsString();
        if (!history.has(id)) history.add(id, new JsonArray());
        return history.getAsJsonArray(id);
    }

    /**
     * Orders: the one whose code the orderCode query names, or the page (headers currentPage and size)
     * of the customer's orders with its pagination; 204 for a customer without orders.
     */
    private static Reply history(JsonObject data, Request request) {
        JsonArray orders = orders(data, request);
        if (orders == null) return Reply.error(401, "Sign in to see your orders");
        JsonArray page = new JsonArray();
        String code = request.query("orderCode");
        int size = request.header("size") == null ? 7 : Integer.parseInt(request.header("size"));
        int current = request.header("currentPage") == null ? 0 : Integer.parseInt(request.header("currentPage"));
        for (int i = 0; i < orders.size(); i++) {
            JsonObject order = orders.get(i).getAsJsonObject();
            if (code != null ? code.equals(order.get("code").getAsString()) : i / size == current) page.add(withTrackingUrls(order));
        }
        if (code != null && page.isEmpty()) return Reply.error(404, "No order " + code);
        if (orders.isEmpty()) return Reply.empty(204);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("currentPage", code == null ? current : 0);
        pagination.addProperty("pageSize", code == null ? size : 1);
        pagination.addProperty("totalPages", code == null ? (orders.size() + size - 1) / size : 1);
        pagination.addProperty("totalResults", code == null ? orders.size() : 1);
        JsonObject body = new JsonObject();
        body.add("orders", page);
        body.add("pagination", pagination);
        return Reply.json(200, body);
    }

    /**
     * A copy of the order whose shipments' tracking paths are links to this server, and whose slots
     * seeded as a day from today ("day", "from", "to") are times on that day (yyyy-MM-dd'T'HH:mm).
     */
    private static JsonObject withTrackingUrls(JsonObject order) {
        JsonObject copy = order.deepCopy();
        for (JsonElement consignment : copy.getAsJsonArray("consignments")) {
            JsonObject shipment = consignment.getAsJsonObject();
            JsonObject slot = shipment.getAsJsonObject("deliveryInfo");
            if (slot != null && slot.has("day")) {
                String day = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Dubai")).plusDays(slot.get("day").getAsInt()).toString();
                JsonObject times = new JsonObject();
                times.addProperty("startTime", day + "T" + slot.get("from").getAsString());
                times.addProperty("endTime", day + "T" + slot.get("to").getAsString());
                shipment.add("deliveryInfo", times);
            }
            if (shipment.has("trackingUrl")) {
                shipment.addProperty("trackingUrl", BackendServer.url() + shipment.get("trackingUrl").getAsString().substring(1));
            }
        }
        return copy;
    }

    /** The shipment of the customer's orders with this code, or null. */
    private static JsonObject consignment(JsonArray orders, String code) {
        for (JsonElement order : orders) {
            for (JsonElement consignment : order.getAsJsonObject().getAsJsonArray("consignments")) {
                if (consignment.getAsJsonObject().get("code").getAsString().equals(code)) return consignment.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Cancels a shipment that can still be cancelled: it and its items turn CANCELLED (and the order,
     * once none of its shipments is left); otherwise status false with the reason.
     */
    private static Reply cancel(JsonObject data, Request request) {
        JsonArray orders = orders(data, request);
        if (orders == null) return Reply.error(401, "Sign in to cancel an order");
        String code = request.param("code");
        JsonObject shipment = consignment(orders, code);
        JsonObject body = new JsonObject();
        if (shipment == null || !shipment.has("isCancellable") || !shipment.get("isCancellable").getAsBoolean()) {
            body.addProperty("status", false);
            body.addProperty("message", shipment == null ? "No shipment " + code : "This shipment can no longer be cancelled");
            return Reply.json(200, body);
        }
        shipment.addProperty("isCancellable", false);
        JsonObject status = new JsonObject();
        status.addProperty("statusCode", "CANCELLED");
        JsonObject message = new JsonObject();
        message.addProperty("en", "Cancelled");
        message.addProperty("ar", "Cancelled");
        status.add("statusMessage", message);
        status.addProperty("statusProgress", "0-4");
        shipment.add("status", status);
        for (JsonElement item : shipment.getAsJsonArray("items")) item.getAsJsonObject().addProperty("itemStatus", "CANCELLED");
        for (JsonElement element : orders) {
            JsonObject order = element.getAsJsonObject();
            boolean open = false;
            boolean holds = false;
            for (JsonElement consignment : order.getAsJsonArray("consignments")) {
                holds |= consignment == shipment || consignment.getAsJsonObject().get("code").getAsString().equals(code);
                open |= !"CANCELLED".equals(consignment.getAsJsonObject().getAsJsonObject("status").get("statusCode").getAsString());
            }
            if (holds && !open) order.addProperty("status", "CANCELLED");
        }
        body.addProperty("status", true);
        body.addProperty("message", "Your shipment " + code + " is cancelled");
        return Reply.json(200, body);
    }

    /** The tracking page of a shipment: where it stands, from its status. */
    private static Reply trackingPage(JsonObject data, Request request) {
        String code = request.param("code");
        JsonObject shipment = null;
        for (java.util.Map.Entry<String, JsonElement> customer : data.getAsJsonObject("orderHistory").entrySet()) {
            if (shipment == null) shipment = consignment(customer.getValue().getAsJsonArray(), code);
        }
        if (shipment == null) return Reply.html(404, "<html><body><h1>No shipment " + code + "</h1></body></html>");
        String status = shipment.getAsJsonObject("status").getAsJsonObject("statusMessage").get("en").getAsString();
        return Reply.html(200, "<html><body><h1>Shipment " + code + "</h1><p>" + status + "</p></body></html>");
    }

    /** The customer's returns, or null when the request is not signed in. */
    private static JsonArray returns(JsonObject data, Request request) {
        JsonObject customer = LoginHandlers.signedIn(data, request);
        if (customer == null) return null;
        JsonObject all = data.getAsJsonObject("returns");
        String id = customer.get("id").getAsString();
        if (!all.has(id)) all.add(id, new JsonArray());
        return all.getAsJsonArray(id);
    }

    /** What was delivered of an item: nothing before its shipment is delivered (no qtyDelivered yet). */
    private static double delivered(JsonObject item) {
        return item.has("qtyDelivered") ? item.get("qtyDelivered").getAsDouble() : 0;
    }

    /** How much of an item of a shipment its returns already take back. */
    private static double returned(JsonArray returns, String consignment, String product) {
        double quantity = 0;
        for (JsonElement element : returns) {
            JsonObject done = element.getAsJsonObject();
            if (!consignment.equals(done.get("consignmentID").getAsString())) continue;
            for (JsonElement p : done.getAsJsonArray("products")) {
                if (product.equals(p.getAsJsonObject().get("code").getAsString())) quantity += p.getAsJsonObject().get("returnQty").getAsDouble();
            }
        }
        return quantity;
    }

    /**
     * ReturnableItems of a shipment: each delivered item may go back within 14 days (from today, for the
     * stand-in), up to what was delivered less what earlier returns took; items of a shipment not
     * delivered yet may not.
     */
    private static Reply returnability(JsonObject data, Request request) {
        JsonArray orders = orders(data, request);
        if (orders == null) return Reply.error(401, "Sign in to return items");
        String code = request.json().has("code") ? request.json().get("code").getAsString() : "";
        JsonObject shipment = consignment(orders, code);
        if (shipment == null) return Reply.error(404, "No shipment " + code);
        boolean delivered = "DELIVRED".equals(shipment.getAsJsonObject("status").get("statusCode").getAsString());
        String by = java.time.LocalDate.now().plusDays(14).format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH));
        JsonArray list = new JsonArray();
        for (JsonElement element : shipment.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            String product = item.get("productCode").getAsString();
            double left = delivered(item) - returned(returns(data, request), code, product);
            JsonObject returnable = new JsonObject();
            returnable.addProperty("productCode", product);
            returnable.addProperty("isProductActive", true);
            returnable.addProperty("isReturnable", delivered && left > 0);
            returnable.addProperty("returnableBy", by);
            returnable.addProperty("maxReturnableQTY", Math.max(left, 0));
            returnable.addProperty("productUOM", item.get("unit").getAsString());
            list.add(returnable);
        }
        JsonObject body = new JsonObject();
        body.add("returnItemsEligibility", list);
        return Reply.json(200, body);
    }

    private static Reply returnReasons(JsonObject data) {
        JsonArray reasons = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("returnReasons")) {
            JsonObject reason = new JsonObject();
            reason.add("id", element.getAsJsonObject().get("id"));
            reason.add("name", element.getAsJsonObject().get("name"));
            reasons.add(reason);
        }
        JsonObject body = new JsonObject();
        body.add("returnReasons", reasons);
        return Reply.json(200, body);
    }

    /** The flags of each product for the chosen reason: a damaged item needs a photo of it. */
    private static Reply eligibleFlags(JsonObject data, Request request) {
        JsonObject body = request.json();
        String reasonId = body.has("returnReason") ? body.get("returnReason").getAsString() : "";
        JsonObject reason = null;
        for (JsonElement element : data.getAsJsonArray("returnReasons")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(reasonId)) reason = element.getAsJsonObject();
        }
        if (reason == null) return Reply.error(400, "Choose a return reason");
        JsonArray list = new JsonArray();
        JsonArray products = body.has("products") ? body.getAsJsonArray("products") : new JsonArray();
        for (JsonElement element : products) {
            JsonObject flags = new JsonObject();
            JsonObject product = element.getAsJsonObject();
            if (product.has("productCode")) flags.add("productCode", product.get("productCode"));
            flags.addProperty("maxImages", 3);
            flags.addProperty("imageUploadEnabled", true);
            flags.add("imageMandatory", reason.get("imageMandatory"));
            flags.addProperty("quantityEditable", true);
            flags.addProperty("returnMethodEnabled", true);
            list.add(flags);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", list);
        return Reply.json(200, reply);
    }

    /** The return methods, with the pick-up time a pick-up asked for today gets: tomorrow morning (the store's time). */
    private static Reply returnMethods(JsonObject data) {
        JsonObject body = JsonParser.parseString(listed(data, "returnMethods", "returnMethods").body).getAsJsonObject();
        java.time.LocalDate tomorrow = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Dubai")).plusDays(1);
        body.addProperty("pickupThreshhold", tomorrow.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH)) + ", 09:00 - 13:00");
        return Reply.json(200, body);
    }

    private static Reply listed(JsonObject data, String seed, String name) {
        JsonObject body = new JsonObject();
        body.add(name, data.get(seed));
        return Reply.json(200, body);
    }

    /** The refund of the items (their unit price times the quantity), less 5.00 for a pick-up. */
    private static double refund(JsonObject data, Request request, JsonObject body) {
        JsonObject shipment = consignment(orders(data, request), body.has("code") ? body.get("code").getAsString() : "");
        double amount = 0;
        if (shipment != null && body.has("returnItems")) {
            for (JsonElement element : body.getAsJsonArray("returnItems")) {
                JsonObject wanted = element.getAsJsonObject();
                for (JsonElement item : shipment.getAsJsonArray("items")) {
                    if (item.getAsJsonObject().get("productCode").getAsString().equals(wanted.get("productCode").getAsString())) {
                        double quantity = wanted.has("returnQty") ? wanted.get("returnQty").getAsDouble() : wanted.get("actualReturnQty").getAsDouble();
                        amount += quantity * item.getAsJsonObject().get("unitPrice").getAsDouble();
                    }
                }
            }
        }
        return Math.round(amount * 100) / 100.0;
    }

    private static double pickUpCost(JsonObject body) {
        return body.has("returnMethod") && "PICKUP".equals(body.get("returnMethod").getAsString()) ? 5.0 : 0.0;
    }

    private static Reply calculateRefund(JsonObject data, Request request) {
        if (orders(data, request) == null) return Reply.error(401, "Sign in to return items");
        JsonObject body = request.json();
        double amount = refund(data, request, body);
        JsonObject reply = new JsonObject();
        reply.add("code", body.get("code"));
        reply.addProperty("refundAmount", amount);
        reply.addProperty("pickUPCost", pickUpCost(body));
        reply.addProperty("totalRefundAmount", Math.max(0, amount - pickUpCost(body)));
        reply.addProperty("displayInvoice", false);
        return Reply.json(200, reply);
    }

    /**
     * Creates a return (an RMA) of a shipment's items, refused without a reason or items, or for more
     * than an item may still return; the return is then listed under the customer's returns.
     */
    private static Reply createReturn(JsonObject data, Request request) {
        JsonArray returns = returns(data, request);
        if (returns == null) return Reply.error(401, "Sign in to return items");
        JsonObject body = request.json();
        String code = body.has("code") ? body.get("code").getAsString() : "";
        JsonObject shipment = consignment(orders(data, request), code);
        if (shipment == null) return Reply.error(404, "No shipment " + code);
        if (!body.has("returnReason") || body.get("returnReason").getAsString().isEmpty()) return Reply.error(400, "Choose a return reason");
        if (!body.has("returnItems") || body.getAsJsonArray("returnItems").isEmpty()) return Reply.error(400, "Choose the items to return");
        JsonArray products = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("returnItems")) {
            JsonObject wanted = element.getAsJsonObject();
            String product = wanted.get("productCode").getAsString();
            double quantity = wanted.has("returnQty") ? wanted.get("returnQty").getAsDouble() : wanted.get("actualReturnQty").getAsDouble();
            JsonObject item = null;
            for (JsonElement i : shipment.getAsJsonArray("items")) {
                if (i.getAsJsonObject().get("productCode").getAsString().equals(product)) item = i.getAsJsonObject();
            }
            if (item == null || quantity <= 0 || quantity > delivered(item) - returned(returns, code, product)) {
                return Reply.error(400, "Item " + product + " cannot be returned in that quantity");
            }
            JsonObject returnedProduct = new JsonObject();
            returnedProduct.addProperty("code", product);
            returnedProduct.add("name", item.getAsJsonObject("productName").get("en"));
            returnedProduct.addProperty("returnQty", quantity);
            products.add(returnedProduct);
        }
        String orderCode = "";
        for (JsonElement order : orders(data, request)) {
            for (JsonElement c : order.getAsJsonObject().getAsJsonArray("consignments")) {
                if (c.getAsJsonObject().get("code").getAsString().equals(code)) orderCode = order.getAsJsonObject().get("code").getAsString();
            }
        }
        String rma = "RMA" + (700001 + data.getAsJsonObject("returns").entrySet().stream().mapToInt(e -> e.getValue().getAsJsonArray().size()).sum());
        double amount = refund(data, request, body);
        JsonObject status = new JsonObject();
        status.addProperty("code", "CREATED");
        status.addProperty("desc", "Return requested");
        status.addProperty("statusState", "ACTIVE");
        status.addProperty("statusWeightage", "1");
        JsonObject refundMethod = new JsonObject();
        refundMethod.add("type", body.get("refundPaymentType"));
        refundMethod.addProperty("amount", String.format(java.util.Locale.ENGLISH, "%.2f", Math.max(0, amount - pickUpCost(body))));
        JsonArray refundMethods = new JsonArray();
        refundMethods.add(refundMethod);
        JsonObject refund = new JsonObject();
        refund.add("method", refundMethods);
        JsonObject method = new JsonObject();
        method.add("type", body.get("returnMethod"));
        JsonObject created = new JsonObject();
        created.addProperty("returnID", rma);
        created.addProperty("orderID", orderCode);
        created.addProperty("consignmentID", code);
        created.addProperty("returnDate", java.time.LocalDateTime.now().withSecond(0).withNano(0).toString());
        created.add("reason", body.get("returnReason"));
        created.add("status", status);
        created.add("products", products);
        created.add("refund", refund);
        created.add("method", method);
        returns.add(created);

        JsonObject reply = body.deepCopy();
        // each returned item is sold by the shipment's seller, else by its brand (as the product's offer has it)
        if (reply.has("returnItems")) {
            for (JsonElement element : reply.getAsJsonArray("returnItems")) {
                JsonObject returned = element.getAsJsonObject();
                String seller = shipment.has("soldBy") ? shipment.getAsJsonObject("soldBy").get("sellerName").getAsString() : null;
                for (JsonElement p : data.getAsJsonObject("catalog").getAsJsonArray("products")) {
                    if (seller == null && p.getAsJsonObject().get("id").getAsString().equals(returned.get("productCode").getAsString())) seller = p.getAsJsonObject().get("brand").getAsString();
                }
                returned.addProperty("soldBy", seller);
            }
        }
        reply.addProperty("rma", rma);
        reply.addProperty("refundAmount", amount);
        reply.addProperty("pickUPCost", pickUpCost(body));
        reply.addProperty("totalRefundAmount", Math.max(0, amount - pickUpCost(body)));
        return Reply.json(200, reply);
    }

    /**
     * The customer's returns, newest first, of an order, shipment and product when the query names
     * them; a page of them (headers currentPage and size), 204 when there are none.
     */
    private static Reply findReturns(JsonObject data, Request request) {
        JsonArray returns = returns(data, request);
        if (returns == null) return Reply.error(401, "Sign in to see your returns");
        JsonArray matching = new JsonArray();
        for (int i = returns.size() - 1; i >= 0; i--) {
            JsonObject r = returns.get(i).getAsJsonObject();
            boolean product = request.query("productId") == null;
            for (JsonElement p : r.getAsJsonArray("products")) product |= p.getAsJsonObject().get("code").getAsString().equals(request.query("productId"));
            if ((request.query("orderCode") == null || request.query("orderCode").equals(r.get("orderID").getAsString()))
                    && (request.query("consignmentCode") == null || request.query("consignmentCode").equals(r.get("consignmentID").getAsString()))
                    && product) matching.add(withOrderDate(data, request, r));
        }
        if (matching.isEmpty() && request.query("checkReturnsExist") == null) return Reply.empty(204);
        int size = request.header("size") == null ? 7 : Integer.parseInt(request.header("size"));
        int current = request.header("currentPage") == null ? 0 : Integer.parseInt(request.header("currentPage"));
        JsonArray page = new JsonArray();
        for (int i = current * size; i < Math.min(matching.size(), (current + 1) * size); i++) page.add(matching.get(i));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("currentPage", current);
        pagination.addProperty("pageSize", size);
        pagination.addProperty("totalPages", Math.max(1, (matching.size() + size - 1) / size));
        pagination.addProperty("totalResults", matching.size());
        JsonObject body = new JsonObject();
        body.add("returns", page);
        body.addProperty("returnsExist", !matching.isEmpty());
        body.add("pagination", pagination);
        return Reply.json(200, body);
    }

    private static Reply returnDetails(JsonObject data, Request request) {
        JsonArray returns = returns(data, request);
        if (returns == null) return Reply.error(401, "Sign in to see your returns");
        for (JsonElement r : returns) {
            if (r.getAsJsonObject().get("returnID").getAsString().equals(request.param("returnId"))) {
                JsonObject body = new JsonObject();
                body.add("data", withOrderDate(data, request, r.getAsJsonObject()));
                return Reply.json(200, body);
            }
        }
        return Reply.error(404, "No return " + request.param("returnId"));
    }

    /** A copy of the return with the date of the order it belongs to. */
    private static JsonObject withOrderDate(JsonObject data, Request request, JsonObject r) {
        JsonObject copy = r.deepCopy();
        for (JsonElement order : orders(data, request)) {
            if (order.getAsJsonObject().get("code").getAsString().equals(r.get("orderID").getAsString())) copy.add("orderDate", order.getAsJsonObject().get("date"));
        }
        return copy;
    }

    /** The signed-in customer's store receipts (newest first) in the envelope. */
    private static Reply storeReceipts(JsonObject data, Request request) {
        JsonObject customer = LoginHandlers.signedIn(data, request);
        if (customer == null) return Reply.error(401, "Sign in to see your receipts");
        JsonObject all = data.getAsJsonObject("storeReceipts");
        String id = customer.get("id").getAsString();
        JsonArray receipts = all.has(id) ? all.getAsJsonArray(id) : new JsonArray();
        JsonObject body = new JsonObject();
        body.add("receipts", receipts);
        return Reply.ok(body);
    }

    /**
     * ExpressOrders: the customer's express shipments with their state; one still under way is
     * expected 30 minutes from now (the store's time, yyyy-MM-dd'T'HH:mm).
     */
    private static Reply expressOrders(JsonObject data, Request request) {
        JsonArray orders = orders(data, request);
        if (orders == null) return Reply.error(401, "Sign in to see your orders");
        java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm");
        String expected = java.time.LocalDateTime.now(java.time.ZoneId.of("Asia/Dubai")).plusMinutes(30).format(format);
        JsonArray express = new JsonArray();
        for (JsonElement element : orders) {
            JsonObject order = element.getAsJsonObject();
            for (JsonElement c : order.getAsJsonArray("consignments")) {
                JsonObject shipment = c.getAsJsonObject();
                if (!"EXPRESS".equals(shipment.get("type").getAsString())) continue;
                JsonObject status = shipment.getAsJsonObject("status");
                String code = status.get("statusCode").getAsString();
                JsonObject state = new JsonObject();
                state.add("orderCode", order.get("code"));
                state.add("consignmentCode", shipment.get("code"));
                state.add("orderDate", order.get("date"));
                // the express service tells a dispatched order on its way
                state.addProperty("status", code.equals("DISPATCHED") ? "DISPATCHED_ON_THE_WAY" : code);
                state.addProperty("expectedDeliveryDate", code.equals("DISPATCHED") || code.equals("EXPORTED") ? expected : order.get("date").getAsString());
                state.add("statusWeightage", status.get("statusProgress"));
                state.addProperty("deliveryType", order.getAsJsonArray("payments").get(0).getAsJsonObject().get("paymentMethod").getAsString());
                JsonObject messages = new JsonObject();
                messages.add("status", status.get("statusMessage"));
                state.add("message", messages);
                express.add(state);
            }
        }
        JsonObject body = new JsonObject();
        body.add("consignments", express);
        return Reply.json(200, body);
    }

    /**
     * CheckReturnabilityResponse of a shipment: eligible when any of its items may still go back
     * (those listed as eligible for the self-service return, the others as not eligible).
     */
    private static Reply multiReturnability(JsonObject data, Request request) {
        Reply single = returnability(data, request);
        if (single.status != 200) return single;
        JsonObject shipment = consignment(orders(data, request), request.json().get("code").getAsString());
        JsonArray eligible = new JsonArray();
        JsonArray notEligible = new JsonArray();
        JsonArray returnable = JsonParser.parseString(single.body).getAsJsonObject().getAsJsonArray("returnItemsEligibility");
        for (int i = 0; i < returnable.size(); i++) {
            JsonObject flags = returnable.get(i).getAsJsonObject();
            JsonObject item = shipment.getAsJsonArray("items").get(i).getAsJsonObject();
            JsonObject entry = new JsonObject();
            entry.add("productCode", flags.get("productCode"));
            entry.add("productName", item.getAsJsonObject("productName").get("en"));
            entry.add("maxReturnableQTY", flags.get("maxReturnableQTY"));
            entry.addProperty("soldByWeight", false);
            entry.addProperty("displayAmount", item.get("totalPrice").getAsString());
            (flags.get("isReturnable").getAsBoolean() ? eligible : notEligible).add(entry);
        }
        JsonObject body = new JsonObject();
        body.addProperty("returnEligible", !eligible.isEmpty());
        body.addProperty("currency", "AED");
        body.add("itemsEligibleForSSR", eligible);
        body.add("itemsEligibleForC4C", new JsonArray());
        body.add("itemsNotEligibleForReturn", notEligible);
        return Reply.json(200, body);
    }
}
