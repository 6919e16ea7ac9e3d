// Stands in for the backend endpoints of the post-order area: the buy-again preview
// (app.network.orders.BuyAgainApi), which prices the chosen items of a past order again. Part of
// BackendServer.
//
// orders.json "buyAgain.limits" holds, per product id, the order limits and the stock that the
// preview's products carry; names come from the products of catalog.json.
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class OrdersHandlers {

    private OrdersHandlers() {
    }

    static void register(Router router, JsonObject data) {
        router.add("POST", "/{version}/orders/{storeId}/{lang}/buyagain/preview", request -> preview(data, request));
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
}
