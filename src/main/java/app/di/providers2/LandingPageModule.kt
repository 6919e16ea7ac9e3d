/*
 * Supplies the landing and category page dependencies to Dagger. Retrofit-generated API interfaces
 * feed services and repositories, which also use shared preferences and local storage, and view
 * models receive these pieces. No provider carries a scope annotation, so each injection calls the
 * method again and gets a new object. Dagger wires the graph by parameter and return types, so
 * method names and declaration order do not affect which provider fills a request.
 */
package app.di.providers2

import android.app.Application
import app.analytics4.AreaLocationSource
import app.dalmedex.DalmeDexApi
import app.dalmedex.DalmeDexRepository
import app.dalmedex.DalmeDexRepositoryImpl
import app.coachmark.usecase.CoachMarkUseCase
import app.deliveryslot.DeliverySlotApi
import app.deliveryslot.DeliverySlotDataSource
import app.deliveryslot.DeliverySlotRepository
import app.home.HomeViewModel
import app.pagestructure.PageFeedInteractor
import app.pagestructure.TopNavigationSlotInteractor
import app.referral.api.DeliveryInfoApi
import app.singlesource.CategoryPageViewModel
import app.singlesource.CoachMarkViewModel
import app.pagecache.PageComponentsService
import app.pagecache.PageStructureService
import app.pagecache.PageComponentsServiceImpl
import app.pagecache.PageStructureServiceImpl
import catalog.api.CategoryApi
import com.jalladex.persistence.AppDatabase
import com.jalladex.persistence.data.clpcomponent.PageComponentsRepository
import com.jalladex.persistence.data.cms.pagestructure.PageStructureDAO
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.utils.SchedulerProvider
import com.teldatec.identity.domain.profile.GetProfileUseCase
import dagger.Module
import dagger.Provides
import network.api.PageComponentsApi
import retrofit2.Retrofit

@Module
class LandingPageModule {

    /**
     * Retrofit.create returns a generated implementation of the interface that uses the injected
     * Retrofit's base URL and converters, and each injection gets a fresh one.
     */
    @Provides
    fun provideAutomaticCategoriesApi(retrofit: Retrofit): CategoryApi {
        return retrofit.create(CategoryApi::class.java)
    }
    /**
     * Dagger matches bindings by return type, so this method serves every DalmeDexRepository
     * request whatever its name. Its DalmeDexApi argument comes from the provider below, and
     * declaration order plays no part.
     */
    @Provides

    fun provideCategoriesRepository(apiService: DalmeDexApi): DalmeDexRepository {
        return DalmeDexRepositoryImpl(apiService)
    }

    /**
     * This binding fills the apiService argument of the DalmeDexRepository provider above.
     */
    @Provides
    fun provideCategoriesApi(retrofit: Retrofit): DalmeDexApi {
        return retrofit.create(DalmeDexApi::class.java)
    }

    @Provides
    fun provideCoachMarkViewModel(
        application: Application,
        coachMarkUseCase: CoachMarkUseCase,
        baseSharedPreferences: BaseSharedPreferences
    ): CoachMarkViewModel {
        return CoachMarkViewModel(application, coachMarkUseCase, baseSharedPreferences)
    }

    @Provides
    fun provideDeliverySlotApi(retrofit: Retrofit): DeliverySlotApi {
        return retrofit.create(DeliverySlotApi::class.java)
    }

    @Provides
    fun provideDeliveryInfoApi(retrofit: Retrofit): DeliveryInfoApi {
        return retrofit.create(DeliveryInfoApi::class.java)
    }


    /**
     * The repository constructor is positional, with DeliveryInfoApi first and DeliverySlotApi
     * second. Swapping them would not compile, because the two parameter types differ.
     */
    @Provides
    fun provideDeliverySlotDataSource(
        apiServiceV1: DeliveryInfoApi,
        apiServiceV2: DeliverySlotApi,
        baseSharedPreferences: BaseSharedPreferences
    ): DeliverySlotDataSource {
        return DeliverySlotRepository(apiServiceV1, apiServiceV2, baseSharedPreferences)
    }

    /**
     * The method name says repository, but it binds the PageComponentsService interface. Its
     * implementation combines the remote PageComponentsApi, the local PageComponentsRepository and
     * the preferences.
     */
    @Provides
    fun providePageComponentRepository(
        apiService: PageComponentsApi,
        pageComponentsRepository: PageComponentsRepository,
        baseSharedPreferences: BaseSharedPreferences
    ): PageComponentsService {
        return PageComponentsServiceImpl(apiService, pageComponentsRepository, baseSharedPreferences)
    }


    @Provides
    fun providePageComponentApi(retrofit: Retrofit): PageComponentsApi {
        return retrofit.create(PageComponentsApi::class.java)
    }

    /**
     * This view model gets the raw PageComponentsApi rather than PageComponentsService, even
     * though its parameter name suggests the service. It also takes DataSourceProvider where the
     * HomeViewModel provider takes SchedulerProvider.
     */
    @Provides
    fun provideCategoryPageViewModel(
        application: Application,
        schedulersProvider: DataSourceProvider,
        automaticCategoriesApiService: CategoryApi,
        pageComponentService: PageComponentsApi,
        pageComponentsRepository: PageComponentsRepository,
        baseSharedPreferences: BaseSharedPreferences,
        areaLocationRepositoryCallback: AreaLocationSource
    ): CategoryPageViewModel {
        return CategoryPageViewModel(application, schedulersProvider, automaticCategoriesApiService, pageComponentService,pageComponentsRepository, baseSharedPreferences,areaLocationRepositoryCallback)
    }

    /**
     * This shares the PageComponentsApi binding with the components service, but it stores page
     * structure through PageStructureDAO instead of PageComponentsRepository.
     */
    @Provides
    fun providePageStructureRepository(
        apiService: PageComponentsApi,
        dbDao: PageStructureDAO,
        baseSharedPreferences: BaseSharedPreferences
    ): PageStructureService {
        return PageStructureServiceImpl(apiService, dbDao, baseSharedPreferences)
    }

    /**
     * Every request asks the injected AppDatabase for its DAO again.
     */
    @Provides
    fun providePageStructureDao(appDatabase: AppDatabase): PageStructureDAO {
        return appDatabase.pageStructureDao()
    }

    /**
     * The method name mentions the landing page, but the binding is HomeViewModel, keyed by that
     * return type.
     */
    @Provides
    fun provideLandingPageViewModel(
        application: Application,
        schedulersProvider: SchedulerProvider,
        pageStructureUseCase: TopNavigationSlotInteractor,
        pageComponentUseCase: PageFeedInteractor,
        baseSharedPreferences: BaseSharedPreferences,
        areaLocationRepositoryCallback: AreaLocationSource,
        getProfileUseCase: GetProfileUseCase
    ): HomeViewModel {
        return HomeViewModel(application,schedulersProvider,pageStructureUseCase,pageComponentUseCase,baseSharedPreferences,areaLocationRepositoryCallback,getProfileUseCase)
    }

}
