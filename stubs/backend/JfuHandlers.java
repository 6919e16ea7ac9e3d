// Stands in for the personalised page's banners (BannerApi's jfy banners) and answers the
// recommendation service's just-for-you placements (personal_page.just_for_you_app_rank1 to 6,
// which AdsHandlers hands on here) with the signed-in user's picks: the catalog's products of the
// top categories that the user's wishlists hold, the wishlisted ones first. Part of BackendServer.
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

final class JfuHandlers {

    private static final String PERSONAL_SLOT = "personal_page.just_for_you_app_rank";

    private JfuHandlers() {
    }

    static void register(Router router, JsonObject data) {
        router.add("GET", "/{version}/jfy/{storeId}/{language}/banners", request -> banners(data, request));
    }

    /** Whether the placements asked are the just-for-you page's own. */
    static boolean personal(JsonObject asked) {
        JsonArray slots = asked.getAsJsonArray("placements");
        return slots != null && !slots.isEmpty()
                && slots.get(0).getAsJsonObject().get("placement").getAsString().startsWith(PERSONAL_SLOT);
    }

    /**
     * JfuBanners: "nonemptybanners" has a banner for each top category of the user's wishlisted
     * products (none for a guest), "emptybanners" one for each of the store's top categories; each
     * links the category's listing. An unknown store answers 404.
     */
    private static Reply banners(JsonObject data, Request request) {
        String store = request.param("storeId");
        if (!data.getAsJsonObject("stores").has(store)) return Reply.error(404, "unknown store " + store);
        Set<String> all = new LinkedHashSet<>();
        for (JsonElement product : catalog(data)) all.add(topCategory(product.getAsJsonObject()));
        JsonObject banners = new JsonObject();
        banners.add("emptybanners", banners(store, request.param("language"), all));
        banners.add("nonemptybanners", banners(store, request.param("language"), wishlistedCategories(data, request)));
        return Reply.json(200, banners);
    }

    private static JsonArray banners(String store, String language, Set<String> categories) {
        JsonArray banners = new JsonArray();
        for (String category : categories) {
            JsonObject banner = new JsonObject();
            banner.addProperty("imageUrl", BackendServer.url() + "media/banners/jfy-" + category + ".png");
            banner.addProperty("link", "/" + store + "/" + language + "/c/" + category);
            banners.add(banner);
        }
        return banners;
    }

    /**
     * PlacementResponse of the just-for-you placements: the user's picks dealt among them in turn;
     * none for a guest or a user whose wishlists are empty, which the page shows as its empty state.
     */
    static Reply placements(JsonObject data, Request request) {
        Set<String> categories = wishlistedCategories(data, request);
        Set<String> wishlisted = wishlistedProducts(data, request);
        JsonArray picks = new JsonArray();
        for (boolean first : new boolean[] {true, false}) {
            for (JsonElement element : catalog(data)) {
                JsonObject product = element.getAsJsonObject();
                if (wishlisted.contains(product.get("id").getAsString()) == first && categories.contains(topCategory(product))
                        && picks.size() < 12) {
                    picks.add(AdsHandlers.withOffer(CatalogHandlers.render(data, product)));
                }
            }
        }
        JsonArray slots = request.json().getAsJsonArray("placements");
        JsonArray placements = new JsonArray();
        for (int i = 0; i < slots.size(); i++) {
            JsonArray dealt = new JsonArray();
            for (int j = i; j < picks.size(); j += slots.size()) dealt.add(picks.get(j));
            if (dealt.isEmpty()) continue;
            JsonObject placement = new JsonObject();
            placement.add("placement", slots.get(i).getAsJsonObject().get("placement"));
            placement.addProperty("strategyName", "personal_picks");
            placement.addProperty("strategyMessage", "Picked for you");
            placement.add("products", dealt);
            placements.add(placement);
        }
        JsonObject result = new JsonObject();
        result.add("placements", placements);
        result.addProperty("rcs", "rcs-personal");
        JsonObject body = new JsonObject();
        body.add("data", result);
        return Reply.json(200, body);
    }

    private static JsonArray catalog(JsonObject data) {
        return data.getAsJsonObject("catalog").getAsJsonArray("products");
    }

    private static String topCategory(JsonObject product) {
        return product.getAsJsonArray("categories").get(0).getAsString();
    }

    /** The ids of the products in the signed-in user's wishlists; none for a guest. */
    private static Set<String> wishlistedProducts(JsonObject data, Request request) {
        Set<String> ids = new LinkedHashSet<>();
        JsonObject customer = LoginHandlers.signedIn(data, request);
        if (customer == null || !data.has("wishlists")) return ids;
        JsonElement lists = data.getAsJsonObject("wishlists").get(customer.get("id").getAsString());
        if (lists == null) return ids;
        for (JsonElement list : lists.getAsJsonArray()) {
            for (JsonElement product : list.getAsJsonObject().getAsJsonArray("products")) {
                ids.add(product.getAsJsonObject().get("productId").getAsString());
            }
        }
        return ids;
    }

    private static Set<String> wishlistedCategories(JsonObject data, Request request) {
        Set<String> ids = wishlistedProducts(data, request);
        Set<String> categories = new LinkedHashSet<>();
        for (JsonElement product : catalog(data)) {
            if (ids.contains(product.getAsJsonObject().get("id").getAsString())) categories.add(topCategory(product.getAsJsonObject()));
        }
        return categories;
    }
}
