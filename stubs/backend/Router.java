// Stands in for the shop backend's request routing: part of the local backend server
// (BackendServer). Routes are "METHOD /path/{param}" patterns; each handler gets the request
// with its path parameters and returns a reply.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Router {

    public interface Handler {
        Reply handle(Request request);
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final List<String> methods = new ArrayList<>();
    private final List<String[]> patterns = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();

    public Router add(String method, String pattern, Handler handler) {
        methods.add(method);
        patterns.add(pattern.substring(1).split("/"));
        handlers.add(handler);
        return this;
    }

    Reply dispatch(String method, String path, String query, Headers headers, String body) {
        String[] segments = path.substring(1).split("/", -1);
        boolean pathKnown = false;
        for (int i = 0; i < patterns.size(); i++) {
            Map<String, String> params = match(patterns.get(i), segments);
            if (params == null) continue;
            pathKnown = true;
            if (methods.get(i).equals(method)) {
                return handlers.get(i).handle(new Request(params, parseQuery(query), headers, body));
            }
        }
        return pathKnown ? Reply.error(405, "Method not allowed") : Reply.error(404, "No such endpoint: " + path);
    }

    private static Map<String, String> match(String[] pattern, String[] segments) {
        if (pattern.length != segments.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String part = pattern[i];
            if (part.startsWith("{") && part.endsWith("}")) {
                params.put(part.substring(1, part.length() - 1), segments[i]);
            } else if (!part.equals(segments[i])) {
                return null;
            }
        }
        return params;
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> result = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) return result;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            result.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return result;
    }

    public static final class Request {
        private final Map<String, String> params;
        private final Map<String, String> query;
        private final Headers headers;
        private final String body;

        Request(Map<String, String> params, Map<String, String> query, Headers headers, String body) {
            this.params = params;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String query(String name) {
            return query.get(name);
        }

        public String header(String name) {
            return headers.getFirst(name);
        }

        /** A field of a form-encoded body (Retrofit's @Field), or null. */
        public String form(String name) {
            return parseQuery(body).get(name);
        }

        /** The body as it came. */
        public String body() {
            return body;
        }

        /** The body as a JSON object, or an empty object when there is none or it is no object. */
        public JsonObject json() {
            try {
                JsonElement element = JsonParser.parseString(body);
                return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
    }

    public static final class Reply {
        final int status;
        final String body;
        final Map<String, String> headers = new LinkedHashMap<>();

        private Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }

        /** A bare JSON body, for endpoints whose model is not wrapped in the meta envelope. */
        public static Reply json(int status, JsonElement body) {
            return new Reply(status, GSON.toJson(body));
        }

        /** The BaseResponse envelope: data, result true and meta with statusCode 200. */
        public static Reply ok(JsonElement data) {
            JsonObject envelope = new JsonObject();
            envelope.add("data", data);
            envelope.addProperty("result", true);
            envelope.add("meta", meta(200, "OK"));
            return json(200, envelope);
        }

        /** An error in the envelope: meta only, with the same statusCode as the HTTP status. */
        public static Reply error(int status, String message) {
            JsonObject envelope = new JsonObject();
            envelope.add("meta", meta(status, message));
            return json(status, envelope);
        }

        /** A page of the site (HTML), as the app's web view opens the outside links of banners. */
        public static Reply html(int status, String body) {
            return new Reply(status, body).header("Content-Type", "text/html; charset=utf-8");
        }

        public static Reply empty(int status) {
            return new Reply(status, null);
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        private static JsonObject meta(int status, String message) {
            JsonObject meta = new JsonObject();
            meta.addProperty("statusCode", status);
            meta.addProperty("message", message);
            return meta;
        }
    }
}
