package app.button

import androidx.compose.foundation.layout.RowScope

/** The scope of a design-system button's content: the row that lays out its label. */
interface ButtonScope : RowScope
