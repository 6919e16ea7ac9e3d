package app.color

/**
 * The text colours of the design system by role.
 */
object TextColor {

    fun primary(): Color2 = Color2.primaryTextColor()

    fun secondary(): Color2 = Color2.secondaryText()
}
