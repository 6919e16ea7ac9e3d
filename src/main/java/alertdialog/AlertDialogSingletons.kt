package alertdialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.button.ButtonContentImpl
import app.button.ButtonContentParamsBuilder
import app.color.Color2
import app.icons.IconSize
import app.icons.ImageIconSource
import com.cysanex.designsystem.R
import j1.n0_2

/**
 * A single shared lambda: it is created once with the object, so every read of contentLambda
 * returns the same instance rather than a new one.
 */
object AlertDialogSingletons {
    // Content of the outline button: a thick cross icon.
    val contentLambda: @Composable n0_2.() -> Unit = {
        val params = ButtonContentParamsBuilder()
            .withIcon(
                icon = ImageIconSource.setPainter(m3.f_2.d(R.drawable.ic_cross_thick, currentComposer, 0)),
                iconSize = IconSize.Size48,
                iconColor = Color2.Companion.defaultColor()
            )
            .build()
        ButtonContentImpl(params).imageLeftContent()
    }
}
