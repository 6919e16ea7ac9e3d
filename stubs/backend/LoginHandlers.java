// Stands in for the shop backend's identity endpoints that the login part calls (AuthService,
// LoginService, OtpService, PasswordRecoveryService, RefreshTokenService, UserProfileService,
// SwitchCountryServices.getProfile): the user-name lookup, password and one-time-code login,
// one-time codes (printed to stdout instead of sent), password restore, token refresh and revoke,
// and the signed-in user's profile. Part of BackendServer; any API version prefix is accepted.
// Tokens are issued here and checked on the "token" header ("<type> <access token>").
package backend;

import backend.Router.Reply;
import backend.Router.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Locale;
import java.util.UUID;

public final class LoginHandlers {

    private static JsonObject state;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int TOKEN_LIFETIME_SECONDS = 3600;

    private LoginHandlers() {
    }

    static void register(Router router, JsonObject data) {
        state = data;
        router.add("GET", "/{version}/customers/channel/search", request -> findCustomer(data, request));
        router.add("POST", "/{version}/customers/login", request -> login(data, request));
        router.add("POST", "/{version}/oauth/token", request -> refreshToken(data, request));
        router.add("POST", "/{version}/oauth/revoke", request -> revoke(data, request));
        router.add("POST", "/{version}/customers/otp", request -> sendOtp(data, request, "sms"));
        router.add("POST", "/{version}/customers/otp/whatsapp", request -> sendOtp(data, request, "whatsapp"));
        router.add("POST", "/{version}/customers/otp/voice-call", request -> sendOtp(data, request, "voice-call"));
        router.add("POST", "/{version}/customers/otp/verification/{uuid}", request -> verifyOtp(data, request));
        router.add("PATCH", "/{version}/customers/restore-password/{uuid}", request -> restorePassword(data, request));
        router.add("GET", "/{version}/users/{storeId}/{language}", request -> profile(data, request));
        router.add("GET", "/{version}/customers/check", request -> checkCustomer(data, request));
        router.add("POST", "/{version}/customers", request -> registerCustomer(data, request));
        router.add("PUT", "/{version}/customers", request -> updateProfile(data, request));
        router.add("POST", "/{version}/loyalty/{storeId}/{language}/cards/validate", request -> validateCard(data, request));
        router.add("POST", "/{version}/loyalty/{storeId}/{language}/cards/verify-sms", request -> verifyCard(data, request));
    }

    /** The one-time code last sent to a user name (email or phone) and not yet used, or null. */
    public static String lastOtp(String userName) {
        synchronized (BackendServer.class) {
            JsonObject customer = customerByUserName(state, userName);
            JsonElement sent = state(state, "otps").get(customer != null ? key(customer) : "phone:" + userName.replaceAll("[^0-9]", ""));
            return sent == null ? null : sent.getAsJsonObject().get("code").getAsString();
        }
    }

    /** The code last sent for a loyalty card to a user name's phone and not yet used, or null. */
    public static String lastCardCode(String userName) {
        synchronized (BackendServer.class) {
            JsonObject customer = customerByUserName(state, userName);
            JsonElement pending = customer == null ? null : state(state, "cardCodes").get(key(customer));
            return pending == null ? null : pending.getAsJsonObject().get("code").getAsString();
        }
    }

    /** Lets every access token run out, as after their lifetime; refresh tokens stay valid. */
    public static void expireSessions() {
        synchronized (BackendServer.class) {
            state(state, "sessions").entrySet().forEach(e -> e.getValue().getAsJsonObject().addProperty("expires", 0L));
        }
    }

    /** FindCustomerModel in the envelope; an unknown email or phone is CustomerNotFoundError (404). */
    private static Reply findCustomer(JsonObject data, Request request) {
        // The app sends both keys, the unused one empty.
        String email = emptyToNull(request.query("email"));
        String phone = emptyToNull(request.query("phone"));
        JsonObject customer = email != null ? customerByUserName(data, email) : phone != null ? customerByUserName(data, phone) : null;
        if (customer == null) return failure(404, "CustomerNotFoundError", "No customer with this email or phone number");
        JsonObject model = new JsonObject();
        model.addProperty("isAuthUser", !customer.has("isAuthUser") || customer.get("isAuthUser").getAsBoolean());
        model.addProperty("isResetPasswordCase", customer.has("isResetPasswordCase") && customer.get("isResetPasswordCase").getAsBoolean());
        // How a forgotten password is reset, in the app's words: a link to the email looked up, a code to the phone.
        model.addProperty("forgetPasswordMode", email != null ? "reset_link" : "otp");
        model.addProperty("isAccountVerificationRequired", false);
        model.add("socialSources", customer.has("socialSources") ? customer.get("socialSources") : new JsonArray());
        return success(model);
    }

    /**
     * UserAuth0 {username, password (Base64)} or {username, otp}: the user with new tokens. A wrong
     * password or code is UnauthorizedError (401).
     */
    private static Reply login(JsonObject data, Request request) {
        JsonObject body = request.json();
        String userName = string(body, "username");
        JsonObject customer = userName == null ? null : customerByUserName(data, userName);
        if (customer == null) return failure(404, "CustomerNotFoundError", "No customer with this email or phone number");
        String otp = string(body, "otp");
        if (otp != null) {
            JsonObject sent = state(data, "otps").getAsJsonObject(key(customer));
            if (sent == null || !otp.equals(string(sent, "code"))) {
                return failure(401, "UnauthorizedError", "The code is not correct");
            }
            state(data, "otps").remove(key(customer));
        } else {
            String password = decode(string(body, "password"));
            if (password == null || !password.equals(string(customer, "password"))) {
                return failure(401, "UnauthorizedError", "The email or password is not correct");
            }
        }
        JsonObject user = user(customer);
        issueTokens(data, customer).entrySet().forEach(token -> user.add(token.getKey(), token.getValue()));
        return success(user);
    }

    /** RefreshAuth0TokenBody {refreshToken} -> ValueHolder (access, refresh, id token, type, lifetime, phone). */
    private static Reply refreshToken(JsonObject data, Request request) {
        String refreshToken = string(request.json(), "refreshToken");
        JsonObject refreshTokens = state(data, "refreshTokens");
        if (refreshToken == null || !refreshTokens.has(refreshToken)) {
            return failure(401, "UnauthorizedError", "The refresh token is not valid");
        }
        String customerId = refreshTokens.remove(refreshToken).getAsString();
        JsonObject customer = customerById(data, customerId);
        JsonObject tokens = issueTokens(data, customer);
        JsonObject holder = new JsonObject();
        // the user's phone as its dial code and number (the profile's phone step stores both)
        String phone = string(customer, "phone");
        for (JsonElement element : data.getAsJsonObject("sharedConfig").getAsJsonArray("countryCodePhoneNumber")) {
            String dial = element.getAsJsonObject().get("countryCode").getAsString().replaceAll("[^0-9]", "");
            if (phone == null || !phone.startsWith(dial)) continue;
            holder.addProperty("dialCode", "+" + dial);
            holder.addProperty("mobileNumber", phone.substring(dial.length()));
            break;
        }
        holder.add("firstValue", tokens.get("accessToken"));
        holder.add("secondValue", tokens.get("refreshToken"));
        holder.add("thirdValue", tokens.get("idToken"));
        holder.add("fourthValue", tokens.get("tokenType"));
        holder.add("retryCount", tokens.get("expiresIn"));
        return success(holder);
    }

    /** RevokeTokenBody {token}: ends the session of that access or refresh token. */
    private static Reply revoke(JsonObject data, Request request) {
        String token = accessToken(string(request.json(), "token"));
        JsonObject sessions = state(data, "sessions");
        JsonObject refreshTokens = state(data, "refreshTokens");
        String customerId = sessions.has(token) ? sessions.get(token).getAsJsonObject().get("customerId").getAsString()
                : refreshTokens.has(token) ? refreshTokens.get(token).getAsString() : null;
        if (customerId == null) return failure(401, "UnauthorizedError", "The token is not valid");
        sessions.entrySet().removeIf(e -> e.getValue().getAsJsonObject().get("customerId").getAsString().equals(customerId));
        refreshTokens.entrySet().removeIf(e -> e.getValue().getAsString().equals(customerId));
        return success(new JsonObject());
    }

    /**
     * CustomerForgotPassword / OtpPhoneCallRequest: a new code for the customer, printed on stdout;
     * ForgotPasswordResponse {uuid, retryInterval, maskedPhoneNumber}. OtpFragment and the address
     * sheet (actions such as FORGOT_PASSWORD, REGISTRATION, PHONE_VERIFICATION) read the code with
     * OTPView's four cells; the Compose login (EMAIL_LOGIN_VERIFICATION, or no action as
     * SendOtpUseCase sends it) with OtpInputField's six.
     */
    private static Reply sendOtp(JsonObject data, Request request, String channel) {
        JsonObject body = request.json();
        String userName = first(body, "username", "email", "emailAddress", "phone", "phoneNumber", "mobileNumber");
        JsonObject customer = userName == null ? null : customerByUserName(data, userName);
        // a signed-in user's phone check sends the profile id in the email slot
        if (customer == null && userName != null) {
            for (JsonElement element : data.getAsJsonArray("customers")) {
                if (userName.equals(key(element.getAsJsonObject()))) customer = element.getAsJsonObject();
            }
        }
        boolean newPhone = customer == null && userName != null && !userName.contains("@") && "REGISTRATION".equalsIgnoreCase(string(body, "action"));
        // a signed-in user's check of another number (the address form's) is the signed-in user's
        if (customer == null && !newPhone) customer = signedIn(data, request);
        if (customer == null && !newPhone) return failure(404, "CustomerNotFoundError", "No customer with this email or phone number");
        String mode = string(body, "mode");
        if (customer != null && mode != null && mode.toLowerCase(Locale.ROOT).contains("reset_link")) {
            // A reset link goes to the customer's email: its uuid restores the password, the reply carries none.
            String restoreUuid = UUID.randomUUID().toString();
            state(data, "restores").addProperty(restoreUuid, key(customer));
            System.out.println("Reset link for " + userName + ": restore-password/" + restoreUuid);
            JsonObject response = new JsonObject();
            response.addProperty("retryInterval", 30);
            return success(response);
        }
        String action = string(body, "action");
        String code = action != null && !action.equals("EMAIL_LOGIN_VERIFICATION")
                ? String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10_000))
                : String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        String uuid = UUID.randomUUID().toString();
        JsonObject sent = new JsonObject();
        sent.addProperty("code", code);
        sent.addProperty("uuid", uuid);
        sent.addProperty("action", action);
        String sentTo = first(body, "phone", "phoneNumber", "mobileNumber");
        if (sentTo != null) sent.addProperty("phone", sentTo.replaceAll("[^0-9]", ""));
        state(data, "otps").add(newPhone ? "phone:" + userName.replaceAll("[^0-9]", "") : key(customer), sent);
        System.out.println("OTP (" + channel + ") for " + userName + ": " + code);
        JsonObject response = new JsonObject();
        response.addProperty("uuid", uuid);
        response.addProperty("retryInterval", 30);
        String phone = newPhone ? userName.replaceAll("[^0-9]", "") : string(customer, "phone");
        response.addProperty("maskedPhoneNumber", phone == null ? "" : "*".repeat(Math.max(0, phone.length() - 3)) + phone.substring(Math.max(0, phone.length() - 3)));
        return success(response);
    }

    /** VerifyOTPBody {code} -> OtpVerifyResponse {uuid}: the uuid that restores the password. */
    private static Reply verifyOtp(JsonObject data, Request request) {
        String uuid = request.param("uuid");
        String code = string(request.json(), "code");
        for (java.util.Map.Entry<String, JsonElement> entry : state(data, "otps").entrySet()) {
            JsonObject sent = entry.getValue().getAsJsonObject();
            if (!uuid.equals(string(sent, "uuid"))) continue;
            if (!sent.get("code").getAsString().equals(code)) {
                if (!"ADDRESS_PHONE_VERIFICATION".equals(string(sent, "action"))) return failure(400, "InvalidOtpError", "The code is not correct");
                // the address sheet's check (AddressOtpViewModel.verifyOTPV2) reads the code from error, as MatrixBaseResponse holds it
                JsonObject error = new JsonObject();
                error.addProperty("code", "InvalidOtpError");
                error.addProperty("message", "The code is not correct");
                JsonObject refused = new JsonObject();
                refused.add("error", error);
                refused.addProperty("result", false);
                return Reply.json(400, refused);
            }
            String customerKey = entry.getKey();
            state(data, "otps").remove(customerKey);
            // A phone check (PHONE_VERIFICATION, PHONE_UPDATE_VERIFICATION, ...) verifies the number the code went to.
            String action = string(sent, "action");
            boolean phoneCheck = action != null && action.contains("PHONE") && sent.has("phone");
            if (customerKey.startsWith("phone:") || phoneCheck) {
                state(data, "verifiedPhones").addProperty(uuid, phoneCheck ? string(sent, "phone") : customerKey.substring("phone:".length()));
                JsonObject response = new JsonObject();
                response.addProperty("uuid", uuid);
                return success(response);
            }
            String restoreUuid = UUID.randomUUID().toString();
            state(data, "restores").addProperty(restoreUuid, customerKey);
            JsonObject response = new JsonObject();
            response.addProperty("uuid", restoreUuid);
            return success(response);
        }
        return failure(404, "OtpNotFoundError", "No code was sent for " + uuid);
    }

    /** RestorePasswordBody {password (Base64, as the login sends it)}: the new password, and the user signed in. */
    private static Reply restorePassword(JsonObject data, Request request) {
        JsonElement customerKey = state(data, "restores").remove(request.param("uuid"));
        if (customerKey == null) return failure(404, "RestoreNotFoundError", "The reset link is not valid");
        JsonObject customer = customerById(data, customerKey.getAsString());
        String password = decode(string(request.json(), "password"));
        if (password == null || password.isEmpty()) return failure(400, "InvalidPasswordError", "The password is empty");
        customer.addProperty("password", password);
        customer.remove("isResetPasswordCase");
        JsonObject user = user(customer);
        issueTokens(data, customer).entrySet().forEach(token -> user.add(token.getKey(), token.getValue()));
        return success(user);
    }

    /** ProfileData {profile} of the signed-in user; an unknown or expired token is 401. */
    private static Reply profile(JsonObject data, Request request) {
        JsonObject customer = signedIn(data, request);
        if (customer == null) return failure(401, "UnauthorizedError", "Sign in first");
        JsonObject profile = user(customer);
        JsonObject store = data.getAsJsonObject("stores").getAsJsonObject(request.param("storeId"));
        if (store != null && store.has("countryOfOperation")) profile.add("countryOfOperation", store.get("countryOfOperation"));
        // the user's listed number is a verified one (see user())
        profile.addProperty("isPhoneVerified", customer.has("phone"));
        // the birthday as a timestamp, the form the profile screen reads (a stored day has no time)
        String birthday = string(customer, "birthday");
        if (birthday != null && birthday.matches("\\d{4}-\\d{2}-\\d{2}")) profile.addProperty("birthday", birthday + "T00:00:00.000Z");
        JsonObject profileData = new JsonObject();
        profileData.add("profile", profile);
        return success(profileData);
    }

    /** FindUsers {customerExist, isReachable, isPhoneAvailable} for an email or phone number. */
    private static Reply checkCustomer(JsonObject data, Request request) {
        String email = request.query("email");
        String phone = request.query("phone");
        JsonObject byEmail = email == null ? null : customerByUserName(data, email);
        JsonObject byPhone = phone == null ? null : customerByUserName(data, phone);
        JsonObject users = new JsonObject();
        users.addProperty("customerExist", byEmail != null || byPhone != null);
        users.addProperty("isReachable", true);
        users.addProperty("isPhoneAvailable", byPhone == null);
        return success(users);
    }

    /**
     * RegisterRequestBody: a new customer, signed in (RegisterV3Response). A phone verification it
     * names (uuid) must have passed; a used email or phone is a 409.
     */
    private static Reply registerCustomer(JsonObject data, Request request) {
        JsonObject body = request.json();
        String email = string(body, "username");
        String phone = string(body, "mobileNumber");
        String password = decode(string(body, "password"));
        for (String field : new String[] {"firstName", "lastName", "username", "mobileNumber", "password"}) {
            String value = string(body, field);
            if (value == null || value.trim().isEmpty()) return failure(400, "ValidationError", field + " is required");
        }
        if (!email.contains("@")) return failure(400, "ValidationError", "username is not an email address");
        if (password == null || password.length() < 8) return failure(400, "InvalidPasswordError", "The password is too short");
        if (customerByUserName(data, email) != null) return failure(409, "CustomerAlreadyExistsError", "This email is already registered");
        String digits = phone.replaceAll("[^0-9]", "");
        if (customerByUserName(data, digits) != null) return failure(409, "PhoneAlreadyUsedError", "This phone number is already used");
        // A sign-up that names a verification (uuid) needs that phone verified; a plain one (no or
        // an empty uuid) verifies its phone after signing up.
        String uuid = string(body, "uuid");
        if (uuid != null && !uuid.isEmpty()) {
            JsonElement verified = state(data, "verifiedPhones").remove(uuid);
            if (verified == null || !verified.getAsString().equals(digits)) {
                return failure(412, "OTPPreConditionFailedError", "Verify the phone number first");
            }
        }
        JsonObject customer = new JsonObject();
        customer.addProperty("id", "cust-" + (2000 + data.getAsJsonArray("customers").size()));
        customer.addProperty("email", email.trim().toLowerCase(Locale.ROOT));
        customer.addProperty("phone", digits);
        customer.addProperty("password", password);
        for (String field : new String[] {"title", "firstName", "lastName", "birthday", "nationality"}) {
            if (body.has(field)) customer.add(field, body.get(field));
        }
        customer.addProperty("isPrivacyPolicyAccepted", "y".equalsIgnoreCase(string(body, "policyAccept")));
        customer.addProperty("isAuthUser", true);
        data.getAsJsonArray("customers").add(customer);
        JsonObject user = user(customer);
        user.addProperty("mobileNumber", digits);
        user.addProperty("policyAccept", string(body, "policyAccept"));
        issueTokens(data, customer).entrySet().forEach(token -> user.add(token.getKey(), token.getValue()));
        return success(user);
    }

    /** NewProfile of the signed-in user -> UserProfileUpdateResponse {isPointsCredited}. */
    private static Reply updateProfile(JsonObject data, Request request) {
        JsonObject customer = signedIn(data, request);
        if (customer == null) return failure(401, "UnauthorizedError", "Sign in first");
        JsonObject body = request.json();
        String mobile = string(body, "newMobileNumber");
        // An update that names a phone verification (uuid) needs that number verified.
        String uuid = string(body, "uuid");
        if (uuid != null && !uuid.isEmpty()) {
            JsonElement verified = state(data, "verifiedPhones").remove(uuid);
            if (verified == null || mobile == null || !verified.getAsString().equals(mobile.replaceAll("[^0-9]", ""))) {
                return failure(412, "OTPPreConditionFailedError", "Verify the phone number first");
            }
        }
        boolean wasComplete = customer.has("birthday") && customer.has("nationality");
        for (String field : new String[] {"title", "firstName", "lastName", "nationality", "birthday"}) {
            String value = string(body, field);
            if (value != null && !value.isEmpty()) customer.addProperty(field, value);
        }
        if (mobile != null && !mobile.isEmpty()) customer.addProperty("phone", mobile.replaceAll("[^0-9]", ""));
        JsonObject response = new JsonObject();
        response.addProperty("isPointsCredited", !wasComplete && customer.has("birthday") && customer.has("nationality"));
        return success(response);
    }

    /**
     * CardId {loyaltyCardNumber}: a code sent to the card's phone; GeneratedCard {cardNumber, mobileNumber, type}.
     * 404 for a number that is no member's card (or not of the store's card length), 400 for one another account holds.
     */
    private static Reply validateCard(JsonObject data, Request request) {
        JsonObject customer = signedIn(data, request);
        if (customer == null) return failure(401, "UnauthorizedError", "Sign in first");
        String cardNumber = string(request.json(), "loyaltyCardNumber");
        if (cardNumber == null || !cardNumber.matches("[0-9]{" + cardLength(data, request.param("storeId")) + "}")
                || !data.getAsJsonObject("loyalty").getAsJsonObject("members").has(cardNumber)) {
            return failure(404, "CardNotFoundError", "No club member holds this card");
        }
        for (JsonElement other : data.getAsJsonArray("customers")) {
            JsonElement linked = other.getAsJsonObject().get("userLoyalty");
            if (!key(other.getAsJsonObject()).equals(key(customer)) && linked != null && linked.isJsonObject()
                    && cardNumber.equals(string(linked.getAsJsonObject(), "cardNumber"))) {
                return failure(400, "CardAlreadyLinkedError", "The card is linked to another account");
            }
        }
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        JsonObject pending = new JsonObject();
        pending.addProperty("cardNumber", cardNumber);
        pending.addProperty("code", code);
        state(data, "cardCodes").add(key(customer), pending);
        String phone = string(customer, "phone");
        System.out.println("Card code for " + cardNumber + " (" + phone + "): " + code);
        JsonObject card = new JsonObject();
        card.addProperty("cardNumber", cardNumber);
        card.addProperty("mobileNumber", phone);
        card.addProperty("type", "MYCLUB");
        return success(card);
    }

    /**
     * The store configuration's loyaltyCardNumberLength, the store named by its id or by its
     * country's code (the card steps send either); 16 where it gives none, as the app reads it.
     */
    private static String cardLength(JsonObject data, String storeId) {
        for (JsonElement country : data.getAsJsonArray("countries")) {
            if (string(country.getAsJsonObject(), "code").equals(storeId)) storeId = string(country.getAsJsonObject(), "storeId");
        }
        JsonObject store = storeId == null ? null : data.getAsJsonObject("stores").getAsJsonObject(storeId);
        JsonElement length = store == null ? null : store.getAsJsonObject("configuration").get("loyaltyCardNumberLength");
        return length == null ? "16" : length.getAsString();
    }

    /** CardIdData {loyaltyCardNumber, smsToken}: the card joined to the account when the code matches; CardResponse {data: GeneratedCard, meta}. */
    private static Reply verifyCard(JsonObject data, Request request) {
        JsonObject customer = signedIn(data, request);
        if (customer == null) return failure(401, "UnauthorizedError", "Sign in first");
        JsonObject body = request.json();
        JsonElement pending = state(data, "cardCodes").get(key(customer));
        if (pending == null || !pending.getAsJsonObject().get("cardNumber").getAsString().equals(string(body, "loyaltyCardNumber"))) {
            return failure(404, "CardNotFoundError", "No code was sent for this card");
        }
        if (!pending.getAsJsonObject().get("code").getAsString().equals(string(body, "smsToken"))) {
            return failure(400, "InvalidSmsTokenError", "The code is not correct");
        }
        state(data, "cardCodes").remove(key(customer));
        JsonObject loyalty = new JsonObject();
        loyalty.add("cardNumber", pending.getAsJsonObject().get("cardNumber"));
        loyalty.addProperty("loyaltyType", "MYCLUB");
        customer.add("userLoyalty", loyalty);
        JsonObject card = new JsonObject();
        card.add("cardNumber", loyalty.get("cardNumber"));
        card.addProperty("mobileNumber", string(customer, "phone"));
        card.addProperty("type", "MYCLUB");
        JsonObject cardResponse = new JsonObject();
        cardResponse.add("data", card);
        JsonObject meta = new JsonObject();
        meta.addProperty("statusCode", 200);
        meta.addProperty("message", "Card verified");
        cardResponse.add("meta", meta);
        return success(cardResponse);
    }

    /** The customer whose unexpired access token the request carries, or null. */
    static JsonObject signedIn(JsonObject data, Request request) {
        String header = request.header("token");
        // the share account's calls carry the member id (empty for these users) as token, the session as Authorization
        if (header == null || header.isEmpty()) header = request.header("Authorization");
        String token = accessToken(header);
        JsonElement session = token == null ? null : state(data, "sessions").get(token);
        if (session == null) return null;
        if (session.getAsJsonObject().get("expires").getAsLong() < System.currentTimeMillis()) return null;
        return customerById(data, session.getAsJsonObject().get("customerId").getAsString());
    }

    private static JsonObject issueTokens(JsonObject data, JsonObject customer) {
        String access = token();
        String refresh = token();
        JsonObject session = new JsonObject();
        session.addProperty("customerId", customer.get("id").getAsString());
        session.addProperty("expires", System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000L);
        state(data, "sessions").add(access, session);
        state(data, "refreshTokens").addProperty(refresh, customer.get("id").getAsString());
        JsonObject tokens = new JsonObject();
        tokens.addProperty("accessToken", access);
        tokens.addProperty("refreshToken", refresh);
        tokens.addProperty("idToken", token());
        tokens.addProperty("tokenType", "Bearer");
        tokens.addProperty("expiresIn", TOKEN_LIFETIME_SECONDS);
        return tokens;
    }

    /** UserAuth0's user fields: the customer without its password. */
    private static JsonObject user(JsonObject customer) {
        JsonObject user = customer.deepCopy();
        user.remove("password");
        user.remove("isResetPasswordCase");
        user.remove("socialSources");
        user.addProperty("username", string(customer, "email"));
        JsonArray numbers = new JsonArray();
        if (customer.has("phone")) {
            JsonObject number = new JsonObject();
            // E.164, with its '+': the profile screen compares it with its dialling code and number
            number.addProperty("number", "+" + customer.get("phone").getAsString());
            number.addProperty("isVerified", true);
            numbers.add(number);
        }
        user.add("userContactNumberList", numbers);
        // a user without a linked card has an empty loyalty block
        if (!user.has("userLoyalty")) user.add("userLoyalty", new JsonObject());
        return user;
    }

    private static JsonObject customerByUserName(JsonObject data, String userName) {
        String name = userName.trim().toLowerCase(Locale.ROOT);
        String digits = name.replaceAll("[^0-9]", "");
        for (JsonElement element : data.getAsJsonArray("customers")) {
            JsonObject customer = element.getAsJsonObject();
            if (name.equals(string(customer, "email"))) return customer;
            if (!digits.isEmpty() && digits.equals(string(customer, "phone")) && !name.contains("@")) return customer;
        }
        return null;
    }

    private static JsonObject customerById(JsonObject data, String id) {
        for (JsonElement element : data.getAsJsonArray("customers")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        throw new IllegalStateException("No customer " + id);
    }

    private static String key(JsonObject customer) {
        return customer.get("id").getAsString();
    }

    /** Runtime state kept in the data object, so that BackendServer.reset() clears it. */
    private static JsonObject state(JsonObject data, String name) {
        if (!data.has(name)) data.add(name, new JsonObject());
        return data.getAsJsonObject(name);
    }

    private static String accessToken(String header) {
        if (header == null) return null;
        int space = header.lastIndexOf(' ');
        return space < 0 ? header : header.substring(space + 1);
    }

    private static String decode(String base64) {
        if (base64 == null) return null;
        try {
            return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String token() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String first(JsonObject body, String... names) {
        for (String name : names) {
            String value = string(body, name);
            if (value != null && !value.isEmpty()) return value;
        }
        return null;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    /** Both envelopes the identity services read: BaseResponse (data, meta) and MatrixBaseResponse (data, result). */
    private static String emptyToNull(String value) {
        return value == null || value.isEmpty() ? null : value;
    }

    private static Reply success(JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.add("data", data);
        JsonObject meta = new JsonObject();
        meta.addProperty("statusCode", 200);
        meta.addProperty("message", "OK");
        envelope.add("meta", meta);
        envelope.addProperty("result", true);
        return Reply.json(200, envelope);
    }

    /** LoginErrorResponse {meta {statusCode, errorCode, message}}, which the login screens map by errorCode. */
    private static Reply failure(int status, String errorCode, String message) {
        JsonObject meta = new JsonObject();
        meta.addProperty("statusCode", status);
        meta.addProperty("errorCode", errorCode);
        meta.addProperty("message", message);
        JsonObject envelope = new JsonObject();
        envelope.add("meta", meta);
        envelope.addProperty("result", false);
        return Reply.json(status, envelope);
    }
}
