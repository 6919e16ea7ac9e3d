package app.fendemex.di

import app.di.basket.BasketModule
import app.di2.OrderHistoryModule
import app.di8.CartModule
import app.di4.MftgModule
import app.di4.CoreServicesModule
import app.di8.NetworkModule
import app.di9.AppModule
import app.factory.ProviderFactory
import app.injection2.BrandModule
import app.network.ApiClientFactory
import app.di.api.MallServiceModule
import app.injection.modules.CheckoutModule
import app.velvevia.ui.ServiceModule
import di3.RepositoryModule
import di3.DatabaseModule
import di3.DaoModule
import substitute.di.SubstituteModule

/**
 * Every module is passed explicitly as a non-null instance. Adding or removing a module changes
 * this signature and every caller of create.
 */
interface FendeMexComponentFactory {
    fun create(
        SubstituteModule: SubstituteModule,
        RepositoryModule: RepositoryModule,
        DatabaseModule: DatabaseModule,
        DaoModule: DaoModule,
        ProviderFactory: ProviderFactory,
        BasketModule: BasketModule,
        OrderHistoryModule: OrderHistoryModule,
        BrandModule: BrandModule,
        NetworkModule: NetworkModule,
        MftgModule: MftgModule,
        CartModule: CartModule,
        ApiClientFactory: ApiClientFactory,
        CoreServicesModule: CoreServicesModule,
        AppModule: AppModule,
        ServiceModule: ServiceModule,
        MallServiceModule: MallServiceModule,
        CheckoutModule: CheckoutModule
    ): FendeMexInjector
}
