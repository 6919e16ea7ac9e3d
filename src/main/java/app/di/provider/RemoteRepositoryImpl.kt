/*
 * Fulfils RemoteRepository by delegating fetch to CartSummaryRepository.fetchSummary and returning
 * the same Response, so callers check the HTTP status and error body themselves.
 */
package app.di.provider

import app.checkout.model.CheckoutOrderSummaryLabelsResponseModel
import cart.summary.CartSummaryRepository
import javax.inject.Inject
import retrofit2.Response

class RemoteRepositoryImpl
    @Inject constructor(
        private val remoteDataSource: CartSummaryRepository
    ) : RemoteRepository {
    override suspend fun fetch(): Response<CheckoutOrderSummaryLabelsResponseModel> {
        return remoteDataSource.fetchSummary()
    }
}
