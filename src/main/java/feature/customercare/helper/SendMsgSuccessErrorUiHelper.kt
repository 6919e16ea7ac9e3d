/*
 * Tracks the outcome of sending a customer-care message and draws the matching bottom-sheet screen
 * with Compose. Callers report an outcome through updateStatus, which stores the ticket and then
 * writes the observed state. The next recomposition of SetBottomSheetContent then draws the error
 * or success screen, and INITIAL draws nothing. SetBottomSheetContent also stores the listener
 * that the close icon and both buttons call, so it must compose before any of them can be clicked.
 * Both screens share the layout in commonScreen.
 */
package feature.customercare.helper

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.helpcenter.SendMessageBottomSheetFragment
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.cysanex.base.R as BaseR
import app.impression.composeStringResource
import app.theme2.AppFonts

@Suppress("TooManyFunctions")
class SendMsgSuccessErrorUiHelper {

    /**
     * INITIAL is the starting value and matches the empty branch in SetBottomSheetContent, so no
     * content is drawn until updateStatus is called.
     */
    enum class UiStatus {
        INITIAL, SUCCESS, ERROR
    }

    /**
     * Because this is Compose state, composables that read state.value recompose when it changes;
     * ticket is a plain var, so changing it alone schedules nothing.
     */
    private val state = mutableStateOf(UiStatus.INITIAL)
    private var ticket: String = ""

    /**
     * Assigned only in SetBottomSheetContent; invoking it earlier, for example from SetTitle's
     * close icon, throws UninitializedPropertyAccessException.
     */
    lateinit var uiListener: (action: SendMessageBottomSheetFragment.ScreenAction) -> Unit

    @Composable
    fun SetBottomSheetContent(uiListener: (action: SendMessageBottomSheetFragment.ScreenAction) -> Unit) {
        // Reassigned on every recomposition, so clicks always reach the most recently passed
        // lambda.
        this.uiListener = uiListener
        // Reading the state here subscribes this composable, so each setState with a new value
        // redraws the sheet.
        when (getState()) {
            UiStatus.ERROR -> errorScreen()
            // ticket is read at recomposition time; updateStatus has already written it before
            // changing the state.
            UiStatus.SUCCESS -> successScreen(ticket)
            else -> {
            }
        }
    }

    @Composable
    fun SetTitle(string: String) {
        Row(modifier = Modifier
            .padding(top = 24.dp)
            .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text all row width left after the 10dp icon, so the text is
            // centred in that space rather than across the whole row.
            Text(text = string,
                modifier = Modifier.weight(1f),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.googleSansStyle,
                textAlign = TextAlign.Center)
            Image(painter = painterResource(id = LandeRiaR.drawable.ic_img_cross),
                contentDescription = "",
                modifier = Modifier
                    .width(10.dp)
                    .height(10.dp)
                    .clickable {
                        uiListener.invoke(SendMessageBottomSheetFragment.ScreenAction.CLOSE)
                    })
        }
    }

    @Composable
    private fun commonScreen(
        icon: Int,
        title: String,
        subtitle1: String = "",
        subtitle2: String = "",
        subtitle3: String = "",
        buttonLabel: String,
        onButtonClick: () -> Unit
    ) {
        // IntrinsicSize.Max makes the column as wide as its widest child's maximum intrinsic
        // width, and fillMaxWidth children such as the button stretch to that width.
        Column(modifier = Modifier.width(IntrinsicSize.Max),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // An empty title is passed, so this row serves only to place the close icon at the
            // top.
            SetTitle("")
            // weight(1f) fills the height between the title row and the button, and the content is
            // centred vertically within it.
            Column(modifier = Modifier.width(IntrinsicSize.Max).weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                Image(painter = painterResource(id = icon),
                    contentDescription = "",
                    modifier = Modifier
                        .width(192.dp)
                        .height(192.dp)
                        .padding(top = 24.dp))
                Text(text = title,
                    modifier = Modifier.padding(top = 17.dp),
                    color = colorResource(id = BaseR.color.black),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.googleSansStyle,
                    textAlign = TextAlign.Center)
                // Empty subtitles are skipped, so the error screen, which passes none, shows only
                // the icon and the title.
                if (subtitle1.isNotEmpty()) {
                    Text(text = subtitle1,
                        modifier = Modifier.padding(top = 30.dp),
                        color = colorResource(id = BaseR.color.black_mind),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFonts.googleSansStyle,
                        textAlign = TextAlign.Center)
                }
                if (subtitle2.isNotEmpty()) {
                    Text(text = subtitle2,
                        modifier = Modifier.padding(top = 30.dp),
                        color = colorResource(id = BaseR.color.black_mind),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFonts.googleSansStyle,
                        textAlign = TextAlign.Center)
                }
                if (subtitle3.isNotEmpty()) {
                    // subtitle3 uses the title's bold 24sp style rather than the subtitle style.
                    Text(text = subtitle3,
                        modifier = Modifier.padding(top = 30.dp),
                        color = colorResource(id = BaseR.color.black),
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.googleSansStyle,
                        textAlign = TextAlign.Center)
                }
            }
            // The top padding of 68dp and bottom padding of 36dp separate the button from the
            // content and from the sheet edge, and the height is fixed at 40dp.
            Button(
                onClick = { onButtonClick() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 68.dp, bottom = 36.dp)
                    .height(40.dp),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = BaseR.color.red_btn_bg_color)
                )
            ) {
                Text(text = buttonLabel,
                    color = colorResource(id = BaseR.color.white),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.googleSansStyle,
                    textAlign = TextAlign.Center)
            }
        }
    }

    @Composable
    private fun errorScreen() {
        // The error screen's button sends TRY_AGAIN, and the screen shows no subtitles.
        commonScreen(
            icon = BaseR.drawable.red_error_layers_circle,
            title = composeStringResource(id = com.jalladex.carrefouruae.R.string.message_was_not_sent),
            buttonLabel = composeStringResource(id = com.jalladex.carrefouruae.R.string.error_try_again),
            onButtonClick = {
                uiListener.invoke(SendMessageBottomSheetFragment.ScreenAction.TRY_AGAIN)
            })
    }

    @Composable
    private fun successScreen(ticket: String) {
        // The ticket is shown as subtitle3; if updateStatus was called without a ticket, the
        // string is empty and that line is omitted.
        commonScreen(
            icon = BaseR.drawable.green_tick_layers_circle,
            title = composeStringResource(id = com.jalladex.carrefouruae.R.string.contact_thank_you),
            subtitle1 = composeStringResource(id = com.jalladex.carrefouruae.R.string.success_we_are),
            subtitle2 = composeStringResource(id = com.jalladex.carrefouruae.R.string.success_please_take),
            subtitle3 = ticket,
            buttonLabel = composeStringResource(id = com.jalladex.carrefouruae.R.string.close),
            onButtonClick = {
                uiListener.invoke(SendMessageBottomSheetFragment.ScreenAction.CLOSE)
            })
    }

    private fun getState() = state.value

    private fun setState(status: UiStatus) {
        state.value = status
    }

    /**
     * ticket defaults to "", so for example updateStatus(UiStatus.ERROR) also clears a stored
     * ticket. The ticket is written before the state so the recomposition that the state change
     * schedules sees the new value. Repeating the current status with a new ticket leaves the
     * state value equal, which triggers no recomposition, so the old ticket can stay on screen.
     */
    fun updateStatus(status: UiStatus, ticket: String = "") {
        this.ticket = ticket
        setState(status)
    }
}
