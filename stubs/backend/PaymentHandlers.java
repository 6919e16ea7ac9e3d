// Stands in for the saved cards API the cards screens call (app.di.storage.CardsServiceBase: list,
// add, update and delete a customer's cards, and whether the customer's loyalty card lets a card
// go) and for the card gateway's hosted pages that PaymentWebActivity posts its form to
// (f80.Endpoints' CyberSource redirect and response pages). The gateway reads the card the app
// encrypted (com.cysanex.base.utils.EncryptionHelper's key from transaction_uuid and
// reference_number), declines a number that fails the Luhn check or an expired card, and for an
// accepted one issues a payment token that adding the card must name. Cards are seeded in
// payment.json. Part of BackendServer.
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class PaymentHandlers {

    private static final String CARDS = "/{version}/customers/{storeId}/{language}/cards";

    private PaymentHandlers() {
    }

    static void register(Router router, JsonObject data) {
        router.add("GET", CARDS, request -> listCards(data, request));
        router.add("POST", CARDS, request -> addCard(data, request));
        router.add("PATCH", CARDS + "/{cardId}", request -> updateCard(data, request));
        router.add("DELETE", "/{version}/customers/cards/{cardId}", request -> deleteCard(data, request));
        router.add("GET", "/{version}/unmannedstore/deletecard", request -> deletionAllowed(data, request));
        router.add("POST", "/Redirect.aspx", request -> gatewayRedirect(data, request));
        router.add("POST", "/Response.aspx", request -> gatewayResponse(request));
        router.add("POST", "/payments/hosted/checkout", request -> hostedCheckout(request));
        router.add("POST", "/payments/hosted/pay", request -> hostedPay(data, request));
        router.add("POST", "/payments/hosted/response", request -> gatewayResponse(request));
    }

    private static JsonObject payment(JsonObject data) {
        return data.getAsJsonObject("payment");
    }

    /** The signed-in customer's cards (an empty list is kept for a customer who has none). */
    static JsonArray cardsOf(JsonObject data, JsonObject customer) {
        JsonObject cards = payment(data).getAsJsonObject("cards");
        String id = customer.get("id").getAsString();
        if (!cards.has(id)) cards.add(id, new JsonArray());
        return cards.getAsJsonArray(id);
    }

    private static JsonObject card(JsonArray cards, String cardId) {
        for (JsonElement card : cards) {
            if (card.getAsJsonObject().get("id").getAsString().equals(cardId)) return card.getAsJsonObject();
        }
        return null;
    }

    private static Reply result(boolean result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", result);
        return Reply.json(200, reply);
    }

    /** CardListResponse: the customer's cards of the asked gateway. */
    private static Reply listCards(JsonObject data, Request request) {
        JsonObject customer = LoginHandlers.signedIn(data, request);
        if (customer == null) return Reply.error(401, "Sign in to see your cards");
        String gateway = request.query("paymentGateway");
        JsonArray list = new JsonArray();
        for (JsonElement card : cardsOf(data, customer)) {
            JsonElement cardGateway = card.getAsJsonObject().get("paymentGateway");
            if (gateway == null || cardGateway == null || cardGateway.getAsString().equalsIgnoreCase(gateway)) list.add(card);
        }
        return Reply.ok(list);
    }

    /** SaveCardResponse: a card whose payment token the gateway issued is saved (once per token). */
    private static Reply addCard(JsonObject data, Request request) {
        JsonObject customer = LoginHandlers.signedIn(data, request);
        if (customer == null) return Reply.error(401, "Sign in to save a card");
        JsonObject body = request.json();
        JsonObject tokens = payment(data).getAsJsonObject("tokens");
        String token = body.has("tokenFirstPart") ? body.get("tokenFirstPart").getAsString() : null;
        if (token == null || !tokens.has(token)) return result(false);
        JsonObject issued = tokens.remove(token).getAsJsonObject();
        JsonArray cards = cardsOf(data, customer);
        boolean makeDefault = cards.size() == 0 || (body.has("saveAsDefaultCard") && body.get("saveAsDefaultCard").getAsBoolean());
        if (makeDefault) cards.forEach(card -> card.getAsJsonObject().addProperty("isDefault", false));
        JsonObject card = new JsonObject();
        card.addProperty("id", "card-" + UUID.randomUUID().toString().substring(0, 8));
        String nickName = body.has("nickName") ? body.get("nickName").getAsString() : "";
        card.addProperty("nickName", nickName);
        card.addProperty("cardNickName", body.has("name") && !body.get("name").getAsString().isEmpty()
                ? body.get("name").getAsString() : nickName);
        card.addProperty("name", nickName);
        card.add("cardNumber", issued.get("bin"));
        card.add("lastFourDigits", issued.get("lastFourDigits"));
        card.add("expiryMonth", issued.get("expiryMonth"));
        card.add("expiryYear", issued.get("expiryYear"));
        card.add("cardType", issued.get("cardType"));
        card.addProperty("isDefault", makeDefault);
        card.addProperty("isExpired", false);
        card.addProperty("isDeletable", true);
        card.addProperty("paymentGateway", body.has("paymentGateWay") ? body.get("paymentGateWay").getAsString() : "CYBERSOURCE");
        cards.add(card);
        return result(true);
    }

    /** SaveCardResponse: a new nickname (an empty one keeps the old), and the card made the default. */
    private static Reply updateCard(JsonObject data, Request request) {
        JsonObject customer = LoginHandlers.signedIn(data, request);
        if (customer == null) return Reply.error(401, "Sign in to change a card");
        JsonArray cards = cardsOf(data, customer);
        JsonObject card = card(cards, request.param("cardId"));
        if (card == null) return result(false);
        JsonObject body = request.json();
        String nickName = body.has("cardNickName") ? body.get("cardNickName").getAsString().trim() : "";
        if (!nickName.isEmpty()) {
            card.addProperty("cardNickName", nickName);
            card.addProperty("nickName", nickName);
        }
        if (body.has("isDefault") && body.get("isDefault").getAsBoolean()) {
            cards.forEach(other -> other.getAsJsonObject().addProperty("isDefault", other == card));
        }
        return result(true);
    }

    /** DeleteCardResponse: the card is gone; when it was the default, the first card left becomes it. */
    private static Reply deleteCard(JsonObject data, Request request) {
        JsonObject customer = LoginHandlers.signedIn(data, request);
        if (customer == null) return Reply.error(401, "Sign in to delete a card");
        JsonArray cards = cardsOf(data, customer);
        JsonObject card = card(cards, request.param("cardId"));
        if (card == null) return result(false);
        cards.remove(card);
        if (card.get("isDefault").getAsBoolean() && cards.size() > 0) {
            cards.get(0).getAsJsonObject().addProperty("isDefault", true);
        }
        return result(true);
    }

    /** DeleteCardEligibilityResponse: a loyalty card that pays through a saved card blocks deleting cards. */
    private static Reply deletionAllowed(JsonObject data, Request request) {
        String loyaltyCard = request.query("loyaltyCard");
        boolean blocked = false;
        for (JsonElement number : payment(data).getAsJsonArray("blockedLoyaltyCards")) {
            if (number.getAsString().equals(loyaltyCard)) blocked = true;
        }
        JsonObject eligibility = new JsonObject();
        eligibility.addProperty("cardDeletionAllowed", !blocked);
        return Reply.ok(eligibility);
    }

    /**
     * The gateway's charge of a saved card for a checkout order (CheckoutHandlers.placeOrder): the
     * customer's card whose number starts with bin is charged the amount, unless it has expired.
     * Answers the order's paymentInfo (the masked number, the card's type and expiry, the
     * authorisation), or {subject, declined} with the order error the app maps.
     */
    static JsonObject chargeSavedCard(JsonObject data, JsonObject customer, String bin, double amount) {
        JsonObject card = null;
        if (customer != null && bin != null) {
            for (JsonElement each : cardsOf(data, customer)) {
                if (bin.equals(each.getAsJsonObject().get("cardNumber").getAsString())) card = each.getAsJsonObject();
            }
        }
        JsonObject charge = new JsonObject();
        if (card == null) {
            charge.addProperty("subject", "PMV-102");
            charge.addProperty("declined", "Choose one of your saved cards");
            return charge;
        }
        String lastFour = card.get("lastFourDigits").getAsString();
        if (YearMonth.of(card.get("expiryYear").getAsInt(), card.get("expiryMonth").getAsInt()).isBefore(YearMonth.now())) {
            charge.addProperty("subject", "PMV-103");
            charge.addProperty("declined", "The card ending " + lastFour + " has expired");
            return charge;
        }
        charge.add("id", card.get("id"));
        charge.add("accountHolderName", card.get("accountHolderName"));
        charge.addProperty("cardNumber", bin + "******" + lastFour);
        charge.addProperty("expiryMonth", card.get("expiryMonth").getAsString());
        charge.addProperty("expiryYear", card.get("expiryYear").getAsString());
        charge.addProperty("saved", true);
        charge.addProperty("subscriptionId", "AUTH-" + UUID.nameUUIDFromBytes((card.get("id").getAsString() + amount).getBytes(StandardCharsets.UTF_8))
                .toString().substring(0, 8).toUpperCase());
        JsonObject cardType = new JsonObject();
        cardType.addProperty("code", card.get("cardType").getAsString().toLowerCase());
        cardType.add("name", card.get("cardType"));
        charge.add("cardType", cardType);
        return charge;
    }

    /**
     * The gateway's first page: reads the posted card, decides, and answers a page that posts the
     * decision on to the response page (as the gateway redirects the browser).
     */
    private static Reply gatewayRedirect(JsonObject data, Request request) {
        Map<String, String> form = form(request);
        String uuid = form.getOrDefault("transaction_uuid", "");
        String reference = form.getOrDefault("reference_number", "");
        Map<String, String> result = new LinkedHashMap<>();
        result.put("req_transaction_type", form.getOrDefault("transaction_type", ""));
        result.put("req_reference_number", reference);
        result.put("signed_date_time", java.time.Instant.now().toString());
        result.put("auth_trans_ref_no", "");
        result.put("request_token", "");
        result.put("payment_token", "");
        result.put("payer_authentication_eci", "05");
        JsonObject card;
        try {
            card = JsonParser.parseString(crypt(Cipher.DECRYPT_MODE, form.get("data"), uuid, reference)).getAsJsonObject();
        } catch (Exception e) {
            return decision(result, uuid, reference, "DECLINE", "102", "The card data cannot be read");
        }
        String number = card.get("card_number").getAsString();
        String[] expiry = card.get("card_expiry_date").getAsString().split("-");
        if (!luhn(number)) return decision(result, uuid, reference, "DECLINE", "231", "Invalid account number");
        YearMonth expires;
        try {
            expires = YearMonth.of(Integer.parseInt(expiry[1]), Integer.parseInt(expiry[0]));
        } catch (RuntimeException e) {
            return decision(result, uuid, reference, "DECLINE", "102", "Invalid expiry date");
        }
        if (expires.isBefore(YearMonth.now())) return decision(result, uuid, reference, "DECLINE", "202", "Expired card");
        String token = "tok-" + UUID.randomUUID().toString().replace("-", "");
        JsonObject issued = new JsonObject();
        issued.addProperty("bin", number.substring(0, 6));
        issued.addProperty("lastFourDigits", number.substring(number.length() - 4));
        issued.addProperty("expiryMonth", expires.getMonthValue());
        issued.addProperty("expiryYear", expires.getYear());
        issued.addProperty("cardType", number.startsWith("4") ? "VISA" : number.startsWith("5") ? "MASTERCARD" : "AMEX");
        payment(data).getAsJsonObject("tokens").add(token, issued);
        result.put("payment_token", token);
        result.put("auth_trans_ref_no", "AUTH" + Math.abs(token.hashCode()));
        result.put("request_token", "req-" + token.substring(4, 12));
        return decision(result, uuid, reference, "ACCEPT", "100", "Request was processed successfully.");
    }

    private static Reply decision(Map<String, String> result, String uuid, String reference, String decision,
            String reasonCode, String message) {
        try {
            result.put("decision", crypt(Cipher.ENCRYPT_MODE, decision, uuid, reference));
        } catch (Exception e) {
            result.put("decision", "");
        }
        result.put("reason_code", reasonCode);
        result.put("message", message);
        StringBuilder page = new StringBuilder("<html><body onload='document.forms[0].submit()'>"
                + "<form method='POST' action='/Response.aspx'>");
        result.forEach((name, value) -> page.append(input(name, value)));
        return Reply.html(200, page.append("</form></body></html>").toString());
    }

    /** The response page the app reads its fields from: the posted fields as named inputs. */
    private static Reply gatewayResponse(Request request) {
        StringBuilder page = new StringBuilder("<html><body><form>");
        form(request).forEach((name, value) -> page.append(input(name, value)));
        return Reply.html(200, page.append("</form></body></html>").toString());
    }

    /**
     * The hosted payment page (DebitCardHostedPaymentActivity's request URL): the merchant's fields
     * kept hidden, and the card's number, expiry (MM/YY) and CVV for the customer to fill in.
     */
    private static Reply hostedCheckout(Request request) {
        Map<String, String> fields = form(request);
        if (!fields.containsKey("returnUrl") || !fields.containsKey("amount")) {
            return Reply.html(400, "<html><body>Missing returnUrl or amount</body></html>");
        }
        StringBuilder page = new StringBuilder("<html><body><h3>Pay " + fields.get("amount") + " "
                + fields.getOrDefault("currency", "") + "</h3><form method='POST' action='/payments/hosted/pay'>");
        fields.forEach((name, value) -> page.append(input(name, value)));
        page.append("<input type='text' name='cardNumber'/><input type='text' name='expiry'/>"
                + "<input type='password' name='cvv'/><input type='submit' value='Pay'/>");
        return Reply.html(200, page.append("</form></body></html>").toString());
    }

    /**
     * The card entered on the hosted page: a number that fails the Luhn check, a past or malformed
     * expiry or a CVV that is not 3 or 4 digits is declined; the page then posts the outcome to the
     * merchant's returnUrl (Response.Status 0000 and decision ACCEPT for a payment made). A payment
     * made for a checkout order that waits for it makes that order stand.
     */
    private static Reply hostedPay(JsonObject data, Request request) {
        Map<String, String> fields = form(request);
        String number = fields.getOrDefault("cardNumber", "").replace(" ", "");
        String error = null;
        if (!luhn(number)) error = "Invalid card number";
        else if (!fields.getOrDefault("cvv", "").matches("\\d{3,4}")) error = "Invalid CVV";
        else {
            try {
                String[] expiry = fields.getOrDefault("expiry", "").split("/");
                if (YearMonth.of(2000 + Integer.parseInt(expiry[1].trim()), Integer.parseInt(expiry[0].trim())).isBefore(YearMonth.now())) {
                    error = "Card expired";
                }
            } catch (RuntimeException e) {
                error = "Invalid expiry date";
            }
        }
        Map<String, String> result = new LinkedHashMap<>();
        String transactionId = "TXN" + Math.abs(UUID.randomUUID().getMostSignificantBits() % 1_000_000_000L);
        result.put("decision", error == null ? "ACCEPT" : "DECLINE");
        result.put("transactionId", error == null ? transactionId : "");
        result.put("errorMessage", error == null ? "" : error);
        result.put("Response.Status", error == null ? "0000" : "1001");
        result.put("Response.StatusMessage", error == null ? "Approved" : error);
        result.put("Response.Amount", fields.getOrDefault("amount", ""));
        result.put("Response.PUN", fields.getOrDefault("orderId", ""));
        if (error == null) CheckoutHandlers.paid(data, fields.getOrDefault("orderId", ""), transactionId);
        StringBuilder page = new StringBuilder("<html><body onload='document.forms[0].submit()'><form method='POST' action='")
                .append(fields.get("returnUrl")).append("'>");
        result.forEach((name, value) -> page.append(input(name, value)));
        return Reply.html(200, page.append("</form></body></html>").toString());
    }

    private static String input(String name, String value) {
        return "<input type='hidden' name='" + name + "' value='" + value.replace("'", "&#39;") + "'/>";
    }

    private static Map<String, String> form(Request request) {
        Map<String, String> form = new LinkedHashMap<>();
        String body = request.body();
        if (body == null || body.isEmpty()) return form;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            form.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** Hex AES-CBC, keyed as the app's EncryptionHelper: HMAC-SHA256 digests of the two ids, keyed by the order number. */
    static String crypt(int mode, String text, String guid, String orderNumber) throws Exception {
        String iv = hmacBase64(orderNumber, orderNumber).substring(0, 16);
        String key = hmacBase64(guid + orderNumber, orderNumber).substring(0, 32);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        if (mode == Cipher.ENCRYPT_MODE) {
            StringBuilder hex = new StringBuilder();
            for (byte b : cipher.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        }
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
    }

    private static String hmacBase64(String message, String secret) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return Base64.getEncoder().encodeToString(mac.doFinal(message.getBytes(StandardCharsets.UTF_8)));
    }
}
