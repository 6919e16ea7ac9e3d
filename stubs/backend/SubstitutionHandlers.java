// Stands in for the backend endpoints of the post-order substitution (substitution.SubstitutionApi)
// and of the classic cart's pre-order substitutes (app.substitution.api.SubstitutionApi):
// the picking order behind a substitution link's token, with the out-of-stock items the customer may
// replace and their substitutes, and the customer's choices for them. Part of BackendServer.
//
// orders.json "substitutions" holds each link's token with its order and consignment, the picker,
// the seconds left to choose and the out-of-stock items, each with its quantity and the product ids
// of its substitutes; names and prices come from the products of catalog.json. A token that no
// entry holds answers the consignment error (ALC_015); a token whose time ran out or whose choices
// were sent answers the missed chance (ALC_029). Sent choices are kept under the token as "chosen".
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Locale;

final class SubstitutionHandlers {

    private SubstitutionHandlers() {
    }

    private static final String CONSIGNMENT_ERROR = "ALC_015";
    private static final String MISSED_CHANCE = "ALC_029";

    static void register(Router router, JsonObject data) {
        router.add("GET", "/{version}/substitution", request -> details(data, request));
        router.add("POST", "/{version}/substitution", request -> submit(data, request));
        router.add("POST", "/{version}/substitution/fetchProductSubstitution", request -> productSubstitutes(data, request));
    }

    /**
     * ProductRequest {siteId, products: [{_id: "SKU_STORE"}]} (the classic cart's pre-order substitution,
     * app.substitution.api.SubstitutionApi) -> {data: {products: [{code, substituteProducts}]}}: each product's
     * substitutes in stock (cart.json, as the replacement offer's), at their price per unit and their minimum to
     * order (kg for one sold by weight, as the cart's addItem takes it).
     */
    private static Reply productSubstitutes(JsonObject data, Request request) {
        String store = request.json().has("siteId") ? request.json().get("siteId").getAsString() : "";
        JsonObject settings = data.getAsJsonObject("cart").getAsJsonObject("settings").getAsJsonObject(store);
        if (settings == null) return Reply.error(404, "Unknown store " + store);
        JsonArray products = new JsonArray();
        JsonElement asked = request.json().get("products");
        for (JsonElement element : asked != null && asked.isJsonArray() ? asked.getAsJsonArray() : new JsonArray()) {
            String sku = element.getAsJsonObject().get("_id").getAsString().replaceFirst("_" + store + "$", "");
            JsonElement candidates = CartHandlers.stock(data, sku).get("substitutes");
            if (candidates == null) continue;
            JsonArray substitutes = new JsonArray();
            for (JsonElement candidate : candidates.getAsJsonArray()) {
                JsonObject seed = CartHandlers.product(data, candidate.getAsString());
                if (seed == null || CartHandlers.stock(data, candidate.getAsString()).get("stock").getAsInt() <= 0) continue;
                JsonObject price = new JsonObject();
                price.add("currencyName", settings.get("currency"));
                price.add("price", seed.get("price"));
                JsonObject substitute = new JsonObject();
                substitute.add("code", candidate);
                substitute.add("onlineName", seed.get("name"));
                substitute.add("onlineName_ar", seed.get("name"));
                substitute.add("price", price);
                substitute.addProperty("quantity", seed.has("minimumWeightToOrder") ? seed.get("minimumWeightToOrder").getAsDouble() : 1);
                substitute.add("isExpress", seed.get("isExpress"));
                substitutes.add(substitute);
            }
            JsonObject product = new JsonObject();
            product.addProperty("code", sku);
            product.add("substituteProducts", substitutes);
            products.add(product);
        }
        JsonObject found = new JsonObject();
        found.add("products", products);
        return Reply.ok(found);
    }

    /** The picking order of the token: its out-of-stock items, each with its substitutes. */
    private static Reply details(JsonObject data, Request request) {
        JsonObject substitution = substitution(data, request.query("token"));
        if (substitution == null) return failure(CONSIGNMENT_ERROR, "The consignment does not exist");
        if (!open(substitution)) return failure(MISSED_CHANCE, "The time to choose substitutes is over");
        JsonArray products = new JsonArray();
        for (JsonElement element : substitution.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject product = product(data, item.get("sku").getAsString(), item.get("quantity").getAsInt());
            JsonArray options = new JsonArray();
            for (JsonElement sku : item.getAsJsonArray("substitutes")) {
                options.add(product(data, sku.getAsString(), item.get("quantity").getAsInt()));
            }
            product.add("substituteOptions", options);
            products.add(product);
        }
        JsonObject currency = new JsonObject();
        currency.addProperty("en", substitution.get("currency").getAsString());
        currency.addProperty("ar", substitution.get("currency").getAsString());
        JsonObject order = new JsonObject();
        order.add("remainingTimeInSec", substitution.get("remainingTimeInSec"));
        order.add("orderCode", substitution.get("orderCode"));
        order.add("consignmentCode", substitution.get("consignmentCode"));
        order.add("pickerName", substitution.get("pickerName"));
        order.add("currency", currency);
        order.add("products", products);
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        body.add("errors", new JsonArray());
        body.add("data", order);
        return Reply.json(200, body);
    }

    /**
     * Keeps the customer's choices (an out-of-stock item's sku and the substitute's) when the token
     * is open, the consignment is the token's and each choice is one of the item's substitutes.
     */
    private static Reply submit(JsonObject data, Request request) {
        JsonObject substitution = substitution(data, request.query("token"));
        if (substitution == null || !substitution.get("consignmentCode").getAsString().equals(request.query("consignmentCode"))) {
            return failure(CONSIGNMENT_ERROR, "The consignment does not exist");
        }
        if (!open(substitution)) return failure(MISSED_CHANCE, "The time to choose substitutes is over");
        JsonArray chosen = request.json().has("products") ? request.json().getAsJsonArray("products") : new JsonArray();
        for (JsonElement element : chosen) {
            JsonObject choice = element.getAsJsonObject();
            if (!offered(substitution, choice.get("sku").getAsString(), choice.get("substitutedSku").getAsString())) {
                return failure("ALC_016", String.format(Locale.ROOT, "%s is no substitute of %s",
                        choice.get("substitutedSku").getAsString(), choice.get("sku").getAsString()));
            }
        }
        substitution.add("chosen", chosen);
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        body.add("errors", new JsonArray());
        return Reply.json(200, body);
    }

    private static JsonObject substitution(JsonObject data, String token) {
        JsonObject all = data.getAsJsonObject("substitutions");
        return token != null && all.has(token) ? all.getAsJsonObject(token) : null;
    }

    private static boolean open(JsonObject substitution) {
        return substitution.get("remainingTimeInSec").getAsLong() > 0 && !substitution.has("chosen");
    }

    private static boolean offered(JsonObject substitution, String sku, String substitute) {
        for (JsonElement element : substitution.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("sku").getAsString().equals(sku)) {
                for (JsonElement option : item.getAsJsonArray("substitutes")) {
                    if (option.getAsString().equals(substitute)) return true;
                }
            }
        }
        return false;
    }

    /** A catalog product in the substitution's item form, at the given quantity. */
    private static JsonObject product(JsonObject data, String sku, int quantity) {
        JsonObject product = new JsonObject();
        product.addProperty("sku", sku);
        for (JsonElement element : data.getAsJsonObject("catalog").getAsJsonArray("products")) {
            JsonObject catalogProduct = element.getAsJsonObject();
            if (!catalogProduct.get("id").getAsString().equals(sku)) continue;
            JsonObject name = new JsonObject();
            name.add("en", catalogProduct.get("name"));
            name.add("ar", catalogProduct.get("name"));
            product.add("name", name);
            double price = catalogProduct.get("price").getAsDouble();
            product.addProperty("unitPrice", String.format(Locale.ROOT, "%.2f", price));
            product.addProperty("totalPrice", String.format(Locale.ROOT, "%.2f", price * quantity));
        }
        product.addProperty("quantity", String.valueOf(quantity));
        product.addProperty("imgUrl", "");
        return product;
    }

    private static Reply failure(String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", code);
        error.addProperty("errorMessage", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject body = new JsonObject();
        body.addProperty("success", false);
        body.add("errors", errors);
        return Reply.json(200, body);
    }
}
