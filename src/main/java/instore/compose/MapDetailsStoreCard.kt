/*
 * Draws a fixed-height map card for one store, showing its name, distance, address, an
 * opening-hours line, a building image and a directions button. The card's width comes from the
 * current screen width, and the text column shares its row with the image. The hours line is
 * picked from the store's closed flag and its start and close times, which arrive as "HH:mm:ss"
 * strings and are reformatted to a 12-hour form. The only thing that reports back to the caller is
 * the button, which hands the store to the given StoreActionListener.
 */
package instore.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.color.Color2
import app.impression.composeStringResource
import listener.StoreActionListener
import app.store.Stores
import app.theme2.AppColors
import app.typography2.resolveFontFamily
import com.jalladex.carrefour.instore.style.R
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefour.instore.util.ScreenType
import com.cysanex.base.utils.DateUtils
import java.util.Locale

@Composable
fun MapDetailsStoreCard(
    store: Stores,
    target: ScreenType,
    storeMapClickListener: StoreActionListener
) {
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // screenWidthDp is an Int, and dividing it by 1.3 gives a Double, so a 390 dp screen yields a
    // card 300.0 dp wide.
    val cardWidth = screenWidth / 1.3
    // The background is applied before the padding, so the 16 dp inset stays inside the coloured
    // rounded area. The height is a fixed 200 dp, so very long content is cut off rather than
    // growing the card.
    Column(
        modifier = Modifier
            .background(
                color = AppColors.color82,
                shape = RoundedCornerShape(8.dp)
            )
            .width(cardWidth.dp)
            .height(200.dp)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // weight(1F) gives this column all the row width left after the image and the 8 dp
            // spacing, which keeps the image visible when the texts are long.
            Column(
                modifier = Modifier.height(IntrinsicSize.Max).weight(1F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null name shows as an empty line, and a long name is cut to a single line
                // ending in an ellipsis.
                Text(
                    text = store.storeName ?: "",
                    modifier = Modifier
                        .padding(bottom = 2.dp)
                        .width(250.dp),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = resolveFontFamily(),
                    lineHeight = 20.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // A null distance falls back to "0", so the line reads "0" followed by a space and
                // the kilometre string. A value such as "2.5" is shown unrounded, exactly as
                // given.
                Text(
                    text = (store.distanceFromStore
                        ?: "0") + " " + composeStringResource(R.string.scng_Km),
                    modifier = Modifier.padding(bottom = 2.dp),
                    color = AppColors.color52,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = resolveFontFamily(),
                    lineHeight = 20.sp,
                )

                // The address is capped at two lines with no overflow set, so any extra text is
                // clipped by Text's default behaviour.
                Text(
                    text = store.storeAddress.toString(),
                    modifier = Modifier.padding(bottom = 2.dp),
                    color = AppColors.color52,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = resolveFontFamily(),
                    lineHeight = 20.sp,
                    maxLines = 2
                )

                // The hours block appears only when both times pass InStoreHelper's not-blank
                // check. When either one fails, the card shows no hours line at all.
                if (InStoreHelper.isNotNullOrBlank(store.startingHours)
                    && InStoreHelper.isNotNullOrBlank(store.closingHours)
                ) {
                    // The branches are tried in order, so a store flagged closed always gets the
                    // closed layout, even if its start and close times are equal.
                    when {
                        store.isClosed -> {
                            // The start time is converted from the pattern "HH:mm:ss" to "hh:mm
                            // a", so "09:00:00" would show as "09:00 AM" after the opening
                            // message.
                            Text(
                                text = composeStringResource(R.string.instore_store_open_msg) + " "
                                        + DateUtils.convertDateFormat(
                                    store.startingHours,
                                    "HH:mm:ss",
                                    "hh:mm a"
                                ),

                                color = AppColors.color52,
                                fontSize = 12.sp,
                                lineHeight = 16.sp,
                                fontFamily = resolveFontFamily()
                            )
                            // The red "closed" label goes in a separate Text, so inside this
                            // column it sits on its own line below the opening time.
                            val closedString = buildAnnotatedString {

                                withStyle(
                                    style = SpanStyle(
                                        color = Color.Red,
                                        fontWeight = FontWeight.SemiBold,
                                    )
                                ) {
                                    append(composeStringResource(R.string.scng_closed))
                                }
                            }
                            Text(
                                text = closedString,
                                fontSize = 12.sp,
                                lineHeight = 16.sp,
                                fontFamily = resolveFontFamily()
                            )

                        }

                        // Equal start and close strings, such as "00:00:00" for both, are treated
                        // as a store that is open all day. The times are compared as raw strings,
                        // not as parsed times.
                        store.closingHours == store.startingHours -> {
                            val openString = buildAnnotatedString {

                                withStyle(
                                    style = SpanStyle(
                                        color = AppColors.color80,
                                        fontWeight = FontWeight.SemiBold,
                                    )
                                ) {
                                    append(composeStringResource(R.string.scng_open_24_hours))
                                }
                            }
                            Text(
                                text = openString,
                                fontSize = 12.sp,
                                lineHeight = 16.sp,
                                fontFamily = resolveFontFamily()
                            )
                        }

                        else -> {
                            // The trailing space is appended inside the styled span so that "open"
                            // and the closing-time text are separated once the two annotated
                            // strings are joined.
                            val openString = buildAnnotatedString {

                                withStyle(
                                    style = SpanStyle(
                                        color = AppColors.color80,
                                        fontWeight = FontWeight.SemiBold,
                                    )
                                ) {
                                    append(composeStringResource(R.string.scng_open))
                                    append(" ")
                                }
                            }
                            var amPm = ""
                            // The closing time is reformatted just like the start time above. For
                            // example, "21:30:00" becomes "09:30 PM".
                            var ct = DateUtils.convertDateFormat(
                                store.closingHours,
                                "HH:mm:ss",
                                "hh:mm a"
                            )
                            // Replace the AM/PM suffix with its localized form
                            when {
                                // This checks for "AM" but removes " AM" with a leading space.
                                // With "09:30 AM", for instance, amPm becomes the localized am
                                // string and ct becomes "09:30".
                                !ct.isNullOrBlank() && ct.endsWith("AM") -> {
                                    amPm = composeStringResource(com.cysanex.base.R.string.am)
                                    ct = ct.removeSuffix(" AM")
                                }

                                // This follows the same steps for PM. If neither marker matches,
                                // amPm stays empty and ct keeps its full text, which leaves a
                                // trailing space in the final line.
                                !ct.isNullOrBlank() && ct.endsWith("PM") -> {
                                    amPm = composeStringResource(com.cysanex.base.R.string.pm)
                                    ct = ct.removeSuffix(" PM")
                                }
                            }
                            val timeString = buildAnnotatedString {


                                withStyle(
                                    style = SpanStyle(
                                        color = AppColors.color31,
                                        fontWeight = FontWeight.Normal,
                                    )
                                ) {
                                    // The localized marker is upper-cased using the device's
                                    // default locale, so "pm" prints as "PM" and the line reads,
                                    // for example, "closes" followed by "09:30 PM".
                                    append(
                                        composeStringResource(R.string.scng_closes) +
                                                " " + ct +
                                                " " + amPm.uppercase(Locale.getDefault())
                                    )
                                }
                            }

                            // plus joins the two annotated strings and keeps each span's style, so
                            // "open" shows in colour 80 semibold and the closing part in colour 31
                            // normal weight.
                            Text(
                                text = openString.plus(timeString),
                                fontSize = 12.sp,
                                lineHeight = 16.sp,
                                fontFamily = resolveFontFamily()
                            )
                        }

                    }
                }
            }


            // The empty content description marks the building image as decorative for
            // accessibility services.
            Image(
                painter = painterResource(R.drawable.ic_store_building),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 4.dp)
            )
        }

        Spacer(
            modifier = Modifier
                .height(16.dp)
        )
        // The click passes the whole Stores object to openStoreDirections. This is the card's only
        // callback into the listener.
        Button(
            onClick = { storeMapClickListener.openStoreDirections(store) },
            modifier = Modifier
                .width(140.dp)
                .height(35.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color2.palette.buttonColor,
                contentColor = Color.White
            )

        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The pin icon has a null description because the label next to it already states
                // what the button does.
                Icon(
                    painter = painterResource(id = R.drawable.instore_pin),
                    contentDescription = null,
                    modifier = Modifier
                        .size(12.dp)
                )
                // The button is a fixed 140 by 35 dp, so a longer translated label is cut to one
                // line with an ellipsis.
                Text(
                    text = composeStringResource(R.string.instore_take_me_to_store),
                    fontFamily = resolveFontFamily(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }

    }
}
