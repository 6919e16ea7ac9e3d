package app.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Shape

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.OutlinedButton
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.shape.ButtonCorners

/**
 * Реализация кнопок дизайн-системы
 */
class MafButtonImpl {

    /**
     * Кнопка дс
     *
     * @see defaultButton
     * @see outlineButton
     * @see textButton
     */
    @Composable
    fun defaultButton(
        buttonSize: Modifier,
        buttonColor: ButtonColor,
        enabled: Boolean,
        borderStroke: ButtonBorderStroke,
        buttonShape: ButtonCorners,
        contentParams: ButtonElevation = ButtonDefaults.elevation(),
        buttonClickListener: () -> Unit,
        contentPadding: PaddingValues,
        content: @Composable RowScope.() -> Unit,
    ) {
        // Shape and colours are resolved here and handed to Button as finished values.
        val shape = buttonShape.borderRadius()
        val colors = buttonColor.buttonColors
        Button(
            onClick = buttonClickListener,
            modifier = buttonSize,
            enabled = enabled,
            elevation = contentParams,
            colors = colors,
            contentPadding = contentPadding,
            content = content,
            shape = shape,
        )
    }

    /**
     * Кнопка дс
     *
     * @see defaultButton
     * @see outlineButton
     * @see textButton
     */
    @Composable
    fun outlineButton(
        buttonSize: Modifier,
        buttonColor: ButtonColor,
        enabled: Boolean,
        borderStroke: ButtonBorderStroke,
        buttonShape: ButtonCorners,
        buttonClickListener: () -> Unit,
        contentPadding: PaddingValues,
        content: @Composable RowScope.() -> Unit,
    ) {
        // Обводка кнопки в зависимости от состояния кнопки включена/выключена.
        // При выключенной кнопке необходимо брать цвет обводки с прозрачностью 0.38,
        // а при включённой кнопке - цвет, указанный юзером
        val selectorBorderStroke = if (enabled) {
            // When enabled, the builder is built with the colour the caller set.
            borderStroke.borderStroke()
        } else {
            // When disabled, the caller's own colour is reused with outlineBorderOpacity applied,
            // which is 0.38 when flags are off.
            borderStroke
                .withColor(borderStroke.color.withOpacity(DsButtonDefaults.outlineBorderOpacity))
                .borderStroke()
        }
        val shape = buttonShape.borderRadius()
        val colors = buttonColor.buttonColors
        // This receives the border selected above, never the raw builder.
        OutlinedButton(
            onClick = buttonClickListener,
            modifier = buttonSize,
            enabled = enabled,
            colors = colors,
            contentPadding = contentPadding,
            content = content,
            border = selectorBorderStroke,
            shape = shape,
        )
    }

    /**
     * Кнопка дс
     *
     * @see defaultButton
     * @see outlineButton
     * @see textButton
     */
    @Composable
    fun textButton(
        buttonSize: Modifier,
        buttonColor: ButtonColor,
        enabled: Boolean,
        borderStroke: ButtonBorderStroke,
        buttonShape: ButtonCorners,
        buttonClickListener: () -> Unit,

        contentPadding: PaddingValues,

        content: @Composable RowScope.() -> Unit,
    ) {
        // Only the shape is resolved here; no colours or border are passed to
        // TextButton.
        val shape = buttonShape.borderRadius()
        TextButton(
            onClick = buttonClickListener,
            modifier = buttonSize,
            enabled = enabled,
            contentPadding = contentPadding,
            content = content,
            shape = shape,

        )
    }

    /** A filled button of the design system: its [content] is written in the button text [style]. */
    @Composable
    fun defaultButton(
        modifier: Modifier,
        colors: ButtonColor,
        enabled: Boolean,
        border: BorderStroke,
        shape: ButtonCorners,
        onClick: () -> Unit,
        style: TextStyle,
        content: @Composable RowScope.() -> Unit,
    ) {
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape.borderRadius(),
            border = border,
            colors = colors.buttonColors,
        ) {
            ProvideTextStyle(style) { content() }
        }
    }

    /**
     * A button of the design system drawn with [colors], [border] and [shape]; its [content] is laid
     * out in a row.
     */
    @Composable
    fun MafButton(
        modifier: Modifier,
        colors: ButtonColor,
        enabled: Boolean,
        border: BorderStroke,
        shape: Shape,
        onClick: () -> Unit,
        contentPadding: PaddingValues,
        content: @Composable ButtonScope.() -> Unit,
    ) {
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            border = border,
            colors = colors.buttonColors,
            contentPadding = contentPadding,
        ) {
            val row = this
            object : ButtonScope, RowScope by row {}.content()
        }
    }
}
