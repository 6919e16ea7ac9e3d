/*
 * Clears the assistant chat state, records the clear in analytics, then closes the activity.
 */
package com.jalladex.carrefouruae.feature.assistant

class ClearChatAction(
    private val activity: CarrefourAssistantActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.clear()
        activity.assistantAnalytics.trackChatCleared()
        activity.finish()
    }
}
