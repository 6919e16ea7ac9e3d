// Stands in for the backend endpoints that the app's start calls: the splash screen
// (splash.SplashService), the GrowthBook features (GBSDKBuilder on Endpoints.ABTEST_URL), the
// country and language list (LanguageService), switching country (SwitchCountryServices) and
// setting the country of operation (identity.profile.di.CountryApi) and the countries' phone codes
// (app.phone.api.CountryPhoneCodeApi). Part of BackendServer.
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class StartHandlers {

    private StartHandlers() {
    }

    static void register(Router router, JsonObject data) {
        router.add("GET", "/v1/frame/stores/{storeId}/splash-screens", request -> splashScreen(data, request));
        router.add("GET", "/abtest/api/features/{clientKey}", request -> features(data));
        router.add("GET", "/v2/config/country-language", request -> countryLanguage(data));
        router.add("GET", "/v1/users/{storeId}/{language}/switchingOfCountry", request -> switchCountry(data, request));
        router.add("PUT", "/{version}/users/{storeId}/{language}/country", request -> setCountryOfOperation(data, request));
        router.add("GET", "/{version}/unmannedstore/countryphonecodes", request -> countryPhoneCodes(data));
    }

    /** SplashScreenModel, bare. Its ETag is that of its content; a matching If-None-Match gets 304. */
    private static Reply splashScreen(JsonObject data, Request request) {
        JsonObject store = data.getAsJsonObject("stores").getAsJsonObject(request.param("storeId"));
        if (store == null || !store.has("splashScreen")) {
            return Reply.error(404, "No splash screen for store " + request.param("storeId"));
        }
        JsonObject model = store.getAsJsonObject("splashScreen").deepCopy();
        model.addProperty("media_video", "http://" + request.header("Host") + "/" + model.get("media_video").getAsString());
        String etag = "\"" + Integer.toHexString(model.toString().hashCode()) + "\"";
        if (etag.equals(request.header("If-None-Match"))) {
            return Reply.empty(304).header("ETag", etag);
        }
        return Reply.json(200, model).header("ETag", etag);
    }

    /** GrowthBook's features payload; the SDK evaluates the rules on the device. */
    private static Reply features(JsonObject data) {
        JsonObject payload = new JsonObject();
        payload.addProperty("status", 200);
        JsonObject features = data.getAsJsonObject("features").deepCopy();
        // the food-to-go order-status socket's address (FtgSocket), unless the state names one
        if (!features.has("mftg.socket_url.config") && FtgSocket.url() != null) {
            JsonObject socketUrl = new JsonObject();
            socketUrl.addProperty("defaultValue", FtgSocket.url());
            features.add("mftg.socket_url.config", socketUrl);
        }
        payload.add("features", features);
        return Reply.json(200, payload);
    }

    /** BaseResponse<Countries>. */
    private static Reply countryLanguage(JsonObject data) {
        JsonObject countries = new JsonObject();
        countries.add("countries", data.get("countries"));
        return Reply.ok(countries);
    }

    /** BaseResponse<List<GuestCountry>> from the shared configuration's phone numbers. */
    private static Reply countryPhoneCodes(JsonObject data) {
        JsonArray countries = new JsonArray();
        for (JsonElement phone : data.getAsJsonObject("sharedConfig").getAsJsonArray("countryCodePhoneNumber")) {
            JsonObject country = new JsonObject();
            country.add("name", phone.getAsJsonObject().get("countryName"));
            country.add("code", phone.getAsJsonObject().get("isoCode"));
            country.add("callingCode", phone.getAsJsonObject().get("countryCode"));
            countries.add(country);
        }
        return Reply.ok(countries);
    }

    /** SwitchCountryResponse: the store's configuration in the asked language; a token no longer valid is 401. */
    private static Reply switchCountry(JsonObject data, Request request) {
        if (request.header("token") != null && LoginHandlers.signedIn(data, request) == null) {
            return Reply.error(401, "The session has ended");
        }
        String storeId = request.param("storeId");
        String language = request.param("language");
        JsonObject country = country(data, storeId);
        if (country == null) return Reply.error(404, "Unknown store " + storeId);
        if (!offersLanguage(country, language)) return Reply.error(400, "Language " + language + " is not offered in " + storeId);

        JsonObject store = data.getAsJsonObject("stores").getAsJsonObject(storeId);
        if (store == null) return Reply.error(404, "Store " + storeId + " is not served");
        JsonObject configuration = store.getAsJsonObject("configuration").deepCopy();
        configuration.addProperty("storeId", storeId);
        // the store's pages on this server (MoreHandlers serves them), made absolute
        for (String link : new String[] {"aboutUs", "termsAndConditionsLink", "findStoreLink"}) {
            if (configuration.has(link)) configuration.addProperty(link, "http://" + request.header("Host") + configuration.get(link).getAsString());
        }
        configuration.addProperty("countryOfOperationID", country.get("code").getAsString());
        configuration.add("countryNameEn", country.get("name"));
        configuration.add("countryNameAr", country.get("nameAr"));
        JsonElement currency = store.getAsJsonObject("currencyCodeLocalized").get(language.toLowerCase());
        if (currency != null) configuration.add("currencyCodeLocalized", currency);

        JsonObject switchCountry = new JsonObject();
        switchCountry.add("unSupportedFeatures", store.get("unSupportedFeatures"));
        switchCountry.add("countryConfiguration", configuration);
        switchCountry.add("sharedConfig", data.get("sharedConfig"));
        switchCountry.add("countryOfOperation", store.has("countryOfOperation") ? store.get("countryOfOperation") : country.get("code"));
        return Reply.ok(switchCountry);
    }

    /** ChangeCountryBody {"countryOfOperation": code} -> BaseResponse<String>; switchingOfCountry shows it. */
    private static Reply setCountryOfOperation(JsonObject data, Request request) {
        String storeId = request.param("storeId");
        JsonObject country = country(data, storeId);
        if (country == null) return Reply.error(404, "Unknown store " + storeId);
        if (!offersLanguage(country, request.param("language"))) {
            return Reply.error(400, "Language " + request.param("language") + " is not offered in " + storeId);
        }
        JsonElement code = request.json().get("countryOfOperation");
        JsonObject operated = code != null && code.isJsonPrimitive() ? countryByCode(data, code.getAsString()) : null;
        if (operated == null) return Reply.error(400, "Unknown country of operation " + code);
        data.getAsJsonObject("stores").getAsJsonObject(storeId).add("countryOfOperation", operated.get("code"));
        return Reply.ok(new JsonPrimitive(operated.get("code").getAsString()));
    }

    private static JsonObject country(JsonObject data, String storeId) {
        for (JsonElement country : data.getAsJsonArray("countries")) {
            if (country.getAsJsonObject().get("storeId").getAsString().equals(storeId)) return country.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject countryByCode(JsonObject data, String code) {
        for (JsonElement country : data.getAsJsonArray("countries")) {
            if (country.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) return country.getAsJsonObject();
        }
        return null;
    }

    private static boolean offersLanguage(JsonObject country, String language) {
        for (JsonElement offered : country.getAsJsonArray("languages")) {
            if (offered.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(language)) return true;
        }
        return false;
    }
}
