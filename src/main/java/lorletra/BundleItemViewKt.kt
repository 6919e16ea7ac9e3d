/*
 * Renders order-history item groups as a horizontal strip of thumbnails. A group whose first item
 * has no bundleId shows as one thumbnail; any other group shows as a labelled bundle panel holding
 * all of the group's items. BundleHorizontalScrollView picks the case for each group,
 * HorizontalBundleView draws the label tab above a row of items, and both draw items through the
 * private ItemView. ItemView loads the image with Coil and overlays a quantity badge whose text
 * comes from itemQuantity. BundleNoteInfoView stands apart and draws a warning icon beside a note.
 * No state is kept between compositions.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package lorletra

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import app.color.Color2
import com.jalladex.carrefouruae.landeria.R
import com.cysanex.base.R as BaseR
import com.teldatec.features.postorder.data.models.orderhistory.Item
import com.teldatec.features.postorder.data.models.orderhistory.ItemGroup
import dimens.AppDimens
import app.picker.toBooleanOrFalse
import app.picker.toDoubleOrZero
import java.util.Locale
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.ui.AppColors
import app.button.MafRadius
import app.impression.composeStringResource
import app.typography.TextStyleBuilderImpl
import app.font.FontFamilyBuilder

/**
 * Lays out one lazy slot per group. Only the first item of each group decides between a single
 * thumbnail and a bundle panel, and also sets how dimmed the slot is.
 */
@Composable
fun BundleHorizontalScrollView(itemGroupList: List<ItemGroup>) {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(AppDimens.groupSpacing()),
        verticalAlignment = Alignment.Bottom
    ) {
        // A group with no items gets a slot that draws nothing. A non-bundle group with several
        // items shows only its first item.
        itemsIndexed(itemGroupList) { _, itemGroup ->
            if (itemGroup.items.isNotEmpty()) {
                // first() cannot throw here because the isNotEmpty check above guards it.
                val item = itemGroup.items.first()
                // Items that carry a status are shown dimmed
                if (item.bundleId == null) {
                    // A null or empty itemStatus gives alpha 1, and any non-empty status gives
                    // 0.4. A null imageUrl becomes an empty string, which makes the image fall
                    // back to the placeholder.
                    ItemView(
                        modifier = Modifier
                            .alpha(if (item.itemStatus.isNullOrEmpty()) 1f else 0.4f)
                            .padding(bottom = AppDimens.compactSpacing()),
                        imageUrl = item.imageUrl ?: "",
                        quantity = item.qtyOrdered.toDoubleOrZero(),
                        isByWeight = item.isByWeight().toBooleanOrFalse(),
                        color = Color.White
                    )
                } else {
                    // The first item's status dims the whole bundle panel, including items whose
                    // own status differs.
                    HorizontalBundleView(
                        modifier = Modifier.alpha(if (item.itemStatus.isNullOrEmpty()) 1f else 0.4f),
                        itemList = itemGroup.items
                    )
                }
            }
        }
    }
}

/**
 * Builds the badge text, or null when no badge should show. This is composable because it reads a
 * string resource, so it can only be called during composition. Examples: by weight with 1.5 gives
 * the kg template filled with 1.5; not by weight with 2.7 gives "2", because toInt truncates; 0.5
 * gives null; a by-weight 0 gives null.
 */
@Composable
fun itemQuantity(quantity: Double, isByWeight: Boolean?): String? {
    return when {
        isByWeight.toBooleanOrFalse() -> {
            if (quantity > 0f)
                // Locale.ENGLISH keeps the decimal separator and digits the same whatever the
                // device locale is.
                String.format(Locale.ENGLISH, composeStringResource(BaseR.string.display_quantity_kg), quantity)
            else null
        }
        quantity.toInt() > 0 -> quantity.toInt().toString()
        else -> null
    }
}

/**
 * Draws a warning icon and the note text in a row on a rounded tinted background. The text is
 * tagged "note_view" for UI tests.
 */
@Composable
fun BundleNoteInfoView(note: String) {
    val dimens = AppDimens

    Row(
        modifier = Modifier
            .semantics {
                // Makes testTag values inside this node show up as resource ids to UI automation
                // tools.
                testTagsAsResourceId = true
            }
            .background(Color2.noteBackground().toColor(), RoundedCornerShape(dimens.compactSpacing()))
            .padding(
                horizontal = dimens.contentPadding(),
                vertical = dimens.elementSpacing
            ),
        horizontalArrangement = Arrangement.spacedBy(dimens.contentPadding()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_warning),
            contentDescription = "")
        Text(
            modifier = Modifier
                .testTag("note_view"),
            text = note,
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().fonts().noteStyle())
                .withColor(Color2.noteText())
                .build(),
        )
    }
}

/**
 * Stacks a "bundle" label tab above a row with every item in itemList. The caller's modifier, such
 * as the dimming alpha, goes on the outer Column, so it covers both rows.
 */
@Composable
fun HorizontalBundleView(
    modifier: Modifier = Modifier,
    itemList:List<Item>,
) {
    Column(
        modifier = modifier
    ) {

        val dimens = AppDimens

        Row(
            modifier = Modifier
                .background(
                    Color2.bundleLabelBackground().toColor(),
                    RoundedCornerShape(
                        topStart = dimens.elementSpacing,
                        topEnd = dimens.innerPadding(),
                        bottomStart = dimens.innerPadding(),
                        bottomEnd = dimens.elementSpacing
                    )
                )
                .padding(horizontal = dimens.elementSpacing, vertical = dimens.innerPadding()),
            horizontalArrangement = Arrangement.spacedBy(dimens.compactSpacing()),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Image(
                painter = painterResource(R.drawable.ic_bundle),
                contentDescription = ""
            )
            Text(
                text = composeStringResource(R.string.bundle),
                modifier = Modifier
                    .semantics {
                        testTagsAsResourceId = true
                    }
                    .testTag("bundle_label"),
                style = TextStyleBuilderImpl()
                    .withFontDetail(FontFamilyBuilder().fonts().labelStyle())
                    .withColor(Color2.bundleLabelText())
                    .build(),
            )
        }
        // The item row leaves its top-start corner square so that it joins the label tab sitting
        // above it. Its background colour is drawn at 30% alpha.
        Row(
            modifier = Modifier
                .background(
                    Color2.bundleItemsBackground().withAlpha(0.3f).toColor(),
                    RoundedCornerShape(
                        topEnd = MafRadius.Dp8Radius.value,
                        bottomEnd = MafRadius.Dp8Radius.value,
                        bottomStart = MafRadius.Dp8Radius.value
                    )
                )
                .padding(horizontal = dimens.contentPadding(), vertical = dimens.compactSpacing()),
            horizontalArrangement = Arrangement.spacedBy(dimens.elementSpacing)
        ) {
            // A plain Row composes every item at once inside the single lazy slot, so a long
            // bundle widens that slot instead of being lazily loaded.
            itemList.forEach {item ->
                ItemView(
                    imageUrl = item.imageUrl ?: "",
                    quantity = item.qtyOrdered.toDoubleOrZero(),
                    isByWeight = item.isByWeight(),
                    color = Color2.itemIconBackground().toColor()
                )
            }
        }
    }
}

/**
 * Draws one product image in a coloured square, with an optional quantity badge at the bottom-end
 * corner. A null colour means white.
 */
@Composable
private fun ItemView(
    modifier: Modifier = Modifier,
    imageUrl:String,
    quantity: Double,
    isByWeight:Boolean,
    color: Color?= null
) {
    // The placeholder drawable is shown while the image loads and also when loading fails.
    // Crossfade is off, so the image appears at once.
    val iconPainter: Painter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .placeholder(BaseR.drawable.ic_placeholder)
            .error(BaseR.drawable.ic_placeholder)
            .crossfade(false)
            .build())

    val itemsCountTxt = itemQuantity(quantity, isByWeight)
    Box(
        modifier = modifier
    ) {
        val dimens = AppDimens

        // The order of the modifiers matters. The outer top and bottom padding sit outside the
        // iconSize square, and the bottom gap leaves room for the badge. The background fills the
        // square, and the inner padding insets the image within it.
        Image(
            painter = iconPainter,
            contentDescription = "",
            modifier = Modifier
                .semantics {
                    testTagsAsResourceId = true
                }
                .testTag("item_icon")
                .padding(top = dimens.innerPadding(), bottom = dimens.iconBottomPadding())
                .size(dimens.iconSize)
                .background(color ?: Color.White)
                .padding(dimens.innerPadding())
                .align(Alignment.Center)
        )

        // The badge is drawn only when itemQuantity returned text. It is aligned to BottomEnd, so
        // it overlaps the corner of the image.
        itemsCountTxt?.let {
            Text(
                text = it,
                modifier = Modifier
                    .semantics {
                        testTagsAsResourceId = true
                    }
                    .testTag("quantity_text")
                    .background(Color2.quantityBadgeBackground().toColor(), RoundedCornerShape(dimens.compactSpacing()))
                    .padding(horizontal = dimens.compactSpacing(), vertical = dimens.innerPadding())
                    .align(Alignment.BottomEnd),
                textAlign = TextAlign.Center,
                style = TextStyleBuilderImpl()
                    .withFontDetail(FontFamilyBuilder().fonts().labelStyle())
                    .withColor(Color2(AppColors.quantityText()))
                    .build(),
            )
        }
    }
}
