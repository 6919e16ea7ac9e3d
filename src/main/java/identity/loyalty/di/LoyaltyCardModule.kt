/*
 * Wires the loyalty-card graph by hand. Retrofit instances become service interfaces, the services
 * are wrapped into the two repositories, and the repositories plus shared preferences feed the use
 * cases. Callers must therefore create services first, then repositories, then use cases, passing
 * each layer's output into the next. The featureEnabled flag given at construction goes to every
 * use case except the generic-offers one.
 */
package identity.loyalty.di

import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.data.repository.loyaltycard.MyClubRepository
import com.teldatec.identity.data.repository.loyaltycard.MyClubRepositoryImpl
import com.teldatec.identity.data.repository.loyaltycard.MyClubServices
import com.teldatec.identity.data.repository.loyaltycard.ShareCardRepository
import com.teldatec.identity.data.repository.loyaltycard.ShareCardRepositoryImpl
import com.teldatec.identity.data.repository.loyaltycard.ShareCardServices
import com.teldatec.identity.data.usecase.loyaltycard.HelpCenterUseCase
import com.teldatec.identity.data.usecase.loyaltycard.LoyaltyCardOffersUseCase
import com.teldatec.identity.data.usecase.loyaltycard.LoyaltyCardUseCaseImpl
import com.teldatec.identity.data.usecase.loyaltycard.LoyaltyCardUseCases
import com.teldatec.identity.data.usecase.loyaltycard.LoyaltyGenericOffersUseCase
import com.teldatec.identity.data.usecase.loyaltycard.SwitchLoyaltyOfferActivationUseCase
import retrofit2.Retrofit

class LoyaltyCardModule(private val featureEnabled: Boolean) {

    /**
     * Parameter order differs from the constructor's: the share-card repository is passed first
     * and the club repository second, so keep that mapping if either signature changes.
     */
    fun createLoyaltyCardUseCases(myClubRepository: MyClubRepository, shareCardRepository: ShareCardRepository, sharedPreferences: BaseSharedPreferences): LoyaltyCardUseCases =
            LoyaltyCardUseCaseImpl(shareCardRepository, myClubRepository, featureEnabled, sharedPreferences)

    fun createLoyaltyCardOffersUseCase(myClubRepository: MyClubRepository, shareCardRepository: ShareCardRepository, sharedPreferences: BaseSharedPreferences):
            LoyaltyCardOffersUseCase = LoyaltyCardOffersUseCase(shareCardRepository, myClubRepository, featureEnabled, sharedPreferences)

    fun createSwitchLoyaltyOfferActivationUseCase(myClubRepository: MyClubRepository, shareCardRepository: ShareCardRepository, sharedPreferences: BaseSharedPreferences):
            SwitchLoyaltyOfferActivationUseCase = SwitchLoyaltyOfferActivationUseCase(shareCardRepository, myClubRepository, featureEnabled, sharedPreferences)

    /**
     * Unlike the other use-case factories, this one takes no share-card repository and receives no
     * featureEnabled.
     */
    fun createLoyaltyGenericOffersUseCase(myClubRepository: MyClubRepository, sharedPreferences: BaseSharedPreferences): LoyaltyGenericOffersUseCase =
            LoyaltyGenericOffersUseCase(myClubRepository, sharedPreferences)

    fun createHelpCenterUseCase(shareCardRepository: ShareCardRepository, sharedPreferences: BaseSharedPreferences): HelpCenterUseCase =
            HelpCenterUseCase(shareCardRepository, featureEnabled, sharedPreferences)

    /**
     * Arguments are forwarded by position, so the V1 service must come first and the V3 service
     * second; swapping them swaps their roles in the implementation.
     */
    fun createMyClubRepository(
            myClubServicesV1: MyClubServices,
            myClubServicesV3: MyClubServices
    ): MyClubRepository = MyClubRepositoryImpl(myClubServicesV1,myClubServicesV3)

    fun createShareCardRepository(
            shareCardServicesV1: ShareCardServices,
            shareCardServicesV2: ShareCardServices,
            shareCardServicesV3: ShareCardServices
    ): ShareCardRepository = ShareCardRepositoryImpl(shareCardServicesV1,shareCardServicesV2,shareCardServicesV3)

    /**
     * Both MyClubServices providers have identical bodies, so the endpoint version each yields
     * depends only on which Retrofit instance the caller passes in.
     */
    fun providePaymentsService(retrofit: Retrofit ): MyClubServices = retrofit.create(MyClubServices::class.java)

    fun providePaymentsServiceAlt(retrofit: Retrofit ): MyClubServices = retrofit.create(MyClubServices::class.java)

    fun provideShareCardService(retrofit: Retrofit ): ShareCardServices = retrofit.create(ShareCardServices::class.java)

    fun provideShareCardServiceAlt(retrofit: Retrofit ): ShareCardServices = retrofit.create(ShareCardServices::class.java)

    fun provideShareCardServiceAlt2(retrofit: Retrofit ): ShareCardServices = retrofit.create(ShareCardServices::class.java)
}
