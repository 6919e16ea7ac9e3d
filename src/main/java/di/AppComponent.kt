package di

import com.jalladex.carrefouruae.app.CarrefourApplication

/**
 * The application's main component as the screens reach it from the application: the component
 * the application builds, as AppComponent (AppComponentAdapter).
 */
val CarrefourApplication.mainAppComponent: AppComponent
    get() = AppComponentAdapter.of(getAppComponent())

@JvmName("mainAppComponentOf")
fun CarrefourApplication.getMainAppComponent(): AppComponent = mainAppComponent
