package com.jalladex.persistence.data.checkout.shipment

import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.jalladex.persistence.data.checkout.cart.entry.CartEntryGroup

/**
 * Maps [CartEntry] to [CartEntryGroup].
 */

object CartEntryToCartEntryGroupMapper {

    /**
     * Maps a list of [CartEntry] to a list of [CartEntryGroup].
     *
     * @param entries A list of cart entries.
     * @param campaigns A list of campaigns to map the cart entries to.
     * @return A list of cart entry groups.
     */
    fun map(entries: List<CartEntry>?, campaigns: List<Campaign>?): List<CartEntryGroup>? {
        // A null or empty entry list yields null, not an empty list.
        if (entries.isNullOrEmpty()) {
            return null
        }

        // Campaigns without an id are dropped; for duplicate ids the last one wins.
        val campaignMap = campaigns?.filter { it.campaignId.isNullOrEmpty().not() }
            ?.associateBy { it.campaignId }

        // Bundle entries join the first group with their bundleId. Entries A(b1), B(none), C(b1)
        // give [[A, C], [B]].
        val entryGroupMap = LinkedHashMap<String?,CartEntryGroup>()
        val entryGroups = mutableListOf<CartEntryGroup>()
        entries.forEach { entry ->
            val campaignId = entry.campaignId
            val bundleId = entry.bundleId
            // Each unbundled entry gets a group of its own.
            if (bundleId.isNullOrEmpty()) {
                // If bundleId is null or empty, create a new group with just this entry
                entryGroups.add(
                    CartEntryGroup(
                        entries = mutableListOf(entry),
                        campaign = campaignMap?.get(campaignId)
                    )
                )
            } else if (!entryGroupMap.contains(bundleId)) {
                // Create a new group for this bundle
                val campaign = campaignMap?.get(campaignId)
                // Bundle stays null if the campaign is missing or lacks this bundleId.
                val bundle = campaign?.bundles?.firstOrNull { it.bundleId == bundleId }
                val group = CartEntryGroup(
                    entries = mutableListOf(entry),
                    campaign = campaign,
                    bundle = bundle
                )
                // The same group object sits in both collections, so later entries appear in the
                // result.
                entryGroupMap[bundleId] = group
                entryGroups.add(group)
            } else {
                // Add entry to existing group
                entryGroupMap[bundleId]?.entries?.add(entry)
            }
        }
        return entryGroups
    }

    /**
     * Any non-null bundleId, even an empty one, returns true.
     */
    fun containsBundle(entryGroup:List<CartEntryGroup>?) = if(entryGroup.isNullOrEmpty()){
        false
    }else{
        val entries = ArrayList<CartEntry>()
        entryGroup.forEach {
            entries.addAll(it.entries)
        }
        if(entries.isNullOrEmpty()){
            false
        }else {
            entries.any {
                it.bundleId != null
            }
        }
    }
}
