package repository

/** Holds the device's advertising id the profile screen last read, with the user it was read for. */
class ProfileRepository {

    var advertisingId: String? = null
        private set

    var userId: String? = null
        private set

    fun updateAdvertisingId(advertisingId: String, userId: String?) {
        this.advertisingId = advertisingId
        this.userId = userId
    }
}
