package palette

import androidx.compose.ui.graphics.Color

/** The return progress row's colours (returnProgressView): its divider and step circles. */
val dividerColor = Color(0xFFE0E0E0)

/** The active step's circle and the step labels. */
val yellow84 = Color(0xFF252525)

/** A passed step's circle, under its white tick. */
val yellow85 = Color(0xFF0E5AA7)

/** An upcoming step's circle. */
val yellow87 = Color(0xFF737373)
