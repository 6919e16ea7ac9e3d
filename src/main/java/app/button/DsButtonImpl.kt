package app.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.shape.ButtonShape
import app.ui.content.ButtonContentParams
import app.ui.content.ButtonLayout
import app.ui.content.ButtonLayoutDefaults
import app.ui.scope.ButtonScope
import app.ui.scope.ContentPadding

/**
 * Реализация кнопок дизайн-системы
 */
internal class DsButtonImpl {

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
        borderStroke: BorderStrokeBuilder,
        buttonShape: ButtonShape,
        contentParams: ButtonContentParams = ButtonLayoutDefaults.contentParams(),
        buttonClickListener: () -> Unit,
        contentPadding: ContentPadding,
        content: @Composable ButtonScope.() -> Unit,
    ) {
        // Shape and colours are resolved here and handed to ButtonLayout as finished values.
        val shape = buttonShape.shape()
        val colors = buttonColor.colors()
        ButtonLayout.button(
            buttonClickListener = buttonClickListener,
            buttonSize = buttonSize,
            enabled = enabled,
            contentParams = contentParams,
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
        borderStroke: BorderStrokeBuilder,
        buttonShape: ButtonShape,
        buttonClickListener: () -> Unit,
        contentPadding: ContentPadding,
        content: @Composable ButtonScope.() -> Unit,
    ) {
        // Обводка кнопки в зависимости от состояния кнопки включена/выключена.
        // При выключенной кнопке необходимо брать цвет обводки с прозрачностью 0.38,
        // а при включённой кнопке - цвет, указанный юзером
        val selectorBorderStroke = if (enabled) {
            // When enabled, the builder is built with the colour the caller set.
            borderStroke.build()
        } else {
            // When disabled, the caller's own colour is reused with outlineBorderOpacity applied,
            // which is 0.38 when flags are off.
            borderStroke
                .withColor(borderStroke.getColor().withOpacity(DsButtonDefaults.outlineBorderOpacity))
                .build()
        }
        val shape = buttonShape.shape()
        val colors = buttonColor.colors()
        // This receives the border selected above, never the raw builder.
        ButtonLayout.outlinedButton(
            buttonClickListener = buttonClickListener,
            buttonSize = buttonSize,
            enabled = enabled,
            colors = colors,
            contentPadding = contentPadding,
            content = content,
            borderStroke = selectorBorderStroke,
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
        borderStroke: BorderStrokeBuilder,
        buttonShape: ButtonShape,
        buttonClickListener: () -> Unit,

        contentPadding: ContentPadding,

        content: @Composable ButtonScope.() -> Unit,
    ) {
        // Only the shape is resolved here; no colours or border are passed to
        // ButtonLayout.textButton.
        val shape = buttonShape.shape()
        ButtonLayout.textButton(
            buttonClickListener = buttonClickListener,
            buttonSize = buttonSize,
            enabled = enabled,
            contentPadding = contentPadding,
            content = content,
            shape = shape,

        )
    }
}
