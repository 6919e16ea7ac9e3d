package localization

import androidx.compose.runtime.Composable
import app.impression.composeFormattedStringResource

/** The string [id] (the served text of its name first) formatted with [formatArgs]. */
@Composable
fun formattedLocalizedString(id: Int, formatArgs: Array<out Any?>): String =
    composeFormattedStringResource(id, *formatArgs)
