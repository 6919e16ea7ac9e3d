/*
 * Turns cart entries, cart data and placed-order data into analytics payloads, each a string-keyed
 * HashMap, and derives summary strings such as the cart type, joined product IDs and a
 * minimum-order message. The two item builders each take one entry. The list functions call them
 * for every entry that has a product: mapList uses map, and cartDataToMapList uses
 * cartEntryToDetailMap. Both builders share putQuantity and productAnalyticsId. cartType returns
 * "FOOD", "NON_FOOD", "MIX_CART" or "", and minOrderMessage branches on exactly those strings. No
 * state is held, so the functions can be called in any order.
 */
package app.analytics3

import android.content.Context
import com.jalladex.carrefouruae.api.model.placeorder.PlaceOrderData
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.jalladex.persistence.data.checkout.order.CheckoutEntry
import com.jalladex.persistence.data.checkout.product.CartProduct
import app.analytics.tracker.AnalyticsTracker
import app.cart2.ProductImpressionTracker
import app.cart3.CartShipmentViewModel
import app.extensions.toSnakeCase
import app.logging.Logger2
import personalization.PersonalizationProduct
import kotlin.math.max

/**
 * Only a companion object is declared, so callers use the functions through the class name and
 * never create an instance.
 */
class CartAnalytics {

    companion object {
        /**
         * Builds the short item map. An entry without a product yields an empty map. Unlike
         * cartEntryToDetailMap, it writes no currency, price, index, shipment or warranty keys.
         */
        fun map(cartEntry: CartEntry, context: Context): HashMap<String, Any?> {
            val item = HashMap<String, Any?>()

            cartEntry.product?.let { product ->
                item["item_name"] = AnalyticsTracker.truncateScreenName(product.mName)
                item["item_id"] = productAnalyticsId(product)
                // A null brand is turned into "" before snake-casing.
                item["item_brand"] = (if (product.mBrandName == null) "" else product.mBrandName).toSnakeCase()
                // item_category is always the snake-cased empty string, whatever the product is.
                item["item_category"] = "".toSnakeCase()
                item["item_variant"] = product.productVariants.toSnakeCase()
                // Items sold by weight report quantity "1". Their real amount goes to dimension96:
                // a weight entry with quantity 500 gives quantity "1" and the raw quantity
                // followed by "_grams".
                putQuantity(item, cartEntry.product?.mSoldByWeight ?: false, cartEntry.quantity.toInt())
                // adding attribute if item is food or not
                if (cartEntry.product?.mSoldByWeight == true) {
                    item["dimension96"] = cartEntry.quantity.toString() + "_grams"
                    item["dimension7"] = "FOOD"
                } else {
                    item["dimension7"] = "NON-FOOD"
                }
                // dimension14 is written only when both the stock and its status are present.
                // Otherwise the key is missing rather than null.
                cartEntry.product?.mStock?.let { mStock ->
                    mStock.stockLevelStatus?.let { item["dimension14"] = it }
                }
                // This is stored as the interpolated string, not as a Boolean, so a consumer sees
                // text such as "true".
                item["dimension23"] = "${cartEntry.product?.isOffer}"
                // dimension52 is either true or missing. A null or empty shop name never writes
                // false.
                cartEntry.shopName?.let {
                    if (it.isNotEmpty()) {
                        item["dimension52"] = true
                    }
                }
                // dimension51 is written only when there is a total price and the formatted
                // discount text is not empty.
                cartEntry.totalPrice?.let {
                    val formattedDiscount = ProductImpressionTracker.formatDiscount(
                        context = context,
                        discountPercentage = it.discountPercentage,
                        absoluteDiscount = it.mAbsoluteDiscount,
                        currencyISOCodeSymbol = it.currencyName
                    )
                    if (formattedDiscount.isNotEmpty())
                        item["dimension51"] = formattedDiscount
                }
                // orEmpty lets a null shop name reach toSnakeCase. The result is kept only when it
                // is not empty, so dimension53 is missing for entries without a shop.
                cartEntry.shopName.orEmpty().toSnakeCase()!!.takeIf {
                    it.isNotEmpty()
                }?.let {
                    item["dimension53"] = it
                }
                // adding dimension 54 for offer id
                cartEntry.product?.offerId?.let {
                    if (it.isNotEmpty()) {
                        item["dimension54"] = it
                    }
                }
                // This holds the same ID as item_id, but a null ID becomes "" here instead of
                // staying null.
                cartEntry.product?.let {
                    item["dimension93"] = productAnalyticsId(it).orEmpty()
                }

                //adding dimension 108 for express delivery
                item["dimension108"] = "${cartEntry.product?.isExpressProduct}"
            }

            return item
        }


        /**
         * Entries without a product are skipped, so the result can be shorter than the input and
         * positions need not match.
         */
        fun mapList(
            entries: List<CartEntry>,
            context: Context
        ): List<HashMap<String, Any?>> {
            val cartProductMap = mutableListOf<HashMap<String, Any?>>()

            val iterator: Iterator<CartEntry> = entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.product != null) {
                    cartProductMap.add(map(entry, context))
                }
            }

            return cartProductMap
        }

        /**
         * Same filtering as mapList, but each kept entry gets the detailed map. An empty cart
         * returns an empty list.
         */
        fun cartDataToMapList(cartData: CartData, context: Context): List<HashMap<String, Any?>> {
            val cartProductMap = mutableListOf<HashMap<String, Any?>>()
            if (cartData.getEntries().isNotEmpty()) {
                for (entry in cartData.getEntries()) {
                    if (entry.product != null) {
                        val itemMap = cartEntryToDetailMap(entry, context)
                        cartProductMap.add(itemMap)
                    }
                }
            }
            return cartProductMap
        }


        /**
         * Writes every key that map writes, plus price, currency, index, shipment, delivery-mode,
         * substitution, warranty and time-slot fields.
         */
        fun cartEntryToDetailMap(
            cartEntry: CartEntry,
            context: Context
        ): HashMap<String, Any?> {
            val item = HashMap<String, Any?>()

            cartEntry.product?.let { product ->

                item["item_name"] = AnalyticsTracker.truncateScreenName(product.mName)
                item["item_id"] = productAnalyticsId(product)
                item["item_brand"] = (if (product.mBrandName == null) "" else product.mBrandName).toSnakeCase()
                item["item_category"] = "".toSnakeCase()
                item["item_variant"] = product.productVariants.toSnakeCase()

                // With no total price, currency is "" and price is 0.0, so both keys are always
                // present for a product entry.
                cartEntry.totalPrice?.let {
                    item["currency"] = it.currencyName
                    item["price"] = it.getValue()
                } ?: run {
                    item["currency"] = ""
                    item["price"] = 0.0

                }

                putQuantity(item, cartEntry.product?.mSoldByWeight ?: false, cartEntry.quantity.toInt())
                // The index comes from the entry's own entryNumber, not from its position in the
                // list being built.
                item["index"] = cartEntry.entryNumber

                // adding attribute if item is food or not
                if (cartEntry.product?.mSoldByWeight == true) {
                    item["dimension96"] = cartEntry.quantity.toString() + "_grams"
                    item["dimension7"] = "FOOD"
                } else {
                    item["dimension7"] = "NON-FOOD"
                }

                cartEntry.product?.mStock?.let { mStock ->
                    mStock.stockLevelStatus?.let { item["dimension14"] = it }
                }

                item["dimension23"] = "${cartEntry.product?.isOffer}"


                cartEntry.shopName?.let {
                    if (it.isNotEmpty()) {
                        item["dimension52"] = true
                    }
                }
                cartEntry.totalPrice?.let {
                    val formattedDiscount = ProductImpressionTracker.formatDiscount(
                        context = context,
                        discountPercentage = it.discountPercentage,
                        absoluteDiscount = it.mAbsoluteDiscount,
                        currencyISOCodeSymbol = it.currencyName
                    )
                    if (formattedDiscount.isNotEmpty())
                        item["dimension51"] = formattedDiscount
                }
                cartEntry.shopName.orEmpty().toSnakeCase()!!.takeIf {
                    it.isNotEmpty()
                }?.let {
                    item["dimension53"] = it
                }
                // adding dimension 54 for offer id
                cartEntry.product?.offerId?.let {
                    if (it.isNotEmpty()) {
                        item["dimension54"] = it
                    }
                }

                cartEntry.product?.let {
                    item["dimension93"] =
                        productAnalyticsId(it).orEmpty()
                }

                //adding dimension 108 for express delivery
                item["dimension108"] = "${cartEntry.product?.isExpressProduct}"
                //adding dimension 60 for shipment type
                item["dimension60"] = cartEntry.shipmentType

                // adding is substitutes allowed or not allowed
                item["dimension73"] = "${cartEntry.isSubstituted}"
                //Delivery type - CNC or Home Delivery
                item["dimension109"] =
                    if (cartEntry.shipmentType == "CNC") CartShipmentViewModel.getClickAndCollectMode()
                    else CartShipmentViewModel.getHomeDeliveryMode()
                //warranty
                cartEntry.serviceEntries?.let {
                    if (it.isNotEmpty()) {
                        val warrantyProducts = it.firstOrNull()
                        val years = warrantyProducts?.product?.mYearOfWarranty?.toInt() ?: 0
                        item["dimension20"] = true.toString()
                        item["dimension107"] =
                            "$years${if (years < 2) "-year" else "-years"}"
                    } else if (cartEntry.shipmentType == "MARKETPLACE" || cartEntry.shipmentType == "STANDARD_NONFOOD") {
                        //adding dimension 20 for warranty attributes if no warranty exists
                        item["dimension20"] = false.toString()
                    }
                }

                //warranty element price
                cartEntry.serviceEntries?.let {
                    // The warranty price comes from the last service entry, while the years above
                    // come from the first. With one service entry, both read the same one.
                    it.lastOrNull()?.totalPrice?.let { price ->
                        item["customMetric24"] = price.getValue()
                    }
                }
                // dimension61 is written only when the formatted delivery slot is neither null nor
                // empty.
                if (cartEntry.product?.productDeliveryTimeSlotFormatted.isNullOrEmpty().not())
                    item["dimension61"] =
                        cartEntry.product?.productDeliveryTimeSlotFormatted
                // dimension22 is always written for product entries, even when the promise is
                // null.
                item["dimension22"] = cartEntry.expressDeliveryPromise
            }

            return item
        }

        /**
         * Adds one map per order entry, even when the entry has no product; such an entry adds an
         * empty map. A NullPointerException inside an entry is logged, and only that entry is
         * dropped.
         */
        fun orderProductQuantities(placeOrderData: PlaceOrderData): List<HashMap<String, Any?>> {
            val productsList: MutableList<HashMap<String, Any?>> = ArrayList()

            // A null entry list gives an empty result.
            if (placeOrderData.orderEntryList != null) {
                placeOrderData.orderEntryList?.let {
                    for (e in it) {
                        try {
                            val product: HashMap<String, Any?> = HashMap()
                            val productModel = e.product
                            productModel?.let {
                                product["id"] = "${productModel.productId}"
                                // Weight-sold products report "1", matching putQuantity. Other
                                // products report the entry quantity as a string.
                                product["quantity"] =
                                    if (productModel.mSoldByWeight) "1" else "${e.quantity}"
                            }
                            productsList.add(product)
                        } catch (exception: NullPointerException) {
                            Logger2.log(exception.message)
                        }
                    }
                }
            }
            return productsList
        }

        /**
         * Unlike orderProductQuantities, entries without a product add nothing here, so the list
         * can be shorter than the order.
         */
        fun orderProductIds(placeOrderData: PlaceOrderData): ArrayList<String> {
            val productsIdList: ArrayList<String> = ArrayList()

            if (placeOrderData.orderEntryList != null) {
                placeOrderData.orderEntryList?.let {
                    for (e in it) {
                        try {
                            val details = e.product
                            details?.let { product ->
                                productsIdList.add("${product.productId}")
                            }

                        } catch (exception: NullPointerException) {
                            Logger2.log(exception.message)
                        }
                    }
                }
            }

            return productsIdList
        }

        /**
         * Like orderProductQuantities, an entry without a product adds an empty map, so the list
         * keeps one element per order entry.
         */
        fun orderContentIds(placeOrderData: PlaceOrderData): List<HashMap<String, Any?>> {
            val content: MutableList<HashMap<String, Any?>> = ArrayList()

            if (placeOrderData.orderEntryList != null) {
                placeOrderData.orderEntryList?.let {
                    for (e in it) {
                        try {
                            val item = HashMap<String, Any?>()
                            e.product?.let { product ->
                                item["content_id"] = "${product.productId}"
                            }
                            content.add(item)
                        } catch (exception: NullPointerException) {
                            Logger2.log(exception.message)
                        }
                    }
                }
            }
            return content
        }

        /** The cart's code as analytics reports it; "" without a cart. */
        fun getCartNumber(cartData: CartData?): String = cartData?.code.orEmpty()

        /**
         * The checks run in order, and a later match overwrites an earlier one. Food entries only,
         * with no seller entries, give "FOOD". No food entries give "NON_FOOD", including a fully
         * empty cart, where "FOOD" is first set and then replaced. Food together with non-food or
         * seller entries gives "MIX_CART". A null cart gives "".
         */
        fun cartType(data: CartData?): String {
            var dimension = ""
            data?.let {
                if ((data.getNonFoodEntries().isEmpty()) && (data.sellersEntries.isNullOrEmpty())) {
                    dimension = "FOOD"
                }
                if (data.getFoodEntries().isEmpty()) {
                    dimension = "NON_FOOD"
                }
                if (data.getFoodEntries().isNotEmpty() && (data.getNonFoodEntries().isNotEmpty())) {
                    dimension = "MIX_CART"
                }
                if (data.getFoodEntries().isNotEmpty() && (!data.sellersEntries.isNullOrEmpty())) {
                    dimension = "MIX_CART"
                }
            }

            return dimension
        }

        /**
         * Puts the prefix before every product ID. When the prefix is non-empty, the leading
         * character is then dropped. With prefix "," and IDs 12 and 34, ",12,34" becomes "12,34".
         * Only one character is removed, so a prefix ", " yields " 12, 34". A null or empty prefix
         * simply concatenates the IDs.
         */
        fun joinProductIds(cartDataList: List<CartEntry>, prefix: String?): String {
            val stringBuilder = StringBuilder()
            cartDataList.forEach {
                it.product?.let { cartProduct ->
                    stringBuilder.append(prefix.orEmpty()).append(cartProduct.productId)
                }
            }
            if (stringBuilder.isNotBlank() && !prefix.isNullOrEmpty())
                stringBuilder.deleteCharAt(0)

            return stringBuilder.toString()
        }

        /**
         * Reads the product's analytics ID and may return null. Both item builders use it for
         * item_id and dimension93.
         */
        fun productAnalyticsId(product: CartProduct): String? = product.productIdForAnalytics

        /**
         * Null entries and entries missing a product ID or total price are dropped. Quantity is
         * always 1, whatever the entry quantity, and price is the entry's total price.
         */
        fun toPurchaseItems(product: List<CheckoutEntry?>): MutableList<PersonalizationProduct> {
            return product
                .filterNotNull()
                .mapNotNull { entry ->
                    val product = entry.product
                    val productId = product?.productId
                    val totalPrice = entry.totalPrice

                    if (productId != null && totalPrice != null) {
                        PersonalizationProduct(
                            id = productId,
                            quantity = 1,
                            price = totalPrice.getValue()
                        )
                    } else null
                }
                .toMutableList()
        }

        /**
         * Returns "" unless the cart, its subtotal, its food subtotal and the cart type are all
         * present. The food subtotal is required even for "NON_FOOD". A null minOrderThreshold
         * counts as 0.0, so on its own it never triggers a message.
         */
        fun minOrderMessage(
            data: CartData?,
            cartType: String?,
            foodThreshold: String,
            genericFoodThreshold: String
        ): String {
            var minOrderMessage = ""
            data?.let {
                data.subTotal?.let { subTotal ->
                    data.subtotalFood?.let { subTotalFood ->
                        cartType?.let { cartType ->
                            when (cartType) {
                                "MIX_CART" -> {
                                    // For a mixed cart, the food message plus a newline appears
                                    // when the food subtotal is below minFoodOrderThreshold. For
                                    // example, a threshold of 50 and a food subtotal of 30 trigger
                                    // it.
                                    minOrderMessage =
                                        if (
                                            data.subtotalFood != null
                                            && data.minFoodOrderThreshold > subTotalFood.value
                                        ) {
                                            "$foodThreshold\n"
                                        } else ""

                                    // The generic message is appended when the whole subtotal is
                                    // below minOrderThreshold. Both messages can appear together,
                                    // separated by the newline.
                                    minOrderMessage +=
                                        if (
                                            data.subTotal != null
                                            && (data.minOrderThreshold
                                                ?: 0.0) > subTotal.value
                                        ) {
                                            genericFoodThreshold
                                        } else ""
                                }

                                "FOOD" -> {
                                    // A food cart compares the whole subtotal with the larger
                                    // threshold. Thresholds of 50 and 80 with a subtotal of 60
                                    // return foodThreshold, because 80 > 60.
                                    minOrderMessage =
                                        if (
                                            data.subTotal != null
                                            && (max(
                                                data.minFoodOrderThreshold,
                                                data.minOrderThreshold ?: 0.0
                                            ) > subTotal.value)
                                        ) {
                                            foodThreshold
                                        } else ""
                                }

                                "NON_FOOD" -> {
                                    // A non-food cart only checks the general threshold and, when
                                    // it applies, returns the generic message.
                                    minOrderMessage =
                                        if (
                                            data.subTotal != null
                                            && (data.minOrderThreshold
                                                ?: 0.0) > subTotal.value
                                        ) {
                                            genericFoodThreshold
                                        } else ""
                                }

                                else -> {
                                    minOrderMessage = ""
                                }
                            }
                        }
                    }
                }
            }
            return minOrderMessage
        }

        /**
         * Always writes the quantity as a string: "1" for weight-sold items, otherwise the given
         * count, so 3 becomes "3".
         */
        fun putQuantity(
            params: HashMap<String, Any?>,
            isSoldByWeight: Boolean,
            quantity: Int
        ) {
            if (isSoldByWeight) params["quantity"] =
                "1"
            else params["quantity"] =
                "$quantity"
        }
    }
}
