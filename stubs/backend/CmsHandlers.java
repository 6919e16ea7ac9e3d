// Stands in for the backend endpoints of the home and CMS pages: the page structure and the page
// components of the frame CMS (network.api.PageComponentsApi: home page, deals, category landing
// pages, brand store, content pages, components by id), the CMS component and category calls
// (network.api.CmsApi), the mall shops (app.mall.network.MallShopsApi) and the site's pages that
// banners link to outside the app (/pages/ID, HTML). Part of BackendServer.
//
// data.json "cms" holds the components once, by id ("components"), and the pages as lists of
// component ids ("pages"); a page is answered as the app's PageComponentsResponseData with each
// component resolved, its texts in the asked language, its timers counted from now and its links
// made absolute on this server.
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

final class CmsHandlers {

    /** The format CountDownUtils parses timer dates in (UTC). */
    private static final DateTimeFormatter TIMER_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm");

    /** The languages whose texts the data may hold under KEY_LANG. */
    private static final java.util.Set<String> LANGUAGES = java.util.Set.of("en", "ar", "ur");

    private CmsHandlers() {
    }

    static void register(Router router, JsonObject data) {
        router.add("GET", "/v1/frame/page-structures/main-page", request -> pageStructure(data, request, "main-page"));
        router.add("GET", "/v1/frame/v2/page-structures/{pageId}", request -> pageStructure(data, request, request.param("pageId")));
        router.add("GET", "/v1/frame/homepages", request -> page(data, request, "home_page"));
        router.add("GET", "/v1/frame/deals", request -> page(data, request, "deals"));
        router.add("GET", "/v1/frame/page-components", request -> componentsByIds(data, request));
        router.add("GET", "/v1/frame/content-pages/{type}/{id}", request -> page(data, request, request.param("type") + "/" + request.param("id")));
        router.add("GET", "/v1/frame/content-pages/{pageId}/versions/{version}", request -> pageData(data, request, request.param("pageId") + "/" + request.param("version")));
        router.add("GET", "/v1/frame/{pageId}", request -> page(data, request, request.param("pageId")));
        router.add("GET", "/v1/stores/{storeId}/{language}/cms/component", request -> cmsComponent(data, request));
        router.add("GET", "/v1/categories/{storeId}/{language}", request -> categories(data, request));
        router.add("POST", "/v1/categories/{storeId}/{language}/catalogCategories", request -> catalogCategories(data, request));
        router.add("GET", "/v1/shops/{storeId}/{language}/getNorroNiaCategories", request -> mallCategories(data, request));
        router.add("GET", "/v1/shops/{storeId}/{language}/getAllShopsByType", request -> mallShops(data, request));
        router.add("GET", "/pages/{pageId}", request -> webPage(data, request.param("pageId")));
    }

    /** PageStructure, bare: the top navigation tabs, each naming the page it opens. */
    private static Reply pageStructure(JsonObject data, Request request, String pageId) {
        JsonObject structures = cms(data).getAsJsonObject("pageStructures");
        JsonObject structure = structures.getAsJsonObject(pageId);
        if (structure == null) return Reply.error(404, "No page structure " + pageId);
        return Reply.json(200, absolute(localized(structure.deepCopy(), language(request)), host(request)));
    }

    /** PageComponentsResponse: {"data": PageComponentsResponseData}. */
    private static Reply page(JsonObject data, Request request, String pageId) {
        JsonObject page = resolvePage(data, request, pageId);
        if (page == null) return Reply.error(404, "No CMS page " + pageId);
        JsonObject response = new JsonObject();
        response.add("data", page);
        return Reply.json(200, response);
    }

    /** PageComponentsResponseData, bare (the content-page version call). */
    private static Reply pageData(JsonObject data, Request request, String pageId) {
        JsonObject page = resolvePage(data, request, pageId);
        return page == null ? Reply.error(404, "No CMS page " + pageId) : Reply.json(200, page);
    }

    /** PageComponentsByIdResponse: {"data": [PageComponent]} in the order asked; unknown ids are left out. */
    private static Reply componentsByIds(JsonObject data, Request request) {
        String ids = request.query("ids");
        if (ids == null || ids.isEmpty()) return Reply.error(400, "ids is required");
        JsonArray components = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject component = component(data, request, id.trim());
            if (component != null) components.add(component);
        }
        JsonObject response = new JsonObject();
        response.add("data", components);
        return Reply.json(200, response);
    }

    /** CmsCategories for one CMS component (the categories tab's aggregator and tiles). */
    private static Reply cmsComponent(JsonObject data, Request request) {
        String componentId = request.query("componentId");
        JsonObject categories = cms(data).getAsJsonObject("cmsComponents");
        JsonElement component = componentId == null ? null : categories.get(componentId);
        if (component == null) return Reply.error(404, "No CMS component " + componentId);
        return Reply.json(200, absolute(localized(component.deepCopy(), request.param("language")), host(request)));
    }

    /**
     * CmsCategories of parentCategory (the whole tree without one): its name and link, and its
     * children as categoryList, each with its own below it (subCategories).
     */
    private static Reply categories(JsonObject data, Request request) {
        String parent = request.query("parentCategory");
        JsonObject root = cms(data).getAsJsonObject("categories");
        JsonObject category = parent == null || parent.isEmpty() ? root : find(root, parent);
        if (category == null) return Reply.error(404, "No category " + parent);
        JsonObject response = localized(category.deepCopy(), request.param("language"));
        response.add("categoryList", withLinks(response.remove("subCategories")));
        return Reply.json(200, response);
    }

    /** CmsCategories with the asked categories (the body's ids, in its order) as categoryList. */
    private static Reply catalogCategories(JsonObject data, Request request) {
        JsonObject root = cms(data).getAsJsonObject("categories");
        JsonArray asked = request.json().getAsJsonArray("categories");
        if (asked == null) return Reply.error(400, "categories is required");
        JsonArray list = new JsonArray();
        for (JsonElement id : asked) {
            JsonObject category = id.isJsonNull() ? null : find(root, id.getAsString());
            if (category != null) list.add(category.deepCopy());
        }
        JsonObject response = new JsonObject();
        response.add("categoryList", withLinks(localized(list, request.param("language"))));
        return Reply.json(200, response);
    }

    /** The category of the id anywhere below the given one, or null. */
    private static JsonObject find(JsonObject category, String id) {
        JsonArray children = category.getAsJsonArray("subCategories");
        if (children == null) return null;
        for (JsonElement element : children) {
            JsonObject child = element.getAsJsonObject();
            if (id.equals(child.get("id").getAsString())) return child;
            JsonObject found = find(child, id);
            if (found != null) return found;
        }
        return null;
    }

    /** Gives each category of the list and below it its listing link (/c/ID), as the catalog's facets. */
    private static JsonElement withLinks(JsonElement categories) {
        if (categories == null) return new JsonArray();
        for (JsonElement element : categories.getAsJsonArray()) {
            JsonObject category = element.getAsJsonObject();
            category.addProperty("ctaUrl", "/c/" + category.get("id").getAsString());
            withLinks(category.get("subCategories"));
        }
        return categories;
    }

    /** MallsShopCategoriesResponse: the mall's categories, each with the count of its shops. */
    private static Reply mallCategories(JsonObject data, Request request) {
        JsonObject mall = mall(data, request);
        if (mall == null) return Reply.error(404, "No mall for store " + request.param("storeId"));
        JsonObject response = new JsonObject();
        response.add("banner", mall.get("banner"));
        response.add("header", mall.get("header"));
        response.add("description", mall.get("description"));
        JsonArray components = new JsonArray();
        for (JsonElement category : mall.getAsJsonArray("categories")) {
            JsonObject component = category.getAsJsonObject().deepCopy();
            int count = 0;
            for (JsonElement shop : mall.getAsJsonArray("shops")) {
                JsonObject candidate = shop.getAsJsonObject();
                if (candidate.get("categoryId").getAsString().equals(component.get("categoryId").getAsString())
                        && ofTypes(candidate, request.query("shopType"))) count++;
            }
            component.addProperty("description", count + (count == 1 ? " shop" : " shops"));
            components.add(component);
        }
        response.add("components", components);
        return Reply.json(200, absolute(response, host(request)));
    }

    /**
     * ShopsByTypeResponse: the shops of the asked types (shopType, comma separated), narrowed by
     * categoryId or shopId when given.
     */
    private static Reply mallShops(JsonObject data, Request request) {
        JsonObject mall = mall(data, request);
        if (mall == null) return Reply.error(404, "No mall for store " + request.param("storeId"));
        String types = request.query("shopType");
        String categoryId = request.query("categoryId");
        String shopId = request.query("shopId");
        JsonArray shops = new JsonArray();
        for (JsonElement element : mall.getAsJsonArray("shops")) {
            JsonObject shop = element.getAsJsonObject();
            if (!ofTypes(shop, types)) continue;
            if (categoryId != null && !categoryId.equals(shop.get("categoryId").getAsString())) continue;
            if (shopId != null && !shopId.equals(shop.get("shopId").getAsString())) continue;
            shops.add(shop.deepCopy());
        }
        JsonObject response = new JsonObject();
        response.add("banner", mall.get("banner"));
        response.add("shops", shops);
        return Reply.json(200, absolute(response, host(request)));
    }

    /** A page of the site that banners link to outside the app ("webPages"): its title and text as HTML. */
    private static Reply webPage(JsonObject data, String pageId) {
        JsonObject page = cms(data).getAsJsonObject("webPages").getAsJsonObject(pageId);
        if (page == null) return Reply.error(404, "No page " + pageId);
        String title = page.get("title").getAsString();
        return Reply.html(200, "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>"
                + page.get("text").getAsString() + "</p></body></html>");
    }

    /** Whether the shop is of one of the types (comma separated); any type when none are given. */
    private static boolean ofTypes(JsonObject shop, String types) {
        return types == null || ("," + types + ",").contains("," + shop.get("shopType").getAsString() + ",");
    }

    private static JsonObject resolvePage(JsonObject data, Request request, String pageId) {
        JsonObject pages = cms(data).getAsJsonObject("pages");
        JsonObject page = pages.getAsJsonObject(pageId);
        if (page == null) return null;
        JsonObject result = new JsonObject();
        result.add("id", page.get("id"));
        result.add("uid", page.has("uid") ? page.get("uid") : null);
        result.addProperty("name", localizedText(page, "name", language(request)));
        JsonArray components = new JsonArray();
        for (JsonElement id : page.getAsJsonArray("components")) {
            JsonObject component = component(data, request, id.getAsString());
            if (component != null) components.add(component);
        }
        result.add("page_components", components);
        result.add("errors", new JsonArray());
        result.add("meta_data", page.has("meta_data") ? page.get("meta_data") : new JsonArray());
        return result;
    }

    /** A PageComponent with its children; null for an unknown id. */
    private static JsonObject component(JsonObject data, Request request, String id) {
        JsonElement stored = cms(data).getAsJsonObject("components").get(id);
        if (stored == null) return null;
        JsonObject component = localized(stored.deepCopy(), language(request)).getAsJsonObject();
        component.addProperty("id", id);
        String host = host(request);
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        if (!component.has("components")) component.add("components", new JsonArray());
        for (JsonElement element : component.getAsJsonArray("components")) {
            JsonObject child = element.getAsJsonObject();
            // A timer runs from an hour ago for timer_hours from now.
            if (child.has("timer_hours")) {
                child.addProperty("timer_start_at", now.minusHours(1).format(TIMER_FORMAT));
                child.addProperty("timer_end_at", now.plusHours(child.remove("timer_hours").getAsLong()).format(TIMER_FORMAT));
            }
        }
        return absolute(component, host).getAsJsonObject();
    }

    /** Makes the data's server paths (/media/..., /pages/...) absolute on this server. */
    private static JsonElement absolute(JsonElement element, String host) {
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) array.set(i, absolute(array.get(i), host));
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                entry.setValue(absolute(entry.getValue(), host));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            String value = element.getAsString();
            if (value.startsWith("/media/") || value.startsWith("/pages/")) return new JsonPrimitive(host + value.substring(1));
        }
        return element;
    }

    private static String host(Request request) {
        return "http://" + request.header("Host") + "/";
    }

    /**
     * Replaces every object's key "KEY_LANG" (e.g. title_ar) by KEY when LANG is the asked
     * language, and drops the other languages' keys.
     */
    private static JsonElement localized(JsonElement element, String language) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) localized(item, language);
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.deepCopy().entrySet()) {
                String key = entry.getKey();
                int cut = key.lastIndexOf('_');
                if (cut > 0 && LANGUAGES.contains(key.substring(cut + 1))) {
                    object.remove(key);
                    if (key.substring(cut + 1).equals(language)) object.add(key.substring(0, cut), entry.getValue());
                } else {
                    localized(object.get(key), language);
                }
            }
        }
        return element;
    }

    private static JsonObject localized(JsonObject object, String language) {
        return localized((JsonElement) object, language).getAsJsonObject();
    }

    private static String localizedText(JsonObject object, String key, String language) {
        JsonElement value = object.has(key + "_" + language) ? object.get(key + "_" + language) : object.get(key);
        return value == null ? null : value.getAsString();
    }

    private static String language(Request request) {
        String language = request.header("lang");
        if (language == null) language = request.header("langCode");
        return language == null ? "en" : language.toLowerCase();
    }

    /** The store's mall in the asked language, or null. */
    private static JsonObject mall(JsonObject data, Request request) {
        JsonObject mall = cms(data).getAsJsonObject("malls").getAsJsonObject(request.param("storeId"));
        return mall == null ? null : localized(mall.deepCopy(), request.param("language"));
    }

    private static JsonObject cms(JsonObject data) {
        return data.getAsJsonObject("cms");
    }
}
