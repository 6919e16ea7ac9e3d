/*
 * Shows order summary details in a resizable bottom sheet whose Compose content shares one scroll
 * state with OrderSummaryDetailView. setData must store the data before the content composes;
 * otherwise nothing is drawn. While a scroll is in progress, the sheet's draggability is switched
 * according to the scroll position.
 */
package app.checkout.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.platform.ComposeView
import app.analytics4.ResizableBottomSheetFragment
import checkout.view.OrderSummaryDetailData
import checkout.view.OrderSummaryDetailView
import com.cysanex.base.R

class OrderSummaryBottomSheet  :
    ResizableBottomSheetFragment() {

    private var data: OrderSummaryDetailData? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetRoundCornerDialog
    }


    private fun setDraggable( draggable :Boolean){
        // If behavior is null, the safe call makes this do nothing.
        behavior?.isDraggable = draggable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val composeView = ComposeView(requireContext()).apply {
            setContent {
                val scrollState = rememberScrollState()

                // Only allow dragging the sheet while the content is scrolled to the top
                if (scrollState.isScrollInProgress) {
                    // Example: a scroll position of 120 px gives false and blocks dragging;
                    // scrolling back to 0 gives true and allows it again.
                    setDraggable(scrollState.value == 0)
                }

                data?.let { OrderSummaryDetailView(it, scrollState) }
            }
        }
        return composeView
    }


    fun setData(data: OrderSummaryDetailData){
        this.data = data
    }


    companion object

}
