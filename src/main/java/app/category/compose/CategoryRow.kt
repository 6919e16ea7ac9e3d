/*
 * Renders a horizontally scrolling row of sub-category tiles from CMS data. CategoryRow lays out a
 * parent's subCategories in a LazyRow and builds one CategoryBox per index, handing each the
 * parent's name. Each box paints a background colour taken from its item, shows the thumbnail with
 * the name over it, and on tap calls the shared onItemClick. Each tap passes the parent name, item
 * name, id and ctaUrl, a fixed type tag, and no Criteo config. Nothing is drawn when the parent or
 * its subCategories is null.
 */
package app.category.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.color.Color2
import com.jalladex.persistence.data.cms.basecms.CmsCategories
import com.jalladex.persistence.data.criteo.Criteo
import app.ui.AppColors
import app.font.FontFamilyBuilder
import app.button.ButtonCornersImpl
import app.button.MafRadius
import app.typography.TextStyleBuilder
import app.impression.parseColor
import androidx.compose.ui.graphics.takeOrElse

/**
 * When data is null a blank, coloured, clickable box is still drawn, and a tap reports null for
 * the name, id and URL.
 */
@Composable
fun CategoryBox(
    onItemClick: (name: String?, subCategoryName: String?, subCategoryId: String?, ctaUrl: String?, type: String?, criteoConfig: Criteo?) -> Unit,
    parentCategoryName: String?,
    data: CmsCategories?,
) {
    // The palette's category background is used when bgColor is absent, or when parseColor gives
    // an unspecified colour, which takeOrElse replaces.
    val bgColor = data?.bgColor?.let {
        parseColor(it).takeOrElse { Color2.palette().categoryBackground() }
    } ?: Color2.palette().categoryBackground()
    // The traversal group keeps accessibility focus on this tile's image and text together.
    // Padding comes before width, so the 96 dp background and click area sit inside the itemMargin
    // gaps, and the gaps themselves are not tappable.
    Box(
        Modifier
            .semantics { isTraversalGroup = true }
            .padding(AppColors.itemMargin(), 0.dp, AppColors.itemMargin(), 0.dp)
            .width(96.dp)
            .height(AppColors.boxHeight())
            .background(
                color = bgColor,
                shape = ButtonCornersImpl.withRadius(MafRadius.Dp12Radius).borderRadius()
            )
            .clickable {
                // The parent name fills the callback's name slot, and this tile's name and id fill
                // the sub-category slots. The type is always "L2_category-" and criteoConfig is
                // always null from here.
                onItemClick(
                    parentCategoryName,
                    data?.name,
                    data?.id,
                    data?.ctaUrl,
                    "L2_category-",
                    null
                )

            }
    ) {
        // Image and title appear only when name is non-null, so an item with a thumbnail but no
        // name shows just its background.
        data?.name?.let {
            val thumbnail = data.thumbnail
            // The image fills the box, and the Text composed after it in the same Box draws on top
            // of it.
            AsyncImage(
                model = ImageRequest.Builder(
                    LocalContext.current
                )
                    .data(thumbnail?.url)
                    .crossfade(false)
                    .allowHardware(true)
                    .build(),
                contentDescription = "",
                modifier = Modifier
                    .testTag("category_box_image")
                    .fillMaxWidth()
                    .fillMaxHeight()
            )
            // An empty name still gets the image but no title text.
            if (it.isNotEmpty()) {
                Text(
                    text = it,
                    lineHeight = 12.sp,
                    maxLines = 2,
                    modifier = Modifier
                        .testTag("category_box_title_text")
                        .fillMaxWidth()
                        .padding(AppColors.bottomSpacing()),
                    style = TextStyleBuilder()
                        .fontDetail(FontFamilyBuilder().build().setRegular()).build(),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

@Composable
fun CategoryRow(
    onItemClick: (name: String?, subCategoryName: String?, subCategoryId: String?, ctaUrl: String?, type: String?, criteoConfig: Criteo?) -> Unit,
    data: CmsCategories?
) {
    // A null data or null subCategories list composes nothing at all, not even the padding.
    data?.subCategories?.let {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = AppColors.topSpacing(),
                    bottom = AppColors.bottomSpacing()
                ),
            contentPadding = PaddingValues(
                horizontal = AppColors.horizontalMargin(),
                vertical = 0.dp
            )
        ) {
            // The index runs from 0 until size, so getOrNull never goes out of range. A null entry
            // in the list still reaches CategoryBox as null data.
            items(it.size) { index ->
                CategoryBox(onItemClick = onItemClick, parentCategoryName = data.name, it.getOrNull(index))
            }
        }
    }
}
