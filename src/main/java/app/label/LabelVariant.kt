/*
 * Each label variant fixes the Color2 value it uses as style.
 */
package app.label

import app.color.Color2

sealed class LabelVariant(
    val style: Color2
) {
    object RedLabelVariant : LabelVariant(Color2.red)
    
    object DarkRedLabelVariant : LabelVariant(Color2.darkRed)
}
