package di

import com.jalladex.carrefouruae.app.CarrefourApplication

/**
 * The application's main component as the screens reach it from the application. The component
 * the application builds stands for AppComponent; the cast fails while it does not implement it.
 */
val CarrefourApplication.mainAppComponent: AppComponent
    get() = getAppComponent() as AppComponent

@JvmName("mainAppComponentOf")
fun CarrefourApplication.getMainAppComponent(): AppComponent = mainAppComponent
