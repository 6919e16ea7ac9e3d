package permissions

/**
 * The outcome of a permission request.
 */
sealed class PermissionResult {
    object PermissionGranted : PermissionResult()
    object PermissionDenied : PermissionResult()
    object Checking : PermissionResult()
}
