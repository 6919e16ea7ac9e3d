package app.button

import app.unit.ColorConverter

/**
 * Определяет скруглённость кнопки
 *
 * @property value Значение скруглённости границ кнопки
 */
internal sealed class DsRadius(val value: Float) {

    /**
     * Each value is fixed when its object initializes, from ButtonShapeValues through
     * ColorConverter.toDp, so later live changes are not picked up.
     */
    object Dp4Radius : DsRadius(ColorConverter.toDp(ButtonShapeValues.dp4))

    object Dp8Radius : DsRadius(ColorConverter.toDp(ButtonShapeValues.dp8))

    object Dp12Radius : DsRadius(ColorConverter.toDp(ButtonShapeValues.dp12))

    object Dp20Radius : DsRadius(ColorConverter.toDp(ButtonShapeValues.dp20))

    object Dp25Radius : DsRadius(ColorConverter.toDp(ButtonShapeValues.dp25))
}
