/*
 * Entry points of the order feature: an express-order component built from a lifecycle module, and
 * two more injectors for tracking and networking.
 */
package postorder.di

import app.di.factory.ComponentInjector
import app.di.factory.NetworkModule
import app.di.factory.ViewInjector
import app.di5.LifecycleModule

interface OrderFeatureDependencies {
    fun getTrackingApi(): ViewInjector
    fun createExpressOrderComponent(lifecycleModule: LifecycleModule): ExpressOrderComponent
    fun convertOrderRequest(networkModule: NetworkModule): ComponentInjector
}
