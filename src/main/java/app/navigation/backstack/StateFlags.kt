/*
 * Holds two flags starting false; only isActive is settable outside.
 */
package app.navigation.backstack

class StateFlags {
    var isPinned: Boolean = false
        private set

    var isActive: Boolean = false
}
