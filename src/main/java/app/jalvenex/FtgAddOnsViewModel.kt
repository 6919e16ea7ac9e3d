/*
 * Tracks a quantity from 1 up to 10 (with steps of 1), the base price of a product and the summed
 * price of its selected add-ons, and reports every change as an FtgAddOnsEvent through eventFlow.
 * loadProduct must run first: it sets the price and the add-on list, and selectAddOn does nothing
 * until that list exists. Each quantity or selection change emits a QuantityUpdatedEvent with the
 * new quantity and (base price + add-ons) × quantity. addToCart passes only the current quantity
 * on to the shared cart view model.
 */
package app.jalvenex

import androidx.lifecycle.viewModelScope
import app.galrilia.FtgCartViewModel
import app.belrenix.FtgBaseViewModel
import app.ftg.cart.FtgAddOnsEvent
import content.ContentController
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.relation.GarriRixItem
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.ui.FtgAddOnsUiItem
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.ui.GarriRixUiResponse
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FtgAddOnsViewModel @Inject constructor(
    contentController: ContentController
) : FtgBaseViewModel(contentController) {

    /**
     * Starts at 1, and decreaseQuantity refuses to go lower once this reaches 1.
     */
    private val _quantityState = MutableStateFlow(1)
    val quantityState: StateFlow<Int> = _quantityState.asStateFlow()

    // Unbounded so that no event is lost while there is no collector
    private val _eventChannel = Channel<FtgAddOnsEvent>(Channel.UNLIMITED)
    val eventFlow: Flow<FtgAddOnsEvent> = _eventChannel.receiveAsFlow()

    /**
     * Set by loadProduct; stays 0.0 until then, so totals only cover add-ons.
     */
    private var productPrice: Double = 0.0

    /**
     * Null until loadProduct finishes, which is how selectAddOn knows there is nothing to select
     * yet.
     */
    private var addOns: List<FtgAddOnsUiItem>? = null
    /**
     * Sum of the prices of all selected add-ons across every group, recomputed by selectAddOn.
     */
    private var addOnsTotal: Double = 0.0

    /**
     * Add-ons are charged per unit, e.g. price 10.0, add-ons 2.5 and quantity 3 give (10.0 + 2.5)
     * × 3 = 37.5.
     */
    private fun calculateTotalPrice(): Double {
        return (productPrice + addOnsTotal) * _quantityState.value
    }

    private fun emitQuantityState() {
        emitEvent(
            FtgAddOnsEvent.QuantityUpdatedEvent(
                quantity = _quantityState.value,
                totalPrice = calculateTotalPrice()
            )
        )
    }

    private fun emitEvent(event: FtgAddOnsEvent) {
        // Sends from a coroutine so callers never suspend; with the unlimited channel the send
        // does not wait for a collector.
        viewModelScope.launch {
            _eventChannel.send(event)
        }
    }

    fun showLoading() {
        emitEvent(FtgAddOnsEvent.LoadingEvent)
    }


    fun decreaseQuantity(minimumQuantity: Int) {
        if (_quantityState.value > 1) {
            // The caller passes the step as a negative number (decreaseQuantity(-1)), so it is added.
            _quantityState.value += minimumQuantity
            emitQuantityState()
        } else {
            emitEvent(FtgAddOnsEvent.MinimumQuantityReachedEvent)
        }
    }

    fun increaseQuantity(minimumQuantity: Int) {
        // The bound is checked before adding, so with a step of 1 the quantity tops out at 10.
        if (_quantityState.value < 10) {
            _quantityState.value += minimumQuantity
            emitQuantityState()
        } else {
            emitEvent(FtgAddOnsEvent.MaximumQuantityReachedEvent)
        }
    }

    fun selectAddOn(addOn: FtgAddOnsUiItem) {
        addOns?.let { localAddOns ->
            viewModelScope.launch {
                // The list returned here, not the old one, is edited, stored and sent to the UI.
                val bindableAddOns = settings.copyAddOns(localAddOns)

                val addOnsForSelected = bindableAddOns.filter {
                    it.parentId == addOn.parentId
                }
                // Single-choice groups clear every sibling first, so at most one item in the group
                // stays selected.
                if (!addOn.multiple) {
                    addOnsForSelected.forEach { it.isSelected = false }
                }
                addOnsForSelected.firstOrNull { it.id == addOn.id }?.let { add ->
                    add.isSelected = !addOn.isSelected

                    addOnsTotal = bindableAddOns.filter { it.isSelected }.sumOf {
                        it.price
                    }

                    addOns = bindableAddOns

                    emitEvent(FtgAddOnsEvent.AddOnsLoadedEvent(bindableAddOns))

                    emitQuantityState()
                }
            }
        }
    }

    fun addToCart(sharedViewModel: FtgCartViewModel, productItem: GarriRixItem) {
        sharedViewModel.addToCart(productItem, _quantityState.value)
    }

    fun loadProduct(product: GarriRixUiResponse) {
        viewModelScope.launch {
            productPrice = product.price
            val populatedAddOns =
                withContext(mainScheduler) {
                    // Runs on the base class's mainScheduler; the result replaces any add-ons, and
                    // earlier selections, from a previous load.
                    settings.mapAddOnsUi(product.addons)
                }
            addOns = populatedAddOns
            emitEvent(FtgAddOnsEvent.AddOnsLoadedEvent(populatedAddOns))
            // Quantity is not reset here, so a reload keeps the current count and reprices it.
            emitQuantityState()
        }
    }
}
