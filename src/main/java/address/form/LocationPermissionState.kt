package address.form

/**
 * This is process-wide state. A dialog writes it just before showing, and the positive button
 * reads it to choose which settings screen opens.
 */
object LocationPermissionState {
    var permissionStatus = 0 // 0 = Initial, 1 = Location Permission Denied, 2 = Location Service Disabled
}
