/*
 * Shows banner sub-items and, once started, moves the RecyclerView forward one item per period on
 * a coroutine, wrapping from the last item back to the first. The running loop is kept in one job.
 * startAutoScroll cancels that job before it launches a new one, and stopAutoScroll cancels it.
 */
package carousel3

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.AdapterCallback
import app.adapter2.LifecycleListAdapter
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgComponentResponse
import ftg.adapter.delegates.BannerDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AutoScrollCarousel(callback: AdapterCallback<FtgComponentResponse.Item.SubItem?>) :
    LifecycleListAdapter<FtgComponentResponse.Item.SubItem?>(
        callback
    ) {
    /**
     * Holds the single running scroll loop so that a restart or a stop can cancel it. It is null
     * until the first launch.
     */
    private var autoScrollJob: Job? = null
    init {

        delegatesManager.addDelegate(BannerDelegate(callback).createDelegate())
    }

    fun startAutoScroll(recyclerView: RecyclerView, lifecycleScope: CoroutineScope?) {

        // With no scope the method returns before the cancel below, so any earlier loop keeps
        // running.
        if (lifecycleScope == null) {
            return
        }
        autoScrollJob?.cancel()
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // The item count is checked once, at start. With one item there is nothing to scroll
            // to, but the previous loop has already been cancelled above.
            if (itemCount == 1) {
                return
            }
            autoScrollJob = lifecycleScope.launch {
                InStoreHelper.repeatPeriodically {
                    // Each tick reads the first visible position again, so a manual swipe changes
                    // where the next step starts from.
                    val currentPosition = layoutManager.findFirstVisibleItemPosition()

                    if (currentPosition != RecyclerView.NO_POSITION) {

                        // Wrap around to the first item after the last one
                        if (currentPosition == itemCount -1) {
                            recyclerView.smoothScrollToPosition(0)
                        } else {
                            recyclerView.smoothScrollToPosition(currentPosition + 1)
                        }
                    }

                }
            }
        }
    }

    fun stopAutoScroll() {

        autoScrollJob?.cancel()
    }
}
