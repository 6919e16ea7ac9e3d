/*
 * The caller owns the search text and the predictions. The text comes in as searchText and is
 * changed only through onTextChange, and predictions arrive in uiState after fetchPredictions. The
 * composable itself keeps just two remembered flags, isFocused and wasFocused. isFocused decides
 * whether the prediction list shows and is the focus value sent with each state report.
 */
package app.searchlocation

import address.form.StyleSpanHolder
import address.ui.stateless.SearchLocationUIState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import app.color.Color2
import app.impression.localizedStringResource
import com.jalladex.carrefouruae.address.R
import dimens.AppDimens

/**
 * The map's place search: a text field over the map with the Places predictions listed under it
 * while it has focus. Typing reports the text and asks for predictions; picking a prediction, a
 * focus change and typing are reported through onStateChange(isItemSelected, isFocused, text).
 */
@Composable
fun SearchLocationBar(
    searchText: String,
    onClearClick: () -> Unit,
    onStateChange: (isItemSelected: Boolean, isFocused: Boolean, text: String) -> Unit,
    fetchPredictions: (String) -> Unit,
    onTextChange: (String) -> Unit,
    onClick: () -> Unit,
    uiState: SearchLocationUIState
) {
    // Mirrors the field's focus; it controls the prediction list and the focus value sent with
    // each state report.
    var isFocused by remember { mutableStateOf(false) }
    // The field reports focus changes only once it has been focused, so the first unfocused
    // layout pass does not count as the user leaving the search.
    var wasFocused by remember { mutableStateOf(false) }

    // Stacks the field and its predictions on a white background, so the list pushes down whatever
    // follows.
    Column(modifier = Modifier.fillMaxWidth().background(Color2.palette.white)) {
        // A controlled field: it shows only searchText, so a typed character appears only once the
        // caller feeds it back through onTextChange.
        TextField(
            value = searchText,
            onValueChange = { text ->
                onTextChange(text)
                if (text.isNotBlank()) {
                    // Blank text such as spaces asks for no predictions, but the text is still
                    // reported below.
                    fetchPredictions(text)
                }
                onStateChange(false, isFocused, text)
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { state ->
                    if (state.isFocused == isFocused) return@onFocusChanged
                    // The early return above drops repeated events with the same focus, so onClick
                    // fires once for each time focus is gained.
                    isFocused = state.isFocused
                    if (state.isFocused) {
                        wasFocused = true
                        onClick()
                    }
                    // wasFocused never goes back to false, so every later loss of focus is
                    // reported with the current text.
                    if (wasFocused) {
                        onStateChange(false, state.isFocused, searchText)
                    }
                },
            singleLine = true,
            leadingIcon = {
                Image(
                    painter = painterResource(R.drawable.choose_location_search),
                    contentDescription = localizedStringResource(R.string.cd_location_search_icon)
                )
            },
            trailingIcon = if (searchText.isNotEmpty() || uiState.showClearSearchButton) {
                {
                    // Shown while there is text or while uiState asks for it, even when the field
                    // is empty.
                    Image(
                        painter = painterResource(R.drawable.ic_close_grey),
                        contentDescription = null,
                        modifier = Modifier.clickable {
                            // Order matters: the caller's clear runs first, then the text is
                            // emptied, then the state is reported with no selection.
                            onClearClick()
                            onTextChange("")
                            onStateChange(false, isFocused, "")
                        }
                    )
                }
            } else null
        )
        // An empty text hides the list even if uiState still holds predictions.
        if (isFocused && searchText.isNotEmpty()) {
            // A null list shows nothing, and null entries inside it are skipped.
            uiState.autoCompletePredictions?.filterNotNull()?.forEach { prediction ->
                val text = prediction.getFullText(StyleSpanHolder.getStyleSpan()).toString()
                // Each row shows the prediction's full text, made plain by toString after styling.
                Text(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Picking puts the full prediction text in the field; focus stays, so
                            // the list keeps showing until the caller's predictions change.
                            onTextChange(text)
                            // The only report with isItemSelected true; typing, clearing and focus
                            // changes all send false.
                            onStateChange(true, isFocused, text)
                        }
                        .padding(AppDimens.spaceMedium)
                )
            }
        }
    }
}
