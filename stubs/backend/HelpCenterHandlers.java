// Stands in for the backend's help centre (app.remote.api.HelpCenterApi): its landing page, the articles
// of a topic or service, an article, the search over the articles, the article counters, the topics a
// message or a callback request is about, and the contact form's request types and queries. Part of
// BackendServer.
//
// helpcenter.json "helpCenter" holds the page's texts, its contact options, its topics and services
// (each with its sections, which name their articles by id and may name a redirect page), the articles
// (title, tags, components) and the contact form's request types; the counters, the callbacks, the
// messages and the queries that the app sends are kept beside them.
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

final class HelpCenterHandlers {

    private HelpCenterHandlers() {
    }

    static void register(Router router, JsonObject data) {
        String stores = "/v1/helpcenter/stores/{storeId}";
        router.add("GET", stores + "/landing-pages", request -> landingPage(data));
        router.add("GET", stores + "/search", request -> search(data, request));
        router.add("GET", stores + "/topics", request -> topics(data));
        router.add("POST", stores + "/callback", request -> callback(data, request));
        router.add("POST", stores + "/messages", request -> message(data, request));
        router.add("GET", stores + "/request-types", request -> requestTypes(data));
        router.add("GET", stores + "/request-types/{id}", request -> requestType(data, request));
        router.add("GET", stores + "/{type}/{id}", request -> detail(data, request));
        router.add("POST", stores + "/articles/{id}/{type}", request -> count(data, request));
        router.add("GET", "/v1/helpcenter/articles/{id}", request -> article(data, request.param("id")));
        router.add("POST", "/v1/helpcenter/customer-queries", request -> customerQuery(data, request));
    }

    private static JsonObject helpCenter(JsonObject data) {
        return data.getAsJsonObject("helpCenter");
    }

    /** HelpCenterHomePage, bare: texts, contact options, the top articles and the topic and service tiles. */
    private static Reply landingPage(JsonObject data) {
        JsonObject center = helpCenter(data);
        JsonArray top = new JsonArray();
        for (JsonElement id : center.getAsJsonArray("topArticles")) top.add(articleRow(data, id.getAsString()));
        JsonObject topArticles = new JsonObject();
        topArticles.add("title", center.get("topArticlesTitle"));
        topArticles.add("articles", top);
        JsonObject page = new JsonObject();
        page.add("title", center.get("title"));
        page.add("search", center.get("search"));
        page.add("contactusinfo", center.get("contactusinfo"));
        page.add("topArticles", topArticles);
        page.add("topics", tiles(center.getAsJsonArray("topics")));
        page.add("services", tiles(center.getAsJsonArray("services")));
        return Reply.json(200, page);
    }

    /** TopicAndService tiles: each counts the articles of its sections. */
    private static JsonArray tiles(JsonArray entries) {
        JsonArray tiles = new JsonArray();
        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject();
            int count = 0;
            for (JsonElement section : entry.getAsJsonArray("sections")) {
                count += section.getAsJsonObject().getAsJsonArray("articles").size();
            }
            JsonObject tile = new JsonObject();
            tile.add("id", entry.get("id"));
            tile.add("title", entry.get("title"));
            tile.add("description", entry.get("description"));
            tile.addProperty("iconUrl", "");
            tile.add("position", entry.get("position"));
            tile.addProperty("count", count);
            tiles.add(tile);
        }
        return tiles;
    }

    /** An article as lists show it: id, title, its section's title, its likes. */
    private static JsonObject articleRow(JsonObject data, String id) {
        JsonObject article = helpCenter(data).getAsJsonObject("articles").getAsJsonObject(id);
        JsonObject row = new JsonObject();
        row.addProperty("id", Integer.parseInt(id));
        row.add("title", article.get("title"));
        row.addProperty("sectionTitle", sectionOf(data, id));
        row.addProperty("likecount", counter(data, id, "likes"));
        row.addProperty("type", "article");
        row.add("tags", tags(article));
        return row;
    }

    private static JsonArray tags(JsonObject article) {
        JsonArray tags = new JsonArray();
        for (JsonElement tag : article.getAsJsonArray("tags")) {
            JsonObject text = new JsonObject();
            text.add("text", tag);
            tags.add(text);
        }
        return tags;
    }

    /** The title of the topic or service whose section lists the article. */
    private static String sectionOf(JsonObject data, String id) {
        for (String kind : new String[]{"topics", "services"}) {
            for (JsonElement entry : helpCenter(data).getAsJsonArray(kind)) {
                for (JsonElement section : entry.getAsJsonObject().getAsJsonArray("sections")) {
                    for (JsonElement article : section.getAsJsonObject().getAsJsonArray("articles")) {
                        if (article.getAsString().equals(id)) return entry.getAsJsonObject().get("title").getAsString();
                    }
                }
            }
        }
        return "";
    }

    private static int counter(JsonObject data, String id, String type) {
        JsonObject counts = helpCenter(data).getAsJsonObject("counts").getAsJsonObject(id);
        return counts == null || !counts.has(type) ? 0 : counts.get(type).getAsInt();
    }

    /** HelpCenterDetailInfo of a topic or service: its texts and its sections with their articles. */
    private static Reply detail(JsonObject data, Request request) {
        String kind = request.param("type") + "s";
        JsonArray entries = helpCenter(data).getAsJsonArray(kind);
        if (entries == null) return Reply.error(404, "No such help centre entries: " + request.param("type"));
        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject();
            if (!entry.get("id").getAsString().equals(request.param("id"))) continue;
            JsonArray sections = new JsonArray();
            int position = 0;
            for (JsonElement s : entry.getAsJsonArray("sections")) {
                JsonObject section = s.getAsJsonObject();
                JsonArray articles = new JsonArray();
                for (JsonElement id : section.getAsJsonArray("articles")) articles.add(articleRow(data, id.getAsString()));
                JsonObject out = new JsonObject();
                out.add("id", section.get("id"));
                out.add("title", section.get("title"));
                out.addProperty("position", ++position);
                out.add("articles", articles);
                for (String key : new String[]{"redirectUrl", "redirectTitle"}) if (section.has(key)) out.add(key, section.get(key));
                sections.add(out);
            }
            JsonObject info = new JsonObject();
            info.add("id", entry.get("id"));
            info.add("position", entry.get("position"));
            info.add("title", entry.get("title"));
            info.add("description", entry.get("description"));
            info.addProperty("iconUrl", "");
            info.add("search", helpCenter(data).get("search"));
            info.add("articleFeedback", helpCenter(data).get("articleFeedback"));
            info.add("sections", sections);
            return Reply.json(200, info);
        }
        return Reply.error(404, "No " + request.param("type") + " " + request.param("id"));
    }

    /** Article, bare: the row with its components and the feedback question; an unknown id is 404. */
    private static Reply article(JsonObject data, String id) {
        JsonObject article = helpCenter(data).getAsJsonObject("articles").getAsJsonObject(id);
        if (article == null) return Reply.error(404, "No article " + id);
        JsonObject out = articleRow(data, id);
        out.addProperty("viewCount", counter(data, id, "viewcount"));
        out.add("components", article.get("components"));
        out.add("articleFeedback", helpCenter(data).get("articleFeedback"));
        return Reply.json(200, out);
    }

    /** SearchResults: the articles whose title or a tag holds every word of the query; none for no match. */
    private static Reply search(JsonObject data, Request request) {
        String query = request.query("query") == null ? "" : request.query("query").trim().toLowerCase(Locale.ROOT);
        JsonArray results = new JsonArray();
        if (!query.isEmpty()) {
            for (String id : helpCenter(data).getAsJsonObject("articles").keySet()) {
                JsonObject article = helpCenter(data).getAsJsonObject("articles").getAsJsonObject(id);
                String text = (article.get("title").getAsString() + " " + article.get("tags")).toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String word : query.split("\\s+")) all &= text.contains(word);
                if (!all) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", Integer.parseInt(id));
                row.add("title", article.get("title"));
                row.addProperty("sectionTitle", sectionOf(data, id));
                row.addProperty("likecount", counter(data, id, "likes"));
                row.addProperty("type", "article");
                results.add(row);
            }
        }
        JsonObject out = new JsonObject();
        out.add("results", results);
        return Reply.json(200, out);
    }

    /** CountResponse: one more of the article's likes, dislikes or views. */
    private static Reply count(JsonObject data, Request request) {
        String id = request.param("id");
        if (!helpCenter(data).getAsJsonObject("articles").has(id)) return Reply.error(404, "No article " + id);
        JsonObject counts = helpCenter(data).getAsJsonObject("counts");
        if (!counts.has(id)) counts.add(id, new JsonObject());
        counts.getAsJsonObject(id).addProperty(request.param("type"), counter(data, id, request.param("type")) + 1);
        JsonObject meta = new JsonObject();
        meta.addProperty("statusCode", 200);
        meta.addProperty("message", String.valueOf(counter(data, id, request.param("type"))));
        JsonObject out = new JsonObject();
        out.add("meta", meta);
        return Reply.json(200, out);
    }

    /** TopicListData: the topics and services that a message or a callback is about. */
    private static Reply topics(JsonObject data) {
        JsonArray topics = new JsonArray();
        for (String kind : new String[]{"topics", "services"}) {
            for (JsonElement element : helpCenter(data).getAsJsonArray(kind)) {
                JsonObject topic = new JsonObject();
                topic.add("id", element.getAsJsonObject().get("id"));
                topic.add("title", element.getAsJsonObject().get("title"));
                topic.addProperty("type", kind.substring(0, kind.length() - 1));
                topics.add(topic);
            }
        }
        JsonObject out = new JsonObject();
        out.add("topics", topics);
        return Reply.json(200, out);
    }

    /** RequestCallback: kept when it names a phone number; the reply is the envelope. */
    private static Reply callback(JsonObject data, Request request) {
        JsonObject callback = request.json();
        String phone = callback.has("mobileNumber") ? callback.get("mobileNumber").getAsString() : "";
        if (!phone.replaceAll("[^0-9]", "").matches("\\d{7,15}")) return Reply.error(400, "A phone number is needed");
        helpCenter(data).getAsJsonArray("callbacks").add(callback);
        System.out.println("Help centre callback requested for " + phone);
        return Reply.ok(new JsonObject());
    }

    /** SendMessageRequest: kept when it has a sender and a text; the reply is the envelope. */
    private static Reply message(JsonObject data, Request request) {
        JsonObject message = request.json();
        for (String field : new String[]{"name", "email", "issueText"}) {
            if (!message.has(field) || message.get(field).getAsString().isBlank()) return Reply.error(400, "The " + field + " is missing");
        }
        helpCenter(data).getAsJsonArray("messages").add(message);
        System.out.println("Help centre message from " + message.get("email").getAsString());
        return Reply.ok(new JsonObject());
    }

    /** ContactUsCategoryDataResponse: the contact form's request types with their sub-types. */
    private static Reply requestTypes(JsonObject data) {
        JsonObject out = new JsonObject();
        out.add("data", helpCenter(data).get("requestTypes"));
        return Reply.json(200, out);
    }

    /** ContactUsCategoryResponse of one request type. */
    private static Reply requestType(JsonObject data, Request request) {
        for (JsonElement type : helpCenter(data).getAsJsonArray("requestTypes")) {
            if (type.getAsJsonObject().get("id").getAsString().equals(request.param("id"))) return Reply.json(200, type);
        }
        return Reply.error(404, "No request type " + request.param("id"));
    }

    /** ContactUsSendMessageRequest -> ContactUsSendMessageResponse with the new ticket's id. */
    private static Reply customerQuery(JsonObject data, Request request) {
        JsonObject query = request.json();
        for (String field : new String[]{"email", "caseMainType", "customerComments"}) {
            if (!query.has(field) || query.get(field).isJsonNull() || query.get(field).getAsString().isBlank()) {
                return Reply.error(400, "The " + field + " is missing");
            }
        }
        JsonArray queries = helpCenter(data).getAsJsonArray("queries");
        queries.add(query);
        JsonObject out = new JsonObject();
        out.addProperty("ticketId", "T" + (1000 + queries.size()));
        return Reply.json(200, out);
    }
}
