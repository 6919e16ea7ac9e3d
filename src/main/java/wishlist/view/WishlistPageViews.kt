/*
 * Renders a Jetpack Compose screen that lists a user's wishlists as bordered cards, with a
 * create-new-list button below them. All input arrives through WishlistListingEventWrapper. Its
 * wishlists state and its priceDropProducts map are read during composition, so replacing either
 * redraws the screen, and its three callbacks carry taps back to the caller. WishlistListingPage
 * lays out the list and hands each entry to WishlistView. WishlistView places the item count and
 * default label beside or under the name, then adds a price-drop caption and any offer text.
 */
package wishlist.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import app.impression.composeFormattedStringResource
import app.impression.composeStringResource
import app.theme2.AppColors
import app.typography2.Typography
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistProduct
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistV2
import com.jalladex.carrefouruae.feature.wishlistv2.data.getSampleWishlists
import wishlist.ui.BaseSubmitButton

/**
 * Builds a wrapper from sample wishlists with an empty price-drop map and callbacks that do
 * nothing, so no card built from it shows the price-drop caption.
 */
private val previewState = WishlistListingEventWrapper(
    wishlists = mutableStateOf(getSampleWishlists()),
    priceDropProducts = mutableStateMapOf(),
    onWishlistClicked = { },
    onWishlistOptionsClicked = {},
    onCreateNewWishlistClicked = {}
)

/**
 * Formats the list's item count into a string resource, and adds the default label only when
 * isDefault is true. WishlistView calls it either beside the name or on its own line.
 */
@Composable
private fun DefaultRow(wishlist: WishlistV2) {
    Row {
        Text(
            text = composeFormattedStringResource(
                R.string.wishlist_items,
                wishlist.count
            ),
            color = AppColors.textPrimary,
            style = Typography.listTitle,
        )
        if (wishlist.isDefault) {
            Text(
                text = composeStringResource(R.string.wishlist_default),
                style = Typography.listLabel,
            )
        }
    }
}

@Composable
fun WishlistListingPage(eventWrapper: WishlistListingEventWrapper) {

    Box(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .background(colorResource(id = R.color.colorF7F8F9))
            .padding(20.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The weight gives the list the column height left over after the button is measured,
            // so the button stays at the bottom and only the list scrolls.
            LazyColumn(modifier = Modifier.weight(1f)
            ) {

                // Reading the state value inside this builder means that assigning a new list to
                // wishlists rebuilds the items.
                val wishlists = eventWrapper.wishlists.value

                // Each card is wrapped in a clickable column that reports a tap on the card with
                // onWishlistClicked. The options icon inside the card reports its own taps through
                // onWishlistOptionsClicked.
                items(wishlists) { wishlist ->
                    Column(
                        modifier = Modifier.clickable {
                            eventWrapper.onWishlistClicked(wishlist)
                        },
                    ) {
                        WishlistView(
                            modifier = Modifier.padding(vertical = 8.dp),
                            wishlist = wishlist,
                            priceDropProducts = eventWrapper.priceDropProducts[wishlist.listId]
                                ?: emptyList(),
                            onClickOptions = {
                                eventWrapper.onWishlistOptionsClicked(it)
                            }
                        )
                    }
                }

            }

            // Sits after the weighted list in the same column, so it is always visible below the
            // cards.
            BaseSubmitButton(
                text = composeStringResource(R.string.wishlist_page_create_new_list),
                OnClickButton = {
                    eventWrapper.onCreateNewWishlistClicked()
                },
            )
        }
    }
}


@Composable
fun WishlistView(
    modifier: Modifier = Modifier,
    wishlist: WishlistV2,
    priceDropProducts: List<WishlistProduct>,
    onClickOptions: (WishlistV2) -> Unit
) {

    // Long names move the default-list row below the name instead of beside it
    val isLongName = wishlist.listName.length > 20

    // Clipping and the border use the same 8dp radius, so the border outline and the clipped
    // content corners match.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .border(
                BorderStroke(1.dp, color = colorResource(id = R.color.gray)),
                RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.padding(
                start = 24.dp,
                top = 8.dp,
                end = 3.dp,
                bottom = 8.dp
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight gives the text column all the width left after the 16dp spacer and the
            // icon button, so a long name wraps instead of pushing the options icon out of the
            // card.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
            ) {
                Row {
                    // The name may carry HTML markup or entities; it is parsed and flattened to
                    // plain text before display. The length check for isLongName runs on the raw
                    // string, so an entity like "&amp;" counts as five characters.
                    Text(
                        text = HtmlCompat.fromHtml(
                            wishlist.listName,
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        ).toString(),
                        color = AppColors.textPrimary,
                        style = Typography.listTitle,
                    )
                    Spacer(
                        modifier = Modifier.width(6.dp)
                    )
                    // Exactly one of this call and the one below runs. For example, a 20-character
                    // name keeps the count beside it, while a 21-character name moves the count to
                    // the next line.
                    if (!isLongName) {
                        DefaultRow(
                            wishlist = wishlist
                        )
                    }
                }

                if (isLongName) {
                    DefaultRow(
                        wishlist = wishlist
                    )
                }

                if (priceDropProducts.isNotEmpty()) {
                    // The caption shows only when the item count is at least the number of
                    // price-drop products. Two drops in a list of five gives format arguments 2
                    // and 5. Six drops recorded for a list counting five shows nothing.
                    if (wishlist.count >= priceDropProducts.size) {
                        Spacer(modifier = Modifier.height(5.dp))
                        Text(
                            text = composeFormattedStringResource(
                                R.string.wishlist_listpage_offertext,
                                priceDropProducts.size,
                                wishlist.count
                            ),
                            color = colorResource(R.color.wishlist_offer_green_text),
                            style = Typography.captionSmall,
                        )
                    }
                }

                // A null or blank offer text shows nothing. When present, it appears under the
                // price-drop caption without a spacer above it.
                wishlist.offerTextIfAny?.let { offerText ->
                    if (offerText.isNotBlank()) {
                        Text(
                            text = offerText,
                            color = colorResource(R.color.wishlist_offer_green_text),
                            style = Typography.captionSmall,
                        )
                    }
                }
            }

            Spacer(
                modifier = Modifier.width(16.dp)
            )
            // The whole wishlist is passed to onClickOptions, so the caller decides which options
            // to show for that list. The icon has no content description.
            IconButton(
                onClick = {
                    onClickOptions(wishlist)
                },
                content = {
                    Icon(
                        imageVector = Icons.Filled.MoreVert,
                        contentDescription = null
                    )
                }
            )

        }

    }
}
