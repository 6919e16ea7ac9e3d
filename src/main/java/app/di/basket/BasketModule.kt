/*
 * Supplies basket dependencies: a Retrofit-built BasketApi and two view models constructed from
 * the values passed in. Nothing is cached here, so each call returns a new object, and the
 * BasketApi from provideBasketApi can be passed on as basketServices.
 */
package app.di.basket

import android.app.Application

import com.cysanex.base.utils.DataSourceProvider

import app.basket.db.BasketRepository
import app.fendemex.api.BasketApi
import app.store.data.StoreRepository
import basket.items.BasketItemsViewModel
import basket.items.BasketViewModel

import retrofit2.Retrofit

class BasketModule {

    /**
     * Retrofit generates the implementation from the annotated methods of the BasketApi interface.
     */
    fun provideBasketApi ( retrofit: Retrofit ) : BasketApi {
        return retrofit . create ( BasketApi :: class.java )
    }

    fun provideBasketStorage ( application: Application ) : BasketItemsViewModel {
        return BasketItemsViewModel ( application = application )
    }

    /**
     * Each argument is forwarded unchanged, by name, to the BasketViewModel constructor.
     */
    fun provideBasketInteractor (

        application: Application,
        schedulerProvider: DataSourceProvider,
        basketServices: BasketApi,
        basketRepository: BasketRepository,
        storeRepository: StoreRepository

    ) : BasketViewModel {

        return BasketViewModel (

            application = application,
            schedulerProvider = schedulerProvider,
            basketServices = basketServices,
            basketRepository = basketRepository,
            storeRepository = storeRepository

        )

    }

}
