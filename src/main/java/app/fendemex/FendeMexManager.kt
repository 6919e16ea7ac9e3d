package app.fendemex

/**
 * Whether the scan-and-go entry shows to every user or only to the users the store enabled
 * ("scng.user_specific_visibility.enabled"); the home screen sets it when it opens.
 */
class FendeMexManager {

    var isUserSpecificVisibility: Boolean = false
        private set

    fun enableUserSpecificVisibility() {
        isUserSpecificVisibility = true
    }

    fun enableDefaultVisibility() {
        isUserSpecificVisibility = false
    }
}
