/*
 * Builds a login screen that switches between password entry and one-time-code entry through a tab
 * bar, with one continue/verify button below them. The selected tab index, the code typed and a
 * 30-second resend countdown live in Compose state inside the main composable. The countdown is
 * anchored to a wall-clock start time, so leaving the code tab and coming back resumes it instead
 * of restarting it. The code is requested once, the first time the code tab is composed.
 * keyboardAsState watches window layout so the button can be hidden while the soft keyboard is up.
 */
package com.teldatec.identity.ui.login.password

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import app.button.dimension.MafButtonDimension
import colors.ColorPalette
import com.teldatec.identity.R
import com.teldatec.identity.ui.login.constents.PasswordScreenToggle
import com.teldatec.identity.ui.login.theme.LoginTheme
import com.teldatec.identity.ui.login.widgets.CustomTab
import com.teldatec.identity.ui.login.widgets.LoginLoader
import com.teldatec.identity.ui.login.widgets.LoginTopBar
import com.teldatec.identity.ui.login.widgets.NoNetworkLayout
import dimens.Dimens
import app.impression.localizedStringResource
import app.typography.TextStyleBuilder
import typography.AppTypography

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PasswordAndOTPComposeUI(
    viewModel: PasswordAndOtpViewModel,
    onBackPressListener: () -> Unit,
    onChangeListener: () -> Unit,
    onTabSelectedListener: () -> Unit,
    onValueChangeListener: (String) -> Unit,
    infoButtonClickListener: () -> Unit,
    forgotPasswordClickListener: () -> Unit,
    otpApiCallListener: (Boolean) -> Unit,
    noNetworkCtaClickListener: () -> Unit,
    onContinueClick: (selectedTab: Int) -> Unit,
    otpErrorMsg: String,
    passwordErrorMsg: String,
    emailId: String,
    showLoader: Boolean,
    isNetworkAvailable: Boolean,
    languageCode: String,
) {
    // Written only when the code tab is reopened, as the current time used to work out elapsed
    // seconds.
    var screenEntryTime by remember {
        mutableStateOf(0L)
    }
    // Set before the network check, so if the network is down on the first visit to the code tab,
    // no code is sent on later recompositions either.
    var isOtpApiCalled by remember {
        mutableStateOf(false)
    }
    // Keyed on otpErrorMsg, so a new message from the caller replaces the local copy, while a
    // resend clears only the local copy.
    var errorMsg by remember(otpErrorMsg) {
        mutableStateOf(otpErrorMsg)
    }
    var otpValue by remember {
        mutableStateOf("")
    }
    // Holds a tab index that is compared against PasswordScreenToggle indices.
    var selected by remember { mutableStateOf(0) }
    // Seconds left before a resend, handed to OtpComposeUi, which lowers it one step at a time
    // through startTimeDecrement.
    val timerStartTime = remember {
        mutableStateOf(30)
    }
    val maxTimer = 30
    // Zero means the countdown has never started. Unlike timerStartTime, this value survives
    // saved-state restoration.
    val startTimeStamp = rememberSaveable {
        mutableStateOf(0L)
    }

    // Shared between the password field and the button, which reads isValid() to decide whether it
    // is enabled.
    val passwordInputState = remember { PasswordInputState() }
    val isKeyboardOpen by keyboardAsState()
    var isTimeOutServiceCalled by remember {
        mutableStateOf(false)
    }
    // To clear the password when the screen is first composed.
    remember { passwordInputState.text.value = "" }
    val primaryColor = LoginTheme.colors.primary
    val keyboardController = LocalSoftwareKeyboardController.current
    // The top bar's back action goes straight to onBackPressListener.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            LoginTopBar(backgroundColor = LoginTheme.colors.background.value) {
                onBackPressListener()
            }
        },
        contentColor = primaryColor.value
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .semantics { testTagsAsResourceId = true }
        ) {
            // SpaceBetween pins the button column to the bottom and the form to the top.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = LoginTheme.colors.background.value),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only the form scrolls. The button column below stays outside the scroll.
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(
                            start = Dimens.mediumSpace,
                            top = Dimens.topSpace,
                            end = Dimens.mediumSpace
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(id = R.string.title_password),
                        textAlign = TextAlign.Center,
                        style = TextStyleBuilder().style(AppTypography().styles().primary()).build(),
                    )
                    Text(
                        modifier = Modifier
                            .padding(top = Dimens.smallSpace),
                        text = stringResource(id = R.string.subtitle_password),
                        textAlign = TextAlign.Center,
                        style = TextStyleBuilder().style(AppTypography().styles().secondary()).build()
                    )
                    Spacer(modifier = Modifier.padding(top = Dimens.smallSpace))
                    // CustomTab reports the index of the tapped label, so the label order must
                    // line up with the PasswordScreenToggle indices checked below.
                    val list = listOf(
                        stringResource(id = R.string.hint_password),
                        stringResource(id = R.string.txt_tab_otp)
                    )
                    // Every tab tap clears both the typed code and the password, so input from one
                    // tab never carries over to the other.
                    CustomTab(
                        selectedItemIndex = selected,
                        items = list,
                        modifier = Modifier
                            .height(Dimens.tabHeight),
                        onClick = {
                            selected = it
                            onTabSelectedListener.invoke()
                            otpValue = ""
                            passwordInputState.text.value = ""
                            if (selected == PasswordScreenToggle.OTP.index) {
                                // The first visit to the code tab starts a full 30-second window
                                // and records its start time.
                                if (startTimeStamp.value == 0L) {
                                    timerStartTime.value = maxTimer
                                    startTimeStamp.value = System.currentTimeMillis()
                                } else {
                                    // Resume the countdown from the seconds elapsed since it was started.
                                    screenEntryTime = System.currentTimeMillis()
                                    // Integer division gives whole seconds elapsed. For example, a
                                    // start 12,400 ms ago gives 12, so the timer resumes at 30 −
                                    // 12 = 18.
                                    val remainingSecondsCount = (screenEntryTime - startTimeStamp.value) / (1000)
                                    // If 30 or more seconds have passed, for example 45, the timer
                                    // is set to 0 rather than going negative.
                                    if (remainingSecondsCount >= maxTimer) {
                                        timerStartTime.value = 0
                                    } else {
                                        timerStartTime.value = (maxTimer - remainingSecondsCount).toInt()
                                    }
                                }
                            }
                            if (selected == PasswordScreenToggle.Password.index) {
                                // Reports which way the user switched. This fires even when the
                                // already-selected tab is tapped again.
                                viewModel.hitAnalyticsEvent("email_login_otp", "switched_to_password")
                            } else if (selected == PasswordScreenToggle.OTP.index) {
                                viewModel.hitAnalyticsEvent("email_login_otp", "switched_to_otp")
                            }
                        })
                    Spacer(modifier = Modifier.padding(top = Dimens.mediumSpace))
                    // Only one of the two forms is composed at a time, chosen by the selected
                    // index.
                    if (selected == PasswordScreenToggle.Password.index) { //Password Screen
                        // Continue from the password form hides the keyboard first, then reports
                        // the password index to the caller.
                        PasswordComposeUi(
                            viewModel = viewModel, passwordInputState = passwordInputState,
                            forgotPasswordClickListener = forgotPasswordClickListener,
                            onChangeListener = onChangeListener,
                            onContinueClickListener = {
                                keyboardController?.hide()
                                onContinueClick(PasswordScreenToggle.Password.index)
                            },
                            onValueChangeListener = { value ->
                                passwordInputState.error.value = true
                                passwordInputState.errorMsg.value = ""
                                onValueChangeListener(value)
                            },
                            problemInPasswordLoginListener = {
                                viewModel.hitAnalyticsEvent("email_login_password", "login_using_otp_tapped")
                                selected = PasswordScreenToggle.OTP.index
                                otpValue = ""
                                passwordInputState.text.value = ""
                                if (startTimeStamp.value == 0L) {
                                    timerStartTime.value = maxTimer
                                    startTimeStamp.value = System.currentTimeMillis()
                                } else {
                                    // Elapsed seconds are clamped instead of branched. After 40
                                    // seconds, 30 − 40 = −10 becomes 0.
                                    val elapsedSeconds = (System.currentTimeMillis() - startTimeStamp.value) / 1000
                                    timerStartTime.value = (maxTimer - elapsedSeconds).coerceAtLeast(0L).toInt()
                                }
                            },
                            emailId = emailId,
                        )
                        // Runs during composition, so the caller's error is pushed into the input
                        // state on every recomposition while the message stays non-empty.
                        if (passwordErrorMsg.isNotEmpty()) {
                            passwordInputState.setError(passwordErrorMsg)
                        }
                    } else if (selected == PasswordScreenToggle.OTP.index) { // OTP Screen
                        // The flag keeps recompositions and later tab switches from sending
                        // another code.
                        if (!isOtpApiCalled) {
                            isOtpApiCalled = true
                            if (isNetworkAvailable) {
                                viewModel.sendOtp(emailId)
                            }
                        }
                        // A resend clears the local error, restarts the 30-second window and its
                        // start time, and asks the caller to request a code through
                        // otpApiCallListener(true) instead of calling the view model directly.
                        OtpComposeUi(
                            viewModel = viewModel,
                            email = emailId,
                            otpValueListener = { otp ->
                                otpValue = otp
                                viewModel.setOtp(otpValue)
                            },
                            resendClickListener = {
                                errorMsg = ""
                                timerStartTime.value = maxTimer
                                startTimeStamp.value = System.currentTimeMillis()
                                otpApiCallListener(true)
                            },
                            infoButtonClickListener = infoButtonClickListener,
                            startTimeDecrement = {
                                timerStartTime.value = timerStartTime.value - 1
                            },
                            timerStartTime = timerStartTime.value,
                            errorMsg = errorMsg,
                            languageCode = languageCode
                        )
                    }
                }
                // The button column is removed entirely while the keyboard is open, and comes back
                // once keyboardAsState reports it closed.
                if (isKeyboardOpen == Keyboard.Closed) {
                    Column(
                        modifier = Modifier
                            .padding(Dimens.mediumSpace)
                            .wrapContentHeight()
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Either input can enable the button. Because every tab switch clears both
                        // inputs, in practice only the current tab's input counts. A code counts
                        // only at exactly six characters.
                        val isButtonEnable = passwordInputState.isValid() || otpValue.length == 6

                        val buttonColor = ButtonColorImpl().primaryColor()
                        // The click passes the current tab index, so the caller decides between
                        // password login and code verification.
                        MafButtonImpl().defaultButton(
                            buttonSize = Modifier
                                .fillMaxWidth()
                                .testTag("continue")
                                .then(MafButtonDimension.Default.modifier()),
                            buttonColor = buttonColor,
                            enabled = isButtonEnable,
                            borderStroke = buttonColor.stroke,
                            buttonShape = ButtonCornersImpl.withMediumRadius(),
                            buttonClickListener = {
                                onContinueClick(selected)
                            },
                            contentPadding = PaddingValues(16.dp)
                        ) {
                            // The extra test tag is applied only on the password tab.
                            val buttonModifier = if (selected == PasswordScreenToggle.Password.index) {
                                Modifier.testTag("login_continue_button")
                            } else {
                                Modifier
                            }
                            Text(
                                text = localizedStringResource(
                                    if (selected == PasswordScreenToggle.Password.index) {
                                        // The label reads continue on the password tab and verify
                                        // on the code tab.
                                        R.string.btn_title_continue
                                    } else {
                                        R.string.btn_title_verify
                                    }
                                ),
                                modifier = buttonModifier,
                                textAlign = TextAlign.Center,
                                style = TextStyleBuilder().style(AppTypography().styles().primary())
                                    .color(ColorPalette.buttonText).build()
                            )
                        }
                    }
                }
            }
            // The loader is declared after the Column inside the Box, so it draws on top of the
            // form.
            if (showLoader)
                LoginLoader()
            // Declared last, so the no-network layout covers both the form and the loader.
            if (!isNetworkAvailable)
                NoNetworkLayout(noNetworkCtaClickListener)
        }
    }
}
/**
 * Returns a state object that the layout listener rewrites on every global layout pass. Callers
 * read it as a delegated value.
 */
@Composable
fun keyboardAsState(): MutableState<Keyboard> {
    val keyboardState = remember { mutableStateOf(Keyboard.Closed) }
    val view = LocalView.current
    // Keyed on the view, so the listener is removed and re-added if the host view changes, and
    // removed when the composable leaves the tree.
    DisposableEffect(view) {
        // The keyboard counts as open once it covers more than 15% of the root view.
        val onGlobalListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val screenHeight = view.rootView.height
            // The part of the root view below the visible frame's bottom edge is taken as keyboard
            // height. With a 2400 px root and a visible bottom of 1500, that gives 900 > 360, so
            // the keyboard is Opened. A 120 px bottom bar stays under 360, so it reads as Closed.
            val keypadHeight = screenHeight - rect.bottom
            keyboardState.value = if (keypadHeight > screenHeight * 0.15) {
                Keyboard.Opened
            } else {
                Keyboard.Closed
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(onGlobalListener)

        onDispose {
            // Without this removal, the listener would keep writing to state of a composable that
            // has left the tree.
            view.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalListener)
        }
    }
    return keyboardState
}
