/*
 * Shows banner sub-items through one BannerDelegate and can auto-advance the list it is bound to.
 * onStart launches a periodic loop in the given scope that smooth-scrolls to the next banner,
 * wrapping to the first, and stopAutoScroll cancels it; scrollJob is the only state shared between
 * the two calls.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.home.adapter.subadapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefour.instore.util.InstoreUtils
import com.jalladex.carrefouruae.mobilefoodtogo.feature.common.adapter.FtgBaseDelegationAdapter
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgComponentResponse
import delegation.AdapterCallback
import homedelegates.BannerDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class FtgBannerDelegationAdapter(callback: AdapterCallback<FtgComponentResponse.Item.SubItem>) :
    FtgBaseDelegationAdapter<FtgComponentResponse.Item.SubItem>(callback) {

    private var scrollJob: Job? = null

    init {
        super.delegatesManager.addDelegate(BannerDelegate(callback).create())
    }

    fun onStart(recyclerView: RecyclerView, coroutineScope: CoroutineScope?) {
        coroutineScope?.let {
            // Runs before the early returns below, so a single-item list or a non-linear layout
            // manager ends any earlier loop without starting another.
            scrollJob?.cancel()
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            if (super.getItemCount() == 1) return
            scrollJob = coroutineScope.launch {
                InstoreUtils.runPeriodically {
                    // Advance to the next banner, wrapping back to the first after the last one
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    if (firstVisibleItemPosition != RecyclerView.NO_POSITION)
                        // With three items, first visible position 2 scrolls to 0, while first
                        // visible position 0 scrolls to 1.
                        if (firstVisibleItemPosition == itemCount - 1)
                            recyclerView.smoothScrollToPosition(0)
                        else recyclerView.smoothScrollToPosition(firstVisibleItemPosition + 1)
                }
            }
        }
    }

    fun stopAutoScroll() {
        scrollJob?.cancel()
    }
}
