/*
 * Shares one normal-style StyleSpan across every caller of getStyleSpan.
 */
package address.form

import android.graphics.Typeface
import android.text.style.CharacterStyle
import android.text.style.StyleSpan

object StyleSpanHolder {
    private val styleSpan: CharacterStyle = StyleSpan(Typeface.NORMAL)

    fun getStyleSpan(): CharacterStyle {
        return styleSpan
    }
}
