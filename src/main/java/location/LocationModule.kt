/*
 * Factory methods that build an AddressResolver from the Application and pass it, with a
 * DataSourceProvider, into a new PlaceSearchViewModel. Each call creates a new instance.
 */
package location

import android.app.Application
import app.location.address.AddressResolver
import app.places.PlaceSearchViewModel
import com.cysanex.base.utils.DataSourceProvider

class LocationModule {

    fun provideLocationRepository(
            app: Application,
            scheduler: DataSourceProvider,
            fetchLatLngAddress: AddressResolver): PlaceSearchViewModel =
            PlaceSearchViewModel(app, scheduler, fetchLatLngAddress)

    fun provideLatLngFetcher(app: Application): AddressResolver = AddressResolver(app)

}
