/*
 * Renders a chooser between self-pickup and delivery for an order. The currently selected option
 * is drawn first, then a divider, then optionally the other option. The main composable decides
 * the order from preference.isPickup and preference.isDelivery, and the two show flags decide
 * whether the alternative appears at all. Both option composables send taps to onPreferenceUpdate,
 * with true meaning pickup and false meaning delivery, while store and address edits go through
 * onStoreChange and onAddressChange. No selection state is kept here, so the caller must pass a
 * new preference for the view to reflect a changed choice.
 */
package feature.address.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.impression.composeStringResource
import app.store.Stores
import app.theme2.AppColors
import app.typography2.resolveFontFamily
import com.jalladex.carrefour.instore.util.ScreenType
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.local.FtgOrderPreference
import compose.modifier.noRippleClickable
import instore.compose.InstoreStoreView

@Composable
fun FtgOrderCollectionPreferenceView(
    store: Stores,
    preference: FtgOrderPreference,
    showPickupBelow: Boolean,
    showDeliveryBelow: Boolean,
    onCancel: () -> Unit,
    onAddressChange: (Boolean) -> Unit,
    onStoreChange: () -> Unit,
    onPreferenceUpdate: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        Header(onCancel)
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AppColors.getDividerColor())
        )
        // The first true branch wins, so pickup is drawn on top if both flags are set. If neither
        // flag is set, no option is drawn above the divider.
        when {
            preference.isPickup -> FtgPickupItem(preference, onPreferenceUpdate)
            preference.isDelivery -> FtgDeliveryItem(preference, store, onStoreChange, onAddressChange, onPreferenceUpdate)
        }
        Spacer(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 24.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(AppColors.getDividerColor())
        )
        // For example, with pickup selected and showDeliveryBelow true, pickup sits above the
        // divider and delivery below it. With pickup selected and only showPickupBelow true,
        // nothing is drawn below, because each branch requires the flag for the opposite option.
        if (preference.isPickup && showDeliveryBelow) {
            FtgDeliveryItem(preference, store, onStoreChange, onAddressChange, onPreferenceUpdate)
        } else if (preference.isDelivery && showPickupBelow) {
            FtgPickupItem(preference, onPreferenceUpdate)
        }
        Spacer(modifier = Modifier.size(50.dp))
    }
}

@Composable
private fun Header(onCancel: () -> Unit) {
    // SpaceBetween pushes the title to the start and the close icon to the end of the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = composeStringResource(id = R.string.ftg_delivery_address_label),
            color = AppColors.getColor75(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = resolveFontFamily(),
            lineHeight = 24.sp
        )
        // The close icon has an empty content description and calls onCancel without any ripple
        // feedback.
        Image(
            painter = painterResource(id = R.drawable.ftg_ic_cross_1),
            contentDescription = "",
            modifier = Modifier.noRippleClickable { onCancel() }
        )
    }
}

@Composable
private fun SectionHeading(
    title: String,
    actionText: String? = null,
    onActionClick: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight lets the title take all the width left over, which keeps the action text
        // pinned at the right edge even for long titles.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = AppColors.getColor76(),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 2.sp,
            fontFamily = resolveFontFamily(),
            lineHeight = 14.sp
        )
        // The action text is only clickable when a handler is given
        if (!actionText.isNullOrBlank()) {
            Text(
                text = actionText,
                modifier = if (onActionClick != null) Modifier.noRippleClickable { onActionClick() } else Modifier,
                color = AppColors.getColor54(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = resolveFontFamily(),
                lineHeight = 21.sp
            )
        }
    }
}

@Composable
private fun FtgPickupItem(
    preference: FtgOrderPreference,
    onPreferenceUpdate: (Boolean) -> Unit
) {
    // The pickup heading is given no action text, so it never shows a change link.
    SectionHeading(composeStringResource(R.string.ftg_self_pickup_label).uppercase())
    FtgPreferenceView(
        borderColor = preferenceColor(preference.isPickup),
        iconId = R.drawable.ftg_ic_self_pickup,
        title = composeStringResource(R.string.ftg_self_pickup_label),
        titleColor = preferenceTint(preference.isPickup),
        subtitle = composeStringResource(R.string.ftg_max_prep_time)
    ) {
        // The pickup card reports true on every tap, even when pickup is already the selected
        // option.
        onPreferenceUpdate(true)
    }
}

@Composable
private fun FtgDeliveryItem(
    preference: FtgOrderPreference,
    store: Stores,
    onStoreChange: () -> Unit,
    onAddressChange: (Boolean) -> Unit,
    onPreferenceUpdate: (Boolean) -> Unit
) {
    SectionHeading(
        title = composeStringResource(R.string.ftg_delivery_from_label).uppercase(),
        actionText = preference.pickup?.takeIf { it.changeAllowed }?.let {
            composeStringResource(R.string.ftg_change)
        },
        onActionClick = onStoreChange
    )
    InstoreStoreView(
        store = store,
        modifier = Modifier.padding(horizontal = 16.dp),
        target = ScreenType.MFTG_LIST,
        onStoreClick = null,
        listener = null
    )
    SectionHeading(
        title = composeStringResource(R.string.ftg_delivery_to_label).uppercase(),
        actionText = preference.delivery?.takeIf { it.changeAllowed }?.let {
            composeStringResource(R.string.ftg_change)
        },
        onActionClick = { onAddressChange(false) }
    )
    val address = preference.delivery?.address
    // A missing delivery entry and a delivery entry without an address both lead here, showing the
    // add-address row instead of a selectable card.
    if (address == null) {
        FtgAddNewAddressView(
            AppColors.getColor54(),
            R.drawable.ftg_ic_address_new,
            composeStringResource(R.string.ftg_add_new_address)
        ) {
            onAddressChange(true)
        }
    } else {
        // A null label becomes an empty title, which also selects the map pin icon in
        // addressIconRes.
        val label = address.addressLabel.orEmpty()
        FtgPreferenceView(
            borderColor = preferenceColor(preference.isDelivery),
            iconId = addressIconRes(label),
            title = label,
            titleColor = preferenceTint(preference.isDelivery),
            subtitle = preference.delivery!!.addressWithPhone
        ) {
            onPreferenceUpdate(false)
        }
    }
}

@Composable
private fun FtgPreferenceView(
    borderColor: Color,
    iconId: Int,
    title: String,
    titleColor: Color,
    subtitle: String,
    onClick: () -> Unit = {}
) {
    // Modifier order matters here. The outer 16dp padding insets the border from the screen edges,
    // the click area covers only the bordered box, and the inner 12dp padding spaces the content
    // inside the border.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .border(1.dp, borderColor, RoundedCornerShape(8.dp))
            .noRippleClickable { onClick() }
            .padding(12.dp)
    ) {
        // The icon is tinted with the title colour, so it follows the selected or unselected
        // state.
        Image(
            painter = painterResource(id = iconId),
            contentDescription = "",
            colorFilter = ColorFilter.tint(titleColor)
        )
        Column(
            modifier = Modifier.padding(start = 8.dp)
        ) {
            Text(
                text = title,
                color = titleColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = resolveFontFamily(),
                lineHeight = 21.sp
            )
            Spacer(modifier = Modifier.size(4.dp))
            Text(
                text = subtitle,
                color = AppColors.getColor52(),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = resolveFontFamily(),
                lineHeight = 18.sp
            )
        }
    }
}

@Composable
private fun FtgAddNewAddressView(
    color: Color,
    iconId: Int,
    label: String,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .noRippleClickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = iconId),
            contentDescription = "",
            colorFilter = ColorFilter.tint(color)
        )
        Text(
            text = label,
            modifier = Modifier.padding(start = 6.dp),
            color = color,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = resolveFontFamily(),
            lineHeight = 21.sp
        )
    }
}

/**
 * Selected options use the same colour for title, icon and border. Unselected options differ: the
 * tint uses one colour and the border another.
 */
private fun preferenceTint(selected: Boolean): Color = if (selected) AppColors.getColor54() else AppColors.getColor75()

private fun preferenceColor(selected: Boolean): Color = if (selected) AppColors.getColor54() else AppColors.getColor59()

// Picks the address icon from keywords in the address label
private fun addressIconRes(label: String): Int {
    // Lowercasing makes the keyword match case-insensitive. Because home is checked first, a label
    // such as "Home Office" gets the home icon. A label with neither keyword, including an empty
    // one, falls back to the map pin drawable from the instore style resources.
    val normalized = label.lowercase()
    return when {
        normalized.contains("home") -> R.drawable.ftg_ic_address_home
        normalized.contains("office") -> R.drawable.ftg_ic_address_office
        else -> com.jalladex.carrefour.instore.style.R.drawable.instore_ic_map_pin
    }
}
