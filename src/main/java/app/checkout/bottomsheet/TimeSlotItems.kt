/*
 * TimeSlotItems is a function on LazyListScope that adds one date row per slot entry. It shares
 * two MutableState objects with its caller. Clicking a row that is not selected stores that row's
 * index in selectedIndex and puts that slot's level-2 list into levels, so any composable reading
 * levels redraws with the new day's slots.
 */
package app.checkout.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.jalladex.persistence.data.checkout.slot.AllDeliverySlots
import com.jalladex.persistence.data.checkout.slot.DeliverySlotLevel2

class TimeSlotItems(
    private val slots: List<AllDeliverySlots>?,
    private val selectedIndex:MutableState<Int>,
    private val levels:MutableState<List<DeliverySlotLevel2>?>
):(LazyListScope)->Unit{

    override fun invoke(scope: LazyListScope) =scope.run{
        // A null slots list yields zero rows.
        items(slots?.size?:0) {index->
            val date=slots?.get(index)?.value?.deliverySlotLevel2?.firstOrNull()?.deliveryDate?:""
            val day=slots?.get(index)?.value?.deliverySlotLevel2?.firstOrNull()?.dayOfWeek?:""

            Box {
                // The selected row has no click handler, so tapping it again leaves selectedIndex
                // and levels unchanged.
                if (selectedIndex.value==index) {
                    showDateSlotSelectedView(date, day)
                } else {
                    showDateSlotView(
                        date,
                        day,
                        onDateSlotClick = {
                            selectedIndex.value = index
                            levels.value = slots?.get(index)?.value?.deliverySlotLevel2
                        })

                }
            }
        }

    }

}
