/*
 * Declares create, which builds a PostOrderComponent2 from an AppProvidersModule.
 */
package app.postorder.di

import app.di15.AppProvidersModule

interface PostOrderComponentFactory {
    fun create(
        providersModule: AppProvidersModule
    ): PostOrderComponent2
}
