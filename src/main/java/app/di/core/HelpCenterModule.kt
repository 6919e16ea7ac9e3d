/*
 * Dagger module that builds the help-center objects: a Retrofit-generated HelpCenterApi, three
 * view models, a view-model factory and a bottom-sheet helper. Every provider that needs the API
 * receives the HelpCenterApi produced by provideHelpCenterService, so they all share whatever
 * Retrofit instance the component supplies. No provider here carries a scope annotation, so each
 * injection site gets a new instance.
 */
package app.di.core

import android.app.Application
import app.helpcenter.viewmodel.ContactUsViewModel
import app.helpcenter.viewmodel.ContactUsViewModel2
import app.helpcenter.viewmodel.HelpCenterSearchViewModel
import app.helpcenter.viewmodel.HelpCenterViewModelFactory
import app.remote.api.HelpCenterApi
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.utils.SchedulerProvider
import dagger.Module
import dagger.Provides
import feature.customercare.helper.SendMsgBottomSheetUiHelper
import retrofit2.Retrofit

@Module
class HelpCenterModule {

    @Provides
    fun provideHelpCenterRepository(
        app: Application,
        schedulerProvider: SchedulerProvider,
        sharedPreferences: BaseSharedPreferences,
        helpCenterService: HelpCenterApi,
    ): ContactUsViewModel = ContactUsViewModel(
        app,
        schedulerProvider,
        sharedPreferences,
        helpCenterService
    )

    @Provides
    fun provideHelpCenterDataSource(
        app: Application,
        schedulerProvider: SchedulerProvider,
        helpCenterService: HelpCenterApi
    ): HelpCenterViewModelFactory =
        HelpCenterViewModelFactory(app, schedulerProvider, helpCenterService)

    /**
     * Retrofit generates the HelpCenterApi implementation from that interface's annotations, so
     * the component must be able to provide a Retrofit.
     */
    @Provides
     fun provideHelpCenterService(retrofit : Retrofit) : HelpCenterApi = retrofit.create(HelpCenterApi::class.java)


    /**
     * The parameter named schedulerProvider is typed DataSourceProvider, so this binding needs a
     * DataSourceProvider in the graph rather than a SchedulerProvider.
     */
    @Provides
    fun provideContactUsRepository(
        app: Application,
        schedulerProvider: DataSourceProvider,
        helpCenterService: HelpCenterApi,
    ): HelpCenterSearchViewModel = HelpCenterSearchViewModel(
        app,
        schedulerProvider,helpCenterService
    )

    /**
     * This view model is built from only the Application and the API, with no scheduler or
     * preferences.
     */
    @Provides
    fun provideFaqRepository(
        app: Application,
        helpCenterService: HelpCenterApi,
    ): ContactUsViewModel2 =
        ContactUsViewModel2(app, helpCenterService)

    /**
     * Needs only the Application, so it does not depend on the Retrofit chain.
     */
    @Provides
    fun provideChatSupport(app : Application) :SendMsgBottomSheetUiHelper{
       return SendMsgBottomSheetUiHelper(app)
    }
}
