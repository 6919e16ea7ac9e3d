/*
 * Renders a horizontal strip of collection cards under a header. The card list is read from a
 * MutableState, so writing a new list recomposes the section. Each card passes its placement and
 * index to navigate, and the view-all label passes pageId to onViewAllClicked. The callbacks, not
 * this code, decide where to go.
 */
package app.collections.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import recommendation.CollectionSection

/**
 * The collections section of a CMS page: its header (title, subtitle, view-all label) and one card
 * per relevance placement, each with its strategy message, the first product images and the link
 * label of the component that shows it. A card tap hands its placement and position to navigate.
 */
object CollectionsCompose {

    /**
     * Caps the thumbnails per card. A section with five products shows the first three, one with
     * two shows both, and null products show none.
     */
    private const val PRODUCT_IMAGES = 3

    @Composable
    fun CollectionsSection(
        navigate: (String?, Int) -> Unit,
        title: String?,
        viewAllLabel: String?,
        subtitle: String?,
        onViewAllClicked: (String) -> Unit,
        components: MutableState<List<CollectionSection>>,
        pageId: String?,
    ) {
        val sections = components.value
        // Nothing is drawn until a placement arrives, so an empty section takes no space.
        if (sections.isEmpty()) return
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    title?.let { Text(text = it) }
                    subtitle?.let { Text(text = it) }
                }
                // The label is shown only when both it and pageId are non-empty, since its click
                // needs a page id to hand over.
                if (!viewAllLabel.isNullOrEmpty() && !pageId.isNullOrEmpty()) {
                    Text(text = viewAllLabel, modifier = Modifier.clickable { onViewAllClicked(pageId) })
                }
            }
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // index is the card's position in the list. It is passed to navigate and pads only
                // the first card by 16dp, matching the header's inset.
                itemsIndexed(sections) { index, section ->
                    Column(
                        modifier = Modifier
                            .padding(start = if (index == 0) 16.dp else 0.dp)
                            .clickable { navigate(section.placement, index) }
                            .padding(8.dp)
                    ) {
                        section.strategyMessage?.let { Text(text = it) }
                        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                            section.singleSourceProducts.orEmpty().take(PRODUCT_IMAGES).forEach { product ->
                                Image(
                                    painter = rememberAsyncImagePainter(product.getThumbnailImage()),
                                    contentDescription = product.name,
                                    modifier = Modifier.size(72.dp)
                                )
                            }
                        }
                        section.linkText?.let { Text(text = it) }
                    }
                }
            }
        }
    }
}
