/*
 * Holds fixed request parameter names, header names and a platform label as companion values, so
 * callers read them without creating a RequestKeys instance.
 */
package app.constants2

/**
 * Constants used for key values in requests
 */
class RequestKeys {

    companion object {
        @JvmField val tokenKey             = "token"
        @JvmField val authorizationHeader = "Authorization"
        @JvmField val envKey          = "env"
        @JvmField val envHeader       = "x-maf-env"
        @JvmField val featureHeader       = "x-maf-feature"
        @JvmField val appVersionKey  = "appVersion"
        @JvmField val appIdKey = "appId"
        @JvmField val androidPlatform = "Android"
        @JvmField val userIdKey      = "userId"
        val addressIdKey   = "addressId"
        val customerIdKey   = "customerId"
        val longitudeKey   = "longitude"
        val latitudeKey     = "latitude"
        private val requestIdKey    = "requestId"

        val hashedEmailKey = "hashedEmail"

        @JvmField val rrSessionIdKey     = "rr_session_id"
        @JvmField val deviceIdKey         = "deviceId"
    }
}
