/*
 * Renders a horizontal strip of promotional banner cards and reports which card is in view.
 * RenderZallaFenList lays the banners out in a LazyRow and builds one ZallaFenView card per entry,
 * passing the list size and the card's position. A flow over the row's layout writes the index of
 * a fully visible card into local state. A second effect passes that index to the selected
 * callback each time it changes.
 */
package checkout.view

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.jalladex.carrefouruae.landeria.R
import com.cysanex.base.R as BaseR
import com.teldatec.models.zallafen.ZallaFenModel
import com.teldatec.models.zallafen.ZallaFenResponseModel
import extensions.trimmed
import app.logging.Logger
import app.typography2.bodyRegular
import app.typography2.titleLarge

@Composable
fun ZallaFenView(
    data: ZallaFenModel,
    lastIndex: Int,
    currentIndex: Int
) {

    // lastIndex receives the banner count, so with two or more banners each card takes 80% of the
    // width and part of the next card stays visible.
    val cardWidthFactor = if (lastIndex > 1) 0.8f else 1f

    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp.value
    // This subtracts 16dp of margin on each side. For example, a 400dp screen gives 368dp, and
    // with several banners that becomes 294.4dp per card.
    val screenWidthMinusMargins = screenWidthDp - (16 * 2)


    val brushBlue = colorResource(id = R.color.blue)

    // These defaults stay in effect when a colour string fails to parse, so a bad value logs an
    // error instead of breaking the card.
    var backgroundColor: Color = brushBlue
    var freshTextColor: Color = Color.Black
    var benefitsColor: Color = Color.Black
    // Each colour is parsed in its own try block, so one bad string does not reset the other two
    // colours.
    try {

        backgroundColor = Color(android.graphics.Color.parseColor(data.backgroundColor))
    } catch (e: Exception) {
        Logger.error("Unknown color: ${e.message}")
    }
    try {
        freshTextColor = Color(android.graphics.Color.parseColor(data.titleFontColor))
    } catch (e: Exception) {
        Logger.error("Unknown color: ${e.message}")
    }
    try {
        benefitsColor = Color(android.graphics.Color.parseColor(data.subtitleFontColor))
    } catch (e: Exception) {
        Logger.error("Unknown color: ${e.message}")
    }
    // The placeholder drawable is shown while the image loads.
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(LocalContext.current)
            .data(data.imageUrl)
            .placeholder(BaseR.drawable.ic_placeholder)
            .crossfade(false)
            .build()
    )
    // The 8dp end padding acts as the gap between cards, and the last card (index lastIndex - 1)
    // gets none.
    Row(
        modifier = Modifier
            .padding(end = if (currentIndex < lastIndex - 1) 8.dp else 0.dp)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(8.dp)
            )
            .width((screenWidthMinusMargins * cardWidthFactor).dp)
            .wrapContentHeight()
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The width is clamped between 10dp and 50dp at a fixed 30dp height, so wide or narrow
        // icons cannot push the text column out of place.
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier
                .padding(end = 8.dp)
                .height(30.dp)
                .widthIn(min = 10.dp, max = 50.dp),
        )
        Column {
            Text(
                text = data.title?.trimmed(1) ?: "",
                color = freshTextColor,
                maxLines = 2,
                style = titleLarge,
            )
            Text(
                text = data.subtitle?.trimmed(1) ?: "",
                color = benefitsColor,
                fontSize = 8.sp,
                maxLines = 2,
                style = bodyRegular
            )
        }
    }
}

@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun RenderZallaFenList(zallaFenResponseModel: ZallaFenResponseModel, selected : (Int) -> Unit) {
    val banners = zallaFenResponseModel.banners
    // With no banners, nothing is composed and the callback is never invoked.
    if (banners.isNullOrEmpty()) return


    val listState = rememberLazyListState()
    // The value starts at -1 so that no selection is reported until some card lies fully inside
    // the viewport.
    var selectedPosition by remember { mutableStateOf(-1) }
    // Keyed on listState, this collector is started once per remembered list state and re-runs on
    // every scroll or layout change.
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }
            .collect { visibleItems ->
                // The last item lying fully inside the viewport becomes the selected one
                visibleItems.forEach { item ->
                    val itemStart = item.offset
                    val itemEnd = item.offset + item.size
                    val start = listState.layoutInfo.viewportStartOffset
                    val end = listState.layoutInfo.viewportEndOffset
                    // Only cards fully between the viewport start and end count. Items are visited
                    // in order, so when two cards fit, the later index wins.
                    if (itemStart >= start && itemEnd <= end) {
                        selectedPosition = item.index

                    }
                }
            }
    }

    ComposePagerSnapHelper(200.dp) { state ->
        LazyRow (
            state = listState,
        ) {

            items(
                count = banners.size,
            ) { index ->

                ZallaFenView(
                    banners[index],banners.size, index)
            }
        }
    }


    // The effect restarts only when the value changes, so repeated emissions of the same index
    // call selected only once.
    LaunchedEffect(selectedPosition) {
        // Check that it is within bounds
        if (selectedPosition >= 0 && selectedPosition < banners.size) {

            selected(selectedPosition)
        }
    }
}
