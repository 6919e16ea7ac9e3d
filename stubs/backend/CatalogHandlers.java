// Stands in for the backend endpoints of the product listings: a category's products with its
// facets, sorts and pages (catalog.api.CategoryApi), a category's sub-category facets
// (network.api2.CategoryApi), the text search over products and the products of given ids
// (app.api.ProductsApi, the CMS carousels). Part of BackendServer.
//
// catalog.json "catalog" holds the products (id, name, brand, the ids of their category path,
// price, express flag, barcode for some), the category names and the sort options. Every answer is computed from
// the request: the products of the category (and of its sub-categories) that hold the search
// text, narrowed by the filter ("key:code" parts joined by "&", as product.filters.FilterManager
// builds it) and the price range, sorted by sortBy and cut to the asked page.
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class CatalogHandlers {

    static final int DEFAULT_PAGE_SIZE = 20;
    private static final String NON_FOOD = "nonfood";

    private CatalogHandlers() {
    }

    static void register(Router router, JsonObject data) {
        router.add("GET", "/{version}/categories/{categoryId}", request ->
                listing(data, request, request.param("categoryId"), text(request)));
        router.add("GET", "/{version}/categories/{storeId}/{language}/{categoryId}/facets", request ->
                categoryFacets(data, request.param("categoryId")));
        router.add("GET", "/{version}/search/{storeId}/{language}/products", request ->
                listing(data, request, null, text(request)));
        router.add("GET", "/{version}/products/{storeId}/{language}/products", request ->
                byIds(data, request, request.query("ids"), currency(data, request)));
    }

    /** BaseResponse of ProductsResponseData: the products of ids ("[1, 2]" or "1,2") in their order; unknown ids are left out. */
    private static Reply byIds(JsonObject data, Request request, String ids, String currency) {
        if (ids == null || ids.isBlank()) return Reply.error(400, "ids is required");
        JsonObject catalog = data.getAsJsonObject("catalog");
        JsonArray products = new JsonArray();
        for (String id : ids.replaceAll("[\\[\\]\\s]", "").split(",")) {
            for (JsonElement element : catalog.getAsJsonArray("products")) {
                if (element.getAsJsonObject().get("id").getAsString().equals(id)) products.add(render(data, element.getAsJsonObject(), currency, request));
            }
        }
        JsonObject result = new JsonObject();
        result.add("products", products);
        return Reply.ok(result);
    }

    /** The search text: keyword, or query as the category call names it. */
    private static String text(Request request) {
        String keyword = request.query("keyword");
        return keyword != null ? keyword : request.query("query");
    }

    /** BaseResponse of PLPResponseV3 (search: SearchV3Product, the same fields and freeTextSearch). */
    private static Reply listing(JsonObject data, Request request, String categoryId, String text) {
        JsonObject catalog = data.getAsJsonObject("catalog");
        // A CMS page's id (the home page's product grid asks for "home_page") lists the products its grid names.
        JsonObject cmsPage = categoryId == null ? null : data.getAsJsonObject("cms").getAsJsonObject("pages").getAsJsonObject(categoryId);
        // A seller's listing (MKP and a mall shop's id, as the mall's shops open it) lists the products the shop names.
        JsonObject shop = categoryId == null || !categoryId.startsWith("MKP") ? null : mallShop(data, categoryId.substring(3));
        Set<String> pageProducts = cmsPage != null ? pageProducts(data, cmsPage) : shop != null ? shopProducts(shop) : null;
        if (categoryId != null && !catalog.getAsJsonObject("categoryNames").has(categoryId) && pageProducts == null) {
            return Reply.error(404, "No category " + categoryId);
        }
        if (pageProducts != null) categoryId = null;
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement element : catalog.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if (pageProducts != null && !pageProducts.contains(product.get("id").getAsString())) continue;
            if (categoryId != null && !inCategory(product, categoryId)) continue;
            if (text != null && !text.isBlank() && !holdsText(product, text)) continue;
            matching.add(product);
        }
        Map<String, Set<String>> selected = parseFilter(request.query("filter"));
        List<JsonObject> filtered = new ArrayList<>();
        for (JsonObject product : matching) {
            if (passes(product, selected) && inPriceRange(product, request)) filtered.add(product);
        }
        String sort = request.query("sortBy");
        if (sort == null || sort.isEmpty()) sort = "relevance";
        filtered.sort(comparator(sort));

        int page = intQuery(request, "currentPage", 0);
        int size = intQuery(request, "pageSize", DEFAULT_PAGE_SIZE);
        if (size <= 0) return Reply.error(400, "pageSize must be positive");
        int from = Math.min(page * size, filtered.size());
        int to = Math.min(from + size, filtered.size());
        JsonArray products = new JsonArray();
        for (JsonObject product : filtered.subList(from, to)) products.add(render(data, product, currency(data, request), request));

        JsonObject pagination = new JsonObject();
        pagination.addProperty("currentPage", page);
        pagination.addProperty("pageSize", size);
        pagination.addProperty("sort", sort);
        pagination.addProperty("totalPages", (filtered.size() + size - 1) / size);
        pagination.addProperty("totalResults", filtered.size());

        JsonObject result = new JsonObject();
        result.add("facets", facets(catalog, matching, selected, categoryId));
        result.add("filters", new JsonArray());
        result.add("suggestedFilters", new JsonArray());
        result.addProperty("nextOffset", to);
        result.add("pagination", pagination);
        result.add("products", products);
        result.add("sorts", sorts(catalog, sort));
        String title = cmsPage != null ? cmsPage.get("name").getAsString() : shop != null ? shop.get("shopName").getAsString()
                : categoryId != null ? catalog.getAsJsonObject("categoryNames").get(categoryId).getAsString() : text;
        result.addProperty("title", title == null ? "" : title);
        result.addProperty("is_food_category", categoryId != null && categoryId.startsWith("F"));
        result.addProperty("type", categoryId != null || pageProducts != null ? "category" : "search");
        if (categoryId == null && pageProducts == null) {
            result.addProperty("freeTextSearch", text == null ? "" : text);
            result.addProperty("spellCorrection", "");
        }
        return Reply.ok(result);
    }

    /**
     * CategoriesFiltersResponseWrapper, bare: the category's direct sub-categories, each with its own;
     * for "nonfood" (the multi-category listing's tree) the top categories that are no food.
     */
    private static Reply categoryFacets(JsonObject data, String categoryId) {
        JsonObject names = data.getAsJsonObject("catalog").getAsJsonObject("categoryNames");
        boolean nonFood = NON_FOOD.equals(categoryId);
        if (!names.has(categoryId) && !nonFood) return Reply.error(404, "No category " + categoryId);
        JsonArray facets = new JsonArray();
        for (String child : nonFood ? nonFoodTops(names) : children(names, categoryId)) {
            int parentLength = nonFood ? child.length() - 1 : categoryId.length();
            JsonObject facet = new JsonObject();
            facet.addProperty("_id", child);
            facet.addProperty("level", child.length() - parentLength);
            facet.add("name", localizedName(names.get(child).getAsString()));
            JsonArray subCategories = new JsonArray();
            for (String grandChild : children(names, child)) {
                JsonObject sub = new JsonObject();
                sub.addProperty("_id", grandChild);
                sub.addProperty("level", grandChild.length() - parentLength);
                sub.add("name", localizedName(names.get(grandChild).getAsString()));
                sub.addProperty("has_children", !children(names, grandChild).isEmpty());
                sub.addProperty("cta_url", "/c/" + grandChild);
                for (String empty : new String[] {"bg_color", "country", "image", "media_mobile", "media_web", "thumbnail"}) {
                    sub.addProperty(empty, "");
                }
                subCategories.add(sub);
            }
            facet.addProperty("has_children", subCategories.size() > 0);
            facet.add("sub_categories", subCategories);
            facets.add(facet);
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add("facets", facets);
        return Reply.json(200, wrapper);
    }

    /** The top categories (no other id begins their id) that are no food (not F...): NFEL, NFTOB. */
    private static List<String> nonFoodTops(JsonObject names) {
        List<String> tops = new ArrayList<>();
        for (String id : names.keySet()) {
            boolean top = names.keySet().stream().noneMatch(other -> !other.equals(id) && id.startsWith(other));
            if (top && !id.startsWith("F")) tops.add(id);
        }
        return tops;
    }

    /** Ids one character longer than the parent's and starting with it (FFOOD -> FFOOD1, FFOOD2). */
    private static List<String> children(JsonObject names, String parent) {
        List<String> children = new ArrayList<>();
        for (String id : names.keySet()) {
            if (id.length() == parent.length() + 1 && id.startsWith(parent)) children.add(id);
        }
        return children;
    }

    private static JsonArray localizedName(String name) {
        JsonObject entry = new JsonObject();
        entry.addProperty("language", "en");
        entry.addProperty("text", name);
        JsonArray names = new JsonArray();
        names.add(entry);
        return names;
    }

    /** The product ids that the page's product-listing components name (product_ids). */
    private static Set<String> pageProducts(JsonObject data, JsonObject page) {
        Set<String> ids = new LinkedHashSet<>();
        JsonObject components = data.getAsJsonObject("cms").getAsJsonObject("components");
        for (JsonElement id : page.getAsJsonArray("components")) {
            JsonObject component = components.getAsJsonObject(id.getAsString());
            if (component == null || !"product-listing".equals(component.get("type").getAsString())) continue;
            for (JsonElement child : component.getAsJsonArray("components")) {
                JsonArray products = child.getAsJsonObject().getAsJsonArray("product_ids");
                if (products != null) products.forEach(product -> ids.add(product.getAsString()));
            }
        }
        return ids;
    }

    /** The shop of that id in any store's mall (cms.malls), or null. */
    private static JsonObject mallShop(JsonObject data, String shopId) {
        for (Map.Entry<String, JsonElement> mall : data.getAsJsonObject("cms").getAsJsonObject("malls").entrySet()) {
            for (JsonElement shop : mall.getValue().getAsJsonObject().getAsJsonArray("shops")) {
                if (shop.getAsJsonObject().get("shopId").getAsString().equals(shopId)) return shop.getAsJsonObject();
            }
        }
        return null;
    }

    /** The product ids the shop sells (productIds; none when it names none). */
    private static Set<String> shopProducts(JsonObject shop) {
        Set<String> ids = new LinkedHashSet<>();
        JsonArray products = shop.getAsJsonArray("productIds");
        if (products != null) products.forEach(product -> ids.add(product.getAsString()));
        return ids;
    }

    private static boolean inCategory(JsonObject product, String categoryId) {
        for (JsonElement id : product.getAsJsonArray("categories")) {
            if (id.getAsString().equals(categoryId)) return true;
        }
        return false;
    }

    /** Every word of the text appears in the name or brand, ignoring case; or the text is the product's barcode (ean). */
    static boolean holdsText(JsonObject product, String text) {
        if (product.has("ean") && product.get("ean").getAsString().equals(text.trim())) return true;
        String haystack = (product.get("name").getAsString() + " " + product.get("brand").getAsString())
                .toLowerCase(Locale.ROOT);
        for (String word : text.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!haystack.contains(word)) return false;
        }
        return true;
    }

    /**
     * "brand:a&brand:b&category:X" -> {brand=[a, b], category=[X]}; the Now switch's "expressNow:true" is
     * joined to the rest with ":" ("expressNow:true:brand:a" -> {expressNow=[true], brand=[a]}).
     */
    static Map<String, Set<String>> parseFilter(String filter) {
        Map<String, Set<String>> selected = new LinkedHashMap<>();
        if (filter == null || filter.isEmpty()) return selected;
        for (String part : filter.replaceFirst("^expressNow:true:", "expressNow:true&").split("&")) {
            int colon = part.indexOf(':');
            if (colon <= 0) continue;
            selected.computeIfAbsent(part.substring(0, colon), key -> new LinkedHashSet<>()).add(part.substring(colon + 1));
        }
        return selected;
    }

    /**
     * Within one key any selected code matches; every key must match. Unknown keys match nothing;
     * the price entry is left to minPrice/maxPrice.
     */
    private static boolean passes(JsonObject product, Map<String, Set<String>> selected) {
        for (Map.Entry<String, Set<String>> entry : selected.entrySet()) {
            if (entry.getKey().equals("price")) continue;
            Set<String> codes = entry.getValue();
            boolean match;
            switch (entry.getKey()) {
                case "brand":
                    match = codes.contains(code(product.get("brand").getAsString()));
                    break;
                case "category":
                case "categoryLevel":
                    match = false;
                    for (JsonElement id : product.getAsJsonArray("categories")) match |= codes.contains(id.getAsString());
                    break;
                case "isExpress":
                case "expressNow":
                    match = codes.contains(String.valueOf(product.get("isExpress").getAsBoolean()));
                    break;
                default:
                    match = false;
            }
            if (!match) return false;
        }
        return true;
    }

    private static boolean inPriceRange(JsonObject product, Request request) {
        double price = product.get("price").getAsDouble();
        String min = request.query("minPrice");
        String max = request.query("maxPrice");
        if (min != null && !min.isEmpty() && price < Double.parseDouble(min)) return false;
        return max == null || max.isEmpty() || price <= Double.parseDouble(max);
    }

    /** relevance keeps the seed order; unknown codes sort as relevance. */
    private static Comparator<JsonObject> comparator(String sort) {
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(p -> p.get("price").getAsDouble());
        switch (sort) {
            case "price-asc":
                return byPrice;
            case "price-desc":
                return byPrice.reversed();
            case "name-asc":
                return Comparator.comparing(p -> p.get("name").getAsString().toLowerCase(Locale.ROOT));
            default:
                return (a, b) -> 0;
        }
    }

    private static int intQuery(Request request, String name, int fallback) {
        String value = request.query(name);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    private static String code(String name) {
        return name.toLowerCase(Locale.ROOT).replace(' ', '-');
    }

    /**
     * Filter list: Now (expressNow, first, where express products match), brand and category, values counted
     * over the unfiltered matches, selection marked.
     */
    private static JsonArray facets(JsonObject catalog, List<JsonObject> products, Map<String, Set<String>> selected,
                                    String categoryId) {
        Map<String, Integer> brands = new LinkedHashMap<>();
        Map<String, Integer> categories = new LinkedHashMap<>();
        for (JsonObject product : products) {
            brands.merge(product.get("brand").getAsString(), 1, Integer::sum);
            JsonArray path = product.getAsJsonArray("categories");
            for (JsonElement id : path) {
                String value = id.getAsString();
                if (categoryId == null ? value.equals(path.get(0).getAsString())
                        : value.length() == categoryId.length() + 1 && value.startsWith(categoryId)) {
                    categories.merge(value, 1, Integer::sum);
                }
            }
        }
        int express = (int) products.stream().filter(product -> product.get("isExpress").getAsBoolean()).count();
        JsonArray facets = new JsonArray();
        if (express > 0) facets.add(facet("Now", "expressNow", 0, Map.of("true", express), selected, false, catalog));
        facets.add(facet("Brand", "brand", 1, brands, selected, false, catalog));
        if (!categories.isEmpty()) facets.add(facet("Category", "category", 2, categories, selected, true, catalog));
        return facets;
    }

    private static JsonObject facet(String name, String key, int priority, Map<String, Integer> counts,
                                    Map<String, Set<String>> selected, boolean category, JsonObject catalog) {
        Set<String> chosen = selected.getOrDefault(key, Set.of());
        JsonArray values = new JsonArray();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            String code = category ? entry.getKey() : code(entry.getKey());
            JsonObject value = new JsonObject();
            value.addProperty("name", category
                    ? catalog.getAsJsonObject("categoryNames").get(entry.getKey()).getAsString() : entry.getKey());
            value.addProperty("code", code);
            value.addProperty("count", entry.getValue());
            value.addProperty("selected", chosen.contains(code));
            values.add(value);
        }
        JsonObject facet = new JsonObject();
        facet.addProperty("name", name);
        facet.addProperty("code", key);
        facet.addProperty("priority", priority);
        facet.addProperty("category", category);
        facet.addProperty("multiSelect", true);
        facet.addProperty("visible", true);
        facet.add("values", values);
        return facet;
    }

    private static JsonArray sorts(JsonObject catalog, String current) {
        JsonArray sorts = new JsonArray();
        for (JsonElement element : catalog.getAsJsonArray("sorts")) {
            JsonObject sort = element.getAsJsonObject().deepCopy();
            sort.addProperty("selected", sort.get("code").getAsString().equals(current));
            sorts.add(sort);
        }
        return sorts;
    }

    /** The default currency of the request's store (its path's storeId, else the storeId header the app sends); AED without one. */
    static String currency(JsonObject data, Request request) {
        String storeId = request.param("storeId") != null ? request.param("storeId") : request.header("storeId");
        JsonObject store = storeId == null ? null : data.getAsJsonObject("stores").getAsJsonObject(storeId);
        return store == null ? "AED" : store.getAsJsonObject("configuration").get("defaultCurrency").getAsString();
    }

    static JsonObject render(JsonObject data, JsonObject seed) {
        return render(data, seed, "AED");
    }

    /** The product as render gives it, with the signed-in caller's orders that it may be added to (amendableOrders). */
    private static JsonObject render(JsonObject data, JsonObject seed, String currency, Request request) {
        JsonObject product = render(data, seed, currency);
        JsonArray orders = OrdersHandlers.amendableOrders(data, request, seed);
        if (orders.size() > 0) product.add("amendableOrders", orders);
        return product;
    }

    /** A SingleSourceProduct: id, name, brand, price in currency, categories, express flag, type, first offer, stock (the cart's), barcode (ean), unit (a product sold by weight). */
    static JsonObject render(JsonObject data, JsonObject seed, String currency) {
        JsonObject catalog = data.getAsJsonObject("catalog");
        JsonObject product = new JsonObject();
        product.addProperty("id", seed.get("id").getAsString());
        product.addProperty("name", seed.get("name").getAsString());
        JsonObject brand = new JsonObject();
        brand.addProperty("id", code(seed.get("brand").getAsString()));
        brand.addProperty("name", seed.get("brand").getAsString());
        product.add("brand", brand);
        JsonObject price = new JsonObject();
        price.addProperty("currency", currency);
        price.addProperty("price", seed.get("price").getAsDouble());
        price.addProperty("formattedValue", String.format(Locale.ROOT, "%s %.2f", currency, seed.get("price").getAsDouble()));
        product.add("price", price);
        JsonArray categories = new JsonArray();
        int level = 0;
        for (JsonElement id : seed.getAsJsonArray("categories")) {
            JsonObject category = new JsonObject();
            category.addProperty("id", id.getAsString());
            category.addProperty("code", id.getAsString());
            category.addProperty("level", level++);
            category.addProperty("name", catalog.getAsJsonObject("categoryNames").get(id.getAsString()).getAsString());
            categories.add(category);
        }
        product.add("categories", categories);
        product.addProperty("isExpress", seed.get("isExpress").getAsBoolean());
        // FOOD or NONFOOD, as the product page's attributes tell it; the first offer, whose id the product page selects
        product.addProperty("type", seed.getAsJsonArray("categories").contains(new JsonPrimitive("NFEL")) ? "NONFOOD" : "FOOD");
        JsonObject offer = new JsonObject();
        offer.addProperty("id", seed.get("id").getAsString() + "-1");
        JsonArray offers = new JsonArray();
        offers.add(offer);
        product.add("offers", offers);
        if (seed.has("ageDisclaimer")) product.add("ageDisclaimer", seed.get("ageDisclaimer"));
        if (seed.has("ean")) product.add("ean", seed.get("ean"));
        if (seed.has("soldByWeight") && seed.get("soldByWeight").getAsBoolean()) {
            // sold by the kilo, from its minimum weight up by its increment
            JsonObject unit = new JsonObject();
            unit.addProperty("unitOfMeasure", "Kilo");
            unit.add("incrementBy", seed.get("weightIncrement"));
            unit.add("min", seed.get("minimumWeightToOrder"));
            product.add("unit", unit);
            // the card's price is that of the minimum weight
            price.addProperty("minBuyingValue", String.valueOf(seed.get("price").getAsDouble() * seed.get("minimumWeightToOrder").getAsDouble()));
        }
        int inStock = CartHandlers.stock(data, seed.get("id").getAsString()).get("stock").getAsInt();
        JsonObject stock = new JsonObject();
        stock.addProperty("stockLevel", inStock);
        stock.addProperty("stockLevelStatus", inStock > 0 ? "inStock" : "outOfStock");
        product.add("stock", stock);
        return product;
    }
}
