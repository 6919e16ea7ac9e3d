package app.di8

import android.app.Application
import com.cysanex.base.utils.SchedulerProvider
import instore.payment.StoreReceiptViewModel
import app.fendemex.api.PaymentReceiptApi

class CartModule {

    /**
     * Builds a new StoreReceiptViewModel on every call. Nothing here caches or shares the
     * instance.
     */
    fun provideCartRepository(
        app: Application,
        scheduler: SchedulerProvider,
        api: PaymentReceiptApi
    ): StoreReceiptViewModel {
        return StoreReceiptViewModel(
                app,
                scheduler,
                api
            )
    }
}
