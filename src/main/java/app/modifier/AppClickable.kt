package app.modifier

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** The app's clickable: [onClick] on a tap, with the default ripple. */
fun Modifier.appClickable(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
