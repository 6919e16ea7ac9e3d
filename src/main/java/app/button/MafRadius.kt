package app.button

import androidx.compose.ui.unit.Dp
import app.unit.ColorConverter

/**
 * Определяет скруглённость кнопки
 *
 * @property value Значение скруглённости границ кнопки
 */
sealed class MafRadius(val value: Dp) {

    /**
     * Each value is fixed when its object initializes, from ButtonShapeValues through
     * ColorConverter.toDp, so later live changes are not picked up.
     */
    object Dp4Radius : MafRadius(ColorConverter.toDp(ButtonShapeValues.dp4))

    object Dp8Radius : MafRadius(ColorConverter.toDp(ButtonShapeValues.dp8))

    object Dp12Radius : MafRadius(ColorConverter.toDp(ButtonShapeValues.dp12))

    object Dp20Radius : MafRadius(ColorConverter.toDp(ButtonShapeValues.dp20))

    object Dp25Radius : MafRadius(ColorConverter.toDp(ButtonShapeValues.dp25))

    /** The radius each kind of component takes: a button's is 8. */
    enum class Preset(val value: Dp) {
        BUTTON(ColorConverter.toDp(ButtonShapeValues.dp8))
    }
}
