package savedstate

import android.view.View
import androidx.savedstate.R

/**
 * Returns a [View]'s [SavedStateRegistryOwner], or null if it has not been set.
 */
@Suppress("unused")
fun View.findViewTreeSavedStateRegistryOwner(): SavedStateRegistryOwner? =
    generateSequence(this) {
        // Climbs parents until one is not a View, which ends the sequence at the root.
        it.parent as? View
    }
        .mapNotNull {
            // The nearest view with an owner tag wins, starting with this view.
            it.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
        }
        .firstOrNull()

/**
 * Sets the [SavedStateRegistryOwner] associated with this [View] and its hierarchy.
 */
@Suppress("unused")
fun View.setViewTreeSavedStateRegistryOwner(owner: SavedStateRegistryOwner?) {
    // Passing null removes the owner, so lookups continue to higher ancestors.
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
}
