/*
 * Resolves the ActivityResultRegistryOwner for the current composition. A value in the composition
 * local wins; otherwise the Context chain is searched, and null is returned when neither yields an
 * owner.
 */
package app.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import media.request.ActivityResultRegistryOwner

object ActivityResultRegistryOwnerProvider {
    private val LocalRegistryOwner =
        compositionLocalOf<ActivityResultRegistryOwner?> {
            null
        }

    val current: ActivityResultRegistryOwner?
        @Composable get() = LocalRegistryOwner.current ?: LocalContext.current.let { context ->
            var currentContext = context
            // Peels ContextWrapper layers through baseContext until an owner is found. The owner
            // check runs only on wrappers, so reaching a plain Context ends the search with null.
            while (currentContext is ContextWrapper) {
                if (currentContext is ActivityResultRegistryOwner) {
                    return@let currentContext
                }
                currentContext = currentContext.baseContext
            }
            return@let null
        }
}
