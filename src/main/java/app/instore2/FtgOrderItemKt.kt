/*
 * Builds one in-store order row in Compose: a 60dp rounded thumbnail beside the item name, the
 * unit price with its currency, and then either a read-only quantity label or quantity buttons,
 * with the extras text underneath. The quantity buttons call onQuantityChange with the order and
 * an action code through a remembered debouncer. This row does not change the quantity itself; the
 * caller applies it.
 */
package app.instore2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.ui.AppColors
import app.instore.facepay.Debouncer
import app.instore.facepay.createDebouncer
import dimens.Dimens
import app.typography2.resolveFontFamily
import app.instore.InstoreOrderItem
import app.ui.binding.UiHelpers
import instore.orderdetails.ui.renderQuantityChanger

/**
 * Built once, when the file's top-level properties are first initialized, not on each composition.
 * The 4dp corner radius goes through UiHelpers' dpToPxSystem at that moment.
 */
private val thumbnailImageOptions = InStoreHelper.buildGlideOptions(
    R.drawable.ftg_ic_product_thumbnail_placeholder,
    isCenterCrop = true,
    transformationObj = RoundedCorners(with(UiHelpers) { 4.dpToPxSystem() })
)

/**
 * Order item row displaying item image, name, price and quantity controls.
 *
 * @param order The order item data to display
 * @param modifier Modifier for the composable
 * @param onQuantityChange Callback invoked from the quantity controls with the order and an action code
 */
@Composable
fun FtgOrderItem(
    order: InstoreOrderItem.Order,
    modifier: Modifier = Modifier,
    onQuantityChange: (InstoreOrderItem.Order, Int) -> Unit = { _, _ -> }
) {
    // The caller's modifier applies only to this outer column. The column stacks the main row, the
    // extras text and two spacers.
    Column(modifier = modifier) {
        Row {
            // A null itemImageUrl is passed to Coil as an empty string, not as null. The corners
            // are rounded twice: once on the bitmap through the transformation, and once on the
            // view through the 4dp clip.
            Image(
                painter = rememberAsyncImagePainter(ImageRequest.Builder(LocalContext.current)
                    .data(order.itemImageUrl.orEmpty())
                    .placeholder(R.drawable.ftg_ic_product_thumbnail_placeholder)
                    .transformations(RoundedCornersTransformation(
                        UiHelpers.dpToPxFloat(LocalContext.current, 4))

                    )
                    .build()),
                contentDescription = "",
                modifier = Modifier.size(60.dp).clip(RoundedCornerShape(4.dp)),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.size(8.dp))
            Column {
                // maxLines = 1 limits the name to one line even though softWrap is on, so a long
                // name ends in an ellipsis.
                Text(
                    text = order.itemName,
                    color = AppColors.color55,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = resolveFontFamily(),
                    lineHeight = 20.sp,
                    overflow = TextOverflow.Ellipsis, softWrap = true, maxLines = 1
                )
                // This fixed 20dp gap sets the vertical space between the name and the price row.
                Spacer(modifier = Modifier.size(20.dp))
                Row {
                    // The formatter is given the string form of perItemPrice, not the number
                    // itself.
                    Text(
                        text = InStoreHelper.PriceFormatter.format(order.perItemPrice.toString()),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = AppColors.color58,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = resolveFontFamily(),
                        lineHeight = 20.sp,
                    )
                    Text(
                        text = order.currency,
                        modifier = Modifier.align(Alignment.CenterVertically).padding(start = 3.dp),
                        color = AppColors.color58.copy(alpha = 0.95f),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = resolveFontFamily(),
                        lineHeight = 20.sp,
                    )
                    // The weighted spacer takes all width the price and currency leave, which
                    // pushes the quantity display to the row's end.
                    Spacer(modifier = Modifier.weight(1f))
                    // With the controller disabled, the quantity is text only. For example, an
                    // itemQty of 3 renders as "x3".
                    if(!order.itemQtyControllerEnabled) {
                        Text(
                            text = "x${order.itemQty}",
                            modifier = Modifier.align(Alignment.CenterVertically),
                            color = AppColors.color55,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = resolveFontFamily(),
                            lineHeight = 20.sp,
                        )
                    }else{
                        // remember keeps one debouncer across recompositions, and both buttons
                        // share it. Without remember, each recomposition would make a fresh
                        // instance and drop any pending debounce state. The instance is discarded
                        // when this branch leaves composition.
                        val debouncer = androidx.compose.runtime.remember { Debouncer.createDebouncer() }
                        // Each quantity button reports its own action code (11 or 2) to the caller
                        renderQuantityChanger(
                            order.itemQty,
                            {debouncer.debounce { onQuantityChange(order,11)}},
                            {debouncer.debounce { onQuantityChange(order,2)}},
                        )
                    }
                }
            }
        }
        // Dimens.itemSpacing puts the same gap above and below the extras text.
        Spacer(modifier = Modifier.size(Dimens.itemSpacing))
        // This Text is always composed. When extrasText is null it shows an empty string, and the
        // spacers around it stay in place.
        Text(
            text = order.extrasText.orEmpty(),
            color = AppColors.secondaryTextColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = resolveFontFamily(),
            lineHeight = 18.sp,
        )
        Spacer(modifier = Modifier.size(Dimens.itemSpacing))
    }
}
