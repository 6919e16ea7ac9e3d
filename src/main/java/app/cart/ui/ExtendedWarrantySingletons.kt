/*
 * Supplies four reusable pieces of button content, each a RowScope composable lambda that shows
 * one localized Text. Because they extend RowScope, they fit Row-content slots such as Material
 * button content. The first two use text-button font styling with medium horizontal padding and
 * primary or secondary text-button colors. The last two use button font styling with no padding of
 * their own, so spacing comes from the enclosing button.
 */
package app.cart.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.color.Color2
import app.font.FontFamilyBuilder
import app.impression.composeStringResource
import app.typography.TextStyleBuilderImpl
import app.ui.AppColors
import com.cysanex.base.R as BaseR
import com.teldatec.features.cart.R

/**
 * The lambdas are vals on an object, so each is built once and every caller gets the same
 * instance. Their bodies still run on each composition, so the text style is rebuilt every time.
 */
internal object ExtendedWarrantySingletons {
    // region addLabel
    val addLabelButton: @Composable RowScope.() -> Unit = {
        Text(
            composeStringResource(id = R.string.add_label), modifier = Modifier.padding(horizontal = AppColors.spacingMedium()), style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().styles().textButton())
                .withColor(Color2.textButtonPrimary())
                .build()
        )
    }
    // endregion

    // region change button
    val changeButton: @Composable RowScope.() -> Unit = {
        Text(
            composeStringResource(id = R.string.change),
            modifier = Modifier.padding(horizontal = AppColors.spacingMedium()),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().styles().textButton())
                .withColor(Color2.textButtonSecondary())
                .build()
        )
    }
    // endregion

    // region cancel button
    val cancelButton: @Composable RowScope.() -> Unit = {
        Text(
            composeStringResource(id = BaseR.string.cancel),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().styles().button())
                .withColor(Color2.outlineButtonText())
                .build()
        )
    }
    // endregion

    // region add warranty button
    val addWarrantyButton: @Composable RowScope.() -> Unit = {
        Text(
            composeStringResource(id = R.string.add_warranty),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().styles().button())
                .withColor(Color2.getValue())
                .build()
        )
    }
    // endregion
}
