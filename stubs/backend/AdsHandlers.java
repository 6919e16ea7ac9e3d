// Stands in for the ad services (not rebuilt): the sponsored products of a search or a category
// (SponsorListingService's sponsored/products), the retail media banners of a page and the
// tracking events (CriteoTrackingApi's adtech/rmp banners and track-event), and the ads of a page's
// placements (CriteoCarouselApi's adtech/rmp/ads: its sponsored carousel and brand shelves). The products the
// store marks sponsored, with their campaigns, and the brand banners are seeded in ads.json; the
// products themselves are the catalog's (catalog.json). Each sponsored product and banner carries
// tracking links back to this server, whose hits (impressions, clicks, loads) are kept with the
// reported events and orders in "ads" "reports". It also stands in for the recommendation service
// (RelevanceApi's relevance placements): each placement asked gets the catalog's products beside
// the product viewed (its top category) or those holding the keyword. Part of BackendServer.
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

final class AdsHandlers {

    /** The tracking kinds a sponsored product or banner links (TrackingUrlsConstants). */
    private static final String[] KINDS = {"viewTrackingUrl", "clickTrackingUrl", "loadTrackingUrl", "addToCartTrackingUrl"};

    private AdsHandlers() {
    }

    static void register(Router router, JsonObject data) {
        router.add("GET", "/{version}/sponsored/products", request -> sponsored(data, request));
        router.add("POST", "/{version}/sponsored/report/orders", request -> {
            report(data, "order", request.json());
            return Reply.json(200, new JsonPrimitive("reported"));
        });
        router.add("GET", "/{version}/adtech/rmp/banners/{page}", request ->
                Reply.json(200, banners(data, request.param("page"), request.query("category"), request.query("keywords"))));
        router.add("POST", "/{version}/adtech/rmp/track-event/{event}", request -> event(data, request));
        router.add("GET", "/{version}/adtech/rmp/ads/{page}", request -> pageAds(data, request.param("page")));
        router.add("POST", "/{version}/relevance/{storeId}/{language}/products/{productId}", request ->
                placements(data, request.json(), request.param("productId")));
        router.add("POST", "/{version}/relevance/{storeId}/{language}/keyword", request -> JfuHandlers.personal(request.json())
                ? JfuHandlers.placements(data, request) : placements(data, request.json(), null));
        router.add("GET", "/{version}/adtech/rmp/beacon/{kind}/{id}", request -> {
            JsonObject hit = new JsonObject();
            hit.addProperty("id", request.param("id"));
            return report(data, request.param("kind"), hit);
        });
    }

    private static JsonObject ads(JsonObject data) {
        return data.getAsJsonObject("ads");
    }

    /**
     * SponsorListingResponse: the sponsored products that hold every word of the keyword, or that
     * are in the category, each flagged sponsored with its campaign and tracking links; none for
     * a search that names neither.
     */
    private static Reply sponsored(JsonObject data, Request request) {
        String keyword = request.query("keyword");
        String category = request.query("categoryId");
        if ((keyword == null || keyword.isBlank()) && (category == null || category.isBlank())) {
            return Reply.error(400, "keyword or categoryId is required");
        }
        JsonObject marked = ads(data).getAsJsonObject("sponsored");
        JsonArray products = new JsonArray();
        for (JsonElement element : data.getAsJsonObject("catalog").getAsJsonArray("products")) {
            JsonObject seed = element.getAsJsonObject();
            JsonObject campaign = marked.getAsJsonObject(seed.get("id").getAsString());
            if (campaign == null) continue;
            boolean matches = keyword != null && !keyword.isBlank() ? CatalogHandlers.holdsText(seed, keyword)
                    : seed.getAsJsonArray("categories").toString().contains("\"" + category + "\"");
            if (!matches) continue;
            products.add(sponsoredProduct(data, seed, campaign));
        }
        JsonObject body = new JsonObject();
        body.add("data", products);
        body.add("errors", new JsonArray());
        return Reply.json(200, body);
    }

    /** The catalog's product as an ad: flagged sponsored, with its campaign and tracking links. */
    private static JsonObject sponsoredProduct(JsonObject data, JsonObject seed, JsonObject campaign) {
        JsonObject product = CatalogHandlers.render(data, seed);
        product.addProperty("isSponsored", true);
        product.addProperty("adId", campaign.get("campaignId").getAsString() + "-" + seed.get("id").getAsString());
        product.addProperty("campaignId", campaign.get("campaignId").getAsString());
        product.addProperty("campaignName", campaign.get("campaignName").getAsString());
        product.addProperty("sponsorID", campaign.get("sponsorId").getAsString());
        JsonObject links = new JsonObject();
        links.add("tracking", tracking(seed.get("id").getAsString()));
        // its picture, as the carousels' cards show it
        JsonArray images = new JsonArray();
        images.add(BackendServer.url() + "media/products/" + seed.get("id").getAsString() + "-1.png");
        links.add("defaultImages", images);
        product.add("links", links);
        return product;
    }

    /** Links of each tracking kind to this server's beacon for the ad. */
    private static JsonArray tracking(String id) {
        JsonArray links = new JsonArray();
        for (String kind : KINDS) {
            JsonObject link = new JsonObject();
            link.addProperty("kind", kind);
            link.addProperty("href", BackendServer.url() + "v1/adtech/rmp/beacon/" + kind + "/" + id);
            links.add(link);
        }
        return links;
    }

    /**
     * CriteoResponse: the banners placed on the page, those for the category asked (or for none
     * in particular), or for the brand of the product viewed (its "item") or searched for.
     */
    private static JsonObject banners(JsonObject data, String page, String category, String brandOf) {
        JsonArray found = new JsonArray();
        for (JsonElement element : ads(data).getAsJsonArray("banners")) {
            JsonObject banner = element.getAsJsonObject();
            if (!banner.getAsJsonArray("pages").toString().contains("\"" + page + "\"")) continue;
            if (banner.has("categories") && (category == null
                    || !banner.getAsJsonArray("categories").toString().contains("\"" + category + "\""))) continue;
            if (brandOf != null && !brandOf.toLowerCase().contains(banner.get("brand").getAsString().toLowerCase())) continue;
            JsonObject ad = new JsonObject();
            for (Map.Entry<String, JsonElement> field : banner.entrySet()) {
                if (!field.getKey().equals("pages") && !field.getKey().equals("categories")) ad.add(field.getKey(), field.getValue());
            }
            ad.addProperty("brand_name", banner.get("brand").getAsString());
            ad.add("tracking", tracking(banner.get("placement_id").getAsString()));
            found.add(ad);
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("statusCode", 200);
        JsonObject body = new JsonObject();
        body.add("meta", meta);
        body.add("data", found);
        return body;
    }

    /**
     * Keeps the event with its fields, and answers the banners placed for it: a product viewed
     * gets its brand's banner ("item" is the product's id). The carousel's call (the location in
     * its query rather than in headers) gets them in CriteoBannerV2Response, with the sponsored
     * products of the viewed product's top category under the product page's placement.
     */
    private static Reply event(JsonObject data, Request request) {
        JsonObject fields = request.json();
        report(data, request.param("event"), fields);
        JsonObject viewed = null;
        if (fields.has("item")) {
            for (JsonElement element : data.getAsJsonObject("catalog").getAsJsonArray("products")) {
                JsonObject product = element.getAsJsonObject();
                if (product.get("id").getAsString().equals(fields.get("item").getAsString())) viewed = product;
            }
        }
        JsonObject body = fields.has("item") && viewed == null ? banners(data, "none", null, null)
                : banners(data, request.param("event"), null, viewed == null ? null : viewed.get("brand").getAsString());
        if (request.query("areaCode") == null && request.query("areacode") == null && request.query("latitude") == null) {
            return Reply.json(200, body);
        }
        JsonObject result = new JsonObject();
        result.add("banners", body.get("data"));
        JsonObject placements = new JsonObject();
        if (viewed != null) {
            JsonArray products = new JsonArray();
            JsonObject marked = ads(data).getAsJsonObject("sponsored");
            JsonElement top = viewed.getAsJsonArray("categories").get(0);
            for (JsonElement element : data.getAsJsonObject("catalog").getAsJsonArray("products")) {
                JsonObject product = element.getAsJsonObject();
                JsonObject campaign = marked.getAsJsonObject(product.get("id").getAsString());
                if (campaign != null && product != viewed && product.getAsJsonArray("categories").get(0).equals(top)) {
                    products.add(withOffer(sponsoredProduct(data, product, campaign)));
                }
            }
            if (!products.isEmpty()) {
                JsonObject placement = new JsonObject();
                placement.add("products", products);
                placements.add(ads(data).get("productPagePlacement").getAsString(), placement);
            }
        }
        result.add("sponsoredProduct", placements);
        body.add("data", result);
        return Reply.json(200, body);
    }

    /**
     * CriteoBannerV2Response for the ad placements of a page: its sponsored carousel ("carousels"
     * names the page's placement) gets every sponsored product, and each banner placed on the page
     * is a brand shelf that gets, under its placement, the banner as its rendering and the brand's
     * sponsored products. The request is kept with the reports (kind "ads", the page as its id).
     */
    private static Reply pageAds(JsonObject data, String page) {
        JsonObject asked = new JsonObject();
        asked.addProperty("id", page);
        report(data, "ads", asked);
        JsonObject marked = ads(data).getAsJsonObject("sponsored");
        JsonArray catalog = data.getAsJsonObject("catalog").getAsJsonArray("products");
        JsonObject carousel = new JsonObject();
        JsonElement placement = ads(data).getAsJsonObject("carousels").get(page);
        if (placement != null) carousel.add(placement.getAsString(), placed(data, catalog, marked, null, null));
        JsonObject shelves = new JsonObject();
        for (JsonElement element : banners(data, page, null, null).getAsJsonArray("data")) {
            JsonObject banner = element.getAsJsonObject();
            shelves.add(banner.get("placement_id").getAsString(),
                    placed(data, catalog, marked, banner.get("brand").getAsString(), banner));
        }
        JsonObject result = new JsonObject();
        result.add("banners", new JsonArray());
        result.add("carousel", carousel);
        result.add("brandShelves", shelves);
        JsonObject meta = new JsonObject();
        meta.addProperty("statusCode", 200);
        JsonObject body = new JsonObject();
        body.add("meta", meta);
        body.add("data", result);
        return Reply.json(200, body);
    }

    /** FlagshipData: the sponsored products (of the brand, when one is given) and the rendering. */
    private static JsonObject placed(JsonObject data, JsonArray catalog, JsonObject marked, String brand, JsonObject rendering) {
        JsonArray products = new JsonArray();
        for (JsonElement element : catalog) {
            JsonObject product = element.getAsJsonObject();
            JsonObject campaign = marked.getAsJsonObject(product.get("id").getAsString());
            if (campaign != null && (brand == null || brand.equals(product.get("brand").getAsString()))) {
                products.add(withOffer(sponsoredProduct(data, product, campaign)));
            }
        }
        JsonObject placed = new JsonObject();
        placed.add("products", products);
        if (rendering != null) placed.add("rendering", rendering);
        return placed;
    }

    /**
     * PlacementResponse: the placements asked ("placements", each its "placement") with the
     * products recommended beside the product viewed (the others of its top category) or for the
     * "keyword", dealt among them in turn; a placement left with none is left out. An unknown
     * product answers 404.
     */
    private static Reply placements(JsonObject data, JsonObject asked, String productId) {
        JsonObject viewed = null;
        JsonArray catalog = data.getAsJsonObject("catalog").getAsJsonArray("products");
        for (JsonElement element : catalog) {
            if (element.getAsJsonObject().get("id").getAsString().equals(productId)) viewed = element.getAsJsonObject();
        }
        if (productId != null && viewed == null) return Reply.error(404, "unknown product " + productId);
        String keyword = asked.has("keyword") && !asked.get("keyword").isJsonNull() ? asked.get("keyword").getAsString() : null;
        JsonArray products = new JsonArray();
        for (JsonElement element : catalog) {
            JsonObject product = element.getAsJsonObject();
            boolean beside = viewed != null ? product != viewed
                    && product.getAsJsonArray("categories").get(0).equals(viewed.getAsJsonArray("categories").get(0))
                    : keyword != null && !keyword.isBlank() && CatalogHandlers.holdsText(product, keyword);
            if (beside && products.size() < 10) products.add(withOffer(CatalogHandlers.render(data, product)));
        }
        // the products are dealt among the placements asked, in turn
        JsonArray slots = asked.getAsJsonArray("placements");
        JsonArray placements = new JsonArray();
        for (int i = 0; i < slots.size(); i++) {
            JsonArray dealt = new JsonArray();
            for (int j = i; j < products.size(); j += slots.size()) dealt.add(products.get(j));
            if (dealt.isEmpty()) continue;
            JsonObject placement = new JsonObject();
            placement.addProperty("placement", slots.get(i).getAsJsonObject().get("placement").getAsString());
            placement.addProperty("strategyName", viewed != null ? "similar_items" : "search_results");
            placement.addProperty("strategyMessage", viewed != null ? "Customers also viewed" : "Picked for your search");
            placement.add("products", dealt);
            placements.add(placement);
        }
        JsonObject result = new JsonObject();
        result.add("placements", placements);
        result.addProperty("rcs", "rcs-" + (productId != null ? productId : "keyword"));
        JsonObject body = new JsonObject();
        body.add("data", result);
        return Reply.json(200, body);
    }

    /** A carousel's product: its first offer carries its seller and purchase indicators. */
    static JsonObject withOffer(JsonObject product) {
        JsonObject offer = product.getAsJsonArray("offers").get(0).getAsJsonObject();
        offer.addProperty("sellerName", "The store");
        offer.addProperty("shopId", "");
        offer.addProperty("type", "");
        JsonObject indicators = new JsonObject();
        indicators.add("BUYING", new JsonArray());
        indicators.add("SHIPPING", new JsonArray());
        offer.add("purchaseIndicators", indicators);
        return product;
    }

    /** Keeps what was reported: its kind and fields. */
    private static Reply report(JsonObject data, String kind, JsonObject fields) {
        JsonObject entry = fields.deepCopy();
        entry.addProperty("kind", kind);
        ads(data).getAsJsonArray("reports").add(entry);
        return Reply.empty(204);
    }
}
