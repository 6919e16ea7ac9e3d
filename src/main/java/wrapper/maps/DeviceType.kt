package wrapper.maps

/**
 * The mobile services a device offers: Google (GMS), Huawei (HMS) or neither.
 */
enum class DeviceType {
    GmsDevice,
    HmsDevice,
    UnknownDevice
}
