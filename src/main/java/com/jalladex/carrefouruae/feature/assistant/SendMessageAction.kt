/*
 * Hands a typed message to the assistant view model, then records it in analytics.
 */
package com.jalladex.carrefouruae.feature.assistant

class SendMessageAction(
    private val activity: CarrefourAssistantActivity
) : (String) -> Unit {

    override fun invoke(message: String) {
        activity.viewModel.sendMessage(message)
        activity.assistantAnalytics.trackMessageSent(message)
    }
}
