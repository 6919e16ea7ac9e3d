// Stands in for the address service the address screens call (AddressApi, DeliveryAreaApi,
// DeliverAreaApiQatar and LocationApi): the signed-in user's addresses, listed, added, edited and
// deleted, kept apart per user and per country of the store; the cities with their areas per
// country; whether a map location lies in one of the country's delivery zones; whether a phone
// number is verified; and the cart's delivery address. A new or edited address is checked by the
// rules of the app's address form (address.validation).
// Seeded in address.json. Part of BackendServer.
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.regex.Pattern;

final class AddressHandlers {

    private static final String ADDRESSES = "/{version}/addresses/{storeId}/{language}";

    /** The character set of the form's text fields (RequiredTextValidator.isValidText and its neighbours). */
    private static final Pattern TEXT = Pattern.compile(
            "^[-A-Za-z0-9 ,.\u0621-\u064a\u0660-\u0669\u060c\u10d0-\u10f6]+$");

    /** The form fields stored as they come; the rest are flags, country and region. */
    private static final String[] TEXT_FIELDS = {"titleCode", "firstName", "lastName", "phone", "line1", "streetName",
            "town", "landmark", "appartment", "building", "deliveryInstructions", "addressLabel", "longitude",
            "latitude", "makani", "ssoType", "emirate"};

    private AddressHandlers() {
    }

    static void register(Router router, JsonObject data) {
        router.add("GET", ADDRESSES, request -> list(data, request));
        router.add("POST", ADDRESSES, request -> add(data, request));
        router.add("PUT", ADDRESSES + "/{addressId}", request -> edit(data, request));
        router.add("DELETE", ADDRESSES + "/{addressId}", request -> delete(data, request));
        router.add("GET", "/{version}/stores/{storeId}/{lang}/deliveryAreas", request -> deliveryAreas(data, request));
        router.add("GET", "/{version}/content/address/areas", request -> cities(data, request));
        router.add("GET", "/{version}/polygon/{storeId}/{language}/coverageArea/isSupported",
                request -> isSupported(data, request));
        router.add("POST", "/{version}/users/{storeId}/{language}/checkPhoneNumber", request -> phoneStatus(data, request));
    }

    /** PhoneNumberStatusResponse {data: {isPhoneVerified}, result}: whether the caller verified that number. */
    private static Reply phoneStatus(JsonObject data, Request request) {
        JsonObject customer = LoginHandlers.signedIn(data, request);
        if (customer == null) return Reply.error(401, "Sign in to check a phone number");
        JsonElement phone = request.json().get("phoneNumber");
        if (phone == null || phone.getAsString().isEmpty()) return Reply.error(400, "phoneNumber: required");
        JsonObject status = new JsonObject();
        status.addProperty("isPhoneVerified", isVerified(data, customer, phone.getAsString()));
        JsonObject reply = new JsonObject();
        reply.add("data", status);
        reply.addProperty("result", true);
        return Reply.json(200, reply);
    }

    /** The number (its digits) is the caller's profile phone, the phone of a verified address, or one a code verified. */
    private static boolean isVerified(JsonObject data, JsonObject customer, String phone) {
        String digits = phone.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) return false;
        java.util.List<String> verified = new java.util.ArrayList<>();
        if (customer.has("phone")) verified.add(customer.get("phone").getAsString());
        for (JsonElement element : addresses(data, customer)) {
            JsonObject address = element.getAsJsonObject();
            if (address.has("phone") && address.has("isPhoneVerified") && address.get("isPhoneVerified").getAsBoolean()) {
                verified.add(address.get("phone").getAsString());
            }
        }
        if (data.has("verifiedPhones")) {
            data.getAsJsonObject("verifiedPhones").entrySet().forEach(e -> verified.add(e.getValue().getAsString()));
        }
        for (String number : verified) {
            if (number.replaceAll("[^0-9]", "").equals(digits)) return true;
        }
        return false;
    }

    /** AddressResponse {addresses}: the caller's addresses in the store's country. */
    private static Reply list(JsonObject data, Request request) {
        JsonObject customer = LoginHandlers.signedIn(data, request);
        if (customer == null) return Reply.error(401, "Sign in to see your addresses");
        JsonObject country = country(data, request.param("storeId"));
        if (country == null) return Reply.error(404, "Unknown store " + request.param("storeId"));
        JsonArray addresses = new JsonArray();
        for (JsonElement address : addresses(data, customer)) {
            if (isIn(address.getAsJsonObject(), country)) addresses.add(address);
        }
        JsonObject response = new JsonObject();
        response.add("addresses", addresses);
        return Reply.json(200, response);
    }

    /** The form of AddressViewModel.prepareAddressRequest; replies the new Address (AddAddressResponse). */
    private static Reply add(JsonObject data, Request request) {
        JsonObject customer = LoginHandlers.signedIn(data, request);
        if (customer == null) return Reply.error(401, "Sign in to add an address");
        JsonObject country = country(data, request.param("storeId"));
        if (country == null) return Reply.error(404, "Unknown store " + request.param("storeId"));
        String error = invalid(data, request, country);
        if (error != null) return Reply.error(400, error);
        JsonObject address = new JsonObject();
        int id = data.getAsJsonObject("address").get("nextId").getAsInt();
        data.getAsJsonObject("address").addProperty("nextId", id + 1);
        address.addProperty("id", String.valueOf(id));
        addresses(data, customer).add(address);
        fill(data, customer, address, request, country, false);
        return Reply.json(201, address);
    }

    /** The same form as add, for the address named in the path; replies an empty body (EditAddressResponse). */
    private static Reply edit(JsonObject data, Request request) {
        JsonObject customer = LoginHandlers.signedIn(data, request);
        if (customer == null) return Reply.error(401, "Sign in to edit an address");
        JsonObject country = country(data, request.param("storeId"));
        if (country == null) return Reply.error(404, "Unknown store " + request.param("storeId"));
        JsonObject address = address(data, customer, request.param("addressId"));
        if (address == null) return notExist(request);
        String error = invalid(data, request, country);
        if (error != null) return Reply.error(400, error);
        fill(data, customer, address, request, country, address.get("defaultAddress").getAsBoolean());
        return Reply.json(200, new JsonObject());
    }

    private static Reply delete(JsonObject data, Request request) {
        JsonObject customer = LoginHandlers.signedIn(data, request);
        if (customer == null) return Reply.error(401, "Sign in to delete an address");
        JsonObject address = address(data, customer, request.param("addressId"));
        if (address == null) return notExist(request);
        addresses(data, customer).remove(address);
        return Reply.json(200, new JsonObject());
    }

    /** BaseResponse of DeliveryArea: the cities (regions) of the store's country with their areas. */
    private static Reply deliveryAreas(JsonObject data, Request request) {
        JsonObject country = country(data, request.param("storeId"));
        JsonElement areas = country == null ? null
                : data.getAsJsonObject("address").getAsJsonObject("deliveryAreas").get(country.get("isocode").getAsString());
        if (areas == null) return Reply.error(404, "No delivery areas for store " + request.param("storeId"));
        JsonObject reply = new JsonObject();
        reply.add("data", areas);
        reply.addProperty("result", true);
        JsonObject meta = new JsonObject();
        meta.addProperty("statusCode", 200);
        reply.add("meta", meta);
        return Reply.json(200, reply);
    }

    /** DeliverAreaQatar {data: {cities, country}, result}: cities with their zones and areas, by country query. */
    private static Reply cities(JsonObject data, Request request) {
        String country = request.query("country");
        JsonElement cities = country == null ? null
                : data.getAsJsonObject("address").getAsJsonObject("cities").get(country.toUpperCase());
        if (cities == null) return Reply.error(404, "No cities for country " + country);
        JsonObject content = new JsonObject();
        content.add("cities", cities);
        content.addProperty("country", country.toUpperCase());
        JsonObject reply = new JsonObject();
        reply.add("data", content);
        reply.addProperty("result", true);
        return Reply.json(200, reply);
    }

    /** CoverageArea {isSupported}: whether the longitude and latitude lie in a delivery zone of the store's country. */
    private static Reply isSupported(JsonObject data, Request request) {
        JsonObject country = country(data, request.param("storeId"));
        if (country == null) return Reply.error(404, "Unknown store " + request.param("storeId"));
        double longitude;
        double latitude;
        try {
            longitude = Double.parseDouble(request.query("longitude"));
            latitude = Double.parseDouble(request.query("latitude"));
        } catch (NullPointerException | NumberFormatException e) {
            return Reply.error(400, "longitude and latitude must be numbers");
        }
        boolean supported = false;
        JsonElement zones = data.getAsJsonObject("address").getAsJsonObject("coverage").get(country.get("isocode").getAsString());
        for (JsonElement element : zones == null ? new JsonArray() : zones.getAsJsonArray()) {
            JsonObject zone = element.getAsJsonObject();
            supported |= latitude >= zone.get("south").getAsDouble() && latitude <= zone.get("north").getAsDouble()
                    && longitude >= zone.get("west").getAsDouble() && longitude <= zone.get("east").getAsDouble();
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("isSupported", supported);
        return Reply.json(200, reply);
    }

    /**
     * The first rule of the address form a field breaks, or null: receiver name required, of the
     * text character set; street required, at most 255 characters; building at most 255; landmark
     * and delivery instructions optional, of the text character set; the phone a local number of
     * the store's country (its countryCodePhoneNumber expression); the country the store's.
     */
    private static String invalid(JsonObject data, Request request, JsonObject country) {
        String name = request.form("firstName");
        if (isEmpty(name) || !isText(name)) return "firstName: required";
        String street = request.form("streetName");
        if (isEmpty(street) || street.length() > 255) return "streetName: required, at most 255 characters";
        String building = request.form("building");
        if (building != null && building.length() > 255) return "building: at most 255 characters";
        if (!isEmpty(request.form("landmark")) && !isText(request.form("landmark"))) return "landmark: invalid";
        String instructions = request.form("deliveryInstructions");
        if (!isEmpty(instructions) && !isText(instructions)) return "deliveryInstructions: invalid";
        if (!isPhoneOf(data, request.param("storeId"), request.form("phone"))) return "phone: invalid";
        // the add-address form (AddAddressView) names the country by its store id
        String isocode = request.form("country.isocode");
        if (!isEmpty(isocode) && !isocode.equalsIgnoreCase(country.get("isocode").getAsString())
                && !isocode.equals(request.param("storeId"))) {
            return "country.isocode: not the country of the store";
        }
        return null;
    }

    private static boolean isText(String value) {
        return TEXT.matcher(value).matches() || value.trim().isEmpty();
    }

    /** The number without its dial code (or leading 0) matches the country's expression. */
    private static boolean isPhoneOf(JsonObject data, String storeId, String phone) {
        if (isEmpty(phone)) return false;
        String digits = phone.replaceAll("[^0-9]", "");
        for (JsonElement element : data.getAsJsonObject("sharedConfig").getAsJsonArray("countryCodePhoneNumber")) {
            JsonObject code = element.getAsJsonObject();
            if (!storeId.equals(code.get("storeId").getAsString())) continue;
            String dial = code.get("countryCode").getAsString().replaceAll("[^0-9]", "");
            String local = digits.startsWith(dial) ? digits.substring(dial.length()) : digits.replaceFirst("^0", "");
            return local.matches(code.get("expression").getAsString());
        }
        return true;
    }

    /** Copies the form into the address; a default address makes the caller's others not default. */
    private static void fill(JsonObject data, JsonObject customer, JsonObject address, Request request,
                             JsonObject country, boolean defaultBefore) {
        for (String field : TEXT_FIELDS) {
            String value = request.form(field);
            if (value != null) address.addProperty(field, value);
        }
        // the forms that pick a delivery area send its code as the town: the address takes the area and its city
        JsonObject city = null;
        for (JsonElement region : deliveryAreas(data, country)) {
            for (JsonElement area : region.getAsJsonObject().getAsJsonArray("areas")) {
                if (area.getAsJsonObject().get("code").getAsString().equals(request.form("town"))) {
                    city = region.getAsJsonObject();
                    JsonObject deliveryArea = new JsonObject();
                    deliveryArea.add("code", area.getAsJsonObject().get("code"));
                    deliveryArea.add("name", area.getAsJsonObject().get("name"));
                    address.add("deliveryArea", deliveryArea);
                }
            }
        }
        if (city != null) address.add("town", city.get("name"));
        address.add("country", country.deepCopy());
        if (!isEmpty(request.form("region.isocode"))) {
            JsonObject region = new JsonObject();
            region.addProperty("isocode", request.form("region.isocode"));
            address.add("region", region);
        }
        String isDefault = request.form("defaultAddress");
        address.addProperty("defaultAddress", isDefault == null ? defaultBefore : Boolean.parseBoolean(isDefault));
        address.addProperty("shippingAddress", Boolean.parseBoolean(request.form("shippingAddress")));
        address.addProperty("billingAddress", Boolean.parseBoolean(request.form("billingAddress")));
        address.remove("isPhoneVerified");
        address.addProperty("isPhoneVerified", address.has("phone") && isVerified(data, customer, address.get("phone").getAsString()));
        if (!address.get("defaultAddress").getAsBoolean()) return;
        for (JsonElement other : addresses(data, customer)) {
            if (other != address && isIn(other.getAsJsonObject(), country)) {
                other.getAsJsonObject().addProperty("defaultAddress", false);
            }
        }
    }

    /** The country's cities (regions) with their delivery areas. */
    private static JsonArray deliveryAreas(JsonObject data, JsonObject country) {
        JsonElement areas = data.getAsJsonObject("address").getAsJsonObject("deliveryAreas").get(country.get("isocode").getAsString());
        return areas == null ? new JsonArray() : areas.getAsJsonArray();
    }

    private static boolean isIn(JsonObject address, JsonObject country) {
        return address.getAsJsonObject("country").get("isocode").getAsString()
                .equals(country.get("isocode").getAsString());
    }

    private static Reply notExist(Request request) {
        return Reply.error(404, "Address " + request.param("addressId") + " does not exist");
    }

    private static JsonObject country(JsonObject data, String storeId) {
        return storeId == null ? null
                : data.getAsJsonObject("address").getAsJsonObject("countries").getAsJsonObject(storeId);
    }

    /** The customer's addresses, made empty on first use. */
    private static JsonArray addresses(JsonObject data, JsonObject customer) {
        JsonObject all = data.getAsJsonObject("address").getAsJsonObject("addresses");
        String id = customer.get("id").getAsString();
        if (!all.has(id)) all.add(id, new JsonArray());
        return all.getAsJsonArray(id);
    }

    private static JsonObject address(JsonObject data, JsonObject customer, String id) {
        for (JsonElement element : addresses(data, customer)) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        return null;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
