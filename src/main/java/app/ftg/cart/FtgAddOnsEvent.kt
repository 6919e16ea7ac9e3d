package app.ftg.cart

import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.ui.FtgAddOnsUiItem

/**
 * What the add-ons sheet's view model tells the sheet: quantity limits, the product added, a new
 * quantity with its total, and the add-on rows to show.
 */
sealed class FtgAddOnsEvent {
    object MaximumQuantityReachedEvent : FtgAddOnsEvent()

    object MinQuantityReachedEvent : FtgAddOnsEvent()

    object MinimumQuantityReachedEvent : FtgAddOnsEvent()

    object LoadingEvent : FtgAddOnsEvent()

    data class QuantityUpdatedEvent(val quantity: Int, val totalPrice: Double) : FtgAddOnsEvent()

    data class AddOnsLoadedEvent(val addOns: List<FtgAddOnsUiItem>) : FtgAddOnsEvent()
}
