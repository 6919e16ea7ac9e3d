// Stands in for the gift card wallet the gift card screen calls (giftcard.data.GiftCardApi): a card's
// balance by its number, and redeeming the balance with the card's PIN, which the app sends
// encrypted as com.cysanex.base.utils.EncryptionHelper does for the request's transaction and
// order ids; what a signed-in customer redeems tops up the customer's wallet (WalletHandlers). Cards
// are seeded in giftcard.json. Part of BackendServer.
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class GiftCardHandlers {

    private static final String WALLET = "/{version}/wallet/{storeId}/{language}";

    private GiftCardHandlers() {
    }

    static void register(Router router, JsonObject data) {
        router.add("POST", WALLET + "/validate", request -> validate(data, request));
        router.add("POST", WALLET + "/redeem", request -> redeem(data, request));
    }

    private static JsonObject card(JsonObject data, String number) {
        JsonObject cards = data.getAsJsonObject("giftcard").getAsJsonObject("cards");
        return number != null && cards.has(number) ? cards.getAsJsonObject(number) : null;
    }

    /** ValidateGiftCardResponseModel: the card's balance (isoBalance in fils), or why it has none. */
    private static Reply validate(JsonObject data, Request request) {
        if (request.header("channel-code") == null) return Reply.error(400, "channel-code header missing");
        JsonObject body = request.json();
        JsonObject card = card(data, body.has("cardNumber") ? body.get("cardNumber").getAsString() : null);
        if (card == null) return Reply.json(200, failed("INVALID_CARD_NUMBER", "Invalid card number"));
        if (card.get("expired").getAsBoolean()) return Reply.json(200, failed("CARD_EXPIRED", "Card is expired"));
        JsonObject reply = success();
        double balance = card.get("balance").getAsDouble();
        reply.addProperty("balance", balance);
        reply.addProperty("isoBalance", Math.round(balance * 100));
        return Reply.json(200, reply);
    }

    /**
     * RedeemGiftCardResponseModel: takes amount (in fils) off the card whose number and PIN the
     * encrypted data holds; balance is the wallet's after the credit.
     */
    private static Reply redeem(JsonObject data, Request request) {
        if (request.header("channel-code") == null) return Reply.error(400, "channel-code header missing");
        JsonObject body = request.json();
        JsonObject details;
        try {
            details = JsonParser.parseString(decrypt(body.get("data").getAsString(),
                    body.get("transactionId").getAsString(), body.get("orderId").getAsString())).getAsJsonObject();
        } catch (Exception e) {
            return Reply.error(400, "Card data cannot be read");
        }
        JsonObject card = card(data, details.get("cardNumber").getAsString());
        JsonObject reply;
        if (card == null) {
            reply = failed("INVALID_CARD_NUMBER", "Invalid card number");
        } else if (!card.get("pin").getAsString().equals(details.get("pin").getAsString())) {
            reply = failed("WRONG_PIN", "Wrong PIN");
        } else if (card.get("expired").getAsBoolean()) {
            reply = failed("CARD_EXPIRED", "Card is expired");
        } else {
            double amount = body.get("amount").getAsInt() / 100.0;
            double balance = card.get("balance").getAsDouble();
            if (amount > balance) {
                reply = failed("D_GIFTCARD_INSUFFICIENT_BALANCE", "Insufficient balance");
            } else {
                card.addProperty("balance", balance - amount);
                double walletBalance = WalletHandlers.credit(data, LoginHandlers.signedIn(data, request), amount,
                        "Gift card", body.get("transactionId").getAsString());
                reply = success();
                reply.addProperty("amount", amount);
                reply.addProperty("balance", walletBalance);
                reply.addProperty("transactionReference", body.get("transactionId").getAsString());
            }
        }
        reply.addProperty("currency", card != null ? card.get("currency").getAsString() : null);
        reply.addProperty("orderReference", body.get("orderId").getAsString());
        return Reply.json(200, reply);
    }

    private static JsonObject success() {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "SUCCESS");
        reply.addProperty("responseCode", "00");
        reply.addProperty("responseMessage", "Approved");
        return reply;
    }

    private static JsonObject failed(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "FAILED");
        reply.addProperty("responseCode", code);
        reply.addProperty("responseMessage", message);
        return reply;
    }

    /** Hex AES-CBC data; key and IV are HMAC-SHA256 digests (Base64) of the two ids, keyed by the order id. */
    private static String decrypt(String hex, String transactionId, String orderId) throws Exception {
        String iv = hmacBase64(orderId, orderId).substring(0, 16);
        String key = hmacBase64(transactionId + orderId, orderId).substring(0, 32);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
    }

    private static String hmacBase64(String message, String secret) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return Base64.getEncoder().encodeToString(mac.doFinal(message.getBytes(StandardCharsets.UTF_8)));
    }
}
