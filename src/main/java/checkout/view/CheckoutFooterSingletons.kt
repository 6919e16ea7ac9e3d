/*
 * Holds one composable lambda with an n0_2 receiver that passes the localized place-order string
 * to b.
 */
package checkout.view

import androidx.compose.runtime.Composable
import app.color.Color2
import app.font.FontFamilyBuilder
import app.impression.composeStringResource
import app.typography.TextStyleBuilderImpl
import com.teldatec.features.cart.R
import j1.n0_2
import u1.b

// Label of the place-order button.
internal object CheckoutFooterSingletons {
  val footerContent: (@Composable n0_2.() -> Unit) =
    @Composable fun n0_2.() {
      b(
        text =composeStringResource(id =R.string.place_order),
        style =TextStyleBuilderImpl().withFontDetail(fontDetail =FontFamilyBuilder().build().fontDetail()).withColor(color =Color2.Companion.value).build()
      )
    }
}
