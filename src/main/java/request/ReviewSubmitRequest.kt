package request

import android.os.Handler
import android.os.Looper
import app.base.AppComponentHolder
import app.pdp.callback.ReviewCallbacks
import com.jalladex.carrefouruae.feature.pdp.domain.model.AddReviewResponse
import com.jalladex.carrefouruae.feature.pdp.domain.model.ReviewBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Sends one product review. A successful answer goes to onReviewAdded with its status code (201
 * for a review created), any other answer or a failed call to onReviewSubmitted with the message.
 */
class ReviewSubmitRequest(
    private val callbacks: ReviewCallbacks,
    private val storeId: String?,
    private val language: String,
    private val productId: String,
    private val reviewBody: ReviewBody
) {
    interface ReviewApi {
        @POST("products/{storeId}/{language}/{productId}/reviews")
        fun addReview(
            @Path("storeId") storeId: String?,
            @Path("language") language: String,
            @Path("productId") productId: String,
            @Body reviewBody: ReviewBody
        ): Call<AddReviewResponse>
    }

    fun execute() {
        // The answer reaches the callbacks on the main thread, which the form's views need.
        val main = Handler(Looper.getMainLooper())
        AppComponentHolder.getComponent().retrofit().create(ReviewApi::class.java)
            .addReview(storeId, language, productId, reviewBody)
            .enqueue(object : Callback<AddReviewResponse> {
                override fun onResponse(call: Call<AddReviewResponse>, response: Response<AddReviewResponse>) {
                    main.post {
                        if (response.isSuccessful) {
                            callbacks.onReviewAdded(response.body(), response.code())
                        } else {
                            callbacks.onReviewSubmitted(response.message())
                        }
                    }
                }

                override fun onFailure(call: Call<AddReviewResponse>, t: Throwable) {
                    main.post { callbacks.onReviewSubmitted(t.message) }
                }
            })
    }
}
