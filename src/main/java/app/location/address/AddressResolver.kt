package app.location.address

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import app.logging.Logger2
import com.jalladex.carrefour.wrapper.hmsgms.R
import com.huawei.hms.site.api.SearchResultListener
import com.huawei.hms.site.api.SearchService
import com.huawei.hms.site.api.SearchServiceFactory
import com.huawei.hms.site.api.model.Coordinate
import com.huawei.hms.site.api.model.NearbySearchRequest
import com.huawei.hms.site.api.model.NearbySearchResponse
import com.huawei.hms.site.api.model.SearchStatus
import com.huawei.hms.site.api.model.Site
import java.io.IOException
import java.net.URLEncoder
import java.util.Locale
import wrapper.maps.DeviceType
import wrapper.maps.GeoPoint
import wrapper.maps.MobileServicesDetector

/**
 * AddressResolver.
 * It maps the provided latitude and longitude to the address details.
 * It is aware of the type of device i.e. it takes care of using Core Google Mobile Services (GMS) or
 * HMS Core.
 *
 * Furthermore, it takes care of the API level and makes sure that the correct Geocoder function is used.
 *
 * use this class in case of reverse geocoding at the address/city/state/country level.
 *
 * Usage:
 * val addressResolver = AddressResolver(context)
 * addressResolver.lookupAddress(latLng = geopoint, onSuccess = { addr -> }, onError = {} )
 *
 * @property context context of the calling activity.
 */

@Suppress("NestedLambdaShadowedImplicitParameter")
class AddressResolver(private val context: Context) {

    /**
     * Created on the first reverseGeocode call and reused afterwards.
     */
    private var geocoder: Geocoder? = null

    /**
     * Every failure path passes this same message, so callers cannot tell an empty result from a
     * service error.
     */
    private val emptyListMessage: String = "Address List Empty "

    private fun reverseGeocode(latLng: GeoPoint,
                               onSuccess: (AddressModel) -> Unit,
                               onFailure: (String) -> Unit) {
        if (geocoder == null) {
            // An English locale keeps the returned names in English whatever the device language.
            geocoder = Geocoder(context, Locale.Builder().setLanguage(Locale.ENGLISH.language).build() )
        }
        // API 33+ uses the listener variant, which calls back asynchronously. Older levels use the
        // synchronous call, which blocks the calling thread and can throw IOException, caught in
        // lookupAddress.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // At most one result is requested, and only the first is used.
            geocoder?.getFromLocation(latLng.latitude, latLng.longitude, 1,
                object : Geocoder.GeocodeListener {
                    override fun onError(errorMessage: String?) {
                        super.onError(errorMessage)
                        Logger2.log("Error : $errorMessage")
                        onFailure(emptyListMessage)
                    }

                    override fun onGeocode(addresses: MutableList<Address>) {
                        Logger2.log("addresses received")
                        if (addresses.isNotEmpty()) {
                            val addressModel: AddressModel = addresses[0].toAddressModel()
                            onSuccess(addressModel)
                        } else {
                            onFailure(emptyListMessage)
                        }
                    }
                })

        } else {
            // A null or empty result both go to onFailure.
            val fromLocation: List<Address>? = geocoder?.getFromLocation(latLng.latitude,
                latLng.longitude, 1)

            if (fromLocation.isNullOrEmpty()) {
                onFailure(emptyListMessage)
            } else {
                val addressModel: AddressModel = fromLocation[0].toAddressModel()
                onSuccess(addressModel)
            }

        }
    }


    private fun searchNearby(latLng: GeoPoint, onSuccess: (AddressModel) -> Unit, onFailure: (String) -> Unit) {

        // Encode the API key
        val apiKey = URLEncoder.encode(
        context.getString(R.string.huawei_api_key), "UTF-8"
        )
        val searchService: SearchService = SearchServiceFactory.create(context, apiKey)

        // Build Request for Nearby search request
        val nearbySearchRequest = NearbySearchRequest().apply {
            location = Coordinate(latLng.latitude, latLng.longitude)
            pageIndex = 1
            // Only one site is requested, and that site becomes the address.
            pageSize = 1
        }

        // Fire the search request
        searchService.nearbySearch(nearbySearchRequest,
            object : SearchResultListener<NearbySearchResponse?> {

                override fun onSearchResult(results: NearbySearchResponse?) {
                    // A null response calls neither onSuccess nor onFailure.
                    results?.let {
                        Logger2.log("sites received")
                        val sites = results.sites

                        if (!sites.isNullOrEmpty()) {
                            val addressModel: AddressModel = sites[0].toAddressModel()
                            onSuccess(addressModel)
                        } else {
                            onFailure(emptyListMessage)
                        }
                    }
                }

                override fun onSearchError(status: SearchStatus) {
                    Logger2.log("Error : " + status.errorCode + "  " +  status.errorMessage)
                    onFailure(emptyListMessage)
                }
            })
    }

    private fun Address.toAddressModel(): AddressModel {
        String.format("%s", this.getAddressLine(0) ?: "")
        // Field values and coordinates come from the returned Address, not from the requested
        // point. Null fields become empty strings.
        return AddressModel(
            addressLine = this.getAddressLine(0) ?: "",
            adminArea = this.adminArea ?: "",
            subAdminArea = this.subAdminArea ?: "",
            locality = this.locality ?: "",
            subLocality = this.subLocality ?: "",
            thoroughfare = this.thoroughfare ?: "",
            countryCode = this.countryCode ?: "",
            countryName = this.countryName ?: "",
            latLng = GeoPoint(this.latitude, this.longitude)
        )
    }

    /**
     * Coordinates come from the found site, so they can differ from the requested point.
     */
    private fun Site.toAddressModel(): AddressModel = AddressModel(
        addressLine = this.formatAddress ?: "",
        adminArea = this.address.adminArea ?: "",
        subAdminArea = this.address.subAdminArea ?: "",
        locality = this.address.locality ?: "",
        subLocality = this.address.subLocality ?: "",
        thoroughfare = this.address.thoroughfare ?: "",
        countryCode = this.address.countryCode ?: "",
        countryName = this.address.country ?: "",
        latLng = GeoPoint(this.location.lat, this.location.lng)
    )

    /**
     * Calls onSuccess or onError at most once. Neither fires for an unknown device or a null HMS
     * response.
     */
    fun lookupAddress(latLng: GeoPoint,
                      onSuccess: (AddressModel) -> Unit,
                      onError: (String) -> Unit) {
        // depending on the device type, get the address details.
        try {
            val deviceType = MobileServicesDetector.detectDevice(context)

            if (deviceType == DeviceType.GmsDevice) {
                reverseGeocode(latLng, onSuccess, onError)
            } else if (deviceType == DeviceType.HmsDevice) {
                searchNearby(latLng, onSuccess, onError)
            } else if (deviceType == DeviceType.UnknownDevice) {
                // no service available.
            }
        } catch (e: IOException) {
            // Only IOException is caught here. Other exceptions reach the caller, and after this
            // catch onError is invoked.
            e.printStackTrace()
            onError(emptyListMessage)
        }
    }
}
