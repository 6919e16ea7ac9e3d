/*
 * Keeps a single reusable composable lambda that fills a button row with the cross drawable at
 * size 48 in the default color. It goes through the button params builder and image-left content
 * rendering.
 */
package designsystem.widgets.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.cysanex.designsystem.R
import app.button.ButtonContentImpl
import app.button.BtnContentParamsBuilder
import app.color.Color2
import app.icons.IconSize
import app.icons.ImageIconSource

/**
 * Holding the lambda in an object means callers reuse one instance instead of allocating one per
 * use. painterResource still runs each time it is composed.
 */
internal object MafScaffoldBottomSheetSingletons {
    // Cross icon shown inside the outline button.
    val contentLambda: @Composable (RowScope.() -> Unit) = {
        val buttonParams = BtnContentParamsBuilder()
            .withIcon(
                iconType = ImageIconSource
                    .setPainter(painter = painterResource(id = R.drawable.ic_cross_thick)),
                imageSize = IconSize.Size48.instance,
                imageColor = Color2.defaultColor()
            )
            .build()
        ButtonContentImpl(buttonContentParams = buttonParams).imageLeftContent()
    }
}
