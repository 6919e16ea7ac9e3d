// Stands in for the cart service the cart screens call (cart.api.CartRxApi, CartMutationApi,
// CartQueryApi and app.cart.substitution.OosSubstitutionService): one cart per user and store,
// with items added (one by one, or a past order's items at once: BuyAgainApi's bulk add), their quantity changed,
// removed and substituted, a guest's cart merged into
// the user's at sign-in, the cart's delivery address set, and the totals worked out from the
// catalog's prices and the entries' warranty plans (pdp.json). Also the payment architecture the cart asks for before checkout. Stock, order limits and delivery costs are seeded in cart.json; the
// delivery slot, delivery type and promo code chosen at checkout (CheckoutHandlers) count in the totals.
// Part of BackendServer.
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Locale;
import java.util.UUID;

final class CartHandlers {

    private static final String CARTS = "/{version}/carts/{storeId}/{language}";

    private CartHandlers() {
    }

    static void register(Router router, JsonObject data) {
        router.add("GET", CARTS + "/STANDARD/getCart", request -> getCart(data, request));
        router.add("GET", CARTS + "/{cartId}", request -> getCart(data, request));
        router.add("POST", CARTS + "/STANDARD/addItem", request -> addItem(data, request));
        router.add("PUT", CARTS + "/STANDARD/entries/{product}/updateItem", request -> updateItem(data, request));
        router.add("DELETE", CARTS + "/STANDARD/deleteItem", request -> deleteItems(data, request));
        router.add("GET", CARTS + "/STANDARD/validateCart", request -> validateCart(data, request));
        router.add("GET", CARTS + "/current/validate", request -> validateCart(data, request));
        router.add("POST", CARTS + "/STANDARD/substituteProducts", request -> substitutes(data, request));
        router.add("PUT", CARTS + "/STANDARD/substitution", request -> setSubstitution(data, request));
        router.add("POST", CARTS + "/STANDARD/substitution", request -> substituting(data, request));
        router.add("POST", CARTS + "/mergeCart", request -> mergeCart(data, request));
        router.add("POST", CARTS + "/STANDARD/addItems", request -> addItems(data, request));
        router.add("POST", "/{version}/orders/{storeId}/{language}/buyagain/add-bulk", request -> addItems(data, request));
        router.add("POST", CARTS + "/STANDARD/mergeCart", request -> mergeCart(data, request));
        router.add("GET", "/{version}/payments/arch", CartHandlers::paymentArch);
    }

    /** CartData of the caller's cart in that store (an empty cart at first). */
    private static Reply getCart(JsonObject data, Request request) {
        if (settings(data, request) == null) return Reply.error(404, "Unknown store " + request.param("storeId"));
        return Reply.json(200, cartData(data, request, cart(data, request), null));
    }

    /**
     * Form fields code, qty, offerId (and serviceProductCode, the warranty plan kept with the entry). Adds to the entry of that product if there is one. A product
     * out of stock is refused; a total above the product's limit or its stock is cut down to it and
     * the reply's statusCode says so.
     */
    private static Reply addItem(JsonObject data, Request request) {
        if (settings(data, request) == null) return Reply.error(404, "Unknown store " + request.param("storeId"));
        String code = request.form("code");
        JsonObject product = product(data, code);
        if (product == null) return Reply.error(404, "Unknown product " + code);
        double quantity = quantity(request.form("qty"));
        if (quantity <= 0) return Reply.error(400, "Quantity must be above 0");
        if (stock(data, code).get("stock").getAsInt() <= 0) return Reply.error(400, "noStock: " + code + " is out of stock");
        JsonObject cart = cart(data, request);
        JsonObject entry = entryOrNew(cart, code, request.form("offerId"));
        String service = request.form("serviceProductCode");
        if (service != null && !service.isEmpty()) entry.addProperty("serviceProductCode", service);
        // qty comes in kg for a product sold by weight, which the cart keeps in grams
        String status = setQuantity(data, entry, entry.get("quantity").getAsDouble() + quantity * unit(data, code));
        return Reply.json(200, cartData(data, request, cart, status));
    }

    /**
     * BuyAgainPreviewRequest {items: [{productId, quantity, offerId}]} (buy again's bulk add: BuyAgainApi.addBulkToCart,
     * CartAddItemsApi.addItemsToCart): each catalog product in stock is added to the caller's cart as addItem adds it;
     * the reply lists the entries added in the preview's form.
     */
    private static Reply addItems(JsonObject data, Request request) {
        if (settings(data, request) == null) return Reply.error(404, "Unknown store " + request.param("storeId"));
        JsonElement items = request.json().get("items");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().isEmpty()) return Reply.error(400, "No items to add");
        JsonObject cart = cart(data, request);
        JsonArray added = new JsonArray();
        for (JsonElement element : items.getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            String code = item.get("productId").getAsString();
            JsonObject product = product(data, code);
            double quantity = item.has("quantity") && !item.get("quantity").isJsonNull() ? item.get("quantity").getAsDouble() : -1;
            if (product == null || quantity <= 0 || stock(data, code).get("stock").getAsInt() <= 0) continue;
            JsonElement offerId = item.get("offerId");
            JsonObject entry = entryOrNew(cart, code, offerId == null || offerId.isJsonNull() ? null : offerId.getAsString());
            setQuantity(data, entry, entry.get("quantity").getAsDouble() + quantity);
            JsonObject shown = new JsonObject();
            shown.addProperty("id", code);
            shown.addProperty("name", product.get("name").getAsString());
            shown.addProperty("onlineName", product.get("name").getAsString());
            JsonObject result = new JsonObject();
            result.addProperty("productId", code);
            result.add("quantity", entry.get("quantity"));
            result.add("product", shown);
            added.add(result);
        }
        JsonObject products = new JsonObject();
        products.add("entries", added);
        JsonObject body = new JsonObject();
        body.add("products", products);
        return Reply.json(200, body);
    }

    /**
     * The payment architecture version (pv) of the channel in the channel-code header, which the
     * cart's checkout button asks for before it hands on to checkout.
     */
    private static Reply paymentArch(Request request) {
        if (request.header("channel-code") == null) return Reply.error(400, "channel-code header missing");
        JsonObject result = new JsonObject();
        result.addProperty("pv", "v3");
        return Reply.json(200, result);
    }

    /** The entry of that product in the cart, or a new one with no quantity yet. */
    private static JsonObject entryOrNew(JsonObject cart, String code, String offerId) {
        JsonObject entry = entry(cart, code);
        if (entry != null) return entry;
        entry = new JsonObject();
        entry.addProperty("code", code);
        entry.addProperty("offerId", orEmpty(offerId));
        entry.addProperty("quantity", 0.0);
        entry.addProperty("substitute", true);
        entry.addProperty("entryNumber", cart.get("nextEntry").getAsInt());
        cart.addProperty("nextEntry", cart.get("nextEntry").getAsInt() + 1);
        cart.getAsJsonArray("entries").add(entry);
        return entry;
    }

    /**
     * Query guid: the guest cart of that guid moves into the signed-in user's cart in that store
     * (quantities added, within the limits as for addItem) and is gone after. MergeCartResponse
     * {cartData, cartModified, totalUnitCount}: cartModified when an item is out of stock or could
     * not come over whole.
     */
    private static Reply mergeCart(JsonObject data, Request request) {
        if (settings(data, request) == null) return Reply.error(404, "Unknown store " + request.param("storeId"));
        if (LoginHandlers.signedIn(data, request) == null) return Reply.error(401, "Sign in to merge a guest cart");
        String guid = orEmpty(request.query("guid"));
        if (guid.isEmpty()) return Reply.error(400, "No guest cart given");
        JsonObject carts = data.getAsJsonObject("cart").getAsJsonObject("carts");
        String guestKey = null;
        for (String key : carts.keySet()) {
            if (key.startsWith(request.param("storeId") + "/guest:") && carts.getAsJsonObject(key).get("guid").getAsString().equals(guid)) {
                guestKey = key;
            }
        }
        if (guestKey == null) return Reply.error(404, "No guest cart " + guid);
        JsonObject guest = carts.remove(guestKey).getAsJsonObject();
        JsonObject cart = cart(data, request);
        boolean modified = false;
        for (JsonElement element : guest.getAsJsonArray("entries")) {
            JsonObject from = element.getAsJsonObject();
            JsonObject entry = entryOrNew(cart, from.get("code").getAsString(), from.get("offerId").getAsString());
            double quantity = entry.get("quantity").getAsDouble() + from.get("quantity").getAsDouble();
            if (inStock(data, entry)) {
                modified |= !setQuantity(data, entry, quantity).equals("success");
            } else {
                entry.addProperty("quantity", quantity);
                modified = true;
            }
        }
        JsonObject cartData = cartData(data, request, cart, modified ? "cartModified" : "success");
        JsonObject result = new JsonObject();
        result.add("cartData", cartData);
        result.addProperty("cartModified", modified);
        result.add("totalUnitCount", cartData.get("totalUnitCount"));
        return Reply.json(200, result);
    }

    /** Form field qty: the new quantity of the entry of that product (or entry number); 0 removes it. Limits as for addItem. */
    private static Reply updateItem(JsonObject data, Request request) {
        if (settings(data, request) == null) return Reply.error(404, "Unknown store " + request.param("storeId"));
        JsonObject cart = cart(data, request);
        String code = request.param("product");
        JsonObject entry = entry(cart, code);
        if (entry == null) entry = entryNumbered(cart, code);
        if (entry == null) return Reply.error(404, code + " is not in the cart");
        double quantity = quantity(request.form("qty"));
        if (quantity < 0) return Reply.error(400, "Quantity must not be below 0");
        String status;
        if (quantity == 0) {
            cart.getAsJsonArray("entries").remove(entry);
            status = "success";
        } else {
            status = setQuantity(data, entry, quantity);
        }
        return Reply.json(200, cartData(data, request, cart, status));
    }

    /** DeleteCartProductRequestModel {deleteProductRequestData: [{productId, offerId}]}. */
    private static Reply deleteItems(JsonObject data, Request request) {
        if (settings(data, request) == null) return Reply.error(404, "Unknown store " + request.param("storeId"));
        JsonElement items = request.json().get("deleteProductRequestData");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().isEmpty()) {
            return Reply.error(400, "No products to delete");
        }
        JsonObject cart = cart(data, request);
        for (JsonElement item : items.getAsJsonArray()) {
            JsonElement productId = item.getAsJsonObject().get("productId");
            JsonObject entry = productId == null ? null : entry(cart, productId.getAsString());
            if (entry == null) return Reply.error(404, productId + " is not in the cart");
            cart.getAsJsonArray("entries").remove(entry);
        }
        return Reply.json(200, cartData(data, request, cart, "success"));
    }

    /**
     * ValidateCartData {cartModifications}: each entry that cannot go to checkout as it stands, with
     * noStock when the product is out of stock and lowStock when less is in stock than asked for.
     */
    private static Reply validateCart(JsonObject data, Request request) {
        if (settings(data, request) == null) return Reply.error(404, "Unknown store " + request.param("storeId"));
        JsonArray modifications = new JsonArray();
        for (JsonElement element : cart(data, request).getAsJsonArray("entries")) {
            JsonObject entry = element.getAsJsonObject();
            int inStock = stock(data, entry.get("code").getAsString()).get("stock").getAsInt();
            String status = inStock <= 0 ? "noStock"
                : inStock * unit(data, entry.get("code").getAsString()) < entry.get("quantity").getAsDouble() ? "lowStock" : null;
            if (status == null) continue;
            JsonObject modification = new JsonObject();
            modification.add("entry", entryJson(data, request, entry));
            modification.addProperty("statusCode", status);
            modifications.add(modification);
        }
        JsonObject result = new JsonObject();
        result.add("cartModifications", modifications);
        return Reply.json(200, result);
    }

    /**
     * OosSubstitutionProductsRequest {shipments: [{shipmentType, items: [{productId, offerId}]}]}
     * -> OosSubstitutionProductsResponse: per shipment, the out-of-stock items with substitutes in
     * stock (eligibleItems) and those without (nonEligibleItems).
     */
    private static Reply substitutes(JsonObject data, Request request) {
        if (settings(data, request) == null) return Reply.error(404, "Unknown store " + request.param("storeId"));
        JsonObject cart = cart(data, request);
        JsonArray shipments = new JsonArray();
        JsonElement asked = request.json().get("shipments");
        if (asked == null || !asked.isJsonArray()) return Reply.error(400, "No shipments given");
        for (JsonElement element : asked.getAsJsonArray()) {
            JsonObject shipment = element.getAsJsonObject();
            JsonArray eligible = new JsonArray();
            JsonArray nonEligible = new JsonArray();
            JsonElement items = shipment.get("items");
            if (items == null) items = shipment.get("oosItems");
            if (items != null && items.isJsonArray()) {
                for (JsonElement item : items.getAsJsonArray()) {
                    String productId = item.getAsJsonObject().get("productId").getAsString();
                    JsonObject entry = entry(cart, productId);
                    if (entry == null) continue;
                    JsonObject original = entryJson(data, request, entry);
                    JsonArray found = new JsonArray();
                    JsonElement candidates = stock(data, productId).get("substitutes");
                    if (candidates != null) {
                        for (JsonElement candidate : candidates.getAsJsonArray()) {
                            String code = candidate.getAsString();
                            if (stock(data, code).get("stock").getAsInt() <= 0) continue;
                            JsonObject substitute = new JsonObject();
                            substitute.addProperty("code", code);
                            // the original's quantity, in the substitute's unit (grams for one sold by weight)
                            substitute.addProperty("quantity", entry.get("quantity").getAsDouble() / unit(data, productId) * unit(data, code));
                            substitute.addProperty("entryNumber", -1);
                            found.add(entryJson(data, request, substitute));
                        }
                    }
                    if (found.isEmpty()) {
                        nonEligible.add(original);
                    } else {
                        JsonObject eligibleItem = new JsonObject();
                        eligibleItem.add("originalProduct", original);
                        eligibleItem.add("substitutes", found);
                        eligible.add(eligibleItem);
                    }
                }
            }
            JsonObject result = new JsonObject();
            result.add("shipmentType", shipment.get("shipmentType"));
            result.add("eligibleItems", eligible);
            result.add("nonEligibleItems", nonEligible);
            shipments.add(result);
        }
        JsonObject response = new JsonObject();
        response.add("data", shipments);
        return Reply.json(200, response);
    }

    /** SubstitutionRequestDataCartService {substitutionRequestData: [{productId, offerId, isSubstitute}]} -> {result}. */
    private static Reply setSubstitution(JsonObject data, Request request) {
        if (settings(data, request) == null) return Reply.error(404, "Unknown store " + request.param("storeId"));
        JsonElement items = request.json().get("substitutionRequestData");
        if (items == null || !items.isJsonArray()) return Reply.error(400, "No substitution data");
        JsonObject cart = cart(data, request);
        for (JsonElement item : items.getAsJsonArray()) {
            JsonObject choice = item.getAsJsonObject();
            JsonObject entry = entry(cart, choice.get("productId").getAsString());
            if (entry == null) return Reply.error(404, choice.get("productId").getAsString() + " is not in the cart");
            entry.addProperty("substitute", choice.has("isSubstitute") && choice.get("isSubstitute").getAsBoolean());
        }
        JsonObject result = new JsonObject();
        result.addProperty("result", "SUCCESS");
        return Reply.json(200, result);
    }

    /**
     * OosSubstitutingProductsRequest {items: [{original: {productId, offerId}, substitute: {productId, offerId,
     * quantity}}]} -> OosSubstitutingProductsResponse {items, errors}: each original entry is replaced in the cart by
     * its substitute, its quantity within the limits as for addItem; an original not in the cart or a substitute
     * unknown or out of stock is listed under errors, and its entry stays.
     */
    private static Reply substituting(JsonObject data, Request request) {
        if (settings(data, request) == null) return Reply.error(404, "Unknown store " + request.param("storeId"));
        JsonElement items = request.json().get("items");
        if (items == null || !items.isJsonArray()) return Reply.error(400, "No items to substitute");
        JsonObject cart = cart(data, request);
        JsonArray done = new JsonArray();
        JsonArray errors = new JsonArray();
        for (JsonElement element : items.getAsJsonArray()) {
            JsonObject original = element.getAsJsonObject().getAsJsonObject("original");
            JsonObject substitute = element.getAsJsonObject().getAsJsonObject("substitute");
            JsonObject entry = entry(cart, original.get("productId").getAsString());
            String code = substitute.get("productId").getAsString();
            String reason = entry == null ? "notInCart" : product(data, code) == null ? "unknownProduct"
                : stock(data, code).get("stock").getAsInt() <= 0 ? "noStock" : null;
            if (reason != null) {
                JsonObject error = element.getAsJsonObject().deepCopy();
                error.addProperty("statusCode", reason);
                error.addProperty("reason", reason);
                errors.add(error);
                continue;
            }
            cart.getAsJsonArray("entries").remove(entry);
            JsonObject replacement = entryOrNew(cart, code, substitute.get("offerId").getAsString());
            double before = replacement.get("quantity").getAsDouble();
            // the substitute's quantity comes in kg for a product sold by weight, as the replacement sheet picks it
            String status = setQuantity(data, replacement, before + quantity(substitute.get("quantity").getAsString()) * unit(data, code));
            JsonObject item = new JsonObject();
            item.addProperty("productId", code);
            item.addProperty("quantity", replacement.get("quantity").getAsInt());
            item.addProperty("quantityAdded", (int) (replacement.get("quantity").getAsDouble() - before));
            item.addProperty("action", "substituted");
            item.addProperty("statusCode", status);
            done.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("items", done);
        result.add("errors", errors);
        return Reply.json(200, result);
    }

    /** Sets the quantity within the product's limit and its stock; the status tells which cut it. */
    private static String setQuantity(JsonObject data, JsonObject entry, double wanted) {
        JsonObject stock = stock(data, entry.get("code").getAsString());
        double unit = unit(data, entry.get("code").getAsString());
        double limit = stock.get("maxToOrder").getAsInt() * unit;
        double inStock = stock.get("stock").getAsInt() * unit;
        double quantity = wanted;
        String status = "success";
        if (quantity > limit) {
            quantity = limit;
            status = "maxOrderQuantityExceeded";
        }
        if (quantity > inStock) {
            quantity = inStock;
            status = "lowStock";
        }
        entry.addProperty("quantity", quantity);
        return status;
    }

    /**
     * CartData with the totals worked out from the entries and their warranty plans; entries out of stock count in
     * none.
     */
    static JsonObject cartData(JsonObject data, Request request, JsonObject cart, String status) {
        JsonObject settings = settings(data, request);
        JsonArray food = new JsonArray();
        JsonArray nonFood = new JsonArray();
        JsonArray foodOos = new JsonArray();
        JsonArray nonFoodOos = new JsonArray();
        double subTotal = 0;
        double subTotalFood = 0;
        double units = 0;
        int items = 0;
        for (JsonElement element : cart.getAsJsonArray("entries")) {
            JsonObject entry = element.getAsJsonObject();
            boolean isFood = isFood(data, entry.get("code").getAsString());
            JsonObject json = entryJson(data, request, entry);
            if (inStock(data, entry)) {
                double line = lineTotal(data, entry) + planTotal(json);
                subTotal += line;
                if (isFood) subTotalFood += line;
                units += unit(data, entry.get("code").getAsString()) > 1 ? 1 : entry.get("quantity").getAsDouble();
                items++;
                (isFood ? food : nonFood).add(json);
            } else {
                (isFood ? foodOos : nonFoodOos).add(json);
            }
        }
        double threshold = settings.get("freeDeliveryThreshold").getAsDouble();
        boolean freeDelivery = subTotal == 0 || subTotal >= threshold;
        double delivery = freeDelivery ? 0 : settings.get("deliveryCost").getAsDouble();

        JsonObject result = new JsonObject();
        result.addProperty("code", cart.get("code").getAsString());
        result.addProperty("guid", cart.get("guid").getAsString());
        result.addProperty("statusCode", status == null ? "success" : status);
        result.addProperty("totalItems", items);
        result.addProperty("totalUnitCount", (int) units);
        result.addProperty("quantity", units);
        result.add("subTotal", price(settings, subTotal));
        result.add("subtotalFood", price(settings, subTotalFood));
        result.add("subtotalNonFood", price(settings, subTotal - subTotalFood));
        result.add("deliveryCost", price(settings, delivery));
        result.add("totalDeliveryCost", price(settings, delivery));
        result.add("totalDiscounts", price(settings, 0));
        result.add("orderDiscounts", price(settings, 0));
        result.add("totalPrice", price(settings, subTotal + delivery));
        result.add("totalPriceWithTax", price(settings, subTotal + delivery));
        result.add("cartTotal", price(settings, subTotal + delivery));
        result.add("expressFee", price(settings, 0));
        result.addProperty("freeDelivery", freeDelivery);
        result.addProperty("freeDeliveryThreshold", threshold);
        result.addProperty("minOrderThreshold", settings.get("minOrderThreshold").getAsDouble());
        result.add("appliedVouchers", new JsonArray());
        JsonArray shipments = new JsonArray();
        if (!food.isEmpty() || !foodOos.isEmpty()) shipments.add(shipment("STANDARD_FOOD", food, foodOos, price(settings, subTotalFood)));
        if (!nonFood.isEmpty() || !nonFoodOos.isEmpty()) shipments.add(shipment("STANDARD_NONFOOD", nonFood, nonFoodOos, price(settings, subTotal - subTotalFood)));
        result.add("shipments", shipments);
        CheckoutHandlers.addCheckout(data, settings, cart, result, subTotal, delivery, LoginHandlers.signedIn(data, request));
        return result;
    }

    private static JsonObject shipment(String type, JsonArray entries, JsonArray oosEntries, JsonObject total) {
        JsonObject shipment = new JsonObject();
        shipment.add("shipmentTotal", total);
        shipment.addProperty("shipmentType", type);
        shipment.addProperty("identifier", type);
        shipment.add("entries", entries);
        shipment.add("oosEntries", oosEntries);
        return shipment;
    }

    /** CartEntry: the product from the catalog with its price, and the line total. */
    private static JsonObject entryJson(JsonObject data, Request request, JsonObject entry) {
        JsonObject settings = settings(data, request);
        String code = entry.get("code").getAsString();
        JsonObject product = product(data, code);
        JsonObject stock = stock(data, code);
        JsonObject json = new JsonObject();
        json.addProperty("entryNumber", entry.get("entryNumber").getAsString());
        json.addProperty("quantity", entry.get("quantity").getAsDouble());
        json.addProperty("totalUnitCount", (int) entry.get("quantity").getAsDouble());
        json.addProperty("outOfStock", !inStock(data, entry));
        json.addProperty("isSubstituted", entry.has("substitute") && entry.get("substitute").getAsBoolean());
        json.addProperty("guid", "");
        json.add("basePrice", undiscounted(settings, product.get("price").getAsDouble()));
        if (entry.has("serviceProductCode")) {
            json.add("serviceEntries", PdpHandlers.serviceEntries(settings, data, code, entry.get("serviceProductCode").getAsString(),
                    entry.get("quantity").getAsDouble()));
        }
        // the line's total holds its warranty plans, as the shipment's total that the cart adds up from its lines does
        json.add("totalPrice", undiscounted(settings, lineTotal(data, entry) + planTotal(json)));
        JsonObject cartProduct = new JsonObject();
        cartProduct.addProperty("code", code);
        cartProduct.addProperty("productId", code);
        cartProduct.add("name", product.get("name"));
        cartProduct.add("onlineName", product.get("name"));
        cartProduct.add("brandName", product.get("brand"));
        cartProduct.add("isExpressProduct", product.get("isExpress"));
        cartProduct.addProperty("maxToOrder", stock.get("maxToOrder").getAsInt());
        cartProduct.add("price", price(settings, product.get("price").getAsDouble()));
        cartProduct.addProperty("soldByWeight", unit(data, code) > 1);
        for (String weight : new String[] {"weightIncrement", "minimumWeightToOrder"}) {
            if (product.has(weight)) cartProduct.add(weight, product.get(weight));
        }
        JsonObject stockJson = new JsonObject();
        stockJson.addProperty("stockLevel", stock.get("stock").getAsInt());
        stockJson.addProperty("stockLevelStatus", stock.get("stock").getAsInt() > 0 ? "inStock" : "outOfStock");
        cartProduct.add("stock", stockJson);
        JsonArray plans = PdpHandlers.plans(settings, data, code);
        if (!plans.isEmpty()) cartProduct.add("serviceProducts", plans);
        json.add("product", cartProduct);
        if (entry.has("offerId") && !entry.get("offerId").getAsString().isEmpty()) {
            JsonObject offer = new JsonObject();
            offer.add("code", entry.get("offerId"));
            json.add("offer", offer);
        }
        return json;
    }

    static JsonObject price(JsonObject settings, double value) {
        double rounded = Math.round(value * 100) / 100.0;
        String currency = settings.get("currency").getAsString();
        JsonObject price = new JsonObject();
        price.addProperty("currencyIso", currency);
        price.addProperty("currencyName", currency);
        price.addProperty("value", rounded);
        price.addProperty("formattedValue", String.format(Locale.US, "%s %.2f", currency, rounded));
        return price;
    }

    /** A price with its originalPrice (the same: the stand-in gives no discounts), which the cart rows show. */
    private static JsonObject undiscounted(JsonObject settings, double value) {
        JsonObject price = price(settings, value);
        price.add("originalPrice", price(settings, value));
        return price;
    }

    private static double lineTotal(JsonObject data, JsonObject entry) {
        String code = entry.get("code").getAsString();
        return product(data, code).get("price").getAsDouble() * entry.get("quantity").getAsDouble() / unit(data, code);
    }

    /** The cart's unit of a product: grams for one sold by weight (its price is per kg), else pieces. */
    private static double unit(JsonObject data, String code) {
        JsonObject product = product(data, code);
        return product != null && product.has("soldByWeight") && product.get("soldByWeight").getAsBoolean() ? 1000 : 1;
    }

    /** What the entry's warranty plans (its serviceEntries) add to the cart's totals. */
    private static double planTotal(JsonObject entryJson) {
        double total = 0;
        if (!entryJson.has("serviceEntries")) return total;
        for (JsonElement element : entryJson.getAsJsonArray("serviceEntries")) {
            total += element.getAsJsonObject().getAsJsonObject("totalPrice").get("value").getAsDouble();
        }
        return total;
    }

    private static boolean inStock(JsonObject data, JsonObject entry) {
        return stock(data, entry.get("code").getAsString()).get("stock").getAsInt() > 0;
    }

    private static boolean isFood(JsonObject data, String code) {
        JsonArray categories = product(data, code).getAsJsonArray("categories");
        return !categories.isEmpty() && !categories.get(0).getAsString().startsWith("NF");
    }

    /**
     * The cart of the signed-in user, else of the guest's guid, in that store; made on first use.
     * The cart of a guest who sends no guid gets a guid of its own, which the replies hand out and
     * which finds that cart again.
     */
    static JsonObject cart(JsonObject data, Request request) {
        JsonObject customer = LoginHandlers.signedIn(data, request);
        String guid = customer != null ? "" : orEmpty(request.query("guid"));
        String owner = customer != null ? customer.get("id").getAsString() : "guest:" + guid;
        String key = request.param("storeId") + "/" + owner;
        JsonObject carts = data.getAsJsonObject("cart").getAsJsonObject("carts");
        JsonObject anonymous = carts.getAsJsonObject(request.param("storeId") + "/guest:");
        if (customer == null && anonymous != null && anonymous.get("guid").getAsString().equals(guid)) return anonymous;
        if (!carts.has(key)) {
            JsonObject cart = new JsonObject();
            cart.addProperty("code", String.valueOf(10000 + carts.size()));
            cart.addProperty("guid", customer != null || !guid.isEmpty() ? guid : UUID.nameUUIDFromBytes(key.getBytes()).toString());
            cart.addProperty("nextEntry", 0);
            cart.add("entries", new JsonArray());
            carts.add(key, cart);
        }
        return carts.getAsJsonObject(key);
    }

    private static JsonObject entry(JsonObject cart, String code) {
        for (JsonElement element : cart.getAsJsonArray("entries")) {
            if (element.getAsJsonObject().get("code").getAsString().equals(code)) return element.getAsJsonObject();
        }
        return null;
    }

    /** The entry of that entry number (the cart screen names entries by number), or null. */
    private static JsonObject entryNumbered(JsonObject cart, String number) {
        for (JsonElement element : cart.getAsJsonArray("entries")) {
            if (element.getAsJsonObject().get("entryNumber").getAsString().equals(number)) return element.getAsJsonObject();
        }
        return null;
    }

    static JsonObject settings(JsonObject data, Request request) {
        return data.getAsJsonObject("cart").getAsJsonObject("settings").getAsJsonObject(request.param("storeId"));
    }

    static JsonObject stock(JsonObject data, String code) {
        JsonObject stock = data.getAsJsonObject("cart").getAsJsonObject("stock").getAsJsonObject(code);
        if (stock != null) return stock;
        JsonObject unlimited = new JsonObject();
        unlimited.addProperty("stock", Integer.MAX_VALUE);
        unlimited.addProperty("maxToOrder", Integer.MAX_VALUE);
        return unlimited;
    }

    static JsonObject product(JsonObject data, String code) {
        if (code == null) return null;
        for (JsonElement element : data.getAsJsonObject("catalog").getAsJsonArray("products")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(code)) return element.getAsJsonObject();
        }
        return null;
    }

    private static double quantity(String value) {
        try {
            return value == null ? -1 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
