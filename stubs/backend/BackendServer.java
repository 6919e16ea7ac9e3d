// Stands in for the shop's backend (the API gateway under f80.ConfigValues' END_POINT_APIGEE:
// v1..v4 and abtest/): a local HTTP server on 127.0.0.1 whose answers are computed from the
// request and in-memory state seeded from data.json and the seed files beside it (SEED_FILES). The app reaches it when the JVM property
// backend.url (e.g. http://127.0.0.1:8089/) is set; see f80.ConfigValues.
// Run: java backend.BackendServer [port]   (or -Dbackend.port=PORT; default 8089, 0 = any free port)
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class BackendServer {

    public static final int DEFAULT_PORT = 8089;

    private static HttpServer server;
    private static JsonObject data;

    private BackendServer() {
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.getInteger("backend.port", DEFAULT_PORT);
        start(port);
        System.out.println("Backend stand-in listening on " + url());
        System.out.println("Food-to-go order socket (served as mftg.socket_url.config) on " + FtgSocket.url());
        Thread.currentThread().join();
    }

    /**
     * Starts the server on 127.0.0.1 with state from data.json (and the food-to-go order-status
     * socket, FtgSocket, on a free port of its own) and returns the bound port. While
     * it runs, a later call returns the same port, so all tests of one JVM share one server (the
     * app reads backend.url once).
     */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            if (port != 0 && port != port()) throw new IllegalStateException("running on port " + port());
            return port();
        }
        data = loadData();
        Router router = routes(data);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> serve(router, exchange));
        server.start();
        FtgSocket.start();
        return port();
    }

    /** Puts the state back to the seed of data.json. */
    public static synchronized void reset() throws IOException {
        JsonObject seed = loadData();
        data.entrySet().clear();
        seed.entrySet().forEach(entry -> data.add(entry.getKey(), entry.getValue()));
    }

    /** Changes one top-level entry of the state (for example "maintenance"); reset() puts the seed back. */
    public static synchronized void set(String key, JsonElement value) {
        data.add(key, value);
    }

    /** A copy of one top-level entry of the state (for example "ads"), or null. */
    public static synchronized JsonElement get(String key) {
        return data.has(key) ? data.get(key).deepCopy() : null;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            FtgSocket.stop();
        }
    }

    public static synchronized int port() {
        return server.getAddress().getPort();
    }

    /** The value for the backend.url property: scheme and host of every backend URL. */
    public static String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Each area adds its endpoints here. */
    private static Router routes(JsonObject data) {
        Router router = new Router();
        StartHandlers.register(router, data);
        LoginHandlers.register(router, data);
        CmsHandlers.register(router, data);
        CatalogHandlers.register(router, data);
        CartHandlers.register(router, data);
        CheckoutHandlers.register(router, data);
        AddressHandlers.register(router, data);
        PdpHandlers.register(router, data);
        GiftCardHandlers.register(router, data);
        OrdersHandlers.register(router, data);
        PromotionHandlers.register(router, data);
        WishlistHandlers.register(router, data);
        SearchHandlers.register(router, data);
        PaymentHandlers.register(router, data);
        WalletHandlers.register(router, data);
        HelpCenterHandlers.register(router, data);
        PayHandlers.register(router, data);
        FtgHandlers.register(router, data);
        LoyaltyHandlers.register(router, data);
        SubscriptionHandlers.register(router, data);
        MoreHandlers.register(router, data);
        LiveVideoHandlers.register(router, data);
        NotificationHandlers.register(router, data);
        ScanGoHandlers.register(router, data);
        AdsHandlers.register(router, data);
        SubstitutionHandlers.register(router, data);
        JfuHandlers.register(router, data);
        return router;
    }

    /** data.json and the areas' own seed files beside it; their top-level entries are merged. */
    private static final String[] SEED_FILES = {"data.json", "catalog.json", "cart.json", "checkout.json", "address.json",
            "pdp.json", "giftcard.json", "orders.json", "search.json", "payment.json", "wallet.json",
            "helpcenter.json", "pay.json", "ftg.json", "loyalty.json", "wishlist.json", "subscriptions.json",
            "scango.json",
            "more.json", "live.json",
            "ads.json"};

    private static JsonObject loadData() throws IOException {
        JsonObject merged = new JsonObject();
        for (String name : SEED_FILES) {
            try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
                if (in == null) throw new IOException("backend/" + name + " is not on the class path");
                JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                        .entrySet().forEach(entry -> merged.add(entry.getKey(), entry.getValue()));
            }
        }
        return merged;
    }

    /**
     * What the backend answers to any request before its endpoint: 523 while "maintenance" is on,
     * 410 to an app whose appVersion header is below "minAppVersion" (neither is in the seed).
     */
    private static Router.Reply gate(Headers headers) {
        if (data.has("maintenance") && data.get("maintenance").getAsBoolean()) {
            return Router.Reply.error(523, "The service is under maintenance");
        }
        String version = headers.getFirst("appVersion");
        if (data.has("minAppVersion") && version != null && version.matches("\\d+")
                && Integer.parseInt(version) < data.get("minAppVersion").getAsInt()) {
            return Router.Reply.error(410, "This version of the app is no longer supported");
        }
        return null;
    }

    private static void serve(Router router, HttpExchange exchange) throws IOException {
        Router.Reply reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (BackendServer.class) {
                reply = gate(exchange.getRequestHeaders());
                if (reply == null) reply = router.dispatch(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                        exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(), body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Router.Reply.error(500, String.valueOf(e));
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        if (reply.body == null) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
            if (!reply.headers.containsKey("Content-Type")) {
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            exchange.sendResponseHeaders(reply.status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
