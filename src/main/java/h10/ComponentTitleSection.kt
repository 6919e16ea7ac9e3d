/*
 * Draws a section header row with a one-line title on the left. When an experiment flag is on, it
 * also shows an optional icon before the title and a one-line link text on the right. The flag
 * value is cast to Boolean, so a null or non-Boolean value throws. Tapping the link text passes
 * link to onLinkClick, and a null link or null callback makes the tap do nothing. A null title or
 * viewAllText renders as empty text.
 */
package h10

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.cysanex.base.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import dimens.Dimens as Dimensions
import app.color.Color2
import app.typography.TextStyleBuilderImpl
import app.font.FontFamilyBuilder

@Composable
fun ComponentTitleSection(
    title: String?,
    viewAllText: String?,
    link: String?,
    iconUrl: String?,
    onLinkClick: ((String) -> Unit)?,
) {
    // Experiment flag is read once and kept across recompositions
    val isSegmentationEnabled = remember {
        // remember with no keys keeps the first value while this composable stays in the
        // composition, so a later change of the flag is not picked up here.
        FeatureToggleHelperImp.getExperimentValue(
            "home.segmentation.experiment",
        ) as Boolean
    }

    // The Box and the row both use top-start, so the row's own align matches the Box's content
    // alignment.
    val containerAlignment = Alignment.TopStart
    val verticalAlignment = Alignment.CenterVertically
    // Start, top and end share the section padding, and the bottom is zero so content below sits
    // directly under the header.
    val startPadding = Dimensions.sectionPadding
    val topPadding = Dimensions.sectionPadding
    val endPadding = Dimensions.sectionPadding
    val bottomPadding = 0.dp

    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = containerAlignment,
    ) {
        // Title section row with testTag
        Row(
            modifier = Modifier
                .testTag("title_section")
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = startPadding,
                    top = topPadding,
                    end = endPadding,
                    bottom = bottomPadding,
                )
                .align(containerAlignment),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = verticalAlignment,
        ) {
            // The icon needs both the flag and a URL. Without either, the row has no icon and no
            // spacer.
            if (isSegmentationEnabled && iconUrl != null) {
                val context = LocalContext.current
                // The placeholder drawable shows while loading and on failure, and crossfade is
                // off so the loaded icon replaces it at once.
                val imageRequest = ImageRequest.Builder(context)
                    .data(iconUrl)
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .crossfade(false)
                    .build()

                // A fixed 24 dp square placed before the title.
                Image(
                    painter = rememberAsyncImagePainter(imageRequest),
                    contentDescription = "component_icon",
                    modifier = Modifier
                        .size(24.dp)
                        .testTag("component_icon"),
                )

                // Add spacing between icon and text
                Spacer(modifier = Modifier.width(8.dp))
            }

            // Row with content
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom,
            ) {
                // The title style is built on every recomposition from the title font and the
                // title color.
                val textStyle = TextStyleBuilderImpl()
                    .font(FontFamilyBuilder().build().titleFont())
                    .color(Color2.titleColor())
                    .build()

                // Title text
                Text(
                    text = title ?: "",
                    modifier = Modifier
                        .testTag("title_text"),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle,
                )

                // "View all" link, shown only with segmentation enabled
                if (isSegmentationEnabled) {
                    // The link uses its own font and color with end alignment, placed after the
                    // title inside the SpaceBetween row.
                    val viewAllTextStyle = TextStyleBuilderImpl()
                        .font(FontFamilyBuilder().build().linkFont())
                        .color(Color2.linkColor())
                        .textAlign(TextAlign.End)
                        .build()

                    // A plain AnnotatedString with no annotations, so the character offset passed
                    // to the click handler carries no meaning and is ignored.
                    val annotatedText = AnnotatedString(viewAllText ?: "")

                    // Remember click handler keyed on the link and its callback
                    val onClickHandler: (Int) -> Unit = remember(link, onLinkClick) {
                        { _: Int ->
                            link?.let { linkUrl -> onLinkClick?.invoke(linkUrl) }
                        }
                    }

                    // Any tap on the text runs the remembered handler. A new link or callback
                    // rebuilds that handler, because both are its remember keys, so the handler
                    // never holds a stale link.
                    ClickableText(
                        text = annotatedText,
                        modifier = Modifier.testTag("view_all_text"),
                        style = viewAllTextStyle,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        onClick = onClickHandler,
                    )
                }
            }
        }
    }
}
