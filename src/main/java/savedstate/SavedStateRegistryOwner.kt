package savedstate

import androidx.lifecycle.LifecycleOwner

/**
 * A lifecycle owner that has an associated [SavedStateRegistryController].
 */
interface SavedStateRegistryOwner : LifecycleOwner {
    /**
     * [SavedStateRegistryController] associated with this SavedStateRegistryOwner
     */
    val savedStateRegistry: SavedStateRegistryController
}
