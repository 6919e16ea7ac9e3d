/*
 * Converts a Float with fromFloat, then shifts it by shift, defaulting to 0.
 */
package app.price

public fun Float.formatPrice(
    shift: Long? = null,
    constants: Constants? = null
): FormattedPrice = FormattedPrice.fromFloat(
    this, constants
).shift(shift ?: 0)
