package app.remote.api

import android.os.Handler
import android.os.Looper
import app.base.AppComponentHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalladex.persistence.data.base.BaseResponse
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

    fun execute() = createShare()

    fun createShare() {
        val base = if (version == ApiVersion.APIGEE_V1) Endpoints.V1_URL else Endpoints.V2_URL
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
                    val card: BaseResponse<GeneratedCard>? =
                        if (response.isSuccessful) Gson().fromJson(response.body?.string(), type) else null
                    main.post { view.onCardGenerated(card?.data, response.code) }
                }
            } catch (e: IOException) {
                main.post { view.onConnectionFailed(e.message.orEmpty()) }
            }
        }.start()
    }
}
