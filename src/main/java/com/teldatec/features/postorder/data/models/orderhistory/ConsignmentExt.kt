/*
 * Groups a consignment's items into bundles, with groups kept in the order their first item
 * appears.
 */
package com.teldatec.features.postorder.data.models.orderhistory

fun Consignment.getItemGroupByBundleId() : List<ItemGroup>? {
    // No items gives null, not an empty list.
    if (items.isNullOrEmpty()){
        return null
    }
    val groupMap = mutableMapOf<String?, ItemGroup>()
    val itemGroups = mutableListOf<ItemGroup>()
    this.items?.forEach { item ->
        val bundleId = item.bundleId
        // Items without a bundle id each get their own group, so ids A, null, A yield groups [A,
        // A] and [null].
        if (bundleId.isNullOrEmpty()){
            itemGroups.add(ItemGroup(items = mutableListOf(item)))
        } else if(groupMap.containsKey(bundleId).not()) {
            val itemGroup = ItemGroup(items = mutableListOf(item))
            groupMap[bundleId] = itemGroup
            itemGroups.add(itemGroup)
        } else {
            (groupMap[bundleId]?.items as MutableList<Item>?)?.add(item)
        }
    }
    return itemGroups
}
