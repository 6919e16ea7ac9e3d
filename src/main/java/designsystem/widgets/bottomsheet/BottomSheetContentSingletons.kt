package designsystem.widgets.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.cysanex.designsystem.R
import app.button.ButtonContentImpl
import app.button.ButtonContentParamsBuilder
import app.color.Color2
import app.icons.IconSize
import app.icons.ImageIconSource

/**
 * Kept in an object so every caller passes the same lambda instance. The painter and button params
 * are still rebuilt each time it composes.
 */
internal object BottomSheetContentSingletons {
    // Cross icon shown inside the outline button.
    val contentLambda: @Composable (RowScope.() -> Unit) = {
        val buttonParams = ButtonContentParamsBuilder()
            .withIcon(
                icon = ImageIconSource.instance
                    .setPainter(painter = painterResource(id = R.drawable.ic_cross_thick)),
                size = IconSize.Size48,
                color = Color2.defaultColor()
            )
            .build()
        ButtonContentImpl(buttonParams = buttonParams).imageLeftContent()
    }
}
