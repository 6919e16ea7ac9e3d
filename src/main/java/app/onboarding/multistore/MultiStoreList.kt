/*
 * Renders a scrollable list of store cards for choosing a store, each card showing the store name
 * and a line about its opening hours. SetMultiStoreList places one MultiStoreListItem per element
 * of the list and passes the same click callback to each. Each item filters out rapid repeat taps
 * with its own remembered timestamp before calling back with its store. getTimeInfo builds the
 * hours line from the store's closed flag and its starting and closing hour strings, choosing one
 * of four forms.
 */
package app.onboarding.multistore

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.store.Stores
import app.typography2.Typography
import com.jalladex.carrefour.instore.style.R
import com.jalladex.carrefouruae.fendemex.R as ScanR
import com.cysanex.base.R as BaseR
import com.cysanex.base.utils.DateUtils
import fendemex.basket.FendeMexConstants
import app.impression.localizedStringResource
import java.util.Locale

@Composable
fun MultiStoreListItem(store: Stores, onItemClick: (Stores) -> Unit) {
    val isSelected = remember { mutableStateOf(false) }

    // Each card keeps its own last accepted tap time, starting at 0. With a debounce interval of
    // 500 ms, taps at t and t+300 call back only once, and a tap at t+600 is accepted and becomes
    // the new reference.
    var lastClickTime by remember { mutableStateOf(0L) }
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Wall-clock milliseconds, so a change to the device clock can shift the debounce
                // window.
                val currentTime = System.currentTimeMillis()
                if ((currentTime - lastClickTime) >= FendeMexConstants.getClickDebounceInterval()) {
                    lastClickTime = currentTime
                    onItemClick(store)
                }
            },
        shape = RoundedCornerShape(8.dp),
        color = Color.White,
        border = if (isSelected.value) {
            BorderStroke(1.dp, colorResource(ScanR.color.colorPrimaryDark))
        } else {
            BorderStroke(
                1.dp,
                colorResource(BaseR.color.recycler_view_background)
            )
        },
        elevation = 0.dp
    ) {
        Row {
            // The column fills the row's width and is centred vertically, so the 16 dp padding
            // surrounds both text lines.
            Column(
                modifier = Modifier
                    .padding(
                        16.dp
                    )
                    .fillMaxWidth()
                    .align(Alignment.CenterVertically)
            ) {
                Text(
                    text = store.storeName.toString(),
                    style = TextStyle(
                        color = colorResource(ScanR.color.colorPrimaryDark),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = Typography.resolveFontWeight()
                    )
                )
                Text(
                    text = getTimeInfo(store),
                    style = TextStyle(
                        color = colorResource(ScanR.color.black),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = Typography.resolveFontWeight()
                    )
                )
            }
        }
    }
}

@Composable
fun SetMultiStoreList(storeList: List<Stores>, onItemClick: (Stores) -> Unit) {
    // Only visible cards are composed. The list has 16 dp side padding, 12 dp at the top and
    // bottom, and 12 dp gaps between cards.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // No key is given, so remembered per-item state such as the last tap time follows the
        // position in the list rather than the store itself.
        items(storeList) { store ->
            MultiStoreListItem(store, onItemClick)
        }
    }
}

/**
 * This function is composable because it reads resources through composition locals. run lets the
 * parsing branch leave early with return@run and an empty string.
 */
@Composable
fun getTimeInfo(store: Stores) = run {
    val context = LocalContext.current
    // Branch order matters: the closed flag wins over any hours, a missing or blank hour string
    // gives empty text, and only then are the two hour strings compared or parsed.
    when {
        store.isClosed -> buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = Color.Red,
                    fontWeight = FontWeight.SemiBold
                )
            ) {
                append(localizedStringResource(com.jalladex.carrefour.instore.style.R.string.scng_closed))
            }
        }

        store.closingHours.isNullOrBlank() || store.startingHours.isNullOrBlank() -> AnnotatedString(
            ""
        )

        // Identical start and closing strings, for example both "00:00:00", are shown as open 24
        // hours.
        store.closingHours == store.startingHours -> buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = colorResource(ScanR.color.colorPrimary),
                    fontWeight = FontWeight.SemiBold
                )
            ) {
                append(localizedStringResource(com.jalladex.carrefour.instore.style.R.string.scng_open_24_hours))
            }
        }

        else -> {
            val primaryColor = colorResource(ScanR.color.colorPrimary)
            val openText = localizedStringResource(com.jalladex.carrefour.instore.style.R.string.scng_open)

            // The closing hour is reformatted from 24-hour to 12-hour text. If the result is null
            // or blank, the whole function returns empty text. For example, if the converted text
            // is "10:00 PM", the pair becomes "10:00" and the localized PM string.
            val formattedTime = DateUtils.convertDateFormat(
                store.closingHours,
                "HH:mm:ss",
                "hh:mm a"
            )?.takeUnless { it.isBlank() }?.let { convertedTime ->
                when {
                    // Only the AM and PM markers are swapped for localized text. Any other ending
                    // keeps the full converted time and an empty marker.
                    convertedTime.endsWith("AM") -> convertedTime.removeSuffix(" AM") to localizedStringResource(
                        BaseR.string.am
                    )

                    convertedTime.endsWith("PM") -> convertedTime.removeSuffix(" PM") to localizedStringResource(
                        BaseR.string.pm
                    )

                    else -> convertedTime to ""
                }
            } ?: return@run AnnotatedString("")

            var amPmText = formattedTime.second
            val closingTime = formattedTime.first
            val closesText = localizedStringResource(com.jalladex.carrefour.instore.style.R.string.scng_closes)
            // The localized marker is upper-cased with the device's default locale.
            amPmText = amPmText.uppercase(Locale.getDefault())
            // Only the open label and its ". " separator get the primary colour and semi-bold
            // weight. The closes label, the time and the marker use the inherited text style.
            buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = primaryColor,
                        fontWeight = FontWeight.SemiBold
                    )
                ) {
                    append(openText)
                    append(". ")
                }
                append("$closesText $closingTime $amPmText")
            }
        }
    }
}
