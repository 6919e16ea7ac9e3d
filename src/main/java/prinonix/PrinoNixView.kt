/*
 * Draws one product badge from a PrinoNix model, picking one of four layouts from its type string:
 * a share-price label, a bundle-campaign label, a NOW icon, or a general text pill. PrinoNixView
 * works out a background and text color pair first. It uses getColorsV2 when isV2 is set and
 * getColors otherwise, and hands the pair to the bundle and general branches. getBadgeText joins
 * the bold and normal text, and getBadgePadding gives the shared corner shape that the outer
 * surfaces use. When showTV is set and CriteoAdHelper.enabled is false, AdBadge puts an "Ad" tag
 * in front of the label. The color helpers read resources, so they must run inside composition.
 */
package prinonix

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.jalladex.persistence.data.product.model.PrinoNix
import landeria.shareprice.ShareBadgeLabel
import ui.promo.PromoBundleBadgeLabel
import app.typography.TextStyleBuilderImpl
import app.font.FontFamilyBuilder
import app.ad.criteo.CriteoAdHelper
import app.ui.AppColors

/**
 * The branch checks below ignore case, so a type of "now" or "SharePrice" takes the same branch
 * whatever its capitals.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PrinoNixView(prinoNix: PrinoNix, isV2: Boolean, showTV: Boolean, isAlignmentCenter: Boolean) {
    // getColorsV2 matches the type exactly, while the branch checks ignore case, so a type
    // "bundle_campaign" enters the bundle branch but gets the default red pair rather than the
    // blue one.
    val (backgroundColor, textColor) = if (isV2) {
        getColorsV2(prinoNix.type)
    } else {
        getColors(prinoNix.type)
    }
    // Draws nothing when text or its normalText is null, and only normalText is shown here, so any
    // boldText is left out.
    if (prinoNix.type.equals("SharePrice", true)) {
        prinoNix.text?.normalText?.let { normalText ->
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start
            ) {
                // This surface uses a fixed light color, not the computed background.
                Surface(
                    modifier = Modifier.wrapContentSize(),
                    shape = getBadgePadding(),
                    color = Color(0xFFF1FAFB),
                    elevation = 0.dp
                ) {
                    Row(
                        Modifier.wrapContentSize(),
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The Ad tag rounds only its start corners, so it forms the left end of
                        // the pill whose outer shape comes from getBadgePadding.
                        if (showTV && !CriteoAdHelper.enabled)
                            AdBadge(shape = RoundedCornerShape(topStart = 12.dp, bottomStart = 2.dp))
                        ShareBadgeLabel(normalText)
                    }
                }
            }
        }
    } else if (prinoNix.type.equals("BUNDLE_CAMPAIGN", ignoreCase = true)) {
        // The whole bundle badge is skipped when the joined text is empty, for example when both
        // text parts are null or empty.
        val text = getBadgeText(prinoNix)
        if (text.isNotEmpty()) {
            // testTagsAsResourceId exposes these tags as resource ids, so UI automation tools can
            // find the nodes by id.
            Row(
                Modifier
                    .fillMaxWidth()
                    .testTag("promo_bundle_badge_parent")
                    .semantics { testTagsAsResourceId = true },
                horizontalArrangement = Arrangement.Start
            ) {
                Surface(
                    modifier = Modifier
                        .wrapContentSize()
                        .testTag("promo_bundle_badge_container_card")
                        .semantics { testTagsAsResourceId = true },
                    shape = getBadgePadding(),
                    color = AppColors.colors.promoBundleBackground,
                    elevation = 0.dp
                ) {
                    Row(
                        Modifier
                            .wrapContentSize()
                            .semantics { testTagsAsResourceId = true },
                        horizontalArrangement = Arrangement.Start
                    ) {
                        if (showTV && !CriteoAdHelper.enabled)
                            AdBadge(shape = RoundedCornerShape(topStart = 12.dp, bottomStart = 2.dp))
                        // Bundle labels take the cart-bundle icon and the computed colors;
                        // share-price labels above get neither.
                        PromoBundleBadgeLabel(
                            text,
                            LandeRiaR.drawable.ic_promo_cart_bundle,
                            backgroundColor,
                            textColor
                        )
                    }
                }
            }
        }
    } else if (prinoNix.type.equals("NOW", true)) {
        // The NOW branch shows only a fixed icon, and only isAlignmentCenter changes it; text,
        // colors and showTV have no effect.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = if (isAlignmentCenter) Arrangement.Absolute.Center else Arrangement.Start
        ) {
            Image(
                painter = painterResource(
                    id = com.cysanex.base.R.drawable.ic_now_icon
                ),
                contentDescription = "NOW",
            )
        }
    } else {
        // Discount-percentage badges get a larger font, up to two centered lines and wider padding
        // than other badges.
        val isIncreaseFontSize = prinoNix.type.equals("BADGE_TYPE_DISCOUNT_PERCENTAGE", true)
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = if (isAlignmentCenter) Arrangement.Absolute.Center else Arrangement.Start
        ) {
            Surface(
                modifier = Modifier.wrapContentSize(),
                shape = getBadgePadding(),
                color = Color(0xFFF1FAFB),
                elevation = 0.dp
            ) {
                Row(
                    Modifier.wrapContentSize(),
                    horizontalArrangement = Arrangement.Start
                ) {
                    // With no text, the Ad tag is the only child, so it takes the full pill shape
                    // instead of the start-only shape used below.
                    if (showTV && prinoNix.text == null && !CriteoAdHelper.enabled) {
                        AdBadge(getBadgePadding())
                    }
                    prinoNix.text?.let {
                        if(showTV && !CriteoAdHelper.enabled)
                            AdBadge(shape = RoundedCornerShape(topStart = 12.dp, bottomStart = 2.dp))

                        // When showTV is true and the type is a discount percentage, the label is
                        // left out and only the Ad tag can appear. Every other case shows the
                        // label, for example showTV false with any type.
                        if(!showTV || !isIncreaseFontSize) {
                            // Only the end corners are rounded, so this label finishes the pill
                            // after the Ad tag.
                            Surface(
                                modifier = Modifier.wrapContentSize(),
                                shape = RoundedCornerShape(
                                    topEnd = 2.dp,
                                    bottomEnd = 12.dp
                                ),
                                color = backgroundColor,
                                elevation = 0.dp
                            ) {
                                // Padding in dp (start/top/end/bottom) is 8/4/8/4 for discount
                                // badges and 6/2/10/2 for all others.
                                Row(
                                    Modifier
                                        .wrapContentSize()
                                        .then(
                                            Modifier.padding(
                                                start = if (isIncreaseFontSize) 8.dp else 6.dp,
                                                top = if (isIncreaseFontSize) 4.dp else 2.dp,
                                                end = if (isIncreaseFontSize) 8.dp else 10.dp,
                                                bottom = if (isIncreaseFontSize) 4.dp else 2.dp
                                            )
                                        ),
                                    horizontalArrangement = if (isIncreaseFontSize) Arrangement.Center else Arrangement.Start
                                ) {
                                    // With softWrap off, text breaks only at explicit newlines, so
                                    // a discount badge uses its second line only when the text
                                    // holds one; longer text ends in an ellipsis.
                                    Text(
                                        text = getBadgeText(prinoNix),
                                        color = textColor,
                                        maxLines = if (isIncreaseFontSize) 2  else 1,
                                        overflow = TextOverflow.Ellipsis,
                                        style = TextStyleBuilderImpl().withFontDetail(
                                            if (isIncreaseFontSize) FontFamilyBuilder().textSizes().large()
                                            else FontFamilyBuilder().textSizes().regular()
                                        )
                                            .withFontWeight(FontWeight.Bold).build(),
                                        textAlign = if (isIncreaseFontSize) TextAlign.Center else null,
                                        softWrap = false
                                    )
                                }
                            } }
                    }
                }
            }
        }
    }
}

@Composable
fun AdBadge(shape: Shape){
    // Shows "Ad" in the default text style on a near-white surface, clipped to whatever shape the
    // caller passes for its position.
    Surface(
        shape = shape,
        color = Color(0xFFFAFAFB),
        elevation = 0.dp
    ) {
        Text(text = "Ad")
    }
}

@Composable
fun getBadgeText(prinoNix: PrinoNix): String {
    // A missing text object or part becomes "", so the result is never null. Bold "20%" and normal
    // "OFF" give "20% OFF"; an empty bold gives just "OFF"; both missing give "".
    val boldText = prinoNix.text?.boldText ?: ""
    val normalText = prinoNix.text?.normalText ?: ""
    return (if (boldText.isNotEmpty()) "$boldText " else "") + normalText
}

@Composable
fun getColors(type: String?): Pair<Color, Color> {
    // This is an exact, case-sensitive match, so every other value, null included, gets the area-A
    // colors.
    return if (type == "AREA-B") {
        Pair(
            colorResource(R.color.color_bg_promo_badge_area_b),
            colorResource(R.color.color_text_promo_badge_area_b)
        )
    } else {
        Pair(
            colorResource(R.color.color_bg_promo_badge_area_a),
            colorResource(R.color.color_text_promo_badge_area_a)
        )
    }
}

@Composable
fun getColorsV2(type: String?): Pair<Color, Color> {
    // Matching is case-sensitive. The first group maps to the same red pair as the else branch, so
    // unlisted types look the same as "discount". Only the exact uppercase "BUNDLE_CAMPAIGN" gets
    // the blue-and-white pair.
    return when (type) {
        "extraLoyaltyPointsEarned", "promoBadges", "Campaign", "discount",
        "bulkMessage", "BuyOneGetOne", "Bundle" -> Pair(
            colorResource(LandeRiaR.color.color_fdf4f4),
            colorResource(LandeRiaR.color.color_CE3637)
        )
        "Policy", "PreOrder", "Info", "Sponsored" -> Pair(
            colorResource(LandeRiaR.color.color_f4fbfe),
            colorResource(R.color.color_text_promo_badge_area_b)
        )
        "Green" -> Pair(
            colorResource(LandeRiaR.color.color_e9f6f1),
            colorResource(R.color.green_bg_promo_badge_text)
        )
        "Highlight" -> Pair(
            colorResource(LandeRiaR.color.color_F6F1F5),
            colorResource(LandeRiaR.color.color_5E1751)
        )
        "BestSeller" -> Pair(
            colorResource(LandeRiaR.color.color_f4fbfe),
            colorResource(LandeRiaR.color.color_0E5AA7)
        )
        "BUNDLE_CAMPAIGN" -> Pair(
            colorResource(LandeRiaR.color.color_1B96C3),
            colorResource(LandeRiaR.color.whiteColor)
        )
        else -> Pair(
            colorResource(LandeRiaR.color.color_fdf4f4),
            colorResource(LandeRiaR.color.color_CE3637)
        )
    }
}

/**
 * Returns a corner shape, not padding: a 12.dp radius at top-start and bottom-end and 2.dp at the
 * other two corners, used by the outer badge surfaces and by the lone Ad tag.
 */
fun getBadgePadding(): RoundedCornerShape {
    return RoundedCornerShape(
        topStart = 12.dp,
        bottomStart = 2.dp,
        topEnd = 2.dp,
        bottomEnd = 12.dp
    )
}
