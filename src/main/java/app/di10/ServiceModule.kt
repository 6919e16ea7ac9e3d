/*
 * Builds the assistant's dependencies: an AssistantAnalytics tied to a context, a RecipeApi
 * generated by Retrofit, and an AssistantViewModel. Each method passes its caller's arguments
 * straight into the constructor, and provideApi's result can feed provideAssistantViewModel.
 */
package app.di10

import android.app.Application
import android.content.Context
import app.assistant.AssistantAnalytics
import app.assistant2.AssistantViewModel
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import recipes.RecipeApi
import retrofit2.Retrofit

class ServiceModule {

    fun provideAssistantAnalytics(context: Context): AssistantAnalytics {
        return (AssistantAnalytics(context))
    }

    /**
     * Retrofit builds the implementation from RecipeApi's annotations, so that Retrofit's base URL
     * and converters apply to every call.
     */
    fun provideApi(retrofit: Retrofit): RecipeApi {
        return retrofit.create(RecipeApi::class.java)
    }

    fun provideAssistantViewModel(
        application: Application,
        schedulerProvider: DataSourceProvider,
        api: RecipeApi,
        prefs: BaseSharedPreferences
    ): AssistantViewModel {
        return AssistantViewModel(application, schedulerProvider, api, prefs)
    }
}
