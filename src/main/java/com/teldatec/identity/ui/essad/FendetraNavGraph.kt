/*
 * Runs a card-linking flow in Compose: one composable wraps a navigation host in a bottom sheet,
 * and every route shares the sheet's visibility flag, the view model's loader state and the click
 * handlers. Subscription results arrive as two boolean flows on the view model. A helper composed
 * by several routes watches them after each composition, closes the sheet and navigates to the
 * success or error route, then resets the flag so that each result moves the flow only once. A
 * failed web page sets a separate flag, which shows an alert on the home route until its button
 * clears it.
 */
package com.teldatec.identity.ui.essad

import alertdialog.showAlertWithSingleCta
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.impression.composeStringResource
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.R
import com.teldatec.identity.ui.essad.screens.EssadWebScreen
import com.teldatec.identity.ui.essad.screens.EssadLandingScreen
import com.teldatec.identity.ui.essad.screens.EssadNonCarrefourScreen
import com.teldatec.identity.ui.essad.screens.EssadSubscribeErrorScreen
import com.teldatec.identity.ui.essad.screens.EssadSubscribeSuccessScreen
import com.teldatec.identity.ui.essad.screens.EssadSuccessScreen
import com.teldatec.identity.ui.essad.viewmodel.FendetraCardViewModel
import com.teldatec.identity.ui.lib.BottomSheetContent
import com.teldatec.identity.ui.lib.MafBottomSheet

/**
 * Hosts the Fendetra flow: a subscribe bottom sheet wrapping a NavHost whose routes must match the
 * strings passed to navigate and popUpTo below.
 */
@Composable
fun FendetraNavGraph(
    fendetraCardViewModel: FendetraCardViewModel,
    sharedPreferences: BaseSharedPreferences,
    startDestination: String = "fendetra_home_screen",
    cancelClickListener: () -> Unit,
    onSubscribeClick: () -> Unit,
    onTermsClick: () -> Unit,
    launchLogin: () -> Unit,
    continueShoppingListener: () -> Unit,
    fendetraState: FendetraState
) {
    // Written only by the web screen's error callback and cleared by the alert's button; read only
    // on the home route, so the alert appears after the user is back there.
    val webPageErrorState = remember { mutableStateOf(false) }

    // Sheet visibility: true opens the subscribe sheet and false closes it. It is set by the
    // link-card handler, the sheet's cancel button, the screens and the subscribe event helper.
    val changeState = remember { mutableStateOf(false) }
    // Collected once here; each screen gets the current value, so a loader change recomposes the
    // routes that read it.
    val loader = fendetraCardViewModel.loader.collectAsState()

    // Closes the sheet before handing off, so it is not left open behind whatever the caller does.
    val onCancelClick: () -> Unit = {
        changeState.value = false
        cancelClickListener()
    }

    // Log in first, then offer the subscription sheet, else open the card-linking web page
    val onLinkCardClick: () -> Unit = {
        when {
            !sharedPreferences.isUserLoggedIn() -> {
                launchLogin()
            }
            !sharedPreferences.isCardLinked() -> {
                changeState.value = true
            }
            else -> {
                fendetraState.apply {
                    // popUpTo keeps the home route and drops everything above it. From home →
                    // subscribe success, this leaves home → web view, so back returns to home.
                    navController.navigate("fendetra_web_view_screen") {
                        popUpTo("fendetra_home_screen")
                    }
                }
            }
        }
    }

    MafBottomSheet(
        changeState = changeState.value,
        changeStateUpdate = { changeState.value = it },
        bottomSheetContent = {
            BottomSheetContent(
                imageResourceId = R.drawable.fendetra_share_logo,
                imageContentDescriptionId = R.string.cd_fendetra_share_logo,
                headerValue = R.string.subscribe_to_link_your_fendetra_card,
                subHeaderValue = R.string.not_a_member_of_share_loyalty_program,
                successButtonText = R.string.subscribe_button,
                footerLine = R.string.fendetra_subscribe_dialog_terms,
                onFooterLineClick = onTermsClick,
                onCancelClick = { changeState.value = false },
                onSuccessClick = onSubscribeClick,
                spanString = R.string.span_fendetra_terms
            )
        }
    ) {
        // The stack starts at the home route unless the caller passes another route.
        NavHost(fendetraState.navController, startDestination = startDestination) {
            composable("fendetra_home_screen") {
                // Only the home, subscribe error and non-member routes compose the event helper,
                // so a result that arrives while another route is showing is acted on only after
                // returning to one of these.
                onShareSubscribeEvent(fendetraCardViewModel, fendetraState, changeStateUpdate = { changeState.value = it })
                // The alert is composed while the flag is true; its button sets the flag to false,
                // which removes the alert on the next recomposition.
                if (webPageErrorState.value) {
                    showErrorDialog(webPageErrorState)
                }
                // The !! throws if no current language is stored.
                EssadLandingScreen(loader.value, fendetraCardViewModel, onCancelClick, onLinkCardClick, sharedPreferences.getCurrentLanguage()!!)
            }
            composable("fendetra_subscribe_to_share_success") {
                EssadSubscribeSuccessScreen(loader.value, onLinkCardClick, changeStateUpdate = { changeState.value = it }, fendetraState = fendetraState)
            }
            composable("fendetra_subscribe_to_share_error") {
                onShareSubscribeEvent(fendetraCardViewModel, fendetraState, changeStateUpdate = { changeState.value = it })
                EssadSubscribeErrorScreen(
                    loader.value,
                    onSubscribeClick = { fendetraCardViewModel.subscribeToShareErrorEvent(false); onSubscribeClick.invoke() },
                    changeStateUpdate = { changeState.value = it },
                    fendetraState = fendetraState
                )
            }
            composable("fendetra_non_carrefour_screen") {
                onShareSubscribeEvent(fendetraCardViewModel, fendetraState, changeStateUpdate = { changeState.value = it })
                EssadNonCarrefourScreen(
                    onLinkCardClick,
                    fendetraState,
                    loader.value
                )
            }
            composable("fendetra_web_view_screen") {
                // Built from the stored token, card number and language on every composition of
                // this route.
                val webUrl = fendetraCardViewModel.buildUrl(sharedPreferences.getToken(), sharedPreferences.getCardNumber(), sharedPreferences.getCurrentLanguage())
                EssadWebScreen(
                    webUrl,
                    onSuccess = { fendetraState.apply { navController.navigate("fendetra_link_card_success_screen") } },
                    fendetraState = fendetraState,
                    webPageErrorState = { webPageErrorState.value = true },
                )
            }
            composable("fendetra_link_card_success_screen") {
                EssadSuccessScreen(continueShoppingListener)
            }
        }
    }
}

@Composable
fun onShareSubscribeEvent(
    fendetraCardViewModel: FendetraCardViewModel,
    fendetraState: FendetraState,
    changeStateUpdate: (Boolean) -> Unit,
) {
    val subscribeToShareSuccess = fendetraCardViewModel.subscribeToShareSuccess.collectAsState()
    val subscribeToShareError = fendetraCardViewModel.subscribeToShareError.collectAsState()

    // SideEffect runs after each successful composition, so navigation happens outside composition
    // itself. Resetting the flag through the view model stops the next composition from navigating
    // again. For example, success true closes the sheet, gives home → subscribe success and sets
    // the flag back to false.
    SideEffect {
        if (subscribeToShareSuccess.value) {
            changeStateUpdate(false)
            fendetraState.apply {
                navController.navigate("fendetra_subscribe_to_share_success") {
                    popUpTo("fendetra_home_screen")
                }
                fendetraCardViewModel.subscribeToShareSuccessEvent(false)
            }
        }

        // If both flags are true in one pass, both branches run; the second navigate pops back to
        // home again, so the error route ends on top.
        if (subscribeToShareError.value) {
            changeStateUpdate(false)
            fendetraState.apply {
                navController.navigate("fendetra_subscribe_to_share_error") {
                    popUpTo("fendetra_home_screen")
                }
                fendetraCardViewModel.subscribeToShareErrorEvent(false)
            }
        }
    }
}

@Composable
fun showErrorDialog(webPageErrorState: MutableState<Boolean>) {
    // Clicking the single button clears the caller's flag, which stops the alert from being
    // composed again.
    showAlertWithSingleCta(
        composeStringResource(id = com.jalladex.carrefouruae.landeria.R.string.error),
        composeStringResource(id = com.jalladex.carrefouruae.landeria.R.string.error_occured),
        composeStringResource(id = com.cysanex.base.R.string.ok_dialog_button),
        onClick = { webPageErrorState.value = false }
    )
}
