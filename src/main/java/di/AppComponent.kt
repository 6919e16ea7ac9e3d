package di

import com.jalladex.carrefouruae.app.CarrefourApplication

/**
 * The application's main component as the screens reach it from the application: the component
 * the application builds (DaggerAppComponent.AppComponentImpl, an AppComponent).
 */
val CarrefourApplication.mainAppComponent: AppComponent
    get() = getAppComponent()

@JvmName("mainAppComponentOf")
fun CarrefourApplication.getMainAppComponent(): AppComponent = mainAppComponent
