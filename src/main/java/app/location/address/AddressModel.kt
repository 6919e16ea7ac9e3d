/*
 * Mutable record of one resolved address: text fields, empty when the source lacks them, plus its
 * coordinate.
 */
package app.location.address

import wrapper.maps.GeoPoint

data class AddressModel(
    var addressLine: String,
    var adminArea: String,
    var subAdminArea: String,
    var locality: String,
    var subLocality: String,
    var thoroughfare: String,
    var countryCode: String,
    var countryName: String,
    var latLng: GeoPoint,
)
