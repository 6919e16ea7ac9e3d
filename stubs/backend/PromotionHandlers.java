// Stands in for the backend endpoint of the promotions tab: a store's promotions leaflet page in the
// frame service (fp.ApiService), a component list that the app groups by position. Part of
// BackendServer.
//
// data.json "leaflets" holds, per store and page id, the leaflets (group title, label, the days
// they run from today, their image, online leaflet and PDF, page count; texts per language as
// KEY_LANG). Each is answered as the app's Promotion: its texts (label, validity, Title) and its
// links (ipaperUrl, totalPageCount, pdfUrl) as the JSON strings nameLoc and subtitle, the
// validity counted from today, its paths made absolute on this server.
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

final class PromotionHandlers {

    private PromotionHandlers() {
    }

    static void register(Router router, JsonObject data) {
        router.add("GET", "/v1/frame/stores/{storeId}/{language}/leaflets/{pageId}", request -> leafletPage(data, request));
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

    private static String text(JsonObject leaflet, String key, String language) {
        JsonElement value = leaflet.has(key + "_" + language) ? leaflet.get(key + "_" + language) : leaflet.get(key);
        return value.getAsString();
    }
}
