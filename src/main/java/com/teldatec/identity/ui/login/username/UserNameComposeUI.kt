/*
 * Draws the username step of login: a top bar above a layered box that holds optional background
 * art, a scrollable form, a loading overlay and a no-network overlay. UserNameComposeUI builds the
 * screen shell and wraps the caller's value-change listener so that every edit resets the shared
 * UserNameInputState before the text is passed on. UserNameUiContent draws the form and sends
 * every user action up through callbacks. Continue can be started from the keyboard Done action or
 * from the button, and both pass tag 0.
 */
package com.teldatec.identity.ui.login.username

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.button.ButtonBorderStroke
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import app.button.MafRadius

import app.ui.AppColors

import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.teldatec.identity.R
import com.teldatec.identity.ui.login.widgets.FacebookButton
import com.teldatec.identity.ui.login.widgets.ImageButton
import com.teldatec.identity.ui.login.widgets.LoginLoader
import com.teldatec.identity.ui.login.widgets.LoginTopBar
import com.teldatec.identity.ui.login.widgets.NoNetworkLayout
import com.teldatec.identity.ui.login.widgets.UserNameInputState
import com.teldatec.identity.usecase.login.social_login.FacebookLoginUseCase

import dimens.Dimens

import app.impression.composeFormattedStringResource as stringResource

import com.auth0.android.result.Credentials

import app.designsystem.inputfield.MafInputFieldV2

import app.typography.TextStyleBuilder

import typography.MafTypography

/**
 * Screen entry point. isLoading defaults to false, so the loader appears only when the caller asks
 * for it. isNetworkAvailable and isShowBiometric have no defaults and must always be given.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun UserNameComposeUI(
    isLoading: Boolean = false,
    onBackPressListener: () -> Unit,
    noNetworkCtaListener: () -> Unit,
    signUpClicked: () -> Unit,
    onContinueClickListener: (tag: Int) -> Unit,
    onValueChangeListener: (String) -> Unit,
    userNameValidationState: UserNameInputState,
    fbButtonTapListener: () -> Unit,
    fbCallback: FacebookLoginUseCase.IFacebookCallback<Credentials, Pair<String, String>>,
    onGoogleClick: () -> Unit,
    onBioMetricClick: () -> Unit,
    isNetworkAvailable:Boolean,
    isShowBiometric: Boolean

) {
    // Setting testTagsAsResourceId on the root makes every testTag below it, such as
    // "emailEditBox" and "googleLogin", visible as a resource id to UI automation.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .semantics { testTagsAsResourceId = true }
    ) {

        LoginTopBar(
            onBackPressed = onBackPressListener
        )

        // Box children are stacked in call order, so the background images sit at the bottom, then
        // the form, then the loader, and the no-network layout is drawn on top of everything.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.loginBackground.toColor())
        ) {
            // The height comes from the current configuration in dp, so it is read again when the
            // configuration changes, for example on rotation.
            val screenHeightDp = LocalConfiguration.current.screenHeightDp
            // Background images are only drawn on screens tall enough for them
            if (screenHeightDp >= 580) {
                // FillWidth scales the image to the full width and lets its height follow its
                // aspect ratio, pinned to the top centre.
                Image(
                    painter = painterResource(id = R.drawable.img_bg_login),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter),
                    contentScale = ContentScale.FillWidth
                )
                // Integer math sets the overlay to 75% of the screen height, truncated. For
                // example, 800 dp gives 600 dp and 581 dp gives 435 dp. FillBounds then stretches
                // the image to that exact box.
                val calH = screenHeightDp * 75 / 100
                Image(
                    painter = painterResource(id = R.drawable.bg_login_overlay),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(calH.dp)
                        .align(Alignment.TopStart),
                    contentScale = ContentScale.FillBounds
                )


            }

            // Arguments are mixed positional and named, so their order must match the parameter
            // list of UserNameUiContent. The wrapper sets error to true and errorMsg to an empty
            // string on each keystroke, and only then forwards the text to onValueChangeListener.
            UserNameUiContent(
                signUpClicked = signUpClicked, userNameValidationState,
                onContinueClickListener = onContinueClickListener,
                fbCallback,
                fbButtonTapListener, onGoogleClick,
                onBioMetricClick, editTextChangeListener = { userName ->

                    userNameValidationState.error.value = true
                    userNameValidationState.errorMsg.value = ""

                    onValueChangeListener(userName)

                }, isShowBiometric
            )


            // The loader is placed after the form, so it covers the form while loading. The form
            // is still composed underneath it.
            if (isLoading) {
                LoginLoader()
            }

            // The layout is drawn last, so it also covers the loader when both conditions hold.
            // Its CTA goes straight to noNetworkCtaListener.
            if (!isNetworkAvailable)
                NoNetworkLayout(noNetworkCtaListener)

        }

    }


}

/**
 * Stateless form body. It reads and writes only through the passed UserNameInputState and
 * callbacks, apart from the remembered tag below.
 */
@Composable
fun UserNameUiContent(
    signUpClicked: () -> Unit,
    userNameValidationState: UserNameInputState,
    onContinueClickListener: (tag: Int) -> Unit,
    fbCallback: FacebookLoginUseCase.IFacebookCallback<Credentials, Pair<String, String>>,
    fbButtonTapListener: () -> Unit, onGoogleClick: () -> Unit,
    onBioMetricClick: () -> Unit,
    editTextChangeListener: (String) -> Unit, isShowBiometric: Boolean
) {
    val tagState = remember { mutableStateOf(0) }
    // The tag is read but its value is never used
    tagState.value

    // verticalScroll is applied before padding, so the padding sits inside the scrolled content
    // and scrolls with it. The form can still be reached on screens shorter than its content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                start = Dimens.spacingDefault,
                top = Dimens.spacingLarge,
                end = Dimens.spacingDefault,
                bottom = Dimens.spacingDefault
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        Text(
            text = stringResource(id = R.string.title_get_access_quality_products),
            textAlign = TextAlign.Center,
            style = TextStyleBuilder().style(MafTypography().styles().titleStyle).build(),
        )

        // A Spacer with no content takes its height from its top padding. The input field below
        // binds to the shared validation state, uses an email keyboard, and sends Done to
        // onContinueClickListener with tag 0.
        Spacer(
            modifier = Modifier.padding(top = Dimens.spacingDefault)
        )

        //EditText
        MafInputFieldV2(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("emailEditBox"),
            hint = stringResource(id = R.string.title_email_address_or_phone_number),
            loginInputFieldState = userNameValidationState,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            textFieldActions = KeyboardActions(
                onDone = { onContinueClickListener(0) }),
            onValueChange = editTextChangeListener
        )

        // The continue button below is hard-coded as enabled, so it can be tapped whatever the
        // input's validation state. It calls onContinueClickListener(0), the same call as the
        // keyboard Done action.
        Spacer(
            modifier = Modifier.padding(top = Dimens.spacingMedium)
        )

        //Button
        MafButtonImpl().defaultButton(
            buttonSize = Modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.buttonVerticalPadding)
                .testTag("login_continue_button"),
            buttonColor = ButtonColorImpl().secondaryColor(),
            enabled = true,
            borderStroke = ButtonBorderStroke.withColor(AppColors.primary),
            buttonShape = ButtonCornersImpl.withRadius(MafRadius.Dp12Radius),
            buttonClickListener = {
                onContinueClickListener(0)
            },
            contentPadding = PaddingValues(Dimens.spacingDefault)
        ) {
            Text(text = stringResource(id = R.string.txt_continue))
        }

        Spacer(
            modifier = Modifier.padding(top = Dimens.spacingMedium)
        )

        // Both dividers have weight 0.5, so they split the width left after the "or" text equally,
        // one on each side of it.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The explicit 1 dp height and the divider-colour background set how the line looks,
            // on top of what the divider draws itself.
            HorizontalDivider(
                modifier = Modifier
                    .weight(0.5f)
                    .height(1.dp)
                    .background(AppColors.divider.toColor())
            )

            Text(
                text = stringResource(id = R.string.txt_or),
                modifier = Modifier.padding(
                    start = Dimens.spacingSmall,
                    end = Dimens.spacingSmall
                ),
                textAlign = TextAlign.Center,
                style = TextStyleBuilder().style(MafTypography().styles().separatorStyle).build()
            )
            HorizontalDivider(
                modifier = Modifier
                    .weight(0.5f)
                    .height(1.dp)
                    .background(AppColors.divider.toColor())
            )
        }
        Spacer(
            modifier = Modifier.padding(top = Dimens.spacingDefault))

        // Each social button that is shown has weight 0.5. If both toggles are on, they share the
        // width with a small spacer between them. If only one is on, it is the only weighted
        // child, so it fills the whole row. If neither is on, the row is empty but the spacer
        // after it is still drawn.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Facebook login has its own toggle key, checked on each recomposition. The button
            // gets both the result callback and the tap listener.
            if (FeatureToggleHelperImp.isFeatureSupported("social_login_facebook")) {


                FacebookButton(fbCallback, fbButtonTapListener, modifier = Modifier.weight(0.5f))
                Spacer(
                    modifier = Modifier.padding(start = Dimens.spacingTiny)
                )



            }

            // Google login uses a separate "social_login" key, so it can be shown or hidden
            // independently of the Facebook key.
            if (FeatureToggleHelperImp.isFeatureSupported("social_login")) {
                //Google button
                ImageButton(
                    resourceId = R.drawable.ic_google_logo,
                    modifier = Modifier
                        .weight(0.5f)
                        .testTag("googleLogin"),
                    clickListener = onGoogleClick
                )
            }
        }
        Spacer(
            modifier = Modifier.padding(top = Dimens.spacingDefault)
        )
        // The biometric entry is composed only when the caller sets isShowBiometric. Otherwise no
        // row and no click target exist.
        if (isShowBiometric) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The icon is a square of Dimens.spacingLarge. Its clickable uses a remembered
                // interaction source and a ripple in the app ripple colour, and calls
                // onBioMetricClick directly.
                Image(
                    painter = painterResource(id = R.drawable.ic_bio_metric),
                    contentDescription = "social icon",
                    modifier = Modifier
                        .size(Dimens.spacingLarge)
                        .testTag("biometricLogin")
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(color = AppColors.ripple.toColor()),
                            onClick = onBioMetricClick
                        )
                )


            }

        }

        // The sign-up prompt is centred in its own full-width column, below everything else in the
        // scroll.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(
                modifier = Modifier.padding(top = Dimens.spacingDefault)
            )

            Text(
                text = stringResource(id = R.string.label_new_to_carrefour),
                textAlign = TextAlign.Center,
                style = TextStyleBuilder().style(MafTypography().styles().labelStyle).color(AppColors.secondaryText).build(),
            )
            Spacer(
                modifier = Modifier.padding(top = Dimens.spacingTiny)
            )


            // The whole link text is clickable and calls signUpClicked. It uses the link style in
            // the primary colour so it looks different from the label above it.
            Text(
                text = stringResource(id = R.string.label_sign_up_for_a_new_customer),
                modifier = Modifier
                    .clickable {
                        signUpClicked.invoke()
                    }
                    .testTag("buttonRegister"),
                textAlign = TextAlign.Center,
                style = TextStyleBuilder().style(MafTypography().styles().linkStyle).color(AppColors.primary).build()
            )

        }
    }
}
