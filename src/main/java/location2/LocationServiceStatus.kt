package location2

/** Whether the device's location services are on: LocationStatusChecker's answer, stored as its name. */
enum class LocationServiceStatus {
    ENABLED,
    DISABLED
}
