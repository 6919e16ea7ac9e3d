/*
 * Shows a single promotional strip for the first component of a list: a Coil-loaded image, a title
 * whose "**" markers become bold text, and, when a coupon code exists, an icon that copies the
 * code. Tapping the strip reports the component to the navigate callback. DaldaNorCompose owns the
 * copied flag and passes it down to the copy icon. A click copies the code to the clipboard, logs
 * it through logGa and sets the flag. The flag then shows the done icon until a 5-second coroutine
 * clears it.
 */
package daldanor.view.compose

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.font.FontFamilyBuilder
import app.typography.TextStyleBuilderImpl
import app.ui.AppColors
import app.ui.binding.UiHelpers
import app.button.ButtonCornersImpl
import app.button.MafRadius
import compose.modifier.noRippleClickable
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.jalladex.carrefouruae.landeria.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Clip to copy icon Allow user to Copy the coupon code. -
 *
 */
@Composable
private fun ClipToCopyImageUpdate(iconRes: Int, onClick: () -> Unit) {
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier.padding(AppColors.contentPadding())
            .clickable { onClick() },
        alignment = Alignment.CenterEnd,
    )
}

/**
 * implementation to Copy to coupon and show check with Icon.
 *
 */
@Composable
private fun ClipToCopyImageView(
    copied: MutableState<Boolean>,
    scope: CoroutineScope,
    text: String,
    clipboardManager: ClipboardManager,
    logGa: (String) -> Unit
) {
    // While copied is true the done icon is shown with an empty click handler, so repeated taps do
    // not copy or log again until the reset.
    if (copied.value) {
        copied.value = true
        // The reset block is remembered per copied state object, so recompositions reuse the same
        // lambda instead of creating a new one.
        val codeCrouton: suspend CoroutineScope.() -> Unit = remember(copied) {
            {
                delay(5000)
                copied.value = false
            }
        }
        // The scope comes from rememberCoroutineScope in StripView, so the 5000 ms wait is
        // cancelled if the strip leaves composition.
        scope.launch(block = codeCrouton)
        ClipToCopyImageUpdate(R.drawable.icon_copy_done, onClick = {})
    } else {
        // On click the code is logged first, then placed on the clipboard as plain text labelled
        // "text". Setting copied to true last recomposes into the done branch.
        ClipToCopyImageUpdate(R.drawable.icon_copy, onClick = {
            logGa(text)
            val clip: ClipData = ClipData.newPlainText("text", text)
            clipboardManager.setPrimaryClip(clip)
            copied.value = true

        })
    }

}

@Composable
fun DaldaNorCompose(
    navigate: (PageChildComponent, Int) -> Unit,
    list: MutableState<List<PageChildComponent>>,
    logGa: (String) -> Unit
) {
    // The flag is remembered here, above StripView, so the copied or done status survives
    // recompositions of the strip itself.
    val copied = remember { mutableStateOf(false) }
    // An empty list draws nothing. Only element 0 is rendered and any further elements are
    // ignored.
    if (list.value.isNotEmpty()) {
        StripView(navigate, list.value[0], copied, logGa)
    }
}

@Composable
private fun StripView(
    lambda: (PageChildComponent, Int) -> Unit,
    component: PageChildComponent,
    copied: MutableState<Boolean>,
    logGa: (String) -> Unit
) {
    val context = LocalContext.current
    // The colors are parsed from the component's strings, with the given color resources passed as
    // the defaults.
    val fontColor =
        UiHelpers.parseColorOrDefault(component.fontColor, R.color.black)
    val backgroundColor = UiHelpers.parseColorOrDefault(
        component.backgroundColor,
        com.cysanex.base.R.color.transparent_white
    )
    val localContext = LocalContext.current
    val clipboardManager =
        localContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    val coroutineScope = rememberCoroutineScope()
    // Modifier order matters here. The outer padding has no bottom edge, then come the full width,
    // a fixed height and the click area. The background is drawn with 12 dp rounded corners, and
    // the inner padding keeps the content off those corners.
    Row(
        horizontalArrangement = Arrangement.spacedBy(AppColors.spacing()),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(
            start = AppColors.spacing(),
            top = AppColors.spacing(),
            end = AppColors.spacing()
        )
            .fillMaxWidth()
            .height(AppColors.stripHeight())
            .noRippleClickable {
                // A tap anywhere on the strip passes this component and index 0 to the callback.
                lambda(component, 0)
            }
            .background(
                color = Color(backgroundColor),
                ButtonCornersImpl.withRadius(MafRadius.Dp12Radius).borderRadius()
            )
            .padding(AppColors.contentPadding())
    ) {
        val screenWidthPx = context.resources.displayMetrics.widthPixels
        val image = screenWidthPx.dp
        // The image is loaded from component.media with hardware bitmaps disabled and a crossfade
        // on arrival.
        val imageRequest = ImageRequest.Builder(context)
            .data(component.media)
            .allowHardware(false)
            .crossfade(true)
            .build()

        AsyncImage(
            model = imageRequest,
            contentDescription = "",
            modifier = Modifier.size(
                width = AppColors.imageWidth(),
                height = 135.dp
            )
                .heightIn(min = AppColors.imageWidth()),

            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )


        // weight(1f) gives the title whatever row width is left between the image and the copy
        // icon. A null title renders as empty text, cut to two lines with an ellipsis.
        Text(
            text = parseTextToAnnotatedString(component.title ?: ""),
            modifier = Modifier.weight(1f),
            color = Color(fontColor),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyleBuilderImpl().withFontDetail(
                fontDetail = FontFamilyBuilder().family().detail()
            ).build(),
        )
        // The copy icon appears only when couponCode is non-null, and the code string itself is
        // what gets copied and logged.
        component.couponCode?.let {
            ClipToCopyImageView(copied, coroutineScope, it, clipboardManager, logGa = logGa)
        }
    }
}

@Composable
private fun parseTextToAnnotatedString(text: String): AnnotatedString {
    // For example, "Get **20%** off" splits into ["Get ", "20%", " off"], and only "20%" at index
    // 1 is bolded. The markers themselves are dropped from the output.
    val parts = text.split("**")
    val builder = AnnotatedString.Builder()
    for ((index, part) in parts.withIndex()) {
        builder.append(part)
        // Every second part sits between "**" markers and is shown in bold
        if (index % 2 == 1) {
            val end = builder.length
            // The part was just appended, so its span runs from the builder length minus the part
            // length up to the current length. For "a**b" the "b" is bolded.
            val start = end - part.length
            builder.addStyle(
                style = SpanStyle(fontWeight = FontWeight.Bold),
                start = start,
                end = end
            )
        }
    }
    return builder.toAnnotatedString()
}
