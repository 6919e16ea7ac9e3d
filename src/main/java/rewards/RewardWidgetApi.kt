package rewards

import com.jalladex.persistence.data.reward.RewardResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path

/** The reward card of a loyalty card number, shown in the reward widget. */
interface RewardWidgetApi {

    @GET("rewards/cards/{cardNumber}")
    fun getRewardCard(@Path("cardNumber") cardNumber: String): Observable<RewardResponse>
}
