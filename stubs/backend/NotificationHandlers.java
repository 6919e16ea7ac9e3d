// Stands in for the backend endpoints of the notification settings (notification.api.NotificationServices):
// the signed-in customer's settings groups and the on/off value of one of them. Part of BackendServer.
//
// more.json "notificationSettings" holds the groups a customer starts with (id, name, isEnabled, value and
// the channels' types); a customer's own copy is kept under "customerNotificationSettings" by customer id
// once read, and a change sets the group's value and each of its types' values.
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class NotificationHandlers {

    private NotificationHandlers() {
    }

    static void register(Router router, JsonObject data) {
        router.add("GET", "/v1/notification-settings", request -> settings(data, request));
        router.add("PUT", "/v1/notification-settings/{key}", request -> update(data, request));
    }

    /** The customer's groups; 401 without a session. */
    private static Reply settings(JsonObject data, Request request) {
        JsonArray groups = groups(data, request);
        return groups == null ? Reply.error(401, "Not signed in") : Reply.ok(groups);
    }

    /** Sets the group's value (body {"value": BOOLEAN}); 400 without a value, 404 for an unknown group. */
    private static Reply update(JsonObject data, Request request) {
        JsonArray groups = groups(data, request);
        if (groups == null) return Reply.error(401, "Not signed in");
        JsonElement value = request.json().get("value");
        if (value == null || !value.isJsonPrimitive() || !value.getAsJsonPrimitive().isBoolean()) {
            return Reply.error(400, "value must be true or false");
        }
        for (JsonElement element : groups) {
            JsonObject group = element.getAsJsonObject();
            if (!group.get("id").getAsString().equals(request.param("key"))) continue;
            group.addProperty("value", value.getAsBoolean());
            for (JsonElement type : group.getAsJsonArray("types")) {
                type.getAsJsonObject().addProperty("value", value.getAsBoolean());
            }
            return Reply.ok(group);
        }
        return Reply.error(404, "No notification setting " + request.param("key"));
    }

    private static synchronized JsonArray groups(JsonObject data, Request request) {
        JsonObject customer = LoginHandlers.signedIn(data, request);
        if (customer == null) return null;
        JsonObject byCustomer = data.getAsJsonObject("customerNotificationSettings");
        if (byCustomer == null) {
            byCustomer = new JsonObject();
            data.add("customerNotificationSettings", byCustomer);
        }
        String id = customer.get("id").getAsString();
        if (!byCustomer.has(id)) byCustomer.add(id, data.getAsJsonArray("notificationSettings").deepCopy());
        return byCustomer.getAsJsonArray(id);
    }
}
