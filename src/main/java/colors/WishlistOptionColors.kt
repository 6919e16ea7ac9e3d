package colors

import androidx.compose.ui.graphics.Color

/** The background of the selected option card of the new-list dialog (OptionView). */
val color64 = Color(0xFFE7F0FA)
