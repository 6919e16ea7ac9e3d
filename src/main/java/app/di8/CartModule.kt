/*
 * Provides a StoreReceiptViewModel by passing the application, a DataSourceProvider and the
 * receipt API straight to its constructor, in that order.
 */
package app.di8

import android.app.Application
import com.cysanex.base.utils.DataSourceProvider
import instore.payment.StoreReceiptViewModel
import app.fendemex.api.PaymentReceiptApi

class CartModule {

    fun provideStoreReceiptViewModel(
        app: Application,
        scheduler: DataSourceProvider,
        api: PaymentReceiptApi
    ): StoreReceiptViewModel {
        return StoreReceiptViewModel(
                app,
                scheduler,
                api
            )
    }
}
