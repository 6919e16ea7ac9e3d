/*
 * Supplies the assistant screen's Compose content by gathering state and callbacks from the
 * hosting activity and passing them to AssistantUi. The activity itself serves as the back, Braze
 * call-to-action and action listener. Cart navigation, chat clearing and message sending are
 * separate action objects that each hold the activity.
 */
package com.jalladex.carrefouruae.feature.assistant

import androidx.compose.runtime.Composable
import assistantui.AssistantUi
import app.base.AppComponentHolder
import recipes.ProductList

class AssistantScreenContent(
    private val activity: CarrefourAssistantActivity,
    private val recipes: ProductList?
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        val uiState =
            activity.viewModel.uiState
        val eventListener =
            AppComponentHolder.getComponent().eventListener()
        val eventContext =
            activity.appPreferences
                .getEventContext()
        val eventTracker =
            activity.eventTracker
        // When no recipe list is given, module is null and AssistantUi receives no recipes.
        val module = recipes?.products
        val cartNavigationAction = CartNavigationAction(activity)

        AssistantUi(
            onBackClick = activity,
            uiState = uiState,
            eventListener = eventListener!!,
            brazeCtaListener = activity,
            actionListener = activity,
            cartNavigationAction = cartNavigationAction,
            eventContext = eventContext!!,
            clearChat = ClearChatAction(activity),
            sendMessage = SendMessageAction(activity),
            eventTracker = eventTracker,
            recipes = module,
        )
    }
}
