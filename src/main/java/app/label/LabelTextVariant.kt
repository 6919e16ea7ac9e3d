/*
 * Pairs each label text variant with the Color2 value used as its style.
 */
package app.label

import app.color.Color2

sealed class LabelTextVariant(
    val style: Color2
) {
    object WhiteLabelTextVariant : LabelTextVariant(Color2.value)
    
    object RedLabelTextVariant : LabelTextVariant(Color2.redText)
}
