/*
 * Renders one store as a horizontal row: a map pin, a text column with the store's name, an
 * optional distance and an opening-hours status, and a directions icon at the end. The row gets a
 * click handler only when onStoreClick is given, and that callback is skipped while store.isClosed
 * is true. The hours status picks one of three texts by comparing startingHours and closingHours.
 * Both values are parsed as "HH:mm:ss" and shown as "hh:mm a". The directions icon passes the same
 * store to listener.openStoreDirections, separately from the row click and whether or not the
 * store is closed.
 */
package instore.compose

import listener.StoreActionListener
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalladex.carrefour.instore.style.R
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefour.instore.util.ScreenType
import com.cysanex.base.utils.DateUtils
import java.util.Locale
import app.impression.composeFormattedStringResource as stringResource
import compose.modifier.noRippleClickable
import app.store.Stores
import app.theme2.AppColors
import app.fonts.appFontFamily
import com.cysanex.base.R as BaseR

/**
 * hideDistance removes the distance line. A null onStoreClick leaves the row without a click
 * handler, and a null listener makes a tap on the directions icon do nothing.
 */
@Composable
fun InstoreStoreView(
    store: Stores,
    modifier: Modifier = Modifier,
    hideDistance: Boolean = false,
    target: ScreenType,
    onStoreClick: (() -> Unit)? = null,
    listener: StoreActionListener?,

    ) {

    val rowModifier = modifier.fillMaxWidth()
    Row(
        modifier = rowModifier
            .then(onStoreClick?.let {
                // The handler stays attached while the store is closed but does not call the
                // callback, so a tap on a closed store has no effect.
                Modifier.noRippleClickable {
                    if (!store.isClosed) it.invoke()
                }
            } ?: Modifier),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically

    ) {

        // weight(1f) gives this inner row all the width left after the 34dp directions icon and
        // the 8dp spacing, which keeps the icon pinned to the end of the outer row.
        Row(modifier = Modifier.height(IntrinsicSize.Max).weight(1f)) {

            Image(
                painter = painterResource(id = R.drawable.ic_mappin),
                contentDescription = ""
            )
            Spacer(modifier = Modifier.size(12.dp))

            Column() {
                // The name is fixed at 250dp and limited to one line, so a long name is cut off
                // with an ellipsis; a null name shows as empty text.
                Text(
                    text = store.storeName ?: "",
                    modifier = Modifier
                        .padding(bottom = 2.dp)
                        .width(250.dp),

                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily(),
                    lineHeight = 21.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                if (!hideDistance) {
                    // A null distance is shown as "0". The text is the distance, a space, then the
                    // km unit string, so "3.2" becomes "3.2" followed by that unit.
                    Text(
                        text = ((store.distanceFromStore ?: "0") + " " + stringResource(id = R.string.scng_Km)),
                        modifier = Modifier.padding(bottom = 2.dp),
                        color = AppColors.getColor52(),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily(),
                        lineHeight = 18.sp,
                    )
                }
                // The status line appears only when InStoreHelper accepts both startingHours and
                // closingHours; if either is rejected, no hours text is shown at all.
                if (InStoreHelper.isNotNullOrBlank(store.startingHours) && InStoreHelper.isNotNullOrBlank(
                        store.closingHours
                    )
                ) {
                    // The closed check comes before the equal-hours check, so a closed store shows
                    // its opening time and a red closed label even when its start and closing
                    // hours match.
                    if (store.isClosed) {
                        // For example, startingHours "09:30:00" is converted to "09:30 AM" and
                        // placed after the open-message string and a space.
                        val openingTime = (stringResource(id = R.string.instore_store_open_msg) + " "
                                + DateUtils.convertDateFormat(
                            store.startingHours, "HH:mm:ss",
                            "hh:mm a"
                        ))
                        Text(
                            text = openingTime,
                            color = AppColors.getColor52(),
                            fontSize = 12.sp,
                            fontFamily = appFontFamily(),
                            lineHeight = 16.sp,
                        )

                        Text(
                            buildAnnotatedString {
                                withStyle(style = SpanStyle(color = Color.Red, fontWeight = FontWeight.SemiBold)) {
                                    append(stringResource(id = R.string.scng_closed))
                                }
                            },
                            fontSize = 12.sp,
                            fontFamily = appFontFamily(),
                            lineHeight = 16.sp
                        )

                    } else if (store.closingHours == store.startingHours) {
                        // This branch means open around the clock and is reached when the two hour
                        // strings are equal, for example both "00:00:00". The comparison is on the
                        // raw strings, not on parsed times.
                        Text(
                            text = buildAnnotatedString {

                                withStyle(
                                    style = SpanStyle(
                                        color = AppColors.getColor80(),
                                        fontWeight = FontWeight.SemiBold
                                    )
                                ) {
                                    append(stringResource(id = R.string.scng_open_24_hours))

                                }
                            },
                            fontSize = 12.sp,
                            fontFamily = appFontFamily(),
                            lineHeight = 16.sp
                        )


                    } else {
                        // Open with a closing time: the first span is the open label plus a
                        // trailing space, and the second is the closes text in color1.
                        Text(
                            text = buildAnnotatedString {

                                withStyle(
                                    style = SpanStyle(
                                        color = AppColors.getColor80(),
                                        fontWeight = FontWeight.SemiBold
                                    )
                                ) {
                                    append(stringResource(id = R.string.scng_open))
                                    append(" ")
                                }

                                var suffix = ""
                                // For example, "21:00:00" becomes "09:00 PM". The variable is
                                // declared with var because the marker is stripped off below.
                                var closingTime = DateUtils.convertDateFormat(
                                    store.closingHours,
                                    "HH:mm:ss",
                                    "hh:mm a"
                                )
                                // The AM/PM marker is replaced by its localized form
                                if (!closingTime.isNullOrBlank()) {
                                    // For "09:00 PM" this leaves "09:00" and takes the suffix from
                                    // BaseR.string.pm. Any other ending leaves the time as
                                    // formatted and the suffix empty.
                                    if (closingTime.endsWith("AM")) {
                                        suffix = stringResource(id = BaseR.string.am)
                                        closingTime = closingTime.removeSuffix(" AM")
                                    } else if (closingTime.endsWith("PM")) {
                                        suffix = stringResource(id = BaseR.string.pm)
                                        closingTime = closingTime.removeSuffix(" PM")
                                    }
                                }

                                withStyle(
                                    style = SpanStyle(
                                        color = AppColors.color1,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                ) {
                                    // The suffix is uppercased using the device's default locale.
                                    // The final text is the closes string, the time, then the
                                    // suffix, each separated by a space, so an empty suffix leaves
                                    // a trailing space.
                                    val storeClose =
                                        "${
                                            stringResource(id = R.string.scng_closes)
                                        } $closingTime ${suffix.uppercase(Locale.getDefault())}"
                                    append(storeClose)
                                }
                            },
                            fontSize = 12.sp,
                            fontFamily = appFontFamily(),
                            lineHeight = 16.sp
                        )


                    }
                }

            }

        }

        // This click handler is independent of the row's click and ignores isClosed, so directions
        // can be opened for a closed store too.
        Image(
            painter = painterResource(id = R.drawable.ic_direction),
            contentDescription = "",
            modifier = Modifier.size(34.dp).noRippleClickable {
                listener?.openStoreDirections(store)
            }

        )

    }

}
