/*
 * Composes a search fragment's Content for a fixed text and overlays a progress bar while
 * loadingState is true.
 */
package wishlist.ui

import androidx.compose.runtime.Composable
import app.base.compose.ComposeProgressBar

internal class FragmentContentLambda(
    private val fragment: BaseSearchFragment, private val text: String
) {

    @Composable
    operator fun invoke() {
        with(fragment) {
            Content(text)

            val state = loadingState()
            if (state.value) ComposeProgressBar()
        }
    }
}
