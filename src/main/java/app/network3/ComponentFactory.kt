/*
 * Contract for building an EventComponent from a RetrofitApiFactory.
 */
package app.network3

interface ComponentFactory {
    fun createComponent(retrofitApiFactory: RetrofitApiFactory): EventComponent
}
