// Stands in for the backend endpoints of the wishlists (wishlistv2's WishlistApiService: the lists,
// one list, create, rename, default, delete, add and remove products) and the tag search of the
// wishlist's tag page (SearchApi.listSearch). Part of BackendServer.
//
// wishlist.json "wishlists" holds, per customer id, that customer's lists (id, name, default flag and
// the products with the price they had when added). The signed-in user (by the token header)
// gets theirs; a guest has none and may change none.
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Locale;

final class WishlistHandlers {

    private WishlistHandlers() {
    }

    static void register(Router router, JsonObject data) {
        router.add("GET", "/{version}/wishlist/getLists", request -> lists(data, request));
        router.add("GET", "/{version}/wishlist/getList/{listId}", request -> withList(data, request,
                request.param("listId"), (lists, list) -> Reply.ok(list.deepCopy())));
        router.add("POST", "/{version}/wishlist/createList", request -> create(data, request));
        router.add("PUT", "/{version}/wishlist/updateListName", request -> withList(data, request,
                string(request.json(), "listId"), (lists, list) -> rename(list, string(request.json(), "listName"))));
        router.add("PUT", "/{version}/wishlist/updateDefaultList", request -> withList(data, request,
                string(request.json(), "listId"), (lists, list) -> makeDefault(lists, list)));
        router.add("POST", "/{version}/wishlist/addProducts", request -> withList(data, request,
                string(request.json(), "listId"), (lists, list) -> add(list, request.json().getAsJsonArray("products"))));
        router.add("DELETE", "/{version}/wishlist/deleteList/{listId}", request -> withList(data, request,
                request.param("listId"), (lists, list) -> delete(lists, list, request.query("productId"))));
        router.add("POST", "/{version}/search/{storeId}/{language}/keywords", request -> keywords(data, request));
    }

    private interface ListAction {
        Reply apply(JsonArray lists, JsonObject list);
    }

    /** The signed-in user's lists (made on first change), or null for a guest. */
    private static JsonArray own(JsonObject data, Request request) {
        JsonObject customer = LoginHandlers.signedIn(data, request);
        if (customer == null) return null;
        if (!data.has("wishlists")) data.add("wishlists", new JsonObject());
        JsonObject all = data.getAsJsonObject("wishlists");
        String id = customer.get("id").getAsString();
        if (!all.has(id)) all.add(id, new JsonArray());
        return all.getAsJsonArray(id);
    }

    /** Runs action on the user's list listId: 401 for a guest, 404 for a list that is not theirs. */
    private static Reply withList(JsonObject data, Request request, String listId, ListAction action) {
        JsonArray lists = own(data, request);
        if (lists == null) return Reply.error(401, "Sign in first");
        for (JsonElement element : lists) {
            if (element.getAsJsonObject().get("listId").getAsString().equals(listId)) {
                return action.apply(lists, element.getAsJsonObject());
            }
        }
        return Reply.error(404, "No wishlist " + listId);
    }

    /** WishlistCreateResponse of a new list (with the body's products); a blank or taken name is refused. */
    private static Reply create(JsonObject data, Request request) {
        JsonArray lists = own(data, request);
        if (lists == null) return Reply.error(401, "Sign in first");
        JsonObject body = request.json();
        String name = string(body, "listName");
        if (name == null || name.isBlank()) return Reply.error(400, "The list needs a name");
        if (taken(lists, name.trim())) return Reply.error(400, "A list named " + name.trim() + " exists");
        JsonObject list = new JsonObject();
        int next = lists.size() + 1;
        while (byId(lists, "wl-" + next) != null) next++;
        list.addProperty("listId", "wl-" + next);
        list.addProperty("listName", name.trim());
        list.addProperty("isDefault", false);
        list.add("products", new JsonArray());
        lists.add(list);
        add(list, body.getAsJsonArray("products"));
        boolean wantsDefault = body.has("defaultList") && body.get("defaultList").getAsBoolean();
        if (wantsDefault || lists.size() == 1) makeDefault(lists, list);
        JsonObject created = new JsonObject();
        created.add("listId", list.get("listId"));
        return Reply.ok(created);
    }

    private static Reply rename(JsonObject list, String name) {
        if (name == null || name.isBlank()) return Reply.error(400, "The list needs a name");
        list.addProperty("listName", name.trim());
        return Reply.ok(list.get("listId"));
    }

    private static Reply makeDefault(JsonArray lists, JsonObject list) {
        for (JsonElement element : lists) element.getAsJsonObject().addProperty("isDefault", element == list);
        return Reply.ok(list.get("listId"));
    }

    /** Adds the products the list does not hold yet, each with the price it had when added. */
    private static Reply add(JsonObject list, JsonArray products) {
        if (products == null) return Reply.ok(list.get("listId"));
        JsonArray held = list.getAsJsonArray("products");
        for (JsonElement product : products) {
            String id = product.getAsJsonObject().get("productId").getAsString();
            if (indexOf(held, id) < 0) held.add(product.deepCopy());
        }
        return Reply.ok(list.get("listId"));
    }

    /**
     * The list's product productId, or without one the list itself (the next list becomes the
     * default when the default goes).
     */
    private static Reply delete(JsonArray lists, JsonObject list, String productId) {
        if (productId != null) {
            int index = indexOf(list.getAsJsonArray("products"), productId);
            if (index < 0) return Reply.error(404, "The list holds no product " + productId);
            list.getAsJsonArray("products").remove(index);
            return Reply.ok(list.get("listId"));
        }
        lists.remove(list);
        if (list.get("isDefault").getAsBoolean() && lists.size() > 0) makeDefault(lists, lists.get(0).getAsJsonObject());
        return Reply.ok(list.get("listId"));
    }

    /** For each keyword of the tag page, the catalog's products that hold it: [{keyword: [products]}]. */
    private static Reply keywords(JsonObject data, Request request) {
        JsonObject body = request.json();
        int pageSize = body.has("pageSize") ? body.get("pageSize").getAsInt() : 10;
        JsonArray result = new JsonArray();
        JsonArray keywords = body.getAsJsonArray("keywords");
        if (keywords == null || keywords.size() == 0) return Reply.error(400, "No keywords");
        for (JsonElement keyword : keywords) {
            String text = keyword.getAsJsonObject().get("keyword").getAsString();
            JsonArray products = new JsonArray();
            for (JsonElement seed : data.getAsJsonObject("catalog").getAsJsonArray("products")) {
                if (products.size() < pageSize && CatalogHandlers.holdsText(seed.getAsJsonObject(), text)) {
                    products.add(CatalogHandlers.render(data, seed.getAsJsonObject()));
                }
            }
            JsonObject entry = new JsonObject();
            entry.add(text, products);
            result.add(entry);
        }
        return Reply.ok(result);
    }

    private static boolean taken(JsonArray lists, String name) {
        for (JsonElement element : lists) {
            if (element.getAsJsonObject().get("listName").getAsString()
                    .toLowerCase(Locale.ROOT).equals(name.toLowerCase(Locale.ROOT))) return true;
        }
        return false;
    }

    private static JsonObject byId(JsonArray lists, String listId) {
        for (JsonElement element : lists) {
            if (element.getAsJsonObject().get("listId").getAsString().equals(listId)) return element.getAsJsonObject();
        }
        return null;
    }

    private static int indexOf(JsonArray products, String productId) {
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getAsJsonObject().get("productId").getAsString().equals(productId)) return i;
        }
        return -1;
    }

    private static String string(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    /** BaseResponse of [WishlistApiResponseBody]: the user's lists. */
    private static Reply lists(JsonObject data, Request request) {
        JsonObject customer = LoginHandlers.signedIn(data, request);
        JsonObject all = data.getAsJsonObject("wishlists");
        JsonElement own = customer == null || all == null ? null : all.get(customer.get("id").getAsString());
        JsonArray lists = own == null ? new JsonArray() : own.getAsJsonArray().deepCopy();
        return Reply.ok(lists);
    }
}
