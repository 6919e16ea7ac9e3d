/*
 * Compose widgets for a product screen: three outlined buttons, a radio button and a clickable
 * title, each handing a caller-supplied value of generic type back through its click callback. The
 * buttons share one shape, one 1dp border and the same end padding, and they differ only in
 * content: an image with optional text, plain text, or bold centred text. RadioButtonWidget does
 * not change the selection itself; the caller's onClickListener must update the shared selectedId
 * state, and reading that state makes the radio button redraw. RadioButtonTitle is the clickable
 * label beside it, built from createAnnotatedString.
 */
package app.pdp.customview

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import app.ui.AppColors
import app.theme2.AppFonts

/**
 * The backgroundColor, textColor and borderColor parameters are colour resource ids resolved
 * through colorResource. imageResource is passed unchanged to Coil as request data, so it can be
 * any data type Coil accepts.
 */
@Composable
fun <T : Any> ButtonWithImage(
    id: T,
    imageResource: Any,
    text: String?,
    backgroundColor: Int,
    textColor: Int,
    borderColor: Int,
    onClickListener: (T) -> Unit,
) {
    val context = LocalContext.current

    // The painter is remembered with this request. The small placeholder drawable shows until the
    // image loads.
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(context)
            .data(imageResource)
            .apply {
                placeholder(R.drawable.ic_placeholder_small)
                // With crossfade off, the loaded image replaces the placeholder at once instead of
                // fading in.
                crossfade(false)
            }
            .build()
    )

    // buttonColors gets only the background colour, so the other button colours keep their
    // defaults.
    OutlinedButton(
        shape = RoundedCornerShape(AppColors.cornerRadius),
        border = BorderStroke(1.dp, colorResource(id = borderColor)),
        colors = ButtonDefaults.buttonColors(
            colorResource(id = backgroundColor)
        ),
        onClick = { onClickListener(id) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = AppColors.padding),
        content = {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                Image(painter = painter, contentDescription = "")

                // A null text leaves only the image in the column, and no text row is drawn.
                if (text != null) {
                    Text(
                        text = text,
                        color = colorResource(id = textColor),
                        style = geSemiBoldTitleStyle(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally)
                    )
                }
            }
        },
    )
}

/**
 * The whole padded description is one clickable area, and a tap passes data to onClickListener.
 * Nothing is selected here, so the caller must update any shared selection.
 */
@Composable
fun <T : Any> RadioButtonTitle(
    description: String,
    data: T,
    onClickListener: (T) -> Unit,
) {

    val annotatedString = createAnnotatedString(description)

    Text(
        text = annotatedString,
        modifier = Modifier
            .clickable {
                onClickListener(data)
            },
        style = TextStyle(fontFamily = AppFonts.getGoogleSansStyle(), fontWeight = FontWeight.Normal),
        textAlign = TextAlign.Center
    )
}

/**
 * Reading selectedId.value subscribes this composable to the state, so it recomposes when the
 * caller changes the value. For example, data 3 shows as selected only while selectedId.value is
 * 3.
 */
@Composable
fun <T : Any> RadioButtonWidget(
    selectedId: MutableState<Int>,
    data: T,
    onClickListener: (T) -> Unit
) {
    // Data that is not an Int is compared as id 0
    val checkedState = (if (data is Int) data else 0) == selectedId.value

    RadioButton(
        selected = checkedState,
        onClick = { onClickListener(data) },
        colors = RadioButtonDefaults.colors(
            selectedColor = colorResource(id = LandeRiaR.color.alert_ok_button),
            unselectedColor = colorResource(id = LandeRiaR.color.black)
        ),
    )
}

/**
 * This matches ButtonWithImage without the image. The text uses the semibold style, and tapping
 * passes id to onClickListener.
 */
@Composable
fun <T : Any> TextButton(
    id: T,
    text: String?,
    buttonColor: Int,
    textColor: Int,
    borderColor: Int,
    onClickListener: (T) -> Unit,
) {

    OutlinedButton(
        shape = RoundedCornerShape(AppColors.cornerRadius),
        border = BorderStroke(1.dp, colorResource(id = borderColor)),
        colors = ButtonDefaults.buttonColors(
            colorResource(id = buttonColor)
        ),

        onClick = { onClickListener(id) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = AppColors.padding),
        content = {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // Null text becomes an empty string, so a Text still sits in the column and takes
                // its line height.
                Text(
                    text = text ?: "",
                    color = colorResource(id = textColor),
                    style = geSemiBoldTitleStyle(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                )
            }
        },
    )
}

/**
 * The name is required and drawn centred in the bold style. The button still draws the same 1dp
 * border in borderColor as the other buttons.
 */
@Composable
fun <T : Any> TextButtonWithoutBorder(
    id: T,
    name: String,
    buttonColor: Int,
    textColor: Int,
    borderColor: Int,
    onClickListener: (T) -> Unit,
) {

    OutlinedButton(
        shape = RoundedCornerShape(AppColors.cornerRadius),
        border = BorderStroke(1.dp, colorResource(id = borderColor)),
        colors = ButtonDefaults.buttonColors(
            colorResource(id = buttonColor)
        ),

        onClick = { onClickListener(id) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = AppColors.padding),
        content = {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                Text(
                    text = name,
                    color = colorResource(id = textColor),
                    textAlign = TextAlign.Center,
                    style = getBoldTitleStyle(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                )
            }
        },
    )
}

/**
 * The result wraps the description in two spaces on each side, all in normal weight. For example,
 * "Cash" becomes "  Cash  ", eight characters in one span, and an empty description gives four
 * spaces.
 */
@Composable
fun createAnnotatedString(description: String): AnnotatedString {
    val sb = AnnotatedString.Builder()

    sb.withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
        append("  $description  ")
    }

    return sb.toAnnotatedString()
}
