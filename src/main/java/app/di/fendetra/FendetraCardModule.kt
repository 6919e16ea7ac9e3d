/*
 * Builds the card feature's objects by hand in a chain. A Retrofit instance yields the API service
 * interface, which is wrapped in the repository implementation, which in turn backs the use case.
 * Each provider creates a new object per call, and none keeps its result.
 */
package app.di.fendetra

import com.teldatec.identity.data.repository.fendetra.FendetraApiServices
import com.teldatec.identity.data.repository.fendetra.FendetraCardRepository
import com.teldatec.identity.data.repository.fendetra.FendetraCardRepositoryImpl
import com.teldatec.identity.domain.fendetra.FendetraCardUseCase
import retrofit2.Retrofit

class FendetraCardModule {

    fun provideUseCase(repository: FendetraCardRepository) =
        FendetraCardUseCase(repository)

    fun provideRepository(apiServices: FendetraApiServices) : FendetraCardRepository {
        return FendetraCardRepositoryImpl(apiServices)
    }

    fun provideApiServices(retrofit: Retrofit): FendetraApiServices {
        return retrofit.create(FendetraApiServices::class.java)
    }


}
