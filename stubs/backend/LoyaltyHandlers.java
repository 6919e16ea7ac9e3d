// Stands in for the backend endpoints of the club card (loyalty) and the referral programme: the
// signed-in user's card, its points summary, transaction history, the month's spending for its
// milestones, points reservation (in-store redemption), coupons and vouchers with their
// activation, points transfer to the share account,
// the share programme's summary and offers (the store's MyClub offers of pay.json, each accepted or
// not by the member), and the referral settings and codes. Part of BackendServer.
//
// loyalty.json "loyalty" holds the members by card number (a customer's card is its
// userLoyalty.cardNumber in data.json): points, reserved points, the months of transactions,
// coupons and vouchers (availability "1" available, "3" active; a store's own under "stores", as
// Lebanon's cashback coupons), the share offers accepted ("shareOffers", offer id to its action).
// 100 points are worth one unit of
// the store's currency. "referral" holds the programme's settings and each customer's codes.
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

final class LoyaltyHandlers {

    private static final double POINTS_PER_UNIT = 100;

    private LoyaltyHandlers() {
    }

    static void register(Router router, JsonObject data) {
        router.add("GET", "/{version}/loyalty/{storeId}/{language}/cards", request -> card(data, request));
        router.add("GET", "/{version}/loyalty/{storeId}/{language}/summary", request -> summary(data, request, "cardNumber"));
        router.add("GET", "/{version}/customers/loyalty-info", request -> summary(data, request, "card_number"));
        router.add("GET", "/{version}/loyalty/{storeId}/{language}/share/listalloffers", request -> shareOffers(data, request));
        router.add("POST", "/{version}/loyalty/{storeId}/{language}/share/acceptoffer", request -> acceptOffer(data, request));
        router.add("GET", "/{version}/loyalty/{storeId}/{language}/transactions", request -> transactions(data, request));
        router.add("GET", "/{version}/loyalty/{storeId}/{language}/loyalty-transactions", request -> transactions(data, request));
        router.add("GET", "/{version}/customers/loyalty/{cardNumber}/milestones/spending", request -> spending(data, request));
        router.add("GET", "/{version}/loyalty/{storeId}/{language}/points/reserve", request -> reserved(data, request));
        router.add("POST", "/{version}/loyalty/{storeId}/{language}/points/reserve", request -> reserve(data, request, true));
        router.add("DELETE", "/{version}/loyalty/{storeId}/{language}/points/reserve", request -> reserve(data, request, false));
        router.add("GET", "/{version}/loyalty/{storeId}/{language}/coupons", request -> list(data, request, "coupons"));
        router.add("POST", "/{version}/loyalty/{storeId}/{language}/coupons/activate", request -> activate(data, request, "coupons", true));
        router.add("POST", "/{version}/loyalty/{storeId}/{language}/coupons/deactivate", request -> activate(data, request, "coupons", false));
        router.add("GET", "/{version}/loyalty/{storeId}/{language}/vouchers", request -> list(data, request, "vouchers"));
        router.add("POST", "/{version}/loyalty/{storeId}/{language}/vouchers/activate", request -> activate(data, request, "vouchers", true));
        router.add("POST", "/{version}/loyalty/{storeId}/{language}/vouchers/deactivate", request -> activate(data, request, "vouchers", false));
        router.add("POST", "/{version}/loyalty/share/{userId}/transfer", request -> transfer(data, request));
        router.add("POST", "/{version}/customers/loyalty-membership", request -> membership(data, request));
        router.add("POST", "/{version}/referral/settings", request -> referralSettings(data, request));
        router.add("GET", "/{version}/referral/coupons", request -> referralCoupons(data, request));
    }

    /** The card of the signed-in user, or null (no card linked yet). */
    private static String cardNumber(JsonObject customer) {
        JsonElement loyalty = customer.get("userLoyalty");
        JsonElement number = loyalty == null || !loyalty.isJsonObject() ? null : loyalty.getAsJsonObject().get("cardNumber");
        return number == null ? null : number.getAsString();
    }

    /** The signed-in user's member record; a reply (401 signed out, 404 no card) when there is none. */
    private static Object member(JsonObject data, Request request) {
        JsonObject customer = LoginHandlers.signedIn(data, request);
        if (customer == null) return Reply.error(401, "The session has ended");
        String card = cardNumber(customer);
        JsonObject members = data.getAsJsonObject("loyalty").getAsJsonObject("members");
        if (card == null || !members.has(card)) return Reply.error(404, "No club card is linked to this account");
        JsonObject member = members.getAsJsonObject(card);
        member.addProperty("cardNumber", card);
        return member;
    }

    /** The member's coupons or vouchers in the asked store: the store's own where the member has them, else the card's. */
    private static JsonArray items(JsonObject member, Request request, String kind) {
        JsonObject stores = member.getAsJsonObject("stores");
        String store = request.param("storeId");
        JsonObject own = stores == null || store == null ? null : stores.getAsJsonObject(store);
        return own != null && own.has(kind) ? own.getAsJsonArray(kind) : member.getAsJsonArray(kind);
    }

    private static double available(JsonObject member) {
        return member.get("points").getAsDouble() - member.get("reserved").getAsDouble();
    }

    private static String amount(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /**
     * CreateShareRequestBody {type} ("myclub" or "share"): the signed-in user's membership of that type on
     * its club card, which is made from the user's id (94784 and the id's digits) and joined to the
     * account, with a member record without points, when it has none; BaseResponse<GeneratedCard>.
     */
    private static Reply membership(JsonObject data, Request request) {
        JsonObject customer = LoginHandlers.signedIn(data, request);
        if (customer == null) return Reply.error(401, "The session has ended");
        JsonElement type = request.json().get("type");
        if (type == null || type.getAsString().isEmpty()) return Reply.error(400, "No membership type");
        String number = cardNumber(customer);
        if (number == null) {
            String digits = customer.get("id").getAsString().replaceAll("[^0-9]", "");
            number = "94784" + String.format(Locale.ROOT, "%11s", digits).replace(' ', '0');
            JsonObject loyalty = new JsonObject();
            loyalty.addProperty("cardNumber", number);
            loyalty.addProperty("loyaltyType", "MYCLUB");
            customer.add("userLoyalty", loyalty);
        }
        JsonObject members = data.getAsJsonObject("loyalty").getAsJsonObject("members");
        if (!members.has(number)) {
            JsonObject member = new JsonObject();
            member.addProperty("points", 0);
            member.addProperty("reserved", 0);
            for (String list : new String[] {"transactions", "coupons", "vouchers"}) member.add(list, new JsonArray());
            members.add(number, member);
        }
        JsonObject card = new JsonObject();
        card.addProperty("cardNumber", number);
        card.addProperty("mobileNumber", customer.has("phone") ? customer.get("phone").getAsString() : "");
        card.addProperty("type", type.getAsString().toUpperCase(Locale.ROOT));
        return Reply.ok(card);
    }

    /** BaseResponse<CountrySpecificCard>: the card of the user, or no card_number for a user without one. */
    private static Reply card(JsonObject data, Request request) {
        JsonObject customer = LoginHandlers.signedIn(data, request);
        if (customer == null) return Reply.error(401, "The session has ended");
        JsonObject card = new JsonObject();
        String number = cardNumber(customer);
        if (number != null) {
            card.addProperty("card_number", number);
            card.addProperty("account_number", customer.get("id").getAsString());
            card.addProperty("country_of_operation", customer.get("countryOfOperation").getAsString());
            card.addProperty("status", "ACTIVE");
            card.addProperty("type", "MYCLUB");
        }
        return Reply.ok(card);
    }

    /**
     * HomeMyClubSummaryData: the points left to spend (less those reserved), their value, the card
     * (under cardKey: the share programme's summary, loyalty-info, names it card_number) and the counts.
     */
    private static Reply summary(JsonObject data, Request request, String cardKey) {
        Object found = member(data, request);
        if (found instanceof Reply) return (Reply) found;
        JsonObject member = (JsonObject) found;
        double points = available(member);
        JsonObject summary = new JsonObject();
        summary.addProperty("points", String.format(Locale.ROOT, "%.0f", points));
        summary.addProperty("money", amount(points / POINTS_PER_UNIT));
        summary.addProperty("converted_points", amount(points / POINTS_PER_UNIT));
        summary.addProperty(cardKey, member.get("cardNumber").getAsString());
        JsonObject result = new JsonObject();
        result.add("points", summary);
        result.addProperty("couponsCount", items(member, request, "coupons").size());
        result.addProperty("vouchersCount", items(member, request, "vouchers").size());
        return Reply.ok(result);
    }

    /** BaseResponse<List<TransactionHistoryMonth>>, the newest month first (the share history's loyalty-transactions too). */
    private static Reply transactions(JsonObject data, Request request) {
        Object found = member(data, request);
        if (found instanceof Reply) return (Reply) found;
        return Reply.ok(((JsonObject) found).getAsJsonArray("transactions"));
    }

    /**
     * RewardCalResponse {data: ShareRewardCalData}: what the card's newest month of transactions
     * spent (spendings, the bill amounts added up) and earned (basePoints; no bonus points are
     * kept), with the time of its newest transaction (now for a card without any); a card that is
     * not the signed-in user's is 404.
     */
    private static Reply spending(JsonObject data, Request request) {
        Object found = member(data, request);
        if (found instanceof Reply) return (Reply) found;
        JsonObject member = (JsonObject) found;
        if (!member.get("cardNumber").getAsString().equals(request.param("cardNumber"))) {
            return Reply.error(404, "No such club card");
        }
        JsonArray months = member.getAsJsonArray("transactions");
        JsonArray month = months.size() == 0 ? new JsonArray() : months.get(0).getAsJsonObject().getAsJsonArray("transactions");
        double spent = 0;
        double earned = 0;
        for (JsonElement element : month) {
            spent += element.getAsJsonObject().get("billAmount").getAsDouble();
            earned += element.getAsJsonObject().get("points").getAsDouble();
        }
        long timestamp = month.size() == 0 ? System.currentTimeMillis()
                : LocalDateTime.parse(month.get(0).getAsJsonObject().get("date").getAsString(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH))
                        .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        JsonObject result = new JsonObject();
        result.addProperty("spendings", amount(spent));
        result.addProperty("basePoints", String.format(Locale.ROOT, "%.0f", earned));
        result.addProperty("bonusPoints", "0");
        result.addProperty("timestamp", timestamp);
        return Reply.ok(result);
    }

    /** PointsResponse: the points reserved for the next in-store purchase. */
    private static Reply reserved(JsonObject data, Request request) {
        Object found = member(data, request);
        if (found instanceof Reply) return (Reply) found;
        return points(((JsonObject) found).get("reserved").getAsDouble());
    }

    private static Reply points(double amount) {
        JsonObject points = new JsonObject();
        points.addProperty("amount", String.format(Locale.ROOT, "%.0f", amount));
        return Reply.ok(points);
    }

    /**
     * ReservedPoints {reserved_points}: POST reserves them out of the available points (more than
     * those is refused with 400), DELETE gives reserved points back; both answer what stays reserved.
     */
    private static Reply reserve(JsonObject data, Request request, boolean add) {
        Object found = member(data, request);
        if (found instanceof Reply) return (Reply) found;
        JsonObject member = (JsonObject) found;
        double value;
        try {
            value = Double.parseDouble(request.json().get("reserved_points").getAsString());
        } catch (RuntimeException e) {
            return Reply.error(400, "reserved_points is not a number");
        }
        double reserved = member.get("reserved").getAsDouble();
        if (add) {
            if (value <= 0 || value > available(member)) return Reply.error(400, "Not enough points");
            reserved += value;
        } else {
            reserved = Math.max(0, reserved - value);
        }
        member.addProperty("reserved", reserved);
        return points(reserved);
    }

    /** CouponsData / VouchersData: the member's coupons or vouchers and the points they stand beside. */
    private static Reply list(JsonObject data, Request request, String kind) {
        Object found = member(data, request);
        if (found instanceof Reply) return (Reply) found;
        JsonObject member = (JsonObject) found;
        double points = available(member);
        JsonObject summary = new JsonObject();
        summary.addProperty("points", String.format(Locale.ROOT, "%.0f", points));
        summary.addProperty("money", amount(points / POINTS_PER_UNIT));
        summary.addProperty("converted_points", amount(points / POINTS_PER_UNIT));
        JsonObject result = new JsonObject();
        result.add(kind, items(member, request, kind));
        result.add("points", summary);
        return Reply.ok(result);
    }

    /**
     * CouponNumberBody {couponNumber} or VoucherRequest {voucherNumber}: sets the coupon's or voucher's
     * availability (3 active, 1 available) and answers the changed item; an unknown number is 404,
     * an expired one (availability "2") is refused with 409.
     */
    private static Reply activate(JsonObject data, Request request, String kind, boolean on) {
        Object found = member(data, request);
        if (found instanceof Reply) return (Reply) found;
        JsonObject body = request.json();
        JsonElement number = body.has("couponNumber") ? body.get("couponNumber") : body.get("voucherNumber");
        if (number == null) return Reply.error(400, "No coupon number");
        for (JsonElement element : items((JsonObject) found, request, kind)) {
            JsonObject item = element.getAsJsonObject();
            if (!number.getAsString().equals(item.get("numvouchers").getAsString())) continue;
            if ("2".equals(item.get("availability").getAsString())) return Reply.error(409, "This coupon has expired");
            item.addProperty("availability", on ? "3" : "1");
            JsonArray changed = new JsonArray();
            JsonObject entry = new JsonObject();
            JsonArray items = new JsonArray();
            items.add(item);
            entry.add("data", items);
            changed.add(entry);
            return Reply.ok(changed);
        }
        return Reply.error(404, "No coupon " + number.getAsString());
    }

    /**
     * SharePointsBody {points_to_transfer}: moves the points out of the member's available points
     * into the share account; more than those is refused with 400. GetShareIdResponse {data: {link_share_id}}.
     */
    private static Reply transfer(JsonObject data, Request request) {
        Object found = member(data, request);
        if (found instanceof Reply) return (Reply) found;
        JsonObject member = (JsonObject) found;
        double value;
        try {
            value = Double.parseDouble(request.json().get("points_to_transfer").getAsString().trim());
        } catch (RuntimeException e) {
            return Reply.error(400, "points_to_transfer is not a number");
        }
        if (value <= 0 || value > available(member)) return Reply.error(400, "Not enough points");
        member.addProperty("points", member.get("points").getAsDouble() - value);
        member.addProperty("shared", (member.has("shared") ? member.get("shared").getAsDouble() : 0) + value);
        JsonObject id = new JsonObject();
        id.addProperty("link_share_id", "SHARE-" + member.get("cardNumber").getAsString());
        return Reply.ok(id);
    }

    /** The store's MyClub offers (pay.json), each with its id: its place in the list, from 1. */
    private static JsonArray storeOffers(JsonObject data, Request request) {
        JsonObject offers = data.getAsJsonObject("pay").getAsJsonObject("offers");
        String store = request.param("storeId");
        return offers.has(store) ? offers.getAsJsonArray(store) : new JsonArray();
    }

    /** The member's action on a share offer: accepted or not, and the count of its changes. */
    private static JsonObject action(JsonObject member, long id) {
        if (!member.has("shareOffers")) member.add("shareOffers", new JsonObject());
        JsonObject actions = member.getAsJsonObject("shareOffers");
        if (!actions.has(String.valueOf(id))) {
            JsonObject action = new JsonObject();
            action.addProperty("accepted", false);
            action.addProperty("version_counter", 0);
            actions.add(String.valueOf(id), action);
        }
        return actions.getAsJsonObject(String.valueOf(id));
    }

    /** ShareCouponResponse, bare {shareCoupons}: the store's offers as share coupons, with the member's action on each. */
    private static Reply shareOffers(JsonObject data, Request request) {
        Object found = member(data, request);
        if (found instanceof Reply) return (Reply) found;
        JsonArray offers = storeOffers(data, request);
        JsonArray coupons = new JsonArray();
        for (int i = 0; i < offers.size(); i++) {
            JsonObject offer = offers.get(i).getAsJsonObject();
            JsonObject coupon = new JsonObject();
            coupon.addProperty("id", i + 1);
            coupon.add("offer_name", offer.get("title"));
            coupon.add("offer_description", offer.get("caption"));
            coupon.add("subtitle", offer.get("discountPercentage"));
            coupon.add("mobile_image", offer.get("image"));
            coupon.add("start_date", offer.get("startDate"));
            coupon.add("end_date", offer.get("endDate"));
            coupon.addProperty("offer_acceptance_required", true);
            coupon.add("action", action((JsonObject) found, i + 1).deepCopy());
            coupons.add(coupon);
        }
        JsonObject response = new JsonObject();
        response.add("shareCoupons", coupons);
        return Reply.json(200, response);
    }

    /**
     * ShareCouponActivateDeactivationRequest {accepted, offerId}: accepts the store's offer for the
     * member, or takes it back; an unknown offer is 404. ActivateOrDeactivateShareCouponResponse, bare.
     */
    private static Reply acceptOffer(JsonObject data, Request request) {
        Object found = member(data, request);
        if (found instanceof Reply) return (Reply) found;
        JsonObject body = request.json();
        if (!body.has("offerId")) return Reply.error(400, "No offer id");
        long id = body.get("offerId").getAsLong();
        if (id < 1 || id > storeOffers(data, request).size()) return Reply.error(404, "No offer " + id);
        JsonObject action = action((JsonObject) found, id);
        action.addProperty("accepted", body.has("accepted") && body.get("accepted").getAsBoolean());
        action.addProperty("version_counter", action.get("version_counter").getAsLong() + 1);
        return Reply.json(200, action);
    }

    /** The signed-in user's referral record (its code and the friends' coupons), or null. */
    private static JsonObject referrer(JsonObject data, Request request) {
        JsonObject customer = LoginHandlers.signedIn(data, request);
        if (customer == null) return null;
        JsonObject referrers = data.getAsJsonObject("referral").getAsJsonObject("referrers");
        return referrers.has(customer.get("id").getAsString()) ? referrers.getAsJsonObject(customer.get("id").getAsString()) : null;
    }

    /** ReferralDataResponse {data: {token, settings}}: the user's own referral code (token) and the rewards. */
    private static Reply referralSettings(JsonObject data, Request request) {
        if (LoginHandlers.signedIn(data, request) == null) return Reply.error(401, "The session has ended");
        JsonObject referrer = referrer(data, request);
        if (referrer == null) return Reply.error(404, "No referral code for this account");
        JsonObject response = new JsonObject();
        response.add("token", referrer.get("code"));
        response.add("settings", data.getAsJsonObject("referral").get("settings"));
        return Reply.ok(response);
    }

    /** ReferralListResponse, bare {coupons}: the user's promo codes earned through referrals. */
    private static Reply referralCoupons(JsonObject data, Request request) {
        if (LoginHandlers.signedIn(data, request) == null) return Reply.error(401, "The session has ended");
        JsonObject referrer = referrer(data, request);
        JsonArray coupons = new JsonArray();
        if (referrer != null) coupons = referrer.getAsJsonArray("coupons");
        JsonObject response = new JsonObject();
        response.add("coupons", coupons);
        return Reply.json(200, response);
    }
}
