// Stands in for the backend's search helpers (network.api2.SearchApi's autosuggest and
// app.remote.api.TrendingSearchApi): the suggestions for what the user types, computed from the
// catalog's products (catalog.json), and a store's trending search terms (search.json
// "trendingSearches", by store id). The search results themselves are CatalogHandlers'. Part of
// BackendServer.
package backend;

import backend.Router.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

final class SearchHandlers {

    /** As many suggestions as the search bar shows. */
    static final int SUGGESTIONS = 6;

    private SearchHandlers() {
    }

    static void register(Router router, JsonObject data) {
        router.add("GET", "/{version}/search/autosuggest", request -> suggest(data, request.query("keyword")));
        router.add("GET", "/{version}/search/{storeId}/{language}/trending", request ->
                trending(data, request.param("storeId")));
    }

    /**
     * AutoSuggest: the names of the products that hold every word of the keyword (name or brand,
     * ignoring case), each with its top category; none for a keyword that matches nothing.
     */
    private static Reply suggest(JsonObject data, String keyword) {
        if (keyword == null || keyword.isBlank()) return Reply.error(400, "keyword is required");
        JsonObject catalog = data.getAsJsonObject("catalog");
        String[] words = keyword.toLowerCase(Locale.ROOT).trim().split("\\s+");
        Set<String> seen = new LinkedHashSet<>();
        JsonArray suggestions = new JsonArray();
        for (JsonElement element : catalog.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            String name = product.get("name").getAsString();
            String haystack = (name + " " + product.get("brand").getAsString()).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : words) all &= haystack.contains(word);
            if (!all || !seen.add(name) || suggestions.size() == SUGGESTIONS) continue;
            String category = product.getAsJsonArray("categories").get(0).getAsString();
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("asg_docId", product.get("id").getAsString());
            suggestion.addProperty("asg_image_url", "");
            suggestion.addProperty("asg_text", name);
            suggestion.addProperty("asg_url", "");
            suggestion.addProperty("plp_txt", "");
            suggestion.addProperty("asg_text_category", catalog.getAsJsonObject("categoryNames").get(category).getAsString());
            suggestion.addProperty("asg_text_category_id", category);
            suggestion.addProperty("asg_brand_id", "");
            suggestion.addProperty("asg_text_type", "");
            suggestion.addProperty("asg_weight", 1.0);
            suggestion.addProperty("is_category_visible_ui", true);
            suggestions.add(suggestion);
        }
        JsonObject body = new JsonObject();
        body.add("data", suggestions);
        return Reply.json(200, body);
    }

    /** SearchTrendingResponse: the store's terms, ranked in their seed order; none for another store. */
    private static Reply trending(JsonObject data, String storeId) {
        JsonArray terms = data.getAsJsonObject("trendingSearches").getAsJsonArray(storeId);
        JsonArray results = new JsonArray();
        if (terms != null) {
            for (JsonElement term : terms) {
                JsonObject result = new JsonObject();
                result.addProperty("searchTerm", term.getAsString());
                result.addProperty("rank", results.size() + 1);
                results.add(result);
            }
        }
        JsonObject body = new JsonObject();
        body.add("trendingSearchResults", results);
        return Reply.json(200, body);
    }
}
