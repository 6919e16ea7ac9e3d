/*
 * Builds the face-pay landing screen in Jetpack Compose. The screen has a toolbar with a close
 * icon and a "how it works" link, a logo, a description, an animated illustration and a start
 * button pinned to the bottom. Every user action is reported through the single clickEvents
 * callback as a FacePayClickEvent, and the screen keeps no state of its own. The current language
 * and the face-pay flag are read from the global AppComponentHolder config on each composition.
 * Non-English languages get larger vertical gaps in several places.
 */
package app.instore.facepay

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.base.AppComponentHolder
import app.color.instructionTextColor
import app.color.nextButtonColor
import dimens.Dimens
import app.fonts.appFontFamily
import app.impression.composeStringResource
import app.instore.event.FacePayClickEvent
import app.locale.LocaleHelper
import app.typography.TextStyleBuilder
import app.theme2.AppColors
import app.typography2.Typography
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jalladex.carrefour.instore.style.R
import instore.ui.view.nextBtnModifier

/**
 * Shows the screen and sends CloseButtonAction, HowItWorksClickAction or StartFacePayAction to
 * clickEvents. isFemale is passed to InstructionPage to pick which animation plays.
 */
@Composable
fun FacePayHomeScreen(
    isFemale: Boolean,
    title: String = "",
    clickEvents: (FacePayClickEvent) -> Unit
) {
    // The config language is lowercased before it is compared, so "EN" and "en" give the same
    // result if LocaleHelper.english is lowercase. Any other language counts as not English.
    val selectedLanguage = AppComponentHolder.getInstance().config.currentLanguage.lowercase()
    val isEnglish = selectedLanguage == LocaleHelper.english

    // The two columns share one full-size Box. The content column is aligned to the top and the
    // button column to the bottom, so the button stays at the bottom edge whatever the content
    // height is.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.primaryPalette.backgroundShade)
    ) {
        Column(
            modifier = Modifier.align(Alignment.TopCenter)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.toolbarHeight)
                    .padding(Dimens.toolbarPadding)
            ) {
                // Fixed spacers on both sides keep the close icon and the link away from the
                // toolbar edges.
                Spacer(modifier = Modifier.width(Dimens.toolbarSpacing))
                Image(
                    painter = painterResource(R.drawable.ic_blue_close_toolbar),
                    contentDescription = "",
                    modifier = Modifier
                        .size(Dimens.iconSize)
                        .align(Alignment.CenterVertically)
                        .clickable {
                            clickEvents.invoke(
                                FacePayClickEvent.CloseButtonAction
                            )
                        }
                )
                // This weighted spacer takes all the remaining row width, which pushes the "how it
                // works" link to the end of the row.
                Spacer(modifier = Modifier.weight(1f))
                // Because visible is fixed at true, the link is shown on every composition.
                AnimatedVisibility(
                    visible = true,
                ) {
                    // The link style uses the regular font in the accent colour. The description
                    // below uses the medium font in the primary colour.
                    val linkStyle = TextStyleBuilder()
                        .fontFamily(Typography().fonts.regular)
                        .color(AppColors.accentPalette)
                        .build()
                    Text(
                        text = composeStringResource(com.jalladex.carrefouruae.landeria.R.string.how_it_works),
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(end = Dimens.toolbarSpacing)
                            .clickable {
                                clickEvents.invoke(
                                    FacePayClickEvent.HowItWorksClickAction
                                )
                            },
                        style = linkStyle,
                    )
                }
            }
            // For example, English gets 15dp above the logo and any other language gets 40dp.
            Spacer(modifier = Modifier.height(if (!isEnglish) 40.dp else 15.dp))
            Image(
                painter = painterResource(com.cysanex.base.R.drawable.ic_facepay_logo),
                contentDescription = "",
                modifier = Modifier
                    .height(52.dp)
                    .width(170.dp)
                    .align(Alignment.CenterHorizontally)
            )
            // The gap between the logo and the description is 8dp in English and 16dp otherwise.
            Spacer(modifier = Modifier.height(if (!isEnglish) 16.dp else 8.dp))
            Box(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.Center
            ) {
                val descriptionStyle = TextStyleBuilder()
                    .fontFamily(Typography().fonts.medium)
                    .color(AppColors.primaryPalette)
                    .build()
                Text(
                    text = composeStringResource(com.jalladex.carrefour.instore.style.R.string.face_pay_description_five),
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(horizontal = Dimens.descriptionPadding),
                    textAlign = TextAlign.Center,
                    style = descriptionStyle
                )
            }
            // Only non-English layouts get this extra 10dp before the illustration.
            if (!isEnglish) Spacer(modifier = Modifier.height(10.dp))
            InstructionPage(isEnglish, isFemale)
        }
        Column(
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            // The whole button box is clickable, not just its label.
            Box(
                modifier = nextBtnModifier(true, nextButtonColor)
                    .align(Alignment.CenterHorizontally)
                    .clickable { clickEvents.invoke(FacePayClickEvent.StartFacePayAction) }
            ) {
                // The label depends on the flag: true shows start_face_pay and false shows
                // ums_register. Either way the click sends the same StartFacePayAction, so the
                // receiver must decide what that means when face pay is off.
                val facepay_enabled =
                    AppComponentHolder.getInstance().config.isFacePayEnabled
                val labelValue =
                    if (facepay_enabled) composeStringResource(R.string.start_face_pay) else composeStringResource(
                        R.string.ums_register
                    )

                Text(
                    text = labelValue,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(horizontal = 60.dp)
                        .align(Alignment.Center),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily()
                )
            }
            // This keeps the button 20dp above the bottom edge of the screen.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp)
            )
        }
    }

}

/**
 * Shows the looping illustration and the second description line under it. isEnglish only controls
 * the extra spacing.
 */
@Composable
private fun InstructionPage(isEnglish: Boolean, isFemale: Boolean) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The raw Lottie file is chosen by isFemale. The composition is null until it has loaded,
        // and then this state recomposes the column.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(
                if (isFemale) R.raw.face_pay_dashboard_female
                else R.raw.face_pay_dashboard_male
            )
        )
        // Until the composition is loaded, both sides fall back to 1 (square ratio)
        val animationWidthFactor = (composition?.bounds?.width()?.toFloat() ?: 1f)
        val animationHeightFactor = (composition?.bounds?.height()?.toFloat() ?: 1f)
        // The width-to-height ratio comes from the animation's own bounds. For example, bounds of
        // 360 by 240 give 1.5, so the view's height is set to two thirds of its width. Before
        // loading, the ratio is 1 by 1, which gives 1.
        val aspectRatio = animationWidthFactor / animationHeightFactor

        // IterateForever makes the animation loop for as long as the screen is shown. The
        // background matches the screen shade, so the space reserved while loading blends in.
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .aspectRatio(aspectRatio)
                .background(AppColors.primaryPalette.backgroundShade)
                .align(Alignment.CenterHorizontally)
                .testTag("face_pay_dashboard_illustration"),
            iterations = LottieConstants.IterateForever
        )

        // The extra 12dp above the text is added only for non-English languages, the same as the
        // other language-dependent gaps.
        if (!isEnglish) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(12.dp)
            )
        }

        Box(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            contentAlignment = Alignment.Center
        ) {
            // The text is centred and wraps to its content, with 32dp padding on each side, so
            // long translations wrap onto several centred lines.
            Text(
                text = composeStringResource(com.jalladex.carrefour.instore.style.R.string.face_pay_description_four),
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(horizontal = 32.dp),
                color = instructionTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily(),
                textAlign = TextAlign.Center
            )
        }
    }
}
