/*
 * Builds the product list that a listing grid shows by merging custom section entries
 * (CustomTypeData) into the plain products, and maps those entries to RecyclerView view holders.
 * mergeListings is the entry point: it compares new and old entries, then runs mergeFirstRowItems,
 * insertShiftedItems, removeStaleContracts and syncDataObjects in that order on one mutable copy
 * of the product list. Two lazy tables are shared by every function. typeWeightsProvider sets the
 * order of types within a row and the choice in getSectionOrder. typeClassProvider picks the view
 * holder class for each type. Custom entries take a whole row, while plain products fill rows of
 * rowUnit items.
 */
package app.listing2

import sponsored.AdtechFlagshipViewHolder
import sponsored.SponsorListViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ad.criteo.CriteoAdHelper
import app.listing2.DataHolder2.AdTechBannerDataHolder
import app.listing2.DataHolder2.AdTechFlagshipDataHolder
import app.listing2.DataHolder2.BuyAgainDataHolder
import app.listing2.DataHolder2.SponsorListingDataHolder
import app.listing2.DataHolder2.UpsellCarouselDataHolder
import cms.criteo.viewholder.CriteoAdViewHolder
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.product.list.view.custom.BuyAgainViewHolder
import com.jalladex.carrefouruae.feature.product.list.view.custom.SortFilterViewHolder
import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.SingleSourceProduct
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.criteo.CriteoResponse
import com.jalladex.persistence.data.product.contract.CustomTypeData
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import app.databinding3.ComposeHostBinding
import app.databinding3.ComposeHostBinding2
import app.databinding3.ComposeItemBinding
import app.databinding3.LoadingListBinding
import java.util.SortedMap
import kotlin.math.floor
import kotlin.reflect.KClass
import app.logging.Logger2

private fun mergeFirstRowItems(
    message: List<CustomTypeData>,
    productList: MutableList<SingleSourceContract>
) {
    // Takes the run of custom items at the head of the list out, keyed by their CustomTypeData, so
    // that matching row-0 entries can reuse the same contract objects.
    val iterator = productList.iterator()
    val messageMap = mutableMapOf<CustomTypeData, SingleSourceContract>()
    while (iterator.hasNext()) {
        val productItem = iterator.next()
        if (productItem.getCustomTypeData() == null) {
            // Stops at the first plain product, so custom items further down the list are left in
            // place.
            break
        }
        messageMap[productItem.getCustomTypeData()!!] = productItem
        iterator.remove()
    }
    val mapMessages = messageMap.toMap()
    val firstRowItems =
        message.filter { it.rowPos == 0 }
    // compareValues sorts ascending, so a lower weight comes first: type 4 (-1.0) ends up before
    // type 15 (1.0), then 17, 14, 16 and 12.
    val collection =
        firstRowItems.sortedWith(Comparator { type1: CustomTypeData?, type2: CustomTypeData? ->
            compareValues(getTypeWeights()[type1?.type], getTypeWeights()[type2?.type])
        })
    var index = 0
    // Puts row-0 entries back at indices 0, 1, 2… in weight order; leading custom items with no
    // row-0 match are not put back.
    collection.map { it.toProduct() }.forEach {
        if (mapMessages.containsKey(it.getCustomTypeData())) {
            mapMessages[it.getCustomTypeData()]?.let { itInner ->
                productList.add(index, itInner)
            }
        } else {
            productList.add(index, it)
        }
        index += 1
    }
}

/**
 * Returns the products keyed by rowPos in ascending order, and each row's list sorted by ascending
 * type weight.
 */
fun List<CustomTypeData>.groupByRowPos(): SortedMap<Int, MutableList<SingleSourceContract>> {
    // Group by rowPos
    val singleSourceOrderedList = map { it.rowPos to it.toProduct() }
    val finalMap = sortedMapOf<Int, MutableList<SingleSourceContract>>()
    singleSourceOrderedList.forEach {
        if (finalMap.containsKey(it.first).not()) {
            finalMap[it.first] = mutableListOf()
        }
        finalMap[it.first]?.add(it.second)
    }
    // Sort by priority
    finalMap.forEach {
        val tempList = it.value.sortedWith { t1, t2 ->
            compareValues(
                getTypeWeights()[t1.getCustomTypeData()!!.type],
                getTypeWeights()[t2.getCustomTypeData()!!.type],
            )
        }
        // Assigns to a key that already exists, so the map's set of keys does not change while it
        // is being iterated.
        finalMap[it.key] = tempList.toMutableList()
    }
    return finalMap
}

/**
 * Returns null for any viewType that is missing from typeClassMap, such as 15, which has a weight
 * but no class.
 */
fun createViewHolder(viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder? {
    // The adapter's view type is the CustomTypeData type number itself, looked up in typeClassMap.
    val (_, type) = getTypeClassMap().entries.firstOrNull {
        it.key == viewType
    } ?: return null
    return when (type) {
        UpsellCarouselDataHolder::class -> {
            val binding = DataBindingUtil.inflate<LoadingListBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_pdp_recommended_products_section,
                parent,
                false,
            )
            SortFilterViewHolder(
                binding,
            )
        }
        BuyAgainDataHolder::class -> {
            val binding = DataBindingUtil.inflate<ComposeHostBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_slp_buy_again,
                parent,
                false,
            )
            BuyAgainViewHolder(
                binding,
            )
        }
        AdTechBannerDataHolder::class -> {
            CriteoAdViewHolder(parent)
        }
        AdTechFlagshipDataHolder::class -> {
            val binding = DataBindingUtil.inflate<ComposeItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_adtech_flagship,
                parent,
                false,
            )
            AdtechFlagshipViewHolder(
                binding,
            )
        }
        SponsorListingDataHolder::class -> {
            val binding = DataBindingUtil.inflate<ComposeHostBinding2>(
                LayoutInflater.from(parent.context),
                R.layout.layout_sponsor_list_section,
                parent,
                false,
            )
            SponsorListViewHolder(
                binding,
            )
        }
        else -> null
    }
}

fun CustomTypeData.toProduct(): SingleSourceProduct {
    return SingleSourceProduct().apply {
        // The product holds a reference to its entry, and the merge functions compare through that
        // reference by CustomTypeData equality.
        this.customTypeData = this@toProduct

        fun enableUpsellCarousel(customTypeData: CustomTypeData) {

            // Only type 4, which typeClassMap maps to UpsellCarouselDataHolder, turns on the
            // upsell flag.
            if (customTypeData.type != 4) {
                return
            }

            setUpSellCarosuel(true)
            val holder =
                customTypeData.dataObj as? UpsellCarouselDataHolder

            if (holder != null) {
                this.upSellProductId = holder.data
            }
        }

        enableUpsellCarousel(this@toProduct)
    }
}

// Ordering weight per section type
private val typeWeightsProvider =
    lazy {
        // A sorted map keyed by type. Sorts order entries by ascending value, and getSectionOrder
        // groups types by the floor of the value, so 16 (3.5) and 14 (3.0) share group 3.
        sortedMapOf(
            12 to 4.0,
            16 to 3.5,
            14 to 3.0,
            17 to 2.0,
            15 to 1.0,
            4 to -1.0,
        )
    }

/**
 * Type 15 is missing here, so isSupportedType(15) is false and createViewHolder returns null for
 * it.
 */
private val typeClassProvider = lazy {
    mapOf(
        16 to SponsorListingDataHolder::class,
        14 to AdTechBannerDataHolder::class,
        12 to BuyAgainDataHolder::class,
        4 to UpsellCarouselDataHolder::class,
        17 to AdTechFlagshipDataHolder::class,
    )
}

fun getTypeWeights() = typeWeightsProvider.value

fun getTypeClassMap(): Map<Int, KClass<*>> = typeClassProvider.value

/**
 * Turns a list position into a row index: each custom item counts as one row and each plain
 * product as 1/rowUnit of a row. Example: rowUnit 2, position 5, two custom items at 0 and 1 gives
 * 2 + (5 - 2) / 2 = 3. position must not exceed productList.size.
 */
fun adjustPosition(
    position: Int,
    productList: List<SingleSourceContract>,
    rowUnit: Int,
): Int {
    if (rowUnit <= 1) {
        return position
    }
    val itemsBeforeMainPosition =
        (0 until position).count {
            productList[it].getCustomTypeData() != null
        }
    return itemsBeforeMainPosition + (position - itemsBeforeMainPosition) / rowUnit
}

/**
 * Chooses at most two section types to show, out of those with positive weight whose state is
 * present and not OptionFirst, then keeps only those in state OptionThird.
 */
fun getSectionOrder(
    dataLoadedMap: Map<Int, SealedOption>,
): List<Int> {
    if (dataLoadedMap.isEmpty()) {
        return emptyList()
    }

    val sections =
        getTypeWeights().filter {
            val weight = it.value
            weight > 0 && dataLoadedMap.containsKey(it.key) && dataLoadedMap[it.key] != SealedOption.OptionFirst
        }

    // Within each floor group only the smallest type number is kept, and the two lowest floors are
    // taken. With every type loaded this gives 15 (floor 1) and 17 (floor 2), which after reversal
    // become [17, 15].
    val groups = sections.entries.groupBy {
        floor(it.value)
    }

    val topTwoGroups = groups.entries.sortedBy { it.key }.take(2)

    val topTwoSectionsByKey = topTwoGroups.map { entry ->
        entry.value.sortedBy { it.key }.first()
    }

    val topTwoSections = topTwoSectionsByKey.reversed()

    if (topTwoSections.isEmpty()) {
        return emptyList()
    }

    val finalSections = topTwoSections.toMutableList()

    // If the first chosen section is still OptionSecond, nothing is returned.
    if (dataLoadedMap[topTwoSections.first().key] == SealedOption.OptionSecond) {
        finalSections.clear()
    } else if (
        topTwoSections.any { it.key == 17 } &&
        (
            topTwoSections.any { it.key == 12 } ||
                topTwoSections.any { it.key == 16 } ||
                topTwoSections.any { it.key == 14 }
            ) &&
        dataLoadedMap[17] != SealedOption.OptionFirst
    ) {
        // When 17 is chosen alongside 12, 16 or 14, only 17 and any non-competing types remain.
        finalSections.removeAll {
            it.key == 12 || it.key == 16 ||
                it.key == 14
        }
    } else if (
        topTwoSections.any { it.key == 16 } &&
        topTwoSections.any { it.key == 12 } &&
        dataLoadedMap[16] != SealedOption.OptionFirst
    ) {
        // Example: 12 and 16 both OptionThird give [12, 16] after reversal, and this drops 12, so
        // the result is [16].
        finalSections.removeAll {
            it.key == 12
        }
    }

    return finalSections.filter {
        dataLoadedMap[it.key] == SealedOption.OptionThird
    }.map { it.key }
}

fun isSupportedType(
    type: Int,
) = getTypeClassMap().keys.contains(type)

/**
 * Returns either a copy of productList or, if any step throws, the same productList instance after
 * logging.
 */
fun mergeListings(
    newListings: List<CustomTypeData>,
    oldListings: List<CustomTypeData>,
    productList: List<SingleSourceContract>,
    rowUnit: Int,
): List<SingleSourceContract> {
    return try {
        when {
            newListings.isEmpty() && oldListings.isEmpty() -> {
                productList.toList()
            }
            // Unchanged when each new entry has an equal old entry whose dataObj is also equal
            // (==). indexOf finds only the first equal old entry.
            newListings.size == oldListings.size &&
                newListings.count {
                    val oldItemPos = oldListings.indexOf(it)
                    oldItemPos >= 0 &&
                        oldListings[oldItemPos].dataObj == it.dataObj
                } == oldListings.size -> {
                productList.toList()
            }
            else -> {
                val newProductList = productList.toMutableList()

                val firstRowItems = newListings.filter { it.rowPos == 0 }

                // This order matters: row 0 is rebuilt first, so insertShiftedItems counts the
                // custom items that are already placed; stale removal and the dataObj sync run on
                // the final layout.
                mergeFirstRowItems(newListings, newProductList)

                insertShiftedItems(newListings, oldListings, firstRowItems, newProductList, rowUnit)

                removeStaleContracts(oldListings, newListings, newProductList)

                syncDataObjects(newListings, oldListings, newProductList)

                newProductList
            }
        }
    } catch (e: Exception) {
        Logger2.d(e)
        productList
    }
}

/**
 * Inserts entries that are new and not in row 0 at indices computed from their rowPos. Each custom
 * item already placed or inserted shifts later targets by one row.
 */
private fun insertShiftedItems(
    listings: List<CustomTypeData>,
    oldListings: List<CustomTypeData>,
    firstRowItems: List<CustomTypeData>,
    newProductList: MutableList<SingleSourceContract>,
    rowUnit: Int
) {
    var shiftedItemCount: Int
    var extraItemCount = 0
    // List of extra items with shifted rowPos
    val listingMap = listings
        .filter {
            eachItem ->
            oldListings.contains(eachItem).not() &&
                firstRowItems.contains(eachItem).not()
        }
        .run {
            val listings = sortedBy {
                it.rowPos
            }
            if (listings.isNotEmpty()) {
                // Walks rows until the truncated row count reaches the first new entry's rowPos.
                // Example: rowUnit 2 and list [C, P, P, …] gives pos 1, 1.5, 2.0, so it stops with
                // extraItemCount 1.
                val itemRowPos = listings.first().rowPos
                var pos = 0.0
                // Count custom items placed up to the row of the first new item
                for (index in newProductList.indices) {
                    val contract = newProductList[index]
                    if (contract.getCustomTypeData() != null) {
                        pos++
                        extraItemCount++
                    } else {
                        // This is a fractional row, so 1/rowUnit must be computed in Double;
                        // integer division would add 0.
                        pos += (1.0 / rowUnit)
                    }
                    if (pos.toInt() == itemRowPos) {
                        break
                    }
                }
            }
            shiftedItemCount = extraItemCount
            listings.map { item ->
                val itemRowPos =
                    if (item.type != 4) {
                        extraItemCount += 1
                        item.rowPos + extraItemCount - 1
                    } else {
                        item.rowPos
                    }
                val newItem =
                    CustomTypeData(
                        item.type,
                        itemRowPos,
                    ).also {
                        it.dataObj = item.dataObj
                    }
                // The shifted copy is the key and the original entry is the value, so the inserted
                // product carries the unshifted CustomTypeData that later equality checks expect.
                newItem to item
            }.toMap()
        }
    // Group by rowPos
    listingMap.keys.toList().groupByRowPos()
        .forEach { (rowPos, items) ->
            var index = rowPos * rowUnit - (rowUnit - 1) * shiftedItemCount
            // Rows whose target index lies past the end of the list are skipped, not appended.
            if (index <= newProductList.size) {
                items
                    .forEach { contract ->
                        val item = contract.getCustomTypeData()
                        val withShiftItem =
                            listingMap[item]
                        val extraItem =
                            withShiftItem?.let { it.toProduct() }
                        if (extraItem != null) {
                            newProductList.add(index++, extraItem)
                            shiftedItemCount += 1
                        }
                    }
            }
        }
}

/**
 * Removes products whose entry was in the old listings but is not in the new ones.
 */
private fun removeStaleContracts(
    oldListings: List<CustomTypeData>,
    listings: List<CustomTypeData>,
    newProductList: MutableList<SingleSourceContract>,
) {
    oldListings.filter { it !in listings }.also { staleListings ->
        if (staleListings.isNotEmpty()) {
            newProductList.removeAll {
                it.getCustomTypeData() != null && it.getCustomTypeData() in staleListings
            }
        }
    }
}

/**
 * Turns CMS ad components, keyed by rowPos, into type-14 entries, which createViewHolder renders
 * with CriteoAdViewHolder. Components whose applied bannerType is 0 produce no entry.
 */
fun buildAdItems(
    adData: Map<Int, PageChildComponent>,
    response: CriteoResponse?,
    map: Map<String, String>?,
): Array<CustomTypeData> {
    return adData.mapNotNull { (rowPos, cmsComponent) ->
        val applied =
            CriteoAdHelper
                .applyAdPlatform(
                    cmsComponent,
                    (true to response?.data),
                )
        applied.gam?.extraParams = map
        if (applied.bannerType == 0) {
            null
        } else {
            CustomTypeData(14, rowPos).also {
                // The holder wraps a separate applyAdPlatform result that gets the same
                // extraParams as the one checked above.
                val component =
                    CriteoAdHelper
                        .applyAdPlatform(
                            cmsComponent,
                            (true to response?.data),
                        )
                component.gam?.extraParams = map
                it.dataObj = AdTechBannerDataHolder(component)
            }
        }
    }.toTypedArray()
}

/**
 * Copies the new dataObj into the CustomTypeData of each product whose entry equals an old entry
 * while its dataObj is a different instance (reference !==). The product keeps its existing
 * CustomTypeData object, which is updated in place.
 */
private fun syncDataObjects(
    listings: List<CustomTypeData>,
    oldListings: List<CustomTypeData>,
    productList: MutableList<SingleSourceContract>,
) {
    val listingsWithDataUpdated =
        listings.filter {
            val oldItemPos = oldListings.indexOf(it)
            oldItemPos != -1 && it.dataObj !== oldListings[oldItemPos].dataObj
        }
    productList.forEach {
        val customTypeData = it.getCustomTypeData() ?: return@forEach
        val oldItemPos = listingsWithDataUpdated.indexOf(customTypeData)
        if (oldItemPos == -1) {
            return@forEach
        }
        customTypeData.dataObj = listingsWithDataUpdated[oldItemPos].dataObj
    }
}
