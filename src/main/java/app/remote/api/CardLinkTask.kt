/*
 * Holds two separate network calls. createShare, reached through execute, posts the body to
 * customers/loyalty-membership with the stored access token. linkCard, used with the secondary
 * constructor, posts the card to the store's loyalty cards with the token it was given. Each
 * builds an OkHttp request on the calling thread, runs it on a new background thread, parses a
 * successful body as BaseResponse<GeneratedCard> and posts the result through a main-looper
 * Handler, so LinkCardView is called only on the main thread. The base URL is V1_URL for APIGEE_V1
 * and V2_URL for any other version.
 */
package app.remote.api

import android.os.Handler
import android.os.Looper
import app.base.AppComponentHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalladex.persistence.data.base.BaseResponse
import com.teldatec.identity.data.models.register.Card
import com.teldatec.identity.data.models.register.GeneratedCard
import com.teldatec.identity.domain.loyaltycard.CreateShareRequestBody
import f80.Endpoints
import linkcard.LinkCardView
import network.ApiVersion
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * Creates the signed-in user's loyalty card of the body's type (customers/loyalty-membership) and
 * reports the card, or the failure, to the screen on the main thread.
 */
class CardLinkTask(
    private val view: LinkCardView,
    private val body: CreateShareRequestBody,
    private val version: ApiVersion,
) {

    /**
     * These four fields are set only by the secondary constructor and are read only by linkCard;
     * with the primary constructor they keep null or false.
     */
    private var authToken: String? = null
    private var card: Card? = null
    private var registration = false
    private var cardExist = false

    /** Links a club card with the user's details (LinkMyClubCardActivity): see [linkCard]. */
    constructor(
        view: LinkCardView,
        authToken: String?,
        email: String?,
        userId: String?,
        registration: Boolean,
        card: Card,
        cardExist: Boolean,
        version: ApiVersion,
    ) : this(view, CreateShareRequestBody(""), version) {
        // This runs after the primary constructor, so these values replace the defaults; linkCard
        // never reads the body built there.
        this.authToken = authToken
        this.card = card
        this.registration = registration
        this.cardExist = cardExist
    }

    /**
     * Runs only createShare; a card link must call linkCard directly.
     */
    fun execute() = createShare()

    /**
     * Sends the card to the store's loyalty cards (as RegistrationServicesV1.cards does) and reports
     * the card and the status code, or the failure, to the screen on the main thread.
     */
    fun linkCard() {
        // With APIGEE_V1 the request goes to V1_URL plus the path; every other version uses
        // V2_URL.
        val base = if (version == ApiVersion.APIGEE_V1) Endpoints.V1_URL else Endpoints.V2_URL
        val preferences = AppComponentHolder.getInstance().getUserPreferences()
        // With cardExist false the URL ends in "/{store}/{language}/cards?cardExist=false"; a null
        // token is sent as an empty header, and registration as "true" or "false".
        val request = Request.Builder()
            .url(base + "loyalty/" + preferences.tryToGetStoreID() + "/" + preferences.getCurrentLanguage() + "/cards?cardExist=" + cardExist)
            .header("token", authToken.orEmpty())
            .header("registration", registration.toString())
            .post(Gson().toJson(card).toRequestBody("application/json".toMediaType()))
            .build()
        // The Handler is made here, on the main looper, so the worker thread can hand results back
        // to the screen.
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                // The call blocks, hence the new thread; use closes the response once it is read.
                OkHttpClient().newCall(request).execute().use { response ->
                    val type = object : TypeToken<BaseResponse<GeneratedCard>>() {}.type
                    // A non-2xx status gives null, so the view gets null data together with the
                    // real status code.
                    val linked: BaseResponse<GeneratedCard>? =
                        if (response.isSuccessful) Gson().fromJson(response.body?.string(), type) else null
                    main.post { view.onCardLinkResult(linked?.data, response.code) }
                }
            } catch (e: IOException) {
                // Network failures (IOException) reach onLinkError, with an empty message if the
                // exception has none.
                main.post { view.onLinkError(e.message.orEmpty()) }
            }
        }.start()
    }

    fun createShare() {
        val base = if (version == ApiVersion.APIGEE_V1) Endpoints.V1_URL else Endpoints.V2_URL
        // This path uses the access token from the user preferences, not the authToken field.
        val token = AppComponentHolder.getInstance().getUserPreferences().getAccessToken()
        val request = Request.Builder()
            .url(base + "customers/loyalty-membership")
            .header("token", token.orEmpty())
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType()))
            .build()
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                OkHttpClient().newCall(request).execute().use { response ->
                    val type = object : TypeToken<BaseResponse<GeneratedCard>>() {}.type
                    // A failed status skips parsing, and the view receives null data with the
                    // code.
                    val card: BaseResponse<GeneratedCard>? =
                        if (response.isSuccessful) Gson().fromJson(response.body?.string(), type) else null
                    main.post { view.onCardGenerated(card?.data, response.code) }
                }
            } catch (e: IOException) {
                // Connection failures go to onConnectionFailed, not onLinkError, so the two flows
                // report separately.
                main.post { view.onConnectionFailed(e.message.orEmpty()) }
            }
        }.start()
    }
}
