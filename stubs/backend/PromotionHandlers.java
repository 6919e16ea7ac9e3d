// Stands in for the backend endpoint of the promotions tab: a store's promotions leaflet page in the
// frame service (fp.ApiService), a component list that the app groups by position. Part of
// BackendServer.
//
// data.json "leaflets" holds, per store and page id, the leaflets (group title, label, the days
// they run from today, their image, online leaflet and PDF, page count; texts per language as
// KEY_LANG). Each is answered as the app's Promotion: its texts (label, validity, Title) and its
// links (ipaperUrl, totalPageCount, pdfUrl) as the JSON strings nameLoc and subtitle, the
// validity counted from today, its paths made absolute on this server; and each leaflet's PDF.
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;

final class PromotionHandlers {

    private PromotionHandlers() {
    }

    static void register(Router router, JsonObject data) {
        router.add("GET", "/v1/frame/stores/{storeId}/{language}/leaflets/mafLeafletStructurePage", request -> digitalLeaflet(data, request));
        router.add("GET", "/v1/frame/stores/{storeId}/{language}/leaflets/{pageId}", request -> leafletPage(data, request));
        router.add("GET", "/media/leaflets/{file}", request -> leafletPdf(data, request));
    }

    /**
     * The digital leaflet's structure page (SysaRixActivity), LeafletResponse {componentList}: the leaflet that
     * more.json "digitalLeaflets" names for the store (by uid, from its promotions page) as a LABEL_LEAFLET
     * (subtitle: label, validity), a LEAFLET (subtitle: leafletUrl, pdfUrl, totalPageCount) and, when a
     * category is named, a CATEGORY_LEAFLET (successorId); a store without one is 404.
     */
    private static Reply digitalLeaflet(JsonObject data, Request request) {
        JsonObject stores = data.getAsJsonObject("digitalLeaflets");
        JsonObject digital = stores == null ? null : stores.getAsJsonObject(request.param("storeId"));
        JsonObject pages = data.getAsJsonObject("leaflets").getAsJsonObject(request.param("storeId"));
        JsonObject leaflet = null;
        for (JsonElement element : digital == null || pages == null ? new JsonArray() : pages.getAsJsonArray(digital.get("page").getAsString())) {
            if (element.getAsJsonObject().get("uid").getAsString().equals(digital.get("leaflet").getAsString())) leaflet = element.getAsJsonObject();
        }
        if (leaflet == null) return Reply.error(404, "No digital leaflet for store " + request.param("storeId"));
        String host = "http://" + request.header("Host") + "/";
        JsonObject label = new JsonObject();
        label.addProperty("label", text(leaflet, "label", request.param("language")));
        label.addProperty("validity", "Valid until " + LocalDate.now().plusDays(leaflet.get("days").getAsLong())
                .format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH)));
        JsonObject links = new JsonObject();
        links.addProperty("leafletUrl", host + leaflet.get("ipaper").getAsString().substring(1));
        links.addProperty("pdfUrl", host + leaflet.get("pdf").getAsString().substring(1));
        links.addProperty("totalPageCount", leaflet.get("pages").getAsInt());
        JsonArray components = new JsonArray();
        components.add(structureComponent("LABEL_LEAFLET", Router.GSON.toJson(label)));
        components.add(structureComponent("LEAFLET", Router.GSON.toJson(links)));
        if (digital.has("category")) {
            JsonObject category = structureComponent("CATEGORY_LEAFLET", null);
            JsonArray successors = new JsonArray();
            successors.add(digital.get("category"));
            category.add("successorId", successors);
            components.add(category);
        }
        JsonObject response = new JsonObject();
        response.add("componentList", components);
        return Reply.json(200, response);
    }

    private static JsonObject structureComponent(String type, String subtitle) {
        JsonObject component = new JsonObject();
        component.addProperty("mobileComponentType", type);
        component.addProperty("name", type);
        if (subtitle != null) component.addProperty("subtitle", subtitle);
        return component;
    }

    /** PromotionResponse, bare: {"componentList": [Promotion]}; a store or page without leaflets is 404. */
    private static Reply leafletPage(JsonObject data, Request request) {
        JsonObject stores = data.getAsJsonObject("leaflets");
        JsonObject store = stores == null ? null : stores.getAsJsonObject(request.param("storeId"));
        JsonArray leaflets = store == null ? null : store.getAsJsonArray(request.param("pageId"));
        if (leaflets == null) return Reply.error(404, "No leaflet page " + request.param("pageId"));
        String language = request.param("language");
        String host = "http://" + request.header("Host") + "/";
        DateTimeFormatter date = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH);
        JsonArray components = new JsonArray();
        for (JsonElement element : leaflets) {
            JsonObject leaflet = element.getAsJsonObject();
            JsonObject texts = new JsonObject();
            texts.addProperty("label", text(leaflet, "label", language));
            texts.addProperty("validity", "Valid until " + LocalDate.now().plusDays(leaflet.get("days").getAsLong()).format(date));
            texts.addProperty("Title", text(leaflet, "title", language));
            JsonObject links = new JsonObject();
            links.addProperty("ipaperUrl", host + leaflet.get("ipaper").getAsString().substring(1));
            links.addProperty("totalPageCount", leaflet.get("pages").getAsInt());
            links.addProperty("pdfUrl", host + leaflet.get("pdf").getAsString().substring(1));
            JsonObject media = new JsonObject();
            media.addProperty("url", host + leaflet.get("media").getAsString().substring(1));
            JsonObject component = new JsonObject();
            component.addProperty("uid", leaflet.get("uid").getAsString());
            component.addProperty("name", text(leaflet, "label", "en"));
            component.addProperty("nameLoc", Router.GSON.toJson(texts));
            component.addProperty("subtitle", Router.GSON.toJson(links));
            component.add("position", leaflet.get("position"));
            component.add("mediaData", media);
            component.addProperty("typeCode", "PromotionLeafletComponent");
            component.addProperty("pageId", request.param("pageId"));
            components.add(component);
        }
        JsonObject response = new JsonObject();
        response.add("componentList", components);
        return Reply.json(200, response);
    }

    /** A leaflet's PDF (its pdfUrl, as the leaflets' viewer downloads it): a page for each of its pages, made as PayHandlers makes its leaflets. */
    private static Reply leafletPdf(JsonObject data, Request request) {
        String path = "/media/leaflets/" + request.param("file");
        for (Map.Entry<String, JsonElement> store : data.getAsJsonObject("leaflets").entrySet()) {
            for (Map.Entry<String, JsonElement> page : store.getValue().getAsJsonObject().entrySet()) {
                for (JsonElement element : page.getValue().getAsJsonArray()) {
                    JsonObject leaflet = element.getAsJsonObject();
                    if (!path.equals(leaflet.get("pdf").getAsString())) continue;
                    JsonArray pages = new JsonArray();
                    for (int i = 1; i <= leaflet.get("pages").getAsInt(); i++) pages.add(leaflet.get("label").getAsString() + " page " + i);
                    return Reply.html(200, PayHandlers.pdf(pages)).header("Content-Type", "application/pdf");
                }
            }
        }
        return Reply.error(404, "No such leaflet " + request.param("file"));
    }

    private static String text(JsonObject leaflet, String key, String language) {
        JsonElement value = leaflet.has(key + "_" + language) ? leaflet.get(key + "_" + language) : leaflet.get(key);
        return value.getAsString();
    }
}
