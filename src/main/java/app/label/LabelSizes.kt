package app.label

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier

/**
 * The sizes MafLabelImpl draws its labels in. Each label wraps its text; the label's own padding
 * (AppColors' large/tiny/xxSmall label paddings) makes the size.
 */
object LabelSizes {
    class Size(val modifier: Modifier)

    val large = Size(Modifier.wrapContentSize())
    val tiny = Size(Modifier.wrapContentSize())
    val xxSmall = Size(Modifier.wrapContentSize())
}
