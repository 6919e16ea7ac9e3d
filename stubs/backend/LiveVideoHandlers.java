// Stands in for the live shopping shows API (showsapi.VideoShowsApi) and for the live video
// player's web page, which no registry serves as an SDK: a store's shows, or one by its id, from
// live.json, each show's times counted from now (start and end in minutes from the request), so a
// show is live, to come or past whenever it is asked for; the player page of a show plays its
// video and links its products back into the app (isBambuser=true, as the app's web view expects).
// The app's Retrofit for the shows has the v1/ base and the API's paths begin with v1/ again, so
// they come as /v1/v1/shows (as the notify-me calls do). Part of BackendServer.
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

final class LiveVideoHandlers {

    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private LiveVideoHandlers() {
    }

    static void register(Router router, JsonObject data) {
        router.add("GET", "/v1/v1/shows/{storeId}/{language}", request -> shows(data, request));
        router.add("GET", "/v1/v1/shows/{storeId}/{language}/{showId}", request -> show(data, request));
        router.add("GET", "/liveshopping/player/{showId}", request -> player(data, request));
    }

    private static JsonArray seeded(JsonObject data, String storeId) {
        JsonObject stores = data.getAsJsonObject("liveShows");
        return stores.has(storeId) ? stores.getAsJsonArray(storeId) : new JsonArray();
    }

    /** A VideoShow: the seeded one with its start and end as times and its player's link. */
    private static JsonObject shown(JsonObject seed, Request request) {
        JsonObject show = seed.deepCopy();
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        show.addProperty("show_start_at", UTC.format(now.plus(show.remove("startsInMinutes").getAsLong(), ChronoUnit.MINUTES)));
        show.addProperty("show_end_at", UTC.format(now.plus(show.remove("endsInMinutes").getAsLong(), ChronoUnit.MINUTES)));
        String player = "http://" + request.header("Host") + "/liveshopping/player/" + show.get("show_id").getAsString();
        show.addProperty("cta_url_mobile", player);
        show.addProperty("cta_url_web", player);
        show.remove("products");
        return show;
    }

    /** NortaViaResponse: the store's shows, live ones first; a store without shows gets an empty list. */
    private static Reply shows(JsonObject data, Request request) {
        JsonArray shows = new JsonArray();
        for (JsonElement seed : seeded(data, request.param("storeId"))) shows.add(shown(seed.getAsJsonObject(), request));
        JsonObject reply = new JsonObject();
        reply.add("data", shows);
        return Reply.json(200, reply);
    }

    private static JsonObject find(JsonObject data, String showId) {
        for (JsonElement stores : data.getAsJsonObject("liveShows").asMap().values()) {
            for (JsonElement seed : stores.getAsJsonArray()) {
                if (seed.getAsJsonObject().get("show_id").getAsString().equals(showId)) return seed.getAsJsonObject();
            }
        }
        return null;
    }

    /** VideoShowByIdResponse: one show of the store, 404 for an unknown id. */
    private static Reply show(JsonObject data, Request request) {
        JsonObject seed = null;
        for (JsonElement s : seeded(data, request.param("storeId"))) {
            if (s.getAsJsonObject().get("show_id").getAsString().equals(request.param("showId"))) seed = s.getAsJsonObject();
        }
        if (seed == null) return Reply.error(404, "No show " + request.param("showId"));
        JsonObject reply = new JsonObject();
        reply.add("data", shown(seed, request));
        return Reply.json(200, reply);
    }

    /** The player page: the show's video and a link to each of its products. */
    private static Reply player(JsonObject data, Request request) {
        JsonObject show = find(data, request.param("showId"));
        if (show == null) return Reply.html(404, "<html><body><h1>No show " + request.param("showId") + "</h1></body></html>");
        StringBuilder page = new StringBuilder("<html><head><title>").append(show.get("title").getAsString())
                .append("</title></head><body><h1>").append(show.get("title").getAsString()).append("</h1><video src=\"")
                .append(show.get("video").getAsString()).append("\" autoplay controls></video><ul>");
        for (JsonElement product : show.getAsJsonArray("products")) {
            JsonObject p = product.getAsJsonObject();
            page.append("<li><a href=\"").append(p.get("link").getAsString()).append("?isBambuser=true\">")
                    .append(p.get("name").getAsString()).append("</a></li>");
        }
        return Reply.html(200, page.append("</ul></body></html>").toString());
    }
}
