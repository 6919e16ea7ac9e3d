// Stands in for the backend endpoint of the wishlists' overview (wishlistv2's WishlistApiService
// getLists), which the home screen's product cards ask for. Part of BackendServer.
//
// data.json "wishlists" holds, per customer id, that customer's lists (id, name, default flag and
// the products with the price they had when added). The signed-in user (by the token header)
// gets theirs; a guest has none.
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class WishlistHandlers {

    private WishlistHandlers() {
    }

    static void register(Router router, JsonObject data) {
        router.add("GET", "/{version}/wishlist/getLists", request -> lists(data, request));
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
