/*
 * Shows a highlight around a given view through the Tooltips library, bound to the Activity passed
 * at construction, using fixed offset and style values and a caller-chosen color.
 */
package postorder.util

import android.app.Activity
import android.view.View
import highlight.TooltipOffset
import highlight.TooltipOptions
import highlight.Tooltips

class HighlightHelper(private val activity: Activity) {
    fun showHighlight(view: View, color: Int): Tooltips {
        // The offset and style are identical on every call and only the view and color vary. The
        // Tooltips object produced by addHighlight is returned so the caller can keep it.
        return Tooltips
            .with(activity)
            .addHighlight(
                TooltipOptions
                    .TooltipOptionsBuilder()
                    .setView(view)
                    .setOffset(
                            TooltipOffset(
                                    10f,
                                    10f,
                                    8f,
                                    -20,
                                    -20,
                                    -15,
                                    -15
                            )
                        )
                    .setColor(color)
                    .setStyle(3)
                    .build()
                )
    }
}
