/*
 * Shows a mall's shops in a two-column grid beside a letter index strip, and switches the grid
 * between a flat list and a list split into sections by first letter. buildIndex sorts a copy of
 * the shops and produces both the strip entries (All, A–Z, 0-9) and the sectioned items; the
 * numbers stored in each item link the two lists. Tapping a strip entry swaps the grid adapter
 * when needed and scrolls to that section, and a scroll listener moves the strip highlight back
 * when the sectioned grid comes to rest. Everything is wired once, from init.
 */
package app.mall.landing

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefouruae.feature.landingpages.mall.models.Shop
import landingpages.callbacks.ResultCallback
import landingpages.callbacks.ShopCallback
import norronia.IndexHolder
import norronia.MallItem
import ui.mall.MallStoresAdapter
import mall2.MallIndexStripAdapter
import mall2.MallStoresAdapter as MallSectionedStoresAdapter
import java.util.Locale

class NorroNiaIndexController(
    val view: RecyclerView,
    private val indexRecyclerView: RecyclerView,
    val shopsResponse: List<Shop?>,
    val mallLandingPageInteractions: ShopCallback
) {

    init {
       setupViews()
    }
    /**
     * Keeps the strip in step with the grid: when scrolling stops while the sectioned adapter is
     * attached, it takes the first fully visible item and selects the strip slot that item belongs
     * to.
     */
    private class IndexScrollListener(
        private val shops: RecyclerView,
        private val items: List<MallItem>,
        private val indexStrip: MallIndexStripAdapter,
        private val indexRecycler: RecyclerView
    ) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && shops.adapter is MallSectionedStoresAdapter) {
                val layoutManager = (shops.layoutManager as GridLayoutManager)
                val position =
                    layoutManager.findFirstCompletelyVisibleItemPosition()
                // Each MallItem carries the strip's size at the moment its letter was added, which
                // is one more than that letter's slot, so subtracting one gives the slot: items
                // under A hold 2, and A is slot 1 after All at slot 0.
                val scrollTo = if (items[position].position > 0)
                    items[position].position - 1
                else
                    0
                indexStrip.setSelectedPosition(scrollTo)
                indexRecycler.scrollToPosition(scrollTo)
            }
        }
    }
    /**
     * Compares names lowercased in the device locale; a null shop or null name becomes the text
     * "null" and so sorts among names beginning with n.
     */
    private class ShopNameComparator : Comparator<Shop?> {
        override fun compare(o1: Shop?, o2: Shop?): Int =
            o1?.shopName?.lowercase(Locale.getDefault()).toString().compareTo(o2?.shopName?.lowercase(Locale.getDefault()).toString())
    }

    companion object

    private fun bindShopsAdapter(shopsRecycler: RecyclerView, shops: List<Shop?>, select: ShopCallback) {
        shopsRecycler.adapter = MallStoresAdapter(shopsRecycler.context, shops as List<Shop>, select)
    }

    private fun bindIndexAdapter(shopsRecycler: RecyclerView, items: List<MallItem>, select: ShopCallback) {
        shopsRecycler.adapter = MallSectionedStoresAdapter(shopsRecycler.context, items, select)
    }

    private fun addScrollSync(
        shops: RecyclerView,
        indexStrip: MallIndexStripAdapter,
        indexRecycler: RecyclerView,
        items: List<MallItem>
    ) {
        shops.addOnScrollListener(
            IndexScrollListener(
                shops,
                items,
                indexStrip,
                indexRecycler
            )
        )
    }

    private fun setupViews() {
        val builtIndex = (shopsResponse as MutableList<Shop?>).buildIndex()

        view.visibility = View.VISIBLE
        indexRecyclerView.visibility = View.VISIBLE

        // The grid has two columns; view type 4 spans both, and every other type, or a missing
        // adapter, takes one.
        view.layoutManager = GridLayoutManager(view.context, 2).also {
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val type = view.adapter?.getItemViewType(position)
                    return if (type == 3 || type == null)
                        1
                    else if (type == 4)
                        2
                    else
                        1
                }
            }
        }
         // The grid starts on the flat adapter with shopsResponse in the order received, because
         // buildIndex sorted only a copy.
         bindShopsAdapter(view, shopsResponse, mallLandingPageInteractions)

        val indexStrip =
            MallIndexStripAdapter(view.context, builtIndex.first, object : ResultCallback {
                override fun onResult(indexData: IndexHolder) {
                    // A value of -2 means All and returns the grid to the flat list, and -1
                    // changes no adapter. Any other value is a letter's header position in the
                    // sectioned items, so the grid first switches to the sectioned adapter. The
                    // grid then scrolls that position to the top.
                    when (indexData.selectedIndex) {
                        -2 -> {
                            if (view.adapter is MallSectionedStoresAdapter) {
                                bindShopsAdapter(view, shopsResponse, mallLandingPageInteractions)
                            }
                        }
                        -1 -> {
                        }
                        else -> {
                            if (view.adapter is MallStoresAdapter) {
                                bindIndexAdapter(view, builtIndex.second, mallLandingPageInteractions)
                            }
                        }
                    }
                    (view.layoutManager as GridLayoutManager).scrollToPositionWithOffset(
                        indexData.selectedIndex,
                        0
                    )
                }
            })
        indexRecyclerView.adapter = indexStrip

        addScrollSync(view, indexStrip, indexRecyclerView, builtIndex.second)
    }

    /**
     * Returns a new list and leaves the receiver untouched. It sorts by name, then moves the named
     * entries that come before the first letter-initial name to the end: 1st, 7eleven, apple, zara
     * becomes apple, zara, 1st, 7eleven.
     */
    private fun MutableList<Shop?>.sortShopsAlphabetically() : MutableList<Shop?>{
        val sortedShops = sortedWith(ShopNameComparator()).toMutableList()
        // Count the named shops placed before the first one that starts with a letter
        var startsWithLetter = 0
        for (shop in sortedShops) {
            // Entries without a name are skipped and not counted.
            val shopName = shop?.shopName ?: continue
            if (Character.toLowerCase(shopName.toCharArray()[0]) in 'a'..'z') {
                break
            }
            startsWithLetter++
        }
        // If there is a shop starting with number, bubble stores starting with number to the bottom
        // Assumes shops are already sorted alphabetically.
        if (startsWithLetter != 0) {
            val copy = sortedShops.toMutableList()
            sortedShops.clear()
            sortedShops.addAll(copy.subList(startsWithLetter, copy.size))
            sortedShops.addAll(copy.subList(0, startsWithLetter))
        }
        return sortedShops
    }

    /**
     * Walks A to Z with a single pointer over the sorted shops. Each letter that has shops gets a
     * header item followed by its shops, and whatever is left after Z goes under 0-9. The map
     * keeps insertion order, so the strip always reads All, A–Z, 0-9, which is 28 entries.
     */
    private fun MutableList<Shop?>.buildIndex() : Pair<List<IndexHolder>, MutableList<MallItem>> {
        val index = mutableMapOf<String,IndexHolder>()
        val items = mutableListOf<MallItem>()

        val sortedShops = sortShopsAlphabetically()


        // "ALL" is always the first index entry
        index["ALL"] = IndexHolder("All")
        index["ALL"]?.selectedIndex = -2

        // position of the next shop to place under a letter
        var storePosition = 0

        ('A'..'Z').forEach {
            index[it.toString()] = IndexHolder(it.toString())
            // Ensure there is a next store and that it matches the current letter
            if (storePosition < sortedShops.size && sortedShops[storePosition]?.shopName?.startsWith(it, true) == true) {
                // A letter's value is the index its header will have in items: with shops apple,
                // avis and bata, A gets 0 and B gets 3. Letters with no shops keep whatever
                // default IndexHolder sets.
                index[it.toString()]?.selectedIndex = items.size
                items.add(MallItem(it.toString(), index.size))
                items.add(MallItem(sortedShops[storePosition++], index.size))
                // loop through shops while store has the same letter
                while (sortedShops.size > storePosition && sortedShops[storePosition]?.shopName?.startsWith(it, true) == true) {
                    items.add(MallItem(sortedShops[storePosition++], index.size))
                }
            }
        }

        // Determine if any stores start with 0-9 range,
        // if so, create a label to represent this range
        // Any store from the index position to the end of the list begins with a number
        index["0-9"] = IndexHolder("0-9")
        // If the pointer stops short of the end, every remaining shop matched no letter and is
        // listed under 0-9, and its items carry 28.
        if (storePosition < sortedShops.size) {
            index["0-9"]?.selectedIndex = items.size
            items.add(MallItem("0-9", index.size))
            items.add(MallItem(sortedShops[storePosition], index.size))

            for (i in storePosition + 1 until sortedShops.size) {
                items.add(MallItem(sortedShops[i], index.size))
            }
        }

        return Pair(index.values.toList(), items)
    }
}
