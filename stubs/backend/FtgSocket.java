// Stands in for the food-to-go order-status socket: the Socket.IO server that the feature setting
// mftg.socket_url.config names and app.socket.SocketViewModel connects to from the FTG landing
// page. It runs netty-socketio on 127.0.0.1 on a free port of its own, started with BackendServer,
// which serves its address as that setting. A client sends "authenticate" {token} (the device id)
// and is answered "authenticated"; a basket created with its socket id (createbasket's socketid
// header, FtgHandlers) follows its user's orders: each change of an order's status in the
// kitchen is sent to that socket as "mftgOrderStatus" {meta: {statusCode: the status}, data: the
// order as FtgOrderInfo (basketId, storeKey, tokenNumber, orderStatus, orderTransactionId)}.
package backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Map;
import java.util.UUID;

final class FtgSocket {

    private static SocketIOServer server;

    private FtgSocket() {
    }

    static synchronized void start() throws IOException {
        if (server != null) return;
        Configuration configuration = new Configuration();
        configuration.setHostname("127.0.0.1");
        try (ServerSocket free = new ServerSocket(0)) {
            configuration.setPort(free.getLocalPort());
        }
        server = new SocketIOServer(configuration);
        server.addEventListener("authenticate", Map.class, (client, body, ack) -> {
            Object token = body == null ? null : body.get("token");
            if (token != null && !token.toString().isEmpty()) client.sendEvent("authenticated");
        });
        server.start();
    }

    static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** The address of the socket server, as the app's socket URL setting takes it; null before start. */
    static synchronized String url() {
        return server == null ? null : "http://127.0.0.1:" + server.getConfiguration().getPort() + "/";
    }

    /** Sends [order]'s status to the socket of that id, if it is connected; false otherwise. */
    static synchronized boolean orderStatus(String socketId, JsonObject order) {
        SocketIOClient client;
        try {
            client = server == null || socketId == null ? null : server.getClient(UUID.fromString(socketId));
        } catch (IllegalArgumentException notAnId) {
            client = null;
        }
        if (client == null) return false;
        JsonObject info = new JsonObject();
        info.add("basketId", order.get("basketId"));
        info.add("storeKey", order.get("storeKey"));
        info.add("tokenNumber", order.get("tokenNo"));
        info.add("orderStatus", order.get("iikoOrderStatus"));
        info.add("orderTransactionId", order.get("orderTransactionId"));
        JsonObject meta = new JsonObject();
        meta.add("statusCode", order.get("iikoOrderStatus"));
        JsonObject message = new JsonObject();
        message.add("meta", meta);
        message.add("data", info);
        client.sendEvent("mftgOrderStatus", Router.GSON.fromJson(message, Map.class));
        return true;
    }
}
