/*
 * Builds an RmaNumberViewModel from the Application alone, keeping no state.
 */
package app.di15

import android.app.Application
import returnorder.RmaNumberViewModel

class LocationModule {
    fun provideRmaNumberViewModel(application: Application): RmaNumberViewModel =
        RmaNumberViewModel(application)
}
