/*
 * Shows a bottom sheet that lists stores in Compose, with an instructions header given the store
 * count and, only when the list is not null, the store rows. A row click goes through the
 * companion's onStoreClick to handleStoreSelected, which hands the store to the callback set with
 * setStoreClickListener and then dismisses the sheet. Once the view is posted, the sheet's
 * behavior is given a fixed 350 dp peek height and dragging is turned off.
 */
package app.onboarding.multistore

import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.callbacks2.ResultCallback
import app.databinding2.ComposeCoordinatorBinding
import app.store.Stores
import yy.DimensionUtils
import com.jalladex.carrefouruae.fendemex.R
import com.cysanex.base.presentation.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * When stores is null, the instructions get a null count and no list is drawn.
 */
class StoreListBottomSheet(val stores: List<Stores>?): BaseBottomSheetFragment<ComposeCoordinatorBinding>() {
    
    private var storeClickListener: ResultCallback? = null

    override val layout: Int
        get() = R.layout.bottomsheetdialog_storelist

    override fun getTheme() = com.jalladex.carrefour.instore.style.R.style.SCNGBottomSheetDialogTheme

    override fun initiView() {
        binding.composeView.setContent {
            Column {
                MultiStoreListBottomSheetInstructions(stores?.size)
                stores?.let {
                    SetMultiStoreList(
                        storeList = it,
                        onItemClick = {
                            it?.let { onStoreClick(this@StoreListBottomSheet, it) }
                        }
                    )
                }
            }
        }

        // Fix the bottom sheet's peek height and disable dragging once the view is laid out
        view?.let { view ->
            view.post { configurePeekHeight(view, this) }
        }

    }



    /**
     * With no listener set, the sheet is still dismissed but the store goes nowhere.
     */
    private fun handleStoreSelected(store: Stores) {
        storeClickListener?.onResult(store)
        dismiss()
    }
    
    fun setStoreClickListener(onStoreItemClickListener: ResultCallback) {
        this.storeClickListener = onStoreItemClickListener
    }

    companion object {
        fun onStoreClick(storeListBottomSheet: StoreListBottomSheet, store: Stores) {
            storeListBottomSheet.handleStoreSelected(store)
        }

        /**
         * The casts throw ClassCastException unless the sheet's parent sits in a CoordinatorLayout
         * whose behavior is a BottomSheetBehavior.
         */
        private fun configurePeekHeight(view: View, storeListBottomSheet: StoreListBottomSheet) {
            val parent = view.parent as View
            val layoutParams: CoordinatorLayout.LayoutParams =
                parent.layoutParams as CoordinatorLayout.LayoutParams

            val behavior = layoutParams.behavior as BottomSheetBehavior<*>
            behavior.peekHeight = DimensionUtils.dpToPx(storeListBottomSheet.requireContext(), 350).toInt()
            behavior.isDraggable = false
        }
    }
}
