/*
 * Composable price views for basket items. DiscountView shows a given amount in a decorated style,
 * optionally followed by a savings percentage. PromoPriceView and SharePriceView multiply the
 * item's unit price by its unit quantity, format the result through InStoreHelper and pass the
 * text to a matching content composable. When the item's price is null, they render nothing.
 */
package ui.price

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.color.Color2
import app.impression.composeStringResource
import landeria.shareprice.ShareLabelComposeView
import com.cysanex.base.feature.sharePrice.SharePriceState
import app.font.FontFamilyBuilder
import app.typography.TextStyleBuilderImpl
import decoration.TextDecorations
import app.ui.AppColors
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.fendemex.R
import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketItems

@Composable
 fun DiscountView(amountWithTax: String,discountPercentage:String?, showPercentage: Boolean = true) {


    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(top = AppColors.discountViewPadding())
    ){

        Text(text = amountWithTax,
            modifier = Modifier.testTag("discount_price"),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().build().discountFont())
                .withColor(Color2.priceColor())
                .withTextDecoration(TextDecorations.discountDecoration())
                .build())
        if (showPercentage && discountPercentage != null) {
            // The text is built as the localized save string, a space, the raw percentage and a
            // percent sign; for example, "25" becomes "<save> 25%".
            Text(
                text =
                composeStringResource(R.string.save) + " " + discountPercentage + "%",
                modifier = Modifier.testTag("discount_percentage").padding(start = AppColors.itemSpacing()),
                style = TextStyleBuilderImpl()
                    .withFontDetail(FontFamilyBuilder().build().discountFont())
                    .withColor(Color2.savingsColor())
                    .build()
            )
        }
    }
}

@Composable
 fun PromoPriceView(item: BasketItems) {
    // let skips everything when promoPrice is null, so this composable can emit no UI at all.
    item.promoPrice?.let {
        // A missing unit quantity counts as one unit. For example, a rate of 2.5 with unitQty 3
        // gives 7.5, and with a null unitQty gives 2.5.
        val quantity: Int = item.unitQty?:1
        val rate: Float = it.toFloat()

        // Unit price multiplied by the number of units
        val totalPrice = rate * quantity

        // The Float total is converted to its string form before formatting, so the formatter
        // receives text such as "7.5".
        PromoPriceViewContent(InStoreHelper.formatPriceFromString(totalPrice.toString()))

    }
}

@Composable
 fun PromoPriceViewContent(price: String) {
    Column(
        modifier = Modifier.wrapContentWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

          // Tests can find this text by the "promo_price" tag.
          Text(
            text = price,
            modifier = Modifier.testTag("promo_price"),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().build().priceFont())
                .withColor(Color2.priceColor())
                .build())


    }
}


@Composable
public fun SharePriceView(item: BasketItems) {
    // This uses the same calculation as PromoPriceView but reads sharePrice, and it renders
    // nothing when that is null.
    item.sharePrice?.let {
        val quantity: Int = item.unitQty?:1
        val rate: Float = it.toFloat()

        // Unit price multiplied by the number of units
        val totalPrice = rate * quantity

        SharePriceViewContent(InStoreHelper.formatPriceFromString(totalPrice.toString()))

    }
}

@Composable
 fun SharePriceViewContent(price: String) {
    Column(
        modifier = Modifier.wrapContentWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The share label sits above the total in the same column, and the top padding on the Text
        // below separates the two.
        ShareLabelComposeView(SharePriceState.SHARE_PRICE_USER)

        // Tests find the share total by the "item_quantity" tag.
        Text(
            text = price,
            modifier = Modifier.padding(top = AppColors.itemSpacing()).testTag("item_quantity"),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().build().priceFont())
                .withColor(Color2.sharePriceColor())
                .build())


    }

}
