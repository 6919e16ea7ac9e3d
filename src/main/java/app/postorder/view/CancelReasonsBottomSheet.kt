/*
 * Shows a bottom sheet where the user picks a reason for cancelling a shipment and then confirms
 * or declines. showCancelReasonsBottomSheet starts the reasons fetch on a background coroutine and
 * opens the dialog, whose content is CancelReasonsBottomSheet. The sheet shows a progress bar
 * until the shared cancelReasonsMutableState holds a response, then lists the reasons through
 * drawListOfReasons and cancelReasonItem. Two MutableStates are shared by every row and by the
 * buttons: one holds the chosen reason code, the other enables the submit button. Submitting
 * passes the consignment id and the chosen code to cancelCall and closes the sheet.
 */
package app.postorder.view

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.jalladex.carrefouruae.landeria.R
import com.cysanex.base.compose.ui.BlueSurroundedButton
import com.cysanex.base.compose.ui.SubmitButton
import com.teldatec.features.postorder.data.models.cancelreason.CancelReason
import com.teldatec.features.postorder.data.models.cancelreason.CancelReasonsResponse
import app.base.compose.ComposableBottomSheet
import app.base.compose.ComposeProgressBar
import app.base.compose.createActivityDialogWithOptions
import app.base.AppComponentHolder
import app.impression.LocalizedStrings
import app.theme2.AppColors
import typography.AppTypography
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun CancelReasonsBottomSheet(cancelReasonsMutableState: MutableState<CancelReasonsResponse?>, consignmentId: String, isCOD: Boolean, dismissBottomSheet: () -> Unit, cancelCall: (consignmentID: String, reasonID: String) -> Unit, onGaEventNoCancel: () -> Unit) {
    // remember keeps the caller's own state object, so when the fetch assigns its value this
    // composable recomposes and swaps the progress bar for the list.
    val cancelReasonsState = remember { cancelReasonsMutableState }
    // Starts false and only ever turns true, when a row or radio button is tapped; nothing here
    // resets it, so the submit button stays enabled once a reason is chosen.
    val rememberCancelReasonState = remember { mutableStateOf(false) }
    // Holds the selected reason code as text and is empty until a tap. Rows compare against it to
    // draw their radio buttons, and the submit click reads it as the reason id.
    var rememberCancelReasonObserver = remember { mutableStateOf("") }
    ConstraintLayout(
        modifier = Modifier
            .padding(top = 24.dp, bottom = 16.dp)
            .padding(horizontal = 16.dp),
    ) {
        // The header sits at the top, the buttons at the bottom, and the reasons list is
        // constrained between them.
        val (buttons, header, reasonsList) = createRefs()
        Column(modifier = Modifier
            .constrainAs(header) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(reasonsList.top)
            }
            .fillMaxWidth()) {
            Text(
                text = LocalizedStrings.string(R.string.shipment_cancellation),
                modifier = Modifier.wrapContentWidth().align(Alignment.CenterHorizontally),
                style = AppTypography.bodyText.copy(fontWeight = FontWeight.Bold))
            Text(
                text = LocalizedStrings.string(R.string.help_us_understand_reason),
                modifier = Modifier.align(Alignment.Start).fillMaxWidth().padding(top = 24.dp),
                style = AppTypography.bodyText.copy(fontWeight = FontWeight.Normal)
            )
        }
        Box(modifier = Modifier.constrainAs(reasonsList) {
            top.linkTo(header.bottom)
            bottom.linkTo(buttons.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }) {
            val response = cancelReasonsState.value
            if (response != null) {
                // Cash-on-delivery orders get their own reasons ahead of the common ones
                val list = if (isCOD) {
                    // Nulls are skipped, so cod [A] and reasons [B, C] give [A, B, C], and two
                    // null parts give an empty list rather than null.
                    ArrayList<CancelReason>().also { newList ->
                        response.cod?.let { newList.addAll(it) }
                        response.reasons?.let { newList.addAll(it) }
                    }
                } else {
                    // This may be null, and then the box draws nothing at all, neither a list nor
                    // a progress bar.
                    response.reasons
                }
                list?.let { drawListOfReasons(it, rememberCancelReasonState, rememberCancelReasonObserver, ) }
            }
            else{
                // Shown only while the response is still null, meaning the fetch has not yet
                // delivered anything.
                ComposeProgressBar()
            }
        }
        Row(modifier = Modifier
                .constrainAs(buttons) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(top = 12.dp,bottom = 12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(space = 8.dp)) {
            Column(Modifier.weight(1f).wrapContentHeight()){
                // The analytics callback runs before the dismissal, and no cancellation call is
                // made on this path.
                BlueSurroundedButton(LocalizedStrings.string(R.string.no_thanks),{
                    onGaEventNoCancel.invoke()
                    dismissBottomSheet.invoke()
                })
            }
            Column(Modifier.weight(1f).wrapContentHeight()){
                // cancelCall gets whatever code was last selected. Because the button is disabled
                // until a tap writes a code, the value it passes is always one set by a row.
                SubmitButton(text = LocalizedStrings.string(
                    com.cysanex.base.R.string.cancel_shipment_question
                ), textColor = Color.White, backgroundColor = AppColors.color35 , onClick = {
                    cancelCall(consignmentId,rememberCancelReasonObserver.value)
                    dismissBottomSheet() }, enabled = rememberCancelReasonState.value)
            }
        }
    }
}

/**
 * Row and radio clicks perform the same two writes, so tapping anywhere on the row selects it.
 * Selection is never stored per row; it is derived from the shared code on each recomposition.
 */
@Composable
fun cancelReasonItem(reason: CancelReason, currentLanguage: String, reasonObserver: MutableState<String>, cancelButtonState: MutableState<Boolean>) {
    val reasonText = getCancelReasonText(reason, currentLanguage)
    // The code is turned into a string so it can be compared with the shared state and handed on
    // as the reason id.
    val reasonCode = reason.code.toString()
    Row(
        modifier = Modifier
            .clickable {
                reasonObserver.value = reasonCode
                cancelButtonState.value = true
            }
            .border(1.dp, colorResource(R.color.colorEAEAEA), RoundedCornerShape(dimensionResource(R.dimen.layoutMargin8)))
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.layoutMargin16)),
    ) {
        // A row counts as selected when the shared code equals its own, so two reasons with the
        // same code would both appear selected.
        RadioButton(
            selected = reasonObserver.value == reasonCode,
            onClick = { reasonObserver.value = reasonCode
                cancelButtonState.value = true },
            enabled = true,
            colors = RadioButtonDefaults.colors(
                selectedColor = AppColors.color54
            ),
        )
        Spacer(modifier = Modifier.padding(start = 12.dp))
        Text(
            reasonText,
            modifier = Modifier.align(Alignment.CenterVertically),
            style = AppTypography.bodyText.copy(fontWeight = FontWeight.Bold)
        )
    }
}

@Composable
fun drawListOfReasons(list: List<CancelReason>, cancelButtonState: MutableState<Boolean>, rememberCancelReasonObserver: MutableState<String>) {
    // The language is read once per composition of the list and passed down to every row for text
    // lookup.
    val currentLanguage = AppComponentHolder.getInstance().getSettings().getCurrentLanguage()
    LazyColumn(
        contentPadding = PaddingValues(top = dimensionResource(R.dimen.layoutMargin20)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.layoutMargin8)),
    ) {
        // No key is given, so rows are identified by their position in the list.
        items(list) { reason ->
            cancelReasonItem(reason, currentLanguage, rememberCancelReasonObserver, cancelButtonState)
        }
    }
}

// Falls back to English for any language without its own text
fun getCancelReasonText(reason: CancelReason, currentLanguage: String): String {
    // For example "ka" returns the Georgian text, while "en" and any unlisted code such as "fr"
    // both return the English text.
    return when (currentLanguage) {
        "ar" -> reason.arabic
        "ka" -> reason.georgian
        "en" -> reason.english
        else -> reason.english
    }
}

fun showCancelReasonsBottomSheet(activity: AppCompatActivity, isCOD: Boolean,consignmentId:String,cancelCall: (consignmentID: String, reasonID: String) -> Unit, onGaEventNoCancel: () -> Unit,
    fetchCancelReasonsCallback: () -> Unit,cancelReasonsMutableState: MutableState<CancelReasonsResponse?>) {
    // The fetch waits 300 ms and runs on the IO dispatcher, so the callback is not on the main
    // thread. The sheet leaves its progress bar only once something assigns
    // cancelReasonsMutableState.
    CoroutineScope(Dispatchers.IO).launch {
        delay(300L)
        fetchCancelReasonsCallback.invoke()
    }
    // The variable is declared before it is assigned so the content lambda can capture it. The
    // dismiss lambda reads it only when a button is clicked, and by then it holds the created
    // dialog.
    var dialog: ComposableBottomSheet? = null
    dialog = activity.createActivityDialogWithOptions(
        content = {
            CancelReasonsBottomSheet(cancelReasonsMutableState, consignmentId, isCOD, {dialog?.dismiss()},
                cancelCall, onGaEventNoCancel)
        }
    )
}
