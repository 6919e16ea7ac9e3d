/*
 * Contract for an object that sets up and exposes the app component.
 */
package app.injection

import injection.AppComponent

interface DaggerHost {
    fun getComponent(): AppComponent


    fun initDagger()

    fun getAppComponent(): AppComponent
}
