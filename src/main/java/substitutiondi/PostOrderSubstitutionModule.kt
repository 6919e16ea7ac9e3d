/*
 * The API and tracker made here are parameters of provideSubstitutionViewModel. They must
 * therefore be available before the view model can be built.
 */
package substitutiondi

import android.app.Application
import android.content.Context
import app.substitution.SubstitutionTracker
import app.substitution.SubstitutionTrackerImpl
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import retrofit2.Retrofit
import substitution.SubstitutionApi
import substitution.SubstitutionViewModel

/**
 * What the substitution screens' injector makes: the service on the component's Retrofit, the
 * tracker and the view model.
 */
class PostOrderSubstitutionModule {

    /**
     * Retrofit builds an implementation of the interface that uses the given Retrofit's base URL
     * and converters.
     */
    fun provideSubstitutionApi(retrofit: Retrofit): SubstitutionApi =
        retrofit.create(SubstitutionApi::class.java)

    /**
     * Each call builds a new tracker on the context it is given.
     */
    fun provideSubstitutionTracker(context: Context): SubstitutionTracker = SubstitutionTrackerImpl(context)

    /**
     * Each call builds a new view model from the injected pieces.
     */
    fun provideSubstitutionViewModel(
        application: Application,
        schedulerProvider: SchedulerProvider,
        substitutionApi: SubstitutionApi,
        tracker: SubstitutionTracker,
        sharedPreferences: BaseSharedPreferences
    ): SubstitutionViewModel =
        SubstitutionViewModel(application, schedulerProvider, substitutionApi, tracker, sharedPreferences)
}
