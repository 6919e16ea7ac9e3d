// Stands in for the in-store pay API (api.PayApi, api.ClubOffersApi, api.PromotionsPdfApi): the
// signed-in customer's wallet PIN, the payment barcode of one of their cards (the saved cards that
// PaymentHandlers keeps and lists; valid for 15 minutes), the page about barcodes, the MyClub offers and the promotion
// leaflets (PDF files that FileDownloadIntentService downloads). Seeded in pay.json. Part of
// BackendServer.
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class PayHandlers {

    private PayHandlers() {
    }

    static void register(Router router, JsonObject data) {
        router.add("GET", "/{version}/customers/pinnumber", request -> pin(data, request));
        router.add("POST", "/{version}/customers/pin", request -> setPin(data, request));
        router.add("DELETE", "/{version}/deleteallcreditcards", request -> deleteAll(data, request));
        router.add("POST", "/{version}/barcode", request -> barcode(data, request));
        router.add("GET", "/bins/cqyzj", request -> about());
        router.add("GET", "/pay/about-barcode", request -> Reply.html(200,
                "<html><body><h1>About the payment barcode</h1><p>Show it at the till to pay with your card.</p></body></html>"));
        router.add("GET", "/{version}/loyalty/{storeId}/{language}/offers", request -> offers(data, request));
        router.add("GET", "/{version}/loyalty/{storeId}/{language}/promotions", request -> leaflets(data, request));
        router.add("GET", "/pay/leaflets/{file}", request -> leafletFile(data, request));
    }

    /** The signed-in customer's wallet (its PIN), made empty on first use. */
    private static JsonObject wallet(JsonObject data, JsonObject customer) {
        JsonObject wallets = data.getAsJsonObject("pay").getAsJsonObject("wallets");
        String id = customer.get("id").getAsString();
        if (!wallets.has(id)) {
            wallets.add(id, new JsonObject());
        }
        return wallets.getAsJsonObject(id);
    }

    private static JsonObject zionError(int code, String errorCode, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", false);
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("error_code", errorCode);
        error.addProperty("message", message);
        reply.add("error", error);
        return reply;
    }

    /** PinResponse: the customer's PIN (result false while none is set). */
    private static Reply pin(JsonObject data, Request request) {
        JsonObject customer = LoginHandlers.signedIn(data, request);
        if (customer == null) return Reply.error(401, "Sign in to use the wallet");
        JsonObject wallet = wallet(data, customer);
        JsonObject reply = new JsonObject();
        reply.addProperty("result", wallet.has("pin"));
        if (wallet.has("pin")) {
            JsonObject pin = new JsonObject();
            pin.addProperty("pin_number", wallet.get("pin").getAsString());
            reply.add("data", pin);
        }
        return Reply.json(200, reply);
    }

    /** UpdatePinZionResponse: stores a PIN of four digits; anything else is refused with 400. */
    private static Reply setPin(JsonObject data, Request request) {
        JsonObject customer = LoginHandlers.signedIn(data, request);
        if (customer == null) return Reply.error(401, "Sign in to use the wallet");
        JsonElement pin = request.json().get("pin_number");
        if (pin == null || !pin.getAsString().matches("\\d{4}")) {
            return Reply.json(400, zionError(400, "invalid_pin", "The PIN must be four digits"));
        }
        wallet(data, customer).addProperty("pin", pin.getAsString());
        JsonObject reply = new JsonObject();
        reply.addProperty("result", true);
        return Reply.json(200, reply);
    }

    /** DeleteAllCardsResponse: forgetting the PIN removes the cards and the PIN with them. */
    private static Reply deleteAll(JsonObject data, Request request) {
        JsonObject customer = LoginHandlers.signedIn(data, request);
        if (customer == null) return Reply.error(401, "Sign in to use the wallet");
        JsonObject wallet = wallet(data, customer);
        JsonArray cards = PaymentHandlers.cardsOf(data, customer);
        if (cards.size() == 0) {
            return Reply.json(404, zionError(404, "acc_creditcard_not_found", "No cards"));
        }
        while (cards.size() > 0) cards.remove(0);
        wallet.remove("pin");
        JsonObject reply = new JsonObject();
        reply.addProperty("result", true);
        return Reply.json(200, reply);
    }

    /** ZionBarCodeResponse: a new barcode for one of the customer's cards, valid for 15 minutes. */
    private static Reply barcode(JsonObject data, Request request) {
        JsonObject customer = LoginHandlers.signedIn(data, request);
        if (customer == null) return Reply.error(401, "Sign in to use the wallet");
        JsonElement cardId = request.json().get("card_id");
        JsonObject card = null;
        for (JsonElement each : PaymentHandlers.cardsOf(data, customer)) {
            if (cardId != null && each.getAsJsonObject().get("id").getAsString().equals(cardId.getAsString())) card = each.getAsJsonObject();
        }
        if (card == null) return Reply.json(400, zionError(400, "card_not_found", "This card cannot pay in store"));
        JsonObject pay = data.getAsJsonObject("pay");
        int serial = pay.get("nextBarcode").getAsInt();
        pay.addProperty("nextBarcode", serial + 1);
        JsonObject barcode = new JsonObject();
        barcode.addProperty("cust_id", customer.get("id").getAsString());
        barcode.addProperty("id", "bc-" + serial);
        // 13 digits: the card's last four, then the serial, as the till scans them
        barcode.addProperty("bar_code", card.get("lastFourDigits").getAsString() + String.format("%09d", serial));
        barcode.addProperty("barcode_expiration_time",
                LocalDateTime.now().plusMinutes(15).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        barcode.addProperty("version", "1");
        JsonObject reply = new JsonObject();
        reply.addProperty("result", true);
        reply.add("data", barcode);
        return Reply.json(200, reply);
    }

    /** AboutBarCodesResponse: the page that explains the payment barcode. */
    private static Reply about() {
        JsonObject about = new JsonObject();
        about.addProperty("about_url", BackendServer.url() + "pay/about-barcode");
        return Reply.ok(about);
    }

    /** MyClubOffersResponse: the store's MyClub offers (none for a store that runs none). */
    private static Reply offers(JsonObject data, Request request) {
        JsonObject offers = data.getAsJsonObject("pay").getAsJsonObject("offers");
        String store = request.param("storeId");
        return Reply.ok(offers.has(store) ? offers.get(store) : new JsonArray());
    }

    /** PromotionsPdfListResponse: the store's leaflets, each with the URL of its PDF file here. */
    private static Reply leaflets(JsonObject data, Request request) {
        JsonObject leaflets = data.getAsJsonObject("pay").getAsJsonObject("leaflets");
        String store = request.param("storeId");
        if (!leaflets.has(store)) return Reply.error(404, "No leaflets for store " + store);
        JsonObject page = leaflets.getAsJsonObject(store).deepCopy();
        for (JsonElement leaflet : page.getAsJsonArray("promotions")) {
            JsonObject each = leaflet.getAsJsonObject();
            each.addProperty("file", BackendServer.url() + "pay/leaflets/" + each.get("file").getAsString());
        }
        return Reply.ok(page);
    }

    /** A leaflet's PDF: one page per line of its seeded text, made as a plain PDF file. */
    private static Reply leafletFile(JsonObject data, Request request) {
        JsonObject files = data.getAsJsonObject("pay").getAsJsonObject("files");
        String file = request.param("file");
        if (!files.has(file)) return Reply.error(404, "No such leaflet " + file);
        return Reply.html(200, pdf(files.getAsJsonArray(file))).header("Content-Type", "application/pdf");
    }

    /** The PDF text (ASCII only: the page texts are plain letters). */
    static String pdf(JsonArray pages) {
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        java.util.List<Integer> offsets = new java.util.ArrayList<>();
        int count = pages.size();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < count; i++) kids.append(3 + 2 * i).append(" 0 R ");
        String[] objects = new String[2 + 2 * count + 1];
        objects[0] = "<< /Type /Catalog /Pages 2 0 R >>";
        objects[1] = "<< /Type /Pages /Kids [" + kids + "] /Count " + count + " >>";
        int font = 3 + 2 * count;
        for (int i = 0; i < count; i++) {
            String text = pages.get(i).getAsString().replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            String stream = "BT /F1 24 Tf 72 720 Td (" + text + ") Tj ET";
            objects[2 + 2 * i] = "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents " + (4 + 2 * i)
                    + " 0 R /Resources << /Font << /F1 " + font + " 0 R >> >> >>";
            objects[3 + 2 * i] = "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream";
        }
        objects[font - 1] = "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>";
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString();
    }
}
