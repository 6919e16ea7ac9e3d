/*
 * Supplies a CardSelectionViewModel by passing the given Application and DataSourceProvider
 * straight to a new instance on each call.
 */
package app.di6

import android.app.Application
import app.instore.payment.CardSelectionViewModel
import com.cysanex.base.utils.DataSourceProvider

class AppModule {
    fun provideCardSelectionViewModel(application: Application, schedulerProvider: DataSourceProvider): CardSelectionViewModel {
        return CardSelectionViewModel(application, schedulerProvider)
    }
}
