/*
 * Renders the body of a pickup-store bottom sheet inside a caller's Column: a centred heading, a
 * panel showing the current store, a warning banner, and then one tappable row per store. The
 * preselected store is matched to the list by name, and that row is drawn filled and highlighted
 * while the others are outlined. Taps are reported only as an index into the stores list, so the
 * caller looks up the chosen Store itself and decides what to do with it.
 */
package app.checkout.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalladex.carrefouruae.landeria.R
import com.jalladex.persistence.data.checkout.shipment.Store
import app.impression.composeStringResource
import app.theme2.AppColors
import app.typography2.Typography

/**
 * Draws a tinted info icon beside the warning label inside a rounded, tinted box; top alignment
 * keeps the icon level with the first line when the label wraps.
 */
@Composable
private fun CncWarningInfo() {
    Row(
        modifier = Modifier
            .background(
                colorResource(R.color.colorFDF3E7),
                RoundedCornerShape(10.dp),
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = com.cysanex.base.R.drawable.ic_info_icon),
            contentDescription = "",
            colorFilter = ColorFilter.tint(
                colorResource(
                    id = com.cysanex.base.R.color.delivery_slot_color,
                ),
            ))
        Text(
            composeStringResource(id = com.teldatec.features.cart.R.string.cnc_warning_label),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp),
            lineHeight = 18.sp,
            style = Typography.subtitleMedium
        )
    }

}

/**
 * Shows a caption above the given store's displayName in a filled rounded box, with a trailing
 * 16dp spacer that separates it from the warning banner below.
 */
@Composable
private fun CurrentlySelectedStore(
    store: Store
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {

        Text(
            composeStringResource(id = com.teldatec.features.cart.R.string.currently_selected_store),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            style = Typography.bodyRegular.copy(color = AppColors.color15)
        )

        Text(
            store.displayName,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    AppColors.color49, RoundedCornerShape(10.dp),
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
            style = Typography.captionSmall
        )
        Spacer(modifier = Modifier.size(16.dp))

    }

}

@Composable
fun ColumnScope.PickUpLocationBottomSheet(
    stores: ArrayList<Store>,
    store: Store? = null,
    onClick: (selectedStoreIndex: Int) -> Unit
) {
    // Matching is by name, not by object equality; for example with store names A, B, C and a
    // store named B the index is 1. The index is -1 when store is null or its name is absent, so
    // no row is highlighted even though the panel still shows a store.
    val selectedStoreIndex =
        if (store != null) stores.indexOfFirst { it.name == store.name } else -1

    // The ColumnScope receiver is what makes align(CenterHorizontally) available here.
    Text(
        composeStringResource(id = com.teldatec.features.cart.R.string.select_store),
        modifier = Modifier
            .padding(bottom = 20.dp)
            .align(Alignment.CenterHorizontally),
        style = Typography.inputHint
    )

    // Falls back to the first store when store is null, and then throws IndexOutOfBoundsException
    // when stores is empty, so such callers must pass at least one store.
    CurrentlySelectedStore(store = store ?: stores[0])

    CncWarningInfo()

    // Gap between the warning banner and the store list.
    Spacer(modifier = Modifier.size(16.dp))

    // Rows are reported by their position in stores, so the caller must index the same list it
    // passed in.
    stores.forEachIndexed { index, store ->
        if (index == selectedStoreIndex) {
            // Modifier order matters here: the bottom padding sits outside the coloured box, the
            // 16dp padding is inside it, and clickable comes last, so only the text area inside
            // that padding reacts to taps.
            Text(
                store.displayName,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
                    .background(
                        colorResource(com.cysanex.base.R.color.colorPrimary),
                        RoundedCornerShape(10.dp)
                    )
                    .padding(all = 16.dp)
                    .clickable(role = Role.Button) {
                        // Tapping the already selected row still reports its index.
                        onClick(index)
                    },
                color = Color.White,
                style = Typography.headlineMedium
            )
        } else {
            // Here clickable sits between the border and the inner padding, so the whole bordered
            // box, padding included, is tappable.
            Text(
                store.displayName,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
                    .border(
                        1.dp,
                        AppColors.color50,
                        RoundedCornerShape(10.dp)
                    )
                    .clickable(role = Role.Button) {
                        onClick(index)
                    }.padding(all = 16.dp),
                style = Typography.captionSmall
            )
        }

    }
}
