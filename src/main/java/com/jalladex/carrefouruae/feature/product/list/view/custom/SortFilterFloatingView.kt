/*
 * Draws a floating rounded pill holding an optional filter button and an optional sort button.
 * Each button reports taps through its own callback, with no ripple. The filter side shows a white
 * filter icon while no filter applies, and otherwise a white circular badge with the active filter
 * count. A thin divider sits between the buttons only when both are shown.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import app.impression.composeStringResource
import app.font.FontFamilyBuilder
import app.font.FontSet
import androidx.compose.ui.text.font.FontWeight
import app.typography.TextStyleBuilderImpl
import compose.modifier.noRippleClickable
import app.color.Color2
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.landeria.R as LanderiaR

/**
 * Floating pill with the filter and sort buttons of a product list.
 */
@Composable
fun SortFilterFloatingView(
    showSort: Boolean,
    showFilter: Boolean,
    filterQueryString: String,
    defaultFilterValue: String,
    filterCount: Int,
    onFilterClick: () -> Unit,
    onSortClick: () -> Unit
) {
    // The semibold style is shared by the filter and sort titles, and it is rebuilt on every
    // recomposition.
    val textStyle = TextStyleBuilderImpl().withFontDetail(
        FontSet(FontWeight.SemiBold)
    ).build()
    // The count badge uses the regular weight of the default font family, so it reads lighter than
    // the titles.
    val countStyle = TextStyleBuilderImpl().withFontDetail(
        FontFamilyBuilder().build()
            .regular()
    ).build()
    // Padding comes before height, so the 12dp acts as a transparent margin around a 48dp-tall
    // pill. A 40dp corner radius is more than half that height, which rounds both ends fully.
    Surface(
        modifier = Modifier
            .semantics(mergeDescendants = false) {
                // Marking a traversal group keeps accessibility focus moving through the filter
                // and sort controls together. Because mergeDescendants is false, each button stays
                // separately focusable.
                isTraversalGroup = true
            }
            .padding(12.dp)
            .height(48.dp)
            .wrapContentWidth(),
        shape = RoundedCornerShape(40.dp),
        color = Color(2667577344),
        elevation = 0.dp
    ) {
        Box(modifier = Modifier.wrapContentWidth(), contentAlignment = Alignment.Center) {
            Row(
                modifier = Modifier.align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The filter button and the divider that follows it are composed only when
                // showFilter is true.
                if (showFilter) {
                    Row(
                        modifier = Modifier
                            .testTag("filter_button")
                            .noRippleClickable { onFilterClick() },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // An empty resolved string drops the title, so the button shrinks to its
                        // icon or badge. The resource is resolved once here and again for the
                        // text.
                        if (composeStringResource(R.string.filter).isNotEmpty()) {
                            Text(text = composeStringResource(R.string.filter),
                                modifier = Modifier
                                    .testTag("filter_title")
                                    .padding(
                                        start = 16.dp,
                                        top = 0.dp,
                                        end = 4.dp,
                                        bottom = 0.dp
                                    ),
                                color = Color2.value.getValue(),
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = textStyle
                            )
                        }

                        // The badge needs both a non-default query and a nonzero count. For
                        // example, filterCount 3 with filterQueryString equal to
                        // defaultFilterValue still shows the plain icon.
                        if (filterQueryString == defaultFilterValue || filterCount == 0) {
                            Image(
                                painter = painterResource(id = LanderiaR.drawable.ic_filter_blue),
                                contentDescription = "",
                                modifier = Modifier
                                    .testTag("filter_icon")
                                    .padding(12.dp),
                                alignment = Alignment.Center,
                                colorFilter = ColorFilter.tint(Color.White)
                            )
                        } else {
                            // The badge path replaces the icon's 12dp padding with this row plus
                            // the trailing 8dp spacer, so the button width changes with the filter
                            // state.
                            Row(
                                modifier = Modifier.wrapContentWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // A 20dp square with a 10dp corner radius renders as a white
                                // circle, and the count is centred inside it.
                                Box(
                                    modifier = Modifier
                                        .width(20.dp)
                                        .height(20.dp)
                                        .background(
                                            Color.White,
                                            RoundedCornerShape(10.dp)
                                        ),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The count is shown exactly as filterCount.toString(), on one
                                    // line.
                                    Text(
                                        text = filterCount.toString(),
                                        modifier = Modifier
                                            .testTag("filter_count")
                                            .wrapContentWidth(),
                                        color = Color(2281701376),
                                        textAlign = TextAlign.Center,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = countStyle
                                    )
                                }
                            }
                            // The spacer gives the badge room before the divider or the pill's
                            // edge. fillMaxHeight lets it span the row.
                            Spacer(
                                modifier = Modifier
                                    .width(8.dp)
                                    .fillMaxHeight()
                            )
                        }
                    }

                    // The 1dp divider stretches to the row's height. It appears only when a sort
                    // button follows.
                    if (showSort) {
                        Spacer(
                            modifier = Modifier
                                .width(1.dp)
                                .background(colorResource(id = R.color.background_white_light_grey))
                                .fillMaxHeight()
                        )
                    }
                }
                // The sort button depends only on showSort. If both flags are false, the pill is
                // still drawn with its size and padding but holds nothing.
                if (showSort) {

                    Row(
                        modifier = Modifier
                            .testTag("sort_button")
                            .noRippleClickable { onSortClick() },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // The sort title follows the same rule: an empty resolved string leaves
                        // only the icon.
                        if (composeStringResource(R.string.sort).isNotEmpty()) {
                            Text(text = composeStringResource(R.string.sort),
                                modifier = Modifier
                                    .padding(
                                        start = 16.dp,
                                        top = 0.dp,
                                        end = 4.dp,
                                        bottom = 0.dp
                                    )
                                    .testTag("sort_title"),
                                color = Color.White,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = textStyle
                            )
                        }
                        // The two padding calls stack, giving 12dp on every side plus another 8dp
                        // at the end. That leaves 20dp of trailing space before the pill's rounded
                        // edge.
                        Image(
                            painter = painterResource(id = LanderiaR.drawable.ic_sortby_blue),
                            contentDescription = "",
                            modifier = Modifier
                                .testTag("sort_icon")
                                .padding(12.dp)
                                .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
                            alignment = Alignment.Center,
                            colorFilter = ColorFilter.tint(Color.White)
                        )
                    }
                }
            }
        }
    }
}
