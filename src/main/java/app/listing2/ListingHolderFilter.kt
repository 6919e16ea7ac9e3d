package app.listing2

import app.adapter.ProductListAdapter
import app.ad.criteo.CriteoAdHelper
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.criteo.CriteoResponse
import com.jalladex.persistence.data.product.contract.CustomTypeData

fun ProductListAdapter.applyResponse(
    listingHolders: MutableList<CustomTypeData>,
    list: List<PageChildComponent>?,
    response: CriteoResponse?,
    map: Map<String, String>?
) {

    // The components by row position (a component without one has no place in the list).
    val componentsByRow = CriteoAdHelper.groupByRowCount(list?.toMutableList())
        .entries.mapNotNull { (row, component) -> row?.let { it to component } }.toMap()
    val datas =
        buildAdItems(componentsByRow, response, map)

    // A missing position 0 still marks type 14 empty, even when ad items exist and are inserted
    // below.
    if (!componentsByRow.containsKey(0) || datas.isEmpty()) {
        notifyEmpty(14, null)
    }

    if (datas.isNotEmpty()) {
        replaceHoldersOfTypes(
            listingHolders,
            *datas
        )
    } else {
        // With no ad items, every type-14 holder is dropped, because the default rowPos of -1
        // matches all rows.
        removeHoldersByTypeAndRow(listingHolders, 14)
    }
}

fun ProductListAdapter.replaceHoldersOfTypes(
    listingHolders: MutableList<CustomTypeData>,
    vararg holders: CustomTypeData
) {
    // Only types found in the new holders are cleared. With no holders, nothing is removed and no
    // rebuild runs.
    val types = holders.map { it.type }.toSet()
    // remove all current holders of those types
    listingHolders.removeAll { it.type in types }
    if (holders.isNotEmpty()) {
        listingHolders.addAll(holders)
        // single rebuild
        updateCustomTypes(listingHolders)
    }
}

// A rowPos of -1 removes every holder of the type; a null rowPos removes none.
fun ProductListAdapter.removeHoldersByTypeAndRow(
    listingHolders: MutableList<CustomTypeData>,
    type: Int,
    rowPos: Int? = -1
) {
    // Tracks whether anything matched, so the adapter rebuilds only when a holder was actually
    // removed.
    var removed = false
    listingHolders.removeAll {
        val match = it.type == type && (rowPos == -1 || it.rowPos == rowPos)
        if (match) removed = true
        match
    }
    if (removed) {
        updateCustomTypes(listingHolders)
    }
}

// Null or an empty list maps to the first state, anything else to the third.
fun ProductListAdapter.notifyEmpty(
    typeCriteoBanner: Int,
    data: Any?,
) {
    val option = when (data) {
        null -> SealedOption.OptionFirst
        is List<*> -> if (data.isEmpty()) SealedOption.OptionFirst else SealedOption.OptionThird
        else -> SealedOption.OptionThird
    }

    setTypeState(
        typeCriteoBanner,
        option,
    )
}
