package app.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.color.Color2

/** The design system's buttons as the checkout sheets call them, drawn by [MafButtonImpl.MafButton]. */
class AppButtons {

    /** A button filled with [theme]'s colours. */
    @Composable
    fun FilledButton(
        modifier: Modifier,
        theme: ButtonColor,
        enabled: Boolean,
        border: BorderStroke,
        shape: Shape,
        onClick: () -> Unit,
        contentPadding: PaddingValues,
        content: @Composable ButtonScope.() -> Unit,
    ) = MafButtonImpl().MafButton(modifier, theme, enabled, border, shape, onClick, contentPadding, content)

    /** A button on [theme]'s surface inside its [border]. */
    @Composable
    fun OutlinedButton(
        modifier: Modifier,
        theme: ButtonColor,
        enabled: Boolean,
        border: BorderStroke,
        shape: Shape,
        onClick: () -> Unit,
        contentPadding: PaddingValues,
        content: @Composable ButtonScope.() -> Unit,
    ) = MafButtonImpl().MafButton(modifier, theme, enabled, border, shape, onClick, contentPadding, content)
}

/** The sizes a component comes in, with the corner radius each takes. */
enum class ComponentSize(val cornerRadius: Dp) {
    Small(MafRadius.Dp4Radius.value),
    Large(MafRadius.Dp8Radius.value),
}

/** A button's shape by its size. */
object ButtonSizes {
    fun standard(): Shape = forSize(ComponentSize.Small)

    fun forSize(size: ComponentSize): Shape = RoundedCornerShape(size.cornerRadius)
}

/** Button colours from a background, a disabled content and a disabled background colour. */
class ButtonThemeFactory {
    @Composable
    fun create(background: Color2, disabledContent: Color2, disabledBackground: Color2): ButtonColorImpl =
        ButtonColorImpl().apply { customButtonColor(background, disabledContent, disabledBackground) }
}
