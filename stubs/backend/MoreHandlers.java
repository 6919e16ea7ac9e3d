// Stands in for the backend endpoints of the More tab's screens: the store's services page in the
// frame service (service.ServiceApi), the component list that ServiceListFragment shows. Part of
// BackendServer.
//
// more.json "pages" holds the site's pages by section (title and text), answered as plain HTML: per
// store, those that the store's configuration links to (about us, terms and conditions, the store finder), and under
// "leaflets" the leaflets' online pages (the ipaper links of PromotionHandlers' leaflets).
//
// more.json "services" holds, per store, the services (title, per language as title_LANG, image
// path, text). Each service is answered as two components at the same position: a
// CMSImageComponent (the list's card: title and image) and a CMSParagraphComponent (the detail:
// title and text), positions counted from 1 in the seed's order, image paths made absolute on
// this server.
//
// more.json "serviceCards" holds, per store, the More tab's services page (its page id, the
// configuration's myServicePageLayoutId) and its cards (type, image path), answered as
// MyServicesDataMain with the image paths made absolute on this server.
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MoreHandlers {

    private MoreHandlers() {
    }

    static void register(Router router, JsonObject data) {
        router.add("GET", "/v1/frame/stores/{storeId}/{language}/services/{pageId}", request -> servicesPage(data, request));
        router.add("GET", "/pages/{section}/{page}", request -> page(data, request));
        router.add("GET", "/stores/{storeId}/{language}/services/{pageId}", request -> serviceCards(data, request));
    }

    /** The page as HTML (its title as heading, its text below); an unknown page is 404. */
    private static Reply page(JsonObject data, Request request) {
        JsonObject sections = data.getAsJsonObject("pages");
        JsonObject pages = sections == null ? null : sections.getAsJsonObject(request.param("section"));
        JsonObject page = pages == null ? null : pages.getAsJsonObject(request.param("page"));
        if (page == null) return Reply.error(404, "No page " + request.param("page"));
        String title = page.get("title").getAsString();
        return Reply.html(200, "<html><head><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + page.get("text").getAsString() + "</p></body></html>");
    }

    /** MyServicesDataMain {services: [{url, type}]}: the store's service cards; another page, or a store without them, is 404. */
    private static Reply serviceCards(JsonObject data, Request request) {
        JsonObject stores = data.getAsJsonObject("serviceCards");
        JsonObject page = stores == null ? null : stores.getAsJsonObject(request.param("storeId"));
        if (page == null || !page.get("page").getAsString().equals(request.param("pageId"))) {
            return Reply.error(404, "No services page " + request.param("pageId"));
        }
        JsonArray services = new JsonArray();
        for (JsonElement element : page.getAsJsonArray("cards")) {
            JsonObject card = element.getAsJsonObject();
            JsonObject service = new JsonObject();
            service.addProperty("url", "http://" + request.header("Host") + card.get("image").getAsString());
            service.add("type", card.get("type"));
            services.add(service);
        }
        JsonObject response = new JsonObject();
        response.add("services", services);
        return Reply.json(200, response);
    }

    /** Service {components: [Component]}; a store without services, or another page, is 404. */
    private static Reply servicesPage(JsonObject data, Request request) {
        JsonObject stores = data.getAsJsonObject("services");
        JsonArray services = stores == null ? null : stores.getAsJsonArray(request.param("storeId"));
        if (services == null || !"mafservicespage".equals(request.param("pageId"))) {
            return Reply.error(404, "No services page " + request.param("pageId"));
        }
        String language = request.param("language");
        String host = "http://" + request.header("Host") + "/";
        JsonArray components = new JsonArray();
        int position = 0;
        for (JsonElement element : services) {
            JsonObject service = element.getAsJsonObject();
            position++;
            String title = service.has("title_" + language) ? service.get("title_" + language).getAsString() : service.get("title").getAsString();
            JsonObject media = new JsonObject();
            media.addProperty("url", host + service.get("image").getAsString().substring(1));
            JsonObject image = new JsonObject();
            image.addProperty("typeCode", "CMSImageComponent");
            image.addProperty("position", position);
            image.addProperty("nameLoc", title);
            image.add("media", media);
            components.add(image);
            JsonObject paragraph = new JsonObject();
            paragraph.addProperty("typeCode", "CMSParagraphComponent");
            paragraph.addProperty("position", position);
            paragraph.addProperty("nameLoc", title);
            paragraph.addProperty("paragraphContent", service.get("text").getAsString());
            components.add(paragraph);
        }
        JsonObject response = new JsonObject();
        response.add("components", components);
        return Reply.json(200, response);
    }
}
