package wrapper.maps

/**
 * A map position, independent of the Google or Huawei maps type.
 */
data class GeoPoint(val latitude: Double, val longitude: Double)
