/*
 * Keeps one composable lambda with a c_2 receiver in a singleton object, so every caller shares
 * the same instance.
 */
package checkout.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.AppColors
import k1.c_2

// List item showing a divider with top padding.
internal object CheckoutPageSingletons {
  val itemContent: (@Composable c_2.() -> Unit) =
    @Composable fun c_2.() {
      // The spacing follows the shared dividerTopPadding value.
      divider(modifier =Modifier.padding(top =AppColors.Companion.dividerTopPadding()))
    }
}
