// Stands in for the backend endpoints of the product page: its promotion banners and the share
// offers of a product (network.api2.LoyaltyShareApi), and the product's details; and Tabby's
// instalment page that the product page opens (Endpoints.TABBY_PROMOS_URL). Part of BackendServer.
//
// pdp.json "pdp" holds the banners (with the ids of the products they show on) and the share
// offers (per product, with the points earned per unit of price), the reviews of each product (a
// posted review is added to them), the number of gallery pictures, the warranties its offer carries, the other sellers that offer it and the notify-me requests. The
// products whose offer the store fulfils (fulfilledByCarrefour) carry isFBC, and fresh-cut products
// their cutting and packing options with the SKU of each combination (freshcuts). The
// product details are rendered from the products of catalog.json.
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
        // the page is the folder itself: its last segment is empty
        router.add("GET", "/promos/product-page/installments/{country}/{page}", request -> installments(data, request));
        router.add("POST", "/{version}/products/{storeId}/{language}/{productId}/reviews", request ->
                addReview(data, request.param("productId"), request.json()));
        // NotifyMeApi's path under the V1 base; the product page puts the product id where the store id stands
        router.add("GET", "/v1/v1/notify-me/{productId}/{language}", request -> notifyMe(data, request));
    }

    /**
     * ReviewBody {userName, postedFrom, rating, reviewText}: a rating of 1 to 5 and a text are
     * required; the review is added to the product's reviews (AddReviewResponse, 201).
     */
    private static Reply addReview(JsonObject data, String productId, JsonObject body) {
        if (product(data, productId) == null) return Reply.error(404, "No product " + productId);
        double rating = body.has("rating") ? Double.parseDouble(body.get("rating").getAsString()) : 0;
        String text = body.has("reviewText") ? body.get("reviewText").getAsString().trim() : "";
        if (rating < 1 || rating > 5) return Reply.error(400, "rating must be 1 to 5");
        if (text.isEmpty()) return Reply.error(400, "reviewText is required");
        JsonObject reviews = data.getAsJsonObject("pdp").getAsJsonObject("reviews");
        if (!reviews.has(productId)) reviews.add(productId, new JsonArray());
        JsonArray list = reviews.getAsJsonArray(productId);
        JsonObject review = new JsonObject();
        review.addProperty("id", "rv-" + productId + "-" + (list.size() + 1));
        review.addProperty("rating", rating);
        review.addProperty("comment", text);
        String name = body.has("userName") ? body.get("userName").getAsString() : "";
        review.addProperty("alias", name);
        review.addProperty("date", java.time.LocalDate.now().toString());
        list.add(review);
        JsonObject reply = new JsonObject();
        reply.add("data", review);
        return Reply.json(201, reply);
    }

    /**
     * The product's warranty plans as a cart entry's product carries them (serviceProducts: CartProduct's
     * code, onlineName and price in the store's currency); empty for a product without plans.
     */
    static JsonArray plans(JsonObject settings, JsonObject data, String productId) {
        JsonArray plans = new JsonArray();
        JsonObject warranty = data.getAsJsonObject("pdp").getAsJsonObject("warranties").getAsJsonObject(productId);
        if (warranty == null) return plans;
        for (JsonElement element : warranty.getAsJsonArray("serviceProducts")) {
            JsonObject plan = element.getAsJsonObject();
            JsonObject product = new JsonObject();
            product.add("code", plan.get("code"));
            product.add("name", plan.get("title"));
            product.add("onlineName", plan.get("title"));
            product.add("yearOfWarranty", plan.get("yearsOfWarranty"));
            product.add("price", CartHandlers.price(settings, plan.get("price").getAsDouble()));
            plans.add(product);
        }
        return plans;
    }

    /** A cart entry's serviceEntries: the product's warranty plan of that code, one for each unit of the entry. */
    static JsonArray serviceEntries(JsonObject settings, JsonObject data, String productId, String planCode, double quantity) {
        JsonArray entries = new JsonArray();
        for (JsonElement element : plans(settings, data, productId)) {
            JsonObject product = element.getAsJsonObject();
            if (!product.get("code").getAsString().equals(planCode)) continue;
            JsonObject entry = new JsonObject();
            entry.add("product", product);
            entry.add("basePrice", product.get("price"));
            entry.addProperty("quantity", quantity);
            entry.add("totalPrice", CartHandlers.price(settings, product.getAsJsonObject("price").get("value").getAsDouble() * quantity));
            entries.add(entry);
        }
        return entries;
    }

    /** NotifyMeResponse: records the customer's (header userId) alert for an out-of-stock product. */
    private static Reply notifyMe(JsonObject data, Request request) {
        String productId = request.param("productId");
        if (product(data, productId) == null) return Reply.error(404, "No product " + productId);
        if (CartHandlers.stock(data, productId).get("stock").getAsInt() > 0) {
            return Reply.error(400, productId + " is in stock");
        }
        JsonObject alert = new JsonObject();
        alert.addProperty("productId", productId);
        alert.addProperty("userId", request.header("userId"));
        data.getAsJsonObject("pdp").getAsJsonArray("notifyMe").add(alert);
        return Reply.ok(alert);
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
     * Tabby's instalment page for a price (HTML): the price split in the instalments the country's
     * store configures (checkout.tabby.installments).
     */
    private static Reply installments(JsonObject data, Request request) {
        String price = request.query("price");
        String currency = request.query("currency");
        if (price == null || currency == null) return Reply.error(400, "price and currency are required");
        JsonObject tabby = null;
        for (JsonElement country : data.getAsJsonArray("countries")) {
            if (!country.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(request.param("country"))) continue;
            JsonObject store = data.getAsJsonObject("stores").getAsJsonObject(country.getAsJsonObject().get("storeId").getAsString());
            JsonObject checkout = store == null ? null : store.getAsJsonObject("configuration").getAsJsonObject("checkout");
            tabby = checkout == null ? null : checkout.getAsJsonObject("tabby");
        }
        if (tabby == null) return Reply.error(404, "No instalments in " + request.param("country"));
        int count = tabby.get("installments").getAsInt();
        String each = String.format(java.util.Locale.ENGLISH, "%.2f", Double.parseDouble(price) / count);
        return Reply.html(200, "<html><head><title>Tabby</title></head><body><h1>Split in " + count
                + "</h1><p>" + count + " interest-free payments of " + currency + " " + each + "</p></body></html>");
    }

    /**
     * ProductServiceResponse, bare: the product with its categories, reviews and one offer priced in AED
     * (then one for each other seller, at its price), with the stock and order limit the cart holds
     * for it (CartHandlers) and its warranty plans; a product with an age check carries ageDisclaimer.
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
        if (product.has("soldByWeight") && product.get("soldByWeight").getAsBoolean()) {
            quantity.addProperty("units", "Kilo");
            quantity.add("minToOrder", product.get("minimumWeightToOrder"));
            quantity.add("increments", product.get("weightIncrement"));
        }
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
        if (data.getAsJsonObject("pdp").getAsJsonArray("fulfilledByCarrefour").contains(new JsonPrimitive(productId))) {
            offer.addProperty("isFBC", true);
        }
        if (SubscriptionHandlers.subscribable(data, productId)) {
            JsonObject indicators = new JsonObject();
            JsonArray buying = new JsonArray();
            buying.add("SUBSCRIBABLE");
            indicators.add("BUYING", buying);
            offer.add("purchaseIndicators", indicators);
        }
        JsonObject warranty = data.getAsJsonObject("pdp").getAsJsonObject("warranties").getAsJsonObject(productId);
        if (warranty != null) {
            offer.addProperty("hasWarranty", true);
            offer.add("warrantyType", warranty.get("warrantyType"));
            offer.add("warrantyMessage", warranty.get("warrantyMessage"));
            JsonObject services = new JsonObject();
            // the extended plans, and the accidental damage cover a product may have besides
            for (String kind : new String[] {"serviceProducts", "accidentalWarranty"}) {
                if (!warranty.has(kind)) continue;
                JsonArray plans = new JsonArray();
                for (JsonElement element : warranty.getAsJsonArray(kind)) {
                    JsonObject plan = element.getAsJsonObject().deepCopy();
                    JsonObject planPrice = new JsonObject();
                    planPrice.addProperty("currencyISO", "AED");
                    planPrice.add("value", plan.remove("price"));
                    plan.add("price", planPrice);
                    plans.add(plan);
                }
                services.add(kind, plans);
            }
            offer.add("serviceProducts", services);
        }
        JsonArray offers = new JsonArray();
        offers.add(offer);
        JsonArray sellers = data.getAsJsonObject("pdp").getAsJsonObject("sellers").getAsJsonArray(productId);
        if (sellers != null) {
            for (JsonElement element : sellers) {
                JsonObject seller = element.getAsJsonObject();
                JsonObject other = offer.deepCopy();
                other.addProperty("offerId", productId + "-" + (offers.size() + 1));
                other.add("shop", seller.get("shop"));
                JsonObject otherPrice = other.getAsJsonArray("stores").get(0).getAsJsonObject().getAsJsonObject("price");
                otherPrice.add("value", seller.get("price"));
                otherPrice.getAsJsonObject("original").addProperty("value", seller.get("price").getAsString());
                offers.add(other);
            }
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("id", productId);
        detail.addProperty("title", product.get("name").getAsString());
        detail.add("categories", categories);
        JsonObject attributes = new JsonObject();
        attributes.addProperty("productType", product.getAsJsonArray("categories").contains(new JsonPrimitive("NFEL")) ? "NONFOOD" : "FOOD");
        detail.add("attributes", attributes);
        JsonArray media = new JsonArray();
        JsonElement pictures = data.getAsJsonObject("pdp").getAsJsonObject("gallery").get(productId);
        for (int i = 1; pictures != null && i <= pictures.getAsInt(); i++) {
            JsonObject image = new JsonObject();
            image.addProperty("format", "pdp");
            image.addProperty("imageType", "gallery");
            image.addProperty("url", "/media/products/" + productId + "-" + i + ".png");
            media.add(image);
        }
        detail.add("media", media);
        JsonElement reviews = data.getAsJsonObject("pdp").getAsJsonObject("reviews").get(productId);
        if (reviews != null) detail.add("reviews", reviews);
        JsonElement freshcuts = data.getAsJsonObject("pdp").getAsJsonObject("freshcuts").get(productId);
        if (freshcuts != null) detail.add("freshcuts", freshcuts);
        detail.add("offers", offers);
        if (product.has("ageDisclaimer")) detail.add("ageDisclaimer", product.get("ageDisclaimer"));
        JsonArray products = new JsonArray();
        products.add(detail);
        JsonObject result = new JsonObject();
        result.add("products", products);
        return Reply.json(200, result);
    }
}
