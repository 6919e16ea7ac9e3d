package app.dalmedex.model

/**
 * A coach-mark tour as frame/coach-marks/{uuid} returns it: its steps and the texts of the
 * first and last step's buttons.
 */
data class CoachMark(
    val items: List<CoachMarkItem> = emptyList(),
    val firstButtonText: String? = null,
    val lastButtonText: String? = null
)

/** One step of a tour; tabId names the top navigation tab it points at. */
data class CoachMarkItem(
    val tabId: Long? = null,
    val heading: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null
)
