// Stands in for the wallet API the wallet screen calls (paymentapi.WalletApi): its onboarding pages,
// whether the signed-in customer has a wallet, with its balance and transactions, and creating one
// in a store that offers wallets. A gift card redeemed by a signed-in customer tops the wallet up
// (GiftCardHandlers). Onboarding pages, stores and wallets are seeded in wallet.json. Part of
// BackendServer.
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class WalletHandlers {

    private static final String WALLET = "/{version}/wallet/{storeId}/{language}";

    private WalletHandlers() {
    }

    static void register(Router router, JsonObject data) {
        router.add("GET", WALLET + "/onBoard", request -> onBoard(data));
        router.add("GET", WALLET + "/wallet", request -> summary(data, request));
        router.add("POST", WALLET + "/create", request -> create(data, request));
    }

    private static JsonObject wallet(JsonObject data) {
        return data.getAsJsonObject("wallet");
    }

    /** The customer's wallet, or null for one who has none. */
    private static JsonObject walletOf(JsonObject data, JsonObject customer) {
        JsonObject wallets = wallet(data).getAsJsonObject("wallets");
        String id = customer.get("id").getAsString();
        return wallets.has(id) ? wallets.getAsJsonObject(id) : null;
    }

    /** OnboardingResponse: the pages that present the wallet. */
    private static Reply onBoard(JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.add("onBoard", wallet(data).get("onBoard"));
        return Reply.json(200, reply);
    }

    /** WalletsSummaryData: the sections that filterType names (comma separated). */
    private static Reply summary(JsonObject data, Request request) {
        JsonObject customer = LoginHandlers.signedIn(data, request);
        if (customer == null) return Reply.error(401, "Sign in to see your wallet");
        List<String> sections = Arrays.asList(String.valueOf(request.query("filterType")).split(","));
        JsonObject wallet = walletOf(data, customer);
        JsonObject reply = new JsonObject();
        reply.addProperty("doesWalletExist", wallet != null);
        if (wallet == null) return Reply.json(200, reply);
        if (sections.contains("mafPayWalletDetails")) {
            JsonObject details = new JsonObject();
            details.addProperty("status", "ACTIVE");
            details.add("autoRefundToWalletStatus", wallet.get("autoRefund"));
            reply.add("walletDetails", details);
        }
        if (sections.contains("mafPayWalletBalance")) {
            JsonObject balance = new JsonObject();
            balance.addProperty("balance", String.format(Locale.ENGLISH, "%.2f", wallet.get("balance").getAsDouble()));
            balance.add("currency", wallet.get("currency"));
            reply.add("walletBalance", balance);
        }
        if (sections.contains("mafPayTxnHistory")) {
            JsonObject history = new JsonObject();
            history.add("transactions", wallet.get("transactions"));
            reply.add("txnHistory", history);
        }
        return Reply.json(200, reply);
    }

    /** CreateWalletResponseModel: Success once the wallet is there; a store without wallets gives NotAvailable. */
    private static Reply create(JsonObject data, Request request) {
        JsonObject customer = LoginHandlers.signedIn(data, request);
        if (customer == null) return Reply.error(401, "Sign in to create a wallet");
        JsonObject reply = new JsonObject();
        JsonObject store = wallet(data).getAsJsonObject("stores").getAsJsonObject(request.param("storeId"));
        if (store == null) {
            reply.addProperty("status", "NotAvailable");
            return Reply.json(200, reply);
        }
        if (walletOf(data, customer) == null) {
            JsonObject wallet = new JsonObject();
            wallet.addProperty("balance", 0.0);
            wallet.add("currency", store.get("currency"));
            wallet.addProperty("autoRefund", false);
            wallet.add("transactions", new JsonArray());
            wallet(data).getAsJsonObject("wallets").add(customer.get("id").getAsString(), wallet);
        }
        reply.addProperty("status", "Success");
        return Reply.json(200, reply);
    }

    /**
     * Adds amount to the customer's wallet (when the customer has one) as a CREDIT transaction, and
     * answers the wallet's balance after it (0 without a wallet).
     */
    static double credit(JsonObject data, JsonObject customer, double amount, String title, String reference) {
        JsonObject wallet = customer == null ? null : walletOf(data, customer);
        if (wallet == null) return 0;
        double balance = wallet.get("balance").getAsDouble() + amount;
        wallet.addProperty("balance", balance);
        JsonObject transaction = new JsonObject();
        transaction.addProperty("title", title);
        transaction.addProperty("amount", String.format(Locale.ENGLISH, "%.2f", amount));
        transaction.add("currency", wallet.get("currency"));
        transaction.addProperty("orderId", reference);
        transaction.addProperty("txnDate", LocalDate.now().toString());
        transaction.addProperty("txnType", "CREDIT");
        JsonArray transactions = wallet.getAsJsonArray("transactions");
        JsonArray latestFirst = new JsonArray();
        latestFirst.add(transaction);
        for (JsonElement older : transactions) latestFirst.add(older);
        wallet.add("transactions", latestFirst);
        return balance;
    }
}
