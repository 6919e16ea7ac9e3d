// Stands in for the backend endpoints of the product page: its promotion banners and the share
// offers of a product (network.api2.LoyaltyShareApi), and the product's details. Part of
// BackendServer.
//
// pdp.json "pdp" holds the banners (with the ids of the products they show on) and the share
// offers (per product, with the points earned per unit of price). The product details are
// rendered from the products of catalog.json.
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class PdpHandlers {

    private PdpHandlers() {
    }

    static void register(Router router, JsonObject data) {
        router.add("GET", "/{version}/pdp/promotion-banners", request ->
                promotionBanners(data, request.query("productId")));
        router.add("POST", "/{version}/loyalty/share-offers", request -> shareOffers(data, request));
        router.add("GET", "/{version}/products/{storeId}/{language}/product/{productId}", request ->
                productDetails(data, request.param("productId")));
    }

    private static JsonObject product(JsonObject data, String productId) {
        for (JsonElement element : data.getAsJsonObject("catalog").getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if (product.get("id").getAsString().equals(productId)) return product;
        }
        return null;
    }

    /** BaseResponse-shaped PromotionBannerResponse: the banners that name the product. */
    private static Reply promotionBanners(JsonObject data, String productId) {
        if (productId == null || product(data, productId) == null) {
            return Reply.error(404, "No product " + productId);
        }
        JsonArray banners = new JsonArray();
        for (JsonElement element : data.getAsJsonObject("pdp").getAsJsonArray("promotionBanners")) {
            JsonObject banner = element.getAsJsonObject();
            if (!banner.getAsJsonArray("products").contains(new JsonPrimitive(productId))) continue;
            JsonObject rendered = banner.deepCopy();
            rendered.remove("products");
            banners.add(rendered);
        }
        JsonObject result = new JsonObject();
        result.add("promotionBanners", banners);
        return Reply.ok(result);
    }

    /** ShareOfferDetailResponse, bare: the product's offers with the points the asked quantity and price earn. */
    private static Reply shareOffers(JsonObject data, Request request) {
        JsonObject body = request.json();
        String sku = body.has("sku_code") ? body.get("sku_code").getAsString() : null;
        if (sku == null || product(data, sku) == null) return Reply.error(404, "No product " + sku);
        if (!body.has("card_number") || body.get("card_number").getAsString().isEmpty()) {
            return Reply.error(400, "card_number is required");
        }
        int quantity = body.has("qty") ? body.get("qty").getAsInt() : 1;
        double unitPrice = body.has("unit_price") ? body.get("unit_price").getAsDouble() : 0;
        JsonArray offers = new JsonArray();
        for (JsonElement element : data.getAsJsonObject("pdp").getAsJsonArray("shareOffers")) {
            JsonObject offer = element.getAsJsonObject();
            if (!offer.get("sku").getAsString().equals(sku)) continue;
            JsonObject rendered = offer.deepCopy();
            rendered.remove("sku");
            rendered.remove("pointsPerUnit");
            rendered.addProperty("points_rewarded",
                    Math.floor(offer.get("pointsPerUnit").getAsDouble() * unitPrice * quantity));
            rendered.addProperty("accepted", false);
            offers.add(rendered);
        }
        JsonObject result = new JsonObject();
        result.addProperty("sku_code", sku);
        result.add("offers", offers);
        return Reply.json(200, result);
    }

    /**
     * ProductServiceResponse, bare: the product with its categories and one offer priced in AED, with
     * the stock and order limit the cart holds for it (CartHandlers).
     */
    private static Reply productDetails(JsonObject data, String productId) {
        JsonObject product = product(data, productId);
        if (product == null) return Reply.error(404, "No product " + productId);
        JsonObject names = data.getAsJsonObject("catalog").getAsJsonObject("categoryNames");
        JsonArray categories = new JsonArray();
        int level = 0;
        for (JsonElement id : product.getAsJsonArray("categories")) {
            JsonObject category = new JsonObject();
            category.addProperty("level", level++);
            category.addProperty("id", id.getAsString());
            category.addProperty("name", names.get(id.getAsString()).getAsString());
            categories.add(category);
        }
        JsonObject original = new JsonObject();
        original.addProperty("value", String.valueOf(product.get("price").getAsDouble()));
        JsonObject price = new JsonObject();
        price.addProperty("currencyISO", "AED");
        price.add("value", product.get("price"));
        price.add("original", original);
        JsonObject stock = CartHandlers.stock(data, productId);
        JsonObject indicator = new JsonObject();
        indicator.addProperty("status", stock.get("stock").getAsInt() > 0 ? "instock" : "outofstock");
        indicator.add("value", stock.get("stock"));
        JsonObject quantity = new JsonObject();
        quantity.addProperty("minToOrder", 1);
        quantity.add("maxToOrder", stock.get("maxToOrder"));
        quantity.addProperty("increments", 1);
        quantity.add("stockIndicator", indicator);
        JsonObject store = new JsonObject();
        store.add("price", price);
        store.add("quantity", quantity);
        JsonArray stores = new JsonArray();
        stores.add(store);
        JsonObject offer = new JsonObject();
        offer.addProperty("offerId", productId + "-1");
        offer.addProperty("shop", product.get("brand").getAsString());
        offer.add("stores", stores);
        JsonArray offers = new JsonArray();
        offers.add(offer);
        JsonObject detail = new JsonObject();
        detail.addProperty("id", productId);
        detail.addProperty("title", product.get("name").getAsString());
        detail.add("categories", categories);
        detail.add("media", new JsonArray());
        detail.add("offers", offers);
        JsonArray products = new JsonArray();
        products.add(detail);
        JsonObject result = new JsonObject();
        result.add("products", products);
        return Reply.json(200, result);
    }
}
