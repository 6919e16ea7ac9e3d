/*
 * Hosts a Compose screen inside a resizable bottom sheet that switches between a pick-up store
 * list and a delivery time slot view. Callers set it up through showForStores or showForSlots,
 * which store data and callbacks in fields and then show the sheet. Only isStoreMode is Compose
 * state, so changing it redraws the content, which then reads the plain fields. Picking a store
 * updates selectedStore and reports the store. Picking a slot records confirmedLevel, reports the
 * slot with the store name and closes the sheet.
 */
package app.checkout.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.analytics4.ResizableBottomSheetFragment
import com.jalladex.persistence.data.checkout.shipment.Store
import com.jalladex.persistence.data.checkout.slot.AllDeliverySlots
import com.jalladex.persistence.data.checkout.slot.DeliverySlotLevel2
import com.cysanex.base.R

class StoreAndSlotSelectionBottomSheet : ResizableBottomSheetFragment() {
    companion object {
        private const val TAG = "CHANGE_DELIVERY_TYPE"
    }

    /**
     * Starting false means a sheet shown without either show method opens on the slot view.
     */
    private var isStoreMode = mutableStateOf(false) // Mutable state to control switching

    private var level: DeliverySlotLevel2? = null
    private var slots: List<AllDeliverySlots>? = null
    var selectedStore: Store? = null
    private var isEditable = false
    var confirmedLevel: DeliverySlotLevel2? = null


    private var onSelectStoreClick: ((Store) -> Unit)? = null
    private var stores: ArrayList<Store>? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetRoundCornerDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).also {
            it.setContent {
                val scrollState = rememberScrollState()

                // Draggability changes only while a scroll is in progress. The sheet can be
                // dragged only when the list sits at the top (value 0), so a downward drag
                // mid-list scrolls the content instead of collapsing the sheet.
                if (scrollState.isScrollInProgress) {
                    setDraggable(scrollState.value == 0)
                }

                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .verticalScroll(scrollState)
                ) {

                    // A null or empty store list falls back to the slot view even in store mode.
                    // The slot view's pick-up action sets isStoreMode to true, so it switches
                    // views without a new show call.
                    if (isStoreMode.value && !stores.isNullOrEmpty()) { // Key Logic: Show Pick-Up Location View
                        PickUpLocationBottomSheet(stores ?: arrayListOf(), selectedStore, {
                            // The callback gives a position, which is mapped back into the same
                            // stores list. isStoreMode is not reset here, so the store list stays
                            // on screen after a pick.
                            stores?.get(it)?.let { store ->
                                selectedStore = store
                                onSelectStoreClick?.invoke(store)
                            }
                        })
                    } else {
                        // Default View
                        showTimeSlotBottomSheet(selectedStore?.displayName,
                            level,
                            slots = slots,
                            showPickUpLocationView = {
                                isStoreMode.value = true
                            },
                            isEditable = isEditable,
                            hide = {
                                dismissAllowingStateLoss()
                            },
                            onSlotClick = {
                                confirmedLevel = it
                                onSlotClick?.invoke(it, selectedStore?.name ?: "")
                                dismiss()
                            })
                    }

                }

            }
        }
    }

    /**
     * Receives the chosen slot and selectedStore's name, or an empty string when no store is set.
     */
    private var onSlotClick: ((DeliverySlotLevel2, String) -> Unit)? = null
    fun showForStores(
        supportFragmentManager: FragmentManager,
        stores: ArrayList<Store>,
        store: Store?,
        onSelectStoreClick: ((Store) -> Unit)
    ) {
        isStoreMode.value = true
        this.stores = stores
        this.onSelectStoreClick = onSelectStoreClick
        this.selectedStore = store

        // When the sheet is already attached, only the fields change, and the visible content
        // follows through isStoreMode.
        if (!isAdded) {
            show(supportFragmentManager, TAG)
        }
    }

    fun showForSlots(
        supportFragmentManager: FragmentManager,
        level: DeliverySlotLevel2?,
        slots: List<AllDeliverySlots>?,
        store: Store? = null,
        isEditable: Boolean = false,
        onClick: (DeliverySlotLevel2, String) -> Unit

    ) {
        this.isEditable = isEditable
        this.selectedStore = store
        // Forces the slot view even if an earlier showForStores call left the sheet in store mode.
        isStoreMode.value = false

        this.level = level
        this.slots = slots
        this.onSlotClick = onClick

        if (!isAdded) {
            show(supportFragmentManager, TAG)
        }
    }

    /**
     * Returns an empty string when no store is selected, matching the name passed to onSlotClick.
     */
    fun getSelectedStoreName(): String = selectedStore?.name ?: ""

    private fun setDraggable(draggable: Boolean) {
        // The safe call skips the change while behavior is null.
        behavior?.isDraggable = draggable
    }

}
