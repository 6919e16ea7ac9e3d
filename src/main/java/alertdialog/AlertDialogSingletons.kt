/*
 * Holds one shared composable lambda. It builds button content parameters with a size-48 cross
 * icon in Color2's default color, then draws them through ButtonContentImpl's imageLeftContent.
 */
package alertdialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.button.BtnContentParamsBuilder
import app.button.ButtonContentImpl
import app.color.Color2
import app.icons.IconSize
import app.icons.ImageIconSource
import com.cysanex.designsystem.R

/**
 * Keeping the lambda in an object means every caller shares this one instance instead of creating
 * a new lambda.
 */
object AlertDialogSingletons {
    // Content of the outline button: a thick cross icon.
    val contentLambda: @Composable RowScope.() -> Unit = {
        val params = BtnContentParamsBuilder()
            .withIcon(
                ImageIconSource.setPainter(painterResource(R.drawable.ic_cross_thick)),
                IconSize.Size48.instance,
                Color2.Companion.defaultColor()
            )
            .build()
        ButtonContentImpl(params).imageLeftContent()
    }
}
