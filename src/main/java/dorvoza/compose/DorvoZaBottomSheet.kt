/*
 * Shows a CMS-driven popup as a bottom sheet built from a navigation bar's popup fields.
 * showBottomSheet opens the sheet only when the bar carries popup body entries, then fills it with
 * a fixed-height scrolling list from showColumn, where each entry becomes an image, title and
 * subtitle via showRow. A single full-width button from showButton sits in the bottom frame, and
 * dismissing the sheet any other way reports through onDismiss.
 */
package dorvoza.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import app.button.dimension.MafButtonDimension
import app.button.spacing.MafButtonSpacing
import app.color.Color2
import app.font.FontFamilyBuilder
import app.typography.TextStyleBuilderImpl
import app.ui.AppColors
import coil.compose.AsyncImage
import coil.request.ImageRequest
import designsystem.widgets.bottomsheet.BottomFrameImpl
import designsystem.widgets.bottomsheet.ContentForVerticalCTA
import designsystem.widgets.bottomsheet.addBottomSheet
import com.jalladex.persistence.data.cms.pagestructure.model.PopUpBody
import com.jalladex.persistence.data.cms.pagestructure.model.TopNavigationBar

@Composable
fun showBottomSheet(bar: TopNavigationBar?, onGotItClickedEvent: () -> Unit, onDismiss: () -> Unit) {
    // A null bar, a null popUpBody or an empty list all stop here, so no sheet is added and
    // neither callback can fire.
    bar?.popUpBody?.takeIf { it.isNotEmpty() }?.run {
        addBottomSheet(
            content = {
                ContentForVerticalCTA(
                    content = {
                        showColumn(bar?.popUpBody ?: listOf())
                    },
                    isShowTitle = bar?.popUpTitle ?: "",
                    bottomFrame = {
                        BottomFrameImpl().verticalBottomFrame(
                            topContent = {
                                // "it" is the bottom sheet's close action
                                showButton(bar?.popUpButtonTitle, onGotItClickedEvent, { it() })
                            }
                        )
                    },
                    action = it
                )
            },
            onDismiss = onDismiss,
            shouldHide = true)
    }
}
/**
 * Draws one popup entry: the image is always emitted, even when media is null, while the title and
 * subtitle Texts are skipped when their string is null or empty, so a row can shrink to just the
 * image.
 */
@Composable
fun showRow(title: String?, subtitle: String?,media:String?) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(media).allowHardware(false).crossfade(true).build(),
        contentDescription = "value_proposition_image",
        modifier = Modifier
            .testTag("value_proposition_image")
            .padding(top = AppColors.imageTopPadding())
            .heightIn(max = AppColors.imageMaxHeight())
            .fillMaxWidth(), alignment = Alignment.Center)
    if (!title.isNullOrEmpty()){
        Text(
                text = title,
                modifier = Modifier
                        .testTag("value_proposition_title")
                        .fillMaxWidth()
                        .padding(start = 0.dp, top =  AppColors.contentPadding(), end =  0.dp, bottom =  0.dp),
                textAlign = TextAlign.Center,
                style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().typography().headingFont()).build(),
        )
    }
    if (!subtitle.isNullOrEmpty()){
        Text(
                text = subtitle,
                modifier = Modifier
                        .testTag("value_proposition_subtitle")
                        .fillMaxWidth()
                        .padding(start = 0.dp, top =  AppColors.subtitleTopPadding(), end =  0.dp, bottom =  0.dp),
                textAlign = TextAlign.Center,
                style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().typography().bodyFont()).build(),
        )
    }
}
/**
 * Clicking runs the third argument first and the second one after it. showBottomSheet passes the
 * close action third and its own onGotItClickedEvent second, so the sheet's close action runs
 * before the caller's event.
 */
@Composable
fun showButton(title: String?, onBottomSheetDismissed: () -> Unit,onGotItClickedEvent: () -> Unit) {
    // The same primary colour set supplies both the button colours and its border stroke, so the
    // two always match.
    val colors = ButtonColorImpl().primaryColor()
    MafButtonImpl().defaultButton(
            buttonSize = MafButtonDimension.Large.modifier()
                    .fillMaxWidth()
                    .testTag("popup_button"),
            buttonColor = colors,
            enabled = true,
            borderStroke = colors.stroke,
            buttonShape = ButtonCornersImpl.withMediumRadius(),
            contentPadding = MafButtonSpacing.Large.paddingValues(),
            buttonClickListener = {
                onGotItClickedEvent()
                onBottomSheetDismissed()
            }
    ) {
            // A null title gives an empty label rather than skipping the Text, so the button keeps
            // its size either way.
            Text(
                    text = title ?:"",
                    modifier =  Modifier
                            .testTag("popup_button_title"),
                    style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().typography().headingFont()).withColor(Color2.withPureWhite()).build(),
            )
    }
}
/**
 * Lays out all popup entries in a list fixed at 350dp high; entries beyond that height scroll
 * inside the sheet instead of growing it.
 */
@Composable
fun showColumn(popUpBody: List<PopUpBody>) {
    LazyColumn(
        modifier =  Modifier
                .testTag("value_proposition_list")
                .height(350.dp)
                .fillMaxWidth()
                .padding(start = AppColors.contentPadding(), end =  AppColors.contentPadding()),
    ){
        // The index reads the same element that itemsIndexed passes as the ignored second
        // parameter, so each row shows the entry at its own position.
        itemsIndexed(
                items = popUpBody,
        ) { index: Int, _: PopUpBody ->
            showRow(title = popUpBody[index].title, subtitle = popUpBody[index].subTitle, media = popUpBody[index].media)
        }
    }
}
