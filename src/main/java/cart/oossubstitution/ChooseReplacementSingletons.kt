/*
 * Supplies two fixed pieces of row content for buttons, a skip label and a label from the cart
 * feature's resources. Both build their text the same way: a string resource, vertical padding of
 * AppDimensions.MEDIUM_DIMENSION, and a TextStyleBuilder style with a font detail and a color.
 * Each then hands these to y3_2.b with an alignment taken from j_2.
 */
package cart.oossubstitution

import a4.j_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.ui.AppColors
import com.jalladex.carrefouruae.landeria.R
import dimens.AppDimensions
import app.font.FontFamilyBuilder
import app.impression.composeStringResource
import app.typography.TextStyleBuilder
import u1.y3_2

/**
 * As a Kotlin object, its lambdas are created once and the same instances are reused wherever they
 * are passed.
 */
internal object ChooseReplacementSingletons {
    /**
     * The RowScope receiver means this content can only be placed in a Row-scoped slot. It differs
     * from addToCartButtonContent only in its string and its text color, AppColors.textColor().
     */
    val skipButtonContent: @Composable RowScope.() -> Unit = {
        val text: String = composeStringResource(id = R.string.skip)
        val modifier: Modifier = Modifier
            .padding(vertical = AppDimensions.MEDIUM_DIMENSION)
        val style: TextStyle = TextStyleBuilder()
            .withFontDetail(FontFamilyBuilder().family().fontDetail())
            .withColor(AppColors.textColor())
            .build()
        y3_2.b(
            text = text,
            modifier = modifier,
            textAlign = j_2.h(j_2.b.a()),
            style = style
        )
    }
    /**
     * Its label comes from the cart feature's resources, not the landeria R used by the skip
     * label.
     */
    val addToCartButtonContent: @Composable RowScope.() -> Unit = {
        val text: String = composeStringResource(id = com.teldatec.features.cart.R.string.add_to_card_and_countinue)
        val modifier: Modifier = Modifier
            .padding(vertical = AppDimensions.MEDIUM_DIMENSION)
        val style: TextStyle = TextStyleBuilder()
            .withFontDetail(FontFamilyBuilder().family().fontDetail())
            .withColor(AppColors.getValue())
            .build()
        y3_2.b(
            text = text,
            modifier = modifier,
            textAlign = j_2.h(j_2.b.a()),
            style = style
        )
    }
}
